/*
 * Builds the common tracking parameters for real-name authentication pages and forwards click
 * events to ClickEventTracker.trackClickEventNew, either with parameters built by getTrackParams
 * or with a map the caller supplies.
 */
package com.evsatro.base.utils

import androidx.collection.ArrayMap
import com.evsatro.core.utils.SPUtils

/**
 * 实名认证埋点工具
 */
object RealNameAuthTrackerUtils {

    /**
     * 来路页面
     */
    @JvmStatic
    var referPageName: String? = null

    /**
     * 来路按钮
     */
    @JvmStatic
    var referButtonName: String? = null

    /**
     * 页面名称
     */
    @JvmStatic
    var pageName = ""

    @JvmStatic
    var gameId: String? = null

    /**
     * 获取页面埋点公共参数
     * @param pageName 页面名称
     * @param buttonName 按钮名称 可为空
     * @param referPageName 来路页面
     * @param referButtonName 来路按钮
     */
    @JvmStatic
    fun getTrackParams(
        pageName: String,
        buttonName: String? = null,
        referPageName: String? = null,
        referButtonName: String? = null,
        gameId: String? = null
    ): MutableMap<String, Any> = ArrayMap<String, Any>().apply {
        // Optional entries are added only when non-null and non-empty, so absent keys are left out
        // rather than sent blank; pageName and sourcePlatform are always present.
        this["pageName"] = pageName
        this["sourcePlatform"] = "安卓"
        if (!buttonName.isNullOrEmpty()) {
            this["buttonName"] = buttonName
        }
        if (!referPageName.isNullOrEmpty()) {
            this["referpageName"] = referPageName
        }
        if (!referButtonName.isNullOrEmpty()) {
            this["referbuttonName"] = referButtonName
        }
        if (!gameId.isNullOrEmpty()) {
            this["gameId"] = gameId
        }
        // The channel code is read from the default SPUtils store on every call, so a value saved
        // later is picked up by the next event.
        val customChannelCode =
            SPUtils.getInstance().getString("customChannelCode", "")
        if (!customChannelCode.isNullOrEmpty()) {
            this["channelCode"] = customChannelCode
        }
    }

    /**
     * 页面埋点
     */
    @JvmStatic
    fun performClickEvent(
        eventName: String,
        elementType: String,
        pageName: String,
        buttonName: String? = null,
        referPageName: String? = null,
        referButtonName: String? = null,
        gameId: String? = null
    ) {
        // The same pageName is passed both as the tracker argument and inside the parameter map.
        ClickEventTracker.trackClickEventNew(
            eventName, elementType, pageName,
            getTrackParams(pageName, buttonName, referPageName, referButtonName, gameId)
        )
    }

    @JvmStatic
    fun performClickEvent(
        eventName: String,
        elementType: String,
        pageName: String,
        map: Map<String, Any>
    ) {
        // The map is sent as given; none of the common parameters from getTrackParams are added
        // here.
        ClickEventTracker.trackClickEventNew(eventName, elementType, pageName, map)
    }
}
