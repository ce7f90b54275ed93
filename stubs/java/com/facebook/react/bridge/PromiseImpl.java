// Stand-in for React Native's PromiseImpl: keeps how a native method settled the promise, for whoever handed it in.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/**
 * The first resolve or reject settles the promise; later calls are ignored, as JavaScript sees only
 * one answer. Readable from any thread.
 */
public class PromiseImpl implements Promise {

    private boolean settled;
    private boolean rejected;
    @Nullable
    private Object value;
    @Nullable
    private String code;
    @Nullable
    private String message;
    @Nullable
    private Throwable throwable;

    @Override
    public synchronized void resolve(@Nullable Object value) {
        if (!settled) {
            settled = true;
            this.value = value;
        }
    }

    @Override
    public void reject(String code, @Nullable String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, throwable.getMessage(), throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, throwable.getMessage(), throwable);
    }

    @Override
    public synchronized void reject(@Nullable String code, @Nullable String message, @Nullable Throwable throwable) {
        if (!settled) {
            settled = true;
            rejected = true;
            this.code = code;
            this.message = message;
            this.throwable = throwable;
        }
    }

    public synchronized boolean isSettled() {
        return settled;
    }

    public synchronized boolean isRejected() {
        return rejected;
    }

    /** What resolve was called with (a WritableMap, a String, a number, null ...). */
    @Nullable
    public synchronized Object getValue() {
        return value;
    }

    @Nullable
    public synchronized String getCode() {
        return code;
    }

    @Nullable
    public synchronized String getMessage() {
        return message;
    }

    @Nullable
    public synchronized Throwable getThrowable() {
        return throwable;
    }
}
