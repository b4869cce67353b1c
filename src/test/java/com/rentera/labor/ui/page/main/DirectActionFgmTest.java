/*
 * Tests the checks DirectActionFgm runs before posting a job. An account with isMember 0 and no
 * jobs gets a tip whose confirm opens EditCard with no data bundle. An account whose job count
 * equals recCount gets a limit tip and starts nothing, and raising recCount above that count lets
 * the next tap open PostJobs. tab() opens Main as the app does and drains the activities Main
 * starts, so later checks see only what the tab starts.
 */
package com.rentera.labor.ui.page.main;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J13: the gate before posting (no card, quota, PostJobs). */
@RunWith(RobolectricTestRunner.class)
public class DirectActionFgmTest {
    /**
     * Starts at 9500 to keep these ids apart from RecruitmentFgmTest's counter, which starts at
     * 7000.
     */
    private static int seq = 9500;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * recCount is the posting limit: the test blocks at 2 jobs with recCount 2 and passes once it
     * is 3. The jobs get only a name, an end time and create and sort times, and their state keeps
     * its default.
     */
    private static Store.Acc acc(int isMember, int recCount, int jobs) {
        Store.Acc a = TestSupport.account(++seq);
        a.nick = a.simpleName = "劳务" + a.id;
        a.isMember = isMember;
        a.recCount = recCount;
        for (int i = 0; i < jobs; i++) {
            Store.Job j = new Store.Job();
            j.id = ++seq;
            j.accountId = a.id;
            j.createTime = j.sortTime = "2024-06-01 08:00:00";
            j.f.put("name", "岗位" + j.id);
            j.f.put("endTime", "2099-12-31 23:59:59");
            store().recruitments.add(j);
        }
        return a;
    }

    /** Opens Main for the account as the app does and returns its 直聘 tab once the user info is in. */
    private static DirectActionFgm tab(Store.Acc a) {
        MainFgm main = TestSupport.main(a.mobile);
        idle(500);
        while (shadowOf(main.requireActivity()).getNextStartedActivity() != null) ;
        return TestSupport.tab(main, DirectActionFgm.class);
    }

    private static Dialog tip(View button) {
        // Keeps the previous latest dialog so the wait below only ends when a new dialog appears,
        // not one left from an earlier step or test.
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != before, 5000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutACardTheTipOpensEditCard() {
        DirectActionFgm f = tab(acc(0, 10, 0));
        // Waits for the empty layout before tapping, which the overview of the tab helper ties to
        // the user info having loaded.
        assertTrue(idleUntil(() -> f.binding.refreshLayoutNull.getVisibility() == View.VISIBLE, 5000));
        Dialog d = tip(f.binding.textRelease);
        assertEquals("发布岗位前，请先设置您的名片", ((TextView) d.findViewById(R.id.textTip)).getText().toString());
        d.findViewById(R.id.textRight).performClick();
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals("EditCard", page(next));
        assertNull(next.getBundleExtra("data"));
        assertTrue(!d.isShowing());
    }

    @Test
    public void theQuotaBlocksAtCountAndOpensPostJobsBelowIt() {
        Store.Acc a = acc(1, 2, 2);
        DirectActionFgm f = tab(a);
        assertEquals(View.VISIBLE, f.binding.linearPostJobs.getVisibility());
        Dialog d = tip(f.binding.textPostJobs);
        assertEquals("您可发布的岗位数量已达上限 如需升级请联系官方客服调整", ((TextView) d.findViewById(R.id.textTip)).getText().toString());
        // Idles so any delayed start would have happened, then checks that nothing was started.
        idle(300);
        assertNull(shadowOf(f.requireActivity()).getNextStartedActivity());
        // Changes the stored account directly, and the next tap's check reads the new limit.
        a.recCount = 3;
        f.binding.linearPostJobs.performClick();
        assertTrue(idleUntil(() -> shadowOf(f.requireActivity()).peekNextStartedActivity() != null, 5000));
        assertEquals("PostJobs", page(shadowOf(f.requireActivity()).getNextStartedActivity()));
    }
}
