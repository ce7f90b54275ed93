/*
 * Drives the buttons on task-order message cards. setBtnInfo stores each button's entity and index
 * in a Bundle on the view's tag and applies per-button overrides from the message's expansion map;
 * performClickAction reads that tag back and routes the click by card type, then by button
 * strategy, either to navigation or to a MsgApiService call that brackets itself with the shared
 * Loading indicator. SUBMIT form buttons run a chain: getFormData, then an optional
 * payment-account prefill, then showTaskOrderFormDialog, whose callback runs performSubmit and
 * finally submitWorkOrderButton.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.collection.ArrayMap

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.evsatro.base.common.PaymentAccountV2Bean
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.Aes
import com.evsatro.base.utils.CashierDeskDialogWrapper
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.From
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.entity.GoodsCheckReportEntity
import com.evsatro.msg.entity.OrderStatusEntity
import com.evsatro.msg.entity.SellerPaymentAccountEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonExtraEntity
import com.evsatro.msg.ui.activity.conversation.ConversationActivity
import com.evsatro.msg.ui.card.taskordermsg.OppoOrderPerformance
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.msg.ui.dialog.TaskOrderFormDialog
import com.evsatro.msg.ui.dialog.TaskOrderRichTextBottomDialog
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder

import io.rong.imlib.RongIMClient

/**
 * 工单消息按钮相关处理方法集合
 */
object TaskOrderItemViewBtnUtils {
    /**
     * Log tag passed to every PLog.debugLog call in this object.
     */
    private const val TAG = "TaskOrderMessageProvider"

    /**
     * Evaluated on every access, so each dialog, loading call or type check uses whatever activity
     * AppManager reports as current at that moment. In a network callback that can differ from the
     * activity that was current when the button was clicked.
     */
    private val mActivity: Activity
        get() = AppManager.getAppManager().currentActivity()

    /** 订单状态数据 */
    @JvmStatic
    var orderStatusEntity: OrderStatusEntity? = null

    /**
     * Holds at most one form dialog. showTaskOrderFormDialog dismisses the previous one before
     * replacing it, and a successful submitWorkOrderButton dismisses it.
     */
    private var mTaskOrderFormDialog: TaskOrderFormDialog? = null

    /** 透传按钮点击数据 */
    private const val BUNDLE_KEY_DATA = "btnData"

    /** 透传按钮点击 index */
    private const val BUNDLE_KEY_INDEX = "index"

    /**
     * 给按钮设置显示文本和透传数据
     *
     * @param index 按钮在按钮列表中的 index
     */
    fun setBtnInfo(
        btn: TextView?,
        index: Int,
        btnData: TaskOrderMsgButtonEntity?,
        expansionMap: Map<String, String>?
    ) {
        // A null view is ignored, so callers can pass button slots that may be absent.
        btn ?: return
        // Text, enabled state and visibility are all reset on every call, so a value set by an
        // earlier call on the same view does not carry over. A null entity gives empty text and a
        // hidden button.
        btn.text = btnData?.name.orEmpty()
        btn.isEnabled = true
        btn.visibility = if (btnData == null) View.GONE else View.VISIBLE
        // 透传按钮点击数据
        val bundle = Bundle()
        // The entity is serialized only when present, but the index is always stored;
        // performClickAction later reads both keys back from this tag.
        btnData?.let { bundle.putSerializable(BUNDLE_KEY_DATA, it) }
        bundle.putInt(BUNDLE_KEY_INDEX, index)
        btn.tag = bundle
        // 修改按钮显示文本和, 是否可点击状态
        getBtnExtraEntity(expansionMap, index)?.let {
            // An expansion entry for this index overrides the defaults. The button stays enabled
            // only when click is exactly true, so a null click disables it.
            btn.text = it.name
            btn.isEnabled = it.click == true
        }
    }

