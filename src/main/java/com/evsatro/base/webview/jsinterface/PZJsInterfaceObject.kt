/*
 * Exposes native actions and app data to JavaScript in a WebView; every annotated method becomes
 * callable from the page by name, and each overload is picked by its argument count. Calls go one
 * of three ways: straight to a route through ARouter or RouterActivityNavigation, through
 * PZJsInterfaceObjectWrapper (which parses the JSON payloads and does the heavier work), or out to
 * the host's PZJsInterfaceCallback. Each callback use goes through a safe call, so those actions
 * do nothing until setPZJsInterfaceCallback installs a host. Getter methods return plain strings,
 * numbers or booleans read from login state, shared-preference storage, memory singletons and
 * device info. Many methods finish by reporting the call and its payload through sendJsApiLog.
 */
package com.evsatro.base.webview.jsinterface

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.router.service.RouterServiceHelper
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.AuthTokenHelper
import com.evsatro.base.utils.OfficialAccountFollowWrapper
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.utils.PayTypeExperimentGroupUtils
import com.evsatro.base.utils.SimpleGrayManager
import com.evsatro.base.webview.WebViewUtil
import com.evsatro.base.webview.service.IWebRouterServiceInMain
import com.evsatro.base.webview.utils.WebViewLogReporterUtil
import com.evsatro.core.base.AppManager
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.CollectionUtil
import com.evsatro.core.utils.DeviceInfoUtil
import com.evsatro.core.utils.H5SpStorageMapCache
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.PZChannelUtils
import com.evsatro.core.utils.RecentlyViewedGamesCache
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.VersionUtils
import com.evsatro.core.utils.toast.Toaster

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

/**
 * js调用app交互类，@JavascriptInterface标志的等同于app提供的api
 */
class PZJsInterfaceObject(private val context: Context) {

    companion object{
        /**
         * Log tag passed to every PLog call in this class, so all bridge traffic can be filtered
         * under one name.
         */
        private const val TAG = "PZJsInterfaceObject"
    }

    /**
     * Host-supplied receiver for actions the page itself must handle. It stays null until
     * setPZJsInterfaceCallback runs, and every use goes through a safe call, so calls made earlier
     * are dropped without error.
     */
    private var pzJsInterfaceCallback: PZJsInterfaceCallback? = null
    /**
     * Built eagerly with the same context. It holds the JSON parsing and navigation helpers that
     * most entry points share, and it also owns sendJsApiLog, which is used for per-call
     * reporting.
     */
    private val pzJsInterfaceObjectWrapper: PZJsInterfaceObjectWrapper = PZJsInterfaceObjectWrapper(context)

