/*
 * Text view that draws a strike-through line across all its text, set once through the paint flags
 * in each constructor.
 */
package com.rentera.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDeleteLine extends AppCompatTextView {
    public TextViewDeleteLine(Context context) {
        super(context);
        init();
    }


    public TextViewDeleteLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewDeleteLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setFlags replaces the whole flag set, so after this strike-through is the only paint
        // flag that is set.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
