/*
 * Changes the plugin panel the chat library builds for each conversation. It takes the default
 * plugins, drops the file, image, sight and MyProductPlugin entries, then adds two MyImagePlugin
 * instances. A MyProductPlugin is appended again only when the constructor flag is set.
 */
package com.evsatro.msg.ui.plugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.List;
import java.util.ListIterator;

public class ExtensionConfig extends DefaultExtensionConfig {

    /**
     * Fixed at construction and read on every getPluginModules call.
     */
    private boolean showGoodsItem;

    public ExtensionConfig(boolean showGoodsItem) {
        this.showGoodsItem = showGoodsItem;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModuleList = super.getPluginModules(conversationType, targetId);

        // A ListIterator is used so entries can be removed while looping over the same list.
        ListIterator<IPluginModule> iterator = pluginModuleList.listIterator();
        while (iterator.hasNext()) {
            IPluginModule temp = iterator.next();
            if(temp instanceof FilePlugin) {
                iterator.remove();
            }
            if(temp instanceof ImagePlugin) {

                iterator.remove();
            }
            if(temp instanceof SightPlugin) {
                iterator.remove();
            }
            if(temp instanceof MyProductPlugin) {
                iterator.remove();
            }
        }

        // The replacements go at the end of the list, in this order, after the remaining default
        // plugins.
        pluginModuleList.add(new MyImagePlugin(true));
        pluginModuleList.add(new MyImagePlugin(false));
        if(showGoodsItem) {
            pluginModuleList.add(new MyProductPlugin());
        }
        return pluginModuleList;
    }

}
