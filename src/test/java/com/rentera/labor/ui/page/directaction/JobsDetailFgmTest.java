/*
 * Checks the job detail page against the server's Store. Each test builds accounts and jobs with
 * acc() and job() from RecruitmentFgmTest, opens JobsDetail with the job id, and asserts on the
 * bound views and then on the Store. Which actions show depends on whether the viewer owns the
 * job, on its state and deadline, and on whether the page was opened in share mode. actions()
 * condenses the six action views into one string, so each case is a single assertion. Pause,
 * resume, delete and collect are checked both by the toast and by the changed Store record.
 */
package com.rentera.labor.ui.page.directaction;

import static com.rentera.labor.TestSupport.host;
import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static com.rentera.labor.ui.page.directaction.RecruitmentFgmTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.PreviewActivity;
import com.pl.wheelview.WheelView;
import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.databinding.FragmentJobsDetailBinding;
import com.rentera.labor.ui.page.mine.CollectFgm;
import com.rentera.labor.utils.Constants;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J23 (detail), J24 (pause), J25 (resume), J26 (delete), J27 (collect), J29 (share), with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsDetailFgmTest {
    /**
     * A deadline far in the future, so jobs built with it never show as expired; on the detail it
     * reads 长期.
     */
    private static final String LONG = "2099-12-31 23:59:59";

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Opens JobsDetail for the job. A negative isShare leaves the key out of the bundle, while 0
     * or 1 is passed as given. The wait on the job name is not asserted, so a page that never
     * loads fails at the caller's next check.
     */
    private static JobsDetailFgm detail(Store.Job j, int isShare) {
        Bundle b = new Bundle();
        b.putInt("id", j.id);
        if (isShare >= 0) b.putInt("isShare", isShare);
        JobsDetailFgm f = shown(open(PageEnum.JobsDetail, b));
        idleUntil(() -> f.binding.textName.getText().length() > 0, 5000);
        return f;
    }

    /** Which of stop, edit, delete, share, chat and collect show, as "SEDHCK" letters or '-'. */
    private static String actions(FragmentJobsDetailBinding b) {
        View[] v = {b.textStop, b.buttonEdit, b.textDelete, b.imageShare, b.buttonChat, b.imageCollect};
        StringBuilder s = new StringBuilder();
        // Each visible view adds its letter at its index and each hidden one adds a dash. For
        // example, the owner of an active job gets "SE-H--": stop, edit and share show, while
        // delete, chat and collect do not.
        for (int i = 0; i < v.length; i++) s.append(v[i].getVisibility() == View.VISIBLE ? "SEDHCK".charAt(i) : '-');
        return s.toString();
    }

    @Test
    public void ownerOpensARowAndSeesTheDetailWithItsPhotos() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 0, LONG, "2024-07-01 08:00:00");
        // Gives the job one photo under the server's files path; the banner shows it and the
        // preview below must receive it.
        j.f.put("tagthree", System.getProperty("rentera.server") + "/files/job-120-env.png");
        RecruitmentFgm list = find(main().getChildFragmentManager(), RecruitmentFgm.class);
        RecyclerView rv = list.binding.recyclerView;
        idleUntil(() -> rows(rv) == 1, 5000);
        row(rv, 0, R.id.layoutItem).performClick();
        JobsDetailFgm f = shown(host(list.requireActivity()));
        FragmentJobsDetailBinding b = f.binding;
        assertTrue(idleUntil(() -> b.textName.getText().length() > 0, 5000));
        // The expected string ends every text with a newline and lists name, price, factory,
        // address and the LONG deadline shown as 長期 in layout order.
        assertEquals("岗位" + j.id + "\n22元/时\n立信厂\n长安镇锦厦路1号\n长期\n", texts(b.linearTop));
        assertEquals("劳务" + a.id, b.textNick.getText().toString());
        String sections = texts(b.recyclerView);
        // Sections that have content show (description, work content 组装, age 18-45岁), and 入职须知
        // must not appear.
        assertTrue(sections, sections.contains("岗位描述") && sections.contains("组装") && sections.contains("18-45岁")
                && !sections.contains("入职须知"));
        assertEquals("SE-H--", actions(b));
        assertEquals("暂停招聘", b.textStop.getText().toString());
        assertEquals(View.VISIBLE, b.banner.getVisibility());
        RecyclerView pages = (RecyclerView) b.banner.getViewPager2().getChildAt(0);
        // Taps the banner page currently shown; the preview activity must open with the job's
        // photo path first in its path list.
        pages.findViewHolderForAdapterPosition(b.banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Intent preview = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(j.f.get("tagthree"), preview.getStringArrayListExtra(PreviewActivity.EXTRA_PATHS).get(0));
    }

    @Test
    public void actionsFollowOwnerAndState() {
        Store.Acc a = acc();
        // The second job() argument is the state later compared with j.state: 0 is running and 1
        // is paused, since pausing sets it to 1 and resuming sets it back to 0. A job with 2 shows
        // only delete.
        Store.Job paused = job(a.id, 1, LONG, "2024-07-01 08:00:00");
        Store.Job forced = job(a.id, 2, LONG, "2024-07-01 08:00:00");
        // A deadline already past makes the detail show 已截止, with the same actions as a paused
        // job.
        Store.Job expired = job(a.id, 0, "2024-08-01 08:00:00", "2024-07-01 08:00:00");
        FragmentJobsDetailBinding b = detail(paused, -1).binding;
        assertEquals("SEDH--", actions(b));
        assertEquals("恢复招聘", b.textStop.getText().toString());
        // The paused job shows its fourth job() argument, 2024-07-01 08:00:00, reformatted as
        // 2024/07/01 08:00, as its end time.
        assertEquals("2024/07/01 08:00", b.textEndTime.getText().toString());
        assertEquals("--D---", actions(detail(forced, -1).binding));
        b = detail(expired, -1).binding;
        assertEquals("SEDH--", actions(b));
        assertEquals("已截止", b.textEndTime.getText().toString());
        // Once acc() is called again, the next detail sees the paused job as someone else's: only
        // share, chat and collect show.
        acc();
        assertEquals("---HCK", actions(detail(paused, -1).binding));
    }

    @Test
    public void sharePriceShowsOnlyInShareModeWithPeople() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 0, LONG, "2024-07-01 08:00:00");
        j.isShare = 1;
        j.nums = 10;
        j.man = 6;
        j.women = 4;
        // 30.8 with shareMoneyType 2 is expected as 30元/天, so the fraction is dropped.
        j.shareMoney = 30.8;
        j.shareMoneyType = 2;
        FragmentJobsDetailBinding b = detail(j, 1).binding;
        assertEquals("30元/天", b.textPrice.getText().toString());
        assertEquals("需求人数：10人\n男女比例：6:4\n", texts(b.linearPeople));
        // In share mode with people counts set, none of the six actions show.
        assertEquals("------", actions(b));
        b = detail(j, -1).binding;
        assertEquals("22元/时", b.textPrice.getText().toString());
        assertEquals(View.GONE, b.linearPeople.getVisibility());
        assertEquals("SE-H--", actions(b));
        // With all counts zero, share mode falls back to the normal price and shows 男女不限 instead
        // of a ratio.
        j.nums = j.man = j.women = 0;
        b = detail(j, 1).binding;
        assertEquals("22元/时", b.textPrice.getText().toString());
        assertEquals("男女不限", b.textManWoman.getText().toString());
        // The Store job outlives this test, so its share flag is put back.
        j.isShare = 0;
    }

    @Test
    public void pauseThenResumeLongTerm() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 0, "2027-01-01 08:00:00", "2024-07-01 08:00:00");
        JobsDetailFgm f = detail(j, -1);
        f.binding.textStop.performClick();
        assertEquals("确定要暂停招聘吗？\n", dialogText());
        confirm();
        assertTrue(idleUntil(() -> "恢复招聘".equals(f.binding.textStop.getText().toString()), 5000));
        // Pausing sets the stored state to 1.
        assertEquals(1, j.state);
        assertEquals("该岗位已暂停招聘", toast());
        // Waits until delete shows, which marks the page as redrawn in the paused state, before
        // tapping resume.
        idleUntil(() -> f.binding.textDelete.getVisibility() == View.VISIBLE, 5000);
        f.binding.textStop.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.buttonSubmit).performClick();
        // Resuming needs a deadline; submitting without one only toasts and keeps the dialog.
        assertEquals("请先选择招聘截止时间", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.linearTime).performClick();
        // The time picker is now the latest dialog, and its 长期 option fills the resume dialog's
        // time field.
        ShadowDialog.getLatestDialog().findViewById(R.id.textAllTime).performClick();
        assertEquals("长期", ((TextView) dialog.findViewById(R.id.textTime)).getText().toString());
        dialog.findViewById(R.id.buttonSubmit).performClick();
        // A successful resume closes the detail page, sets the stored state back to 0 and stores
        // Constants.allTime as the deadline.
        assertTrue(idleUntil(() -> f.requireActivity().isFinishing(), 5000));
        assertEquals(0, j.state);
        assertEquals(Constants.allTime, j.f.get("endTime"));
        assertEquals("该岗位已恢复招聘", toast());
    }

    @Test
    public void resumeTakesAFutureDateFromTheWheel() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 1, LONG, "2024-07-01 08:00:00");
        JobsDetailFgm f = detail(j, -1);
        f.binding.textStop.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.linearTime).performClick();
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idle(50);
        // The year wheel counts from 2021 and opens on the current year, so in 2025 it sits at
        // index 4.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2021, ((WheelView) wheel.findViewById(R.id.wheelViewYear)).getSelected());
        wheel.findViewById(R.id.textConfirm).performClick();
        // Confirming the wheel as it opens is refused, because the picked time must be later than
        // now.
        assertEquals("截止时间需要大于当前时间", ShadowToast.getTextOfLatestToast());
        ((WheelView) wheel.findViewById(R.id.wheelViewYear)).setDefault(Calendar.getInstance().get(Calendar.YEAR) + 1 - 2021);
        wheel.findViewById(R.id.textConfirm).performClick();
        String time = ((TextView) dialog.findViewById(R.id.textTime)).getText().toString();
        // The field reads yyyy-MM-dd HH:mm with seconds always 00.
        assertTrue(time, time.matches((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(idleUntil(() -> j.state == 0, 5000));
        assertEquals(time, j.f.get("endTime"));
    }

    @Test
    public void deleteAPausedJobFromTheDetail() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 1, LONG, "2024-07-01 08:00:00");
        JobsDetailFgm f = detail(j, -1);
        f.binding.textDelete.performClick();
        assertEquals("岗位删除后将无法撤销确定要删除此条岗位信息吗？\n", dialogText());
        confirm();
        assertTrue(idleUntil(() -> f.requireActivity().isFinishing(), 5000));
        assertEquals("删除成功", toast());
        // After the delete the page finishes and the Store no longer has the job id.
        assertNull(store().job(j.id));
    }

    @Test
    public void collectShowsInTheCollectionAndToggles() {
        Store.Acc owner = acc();
        Store.Job j = job(owner.id, 0, LONG, "2024-07-01 08:00:00");
        // The second acc() is the viewer, so the detail below is not the owner's and shows the
        // collect icon.
        Store.Acc me = acc();
        JobsDetailFgm f = detail(j, -1);
        assertFalse(f.binding.imageCollect.isSelected());
        f.binding.imageCollect.performClick();
        assertTrue(idleUntil(() -> f.binding.imageCollect.isSelected(), 5000));
        assertEquals("收藏成功", toast());
        // The collection page must list the job by name while it is collected.
        CollectFgm c = shown(open(PageEnum.Collect, null));
        assertTrue(idleUntil(() -> texts(c.getView()).contains("岗位" + j.id), 5000));
        f.binding.imageCollect.performClick();
        assertTrue(idleUntil(() -> !f.binding.imageCollect.isSelected(), 5000));
        assertEquals("已取消收藏", toast());
        // After uncollecting, inter(...) finds no record for this viewer and job.
        assertNull(store().inter(me.id, 0, 5, j.id));
    }

    @Test
    public void eachShareTargetReachesTheSendChooser() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 0, LONG, "2024-07-01 08:00:00");
        JobsDetailFgm f = detail(j, -1);
        // Each of the three share targets is tried in turn, reopening the share popup every time.
        for (int target : new int[]{R.id.linearWeChat, R.id.linearWeChatCircle, R.id.linearQQ}) {
            f.binding.imageShare.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(target).performClick();
            Intent chooser = shadowOf(f.requireActivity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent, whose subject is 岗位分享 and whose text carries the
            // job name and a link.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("岗位分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("岗位" + j.id) && text.contains("http://www.baidu.com/"));
            // Picking a target must dismiss the popup.
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        }
        // Drains pending work after the last chooser.
        idle(100);
    }
}
