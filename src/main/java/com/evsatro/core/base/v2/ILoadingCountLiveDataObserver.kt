/*
 * Exposes a loading count as LiveData for UI code to observe.
 */
package com.evsatro.core.base.v2

import androidx.lifecycle.LiveData

interface ILoadingCountLiveDataObserver {
    fun getLoadingCountLiveData(): LiveData<Int>
}
