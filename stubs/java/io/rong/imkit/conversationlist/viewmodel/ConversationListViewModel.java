// Stand-in for the IM kit's conversation list view model: the user's conversations of the supported types,
// pinned first then latest first, a page at a time; the list is loaded again whenever a message comes, is sent
// or inserted, a conversation changes or cached user info changes.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.ConversationEventListener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel extends AndroidViewModel {
    private static final int PAGE = 100;

    private final MutableLiveData<List<BaseUiConversation>> conversationListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> conversationListNullLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> refreshEventLiveData = new MutableLiveData<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BaseUiConversation> conversations = new ArrayList<>();
    private int loaded;

    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (left == 0) reload();
            return false;
        }
    };
    private final BaseMessageEvent messageEvents = new BaseMessageEvent() {
        @Override
        public void onSendMessage(SendEvent event) {
            reload();
        }

        @Override
        public void onSendMediaMessage(SendMediaEvent event) {
            if (event.getEvent() != SendMediaEvent.PROGRESS) reload();
        }

        @Override
        public void onInsertMessage(InsertEvent event) {
            reload();
        }
    };
    private final RongIMClient.ConversationStatusListener statusListener = statuses -> reload();
    private final ConversationEventListener conversationEvents = new ConversationEventListener() {
        @Override
        public void onSaveDraft(Conversation.ConversationType type, String targetId, String content) {
            reload();
        }

        @Override
        public void onClearedMessage(Conversation.ConversationType type, String targetId) {
            reload();
        }

        @Override
        public void onClearedUnreadStatus(Conversation.ConversationType type, String targetId) {
            reload();
        }

        @Override
        public void onConversationRemoved(Conversation.ConversationType type, String targetId) {
            reload();
        }

        @Override
        public void onOperationFailed(RongIMClient.ErrorCode code) {
        }

        @Override
        public void onClearConversations(Conversation.ConversationType... conversationTypes) {
            reload();
        }
    };
    private final RongUserInfoManager.UserDataObserver userDataObserver = () -> main.post(this::redraw);

    public ConversationListViewModel(Application application) {
        super(application);
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().addMessageEventListener(messageEvents);
        IMCenter.getInstance().addConversationStatusListener(statusListener);
        IMCenter.getInstance().addConversationEventListener(conversationEvents);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
    }

    /** The conversation types this list shows; all by default. */
    protected Conversation.ConversationType[] getSupportedTypes() {
        return new Conversation.ConversationType[0];
    }

    /**
     * Loads the list: the next page after those loaded (loadMore), else the first pages again.
     * isEventManual: the user pulled, and a refresh event reports the end.
     */
    public void getConversationList(boolean loadMore, boolean isEventManual) {
        int count = loadMore ? loaded + PAGE : Math.max(PAGE, loaded);
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                loaded = list.size();
                conversations.clear();
                for (Conversation c : list) if (c.isTop()) conversations.add(new BaseUiConversation(getApplication(), c));
                for (Conversation c : list) if (!c.isTop()) conversations.add(new BaseUiConversation(getApplication(), c));
                conversationListLiveData.setValue(new ArrayList<>(conversations));
                if (conversations.isEmpty()) conversationListNullLiveData.setValue(true);
                if (isEventManual || loadMore) {
                    refreshEventLiveData.setValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                conversationListNullLiveData.setValue(true);
                refreshEventLiveData.setValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
            }
        }, 0, count, getSupportedTypes());
    }

    private void reload() {
        getConversationList(false, false);
    }

    private void redraw() {
        List<BaseUiConversation> again = new ArrayList<>();
        for (BaseUiConversation c : conversations) again.add(new BaseUiConversation(getApplication(), c.mCore));
        conversations.clear();
        conversations.addAll(again);
        conversationListLiveData.setValue(new ArrayList<>(conversations));
    }

    /** The user is looking at the list: the message notifications go. */
    public void clearAllNotification() {
        RongNotificationManager.getInstance().clearAllNotification();
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversationListLiveData;
    }

    /** Tells that the list is empty (or couldn't be loaded). */
    public LiveData<Boolean> getmConversationListNullLiveData() {
        return conversationListNullLiveData;
    }

    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return refreshEventLiveData;
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().removeMessageEventListener(messageEvents);
        IMCenter.getInstance().removeConversationStatusListener(statusListener);
        IMCenter.getInstance().removeConversationEventListener(conversationEvents);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
    }
}
