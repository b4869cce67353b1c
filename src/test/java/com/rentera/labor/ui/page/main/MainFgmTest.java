/*
 * Tests MainFgm as opened by TestSupport.main(mobile): the IM connection and the customer-service
 * account, the SetPwd redirect, the five bottom tabs, the unread badge, message notifications, a
 * message after Main is removed, logout after a kick-offline, and the service chat opened from
 * Mine. Messages are pushed with RongIMClient.injectMessage, and notifications are read from
 * Robolectric's shadow NotificationManager. reset() runs before every test.
 */
package com.rentera.labor.ui.page.main;

import static com.rentera.labor.TestSupport.comeBack;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.main;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rentera.frame.base.rong.BaseRongControllerActivity;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.bean.Account;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.tool.rong.mesage.PostMessage;
import com.rentera.labor.ui.page.message.ChatFgm;
import com.rentera.labor.ui.page.start.StartActivity;
import com.rentera.labor.utils.Constants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/** J9 (start-up of Main), the bottom tabs and unread badge, J53 (notifications) and J54 (customer service). */
@RunWith(RobolectricTestRunner.class)
public class MainFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void reset() {
        // Clears the static caches so a value left by an earlier test cannot satisfy this test's
        // assertions.
        Constants.serviceMeta = null;
        Constants.mineUserData = null;
        Constants.userMap.clear();
    }

    @Test
    public void startUpConnectsImAndKeepsTheServiceAccount() {
        MainFgm main = main("13800000001");
        // Start-up stores the service account id in value2 and registers its display name with
        // RongUserInfoManager.
        assertEquals("1000", Constants.serviceMeta.value2);
        assertEquals("官方客服", RongUserInfoManager.getInstance().getUserInfo("1000").getName());
        TestSupport.idle(500);
        // This account starts no activity after start-up, unlike the one in the next test.
        assertNull(shadowOf(main.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void anAccountThatMustSetItsPasswordGetsSetPwd() {
        MainFgm main = main("13800000003");
        Activity act = main.requireActivity();
        assertTrue(idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals("SetPwd", page(intent));
        // SetPwd receives a "data" bundle whose type is 1.
        assertEquals(1, intent.getBundleExtra("data").getInt("type"));
    }

    @Test
    public void bottomTabsSwitchThePager() {
        MainFgm main = main("13800000001");
        View[] tabs = {main.binding.linearDirectAction, main.binding.linearSecondHandSingle, main.binding.linearNowHiring,
                main.binding.linearMessage, main.binding.linearMine};
        // Clicks from the last tab back to the first, so every click changes the page, including
        // the final one to index 0. Each step checks that the pager index matches the tab and that
        // only that tab is selected.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tabs[i].performClick();
            TestSupport.idle(50);
            assertEquals(i, main.binding.viewPager.getCurrentItem());
            for (int j = 0; j < tabs.length; j++) assertEquals(i == j, tabs[j].isSelected());
        }
    }

    @Test
    public void badgeShowsTheUnreadTotalAndCapsAt99() {
        MainFgm main = main("13800000001");
        assertEquals(View.GONE, main.binding.textRead.getVisibility());
        RongIMClient.getInstance().injectMessage("1002", TextMessage.obtain("在吗"));
        assertTrue(idleUntil(() -> main.binding.textRead.getVisibility() == View.VISIBLE, 2000));
        assertEquals("1", main.binding.textRead.getText().toString());
        // Together with the first message the unread total reaches 100, which is shown as "99+".
        for (int i = 0; i < 99; i++) RongIMClient.getInstance().injectMessage("1003", TextMessage.obtain("m" + i));
        TestSupport.idle(100);
        assertEquals("99+", main.binding.textRead.getText().toString());
    }

    @Test
    public void aReceivedMessageIsNotifiedWithTheSenderAndItsTypeText() {
        main("13800000001");
        RongIMClient im = RongIMClient.getInstance();
        im.injectMessage("1002", TextMessage.obtain("你好"));
        // The first message arrives before comeBack and before 1002's user info is known, so its
        // notification, the first of the six, is left out of the title and text checks below.
        comeBack();
        assertTrue(idleUntil(() -> RongUserInfoManager.getInstance().getUserInfo("1002") != null, 5000));
        im.injectMessage("1002", TextMessage.obtain("明天面试"));
        im.injectMessage("1002", new HQVoiceMessage("{\"duration\":3}".getBytes(StandardCharsets.UTF_8)));
        im.injectMessage("1002", PostMessage.obtain("{}"));
        im.injectMessage("1002", LwCardMessage.obtain("{}"));
        im.injectMessage("1002", ImageMessage.obtain(Uri.parse("file:///a.jpg")));
        TestSupport.idle(200);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Expects one notification for each of the six injected messages.
        assertEquals(6, all.size());
        StringBuilder texts = new StringBuilder();
        for (Notification n : all.subList(1, 6)) {
            assertEquals("永顺劳务", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            texts.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(',');
        }
        // Each expected text is matched with a trailing comma, so order does not matter. Non-text
        // messages are shown by a bracketed type label.
        for (String t : new String[]{"明天面试", "[语音]", "[岗位信息]", "[名片信息]", "[图片]"}) assertTrue(texts.toString(), texts.indexOf(t + ",") >= 0);
        // Tapping the last notification launches StartActivity.
        assertEquals(StartActivity.class.getName(), shadowOf(all.get(5).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aMessageAfterMainIsGoneIsNotInterceptedByIt() {
        MainFgm main = main("13800000001");
        // commitNow removes Main at once, so the message below arrives after it is gone.
        main.getParentFragmentManager().beginTransaction().remove(main).commitNow();
        RongIMClient.getInstance().injectMessage("1002", TextMessage.obtain("还在吗"));
        TestSupport.idle(100);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification appears once Main is removed.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void kickedOfflineLogsOutToLogin() {
        MainFgm main = main("13800000001");
        RongIMClient.getInstance().kickOffline();
        TestSupport.idle(100);
        assertTrue(TestSupport.texts(ShadowToast.getLatestToast().getView()).contains("账号再其他设备登录，请重新登录"));
        assertEquals("Login", page(shadowOf(main.requireActivity()).getNextStartedActivity()));
        // Logging out resets the account id to 0.
        assertEquals(0, Account.Companion.getInstance().getId());
    }

    @Test
    public void customerServiceFromMineOpensTheServiceChat() {
        MainFgm main = main("13800000001");
        main.binding.linearMine.performClick();
        MineFgm mine = tab(main, MineFgm.class);
        // With serviceMeta cleared, the first tap starts no activity and the service metadata is
        // loaded again, so a second tap opens the chat.
        Constants.serviceMeta = null;
        mine.binding.linearService.performClick();
        TestSupport.idle(100);
        assertNull(shadowOf(main.requireActivity()).getNextStartedActivity());
        assertTrue(idleUntil(() -> Constants.serviceMeta != null, 5000));
        mine.binding.linearService.performClick();
        BaseRongControllerActivity chat = (BaseRongControllerActivity) TestSupport.next(main.requireActivity());
        TestSupport.idle(500);
        ChatFgm fgm = (ChatFgm) chat.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The chat targets the service account id set at start-up.
        assertEquals("1000", fgm.getArguments().getString("targetId"));
        assertTrue(TestSupport.texts(fgm.binding.getRoot()).startsWith("官方客服"));
        // The report icon is hidden in the service chat, and tapping the title's right item starts
        // a dial intent with a tel: URI.
        assertEquals(View.GONE, fgm.binding.imageReport.getVisibility());
        fgm.requireView().findViewById(R.id.frame_title_right).performClick();
        assertEquals("tel:13800000000", shadowOf(chat).getNextStartedActivity().getDataString());
    }
}
