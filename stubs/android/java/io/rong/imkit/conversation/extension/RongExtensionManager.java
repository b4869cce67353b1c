// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversation.extension;

import io.rong.imlib.RongIMClient;

public class RongExtensionManager {
    private DefaultExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return RongIMClient.getInstance().single(RongExtensionManager.class, RongExtensionManager::new);
    }

    public void setExtensionConfig(DefaultExtensionConfig extensionConfig) {
        this.extensionConfig = extensionConfig;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }
}
