/*
 * Circle-shaped image that relies on the parent's mask for the shape and then strokes a ring on
 * top. The setters only store a value and request a redraw; onDraw reads them on every pass.
 */
package com.rentera.base.widget.radius;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

/**
 * Circular ImageView with an optional border ring drawn inside its edge.
 */
public class CircleImageView extends NiceImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style makes drawCircle paint only the ring, not a filled disc.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(@ColorInt int color) {
        borderColor = color;
        invalidate();
    }

    /** In pixels. */
    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    protected boolean isCircle() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative width, or a fully transparent color such as the default, draws no
        // ring.
        if (borderWidth <= 0 || Color.alpha(borderColor) == 0) return;
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so pulling the radius in by half the width keeps the
        // ring inside the view: 100x80 with width 4 gives 40 - 2 = 38.
        float r = Math.min(getWidth(), getHeight()) / 2f - borderWidth / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, borderPaint);
    }
}
