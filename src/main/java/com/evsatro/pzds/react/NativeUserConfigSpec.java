/*
 * Defines the NativeUserConfig contract that JavaScript uses for user-related values. Nineteen
 * members are blocking getters that return strings or booleans directly, while refreshUserInfo,
 * unLogin, setCloseNotificationBar, performAccountCleanup and saveToken are asynchronous and
 * return nothing.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeUserConfigSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeUserConfig";

  public NativeUserConfigSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getUserInfo();

  /**
   * Takes a string named callback instead of a Promise, so no result comes back through this call;
   * how that string is used is up to the subclass.
   */
  @ReactMethod
  public abstract void refreshUserInfo(String callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getUserId();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getGlobalId();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getHomeGlobalId();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isLimitAgencyBuy();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isLimitBargain();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isLimitSell();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isLimitPurchases();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean checkInBlacklist();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean getCheckInActivities();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean getTopUpsAreDisplayed();

  @ReactMethod
  public abstract void unLogin(boolean forceLogin);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean getBargainConfig();

  /**
   * An asynchronous setter paired with the blocking isCloseNotificationBar; the write is queued
   * and returns nothing, so JS gets no signal that it finished before a later read.
   */
  @ReactMethod
  public abstract void setCloseNotificationBar(boolean isClose);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isCloseNotificationBar();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isLogin();

  @ReactMethod
  public abstract void performAccountCleanup(String payload);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getToken();

  /**
   * saveToken and performAccountCleanup each take one string payload whose format is set by the
   * subclass.
   */
  @ReactMethod
  public abstract void saveToken(String payload);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getImToken();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getRefreshGlobalId();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getPublishSessionId();

  /**
   * Despite its set prefix, this is a blocking call that returns a string to JS, unlike
   * setCloseNotificationBar, which is asynchronous and void.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String setNewPublishSessionId();
}
