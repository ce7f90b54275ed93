// Stand-in for the IM kit's RecallEvent: a message was recalled (this stand-in recalls none: nothing sends it).
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Conversation;

public class RecallEvent {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public RecallEvent(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
