/*
 * Builds TLS settings from the platform's default trust store for OkHttp clients.
 * getSslSocketFactory looks up the default TrustManagerFactory, takes an X509TrustManager from it,
 * and builds a TLS SSLContext around it. The socket factory and trust manager are returned
 * together in SSLParams so a client can be given both.
 */
package com.evsatro.core.http;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for the OkHttp clients.
 */
public class HttpsUtils {

    /**
     * Pairs the socket factory with the trust manager it was built on; OkHttp's sslSocketFactory
     * setter takes both.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * A socket factory that verifies servers against the system's trusted certificates.
     */
    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // If the factory returns more than one X509TrustManager, the last one is kept.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom uses
            // the default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (NoSuchAlgorithmException | java.security.KeyStoreException | java.security.KeyManagementException e) {
            // The checked setup exceptions are wrapped as an unchecked one, so callers do not have
            // to handle them.
            throw new IllegalStateException("no TLS", e);
        }
    }
}
