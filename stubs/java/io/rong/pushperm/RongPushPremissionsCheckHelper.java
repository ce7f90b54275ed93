// Stand-in for the IM SDK's push permission helper: whether this app may post notifications, and the system
// page where the user changes that.
package io.rong.pushperm;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

public class RongPushPremissionsCheckHelper {
    public static PermissionStatus checkPermisson(Context context, PermissionType type) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? PermissionStatus.OPENED : PermissionStatus.CLOSED;
    }

    public static void goToSetting(Context context, PermissionType type) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
