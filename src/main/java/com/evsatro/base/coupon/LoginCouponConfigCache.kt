/*
 * Caches login coupon scene switches and per-scene configs in two in-memory maps, mirrored to one
 * SharedPreferences store that also holds a grant token and per-scene triggered flags.
 * loadFromDisk fills the maps from the bulk JSON entries first, then lets the dedicated
 * HOME_FIXED_ENTRY and NEW_USER_POPUP entries override them. updateSceneEnabled and updateConfig
 * replace the maps wholesale and copy those two scenes into their dedicated keys. clear drops the
 * bulk entries, the token and the preload flag, but puts those two scenes back in memory and on
 * disk so they survive it. The maps are plain ArrayMaps with no locking; only hasPreloaded is
 * volatile.
 */
package com.evsatro.base.coupon

import androidx.collection.ArrayMap
import com.google.gson.reflect.TypeToken
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.SPUtils

/**
 * 登录补发配置缓存管理（SP持久化 + 内存双层缓存）
 */
class LoginCouponConfigCache {

    /** 场景是否启用开关 Map：key=sceneCode, value=enabled */
    private val sceneEnabledMap = ArrayMap<String, Boolean>()

    /** 场景配置 Map：key=sceneCode, value=配置对象 */
    private val configMap = ArrayMap<String, LoginCouponClientConfigVO>()

    /** 是否已完成预加载 */
    @Volatile
    var hasPreloaded: Boolean = false
        private set

    // ==================== 初始化 ====================

    /**
     * 从 SP 加载缓存
     */
    fun loadFromDisk() {
        // If a key is missing, its string is empty, or it decodes to a null or empty map, the
        // matching in-memory map keeps its current contents instead of being cleared.
        val spUtils = SPUtils.getInstance(SP_STORE_NAME)

        // loadSceneEnabledMap
        val enabledJson = spUtils.getString(SP_SCENE_ENABLED, "")
        if (enabledJson.isNotEmpty()) {
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            val map: Map<String, Boolean>? = GsonUtils.fromJson(enabledJson, type)
            if (!map.isNullOrEmpty()) {
                sceneEnabledMap.clear()
                sceneEnabledMap.putAll(map)
            }
        }

        // loadConfigMap
        val configJson = spUtils.getString(SP_CONFIG, "")
        if (configJson.isNotEmpty()) {
            val type = object : TypeToken<Map<String, LoginCouponClientConfigVO>>() {}.type
            val map: Map<String, LoginCouponClientConfigVO>? = GsonUtils.fromJson(configJson, type)
            if (!map.isNullOrEmpty()) {
                configMap.clear()
                // Null values that Gson produces are skipped, so configMap never stores a null
                // config.
                for ((key, value) in map) {
                    if (value != null) {
                        configMap[key] = value
                    }
                }
            }
        }

        // 新客弹窗：专用 SP 中有值时覆盖到内存
        mergeNewUserPopupFromDedicatedSp()
        // 首页固定入口：专用 SP 中有值时覆盖到内存
        mergeHomeFixedEntryFromDedicatedSp()
    }

    // ==================== 判断方法 ====================

    /**
     * 是否有开关缓存
     */
    fun hasSceneEnabledCache(): Boolean = sceneEnabledMap.isNotEmpty()

    /**
     * 是否有配置缓存
     */
    fun hasConfigCache(): Boolean = configMap.isNotEmpty()

    // ==================== 更新方法 ====================

    /**
     * 更新场景开关（同步更新内存和SP）
     */
    fun updateSceneEnabled(map: Map<String, Boolean>?) {
        // A null or empty map returns at once, so both the in-memory switches and the stored JSON
        // keep their previous values.
        if (map.isNullOrEmpty()) {
            return
        }
        sceneEnabledMap.clear()
        sceneEnabledMap.putAll(map)
        // The whole incoming map is stored as JSON under SP_SCENE_ENABLED, replacing the previous
        // bulk entry.
        SPUtils.getInstance(SP_STORE_NAME)
            .putCommit(SP_SCENE_ENABLED, GsonUtils.toJson(map))

        // 将该场景的开关状态拷贝到该场景对应的专用存储
        persistNewUserSceneEnabled(map[SCENE_NEW_USER_POPUP])
        // A scene absent from map gives null here, and the persist helpers ignore null, so that
        // scene's dedicated key keeps its older value.
        persistHomeFixedEntrySceneEnabled(map[SCENE_HOME_FIXED_ENTRY])
    }

