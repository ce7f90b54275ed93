// Stand-in for Meizu push: the device is never registered with the vendor's push service, so it has no id.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    private PushManager() {
    }

    public static String getPushId(Context context) {
        return null;
    }
}
