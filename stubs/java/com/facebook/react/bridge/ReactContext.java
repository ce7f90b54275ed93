// Stand-in for React Native's ReactContext: the current activity, lifecycle listeners, and the events sent to JavaScript.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    /**
     * An event sent to JavaScript: a device event (viewTag View.NO_ID) or an event of a native
     * view. No JavaScript runs here, so they are kept, in order, for whoever looks.
     */
    public static final class JsEvent {
        public final String name;
        public final int viewTag;
        @Nullable
        public final Object data;

        public JsEvent(String name, int viewTag, @Nullable Object data) {
            this.name = name;
            this.viewTag = viewTag;
            this.data = data;
        }

        @Override
        public String toString() {
            return name + "(" + viewTag + ")=" + data;
        }
    }

    private final List<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();
    private final List<JsEvent> jsEvents = new CopyOnWriteArrayList<>();
    @Nullable
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /** The host activity came to the front; it becomes the current activity. */
    public void onHostResume(@Nullable Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    /** The host activity or the React instance went away. */
    public void onHostDestroy() {
        currentActivity = null;
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
    }

    public void emitDeviceEvent(String eventName, @Nullable Object data) {
        jsEvents.add(new JsEvent(eventName, View.NO_ID, data));
    }

    /** The events sent to JavaScript so far, oldest first (a live list). */
    public List<JsEvent> getJsEvents() {
        return jsEvents;
    }
}
