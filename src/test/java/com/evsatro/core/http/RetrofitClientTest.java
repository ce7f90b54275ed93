/*
 * Sends one real request through RetrofitClient's shared client to the rule's server and checks
 * that the reply unwraps into a BaseResponse. The call runs through RxUtils' exception
 * transformer, the same chain the app's calls use, so a failure would show up as an error here
 * instead of a value.
 */
package com.evsatro.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.testing.ServerRule;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.http.GET;

/**
 * The client every module calls the server through: RetrofitClient on HttpClientUtils' OkHttp
 * client (cookie jar, header, cache and domain interceptors, TLS settings), against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    /**
     * Starts the server this request is sent to for the length of the test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A one-endpoint API local to this test; the path is relative to the client's base URL.
     */
    interface TimeApi {
        @GET("app-client/v2/public/sys/server/time")
        Observable<BaseResponse<Long>> serverTime();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestsReachTheServerAndComeBackUnwrappable() {
        // Must run before RetrofitClient.getInstance(), whose client depends on the application
        // context.
        Utils.init(RuntimeEnvironment.getApplication());
        // Taken before the call so the returned server time, in epoch milliseconds, can be checked
        // to be no earlier.
        long before = System.currentTimeMillis();

        TestObserver<BaseResponse<Long>> observer = RetrofitClient.getInstance().create(TimeApi.class)
                .serverTime()
                .compose(RxUtils.exceptionTransformer())
                .test();
        // The request completes off the calling thread, so the observer is awaited before its
        // values are read.
        observer.awaitTerminalEvent();

        observer.assertNoErrors().assertValueCount(1);
        BaseResponse<Long> response = observer.values().get(0);
        assertTrue(response.isSuccess());
        assertEquals("SUCCESS", response.getCode());
        assertTrue(response.getResult() >= before);
    }
}
