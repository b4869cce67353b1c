/*
 * Binds Rong IM Conversation objects to item_conversation_list rows. Binding sets only the row
 * click listener and the unread badge. The head, nick, content and delete views are looked up in
 * the holder but not filled here.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**消息*/
public class ConversationListAdapter extends BaseRecyclerAdapter<Conversation, ConversationListAdapter.ViewHolder> {


    public ConversationListAdapter(List<? extends Conversation> all) {
        super(all);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Conversation conversation = getDatas().get(position);
        // The click reports the Conversation and its position through the shared item listener.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, conversation, position));
        /*最后一条消息*/
        conversation.getLatestMessage();
        /*会话标题*/
        conversation.getConversationTitle();
        /*会话id*/
        conversation.getTargetId();


        int unreadMessageCount = conversation.getUnreadMessageCount();
        // The badge is shown only for a positive unread count. Its text is set even when the badge
        // is hidden, so a count of 0 leaves a hidden "0".
        if (unreadMessageCount > 0) {
            holder.textRed.setVisibility(View.VISIBLE);

        } else {
            holder.textRed.setVisibility(View.GONE);

        }

        holder.textRed.setText("" + unreadMessageCount);


        System.out.println("");


    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_conversation_list;
    }


    /**
     * Caches the row's views once per holder so that binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;
        ImageView imageHead;
        TextView textNick;
        TextView textContent;
        TextView textRed;
        RelativeLayout rlDelete;


        public ViewHolder(@NonNull View view) {
            super(view);
            layoutItem = view.findViewById(R.id.layoutItem);
            imageHead = view.findViewById(R.id.imageHead);
            textNick = view.findViewById(R.id.textNick);
            textContent = view.findViewById(R.id.textContent);
            textRed = view.findViewById(R.id.textRed);
            rlDelete = view.findViewById(R.id.rlDelete);

        }
    }

}
