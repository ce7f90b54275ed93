/*
 * Defines the NativeRouter contract that lets JavaScript open, switch and close screens, launch
 * pickers and settings pages, and query the current page. Most calls are fire-and-forget;
 * openAlbum, pickAndCropAvatar and openGamePickerPage report back through promises, and
 * getCurrentReactPage blocks and returns a map or null.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeRouterSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRouter";

  public NativeRouterSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * current arrives as a double because JS numbers are doubles, so an index of 2 reaches Java as
   * 2.0 and must be narrowed before it is used as an int.
   */
  @ReactMethod
  public abstract void openImagePreviewPage(ReadableArray originUrl, double current);

  @ReactMethod
  public abstract void openUniApp(String link);

  @ReactMethod
  public abstract void openScanner();

  /**
   * The two openNativePage variants differ in payload shape: a ReadableMap here, a ReadableArray
   * in openNativePageWithJson.
   */
  @ReactMethod
  public abstract void openNativePageWithType(String path, ReadableMap option, ReadableMap payload);

  @ReactMethod
  public abstract void openNativePageWithJson(String path, ReadableMap option, ReadableArray payload);

  @ReactMethod
  public abstract void openPage(String url, String title, ReadableMap option);

  @ReactMethod
  public abstract void jumpNativeInSide(String router, String title);

  @ReactMethod
  public abstract void jumpInSide(String router, String title);

  @ReactMethod
  public abstract void jumpInSideWithLocation(String router, String title, String location);

  @ReactMethod
  public abstract void jumpToBrowser(String link);

  @ReactMethod
  public abstract void jumpGhToBrowser(String link);

  @ReactMethod
  public abstract void openPermissionSetting();

  @ReactMethod
  public abstract void openNotificationSetting();

  /**
   * index here, and count in closeReactPages and max in openAlbum, also arrive as doubles; a
   * fractional value such as 1.5 is handled only by whatever narrowing the subclass applies.
   */
  @ReactMethod
  public abstract void switchMainTab(double index, boolean clearStack);

  @ReactMethod
  public abstract void closeCurrentReactPage();

  @ReactMethod
  public abstract void closeNativePage(String inside);

  @ReactMethod
  public abstract void closeReactPages(double count);

  @ReactMethod
  public abstract void openAlbum(double max, Promise promise);

  /**
   * Marked nullable, so JS may receive null instead of a map and must check before reading fields.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @Nullable
  public abstract WritableMap getCurrentReactPage();

  @ReactMethod
  public abstract void openImConversationPage(String im, String name, ReadableMap data);

  @ReactMethod
  public abstract void pickAndCropAvatar(Promise promise);

  @ReactMethod
  public abstract void openVideoPlayPage(String url, String name);

  @ReactMethod
  public abstract void openGamePickerPage(ReadableMap data, ReadableMap option, Promise promise);
}
