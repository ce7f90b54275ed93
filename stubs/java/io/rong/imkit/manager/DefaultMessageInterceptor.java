// Stand-in for the IM kit's DefaultMessageInterceptor: a MessageInterceptor that consumes nothing, to extend.
package io.rong.imkit.manager;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.model.Message;

public class DefaultMessageInterceptor implements MessageInterceptor {
    @Override
    public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
        return false;
    }

    @Override
    public boolean interceptOnSendMessage(Message message) {
        return false;
    }

    @Override
    public boolean interceptOnSentMessage(Message message) {
        return false;
    }
}
