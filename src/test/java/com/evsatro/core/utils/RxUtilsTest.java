/*
 * Checks the two RxUtils transformers. exceptionTransformer turns HTTP and network errors into
 * ResponseThrowable with a code and a message, and lets ordinary values through. bindToLifecycle
 * ends a chain when its activity is destroyed and unsubscribes from the source.
 */
package com.evsatro.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.activity.ComponentActivity;

import com.evsatro.core.http.ExceptionHandle;
import com.evsatro.core.http.ResponseThrowable;

import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    /**
     * Runs an error through exceptionTransformer and returns the observer holding what came out.
     */
    @SuppressWarnings("unchecked")
    private static TestObserver<Object> failWith(Throwable error) {
        return Observable.error(error).compose(RxUtils.exceptionTransformer()).test();
    }

    /**
     * Fails unless the observer got a ResponseThrowable, and returns that error for field checks.
     */
    private static ResponseThrowable single(TestObserver<Object> observer) {
        observer.assertError(ResponseThrowable.class);
        return (ResponseThrowable) observer.errors().get(0);
    }

    @Test
    public void errorsReachObserversAsResponseThrowables() {
        // On a 400 the message is the "info" field of the JSON error body, so the server's own
        // text reaches the screen.
        ResponseBody body = ResponseBody.create("{\"info\":\"价格已变\"}", MediaType.get("application/json"));
        ResponseThrowable badRequest = single(failWith(new HttpException(Response.error(400, body))));
        assertEquals(400, badRequest.code);
        assertEquals("价格已变", badRequest.message);

        // With an empty 404 body the fallback message includes the status code in parentheses.
        ResponseBody empty = ResponseBody.create("", MediaType.get("text/plain"));
        ResponseThrowable notFound = single(failWith(new HttpException(Response.error(404, empty))));
        assertEquals(404, notFound.code);
        assertEquals("不小心开小差了(404)", notFound.message);

        // A socket timeout has no HTTP status and maps to the TIMEOUT_ERROR code.
        ResponseThrowable timeout = single(failWith(new SocketTimeoutException()));
        assertEquals(ExceptionHandle.ERROR.TIMEOUT_ERROR, timeout.code);
        assertEquals("连接超时", timeout.message);

        @SuppressWarnings("unchecked")
        TestObserver<Object> values = Observable.just("a", "b").compose(RxUtils.exceptionTransformer()).test();
        values.assertValues("a", "b").assertComplete();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void boundChainEndsWhenItsScreenIsDestroyed() {
        // setup() resumes the activity so the binding starts while it is live.
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        PublishSubject<String> source = PublishSubject.create();
        TestObserver<Object> observer = source.compose(RxUtils.bindToLifecycle(screen.get())).test();

        source.onNext("first");
        // Destroying the activity completes the chain, so "late" never arrives and the
        // subscription to the source is dropped.
        screen.pause().stop().destroy();
        source.onNext("late");

        observer.assertValues("first").assertComplete();
        assertFalse(source.hasObservers());
    }
}
