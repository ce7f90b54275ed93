/*
 * Defines the NativeTrack contract of four asynchronous event-recording calls, each taking a page,
 * an event id and an extra map and returning nothing to JavaScript.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTrackSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeTrack";

  public NativeTrackSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void trackPageViewEvent(String page, String eventId, String from, ReadableMap extra);

  @ReactMethod
  public abstract void trackClickEvent(String page, String eventId, String from, ReadableMap extra);

  /**
   * The page-view and click calls take a from string, but the browse and exposure calls take a
   * number that arrives as double; a duration of 1500 becomes 1500.0.
   */
  @ReactMethod
  public abstract void trackBrowseEvent(String page, String eventId, double duration, ReadableMap extra);

  @ReactMethod
  public abstract void trackExposureEvent(String page, String eventId, double total, ReadableMap extra);
}
