/*
 * Sends message display anomalies to the log service at most once per scene and message.
 * reportIsSenderMismatchIfNeeded forwards only outgoing group messages whose non-empty sender id
 * differs from the non-empty current user id. report dedupes through a shared static key set, then
 * sends a flat string map under event im_msg_display_anomaly, swallowing any Throwable.
 */
package com.evsatro.msg.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.evsatro.base.logservice.LogServiceProxy;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话消息异常上报（去重），event = im_msg_display_anomaly。
 */
public final class ImMessageDisplayLogReporter {

    public static final String EVENT = "im_msg_display_anomaly";

    public static final String SCENE_IS_SENDER_MISMATCH = "isSender_mismatch";

    /**
     * Upper bound on remembered keys; once passed, the set is emptied rather than trimmed.
     */
    private static final int MAX_DEDUP_SIZE = 500;
    /**
     * Static and concurrent, so deduplication is shared by all calls from any thread.
     */
    private static final Set<String> REPORTED_KEYS = ConcurrentHashMap.newKeySet();

    private ImMessageDisplayLogReporter() {
    }

    public static void reportIsSenderMismatchIfNeeded(Message msg) {
        if (msg == null || msg.getConversationType() == null) {
            return;
        }
        // Compared by numeric value; every non-group conversation type is ignored.
        if (msg.getConversationType().getValue() != Conversation.ConversationType.GROUP.getValue()) {
            return;
        }
        if (msg.getMessageDirection() != Message.MessageDirection.SEND) {
            return;
        }
        String senderUserId = msg.getSenderUserId();
        String currentUserId = RongIMClient.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(senderUserId) || TextUtils.isEmpty(currentUserId)) {
            return;
        }
        // An outgoing message whose sender equals the logged-in user is the normal case and is not
        // reported.
        if (TextUtils.equals(senderUserId, currentUserId)) {
            return;
        }
        report(SCENE_IS_SENDER_MISMATCH, msg, buildContentUserExtra(msg));
    }

    public static void report(String scene, Message msg, String extra) {
        try {
            String uid = msg != null ? msg.getUId() : "";
            // Example: uid "ABC" gives "isSender_mismatch_ABC"; an empty uid with message id 17
            // gives "isSender_mismatch_17", and a null message gives a suffix of 0.
            String dedupKey = scene + "_" + (TextUtils.isEmpty(uid) ? String.valueOf(msg != null ? msg.getMessageId() : 0) : uid);
            // add returns false for a key already present, so a repeat stops here; the key is
            // stored before sending, so a send that throws is not retried for it.
            if (!REPORTED_KEYS.add(dedupKey)) {
                return;
            }
            // Adding the 501st distinct key clears the set and keeps only the new key, so earlier
            // messages may be reported once more.
            if (REPORTED_KEYS.size() > MAX_DEDUP_SIZE) {
                REPORTED_KEYS.clear();
                REPORTED_KEYS.add(dedupKey);
            }

            Map<String, String> map = new ArrayMap<>();
            map.put("event", EVENT);
            map.put("scene", scene == null ? "" : scene);
            map.put("msgUID", uid == null ? "" : uid);
            map.put("messageId", msg != null ? String.valueOf(msg.getMessageId()) : "");
            map.put("targetId", msg != null && msg.getTargetId() != null ? msg.getTargetId() : "");
            map.put("conversationType", msg != null && msg.getConversationType() != null
                    ? msg.getConversationType().getName() : "");
            map.put("direction", msg != null && msg.getMessageDirection() != null
                    ? msg.getMessageDirection().name() : "");
            map.put("senderUserId", msg != null && msg.getSenderUserId() != null ? msg.getSenderUserId() : "");
            map.put("currentUserId", RongIMClient.getInstance().getCurrentUserId());
            map.put("sentTime", msg != null ? String.valueOf(msg.getSentTime()) : "");
            map.put("objectName", msg != null && msg.getObjectName() != null ? msg.getObjectName() : "");
            map.put("extra", extra == null ? "" : extra);

            LogServiceProxy.getInstance().send(map);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns null for no message, no content or an exception, and "contentUserId=" with nothing
     * after it when the content has no user info; report sends null as an empty string.
     */
    private static String buildContentUserExtra(Message msg) {
        if (msg == null) {
            return null;
        }
        try {
            MessageContent content = msg.getContent();
            if (content == null) {
                return null;
            }
            UserInfo userInfo = content.getUserInfo();
            if (userInfo == null) {
                return "contentUserId=";
            }
            return "contentUserId=" + userInfo.getUserId();
        } catch (Throwable ignored) {
            return null;
        }
    }
}
