/*
 * Defines the NativePermission contract, with one blocking call that returns a notification
 * permission status to JavaScript as a string.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativePermissionSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativePermission";

  public NativePermissionSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Runs synchronously on the JS thread, so the string is the call's direct return value, not a
   * promise result.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String checkNotificationPermission();
}
