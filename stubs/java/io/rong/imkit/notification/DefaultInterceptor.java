// Stand-in for the IM kit's DefaultInterceptor: lets every message notify, except one the user sent.
package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

public class DefaultInterceptor implements NotificationInterceptor {
    @Override
    public boolean isNotificationIntercepted(Message message) {
        return message == null || message.getMessageDirection() == Message.MessageDirection.SEND;
    }
}
