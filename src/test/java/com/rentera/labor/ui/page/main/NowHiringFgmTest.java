/*
 * Robolectric tests for the urgent-hiring tab of the main screen and the two privilege pages it
 * links to. They cover the price ranges and service QR code, bookings made through the purchase
 * dialog, saving the QR image to the gallery, and the rows that open job details. open logs in as
 * 13800000001, waits until both prices and the QR image are present, then drains startup intents.
 * book fills and submits the dialog and returns the toast it produced. bookAndCheck uses book and
 * then checks the success dialog and the single booking appended to the server Store.
 */
package com.rentera.labor.ui.page.main;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.nowhiring.HotRecommendFgm;
import com.rentera.labor.ui.page.nowhiring.SquareTopFgm;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** J40-J44: the 急招位 tab and its HotRecommend / SquareTop pages: prices, QR, bookings through BuyPrivilegeDialog, QR save, rows. */
@RunWith(RobolectricTestRunner.class)
public class NowHiringFgmTest {
    /**
     * The activity hosting Main, set by open and used to read started intents and permission
     * requests.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Opens Main as 13800000001 and its 急招位 tab, once both prices and the QR are in. */
    private NowHiringFgm open() {
        MainFgm main = TestSupport.main("13800000001");
        host = main.requireActivity();
        main.binding.linearNowHiring.performClick();
        NowHiringFgm tab = TestSupport.tab(main, NowHiringFgm.class);
        // The prices and the QR image come from the server asynchronously, so the tab counts as
        // ready only when all three are filled.
        assertTrue(idleUntil(() -> tab.binding.textHotPrice.length() > 0 && tab.binding.textTopPrice.length() > 0
                && tab.binding.imageServer.getDrawable() != null, 8000));
        while (shadowOf(host).getNextStartedActivity() != null) ;
        return tab;
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // No toast at all gives an empty string rather than null.
        if (t == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view has no plain text, so the view's texts are used
        // instead, trimmed of the trailing newline.
        return text != null ? text : texts(t.getView()).trim();
    }

    /** Types days and phone into the open BuyPrivilegeDialog and submits; returns the latest toast. */
    private static String book(Dialog buy, String day, String phone) {
        ((EditText) buy.findViewById(R.id.editDay)).setText(day);
        ((EditText) buy.findViewById(R.id.editPhone)).setText(phone);
        buy.findViewById(R.id.buttonSubmit).performClick();
        return toast();
    }

    /** Books through the dialog opened last and checks the success dialog and the stored booking. */
    private static void bookAndCheck(int type, String day, String phone, int account) {
        // Takes the dialog opened most recently, the one the caller's click just showed.
        Dialog buy = ShadowDialog.getLatestDialog();
        // The size before submitting is also the index where the new booking must land.
        int before = store().bookings.size();
        book(buy, day, phone);
        // A valid submission closes the purchase dialog at once.
        assertFalse(buy.isShowing());
        // The success dialog appears after the server replies, so the test waits until a dialog
        // other than the purchase one is latest.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != buy, 5000));
        String tip = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tip, tip.startsWith("预约成功\n工作人员将在3个小时内与您联系") && tip.endsWith("确定\n"));
        // Exactly one booking is added per successful submit.
        assertEquals(before + 1, store().bookings.size());
        Store.Booking b = store().bookings.get(before);
        // The booking's type marks which privilege was booked: 0 for hot recommend and 1 for
        // square top, as the tests below pass.
        assertEquals(type, b.type);
        assertEquals(day, b.serveTime);
        assertEquals(phone, b.phone);
        // 1001 is the account that 13800000001 logs in as, according to these tests.
        assertEquals(account, b.accountId);
    }

    @Test
    public void theTabShowsBothPriceRangesAndTheServiceQr() {
        NowHiringFgm f = open();
        // The two ranges come from the server's price data and are shown with the currency unit
        // appended.
        assertEquals("100~500元", f.binding.textHotPrice.getText().toString());
        assertEquals("300~800元", f.binding.textTopPrice.getText().toString());
        assertNotNull(f.binding.imageServer.getDrawable());
    }

