/*
 * IM message type tagged app:applycard with the counted flag. obtain builds an outgoing message
 * from a content string. The byte[] constructor decodes a received one through ContentMessage.
 */
package com.rentera.labor.tool.rong.mesage;

import com.rentera.labor.tool.rong.handler.ApplyCardHandler;

import io.rong.imlib.MessageTag;

/**
 * 申请名片消息
 */
@MessageTag(value = "app:applycard", flag = MessageTag.ISCOUNTED, messageHandler = ApplyCardHandler.class)
public class ApplyCardMessage extends ContentMessage {
    /**
     * @param content 申请内容，ApplyCard 的 JSON
     */
    public static ApplyCardMessage obtain(String content) {
        ApplyCardMessage model = new ApplyCardMessage();
        model.content = content;
        return model;
    }

    private ApplyCardMessage() {
    }

    public ApplyCardMessage(byte[] data) {
        super(data);
    }
}
