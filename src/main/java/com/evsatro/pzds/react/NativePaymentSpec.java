/*
 * Defines the NativePayment contract: JavaScript passes an order string and awaits the outcome
 * through a promise that a concrete subclass settles.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativePaymentSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativePayment";

  public NativePaymentSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * JS must await the promise, since the method itself returns nothing.
   */
  @ReactMethod
  public abstract void doAliPay(String orderString, Promise promise);
}
