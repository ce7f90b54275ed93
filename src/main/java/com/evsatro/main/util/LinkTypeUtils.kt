/*
 * Dispatches link clicks by a link-type string and handles May Day venue links. isMayDayLink
 * detects such a link, extractMayDaySsId pulls its ss_id, and shouldShowMayDayEntry looks that id
 * up in the "ssAbTaskData" JSON held by SPUtils. filterMayDayEntries applies that check to a list
 * in place, and appendClickLocation tags May Day URLs only. performClickLink routes to ARouter, a
 * browser, an in-app H5 page or a uni app, and swallows any exception.
 */
package com.evsatro.main.util

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.uni.RoutingUni
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.SPUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 跳转协议的工具类
 */
object LinkTypeUtils {
    const val TYPE_NATIVE = "NATIVE"

    const val TYPE_LINK_UNI = "LINK_UNI"

    const val TYPE_OUTER = "OUTER"

    const val TYPE_INNER = "INNER"

    const val TYPE_LINK_WX_MA = "LINK_WX_MA"

    /**
     * Matched as a substring anywhere in the address, so any host or prefix qualifies.
     */
    private const val MAY_DAY_PATH = "lego-activity/#/packages/mayDay/index"

    /**
     * 判断跳转地址是否是五一会场链接
     */
    @JvmStatic
    fun isMayDayLink(jumpAddr: String?): Boolean {
        if (jumpAddr.isNullOrEmpty()) return false
        return jumpAddr.contains(MAY_DAY_PATH)
    }

    /**
     * 从五一会场链接中提取 ss_id 参数值
     * 链接格式: {base}#/packages/mayDay/index?ss_id=xxx&timeFlag=xxx
     */
    @JvmStatic
    fun extractMayDaySsId(jumpAddr: String?): String? {
        if (jumpAddr.isNullOrEmpty()) return null
        // The ss_id lives in the query inside the hash fragment, which Uri's own query parsing
        // would not reach, so the fragment is cut out by hand. The first '#' and the first '?'
        // after it are used.
        val hashIndex = jumpAddr.indexOf('#')
        if (hashIndex < 0) return null
        val afterHash = jumpAddr.substring(hashIndex + 1) // "/packages/mayDay/index?ss_id=xxx&timeFlag=xxx"
        val queryIndex = afterHash.indexOf('?')
        if (queryIndex < 0) return null
        val queryString = afterHash.substring(queryIndex + 1) // "ss_id=xxx&timeFlag=xxx"
        // A placeholder host turns the bare query into a parsable URI. For example
        // "x#/packages/mayDay/index?ss_id=12&timeFlag=3" yields "12". A missing ss_id gives null.
        return Uri.parse("http://host/path?$queryString").getQueryParameter("ss_id")
    }

    /**
     * 判断五一会场入口是否应展示（过滤隐藏会场）
     * 非五一会场链接始终展示；五一会场根据 ssAbTaskData 配置决定
     */
    @JvmStatic
    fun shouldShowMayDayEntry(jumpAddr: String?): Boolean {
        // Hides an entry only when a cached task whose taskId equals the ss_id has isEnable other
        // than 1. Every other path, including a missing ss_id, empty cache or bad JSON, returns
        // true.
        if (!isMayDayLink(jumpAddr)) return true
        val ssId = extractMayDaySsId(jumpAddr) ?: return true
        if (ssId.isEmpty()) return true
        val raw = SPUtils.getInstance().getString("ssAbTaskData", "")
        if (raw.isNullOrEmpty()) return true
        try {
            val jsonArr = JSONArray(raw)
            for (i in 0 until jsonArr.length()) {
                val obj: JSONObject? = jsonArr.optJSONObject(i)
                // The first entry whose taskId matches decides the result; later duplicates are
                // never read.
                if (obj != null && ssId == obj.optString("taskId", "")) {
                    // An explicit JSON null and a missing key both count as enabled, the latter
                    // through optInt's fallback of 1. For example {"taskId":"12","isEnable":0}
                    // hides ss_id 12.
                    if (obj.isNull("isEnable")) return true
                    return obj.optInt("isEnable", 1) == 1
                }
            }
        } catch (e: Exception) {
            // JSON 解析失败时安全默认展示
        }
        return true
    }

