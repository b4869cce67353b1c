/*
 * Covers three ways a session ends: the Setting button after a confirmation dialog, a saved
 * session the server rejects when the app launches, and an account frozen after login, seen when
 * the main page loads. Each case ends in assertLoggedOut, which checks the stored user, the
 * in-memory Account, the next started page and that the host is finishing. toasts joins every
 * toast shown so far, so a message can be found whatever its position.
 */
package com.rentera.labor.ui.page.mine;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.shared.SaveTool;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.bean.Account;
import com.rentera.labor.ui.page.start.StartActivity;
import com.rentera.net.gson.GsonTool;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J8: log out from Setting after the TipDialog; code 2 (and code 3 off Login) logs out from any page. */
@RunWith(RobolectricTestRunner.class)
public class SettingFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Makes a new SaveTool on the application for each call; the tests rely on what one instance
     * writes being read by the next.
     */
    private static SaveTool saveTool() {
        return new SaveTool(RuntimeEnvironment.getApplication());
    }

    /** The texts of all toasts shown, one a line. */
    private static String toasts() {
        StringBuilder all = new StringBuilder();
        // Joins the text of each shown toast's view; the tests add a newline in front before
        // searching so that the first toast also matches as a whole line.
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) all.append(texts(t.getView()));
        return all.toString();
    }

    /** The saved user is cleared, the account is gone and Login opens from host. */
    private static void assertLoggedOut(Activity host) {
        // All four must hold together: empty saved user, account id 0, Login as the next started
        // page, and the host finishing.
        assertEquals("", saveTool().getUser());
        assertEquals(0, Account.Companion.getInstance().getId());
        assertEquals("Login", page(shadowOf(host).getNextStartedActivity()));
        assertTrue(host.isFinishing());
    }

    @Test
    public void logoutAsksFirstThenClearsTheUserAndOpensLogin() {
        // A logged-in user is saved before any page opens.
        saveTool().putUser(GsonTool.INSTANCE.toJSONString(TestSupport.login("13800000002")));
        // Login and Main are opened beneath Setting so the test can check that the logout finishes
        // them too.
        FragmentActivity login = open(PageEnum.Login, null);
        FragmentActivity main = open(PageEnum.Main, null);
        FragmentActivity host = open(PageEnum.Setting, null);
        SettingFgm f = shown(host);

        f.binding.buttonSubmit.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        String text = texts(tip.getWindow().getDecorView());
        assertTrue(text.contains("确定要退出登录吗？") && text.contains("取消") && text.contains("确定"));
        // textLeft cancels: the dialog closes, nothing starts and the saved user stays.
        tip.findViewById(R.id.textLeft).performClick();
        idle(100);
        assertFalse(tip.isShowing());
        assertNull(shadowOf(host).peekNextStartedActivity());
        assertFalse(saveTool().getUser().isEmpty());

        f.binding.buttonSubmit.performClick();
        // textRight confirms the same dialog on the second tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.textRight).performClick();
        idle(100);
        assertLoggedOut(host);
        assertTrue(main.isFinishing() && login.isFinishing());
    }

    @Test
    public void staleSavedSessionIsAnsweredWithCode2AndLogsOut() {
        // Version 3 is what agreeing saves, so the launcher skips the agreement panel; the
        // sessionId is one the server rejects.
        saveTool().putVersion(3);
        saveTool().putUser("{\"id\":1002,\"sessionId\":\"stale\"}");
        // Clearing the in-memory account makes the launcher take the saved JSON.
        Account.Companion.setInstance(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 3500 ms lets the launcher's countdown run before Main is taken from it.
        idle(3500);
        Activity main = TestSupport.next(start);
        // The forced logout comes once Main's request is answered, so the test waits until Login
        // is started.
        assertTrue(idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        assertTrue(("\n" + toasts()).contains("\n请重新登录\n"));
        assertLoggedOut(main);
    }

    @Test
    public void aSessionOfAnAccountFrozenSinceLoginIsAnsweredWithCode3AndLogsOut() {
        // The account is frozen in the store after TestSupport.account has logged in, so Main's
        // first request is refused.
        TestSupport.account(97700).frozen = true;
        FragmentActivity host = open(PageEnum.Main, null);
        assertTrue(idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null, 5000));
        assertTrue(("\n" + toasts()).contains("\n请重新登录\n"));
        assertLoggedOut(host);
    }
}
