/*
 * Swaps in the private-only view model during subscribeUi, starts loading its conversations and
 * pushes every emitted list into the base adapter.
 */
package com.evsatro.msg.ui.fragment.newMsg.item.custom;

import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * Conversation list fragment that lists the private chats only.
 */
public class PrivateConversationListFragment extends ConversationListFragment {

    @Override
    protected void subscribeUi() {
        // The view model must be assigned before the two calls below, because they go through the
        // base field.
        mConversationListViewModel = new ViewModelProvider(this).get(PrivateConversationListViewModel.class);
        mConversationListViewModel.getConversationList(false, false);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), list -> mAdapter.setDataCollection(list));
    }
}
