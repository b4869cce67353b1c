/*
 * Opens the RongCloud IM private conversation screen with a given user ID as target, passing the
 * order number as the screen title when one is given.
 */
package com.rentera.labor.tool.rong;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class RongAppTool {
    /**
     * 融云进入界面
     */
    public static void start(Context context,String userId,String orderNo) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        Bundle bundle = new Bundle();
        // A null or empty order number adds no title, so the bundle goes out empty.
        if (!TextUtils.isEmpty(orderNo)) {
            bundle.putString("title", orderNo);//会话界面的标题
        }
        RouteUtils.routeToConversationActivity(context, conversationType, userId, bundle);
    }
}
