// Stand-in for ByteDance APM Insight: a performance-monitoring service that is not available here; it takes its settings and reports nothing.
package com.bytedance.apm.insight;

import android.content.Context;

public class ApmInsight {

    private static final ApmInsight INSTANCE = new ApmInsight();

    private ApmInsight() {
    }

    public static ApmInsight getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void start(ApmInsightInitConfig config) {
    }
}
