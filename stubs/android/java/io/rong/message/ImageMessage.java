// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** An image, kept as the sender's local Uri (this client uploads nothing). */
@MessageTag(value = "rc:image")
public class ImageMessage extends MessageContent {
    private Uri localUri;

    public static ImageMessage obtain(Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.localUri = localUri;
        return message;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            localUri = Uri.parse(new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("localUri"));
        } catch (JSONException e) {
            localUri = Uri.EMPTY;
        }
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("localUri", String.valueOf(localUri)).toString().getBytes(StandardCharsets.UTF_8);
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
        dest.writeString(String.valueOf(localUri));
    }
}
