// Stand-in for the zoloz face SDK's log: writes to the Android log.
package com.alipay.zoloz.toyger;

import android.util.Log;

public class ToygerLog {

    private static final String TAG = "ToygerLog";

    private ToygerLog() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
