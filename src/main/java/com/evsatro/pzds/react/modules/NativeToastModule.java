/*
 * Forwards React Native toast requests under the name "NativeToast" straight to Toaster, with no
 * logging or error handling: three methods display a message and cancel dismisses it.
 */
package com.evsatro.pzds.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.pzds.react.NativeToastSpec;

@ReactModule(name = "NativeToast")
public class NativeToastModule extends NativeToastSpec {

    public NativeToastModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void showShort(@NonNull String message) {
        Toaster.showShort(message);
    }

    @Override
    public void showLong(@NonNull String message) {
        Toaster.showLong(message);
    }

    @Override
    public void show(@NonNull String message) {
        // Unlike showShort and showLong, this leaves the choice of duration to Toaster.show.
        Toaster.show(message);
    }

    @Override
    public void cancel() {
        Toaster.cancel();
    }
}
