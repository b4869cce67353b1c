/*
 * Drives one chat round trip against the test server. It opens the detail of job 121 from the main
 * activity, taps the chat button and follows the started activity into the chat page. The chat
 * page must have sent exactly one job-card message to the poster's private conversation, and
 * tapping that card must start the detail page again with the same id. Each hop waits with
 * idleUntil on the looper before asserting, so a slow load fails on the wait rather than on a null
 * view.
 */
package com.rentera.labor.ui.page.directaction;

import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.tool.rong.mesage.PostMessage;
import com.rentera.labor.ui.page.message.ChatFgm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** J28: 聊一聊 on another poster's job sends the job card and opens the chat; J51: the card opens the job. */
@RunWith(RobolectricTestRunner.class)
public class JobsDetailChatTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void chatAboutAJobSendsItsCardAndTheCardOpensTheJob() {
        Activity main = TestSupport.main("13800000001").requireActivity();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 121);
        StartTool.INSTANCE.start(main, PageEnum.JobsDetail, bundle);
        FragmentActivity host = TestSupport.host(main);
        JobsDetailFgm detail = TestSupport.shown(host);
        // The detail counts as loaded once its text includes the job name 叉车司机; the chat button
        // must show because the job belongs to another account.
        assertTrue(idleUntil(() -> texts(detail.requireView()).contains("叉车司机"), 5000));
        assertEquals(View.VISIBLE, detail.binding.buttonChat.getVisibility());
        detail.binding.buttonChat.performClick();
        assertTrue(idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null, 2000));
        FragmentActivity chatHost = (FragmentActivity) TestSupport.next(host);
        // The chat opens with target "1002", the same id the history lookup below reads, so the
        // sent card is found in that private conversation.
        assertEquals("1002", chatHost.getIntent().getStringExtra("targetId"));
        // Gives the chat fragment half a second to attach and send before its view and the message
        // history are read.
        TestSupport.idle(500);
        ChatFgm chat = (ChatFgm) chatHost.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1002");
        // Exactly one message is expected, so opening the chat must send the card once and not
        // repeat it.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent() instanceof PostMessage);
        assertTrue(texts(chat.requireView()).contains("叉车司机"));
        chat.requireView().findViewById(R.id.layoutItem).performClick();
        Intent job = shadowOf(chatHost).getNextStartedActivity();
        // The card starts JobsDetail with id 121 and with isShare set to 1.
        assertEquals("JobsDetail", page(job));
        assertEquals(121, job.getBundleExtra("data").getInt("id"));
        assertEquals(1, job.getBundleExtra("data").getInt("isShare"));
    }
}
