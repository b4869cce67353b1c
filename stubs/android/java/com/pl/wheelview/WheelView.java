// Stand-in for com.pl.wheelview (WheelView library): a scrolling wheel of strings with a logical selected index.
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Shows itemNumber rows with the selected one between two lines in the middle. A drag moves the
 * rows (selecting reports each new index), a fling keeps them moving, and when they come to rest
 * on a row endSelect reports it.
 */
public class WheelView extends View {
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private static final int IDLE = 0, FLING = 1, SNAP = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final float unitHeight;
    private final int minFling;
    private ArrayList<String> data = new ArrayList<>();
    private int selected;
    /** Pixels the rows are moved from rest; positive brings the previous row towards the middle. */
    private float offset;
    private int itemNumber = 5;
    private boolean cyclic;
    private OnSelectListener listener;
    private VelocityTracker velocity;
    private float lastY;
    private int lastScrollY;
    private int mode = IDLE;
    private final Runnable stepper = this::step;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // Row height, text sizes and colours are fixed here, and no attributes are read from the
        // layout (attrs only goes to the base View), whereas the library's WheelView takes its row
        // count, row height and colours from XML attributes.
        unitHeight = dp(40);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        paint.setColor(0xFF999999);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        selectedPaint.setColor(0xFF333333);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(dp(1));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(ArrayList<String> list) {
        stop();
        data = list;
        selected = 0;
        invalidate();
    }

    /** Replaces the items and keeps the selected index, clamped to the new list. */
    public void refreshData(ArrayList<String> list) {
        stop();
        data = list;
        selected = Math.max(0, Math.min(selected, list.size() - 1));
        invalidate();
    }

    /** The index in the middle row, or -1 while the wheel is empty. */
    public int getSelected() {
        return data.isEmpty() ? -1 : selected;
    }

    /** Selects index and reports it through endSelect on the next main-loop turn; out of range is ignored. */
    public void setDefault(final int index) {
        if (index < 0 || index >= data.size()) return;
        stop();
        selected = index;
        invalidate();
        final String text = data.get(index);
        handler.post(() -> {
            if (listener != null) listener.endSelect(index, text);
        });
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void stop() {
        scroller.forceFinished(true);
        removeCallbacks(stepper);
        mode = IDLE;
        offset = 0;
    }

    private float unit() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? (float) h / itemNumber : unitHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (unitHeight * itemNumber) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = unit();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getWidth() / 2f;
        int n = data.size();
        int half = itemNumber / 2 + 1;
        for (int i = -half; i <= half && n > 0; i++) {
            int index = selected + i;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = cy + i * unit + offset;
            Paint p = Math.abs(y - cy) < unit / 2 ? selectedPaint : paint;
            canvas.drawText(data.get(index), cx, y - (p.descent() + p.ascent()) / 2, p);
        }
        canvas.drawLine(0, cy - unit / 2, getWidth(), cy - unit / 2, linePaint);
        canvas.drawLine(0, cy + unit / 2, getWidth(), cy + unit / 2, linePaint);
    }

    /** Moves the rows by dy pixels; returns false when a non-cyclic wheel stopped at its end. */
    private boolean moveBy(float dy) {
        int n = data.size();
        if (n == 0) return false;
        float unit = unit();
        int before = selected;
        offset += dy;
        while (offset > unit / 2 && (cyclic || selected > 0)) {
            selected = (selected - 1 + n) % n;
            offset -= unit;
        }
        while (offset < -unit / 2 && (cyclic || selected < n - 1)) {
            selected = (selected + 1) % n;
            offset += unit;
        }
        boolean free = true;
        if (!cyclic && (selected == 0 && offset > 0 || selected == n - 1 && offset < 0)) {
            offset = 0;
            free = false;
        }
        if (selected != before && listener != null) listener.selecting(selected, data.get(selected));
        invalidate();
        return free;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                int v = (int) velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                lastScrollY = 0;
                if (Math.abs(v) > minFling) {
                    mode = FLING;
                    scroller.fling(0, 0, 0, v, 0, 0, -1000000, 1000000);
                    postOnAnimation(stepper);
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    private void snap() {
        mode = SNAP;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        postOnAnimation(stepper);
    }

    /** One animation frame of a fling or of the settling onto a row. */
    private void step() {
        if (mode == IDLE) return;
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (!moveBy(y - lastScrollY)) scroller.forceFinished(true);
            lastScrollY = y;
            postOnAnimation(stepper);
            return;
        }
        if (mode == FLING && offset != 0) {
            snap();
            return;
        }
        mode = IDLE;
        offset = 0;
        invalidate();
        if (listener != null && !data.isEmpty()) listener.endSelect(selected, data.get(selected));
    }
}
