/*
 * Defines the NativeFaceVerify contract: three promise-based calls start verification flows or
 * fetch metadata, and a cancel call carries no result back to JavaScript.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeFaceVerifySpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeFaceVerify";

  public NativeFaceVerifySpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void openAliFace(String card, Promise promise);

  @ReactMethod
  public abstract void openVolcanoFace(String livenessToken, Promise promise);

  @ReactMethod
  public abstract void getAliMetaInfos(Promise promise);

  /**
   * Returns nothing and takes no promise, so JS gets no confirmation; whether a pending open
   * call's promise is settled afterwards depends on the subclass.
   */
  @ReactMethod
  public abstract void cancelFaceVerify();
}
