/*
 * Robolectric test of changing the avatar. It takes account 97100 from TestSupport.account, gives
 * it the avatar of account 1001, opens Mine from the main page and goes on to the edit page. There
 * it walks through submitting without a photo, a denied permission request, and then a granted one
 * with an album pick. The picked PNG is returned as a FileProvider URI. After submit, the account
 * must hold a new avatar URL whose served bytes equal the file the app wrote into cacheDir/photo,
 * and Constants.mineUserData must finally hold the same avatar.
 */
package com.rentera.labor.ui.page.mine;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.rentera.labor.TestSupport.account;
import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.main;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.tab;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.main.MainFgm;
import com.rentera.labor.ui.page.main.MineFgm;
import com.rentera.labor.utils.Constants;
import com.rentera.photo.tool.SelectPhotoTool;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** J57 (with J66): change my avatar on EditInfo from Mine; Mine then shows the new one. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private static String toast() {
        // Returns the text of the latest toast view, trimmed, for exact comparisons.
        return texts(ShadowToast.getLatestToast().getView()).trim();
    }

    @Test
    public void aPickedAvatarIsUploadedAsType0AndMineReloadsIt() throws Exception {
        Store.Acc a = account(97100);
        // A starting avatar is copied from 1001, so the edit page has an image to load and the
        // value before the upload is known.
        a.avatar = store().acc(1001).avatar;
        MainFgm m = main();
        FragmentActivity main = m.requireActivity();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        m.binding.linearMine.performClick();
        tab(m, MineFgm.class).binding.linearEdit.performClick();
        FragmentActivity host = (FragmentActivity) TestSupport.next(main);
        EditInfoFgm f = shown(host);
        assertTrue(idleUntil(() -> f.binding.imageHead.getDrawable() != null, 5000));
        assertTrue(texts(f.binding.getRoot()).startsWith("编辑\n"));

        // Submitting before any photo is picked must only show a toast.
        f.binding.buttonSubmit.performClick();
        assertEquals("请先选择编辑头像", toast());
        f.binding.linearHead.performClick();
        PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The head tap asks for all three permissions in one request.
        assertArrayEquals(new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        int[] denied = new int[3];
        Arrays.fill(denied, -1);
        // Answering every permission with -1, which means denied, must produce the permission
        // toast.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle(50);
        assertEquals("请先同意相应的权限", toast());

        // Once the three permissions are granted, the same tap opens the popup instead of asking
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        f.binding.linearHead.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textAlbum).performClick();
        IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        File album = new File(host.getCacheDir(), "photo");
        album.mkdirs();
        File file = File.createTempFile("pick", ".png", album);
        // A real 80x60 PNG is written under cacheDir/photo, so the app receives a decodable image
        // from the album result.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        TestSupport.forgetFileProviderRoots();
        Uri picked = FileProvider.getUriForFile(host, SelectPhotoTool.AUTHORITY, file);
        // The pick result is delivered to the host for the intent it started.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle(100);
        String old = a.avatar;
        f.binding.buttonSubmit.performClick();
        // A successful upload finishes the edit page.
        assertTrue(idleUntil(host::isFinishing, 5000));
        assertEquals("头像修改成功", toast());
        assertNotEquals(old, a.avatar);
        // The avatar URL has the form .../files/<digits>-IMG_<digits>.min.jpg. Stripping
        // everything up to that dash gives the local file name; for example,
        // .../files/17-IMG_3.min.jpg becomes IMG_3.min.jpg.
        assertTrue(a.avatar.matches(".*/files/\\d+-IMG_\\d+\\.min\\.jpg"));
        File sent = new File(host.getCacheDir(), "photo/" + a.avatar.replaceAll(".*/files/\\d+-", ""));
        // The bytes served at the avatar URL must equal the file the app left in cacheDir/photo.
        assertArrayEquals(Files.readAllBytes(sent.toPath()), new URL(a.avatar).openStream().readAllBytes());
        // Mine reloads the user asynchronously, so the shared Constants.mineUserData is polled
        // until it carries the new avatar.
        assertTrue(idleUntil(() -> a.avatar.equals(Constants.mineUserData.avatar), 5000));
    }
}
