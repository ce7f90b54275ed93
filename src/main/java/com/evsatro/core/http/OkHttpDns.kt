/*
 * Supplies OkHttp with addresses from HttpDnsHelper and falls back to the system resolver when
 * that gives none.
 */
package com.evsatro.core.http

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * 实现 Dns 接口，返回阿里 HttpDns 解析到的 IP 列表；自动过滤无效地址，若为空则降级到系统 DNS。
 */
class OkHttpDns : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(host: String): List<InetAddress> {
        val result = HttpDnsHelper.getHttpDnsResultForHostSyncNonBlocking(host)
        val inetAddresses: MutableList<InetAddress> = ArrayList<InetAddress>()
        // IPv4 entries go into the list before IPv6 entries.
        result?.also { result ->
            result.ips?.also {
                for (ip in it) {
                    try {
                        // An entry that getByName rejects is printed and skipped, so one bad entry
                        // does not discard the rest.
                        val address: InetAddress = InetAddress.getByName(ip)
                        inetAddresses.add(address)
                    } catch (e: UnknownHostException) {
                        e.printStackTrace()
                    }
                }
            }
            result.ipv6s?.also {
                for (ipv6 in it) {
                    try {
                        val address: InetAddress = InetAddress.getByName(ipv6)
                        inetAddresses.add(address)
                    } catch (e: UnknownHostException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The list is empty when the result is null (helper off, not initialised, or SDK failure)
        // or when every entry failed. Dns.SYSTEM then resolves the host, or throws
        // UnknownHostException if it can't.
        return if (inetAddresses.isEmpty()) Dns.SYSTEM.lookup(host) else inetAddresses
    }
}
