// Stand-in for Aliyun HTTPDNS: which address families to return; auto gives what the network has.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    auto
}
