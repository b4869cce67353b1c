// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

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
        localUri = Uri.parse(decoded(data).optString("localUri"));
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        // Receivers get the sender's local Uri; the SDK sends the uploaded image's address and a
        // thumbnail.
        return encoded("localUri", String.valueOf(localUri));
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
