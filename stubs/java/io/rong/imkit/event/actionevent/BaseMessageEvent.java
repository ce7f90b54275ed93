// Stand-in for the IM kit's BaseMessageEvent: a MessageEventListener that ignores every event, to extend.
package io.rong.imkit.event.actionevent;

public class BaseMessageEvent implements MessageEventListener {
    @Override
    public void onSendMessage(SendEvent event) {
    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
    }

    @Override
    public void onDownloadMessage(DownloadEvent event) {
    }

    @Override
    public void onDeleteMessage(DeleteEvent event) {
    }

    @Override
    public void onRecallEvent(RecallEvent event) {
    }

    @Override
    public void onRefreshEvent(RefreshEvent event) {
    }

    @Override
    public void onInsertMessage(InsertEvent event) {
    }

    @Override
    public void onClearMessages(ClearEvent event) {
    }
}
