// Stand-in for the IM kit's ConversationListBehaviorListener: the app's say on a long click in the conversation list.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public interface ConversationListBehaviorListener {
    boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation);
}
