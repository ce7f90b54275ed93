// Stand-in for React Native's ReadableArray: an array passed from JavaScript, read by index.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public interface ReadableArray {

    int size();

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    @Nullable
    String getString(int index);

    @Nullable
    ReadableArray getArray(int index);

    @Nullable
    ReadableMap getMap(int index);

    ReadableType getType(int index);

    /** The values as plain Java: nested maps become HashMaps and nested arrays ArrayLists. */
    ArrayList<Object> toArrayList();
}
