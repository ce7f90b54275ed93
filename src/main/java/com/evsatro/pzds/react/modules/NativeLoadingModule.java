/*
 * Shows and hides the app's native loading overlays on behalf of React Native. Each show variant
 * looks up the React context's current Activity and silently does nothing when there is none.
 * stopLoading closes the overlay without needing an Activity.
 */
package com.evsatro.pzds.react.modules;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.loading.Loading;
import com.evsatro.pzds.react.NativeLoadingSpec;

@ReactModule(name = "NativeLoading")
public class NativeLoadingModule extends NativeLoadingSpec {

    public NativeLoadingModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void showLoading() {
        ReactApplicationContext reactContext = getReactApplicationContext();
        // The context null check comes first, so a missing context and a missing Activity both end
        // as a no-op rather than an exception.
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        if (activity != null) {
            Loading.showLoading(activity);
        }
    }

    @Override
    public void showLoadingText(String text) {
        ReactApplicationContext reactContext = getReactApplicationContext();
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        if (activity != null) {
            // showLoadingText and showLoadingWait both take text, but they call different Loading
            // methods: showLoadingText and the text overload of showLoading.
            Loading.showLoadingText(activity, text);
        }
    }

    @Override
    public void showLoadingWait(String text) {
        ReactApplicationContext reactContext = getReactApplicationContext();
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        if (activity != null) {
            Loading.showLoading(activity, text);
        }
    }

    @Override
    public void showPayLoading(String text) {
        ReactApplicationContext reactContext = getReactApplicationContext();
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        if (activity != null) {
            Loading.showPayLoading(activity, text);
        }
    }

    @Override
    public void showPayLoadingCancelable(String text, boolean isCanOutside) {
        ReactApplicationContext reactContext = getReactApplicationContext();
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        if (activity != null) {
            // isCanOutside is passed straight through as the third argument of showPayLoading;
            // showPayLoading without it uses the two-argument overload.
            Loading.showPayLoading(activity, text, isCanOutside);
        }
    }

    @Override
    public void stopLoading() {
        // 不依赖 Activity，直接关闭
        Loading.stopLoading();
    }
}
