/*
 * Shows one shared LoadingDialog while any subscribed view model reports a non-zero loading count.
 * Each view model's latest count is stored under its toString() key, and every update re-sums the
 * map to decide whether to show or dismiss. The activity is held weakly, and the dialog is created
 * on the first update that finds it still alive. onDestroy dismisses the dialog and clears the
 * stored counts.
 */
package com.evsatro.core.base.v2

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.evsatro.core.utils.MLog
import com.evsatro.core.widget.LoadingDialog
import java.lang.ref.WeakReference

class BasicUiHelper(
    activity:Activity?,
    private val lifecycleOwner: LifecycleOwner?,
) : IUiHelper {
    private var loadingDialog: LoadingDialog? = null
    private val activityWeakReference: WeakReference<Activity> = WeakReference(activity)
    private fun getContext(): Activity? {
        return activityWeakReference.get()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingCountMap.clear()
    }
    private val loadingCountMap = ArrayMap<String, Int>()

    override fun <VM : ILoadingCountLiveDataObserver> subscribeBasicData(viewModel: VM) {
        if (lifecycleOwner==null){
            MLog.e("BasicUiHelper", "lifecycleOwner is null")
            return
        }
        viewModel?.getLoadingCountLiveData()?.observe(lifecycleOwner) {
            loadingCountMap[viewModel.toString()] = it
            showOrHideLoading()
        }
    }

    private fun showOrHideLoading(){
        if (getContext()==null){
            MLog.e("BasicUiHelper", "context is null")
            return
        }
        if (loadingDialog ==null){
            loadingDialog = LoadingDialog(getContext()!!)
        }
        // For example, counts of 2 and 0 sum to 2 and show the dialog; when the first drops to 0,
        // the sum is 0 and the dialog is dismissed.
        val sum = loadingCountMap.values.sum()
        if (sum!=0){
            loadingDialog?.show()
        }else{
            loadingDialog?.dismiss()
        }
    }
}