    /**
     * 更新场景配置（同步更新内存和SP）
     */
    fun updateConfig(map: Map<String, LoginCouponClientConfigVO>?) {
        // Same empty-input rule as updateSceneEnabled; nothing is cleared when the server sends no
        // configs.
        if (map.isNullOrEmpty()) {
            return
        }
        configMap.clear()
        for ((key, value) in map) {
            if (value != null) {
                configMap[key] = value
            }
        }
        // When every incoming value is null, memory ends up empty but nothing is written, so
        // SP_CONFIG still holds the previous JSON and the next loadFromDisk reads it back.
        if (configMap.isEmpty()) {
            return
        }
        SPUtils.getInstance(SP_STORE_NAME)
            .putCommit(SP_CONFIG, GsonUtils.toJson(configMap))

        // Reads from configMap rather than the argument, so only non-null configs reach the
        // dedicated keys.
        persistNewUserConfig(configMap[SCENE_NEW_USER_POPUP])
        persistHomeFixedEntryConfig(configMap[SCENE_HOME_FIXED_ENTRY])
    }

    /**
     * The flag stays true until clear() resets it; this method is its only setter to true.
     */
    fun markPreloaded() {
        this.hasPreloaded = true
    }

    fun saveGrantToken(grantToken: String?) {
        // A null token is stored as an empty string, which getGrantToken cannot tell apart from a
        // token that was never saved.
        SPUtils.getInstance(SP_STORE_NAME).putCommit(GRANT_TOKEN, grantToken ?: "")
    }

    fun getGrantToken(): String {
        return SPUtils.getInstance(SP_STORE_NAME).getString(GRANT_TOKEN, "")
    }

    /**
     * The four values are captured before the maps are cleared; each is taken from memory first
     * and falls back to its dedicated SP key when memory has no entry.
     */
    fun clear() {
        // 保留首页固定入口与新客弹窗的开关和配置，勿 SP.clear 整库
        val homeFixedEnabled: Boolean? = sceneEnabledMap[SCENE_HOME_FIXED_ENTRY]
            ?: loadHomeFixedEntrySceneEnabledFromDedicatedSp()
        val homeFixedConfig: LoginCouponClientConfigVO? = configMap[SCENE_HOME_FIXED_ENTRY]
            ?: loadHomeFixedEntryConfigFromDedicatedSp()

        val newUserEnabled: Boolean? = sceneEnabledMap[SCENE_NEW_USER_POPUP]
            ?: loadNewUserSceneEnabledFromDedicatedSp()
        val newUserConfig: LoginCouponClientConfigVO? = configMap[SCENE_NEW_USER_POPUP]
            ?: loadNewUserConfigFromDedicatedSp()

        // After this step the cache reports no switches and no configs until the saved scenes are
        // put back below.
        sceneEnabledMap.clear()
        configMap.clear()
        hasPreloaded = false

        // Only the bulk entries and the token are removed; the triggered flags and the four
        // dedicated keys stay in the store.
        val spUtils = SPUtils.getInstance(SP_STORE_NAME)
        spUtils.remove(SP_SCENE_ENABLED)
        spUtils.remove(SP_CONFIG)
        spUtils.remove(GRANT_TOKEN)

        // Example: if memory held HOME_FIXED_ENTRY=true and NEW_USER_POPUP was absent everywhere,
        // the switch map afterwards holds only HOME_FIXED_ENTRY=true, so hasSceneEnabledCache()
        // still returns true.
        if (homeFixedEnabled != null) {
            sceneEnabledMap[SCENE_HOME_FIXED_ENTRY] = homeFixedEnabled
            persistHomeFixedEntrySceneEnabled(homeFixedEnabled)
        }
        if (homeFixedConfig != null) {
            configMap[SCENE_HOME_FIXED_ENTRY] = homeFixedConfig
            persistHomeFixedEntryConfig(homeFixedConfig)
        }
        if (newUserEnabled != null) {
            sceneEnabledMap[SCENE_NEW_USER_POPUP] = newUserEnabled
            persistNewUserSceneEnabled(newUserEnabled)
        }
        if (newUserConfig != null) {
            configMap[SCENE_NEW_USER_POPUP] = newUserConfig
            persistNewUserConfig(newUserConfig)
        }
    }

