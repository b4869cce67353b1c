/*
 * Covers the two ways into the set-password page: changing the password from Setting, and the page
 * Main opens by itself for an account whose isInit is 1. Both ways request a code and read it from
 * the Store. Each submits the same new password twice and expects the success toast, a finishing
 * page and the new password stored. In the forced case the start intent carries type 1 and the
 * page shows 设置密码 with a visible tip; afterwards the Store's isInit is 0. The @After hook resets
 * both accounts, including isInit.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.mine.SettingFgm;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7: change the password from Setting, and the forced set-password page when isInit answers 1. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void restore() {
        // Puts back the passwords and the isInit flag the tests change, so other classes sharing
        // the Store see the original values.
        store().byMobile("13800000002").password = "123456";
        store().byMobile("13800000003").password = "123456";
        store().byMobile("13800000003").isInit = 1;
    }

    /** Checks the page that from started last and opens it. */
    private static FragmentActivity next(Activity from, String page) {
        assertEquals(page, page(shadowOf(from).peekNextStartedActivity()));
        return host(from);
    }

    /** Gets a code for mobile, fills the form with it and submits; returns the toast. */
    private static String setWithCode(SetPwdFgm f, String mobile, String password) {
        f.binding.editMobile.setText(mobile);
        f.binding.textGetCode.performClick();
        assertTrue(idleUntil(() -> !f.binding.textGetCode.isEnabled(), 5000));
        f.binding.editCode.setText(store().codes.get(mobile));
        f.binding.editPassword.setText(password);
        f.binding.editPasswordOnce.setText(password);
        // Counted just before submitting so only this submit's toast ends the wait. A toast must
        // exist here, since t is used without a null check.
        int toasts = ShadowToast.shownToastCount();
        f.binding.buttonSubmit.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts, 5000);
        Toast t = ShadowToast.getLatestToast();
        return texts(t.getView()).trim();
    }

    @Test
    public void changeFromSettingWithACode() {
        TestSupport.login("13800000002");
        FragmentActivity settingHost = open(PageEnum.Setting, null);
        SettingFgm setting = shown(settingHost);
        setting.binding.linearPwd.performClick();
        FragmentActivity host = next(settingHost, "SetPwd");
        SetPwdFgm f = shown(host);
        assertTrue(texts(f.binding.getRoot()).contains("修改密码"));
        assertEquals(View.GONE, f.binding.textTip.getVisibility());

        assertEquals("密码修改成功", setWithCode(f, "13800000002", "abcdef"));
        assertTrue(host.isFinishing());
        assertEquals("abcdef", store().byMobile("13800000002").password);
    }

    @Test
    public void isInit1OnMainForcesSetPassword() {
        TestSupport.login("13800000003");
        FragmentActivity main = open(PageEnum.Main, null);
        // Main starts a page with no user action, so the test only waits for that start.
        assertTrue(idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        // Type 1 in the data bundle goes with the forced variant that the title and visible tip
        // confirm below.
        assertEquals(1, shadowOf(main).peekNextStartedActivity().getBundleExtra("data").getInt("type"));
        FragmentActivity host = next(main, "SetPwd");
        SetPwdFgm f = shown(host);
        assertTrue(texts(f.binding.getRoot()).contains("设置密码"));
        assertEquals(View.VISIBLE, f.binding.textTip.getVisibility());

        assertEquals("密码修改成功", setWithCode(f, "13800000003", "abcdef"));
        assertTrue(host.isFinishing());
        // A successful set also clears isInit on the server.
        assertEquals(0, store().byMobile("13800000003").isInit);
        assertEquals("abcdef", store().byMobile("13800000003").password);
    }
}
