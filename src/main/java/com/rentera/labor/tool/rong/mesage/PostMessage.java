package com.rentera.labor.tool.rong.mesage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rentera.labor.tool.rong.handler.PostHandler;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 岗位消息
 */
@MessageTag(value = "app:post", flag = 3, messageHandler = PostHandler.class)
public class PostMessage extends MessageContent {
    /**
     * @param content 岗位内容，JobsDetail 的 JSON
     */
    public static PostMessage obtain(String content) {
        PostMessage model = new PostMessage();
        model.content = content;
        return model;
    }

    private String content;

    public String getContent() {
        return content;
    }

    private PostMessage() {
    }

    public static final Parcelable.Creator<PostMessage> CREATOR = new Parcelable.Creator<PostMessage>() {

        @Override
        public PostMessage createFromParcel(Parcel source) {
            return new PostMessage(source);
        }

        @Override
        public PostMessage[] newArray(int size) {
            return new PostMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public PostMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * 将消息属性封装成json串: {"content":"..."}
     */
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

    public PostMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }
}
