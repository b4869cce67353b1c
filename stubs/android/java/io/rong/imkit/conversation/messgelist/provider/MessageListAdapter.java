// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list: each row has the time, the sender's portrait and a bubble holding the content view of
 * the first provider that takes the message (the view type is that provider's index).
 */
public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<UiMessage> data = new ArrayList<>();

    private static List<BaseMessageItemProvider> providers() {
        return RongConfigCenter.conversationConfig().getMessageProviders();
    }

    /** The index of the first provider whose isMessageViewType takes content, or -1. */
    public static int providerIndex(MessageContent content) {
        List<BaseMessageItemProvider> providers = providers();
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isMessageViewType(content)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the messages, oldest first, that a provider takes. */
    public void setData(List<Message> messages) {
        data.clear();
        for (Message m : messages) {
            if (providerIndex(m.getContent()) >= 0) {
                data.add(new UiMessage(m));
            }
        }
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return 0;
    }

    public int getFootersCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return providerIndex(data.get(position).getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(10 * dp, 6 * dp, 10 * dp, 6 * dp);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView time = new TextView(context);
        time.setGravity(Gravity.CENTER);
        time.setTextSize(11);
        time.setTextColor(0xFF999999);
        LinearLayout line = new LinearLayout(context);
        ImageView left = new ImageView(context);
        ImageView right = new ImageView(context);
        FrameLayout bubble = new FrameLayout(context);
        ViewHolder content = providers().get(viewType).onCreateMessageContentViewHolder(bubble, viewType);
        bubble.addView(content.itemView);
        line.addView(left, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(8 * dp, 0, 8 * dp, 0);
        line.addView(bubble, bubbleParams);
        line.addView(right, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        row.addView(time);
        row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(context, row, content, time, line, left, bubble, right);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        Row row = (Row) holder;
        UiMessage message = data.get(position);
        BaseMessageItemProvider provider = providers().get(getItemViewType(position));
        MessageItemProviderConfig config = provider.mConfig;
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        // Every row shows its time in this stub, while IMKit shows it only where enough time
        // separates a message from the one before.
        row.time.setText(RongUtils.formatTime(message.getSentTime()));
        // The listener is always null here, so a provider cannot pass item events back to the
        // list, while IMKit hands its providers the list's listener.
        provider.bindMessageContentViewHolder(row.content, row, message.getContent(), message, position, data, null);
        UserInfo user = message.getUserInfo() != null ? message.getUserInfo()
                : RongUserInfoManager.getInstance().getUserInfo(message.getMessage().getSenderUserId());
        RongUtils.showPortrait(send ? row.right : row.left, user);
        boolean portrait = config.showPortrait && !config.centerInHorizontal;
        row.left.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
        row.right.setVisibility(portrait && send ? View.VISIBLE : View.GONE);
        row.line.setGravity(config.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        int pad = config.showContentBubble ? (int) (10 * row.getContext().getResources().getDisplayMetrics().density) : 0;
        row.bubble.setPadding(pad, pad, pad, pad);
        if (config.showContentBubble) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(pad);
            shape.setColor(send ? 0xFF3A91F3 : 0xFFFFFFFF);
            row.bubble.setBackground(shape);
        } else {
            row.bubble.setBackground(null);
        }
        row.content.itemView.setOnClickListener(v -> provider.onItemClick(row.content, message.getContent(), message,
                row.getBindingAdapterPosition(), data, null));
    }

    static class Row extends ViewHolder {
        final ViewHolder content;
        final TextView time;
        final LinearLayout line;
        final ImageView left;
        final FrameLayout bubble;
        final ImageView right;

        Row(Context context, View row, ViewHolder content, TextView time, LinearLayout line, ImageView left, FrameLayout bubble, ImageView right) {
            super(context, row);
            this.content = content;
            this.time = time;
            this.line = line;
            this.left = left;
            this.bubble = bubble;
            this.right = right;
        }
    }
}
