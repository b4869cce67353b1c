// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.MessageListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of layout rc_conversationlist_item: portrait, title (the user's name, else the id), summary, time
 * and unread count. With no rows it shows the empty view as its one item. A tap opens the conversation.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int EMPTY = 1;
    private final List<BaseUiConversation> data = new ArrayList<>();
    private int emptyLayout;

    public ConversationListAdapter() {
    }

    public void setEmptyView(int layoutRes) {
        emptyLayout = layoutRes;
    }

    public List<BaseUiConversation> getData() {
        return data;
    }

    public void setDataCollection(List<BaseUiConversation> conversations) {
        data.clear();
        data.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? (emptyLayout != 0 ? 1 : 0) : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? EMPTY : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == EMPTY) {
            return new ViewHolder(context, inflater.inflate(emptyLayout, parent, false));
        }
        ViewHolder holder = new ViewHolder(context, inflater.inflate(RongUtils.id(context, "layout", "rc_conversationlist_item"), parent, false));
        holder.itemView.setOnClickListener(v -> {
            Conversation conversation = data.get(holder.getBindingAdapterPosition()).mCore;
            RouteUtils.routeToConversationActivity(v.getContext(), conversation.getConversationType(), conversation.getTargetId(), null);
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data.isEmpty()) {
            return;
        }
        Context context = holder.getContext();
        Conversation conversation = data.get(position).mCore;
        // Every target id is looked up as a user, group ones too, while IMKit takes a group's name
        // and portrait from its group info.
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        RongUtils.showPortrait(holder.getView(RongUtils.id(context, "id", "rc_conversation_portrait")), user);
        ((TextView) holder.getView(RongUtils.id(context, "id", "rc_conversation_title")))
                .setText(user != null && user.getName() != null ? user.getName() : conversation.getTargetId());
        // The summary always comes from the latest message, while IMKit shows a draft or a mention
        // mark in its place when there is one.
        MessageContent latest = conversation.getLatestMessage();
        int provider = MessageListAdapter.providerIndex(latest);
        ((TextView) holder.getView(RongUtils.id(context, "id", "rc_conversation_content"))).setText(provider < 0 ? ""
                : RongConfigCenter.conversationConfig().getMessageProviders().get(provider).getSummarySpannable(context, latest));
        ((TextView) holder.getView(RongUtils.id(context, "id", "rc_conversation_date"))).setText(RongUtils.formatTime(conversation.getSentTime()));
        TextView unread = holder.getView(RongUtils.id(context, "id", "rc_conversation_unread_count"));
        int count = conversation.getUnreadMessageCount();
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
