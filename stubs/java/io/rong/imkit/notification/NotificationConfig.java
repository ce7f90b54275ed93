// Stand-in for the IM kit's notification settings: the interceptor, and what a message for another chat does
// while the app is in front.
package io.rong.imkit.notification;

public class NotificationConfig {
    public enum ForegroundOtherPageAction {
        Silent, Sound, Notification
    }

    private NotificationInterceptor interceptor = new DefaultInterceptor();
    private ForegroundOtherPageAction foregroundOtherPageAction = ForegroundOtherPageAction.Sound;

    public void setInterceptor(NotificationInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public NotificationInterceptor getInterceptor() {
        return interceptor;
    }

    public ForegroundOtherPageAction getForegroundOtherPageAction() {
        return foregroundOtherPageAction;
    }
}
