// Stand-in for the IM kit's message list view model: the messages of the open conversation, oldest first. It
// loads the latest page and older pages on request, adds what is sent, inserted or received for this conversation,
// redraws what is refreshed, marks the conversation read while it is in front, and keeps the selection of edit mode.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageViewModel extends AndroidViewModel {
    private static final int PAGE = 20;

    private final List<UiMessage> uiMessages = new ArrayList<>();
    private final MediatorLiveData<List<UiMessage>> uiMessageLiveData = new MediatorLiveData<>();
    private final MutableLiveData<PageEvent> pageEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> newMessageCountLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> loadedLiveData = new MutableLiveData<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean foreground;
    private boolean atEnd = true;
    private boolean editState;

    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (!mine(message) || !shown(message)) return false;
            add(new UiMessage(message));
            if (foreground) IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
            if (atEnd) executePageEvent(new ScrollToEndEvent());
            else newMessageCountLiveData.setValue(newMessageCountLiveData.getValue() + 1);
            return false;
        }
    };

    private final BaseMessageEvent eventListener = new BaseMessageEvent() {
        @Override
        public void onSendMessage(SendEvent event) {
            sent(event.getMessage(), event.getEvent() == SendEvent.ATTACH, 0);
        }

        @Override
        public void onSendMediaMessage(SendMediaEvent event) {
            sent(event.getMessage(), event.getEvent() == SendMediaEvent.ATTACH,
                    event.getEvent() == SendMediaEvent.PROGRESS ? event.getProgress() : -1);
        }

        @Override
        public void onInsertMessage(InsertEvent event) {
            if (mine(event.getMessage())) refreshAllMessage(true);
        }

        @Override
        public void onRefreshEvent(RefreshEvent event) {
            Message message = event.getMessage();
            int index = message == null ? -1 : findPositionByMessageId(message.getMessageId());
            if (index < 0) return;
            uiMessages.get(index).setMessage(message);
            post();
        }

        @Override
        public void onDeleteMessage(DeleteEvent event) {
            if (conversationType == event.getConversationType() && targetId.equals(event.getTargetId())) refreshAllMessage(false);
        }

        @Override
        public void onClearMessages(ClearEvent event) {
            if (conversationType == event.getConversationType() && targetId.equals(event.getTargetId())) refreshAllMessage(false);
        }
    };

    public MessageViewModel(Application application) {
        super(application);
    }

    /** Starts showing a conversation: its latest page, then what comes. */
    public void bindConversation(Conversation.ConversationType type, String targetId) {
        bindConversation(type, targetId, 0);
    }

    /** The same, opening at the page of messages sent before beforeTime when it is above 0 (a search result). */
    public void bindConversation(Conversation.ConversationType type, String targetId, long beforeTime) {
        this.conversationType = type;
        this.targetId = targetId;
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().addMessageEventListener(eventListener);
        // the first page goes before what the page was handed to show already (as the kit's first load)
        if (beforeTime > 0) {
            RongIMClient.getInstance().getHistoryMessages(type, targetId, beforeTime, PAGE, 0, pageCallback(true, false));
        } else {
            RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, PAGE, pageCallback(true, false));
        }
    }

    private boolean mine(Message message) {
        return message != null && message.getConversationType() == conversationType && targetId != null
                && targetId.equals(message.getTargetId());
    }

    private static boolean shown(Message message) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        return tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0;
    }

    private void sent(Message message, boolean attached, int progress) {
        if (!mine(message)) return;
        int index = findPositionByMessageId(message.getMessageId());
        if (index < 0) {
            if (!attached || !shown(message)) return;
            add(new UiMessage(message));
            executePageEvent(new ScrollToEndEvent());
            return;
        }
        UiMessage ui = uiMessages.get(index);
        if (progress >= 0) {
            ui.setState(UiMessage.STATE_PROGRESS);
            ui.setProgress(progress);
        } else {
            ui.setState(UiMessage.STATE_NORMAL);
        }
        ui.setMessage(message);
        post();
    }

    private void add(UiMessage ui) {
        if (findPositionByMessageId(ui.getMessageId()) >= 0) return;
        ui.setEdit(editState);
        uiMessages.add(ui);
        post();
    }

    private void post() {
        uiMessageLiveData.setValue(uiMessages);
    }

    /** Loads count messages older than oldestId (-1: the latest) and puts them before those shown. */
    private void load(int oldestId, int count, boolean replace) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestId, count, pageCallback(replace, replace));
    }

    private RongIMClient.ResultCallback<List<Message>> pageCallback(boolean replace, boolean clear) {
        return new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<UiMessage> page = new ArrayList<>();
                for (Message m : messages) if (shown(m)) page.add(new UiMessage(m));
                Collections.reverse(page);
                if (clear) uiMessages.clear();
                else page.removeIf(ui -> ui.getMessageId() > 0 && findPositionByMessageId(ui.getMessageId()) >= 0);
                for (UiMessage ui : page) ui.setEdit(editState);
                uiMessages.addAll(0, page);
                post();
                if (replace) {
                    executePageEvent(new ScrollToEndEvent());
                    if (foreground) IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
                }
                loadedLiveData.setValue(replace);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                loadedLiveData.setValue(replace);
            }
        };
    }

    /** The next older page (pull to refresh). */
    public void loadOlder() {
        load(uiMessages.isEmpty() ? -1 : uiMessages.get(0).getMessageId(), PAGE, uiMessages.isEmpty());
    }

    /** Loads the latest messages again, as many as shown (at least a page). */
    public void refreshAllMessage(boolean scrollToEnd) {
        // In this stub scrollToEnd is ignored: the reload passes replace as true, so every call
        // ends with a scroll to the end. The kit scrolls to the end only when the argument is
        // true.
        if (targetId == null) return;
        load(-1, Math.max(PAGE, uiMessages.size()), true);
    }

    /** Set by the screen: while in front, what is shown is read. */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        if (foreground && targetId != null) IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    /** Set by the screen: whether its list shows the newest message (else new ones are counted). */
    public void setAtEnd(boolean atEnd) {
        this.atEnd = atEnd;
        if (atEnd) newMessageCountLiveData.setValue(0);
    }

    public LiveData<Integer> getNewMessageCountLiveData() {
        return newMessageCountLiveData;
    }

    /** True after the latest page (re)loaded, false after an older page. */
    public LiveData<Boolean> getLoadedLiveData() {
        return loadedLiveData;
    }

    public List<UiMessage> getUiMessages() {
        return uiMessages;
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }

    public int findPositionByMessageId(int messageId) {
        for (int i = 0; i < uiMessages.size(); i++) if (uiMessages.get(i).getMessageId() == messageId) return i;
        return -1;
    }

    public void executePageEvent(PageEvent event) {
        pageEventLiveData.setValue(event);
    }

    public LiveData<PageEvent> getPageEventLiveData() {
        return pageEventLiveData;
    }

    // ---- edit mode -------------------------------------------------------------------------------------------

    public void enterEditState() {
        editState = true;
        for (UiMessage ui : uiMessages) ui.setEdit(true);
        post();
    }

    /** Selects or unselects a message, up to the configured number of selected messages. */
    public void onItemSelect(UiMessage ui) {
        if (!ui.isSelected() && getSelectedUiMessages().size() >= RongConfigCenter.conversationConfig().rc_max_message_selected_count) return;
        ui.setSelected(!ui.isSelected());
        post();
    }

    public List<UiMessage> getSelectedUiMessages() {
        List<UiMessage> selected = new ArrayList<>();
        for (UiMessage ui : uiMessages) if (ui.isSelected()) selected.add(ui);
        return selected;
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().removeMessageEventListener(eventListener);
    }
}
