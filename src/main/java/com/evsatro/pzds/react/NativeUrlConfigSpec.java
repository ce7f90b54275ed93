/*
 * Defines the NativeUrlConfig contract: sixteen blocking getters that JavaScript calls to read
 * values directly, one numeric and fifteen strings, most of them named as URLs. None uses a
 * promise, so each value is the call's return value.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeUrlConfigSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeUrlConfig";

  public NativeUrlConfigSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The only non-string getter; it returns double because JS has a single number type, so a value
   * of 1 reaches JS as the number 1.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getCurrent();

  /**
   * Each getter runs on the JS thread and blocks it until it returns, so implementations should
   * return values already held in memory rather than do I/O.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getFkUrl();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getScUrl();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getShareUrl();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getGhUrlWeb();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getApiUrl();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getAuthH5Url();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getAppH5Url();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getAppH5UrlWeb();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getShortLink();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getSwitchApiUrl();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getLotteryRootUrl();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getGeneralGoodsUrlWeb();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getAppH5GeneralGoodsDetails();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getImKey();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getAppH5StockManagePath();
}
