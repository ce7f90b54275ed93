/*
 * Restricts the base conversation list view model to private one-to-one conversations by
 * overriding getSupportedTypes; everything else is inherited.
 */
package com.evsatro.msg.ui.fragment.newMsg.item.custom;

import android.app.Application;

import androidx.annotation.NonNull;

import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imlib.model.Conversation;

/**
 * Conversation list of the private chats only.
 */
public class PrivateConversationListViewModel extends ConversationListViewModel {

    public PrivateConversationListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Conversation.ConversationType[] getSupportedTypes() {
        // A new one-element array on each call; GROUP is not in it, so this list shows no group
        // conversations.
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
    }
}
