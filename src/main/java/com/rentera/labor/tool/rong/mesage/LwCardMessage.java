/*
 * IM message type tagged app:lwcard with the counted flag. obtain wraps an outgoing content
 * string, and the byte[] constructor decodes incoming data through ContentMessage.
 */
package com.rentera.labor.tool.rong.mesage;

import com.rentera.labor.tool.rong.handler.LwCardHandler;

import io.rong.imlib.MessageTag;

/**
 * 名片消息
 */
@MessageTag(value = "app:lwcard", flag = MessageTag.ISCOUNTED, messageHandler = LwCardHandler.class)
public class LwCardMessage extends ContentMessage {
    /**
     * @param content 名片内容，UserData 的 JSON
     */
    public static LwCardMessage obtain(String content) {
        LwCardMessage model = new LwCardMessage();
        model.content = content;
        return model;
    }

    private LwCardMessage() {
    }

    public LwCardMessage(byte[] data) {
        super(data);
    }
}
