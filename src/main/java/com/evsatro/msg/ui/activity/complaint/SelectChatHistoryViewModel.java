/*
 * Fetches a complaint's stored chat records and turns them into IM UiMessage objects for display.
 * fetchChatHistory parses the complaint id, calls the API and posts either a non-empty list or
 * null to parsedMessages; null covers a bad id, an empty reply, a request error and a reply from
 * which no message could be built. Each raw record is normalised to a JSONObject, then toMessage
 * maps its fields, accepting alternate key names, to a Message. The content class follows the
 * object name, sender profile is attached and cached, and direction comes from an explicit flag or
 * by comparing sender with the current IM user. Records that fail to parse are logged and skipped
 * rather than failing the whole list.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SelectChatHistoryViewModel extends BaseViewModel {

    private static final String TAG = "SelectChatHistoryVM";
    /**
     * Only these three object names are rebuilt as real content; any other name becomes a
     * placeholder notice.
     */
    private static final ArrayMap<String, Class<? extends MessageContent>> STANDARD_MSG_TYPES = new ArrayMap<>();
    /**
     * Set with postValue so any thread can publish; null means there is nothing to show.
     */
    public final MutableLiveData<List<UiMessage>> parsedMessages = new MutableLiveData<>();

    static {
        STANDARD_MSG_TYPES.put("RC:TxtMsg", TextMessage.class);
        STANDARD_MSG_TYPES.put("RC:ImgMsg", ImageMessage.class);
        STANDARD_MSG_TYPES.put("RC:SightMsg", SightMessage.class);
    }

    public SelectChatHistoryViewModel(Application application) {
        super(application);
    }

    public void fetchChatHistory(String complaintDetailsId, long recordId) {
        long complaintId;
        try {
            // For example "42" parses to 42, while null or "abc" throws, posts null and sends no
            // request.
            complaintId = Long.parseLong(complaintDetailsId);
        } catch (NumberFormatException e) {
            MLog.e(TAG, "Invalid complaintDetailsId: " + complaintDetailsId);
            parsedMessages.postValue(null);
            return;
        }

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .getChatHistory(complaintId, recordId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribeWith(new ApiDisposableObserver<List<Object>>() {
                    @Override
                    public void onResult(List<Object> rawMessages) {
                        if (rawMessages == null || rawMessages.isEmpty()) {
                            parsedMessages.postValue(null);
                            return;
                        }

                        // Matches the id the activity builds in showComplaintHistory, so the
                        // messages' target equals the fragment's conversation.
                        String conversationId = "complaint_history_" + complaintDetailsId + "_" + recordId;
                        List<UiMessage> uiMessages = parseUiMessages(rawMessages, conversationId);
                        parsedMessages.postValue(uiMessages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MLog.e(TAG, "getChatHistory error"+ JSON.toJSONString(e));
                        // Posting null on error gives the observer a settled value, the same as an
                        // empty reply.
                        parsedMessages.postValue(null);
                    }
                });
    }

    /**
     * Two passes: the first normalises each item, keeping a JSONObject as is and serialising then
     * re-parsing anything else; the second builds messages.
     */
    private List<UiMessage> parseUiMessages(List<Object> rawMessages, String conversationId) {
        List<JSONObject> messageItems = new ArrayList<>();
        for (Object rawMessage : rawMessages) {
            try {
                JSONObject item;
                if (rawMessage instanceof JSONObject) {
                    item = (JSONObject) rawMessage;
                } else {
                    item = JSON.parseObject(JSON.toJSONString(rawMessage));
                }
                messageItems.add(item);
            } catch (Exception e) {
                MLog.e(TAG, "parse item error"+ JSON.toJSONString(e));
            }
        }

        if (messageItems.isEmpty()) {
            return null;
        }

        // Read once and used for every record to decide its direction.
        String currentUserId = RongIMClient.getInstance().getCurrentUserId();
        List<UiMessage> uiMessages = new ArrayList<>();
        for (JSONObject item : messageItems) {
            try {
                Message message = toMessage(item, currentUserId, conversationId);
                if (message != null) {
                    uiMessages.add(new UiMessage(message));
                }
            } catch (Exception e) {
                MLog.e(TAG, "parse message error"+ JSON.toJSONString(e));
            }
        }
        // An all-failed list returns null rather than an empty list, so the caller posts null.
        return uiMessages.isEmpty() ? null : uiMessages;
    }

    private Message toMessage(JSONObject item, String currentUserId, String conversationId) {
        if (item == null) {
            return null;
        }
        // objectName wins over messageType; firstNotEmpty treats an empty string as missing.
        String objectName = firstNotEmpty(item.getString("objectName"), item.getString("messageType"));
        JSONObject contentJson = item.getJSONObject("content");
        // A record without a type name or a content object is dropped rather than shown.
        if (TextUtils.isEmpty(objectName) || contentJson == null) {
            return null;
        }

        MessageContent messageContent = createMessageContent(objectName, contentJson);
        if (messageContent == null) {
            return null;
        }
        bindUserInfo(messageContent, contentJson);

        // The caller's conversationId is not empty here, so it is used and the record's own
        // targetId is only a fallback.
        Message message = Message.obtain(
                firstNotEmpty(conversationId, item.getString("targetId")),
                parseConversationType(item.get("conversationType")),
                messageContent);
        message.setObjectName(objectName);
        // getLongValue gives 0 when sentTime is absent.
        message.setSentTime(item.getLongValue("sentTime"));

        // When neither key has a value, the sender falls back to the user id bound from the
        // content's user object.
        String senderUserId = firstNotEmpty(item.getString("senderUserId"), item.getString("senderId"));
        if (senderUserId == null && messageContent.getUserInfo() != null) {
            senderUserId = messageContent.getUserInfo().getUserId();
        }
        if (!TextUtils.isEmpty(senderUserId)) {
            message.setSenderUserId(senderUserId);
        }
        String uId = firstNotEmpty(item.getString("messageUId"), item.getString("messageUid"));
        if (!TextUtils.isEmpty(uId)) {
            message.setUId(uId);
        }

        // getIntValue gives 0 when the key is absent, which fillDirection treats as unknown.
        fillDirection(message, item.getIntValue("messageDirection"), senderUserId, currentUserId);
        return message;
    }

    private MessageContent createMessageContent(String objectName, JSONObject contentJson) {
        // An unlisted name yields a notice so the record still appears in the list instead of
        // vanishing.
        if (!STANDARD_MSG_TYPES.containsKey(objectName)) {
            return InformationNotificationMessage.obtain("暂不支持展示该消息类型");
        }

        try {
            if ("RC:TxtMsg".equals(objectName)) {
                String content = contentJson.getString("content");
                // Null text becomes an empty string so the text message always has a body.
                return TextMessage.obtain(content == null ? "" : content);
            }
            if ("RC:ImgMsg".equals(objectName)) {
                // Image and sight contents are rebuilt by passing their JSON, as UTF-8 bytes, to
                // the SDK's byte-array constructors.
                return new ImageMessage(contentJson.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            if ("RC:SightMsg".equals(objectName)) {
                return new SightMessage(contentJson.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            MLog.e(TAG, "Create MessageContent failed for " + objectName + ": " + e.getMessage());
        }
        // Reached when one of the constructors above throws; the record is shown as a notice.
        return InformationNotificationMessage.obtain("暂不支持展示该消息类型");
    }

    private void bindUserInfo(MessageContent messageContent, JSONObject contentJson) {
        // "user" is preferred over "userInfo"; inside it "id" wins over "userId" and "portraitUri"
        // over "portrait".
        JSONObject userJson = contentJson.getJSONObject("user");
        if (userJson == null) {
            userJson = contentJson.getJSONObject("userInfo");
        }
        if (userJson == null) {
            return;
        }

        String userId = firstNotEmpty(userJson.getString("id"), userJson.getString("userId"));
        String name = userJson.getString("name");
        String extra = userJson.getString("extra");
        String portrait = firstNotEmpty(userJson.getString("portraitUri"), userJson.getString("portrait"));

        // Missing fields become empty strings and a missing portrait becomes Uri.EMPTY, so the
        // UserInfo never holds null id or name.
        UserInfo userInfo = new UserInfo(
                userId == null ? "" : userId,
                name == null ? "" : name,
                TextUtils.isEmpty(portrait) ? Uri.EMPTY : Uri.parse(portrait));
        if (!TextUtils.isEmpty(extra)) {
            userInfo.setExtra(extra);
        }
        messageContent.setUserInfo(userInfo);
        // Only profiles with a user id are cached, so blank entries are not written to the IM
        // cache.
        if (!TextUtils.isEmpty(userInfo.getUserId())) {
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    private void fillDirection(Message message, int messageDirection, String senderUserId, String currentUserId) {
        // A flag of 1 means sent and 2 means received; any other value compares sender with the
        // current user, so flag 0 with sender "u1" and current user "u1" gives SEND.
        boolean isSend = messageDirection == 1
                || (messageDirection != 2
                && !TextUtils.isEmpty(senderUserId)
                && TextUtils.equals(senderUserId, currentUserId));
        if (isSend) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            // Sent messages are marked READ; received ones get received status 1 and sent status
            // SENT.
            message.setSentStatus(Message.SentStatus.READ);
        } else {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setReceivedStatus(new Message.ReceivedStatus(1));
            message.setSentStatus(Message.SentStatus.SENT);
        }
    }

    /**
     * Numbers 2, 3 and 4 map to DISCUSSION, GROUP and CHATROOM; other numbers, null and unknown
     * names fall back to PRIVATE, and strings are upper-cased with the default locale.
     */
    private Conversation.ConversationType parseConversationType(Object value) {
        if (value instanceof Number) {
            long type = ((Number) value).longValue();
            if (type == 3) {
                return Conversation.ConversationType.GROUP;
            }
            if (type == 2) {
                return Conversation.ConversationType.DISCUSSION;
            }
            if (type == 4) {
                return Conversation.ConversationType.CHATROOM;
            }
        } else if (value instanceof String) {
            try {
                return Conversation.ConversationType.valueOf(((String) value).toUpperCase());
            } catch (Exception ignored) {
            }
        }
        return Conversation.ConversationType.PRIVATE;
    }

    /**
     * Returns the first argument that is neither null nor empty, or null if there is none.
     */
    private String firstNotEmpty(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
