package com.rentera.labor.tool.rong.mesage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rentera.labor.tool.rong.handler.LwCardHandler;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片消息
 */
@MessageTag(value = "app:lwcard", flag = 3, messageHandler = LwCardHandler.class)
public class LwCardMessage extends MessageContent {
    /**
     * @param content 名片内容，UserData 的 JSON
     */
    public static LwCardMessage obtain(String content) {
        LwCardMessage model = new LwCardMessage();
        model.content = content;
        return model;
    }

    private String content;

    public String getContent() {
        return content;
    }

    private LwCardMessage() {
    }

    public static final Parcelable.Creator<LwCardMessage> CREATOR = new Parcelable.Creator<LwCardMessage>() {

        @Override
        public LwCardMessage createFromParcel(Parcel source) {
            return new LwCardMessage(source);
        }

        @Override
        public LwCardMessage[] newArray(int size) {
            return new LwCardMessage[size];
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

    public LwCardMessage(Parcel in) {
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

    public LwCardMessage(byte[] data) {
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
