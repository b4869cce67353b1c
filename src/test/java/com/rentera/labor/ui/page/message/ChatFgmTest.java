/*
 * Robolectric tests that drive the chat page against the test server, which is started once and
 * shared by every test in the class. Each test opens the main page for a mobile number, opens a
 * private conversation from it with RongAppTool.start, and checks the flattened view text, started
 * intents, toasts, popups or the server's store. The chat helper waits for the shown ChatFgm and
 * lets its first loads settle. The plugin helper opens the extension panel and taps an entry by
 * title. The history helper reads the RongIMClient private history for one target.
 */
package com.rentera.labor.ui.page.message;

import static com.rentera.labor.TestSupport.find;
import static com.rentera.labor.TestSupport.host;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.main;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.rong.BaseConversationFragment;

import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.tool.rong.RongAppTool;
import com.rentera.labor.tool.rong.mesage.ApplyCardMessage;
import com.rentera.labor.tool.rong.mesage.CardMessage;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.utils.Constants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Chat: J48 (one to one), J49 (apply for a card), J50 (send my card), J51 (tap a card), J52 (report). */
@RunWith(RobolectricTestRunner.class)
public class ChatFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started in a static hook, so all tests here share one server and one store, and data
        // written by one test is visible to the next.
        TestSupport.startServer();
    }

    @Before
    public void reset() {
        // Constants keeps the logged-in user and a user cache in static fields. Without clearing
        // them, a test could render the account or profiles cached by the previous test.
        Constants.mineUserData = null;
        Constants.userMap.clear();
    }

    /**
     * Opens the conversation the way the app does, from an activity, and takes the ChatFgm that
     * the host of that activity shows. The 200 ms idle gives the first history and profile
     * requests time to land before callers assert.
     */
    private static ChatFgm chat(Activity from, String targetId) {
        RongAppTool.start(from, targetId, null);
        ChatFgm chat = shown(host(from));
        TestSupport.idle(200);
        return chat;
    }

    private static void plugin(ChatFgm chat, String title) {
        // The plugin toggle must be opened first. The entry is then found by its visible title, so
        // renaming a label breaks every test that uses this helper.
        chat.requireView().findViewById(R.id.rc_plugin_toggle).performClick();
        find(chat.requireView(), title).performClick();
        TestSupport.idle(300);
    }

    private static List<Message> history(String targetId) {
        // Reads history only for the PRIVATE conversation type, which is the type this test opens.
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId);
    }

    @Test
    public void chatShowsThePeerSendsTextAndCountsOtherUnread() {
        Activity main = main("13800000001").requireActivity();
        ChatFgm chat = chat(main, "1002");
        // The peer's profile arrives asynchronously, so the header text is polled until it starts
        // with the peer's name.
        assertTrue(idleUntil(() -> texts(chat.requireView()).startsWith("永顺劳务"), 5000));
        assertEquals(View.VISIBLE, chat.binding.imageReport.getVisibility());
        // The right-hand title button dials the peer. The next started activity carries a tel: URI
        // built from the peer's mobile.
        chat.requireView().findViewById(R.id.frame_title_right).performClick();
        assertEquals("tel:13800000002", shadowOf(chat.requireActivity()).getNextStartedActivity().getDataString());
        ((EditText) chat.requireView().findViewById(R.id.rc_edit_text)).setText("明天能到岗吗");
        // Sending goes through the real input box and send toggle, so the typed text must appear
        // in the list afterwards.
        chat.requireView().findViewById(R.id.rc_send_toggle).performClick();
        TestSupport.idle(200);
        assertTrue(texts(chat.requireView()).contains("明天能到岗吗"));
        // Two incoming messages: the one from the open peer must appear in the list, and the one
        // from account 1003 must only raise the unread counter.
        RongIMClient.getInstance().injectMessage("1002", TextMessage.obtain("可以"));
        RongIMClient.getInstance().injectMessage("1003", TextMessage.obtain("在吗"));
        TestSupport.idle(200);
        assertTrue(texts(chat.requireView()).contains("可以"));
        RecyclerView rows = TestSupport.first(chat.requireView(), RecyclerView.class);
        assertTrue(idleUntil(() -> TestSupport.pictures(rows) == 2, 5000));
        TextView unread = chat.requireView().findViewById(R.id.textReadNumber);
        // "(1)" counts only the message from 1003. The message from the open peer is not counted.
        assertEquals("(1)", unread.getText().toString());

        // The toast count is taken as a baseline, so the check below needs a new toast and cannot
        // pass on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        // The target 9999 has no account. The page still opens and shows a toast, and its title
        // falls back to the generic chat-detail text.
        ChatFgm unknown = chat(main, "9999");
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > toasts, 5000));
        assertTrue(texts(unknown.requireView()).startsWith("聊天详情"));
    }

    @Test
    public void scrollBottomShowsTheLastMessage() {
        Activity main = main("13800000001").requireActivity();
        // 30 messages are injected before the page opens, so the list is longer than one screen.
        for (int i = 0; i < 30; i++) RongIMClient.getInstance().injectMessage("1003", TextMessage.obtain("第" + i + "条"));
        ChatFgm chat = chat(main, "1003");
        RecyclerView rows = TestSupport.first(chat.requireView(), RecyclerView.class);
        // Jumping to the top first makes scrollBottom actually move the list.
        rows.scrollToPosition(0);
        TestSupport.idle(100);
        // scrollBottom belongs to the child conversation fragment held in frameContent, not to
        // ChatFgm itself.
        BaseConversationFragment list = (BaseConversationFragment) chat.getChildFragmentManager().findFragmentById(R.id.frameContent);
        list.scrollBottom();
        TestSupport.idle(600);
        int count = rows.getAdapter().getItemCount();
        // The last visible position must be the adapter's last item. For example, 30 messages plus
        // any extra rows give count - 1 as the last index.
        assertEquals(count - 1, ((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void aReceivedCardWithoutABirthdayStillShowsItsOtherLines() {
        Activity main = main("13800000001").requireActivity();
        // The card JSON carries no birthday field. The nation line must still be followed directly
        // by the expected-position line.
        RongIMClient.getInstance().injectMessage("1002", CardMessage.obtain("{\"id\":1002,\"realName\":\"李娜\",\"position\":\"焊工\",\"nation\":\"汉族\"}", 1));
        ChatFgm chat = chat(main, "1002");
        String shown = texts(chat.requireView());
        assertTrue(shown, shown.contains("汉族\n期望岗位：焊工"));
    }

    @Test
    public void applyForACardAndAnswerIt() {
        ChatFgm ask = chat(main("13800000001").requireActivity(), "1002");
        // Account 1001 asks 1002 for a card.
        plugin(ask, "申请名片");
        assertTrue(texts(ask.requireView()).contains("已申请查看对方名片\n"));
        // On the asking side the notice is shown without a send-card button right after it.
        assertTrue(!texts(ask.requireView()).contains("已申请查看对方名片\n发送名片"));

        // The same conversation, opened by 1002 (whose mobile the tel: check above proved), shows
        // the request together with a send-card button.
        ChatFgm answer = chat(main("13800000002").requireActivity(), "1001");
        assertTrue(texts(answer.requireView()).contains("对方申请查看您的名片\n发送名片"));
        answer.requireView().findViewById(R.id.textApply).performClick();
        assertTrue(idleUntil(() -> texts(answer.requireView()).contains("已发送名片"), 3000));
        List<Message> sent = history("1001");
        assertEquals(2, sent.size());
        // After textApply is tapped, the history towards 1001 holds exactly two messages: the
        // apply message first, then the card.
        assertTrue(sent.get(0).getContent() instanceof ApplyCardMessage && sent.get(1).getContent() instanceof LwCardMessage);
        assertTrue(texts(answer.requireView()).contains("李娜"));

        // Back on the asking account, both the request notice and the received card are visible.
        ChatFgm back = chat(main("13800000001").requireActivity(), "1002");
        assertTrue(texts(back.requireView()).contains("已申请查看对方名片\n"));
        assertTrue(texts(back.requireView()).contains("李娜"));
    }

    @Test
    public void sendMyCardShowsItsFieldsAndOpensTheHomePage() {
        ChatFgm chat = chat(main("13800000002").requireActivity(), "1001");
        // Sending the own card from the plugin panel renders the card in the list with company,
        // name, phone, title and address.
        plugin(chat, "发送名片");
        String shown = texts(chat.requireView());
        for (String s : new String[]{"永顺劳务派遣有限公司", "李娜", "13800000002", "总经理", "面试地址：长安镇锦厦路12号"})
            assertTrue(shown, shown.contains(s));
        ((View) chat.requireView().findViewById(R.id.layoutItem).getParent()).performClick();
        Intent intent = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals("ServicesHomePage", page(intent));
        assertEquals(1002, intent.getBundleExtra("data").getInt("accountId"));
    }

    @Test
    public void reportTheChatPartnerWithAReason() {
        ChatFgm chat = chat(main("13800000001").requireActivity(), "1002");
        chat.binding.imageReport.performClick();
        // The report popup appears asynchronously, so the test polls for the latest popup window.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.idle(100);
        assertTrue(texts(pop).contains("广告骚扰\n虚假招聘\n色情低俗\n诈骗信息\n辱骂攻击\n其他"));
        ((View) find(pop, "虚假招聘").getParent()).performClick();
        List<Map<String, Object>> reports = TestSupport.store().reports;
        // The report is written to the server store asynchronously. The last entry must record the
        // reporting account, the reported account, the ids value and the chosen reason text.
        assertTrue(idleUntil(() -> !reports.isEmpty(), 5000));
        Map<String, Object> r = reports.get(reports.size() - 1);
        assertEquals(1001, r.get("accountId"));
        assertEquals(1002, r.get("toAccountId"));
        assertEquals("91", r.get("ids"));
        assertEquals("虚假招聘", r.get("reasons"));
        assertTrue(idleUntil(() -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("举报成功"), 3000));
    }
}
