/*
 * Tests the paused list, RecruitmentStopFgm, which opens when DirectActionFgm's textPause is
 * clicked. The tests reuse RecruitmentFgmTest's static helpers for accounts, jobs, dialogs, toasts
 * and row counts. One test drags a row open with synthetic touch events, deletes it through the
 * confirm dialog, and checks the list, the paused count, the empty view and the store. The other
 * checks the labels for state 1, state 2 and a state-0 job whose end time has passed, then pulls
 * to refresh so that a new paused job appears.
 */
package com.rentera.labor.ui.page.directaction;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static com.rentera.labor.ui.page.directaction.RecruitmentFgmTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.main.DirectActionFgm;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12: the 已暂停 list, its state labels, and swipe-to-delete. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentStopFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Sends DOWN, MOVE, MOVE, UP 20 ms apart at the row's vertical middle. x starts 20 px from the
     * right edge and drops by 150 px each step (x, x-150, x-300, x-450), a leftward drag of 450
     * px. It then idles 500 ms so any settling animation finishes.
     */
    private static void swipe(RecyclerView rv, View row) {
        float y = row.getTop() + row.getHeight() / 2f, x = rv.getWidth() - 20;
        // All four events share t as their down time while their event times grow, which is how
        // MotionEvent marks one gesture.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x - i * 150, y, 0));
        idle(500);
    }

    @Test
    public void swipeARowAndConfirmDeletesIt() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 1, "2099-12-31 23:59:59", "2024-07-01 08:00:00");
        DirectActionFgm d = main();
        d.binding.textPause.performClick();
        RecruitmentStopFgm f = find(d.getChildFragmentManager(), RecruitmentStopFgm.class);
        RecyclerView rv = f.binding.recyclerView;
        // Waits for the count before reading rows, then idles so the row at position 1 is laid
        // out.
        assertTrue(idleUntil(() -> "已暂停(1个)".equals(d.binding.textPause.getText().toString()), 5000));
        idle(300);
        View item = rv.findViewHolderForAdapterPosition(1).itemView;
        swipe(rv, item);
        // A positive scrollX shows the drag slid the row sideways, exposing rlDelete.
        assertTrue(item.getScrollX() > 0);
        item.findViewById(R.id.rlDelete).performClick();
        assertEquals("岗位删除后将无法撤销确定要删除此条岗位信息吗？\n", dialogText());
        confirm();
        assertTrue(idleUntil(() -> "删除成功".equals(toast()), 5000));
        assertTrue(idleUntil(() -> rows(rv) == 0 && "已暂停(0个)".equals(d.binding.textPause.getText().toString()), 5000));
        // Confirms the delete reached the server's store, not only the adapter.
        assertNull(store().job(j.id));
        assertEquals(View.VISIBLE, f.binding.linearNull.getVisibility());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void rowsShowPausedForcedAndExpiredStates() {
        Store.Acc a = acc();
        job(a.id, 1, "2099-12-31 23:59:59", "2024-07-03 08:00:00");
        job(a.id, 2, "2099-12-31 23:59:59", "2024-07-02 08:00:00");
        // A state-0 job whose end time has passed also lands in this list. Newest sortTime comes
        // first, so the rows are paused, then forced, then expired.
        job(a.id, 0, "2024-08-01 08:00:00", "2024-07-01 08:00:00");
        DirectActionFgm d = main();
        d.binding.textPause.performClick();
        RecyclerView rv = find(d.getChildFragmentManager(), RecruitmentStopFgm.class).binding.recyclerView;
        assertTrue(idleUntil(() -> rows(rv) == 3, 5000));
        idle(300);
        String paused = texts(rv.findViewHolderForAdapterPosition(1).itemView);
        // The paused row shows its 2024-07-03 08:00:00 time as "2024/07/03 08:00".
        assertTrue(paused, paused.contains("22元/时\n已暂停\n") && paused.contains("2024/07/03 08:00"));
        String forced = texts(rv.findViewHolderForAdapterPosition(2).itemView);
        // The force-paused row shows its label but not the salary.
        assertTrue(forced, forced.contains("已被强制暂停") && !forced.contains("22元/时"));
        assertTrue(texts(rv.findViewHolderForAdapterPosition(3).itemView).contains("已截止"));
        job(a.id, 1, "2099-12-31 23:59:59", "2024-07-04 08:00:00");
        TestSupport.pull(find(d.getChildFragmentManager(), RecruitmentStopFgm.class).binding.refreshLayout);
        assertTrue(idleUntil(() -> rows(rv) == 4, 5000));
    }
}
