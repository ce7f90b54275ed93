// Stand-in for ByteDance APM Insight crash monitoring: how a crash ends the app.
package com.apm.insight;

public enum ExitType {
    EXCEPTION
}
