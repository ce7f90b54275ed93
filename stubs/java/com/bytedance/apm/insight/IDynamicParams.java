// Stand-in for ByteDance APM Insight: the per-report values the app supplies.
package com.bytedance.apm.insight;

public interface IDynamicParams {
    String getUserId();

    String getUserUniqueID();

    String getDid();

    String getSsid();

    String getAbSdkVersion();
}
