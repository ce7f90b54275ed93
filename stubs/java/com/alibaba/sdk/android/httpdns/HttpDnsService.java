// Stand-in for Aliyun HTTPDNS: looks hosts up with the system resolver in the background and answers from its cache without blocking.
package com.alibaba.sdk.android.httpdns;

import android.os.SystemClock;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The system resolver gives one answer whatever the request parameters, so answers are cached
 * by host alone.
 */
public class HttpDnsService {

    private static final long DEFAULT_TTL_MILLIS = 60_000;
    private static final String[] NONE = new String[0];

    private final InitConfig config;
    private final Map<String, HTTPDNSResult> cache = new ConcurrentHashMap<>();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    private final ExecutorService resolver = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "httpdns-resolve");
        thread.setDaemon(true);
        return thread;
    });

    HttpDnsService(InitConfig config) {
        this.config = config;
    }

    public void setPreResolveHosts(List<String> hosts) {
        for (String host : hosts) {
            resolveLater(host);
        }
    }

    /**
     * A fresh cached answer, or with expired answers enabled a stale one; anything else starts a
     * lookup and returns a result with no addresses, so the caller falls back to its own DNS.
     */
    public HTTPDNSResult getHttpDnsResultForHostSyncNonBlocking(String host, RequestIpType type,
                                                               Map<String, String> params, String cacheKey) {
        if (host == null || host.isEmpty()) {
            return new HTTPDNSResult(NONE, NONE, 0);
        }
        HTTPDNSResult cached = cache.get(host);
        boolean fresh = cached != null && SystemClock.elapsedRealtime() < cached.expiresAt;
        if (!fresh) {
            resolveLater(host);
        }
        if (fresh || (cached != null && config.expiredIp)) {
            return cached;
        }
        return new HTTPDNSResult(NONE, NONE, 0);
    }

    private void resolveLater(String host) {
        if (host == null || host.isEmpty() || !pending.add(host)) {
            return;
        }
        resolver.execute(() -> {
            try {
                List<String> v4 = new ArrayList<>();
                List<String> v6 = new ArrayList<>();
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    (address instanceof Inet6Address ? v6 : v4).add(address.getHostAddress());
                }
                long ttl = config.cacheIp ? config.cacheMillis : DEFAULT_TTL_MILLIS;
                cache.put(host, new HTTPDNSResult(v4.toArray(NONE), v6.toArray(NONE),
                        SystemClock.elapsedRealtime() + ttl));
            } catch (UnknownHostException e) {
                // Not found: nothing is cached, and the next request tries again.
            } finally {
                pending.remove(host);
            }
        });
    }
}
