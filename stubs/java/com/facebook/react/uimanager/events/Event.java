// Stand-in for React Native's Event: an event of a native view, sent to JavaScript through an EventDispatcher.
package com.facebook.react.uimanager.events;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;

public abstract class Event<T extends Event<T>> {

    private final int viewTag;

    /** surfaceId: the React surface of the view; the stand-in has no surfaces to route by. */
    protected Event(int surfaceId, int viewTag) {
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public abstract String getEventName();

    /** Whether a newer event of the same name and view may replace this one before JavaScript reads it. */
    public boolean canCoalesce() {
        return true;
    }

    @Nullable
    protected WritableMap getEventData() {
        return null;
    }
}
