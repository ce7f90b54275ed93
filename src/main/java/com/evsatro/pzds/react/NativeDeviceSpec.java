/*
 * Defines the NativeDevice contract, whose single asynchronous method delivers device details to
 * JavaScript through a promise that a concrete subclass settles.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeDeviceSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeDevice";

  public NativeDeviceSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Settle the promise exactly once; if it is never resolved or rejected, the awaiting JS code
   * never continues.
   */
  @ReactMethod
  public abstract void getDeviceInfo(Promise promise);
}
