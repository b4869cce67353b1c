// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A voice clip, received only: its length in seconds. */
@MessageTag(value = "rc:hqvoice")
public class HQVoiceMessage extends MessageContent {
    private final int duration;

    public HQVoiceMessage(byte[] data) {
        duration = decoded(data).optInt("duration");
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        return encoded("duration", duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
    }
}
