// Stand-in for the IM kit's IMCenter: the kit's side of the client. It sends through the app's message
// interceptor, reports sends, inserts and refreshes to the message event listeners (the open conversation is one
// of them), hands received messages to the interceptor, the app's listeners and the notification manager, and
// reports conversation changes.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private static ConversationClickListener conversationClickListener;

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> messageEventListeners = new CopyOnWriteArrayList<>();
    private final List<ConversationEventListener> conversationEventListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private MessageInterceptor messageInterceptor;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    private IMCenter() {
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return dispatchReceived(message, left, hasPackage, offline);
            }
        });
    }

    void init(Application application) {
        context = application;
    }

    public Context getContext() {
        return context;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    private boolean dispatchReceived(Message message, int left, boolean hasPackage, boolean offline) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
        for (RongIMClient.OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(message, left, hasPackage, offline);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onReceivedMessage(message);
        RongNotificationManager.getInstance().onReceived(message);
        return false;
    }

    // ---- listeners -------------------------------------------------------------------------------------------

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        if (!messageEventListeners.contains(listener)) messageEventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        messageEventListeners.remove(listener);
    }

    public void addConversationEventListener(ConversationEventListener listener) {
        if (!conversationEventListeners.contains(listener)) conversationEventListeners.add(listener);
    }

    public void removeConversationEventListener(ConversationEventListener listener) {
        conversationEventListeners.remove(listener);
    }

    public void addConversationStatusListener(RongIMClient.ConversationStatusListener listener) {
        RongIMClient.getInstance().addConversationStatusListener(listener);
    }

    public void removeConversationStatusListener(RongIMClient.ConversationStatusListener listener) {
        RongIMClient.getInstance().removeConversationStatusListener(listener);
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().addConnectionStatusListener(listener);
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().removeConnectionStatusListener(listener);
    }

    // ---- sending ---------------------------------------------------------------------------------------------

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                for (MessageEventListener l : messageEventListeners) l.onSendMessage(new SendEvent(SendEvent.ATTACH, m, null));
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (interceptor != null) interceptor.interceptOnSentMessage(m);
                for (MessageEventListener l : messageEventListeners) l.onSendMessage(new SendEvent(SendEvent.SUCCESS, m, null));
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID && m != null && m.getMessageId() > 0) {
                    ResendManager.getInstance().addResendMessage(m);
                }
                for (MessageEventListener l : messageEventListeners) l.onSendMessage(new SendEvent(SendEvent.ERROR, m, errorCode));
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message m, IRongCallback.MediaMessageUploader uploader) {
                for (MessageEventListener l : messageEventListeners) l.onSendMediaMessage(new SendMediaEvent(SendMediaEvent.ATTACH, m, 0, null));
                if (callback != null) callback.onAttached(m, uploader);
            }

            @Override
            public void onProgress(Message m, int progress) {
                for (MessageEventListener l : messageEventListeners) l.onSendMediaMessage(new SendMediaEvent(SendMediaEvent.PROGRESS, m, progress, null));
                if (callback != null) callback.onProgress(m, progress);
            }

            @Override
            public void onSuccess(Message m) {
                if (interceptor != null) interceptor.interceptOnSentMessage(m);
                for (MessageEventListener l : messageEventListeners) l.onSendMediaMessage(new SendMediaEvent(SendMediaEvent.SUCCESS, m, 100, null));
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                for (MessageEventListener l : messageEventListeners) l.onSendMediaMessage(new SendMediaEvent(SendMediaEvent.ERROR, m, 0, errorCode));
                if (callback != null) callback.onError(m, errorCode);
            }

            @Override
            public void onCanceled(Message m) {
                if (callback != null) callback.onCanceled(m);
            }
        });
    }

    /** The message changed (sent status, expansion): it is redrawn wherever it shows. */
    public void refreshMessage(Message message) {
        for (MessageEventListener l : messageEventListeners) l.onRefreshEvent(new RefreshEvent(message));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        // The client call runs at once on the caller's thread, and only the result is posted to
        // the main thread, whereas the kit inserts asynchronously through a client callback.
        Message message = RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime);
        inserted(message, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        Message message = RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime);
        inserted(message, callback);
    }

    private void inserted(Message message, RongIMClient.ResultCallback<Message> callback) {
        main.post(() -> {
            if (message == null) {
                // A failed insert always reports RC_NET_CHANNEL_INVALID in this stub, whatever the
                // cause; the kit passes on the error code the client gives.
                if (callback != null) callback.onError(RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            for (MessageEventListener l : messageEventListeners) l.onInsertMessage(new InsertEvent(message));
            if (callback != null) callback.onSuccess(message);
        });
    }

    // ---- conversations ---------------------------------------------------------------------------------------

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needUpdateTime,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        // needUpdateTime is ignored in this stub, unlike the kit, which hands it to the client's
        // setConversationToTop together with top.
        RongIMClient.getInstance().setConversationToTop(type, targetId, top, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean removed) {
                for (ConversationEventListener l : conversationEventListeners) l.onConversationRemoved(type, targetId);
                if (callback != null) callback.onSuccess(removed);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                for (ConversationEventListener l : conversationEventListeners) l.onOperationFailed(errorCode);
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    /** Everything in the conversation is read now; the senders see their messages read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        for (ConversationEventListener l : conversationEventListeners) l.onClearedUnreadStatus(type, targetId);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content) {
        RongIMClient.getInstance().saveTextMessageDraft(type, targetId, content);
        for (ConversationEventListener l : conversationEventListeners) l.onSaveDraft(type, targetId, content);
    }
}
