/*
 * Loading counter whose synchronized methods change the count and publish each new value to
 * LiveData with postValue, so callers may run on any thread.
 */
package com.evsatro.core.base.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LiveDataLoadingCountProcessor: ILoadingCountProcessor, ILoadingCountLiveDataObserver {
    @Volatile
    private var mLoadingCount = 0
    private val mLoadingCountLiveData = MutableLiveData<Int>()

    @Synchronized
    override fun onLoadingStart() {
        mLoadingCountLiveData.postValue( ++mLoadingCount)
    }

    @Synchronized
    override fun onLoadingFinish() {
        // The clamp keeps the count from going below zero: one start followed by two finishes
        // posts 1, 0, 0 rather than 1, 0, -1.
        mLoadingCount--
        mLoadingCount = Math.max(0, mLoadingCount)
        mLoadingCountLiveData.postValue(mLoadingCount)
    }


    override fun getLoadingCountLiveData(): LiveData<Int> {
        return mLoadingCountLiveData
    }
}
