/*
 * Defines the NativeStorage contract: typed put, get, remove and contains operations keyed by
 * string, each with an optional db name that may be null. Writes and remove are asynchronous and
 * return nothing; reads and contains block the JS thread and return values directly.
 */
package com.evsatro.pzds.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeStorageSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeStorage";

  public NativeStorageSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void putString(String key, String value, @Nullable String db);

  @ReactMethod
  public abstract void putBool(String key, boolean value, @Nullable String db);

  /**
   * Int, long and float values all cross the bridge as double; a long above 2^53, such as
   * 9007199254740993, cannot be held exactly and reaches Java as 9007199254740992.
   */
  @ReactMethod
  public abstract void putInt(String key, double value, @Nullable String db);

  @ReactMethod
  public abstract void putLong(String key, double value, @Nullable String db);

  @ReactMethod
  public abstract void putFloat(String key, double value, @Nullable String db);

  /**
   * Same signatures as putString and putBool; any difference between the Commit and plain forms
   * lives only in the subclass.
   */
  @ReactMethod
  public abstract void putStringCommit(String key, String value, @Nullable String db);

  @ReactMethod
  public abstract void putBoolCommit(String key, boolean value, @Nullable String db);

  /**
   * Writes are asynchronous and reads block, so nothing in this contract tells JS that an earlier
   * put has finished before a get runs.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getString(String key, @Nullable String db);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean getBool(String key, @Nullable String db);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getInt(String key, @Nullable String db);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getLong(String key, @Nullable String db);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getFloat(String key, @Nullable String db);

  @ReactMethod
  public abstract void remove(String key, @Nullable String db);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean contains(String key, @Nullable String db);
}
