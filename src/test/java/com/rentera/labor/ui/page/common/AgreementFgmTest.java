package com.rentera.labor.ui.page.common;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.account.LoginFgm;
import com.rentera.labor.ui.page.mine.SettingFgm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** J3: the agreement page shows the user agreement or the privacy policy from the server. */
@RunWith(RobolectricTestRunner.class)
public class AgreementFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private static FragmentActivity next(Activity from) {
        FragmentActivity host = (FragmentActivity) TestSupport.next(from);
        idle(300);
        return host;
    }

    private static FragmentActivity open(PageEnum page) {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartTool.INSTANCE.start(from, page);
        return next(from);
    }

    private static <F> F shown(FragmentActivity host) {
        @SuppressWarnings("unchecked") F f = (F) host.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        return f;
    }

    /** Clicks link on from's page, opens the Agreement page and checks its title and HTML. */
    private static void showsMeta(FragmentActivity from, View link, String title, String key) {
        link.performClick();
        assertEquals("Agreement", page(shadowOf(from).peekNextStartedActivity()));
        AgreementFgm f = shown(next(from));
        assertTrue(texts(f.binding.getRoot()).contains(title));
        ShadowWebView web = shadowOf(f.binding.webView);
        assertTrue(idleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
        String html = store().metas.stream().filter(m -> key.equals(m.key)).findFirst().get().value;
        assertEquals(html, web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void userAgreementFromLoginAndPrivacyPolicyFromSetting() {
        FragmentActivity login = open(PageEnum.Login);
        showsMeta(login, ((LoginFgm) shown(login)).binding.textUserAgreement, "劳务版用户协议", "userAgreement");
        TestSupport.login("13800000001");
        FragmentActivity setting = open(PageEnum.Setting);
        showsMeta(setting, ((SettingFgm) shown(setting)).binding.linearPrivacy, "劳务版隐私政策", "privacyPolicy");
    }
}
