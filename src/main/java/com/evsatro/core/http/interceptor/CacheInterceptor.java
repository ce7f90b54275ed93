/*
 * Checks connectivity on each request. When offline it rewrites the request to FORCE_CACHE; online
 * requests pass through unchanged and follow normal caching.
 */
package com.evsatro.core.http.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evsatro.core.http.NetworkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network a request may only be answered from the HTTP cache.
 */
public class CacheInterceptor implements Interceptor {

    private final Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // FORCE_CACHE lets OkHttp answer only from its cache. With no usable stored response
            // it returns a 504 unsatisfiable response rather than using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
