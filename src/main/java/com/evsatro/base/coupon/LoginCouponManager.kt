/*
 * Decides whether a login coupon popup may be shown for each of four scene codes, tracks the one
 * scene that currently holds the global showing slot, and requests the coupon grant after login.
 * preload fills LoginCouponConfigCache from disk, or from two remote calls when either the scene
 * switches or the configs are not cached, and every network subscription goes into one
 * CompositeDisposable that dispose ends. A caller first claims the slot with take, takeForLoggedIn
 * or a tryShow method, then reports the outcome through onLoginSuccess, onLoginCanceled or
 * onGrantDialogDismissed. Most endings release the slot and call notifyGrantFlowFinished, while
 * grant results also reach the GrantCallback. Experiment flags set by initExperimentGroup gate
 * most scenes.
 */
package com.evsatro.base.coupon

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.RxUtils
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * 登录态派券管理器。
 *
 * 统一管理登录成功后的派券逻辑：
 * - 首页前置登录、首页固定位、商列挽回、新人优惠弹窗共用一套派券 grant 逻辑；
 * - CMS 配置预加载，图片预缓存；
 * - 互斥：同一时刻全局只展示一个派券弹窗；
 * - 派券 grant 统一在此管理，UI 层仅负责样式展示；
 */
object LoginCouponManager {

    // region 场景 Code

    /** 首页前置登录派券场景 */
    const val SCENE_HOME_PRELOGIN = "HOME_PRELOGIN"
    /** 首页固定位派券场景（无实验组限制） */
    const val SCENE_HOME_FIXED_ENTRY = "HOME_FIXED_ENTRY"
    /** 商列挽回登录派券场景 */
    const val SCENE_GOODS_LIST_RETENTION = "GOODS_LIST_RETENTION"
    /** 新人优惠弹窗场景 */
    const val SCENE_NEW_USER_POPUP = "NEW_USER_POPUP"

    // endregion

    @Volatile
    private var inExperimentGroup: Boolean = true
    /**
     * Set only by initExperimentGroup and, unlike inExperimentGroup, never cleared by
     * onLoginSuccess, so it alone decides whether NEW_USER_POPUP passes the experiment check.
     */
    @Volatile
    private var inExperimentGroupFromTD: Boolean = true

    /**
     * Returns at once once the cache reports hasPreloaded. Otherwise it loads the disk cache, and
     * if both parts are cached it marks preload done without any network call. If a part is
     * missing, it fetches only that part, and only when loadRemoteConfig is true.
     */
    @JvmStatic
    fun preload(loadRemoteConfig: Boolean) {
        val cache = cache
        if (cache.hasPreloaded) {
            return
        }
        cache.loadFromDisk()
        val hasSceneEnabledCache = cache.hasSceneEnabledCache()
        val hasConfigCache = cache.hasConfigCache()
        if (hasSceneEnabledCache && hasConfigCache) {
            cache.markPreloaded()
        } else if (!loadRemoteConfig) {
            return
        } else {
            val service = RetrofitClient.getInstance().create(LoginCouponApiService::class.java)
            if (!hasSceneEnabledCache) {
                val sceneEnabledObserver = object : ApiDisposableObserver<Any?>() {
                    override fun onResult(result: Any?) {
                        cache.updateSceneEnabled(result as? Map<String, Boolean>)
                        cache.markPreloaded()
                    }
                    override fun onError(e: Throwable) {
                        cache.markPreloaded()
                    }
                }
                service.sceneEnabled()
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(sceneEnabledObserver)
                // Registering the observer lets dispose() cancel a request that is still in
                // flight.
                compositeDisposable.add(sceneEnabledObserver)
            }
            if (!hasConfigCache) {
                val configObserver = object : ApiDisposableObserver<Any?>() {
                    override fun onResult(result: Any?) {
                        // Keeps only entries with a non-blank sceneCode whose port contains "app";
                        // for example, port "app,h5" is kept, while "h5" or a null port is
                        // dropped. associateBy keeps the last entry when a sceneCode repeats.
                        @Suppress("UNCHECKED_CAST")
                        val configs = (result as? List<LoginCouponClientConfigVO>)
                            ?.filter { !it.sceneCode.isNullOrBlank() && it.port?.contains("app") == true }
                            ?.associateBy { it.sceneCode!! }
                        // If the response is not a list or nothing survives the filter, the
                        // built-in DEFAULT_CONFIG_JSON is used instead. Every default entry has
                        // couponSwitch false, so onLoginSuccess then finishes without a grant.
                        if (configs.isNullOrEmpty()) {
                            val defaultConfigs = GsonUtils.fromJsonList(DEFAULT_CONFIG_JSON, LoginCouponClientConfigVO::class.java)
                                .filter { !it.sceneCode.isNullOrBlank() }
                                .associateBy { it.sceneCode!! }
                            cache.updateConfig(defaultConfigs)
                        } else {
                            cache.updateConfig(configs)
                        }
                        cache.markPreloaded()
                    }
                    override fun onError(e: Throwable) {
                        cache.markPreloaded()
                    }
                }
                service.config()
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(configObserver)
                compositeDisposable.add(configObserver)
            }
            // When exactly one part was cached, preload is marked done immediately instead of
            // waiting for the request for the other part.
            if (hasSceneEnabledCache || hasConfigCache) {
                cache.markPreloaded()
            }
        }
    }

