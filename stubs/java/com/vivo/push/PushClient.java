// Stand-in for vivo push: the device is never registered with the vendor's push service, so it has no id.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public String getRegId() {
        return null;
    }
}
