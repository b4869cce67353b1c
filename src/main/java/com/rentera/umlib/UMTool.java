package com.rentera.umlib;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class UMTool {
    /** Thumbnail resource for a share without imageUrl; the system send chooser carries no thumbnail. */
    public static int logo;

    /**
     * Shares the link webUrl with title and text to platform. thumbUrl is not carried by the
     * system send chooser.
     */
    public static void share(Activity activity, SHARE_MEDIA platform, String webUrl, String thumbUrl,
                             String title, String text, UMShareListener listener) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(text);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
