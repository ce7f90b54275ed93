// Stand-in for Aliyun HTTPDNS: the service region, which the system resolver has no use for.
package com.alibaba.sdk.android.httpdns;

public enum Region {
    DEFAULT
}
