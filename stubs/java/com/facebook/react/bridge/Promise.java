// Stand-in for React Native's Promise: how a native method answers an asynchronous JavaScript call.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface Promise {

    void resolve(@Nullable Object value);

    void reject(String code, @Nullable String message);

    void reject(String code, Throwable throwable);

    void reject(String code, @Nullable String message, @Nullable Throwable throwable);

    void reject(Throwable throwable);
}
