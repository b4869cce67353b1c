/*
 * Checks the login page against the local server. A correct login saves the account and starts
 * Main, and bad input is stopped in a fixed order without leaving the page. A wrong password shows
 * the server's message, and frozen or expired accounts get a state dialog. Each test opens a fresh
 * Login page whose activity is kept in host. Results are read from toasts, the next started
 * intent, dialogs, the saved user string and the Store's sessions.
 */
package com.rentera.labor.ui.page.account;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.shared.SaveTool;
import com.rentera.labor.TestSupport;
import com.rentera.labor.bean.Account;
import com.rentera.net.gson.GsonTool;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4 (log in: validation order, wrong password, good login) and J5 (frozen / expired: the state dialog, no logout). */
@RunWith(RobolectricTestRunner.class)
public class LoginFgmTest {
    /**
     * Activity of the Login page opened last; submit and the assertions read started pages and
     * finishing state from it.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Records the activity before returning the fragment, so submit can look at what it starts.
     */
    private LoginFgm open() {
        host = TestSupport.open(PageEnum.Login, null);
        return shown(host);
    }

    /** Fills the form, submits and waits for a new toast or a started page; returns the latest toast. */
    private String submit(LoginFgm f, String mobile, String password) {
        // Counting first keeps an older toast from ending the wait. The wait also ends on a
        // started page or a dialog, since a good login or a frozen account shows no new toast, and
        // gives up after 5 seconds. The returned text may belong to an earlier toast, or be empty
        // when there has been none.
        int toasts = ShadowToast.shownToastCount();
        f.binding.editMobile.setText(mobile);
        f.binding.editPassword.setText(password);
        f.binding.buttonSubmit.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts || shadowOf(host).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null, 5000);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : texts(t.getView()).trim();
    }

    @Test
    public void goodPasswordSavesTheAccountAndOpensMain() {
        LoginFgm f = open();
        f.binding.cbAgrement.setChecked(true);
        submit(f, "13800000001", "123456");
        assertEquals("Main", page(shadowOf(host).getNextStartedActivity()));
        // The user is saved as JSON through SaveTool and parsed back with GsonTool; 1001 is the id
        // of the account behind this mobile.
        Account saved = GsonTool.INSTANCE.getBean(new SaveTool(host).getUser(), Account.class);
        assertEquals(1001, saved.getId());
        // The saved session id must map to the same account in the server's sessions, and the
        // in-memory Account must hold the same session id.
        assertEquals(1001, (int) store().sessions.get(saved.getSessionId()));
        assertEquals(saved.getSessionId(), Account.Companion.getInstance().getSessionId());
    }

    @Test
    public void submitChecksAgreementMobileAndPasswordInOrderAndSendsNothing() {
        LoginFgm f = open();
        // With the agreement box unchecked, even valid input is stopped by a toast ending in
        // 的用户协议和隐私政策.
        assertTrue(submit(f, "13800000001", "123456").endsWith("的用户协议和隐私政策"));
        f.binding.cbAgrement.setChecked(true);
        assertEquals("请输入手机号码", submit(f, "", ""));
        // This number starts with 12, so having eleven digits is not enough to pass the format
        // check.
        assertEquals("请输入正确手机号码", submit(f, "12800000001", "123456"));
        assertEquals("请输入密码", submit(f, "13800000001", ""));
        assertEquals("密码长度不能小于6位", submit(f, "13800000001", "12345"));
        // Idles 300 ms before checking that none of the rejected submits started a page.
        idle(300);
        assertNull(shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersDescAndStays() {
        LoginFgm f = open();
        f.binding.cbAgrement.setChecked(true);
        // The toast shows the message the server returned, and no user is saved.
        assertEquals("手机号或密码错误", submit(f, "13800000001", "654321"));
        assertNull(shadowOf(host).peekNextStartedActivity());
        assertNull(new SaveTool(host).getUser());
    }

    @Test
    public void frozenAccountShowsTheFrozenDialogWithoutLoggingOut() {
        LoginFgm f = open();
        f.binding.cbAgrement.setChecked(true);
        // This mobile's login ends in the frozen dialog rather than a new page.
        submit(f, "13800000004", "123456");
        assertTrue(dialogText().contains("账号因违规操作，现已冻结"));
        idle(300);
        // code 3 on Login (showCode3 false): no forced logout, Login stays open
        assertNull(shadowOf(host).peekNextStartedActivity());
        assertFalse(host.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void expiredAccountShowsTheExpiredDialogAndSavesNothing() {
        LoginFgm f = open();
        f.binding.cbAgrement.setChecked(true);
        // This mobile's login ends in the expired dialog, and no user is saved.
        submit(f, "13800000005", "123456");
        assertTrue(dialogText().contains("账号权限已过期"));
        assertNull(shadowOf(host).peekNextStartedActivity());
        assertNull(new SaveTool(host).getUser());
    }

    /**
     * Text of the latest dialog's view tree, or an empty string when no dialog has been shown.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }
}
