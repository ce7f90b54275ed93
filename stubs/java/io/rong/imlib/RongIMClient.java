// Stand-in for the IM SDK's client: connects one user of this process at a time and reads and writes the
// process-wide MessageStore. Token rule: any non-empty token is accepted, and the user id is the token's text up
// to its first '@' (the whole token when it has none), e.g. "10086@im" and "10086" both connect user "10086".
// Every callback comes on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    /**
     * Only five codes are defined here; the SDK's ErrorCode has many more, so a code the app
     * checks for may never occur with this stub.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_CANCELED(33100, "message canceled"),
        RC_MEDIA_UPLOAD_FAILED(34011, "media upload failed");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONNECT_TIMEOUT, RC_CONN_USER_BLOCKED
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING, CONNECTED, UNCONNECTED, SIGN_OUT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; offline: it arrived while the user was away. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConversationStatusListener {
        void onStatusChanged(ConversationStatus[] statuses);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MessageStore store = MessageStore.getInstance();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ConversationStatusListener> conversationStatusListeners = new CopyOnWriteArrayList<>();
    private MessageExpansionListener expansionListener;
    private volatile String currentUserId;
    private volatile boolean connected;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    static {
        for (Class<? extends MessageContent> type : List.of(TextMessage.class, ImageMessage.class, SightMessage.class,
                FileMessage.class, InformationNotificationMessage.class, ReferenceMessage.class)) {
            MessageStore.getInstance().registerType(type);
        }
    }

    /** Nothing to set up: the store is in memory and any app key will do. */
    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) MessageStore.getInstance().registerType(type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    void post(Runnable r) {
        main.post(r);
    }

    private <T> void success(ResultCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    private <T> boolean notConnected(ResultCallback<T> callback) {
        if (currentUserId != null) return false;
        if (callback != null) post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
        return true;
    }

    // ---- connection ------------------------------------------------------------------------------------------

    /** The user id a token names: its text up to the first '@'. */
    private static String userIdOf(String token) {
        if (token == null) return "";
        int at = token.indexOf('@');
        return (at < 0 ? token : token.substring(0, at)).trim();
    }

    public void connect(String token, ConnectCallback callback) {
        String userId = userIdOf(token);
        if (connected && !userId.equals(currentUserId)) disconnect();
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (userId.isEmpty()) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        currentUserId = userId;
        connected = true;
        // onDatabaseOpened always reports success here, and the only connect error this stub
        // produces is RC_CONN_TOKEN_INCORRECT for an empty user id. In the SDK the local database
        // can fail to open, the server can reject or expire a token, and the connection can time
        // out.
        post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        drainInbox(true);
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        connected = false;
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        post(() -> {
            for (ConnectionStatusListener l : statusListeners) l.onChanged(status);
        });
    }

    public void addConnectionStatusListener(ConnectionStatusListener listener) {
        if (!statusListeners.contains(listener)) statusListeners.add(listener);
    }

    public void removeConnectionStatusListener(ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    // ---- receiving -------------------------------------------------------------------------------------------

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addConversationStatusListener(ConversationStatusListener listener) {
        if (!conversationStatusListeners.contains(listener)) conversationStatusListeners.add(listener);
    }

    public void removeConversationStatusListener(ConversationStatusListener listener) {
        conversationStatusListeners.remove(listener);
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        expansionListener = listener;
    }

    /** Hands what waits for the connected user to the receive listeners; offline: it came while they were away. */
    void drainInbox(boolean offline) {
        String user = currentUserId;
        if (!connected || user == null) return;
        List<Message> messages = store.takeInbox(user);
        if (messages.isEmpty()) return;
        post(() -> {
            for (int i = 0; i < messages.size(); i++) {
                Message m = messages.get(i);
                int left = messages.size() - 1 - i;
                for (OnReceiveMessageWrapperListener l : receiveListeners) {
                    // hasPackage is always false here because the whole inbox is handed over in
                    // one batch. In the SDK it is true while more offline message packages are
                    // still to be fetched from the server.
                    if (l.onReceived(m, left, false, offline)) break;
                }
                OnReceiveMessageListener single = receiveListener;
                if (single != null) single.onReceived(m, left);
            }
        });
    }

    void notifyExpansion(Map<String, String> values, Message message) {
        MessageExpansionListener l = expansionListener;
        if (l != null) post(() -> l.onMessageExpansionUpdate(values, message));
    }

    void notifyConversationStatus(ConversationStatus status) {
        post(() -> {
            for (ConversationStatusListener l : conversationStatusListeners) l.onStatusChanged(new ConversationStatus[]{status});
        });
    }

    // ---- sending ---------------------------------------------------------------------------------------------

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, and the message only goes into the in-process
        // store. In the SDK they give the text and extra data of the push notification that an
        // offline receiver gets.
        String user = currentUserId;
        if (message == null || message.getContent() == null || message.getTargetId() == null || user == null) {
            if (message != null) {
                if (user != null) store.attach(user, message);
                store.fail(message);
            }
            if (callback != null) post(() -> {
                if (message != null) callback.onAttached(message);
                callback.onError(message, user == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
            });
            return;
        }
        store.attach(user, message);
        if (callback != null) post(() -> callback.onAttached(message));
        // The send is only posted to the main thread, so it succeeds whenever the client is still
        // connected at that point. None of the network failures of the SDK's send can happen here.
        post(() -> {
            if (!connected) {
                store.fail(message);
                if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            store.deliver(user, message);
            if (callback != null) callback.onSuccess(message);
        });
    }

    /**
     * Sends a media message whose file the app uploads itself: the message is stored, the callback's onAttached
     * gets an uploader, and the message goes out when the uploader reports success with the file's remote address.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        // pushContent and pushData are ignored here too. The file never leaves the app: it is sent
        // only through the app's own uploader.
        String user = currentUserId;
        if (user == null || message == null || message.getContent() == null) {
            if (message != null) store.fail(message);
            if (callback != null) post(() -> callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        store.attach(user, message);
        IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader(message, callback, user);
        if (callback != null) post(() -> callback.onAttached(message, uploader));
    }

    void uploaded(String user, Message message) {
        store.update(message);
        store.deliver(user, message);
        drainInbox(false);
    }

    void uploadFailed(Message message) {
        store.fail(message);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        store.setSentStatus(message.getMessageId(), message.getSentStatus());
        success(callback, true);
    }

    /** Stores a message as sent by the current user without sending it; null when no user is connected. */
    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, long sentTime) {
        if (currentUserId == null) return null;
        return store.insert(currentUserId, type, targetId, currentUserId, content, sentTime, sentStatus, true);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime) {
        if (currentUserId == null) return null;
        return store.insert(currentUserId, type, targetId, senderId, content, sentTime, Message.SentStatus.SENT,
                receivedStatus != null && receivedStatus.isRead());
    }

    // ---- reading ---------------------------------------------------------------------------------------------

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) return;
        success(callback, store.history(currentUserId, type, targetId, null, oldestMessageId, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) return;
        success(callback, store.history(currentUserId, type, targetId, objectName, oldestMessageId, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int before, int after,
                                   ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) return;
        success(callback, store.around(currentUserId, type, targetId, dateTime, before, after));
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (notConnected(callback)) return;
        success(callback, store.conversation(currentUserId, type, targetId));
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          Conversation.ConversationType... types) {
        if (notConnected(callback)) return;
        success(callback, store.conversations(currentUserId, timestamp, count, types));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        if (notConnected(callback)) return;
        success(callback, store.unreadCount(currentUserId));
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        if (notConnected(callback)) return;
        success(callback, store.searchConversations(currentUserId, keyword, types, objectNames));
    }

    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) return;
        success(callback, store.searchMessages(currentUserId, type, targetId, keyword, count, beginTime));
    }

    // ---- changing --------------------------------------------------------------------------------------------

    public List<Message> clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) return new ArrayList<>();
        return store.clearUnread(currentUserId, type, targetId);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                     ResultCallback<Boolean> callback) {
        if (notConnected(callback)) return;
        store.setTop(currentUserId, type, targetId, top);
        notifyConversationStatus(new ConversationStatus(type, targetId, top));
        success(callback, true);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content) {
        if (currentUserId != null) store.setDraft(currentUserId, type, targetId, content);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) return;
        success(callback, store.remove(currentUserId, type, targetId));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) return;
        success(callback, store.delete(currentUserId, messageIds));
    }
}
