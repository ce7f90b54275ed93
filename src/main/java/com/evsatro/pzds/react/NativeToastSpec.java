/*
 * Defines the NativeToast contract: three show variants that take text and a cancel call, all
 * asynchronous and returning nothing to JavaScript.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeToastSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeToast";

  public NativeToastSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * These calls return nothing, so JS cannot learn whether or when a toast appeared; cancel is its
   * only other control.
   */
  @ReactMethod
  public abstract void show(String text);

  @ReactMethod
  public abstract void showLong(String text);

  @ReactMethod
  public abstract void showShort(String text);

  @ReactMethod
  public abstract void cancel();
}
