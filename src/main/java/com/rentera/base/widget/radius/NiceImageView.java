/*
 * Masks the image to a rounded rectangle, or to a circle when a subclass's isCircle returns true,
 * by erasing outside the shape in an offscreen layer with a DST_OUT paint.
 */
package com.rentera.base.widget.radius;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (6dp); CircleImageView turns the shape into a circle.
 */
public class NiceImageView extends AppCompatImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 6 * context.getResources().getDisplayMetrics().density;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    protected boolean isCircle() {
        return false;
    }

    /** Draws the image, then clears everything outside the shape. */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Before layout there is no size to mask, so nothing is drawn.
        if (w == 0 || h == 0) return;
        // The layer limits the erase to this image; without it DST_OUT would also clear whatever
        // lies beneath the view.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        path.reset();
        if (isCircle()) {
            // The circle uses the shorter side, centred, so a 100x60 view shows a 60px circle with
            // the sides cleared.
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Inverse fill turns the path into everything outside the shape, which is the area erased.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, maskPaint);
        canvas.restoreToCount(save);
    }
}
