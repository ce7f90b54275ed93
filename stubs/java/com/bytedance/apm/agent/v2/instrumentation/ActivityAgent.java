// Stand-in for ByteDance APM Insight's activity timing hook; with no monitor there is nothing to record.
package com.bytedance.apm.agent.v2.instrumentation;

public class ActivityAgent {

    private ActivityAgent() {
    }

    public static void onTrace(String activityName, String method, boolean begin) {
    }
}
