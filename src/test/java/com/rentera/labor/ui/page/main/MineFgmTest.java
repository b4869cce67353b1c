/*
 * Robolectric tests for the "mine" tab of the main screen: the profile summary counts, the version
 * label, the avatar preview and the links on the settings page. Each test builds a new account
 * through account(), which also writes follow and collect interaction records and one posted job
 * into the shared server Store. open then logs that account in, switches to the tab, waits for the
 * avatar to load and discards the intents queued during startup. After that, every started
 * activity a test inspects comes from its own clicks.
 */
package com.rentera.labor.ui.page.main;

import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.huantansheng.easyphotos.ui.PreviewActivity;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.mine.SettingFgm;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J55, J56 / J65 and J64: the 我的 tab: my summary and the version, my avatar preview, the settings links. */
@RunWith(RobolectricTestRunner.class)
public class MineFgmTest {
    /**
     * One counter supplies both account ids and job ids, so records made by different tests in
     * this class never share an id.
     */
    private static int seq = 97000;
    /**
     * The activity hosting Main from the last open, used to read the intents that clicks start.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** A new account with avatar and a quota of 5, followed by 1001 and 1002, which collected job 120 and posted one (paused) job. */
    private static Store.Acc account() {
        Store.Acc a = TestSupport.account(++seq);
        a.nick = "鹏程劳务" + a.id;
        // Borrows account 1001's avatar so the new account has a picture that can load, which open
        // waits for.
        a.avatar = store().acc(1001).avatar;
        a.recCount = 5;
        // Two follow records give a fans count of 2 on the tab.
        inter(1001, 2, 0, a.id);
        inter(1002, 2, 0, a.id);
        // A single collect record gives a collected count of 1.
        inter(a.id, 0, 5, 120);
        Store.Job j = new Store.Job();
        j.id = ++seq;
        j.accountId = a.id;
        // Even with state 1, the posted count below is 1/5, made from this one job and the quota
        // recCount of 5.
        j.state = 1;
        j.f.put("name", "暂停岗位");
        store().recruitments.add(j);
        return a;
    }

    /**
     * Appends one interaction record to the Store, with from as the acting account and ids as the
     * target id.
     */
    private static void inter(int from, int interactionType, int type, int ids) {
        Store.Inter i = new Store.Inter();
        i.accountId = from;
        i.interactionType = interactionType;
        i.type = type;
        i.ids = ids;
        i.createTime = "2025-01-01 09:00:00";
        store().interactions.add(i);
    }

    private MineFgm open(Store.Acc a) {
        MainFgm main = TestSupport.main(a.mobile);
        host = main.requireActivity();
        main.binding.linearMine.performClick();
        MineFgm tab = TestSupport.tab(main, MineFgm.class);
        // The avatar loads asynchronously; waiting for it means the tab has received the user data
        // the tests read.
        assertTrue(idleUntil(() -> tab.binding.imageHead.getDrawable() != null, 8000));
        while (shadowOf(host).getNextStartedActivity() != null) ;
        return tab;
    }

    @Test
    public void mineShowsMyNameFansPostedOfQuotaCollectedAndTheVersion() {
        Store.Acc a = account();
        MineFgm mine = open(a);
        assertEquals(a.nick, mine.binding.textNick.getText().toString());
        assertEquals("2", mine.binding.textFans.getText().toString());
        assertEquals("1/5", mine.binding.textReleaseJob.getText().toString());
        assertEquals("1", mine.binding.textCollect.getText().toString());
        // Checks the version label the tab shows.
        assertEquals("V1.0.2", mine.binding.textVersion.getText().toString());
    }

    @Test
    public void myAvatarOpensFullScreenInThePreview() {
        Store.Acc a = account();
        MineFgm mine = open(a);
        mine.binding.imageHead.performClick();
        // The intent is peeked rather than taken, so TestSupport.next can still launch it as the
        // preview activity.
        Intent intent = shadowOf(host).peekNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The preview receives exactly one path, the avatar itself.
        assertEquals(Collections.singletonList(a.avatar), intent.getStringArrayListExtra(PreviewActivity.EXTRA_PATHS));
        Activity preview = TestSupport.next(host);
        // The preview's content view holds a ViewPager, and the page image is the pager's first
        // child.
        ViewPager pager = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) pager.getChildAt(0);
        // The full-size image loads asynchronously before the drawable appears.
        assertTrue(idleUntil(() -> image.getDrawable() != null, 5000));
    }

    @Test
    public void settingsReachChangePasswordAndTheAgreements() {
        MineFgm mine = open(account());
        mine.binding.linearSetting.performClick();
        FragmentActivity setting = (FragmentActivity) TestSupport.next(host);
        SettingFgm s = (SettingFgm) setting.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The settings fragment's first text is its title.
        assertTrue(texts(s.binding.getRoot()).startsWith("设置\n"));
        s.binding.linearPwd.performClick();
        Intent pwd = shadowOf(setting).getNextStartedActivity();
        assertEquals("SetPwd", page(pwd));
        // The change-password page is opened with no data bundle.
        assertNull(pwd.getBundleExtra("data"));
        String[] titles = {"劳务版用户协议", "劳务版隐私政策"};
        // Loop index 0 clicks the user agreement and 1 the privacy policy, and each index must
        // come back as the bundle's type.
        for (int type = 0; type < 2; type++) {
            (type == 0 ? s.binding.linearUser : s.binding.linearPrivacy).performClick();
            Intent agreement = shadowOf(setting).getNextStartedActivity();
            assertEquals("Agreement", page(agreement));
            Bundle data = agreement.getBundleExtra("data");
            assertEquals(type, data.getInt("type", -1));
            // Only the end of the title is checked, so any prefix before the agreement name
            // passes.
            assertTrue(data.getString("title").endsWith(titles[type]));
        }
    }
}
