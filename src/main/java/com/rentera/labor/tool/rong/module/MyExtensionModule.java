/*
 * Replaces the chat input panel's plugin list for every conversation. It takes the list built by
 * the base configuration, removes each non-null default entry, and appends an image plugin,
 * ApplyCardPlugin and SendCardPlugin.
 */
package com.rentera.labor.tool.rong.module;

import com.rentera.labor.tool.rong.plugin.ApplyCardPlugin;
import com.rentera.labor.tool.rong.plugin.SendCardPlugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        //找到默认的来进行调整:Get default plugins.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        // The removal goes through the ListIterator because removing from the list inside a
        // for-each loop would throw ConcurrentModificationException.
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        //移除所有默认模块
        while (iterator.hasNext()) {
            IPluginModule module = iterator.next();
            // Null entries are skipped and stay in the list, ahead of the three plugins added
            // below.
            if (module != null) {
                iterator.remove();
            }
        }
        // The new plugins are appended in this order: image, apply-for-card, send-card.
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new ApplyCardPlugin());
        pluginModules.add(new SendCardPlugin());

        return pluginModules;
    }
}
