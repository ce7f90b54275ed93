// Stand-in for the IM kit's ConversationListAdapter: the conversation list's rows, each drawn by the conversation
// provider that takes it.
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;

public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {
    public ConversationListAdapter() {
        super(null, RongConfigCenter.conversationListConfig().getProviderManager());
    }
}
