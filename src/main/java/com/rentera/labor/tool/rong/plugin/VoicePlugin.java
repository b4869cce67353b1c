/*
 * Declares a panel entry with a voice icon and the title "voice". Its click and activity-result
 * handlers are empty, and MyExtensionModule does not add it to the plugin list.
 */
package com.rentera.labor.tool.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.rentera.labor.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class VoicePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        //设置图标
        return context.getResources().getDrawable(R.mipmap.jihs82);
    }

    @Override
    public String obtainTitle(Context context) {
        //设置标题
        return "语音";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
