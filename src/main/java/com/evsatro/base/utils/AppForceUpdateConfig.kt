/*
 * Holds the limits that decide whether the upgrade dialog may show again, combining remotely
 * fetched thresholds with local per-key counters kept in the APP_FORCE_UPDATE_CONFIG store.
 * getConfigData fetches the APP_FORCE_UPDATE_LIMIT config, picks the entry for the running version
 * code and fills the fields; the counter methods count events per key, and checkLimitReached
 * compares counter and threshold. Until the fetch callback runs the field defaults apply; the
 * silent-update flag is also written to the store.
 */
package com.evsatro.base.utils

import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.AppVersionEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.VersionUtils

/**
 * @description 版本升级/更新弹框的远程配置与本地次数限制
 */
object AppForceUpdateConfig {

    /**
     * Default 1 holds until a config is parsed; a matched entry without checkLimit sets it to 0,
     * which makes checkLimitReached report true for every key.
     */
    @JvmStatic
    var mRemoteCheckLimit: Int = 1
        private set
    /**
     * Default 0 means any local cancel count, including 0, already reaches the cancel limit.
     */
    @JvmStatic
    var mRemoteCancelLimit: Int = 0
        private set
    @JvmStatic
    var mRemoteSilentUpdateEnabled: Boolean = false
        private set
    /**
     * Rebuilt on every successful parse, so a matched entry without installTipsWhitelist leaves it
     * empty.
     */
    @JvmStatic
    val mInstallTipsPages: MutableList<String> = ArrayList()

    @JvmStatic
    var mFixShowFragment: Boolean = true

    @JvmStatic
    var mAppVersionEntity: AppVersionEntity? = null // 存放版本更新信息实体

    private const val STORE_NAME = "APP_FORCE_UPDATE_CONFIG"

    /**
     * 取消限制次数 -> 用户点击取消更新弹框的次数
     */
    const val KEY_CANCEL_LIMIT = "CANCEL_LIMIT"

    /**
     * 检查限制次数 -> 显示更新弹框的动作，包含用户选择立即和取消两种行为
     */
    const val KEY_CHECK_LIMIT = "CHECK_LIMIT"

    // 是否开启静默升级
    const val KEY_SILENT_UPDATE_ENABLED = "SILENT_UPDATE_ENABLED"

    /**
     * 群聊类型
     */
    @JvmStatic
    var mRemoteGroupTypeList: List<String>? = null
        private set

    /**
     * 是否任务单
     */
    @JvmStatic
    var mRemoteIsTaskOrder: Boolean? = null
        private set

    /**
     * 私聊
     */
    @JvmStatic
    var mRemoteIsPrivateConversation: Boolean? = null
        private set

    /**
     * 限制次数增加
     *
     * @param key 类型
     */
    @JvmStatic
    fun updateLocalLimit(key: String) {
        // Read-then-write increment starting from 0 when the key is absent, so the first call
        // stores 1.
        val currentTotalLimit = getLocalLimit(key) + 1
        SPUtils.getInstance(STORE_NAME).put(key, currentTotalLimit)
    }

    /**
     * 获取本地限制次数
     *
     * @param key 类型
     * @return 该类型的限制次数
     */
    @JvmStatic
    fun getLocalLimit(key: String): Int {
        return SPUtils.getInstance(STORE_NAME).getInt(key, 0)
    }

    /**
     * 重置本地限制次数
     *
     * @param key 类型
     */
    @JvmStatic
    fun resetLocalLimit(key: String) {
        SPUtils.getInstance(STORE_NAME).put(key, 0)
    }

    /**
     * 检查是否达到限制次数
     *
     * @param key 类型
     */
    @JvmStatic
    fun checkLimitReached(key: String): Boolean {
        // A remote check limit of 0 blocks the dialog outright: every key counts as reached.
        if (mRemoteCheckLimit == 0) {
            return true
        }

        if (key == KEY_CANCEL_LIMIT) {
            // Cancel uses >=: with cancelLimit 2, counts 0 and 1 pass and 2 is reached.
            return getLocalLimit(key) >= mRemoteCancelLimit
        }

        // Other keys use strict >: with checkLimit 1, a stored count of 1 gives false and 2 gives
        // true.
        return getLocalLimit(key) > mRemoteCheckLimit
    }


