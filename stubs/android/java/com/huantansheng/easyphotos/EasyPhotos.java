// Stand-in for EasyPhotos (com.huantansheng.easyphotos): opens the image preview.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.PreviewActivity;

import java.util.ArrayList;

public class EasyPhotos {
    /** Shows paths (URLs or file paths) full screen, starting at currIndex; bottomPreview is not shown. */
    public static void startPreviewPaths(FragmentActivity act, ImageEngine imageEngine, ArrayList<String> paths,
                                         boolean bottomPreview, int currIndex) {
        Setting.imageEngine = imageEngine;
        act.startActivity(new Intent(act, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.EXTRA_PATHS, paths)
                .putExtra(PreviewActivity.EXTRA_INDEX, currIndex));
    }
}
