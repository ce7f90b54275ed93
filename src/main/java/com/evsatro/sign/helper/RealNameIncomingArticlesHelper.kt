/*
 * Runs a chain of server checks and dialogs that ends by calling authorizationIsSuccessful when
 * the user may go on, or ends quietly with a tip, toast or cancelled dialog when not. The usual
 * path is start, then openRealNameIncomingArticles (compliance check and real-name gate), then
 * openedList. If no open C2C_ALIPAY channel is found, it goes to deAuthorization,
 * alipayCertification and applyC2c, then individualAuthorization, and finally applyC2cResult and
 * currentAuthorizationStatus. authFailAllowPublish is set from the compliance response and read by
 * the later steps, so those steps see false if that response never came. trackParams is shared by
 * every tracking call and is written to in currentAuthorizationStatus. Each network result is
 * ignored when the Activity is finishing. applyC2cOpened is a separate entry that does not touch
 * authFailAllowPublish.
 */
package com.evsatro.sign.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.ApplyC2cBean
import com.evsatro.base.common.ApplyC2cOpenedListBean
import com.evsatro.base.common.ApplyC2cResultBean
import com.evsatro.base.common.ComplianceCheckEntity
import com.evsatro.base.common.MerchantC2cIsOpenV2Bean
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.dialog.SingleButtonDialogBuilder
import com.evsatro.sign.dialog.CollectionBindingStatusDialog
import com.evsatro.sign.dialog.RealNameDialog
import com.evsatro.sign.utils.AlipayUtils
import java.util.HashMap

/**
 * describe：实名收款到账操作辅助类
 * 这里的trackParams只是用于埋点的参数
 */
