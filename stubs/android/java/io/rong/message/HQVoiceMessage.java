// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** A voice clip, received only: its length in seconds. */
@MessageTag(value = "rc:hqvoice")
public class HQVoiceMessage extends MessageContent {
    private int duration;

    public HQVoiceMessage(byte[] data) {
        try {
            duration = new JSONObject(new String(data, StandardCharsets.UTF_8)).optInt("duration");
        } catch (JSONException e) {
            duration = 0;
        }
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("duration", duration).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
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
