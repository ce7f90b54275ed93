/*
 * Resolves host names for the proxy server by using the first IP from the HTTP DNS helper. It
 * falls back to the system resolver when that lookup yields no usable address or throws.
 */
package com.evsatro.base.webview.proxy

import com.evsatro.core.http.HttpDnsHelper
import com.evsatro.core.utils.PLog
import java.net.InetAddress
import java.net.InetSocketAddress
import org.littleshoot.proxy.HostResolver

class HttpDnsResolver : HostResolver {

    companion object {
        private const val TAG = "HttpDnsResolver"
    }

    override fun resolve(host: String, port: Int): InetSocketAddress {
        try {
            val ip = HttpDnsHelper.getHttpDnsResultForHostSyncNonBlocking(host)?.ips?.firstOrNull()
            PLog.debugLog(TAG) { "resolve host: $host:$port, ip: $ip" }
            if (!ip.isNullOrEmpty()) {
                return InetSocketAddress(ip, port)
            }
        } catch (e: Exception) {
            PLog.e(TAG, "resolve failed", e)
        }
        // Reached when HTTP DNS returns a null or empty IP or fails; getByName can itself throw
        // UnknownHostException to the caller.
        return InetSocketAddress(InetAddress.getByName(host), port)
    }

}
