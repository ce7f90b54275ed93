// Stand-in for Aliyun HTTPDNS: one resolving service per account, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.HashMap;
import java.util.Map;

public class HttpDns {

    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDns() {
    }

    /** Starts the account's service with this config, replacing an earlier one. */
    public static synchronized void init(String accountId, InitConfig config) {
        SERVICES.put(accountId, new HttpDnsService(config));
    }

    /** The account's service; one not yet started gets the default config. */
    public static synchronized HttpDnsService getService(String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new HttpDnsService(new InitConfig.Builder().build());
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
