// Stand-in for React Native's ReactPackage: a set of native modules and view managers that a host offers to JavaScript.
package com.facebook.react;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public interface ReactPackage {

    /** The native module that JavaScript asks for by name, made for the given context; null if not in this package. */
    @Nullable
    default NativeModule getModule(String name, ReactApplicationContext reactContext) {
        return null;
    }

    /** The view managers of this package (each a ViewGroupManager), made for the given context. */
    default List<NativeModule> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
