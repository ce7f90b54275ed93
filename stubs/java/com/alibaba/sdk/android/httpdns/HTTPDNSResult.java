// Stand-in for Aliyun HTTPDNS: the addresses found for one host.
package com.alibaba.sdk.android.httpdns;

public class HTTPDNSResult {

    private final String[] ips;
    private final String[] ipv6s;
    final long expiresAt;

    HTTPDNSResult(String[] ips, String[] ipv6s, long expiresAt) {
        this.ips = ips;
        this.ipv6s = ipv6s;
        this.expiresAt = expiresAt;
    }

    /** IPv4 addresses as text; empty when none is known yet. */
    public String[] getIps() {
        return ips;
    }

    public String[] getIpv6s() {
        return ipv6s;
    }
}
