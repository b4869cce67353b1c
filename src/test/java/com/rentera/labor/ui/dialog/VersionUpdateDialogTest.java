/*
 * Drives the update check on Main against a local server. Each test adds a version record to the
 * server's Store, logs in, opens Main and waits for a dialog whose text includes 立即更新. The added
 * record is kept in a field so the @After hook can remove it from the shared store. The tests
 * cover three cases: the right button opening the download URL, a two-part version name counted as
 * newer, and state 1 hiding the left button. Once the record is gone, no dialog appears.
 */
package com.rentera.labor.ui.dialog;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.stub.server.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10: a newer version on the server shows VersionUpdateDialog; state 1 hides 取消. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateDialogTest {
    /**
     * Base URL of the server, set once for the class and used to build download URLs.
     */
    private static String base;
    /**
     * The last record added by serverHas; dropVersion removes it after each test.
     */
    private Store.Version added;

    @BeforeClass
    public static void server() throws Exception {
        base = TestSupport.startServer();
    }

    @After
    public void dropVersion() {
        store().versions.remove(added);
    }

    /**
     * Builds a record with fixed id 9000 and versionNum 4; only the name and state vary between
     * tests. For example, name 1.0.3 gives the URL base + /files/rentera-1.0.3.apk.
     */
    private void serverHas(String name, int state) {
        added = new Store.Version();
        added.id = 9000;
        added.versionName = name;
        added.versionNum = 4;
        added.state = state;
        added.desc = "<p>修复了若干问题</p>";
        added.url = base + "/files/rentera-" + name + ".apk";
        store().versions.add(added);
    }

    private static Activity openMain() {
        // Logs in with a fixed mobile first, then opens Main with no extra data.
        TestSupport.login("13800000002");
        return TestSupport.open(PageEnum.Main, null);
    }

    /**
     * Searches every dialog shown so far, not just the latest. A dialog matches only if it is
     * still showing and its view tree text contains 立即更新. Returns null when none match.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("立即更新")) return d;
        return null;
    }

    @Test
    public void newerVersionShowsTheDialogAndUpdateOpensTheUrl() {
        serverHas("1.0.3", 0);
        Activity main = openMain();
        assertTrue(idleUntil(() -> updateDialog() != null, 5000));
        Dialog d = updateDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("修复了若干问题"));
        // With state 0 the left button stays visible.
        assertEquals(View.VISIBLE, d.findViewById(R.id.textLeft).getVisibility());
        // The right button must start a VIEW intent for the record's URL and leave the dialog
        // showing; only the left button closes it.
        d.findViewById(R.id.textRight).performClick();
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(added.url, browse.getDataString());
        assertTrue(d.isShowing());
        d.findViewById(R.id.textLeft).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void aMajorVersionWithFewerPartsIsNewer() {
        // The dialog appearing shows that 2.0 is judged newer than the installed version even
        // though it has fewer dot-separated parts.
        serverHas("2.0", 0);
        openMain();
        assertTrue(idleUntil(() -> updateDialog() != null, 5000));
    }

    @Test
    public void forcedUpdateHidesCancelAndTheSameVersionShowsNoDialog() {
        // State 1 sets the left button to GONE, so the dialog cannot be cancelled from it.
        serverHas("1.1.0", 1);
        openMain();
        assertTrue(idleUntil(() -> updateDialog() != null, 5000));
        assertEquals(View.GONE, updateDialog().findViewById(R.id.textLeft).getVisibility());
        updateDialog().dismiss();

        // With the record removed, the server has no newer version. The dismissed dialog is still
        // in the shown list, but updateDialog skips it because it is no longer showing.
        store().versions.remove(added);
        openMain();
        idle(1500);
        assertNull(updateDialog());
    }
}
