/*
 * Robolectric tests for the shared-order tab of the main screen. They cover its four child lists,
 * keyword search, the district picker, the collect link and the gate in front of the
 * send-shared-order page. Each test adds accounts and recruiting jobs to the server Store with
 * account and job, then open logs in and waits until the first child list has rows. The child
 * lists are found by their type argument. names reads a list's adapter data, so it covers rows
 * that are not drawn, while row only finds rows that are on screen. Jobs are added before open so
 * the first load already includes them.
 */
package com.rentera.labor.ui.page.main;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.wheelview.WheelView;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.ui.adapter.SecondHandSigleAdapter;
import com.rentera.labor.ui.page.secondhandsingle.SecondHandSigleChildFgm;
import com.rentera.labor.ui.page.secondhandsingle.SendSecondHandSingleFgm;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** J31-J35: the shared-order tab of Main (lists, search, district, collected jobs, 发共享单 gate and back). */
@RunWith(RobolectricTestRunner.class)
public class SecondHandSingleFgmTest {
    /**
     * One counter supplies both account ids and job ids, so every record made by these tests has a
     * unique id.
     */
    private static int nextId = 93100;

    private FragmentActivity host;
    private SecondHandSingleFgm tab;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    static Store.Acc account(String simpleName) {
        Store.Acc a = TestSupport.account(nextId++);
        // The nick and simpleName are the same, so the poster name can be matched by keyword
        // search.
        a.nick = a.simpleName = simpleName;
        return a;
    }

    /** A recruiting job; money > 0 makes it a shared order with that price and unit. */
    static Store.Job job(Store.Acc owner, String name, String billing, double money, int unit, String quId, String qu) {
        Store.Job j = new Store.Job();
        j.id = nextId++;
        j.accountId = owner.id;
        // Both times share one fixed prefix followed by the id, so a job created later compares
        // greater as a string while ids keep the same digit count.
        j.createTime = j.sortTime = "2030-01-01 " + j.id;
        j.f.put("name", name);
        j.f.put("salary", "20");
        j.f.put("salaryType", "0");
        j.f.put("billingCycle", billing);
        j.f.put("factoryName", "厂" + name);
        // An end time far in the future keeps the job from counting as expired.
        j.f.put("endTime", "2099-12-31 23:59:59");
        j.f.put("quId", quId);
        j.f.put("qu", qu);
        if (money > 0) {
            j.isShare = 1;
            // A shared job always gets 5 places here; money 0 leaves it a plain, unshared job.
            j.nums = 5;
            j.shareMoney = money;
            j.shareMoneyType = unit;
        }
        store().recruitments.add(j);
        return j;
    }

    private void open(Store.Acc me) {
        MainFgm main = TestSupport.main(me.mobile);
        host = main.requireActivity();
        main.binding.linearSecondHandSingle.performClick();
        tab = TestSupport.tab(main, SecondHandSingleFgm.class);
        // Waits until the first list has data, then idles so the other child lists can finish
        // loading too.
        assertTrue(idleUntil(() -> child(0).binding.recyclerView.getAdapter().getItemCount() > 0, 5000));
        idle(300);
    }

