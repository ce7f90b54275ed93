/*
 * Callback pair a conversation list fragment calls after each refresh event and each list
 * delivery.
 */
package com.evsatro.msg.ui.fragment.newMsg.item.custom;

public interface OnRefreshStateChangedListener {
    void refreshStateChanged();
    void conversationListChanged();
}
