/*
 * Fills the card page step by step for the account returned by account(97300). Each submit is
 * checked against the toast naming the first empty field, in order: photo, name, sex, position,
 * phone, address. The photo is chosen from the album through a popup, and the test answers the
 * pick intent with a 90 by 120 PNG. A complete form uploads the photo, writes the card into the
 * Store and shows a dialog with the card's text. The dialog's button starts PostJobs once and
 * finishes the page.
 */
package com.rentera.labor.ui.page.common;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.rentera.labor.TestSupport.account;
import static com.rentera.labor.TestSupport.host;
import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pl.wheelview.WheelView;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** J59 for a first card (type 0, as the 直聘 gate opens it): each check in order, the photo upload, the save, then PostJobs. */
@RunWith(RobolectricTestRunner.class)
public class EditCardFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Reads the latest toast right after the click, without idling, so each check must show its
     * toast within the click itself.
     */
    private static String submit(EditCardFgm f) {
        f.binding.buttonSubmit.performClick();
        return texts(ShadowToast.getLatestToast().getView()).trim();
    }

    /**
     * Content of the most recent popup window, used for the photo-source menu and the wheel
     * pickers.
     */
    private static View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Opens field's popup, selects index on its wheel and confirms; for example, index 0 on sex
     * sets the text to 男.
     */
    private static void wheel(View field, int index) {
        field.performClick();
        ((WheelView) pop().findViewById(R.id.wheelView)).setDefault(index);
        pop().findViewById(R.id.textConfirm).performClick();
    }

    @Test
    public void aFirstCardIsCheckedInOrderUploadedSavedAndGoesOnToPostJobsOnce() throws Exception {
        // The Store record is kept to check what the save writes; its nick becomes the first line
        // of the card dialog.
        Store.Acc a = account(97300);
        a.nick = "启航劳务服务部";
        // TestSupport.main() supplies a Main fragment whose activity starts EditCard; host then
        // opens the started page.
        FragmentActivity main = TestSupport.main().requireActivity();
        StartTool.INSTANCE.start(main, PageEnum.EditCard);
        FragmentActivity host = host(main);
        EditCardFgm f = shown(host);
        assertTrue(texts(f.binding.getRoot()).startsWith("设置名片\n"));

        assertEquals("请先选择照片", submit(f));
        // Permissions are granted first, so choosing the album can start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        f.binding.imagePhoto.performClick();
        pop().findViewById(R.id.textAlbum).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        File file = File.createTempFile("card", ".png", host.getFilesDir());
        // A real PNG is written so that the picked URI points to decodable image data.
        ImageIO.write(new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB), "png", file);
        // Returning RESULT_OK with the file URI as data answers the pick intent the way a gallery
        // would.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(100);
        assertEquals("请先输入姓名", submit(f));
        f.binding.editName.setText("赵强");
        assertEquals("请先选择性别", submit(f));
        wheel(f.binding.textSex, 0);
        assertEquals("男", f.binding.textSex.getText().toString());
        assertEquals("请先选择职位", submit(f));
        // Index 4 on the position wheel shows as 其他 in the card dialog and is stored as occupation
        // 4.
        wheel(f.binding.textPosition, 4);
        assertEquals("请先输入联系电话", submit(f));
        f.binding.editPhone.setText("13997300000");
        assertEquals("请先输入面试地址", submit(f));
        f.binding.editAddress.setText("长安镇沙头路9号");
        // No dialog exists before the final submit, so the dialog found later comes from the save.
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());

        // This submit passes every check and reaches the server, so the test waits for the result
        // dialog.
        f.binding.buttonSubmit.performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(texts(saved.getWindow().getDecorView()).contains("启航劳务服务部\n赵强\n其他\n13997300000\n面试地址：长安镇沙头路9号\n"));
        // The avatar must be an uploaded file under /files whose name ends in .min.jpg; on
        // failure, the message shows the actual value.
        assertTrue(a.cartAvatar, a.cartAvatar.matches(".*/files/\\d+-IMG_\\d+\\.min\\.jpg"));
        assertEquals("赵强", a.realName);
        assertEquals(0, a.sex);
        assertEquals(4, (int) a.occupation);
        assertEquals("13997300000", a.callPhone);
        assertEquals("长安镇沙头路9号", a.interviewerAddress);
        // Saving the first card also sets isMember to 1 in the Store.
        assertEquals(1, a.isMember);

        saved.findViewById(R.id.buttonSubmit).performClick();
        idle(100);
        // Taking PostJobs off the queue and then finding the queue empty shows it was started only
        // once.
        assertEquals("PostJobs", page(shadowOf(host).getNextStartedActivity()));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());
    }
}