    private SecondHandSigleChildFgm child(int type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("type") == type) return (SecondHandSigleChildFgm) f;
        throw new AssertionError("no child " + type);
    }

    private List<String> names(int type) {
        // Reads the adapter's data instead of the views, so it includes rows scrolled out of
        // sight.
        List<JobsList> data = ((SecondHandSigleAdapter) child(type).binding.recyclerView.getAdapter()).getDatas();
        return data.stream().map(j -> j.name).collect(Collectors.toList());
    }

    private View row(int type, String name) {
        RecyclerView list = child(type).binding.recyclerView;
        // Only scans rows currently attached to the RecyclerView, so a row off screen is reported
        // as not shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textName)).getText().toString())) return row;
        }
        throw new AssertionError(name + " not shown");
    }

    private void search(String text) {
        tab.binding.editText.setText(text);
        // Setting the text alone is not enough here; the search editor action sends the query.
        tab.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void categoryListsShowSharedRecruitingJobsAndARowOpensTheDetail() {
        Store.Acc me = account("分类劳务");
        Store.Job soon = job(me, "J31将截止", "0", 40, 0, "441928", "长安镇");
        soon.isTop = 1;
        // Ends 15 seconds from now, so the job is listed at first and must drop out later in the
        // test.
        soon.f.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 15000)));
        Store.Job day = job(me, "J31日结", "0", 300, 2, "441928", "长安镇");
        day.isTop = 1;
        // Billing 1 with unit 1 makes this the weekly job, whose price is shown per month.
        job(me, "J31周结", "1", 5000, 1, "441928", "长安镇");
        job(me, "J31不共享", "0", 0, 0, "441928", "长安镇");
        // A paused job, an unshared job and one already past its end time must all be left out of
        // every list.
        job(me, "J31已暂停", "0", 40, 0, "441928", "长安镇").state = 1;
        job(me, "J31已截止", "0", 40, 0, "441928", "长安镇").f.put("endTime", "2020-01-01 00:00:00");
        open(me);
        assertTrue(names(0).contains("J31将截止"));

        List<String> all = names(0);
        // Of the two top jobs, the one created later comes first in the first list.
        assertEquals("J31日结", all.get(0));
        assertTrue(all.contains("J31周结"));
        assertFalse(all.contains("J31不共享") || all.contains("J31已暂停") || all.contains("J31已截止"));
        // The second list orders the weekly job before the daily one, which is the reverse of the
        // creation order.
        assertTrue(names(1).indexOf("J31周结") < names(1).indexOf("J31日结"));
        // The third list holds only billing-0 jobs and the fourth only billing-1 jobs.
        assertTrue(names(2).contains("J31日结") && !names(2).contains("J31周结"));
        assertTrue(names(3).contains("J31周结") && !names(3).contains("J31日结"));

        View top = row(0, "J31日结");
        String shown = texts(top);
        // The top job shows the hot badge, a per-day price for unit 2, and the daily billing
        // label.
        assertTrue(shown, shown.contains("热门推荐") && shown.contains("300元/天") && shown.contains("日结"));
        assertFalse(shown.contains("周结"));
        Rect badge = new Rect(), price = new Rect();
        top.findViewById(R.id.textHotRecommend).getGlobalVisibleRect(badge);
        top.findViewById(R.id.textPrice).getGlobalVisibleRect(price);
        // The badge and the price must not overlap on screen; the message prints both rectangles
        // if they do.
        assertFalse(badge + " " + price, Rect.intersects(badge, price));
        // A top job's row is drawn in the selected state.
        assertTrue(top.findViewById(R.id.layoutItem).isSelected());
        assertTrue(texts(row(3, "J31周结")).contains("5000元/月"));
        assertFalse(texts(row(3, "J31周结")).contains("热门推荐"));

        top.findViewById(R.id.layoutItem).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("JobsDetail", page(intent));
        Bundle b = intent.getBundleExtra("data");
        assertEquals(day.id, b.getInt("id"));
        // The detail page gets the job id with type 1 and isShare 1.
        assertEquals(1, b.getInt("type"));
        assertEquals(1, b.getInt("isShare"));
        // Polls for up to 30 s until the job that ends 15 s after creation is gone from the first
        // list.
        assertTrue(idleUntil(() -> !names(0).contains("J31将截止"), 30000));
    }

    @Test
    public void refreshShowsNewSharedJobsAndLoadMoreAppendsThePage() {
        Store.Acc me = account("分页劳务");
        // 22 matching jobs are one more than a page of 20, plus 2.
        for (int i = 0; i < 22; i++) job(me, "J31分页" + i, "1", 30, 0, "441929", "虎门镇");
        open(me);
        search("J31分页");
        // The search result's first page holds 20 rows, all from this test.
        assertTrue(idleUntil(() -> names(0).size() == 20 && names(0).stream().allMatch(n -> n.startsWith("J31分页")), 5000));

        RecyclerView list = child(0).binding.recyclerView;
        assertTrue(idleUntil(() -> {
            // Scrolling far down inside the poll keeps asking for the next page until both extra
            // rows are appended.
            list.scrollBy(0, 100000);
            return names(0).size() == 22;
        }, 5000));

        job(me, "J31分页新", "1", 30, 0, "441929", "虎门镇");
        // The list is moved back to its start before the pull is simulated.
        list.scrollToPosition(0);
        idle(100);
        TestSupport.pull(child(0).getRefresh_layout());
        // A refresh reloads only the first page, so there are 20 rows again, with the newest job
        // on top.
        assertTrue(idleUntil(() -> names(0).size() == 20 && names(0).get(0).equals("J31分页新"), 5000));
    }

    @Test
    public void keywordFiltersEveryListByNameFactoryOrPosterAndEmptyShowsAllAgain() {
        Store.Acc me = account("搜索劳务");
        Store.Acc poster = account("关键劳务K32");
        job(me, "名K32", "1", 30, 0, "441928", "长安镇");
        // The factory name, not the job name, carries the keyword for this job.
        job(me, "厂名", "1", 30, 0, "441928", "长安镇").f.put("factoryName", "K32电子厂");
        // This job matches only through its poster's name.
        job(poster, "发布人", "1", 30, 0, "441928", "长安镇");
        // This job only contains a shorter prefix of the keyword, so it must not match.
        job(me, "无关K3", "1", 30, 0, "441928", "长安镇");
        open(me);

        search("K32");
        // The same keyword is applied to the first, second and fourth lists.
        assertTrue(idleUntil(() -> names(0).size() == 3 && names(3).size() == 3 && names(1).size() == 3, 5000));
        assertTrue(names(0).containsAll(List.of("名K32", "厂名", "发布人")));
        // Every test job is billing 1, so the billing-0 list has no matches and shows its empty
        // view.
        assertTrue(idleUntil(() -> child(2).binding.linearNull.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, child(0).binding.linearNull.getVisibility());

        tab.binding.editText.setText("");
        // Clearing the text reloads without a search action and brings back the unmatched job.
        assertTrue(idleUntil(() -> names(0).contains("无关K3") && names(0).size() > 3, 5000));
        assertTrue(idleUntil(() -> names(3).contains("无关K3"), 5000));
    }

    @Test
    public void districtPopFiltersEveryListByTheChosenDistrict() {
        Store.Acc me = account("区域劳务");
        job(me, "J33虎门", "1", 30, 0, "441929", "虎门镇");
        job(me, "J33长安", "1", 30, 0, "441928", "长安镇");
        open(me);

        tab.binding.linearCity.performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) pop.findViewById(R.id.wheel_view_area)).setDefault(5);
        // btn2 confirms the picked district and triggers the reload.
        pop.findViewById(R.id.btn2).performClick();
        assertEquals("长安镇", tab.binding.textCity.getText().toString());
        assertTrue(idleUntil(() -> names(0).contains("J33长安") && !names(0).contains("J33虎门")
                && names(3).contains("J33长安") && !names(3).contains("J33虎门"), 5000));
        List<JobsList> data = ((SecondHandSigleAdapter) child(0).binding.recyclerView.getAdapter()).getDatas();
        // Every row left in the first list must carry the chosen district.
        for (JobsList j : data) assertEquals("长安镇", j.qu);
    }

    @Test
    public void collectOpensTheCollectPage() {
        open(account("收藏劳务"));
        tab.binding.linearCollect.performClick();
        // The collect link opens the Collect page directly.
        assertEquals("Collect", page(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void sendWithoutPostingsShowsTheTipAndWithPostingsOpensTheSendPage() {
        Store.Acc none = account("无岗劳务");
        open(none);
        tab.binding.linearSend.performClick();
        // The tip dialog appears after a server check of the account's postings, so the test polls
        // for it.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("没有可发布的共享单") && shown.contains("发布共享单需要有直招岗位信息请先发布直招岗位信息")
                && shown.contains("取消") && shown.contains("确定"));
        dialog.findViewById(R.id.textRight).performClick();
        assertFalse(dialog.isShowing());
        // Closing the tip starts no page.
        assertNull(shadowOf(host).getNextStartedActivity());

        Store.Acc some = account("有岗劳务");
        // An unshared job counts as a posting that can be turned into a shared order.
        job(some, "J35岗位", "0", 0, 0, "441928", "长安镇");
        open(some);
        tab.binding.linearSend.performClick();
        assertTrue(idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null, 5000));
        // Peeked, not taken, so TestSupport.next below can launch the send page from it.
        assertEquals("SendSecondHandSingle", page(shadowOf(host).peekNextStartedActivity()));

        FragmentActivity send = (FragmentActivity) TestSupport.next(host);
        SendSecondHandSingleFgm fgm = (SendSecondHandSingleFgm) send.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The send page lists the account's one job once it has loaded.
        assertTrue(idleUntil(() -> fgm.binding.recyclerView.getChildCount() == 1, 5000));
        fgm.binding.recyclerView.getChildAt(0).findViewById(R.id.linearSend).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.editTotal)).setText("3");
        // Each picker opens its own dialog and is confirmed with its default value.
        for (int field : new int[]{R.id.linearDate, R.id.linearPrice}) {
            d.findViewById(field).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.textConfirm).performClick();
        }
        d.findViewById(R.id.buttonSubmit).performClick();
        // After submitting, the job shows up as shared in the first list and in the billing-0
        // list.
        assertTrue(idleUntil(() -> names(0).contains("J35岗位") && names(2).contains("J35岗位"), 5000));
        JobsList shared = ((SecondHandSigleAdapter) child(0).binding.recyclerView.getAdapter()).getDatas().stream()
                .filter(j -> j.name.equals("J35岗位")).findFirst().get();
        assertEquals(3, shared.nums);
        // The confirmed default price gives a share amount of 1, with 3 places from the total
        // field.
        assertEquals(1, shared.shareMoney, 0);
    }
}