    @Test
    public void bookingChecksDaysThenPhoneAndStoresTheHotOrSquareBooking() {
        NowHiringFgm f = open();
        int before = store().bookings.size();
        f.binding.textHot.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // Validation runs in order: days first, then whether a phone is given, then whether it is
        // valid.
        assertEquals("请先输入置顶天数", book(buy, "", "13912345678"));
        assertEquals("请先输入联系电话", book(buy, "7", ""));
        // A phone beginning with 12 is rejected even though it has eleven digits.
        assertEquals("请输入正确的联系电话", book(buy, "7", "12912345678"));
        // Failed validation leaves the dialog open for another try.
        assertTrue(buy.isShowing());
        buy.findViewById(R.id.textStop).performClick();
        // The idle lets the dismissal finish before isShowing is checked.
        idle(300);
        assertFalse(buy.isShowing());
        // Cancelling after three failed tries stores no booking.
        assertEquals(before, store().bookings.size());

        f.binding.textHot.performClick();
        bookAndCheck(0, "7", "13912345678", 1001);
        f.binding.textSquare.performClick();
        // A second booking in the same test picks the square-top type and a different phone, so
        // each field is checked separately.
        bookAndCheck(1, "30", "13712345678", 1001);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theRowsOpenTheJobDetailWithoutABundle() {
        NowHiringFgm f = open();
        // The tab shows two rows from the server data.
        assertEquals(2, f.binding.recyclerView.getAdapter().getItemCount());
        f.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutItem).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("JobsDetail", page(detail));
        // The detail page is opened with no data bundle.
        assertNull(detail.getBundleExtra("data"));
    }

    @Test
    public void theLinksOpenThePrivilegePagesWhichShowTheirPriceAndBookToo() {
        NowHiringFgm f = open();
        f.binding.linearHot.performClick();
        FragmentActivity hot = (FragmentActivity) TestSupport.next(host);
        HotRecommendFgm h = (HotRecommendFgm) hot.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The hot-recommend page fetches its own price, so the test waits for the same range the
        // tab showed.
        assertTrue(idleUntil(() -> "100~500元".equals(h.binding.textHotPrice.getText().toString()), 5000));
        h.binding.textHot.performClick();
        bookAndCheck(0, "3", "13912345678", 1001);

        f.binding.linearSquare.performClick();
        FragmentActivity top = (FragmentActivity) TestSupport.next(host);
        SquareTopFgm s = (SquareTopFgm) top.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(idleUntil(() -> "300~800元".equals(s.binding.textTopPrice.getText().toString()), 5000));
        s.binding.textSquare.performClick();
        // The square-top page's dialog rejects a missing phone the same way as the tab's dialog.
        assertEquals("请先输入联系电话", book(ShadowDialog.getLatestDialog(), "5", ""));
        bookAndCheck(1, "5", "13912345678", 1001);
    }

    @Test
    public void saveAsksForStorageAndWritesTheQrAsJpegToDcimJihs() throws Exception {
        NowHiringFgm f = open();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/jihs");
        f.binding.linearSave.performClick();
        PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // Saving asks for read and write storage together, in this order.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Passing -1 for both results is PackageManager.PERMISSION_DENIED, so nothing is saved.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle(100);
        // A denial shows no toast and creates no folder.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(dir.exists());

        // With both permissions granted, the next click saves at once without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        f.binding.linearSave.performClick();
        assertEquals("保存相册成功", toast());
        assertSavedToGallery(dir);

        // Replaces the folder with a plain file of the same name so the next save cannot write
        // into it; the && chain stops at the first step that fails.
        assertTrue(dir.listFiles()[0].delete() && dir.delete() && dir.createNewFile());
        f.binding.linearSave.performClick();
        assertEquals("保存相册失败", toast());
    }

    /** One non-empty <millis>_rentera.jpg in dir, announced to the media scanner. */
    private static void assertSavedToGallery(File dir) {
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{13}_rentera\\.jpg") && saved[0].length() > 0);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }
}
