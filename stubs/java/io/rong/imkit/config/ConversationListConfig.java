// Stand-in for the IM kit's conversation list settings: the providers that draw its rows, and the app's
// long-click listener (none is set by this app).
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

import java.util.Collections;

public class ConversationListConfig {
    private ConversationListBehaviorListener listener;
    private final ProviderManager<BaseUiConversation> providers = new ProviderManager<>(
            Collections.singletonList(new PrivateConversationProvider()), new BaseConversationProvider());

    public ConversationListBehaviorListener getListener() {
        return listener;
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providers;
    }
}
