// Stand-in for OPPO (HeyTap) push: the device is never registered with the vendor's push service, so it has no id.
package com.heytap.msp.push;

public class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static String getRegisterID() {
        return null;
    }
}