    /**
     * 过滤列表中的五一会场入口
     * @param list 待过滤列表
     * @param getJumpAddr 从元素中取出 jumpAddr 的函数
     */
    @JvmStatic
    fun <T> filterMayDayEntries(list: MutableList<T>, getJumpAddr: (T) -> String?): MutableList<T> {
        // Removes through the iterator to avoid concurrent modification. The same list instance is
        // mutated and returned, so it must support removal.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (!shouldShowMayDayEntry(getJumpAddr(iterator.next()))) {
                iterator.remove()
            }
        }
        return list
    }

    /**
     * 若目标地址为五一会场链接，追加 click_location 参数
     * @param url 目标链接
     * @param clickLocation 点击坑位
     * @return 五一会场链接返回拼接后的 URL，其他返回原 URL
     */
    @JvmStatic
    fun appendClickLocation(url: String, clickLocation: String): String {
        if (url.isEmpty()) return url
        if (clickLocation.isEmpty()) return url
        // Appends with '&' and no encoding. For example "…mayDay/index?ss_id=1" with "banner"
        // becomes "…mayDay/index?ss_id=1&click_location=banner".
        return if (isMayDayLink(url)) "$url&click_location=$clickLocation" else url
    }

    /**
     * 根据跳转协议类型处理点击跳转
     */
    fun performClickLink(
        context: Context,
        linkType: String,
        url: String,
        params: String,
        action: ((String) -> Unit)? = null
    ) {
        try {
            when (linkType) {
                TYPE_NATIVE -> {
                    // 解析安卓内部的跳转链接
                    try {
                        // NATIVE urls not starting with "/" are ignored without any log.
                        if (url.startsWith("/")) {

                            // handle game picker select jump
                            if (url == "/goods/gamePickerSelect") {
                                // Splits params on '&' into key=value pairs. limit = 2 keeps any
                                // later '=' in the value, a pair with no '=' maps to "", and with
                                // duplicate keys the last one wins. No URL decoding is done.
                                val queryParams = params.split("&")
                                    .map { param ->
                                        val keyValue = param.split("=", limit = 2)
                                        keyValue[0] to keyValue.getOrElse(1) { "" }
                                    }.toMap()

                                // Any value that fails to parse falls back to the default: 0,
                                // true, false. toBooleanStrictOrNull accepts only "true" or
                                // "false", so "isBack=1" still gives true.
                                val jumpType = queryParams["jumpType"]?.toIntOrNull() ?: 0
                                val isBack = queryParams["isBack"]?.toBooleanStrictOrNull() ?: true
                                val isRecycle = queryParams["isRecycle"]?.toBooleanStrictOrNull() ?: false

                                ARouter.getInstance().build(url)
                                    .withInt("jumpType", jumpType)
                                    .withBoolean("isBack", isBack)
                                    .withBoolean("isRecycle", isRecycle)
                                    .withString("jumpFrom", "首页")
                                    .navigation()
                            } else {
                                // 解析fragment的路由地址
                                ARouter.getInstance().build(url).navigation()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                TYPE_LINK_WX_MA -> {
                    // An empty url falls back to ConstantsTagUtils.WX_GH_URL.
                    OutLinkUtils.jumpGhToBrowser(
                        context,
                        if (url.isEmpty()) ConstantsTagUtils.WX_GH_URL else url
                    )
                }

                TYPE_INNER -> {
                    // params are joined to url depending on its '?'. For example "p" with "a=1"
                    // gives "p?a=1", "p?" gives "p?a=1", and "p?b=2" gives "p?b=2&a=1". Empty
                    // params leaves url unchanged.
                    RouterActivityNavigation.navigatePZH5Page(
                        if (params.isNotEmpty()) {
                            if (url.contains("?")) {
                                if (url.endsWith("?")) {
                                    "$url$params"
                                } else {
                                    "$url&$params"
                                }
                            } else {
                                "$url?$params"
                            }
                        } else url
                    )
                }

                TYPE_OUTER -> {
                    OutLinkUtils.jumpToBrowser(context, url)
                }

                TYPE_LINK_UNI -> {
                    RoutingUni.getInstance().openUniApp(context, url)
                }

                else -> {
                    // Unknown link types are only logged; nothing is opened.
                    MLog.e("不支持的linkType：$linkType")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
