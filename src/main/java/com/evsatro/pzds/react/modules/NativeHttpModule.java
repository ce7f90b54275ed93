/*
 * Forwards React Native HTTP calls to the app's shared Retrofit client through RnApiService, as a
 * GET, a form POST or a JSON POST. Each call converts the body and header ReadableMaps with
 * toSafelyMap and enqueues the request asynchronously. ReactHttpResponseCallback settles the JS
 * promise when the response or an error arrives.
 */
package com.evsatro.pzds.react.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.pzds.react.NativeHttpSpec;
import com.evsatro.pzds.react.RnApiService;
import com.evsatro.react.utils.ReadableMapExtKt;

@ReactModule(name = "NativeHttp")
public class NativeHttpModule extends NativeHttpSpec {

    public NativeHttpModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void getRequest(String url, ReadableMap body, ReadableMap headers, final Promise promise) {
        // The three methods differ only in which RnApiService method builds the call, and that
        // method decides the verb and body encoding; the conversion and callback wiring are the
        // same for all three.
        RetrofitClient.getInstance().create(RnApiService.class).getRequest(url, ReadableMapExtKt.toSafelyMap(body), ReadableMapExtKt.toSafelyMap(headers)).enqueue(new ReactHttpResponseCallback(promise));
    }

    @Override
    public void postFormRequest(String url, ReadableMap body, ReadableMap headers, final Promise promise) {
        RetrofitClient.getInstance().create(RnApiService.class).postFormRequest(url, ReadableMapExtKt.toSafelyMap(body), ReadableMapExtKt.toSafelyMap(headers)).enqueue(new ReactHttpResponseCallback(promise));
    }

    @Override
    public void postJsonRequest(String url, ReadableMap body, ReadableMap headers, final Promise promise) {
        RetrofitClient.getInstance().create(RnApiService.class).postJsonRequest(url, ReadableMapExtKt.toSafelyMap(body), ReadableMapExtKt.toSafelyMap(headers)).enqueue(new ReactHttpResponseCallback(promise));
    }

}
