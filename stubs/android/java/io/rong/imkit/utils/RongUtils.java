// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers of the kit's views: resource ids by name (the kit's names live in the app's R), times, portraits. */
public class RongUtils {
    public static int id(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** "14:05" today, "03-12 14:05" on other days. */
    public static String formatTime(long time) {
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Loads the portrait's address (http, content or resource Uri) over a grey disc; one without a host shows the disc alone. */
    public static void showPortrait(ImageView view, UserInfo user) {
        Uri uri = user == null ? null : user.getPortraitUri();
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            Glide.with(view).clear(view);
            view.setImageDrawable(new ColorDrawable(0xFFCCCCCC));
        } else {
            Glide.with(view).load(uri).placeholder(new ColorDrawable(0xFFCCCCCC)).into(view);
        }
    }
}
