/*
 * Answers JavaScript's device-info request with a map of the ANDROID_ID setting, the Build model
 * and brand, and the SDK level. The promise is resolved with the map, or rejected with any
 * exception thrown while the values are collected.
 */
package com.evsatro.pzds.react.modules;

import android.os.Build;
import android.provider.Settings;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.utils.PLog;
import com.evsatro.pzds.react.NativeDeviceSpec;

@ReactModule(name = "NativeDevice")
public class NativeDeviceModule extends NativeDeviceSpec {

    public NativeDeviceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void getDeviceInfo(Promise promise) {
        PLog.debugLog("NativeDevice", () -> "getDeviceInfo");
        try {
            WritableMap deviceInfo = Arguments.createMap();
            // The ID is read from the secure settings table through the application context's
            // content resolver.
            deviceInfo.putString("deviceId", Settings.Secure.getString(
                    getReactApplicationContext().getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID
            ));
            // Note the keys: deviceName holds Build.MODEL and deviceType holds Build.BRAND.
            deviceInfo.putString("deviceName", Build.MODEL);
            deviceInfo.putString("deviceType", Build.BRAND);
            // deviceVersion is the integer API level, such as 34, not the release string.
            deviceInfo.putInt("deviceVersion", Build.VERSION.SDK_INT);
            if (promise != null) {
                promise.resolve(deviceInfo);
            }
        } catch (Exception e) {
            PLog.debugError("NativeDevice", "getDeviceInfo", e);
            if (promise != null) {
                promise.reject(e);
            }
        }
    }
}
