package com.evsatro.pzds.react.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Native Retrofit 回调 -> 构造 WritableMap 并 Promise.resolve/reject
 */
public class ReactHttpResponseCallback implements Callback<ResponseBody> {
    /**
     * This is the promise to settle once. It may be null, in which case both callbacks build
     * nothing visible to JavaScript.
     */
    private final Promise promise;

    public ReactHttpResponseCallback(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        WritableMap result = Arguments.createMap();
        // Any HTTP response, including 4xx and 5xx, resolves the promise; callers must check
        // "success" or statusCode rather than rely on rejection.
        result.putInt("statusCode", response.code());
        result.putString("statusText", response.message());
        result.putBoolean("success", response.isSuccessful());

        // Body
        String body = "";
        try {
            if (response.isSuccessful()) {
                ResponseBody rb = response.body();
                // The body comes from body() on 2xx and from errorBody() otherwise. OkHttp's
                // string() reads and closes the stream, so it can be read only once, and any read
                // error leaves body as "".
                if (rb != null) body = rb.string();
            } else {
                ResponseBody eb = response.errorBody();
                if (eb != null) body = eb.string();
            }
        } catch (Exception e) {
            // ignore
        }
        result.putString("body", body);

        // Headers
        WritableMap headers = Arguments.createMap();
        Headers h = response.headers();
        for (String name : h.names()) {
            // OkHttp's Headers.get returns the last value for a name, so a repeated header such as
            // Set-Cookie keeps only its last value in the map.
            String val = h.get(name);
            if (val != null) headers.putString(name, val);
        }
        result.putMap("headers", headers);

        if (!response.isSuccessful()) {
            // For example, a 404 with message "Not Found" gives "HTTP 404: Not Found".
            result.putString("errorMessage", "HTTP " + response.code() + ": " + response.message());
        }

        if (promise != null) promise.resolve(result);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (promise != null) {
            // Only transport-level failures reject, always with code "NETWORK_ERROR". The message
            // is t.getMessage(), which may be null.
            promise.reject("NETWORK_ERROR", t.getMessage(), t);
        }
    }
}
