/*
 * Runs a one-time channel landing jump for a first activation. fetchConfig reads isFirstTimeActive
 * and attrReportResult once at entry, so callers must set them before calling it. It then builds
 * an ordered list of channel codes and, inside the owner's lifecycleScope, queries the backend for
 * each code in turn. performJump runs on the first non-null config. A NATIVE config opens a native
 * page or hands a goods-list gameId to the listener, and an INTERNAL config opens an H5 page.
 */
package com.evsatro.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.common.AppJumpEntity
import com.evsatro.base.common.AttributionReportResultEntity
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.PZChannelUtils
import com.evsatro.core.utils.Utils
import com.evsatro.core.utils.extractParamsAsMap
import com.evsatro.core.utils.launchSafely
import kotlin.jvm.JvmStatic

object ChannelActiveJumpUtils {

    const val TAG = "ChannelActiveJumpUtils"

    /**
     * Matched with contains, so a jumpPath that carries query parameters after this route still
     * takes the listener branch.
     */
    private const val PATH_GOODS_LIST = "/goods/GoodsList"

    /**
     * Gets the goods-list route instead of it being opened directly, and is called only with a
     * gameId above zero.
     */
    interface ChannelJumpListener {
        /**
         * 跳转到商品列表
         * @param gameId 游戏id
         */
        fun jumpToGoodsList(gameId: Long)
    }

    /**
     * 是否为首次激活
     */
    @Volatile
    var isFirstTimeActive: Boolean = false

    /**
     * 归因上报接口返回结果
     */
    @Volatile
    var attrReportResult: AttributionReportResultEntity? = null


    /**
     * The flag is not cleared here, so every call made while it stays true queries again.
     */
    @JvmStatic
    fun fetchConfig(lifecycleOwner: LifecycleOwner, listener: ChannelJumpListener) {
        if (!isFirstTimeActive) {
            PLog.debugLog(TAG) { "fetchConfig, isFirstTimeActive=false" }
            return
        }
        PLog.debugLog(TAG) { "fetchConfig, attrReportResult: $attrReportResult" }
        val channelCode = PZChannelUtils.getChannel()
        PLog.debugLog(TAG) { "fetchConfig, channel: $channelCode" }
        // 渠道code解析流程
        // 1.  优先使用归因上报结果中的channelCode（仅当天激活有效）
        // 2.  再取渠道包的code
        val channelList = ArrayList<String>()
        // Example: attribution code "A" activated today plus package channel "B" gives ["A", "B"];
        // if activation was not today, the list is just ["B"]. Equal codes are not merged, so the
        // same code can be queried twice.
        attrReportResult?.let {
            val code = it.channelCode
            val time = it.activateTime
            // 1.  优先使用归因上报结果中的channelCode
            if (!code.isNullOrEmpty() && time != null && DateUtils.isToday(time)) {
                channelList.add(code)
            }
        }
        // An empty package channel is skipped; if the list ends up empty, the coroutine only logs
        // and sends no request.
        if (channelCode.isNotEmpty()) {
            channelList.add(channelCode)
        }
        // lifecycleScope is cancelled when the owner is destroyed, so no query or jump continues
        // past that point.
        lifecycleOwner.lifecycleScope.launchSafely {
            PLog.debugLog(TAG) { "fetchConfig, channelList: $channelList" }
            // removeAt(0) keeps the priority order. The loop stops at the first non-null entity
            // even if performJump then does nothing, so later codes are not tried.
            while (channelList.isNotEmpty()) {
                val code = channelList.removeAt(0)
                val entity = queryByChannelCode(code)
                PLog.debugLog(TAG) { "fetchConfig, channelCode: $code, jumpEntity: $entity" }
                if (entity != null) {
                    performJump(entity, listener)
                    break
                }
            }
        }
    }

    /**
     * 渠道激活页面跳转配置查询接口
     */
    private suspend fun queryByChannelCode(
        channelCode: String
    ): AppJumpEntity? {
        // Any exception is logged, passed to handleResponseError and turned into null, so
        // fetchConfig moves on to the next code.
        return try {
            val apiService = RetrofitClient.getInstance()
                .create(BaseKtApiService::class.java)
            handleResponse(
                apiService.appActivationQueryByChannelCode(channelCode)
            )
        } catch (e: Exception) {
            PLog.e(TAG, "queryByChannelCode, error", e)
            handleResponseError(e)
            null
        }
    }

    private fun performJump(entity: AppJumpEntity?, listener: ChannelJumpListener) {
        try {
            // A missing jumpType or jumpPath ends the jump silently, with no log.
            val jumpType = entity?.jumpType ?: return
            val jumpPath = entity.jumpPath ?: return
            when (jumpType) {
                "NATIVE" -> {
                    // 非商品列表路由直接跳转原生页面
                    if (!jumpPath.contains(PATH_GOODS_LIST)) {
                        OutLinkUtils.jumpNativeInSide(jumpPath, Utils.getContext())
                    } else {
                        val params = jumpPath.extractParamsAsMap()
                        // Example: if the map holds gameId = "42", the listener gets 42; a
                        // missing, non-numeric or non-positive value yields 0 and no jump.
                        val gameId = params["gameId"]?.toLongOrNull() ?: 0L
                        if (gameId > 0) {
                            listener.jumpToGoodsList(gameId)
                        }
                    }
                }

                "INTERNAL" -> {
                    RouterActivityNavigation.navigatePZH5Page(jumpPath)
                }

                else -> {
                    // Unknown types are only logged; the caller still stops looping because the
                    // entity was non-null.
                    PLog.w(
                        TAG,
                        "performJump, unsupported jumpType: $jumpType"
                    )
                }
            }
        } catch (e: Exception) {
            // Failures are caught here so they never reach the coroutine.
            PLog.e(TAG, "performJump error", e)
        }
    }


}
