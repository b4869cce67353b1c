/*
 * A plain AppCompatButton subclass with no behaviour of its own; each constructor passes straight
 * to the matching parent one, so it inflates and styles like its parent.
 */
package com.rentera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FLCompatButton extends AppCompatButton {

    public FLCompatButton(Context context) {
        super(context);
    }

    public FLCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
