/*
 * Draws nothing itself and measures to the full width it is given and the height of the system
 * status bar, so it can pad layouts under a transparent status bar. The height is looked up once,
 * on construction, and shared by every instance.
 */
package com.rentera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

//沉浸式 状态栏适配
public class BarView extends View {
    /**
     * Shared by all instances, and zero means not found yet, so later constructors retry the
     * lookup until one gets a positive size.
     */
    private static  int height = 0;


    public BarView(Context context) {
        super(context);
        init();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so parent limits or layout_height never change the bar's
        // height.
        setMeasuredDimension(widthSize, height);
    }


    private void init() {
        if (height <= 0) {
            height = getStatusBarHeight(getContext());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // An id of 0 means the system has no such dimen, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