    /**
     * onGrantSuccess comes only from a successful grant request. onGrantFailed comes from a
     * missing grant token or a failed request, and in this object it is always passed an empty
     * message.
     */
    interface GrantCallback {
        fun onGrantSuccess(sceneCode: String, config: LoginCouponClientConfigVO)
        fun onGrantFailed(sceneCode: String, message: String?)
    }

    /**
     * Set to true by onLoginSuccess when it gets an empty scene code; this object never reads it.
     */
    @JvmStatic
    var requestNewUserCoupon: Boolean = false

    private var grantCallback: GrantCallback? = null
    /**
     * Receives the scene code and a success flag at the end of each grant flow that reports one.
     */
    private var grantFlowFinishedListener: ((String, Boolean) -> Unit)? = null

    @JvmStatic
    fun setGrantCallback(callback: GrantCallback?) {
        grantCallback = callback
    }

    @JvmStatic
    fun setGrantFlowFinishedListener(listener: ((String, Boolean) -> Unit)?) {
        grantFlowFinishedListener = listener
    }

    @JvmStatic
    fun notifyGrantFlowFinished(sceneCode: String) {
        notifyGrantFlowFinished(sceneCode, false)
    }

    @JvmStatic
    fun notifyGrantFlowFinished(sceneCode: String, success: Boolean = false) {
        grantFlowFinishedListener?.invoke(sceneCode, success)
    }

    /**
     * The single global showing slot. take and takeForLoggedIn set it, and only
     * releaseShowingState clears it.
     */
    @Volatile
    private var isShowing = false

    @Volatile
    private var showingSceneCode: String? = null

    /**
     * Recorded just before postGrant and cleared by clearPendingGrant. pendingSceneCode is the
     * fallback scene for onGrantDialogDismissed when no scene is showing.
     */
    @Volatile
    private var pendingSceneCode: String? = null
    @Volatile
    private var pendingGrantToken: String? = null
    @Volatile
    private var pendingConfig: LoginCouponClientConfigVO? = null

    private val cache = LoginCouponConfigCache()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only content whose taskId is "login_coupon" changes the flags. isEnable "1" or "on(1)"
     * enables; any other value, or a missing one, disables. Example: {taskId:"login_coupon",
     * isEnable:"0"} sets both flags false. Null content or another taskId leaves both flags at
     * their current values, which start as true.
     */
    @JvmStatic
    fun initExperimentGroup(content: JSONObject?) {
        if (content == null) return
        val isLoginCoupon = content.optString("taskId", "") == "login_coupon"
        if (isLoginCoupon) {
            val isEnable = content.optString("isEnable", "0") == "1"
                    || content.optString("isEnable", "off(0)") == "on(1)"
            inExperimentGroupFromTD = isEnable
            inExperimentGroup = isEnable
        }
    }

