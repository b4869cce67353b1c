/*
 * Robolectric tests of the system-notice list and its detail page against the shared test server.
 * The first test adds 25 notices for account 1003 and removes them in finally, so the store is the
 * same for other tests whether it passes or fails. It checks the first page, load more, pull
 * refresh, and that opening the newest notice loads its HTML into the detail WebView. The second
 * test opens a detail for an id that has no notice and expects a toast and the page to finish.
 */
package com.rentera.labor.ui.page.message;

import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J47: the system notices list (refresh, load more) and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void noticesPageRefreshAndLoadMoreThenOpenOne() {
        List<Store.Notice> added = new ArrayList<>();
        // Ids run from 5001 to 5025 and minute i goes into createTime, so notice 25 is the newest
        // and its row text and content are known in advance.
        for (int i = 1; i <= 25; i++) {
            Store.Notice n = new Store.Notice();
            n.id = 5000 + i;
            n.accountId = 1003;
            n.name = "通知" + i;
            n.content = "<p>第" + i + "条</p>";
            n.createTime = String.format("2025-01-01 09:%02d:00", i);
            added.add(n);
        }
        TestSupport.store().notices.addAll(added);
        try {
            TestSupport.login("13800000003");
            FragmentActivity host = open(PageEnum.SystemMessage, null);
            SystemMessageFgm list = (SystemMessageFgm) host.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            RecyclerView rows = list.binding.recyclerView;
            // The expected count is written as 2 plus the notice rows: 20 after the first page and
            // 27 after load more, and 20 again after a refresh.
            assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2 + 20, 5000));
            TestSupport.idle(100);
            assertTrue(texts(rows), texts(rows).startsWith("2025-01-01 09:25:00\n通知25\n"));
            // Five scrolls of 2000 px each reach the end of the list and trigger loading the next
            // page.
            for (int k = 0; k < 5; k++) rows.scrollBy(0, 2000);
            assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2 + 27, 5000));
            rows.scrollToPosition(0);
            TestSupport.idle(100);
            // The refresh is pulled from the top of the list and must reset it to a single page.
            TestSupport.pull(list.binding.refreshLayout);
            assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2 + 20, 5000));
            rows.scrollToPosition(0);
            TestSupport.idle(100);
            // Adapter position 1 holds the newest notice, number 25, whose content the detail page
            // must show.
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutItem).performClick();
            // Peeking leaves the intent queued, so TestSupport.next can still launch it
            // afterwards.
            Intent intent = shadowOf(host).peekNextStartedActivity();
            assertEquals("SystemMessageDetail", page(intent));
            FragmentActivity detail = (FragmentActivity) TestSupport.next(host);
            SystemMessageDetailFgm fgm = (SystemMessageDetailFgm) detail.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            // The WebView loads its data asynchronously. The raw HTML passed to
            // loadDataWithBaseURL must equal the notice content as stored.
            assertTrue(idleUntil(() -> shadowOf(fgm.binding.webView).getLastLoadDataWithBaseURL() != null, 5000));
            assertEquals("<p>第25条</p>", shadowOf(fgm.binding.webView).getLastLoadDataWithBaseURL().data);
        } finally {
            // The seeded notices are removed in finally even when an assertion fails.
            TestSupport.store().notices.removeAll(added);
        }
    }

    @Test
    public void anUnknownNoticeToastsAndCloses() {
        TestSupport.login("13800000001");
        Bundle bundle = new Bundle();
        // 5999 is outside the seeded range, so no notice has this id.
        bundle.putInt("id", 5999);
        FragmentActivity detail = open(PageEnum.SystemMessageDetail, bundle);
        // The detail page must close itself and show the not-found toast.
        assertTrue(idleUntil(detail::isFinishing, 5000));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("消息不存在"));
    }
}
