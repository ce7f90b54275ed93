/*
 * Opens app screens through ARouter: each method builds a route path, attaches extras and calls
 * navigation(). All methods are static entries that Java can call. Null buyerPrice, searchKey and
 * searchNickname are sent as empty strings, while other nullable strings are passed as given. The
 * two auth H5 methods differ only in route path.
 */
package com.evsatro.base.router

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.core.utils.PLog

object RouterActivityNavigation {
    /**
     * Used only by the debug log in navigatePZH5Page.
     */
    private val TAG = "RouterActivityNavigation"

    /**
     * 打开砍价中心页面，不创建砍价
     */
    @JvmStatic
    fun navigateBargainCenterPage(sessionId: String?, goodsNo: String?) {
        // Calls the full overload with createBargain false, so buyerPrice is sent as "" and
        // bargainSourceName as null.
        navigateBargainCenterPage(sessionId, goodsNo, false)
    }

    @JvmStatic
    fun navigateBargainCenterPage(sessionId: String?, goodsNo: String?, createBargain: Boolean = false, buyerPrice: String? = null, bargainSourceName: String? = null) {
        // 砍价中心页面
        ARouter.getInstance().build("/msg/bargainCenter")
            .withString("sessionId", sessionId)
            .withString("goodsNo", goodsNo)
            .withBoolean("createBargain", createBargain)
            .withString("buyerPrice", buyerPrice?:"")
            .withString("bargainSourceName", bargainSourceName)
            .navigation()
    }

    /**
     * 打开PZ的H5页面
     */
    @JvmStatic
    fun navigatePZH5Page(url: String) {
        // 打开PZH5页面
        PLog.debugLog(TAG) { "navigatePZH5Page, url: $url" }
        // Same route as the auth page but without the isAuth extra.
        ARouter.getInstance().build("/other/PZH5Activity")
            .withString("h5Url", url).navigation()
    }

    /**
     * 打开验证H5页面
     */
    @JvmStatic
    fun navigateAuthH5Page(url: String) {
        // 打开认证H5页面
        ARouter.getInstance().build("/other/PZH5Activity")
            .withString("h5Url", url)
            .withBoolean("isAuth", true).navigation()
    }

    /**
     * 打开验证H5动话框页面
     */
    @JvmStatic
    fun navigateAuthH5DialogPage(url: String) {
        // 打开认证H5页面
        ARouter.getInstance().build("/other/PZH5DialogActivity")
            .withString("h5Url", url)
            .withBoolean("isAuth", true).navigation()
    }

    /**
     * 打开选择游戏页面 需要回参
     */
    @JvmStatic
    fun navigateGamePickerSelectPage(jumpType: Int = 0, isBack: Boolean = true, isRecycle: Boolean = false, jumpFrom: String? = null) {
        // 打开选择游戏页面
        ARouter.getInstance().build("/goods/gamePickerSelect")
            .withInt("jumpType", jumpType)
            .withBoolean("isBack", isBack)
            .withBoolean("isRecycle", isRecycle)
            .withString("jumpFrom", jumpFrom)
            .navigation()
    }

    /**
     * 跳转到登录页面
     */
    @JvmStatic
    fun navigateLoginPage() {
        // 打开登录页面
        ARouter.getInstance().build("/sign/Login")
            .navigation()
    }

    /**
     * 跳转到商品列表页面
     */
    @JvmStatic
    fun navigateGoodsListPage(gameId: Long, searchKey: String? = null, searchNickname: String? = null) {
        // 打开商品列表页面
        ARouter.getInstance().build("/goods/GoodsList")
            .withLong("gameId", gameId)
            .withString("searchKey", searchKey ?: "")
            .withString("searchNickname", searchNickname ?: "")
            .navigation()
    }
}
