/*
 * Defines the NativeApp contract: four blocking getters hand values straight back to JavaScript,
 * and one asynchronous dialog call reports through a promise. A concrete subclass supplies every
 * body.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeAppSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeApp";

  public NativeAppSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Blocking synchronous methods run on the JS thread and freeze it until they return, so their
   * bodies must stay quick.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getAppInfo();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isDebug();

  /**
   * Returned as double because JavaScript has a single number type; a level such as 34 reaches JS
   * as the number 34.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getTargetSdkVersion();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean hasRnSetting();

  @ReactMethod
  public abstract void showUpdateDialog(String url, boolean confirmReInstall, Promise promise);
}
