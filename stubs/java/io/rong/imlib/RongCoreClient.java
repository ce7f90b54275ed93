// Stand-in for the IM SDK's core client entry: initialising it initialises the process's client.
package io.rong.imlib;

import android.content.Context;

public class RongCoreClient {
    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
    }
}
