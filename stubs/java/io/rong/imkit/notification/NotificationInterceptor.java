// Part of the IM kit stand-in: the app's say on whether a received message raises a notification.
package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

public interface NotificationInterceptor {
    /** True: the kit shows nothing for this message. */
    boolean isNotificationIntercepted(Message message);
}