    /**
     * Checks in order: the experiment gates, then that no user is logged in, then that no popup is
     * showing, then that the cached switch is exactly true and a config exists. Any failed check
     * returns false.
     */
    @JvmStatic
    fun canShow(sceneCode: String): Boolean {
        // HOME_FIXED_ENTRY and NEW_USER_POPUP skip the inExperimentGroup check; every other scene
        // needs it.
        if (sceneCode != SCENE_HOME_FIXED_ENTRY && sceneCode != SCENE_NEW_USER_POPUP && !isExperimentGroup()) {
            return false
        }
        if (sceneCode == SCENE_NEW_USER_POPUP && !inExperimentGroupFromTD) {
            return false
        }
        if (PanZhiUtils.isLogin()) {
            return false
        }
        if (isShowing) {
            return false
        }
        return cache.getSceneEnabled(sceneCode) == true && cache.getConfig(sceneCode) != null
    }

    /**
     * Same gates as canShow, except there is no login check and HOME_FIXED_ENTRY ignores an
     * already showing popup.
     */
    @JvmStatic
    fun isSceneEnabled(sceneCode: String): Boolean {
        if (sceneCode != SCENE_HOME_FIXED_ENTRY && sceneCode != SCENE_NEW_USER_POPUP && !isExperimentGroup()) {
            return false
        }
        if (sceneCode == SCENE_NEW_USER_POPUP && !inExperimentGroupFromTD) {
            return false
        }
        // 首页固定位不受展示互斥限制
        if (sceneCode != SCENE_HOME_FIXED_ENTRY && isShowing) {
            return false
        }
        return cache.getSceneEnabled(sceneCode) == true && cache.getConfig(sceneCode) != null
    }

    @JvmStatic
    fun getConfig(sceneCode: String): LoginCouponClientConfigVO? {
        return cache.getConfig(sceneCode)
    }

    /**
     * Claims the slot for sceneCode only when canShow passes. The caller must later end the flow
     * through one of the login or dismissal methods, or the slot stays taken.
     */
    @JvmStatic
    fun take(sceneCode: String): LoginCouponClientConfigVO? {
        if (canShow(sceneCode)) {
            isShowing = true
            showingSceneCode = sceneCode
            return getConfig(sceneCode)
        }
        return null
    }

    /**
     * Because it uses isSceneEnabled, this works for a logged-in user. For HOME_FIXED_ENTRY it can
     * also claim while another scene is showing, replacing showingSceneCode.
     */
    @JvmStatic
    fun takeForLoggedIn(sceneCode: String): LoginCouponClientConfigVO? {
        if (isSceneEnabled(sceneCode)) {
            isShowing = true
            showingSceneCode = sceneCode
            return getConfig(sceneCode)
        }
        return null
    }

    /**
     * Shows at most once, based on the cache's triggered marker. The marker is set only when take
     * actually returned a config.
     */
    @JvmStatic
    fun tryShowHomePreLogin(): LoginCouponClientConfigVO? {
        if (cache.hasSceneTriggered(SCENE_HOME_PRELOGIN)) {
            return null
        }
        return take(SCENE_HOME_PRELOGIN)?.also { cache.markSceneTriggered(SCENE_HOME_PRELOGIN) }
    }

    /**
     * Has no triggered marker, so it can show again every time the slot is free.
     */
    @JvmStatic
    fun tryShowNewUserPopup(): LoginCouponClientConfigVO? {
        return take(SCENE_NEW_USER_POPUP)
    }

    @JvmStatic
    fun tryShowHomeFixedEntryPopup(): LoginCouponClientConfigVO? {
        return take(SCENE_HOME_FIXED_ENTRY)
    }

    @JvmStatic
    fun tryShowGoodsListRetention(): LoginCouponClientConfigVO? {
        if (cache.hasSceneTriggered(SCENE_GOODS_LIST_RETENTION)) {
            return null
        }
        return take(SCENE_GOODS_LIST_RETENTION)?.also { cache.markSceneTriggered(SCENE_GOODS_LIST_RETENTION) }
    }

    /**
     * The scene code is read before releaseShowingState nulls it. It is an empty string when
     * nothing was showing.
     */
    @JvmStatic
    fun onLoginCanceled() {
        val sceneCode = showingSceneCode.orEmpty()
        releaseShowingState()
        notifyGrantFlowFinished(sceneCode, false)
    }

