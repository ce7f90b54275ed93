// Stand-in for the IM SDK's PushManager on a device with no vendor push: a vendor token is only kept, and a
// push that is opened opens the conversation it names.
package io.rong.push;

import android.content.Context;

import io.rong.imkit.utils.RouteUtils;
import io.rong.push.notification.PushNotificationMessage;

import java.util.EnumMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onReceiveToken(Context context, PushType type, String token) {
        if (type != null && token != null) tokens.put(type, token);
    }

    public void onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        if (message == null || message.getConversationType() == null || message.getTargetId() == null) return;
        RouteUtils.routeToConversationActivity(context, message.getConversationType(), message.getTargetId());
    }
}
