// Stand-in for ByteDance APM Insight's local log: a reporting service that is not available here.
package com.apm.insight.log;

import android.content.Context;

public class VLog {

    private VLog() {
    }

    public static void init(Context context, int maxSizeMb) {
    }
}
