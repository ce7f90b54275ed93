/*
 * Holds a flat list of registrations, each of a weakly held recipient, a token, a message type and
 * an action. Callers first register, then any send with an equal token (compared with
 * Objects.equals, so null matches null) calls each matching action synchronously. While scanning,
 * send collects registrations whose recipient has been garbage-collected and removes them
 * afterwards. Unregistering matches the recipient by identity.
 */
package com.evsatro.core.bus;

import com.evsatro.core.binding.command.BindingConsumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process messages by token: send(message, token) runs, on the sender's thread, every action
 * registered under that token for the message's type. Recipients are held weakly, so one that is
 * gone no longer receives.
 */
public class Messenger {

    private static final Messenger defaultInstance = new Messenger();

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so actions may register or unregister
     * during send and the unregister loops may remove while iterating without
     * ConcurrentModificationException.
     */
    private final List<Registration<?>> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    /**
     * Duplicates are not checked; registering the same recipient, token and action twice delivers
     * each message twice.
     */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        registrations.add(new Registration<>(recipient, token, tClass, action));
    }

    public <T> void send(T message, Object token) {
        List<Registration<?>> gone = new ArrayList<>();
        for (Registration<?> registration : registrations) {
            // A registration whose recipient is gone is skipped even when its token matches.
            if (registration.recipient.get() == null) {
                gone.add(registration);
            } else if (Objects.equals(registration.token, token)) {
                registration.deliver(message);
            }
        }
        // Removal waits until the loop ends; removeAll then drops those registrations from the
        // live list.
        registrations.removeAll(gone);
    }

    public void unregister(Object recipient) {
        for (Registration<?> registration : registrations) {
            // Identity comparison: an equal but distinct recipient object is not removed.
            if (registration.recipient.get() == recipient) {
                registrations.remove(registration);
            }
        }
    }

    public void unregister(Object recipient, Object token) {
        for (Registration<?> registration : registrations) {
            if (registration.recipient.get() == recipient && Objects.equals(registration.token, token)) {
                registrations.remove(registration);
            }
        }
    }

    private static final class Registration<T> {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<T> type;
        final BindingConsumer<T> action;

        Registration(Object recipient, Object token, Class<T> type, BindingConsumer<T> action) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.type = type;
            this.action = action;
        }

        void deliver(Object message) {
            // A null message passes the type check and reaches every matching token's action;
            // isInstance also accepts subclasses, so a Class of Object receives every message for
            // its token.
            if (message == null || type.isInstance(message)) {
                action.call(type.cast(message));
            }
        }
    }
}
