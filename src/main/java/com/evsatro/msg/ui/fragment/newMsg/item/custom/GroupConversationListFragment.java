/*
 * Swaps in the group-only view model during subscribeUi, starts loading its conversations and
 * pushes every emitted list into the base adapter.
 */
package com.evsatro.msg.ui.fragment.newMsg.item.custom;

import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * Conversation list fragment that lists the group chats only.
 */
public class GroupConversationListFragment extends ConversationListFragment {

    @Override
    protected void subscribeUi() {
        mConversationListViewModel = new ViewModelProvider(this).get(GroupConversationListViewModel.class);
        mConversationListViewModel.getConversationList(false, false);
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), list -> mAdapter.setDataCollection(list));
    }
}
