// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "rc:text")
public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        content = decoded(data).optString("content");
    }

    public String getContent() {
        return content;
    }

    /**
     * Encodes only content, unlike IMLib's TextMessage, which also encodes extra, user and mention
     * data.
     */
    @Override
    public byte[] encode() {
        return encoded("content", content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
