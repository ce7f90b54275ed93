/*
 * Wraps an Observable so that a loading counter is incremented on subscribe and decremented when
 * the stream completes, errors or is disposed. Items are delivered on the Android main thread.
 */
package com.evsatro.core.base.v2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class LoadingCountProcessorTransformer<T : Any?>(
    private val loadingCountProcessor: ILoadingCountProcessor? = null
) :
    ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingCountProcessor?.onLoadingStart() }
            .doFinally { loadingCountProcessor?.onLoadingFinish() }
    }
}
