/*
 * Handles LwCardMessage for RongCloud: the constructor passes the context to MessageHandler, and
 * decodeMessage on receipt and encodeMessage before sending each just print a blank line without
 * touching the message.
 */
package com.rentera.labor.tool.rong.handler;

import android.content.Context;

import com.rentera.labor.tool.rong.mesage.LwCardMessage;

import io.rong.imlib.model.Message;
import io.rong.message.MessageHandler;

public class LwCardHandler extends MessageHandler<LwCardMessage> {

    public LwCardHandler(Context context) {
        super(context);
    }
    /**
     * 收消息时调用。
     *
     * @param message 触发事件的消息实体
     * @param content 消息体
     */
    @Override
    public void decodeMessage(Message message, LwCardMessage content) {
        System.out.println("");
    }

    /**
     * 发送消息时调用。
     *
     * @param message 将要发送的消息实体
     */
    @Override
    public void encodeMessage(Message message) {
        System.out.println("");
    }
}
