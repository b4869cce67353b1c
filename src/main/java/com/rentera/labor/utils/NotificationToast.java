package com.rentera.labor.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * In-app banner for a new message: shows view as a long toast at the top of the screen. A newer
 * message replaces the banner of the previous one (id, the notification's id, is not needed).
 */
public class NotificationToast {
    private static Toast last;

    public static void show(int id, View view) {
        if (last != null) last.cancel();
        Toast toast = new Toast(view.getContext().getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
        last = toast;
    }
}
