/*
 * Pager whose own touch handling is switched off at both entry points, intercepting and handling.
 */
package com.rentera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes: pages change only through setCurrentItem (the tab bar).
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never claiming the gesture leaves each touch with the child page, so its clicks and
        // scrolling still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reporting the event as unhandled means the pager never starts a drag of its own.
        return false;
    }
}
