package com.evsatro.core.utils;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evsatro.core.http.ExceptionHandle;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

/**
 * Transformers for the request chains:
 * {@code .compose(bindToLifecycle(owner)).compose(schedulersTransformer()).compose(exceptionTransformer())}.
 * They are raw, as the chains end in observers typed by the response's payload rather than by the
 * response.
 */
public final class RxUtils {

    private static final String TAG = "RxUtils";

    /**
     * Completes when its owner is destroyed; one a lifecycle owner.
     */
    private static final Map<LifecycleOwner, CompletableSubject> DESTROYED = new WeakHashMap<>();

    private RxUtils() {
    }

    /**
     * Ends the chain when the lifecycle behind provider is destroyed: an Observable completes, a
     * Single fails with CancellationException; either way upstream is disposed. provider is a
     * LifecycleOwner (activity, fragment) or a context wrapping one; for anything else, or null,
     * the chain passes unchanged.
     */
    @SuppressWarnings("rawtypes")
    public static LifecycleTransformer bindToLifecycle(Object provider) {
        LifecycleOwner owner = findOwner(provider);
        return new LifecycleTransformer<>(owner == null ? null : destroyedSignal(owner));
    }

    /**
     * Binds Observables and Singles to a destroy signal (none: unbound).
     */
    public static final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {
        private final Completable destroyed;

        LifecycleTransformer(Completable destroyed) {
            this.destroyed = destroyed;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return destroyed == null ? upstream : upstream.takeUntil(destroyed.andThen(Observable.just(0)));
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return destroyed == null ? upstream : upstream.takeUntil(destroyed);
        }
    }

    private static LifecycleOwner findOwner(Object provider) {
        Object current = provider;
        while (current != null) {
            if (current instanceof LifecycleOwner) {
                return (LifecycleOwner) current;
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        return null;
    }

    private static synchronized CompletableSubject destroyedSignal(LifecycleOwner owner) {
        CompletableSubject signal = DESTROYED.get(owner);
        if (signal != null) {
            return signal;
        }
        CompletableSubject created = CompletableSubject.create();
        DESTROYED.put(owner, created);
        // Lifecycle observers may only be added on the main thread.
        Runnable observe = () -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                created.onComplete();
                return;
            }
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        created.onComplete();
                    }
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observe.run();
        } else {
            new Handler(Looper.getMainLooper()).post(observe);
        }
        return created;
    }

    /**
     * Work on the io scheduler, results on the main thread.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ObservableTransformer schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every error reaches the observer as the ResponseThrowable that ExceptionHandle makes of it
     * (HTTP status or an ERROR code, with the message to show).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ObservableTransformer exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext(
                (io.reactivex.functions.Function<Throwable, Observable>) throwable ->
                        Observable.error(ExceptionHandle.handleException(throwable)));
    }

    /**
     * Errors that no observer can take any more (after dispose) are logged instead of crashing
     * the app.
     */
    public static void initRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> MLog.e(TAG, throwable));
    }
}
