/*
 * Logs in as a frozen account and long-presses the QR frame of the state dialog that appears. It
 * checks how storage permission is handled and what image gets saved. A denied request leaves no
 * DCIM/jihs folder and shows no toast. After the permission is granted, a long press writes one
 * non-empty JPEG, shows a success toast and sends a broadcast whose data is the file's URI.
 * Putting a plain file where the folder was then makes the next save show the failure toast.
 */
package com.rentera.labor.ui.page.account;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** J67 from J5: a long press on the QR of the account-state dialog saves it to the gallery after the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class AccountStateQrTest {

    /**
     * Starts the local server once for the class; its URL is not needed here.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void longPressOnTheFrozenDialogsQrSavesAJpegOnceStorageIsGranted() throws Exception {
        FragmentActivity host = open(PageEnum.Login, null);
        LoginFgm f = shown(host);
        idle(200);
        // The agreement box must be checked, or submitting stops at the agreement toast, as
        // LoginFgmTest shows.
        f.binding.cbAgrement.setChecked(true);
        f.binding.editMobile.setText("13800000004");
        f.binding.editPassword.setText("123456");
        f.binding.buttonSubmit.performClick();
        // The frozen account starts no new page; its result is a dialog, so the wait is for the
        // latest dialog.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog state = ShadowDialog.getLatestDialog();
        assertTrue(texts(state.getWindow().getDecorView()).contains("现已冻结"));
        View qr = state.findViewById(R.id.frameQrcode);
        // The folder where the image is expected. Whether it exists shows whether anything was
        // written.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/jihs");

        qr.performLongClick();
        // The long press asks for permission. Answering with two -1 values, Android's
        // PERMISSION_DENIED, must neither create the folder nor show a toast.
        PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle(100);
        assertFalse(dir.exists());
        assertNull(ShadowToast.getLatestToast());

        // Once the app holds the permissions, the assertions that follow run without idling, so
        // the save must finish within the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        qr.performLongClick();
        assertEquals("保存相册成功", texts(ShadowToast.getLatestToast().getView()).trim());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The name must be 13 digits followed by _rentera.jpg, and the file must not be empty.
        assertTrue(saved[0].getName().matches("\\d{13}_rentera\\.jpg") && saved[0].length() > 0);
        // The application's newest broadcast must carry the saved file's URI as its data.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(saved[0]), sent.get(sent.size() - 1).getData());
        // Saving does not close the state dialog.
        assertTrue(state.isShowing());

        // Deleting the folder and creating a plain file at the same path blocks any save there, so
        // the next long press must report failure.
        assertTrue(saved[0].delete() && dir.delete() && dir.createNewFile());
        qr.performLongClick();
        assertEquals("保存相册失败", texts(ShadowToast.getLatestToast().getView()).trim());
    }
}
