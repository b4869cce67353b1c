/*
 * Swipeable list row. The first child is measured to the row's size, and the other children are
 * laid out after it past the right edge. Horizontal scrollX reveals them, from 0 (closed) to
 * menuWidth (open). OnSwipeItemTouchListener, added to the RecyclerView, tracks the row under the
 * finger as active and at most one row as opened. It scrolls the active row directly while
 * dragging and animates it through smoothTo, whose OverScroller computeScroll advances each frame.
 */
package com.rentera.labor.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that can be swiped left to show a menu. The first child is the row itself and fills
 * the width; the other children (e.g. the delete view) are the menu, laid out to its right and
 * as high as the row. Swiping is driven by OnSwipeItemTouchListener on the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {
    private final OverScroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children, the row wants zero size and takes whatever the specs allow.
        if (getChildCount() == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        // The first pass finds the content's natural size. The second forces it to exactly the
        // resolved w×h, so it fills the row.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int w = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int h = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        int exactH = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), exactH);
        // Each menu child gets at most the row's width and exactly its height. GONE children are
        // skipped.
        int menuSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            menu.measure(getChildMeasureSpec(menuSpec, 0, menu.getLayoutParams().width), exactH);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the right edge. For example, a row 300 wide with menus 80 and 60 wide puts
        // them at 300..380 and 380..440, giving a menuWidth of 140.
        int w = r - l, h = b - t, x = w;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                child.layout(0, 0, w, h);
            } else {
                child.layout(x, 0, x + child.getMeasuredWidth(), h);
                x += child.getMeasuredWidth();
            }
        }
        // If a menu shrank or was hidden, the scroll is clamped so no blank space shows past the
        // menus.
        if (getScrollX() > menuWidth()) scrollTo(menuWidth(), 0);
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) width += menu.getMeasuredWidth();
        }
        return width;
    }

    /**
     * Any positive scroll counts as open, even partway through an animation.
     */
    private boolean isOpen() {
        return getScrollX() > 0;
    }

    private void smoothTo(int x) {
        // Stops any running animation so the new one starts from the current position. It then
        // runs for 200 ms.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row to the scroller's position and requests another frame until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /** A row leaving the list (e.g. to be recycled) comes back closed. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroller.forceFinished(true);
        // The scroll is reset at once, with no animation, so a reused row starts closed.
        scrollTo(0, 0);
    }

    /**
     * Lets the SwipeItemLayout rows of a RecyclerView be swiped. A horizontal drag moves the row
     * under the finger; on release it opens if more than half its menu shows, else closes. While a
     * row is open, touching another place only closes it, tapping the row's content closes it,
     * and tapping the menu performs the menu's click and closes the row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * active is the row under the current gesture. opened is the row last left open, which is
         * closed when another gesture starts.
         */
        private SwipeItemLayout active;
        private SwipeItemLayout opened;
        private float downX, downY, lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            float x = e.getX(), y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = x;
                    downY = y;
                    dragging = false;
                    View child = rv.findChildViewUnder(x, y);
                    active = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A press outside the open row closes that row. If the row was visibly open,
                    // the whole gesture is taken and active is cleared, so the touch does nothing
                    // else. onTouchEvent then returns at once, because dragging is false.
                    if (opened != null && opened != active) {
                        boolean wasOpen = opened.isOpen();
                        opened.smoothTo(0);
                        opened = null;
                        if (wasOpen) {
                            active = null;
                            return true;
                        }
                    }
                    // Pressing a row stops its animation, so it can be grabbed partway.
                    if (active != null) active.scroller.forceFinished(true);
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (active == null) return false;
                    float dx = x - downX, dy = y - downY;
                    // A drag starts only when horizontal travel passes the slop and exceeds
                    // vertical travel, the row has a menu, and the list is not already being
                    // dragged. For example, dx = −20 and dy = 5 with a slop of 8 starts a drag.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                            && active.menuWidth() > 0 && rv.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                        dragging = true;
                        // Resetting lastX keeps the first drag step from jumping by the slop
                        // distance.
                        lastX = x;
                        // Stops the list's parent from taking over the horizontal gesture.
                        if (rv.getParent() != null) rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    // Only a tap with no drag reaches this branch, because once a drag is
                    // intercepted, later events go to onTouchEvent.
                    if (active != null && active == opened) {
                        // The visible menu starts at width − scrollX from the row's left. With
                        // width 300 and scrollX 140, a tap at x ≥ 160 is on the menu. Returning
                        // false lets the menu get its click, and returning true swallows a tap on
                        // the content.
                        boolean onMenu = x - active.getLeft() >= active.getWidth() - active.getScrollX();
                        active.smoothTo(0);
                        opened = null;
                        return !onMenu;
                    }
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || active == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE: {
                    // Moving the finger left gives a negative delta, which raises scrollX. The
                    // result is clamped to 0..menuWidth.
                    int to = active.getScrollX() - (int) (e.getX() - lastX);
                    active.scrollTo(Math.max(0, Math.min(to, active.menuWidth())), 0);
                    lastX = e.getX();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // On release, a row more than half open snaps open. For example, with
                    // menuWidth 140, scrollX 71 opens the row and 70 closes it.
                    if (active.getScrollX() > active.menuWidth() / 2) {
                        active.smoothTo(active.menuWidth());
                        opened = active;
                    } else {
                        active.smoothTo(0);
                        if (opened == active) opened = null;
                    }
                    dragging = false;
                    break;
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