    /**
     * 返回有关于按钮的额外信息
     */
    fun getBtnExtraEntity(
        expansionMap: Map<String, String>?,
        index: Int
    ) : TaskOrderMsgButtonExtraEntity? {
        // Reads the key "button_<index>" (index 2 reads "button_2") and parses it with Gson. A
        // missing map, a missing key or an empty string gives null, and malformed JSON is caught
        // and also gives null, so setBtnInfo then keeps its defaults.
        return try {
            val json = expansionMap?.get("button_$index")
            if (json.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(json, TaskOrderMsgButtonExtraEntity::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses CONFIRM_CHANGE_BIND_CLICK_TIME as a Long. An absent map, an absent key or non-numeric
     * text all yield 0.
     */
    fun getConfirmChangeBindClickTime(expansionMap: Map<String, String>?): Long {
        return expansionMap?.get("CONFIRM_CHANGE_BIND_CLICK_TIME")?.toLongOrNull() ?: 0L
    }

    /**
     * 点击执行的动作
     */
    fun performClickAction(
            btn: View,
            contentJSONObject: JSONObject?,
            checkDoubleConfirmation: Boolean = true,
            action: ((TaskOrderMsgButtonEntity?) -> Unit)? = null
    ) {
        // The whole routing runs inside this try. Any exception is only printed, and the trailing
        // action callback is then skipped.
        try {
            // The tag is expected to be the Bundle built by setBtnInfo. A tag of another type
            // throws ClassCastException, which the catch below absorbs.
            val bundle = btn.tag as Bundle?
            val btnData = bundle?.getSerializable(BUNDLE_KEY_DATA) as TaskOrderMsgButtonEntity?
            PLog.debugLog(TAG) {
                "performClickAction, checkDoubleConfirmation: $checkDoubleConfirmation, doubleConfirmation: ${btnData?.doubleConfirmation.toString()}"
            }
            // The confirmation dialog calls back into this method with checkDoubleConfirmation set
            // to false, so the second pass skips this branch. The action is therefore deferred
            // until the user confirms and never runs if the user cancels.
            if (checkDoubleConfirmation && btnData != null && btnData.doubleConfirmation == true) {
                showDoubleConfirmationActionDialog(btn, contentJSONObject, action)
                return
            }
            btnData?.let { buttonData ->
                val cardType = TaskOrderMsgFieldsUtils.getType(contentJSONObject).orEmpty()
                // These two card types hand the click to OppoOrderPerformance.buyerAccountAuth and
                // return early, so the action callback is not invoked for them.
                if (cardType == "BUYER_OPPO_ACCOUNT_AUTHORIZATION" || cardType == "ACCOUNT_TRANSFER_OPPO") {
                    OppoOrderPerformance.buyerAccountAuth(buttonData, contentJSONObject)
                    return
                } else if (cardType == "ACCOUNT_AUTOMATICALLY_REBOUNDING") {
                    // The detail request is made only when the current activity is
                    // ConversationActivity. Either way the method returns, again skipping the
                    // action callback.
                    if (mActivity is ConversationActivity) {
                        (mActivity as ConversationActivity).getAutoRebindDetail("PREPARING_INIT")
                    }
                    return
                } else {
                    val strategy = buttonData.strategy
                    // For form-type strategies, as judged by isFormTypeBtn, the card type is
                    // checked before the concrete strategy.
                    if (TaskOrderMsgButtonEntity.isFormTypeBtn(strategy)) {
                        // Cards of these two types go to confirmContinueTransaction whatever form
                        // strategy the button has.
                        val needConfirmCardType = setOf("THREE_SIDES_BLACK", "REPEAT_TRANSACTIONS")
                        if (cardType in needConfirmCardType) {
                            // 判断是否是需要请求确认延长履约的类型
                            confirmContinueTransaction(cardType, buttonData, contentJSONObject)
                        } else if (cardType == "REVIEW_ORDER") {
                            // 审单类型
                            submitReviewedOrder(buttonData, contentJSONObject)
                        } else if (strategy == "NEXT_CARD" && cardType == "BUYER_REQUESTS_CANCEL_ORDER") {
                            // 同意取消订单类型
                            val indexNode = bundle?.getInt(BUNDLE_KEY_INDEX) ?: 0
                            // agree is computed as index != 0. Index 1 shows the confirmation
                            // dialog and sends agree=true only after the user confirms. Index 0
                            // sends agree=false immediately, and index 2 sends agree=true with no
                            // dialog.
                            if (indexNode == 1) {
                                DoubleButtonDialogBuilder(mActivity)
                                        .title("确认同意取消订单")
                                        .message("取消订单后交易后,交易金额将回退至买家")
                                        .cancelText("取消")
                                        .sureText("确认")
                                        .setSureOnClickListener {
                                            // 取消订单确认类型
                                            confirmCancelOrder(indexNode != 0, buttonData, contentJSONObject)
                                        }
                                        .build().show()
                            } else {
                                // 取消订单确认类型
                                confirmCancelOrder(indexNode != 0, buttonData, contentJSONObject)
                            }
                        } else {
                            // Falls back to index 0 when the tag carries no Bundle.
                            val index = bundle?.getInt(BUNDLE_KEY_INDEX) ?: 0
                            // SUBMIT buttons first fetch the form from the server. Other form
                            // strategies submit at once with no form data.
                            if (strategy == "SUBMIT") {
                                // 先获取工单表单数据
                                getFormData(index, cardType, buttonData, contentJSONObject)
                            } else {
                                // performSubmit shows Loading and then submits, or runs the
                                // bank-card binding path first when its conditions hold.
                                performSubmit(index, buttonData, contentJSONObject)
                            }
                        }
                    } else if (strategy == "JUMP_LINK") {
                        // The card title decides the target. A title ending in ".F" opens the URL
                        // through OutLinkUtils.fkJumpInSide; any other title opens the
                        // "/other/Web" route with the button name as the page title.
                        val title = TaskOrderMsgFieldsUtils.getTitle(contentJSONObject)
                        if (title.endsWith(".F")) {
                            OutLinkUtils.fkJumpInSide(buttonData.url, buttonData.name)
                        } else {
                            ARouter.getInstance().build("/other/Web")
                                    .withString("title", buttonData.name)
                                    .withString("url", buttonData.url)
                                    .navigation()
                        }
                    } else if (strategy == "PAY") {
                        // 收银台支付
                        val orderNo = TaskOrderMsgFieldsUtils.getOrderNo(contentJSONObject)
                        // Opens the cashier desk for this card's order number with a fixed scene
                        // string.
                        CashierDeskDialogWrapper().showCashierDeskDialog(mActivity, orderNo, "SELLER_LIQUIDATED_DAMAGES")
                    } else if (strategy == "BOTTOM_DRAWER") {
                        // 底部弹出框
                        TaskOrderRichTextBottomDialog(mActivity).show(buttonData)
                    } else if (strategy == "JUMP_ORDER") {
                        // 跳转到订单详情
                        val uid = RongIMClient.getInstance().currentUserId
                        // buyerId comes from orderStatusEntity, which callers must set beforehand;
                        // when it is null, "0" is compared. The comparison is on strings, so
                        // buyerId 123L becomes "123" and matches a current user id of "123".
                        val buyerId = (orderStatusEntity?.buyerId ?: 0L).toString()
                        val orderNo = TaskOrderMsgFieldsUtils.getOrderNo(contentJSONObject)
                        // A match opens the buyer's order detail route; any other user gets the
                        // seller route.
                        if (uid == buyerId) {
                            // 买家订单详情
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation()
                        } else {
                            // 卖家订单详情
                            ARouter.getInstance().build("/order/OrderDetailsSellerV2")
                                    .withString("orderNo", orderNo)
                                    .navigation()
                        }
                    } else if (strategy == "JUMP_CARD") {
                        // JUMP_CARD submits directly, like a non-SUBMIT form button, with no form
                        // data.
                        val index = bundle?.getInt(BUNDLE_KEY_INDEX) ?: 0
                        performSubmit(index, buttonData, contentJSONObject)
                    }
                }
            }
            // Reached after every branch that did not return early, including a null btnData (the
            // action then receives null) and unrecognised strategies.
            action?.invoke(btnData)
        } catch (e: Exception) {
            // Exceptions are swallowed here, so a failure shows nothing to the user.
            e.printStackTrace()
        }
    }

    /**
     * Wraps a click in a confirm dialog. Cancel does nothing, and confirm replays the click with
     * the confirmation check turned off.
     */
    private fun showDoubleConfirmationActionDialog(
            btn: View,
            contentJSONObject: JSONObject?,
            action: ((TaskOrderMsgButtonEntity?) -> Unit)? = null
    ) {
        PLog.debugLog(TAG) { "showDoubleConfirmationActionDialog" }
        DoubleButtonDialogBuilder(mActivity)
                .title("二次确认")
                .message("本卡片为交易重点环节，请仔细确认卡片内交易操作是否完成，若未完成请点击取消，有疑问请及时@客服协助处理！")
                .cancelText("取消")
                .sureText("确认")
                .setSureOnClickListener {
                    // Passing false prevents this dialog from being shown again in a loop.
                    performClickAction(btn, contentJSONObject, false, action)
                }.build().show()
    }

    /**
     * 提交用户点击的按钮数据
     *
     * @param btnIndex 按钮在当前按钮列表中的 index
     * @param contentJSONObject 卡片数据
     */
    @Suppress("UNCHECKED_CAST")
    internal fun submitWorkOrderButton(
        btnIndex: Int,
        btnData: TaskOrderMsgButtonEntity?,
        contentJSONObject: JSONObject?,
        formDataList: List<FromEntity>? = null
    ) {
        // Request body for the button submission. ArrayMap accepts null values, so a missing
        // btnData or card field is placed in the map as null rather than left out.
        val map = ArrayMap<String, Any?>()
        map["buttonIndex"] = btnIndex
        map["buttonStrategy"] = btnData?.strategy
        map["idToken"] = btnData?.idToken
        map["cardId"] = TaskOrderMsgFieldsUtils.getCardId(contentJSONObject)
        map["nodeId"] = TaskOrderMsgFieldsUtils.getNodeId(contentJSONObject)
        map["orderId"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        // type is added only when it is non-empty, so an empty card type is not sent.
        TaskOrderMsgFieldsUtils.getType(contentJSONObject).let { type ->
            if (type.isNotEmpty()) map["type"] = type
        }
        // Form data is attached only when there is at least one entry.
        if (!formDataList.isNullOrEmpty()) {
            map["formDataActionList"] = formDataList
        }
        // Callers (performSubmit) show Loading before this call, and the callbacks below stop it.
        RetrofitClient.getInstance().create(MsgApiService::class.java)
                .workOrderCardButtonSubmit(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any>() {
                    // The raw response is inspected before the base observer handles it. For the
                    // code NEED_FACE_CERTIFY, Loading stops, a single-button dialog offers to open
                    // the "/user/Ocr" route, and the method returns before super.onNext, so the
                    // base observer does not process that response.
                    override fun onNext(response: Any) {
                        val resp = response as? BaseResponse<String>
                        if (resp?.code == "NEED_FACE_CERTIFY") {
                            Loading.stopLoading()
                            NewDoubleButtonDialogBuilder(mActivity)
                                .title("提示")
                                .message("您当前暂未进行实人认证，请前往认证后再进行交易！")
                                .hideCancelableBtn(true)
                                .sureText("去认证")
                                .setSureOnClickListener { ARouter.getInstance().build("/user/Ocr").navigation() }
                                .build().show()

                       return
                        }
                        super.onNext(response)
                    }

                    // Success stops Loading, shows a toast and dismisses the current form dialog,
                    // if one is open.
                    override fun onResult(complainId: Any?) {
                        Loading.stopLoading()
                        Toaster.showShort("操作成功")
                        mTaskOrderFormDialog?.dismiss()
                    }
                })
    }

    /**
     * 提交操作
     *
     * @param btnIndex 按钮在按钮列表中的 index
     * @param formDataList 提交的工单表单列表，使用 [TaskOrderFormDialog] 获取该数据
     */
    private fun performSubmit(
        btnIndex: Int,
        btnData: TaskOrderMsgButtonEntity?,
        contentJSONObject: JSONObject?,
        formDataList: List<FromEntity>? = null,
        paymentAccountV2Bean: PaymentAccountV2Bean? = null
    ) {
        // The bank-card path applies only when the card type is
        // BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD and the account bean from getPaymentAccountV2 says
        // bank card. Only the V2 flow passes that bean through showTaskOrderFormDialog.
        PLog.debugLog(TAG) { "performSubmit" }
        val type = TaskOrderMsgFieldsUtils.getType(contentJSONObject)
        if (type == "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD" && paymentAccountV2Bean != null && paymentAccountV2Bean.isBankCard) {
            // Uses the value of the first PAYMENT_ACCOUNT field. A missing field or an empty value
            // shows a toast and aborts, and no Loading has been shown yet at this point.
            val value = formDataList?.firstOrNull { it.fieldType == "PAYMENT_ACCOUNT" }?.value.orEmpty()
            if (value.isEmpty()) {
                Toaster.showShort("请输入完整")
                return
            }
            Loading.showLoading(mActivity)
            // When the server has no stored account, the entered card number is bound first, and
            // submission happens only in the bind's success callback. A bind failure stops
            // Loading, shows a toast and submits nothing.
            val paymentAccount = paymentAccountV2Bean.paymentAccount
            if (paymentAccount.isNullOrEmpty()) {
                val map = ArrayMap<String, Any?>()
                map["bankCardNo"] = value
                map["orderId"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
                RetrofitClient.getInstance().create(MsgApiService::class.java)
                    .bindBankCard(map)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(object : ApiDisposableObserver<Any>() {
                        override fun onResult(data: Any?) {
                            Loading.stopLoading()
                            submitWorkOrderButton(btnIndex, btnData, contentJSONObject, formDataList)
                        }

                        override fun onError(e: Throwable) {
                            Loading.stopLoading()
                            Toaster.showShort("银行卡绑定失败，请重新绑定！")
                        }

                    })
                return
            }
            // An account already exists, so the submission goes out without binding.
            submitWorkOrderButton(btnIndex, btnData, contentJSONObject, formDataList)
            return
        }
        // Every other case shows Loading and submits directly.
        Loading.showLoading(mActivity)
        submitWorkOrderButton(btnIndex, btnData, contentJSONObject,formDataList)
    }

    /**
     * 需要延长工单限制类型
     */
    private fun confirmContinueTransaction(
            cardType: String,
            btnData: TaskOrderMsgButtonEntity?,
            contentJSONObject: JSONObject?
    ) {
        // Sends idToken, orderId and the card type (only when non-empty). Success stops Loading
        // and shows a toast.
        PLog.debugLog(TAG) { "confirmContinueTransaction" }
        Loading.showLoading(mActivity)
        val map = ArrayMap<String, Any?>()
        map["idToken"] = btnData?.idToken
        map["orderId"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        if (cardType.isNotEmpty()) {
            map["type"] = cardType
        }
        RetrofitClient.getInstance().create(MsgApiService::class.java)
                .confirmContinueTransaction(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any>() {
                    override fun onResult(complainId: Any?) {
                        Loading.stopLoading()
                        Toaster.showShort("操作成功")
                    }
                })
    }

    /**
     * 取消订单确认
     *
     * @param agree 是否同意
     */
    private fun confirmCancelOrder(
            agree: Boolean,
            btnData: TaskOrderMsgButtonEntity,
            contentJSONObject: JSONObject?
    ) {
        // Sends agree, orderId and idToken. onResult does nothing; Loading is stopped in
        // onComplete after the base handling.
        PLog.debugLog(TAG) { "confirmCancelOrder" }
        Loading.showLoading(mActivity)
        val map = ArrayMap<String, Any?>()
        map["agree"] = agree
        map["orderId"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        map["idToken"] = btnData.idToken
        RetrofitClient.getInstance().create(MsgApiService::class.java)
                .confirmCancelOrder(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any>() {
                    override fun onResult(reuslt: Any?) {
                    }

                    override fun onComplete() {
                        super.onComplete()
                        Loading.stopLoading()
                    }
                })
    }

    /**
     * 获取工单表单数据
     *
     * @param btnIndex 按钮在按钮列表中的 index
     */
    fun getFormData(
            btnIndex: Int,
            cardType: String,
            btnData: TaskOrderMsgButtonEntity,
            contentJSONObject: JSONObject?
    ) {
        // Requests the form for this button by index, card, node and order. Loading stays on until
        // one of the branches below stops it.
        PLog.debugLog(TAG) { "getFormData" }
        Loading.showLoading(mActivity)
        val map = ArrayMap<String, Any?>()
        map["buttonIndex"] = btnIndex
        map["cardId"] = TaskOrderMsgFieldsUtils.getCardId(contentJSONObject)
        map["nodeId"] = TaskOrderMsgFieldsUtils.getNodeId(contentJSONObject)
        map["orderId"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
                .workOrderCardFromData(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any>() {
                    override fun onResult(reuslt: Any?) {
                        // A result that is not a From stops Loading and shows nothing.
                        val fromEntity = reuslt as? From
                        if (fromEntity == null) {
                            Loading.stopLoading()
                            return
                        }
                        // For these three payment-account card types, Loading stays running while
                        // getPaymentAccountV2 fetches the account; that method stops it.
                        if (cardType == "SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL"
                                || cardType == "RESUBMIT_THE_PAYOUT_ACCOUNT_GENERAL"
                                || cardType == "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD") {
                            // 收款账号类型处理
                            getPaymentAccountV2(fromEntity, btnIndex, btnData, contentJSONObject)
                            return
                        }
                        // Any other card type shows the form as received.
                        Loading.stopLoading()
                        showTaskOrderFormDialog(fromEntity, btnIndex, btnData, contentJSONObject)
                    }
                })
    }

    /**
     * 获取收款账号 PAYMENT_ACCOUNT 新版接口
     */
    internal fun getPaymentAccountV2(
        fromEntity: From?,
        btnIndex: Int,
        btnData: TaskOrderMsgButtonEntity?,
        contentJSONObject: JSONObject?
    ) {
        // Fetches the payout account for this order. New-cash-flow accounts prefill and lock form
        // fields here; other accounts fall back to getPaymentAccount.
        PLog.debugLog(TAG) { "getPaymentAccountV2" }
        val orderId = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getPaymentAccountV2(orderId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(bean: Any?) {
                    // Loading is stopped before the branches, so the fallback to getPaymentAccount
                    // runs with no indicator shown.
                    Loading.stopLoading()
                    if (bean is PaymentAccountV2Bean) {
                        if (bean.isNewCashFlow) {
                            if (bean.isBankCard) {
                                // A bank-card account with financeRemitStatus 2 aborts with a
                                // toast, and no form is shown.
                                if (bean.financeRemitStatus == 2) {
                                    Toaster.showShort("财务提现异常，请等待客服协助处理！")
                                    return
                                }
                            }
                            // 使用新的收款账号接口
                            // 新版通用收款账号信息回填和类型限制
                            val paymentAccountFormDataList = fromEntity?.copy()
                            val cardType = TaskOrderMsgFieldsUtils.getType(contentJSONObject)
                            // Every field's value is overwritten. PAYMENT_TYPE receives the
                            // numeric type as text (1 becomes "1"), account and real name receive
                            // the bean's values or "", and every other field type is cleared to
                            // "". Each field's lock flag is then computed from the value just
                            // written.
                            paymentAccountFormDataList?.formDataFiledVOList?.forEach { entity ->
                                entity.value = when (entity.fieldType) {
                                    "PAYMENT_TYPE" -> "${bean.paymentType}"
                                    "PAYMENT_ACCOUNT" -> bean.paymentAccount.orEmpty()
                                    "PAYMENT_REAL_NAME" -> bean.realName.orEmpty()
                                    else -> ""
                                }
                                // 判断一些卡片类型是否需要限制，是否不可以修改
                                entity.itCannotBeModified = isFieldCannotBeModified(
                                    cardType = cardType,
                                    fieldName = entity.name,
                                    paymentType = bean.paymentType,
                                    fieldType = entity.fieldType,
                                    fieldValue = entity.value,
                                    dataType = entity.dataType
                                )
                            }
                            // 从表单项中移除掉收款方式
                            val paymentTypeFormDataList = paymentAccountFormDataList?.formDataFiledVOList
                                ?.filter { it.fieldType == "PAYMENT_TYPE" }
                                ?: emptyList()
                            // PAYMENT_TYPE entries are removed from the form list and passed to
                            // the dialog as a separate list. The bean is passed along too, so
                            // performSubmit can take the bank-card path.
                            paymentAccountFormDataList?.formDataFiledVOList?.removeAll(paymentTypeFormDataList)
                            showTaskOrderFormDialog(
                                paymentAccountFormDataList,
                                btnIndex,
                                btnData,
                                contentJSONObject,
                                paymentTypeFormDataList,
                                bean
                            )
                        } else {
                            // 使用老的接口
                            getPaymentAccount(fromEntity, btnIndex, btnData, contentJSONObject)
                        }
                    } else {
                        // A result that is not a PaymentAccountV2Bean shows a failure toast and no
                        // form.
                        Toaster.showShort("获取收款账户失败")
                        Loading.stopLoading()
                    }
                }

                // Errors stop Loading after the base observer's handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Loading.stopLoading()
                }
            })
    }

    /**
     * 判断部分类型表单项是否不可以修改
     *
     * @param cardType 卡片类型
     * @param paymentType 收款方式
     * @param fieldType 表单项类型
     * @param fieldValue 表单项的值
     * @param dataType 表单项类型 SINGLE 单选；TEXT 文本框
     */
    internal fun isFieldCannotBeModified(
        cardType: String?,
        fieldName: String?,
        paymentType: Int,
        fieldType: String?,
        fieldValue: String?,
        dataType: String?
    ): Boolean {
        // A payment type counts as invalid only when it is positive and not 1. For example, 2 is
        // invalid, while 0, 1 or a negative value is not.
        val isInvalidPaymentType = (paymentType > 0) && (paymentType != 1)
        if (cardType == "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD" && dataType == "TEXT") {
            // 在买家违约，卖家绑定银行卡模版中，银行卡账号，卖家已输入导致不能再修改的输入框
            return !fieldValue.isNullOrEmpty()
        }
        // Same rule as the card type above: a TEXT field is locked exactly when it already has a
        // value.
        if (cardType == "RESUBMIT_THE_PAYOUT_ACCOUNT_GENERAL" && dataType == "TEXT") {
            return !fieldValue.isNullOrEmpty()
        }
        // A third card type using the same TEXT rule.
        if (cardType == "SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL" && dataType == "TEXT") {
            return !fieldValue.isNullOrEmpty()
        }
        // Every other case locks SINGLE fields unless the payment type is invalid. A SINGLE field
        // with type 1 gives true, with type 3 gives false, and a TEXT field on any other card type
        // gives false.
        return !isInvalidPaymentType && (dataType == "SINGLE")
    }

    /**
     * 获取收款账号信息
     *
     * PAYMENT_REAL_NAME
     * PAYMENT_ACCOUNT
     * PAYMENT_TYPE
     */
    internal fun getPaymentAccount(
        fromEntity: From?,
        btnIndex: Int,
        btnData: TaskOrderMsgButtonEntity?,
        contentJSONObject: JSONObject?
    ) {
        // Older account endpoint. Fields are filled in place on fromEntity, PAYMENT_TYPE stays in
        // the form, and no account bean reaches the dialog, so performSubmit never takes its
        // bank-card path from here.
        PLog.debugLog(TAG) { "getPaymentAccount" }
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getPaymentAccount()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(reuslt: Any?) {
                    Loading.stopLoading()
                    val bean = reuslt as? SellerPaymentAccountEntity
                    if (bean != null) {
                        // Only fields of the three payment field types get server values; every
                        // other field is cleared to "".
                        fromEntity?.formDataFiledVOList?.forEach { item ->
                            item.value = when (item.fieldType) {
                                "PAYMENT_TYPE" -> "${bean.paymentType}"
                                "PAYMENT_ACCOUNT" -> {
                                    // Attempts decryption and keeps the raw value when Aes.decrypt
                                    // returns an empty string. An absent account is first turned
                                    // into "".
                                    val value = bean.paymentAccount.orEmpty()
                                    val decryptValue = Aes.decrypt(value)
                                    if (decryptValue.isNotEmpty()) decryptValue else value
                                }
                                "PAYMENT_REAL_NAME" -> {
                                    // Same decrypt-or-raw fallback for the real name.
                                    val value = bean.realName.orEmpty()
                                    val decryptValue = Aes.decrypt(value)
                                    if (decryptValue.isNotEmpty()) decryptValue else value
                                }
                                else -> ""
                            }
                        }
                    }
                    // The dialog is shown even when the result is not a
                    // SellerPaymentAccountEntity, in which case the fields keep whatever values
                    // the form arrived with.
                    showTaskOrderFormDialog(fromEntity, btnIndex, btnData, contentJSONObject)
                }

            })
    }

    /**
     * 显示工单表单对话框
     */
    internal fun showTaskOrderFormDialog(
        fromEntity: From?,
        btnIndex: Int,
        btnData: TaskOrderMsgButtonEntity?,
        contentJSONObject: JSONObject?,
        paymentTypeFormDataList: List<FromEntity>? = null,
        paymentAccountV2Bean: PaymentAccountV2Bean? = null
    ) {
        PLog.debugLog(TAG) { "showTaskOrderFormDialog" }
        try {
            // No dialog is created when the current activity is finishing or destroyed; the call
            // just returns.
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return
            }
            // Replaces any open form dialog, so at most one is referenced.
            mTaskOrderFormDialog?.dismiss()
            // The dialog's callback passes the entered form data to performSubmit together with
            // the account bean. The dialog stays open until submitWorkOrderButton succeeds and
            // dismisses it.
            mTaskOrderFormDialog = TaskOrderFormDialog(mActivity).apply {
                // 表单数据在回调中提交
                show(
                    TaskOrderMsgFieldsUtils.getType(contentJSONObject),
                    btnData,
                    fromEntity,
                    paymentTypeFormDataList
                ) { formData ->
                    // 提交工单信息
                    performSubmit(btnIndex, btnData, contentJSONObject, formData, paymentAccountV2Bean)
                }
            }
        } catch (e: Exception) {
            // Errors while building or showing the dialog are only printed.
            e.printStackTrace()
        }
    }

    /**
     * 提交卖家已审单
     *
     * @param btnData 按钮数据
     * @param contentJSONObject 卡片数据
     */
    fun submitReviewedOrder(
        btnData: TaskOrderMsgButtonEntity,
        contentJSONObject: JSONObject?
    ) {
        // Sends the card's order id under the key "id" together with idToken. Success stops
        // Loading and shows a toast.
        PLog.debugLog(TAG) { "submitReviewedOrder" }
        Loading.showLoading(mActivity)
        val map = ArrayMap<String, Any?>()
        map["idToken"] = btnData.idToken
        map["id"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
                .submitReviewedOrder(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any>() {
                    override fun onResult(reuslt: Any?) {
                        Loading.stopLoading()
                        Toaster.showShort("操作成功")
                    }
                })
    }

    /**
     * 提交满意度评价
     */
    fun submitEvaluation(contentJSONObject: JSONObject?, satisfaction: Int) {
        // The satisfaction value is sent as given, together with the card's order id.
        Loading.showLoading(mActivity)
        val map = ArrayMap<String, Any?>()
        map["satisfaction"] = satisfaction
        map["orderId"] = TaskOrderMsgFieldsUtils.getOrderId(contentJSONObject)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitEvaluation(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(reuslt: Any?) {
                    Loading.stopLoading()
                    Toaster.showShort("提交评价成功")
                }
            })
    }

    /**
     * 获取满意度评价卡片中需要用到的质检报告信息
     */
    fun getGoodsCheckReport(
        goodsNo: String,
        action: (GoodsCheckReportEntity?) -> Unit
    ) {
        // On success the callback receives the report, or null when the result is not a
        // GoodsCheckReportEntity. Errors go only to the base observer, so this callback is not
        // invoked from here on failure.
        Loading.showLoading(mActivity)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getGoodsCheckReport(goodsNo)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(reuslt: Any?) {
                    Loading.stopLoading()
                    val bean = reuslt as? GoodsCheckReportEntity
                    action.invoke(bean)
                }
            })
    }
}
