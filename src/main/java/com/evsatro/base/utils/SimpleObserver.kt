/*
 * Gives the RxJava Observer empty onSubscribe, onComplete and onError methods, so subclasses need
 * implement only onNext.
 */
package com.evsatro.base.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SimpleObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {
    }
}
