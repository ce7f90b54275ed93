/*
 * Supplies a new set of LittleProxy filters for each incoming request that logs every lifecycle
 * callback under the ProxyManager tag and then defers to HttpFiltersAdapter. Request and response
 * objects therefore pass through unchanged, and the log shows the order in which the proxy queues,
 * resolves, connects, sends and receives. Every override except proxyToServerResolutionStarted
 * writes a log line.
 */
package com.evsatro.base.webview.proxy

import com.evsatro.core.utils.PLog
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.http.HttpObject
import io.netty.handler.codec.http.HttpRequest
import io.netty.handler.codec.http.HttpResponse
import java.net.InetSocketAddress
import org.littleshoot.proxy.HttpFilters
import org.littleshoot.proxy.HttpFiltersAdapter
import org.littleshoot.proxy.HttpFiltersSourceAdapter

class MyHttpFiltersSource: HttpFiltersSourceAdapter() {

    /**
     * Each call builds a fresh anonymous filter bound to originalRequest, so nothing in these
     * overrides is shared between requests.
     */
    override fun filterRequest(originalRequest: HttpRequest): HttpFilters {

        return object : HttpFiltersAdapter(originalRequest) {
            /**
             * The adapter's return value is handed back as is, so this filter never answers the
             * client with its own response instead of forwarding.
             */
            override fun clientToProxyRequest(httpObject: HttpObject): HttpResponse? {
                PLog.debugLog("ProxyManager") { "clientToProxyRequest, httpObject: $httpObject" }
                return super.clientToProxyRequest(httpObject)
            }

            /**
             * Same pass-through on the proxy-to-server leg: whatever the adapter returns decides
             * whether the request goes on, and nothing is changed here.
             */
            override fun proxyToServerRequest(httpObject: HttpObject): HttpResponse? {
                PLog.debugLog("ProxyManager") { "proxyToServerRequest, httpObject: $httpObject" }
                return super.proxyToServerRequest(httpObject)
            }

            /**
             * A Netty HttpObject here may be the response head or a content chunk, so this logs
             * once per piece and returns each piece exactly as received.
             */
            override fun serverToProxyResponse(httpObject: HttpObject): HttpObject {
                PLog.debugLog("ProxyManager") { "serverToProxyResponse, httpObject: $httpObject" }
                return super.serverToProxyResponse(httpObject)
            }

            /**
             * Last point before data reaches the client; the object is logged and returned
             * untouched, so the client sees the server's response unaltered.
             */
            override fun proxyToClientResponse(httpObject: HttpObject): HttpObject {
                PLog.debugLog("ProxyManager") { "proxyToClientResponse, httpObject: $httpObject" }
                return super.proxyToClientResponse(httpObject)
            }

            /**
             * The void callbacks from here on only log a fixed marker and call the adapter, giving
             * a trace of connection setup, request sending and response receiving.
             */
            override fun proxyToServerConnectionStarted() {
                PLog.debugLog("ProxyManager") { "proxyToServerConnectionStarted" }
                super.proxyToServerConnectionStarted()
            }

            override fun proxyToServerConnectionFailed() {
                PLog.debugLog("ProxyManager") { "proxyToServerConnectionFailed" }
                super.proxyToServerConnectionFailed()
            }

            override fun serverToProxyResponseTimedOut() {
                PLog.debugLog("ProxyManager") { "serverToProxyResponseTimedOut" }
                super.serverToProxyResponseTimedOut()
            }

            override fun proxyToServerRequestSending() {
                PLog.debugLog("ProxyManager") { "proxyToServerRequestSending" }
                super.proxyToServerRequestSending()
            }

            override fun proxyToServerRequestSent() {
                PLog.debugLog("ProxyManager") { "proxyToServerRequestSent" }
                super.proxyToServerRequestSent()
            }

            /**
             * hostAndPort is forwarded to the superclass but is not included in the log text, so
             * the failing host does not appear in this message.
             */
            override fun proxyToServerResolutionFailed(hostAndPort: String) {
                PLog.debugLog("ProxyManager") { "proxyToServerResolutionFailed" }
                super.proxyToServerResolutionFailed(hostAndPort)
            }

            override fun proxyToServerResolutionSucceeded(
                serverHostAndPort: String,
                resolvedRemoteAddress: InetSocketAddress
            ) {
                // Logs both the requested host and port and the address it resolved to, which lets
                // a trace show which IP a connection actually used.
                PLog.debugLog("ProxyManager") { "proxyToServerResolutionSucceeded, serverHostAndPort: $serverHostAndPort , resolvedRemoteAddress: $resolvedRemoteAddress" }
                super.proxyToServerResolutionSucceeded(serverHostAndPort, resolvedRemoteAddress)
            }

            override fun proxyToServerConnectionSSLHandshakeStarted() {
                PLog.debugLog("ProxyManager") { "proxyToServerConnectionSSLHandshakeStarted" }
                super.proxyToServerConnectionSSLHandshakeStarted()
            }

            override fun proxyToServerConnectionSucceeded(serverCtx: ChannelHandlerContext) {
                PLog.debugLog("ProxyManager") { "proxyToServerConnectionSucceeded" }
                super.proxyToServerConnectionSucceeded(serverCtx)
            }

            /**
             * Logs every time the proxy asks and returns the adapter's default answer unchanged.
             */
            override fun proxyToServerAllowMitm(): Boolean {
                PLog.debugLog("ProxyManager") { "proxyToServerAllowMitm" }
                return super.proxyToServerAllowMitm()
            }

            override fun serverToProxyResponseReceiving() {
                PLog.debugLog("ProxyManager") { "serverToProxyResponseReceiving" }
                super.serverToProxyResponseReceiving()
            }

            override fun serverToProxyResponseReceived() {
                PLog.debugLog("ProxyManager") { "serverToProxyResponseReceived" }
                super.serverToProxyResponseReceived()
            }

            override fun proxyToServerConnectionQueued() {
                PLog.debugLog("ProxyManager") { "proxyToServerConnectionQueued" }
                super.proxyToServerConnectionQueued()
            }

            /**
             * Not logged; returning the superclass value leaves the address lookup to the proxy's
             * normal resolution path.
             */
            override fun proxyToServerResolutionStarted(resolvingServerHostAndPort: String): InetSocketAddress? {
                return super.proxyToServerResolutionStarted(resolvingServerHostAndPort)
            }


        }
    }
}
