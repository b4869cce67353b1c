package com.rentera.labor.tool.rong.mesage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rentera.labor.tool.rong.handler.ApplyCardHandler;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请名片消息
 */
@MessageTag(value = "app:applycard", flag = 3, messageHandler = ApplyCardHandler.class)
public class ApplyCardMessage extends MessageContent {
    /**
     * @param content 申请内容，ApplyCard 的 JSON
     */
    public static ApplyCardMessage obtain(String content) {
        ApplyCardMessage model = new ApplyCardMessage();
        model.content = content;
        return model;
    }

    private String content;

    public String getContent() {
        return content;
    }

    private ApplyCardMessage() {
    }

    public static final Parcelable.Creator<ApplyCardMessage> CREATOR = new Parcelable.Creator<ApplyCardMessage>() {

        @Override
        public ApplyCardMessage createFromParcel(Parcel source) {
            return new ApplyCardMessage(source);
        }

        @Override
        public ApplyCardMessage[] newArray(int size) {
            return new ApplyCardMessage[size];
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

    public ApplyCardMessage(Parcel in) {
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

    public ApplyCardMessage(byte[] data) {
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
