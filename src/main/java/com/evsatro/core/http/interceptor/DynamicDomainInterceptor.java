package com.evsatro.core.http.interceptor;

import androidx.annotation.NonNull;

import com.evsatro.core.http.UrlConstantConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends API requests to the environment chosen now (UrlConstantConfig.getApiUrl()), though the
 * client was built for an earlier one: a request to another environment's API host gets the
 * current API scheme, host and port. Other hosts are left alone.
 */
public class DynamicDomainInterceptor implements Interceptor {

    private static final String[] API_URLS = {
            UrlConstantConfig.RELEASE_API_URL,
            UrlConstantConfig.PRE_RELEASE_API_URL,
            UrlConstantConfig.TEST_API_URL,
            UrlConstantConfig.DEV_API_URL,
            UrlConstantConfig.TEST_API_URL_TEST_TEMPORARY,
    };

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl current = HttpUrl.parse(UrlConstantConfig.getApiUrl());
        HttpUrl url = request.url();
        if (current != null && !url.host().equals(current.host()) && isApiHost(url.host())) {
            HttpUrl moved = url.newBuilder().scheme(current.scheme()).host(current.host()).port(current.port()).build();
            request = request.newBuilder().url(moved).build();
        }
        return chain.proceed(request);
    }

    private static boolean isApiHost(String host) {
        for (String apiUrl : API_URLS) {
            HttpUrl parsed = HttpUrl.parse(apiUrl);
            if (parsed != null && parsed.host().equals(host)) {
                return true;
            }
        }
        return false;
    }
}
