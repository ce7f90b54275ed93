/*
 * Turns calls from a web page's JavaScript into native app actions. Most methods take a JSON
 * string or a plain argument from the page, check it, and then open a screen through ARouter or
 * the project's navigation helpers, a uni app, an external browser, a chat or a system settings
 * page. Bad or missing input is usually reported through WebViewLogReporterUtil under LOG_EVENT
 * with code -2 instead of being thrown, though some methods let parse errors reach the caller.
 * Several methods only turn the JSON into a GoodsDetailsEntity and return it, leaving the action
 * to the caller. Some methods also write shared state through SPUtils, MemoryManagerUtils or
 * Messenger broadcasts.
 */
package com.evsatro.base.webview.jsinterface

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.router.service.RouterServiceHelper
import com.evsatro.base.track.TriggerLoginEventUtils
import com.evsatro.base.uni.RoutingUni
import com.evsatro.base.utils.GhReleaseGoodsWrapper
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.webview.service.IWebRouterServiceInGoods
import com.evsatro.base.webview.utils.WebViewLogReporterUtil
import com.evsatro.core.base.AppManager
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.BargainReadUpdateBean
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.CollectionUtil
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.RecentlyViewedGamesCache
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.toast.Toaster

import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.pushperm.RongPushPremissionsCheckHelper
import io.rong.pushperm.perm.PermissionType

/**
 * The only state held is the Context. It is passed to the uni app, browser, chat and settings
 * calls, and it is cast to Activity so the "/main/Main" route can finish it. The ARouter routes do
 * not use it.
 */
class PZJsInterfaceObjectWrapper(private val context: Context) {
    companion object {
        /**
         * Event name used for every error report sent from this class.
         */
        const val LOG_EVENT = "jsInterfaceError"
        /**
         * Event name used only by sendJsApiLog.
         */
        const val JS_LOG_EVENT = "jsApiLog"
    }

    /**
     * Passes the page's text through unchanged, so the page controls the log content.
     */
    fun sendJsApiLog(content: String) {
        WebViewLogReporterUtil.sendH5Log(JS_LOG_EVENT, content)
    }

