/*
 * Defines the NativeHomePage contract, pairing two asynchronous notifications that return nothing
 * with one blocking boolean query answered directly on the JS thread.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeHomePageSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeHomePage";

  public NativeHomePageSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Void with no promise, so JS gets no acknowledgement and cannot tell when or whether the native
   * side acted.
   */
  @ReactMethod
  public abstract void notifyAppBarExpanded(boolean anchorExpanded);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isHomeFixedEntryEnabled();

  @ReactMethod
  public abstract void showHomeFixedEntryOneKeyLogin();
}
