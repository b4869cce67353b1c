// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib.model;

import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** A message body: subclasses carry @MessageTag, encode() and a public (byte[]) constructor. */
public abstract class MessageContent implements Parcelable {
    protected MessageContent() {
    }

    public abstract byte[] encode();

    /** The JSON object that encoded data holds (empty when it holds none). */
    protected static JSONObject decoded(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** A body of one JSON field, as UTF-8 bytes. */
    protected static byte[] encoded(String key, Object value) {
        try {
            return new JSONObject().put(key, value).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The sender's info carried in the body; this client sends none with a message. */
    public UserInfo getUserInfo() {
        return null;
    }
}
