// Stand-in for React Native's UIManagerHelper: finds the event dispatcher and surface of a view's context.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.ReactContextEventDispatcher;

public class UIManagerHelper {

    /** Events of views made with a ThemedReactContext are kept in the JsEvents of its ReactApplicationContext. */
    @Nullable
    public static EventDispatcher getEventDispatcher(ReactContext context) {
        if (context instanceof ThemedReactContext) {
            return new ReactContextEventDispatcher(((ThemedReactContext) context).getReactApplicationContext());
        }
        return new ReactContextEventDispatcher(context);
    }

    /** View.NO_ID when the context belongs to no surface. */
    public static int getSurfaceId(Context context) {
        return context instanceof ThemedReactContext ? ((ThemedReactContext) context).getSurfaceId() : View.NO_ID;
    }
}
