package com.evsatro.react.store

import com.google.gson.reflect.TypeToken
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.JsonUtils
import com.evsatro.react.entity.JsBundleInfo
import com.tencent.mmkv.MMKV

/**
 * JS 模块相关信息，用 MMKV 持久化（KV 存储）。
 * 模块列表（全量 JSON）+ 按「模块名 + 版本 + md5」扁平存储每个 Bundle 的下载状态。
 */
object JsModuleStore {

    /** 模块列表 */
    private const val KEY_JS_BUNDLE_INFO_LIST = "js_bundle_info_list"
    /** 逐 Bundle 下载状态公共前缀 */
    private const val KEY_PREFIX_BUNDLE_STATE = "bs::"

    /**
     * Records live in the MMKV instance with this ID, so changing the ID leaves existing records
     * unread.
     */
    private const val MMAP_ID = "JsModule@Cache"

    /** 公共文件存储器 */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(MMAP_ID) }


    /**
     * md5 是 key 的最后一段，可能为空，所以当 md5 为空白时用 "_" 占位
     */
    private const val MD5_KEY_PLACEHOLDER = "_"
    /**
     * A blank md5 maps to "_", so the last key segment is never empty.
     */
    fun md5StorageSegment(md5: String) = md5.ifBlank { MD5_KEY_PLACEHOLDER }
    /** 还原 md5 段时，段为 "_" 表示未配置 md5 */
    fun storageSegmentToMd5(segment: String) =
        if (segment == MD5_KEY_PLACEHOLDER) "" else segment


    /** 保存模块信息列表，null 则清除 */
    fun saveJsBundleInfoList(modules: List<JsBundleInfo>?) {
        if (modules == null) {
            mmkv.removeValueForKey(KEY_JS_BUNDLE_INFO_LIST)
        } else {
            mmkv.encode(KEY_JS_BUNDLE_INFO_LIST, GsonUtils.toJson(modules))
        }
    }

    /** 读取模块信息列表 */
    fun getJsBundleInfoList(): List<JsBundleInfo>? {
        // A missing key returns null, while a saved empty list reads back as an empty list.
        val json = mmkv.decodeString(KEY_JS_BUNDLE_INFO_LIST) ?: return null
        val type = object : TypeToken<List<JsBundleInfo>>() {}.type
        return JsonUtils.fromJson(json, type)
    }

    /**
     * Keys take the form "bs::module::version::md5seg", for example ("m", 3, "") -> "bs::m::3::_".
     * The query methods split keys on "::", so module names must not contain "::".
     */
    private fun stateKey(moduleName: String, version: Int, md5: String): String =
        "$KEY_PREFIX_BUNDLE_STATE$moduleName::$version::${md5StorageSegment(md5)}"

    /** 保存单个 Bundle 下载状态 */
    fun saveBundleState(
        moduleName: String,
        version: Int,
        md5: String,
        state: BundleDownloadState
    ) {
        // Each save replaces the whole stored state for the key, and fields are not merged.
        mmkv.encode(stateKey(moduleName, version, md5), GsonUtils.toJson(state))
    }

    /** 读取单个 Bundle 下载状态 */
    fun getBundleState(
        moduleName: String,
        version: Int,
        md5: String
    ): BundleDownloadState? {
        val json = mmkv.decodeString(stateKey(moduleName, version, md5)) ?: return null
        return GsonUtils.fromJson(json, BundleDownloadState::class.java)
    }
    /**
     * 查询某个指定版本下，已存储的所有 bundle 状态记录列表
     *
     * 遍历该模块下该版本的所有下载进度存储 key，逐个读取为 [BundleDownloadState]。
     * 值为空或解析结果为 null 的 key 会被过滤掉（`mapNotNull`），不影响其它项。
     *
     * @param moduleName bundle 所属模块名，用于拼 key 前缀
     * @param version 要查询的版本号
     * @return list of Pair：first 是存储 key 中的 md5 段（为 "_" 表示未配置校验）；
     *         state 是该 bundle 的下载/解压状态。没有任何记录时返回空列表。
     */
    fun listBundleStatesForVersion(
        moduleName: String,
        version: Int
    ): List<Pair<String, BundleDownloadState>> {
        // 该模块该版本下所有 key 的共同前缀，例如 ("m", 3) -> "bs::m::3::"
        val prefix = "$KEY_PREFIX_BUNDLE_STATE$moduleName::$version::"
        // A null key array gives an empty result.
        return mmkv.allKeys().orEmpty()
            // bs::moduleName::version::xxxx 的共同前缀键，表示单个 Bundle 文件对应的下载状态
            // 包括： md5、zip、解压路径等
            .filter { it.startsWith(prefix) }
            .mapNotNull { key ->
                val segment = key.removePrefix(prefix)
                val json = mmkv.decodeString(key) ?: return@mapNotNull null
                val state = GsonUtils.fromJson(json, BundleDownloadState::class.java)
                    ?: return@mapNotNull null
                segment to state
            }
    }

    /** 删除某模块某版本下所有 Bundle 的下载状态 */
    fun removeBundleState(
        moduleName: String,
        version: Int
    ) {
        // The trailing "::" stops version 3 from matching keys of version 30. Every md5 variant
        // stored for this version is removed.
        val prefix = "$KEY_PREFIX_BUNDLE_STATE$moduleName::$version::"
        mmkv.allKeys().orEmpty()
            .filter { it.startsWith(prefix) }
            .forEach { mmkv.removeValueForKey(it) }
    }

    /** 批量删除某模块多个版本的下载状态 */
    fun removeBundleStates(moduleName: String, versions: List<Int>) {
        // An empty versions list does nothing. Each version scans all keys again.
        versions.forEach { version ->
            JsModuleStore.removeBundleState(moduleName, version)
        }
    }
    /**
     * 查询存储中，某模块下的版本不在给定列表中的版本号
     *
     * @param moduleName bundle 所属模块名，用于拼 key 前缀
     * @param versionList 需保留的版本号列表；不在此列表中的版本会被返回
     * @return 去重后的版本号列表，即"存储中存在但不在保留列表中"的版本；没有时返回空列表
     */
    fun queryVersionsNotIn(moduleName: String, versionList: List<Int>): List<Int> {
        // 该模块下所有 key 的共同前缀，例如 ("m") -> "bs::m::"
        val prefix = "$KEY_PREFIX_BUNDLE_STATE$moduleName::"
        // If versionList is empty, every stored version is returned.
        return mmkv.allKeys().orEmpty()
            // bs::moduleName::version::xxxx 的共同前缀键，表示单个 Bundle 文件对应的下载状态
            // 包括： md5、zip、解压路径等
            .filter { it.startsWith(prefix) }
            .mapNotNull { key ->
                // 去掉前缀 -> "3::xxhash" 或 "3::_"，按 :: 切第一段即版本号
                val rest = key.removePrefix(prefix).split("::")
                // A key needs at least a version segment and an md5 segment. Keys whose version
                // segment is not numeric are dropped.
                if (rest.size >= 2) rest[0].toIntOrNull() else null
            }
            .distinct()
            // 只保留不在 versionList 中的版本
            .filter { it !in versionList }
    }


    /**
     * [queryVersionsNotIn] 的跨模块版，只看模块名：返回存储中出现、但不在给定模块列表里的模块名。
     */
    fun queryModuleNamesNotIn(moduleList: List<String>): List<String> {
        val prefix = KEY_PREFIX_BUNDLE_STATE
        return mmkv.allKeys().orEmpty()
            .filter { it.startsWith(prefix) }
            // bs::moduleName::version::xxxx 的共同前缀键，表示单个 Bundle 文件对应的下载状态
            // 包括： md5、zip、解压路径等
            .mapNotNull { key ->
                val rest = key.removePrefix(prefix).split("::")
                // Only keys that have module, version and md5 segments are counted.
                if (rest.size >= 3) rest[0] else null
            }
            .distinct()
            .filter { it !in moduleList }
    }

    /**
     * 查询某模块在 MMKV 中哪些版本有记录（`bs::module::version::*`）。
     */
    fun queryStoredVersions(moduleName: String): List<Int> {
        // The trailing "::" stops module "m" from matching keys of module "mm".
        val prefix = "$KEY_PREFIX_BUNDLE_STATE$moduleName::"
        return mmkv.allKeys().orEmpty()
            .filter { it.startsWith(prefix) }
            // bs::moduleName::version::xxxx 的共同前缀键，表示单个 Bundle 文件对应的下载状态
            // 包括： md5、zip、解压路径等
            .mapNotNull { key ->
                val rest = key.removePrefix(prefix).split("::")
                if (rest.size >= 2) rest[0].toIntOrNull() else null
            }
            .distinct()
    }

}
