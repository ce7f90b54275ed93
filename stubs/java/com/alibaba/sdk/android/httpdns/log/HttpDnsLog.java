// Stand-in for Aliyun HTTPDNS: its log switch; the stand-in writes no log.
package com.alibaba.sdk.android.httpdns.log;

public class HttpDnsLog {

    private HttpDnsLog() {
    }

    public static void enable(boolean enable) {
    }
}
