/*
 * Walks from a job detail page to its poster's home page and checks the profile counts, the paged
 * job list, opening a job, paging, pull to refresh, following, unfollowing and the avatar preview.
 * A second test opens the home page of the current account. The acc, job and toast helpers come
 * from the static import of RecruitmentFgmTest, and a test's last acc() account is the one acting,
 * as the follow records looked up by me.id show. The home page lists 20 jobs a page and fetches
 * the next page when scrolled to the end.
 */
package com.rentera.labor.ui.page.mine;

import static com.rentera.labor.TestSupport.host;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static com.rentera.labor.ui.page.directaction.RecruitmentFgmTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.PreviewActivity;
import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.databinding.FragmentServicesHomePageBinding;
import com.rentera.labor.ui.page.directaction.JobsDetailFgm;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30 (a poster's home page from the job detail) and J62 (follow / unfollow there). */
@RunWith(RobolectricTestRunner.class)
public class ServicesHomePageFgmTest {
    /**
     * Far-future time given to every job made here as the third argument of job().
     */
    private static final String LONG = "2099-12-31 23:59:59";

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void posterPageFromTheDetailPagesAndFollows() {
        Store.Acc poster = acc();
        // The avatar points at the server's files path, so the preview at the end can be checked
        // against this exact string.
        poster.avatar = System.getProperty("rentera.server") + "/files/avatar-1001.png";
        // Twenty-two jobs with minutes 10 to 31, so each creation time is distinct and two-digit,
        // and the last one made is the newest.
        for (int i = 0; i < 22; i++) job(poster.id, 0, LONG, "2024-07-01 08:" + (10 + i) + ":00");
        // Made after the loop with a later time and state 1; the test takes paused.id - 1 as the
        // id of the last loop job, the newest one listed.
        Store.Job paused = job(poster.id, 1, LONG, "2024-07-02 08:00:00");
        Store.Acc me = acc();
        Bundle b = new Bundle();
        b.putInt("id", paused.id - 1);
        JobsDetailFgm d = shown(open(PageEnum.JobsDetail, b));
        // The poster block is clicked only after the detail shows a name, that is, once its load
        // has finished.
        idleUntil(() -> d.binding.textName.getText().length() > 0, 5000);
        d.binding.linearUser.performClick();
        ServicesHomePageFgm f = shown(host(d.requireActivity()));
        FragmentServicesHomePageBinding h = f.binding;
        RecyclerView rv = h.recyclerView;
        // Waits until the first page of 20, the nickname and the unfollowed label have all
        // arrived.
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() == 20 && h.textNick.length() > 0 && "关注 TA".equals(h.textAttention.getText().toString()), 5000));
        // The released count of 23 includes the paused job, while the list below reaches 22 rows,
        // so the paused job is counted here but shown in no row.
        assertEquals("劳务" + poster.id + "|0|23|0", String.join("|", h.textNick.getText(), h.textFans.getText(),
                h.textReleaseJob.getText(), h.textCollect.getText()));
        assertTrue(texts(rv.getChildAt(0)).contains("岗位" + (paused.id - 1)));
        assertFalse(texts(rv.getChildAt(0)).contains("已暂停"));
        // A running job's row keeps imageShow hidden and shows no paused label.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.imageShow).getVisibility());
        // Tapping the first row opens that job's detail as a new page.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutItem).performClick();
        JobsDetailFgm row = shown(host(f.requireActivity()));
        assertTrue(idleUntil(() -> ("岗位" + (paused.id - 1)).equals(row.binding.textName.getText().toString()), 5000));
        // Each poll scrolls far down to trigger the next page, until the rows reach 22: 20 from
        // the first page plus 2 from the second.
        assertTrue(idleUntil(() -> {
            rv.scrollBy(0, 100000);
            return rv.getAdapter().getItemCount() == 22;
        }, 5000));
        // Back to the top, with a short idle, so the refresh layout can be pulled from the start.
        rv.scrollToPosition(0);
        TestSupport.idle(100);
        TestSupport.pull(h.refreshLayout);
        // The refresh reloads from the first page, so the count falls back to 20.
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() == 20, 5000));
        // Follow: the label flips, a toast confirms, and the store gains an inter record from me
        // to the poster.
        h.textAttention.performClick();
        assertTrue(idleUntil(() -> "取消关注".equals(h.textAttention.getText().toString()), 5000));
        assertEquals("关注成功", toast());
        assertNotNull(store().inter(me.id, 2, 0, poster.id));
        // A second tap unfollows and removes that record.
        h.textAttention.performClick();
        assertTrue(idleUntil(() -> "关注 TA".equals(h.textAttention.getText().toString()), 5000));
        assertEquals("已取消关注", toast());
        assertNull(store().inter(me.id, 2, 0, poster.id));
        h.imageHead.performClick();
        // The avatar tap starts PreviewActivity with the avatar URL as its first path.
        Intent preview = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(poster.avatar, preview.getStringArrayListExtra(PreviewActivity.EXTRA_PATHS).get(0));
    }

    @Test
    public void ownPageHidesFollow() {
        Store.Acc me = acc();
        Bundle b = new Bundle();
        // Opens the current account's own page through the accountId key, unlike the detail route
        // above.
        b.putInt("accountId", me.id);
        ServicesHomePageFgm f = shown(open(PageEnum.ServicesHomePage, b));
        assertTrue(idleUntil(() -> f.binding.textNick.getText().length() > 0, 5000));
        // The follow button stays hidden on one's own page even after the profile has loaded.
        assertEquals(View.GONE, f.binding.textAttention.getVisibility());
    }

}
