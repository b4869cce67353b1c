// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.MessageListAdapter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * One conversation: its messages oldest to newest above the input bar. The conversation is the one named
 * by the host activity's intent ("targetId", and the type, PRIVATE by default).
 */
public class ConversationFragment extends Fragment {
    protected MessageListAdapter mAdapter;
    protected RecyclerView mList;
    protected RongExtension mRongExtension;
    private Conversation.ConversationType type;
    private String targetId;
    private final Runnable onChange = this::refresh;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        type = typeName == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(typeName);
        Context context = requireActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setBackgroundColor(0xFFF5F5F5);
        mAdapter = new MessageListAdapter();
        mList.setAdapter(mAdapter);
        mRongExtension = new RongExtension(this, type, targetId);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RongIMClient.getInstance().addChangeListener(onChange);
        // Every change in the client's store reloads the whole history and jumps to the newest
        // message, whereas IMKit's fragment loads older history a page at a time as the list is
        // pulled.
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().setConversationOpen(type, targetId, true);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().setConversationOpen(type, targetId, false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRongExtension.onActivityResult(requestCode, resultCode, data);
    }

    private void refresh() {
        mAdapter.setData(RongIMClient.getInstance().getHistoryMessages(type, targetId));
        if (mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }
}
