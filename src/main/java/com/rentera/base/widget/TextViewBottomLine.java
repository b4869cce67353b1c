/*
 * Text view that underlines its whole text by setting paint flags once in each constructor, so no
 * span or markup is needed.
 */
package com.rentera.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBottomLine extends AppCompatTextView {
    public TextViewBottomLine(Context context) {
        super(context);
        init();
    }


    public TextViewBottomLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBottomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setFlags replaces every existing paint flag, so anti-aliasing must be listed again next
        // to the underline flag to keep smooth glyph edges.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
