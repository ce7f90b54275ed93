// Stand-in for ByteDance APM Insight's application timing hook; with no monitor there is nothing to record.
package com.bytedance.apm.agent.v2.instrumentation;

public class AppAgent {

    private AppAgent() {
    }

    public static void onTrace(String method, boolean begin) {
    }
}
