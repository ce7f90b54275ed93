// Stand-in for the IM kit's DownloadEvent: a media message's file was fetched (this stand-in fetches none: nothing sends it).
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

public class DownloadEvent {
    private final Message message;

    public DownloadEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
