/*
 * Builds the Retrofit instance that turns API interfaces into calls returning RxJava 2
 * Observables. Gson parses the bodies, and requests go out through the OkHttp client from
 * HttpClientUtils. Callers get the shared instance with getInstance, call create for a service
 * interface, then pass the Observable it gives to execute. The base URL is read from
 * UrlConstantConfig once, when the client is constructed.
 */
package com.evsatro.core.http;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端（单例）
 */

public class RetrofitClient {

    /**
     * 默认超时时间
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * 缓存大小
     */
    private static final int CACHE_TIMEOUT = 10 * 1024 * 1024;

    /* 构造方法私有 */
    private RetrofitClient() {
        this(UrlConstantConfig.getApiUrl(), null);
    }

    private RetrofitClient(Map<String, String> map) {
        this(UrlConstantConfig.getApiUrl(), map);
    }

    private final Retrofit retrofit;

    /**
     * The holder class builds the shared instance on the first call. After that, a change to
     * UrlConstantConfig.CURRENT does not change its base URL.
     */
    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Deprecated
    public static RetrofitClient getInstance(Map<String, String> map) {
        return new RetrofitClient(map);
    }

    private RetrofitClient(String url, Map<String, String> map) {
        String baseUrl = url;
        // A null or empty url falls back to the environment URL from getApiUrl.
        if (TextUtils.isEmpty(url)) {
            baseUrl = UrlConstantConfig.getApiUrl();
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(HttpClientUtils.createDefaultHttpClient(map))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
        retrofit = builder.build();
    }

    public <T> T create(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    private static class SingletonHolder {
        private static RetrofitClient INSTANCE = new RetrofitClient();
    }

    /**
     * 执行请求（订阅）
     */
    public static <T> T execute(Observable<T> observable, Observer<T> subscriber) {
        // Subscribes at once. The work runs on the IO scheduler, the Observer callbacks run on the
        // Android main thread, and the method returns null in every case.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return null;
    }
}