    /**
     * Passing null detaches the host, after which every callback-routed entry point does nothing.
     * Entry points that call the wrapper or the routers directly keep working either way.
     */
    fun setPZJsInterfaceCallback(pzJsInterfaceCallback: PZJsInterfaceCallback?) {
        this.pzJsInterfaceCallback = pzJsInterfaceCallback;
    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    public fun jumpToPage(data: String?) {
        PLog.debugLog(TAG) { "jumpToPage, data: $data" }
        // Shares handleJumpToPage with navigateToPage. The only difference is that navigateToPage
        // passes an explicit false as the second argument, while this call relies on the wrapper's
        // default.
        pzJsInterfaceObjectWrapper.handleJumpToPage(data)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: jumpToPage, data: $data")
    }

    /**
     * 原生页面之间跳转
     */
    @JavascriptInterface
    public fun navigateToPage(data: String?) {
        PLog.debugLog(TAG) { "navigateToPage, data: $data" }
        // Same handler as jumpToPage, but with the second argument forced to false. The log line
        // names this API so the two can be told apart.
        pzJsInterfaceObjectWrapper.handleJumpToPage(data, false)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: navigateToPage, data: $data")
    }

    /**
     * 商品详情跳转
     */
    @JavascriptInterface
    public fun toDetailsPage(url: String?) {
        PLog.debugLog(TAG) { "toDetailsPage, url: $url" }
        // The wrapper receives the raw url unchanged, including null.
        pzJsInterfaceObjectWrapper.toDetailsPage(url)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: toDetailsPage, data: $url")
    }

    /**
     * 跳转搜索页面
     */
    @JavascriptInterface
    public fun jumpToSearch(gameId: String?, keyWord: String?, recommendedSearchWords : String?) {
        PLog.debugLog(TAG) { "jumpToSearch, gameId: $gameId, keyWord: $keyWord, recommendedSearchWords: $recommendedSearchWords" }
        // All three strings go through untouched, and any of them may be null; validation, if
        // there is any, is left to the wrapper's toSearch.
        pzJsInterfaceObjectWrapper.toSearch(gameId, keyWord, recommendedSearchWords)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: jumpToSearch, gameId: $gameId,keyWord: $keyWord,recommendedSearchWords: $recommendedSearchWords")
    }

    /**
     * 跳转砍价
     */
    @JavascriptInterface
    public fun openTheBargainChat(data: String?) {
        PLog.debugLog(TAG) { "openTheBargainChat, data: $data" }
        // 进入聊天页面统一通过'进入咨询'进入
        OfficialAccountFollowWrapper.setMPageType("entrance")

        // The page type was set to "entrance" just above, before delegating, so the chat entry
        // sees it. Unlike jumpToService, this path has no catch that resets it.
        pzJsInterfaceObjectWrapper.openTheBargainChat(data)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: openTheBargainChat, data: $data")
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public fun jumpShare(data: String?, shareSources: String?) {
        PLog.debugLog(TAG) { "jumpShare, data: $data" }
        // The wrapper turns the JSON into a GoodsDetailsEntity, and the host receives that entity
        // together with the untouched shareSources string. No API log is sent for this call.
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.jumpShare(data)
        pzJsInterfaceCallback?.share(goodsDetailsEntity, shareSources)
    }

    /**
     * 开启推送
     */
    @JavascriptInterface
    public fun jumpNotification(data: String?) {
        PLog.debugLog(TAG) { "jumpNotification, data: $data" }
        // Handled entirely by the wrapper, with no callback and no API log.
        pzJsInterfaceObjectWrapper.jumpNotification(data)
    }

    /**
     * 购买
     */
    @JavascriptInterface
    public fun jumpBuy(data: String?) {
        PLog.debugLog(TAG) { "jumpBuy, data: $data" }
        // Defaults used when parsing fails: targetId stays null and clickLocation stays empty.
        var targetId: String? = null
        var clickLocation = ""
        try {
            // The local parse only extracts the two fields the callback needs separately. Any
            // failure, including a null or malformed payload, is swallowed, and whichever
            // assignment had not yet run keeps its default.
            val jsonObject = JSONObject.parseObject(data)
            targetId = jsonObject.getString("targetId")
            clickLocation = jsonObject.getString("click_location")
        } catch (e: Exception) {
        }

        PLog.debugLog(TAG) { "jumpBuy, clickLocation: $clickLocation" }

        // The wrapper parses data again on its own, so the entity can still be built even if the
        // local parse above failed.
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.jumpBuy(data)
        pzJsInterfaceCallback?.onBuyAction(goodsDetailsEntity,clickLocation, targetId)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: jumpBuy, data: $data")
    }

    /**
     * 订单详情
     */
    @JavascriptInterface
    public fun jumpOrderDetail(data: String?) {
        PLog.debugLog(TAG) { "jumpOrderDetail, data: $data" }
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.jumpOrderDetail(data)
        pzJsInterfaceCallback?.onBuyOrderDetail(goodsDetailsEntity)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: jumpOrderDetail, data: $data")
    }

    /**
     * The string form maps "true" in any letter case to true and any other text to false, so "yes"
     * gives false. A null argument is treated as true.
     */
    @JavascriptInterface
    public fun backPage(s: String?) {
        PLog.debugLog(TAG) { "backPage, boolean: $s" }
        // The host's backPage takes a nullable Boolean, but this bridge always resolves the value
        // to true or false first.
        pzJsInterfaceCallback?.backPage(s?.toBoolean() ?: true)
    }

    /**
     * The no-argument overload behaves the same as passing null, so it always asks the host to go
     * back with true.
     */
    @JavascriptInterface
    public fun backPage() {
        PLog.debugLog(TAG) { "backPage" }
        pzJsInterfaceCallback?.backPage(true)
    }

    @JavascriptInterface
    public fun jumpToBargainList(data: String?) {
        PLog.debugLog(TAG) { "jumpToBargainList, data: $data" }
        // Delegated as is, with no API log sent.
        pzJsInterfaceObjectWrapper.jumpToBargainList(data)
    }

    @JavascriptInterface
    public fun joinQQGroup(h5JsoString: String?) {
        PLog.debugLog(TAG) { "joinQQGroup, h5JsoString: $h5JsoString" }
        // The raw payload goes to the wrapper, which does all parsing.
        pzJsInterfaceObjectWrapper.joinQQGroup(h5JsoString)
    }

    @JavascriptInterface
    public fun jumpToFavorites() {
        PLog.debugLog(TAG) { "jumpToFavorites" }
        // Login gate: a logged-out user is sent to the login page instead, and the favorites jump
        // is not retried after login.
        if (!PanZhiUtils.isLogin()) {
            pzJsInterfaceObjectWrapper.jumpLogin()
            return
        }
        pzJsInterfaceObjectWrapper.jumpToFavorites()
    }

    @JavascriptInterface
    public fun jumpToService(h5JsoString: String?) {
        PLog.debugLog(TAG) { "jumpToService, h5JsoString: $h5JsoString" }
        // Null or empty input does nothing. For JSON input, the presence of a serviceId key
        // chooses the path: {"serviceId":"12"} calls promoteService("12"), while any other object
        // is parsed into an entity that the host receives through onServiceConsultation.
        if (!StringUtils.isEmpty(h5JsoString)) {
            try {
                // 进入聊天页面统一通过'进入咨询'进入
                OfficialAccountFollowWrapper.setMPageType("entrance")

                val jsonObject = JSONObject.parseObject(h5JsoString)
                val contains = jsonObject.containsKey("serviceId")
                if (contains) {
                    val serviceId = jsonObject.getString("serviceId")
                    pzJsInterfaceObjectWrapper.promoteService(serviceId)
                } else {
                    val goodsDetailsEntity = pzJsInterfaceObjectWrapper.jumpToService(h5JsoString)
                    pzJsInterfaceCallback?.onServiceConsultation(goodsDetailsEntity)
                }
            } catch (e: Exception) {
                // Clears the "entrance" page type set at the start of the try, so a failed parse
                // does not leave it in place for a later chat entry.
                OfficialAccountFollowWrapper.setMPageType(null)
            }
        }
    }

    @JavascriptInterface
    public fun jumpService(serviceId: String?) {
        PLog.debugLog(TAG) { "jumpService, serviceId: $serviceId" }
        // The service id is forwarded to the host without any checks.
        pzJsInterfaceCallback?.jumpService(serviceId)
    }

    @JavascriptInterface
    public fun jumpServiceGetUserInfo(serviceId: String?) {
        PLog.debugLog(TAG) { "jumpServiceGetUserInfo, serviceId: $serviceId" }
        // Same as jumpService, but it calls the host's variant that also fetches user info.
        pzJsInterfaceCallback?.jumpServiceGetUserInfo(serviceId)
    }

    @JavascriptInterface
    public fun jumpOrderDetail() {
        PLog.debugLog(TAG) { "jumpOrderDetail" }
        // This no-argument overload calls the wrapper's parameterless jumpOrderDetail, which is a
        // different call from the one-argument bridge method above.
        pzJsInterfaceObjectWrapper.jumpOrderDetail()
    }

    @JavascriptInterface
    public fun jumpRealName() {
        PLog.debugLog(TAG) { "jumpRealName" }
        // Real-name navigation is left entirely to the host.
        pzJsInterfaceCallback?.onRealName()
    }

    @JavascriptInterface
    public fun jumpLogin() {
        PLog.debugLog(TAG) { "jumpLogin" }
        // The parameterless overload asks the wrapper for a plain login jump.
        pzJsInterfaceObjectWrapper.jumpLogin()
    }

    @JavascriptInterface
    public fun jumpLogin(data: String?) {
        PLog.debugLog(TAG) { "jumpLogin, data: $data" }
        // The JSON overload passes its payload on, so the wrapper can act on it around the login.
        pzJsInterfaceObjectWrapper.jumpLogin(data)
    }

    @JavascriptInterface
    public fun jumpToFeedback(h5JsoString: String?) {
        PLog.debugLog(TAG) { "jumpToFeedback, h5JsoString: $h5JsoString" }
        // Raw payload goes to the wrapper, with no API log.
        pzJsInterfaceObjectWrapper.jumpToFeedback(h5JsoString)
    }

    @JavascriptInterface
    public fun jumpToSelectGame() {
        PLog.debugLog(TAG) { "jumpToSelectGame" }
        // Always uses the fixed jumpFrom label and the router's other defaults, with no payload at
        // all.
        RouterActivityNavigation.navigateGamePickerSelectPage(jumpFrom = "商品列表")
    }
    /**
     * 跳转到游戏选择页面
     * @param data 包含 isExclusive 字段的 JSON 字符串
     */
    @JavascriptInterface
    public fun jumpToSelectExclusiveGame(data: String?) {
        // The whole body is wrapped so that any parse failure, including a null payload, falls
        // back to the plain game picker route.
        try {
            PLog.debugLog(TAG) { "jumpToSelectExclusiveGame, data: $data" }
            val jsonObject = JSONObject.parseObject(data)
            // getBoolean yields a nullable Boolean, and comparing it with true turns a missing key
            // into false. So {} opens the picker as non-exclusive.
            val isExclusive = jsonObject.getBoolean("isExclusive") == true
            
            // Builds the same picker route by hand so it can add isFromExclusiveGoods, along with
            // jumpType 0 and isBack true.
            ARouter.getInstance().build("/goods/gamePickerSelect")
                .withInt("jumpType", 0)
                .withBoolean("isBack", true)
                .withBoolean("isFromExclusiveGoods", isExclusive)
                .withString("jumpFrom", "商品列表")
                .navigation()
        } catch (e: Exception) {
            // 如果解析失败，使用默认方式跳转
            RouterActivityNavigation.navigateGamePickerSelectPage(jumpFrom = "商品列表")
        }
        // Runs after the try/catch, so the call is logged whether the parse succeeded or not.
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: jumpToSelectExclusiveGame, data: $data")
    }


    @JavascriptInterface
    public fun jumpBanner(h5JsoString: String?) {
        PLog.debugLog(TAG) { "jumpBanner, h5JsoString: $h5JsoString" }
        // The banner payload is passed as is to the wrapper, then logged.
        pzJsInterfaceObjectWrapper.jumpBanner(h5JsoString)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: jumpBanner, data: $h5JsoString")
    }

    @JavascriptInterface
    public fun updateGlobalId(h5JsoString: String?) {
        PLog.debugLog(TAG) { "updateGlobalId, h5JsoString: $h5JsoString" }
        // The wrapper parses the payload and stores the new global id.
        pzJsInterfaceObjectWrapper.updateGlobalId(h5JsoString)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: updateGlobalId, data: $h5JsoString")
    }

    @JavascriptInterface
    public fun collectionClick() {
        PLog.debugLog(TAG) { "collectionClick" }
        // A no-data notification for the host.
        pzJsInterfaceCallback?.collectionClick()
    }

    @JavascriptInterface
    public fun updateGameId(h5JsoString: String?) {
        PLog.debugLog(TAG) { "updateGameId, h5JsoString: $h5JsoString" }
        // The wrapper updates the game id, which getCurrentGameId later reads back from
        // WebViewUtil's cache.
        pzJsInterfaceObjectWrapper.updateGameId(h5JsoString)
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: updateGameId, data: $h5JsoString")
    }

    @JavascriptInterface
    public fun getCurrentGameId(): Long {
        // Reads the id cached by WebViewUtil and returns it as a JavaScript number.
        val currentGameId = WebViewUtil.getCachedGameId()
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: getCurrentGameId, data: $currentGameId")
        return currentGameId
    }

    @JavascriptInterface
    public fun getCurrentGameIdAndNull(): Long {
        // When no game is bound, this returns 0 at once, without logging. Otherwise it behaves
        // exactly like getCurrentGameId, including the log label.
        if (PanZhiUtils.getBindingGame() == null) {
            return 0L
        }
        val currentGameId = WebViewUtil.getCachedGameId()
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: getCurrentGameId, data: $currentGameId")
        return currentGameId
    }

    @JavascriptInterface
    public fun updatePopupVisibility(data: String?) {
        PLog.debugLog(TAG) { "updatePopupVisibility, data: $data" }
        try {
            // Empty input is ignored. A missing or null "show" key defaults to true, so {} shows
            // the popup and {"show":false} hides it.
            if (!data.isNullOrEmpty()) {
                val jsonObject = JSONObject.parseObject(data)
                if (jsonObject != null) {
                    val show = jsonObject.getBoolean("show") ?: true
                    pzJsInterfaceCallback?.updatePopupVisibility(show)
                }
            }
        } catch (e: Exception) {
            // Parse errors are only printed, and the host is not called.
            e.printStackTrace()
        }
    }

    /**
     * 原生页面之间跳转 - 退出当前页面
     */
    @JavascriptInterface
    public fun appGetBack() {
        PLog.debugLog(TAG) { "appGetBack" }
        // Same effect as the parameterless backPage.
        pzJsInterfaceCallback?.backPage(true)
    }

    /**
     * 原生页面之间跳转 - 跳转到安全中心
     */
    @JavascriptInterface
    public fun appGotoBlack() {
        PLog.debugLog(TAG) { "appGotoBlack" }
        // Route opened directly, with no extras and no login check.
        ARouter.getInstance().build("/main/SafeCenter").navigation()
    }

    /**
     * 唤起小程序
     */
    @JavascriptInterface
    public fun openTheMiniProgram(data: String?) {
        PLog.debugLog(TAG) { "openTheMiniProgram, data: $data" }
        // The payload is not passed to the host; it only shows up in the API log.
        pzJsInterfaceCallback?.openTheMiniProgram()
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: openTheMiniProgram, data: $data")
    }

    /**
     * 原生页面之间跳转 - 查看回收案例
     */
    @JavascriptInterface
    public fun openARecoveryCase(data: String?) {
        PLog.debugLog(TAG) { "openARecoveryCase, data: $data" }
        try {
            if (!data.isNullOrEmpty()) {
                // The whole JSON string is handed to the rich-text page under the jsonStr extra,
                // which does the decoding itself.
                ARouter.getInstance().build("/other/RichText").withString("jsonStr", data).navigation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 原生页面之间跳转 - 查看打款记录
     */
    @JavascriptInterface
    public fun openAPayoutCase(data: String?) {
        PLog.debugLog(TAG) { "openAPayoutCase, data: $data" }
        try {
            if (!data.isNullOrEmpty()) {
                // The input is a comma-separated list of image paths. "a.png,b.png" becomes two
                // entries and "a.png" becomes one; the list is passed as a Serializable extra.
                val imagePaths = if (data.contains(",")) {
                    data.split(",") as ArrayList
                } else {
                    arrayListOf(data)
                }

                // Opens the shared image viewer route, titled for payment records.
                ARouter.getInstance().build("/other/Image").withString("title", "打款记录").withSerializable("sentenceImageList", imagePaths).navigation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 原生页面之间跳转 - 查看判决书
     */
    @JavascriptInterface
    public fun openTheLawsuitDocument(data: String?) {
        PLog.debugLog(TAG) { "openTheLawsuitDocument, data: $data" }
        try {
            if (!data.isNullOrEmpty()) {
                // Same path splitting as openAPayoutCase; only the title passed to the image route
                // differs.
                val imagePaths = if (data.contains(",")) {
                    data.split(",") as ArrayList
                } else {
                    arrayListOf(data)
                }

                // Same image viewer route, titled for the judgment document.
                ARouter.getInstance().build("/other/Image").withString("title", "判决书详情").withSerializable("sentenceImageList", imagePaths).navigation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 原生页面之间跳转 - 攻略页面使用，把他当成一个路由使用
     */
    @JavascriptInterface
    public fun guideMap(data: String?) {
        PLog.debugLog(TAG) { "guideMap, data: $data" }
        // An empty payload is ignored entirely, with no API log sent.
        if (!data.isNullOrEmpty()) {
            try {
                //jumpType：类型包括，INLINE（收口内跳转）、OUT_LINK（收口外跳转）、GOODS_PAGE（商品分类列表）、GOODS_DETAIL(商品详情)、FKHD (防骗活动跳转)
                val jsonObject = JSONObject.parseObject(data)
                // Selects the branch below. An unknown or missing jumpType matches nothing, so
                // nothing happens, but the call is still logged.
                val jumpType = jsonObject.getString("jumpType")

                // Forwarded only by the two goods routes.
                val clickLocation = jsonObject.getString("click_location");

                when (jumpType) {
                    "GOODS_DETAIL" -> {
                        // jumpAddr carries the goods number here. gameId is read with getIntValue
                        // and then widened, so a missing value becomes 0 and a string "1001"
                        // becomes 1001L.
                        ARouter.getInstance().build("/goods/GoodsDetails").withLong("gameId", jsonObject.getIntValue("gameId").toLong()).withString("goodsNo", jsonObject.getString("jumpAddr")).withString("click_location", clickLocation).navigation()
                    }
                    "GOODS_PAGE" -> {
                        // Reads gameId with getLongValue, which also defaults to 0 when the key is
                        // absent.
                        ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", jsonObject.getLongValue("gameId")).withString("click_location", clickLocation).navigation()
                    }
                    "OUT_LINK" -> {
                        // For OUT_LINK and INLINE, jumpAddr carries a URL: OUT_LINK hands it to an
                        // external browser, and INLINE opens the app's web route with the ua flag
                        // set.
                        OutLinkUtils.jumpToBrowser(context, jsonObject.getString("jumpAddr"))
                    }
                    "INLINE" -> {
                        ARouter.getInstance().build("/other/Web").withBoolean("ua", true).withString("url", jsonObject.getString("jumpAddr")).navigation()
                    }
                    "FKHD" -> {
                        // A missing address or name defaults to the empty string, so the jump
                        // below always receives non-null values.
                        val fkActivityLink = if (jsonObject.containsKey("address")) {
                            jsonObject.getString("address")
                        } else {
                            ""
                        }
                        var fkActivityLinkName = ""
                        if (jsonObject.containsKey("name")) {
                            fkActivityLinkName = jsonObject.getString("name")
                        }

                        // Logged-in users jump straight in. Otherwise a login prompt toast is
                        // shown and the login route receives the link and name as extras.
                        if (PanZhiUtils.isLogin()) {
                            OutLinkUtils.fkJumpInSide(fkActivityLink, fkActivityLinkName)
                        } else {
                            Toaster.showShort("请先登录")
                            ARouter.getInstance().build("/sign/Login").withString("activityLink", fkActivityLink).withString("activityLinkName", fkActivityLinkName).navigation()
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // Placed after the swallowing catch, so any non-empty payload is logged even if
            // parsing or navigation failed.
            pzJsInterfaceObjectWrapper.sendJsApiLog("api: guideMap, data: $data")
        }
    }

    /**
     * 原生页面之间跳转 - 用来申领礼品
     */
    @JavascriptInterface
    public fun receivePrize(data: String?) {
        PLog.debugLog(TAG) { "receivePrize, data: $data" }
        if (!data.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject.parseObject(data)
                val id = jsonObject.getString("id")
                val nickname = jsonObject.getString("nickname")
                val headImage = jsonObject.getString("headImage")
                // A missing headImage gives a null portrait Uri instead of parsing null.
                val userInfo = UserInfo(id, nickname, headImage?.let { Uri.parse(it) })

                //把最新的数据更新到用户信息缓存中
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                // The user-info cache is refreshed first, so the private conversation opened here
                // with id as the target has the latest name and avatar available.
                RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, id, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 用来跳转指定聊天群组
     */
    @JavascriptInterface
    public fun appOpenGroup(id: String?) {
        PLog.debugLog(TAG) { "appOpenGroup, id: $id" }
        try {
            // A null or empty id returns at once, which also skips the API log at the end.
            if (id.isNullOrEmpty()) {
                return
            }

            // false means the group opens without the showMessage flag; appOpenGroupShowMsg is the
            // same call with true.
            pzJsInterfaceCallback?.appOpenGroup(id, false)
        } catch (e: Exception) {
        }

        pzJsInterfaceObjectWrapper.sendJsApiLog("api: appOpenGroup, data: $id")
    }

    /**
     * 用来跳转指定聊天群组
     * 打开售后工单聊天页面
     * @param id 售后applicationNo
     * @param workOrderNo 售后单号
     */
    @JavascriptInterface
    public fun appOpenAfterSalesGroup(id: String?, workOrderNo: String?) {
        // Both ids are required: if either is null or empty, the method returns before calling the
        // host or logging. Debug and API logs reuse the appOpenGroup label.
        PLog.debugLog(TAG) { "appOpenGroup, id: $id workOrderNo: $workOrderNo" }
        try {
            if (id.isNullOrEmpty()) {
                return
            }

            if (workOrderNo.isNullOrEmpty()) {
                return
            }

            // Only here is the interface's third parameter used, carrying the work order number.
            pzJsInterfaceCallback?.appOpenGroup(id, false, workOrderNo)
        } catch (e: Exception) {
        }

        pzJsInterfaceObjectWrapper.sendJsApiLog("api: appOpenGroup, data: $id")
    }

    /**
     * 用来跳转指定聊天群组
     */
    @JavascriptInterface
    public fun appOpenGroupShowMsg(id: String?) {
        PLog.debugLog(TAG) { "appOpenGroupShowMsg, id: $id" }
        try {
            if (id.isNullOrEmpty()) {
                return
            }

            // Same as appOpenGroup, but with showMessage set to true.
            pzJsInterfaceCallback?.appOpenGroup(id, true)
        } catch (e: Exception) {
        }

        pzJsInterfaceObjectWrapper.sendJsApiLog("api: appOpenGroupShowMsg, data: $id")
    }

    //保存base64图片
    @JavascriptInterface
    public fun appGetImgBase(base64: String?) {
        PLog.debugLog(TAG) { "appGetImgBase, base64: $base64" }
        // The whole base64 string is logged at debug level and then passed to the host, which does
        // the decoding and saving.
        pzJsInterfaceCallback?.saveImage(base64)
    }

    //跳转到PZ安全页面
    @JavascriptInterface
    public fun jumpToSecurity() {
        PLog.debugLog(TAG) { "jumpToSecurity" }
        // Fixed path appended to the configured H5 base URL, so the base must end where the path
        // can follow directly.
        RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + "home/single/aboutus?")
    }

    //查看砍价产生的订单
    //{"gameId":"电子游戏","buyOrderNo":"付款订单号","orderNo":"公共订单号"}
    @JavascriptInterface
    public fun bargainingOrders(data: String?) {
        PLog.debugLog(TAG) { "bargainingOrders, data: $data" }
        // Reuses the order-detail parser on the JSON shape documented above, but hands the
        // resulting entity to a separate host callback.
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.jumpOrderDetail(data)
        pzJsInterfaceCallback?.bargainingOrders(goodsDetailsEntity)
    }

    @JavascriptInterface
    fun updateViewedGameIds(data: String?) {
        PLog.debugLog(TAG) { "updateViewedGameIds, data: $data" }
        // The service is looked up on each call. If it is unavailable, the update is skipped but
        // the call is still logged.
        val webRouterService = RouterServiceHelper.getService(IWebRouterServiceInMain::class.java)
        if (webRouterService != null) {
            webRouterService.updateViewedGameIds(data)
        }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: updateViewedGameIds, data: $data")
    }

    /**
     * {"gameId": string,"data":"{ \"key\": {\"propertyOptional\": string,\"props\": {\"key\": \"propertyOptionName\"}},}"}
     */
    @JavascriptInterface
    fun updateRecommendedSearchData(data: String?) {
        PLog.debugLog(TAG) { "updateRecommendedSearchData, data: $data" }
        // Same lookup-and-skip pattern as updateViewedGameIds. The nested JSON is passed on as the
        // raw string.
        val webRouterService = RouterServiceHelper.getService(IWebRouterServiceInMain::class.java)
        if (webRouterService != null) {
            webRouterService.updateRecommendedSearchData(data)
        }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: updateRecommendedSearchData, data: $data")
    }

    @JavascriptInterface
    fun jumpGoodsManage() {
        PLog.debugLog(TAG) { "jumpGoodsManage" }
        // Parameterless entry point into the goods management page.
        pzJsInterfaceObjectWrapper.jumpGoodsManage()
    }

    /**
     * 清除包赔
     * goodsNo => string 商品编号
     */
    @JavascriptInterface
    fun manageBuyWithConfidence(data: String?) {
        PLog.debugLog(TAG) { "manageBuyWithConfidence, data: $data" }
        // The five manage* actions that take an entity share goodsManage, which parses the goodsNo
        // payload; each then calls its own host method.
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.goodsManage(data)
        pzJsInterfaceCallback?.manageBuyWithConfidence(goodsDetailsEntity)
    }

    /**
     * 改价
     * goodsNo => string 商品编号
     */
    @JavascriptInterface
    fun manageChangePrice(data: String?) {
        PLog.debugLog(TAG) { "manageChangePrice, data: $data" }
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.goodsManage(data)
        pzJsInterfaceCallback?.manageChangePrice(goodsDetailsEntity)
    }

    /**
     * 客服免费接入
     * goodsNo => string 商品编号
     */
    @JavascriptInterface
    fun manageCs(data: String?) {
        PLog.debugLog(TAG) { "manageCs, data: $data" }
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.goodsManage(data)
        pzJsInterfaceCallback?.manageCs(goodsDetailsEntity)
    }

    /**
     * 回收
     * goodsNo => string 商品编号
     */
    @JavascriptInterface
    fun manageRecycle(data: String?) {
        PLog.debugLog(TAG) { "manageRecycle, data: $data" }
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.goodsManage(data)
        pzJsInterfaceCallback?.manageRecycle(goodsDetailsEntity)
    }

    /**
     * 重新上架
     * goodsNo => string 商品编号
     */
    @JavascriptInterface
    fun manageRepublish(data: String?) {
        PLog.debugLog(TAG) { "manageRepublish, data: $data" }
        val goodsDetailsEntity = pzJsInterfaceObjectWrapper.goodsManage(data)
        pzJsInterfaceCallback?.manageRepublish(goodsDetailsEntity)
    }

    /**
     * 删除
     * goodsNo => string 商品编号
     */
    @JavascriptInterface
    fun manageGoodsDelete(data: String?) {
        PLog.debugLog(TAG) { "manageGoodsDelete, data: $data" }
        // Unlike the other manage* methods, the raw string goes to the host without being parsed.
        pzJsInterfaceCallback?.manageGoodsDelete(data)
    }

    @JavascriptInterface
    fun buyerOrderDelete(data: String?) {
        PLog.debugLog(TAG) { "buyerOrderDelete, data: $data" }
        // Raw payload, with no parsing and no logging.
        pzJsInterfaceCallback?.buyerOrderDelete(data)
    }

    @JavascriptInterface
    fun getCheckTheBanStatusBeanList() : String {
        // Serializes the current in-memory list from MemoryManagerUtils on every call, so the page
        // always gets the latest snapshot. A null list serializes to the text "null".
        return Gson().toJson(MemoryManagerUtils.getInstance().checkTheBanStatusBeanList)
    }

    @JavascriptInterface
    fun openAppRouting(data: String?) {
        PLog.debugLog(TAG) { "openAppRouting, data: $data" }
        // Routing is left to the host. The out-of-app variant below uses a separate callback.
        pzJsInterfaceCallback?.openAppRouting(data)
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getAndroidUserInfo(): String {
        // Returns an empty string when logged out, so the page can test emptiness instead of null.
        if (PanZhiUtils.isLogin()) {
            return PanZhiUtils.getUserInfo()
        }
        return ""
    }

    @JavascriptInterface
    fun isImmersive(immersive: Boolean) {
        PLog.debugLog(TAG) { "isImmersive, immersive: $immersive" }
        // The immersive flag arrives as a JavaScript boolean and is passed straight to the host.
        pzJsInterfaceCallback?.onImmersiveChanged(immersive)
    }

    /**
     * 获取用户 Token
     */
    @JavascriptInterface
    fun getAndroidUserToken(): String {
        // Same login gate as getAndroidUserInfo. appGetToken below skips this check.
        if (PanZhiUtils.isLogin()) {
            return PanZhiUtils.getToken()
        }
        return ""
    }

    @JavascriptInterface
    fun openHistoryWebActivity(url: String?) {
        PLog.debugLog(TAG) { "openHistoryWebActivity, url: $url" }

        // Opening the web page is left to the wrapper.
        pzJsInterfaceObjectWrapper?.openHistoryWebActivity(url)
    }

    @JavascriptInterface
    fun getActivityCacheWeb(): String {
        // Getter for the string slot on the MemoryManagerUtils singleton; setActivityCacheWeb
        // writes to it. The value lives only in memory and is shared by every WebView using this
        // bridge.
        return MemoryManagerUtils.getInstance().activityCacheWeb
    }

    @JavascriptInterface
    fun setActivityCacheWeb(b: String?) {
        PLog.debugLog(TAG) { "setActivityCacheWeb, b: $b" }

        // Stored as given, including null.
        MemoryManagerUtils.getInstance().activityCacheWeb = b
    }

    @JavascriptInterface
    //{"gameId":"","orderNo":"","payAmount":"","payType":"","paymentAmount":"","openId":""}
    public fun appAlipay(data: String?) {
        PLog.debugLog(TAG) { "appAlipay, data: $data" }
        // The payment JSON described above is passed raw to the host.
        pzJsInterfaceCallback?.alipay(data)
    }

    /**
     * 原生页面之间跳转 - 支付页面使用
     * @param payUrl 要跳转的地址
     */
    @JavascriptInterface
    fun internalWebPayments(payUrl: String?) {
        PLog.debugLog(TAG) { "internalWebPayments, payUrl: $payUrl" }
        // A null URL skips navigation, but the call is still logged. The opened page is titled for
        // payment and carries the close flag.
        if(payUrl != null){
            ARouter.getInstance()
                .build("/other/Web")
                .withString("title", "支付")
                .withString("url", payUrl)
                .withBoolean("close", true)
                .navigation()
        }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: internalWebPayments, data: $payUrl")
    }

    @JavascriptInterface
    fun openNewWebView(url: String?) {
        PLog.debugLog(TAG) { "openNewWebView, url: $url" }

        // Delegated with no logging.
        pzJsInterfaceObjectWrapper?.openNewWebView(url)
    }

    /**H5保存"数据"到SP存储空间*/
    @JavascriptInterface
    fun saveSpStorage(key: String?, value: String?) {
        PLog.debugLog(TAG) { "saveSpStorage, key: $key, value: $value" }

        // Writes happen only when both key and value are non-null. The value is written to the API
        // log in full.
        if (key != null && value != null) {
            SPUtils.getInstance().putCommit(key, value)
        }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: saveSpStorage, key: $key,data: $value")
    }

    /**H5保存"数据"到SP存储空间*/
    @JavascriptInterface
    fun saveSpStorageInt(key: String?, value: Int) {
        PLog.debugLog(TAG) { "saveSpStorageInt, key: $key, value: $value" }

        // Int values go through the same putCommit, and this variant sends no API log.
        if (key != null && value != null) {
            SPUtils.getInstance().putCommit(key, value)
        }
    }
    /**H5从SP存储空间获取"数据"*/
    @JavascriptInterface
    fun getSpStorage(key: String?): String? {
        // A null key returns null. Any letter case of "oaid" reads the OAID entry from the
        // separate device-id store; every other key reads the default store, giving "" when
        // missing. For example, "OAID" and "oaid" return the same device value.
        val value = key?.let {
            if ("oaid".equals(it, ignoreCase = true)) {
                SPUtils.getInstance(SPUtils.STORE_DEVICE_ID).getString("OAID", "")
            }else {
                SPUtils.getInstance().getString(it, "")
            }
        }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: getSpStorage, key: $key,data: $value")
        return value
    }

    /**H5保存指定游戏id下的分类id*/
    @JavascriptInterface
    fun updateCatalogueIdByGameId(gameId: String?, catalogueId: String?) {
        PLog.debugLog(TAG) { "updateCatalogueIdByGameId, gameId: $gameId, catalogueId: $catalogueId" }

        try {
            if (!gameId.isNullOrBlank() && !catalogueId.isNullOrBlank()) {
                // Stores the pair only when both strings have visible content.
                // getCatalogueIdByGameId and getLastGameId read it back.
                H5SpStorageMapCache.put(gameId, catalogueId)
            }
        } catch (e: Exception) {
            // Storage errors are logged here instead of being passed back to JavaScript.
            PLog.e(TAG, "updateCatalogueIdByGameId error: ${e.message}")
        }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: updateCatalogueIdByGameId, gameId: $gameId, catalogueId: $catalogueId")
    }

    /**根据指定游戏id从SP存储空间获取包含的分类id*/
    @JavascriptInterface
    fun getCatalogueIdByGameId(gameId: String?): String? {
        // A null gameId returns null. A known id with no stored catalogue returns "".
        val value = gameId?.let { H5SpStorageMapCache.getCatalogueIdByGameId(it, "") }
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: getCatalogueIdByGameId, gameId: $gameId, catalogueId: $value")
        return value
    }

    /**获取最后一个存储的游戏id,没有存储时，返回空字符串*/
    @JavascriptInterface
    fun getLastGameId(): String {
        // The cache's empty-string default is what JavaScript receives when nothing has been
        // stored.
        return H5SpStorageMapCache.getLastGameId("")
    }

    /**H5从SP存储空间清除"数据"*/
    @JavascriptInterface
    fun deleteSpStorage(key: String?) {
        PLog.debugLog(TAG) { "deleteSpStorage, key: $key" }

        if (key != null) {
            // Removes the key from the default store, so it has no effect on the device-id store
            // that getSpStorage reads for "oaid".
            SPUtils.getInstance().remove(key)
        }
    }

    /**APP询问允许开启推送*/
    @JavascriptInterface
    fun isOpenNotification(): Boolean {
        // Comparing with true turns both a missing host and a null answer into false.
        return pzJsInterfaceCallback?.isOpenNotification() == true
    }

    /**APP跳转到系统通知设置*/
    @JavascriptInterface
    fun openNotification() {
        PLog.debugLog(TAG) { "openNotification" }
        // Opening the system settings is left to the host.
        pzJsInterfaceCallback?.openNotification()
    }

    /**返回首页*/
    @JavascriptInterface
    fun backHome(){
        PLog.debugLog(TAG) { "backHome" }
        // The app first goes back to home through AppManager, then posts 0 under a fixed Messenger
        // token for whatever subscribes to it.
        AppManager.getAppManager().backHome()
        Messenger.getDefault().send(0, "main_home_fragment_switch_messenger")
    }

    /**一键回收
     * @param orderNo 订单编号*/
    @JavascriptInterface
    fun oneClickResale(orderNo: String?){
        PLog.debugLog(TAG) { "oneClickResale, orderNo: $orderNo" }
        // The order number is forwarded without checks.
        pzJsInterfaceCallback?.oneClickResale(orderNo)
    }

    /**
     * 下载并打开文件
     * {"url":"", "fileName":""}
     * */
    @JavascriptInterface
    fun downloadAndOpen(data: String?) {
        PLog.debugLog(TAG) { "downloadAndOpen, data: $data" }
        if (!data.isNullOrEmpty()) {
            try {
                // A missing url becomes "", and a missing fileName becomes the current epoch
                // milliseconds as text, so each download gets a name.
                val jsonObject = JSONObject.parseObject(data)
                val url = jsonObject.getString("url") ?: ""
                val fileName = jsonObject.getString("fileName") ?: (System.currentTimeMillis().toString() + "")
                // Only a non-empty url reaches the host. For example, {"fileName":"a.pdf"} alone
                // does nothing.
                if (url.length > 0) {
                    pzJsInterfaceCallback?.downloadAndOpen(url, fileName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 分享活动
     * */
    @JavascriptInterface
    fun shareActivity(url:String?){
        PLog.debugLog(TAG) { "shareActivity, url: $url" }
        // The URL goes to the host unchecked.
        pzJsInterfaceCallback?.shareActivity(url)
    }

    /**
     * {"caller":0,"username":"","password":"","passwordOptional":"","accountType":0}
     * */
    @JavascriptInterface
    fun savePasswords(passwords:String?){
        // Only the method name is logged; the credential payload is not, unlike most methods here.
        PLog.debugLog(TAG) { "savePasswords" }
        pzJsInterfaceCallback?.savePasswords(passwords)
    }

    /**
     * 跳转到钱包界面
     * */
    @JavascriptInterface
    fun openWallet(){
        PLog.debugLog(TAG) { "openWallet" }
        // Opening the wallet is left to the host.
        pzJsInterfaceCallback?.openWallet()
    }

    /**
     * 展示公众号界面
     * */
    @JavascriptInterface
    fun openOfficialAccount(s: String?){
        PLog.debugLog(TAG) { "openOfficialAccount, s: $s" }
        // The argument appears only in the debug log and is not passed to the host.
        pzJsInterfaceCallback?.openOfficialAccount()
    }

    /**
     * @return 返回最近一次查看的游戏ID
     * 如果没有最近查看的游戏ID，则返回空字符串
     * */
    @JavascriptInterface
    fun getFirstGameId(): String {
        try {
            // Returns the first id that the cache collection's iterator yields, as text. An empty
            // cache or any error returns "".
            val cacheGameIds = RecentlyViewedGamesCache.getCacheGameIds()
            if (CollectionUtil.isNotEmpty(cacheGameIds)) {
                val gameId = cacheGameIds.iterator().next()
                return gameId.toString()
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * @return 返回Token字符串，没有时返回空字符串
     * */
    @JavascriptInterface
    fun appGetToken(): String {
        // Unlike getAndroidUserToken there is no login check, and a null token becomes "".
        return PanZhiUtils.getToken() ?: ""
    }

    //分享
    //{"title":"","summary":"","url""}
    @JavascriptInterface
    fun appGetShare(title: String?, summary: String?, url: String?) {
        PLog.debugLog(TAG) { "appGetShare, title: $title, summary: $summary, url: $url" }
        // All three strings are forwarded as received, including nulls.
        pzJsInterfaceCallback?.appGetShare(title, summary, url)
    }

    @JavascriptInterface
    fun buryingPoint(id: String?) {
        PLog.debugLog(TAG) { "buryingPoint, id: $id" }
        // The tracking id goes to the host without validation.
        pzJsInterfaceCallback?.buryingPoint(id)
    }

    @JavascriptInterface
    fun weChatAccountJump() {
        PLog.debugLog(TAG) { "weChatAccountJump" }

        // A fresh wrapper is created on each call, and getPzWxUrl is called on it directly.
        val officialAccountFollowWrapper = OfficialAccountFollowWrapper()
        officialAccountFollowWrapper.getPzWxUrl()
    }

    /**
     * 获取小二推送的消息内容
     * return json
     *  消息内容返回：
            id ddNumber
            {
                "id":"111",
                "ddNumber":"https://xxxx.png",
            }
     */
    @JavascriptInterface
    fun getDoctorInfo(): String {
        // Returns the stored JSON text as is, or "" if nothing is saved.
        return SPUtils.getInstance().getString("doctor_tip", "")
    }

    /**
     * 接诊跳转到h5发布页面
     * id 消息id
     */
    @JavascriptInterface
    fun doctorJumpToPublishPage(id: String?) {
        PLog.debugLog(TAG) { "doctorJumpToPublishPage, id: $id" }

        // Navigation by message id is handled by the wrapper.
        pzJsInterfaceObjectWrapper.doctorJumpToPublishPage(id);
    }

    /**
     * 获取帮接的发布参数
     * */
    @JavascriptInterface
    fun getDoctorReleaseParams(): String {
        // Reads release parameters set elsewhere on the memory singleton; null becomes "".
        val params = MemoryManagerUtils.getInstance().ghReleaseParams ?: ""
        PLog.debugLog(TAG) { "getDoctorReleaseParams, params: $params" }
        return params
    }

    /**
     * 发送埋点数据
     * @param event h5埋点中要上报的值
     * @param logInfo 要上报的数据，Json字符串格式
     * */
    @JavascriptInterface
    fun sendLogTracking(event: String, logInfo: String?) {
        PLog.debugLog(TAG) { "sendLogTracking, event: $event, logInfo: $logInfo" }
        // Forwards both values to the log reporter unchanged.
        WebViewLogReporterUtil.sendH5LogV2(event, logInfo)
    }

    /**
     * giant5 OPPO极速搜号 买号接口
     */
    @JavascriptInterface
    fun onOppoBuyerAccountAuthSuccess(json: String?) {
        PLog.debugLog(TAG) { "onOppoBuyerAccountAuthSuccess, json: $json" }
        try {
            // An empty payload is logged as an error instead of being forwarded.
            if (!json.isNullOrEmpty()) {
                pzJsInterfaceCallback?.onOppoBuyerAccountAuthSuccess(json)
            } else {
                PLog.e(TAG, "onOppoBuyerAccountAuthSuccess, json is null")
            }
        } catch (e: Exception) {
            // Exceptions thrown by the host are caught and logged, so they never reach the
            // JavaScript caller.
            PLog.e(TAG, "onOppoBuyerAccountAuthSuccess", e)
        }
    }

    /**
     * 获取请求头参数(brand/model)
     * @return key 对应的值，不存在时返回 null
     */
    @JavascriptInterface
    fun getHeaderParams(key:String?): String? {
        // The JSON is rebuilt on each call, so only "brand" and "model" can be answered. Any other
        // key, or null, returns null.
        val json = JSONObject().apply {
            put("brand",DeviceInfoUtil.getBrand())
            put("model",DeviceInfoUtil.getModel())
        }
        return if (key != null && json.containsKey(key)){
            json.getString(key)
        }else{
            null
        }
    }

    /**
    * h5传入灰度点击参数，保存到app中
    */
    @JavascriptInterface
    fun appGetH5GrayParameters(goodsNo:String?,grayTime:String?) {
        PLog.debugLog(TAG){ "appGetH5GrayParameters, goodsNo: $goodsNo, grayTime: $grayTime" }
        // The click is saved only when both values are non-null.
        goodsNo?.let { itNo-> grayTime?.let { itTime-> SimpleGrayManager.saveClick(itNo,itTime) } }
    }

    /**
     * h5获取app的灰度数据
     * 返回:
     *     goodsNo   ==   商品编号
     *     top1ClickTime   ==   近x天点击率TOP1
     *     top1ShowTime    ==   近x天展示率 TOP1
     *     top2ClickTime   ==   近y天点击率TOP2
     *     top2ShowTime    ==   近y天展示率 TOP2
     */
    @JavascriptInterface
    fun h5GetAppGrayParameters(): String {
        // Returns SimpleGrayManager's prepared string in the format documented above.
        return SimpleGrayManager.getDataForH5()
    }

    /**
     * h5获取app的AB实验数据
     */
    @JavascriptInterface
    fun h5GetAppAbData(): String {
        // Returns the stored experiment text unchanged.
        return SPUtils.getInstance().getString("ssAbTaskData")
    }

    @JavascriptInterface
    fun universalSharing(data: String?) {
        PLog.debugLog(TAG) { "universalSharing, data: $data" }
        // Payload forwarded raw to the host.
        pzJsInterfaceCallback?.universalSharing(data)
    }

    @JavascriptInterface
    fun openRealNameIncomingArticles() {
        // A no-argument trigger for the host; no logging.
        pzJsInterfaceCallback?.openRealNameIncomingArticles()
    }

    @JavascriptInterface
    fun refreshUserInformation() {
        // The host does the refresh. The page is not told when it finishes.
        pzJsInterfaceCallback?.refreshUserInformation()
    }

    @JavascriptInterface
    fun openOutAppRouting(data: String?) {
        // The counterpart of openAppRouting for targets outside the app, using a separate host
        // callback.
        pzJsInterfaceCallback?.openOutAppRouting(data)
    }

    @JavascriptInterface
    fun alipayIncomingArticles() {
        // A no-argument trigger for the host.
        pzJsInterfaceCallback?.alipayIncomingArticles()
    }

    /**
     * 获取设备系统版本号
     * */
    @JavascriptInterface
    fun getSystemVersion():String{
        // Returns the Android OS version string reported by VersionUtils.
        return VersionUtils.getAndroidOSVersion();
    }

    @JavascriptInterface
    fun thinkDataTrack(json: String?) {
        // The JSON is passed unchanged to TDHelper for tracking.
        PLog.debugLog(TAG) { "thinkDataTrack, json: $json" }
        //上报埋点
        TDHelper.onJsThinkDataTrack(json)
    }

    /**
     * 检查 access token 是否过期，如果过期会自动刷新 token
     * @return 如果过期返回 true，否则返回 false
     */
    @JavascriptInterface
    fun checkAccessTokenExpired(): Boolean {
        // With no stored token data, the expiry is taken as 0 and passed to the checker.
        val expiresTimeMillis = AuthTokenHelper.getTokenData()?.expiresTimeMillis ?: 0L
        val isExpired = AuthLoginH5Helper.checkAccessTokenExpired(expiresTimeMillis)
        // The refresh is only requested from the host. The method returns at once, so true means
        // the current token is expired, not that a new one is ready.
        if (isExpired) {
            // 触发刷新 token 的动作
            pzJsInterfaceCallback?.refreshToken()
        }
        return isExpired
    }

    /**
     * 获取当前app打包的渠道
     * @return 渠道号
     */
    @JavascriptInterface
    fun getAppChannel(): String {
        // The packaged channel is returned as text.
        return PZChannelUtils.getChannel()
    }

    /**
     * 关注公众号弹窗显示回调
     */
    @JavascriptInterface
    fun onOfficialAccountGuideShown() {
        // Records when the follow prompt was shown, through the wrapper's static helper.
        OfficialAccountFollowWrapper.updateShowTime()
    }
    /**
     * 精选游戏列表
     */
    @JavascriptInterface
    fun selectionGameList() {
        // A trigger with no arguments for the host.
        pzJsInterfaceCallback?.selectionGameList()
    }

    /**
     *  实名和打款账号跳转
     */

    @JavascriptInterface
    fun jumpTradeReceivingAccount(data: String?) {
        PLog.debugLog(TAG) { "jumpTradeReceivingAccount, data: $data" }
        // Raw payload forwarded to the host.
        pzJsInterfaceCallback?.jumpTradeReceivingAccount(data)
    }

    /**
     * 渠道黑名单
     * 当渠道在黑名单中时，返回 true，否则返回 false
     */
    @JavascriptInterface
    fun checkInChannelBlacklist():Boolean {
        // The result comes straight from PZChannelUtils.
        return PZChannelUtils.checkInBlacklist();
    }

    /**
     *  跳转真人页
     */
    @JavascriptInterface
    fun openRealPeople() {
        // Navigation is done by the host.
        pzJsInterfaceCallback?.openRealPeople()
    }


    /**
     * 登录优惠券获取-商品列表和搜索结果页
     * 用于通知原生APP当前是否在目标页面显示
     * @param data 参数："in"在目标页面中显示 / "out"离开目标页面
     */
    @JavascriptInterface
    fun onGoodsListSearchPageLifecycle(data: String?) {
        // Only "in" and "out" change the flag. Any other value, including null, leaves
        // LoginCouponManager as it was.
        when (data) {
            "in" -> {
                LoginCouponManager.setGoodsListSearchPageVisible(true)
            }
            "out" -> {
                LoginCouponManager.setGoodsListSearchPageVisible(false)
            }
        }
    }

    /**
     * 设置登录条是否显示
     * 当H5页面调用此方法时，通知Native层控制登录条的显示/隐藏
     * @param visible 是否显示登录条
     */
    @JavascriptInterface
    fun setLoginBarVisible(visible: Boolean) {
        PLog.debugLog(TAG) { "setLoginBarVisible, visible: $visible" }
        // Broadcast through Messenger under a fixed token, so any subscriber to that token
        // receives the new visibility.
        Messenger.getDefault().send(visible, "main_login_bar_visible")
        pzJsInterfaceObjectWrapper.sendJsApiLog("api: setLoginBarVisible, visible: $visible")
    }

    @JavascriptInterface
    fun getPayTypeExperimentGroup():String{
        // Returns the group value from PayTypeExperimentGroupUtils as is.
        return PayTypeExperimentGroupUtils.getExperimentGroup();
    }

    /**
     * 已废弃，始终返回 null
     */
    @Deprecated("已废弃，不能直接将域名替换为 IP")
    @JavascriptInterface
    public fun getDnsIpForHost(host: String?): String? {
        // Always returns null, whatever host is passed.
        return null
    }

    /**
     * Implemented by the host screen and installed with setPZJsInterfaceCallback. Most methods
     * match one bridge entry point, and receive either a parsed GoodsDetailsEntity or the raw page
     * payload.
     */
    interface PZJsInterfaceCallback {
        fun onShareCompleted(goodsDetailsEntity: GoodsDetailsEntity?)

        /**
         * Nullable, but the bridge always passes a resolved true or false.
         */
        fun backPage(boolean: Boolean?)

        fun alipay(data: String?)

        fun openTheMiniProgram()

        fun saveImage(base64: String?)

        fun share(goodsDetailsEntity: GoodsDetailsEntity?, shareSources: String?)

        /**
         * 跳转到购买页面
         */
        fun onBuyAction(goodsDetailsEntity: GoodsDetailsEntity?, clickLocation: String?, targetId: String?)

        /**
         * 订单详情
         */
        fun onBuyOrderDetail(goodsDetailsEntity: GoodsDetailsEntity?)

        /**
         * 跳转到实名认证
         */
        fun onRealName()

        /**
         * 商品详情跳转进入veryH5，当前跳转的链接
         */
        fun onDetailsPageNavigated(url:String)

        /**
         * 商品详情由于使用JS接口进入聊天，所以需要在详情页组装字段发送一条消息
         */
        fun onServiceConsultation(goodsDetailsEntity: GoodsDetailsEntity?)

        /***
         * 如果service有值，则用数据直接进入聊天页面
         */
        fun jumpService(serviceId: String?)

        /**
         * Called by jumpServiceGetUserInfo with the raw service id.
         */
        fun jumpServiceGetUserInfo(serviceId: String?)

        fun collectionClick()

        fun bargainingOrders(goodsDetailsEntity: GoodsDetailsEntity?)

        /**
         * Receives the resolved flag, which defaults to true when the page omitted it.
         */
        fun updatePopupVisibility(show: Boolean)

        /**
         * 渠道实名页面
         */
        fun openRealNameIncomingArticles()

        /**
         * Called by buryingPoint with the raw id.
         */
        fun buryingPoint(id: String?)

        fun shareActivity(url:String?)

        fun savePasswords(passwords:String?)

        fun openWallet()

        fun onImmersiveChanged(immersive:Boolean)

        fun oneClickResale(orderNo: String?)

        /**
         * Both arguments are non-null: downloadAndOpen fills in a default file name and checks the
         * url first.
         */
        fun downloadAndOpen(url:String,fileName:String)

        /**
         * workOrderNo defaults to null. Only appOpenAfterSalesGroup passes it, and the two group
         * openers differ only in showMessage.
         */
        fun appOpenGroup(id: String?,showMessage:Boolean,workOrderNo:String? = null)

        fun appGetShare(title: String?, summary: String?, url: String?)

        fun openOfficialAccount()

        fun buyerOrderDelete(orderNo:String?)

        fun manageBuyWithConfidence(goodsDetailsEntity: GoodsDetailsEntity?)

        fun manageChangePrice(goodsDetailsEntity: GoodsDetailsEntity?)

        fun manageCs(goodsDetailsEntity: GoodsDetailsEntity?)

        fun manageRecycle(goodsDetailsEntity: GoodsDetailsEntity?)

        fun manageRepublish(goodsDetailsEntity: GoodsDetailsEntity?)

        fun manageGoodsDelete(goodsNo:String?)

        fun openNotification()

        /**
         * Nullable answer; isOpenNotification treats null as false.
         */
        fun isOpenNotification() : Boolean?

        fun refreshToken()

        //giant5 OPPO极速搜号 买号接口
        fun onOppoBuyerAccountAuthSuccess(json: String?)

        // giant5 APP调用H5 领取链接
        fun universalSharing(data: String?)

        // 刷新用户信息
        fun refreshUserInformation()

        /**
         * openOutAppRouting and openAppRouting each receive the page's raw routing payload.
         */
        fun openOutAppRouting(data: String?)

        fun openAppRouting(data: String?)

        fun alipayIncomingArticles()

        /**
         * Triggered by the no-argument selectionGameList bridge method.
         */
        fun selectionGameList()//精选游戏列表

        /**
         * Receives the raw payload from jumpTradeReceivingAccount.
         */
        fun jumpTradeReceivingAccount(data: String?)

        /**
         * Triggered by openRealPeople with no data.
         */
        fun openRealPeople()
    }
}
