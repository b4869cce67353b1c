// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.config;

import io.rong.imkit.notification.NotificationConfig;
import io.rong.imlib.RongIMClient;

public class RongConfigCenter {
    public static ConversationConfig conversationConfig() {
        return RongIMClient.getInstance().single(ConversationConfig.class, ConversationConfig::new);
    }

    public static NotificationConfig notificationConfig() {
        return RongIMClient.getInstance().single(NotificationConfig.class, NotificationConfig::new);
    }
}
