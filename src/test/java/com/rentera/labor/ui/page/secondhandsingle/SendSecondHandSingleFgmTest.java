/*
 * Drives the shared-order page of an account with a single recruiting job: publishing through the
 * edit dialog, the unit and price wheels, editing, withdrawing and the daily refresh. open builds
 * the account and job straight into the test server's store, logs in and waits for the page's one
 * row. The tests then read the same Store.Job object to see what the server saved. Each dialog
 * step takes the newest dialog, so a wheel or confirmation must be closed before the edit dialog
 * beneath it is used again. The toast helper reads only the latest toast, so a check right after a
 * click sees that click's message.
 */
package com.rentera.labor.ui.page.secondhandsingle;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pl.wheelview.WheelView;
import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J36-J39: 发共享单 (publish, edit, withdraw and refresh a shared order). */
@RunWith(RobolectricTestRunner.class)
public class SendSecondHandSingleFgmTest {
    /**
     * Shared by all tests so each open() gets fresh ids; every call takes two, one for the account
     * and one for the job.
     */
    private static int nextId = 93600;

    /**
     * Set by open() and used by row() and the refresh test.
     */
    private SendSecondHandSingleFgm fgm;
    private Store.Acc me;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** A fresh account with one recruiting job, shared when nums > 0, and this page opened for it. */
    private Store.Job open(int nums, int man, int women, double money, int unit) {
        me = new Store.Acc();
        me.id = nextId++;
        // The mobile number is built from the id so each account logs in on its own.
        me.mobile = "139" + me.id;
        me.simpleName = "共享劳务";
        store().accounts.add(me);
        Store.Job j = new Store.Job();
        j.id = nextId++;
        j.accountId = me.id;
        // A 2024 sortTime lets the refresh test see a successful refresh move it.
        j.createTime = j.sortTime = "2024-01-01 00:00:00";
        j.f.put("name", "共享岗位" + j.id);
        j.f.put("billingCycle", "0");
        j.f.put("endTime", "2099-12-31 23:59:59");
        // isShare follows nums: open(0, ...) gives an unshared job, and any positive count gives a
        // shared one.
        j.isShare = nums > 0 ? 1 : 0;
        j.nums = nums;
        j.man = man;
        j.women = women;
        j.shareMoney = money;
        j.shareMoneyType = unit;
        store().recruitments.add(j);
        // Login comes before the page opens so the list belongs to this account.
        TestSupport.login(me.mobile);
        fgm = shown(TestSupport.open(PageEnum.SendSecondHandSingle, new Bundle()));
        // The page is ready once its list shows the single job.
        assertTrue(idleUntil(() -> fgm.binding.recyclerView.getChildCount() == 1, 5000));
        return j;
    }

