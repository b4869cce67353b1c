/*
 * Checks the post form when it is opened to edit an existing job or to copy one. The form must be
 * filled from the Store, lock the fields that must not change, and on submit either update the job
 * in place or add a new one. Edit is reached from the detail page's edit button, and copy from a
 * row's copy link in the recruitment list behind a confirm dialog. count() counts the Store jobs
 * of one account, so a copy shows as the count going from 1 to 2.
 */
package com.rentera.labor.ui.page.directaction;

import static com.rentera.labor.TestSupport.host;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.ui.page.directaction.RecruitmentFgmTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.databinding.FragmentPostJobsBinding;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20 (edit a job) and J21 (copy a job into a new post), with the locked fields and the deadline rule. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsEditCopyTest {
    private static final String LONG = "2099-12-31 23:59:59";

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Reads the form's title bar, which tells an edit (编辑岗位) from a new post (发布岗位).
     */
    private static String title(PostJobsFgm f) {
        return ((TextView) f.requireView().findViewById(R.id.text_bar_title)).getText().toString();
    }

    private static long count(int owner) {
        return store().recruitments.stream().filter(j -> j.accountId == owner).count();
    }

    @Test
    public void editFromTheDetailUpdatesTheJob() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 0, LONG, "2024-07-01 08:00:00");
        Bundle b = new Bundle();
        b.putInt("id", j.id);
        JobsDetailFgm d = shown(open(PageEnum.JobsDetail, b));
        // getVisibility() == 0 is View.VISIBLE; the edit button shows once the owner's detail has
        // loaded.
        idleUntil(() -> d.binding.textName.length() > 0 && d.binding.buttonEdit.getVisibility() == 0, 5000);
        d.binding.buttonEdit.performClick();
        PostJobsFgm f = shown(host(d.requireActivity()));
        FragmentPostJobsBinding p = f.binding;
        assertTrue(idleUntil(() -> p.editTitle.getText().length() > 0, 5000));
        assertEquals("编辑岗位", title(f));
        // The form loads every field of the job. Joining them with | checks work type, salary,
        // period, cycle, tags, factory, town, address, deadline, content and age in one assertion.
        assertEquals("电子厂普工|22|时薪|日结|长白班,男女不限|立信厂|长安镇|锦厦路1号|长期|组装|18-45岁", String.join("|",
                p.textWorkType.getText(), p.textSalaryPrice.getText(), p.textXinzi.getText(), p.textPayZhouqi.getText(),
                p.textJobsLabel.getText(), p.editFactoryWorkers.getText(), p.textTown.getText(), p.editAddress.getText(),
                p.textSelectTime.getText(), p.editWorkContent.getText(), p.editAge.getText()));
        // On edit, work type, factory, town and address are locked, while the deadline stays
        // changeable for a running job.
        assertFalse(p.textWorkType.isEnabled() || p.editFactoryWorkers.isEnabled() || p.textTown.isEnabled() || p.editAddress.isEnabled());
        assertTrue(p.textSelectTime.isEnabled());
        p.editTitle.setText("夜班普工");
        p.editWorkContent.setText("包装");
        p.buttonSubmit.performClick();
        assertTrue(idleUntil(() -> f.requireActivity().isFinishing(), 5000));
        assertEquals("修改成功", toast());
        assertEquals("夜班普工", j.f.get("name"));
        assertEquals("包装", j.f.get("content"));
        // The work type id stays 11 because the locked work type was not touched.
        assertEquals("11", j.f.get("labelId"));
        // Back on the detail page, the new name shows.
        assertTrue(idleUntil(() -> "夜班普工".equals(d.binding.textName.getText().toString()), 5000));
    }

    @Test
    public void editingAPausedJobLocksTheDeadline() {
        Store.Acc a = acc();
        Bundle b = new Bundle();
        b.putInt("id", job(a.id, 1, LONG, "2024-07-01 08:00:00").id);
        // With type 2 and the id of a paused job, the form opens on that job and the deadline is
        // locked as well.
        b.putInt("type", 2);
        PostJobsFgm f = shown(open(PageEnum.PostJobs, b));
        assertTrue(idleUntil(() -> f.binding.editTitle.getText().length() > 0, 5000));
        assertFalse(f.binding.textSelectTime.isEnabled());
    }

    @Test
    public void copyOpensTheFormAndPostsANewJob() {
        Store.Acc a = acc();
        Store.Job j = job(a.id, 0, LONG, "2024-07-01 08:00:00");
        RecruitmentFgm list = find(main().getChildFragmentManager(), RecruitmentFgm.class);
        RecyclerView rv = list.binding.recyclerView;
        idleUntil(() -> rows(rv) == 1, 5000);
        row(rv, 0, R.id.linearCopy).performClick();
        // Copy asks first; the dialog text ends with a newline.
        assertEquals("复制可快速发布类似岗位，确定要复制此条岗位信息吗？\n", dialogText());
        confirm();
        assertTrue(idleUntil(() -> org.robolectric.Shadows.shadowOf(list.requireActivity()).peekNextStartedActivity() != null, 5000));
        PostJobsFgm f = shown(host(list.requireActivity()));
        assertTrue(idleUntil(() -> f.binding.editTitle.getText().length() > 0, 5000));
        // A copy opens as a new post, yet the work type stays locked as on edit.
        assertEquals("发布岗位", title(f));
        assertFalse(f.binding.textWorkType.isEnabled());
        // Nothing is stored until the copy is submitted.
        assertEquals(1, count(a.id));
        f.binding.buttonSubmit.performClick();
        assertTrue(idleUntil(() -> f.requireActivity().isFinishing(), 5000));
        assertEquals("发布成功", toast());
        assertEquals(2, count(a.id));
        // The new job has its own id, the source job's name and state 0.
        assertTrue(store().recruitments.stream().anyMatch(n -> n.accountId == a.id && n.id != j.id
                && j.f.get("name").equals(n.f.get("name")) && n.state == 0));
        // The recruitment list refreshes and shows both rows.
        assertTrue(idleUntil(() -> rows(rv) == 2, 5000));
    }
}
