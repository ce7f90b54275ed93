/*
 * Declares the contract JavaScript reaches under the module name NativeAliOss, with one
 * asynchronous upload call that a concrete subclass implements and answers through a promise.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeAliOssSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks every JS caller.
   */
  public static final String NAME = "NativeAliOss";

  public NativeAliOssSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Returns at once; JS learns the outcome only when the subclass resolves or rejects the promise.
   */
  @ReactMethod
  public abstract void uploadFiles(String remoteDir, ReadableArray localUris, Promise promise);
}
