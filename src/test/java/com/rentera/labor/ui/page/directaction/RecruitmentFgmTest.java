/*
 * Robolectric tests that seed the stub server's store with an account and its jobs, open Main's
 * first tab, find the RecruitmentFgm nested inside DirectActionFgm, and check the ongoing list,
 * the two counts DirectActionFgm shows, paging, the empty state, the reload after a deadline
 * passes, and refreshing a job. RecruitmentStopFgmTest also imports the static helpers here, so
 * changing them changes both classes. Each test calls acc() first and creates its jobs before
 * opening the page, so the first load already sees them. The jobs stay in the shared store, and
 * distinct account ids keep one test's jobs out of another's list.
 */
package com.rentera.labor.ui.page.directaction;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.tab;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.main.DirectActionFgm;
import com.rentera.stub.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** J11 (进行中 list, counts, paging, empty state, expiry reload), J22 (refresh a job). */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentFgmTest {
    /**
     * Gives ids to both accounts and jobs. acc() and job() pre-increment it, so ids never repeat
     * in a run, and a new job's id equals seq right after job() returns.
     */
    private static int seq = 7000;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once per class, before any page is opened, so the app's calls reach the stub
        // server.
        TestSupport.startServer();
    }

    /** A new logged-in account. Pages of earlier tests stay subscribed to the app's events: a new bus drops them. */
    public static Store.Acc acc() {
        try {
            // EventBus.getDefault() lazily builds a bus when this static field is null, so setting
            // it to null makes the next caller get a new bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Wrapped in an unchecked exception so callers need no throws clause, while a renamed
            // or inaccessible field still fails the test.
            throw new RuntimeException(e);
        }
        Store.Acc a = TestSupport.account(++seq);
        a.nick = a.simpleName = "劳务" + a.id;
        a.isMember = 1;
        return a;
    }

    /**
     * The fields come from one fixed "key=value;…" string that is split on ';' and then on '='. No
     * value may hold either character, because a pair without '=' would throw. The name is "岗位"
     * plus the job id, and the assertions rebuild it the same way. The tests pass state 0 for rows
     * of the ongoing list and 1 or 2 for rows of the paused list. The sort argument sets both
     * createTime and sortTime.
     */
    public static Store.Job job(int owner, int state, String end, String sort) {
        Store.Job j = new Store.Job();
        j.id = ++seq;
        j.accountId = owner;
        j.state = state;
        j.createTime = j.sortTime = sort;
        for (String kv : ("labelId=11;salary=22;salaryType=0;billingCycle=0;tags=41,51;factoryName=立信厂;address=锦厦路1号;qu=长安镇;"
                + "quId=441928;content=组装;workShift=长白班;rBoard=包吃住;rAge=18-45岁;rSex=不限;name=岗位" + j.id + ";endTime=" + end).split(";"))
            j.f.put(kv.split("=")[0], kv.split("=")[1]);
        store().recruitments.add(j);
        return j;
    }

    /**
     * Searches depth-first through each fragment and then its child manager, returning the first
     * instance of c or null. RecruitmentFgm sits below DirectActionFgm's child manager, not in the
     * activity's own manager.
     */
    static <F> F find(FragmentManager fm, Class<F> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            F in = find(f.getChildFragmentManager(), c);
            if (in != null) return in;
        }
        return null;
    }

    /** Main's first tab for the logged-in account. */
    static DirectActionFgm main() {
        return tab(TestSupport.main(), DirectActionFgm.class);
    }

    /**
     * The adapter holds two items that are not jobs, one of them at position 0, because row() maps
     * row i to position i + 1. For example, 20 jobs give an item count of 22.
     */
    public static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount() - 2;
    }

    static View row(RecyclerView rv, int i, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this only works for visible rows.
        return rv.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(id);
    }

    static String dialogText() {
        // As the expected strings show, texts() ends each piece of text with a newline.
        return texts(ShadowDialog.getLatestDialog().findViewById(R.id.textTip));
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The tests treat the dialog's textRight button as the confirm action.
        d.findViewById(R.id.textRight).performClick();
    }

    public static String toast() {
        // Returns "" before any toast is shown, so idleUntil lambdas can compare the result with
        // equals and never hit a null.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static String at(long millis) {
        // Uses the same pattern as the jobs' endTime, in the default time zone, so a millisecond
        // instant becomes a deadline the page can compare.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @Test
    public void ongoingListCountsPagesAndRefreshes() {
        Store.Acc a = acc();
        // Creates 22 ongoing jobs sorted 08:10 through 08:31 and one paused job at 09:00, so the
        // counts should read 22 and 1.
        for (int i = 0; i < 22; i++) job(a.id, 0, "2099-12-31 23:59:59", "2024-07-01 08:" + (10 + i) + ":00");
        job(a.id, 1, "2099-12-31 23:59:59", "2024-07-01 09:00:00");
        DirectActionFgm d = main();
        RecruitmentFgm f = find(d.getChildFragmentManager(), RecruitmentFgm.class);
        RecyclerView rv = f.binding.recyclerView;
        // Only 20 of the 22 rows arrive on the first load, so the first page holds 20.
        assertTrue(idleUntil(() -> rows(rv) == 20, 5000));
        assertEquals("进行中(22个)", d.binding.textOngoing.getText().toString());
        assertEquals("已暂停(1个)", d.binding.textPause.getText().toString());
        assertEquals(View.GONE, f.binding.linearNull.getVisibility());
        // seq - 1 is the last ongoing job (sorted 08:31), since the paused job took seq, so the
        // first row is the newest by sortTime. salary=22 with salaryType=0 gives "22元/时".
        assertEquals("岗位" + (seq - 1) + "\n22元/时\n日结\n长白班\n男女不限\n立信厂\n长安镇锦厦路1号\n长期\n复制\n刷新\n",
                texts(rv.findViewHolderForAdapterPosition(1).itemView));
        // The scroll repeats inside the wait until the second page adds the remaining 2 rows.
        assertTrue(idleUntil(() -> {
            rv.scrollBy(0, 100000);
            return rows(rv) == 22;
        }, 5000));
        // This job's sortTime is the newest of all, so after the pull it should be the first row.
        // The share fields replace the salary line with "30元/天".
        Store.Job shared = job(a.id, 0, "2099-12-31 23:59:59", "2024-07-02 08:00:00");
        shared.isShare = 1;
        shared.shareMoney = 30;
        shared.shareMoneyType = 2;
        rv.scrollToPosition(0);
        idle(100);
        TestSupport.pull(f.binding.refreshLayout);
        // The pull reloads only the first page, so the list drops back to 20 rows while the count
        // rises to 23.
        assertTrue(idleUntil(() -> rows(rv) == 20 && "进行中(23个)".equals(d.binding.textOngoing.getText().toString()), 5000));
        rv.scrollToPosition(0);
        assertTrue(idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null
                && texts(rv.findViewHolderForAdapterPosition(1).itemView).startsWith("岗位" + shared.id + "\n30元/天\n"), 5000));
        shared.isShare = 0;
    }

    @Test
    public void noPostingShowsTheEmptyStates() {
        acc();
        DirectActionFgm d = main();
        RecruitmentFgm f = find(d.getChildFragmentManager(), RecruitmentFgm.class);
        assertTrue(idleUntil(() -> "进行中(0个)".equals(d.binding.textOngoing.getText().toString()), 5000));
        assertEquals(View.VISIBLE, f.binding.linearNull.getVisibility());
        assertEquals(View.VISIBLE, d.binding.refreshLayoutNull.getVisibility());
        assertEquals(View.GONE, d.binding.linearPostJobs.getVisibility());
    }

    @Test
    public void aRowWhoseDeadlinePassesMovesToPaused() throws Exception {
        Store.Acc a = acc();
        DirectActionFgm d = main();
        RecruitmentFgm f = find(d.getChildFragmentManager(), RecruitmentFgm.class);
        // Truncates to a whole second and adds 4 s, because the format drops milliseconds. For
        // example, 12:00:00.750 becomes an end of 12:00:04.000, so at(end) is exactly the
        // deadline.
        long end = System.currentTimeMillis() / 1000 * 1000 + 4000;
        job(a.id, 0, at(end), "2024-07-01 08:00:00");
        TestSupport.pull(f.binding.refreshLayout);
        assertTrue(idleUntil(() -> rows(f.binding.recyclerView) == 1, 5000));
        // Sleeps in real time until half a second past the deadline, so the end time has really
        // passed before the looper runs.
        Thread.sleep(end - System.currentTimeMillis() + 500);
        // Advances the main looper by 15 s of scheduled time, so delayed tasks posted by the page
        // run now instead of later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(idleUntil(() -> rows(f.binding.recyclerView) == 0
                && "已暂停(1个)".equals(d.binding.textPause.getText().toString()), 5000));
    }

    @Test
    public void refreshBumpsTheJobUntilNoneRemain() {
        Store.Acc a = acc();
        // With one refresh a day, the first dialog reports 1 left and the second reports 0.
        a.refreshPerDay = 1;
        // old has the older sortTime, so it starts at row index 1, which the first row(rv, 1, …)
        // click targets.
        Store.Job old = job(a.id, 0, "2099-12-31 23:59:59", "2024-07-01 08:00:00");
        job(a.id, 0, "2099-12-31 23:59:59", "2024-07-02 08:00:00");
        RecruitmentFgm f = find(main().getChildFragmentManager(), RecruitmentFgm.class);
        RecyclerView rv = f.binding.recyclerView;
        assertTrue(idleUntil(() -> rows(rv) == 2, 5000));
        row(rv, 1, R.id.linearRefresh).performClick();
        assertEquals("您今日刷新次数还剩 1 次 确定刷新此条招聘信息吗？\n", dialogText());
        confirm();
        assertTrue(idleUntil(() -> "刷新成功".equals(toast()), 5000));
        // A successful refresh moves old to the top.
        assertTrue(idleUntil(() -> texts(rv.findViewHolderForAdapterPosition(1).itemView).startsWith(old.f.get("name")), 5000));
        row(rv, 1, R.id.linearRefresh).performClick();
        assertEquals("您今日刷新次数还剩 0 次 确定刷新此条招聘信息吗？\n", dialogText());
        // The toast count is taken before confirming, so the wait sees any new toast whatever its
        // text.
        int toasts = ShadowToast.shownToastCount();
        confirm();
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > toasts, 5000));
        idle(300);
        // After the second attempt old is still first, so that attempt did not reorder the list.
        assertTrue(texts(rv.findViewHolderForAdapterPosition(1).itemView).startsWith(old.f.get("name")));
    }
}