    /**
     * 获取场景开关
     */
    fun getSceneEnabled(sceneCode: String): Boolean? = sceneEnabledMap[sceneCode]

    /**
     * 获取场景配置
     */
    fun getConfig(sceneCode: String): LoginCouponClientConfigVO? = configMap[sceneCode]

    /**
     * 场景是否已触发过（仅 HOME_PRELOGIN / GOODS_LIST_RETENTION 有记录，其余返回 false）
     */
    fun hasSceneTriggered(sceneCode: String): Boolean {
        // Only HOME_PRELOGIN and GOODS_LIST_RETENTION map to a key; any other code returns false
        // here, and markSceneTriggered does nothing for it.
        val key = triggeredSpKey(sceneCode) ?: return false
        return SPUtils.getInstance(SP_STORE_NAME).getBoolean(key, false)
    }

    /**
     * 标记场景已触发过
     */
    fun markSceneTriggered(sceneCode: String) {
        val key = triggeredSpKey(sceneCode) ?: return
        SPUtils.getInstance(SP_STORE_NAME).putCommit(key, true)
    }

    /**
     * The flags are kept only in SP, and clear() does not remove them, so a scene marked once
     * reads as triggered afterwards.
     */
    private fun triggeredSpKey(sceneCode: String): String? = when (sceneCode) {
        SCENE_HOME_PRELOGIN -> SP_TRIGGERED_HOME_PRELOGIN
        SCENE_GOODS_LIST_RETENTION -> SP_TRIGGERED_GOODS_LIST_RETENTION
        else -> null
    }

    /**
     * 获取所有配置
     */
    fun getAllConfigs(): Map<String, LoginCouponClientConfigVO> = configMap

    /**
     * 从 [SP_CONFIG_HOME_FIXED_ENTRY] 等专用 SP 恢复首页固定入口
     */
    private fun mergeHomeFixedEntryFromDedicatedSp() {
        // Runs after the bulk JSON has been loaded, so a value stored under a dedicated key
        // overwrites the bulk entry; a null result leaves the bulk entry in place.
        val enabled = loadHomeFixedEntrySceneEnabledFromDedicatedSp()
        if (enabled != null) {
            sceneEnabledMap[SCENE_HOME_FIXED_ENTRY] = enabled
        }
        val config = loadHomeFixedEntryConfigFromDedicatedSp()
        if (config != null) {
            configMap[SCENE_HOME_FIXED_ENTRY] = config
        }
    }

    /**
     * 从 [SP_CONFIG_NEW_USER_POPUP] 等专用 SP 恢复新客弹窗
     */
    private fun mergeNewUserPopupFromDedicatedSp() {
        // Same override rule as mergeHomeFixedEntryFromDedicatedSp, applied to NEW_USER_POPUP.
        val enabled = loadNewUserSceneEnabledFromDedicatedSp()
        if (enabled != null) {
            sceneEnabledMap[SCENE_NEW_USER_POPUP] = enabled
        }
        val config = loadNewUserConfigFromDedicatedSp()
        if (config != null) {
            configMap[SCENE_NEW_USER_POPUP] = config
        }
    }

    /** 将 HOME_FIXED_ENTRY 开关写入独立 SP */
    private fun persistHomeFixedEntrySceneEnabled(enabled: Boolean?) {
        // Null means the scene had no switch, so the stored value is left unchanged rather than
        // removed.
        if (enabled == null) {
            return
        }
        SPUtils.getInstance(SP_STORE_NAME)
            .putCommit(SP_SCENE_ENABLED_HOME_FIXED_ENTRY, enabled)
    }

    /** 将 HOME_FIXED_ENTRY 配置写入独立 SP */
    private fun persistHomeFixedEntryConfig(config: LoginCouponClientConfigVO?) {
        // The single config is stored as its own JSON object, not wrapped in a map, and is parsed
        // back by the matching load method.
        if (config == null) {
            return
        }
        SPUtils.getInstance(SP_STORE_NAME)
            .putCommit(SP_CONFIG_HOME_FIXED_ENTRY, GsonUtils.toJson(config))
    }

