/*
 * Defines a custom RongCloud message of type app:card that carries a content string and an integer
 * user type. Instances are created through obtain, rebuilt from a Parcel via CREATOR, or decoded
 * from the JSON bytes the library delivers, and encode produces those bytes for sending. The
 * parcel writer and the parcel constructor must handle the two fields in the same order. The JSON
 * keys used by encode must match those read by the byte-array constructor.
 */
package com.rentera.labor.tool.rong.mesage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rentera.labor.tool.rong.handler.CardHandler;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "app:card", flag = MessageTag.ISCOUNTED,messageHandler = CardHandler.class)
public class CardMessage extends MessageContent {
    /**
     * @param content 名片内容
     * @param userType 用户类型
     */
    public static CardMessage obtain(String content,int userType) {
        // The no-argument constructor is private, so outside code builds outgoing messages through
        // this factory.
        CardMessage model = new CardMessage();
        model.content = content;
        model.setUserType(userType);
        return model;
    }
    private  int userType;
    private String content;
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    private CardMessage() {

    }

    public static final Parcelable.Creator<CardMessage> CREATOR = new Parcelable.Creator<CardMessage>() {

        @Override
        public CardMessage createFromParcel(Parcel source) {
            return new CardMessage(source);
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest 对象被写入的 Parcel.
     * @param flags 对象如何被写入的附加标志.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes content before userType; the Parcel constructor reads them back in this same
        // order, so reordering either side corrupts the values.
        ParcelUtils.writeToParcel(dest, content);//该类为工具类，对消息中属性进行序列化
        ParcelUtils.writeToParcel(dest, userType);//该类为工具类，对消息中属性进行序列化
    }

    public CardMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        userType = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * 将消息属性封装成json串
     *
     * @return 消息数据编码后的字节数组
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("userType", userType);
            // For content "hi" and userType 2 this yields the UTF-8 bytes of
            // {"content":"hi","userType":2}; either caught exception makes the method return null
            // instead.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CardMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Keys absent from the JSON leave the fields at their defaults, null content and
            // userType 0; a JSON parse failure is only logged and gives the same result.
            if (jsonObj.has("content")) {
                content=jsonObj.optString("content");
            }
            if (jsonObj.has("userType")) {
                userType=jsonObj.optInt("userType");
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }
}