class RealNameIncomingArticlesHelper(
    private val context: Context,
    private val authorizationIsSuccessful: () -> Unit,
    private var trackParams: MutableMap<String, Any?>,
    private val goodsCatalogueId: Long = 6L
) {

    /**
     * 授权失败时是否仍允许发布
     */
    private var authFailAllowPublish = false

    // 检查上下文是否有效（未销毁）
    private fun isContextInvalid(): Boolean {
        // Only a finishing Activity counts as invalid; a non-Activity Context always passes, so
        // callbacks still try to show dialogs with it.
        return context is Activity && context.isFinishing
    }

    // 抽取实名认证判断逻辑，减少重复代码
    private fun checkRealNameThenAction(action: () -> Unit) {
        // For an unverified user, action runs only from the RealNameDialog callback, so it is
        // deferred until that dialog calls back. For a verified user it runs at once, in the same
        // call.
        if (!PanZhiUtils.isRealName()) {
            val realNameDialog = RealNameDialog(context, trackParams) {
                action.invoke()
            }
            realNameDialog.setActivity(context)
            realNameDialog.show()
        } else {
            action.invoke()
        }
    }

    /**
     * 需要实名认证才使用的到账操作，检查是否是代理&&未申请收款
     */
    fun openRealNameIncomingArticles() {
        // goodPrice is sent as an explicit null; goodsCatalogueId is 6 unless a caller passes
        // another value through the constructor or start.
        val map = HashMap<String, Any?>()
        map["goodPrice"] = null
        map["goodsCatalogueId"] = goodsCatalogueId

        // Each request in this class uses the same chain: bind to the context lifecycle, apply the
        // shared scheduler and exception transformers, then handle the body in onResult.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .complianceCheck(map)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(complianceCheckEntity: Any?) {
                    // The body is typed Any and checked at run time. A null body, a body of
                    // another type, or a finishing Activity ends the flow with no callback and no
                    // dialog.
                    if (!isContextInvalid() &&
                        complianceCheckEntity != null &&
                        complianceCheckEntity is ComplianceCheckEntity
                    ) {
                        // Stored before branching because individualAuthorization and
                        // currentAuthorizationStatus read it after further network calls.
                        authFailAllowPublish = complianceCheckEntity.isAuthFailAllowPublish

                        // Both branches go through the real-name gate first. isNeedCompliance only
                        // decides whether the opened-channel check runs or success is reported
                        // directly.
                        if (complianceCheckEntity.isNeedCompliance) {
                            // 复用实名检查逻辑
                            checkRealNameThenAction {
                                openedList()
                            }
                        } else {
                            // 复用实名检查逻辑
                            checkRealNameThenAction {
                                authorizationIsSuccessful.invoke()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 检查实名情况下是否使用本账号收款
     */
    fun applyC2cOpened() {
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .theNumberMerchantInputV2()
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(bean: Any?) {
                    if (!isContextInvalid() && bean != null && bean is MerchantC2cIsOpenV2Bean) {
                        // Compared with true, so a null c2cOpen is treated as not open and leads
                        // to the tip dialog.
                        if (bean.c2cOpen == true) {
                            authorizationIsSuccessful.invoke()
                        } else {

                            // For unverified users the tip appears only after the real-name dialog
                            // calls back; verified users see the same tip at once. Neither path
                            // invokes the success callback.
                            if (!PanZhiUtils.isRealName()) {
                                val realNameDialog =
                                    RealNameDialog(context, true, trackParams) {
                                        SingleButtonDialogBuilder(context)
                                            .title("温馨提示")
                                            .message("请先前往商家管理后台设置收款账户")
                                            .sureText("知道了")
                                            .setSureOnClickListener { }
                                            .build().show()
                                    }
                                realNameDialog.setActivity(context)
                                realNameDialog.show()
                            } else {
                                SingleButtonDialogBuilder(context)
                                    .title("温馨提示")
                                    .message("请先前往商家管理后台设置收款账户")
                                    .sureText("知道了")
                                    .setSureOnClickListener { }
                                    .build().show()
                            }
                        }
                    }
                }
            })
    }

    //检查是否已经开通
    fun openedList() {
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .usedList()
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(objects: Any?) {
                    if (isContextInvalid()) {
                        return
                    }

                    if (objects == null) {
                        return
                    }
                    try {
                        // A non-list body becomes null, and filterIsInstance drops elements of
                        // other types. Both cases fall through to the proxy or deAuthorization
                        // step instead of throwing.
                        val objectList = objects as? List<*>

                        val openedBeans = objectList?.filterIsInstance<ApplyC2cOpenedListBean>()
                        if (openedBeans != null) {
                            for (openedListBean in openedBeans) {
                                // The first entry with channel C2C_ALIPAY reports success and
                                // returns, so none of the dialogs below are shown.
                                if (openedListBean.channel.equals("C2C_ALIPAY")) {
                                    authorizationIsSuccessful.invoke()
                                    return
                                }
                            }
                        }

                        // Proxy accounts only get the tip and never reach the authorization steps;
                        // all other accounts continue to deAuthorization.
                        if (PanZhiUtils.isProxy()) {
                            SingleButtonDialogBuilder(context)
                                .title("温馨提示")
                                .message("请先前往商家管理后台设置收款账户")
                                .sureText("知道了")
                                .setSureOnClickListener { }
                                .build().show()
                        } else {
                            deAuthorization()
                        }

                    } catch (e: Exception) {
                        // Any exception from the cast, the dialog or the success callback is only
                        // printed, and the flow stops with no message to the user.
                        e.printStackTrace()
                    }
                }
            })
    }

    // 不是代理，弹出提示框，引导去授权
    private fun deAuthorization() {

        if (isContextInvalid()) {
            return
        }
        // 未实名
        if (!PanZhiUtils.isRealName()) {
            // Unverified users go through the real-name dialog straight to alipayCertification,
            // without the confirmation dialog that verified users see.
            RealNameDialog(context, true, trackParams) {
                alipayCertification()
            }.show()
        } else {
            // Cancel only logs a click event; the flow ends without calling the success callback.
            DoubleButtonDialogBuilder(context).title("温馨提示")
                .message(
                    "为了收款体验最佳，邀请您完成支付宝收款授权，交易完成后号款将会转入此收款账户！",
                    "交易完成后号款将会转入此收款账户！"
                )
                .sureText("去授权").cancelText("取消")
                .setSureOnClickListener {
                    ClickEventTracker.trackClickEventNew(
                        "支付宝认证浮层-点击去认证", "Button",
                        "RealNameIncomingArticlesHelper", trackParams
                    )
                    alipayCertification()
                }
                .setCancelOnClickListener {
                    ClickEventTracker.trackClickEventNew(
                        "支付宝认证浮层-点击取消发布", "Button",
                        "RealNameIncomingArticlesHelper", trackParams
                    )
                }
                .build().show()
        }
    }

    /**
     * 支付宝进件授权
     */
    private fun alipayCertification() {
        if (isContextInvalid()) {
            return
        }
        // If the Alipay app is missing, the user sees a toast and a VIEW intent to the download
        // page, and applyC2c is not called. Nothing in this class resumes the flow after an
        // install.
        if (AlipayUtils.getInstance().isAlipayInstalled(context)) {
            applyC2c()
        } else {
            Toaster.show("请先安装支付宝")
            val intent = Intent(Intent.ACTION_VIEW)
            val contentUrl = Uri.parse("https://www.alipay.com/download")
            intent.data = contentUrl
            context.startActivity(intent)
        }
    }

    /**
     * Public, so a caller can run it directly and skip the real-name and app-installed checks.
     * authFailAllowPublish then keeps its last value, which is false if no compliance response
     * arrived.
     */
    fun applyC2c() {
        val objectHashMap = HashMap<String, Any?>()
        // backUrlType and backUrl are fixed values, sent inside the action field of the
        // CommonRequest.
        objectHashMap["backUrlType"] = "MERCHANT_URL"
        objectHashMap["backUrl"] = "pzapp://"

        val applyC2cCommonRequestBean = CommonRequest<Map<String, Any?>>()
        applyC2cCommonRequestBean.action = objectHashMap

        RetrofitClient.getInstance().create(BaseApiService::class.java).applyC2c(applyC2cCommonRequestBean)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(applyC2cBean: Any?) {
                    if (!isContextInvalid() && applyC2cBean != null && applyC2cBean is ApplyC2cBean) {
                        individualAuthorization(applyC2cBean)
                    }
                }
            })
    }

    /**
     * 进件授权结果
     */
    private fun individualAuthorization(applyC2cBean: ApplyC2cBean) {
        if (isContextInvalid()) {
            return
        }
        ClickEventTracker.trackClickEventNew(
            "支付宝进件授权-获取到支付宝url", "Button",
            "RealNameIncomingArticlesHelper", trackParams
        )
        // An empty status does nothing, and any status not listed below falls into the empty else
        // branch, so the flow ends silently.
        if (StringUtils.isNotEmpty(applyC2cBean.status)) {
            when (applyC2cBean.status) {
                "INIT" -> {
                    try {
                        if (StringUtils.isNotEmpty(applyC2cBean.jumpUrl)) {
                            // INIT opens jumpUrl with a VIEW intent. If jumpUrl is empty, no jump
                            // happens, but the confirmation dialog is still scheduled.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(applyC2cBean.jumpUrl))
                            context.startActivity(intent)
                        }

                        // Posted 1500 ms later on the main looper, after the jump has started. The
                        // pending runnable keeps this helper and its context alive until it runs.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // 延迟执行时再次检查上下文，避免跳转后销毁
                            if (isContextInvalid()) {
                                return@postDelayed
                            }
                            DoubleButtonDialogBuilder(context).title(
                                "若您在支付宝已完成授权，请点击下方【已授权】按钮进行下一步操作"
                            ).sureText("已授权")
                                .setSureOnClickListener {
                                    ClickEventTracker.trackClickEventNew(
                                        "支付宝进件授权-点击已完成授权", "Button",

                                        "RealNameIncomingArticlesHelper", trackParams
                                    )
                                    //个人支付宝授权之后的查询结果
                                    if (!isContextInvalid() && StringUtils.isNotEmpty(applyC2cBean.uniopenOrderId)) {
                                        // Queries the result with the order id from this apply
                                        // response. If the id is empty, the sure button only logs
                                        // a click.
                                        applyC2cResult(applyC2cBean.uniopenOrderId, context)
                                    }
                                }
                                .setCancelOnClickListener {
                                    ClickEventTracker.trackClickEventNew(
                                        "支付宝进件授权-点击取消", "Button",
                                        "RealNameIncomingArticlesHelper", trackParams
                                    )
                                }
                                .cancelText("取消")
                                .build().show()
                        }, 1500)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "SUCCESS" -> {
                    //有历史绑定信息，且绑定成功，可直接进行业务流程
                    Toaster.show("已检测到您历史绑定信息，已为您重新绑定成功！")
                    authorizationIsSuccessful.invoke()
                }

                "PROCESSING" -> if (authFailAllowPublish) {
                    authorizationIsSuccessful.invoke()
                } else {
                    if (StringUtils.isNotEmpty(applyC2cBean.uniopenOrderId)) {
                        applyC2cResult(applyC2cBean.uniopenOrderId, context)
                    } else {
                        Toaster.show("查询码有问题")
                    }
                }

                "FAIL", "RETRY" -> if (authFailAllowPublish) {
                    authorizationIsSuccessful.invoke()
                } else {
                    Toaster.show("授权失败，请重试")

                }

                else -> {}
            }
        }
    }


    /**
     * 支付宝个人进件授权结果
     */
    fun applyC2cResult(uniopenOrderId: String?, ctx: Context) {
        // Uses the ctx argument, not the constructor context, for the lifecycle binding and the
        // finishing check. trackParams and authFailAllowPublish still come from this helper.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .applyC2cResult(uniopenOrderId)
            .compose(RxUtils.bindToLifecycle(ctx))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(applyC2cResultBean: Any?) {
                    if (ctx is Activity && ctx.isFinishing) return
                    if (applyC2cResultBean != null && applyC2cResultBean is ApplyC2cResultBean) {
                        currentAuthorizationStatus(applyC2cResultBean, ctx)
                    }
                }
            })
    }

    /**
     * 授权结果
     */
    fun currentAuthorizationStatus(applyC2cResultBean: ApplyC2cResultBean, ctx: Context) {
        // Same finishing check as isContextInvalid, but applied to ctx.
        if (ctx is Activity && ctx.isFinishing) {
            return
        }
        if (StringUtils.isNotEmpty(applyC2cResultBean.status)) {
            if ("SUCCESS" == applyC2cResultBean.status) {
                Toaster.show("授权成功")
                ClickEventTracker.trackClickEventNew(
                    "支付宝进件授权-授权结果-成功", "Button",
                    "RealNameIncomingArticlesHelper", trackParams
                )
                authorizationIsSuccessful.invoke()
            } else if (authFailAllowPublish && (applyC2cResultBean.status == "FAIL"
                        || applyC2cResultBean.status == "RETRY" || applyC2cResultBean.status == "PROCESSING")
            ) {
                authorizationIsSuccessful.invoke()
            } else {
                // The dialog gets authFailAllowPublish as well. Its resubmit restarts at
                // alipayCertification, which sends applyC2c again, and checkTheStatus navigates to
                // the account route.
                val result = CollectionBindingStatusDialog(ctx, applyC2cResultBean, authFailAllowPublish)
                result.setOnConfirmListener(object : CollectionBindingStatusDialog.OnConfirmListener {
                    override fun resubmit() {

                        ClickEventTracker.trackClickEventNew(
                            "支付宝进件授权-支付宝收款账户-点击去授权", "Button",
                            "RealNameIncomingArticlesHelper", trackParams
                        )
                        alipayCertification()
                    }

                    override fun checkTheStatus() {
                        // An Int is kept, another Number is truncated by toInt (2.7 gives 2), and
                        // text is parsed ("5" gives 5). Unparsable text ("abc") or a missing key
                        // gives 3.
                        val scene = trackParams["scene"]?.let { value ->
                            when (value) {
                                is Int -> value
                                is Number -> value.toInt()
                                else -> value.toString().toIntOrNull() ?: 3
                            }
                        } ?: 3

                        ARouter.getInstance()
                            .build("/user/BingZFBAccount")
                            .withBoolean("showTip", true)
                            .withInt("trackScene", scene)
                            .navigation()

                    }
                })
                result.show()
            }
            // Runs for every non-empty status, including SUCCESS after the callback. It writes
            // into the shared map, overwriting any caller-supplied result or msg keys, which later
            // tracking calls then carry.
            trackParams["result"] = applyC2cResultBean.status ?: "无错误状态"
            trackParams["msg"] = applyC2cResultBean.errMsg ?: "无错误信息"
            // Sent for every status other than SUCCESS, even when authFailAllowPublish already let
            // the flow succeed.
            if ("SUCCESS" != applyC2cResultBean.status) {
                ClickEventTracker.trackClickEventNew(
                    "支付宝进件授权-授权结果-非成功", "Button",
                    "RealNameIncomingArticlesHelper", trackParams
                )
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use start on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun start(
            context: Context,
            json: String?,
            goodsCatalogueId: Long = 6L,
            authorizationIsSuccessful: () -> Unit
        ) {
            // Only a non-empty json is parsed. Its top-level keys are copied into a fresh map that
            // becomes trackParams, and values stay as parsed objects, so nested objects are not
            // flattened.
            if (StringUtils.isNotEmpty(json)) {
                //提出原始参数
                val objectHashMap = HashMap<String, Any?>()
                val jsonParams = JSONObject.parseObject(json)
                val keys: Set<String> = jsonParams.keys // json转map
                for (key in keys) {
                    objectHashMap[key] = jsonParams[key]
                }
                RealNameIncomingArticlesHelper(context, authorizationIsSuccessful,objectHashMap, goodsCatalogueId).openRealNameIncomingArticles()
            } else {
                val objectHashMap = HashMap<String, Any?>()
                // A null or empty json gives an empty trackParams map; the rest of the flow is the
                // same.
                RealNameIncomingArticlesHelper(context, authorizationIsSuccessful,objectHashMap,  goodsCatalogueId).openRealNameIncomingArticles()
            }
        }

        @JvmStatic
        fun start(
            context: Context,
            json: String?,
            authorizationIsSuccessful: () -> Unit
        ) {
            // Overload that fixes goodsCatalogueId at 6.
            start(context, json, 6L, authorizationIsSuccessful)
        }

        @JvmStatic
        fun start(
            context: Context,
            authorizationIsSuccessful: () -> Unit
        ) {
            // Overload with no json and catalogue id 6, so trackParams starts empty.
            start(context, null, 6L, authorizationIsSuccessful)
        }
    }


}