    /**
     * Dispatches on the "type" field: native, uni, web, browser or miniProgram, each using "path"
     * as its target. All of this runs inside one try, so any exception in any branch is reported
     * by the catch at the end, and no screen opens.
     */
    fun handleJumpToPage(data: String?, isH5V3: Boolean = true) {
        if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "handleJumpToPage: data is null")
            return
        }
        try {
            val jsonData = JSONObject.parseObject(data)
            // A missing "path" key or a null value both become "", and that empty string is still
            // passed on to the chosen branch.
            val path: String = if (jsonData.containsKey("path")) {
                jsonData.getString("path")?: ""
            }else{
                ""
            }
            // Without "type" the method returns quietly and logs nothing.
            if (!jsonData.containsKey("type")) {
                return
            }
            // An unknown type value is only written to the local log.
            when (jsonData.getString("type")) {
                "native" -> {
                    // Known native paths get their own extras. Any other path goes straight to
                    // ARouter as given.
                    when (path) {
                        "/goods/SellerType" -> ARouter.getInstance()
                            .build("/goods/SellerType")
                            .navigation()

                        "/goods/SellerCenter" -> {
                            // The index is added only when the key exists. If the key is present
                            // with a null value, fastjson's getIntValue gives 0.
                            if (jsonData.containsKey("index")) {
                                ARouter.getInstance()
                                    .build("/goods/SellerCenter")
                                    .withInt("index", jsonData.getIntValue("index"))
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/goods/SellerCenter").navigation()
                            }
                        }

                        "/goods/GoodsDetails" -> {
                            // If the key is missing, gameId becomes "" and toLong throws, which
                            // the outer catch reports. If the key is present with a null value,
                            // the !! throws instead. With {"gameId":"12","goodsNo":"A1"} the page
                            // opens with gameId 12L.
                            val gameId: String? =
                                if (jsonData.containsKey("gameId")) {
                                    jsonData.getString("gameId")
                                } else {
                                    ""
                                }

                            val goodsNo: String? =
                                if (jsonData.containsKey("goodsNo")) {
                                    jsonData.getString("goodsNo")
                                } else {
                                    ""
                                }
                            ARouter.getInstance().build("/goods/GoodsDetails")
                                .withLong("gameId", gameId!!.toLong())
                                .withString("goodsNo", goodsNo)
                                .navigation()
                        }

                        "/other/coupon" -> {
                            // The page's "index" is sent under a different extra name,
                            // couponTabIndex, together with legacyTabIndex=true.
                            if (jsonData.containsKey("index")) {
                                ARouter.getInstance()
                                    .build("/other/coupon")
                                    .withInt("couponTabIndex", jsonData.getIntValue("index"))
                                    .withBoolean("legacyTabIndex",true)
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/other/coupon").navigation()
                            }
                        }
                        "/goods/GoodsList" -> {
                            // Each missing key becomes "", except goodsCatalogueId, which defaults
                            // to "6".
                            var fromPath: String? = ""
                            if (jsonData.containsKey("fromPath")) {
                                fromPath = jsonData.getString("fromPath")
                            }
                            var taskId: String? = ""
                            if (jsonData.containsKey("taskId")) {
                                taskId = jsonData.getString("taskId")
                            }
                            var taskCode: String? = ""
                            if (jsonData.containsKey("taskCode")) {
                                taskCode = jsonData.getString("taskCode")
                            }
                            var taskTemplate: String? = ""
                            if (jsonData.containsKey("taskTemplate")) {
                                taskTemplate = jsonData.getString("taskTemplate")
                            }
                            var goodsCatalogueId: String? = "6"
                            if (jsonData.containsKey("goodsCatalogueId")) {
                                goodsCatalogueId = jsonData.getString("goodsCatalogueId")
                            }
                            var browsePosition: String? = ""
                            if (jsonData.containsKey("browsePosition")) {
                                browsePosition = jsonData.getString("browsePosition")
                            }
                            var goodsCateIdTab: String? = ""
                            if (jsonData.containsKey("goodsCateIdTab")) {
                                goodsCateIdTab = jsonData.getString("goodsCateIdTab")
                            }
                            var taskGameCategories: String? = ""
                            if (jsonData.containsKey("taskGameCategories")) {
                                taskGameCategories = jsonData.getString("taskGameCategories")
                            }
                            var stayDuration: String? = ""
                            if (jsonData.containsKey("stayDuration")) {
                                stayDuration = jsonData.getString("stayDuration")
                            }
                            // The collected task fields are saved under
                            // "activity_to_the_list_page" before any navigation. They stay saved
                            // even when no list page opens below.
                            val o = JSONObject()
                            o["fromPath"] = fromPath
                            o["taskId"] = taskId
                            o["taskCode"] = taskCode
                            o["taskTemplate"] = taskTemplate
                            o["goodsCatalogueId"] = goodsCatalogueId
                            o["browsePosition"] = browsePosition
                            o["goodsCateIdTab"] = goodsCateIdTab
                            o["taskGameCategories"] = taskGameCategories
                            o["stayDuration"] = stayDuration
                            SPUtils.getInstance()
                                .put("activity_to_the_list_page", o.toJSONString())
                            if (jsonData.containsKey("gameId")) {
                                // goodsCatalogueId falls back to 6 when it is not numeric: "3"
                                // gives 3, "abc" gives 6. A non-numeric gameId throws and is
                                // caught by the outer catch.
                                ARouter.getInstance().build("/goods/GoodsList")
                                    .withLong("gameId", jsonData.getString("gameId").toLong())
                                    .withInt("goodsCatalogueId", goodsCatalogueId!!.toIntOrNull()?:6)
                                    .navigation()
                            } else {
                                // Without a gameId, the first recently viewed game is used. If the
                                // cache is empty, nothing opens and nothing is logged.
                                val gameIds = RecentlyViewedGamesCache.getCacheGameIds()
                                if (CollectionUtil.isNotEmpty(gameIds)) {
                                    ARouter.getInstance().build("/goods/GoodsList")
                                        .withLong("gameId", gameIds.first())
                                        .withInt("goodsCatalogueId", goodsCatalogueId!!.toIntOrNull()?:6)
                                        .navigation()
                                }
                            }
                        }

                        "/main/Main" -> {
                            (context as? Activity)?.finish()
                        }

                        else -> ARouter.getInstance().build(path).navigation()
                    }
                }

                "uni" -> {
                    // The uni app is opened with the page's path.
                    val uniApi = RoutingUni.getInstance()
                    uniApi.openUniApp(context, path)
                }

                "web" -> {
                    // isH5V3 defaults to true, which uses the H5 helper. When false, the generic
                    // "/other/Web" route is given the path as its url.
                    if (isH5V3)
                        RouterActivityNavigation.navigatePZH5Page(path)
                    else
                        ARouter.getInstance().build("/other/Web")
                            .withString("url", path)
                            .navigation()
                }

                "browser" -> {
                    // The path is opened outside the app.
                    OutLinkUtils.jumpToOuterBrowser(context, path)
                }
                "miniProgram"->{
                    // The mini program opens only when a current activity exists and both
                    // miniProgramOrgId and miniProgramPath are non-empty. Otherwise an error toast
                    // is shown.
                    val currentActivity = AppManager.getAppManager().currentActivity()
                    val orgId: String = jsonData.getString("miniProgramOrgId")?:""
                    val miniPath: String = jsonData.getString("miniProgramPath")?:""
                    if (currentActivity != null && miniPath.isNotEmpty() && orgId.isNotEmpty()) {
                        PanZhiUtils.JumpWxPayProgram(AppManager.getAppManager().currentActivity(), orgId,miniPath)
                    } else {
                        Toaster.show("支付异常")
                    }
                }

                else -> MLog.e("unkown params: $data")
            }
        } catch (e: Exception) {
            // The exception message is all that is reported, not the input data.
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "handleJumpToPage: ${e.message}")
        }
    }

    /**
     * jsapi   web 方式跳转，自己传域名
     */
    fun toDetailsPage(url: String?) {
        // Empty or null urls are logged and dropped. Any other value is passed on as is.
        if (url.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "toDetailsPage: url is null")
            return
        }
        RouterActivityNavigation.navigatePZH5Page(url)
    }

    /**
     * Not wrapped in try, so malformed JSON throws to the caller. The string is parsed again at
     * every field access.
     */
    fun openTheBargainChat(data: String?) {
        if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "openTheBargainChat: data is null")
        } else {
            // Passes only if both sessionId and goodsNo are present and non-empty.
            val check: Boolean =
                JSONObject.parseObject(data).containsKey("sessionId") && JSONObject.parseObject(data)
                    .containsKey("goodsNo") && !JSONObject.parseObject(data)
                    .getString("goodsNo")
                    .isNullOrEmpty() && !JSONObject.parseObject(data)
                    .getString("sessionId")
                    .isNullOrEmpty()
            if (check) {
                // The read-update message under "remove_read_msg" is sent before the bargain
                // center opens, so listeners can clear the unread marker for this session and
                // goods first.
                Messenger.getDefault().send(
                    BargainReadUpdateBean(
                        JSONObject.parseObject(data).getString("sessionId"),
                        JSONObject.parseObject(data).getString("goodsNo")
                    ), "remove_read_msg"
                )
                RouterActivityNavigation.navigateBargainCenterPage(
                    JSONObject.parseObject(data).getString("sessionId"),
                    JSONObject.parseObject(data).getString("goodsNo")
                )
            } else {
                // The failure report includes the full input data.
                WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "openTheBargainChat: error, $data")
            }
        }
    }

    /**
     * Returns the parsed entity, or null for empty input. Gson errors are not caught here.
     */
    fun jumpShare(data: String?):GoodsDetailsEntity?{
        return if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpShare: data is null")
            null
        } else {
            return Gson().fromJson(data, GoodsDetailsEntity::class.java)
        }
    }
    /**
     * Only gameId is required. keyWord and recommendedSearchWords may be null. A non-numeric
     * gameId makes toLong throw, and nothing here catches it.
     */
    fun toSearch(gameId: String?,keyWord: String?,recommendedSearchWords:String?) {
        if (gameId.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "openTheBargainChat: data is null")
            return
        }
            ARouter.getInstance().build("/main/SearchList")
                .withLong("gameId", gameId.toLong())
                .withString("keyWord", keyWord)
                .withString("recommendedSearchWords", recommendedSearchWords)
                .navigation()

        }
    /**
     * Same conversion as jumpShare. The caller decides what to do with the entity.
     */
    fun jumpBuy(data: String?):GoodsDetailsEntity?{
        return if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpBuy: data is null")
            null
        } else {
            return Gson().fromJson(data, GoodsDetailsEntity::class.java)
        }
    }

    /**
     * Same conversion, only the log tag differs. The no-argument overload below opens the order
     * center instead.
     */
    fun jumpOrderDetail(data: String?):GoodsDetailsEntity?{
        return if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpOrderDetail: data is null")
            null
        } else {
            return Gson().fromJson(data, GoodsDetailsEntity::class.java)
        }
    }

    /**
     * Same conversion as jumpBuy, and it reports under the jumpBuy tag.
     */
    fun goodsManage(data: String?):GoodsDetailsEntity?{
        return if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpBuy: data is null")
            null
        } else {
            return Gson().fromJson(data, GoodsDetailsEntity::class.java)
        }
    }

    /**
     * Only emptiness is checked. Any non-empty value opens the notification permission settings.
     */
    fun jumpNotification(data: String?) {
        if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpNotification: data is null")
        } else {
            RongPushPremissionsCheckHelper.goToSetting(context, PermissionType.PERM_NOTIFICATION)

        }
    }

    /**
     * Opens the bargain list page, whatever the argument.
     */
    fun jumpToBargainList(data:String?) {
        ARouter.getInstance().build("/order/BargainCenternNew").navigation()
    }

    /**
     * Any parse or access error, including null input, ends in the catch. A browser opens only for
     * a non-empty linkUrl.
     */
    fun joinQQGroup(data: String?) {
        try {
            val json= JSONObject.parseObject(data)
            val linkUrl= json.getString("linkUrl")
            if (json!=null&&linkUrl.isNullOrEmpty().not()){
                OutLinkUtils.jumpToBrowser(context,linkUrl)
            }else{
                WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "joinQQGroup: content or linkUrl is null")
            }
        } catch (e: Exception) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "joinQQGroup: ${e.message}")
        }
    }

    fun jumpToFavorites(){
        ARouter.getInstance().build("/other/Collection").navigation()
    }

    /**
     * Same conversion as jumpShare, assigned to a local before returning.
     */
    fun jumpToService(data: String?):GoodsDetailsEntity?{
        return if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpToService: data is null")
            null
        } else {
            val entity = Gson().fromJson(data, GoodsDetailsEntity::class.java)
            entity
        }
    }
    /**
     * The no-argument form opens the order center list.
     */
    fun jumpOrderDetail() {
        ARouter.getInstance().build("/order/OrderCenter").navigation()
    }

    /**
     * @param data json，ex：
     * {
     *      key:value
     * }
     * loginDialog 表示是否以弹窗形式打开登录页面
     * clickLocation 记录为登录的点击位置，之后从json中移除
     * 其余字段作为 loginData 传递到登录页
     */
    @JvmOverloads
    fun jumpLogin(data:String?="") {
        // loginData starts as the raw input, so unparsable input reaches the login page unchanged.
        // For example, {"loginDialog":true,"clickLocation":"home","a":1} sets loginDialog to true,
        // records "home", and sends {"loginDialog":true,"a":1}.
        var loginData:String? = data
        var loginDialog = false
        if (!data.isNullOrEmpty()){
            try {
                val dataJson = JSONObject.parseObject(data)
                loginDialog = dataJson.getBooleanValue("loginDialog")
                // A missing clickLocation becomes "", so no click location is recorded.
                val clickLocation = dataJson.getString("clickLocation").orEmpty()
                if (clickLocation.isNotEmpty()){
                    TriggerLoginEventUtils.setHomeClickLocation(clickLocation)
                }
                // Only clickLocation is removed. loginDialog stays inside loginData. If nothing
                // else remains, as with {"clickLocation":"x"}, loginData becomes "".
                dataJson.remove("clickLocation")
                loginData=if (dataJson.isEmpty()) "" else dataJson.toJSONString()
            } catch (e: Exception) {
                // 解析失败时原样传递 data
            }
        }
        ARouter.getInstance().build("/sign/Login")
            .withString("loginData", loginData)
            .withBoolean("loginDialog", loginDialog)
            .navigation()
    }

    /**
     * Missing string fields are passed as null. Missing numeric fields become 0 through
     * getLongValue.
     */
    fun jumpToFeedback(data: String?) {
        if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpToFeedback: data is null")
        } else {
            try {
                val jsonData = JSONObject.parseObject(data)
                ARouter.getInstance().build("/other/ProblemFeedback")
                    .withString("scene", jsonData.getString("scene"))
                    .withLong("gameId", jsonData.getLongValue("gameId"))
                    .withString("goodsNo", jsonData.getString("goodsNo"))
                    .withLong("goodsCatalogueId", jsonData.getLongValue("goodsCatalogueId"))
                    .navigation()
            } catch (e: Exception) {
                WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpToFeedback: ${e.message}")
            }
        }
    }

    /**
     * The work is handed to the goods module's router service. If that service cannot be found,
     * the call does nothing and logs nothing.
     */
    fun jumpBanner(data: String?) {
        if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "jumpBanner: data is null")
        } else {
            (RouterServiceHelper.getService(IWebRouterServiceInGoods::class.java))?.jumpBanner(
                context,
                data
            )
        }
    }

    /**
     * The raw string is stored as the global id without any parsing.
     */
    fun updateGlobalId(data: String?) {
        if (data.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "updateGlobalId: data is null")
        } else {
            MemoryManagerUtils.getInstance().setGlobalId(data)
        }
    }

    /**
     * The value is saved before the broadcast, so listeners that read "bindingGame" see the new
     * game.
     */
    fun updateGameId(data: String?) {
        try {
            if (data.isNullOrEmpty()) {
                WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "updateGameId: data is null")
            } else {
                //利用SP存一个字段
                SPUtils.getInstance().put("bindingGame", data)
                Messenger.getDefault().send(true, "main_home_fragment_update_game")
            }
        } catch (e: Exception) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "updateGameId: ${e.message}")
        }
    }

    fun jumpGoodsManage() {
        ARouter.getInstance().build("/goods/SellerCenter").navigation()
    }

    /**
     * Opens the wallet inside the uni app.
     */
    fun openWallet() {
        val api = RoutingUni.getInstance()
       api.openWallet(context)
    }
    //跳转公众号页面
    fun openOfficialAccount() {
        // The URL is built from the app's H5 base and ends with "?". The ua flag is set for this
        // web page.
        val url = "${UrlConstantConfig.getAppH5Url()}center/settings/followWechat?"
        ARouter.getInstance()
                .build("/other/Web")
                .withBoolean("ua",true)
                .withString("url", url)
                .navigation()
    }

    //跳转到客服界面
    fun promoteService(serviceId: String) {
        // Opens a private chat with the given service id and no title.
        RouteUtils.routeToConversationActivity(context,Conversation.ConversationType.PRIVATE,serviceId,null)
    }

    /**
     * Only null stops here. An empty url still opens the web page.
     */
    fun openHistoryWebActivity(url: String?) {
        if (null == url) {
            return
        }
        var newUrl = url
        // Only app-H5-host urls with "apph5" or "lego-activity" are changed, and the extras always
        // start with "&". For example, "<host>/apph5/page?a=1" becomes
        // "<host>/apph5/page?a=1&hideHeader=true&token=<token>&client=app".
        if (OutLinkUtils.isAppH5Host(newUrl) && (newUrl.contains("apph5") || newUrl.contains("lego-activity"))) {
            newUrl += "&hideHeader=true&token=" + PanZhiUtils.getToken() + "&client=app"
        }
        val `object` = ARouter
            .getInstance()
            .build("/other/Web")
            .withString("url", newUrl)

        `object`.navigation()
    }

    /**
     * Same as toDetailsPage, including its log tag.
     */
    fun openNewWebView(url: String?) {
        if (url.isNullOrEmpty()) {
            WebViewLogReporterUtil.sendErrorLog(LOG_EVENT, -2, "toDetailsPage: url is null")
            return
        }
        RouterActivityNavigation.navigatePZH5Page(url)
    }

    /**
     * h5页面跳转到发布环节
     */
    fun doctorJumpToPublishPage(id: String?) {
        // Reads the JSON saved under "doctor_tip". The ?. check guards a null parse result, and
        // the token is "" when accessToken is absent.
        val doctorTip = SPUtils.getInstance().getString("doctor_tip", "")
        val doctorTipJson = JSONObject.parseObject(doctorTip)
        val accessToken = if (doctorTipJson?.containsKey("accessToken") == true) {
            doctorTipJson.getString("accessToken")
        } else {
            ""
        }
        // The id, the token and a fixed source label are passed to the wrapper, which loads the
        // valuation record.
        val vm = GhReleaseGoodsWrapper()
        vm.getValuationRecordDetail(id, accessToken, "号博士")
    }
}
