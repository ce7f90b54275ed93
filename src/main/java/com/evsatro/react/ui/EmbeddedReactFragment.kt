/*
 * Hosts a React Native page as a child fragment inside a FrameLayout built in code, and swaps that
 * child out while the React host for its module reloads. onCreateView creates the container with a
 * stable id and queues the child; onViewCreated collects reload events, where Destroying removes
 * the child and shows a centered spinner, and Ready hides the spinner and adds a fresh child.
 * containerId and loadingView are the shared state: containerId is fixed before any child
 * transaction and survives view recreation and saved state, while loadingView tracks the single
 * spinner. Hide, show, resume and stop are reported to ReactEventEmitter as page visibility
 * changes.
 */
package com.evsatro.react.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.launchSafely
import com.evsatro.react.utils.ReactEventEmitter
import com.evsatro.react.utils.ReactHelper
import com.evsatro.react.utils.ReactPreloadManager
import com.evsatro.react.utils.ReactReloadEvent

/**
 * 内嵌 React 的基类，统一处理 RN 本地重载时的 Loading、移除与重建。
 */
abstract class EmbeddedReactFragment : Fragment() {

    companion object {
        private const val TAG = "EmbeddedReactFragment"
        private const val KEY_CONTAINER_ID = "embedded_react_container_id"
    }

    /**
     * Each reload event's moduleName is compared against this, so only events for this module
     * reach the fragment.
     */
    abstract val rnModuleName: String
    abstract val rnPageName: String
    /**
     * A non-null value means a spinner is already in the container, which stops showReloadLoading
     * from adding a second one.
     */
    private var loadingView: View? = null

    /**
     * React Fragment 容器的布局ID，作为父类布局
     */
    private var containerId = 0

    override fun onDestroyView() {
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onDestroyView" }
        // The spinner belongs to the view being destroyed; keeping the reference would make
        // showReloadLoading skip the next view.
        loadingView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated fragment reuses the same id, because the child fragments that
        // childFragmentManager restores are attached to the view with that container id.
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onDestroy() {
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onDestroy" }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onCreateView, savedInstanceState: $savedInstanceState" }
        // 容器布局
        val container = FrameLayout(requireContext())
        // A generated id keeps each instance's container distinct, so child fragment transactions
        // reach only this fragment's own container. The id is reused across view recreation.
        container.id = containerId.takeIf { it != 0 }
            ?: savedInstanceState?.getInt(KEY_CONTAINER_ID, 0)?.takeIf { it != 0 }
            ?: View.generateViewId()
        container.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        container.fitsSystemWindows = true
        // This is stored before tryAddReactFragment so that the queued replace transaction targets
        // this id.
        containerId = container.id
        // This runs on every view creation, so a recreated or restored view also gets a new React
        // child, and replace swaps out any child that was restored.
        tryAddReactFragment()
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onViewCreated, savedInstanceState: $savedInstanceState" }

        // Collection is tied to the view lifecycle, so it stops with the view and starts again in
        // the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launchSafely {
            ReactPreloadManager.reloadEventFlow.collect { event ->
                when (event) {
                    is ReactReloadEvent.Destroying -> {
                        if (event.moduleName == rnModuleName) {
                            onReactHostDestroying()
                        }
                    }

                    is ReactReloadEvent.Ready -> {
                        if (event.moduleName == rnModuleName) {
                            onReactHostReady()
                        }
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onHiddenChanged, hidden: $hidden" }
        // Show and hide inside a fragment manager do not trigger onResume or onStop, so this
        // reports those changes as the inverse of hidden.
        emitVisibilityChanged(visible = !hidden)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes and stops with its host; this check keeps it from
        // reporting itself visible while it is hidden.
        if (!isHidden) {
            PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onResume, emit visible=true" }
            emitVisibilityChanged(visible = true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isHidden) {
            PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onStop, emit visible=false" }
            emitVisibilityChanged(visible = false)
        }
    }

    /**
     * 原生调用 RN内容销毁
     */
    internal fun onReactHostDestroying() {
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onReactHostDestroying" }
        // 移除内容
        childFragmentManager.findFragmentById(containerId)?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        // 显示loading
        showReloadLoading()
    }

    /**
     * 原生调用 RN内容创建
     */
    internal fun onReactHostReady() {
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] onReactHostReady" }
        // 隐藏loading
        hideReloadLoading()
        // Because addFragment uses replace, a Ready event that arrives without an earlier
        // Destroying still leaves a single child in the container.
        tryAddReactFragment()
    }

    private fun showReloadLoading() {
        // view is null outside the view lifecycle, so a spinner is only added while a container
        // exists.
        val container = view as? FrameLayout ?: return
        // This keeps repeated Destroying events from stacking spinners.
        if (loadingView != null) return
        val progressBar = ProgressBar(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        loadingView = progressBar
        // It is added last, so the FrameLayout draws it above anything already in the container.
        container.addView(progressBar)
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] showReloadLoading" }
    }

    private fun hideReloadLoading() {
        val container = view as? FrameLayout ?: return
        loadingView?.let { container.removeView(it) }
        loadingView = null
        PLog.debugLog(TAG) { "[$rnModuleName][$rnPageName] hideReloadLoading" }
    }

    private fun emitVisibilityChanged(visible: Boolean) {
        ReactEventEmitter.emitPageVisibilityChanged(rnModuleName, rnPageName, visible)
    }

    // 添加RN页面
    private fun tryAddReactFragment() {
        viewLifecycleOwner.lifecycleScope.launchSafely {
            // context is null once the fragment is detached, which can happen before the queued
            // block runs, so no child is added then.
            val safeContext = context
            if (safeContext == null) {
                PLog.e(TAG, "[$rnModuleName][$rnPageName] tryAddReactFragment, context is null")
                return@launchSafely
            }
            val reactFragment = ReactHelper.createReactFragment(
                safeContext, rnModuleName, rnPageName
            )
            addFragment(reactFragment)
        }
    }

    private fun addFragment(reactFragment: Fragment) {
        // replace removes whatever fragment is in containerId before adding, so repeated calls
        // leave only one React child.
        childFragmentManager.beginTransaction()
            .replace(containerId, reactFragment)
            .commitAllowingStateLoss()
    }
}
