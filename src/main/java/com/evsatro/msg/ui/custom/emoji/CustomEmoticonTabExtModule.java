/*
 * Plugs the custom emoji tabs into the chat extension panel, adding emoticon tabs but no plugin
 * modules. The locally stored emoji entities are loaded lazily and cached. Each call to
 * getEmoticonTabs rebuilds one tab per entity. The extension received on attach is passed both to
 * tabs already built and to tabs built later, since tabs need it to send messages.
 */
package com.evsatro.msg.ui.custom.emoji;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evsatro.base.common.CustomEmojiEntity;
import com.evsatro.base.utils.CustomEmojiDataUtils;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomEmoticonTabExtModule implements IExtensionModule {
    /**
     * Rebuilt on every getEmoticonTabs call, and kept so that attach can reach tabs that were
     * already handed out.
     */
    private List<CustomEmoticonTab> myEmoticonTabs;// 新的表情标签，继承 IEmoticonTab 。
    private List<CustomEmojiEntity> emojiEntityList; //本地的自定义表情列表
    private RongExtension extension;

    /**
     * 初始化模块。
     *
     * @param appKey    开发者的融云 App Key。
     * @param appContext app 上下文。
     */
    @Override
    public void onInit(Context appContext, String appKey) {

    }

    /**
     * 收到消息时回调。
     */
    @Override
    public void onReceivedMessage(Message message) {

    }

    /**
     * 融云 SDK 断开连接时回调。
     */
    @Override
    public void onDisconnect() {

    }

    /**
     * 当模块接入扩展展板时第一时间调用。
     *
     * @param conversationFragment 当前会话的 Fragment。
     * @param extension 扩展栏的对象。
     */
    @Override
    public void onAttachedToExtension(Fragment conversationFragment, RongExtension extension) {
        initEmojiEntityList();
        this.extension = extension;
        // Tabs built before attach were given a null extension, and this loop gives them the real
        // one.
        for (int i = 0; myEmoticonTabs != null && !myEmoticonTabs.isEmpty() && i < myEmoticonTabs.size(); i++ ) {
            myEmoticonTabs.get(i).setRongExtension(extension);
        }
    }

    /**
     * 当模块被移除扩展时被调用。
     */
    @Override
    public void onDetachedFromExtension() {

    }

    /**
     * 获取该扩展模块的插件面板显示图标和用户自定义信息。
     *
     * @param conversationType 当前会话的类型。
     * @return 返回该模块想要显示的插件面板列表。
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return Collections.emptyList();
    }

    /**
     * 获取该扩展模块的表情。
     * @return The instance of {@link IEmoticonTab}.
     */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        if (myEmoticonTabs == null) {
            myEmoticonTabs = new ArrayList<>();
        }
        // Cleared and refilled rather than appended to, so repeated calls do not duplicate tabs.
        myEmoticonTabs.clear();

        initEmojiEntityList();
        if (emojiEntityList != null && !emojiEntityList.isEmpty()){
            for (CustomEmojiEntity item : emojiEntityList) {
                CustomEmoticonTab tab = new CustomEmoticonTab(item);
                tab.setRongExtension(extension);
                myEmoticonTabs.add(tab);
            }
        }


        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList<>(myEmoticonTabs);
    }

    private void initEmojiEntityList(){
        // Loads only when nothing is cached, so an empty local result is fetched again on each
        // call.
        if (emojiEntityList !=null && !emojiEntityList.isEmpty()) return;
        emojiEntityList = CustomEmojiDataUtils.getLocalCustomEmoji();
    }




}
