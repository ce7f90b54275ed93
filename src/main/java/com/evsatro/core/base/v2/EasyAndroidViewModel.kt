/*
 * Gives an AndroidViewModel a loading counter by delegating start, finish and LiveData access to a
 * LiveDataLoadingCountProcessor. Subclasses report work through onLoadingStart and
 * onLoadingFinish, and UI code observes the count through getLoadingCountLiveData.
 */
package com.evsatro.core.base.v2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

open class EasyAndroidViewModel(application: Application): AndroidViewModel(application),
    ILoadingCountProcessor,ILoadingCountLiveDataObserver{

    private val mLiveDataLoadingCountProcessor = LiveDataLoadingCountProcessor()
    override fun getLoadingCountLiveData(): LiveData<Int> {
        return mLiveDataLoadingCountProcessor.getLoadingCountLiveData()
    }

    override fun onLoadingStart() {
        mLiveDataLoadingCountProcessor.onLoadingStart()
    }

    override fun onLoadingFinish() {
        mLiveDataLoadingCountProcessor.onLoadingFinish()
    }
}
