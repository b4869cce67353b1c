/*
 * Recolors the kit's built-in text message items after the default binding: white text for
 * messages this user sent, dark gray #333333 for received ones.
 */
package com.rentera.labor.tool.rong.provider;

import android.graphics.Color;
import android.widget.TextView;

import com.rentera.labor.R;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class TextProvider extends TextMessageItemProvider {
    @Override
    protected void bindMessageContentViewHolder(ViewHolder parent, ViewHolder holder, TextMessage messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The parent binding runs first so rc_text is already filled; the color set afterwards
        // overrides the default one.
        super.bindMessageContentViewHolder(parent, holder, messageContent, message, position, list, listener);
        TextView textView = parent.getView(R.id.rc_text);
        Message.MessageDirection messageDirection = message.getMessageDirection();
        if (messageDirection == Message.MessageDirection.SEND) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
