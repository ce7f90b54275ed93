/*
 * Gets or creates the ReactHost for reactHostName from ReactHostManager, starts a surface for
 * jsPageName with launchOptions, and returns the surface's view as the fragment's view. The
 * surface lives with that view and is stopped in onDestroyView. Host resume, pause and destroy
 * follow the fragment's own lifecycle and are given the hosting activity. Subclasses supply the
 * host and page names and may override the main module, the bundle file and the dev-support
 * choice.
 */
package com.evsatro.react.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evsatro.react.utils.ReactHostManager
import com.evsatro.react.utils.ReactModuleConfig
import com.facebook.react.ReactHost
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/**
 * ReactNative 页面宿主 Fragment：取得（或创建）[reactHostName] 的 ReactHost，
 * 以 [jsPageName] 和 [launchOptions] 创建页面作为 Fragment 的视图。
 */
abstract class BasicReactFragment : Fragment() {

    /**
     * RN 宿主名
     */
    abstract val reactHostName: String

    /**
     * 指定 react-native 启动的 js 路由
     */
    abstract val jsPageName: String

    /**
     * Defaults to null, so the page starts without launch options.
     */
    open val launchOptions: Bundle?
        get() = null

    /**
     * JS 主模块名，默认同宿主名
     */
    open fun getJSMainModuleName(): String = reactHostName

    /**
     * js 文件路径，为空时使用已加载的或 assets 中的 bundle
     */
    open fun getJSBundleFile(): String? = null

    open fun useDevSupport(): Boolean = ReactModuleConfig.useDevSupport(reactHostName)

    private var reactHost: ReactHost? = null
    private var reactSurface: ReactSurface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val host = ReactHostManager.getOrCreateReactHost(
            requireContext(),
            reactHostName,
            getJSMainModuleName(),
            getJSBundleFile(),
            useDevSupport()
        )
        reactHost = host
        // The surface is created on the activity rather than on the fragment's context.
        val surface = host.createSurface(requireActivity(), jsPageName, launchOptions)
        surface.start()
        reactSurface = surface
        return surface.view
    }

    override fun onResume() {
        super.onResume()
        // The activity is passed as the back-button handler only if it implements
        // DefaultHardwareBackBtnHandler. Otherwise null is passed.
        reactHost?.onHostResume(activity, activity as? DefaultHardwareBackBtnHandler)
    }

    override fun onPause() {
        super.onPause()
        reactHost?.onHostPause(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        reactSurface?.stop()
        // Cleared so that stopping is not repeated on an old surface. A later onCreateView starts
        // a fresh surface.
        reactSurface = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the host follows the fragment, not its view, so the surface has already been
        // stopped by this point.
        reactHost?.onHostDestroy(activity)
    }
}
