/*
 * Defines the NativeHttp contract: JavaScript hands native code a key, a parameter map and a
 * header map for a GET, a JSON POST or a form POST, and receives the response through a promise.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeHttpSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeHttp";

  public NativeHttpSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The ReadableMap arguments are read-only views of the JS objects; each call's promise must be
   * resolved or rejected once, or the JS await never finishes.
   */
  @ReactMethod
  public abstract void getRequest(String key, ReadableMap params, ReadableMap headers, Promise promise);

  @ReactMethod
  public abstract void postJsonRequest(String key, ReadableMap params, ReadableMap headers, Promise promise);

  @ReactMethod
  public abstract void postFormRequest(String key, ReadableMap params, ReadableMap headers, Promise promise);
}
