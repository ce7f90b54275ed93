// Stand-in for React Native's ReadableMap: an object passed from JavaScript, read by key.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;

public interface ReadableMap {

    boolean getBoolean(String name);

    double getDouble(String name);

    @Nullable
    String getString(String name);

    @Nullable
    ReadableArray getArray(String name);

    @Nullable
    ReadableMap getMap(String name);

    ReadableType getType(String name);

    ReadableMapKeySetIterator keySetIterator();

    Iterator<Map.Entry<String, Object>> getEntryIterator();
}
