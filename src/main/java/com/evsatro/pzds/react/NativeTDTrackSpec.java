/*
 * Defines the NativeTDTrack contract: login takes a user id, logout takes nothing, and the other
 * calls pass event keys, with or without event data. All eight methods are asynchronous and return
 * nothing to JavaScript.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTDTrackSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeTDTrack";

  public NativeTDTrackSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void login(String uid);

  @ReactMethod
  public abstract void logout();

  /**
   * track takes a structured ReadableMap and trackJson a JSON string, so callers can send event
   * data in either form alongside the key.
   */
  @ReactMethod
  public abstract void track(String key, ReadableMap json);

  @ReactMethod
  public abstract void trackJson(String key, String jsonStr);

  @ReactMethod
  public abstract void setHomeClickLocation(String key);

  @ReactMethod
  public abstract void triggerLoginOnHomeEvent(String key);

  @ReactMethod
  public abstract void enterHomeEvent();

  @ReactMethod
  public abstract void setGoodListClickLocation(String key);
}
