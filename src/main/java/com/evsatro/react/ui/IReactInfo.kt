package com.evsatro.react.ui

import android.os.Bundle
import com.evsatro.react.utils.ReactModuleConfig

interface IReactInfo {

    /**
     * RN 宿主名
     */
    fun getReactHostName(): String

    /**
     * JS 主模块名，默认同宿主名
     */
    fun getJSMainModuleName(): String = getReactHostName()

    /**
     * 指定 react-native 启动的 js 路由
     */
    fun getJsPageName(): String

    /**
     * Null means the page starts without launch options.
     */
    fun getLaunchOptions(): Bundle? = null

    /**
     * 是否开启 ReactNative DevSupport 模式
     */
    fun useDevSupport(): Boolean = ReactModuleConfig.useDevSupport(getReactHostName())

    /**
     * js 文件路径
     */
    fun getJSBundleFile(): String? = null

}
