/*
 * Robolectric tests of the collected-jobs page for the dedicated account ME. The seed method adds
 * the account only if it is missing, then adds 22 jobs, each with one interaction record pointing
 * at it. The open method seeds the data, logs in with "139" + ME and shows PageEnum.Collect. The
 * clean method removes the account's jobs and interactions after every test, so both tests start
 * from the same store. One test checks paging, order, greyed rows and which rows open job detail.
 * The other checks the confirm dialog before a job is uncollected.
 */
package com.rentera.labor.ui.page.mine;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J60: my collected jobs, newest first, 20 a page; stopped ones greyed and closed; delete after the TipDialog. */
@RunWith(RobolectricTestRunner.class)
public class CollectFgmTest {
    /**
     * Job ids are derived as ME + n and the login mobile as "139" + ME, so every seeded record can
     * be found, and removed, through this one number.
     */
    private static final int ME = 97400;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void clean() {
        // Removes by accountId only. The account record itself stays and is reused by the next
        // seed.
        store().recruitments.removeIf(j -> j.accountId == ME);
        store().interactions.removeIf(i -> i.accountId == ME);
    }

    /** I (ME) collected 22 jobs of my own, oldest first: job ME+1 paused, ME+2 stopped by the platform, ME+3 past its deadline. */
    private static void seed() {
        // acc returns null when the account is absent. This lets seed run once per test without
        // adding the account twice.
        Store.Acc a = store().acc(ME);
        if (a == null) {
            a = new Store.Acc();
            a.id = ME;
            a.mobile = "139" + ME;
            a.nick = a.simpleName = "收藏劳务";
            store().accounts.add(a);
        }
        for (int n = 1; n <= 22; n++) {
            Store.Job j = new Store.Job();
            j.id = ME + n;
            j.accountId = ME;
            j.state = n == 1 ? 1 : n == 2 ? 2 : 0;
            j.createTime = j.sortTime = "2025-01-01 09:00:00";
            j.f.put("name", "收藏岗位" + n);
            // Every job except job 3 gets an end time far in the future.
            j.f.put("endTime", n == 3 ? "2025-01-02 09:00:00" : "2099-12-31 23:59:59");
            store().recruitments.add(j);
            Store.Inter i = new Store.Inter();
            i.accountId = ME;
            // The delete test looks this record up with the same account, the value 5 and the job
            // id.
            i.type = 5;
            i.ids = j.id;
            i.createTime = "2025-01-01 09:00:00";
            store().interactions.add(i);
        }
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for a position that has
     * not been laid out. The 50 ms idle lets that layout happen.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle(50);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The Collect page of the seeded account, opened as the app opens it. */
    private CollectFgm open() {
        seed();
        TestSupport.login("139" + ME);
        return shown(TestSupport.open(PageEnum.Collect, null));
    }

    @Test
    public void collectedJobsPageGreyStoppedOnesAndOpenOnlyTheRecruitingOnes() {
        CollectFgm f = open();
        FragmentActivity host = f.requireActivity();
        RecyclerView rows = f.binding.recyclerView;
        // The first page holds 20 of the 22 jobs.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 20, 5000));
        assertTrue(texts(f.binding.getRoot()).startsWith("工作收藏\n"));
        // Newest first: row 0 is job 22, the last one seeded.
        assertTrue(texts(row(rows, 0)).startsWith("收藏岗位22\n"));
        // Scrolling inside the polled condition keeps triggering load more until the last two jobs
        // arrive.
        assertTrue(idleUntil(() -> {
            rows.scrollBy(0, 100000);
            return rows.getAdapter().getItemCount() == 22;
        }, 5000));
        // Position p shows job 22 - p. Positions 19, 20 and 21 are therefore jobs 3, 2 and 1, the
        // three special cases from seed.
        for (int p = 19; p < 22; p++) {
            View stopped = row(rows, p);
            assertTrue(stopped.findViewById(R.id.layoutItem).isSelected());
            assertEquals(View.VISIBLE, stopped.findViewById(R.id.textStop).getVisibility());
            assertEquals(View.GONE, stopped.findViewById(R.id.textPrice).getVisibility());
            stopped.findViewById(R.id.layoutItem).performClick();
            // No started activity means the click on a greyed row opened nothing.
            assertNull(shadowOf(host).getNextStartedActivity());
        }
        // Position 18 is job 4, the newest of the ordinary jobs. It must not be greyed and must
        // open JobsDetail with id ME + 4.
        View open = row(rows, 18);
        assertFalse(open.findViewById(R.id.layoutItem).isSelected());
        assertEquals(View.GONE, open.findViewById(R.id.textStop).getVisibility());
        open.findViewById(R.id.layoutItem).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("JobsDetail", page(detail));
        assertEquals(ME + 4, detail.getBundleExtra("data").getInt("id"));
        assertEquals(1, detail.getBundleExtra("data").getInt("isShare"));

        rows.scrollToPosition(0);
        idle(100);
        // Refreshing from the top must drop the loaded second page and go back to 20 rows.
        TestSupport.pull(f.binding.refreshLayout);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 20, 5000));
    }

    @Test
    public void deleteAsksFirstThenUncollectsAndDropsTheRow() {
        CollectFgm f = open();
        FragmentActivity host = f.requireActivity();
        RecyclerView rows = f.binding.recyclerView;
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 20, 5000));
        // The delete button on row 0 targets job 22.
        row(rows, 0).findViewById(R.id.viewDelete).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).startsWith("确定要删除此工作收藏吗？\n取消\n确定"));
        // textLeft cancels. The row count and the interaction record must both be unchanged.
        tip.findViewById(R.id.textLeft).performClick();
        idle(300);
        assertEquals(20, rows.getAdapter().getItemCount());
        assertNotNull(store().inter(ME, 0, 5, ME + 22));

        row(rows, 0).findViewById(R.id.viewDelete).performClick();
        // textRight confirms. The row must disappear, the toast must show, and the interaction
        // must be gone from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.textRight).performClick();
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 19, 5000));
        assertEquals("已取消收藏", texts(ShadowToast.getLatestToast().getView()).trim());
        assertNull(store().inter(ME, 0, 5, ME + 22));
        // Job 21 moves up to row 0.
        assertTrue(texts(row(rows, 0)).startsWith("收藏岗位21\n"));
    }
}
