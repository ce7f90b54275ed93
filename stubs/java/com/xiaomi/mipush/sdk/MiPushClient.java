// Stand-in for Xiaomi push: the device is never registered with the vendor's push service, so it has no id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private MiPushClient() {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
