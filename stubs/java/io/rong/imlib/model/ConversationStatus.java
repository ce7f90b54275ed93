// Stand-in for the IM SDK's ConversationStatus: a conversation's pinned state, as reported to status listeners.
package io.rong.imlib.model;

public class ConversationStatus {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final boolean top;

    public ConversationStatus(Conversation.ConversationType conversationType, String targetId, boolean top) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.top = top;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }
}
