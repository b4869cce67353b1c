/*
 * Robolectric test of the followed-providers page for account 97500. It adds follow interactions
 * for 1001 and 1002 and opens PageEnum.MineFollow. It then checks order, the click that opens a
 * home page, cancel and confirm on the unfollow dialog, and that a pull refresh shows a follow
 * added directly to the store.
 */
package com.rentera.labor.ui.page.mine;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J61: the labour providers I follow, unfollow after the TipDialog. */
@RunWith(RobolectricTestRunner.class)
public class MineFollowFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void followedProvidersListNewestFirstOpenTheirPageAndUnfollowAfterAsking() {
        Store.Acc a = TestSupport.account(97500);
        for (int ids : new int[]{1001, 1002}) {
            Store.Inter i = new Store.Inter();
            i.accountId = a.id;
            // interactionType 2 is the same value later used to look these records up with
            // store().inter.
            i.interactionType = 2;
            i.ids = ids;
            store().interactions.add(i);
        }
        FragmentActivity host = TestSupport.open(PageEnum.MineFollow, null);
        MineFollowFgm f = shown(host);
        RecyclerView rows = f.binding.recyclerView;
        // The count carries two items besides the followed rows: 4 with two follows, 3 after one
        // unfollow, and 4 again after 1003 is added.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 4, 5000));
        idle(100);
        assertTrue(texts(f.binding.getRoot()).startsWith("我关注的劳务\n永顺劳务派遣有限公司\n"));
        assertTrue(texts(rows).contains("\n鸿达人力资源有限公司\n"));
        // The list's footer container has no children.
        assertEquals(0, f.binding.recyclerView.getFooterContainer().getChildCount());
        // Position 1 is the row for 1002. The unfollow below acts on this row.
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(first.findViewById(R.id.imageSex).isSelected());

        // Position 2 is 1001, and its click must open that provider's home page.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutItem).performClick();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals("ServicesHomePage", page(home));
        assertEquals(1001, home.getBundleExtra("data").getInt("accountId"));

        first.findViewById(R.id.imageCancel).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).startsWith("确认取关该劳务吗?\n取消\n确定"));
        // Cancel must keep the follow record for 1002 in the store.
        tip.findViewById(R.id.textLeft).performClick();
        idle(300);
        assertNotNull(store().inter(a.id, 2, 0, 1002));
        first.findViewById(R.id.imageCancel).performClick();
        // Confirm removes the row and the record and shows the unfollow toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.textRight).performClick();
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));
        assertEquals("已取消关注", texts(ShadowToast.getLatestToast().getView()).trim());
        assertNull(store().inter(a.id, 2, 0, 1002));
        idle(100);
        // With 1002 gone, 1001's row comes first.
        assertTrue(texts(rows).startsWith("鸿达人力资源有限公司\n"));
        Store.Inter again = new Store.Inter();
        again.accountId = a.id;
        again.interactionType = 2;
        again.ids = 1003;
        store().interactions.add(again);
        // The follow for 1003 is written straight to the store, so only a refresh can bring it
        // onto the page.
        TestSupport.pull(f.binding.refreshLayout);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 4, 5000));
    }
}
