/*
 * Keeps a running count of loading operations and shows a LoadingDialog while the count is above
 * zero, hiding it otherwise. Start and finish calls post the new count to a LiveData, and the
 * observer on that LiveData drives the dialog. With a lifecycle owner the observer follows that
 * lifecycle; without one it observes forever.
 */
package com.evsatro.core.base.v2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.evsatro.core.widget.LoadingDialog

class ActivityLoadingCountProcessor(
    val activity: Activity? =null,
    val lifecycleOwner: LifecycleOwner? = null
): ILoadingCountProcessor {
    private var mLoadingCount = 0
    private var mLoadingCountLiveData = MutableLiveData<Int>()
    private var mLoadingDialog: LoadingDialog? = null

    init {
        if (activity != null) {
            mLoadingDialog = LoadingDialog(activity)
        }
        lifecycleOwner?.let {
            mLoadingCountLiveData.observe(it ) {
                onLoadingCountChanged(it)
            }
        }?:mLoadingCountLiveData.observeForever {
            onLoadingCountChanged(it)
        }
    }

    override fun onLoadingStart() {
        // postValue delivers on the main thread later, so several quick posts may reach the
        // observer only as the latest count.
        mLoadingCountLiveData.postValue(++mLoadingCount)
    }

    override fun onLoadingFinish() {
        mLoadingCountLiveData?.postValue(--mLoadingCount)
    }

    fun onLoadingCountChanged(it:Int?){
        try {
            if (it!=null&&it > 0) {
                mLoadingDialog?.show()
            } else {
                mLoadingDialog?.dismiss()
            }
        }catch (e:Exception){
        }
    }
}