    @JvmStatic
    fun isSilentUpdateEnabled(): Boolean {
        return SPUtils.getInstance(STORE_NAME).getBoolean(KEY_SILENT_UPDATE_ENABLED, false)
    }

    @JvmStatic
    fun setSilentUpdateEnabled(isEnabled: Boolean) {
        SPUtils.getInstance(STORE_NAME).put(KEY_SILENT_UPDATE_ENABLED, isEnabled)
    }


    /**
     * 获取远程配置数据
     */
    @JvmStatic
    fun getConfigData() {

        // Asynchronous: the fields change only when onResult runs, so reads right after this call
        // still see the earlier values.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .configNew("APP_FORCE_UPDATE_LIMIT")
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(entityData: Any?) {
                    try {
                        // The payload is expected as a JSON array string; a non-string or empty
                        // result leaves every field unchanged.
                        val result = entityData as? String
                        if (result.isNullOrEmpty()) {
                            return
                        }
                        val data = JSONObject.parseArray(result)
                        val appVersionCode = VersionUtils.getVersionCode()

                        if (data == null) {
                            return
                        }
                        // Non-object elements are dropped. Example: at version code 120,
                        // [{controlVersion:120,…},{checkLimit:3}] picks the first; at 121 it falls
                        // back to the second; with no version-less entry nothing is applied.
                        val entity = data.filterIsInstance<JSONObject>()
                        // 优先匹配当前版本的配置，否则取未指定版本的通用配置
                        var matchedData: JSONObject? =
                            entity.firstOrNull { json -> json.containsKey("controlVersion") && json.getIntValue("controlVersion") == appVersionCode }
                        if (matchedData == null) {
                            matchedData = entity.firstOrNull { !it.containsKey("controlVersion") }
                            if (matchedData == null) {
                                return
                            }
                        }

                        // getIntValue yields 0 for an absent key, so both limits are always
                        // replaced, even by 0.
                        mRemoteCheckLimit = matchedData.getIntValue("checkLimit")
                        mRemoteCancelLimit = matchedData.getIntValue("cancelLimit")
                        if (matchedData.containsKey("isSilentUpdateEnabled")) {
                            mRemoteSilentUpdateEnabled =
                                matchedData.getBooleanValue("isSilentUpdateEnabled")
                            // Mirrored into the store because isSilentUpdateEnabled reads only the
                            // store, not this field.
                            setSilentUpdateEnabled(mRemoteSilentUpdateEnabled)
                        }

                        mInstallTipsPages.clear()
                        if (matchedData.containsKey("installTipsWhitelist")) {
                            val installTipsWhitelist = matchedData.getString("installTipsWhitelist")
                            // “page,page1,即字符串
                            if (!installTipsWhitelist.isNullOrEmpty()) {
                                // Pieces are not trimmed: "home, me" yields "home" and " me".
                                val pages = installTipsWhitelist.split(",")
                                if (!pages.isEmpty()) {
                                    mInstallTipsPages.addAll(pages)
                                }
                            }
                        }

                        if (matchedData.containsKey("conversationConfig")) {
                            initConversationConfig(matchedData)
                        }


                        if (matchedData.containsKey("fixShowFragment")) {
                            mFixShowFragment = matchedData.getBooleanValue("fixShowFragment")
                        }

                    } catch (ignored: Exception) {

                    }
                }

                override fun onError(e: Throwable) {

                }
            })

    }

    /**
     * 初始化C2C 消息开关、任务单
     */
    private fun initConversationConfig(matchedData: JSONObject) {
        val key = "conversationConfig"
        val config = matchedData.getJSONObject(key)
        // Each conversation field is set only when its sub-key exists and is never reset here, so
        // values from an earlier parse remain when a later config omits them.
        if (config.containsKey("groupType")) {
            val groupTypeList = config.getString("groupType")
            mRemoteGroupTypeList = groupTypeList?.split(",")
        }


        if (config.containsKey("taskOrder")) {
            mRemoteIsTaskOrder = config.getBooleanValue("taskOrder")
        }

        if (config.containsKey("privateConversation")) {
            mRemoteIsPrivateConversation = config.getBooleanValue("privateConversation")
        }

    }
}
