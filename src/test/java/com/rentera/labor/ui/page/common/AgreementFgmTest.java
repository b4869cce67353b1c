/*
 * Checks that the agreement page loads the right HTML from the local server from two entry points.
 * One is the user agreement link on Login; the other is the privacy entry in Setting, opened after
 * logging in. showsMeta clicks the link, confirms Agreement was started, opens it and checks the
 * title text. It then waits until the WebView has loaded data, which must equal the Store's meta
 * value for the given key.
 */
package com.rentera.labor.ui.page.common;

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

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.account.LoginFgm;
import com.rentera.labor.ui.page.mine.SettingFgm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** J3: the agreement page shows the user agreement or the privacy policy from the server. */
@RunWith(RobolectricTestRunner.class)
public class AgreementFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Clicks link on from's page, opens the Agreement page and checks its title and HTML. */
    private static void showsMeta(FragmentActivity from, View link, String title, String key) {
        // Peeking leaves the intent queued, so host(from) can open that same page.
        link.performClick();
        assertEquals("Agreement", page(shadowOf(from).peekNextStartedActivity()));
        AgreementFgm f = shown(host(from));
        assertTrue(texts(f.binding.getRoot()).contains(title));
        ShadowWebView web = shadowOf(f.binding.webView);
        // The page loads its content after it opens, so the test waits up to 5 seconds for
        // loadDataWithBaseURL to be called.
        assertTrue(idleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
        // The expected HTML is the value of the first meta with this key; get() throws if the key
        // is absent, which fails the test.
        String html = store().metas.stream().filter(m -> key.equals(m.key)).findFirst().get().value;
        assertEquals(html, web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void userAgreementFromLoginAndPrivacyPolicyFromSetting() {
        FragmentActivity login = open(PageEnum.Login, null);
        showsMeta(login, ((LoginFgm) shown(login)).binding.textUserAgreement, "劳务版用户协议", "userAgreement");
        TestSupport.login("13800000001");
        FragmentActivity setting = open(PageEnum.Setting, null);
        showsMeta(setting, ((SettingFgm) shown(setting)).binding.linearPrivacy, "劳务版隐私政策", "privacyPolicy");
    }
}
