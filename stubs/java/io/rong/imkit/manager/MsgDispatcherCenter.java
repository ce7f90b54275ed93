// Stand-in for the IM kit's MsgDispatcherCenter: hands a message to each interceptor added, until one consumes it.
package io.rong.imkit.manager;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgDispatcherCenter {
    private static final MsgDispatcherCenter INSTANCE = new MsgDispatcherCenter();
    private final List<MessageInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public static MsgDispatcherCenter getInstance() {
        return INSTANCE;
    }

    public void addMessageInterceptor(MessageInterceptor interceptor) {
        if (!interceptors.contains(interceptor)) interceptors.add(interceptor);
    }

    public void removeMessageInterceptor(MessageInterceptor interceptor) {
        interceptors.remove(interceptor);
    }

    public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
        for (MessageInterceptor i : interceptors) if (i.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
        return false;
    }

    public boolean interceptOnSendMessage(Message message) {
        for (MessageInterceptor i : interceptors) if (i.interceptOnSendMessage(message)) return true;
        return false;
    }

    public boolean interceptOnSentMessage(Message message) {
        for (MessageInterceptor i : interceptors) if (i.interceptOnSentMessage(message)) return true;
        return false;
    }
}
