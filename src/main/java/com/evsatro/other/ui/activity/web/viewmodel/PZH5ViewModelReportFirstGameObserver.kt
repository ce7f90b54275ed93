/*
 * Only logs the first-game report outcome: a fixed success line, or the error message unless it is
 * null.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.utils.PLog

class PZH5ViewModelReportFirstGameObserver internal constructor() : ApiDisposableObserver<Any?>() {
    override fun onResult(t: Any?) {
        PLog.d("reportFirstGame","reportFirstGame success");
    }

    override fun onError(error: Throwable) {
        error.message?.let { PLog.d("reportFirstGame",it) };
    }
}
