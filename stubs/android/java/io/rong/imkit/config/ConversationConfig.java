// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message providers, in the order they are asked whether a message is theirs. */
public class ConversationConfig {
    /**
     * Only text, high-quality voice and image messages have providers preset here; IMKit's own
     * config presets providers for many more message types.
     */
    private final List<BaseMessageItemProvider> providers = new ArrayList<>(Arrays.asList(
            new TextMessageItemProvider(), new HQVoiceMessageItemProvider(), new ImageMessageItemProvider()));

    public void addMessageProvider(BaseMessageItemProvider provider) {
        providers.add(provider);
    }

    public void replaceMessageProvider(Class<? extends BaseMessageItemProvider> oldProvider, BaseMessageItemProvider provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProvider) {
                providers.set(i, provider);
            }
        }
    }

    public List<BaseMessageItemProvider> getMessageProviders() {
        return providers;
    }
}
