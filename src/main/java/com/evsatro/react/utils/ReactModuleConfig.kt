/*
 * Holds the names of the React modules, which of them are preloaded and the version of each bundle
 * shipped in assets. It also keeps a per-host rollback-to-asset flag in SPUtils, whose key is a
 * fixed prefix followed by the host name.
 */
package com.evsatro.react.utils

import com.evsatro.core.utils.SPUtils

object ReactModuleConfig {

    const val PZ_RN_MAIN = "pz_rn_main"
    const val PZ_RN_SETTING = "pz_rn_setting"
    private const val SP_KEY_ROLLBACK_TO_ASSET_PREFIX = "react_bundle_rollback_to_asset_"

    val preloadReactSet = setOf(
        PZ_RN_MAIN,
    )

    /**
     * 内置在app assets目录中的bundle 版本号 map = key: moduleName, value: assetVersion
     */
    private val assetBundleVersionMap = mapOf(
        PZ_RN_MAIN to 18,       // react bundle
        PZ_RN_SETTING to 2,     // react bundle
    )

    /**
     * 启用DevSupport的模块
     */
    private val devSupportReactSet = setOf<String>()


    fun shouldPreload(moduleName: String): Boolean {
        return preloadReactSet.contains(moduleName)
    }

    fun assetBundleVersion(moduleName: String): Int {
        // Modules without an entry report version 0; for example, PZ_RN_MAIN gives 18 and an
        // unknown name gives 0.
        return assetBundleVersionMap.getOrDefault(moduleName, 0)
    }

    /**
     * 启用回退到 asset 模式
     */
    fun enableRollbackToAsset(reactHostName: String) {
        // Each host has its own flag key, and the flag stays set until clearRollbackToAssetFlag
        // removes it.
        SPUtils.getInstance().putCommit("$SP_KEY_ROLLBACK_TO_ASSET_PREFIX$reactHostName", true)
    }

    /**
     * 检查是否应该回退到 asset 模式
     */
    fun shouldRollbackToAsset(reactHostName: String): Boolean {
        // A host whose key was never written reads as false.
        return SPUtils.getInstance().getBoolean("$SP_KEY_ROLLBACK_TO_ASSET_PREFIX$reactHostName", false)
    }

    /**
     * 清除回退标记
     */
    fun clearRollbackToAssetFlag(reactHostName: String) {
        SPUtils.getInstance().remove("$SP_KEY_ROLLBACK_TO_ASSET_PREFIX$reactHostName")
    }

    fun useDevSupport(moduleName: String): Boolean {
        return false
    }
}
