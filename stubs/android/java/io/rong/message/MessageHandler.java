// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/** Called by the client when a message of its type is sent (encode) and received (decode). */
public abstract class MessageHandler<T extends MessageContent> {
    public MessageHandler(Context context) {
    }

    public abstract void decodeMessage(Message message, T content);

    public abstract void encodeMessage(Message message);
}
