// Stand-in for the IM SDK's push helper: reads a vendor push's payload, the JSON
// {"conversationType": "private"|"group"|..., "targetId"}, into a PushNotificationMessage.
package io.rong.push.core;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class PushUtils {
    public static PushNotificationMessage transformToPushMessage(String content) {
        PushNotificationMessage message = new PushNotificationMessage();
        if (content == null) return message;
        try {
            JSONObject json = new JSONObject(content);
            String type = json.optString("conversationType", "");
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equals(type.toLowerCase(Locale.ROOT))) message.setConversationType(t);
            }
            message.setTargetId(json.optString("targetId", null));
        } catch (JSONException e) {
            // not a payload of this app: no conversation to open
        }
        return message;
    }
}
