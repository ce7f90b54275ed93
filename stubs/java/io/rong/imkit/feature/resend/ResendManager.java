// Stand-in for the IM kit's ResendManager: messages that failed because the user was not connected are sent
// again when the connection comes back.
package io.rong.imkit.feature.resend;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResendManager {
    private static final ResendManager INSTANCE = new ResendManager();
    private final Map<Integer, Message> pending = new LinkedHashMap<>();

    public static ResendManager getInstance() {
        return INSTANCE;
    }

    private ResendManager() {
        RongIMClient.getInstance().addConnectionStatusListener(status -> {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) resendAll();
        });
    }

    public synchronized void addResendMessage(Message message) {
        pending.put(message.getMessageId(), message);
    }

    public synchronized boolean needResend(int messageId) {
        return pending.containsKey(messageId);
    }

    private void resendAll() {
        List<Message> messages;
        synchronized (this) {
            messages = new ArrayList<>(pending.values());
            pending.clear();
        }
        for (Message message : messages) IMCenter.getInstance().sendMessage(message, null, null, null);
    }
}
