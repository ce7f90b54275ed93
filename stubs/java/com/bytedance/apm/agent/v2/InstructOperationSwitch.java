// Stand-in for ByteDance APM Insight's page-load switch; nothing here reads it.
package com.bytedance.apm.agent.v2;

public class InstructOperationSwitch {
    public static boolean sPageLoadSwitch;
}
