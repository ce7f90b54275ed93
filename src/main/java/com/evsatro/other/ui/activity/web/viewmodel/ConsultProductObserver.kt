/*
 * Accepts any response and any error from its request and acts on neither.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.base.http.ApiDisposableObserver

class ConsultProductObserver : ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {

    }

    override fun onError(e: Throwable) {
    }
}
