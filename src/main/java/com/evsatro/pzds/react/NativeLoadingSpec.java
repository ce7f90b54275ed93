/*
 * Defines the NativeLoading contract: several show variants and one stop call, all asynchronous
 * and returning nothing, so JavaScript cannot await a dialog appearing or closing.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeLoadingSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeLoading";

  public NativeLoadingSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void showLoading();

  @ReactMethod
  public abstract void showLoadingText(String text);

  @ReactMethod
  public abstract void stopLoading();

  @ReactMethod
  public abstract void showPayLoading(String text);

  @ReactMethod
  public abstract void showLoadingWait(String text);

  /**
   * The only variant that takes the cancelable flag from JS; the others leave that choice to the
   * subclass.
   */
  @ReactMethod
  public abstract void showPayLoadingCancelable(String text, boolean cancelable);
}
