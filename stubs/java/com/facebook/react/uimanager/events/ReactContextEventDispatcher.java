// Part of the React Native stand-in: the EventDispatcher of a ReactContext, which keeps each event in its JsEvents.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactContextEventDispatcher implements EventDispatcher {

    private final ReactContext reactContext;

    public ReactContextEventDispatcher(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    /** An event that may coalesce replaces the last kept one when that is of the same name and view. */
    @Override
    public void dispatchEvent(Event<?> event) {
        List<ReactContext.JsEvent> events = reactContext.getJsEvents();
        ReactContext.JsEvent kept = new ReactContext.JsEvent(event.getEventName(), event.getViewTag(), event.getEventData());
        int last = events.size() - 1;
        if (event.canCoalesce() && last >= 0 && events.get(last).name.equals(kept.name)
                && events.get(last).viewTag == kept.viewTag) {
            events.set(last, kept);
        } else {
            events.add(kept);
        }
    }
}
