/*
 * Answers React Native's notification-permission query synchronously with the string OPENED or
 * CLOSED. It uses RongCloud's push permission helper with the application context, and any
 * exception is logged and reported as CLOSED.
 */
package com.evsatro.pzds.react.modules;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.utils.PLog;
import com.evsatro.pzds.react.NativePermissionSpec;

import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

@ReactModule(name = "NativePermission")
public class NativePermissionModule extends NativePermissionSpec {

    private static final String TAG = "NativePermissionModule";

    public NativePermissionModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String checkNotificationPermission() {
        PLog.debugLog(TAG, () -> "checkNotificationPermission");
        try {
            Context appContext = getReactApplicationContext().getApplicationContext();
            PermissionStatus status = RongPushPremissionsCheckHelper.checkPermisson(
                    appContext,
                    PermissionType.PERM_NOTIFICATION
            );
            // Any status other than OPENED, including unknown ones, is reported as CLOSED.
            return status == PermissionStatus.OPENED ? "OPENED" : "CLOSED";
        } catch (Exception e) {
            PLog.e(TAG, "checkNotificationPermission", e);
            return "CLOSED";
        }
    }
}
