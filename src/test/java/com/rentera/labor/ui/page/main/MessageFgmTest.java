/*
 * Robolectric tests that log in through TestSupport.main with a phone number, open the messages
 * tab of the main screen and check its rendered text, the notification banner and the intents it
 * starts. The test server is started once for the class. Before each test, reset empties the
 * static Constants user cache, so the userMap check in the conversation test reflects only lookups
 * made during that test. The first test needs two logins in a fixed order: the first account sends
 * a chat message, and the second account then sees it in its conversation list.
 */
package com.rentera.labor.ui.page.main;

import static com.rentera.labor.TestSupport.find;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.texts;
import static com.rentera.labor.TestSupport.main;
import static com.rentera.labor.TestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.tool.rong.RongAppTool;
import com.rentera.labor.utils.Constants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

/** The messages tab: J45 (conversation list), J46 (notification banner), J47 (newest system notice). */
@RunWith(RobolectricTestRunner.class)
public class MessageFgmTest {

    /**
     * Runs once per class, so every test shares one server and whatever data earlier tests left in
     * it.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void reset() {
        // Constants fields are static and outlive a single test, so cached user data is dropped
        // here before the next login fills it again.
        Constants.mineUserData = null;
        Constants.userMap.clear();
    }

    @Test
    public void theOtherAccountSeesItsConversationsWithNames() {
        // The first account opens a chat with 1002 and sends a message, so the list checked below
        // has a sent message to show.
        MainFgm a = main("13800000001");
        RongAppTool.start(a.requireActivity(), "1002", "永顺劳务");
        // The chat screen is the activity started next, and its conversation view sits inside
        // frame_layout.
        View chat = TestSupport.next(a.requireActivity()).findViewById(R.id.frame_layout);
        // Lets the chat view finish setting up before text is typed into its input.
        TestSupport.idle(300);
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("你好，还招人吗");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        TestSupport.idle(100);

        // Logging in as the second account switches the chat client to the account whose list is
        // checked.
        MainFgm b = main("13800000002");
        TestSupport.idle(20);
        // The short idles between injections let each incoming message be handled before the next
        // one arrives.
        RongIMClient.getInstance().injectMessage("1003", TextMessage.obtain("明天到岗"));
        TestSupport.idle(20);
        RongIMClient.getInstance().injectMessage("1000", TextMessage.obtain("欢迎使用"));
        b.binding.linearMessage.performClick();
        TestSupport.comeBack();
        View list = tab(b, MessageFgm.class).requireView();
        // Conversation names load asynchronously after the list first draws, so this polls for up
        // to 5 s until one of them appears.
        assertTrue(idleUntil(() -> texts(list).contains("明辉劳务"), 5000));
        String shown = texts(list);
        // The trailing newline makes each name match a whole line of the texts output, not a
        // fragment of longer text.
        assertTrue(shown, shown.contains("官方客服\n") && shown.contains("鸿达人力\n"));
        assertTrue(shown, shown.contains("你好，还招人吗") && shown.contains("明天到岗"));
        // The other party's profile was looked up and cached, while conversation 1000 got its name
        // without a userMap entry.
        assertTrue(Constants.userMap.containsKey("1001") && !Constants.userMap.containsKey("1000"));
        // Waits until 4 portrait images have loaded in the list; the idle after it lets their
        // drawables settle before they are inspected.
        assertTrue(idleUntil(() -> TestSupport.pictures(TestSupport.first(list, RecyclerView.class)) == 4, 5000));
        TestSupport.idle(500);
        ImageView portrait = row(list, "官方客服").findViewById(R.id.rc_conversation_portrait);
        // The row for conversation 1000 shows a bundled mipmap rather than a downloaded picture.
        assertEquals(R.mipmap.jihs122, shadowOf(portrait.getDrawable()).getCreatedFromResId());
        row(list, "鸿达人力").performClick();
        // Clicking a row starts the chat activity, with the conversation's user id carried in the
        // targetId extra.
        assertEquals("1001", shadowOf(b.requireActivity()).getNextStartedActivity().getStringExtra("targetId"));
    }

    /** The list row that shows the given text. */
    private static View row(View list, String text) {
        // Walks up from the text's view to the list item that is a direct child of the
        // RecyclerView; the text must sit inside the list for the walk to stop.
        View row = find(list, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void withoutConversationsTheTabShowsTheNewestNoticeAndTheEmptyView() {
        // Here the account has no conversations, so the tab falls back to its empty view and the
        // newest system notice.
        MainFgm m = main("13800000001");
        m.binding.linearMessage.performClick();
        MessageFgm msg = tab(m, MessageFgm.class);
        // The notice title arrives from the server asynchronously, so the test polls for it.
        assertTrue(idleUntil(() -> msg.binding.textSystemTitle.getText().toString().equals("招聘信息发布规范"), 5000));
        // Notifications are enabled by default under Robolectric, so the prompt to turn them on
        // stays hidden.
        assertEquals(View.GONE, msg.binding.linearOpenNotifi.getVisibility());
        msg.binding.layoutMessage.performClick();
        // Tapping the notice block opens the system-message page.
        assertEquals("SystemMessage", page(shadowOf(msg.requireActivity()).getNextStartedActivity()));
    }

    @Test
    public void bannerShowsWhileNotificationsAreOffAndCloses() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before Main is created, so the fragment finds them off when
        // it first checks.
        shadowOf(nm).setNotificationsEnabled(false);
        MessageFgm msg = tab(main("13800000001"), MessageFgm.class);
        assertEquals(View.VISIBLE, msg.binding.linearOpenNotifi.getVisibility());
        msg.binding.textOpenNotifi.performClick();
        Intent settings = shadowOf(msg.requireActivity()).getNextStartedActivity();
        // The banner's open link goes to the system settings page for this app's notifications,
        // naming the package in the extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.rentera.labor", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        msg.binding.textCloseNotifi.performClick();
        // Closing hides the banner even though notifications are still off.
        assertEquals(View.GONE, msg.binding.linearOpenNotifi.getVisibility());
    }
}
