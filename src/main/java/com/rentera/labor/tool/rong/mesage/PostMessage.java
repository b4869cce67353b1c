/*
 * IM message type tagged app:post with the counted flag. obtain wraps an outgoing content string,
 * and the byte[] constructor decodes incoming data through ContentMessage.
 */
package com.rentera.labor.tool.rong.mesage;

import com.rentera.labor.tool.rong.handler.PostHandler;

import io.rong.imlib.MessageTag;

/**
 * 岗位消息
 */
@MessageTag(value = "app:post", flag = MessageTag.ISCOUNTED, messageHandler = PostHandler.class)
public class PostMessage extends ContentMessage {
    /**
     * @param content 岗位内容，JobsDetail 的 JSON
     */
    public static PostMessage obtain(String content) {
        PostMessage model = new PostMessage();
        model.content = content;
        return model;
    }

    private PostMessage() {
    }

    public PostMessage(byte[] data) {
        super(data);
    }
}
