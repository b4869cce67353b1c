/*
 * Seeds the test server's store with 21 urgent-hiring bookings for account 97600, opens the
 * MineNowHiring page and checks the header total against the first loaded page of 20 rows. It then
 * checks the text and selected state of the two newest rows. The booking helper appends straight
 * to the shared store, so it needs the server started in the class setup and the account set
 * before the page opens. Rows run newest first: the booking created now sits at position 0, the
 * 2025 one at position 1, and the 19 from 2024 follow.
 */
package com.rentera.labor.ui.page.mine;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J63: my urgent-hiring bookings: the server's total, then each booking's name, state, days and end. */
@RunWith(RobolectricTestRunner.class)
public class MineNowHiringFgmTest {

    /**
     * Adds one booking for account 97600, the account the test logs in with; serveTime carries a
     * number of days as text, and the end shown on a row is createTime plus that many days.
     */
    private static void booking(int id, int type, String created, String days) {
        Store.Booking b = new Store.Booking();
        b.id = id;
        b.accountId = 97600;
        b.type = type;
        b.createTime = created;
        b.serveTime = days;
        b.phone = "13997600000";
        store().bookings.add(b);
    }

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void theCountIsTheTotalAndRowsShowRunningOrEndedWithTheirDays() {
        TestSupport.account(97600);
        // Nineteen one-day bookings with distinct seconds, 09:00:01 to 09:00:19; with the two
        // below the store holds 21, one more than the 20 rows the first page loads.
        for (int i = 1; i <= 19; i++) booking(97600 + i, 0, String.format("2024-01-01 09:00:%02d", i), "1");
        booking(97620, 0, "2025-01-01 09:00:00", "7");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Drops the milliseconds because the format has none, so the end expected below equals the
        // formatted creation time plus 30 days to the second.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // Type 1 gives the label asserted at position 0 and type 0 gives the other label; ending
        // 30 days from now keeps it running.
        booking(97621, 1, fmt.format(new Date(now)), "30");
        MineNowHiringFgm f = shown(TestSupport.open(PageEnum.MineNowHiring, null));
        RecyclerView rows = f.binding.recyclerView;
        // The adapter holds 20 rows once the first page arrives, although 21 bookings exist.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 20, 5000));
        // Lets pending layout run so the view holders for positions 0 and 1 can be found.
        idle(100);
        // The header shows the server's total of 21, not the 20 loaded rows.
        assertTrue(texts(f.binding.getRoot()).startsWith("我的急招\n共21条急招订单\n"));
        View running = rows.findViewHolderForAdapterPosition(0).itemView;
        // The 30L keeps the product in long: 30 * 86400000 is 2592000000, past the int maximum of
        // 2147483647.
        assertEquals("广场长期置顶\n进行中\n30天\n" + fmt.format(new Date(now + 30L * 86400000)) + "\n", texts(running));
        // A running booking leaves layoutItem unselected; an ended one selects it, as the check
        // below shows.
        assertFalse(running.findViewById(R.id.layoutItem).isSelected());
        View ended = rows.findViewHolderForAdapterPosition(1).itemView;
        // 2025-01-01 09:00:00 plus 7 days gives the end 2025-01-08 09:00:00, which is already
        // past, so the row reads ended.
        assertEquals("热门推荐\n已结束\n7天\n2025-01-08 09:00:00\n", texts(ended));
        assertTrue(ended.findViewById(R.id.layoutItem).isSelected());
    }
}