    /**
     * Routes a finished login to one of four endings: no config reports failure, couponSwitch off
     * reports success without a grant, no token reports failure, and otherwise the grant request
     * is sent.
     */
    @JvmStatic
    @JvmOverloads
    fun onLoginSuccess(sceneCode: String, loginInfo: UserLoginInfoEntity?, source: LoginCouponSource = LoginCouponSource.UNKNOWN) {
        // An empty scene code only sets requestNewUserCoupon. It neither releases the slot nor
        // notifies the listener.
        if (sceneCode.isEmpty()) { requestNewUserCoupon = true; return }
        // Outside the experiment group, gated scenes just release the slot, with no grant and no
        // finish notification.
        if (!isExperimentGroup() && sceneCode != SCENE_NEW_USER_POPUP && sceneCode != SCENE_HOME_FIXED_ENTRY) {
            releaseShowingState()
        } else {
            // A login from a gated scene clears inExperimentGroup. After that, canShow and
            // isSceneEnabled return false for HOME_PRELOGIN and GOODS_LIST_RETENTION.
            if (sceneCode != SCENE_NEW_USER_POPUP && sceneCode != SCENE_HOME_FIXED_ENTRY) {
                inExperimentGroup = false
            }
            val config = cache.getConfig(sceneCode)
            if (config == null) {
                releaseShowingState()
                notifyGrantFlowFinished(sceneCode, false)
            } else if (!config.couponSwitch) {
                releaseShowingState()
                notifyGrantFlowFinished(sceneCode, true)
            } else {
                val grantToken = loginInfo?.grantToken
                if (grantToken.isNullOrEmpty()) {
                    releaseShowingState()
                    grantCallback?.onGrantFailed(sceneCode, "")
                    notifyGrantFlowFinished(sceneCode, false)
                } else {
                    // The slot stays claimed while the grant runs. On success, releasing it is
                    // left to onGrantDialogDismissed.
                    pendingSceneCode = sceneCode
                    pendingGrantToken = grantToken
                    pendingConfig = config
                    postGrant(sceneCode, grantToken, config)
                }
            }
        }
    }

    /**
     * Warms the Glide cache with up to three images per cached config, skipping null or empty
     * URLs. It loads nothing until preload has filled the cache.
     */
    @JvmStatic
    fun preloadImages(context: Context) {
        cache.getAllConfigs().values.forEach { config ->
            val bgImage = config.loginBgImage
            if (!bgImage.isNullOrEmpty()) {
                Glide.with(context).load(bgImage).preload()
            }
            val pwdLoginBgImage = config.pwdLoginBgImage
            if (!pwdLoginBgImage.isNullOrEmpty()) {
                Glide.with(context).load(pwdLoginBgImage).preload()
            }
            val successImage = config.successImage
            if (!successImage.isNullOrEmpty()) {
                Glide.with(context).load(successImage).preload()
            }
        }
    }

    @JvmStatic
    fun isShowing(): Boolean = isShowing

    @JvmStatic
    fun getShowingSceneCode(): String? = showingSceneCode

    @JvmStatic
    fun releaseShowingState() {
        isShowing = false
        showingSceneCode = null
    }

    @Volatile
    private var goodsListSearchPageVisible: Boolean = false

    private var goodsListSearchPageExitedListener: (() -> Unit)? = null

    /**
     * Setting the flag to false posts the exit listener to the main looper, so it runs on a later
     * loop turn even when called on the main thread. The listener is read when the post runs, not
     * when it is queued. Setting the flag to true triggers nothing.
     */
    @JvmStatic
    fun setGoodsListSearchPageVisible(visible: Boolean) {
        goodsListSearchPageVisible = visible
        if (!visible) {
            Handler(Looper.getMainLooper()).post {
                goodsListSearchPageExitedListener?.invoke()
            }
        }
    }

    @JvmStatic
    fun isGoodsListSearchPageVisible(): Boolean = goodsListSearchPageVisible

    @JvmStatic
    fun setGoodsListSearchPageExitedListener(listener: (() -> Unit)?) {
        goodsListSearchPageExitedListener = listener
    }

