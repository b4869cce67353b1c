/*
 * IM message whose whole payload is one string, content. encode writes it in UTF-8 as a JSON
 * object under the key content, and the byte[] constructor reads it back the same way.
 * writeToParcel passes only that string. Subclasses set content in their factory methods and
 * supply the tag that tells them apart.
 */
package com.rentera.labor.tool.rong.mesage;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容消息: a message whose body is one JSON string, its content, encoded as {"content":"..."}.
 * Each subclass carries its own @MessageTag and a public (byte[]) constructor.
 */
public abstract class ContentMessage extends MessageContent {
    protected String content;

    protected ContentMessage() {
    }

    protected ContentMessage(byte[] data) {
        try {
            // If the key is missing, content stays null. Malformed JSON is logged and also leaves
            // content null rather than throwing.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is written. Any reader of this parcel must read back just this one string.
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
