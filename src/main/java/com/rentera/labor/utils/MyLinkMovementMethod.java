/*
 * Movement method for TextViews with clickable spans. getInstance creates one shared instance on
 * first use and returns it to every caller.
 */
package com.rentera.labor.utils;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that drops the selection after a tap, so a tapped span is not left
 * highlighted.
 */
public class MyLinkMovementMethod extends LinkMovementMethod {
    private static MyLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) instance = new MyLinkMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The base class runs first, so a span's click on ACTION_UP happens before the selection
        // is cleared. Its return value is passed on unchanged.
        boolean handled = super.onTouchEvent(widget, buffer, event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Selection.removeSelection(buffer);
        }
        return handled;
    }
}
