// Stand-in for EasyPhotos (com.huantansheng.easyphotos): shared settings.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static String fileProviderAuthority;
    public static ImageEngine imageEngine;
}
