// Stand-in for React Native's ViewGroupManager: makes and drives a native view that holds children, for JavaScript.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

/**
 * Unlike React Native, whose version extends BaseViewManager and its shared view props, this stub
 * only implements NativeModule.
 */
public abstract class ViewGroupManager<T extends ViewGroup> implements NativeModule {

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Event name to {"registrationName": the JavaScript prop that receives it}. */
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    @Nullable
    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, @Nullable ReadableArray args) {
    }

    public void receiveCommand(T root, String commandId, @Nullable ReadableArray args) {
    }

    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public int getChildCount(T parent) {
        return parent.getChildCount();
    }

    public View getChildAt(T parent, int index) {
        return parent.getChildAt(index);
    }

    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }

    @Override
    public void invalidate() {
    }
}