    private fun loadHomeFixedEntrySceneEnabledFromDedicatedSp(): Boolean? {
        val sp = SPUtils.getInstance(SP_STORE_NAME)
        // The contains check makes an absent key return null, so it can be told apart from a
        // stored switch value.
        if (!sp.contains(SP_SCENE_ENABLED_HOME_FIXED_ENTRY)) {
            return null
        }
        return sp.getBoolean(SP_SCENE_ENABLED_HOME_FIXED_ENTRY)
    }

    private fun loadHomeFixedEntryConfigFromDedicatedSp(): LoginCouponClientConfigVO? {
        val json = SPUtils.getInstance(SP_STORE_NAME).getString(SP_CONFIG_HOME_FIXED_ENTRY, "")
        // An empty string means nothing was persisted; a non-empty string goes straight to Gson,
        // which returns the result to the caller unchecked.
        if (json.isEmpty()) {
            return null
        }
        return GsonUtils.fromJson(json, LoginCouponClientConfigVO::class.java)
    }

    /** 将 NEW_USER_POPUP 开关写入独立 SP */
    private fun persistNewUserSceneEnabled(enabled: Boolean?) {
        if (enabled == null) {
            return
        }
        SPUtils.getInstance(SP_STORE_NAME)
            .putCommit(SP_SCENE_ENABLED_NEW_USER_POPUP, enabled)
    }

    /** 将 NEW_USER_POPUP 配置写入独立 SP */
    private fun persistNewUserConfig(config: LoginCouponClientConfigVO?) {
        if (config == null) {
            return
        }
        SPUtils.getInstance(SP_STORE_NAME)
            .putCommit(SP_CONFIG_NEW_USER_POPUP, GsonUtils.toJson(config))
    }

    private fun loadNewUserSceneEnabledFromDedicatedSp(): Boolean? {
        val sp = SPUtils.getInstance(SP_STORE_NAME)
        // Same absent-versus-stored rule as the HOME_FIXED_ENTRY switch loader.
        if (!sp.contains(SP_SCENE_ENABLED_NEW_USER_POPUP)) {
            return null
        }
        return sp.getBoolean(SP_SCENE_ENABLED_NEW_USER_POPUP)
    }

    private fun loadNewUserConfigFromDedicatedSp(): LoginCouponClientConfigVO? {
        val json = SPUtils.getInstance(SP_STORE_NAME).getString(SP_CONFIG_NEW_USER_POPUP, "")
        // Same empty-string rule as the HOME_FIXED_ENTRY config loader.
        if (json.isEmpty()) {
            return null
        }
        return GsonUtils.fromJson(json, LoginCouponClientConfigVO::class.java)
    }

    companion object {
        /**
         * Every key below lives in this single store, so clear() has to remove keys one by one to
         * keep the dedicated and triggered entries.
         */
        private const val SP_STORE_NAME = "login_coupon_cache"

        // 存储 key
        private const val SP_SCENE_ENABLED = "login_coupon_scene_enabled"
        private const val SP_CONFIG = "login_coupon_config"

        // 首页固定入口（独立存储）
        private const val SP_SCENE_ENABLED_HOME_FIXED_ENTRY =
            "login_coupon_scene_enabled_home_fixed_entry"
        private const val SP_CONFIG_HOME_FIXED_ENTRY = "login_coupon_config_home_fixed_entry"

        // 新客弹窗（独立存储）
        private const val SP_SCENE_ENABLED_NEW_USER_POPUP =
            "login_coupon_scene_enabled_new_user_popup"
        private const val SP_CONFIG_NEW_USER_POPUP = "login_coupon_config_new_user_popup"

        // 已触发 SP key
        private const val SP_TRIGGERED_HOME_PRELOGIN = "login_coupon_triggered_home_prelogin"

        private const val SP_TRIGGERED_GOODS_LIST_RETENTION =
            "login_coupon_triggered_goods_list_retention"
        private const val GRANT_TOKEN = "grant_token"

        // 场景编码
        private const val SCENE_HOME_FIXED_ENTRY = "HOME_FIXED_ENTRY"
        /**
         * Scene codes act as map keys in both in-memory maps and choose the triggered-flag key in
         * triggeredSpKey.
         */
        private const val SCENE_NEW_USER_POPUP = "NEW_USER_POPUP"
        private const val SCENE_HOME_PRELOGIN = "HOME_PRELOGIN"
        private const val SCENE_GOODS_LIST_RETENTION = "GOODS_LIST_RETENTION"
    }
}
