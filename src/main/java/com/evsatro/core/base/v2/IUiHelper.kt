/*
 * Contract for UI code that subscribes to view models' loading counts and releases its state on
 * destroy.
 */
package com.evsatro.core.base.v2

interface IUiHelper {
    fun onDestroy()
    fun <VM : ILoadingCountLiveDataObserver> subscribeBasicData(viewModel: VM)
}
