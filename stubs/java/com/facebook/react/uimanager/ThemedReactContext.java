// Stand-in for React Native's ThemedReactContext: the context that a view manager's views are made with, on one surface.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {

    private final ReactApplicationContext reactApplicationContext;
    private final int surfaceId;

    /** base: the themed (activity) context of the views. */
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base, int surfaceId) {
        super(base);
        this.reactApplicationContext = reactApplicationContext;
        this.surfaceId = surfaceId;
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    public int getSurfaceId() {
        return surfaceId;
    }
}