    /**
     * A disposed CompositeDisposable disposes anything added later right away, so preload or grant
     * requests started after this call are cancelled at once.
     */
    @JvmStatic
    fun dispose() {
        compositeDisposable.dispose()
    }

    fun saveGrantToken(grantToken: String?) {
        cache.saveGrantToken(grantToken)
    }

    @JvmStatic
    fun getGrantToken(): String? = cache.getGrantToken()

    private fun isExperimentGroup(): Boolean {
        return inExperimentGroup
    }

    /**
     * Sends no request; it ends the flow exactly as onGrantDialogDismissed does.
     */
    @JvmStatic
    fun postGrantFromDialog() {
        onGrantDialogDismissed()
    }

    /**
     * Always reports success. The scene code is taken from the showing scene, then the pending
     * one, then an empty string, and it is read before both are cleared.
     */
    @JvmStatic
    fun onGrantDialogDismissed() {
        val sceneCode = showingSceneCode ?: pendingSceneCode ?: ""
        clearPendingGrant()
        releaseShowingState()
        notifyGrantFlowFinished(sceneCode, true)
    }

    private fun clearPendingGrant() {
        pendingSceneCode = null
        pendingGrantToken = null
        pendingConfig = null
    }

    /**
     * Builds the service on each call. Success only informs the callback and keeps the slot
     * claimed, while an error releases the slot, reports the failure and finishes the flow.
     */
    private fun postGrant(sceneCode: String, grantToken: String, config: LoginCouponClientConfigVO) {
        val service = RetrofitClient.getInstance().create(LoginCouponApiService::class.java)
        val grantObserver = object : ApiDisposableObserver<Any?>() {
            override fun onResult(result: Any?) {
                grantCallback?.onGrantSuccess(sceneCode, config)
            }

            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, then the local cleanup.
                super.onError(e)
                releaseShowingState()
                grantCallback?.onGrantFailed(sceneCode, "")
                notifyGrantFlowFinished(sceneCode, false)
            }
        }
        service.grant(sceneCode, grantToken)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(grantObserver)
        compositeDisposable.add(grantObserver)
    }

    /**
     * Delegates to the cache; the showing and pending state are left untouched.
     */
    @JvmStatic
    fun clearCache() {
        cache.clear()
    }

    /**
     * A scene-switch map enabling three scenes; HOME_FIXED_ENTRY does not appear in it.
     */
    private const val MOCK_SCENE_ENABLED_JSON = """
        {
            "HOME_PRELOGIN": true,
            "NEW_USER_POPUP": true,
            "GOODS_LIST_RETENTION": true
        }
    """

    /**
     * Fallback configs for all four scenes with couponSwitch false and empty image URLs, so
     * preloadImages loads nothing for them. GOODS_LIST_RETENTION alone carries a retentionSeconds
     * condition of 30.
     */
    private const val DEFAULT_CONFIG_JSON = """
        [
            {
                "sceneCode": "HOME_PRELOGIN",
                "sceneName": "首页前置登录派券",
                "port": "app",
                "sceneCondition": "{}",
                "status": true,
                "couponSwitch": false,
                "activityType": 1,
                "activityId": null,
                "activityName": "新手礼包",
                "styleType": 0,
                "loginBgImage": "",
                "pwdLoginBgImage": "",
                "successImage": "",
                "oneclickBtnText": "一键登录",
                "successBtnText": "",
                "pwdBtnText1": "",
                "pwdBtnText2": ""
            },
            {
                "sceneCode": "HOME_FIXED_ENTRY",
                "sceneName": "首页固定位派券",
                "port": "app",
                "sceneCondition": "{}",
                "status": true,
                "couponSwitch": false,
                "activityType": 1,
                "activityId": null,
                "activityName": "新手礼包",
                "styleType": 0,
                "loginBgImage": "",
                "pwdLoginBgImage": "",
                "successImage": "",
                "oneclickBtnText": "一键登录",
                "successBtnText": "",
                "pwdBtnText1": "",
                "pwdBtnText2": ""
            },
            {
                "sceneCode": "GOODS_LIST_RETENTION",
                "sceneName": "商列挽回登录派券",
                "port": "app",
                "sceneCondition": "{\"retentionSeconds\":30}",
                "status": true,
                "couponSwitch": false,
                "activityType": 1,
                "activityId": null,
                "activityName": "商列挽回礼包",
                "styleType": 0,
                "loginBgImage": "",
                "pwdLoginBgImage": "",
                "successImage": "",
                "oneclickBtnText": "一键登录",
                "successBtnText": "",
                "pwdBtnText1": "",
                "pwdBtnText2": ""
            },
            {
                "sceneCode": "NEW_USER_POPUP",
                "sceneName": "新人优惠券",
                "port": "app",
                "sceneCondition": "{}",
                "status": true,
                "couponSwitch": false,
                "activityType": 1,
                "activityId": null,
                "activityName": "新手礼包",
                "styleType": 0,
                "loginBgImage": "",
                "pwdLoginBgImage": "",
                "successImage": "",
                "oneclickBtnText": "一键登录",
                "successBtnText": "",
                "pwdBtnText1": "",
                "pwdBtnText2": ""
            }
        ]
    """

    private const val MOCK_CMS_DATA = false
    /**
     * Unlike DEFAULT_CONFIG_JSON, this list turns couponSwitch on for every scene except
     * HOME_FIXED_ENTRY and fills in activity ids, button texts and image URLs.
     */
    private const val MOCK_CONFIG_JSON = """
        [
            {
                "sceneCode": "HOME_PRELOGIN",
                "sceneName": "首页前置登录派券",
                "port": "app",
                "sceneCondition": "{\"loginTypes\":[\"one_key\",\"password\",\"mobile\"]}",
                "status": true,
                "couponSwitch": true,
                "activityType": 1,
                "activityId": 456,
                "activityName": "新手礼包",
                "styleType": 1,
                "loginBgImage": "",
                "pwdLoginBgImage": "https://cdn.example.com/pwd-bg.png",
                "successImage": "https://cdn.example.com/success.png",
                "oneclickBtnText": "一键登录领券",
                "successBtnText": "开心收下",
                "pwdBtnText1": "登录领券",
                "pwdBtnText2": "确认登录"
            },
            {
                "sceneCode": "HOME_FIXED_ENTRY",
                "sceneName": "首页固定位派券",
                "port": "app",
                "sceneCondition": "{}",
                "status": true,
                "couponSwitch": false,
                "activityType": 1,
                "activityId": null,
                "activityName": "新手礼包",
                "styleType": 0,
                "loginBgImage": "",
                "pwdLoginBgImage": "",
                "successImage": "",
                "oneclickBtnText": "一键登录",
                "successBtnText": "",
                "pwdBtnText1": "",
                "pwdBtnText2": ""
            },
            {
                "sceneCode": "GOODS_LIST_RETENTION",
                "sceneName": "商列挽回登录派券",
                "port": "app",
                "sceneCondition": "{\"retentionSeconds\":30,\"loginTypes\":[\"one_key\",\"password\",\"mobile\"]}",
                "status": true,
                "couponSwitch": true,
                "activityType": 1,
                "activityId": 457,
                "activityName": "商列挽回礼包",
                "styleType": 1,
                "loginBgImage": "",
                "pwdLoginBgImage": "https://cdn.example.com/retention-pwd-bg.png",
                "successImage": "https://cdn.example.com/retention-success.png",
                "oneclickBtnText": "一键登录领券",
                "successBtnText": "开心收下",
                "pwdBtnText1": "登录领券",
                "pwdBtnText2": "确认登录"
            },
            {
                "sceneCode": "NEW_USER_POPUP",
                "sceneName": "新人优惠券",
                "port": "app",
                "sceneCondition": "{}",
                "status": true,
                "couponSwitch": true,
                "activityType": 1,
                "activityId": 457,
                "activityName": "新手礼包",
                "styleType": 1,
                "loginBgImage": "",
                "pwdLoginBgImage": "https://cdn.example.com/retention-pwd-bg.png",
                "successImage": "https://cdn.example.com/retention-success.png",
                "oneclickBtnText": "一键登录领券",
                "successBtnText": "开心收下",
                "pwdBtnText1": "登录领券",
                "pwdBtnText2": "确认登录"
            }
        ]
    """
}
