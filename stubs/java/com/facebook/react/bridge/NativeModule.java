// Stand-in for React Native's NativeModule: a Java object that JavaScript reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();

    /** Called once when the module's React instance goes away. */
    void invalidate();
}
