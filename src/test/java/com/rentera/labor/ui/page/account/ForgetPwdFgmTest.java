/*
 * Exercises the forgotten-password page against the local server. It reads the issued code from
 * the server's Store and the page's answers from toasts. One test comes from Login, requests a
 * code and watches the button count down and enable again. It then fails with a wrong code, resets
 * with the right one and logs in with the new password. The other test walks the validation order
 * one bad field at a time and asks for a code for an unregistered mobile.
 */
package com.rentera.labor.ui.page.account;

import static com.rentera.labor.TestSupport.host;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.open;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.TestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J6: forgotten password, a code with its countdown, reset with it, then log in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdFgmTest {
    /**
     * The account whose password this class changes; restorePassword sets it back.
     */
    private static final String MOBILE = "13800000001";

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void restorePassword() {
        // Runs even when a test fails partway, so 654321 is not left behind for other classes that
        // share the Store.
        store().byMobile(MOBILE).password = "123456";
    }

    /** Clicks and waits for a new toast; returns the latest toast's text. */
    private static String click(android.view.View view) {
        // The count is taken before clicking, so the wait ends only on a toast raised by this
        // click. If none arrives within 5 seconds, the text of an earlier toast is returned, or an
        // empty string when there has been no toast at all.
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts, 5000);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : texts(t.getView()).trim();
    }

    private static void fill(ForgetPwdFgm f, String mobile, String code, String password, String again) {
        f.binding.editMobile.setText(mobile);
        f.binding.editCode.setText(code);
        f.binding.editPassword.setText(password);
        f.binding.editPasswordOnce.setText(again);
    }

    @Test
    public void resetWithTheCodeThenLogInWithTheNewPassword() {
        FragmentActivity loginHost = open(PageEnum.Login, null);
        LoginFgm login = shown(loginHost);
        // The link starts a new page; host(loginHost) opens the page Login started.
        login.binding.textForgetPwd.performClick();
        FragmentActivity host = host(loginHost);
        ForgetPwdFgm f = shown(host);
        assertTrue(texts(f.binding.getRoot()).contains("忘记密码"));

        f.binding.editMobile.setText(MOBILE);
        f.binding.textGetCode.performClick();
        // The button being disabled shows that the request succeeded and the countdown began.
        assertTrue(idleUntil(() -> !f.binding.textGetCode.isEnabled(), 5000));
        // Either 60 or 59 is accepted, because a tick may already have passed when the text is
        // read.
        assertTrue(f.binding.textGetCode.getText().toString().matches("(60|59)s后重新获取"));
        // The code is read from the server's Store, where it was kept for this mobile.
        String code = store().codes.get(MOBILE);
        assertTrue(code.matches("\\d{6}"));
        // Idling the main looper for 61 seconds runs the whole 60-second countdown, so the button
        // must read 重新获取 and be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", f.binding.textGetCode.getText().toString());
        assertTrue(f.binding.textGetCode.isEnabled());

        // Appending a digit gives a seven-digit wrong code. It is rejected, the page stays open
        // and the stored password stays 123456.
        fill(f, MOBILE, code + "1", "654321", "654321");
        assertEquals("验证码错误", click(f.binding.buttonSubmit));
        assertFalse(host.isFinishing());
        assertEquals("123456", store().byMobile(MOBILE).password);

        fill(f, MOBILE, code, "654321", "654321");
        assertEquals("密码修改成功", click(f.binding.buttonSubmit));
        assertTrue(host.isFinishing());
        assertEquals("654321", store().byMobile(MOBILE).password);

        // The Login fragment opened at the start is still usable after the reset page finishes.
        login.binding.cbAgrement.setChecked(true);
        login.binding.editMobile.setText(MOBILE);
        login.binding.editPassword.setText("654321");
        login.binding.buttonSubmit.performClick();
        // Waiting for any started page and then checking that it is Main proves the new password
        // works.
        assertTrue(idleUntil(() -> shadowOf(loginHost).peekNextStartedActivity() != null, 5000));
        assertEquals("Main", page(shadowOf(loginHost).getNextStartedActivity()));
    }

    @Test
    public void submitChecksEachFieldInOrderAndAnUnknownMobileGetsNoCode() {
        ForgetPwdFgm f = shown(open(PageEnum.ForgetPwd, null));
        // Each fill breaks one field and leaves the rest valid, so each toast shows which check
        // runs next: empty mobile, malformed mobile, empty code, empty password, a password
        // shorter than 6, then a mismatch.
        fill(f, "", "1", "123456", "123456");
        assertEquals("请输入手机号码", click(f.binding.buttonSubmit));
        // Ten digits, one short of a mobile number.
        fill(f, "1380000000", "1", "123456", "123456");
        assertEquals("请输入正确手机号码", click(f.binding.buttonSubmit));
        fill(f, MOBILE, "", "123456", "123456");
        assertEquals("请输入验证码", click(f.binding.buttonSubmit));
        fill(f, MOBILE, "1", "", "");
        assertEquals("请输入密码", click(f.binding.buttonSubmit));
        fill(f, MOBILE, "1", "12345", "12345");
        assertEquals("密码长度不能小于6位", click(f.binding.buttonSubmit));
        fill(f, MOBILE, "1", "123456", "123457");
        assertEquals("两次密码不一致", click(f.binding.buttonSubmit));
        // The code button applies the same format check to the mobile.
        f.binding.editMobile.setText("1380000000");
        assertEquals("请输入正确手机号码", click(f.binding.textGetCode));

        // 13912345678 has a valid form but no account. It gets 该手机号未注册, the button stays enabled
        // without a countdown and no code is stored for it.
        fill(f, "13912345678", "", "", "");
        assertEquals("该手机号未注册", click(f.binding.textGetCode));
        assertTrue(f.binding.textGetCode.isEnabled());
        assertNull(store().codes.get("13912345678"));
    }
}