    private View row(int id) {
        // Always the first child, since each page holds one row.
        return fgm.binding.recyclerView.getChildAt(0).findViewById(id);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // No toast yet reads as empty, and a toast without a custom view falls back to its plain
        // text; otherwise the text view of the net module's toast layout is read.
        if (t == null) return "";
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(com.rentera.net.R.id.text)).getText().toString();
    }

    /**
     * A rejected submit shows the given toast and leaves the dialog open.
     */
    private static void submitExpecting(Dialog d, String toast) {
        d.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(toast, toast());
        assertTrue(d.isShowing());
    }

    /** Opens the wheel behind a dialog field, turns it to index and confirms. */
    private static void pick(Dialog d, int field, int index) {
        d.findViewById(field).performClick();
        // The wheel is the newest dialog, opened by the click above.
        Dialog wheel = dialog();
        ((WheelView) wheel.findViewById(R.id.wheelView)).setDefault(index);
        wheel.findViewById(R.id.textConfirm).performClick();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Checks the validation order: the people count first, then the price. The price wheel refuses
     * to open before a unit is picked.
     */
    @Test
    public void publishChecksEachFieldInOrderThenSharesTheJob() {
        Store.Job j = open(0, 0, 0, 0, 0);
        assertTrue(texts(fgm.binding.getRoot()).contains("发共享单"));
        assertEquals(View.VISIBLE, row(R.id.linearSend).getVisibility());
        assertEquals(View.GONE, row(R.id.linearEdit).getVisibility());
        assertEquals(View.GONE, row(R.id.textPrice).getVisibility());

        row(R.id.linearSend).performClick();
        Dialog d = dialog();
        // A new shared order has no withdraw button.
        assertEquals(View.GONE, d.findViewById(R.id.textDelete).getVisibility());
        submitExpecting(d, "请先输入需求人数");
        ((TextView) d.findViewById(R.id.editTotal)).setText("10");
        submitExpecting(d, "请先输入合作单价");
        d.findViewById(R.id.linearPrice).performClick();
        assertEquals("请先选择右边单价", toast());
        // Unit index 1 is the per-day unit; its wheel runs from 10 to 500 in tens, so index 4 is
        // 10 + 4 × 10 = 50.
        pick(d, R.id.linearDate, 1);
        assertEquals("/日", text(d, R.id.textTime));
        pick(d, R.id.linearPrice, 4);
        assertEquals("50", text(d, R.id.textPrice));
        ((TextView) d.findViewById(R.id.editMan)).setText("6");
        d.findViewById(R.id.buttonSubmit).performClick();
        // A valid submit closes the dialog before the server answers.
        assertFalse(d.isShowing());

        assertTrue(idleUntil(() -> "共享单发布成功".equals(toast()), 5000));
        assertEquals(1, j.isShare);
        assertEquals(10, j.nums);
        assertEquals(6, j.man);
        assertEquals(0, j.women);
        assertEquals(50, j.shareMoney, 0);
        // The per-day unit picked at wheel index 1 is stored as type 2, and the row shows it as
        // 元/天.
        assertEquals(2, j.shareMoneyType);
        assertTrue(idleUntil(() -> row(R.id.linearEdit).getVisibility() == View.VISIBLE, 5000));
        String shown = texts(fgm.binding.recyclerView);
        // Once shared, the row swaps its send button for edit and shows the price, count and
        // ratio.
        assertTrue(shown, shown.contains("50元/天") && shown.contains("需求人数10人") && shown.contains("男女比例6:0"));
        assertEquals(View.GONE, row(R.id.linearSend).getVisibility());
    }

    @Test
    public void priceWheelFollowsTheUnitAndAChangedUnitClearsThePrice() {
        open(0, 0, 0, 0, 0);
        row(R.id.linearSend).performClick();
        Dialog d = dialog();
        // Each row holds the wheel unit index, the last price index, the price at index 0 and the
        // price at the last index: per-hour runs 1 to 100 in ones, per-day 10 to 500 in tens, and
        // per-month 500 to 15000 in 500s (500 + 29 × 500 = 15000).
        int[][] units = {{0, 99, 1, 100}, {1, 49, 10, 500}, {2, 29, 500, 15000}};
        for (int[] u : units) {
            pick(d, R.id.linearDate, u[0]);
            // Picking a unit clears any price chosen under the previous one.
            assertEquals("", text(d, R.id.textPrice));
            pick(d, R.id.linearPrice, 0);
            assertEquals("" + u[2], text(d, R.id.textPrice));
            pick(d, R.id.linearPrice, u[1]);
            assertEquals("" + u[3], text(d, R.id.textPrice));
        }
        // The last unit in the table is index 2, the monthly one.
        assertEquals("/月", text(d, R.id.textTime));
    }

    @Test
    public void editIsPrefilledAndSavesTheChangedOrder() {
        // Eight people, no men, three women, 20 per hour (stored type 0).
        Store.Job j = open(8, 0, 3, 20, 0);
        String shown = texts(fgm.binding.recyclerView);
        assertTrue(shown, shown.contains("20元/时") && shown.contains("需求人数8人") && shown.contains("男女比例0:3"));
        row(R.id.linearEdit).performClick();
        Dialog d = dialog();
        assertEquals("8", text(d, R.id.editTotal));
        // A count of 0 men shows as an empty field, though the row shows the ratio 0:3.
        assertEquals("", text(d, R.id.editMan));
        assertEquals("3", text(d, R.id.editWoman));
        assertEquals("20", text(d, R.id.textPrice));
        assertEquals("/时", text(d, R.id.textTime));
        assertEquals(View.VISIBLE, d.findViewById(R.id.textDelete).getVisibility());

        ((TextView) d.findViewById(R.id.editTotal)).setText("12");
        // Switching to the monthly unit clears the prefilled 20, so submit is refused until a new
        // price is picked.
        pick(d, R.id.linearDate, 2);
        submitExpecting(d, "请先输入合作单价");
        // Monthly wheel index 1 is 500 + 1 × 500 = 1000.
        pick(d, R.id.linearPrice, 1);
        d.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(idleUntil(() -> texts(fgm.binding.recyclerView).contains("1000元/月"), 5000));
        assertEquals(12, j.nums);
        assertEquals(3, j.women);
        // Monthly is stored as type 1, while the wheel lists it at index 2.
        assertEquals(1, j.shareMoneyType);
        assertEquals(1000, j.shareMoney, 0);
    }

    @Test
    public void withdrawAsksFirstAndCancelKeepsTheOrder() {
        Store.Job j = open(5, 2, 3, 30, 0);
        row(R.id.linearEdit).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.textDelete).performClick();
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("取消"));
        // textLeft cancels the confirmation; after 500 ms the job is still shared and the edit
        // dialog is still open.
        confirm.findViewById(R.id.textLeft).performClick();
        idle(500);
        assertEquals(1, j.isShare);
        assertTrue(d.isShowing());

        d.findViewById(R.id.textDelete).performClick();
        // This confirmation is accepted through textConfirm.
        dialog().findViewById(R.id.textConfirm).performClick();
        assertFalse(d.isShowing());
        assertTrue(idleUntil(() -> "共享单已撤回".equals(toast()), 5000));
        // Withdrawing sets the share flag, count and price back to 0, and the row returns to its
        // send button.
        assertEquals(0, j.isShare);
        assertEquals(0, j.nums);
        assertEquals(0, j.shareMoney, 0);
        assertTrue(idleUntil(() -> row(R.id.linearSend).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, row(R.id.linearEdit).getVisibility());
    }

    @Test
    public void refreshShowsTheRemainingCountAndStopsWhenUsedUp() {
        Store.Job j = open(5, 0, 0, 30, 0);
        // Two refreshes are already used today, so the tip reads 1 left; after this refresh it
        // reads 0.
        me.refreshDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        me.refreshUsed = 2;
        // The page is reloaded by a pull after the store's counts change, then given a second to
        // finish.
        TestSupport.pull(fgm.getRefresh_layout());
        idle(1000);
        row(R.id.linearRefresh).performClick();
        Dialog tip = dialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("您今日刷新次数还剩 1 次 确定刷新此条招聘信息吗？"));
        tip.findViewById(R.id.textRight).performClick();
        assertTrue(idleUntil(() -> "刷新成功".equals(toast()), 5000));
        // A successful refresh moves sortTime off 2024 and counts one more use.
        assertFalse(j.sortTime.startsWith("2024"));
        assertEquals(3, me.refreshUsed);

        // sortTime is reset so that a refused refresh shows as an unchanged value below.
        j.sortTime = "2024-01-01 00:00:00";
        idle(1000);
        row(R.id.linearRefresh).performClick();
        tip = dialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("还剩 0 次"));
        // Confirming with none left is refused with a toast, and sortTime stays as it was.
        tip.findViewById(R.id.textRight).performClick();
        assertTrue(idleUntil(() -> "今日刷新次数已用完".equals(toast()), 5000));
        assertEquals("2024-01-01 00:00:00", j.sortTime);
    }
}
