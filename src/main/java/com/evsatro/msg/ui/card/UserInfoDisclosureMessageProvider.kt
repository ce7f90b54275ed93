/*
 * Renders a chat card for an information-disclosure application message and runs the application
 * flow from its action button. The card's status is read first from the message expansion map,
 * then from the message's JSON content, and picks the valid-time text, the button style and what a
 * click does. For a not-yet-applied card, a click checks the parameters and the valid-until time,
 * then shows an explanation dialog. Confirming that dialog calls the start endpoint, whose success
 * opens a commitment dialog that calls the submit endpoint. A successful submit opens the result
 * H5 page, and a completed card opens that page directly.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toUrlParams
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.ui.dialog.UserInfoDisclosureCommitmentDialog
import com.evsatro.msg.ui.dialog.UserInfoDisclosureExplainedDialog
import com.evsatro.res.extension.tintFirstTarget
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 信息披露申请消息
 */
class UserInfoDisclosureMessageProvider : BaseMessageItemProvider<UserInfoDisclosureMessageContent>() {
    /**
     * Status codes compared against the value resolved in bindMessageContentViewHolder and passed
     * on to handleActionClick.
     */
    companion object {
        private const val STATUS_EXPIRED = -1 // 已失效，页面只展示失效文案，不可点击
        private const val STATUS_INIT = 0 //未申请
        private const val STATUS_APPLYING = 1 // 申请中
        private const val STATUS_COMPLETED = 2 // 已完成
    }

    /**
     * Resolves the fields and status from the message, then sets the texts, the button background
     * and a click listener that captures those values.
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        content: UserInfoDisclosureMessageContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        val tvTitle = holder.getView<TextView>(R.id.tv_user_info_disclosure_title)
        val tvDesc = holder.getView<TextView>(R.id.tv_user_info_disclosure_desc)
        val tvValidTime = holder.getView<TextView>(R.id.tv_user_info_disclosure_valid_time)
        val tvAction = holder.getView<TextView>(R.id.tv_user_info_disclosure_action)
        val msgContent = content.msgJSONObject?.getJSONObject("content")
        val title = msgContent?.getString("title") ?: "信息披露申请"
        tvTitle.text = title
        val desc = msgContent?.getString("description") ?: ""
        tvDesc.text = desc
        val orderNo = msgContent?.getString("orderNo") ?: ""
        val businessId = msgContent?.getString("businessId") ?: ""
        // A missing content object leaves 0 here, which handleActionClick rejects through its
        // applyUserId <= 0 guard.
        val applyUserId = msgContent?.getLongValue("applyUserId") ?: 0L
        val applyUserRole = msgContent?.getString("applyUserRole") ?: ""
        val applyValidTime = msgContent?.getString("applyValidTime") ?: ""
        // A usable expansion value wins over the content's applyStatus. STATUS_INIT is reached
        // only when the expansion gives nothing and msgContent is null, because getIntValue
        // returns a non-null Int.
        val applyStatus = parseApplyStatusFromExpansion(uiMessage.expansion)
            ?: msgContent?.getIntValue("applyStatus")
            ?: STATUS_INIT

        // STATUS_INIT and STATUS_APPLYING share the else branch, so they look the same; they
        // differ only in what handleActionClick does with the captured status.
        when (applyStatus) {
            STATUS_EXPIRED -> {
                tvValidTime.text = "当前链接已失效，请重新申请"
                tvValidTime.setTextColor(ContextCompat.getColor(holder.context, R.color.color999999))
                tvAction.text = "申请披露"
                tvAction.setBackgroundResource(R.drawable.style_ff99a0_round200)
                // The listener is cleared explicitly, so one set while this holder showed another
                // message does not stay attached to an expired card.
                tvAction.setOnClickListener(null)
            }

            STATUS_COMPLETED -> {
                // The text is cleared so that a valid-time line from an earlier binding of this
                // holder is not left showing.
                tvValidTime.text = ""
                tvAction.text = "查看结果"
                tvAction.setBackgroundResource(R.drawable.style_e01b28_round20)
                tvAction.setOnClickListener {
                    handleActionClick(
                        context = holder.context,
                        orderNo = orderNo,
                        businessId = businessId,
                        applyUserId = applyUserId,
                        applyUserRole = applyUserRole,
                        applyValidTime = applyValidTime,
                        applyStatus = applyStatus
                    )
                }
            }

            else -> {
                // For a valid time T, the text becomes "T 前有效" with the first occurrence of T
                // tinted colorE01B28. An empty valid time shows nothing.
                tvValidTime.text = if (StringUtils.isNotEmpty(applyValidTime)) {
                    "$applyValidTime 前有效".tintFirstTarget(
                        applyValidTime,
                        ContextCompat.getColor(holder.context, R.color.colorE01B28)
                    )
                } else {
                    ""
                }
                tvValidTime.setTextColor(ContextCompat.getColor(holder.context, R.color.color999999))
                tvAction.text = "申请披露"
                tvAction.setBackgroundResource(R.drawable.style_e01b28_round20)
                tvAction.setOnClickListener {
                    handleActionClick(
                        context = holder.context,
                        orderNo = orderNo,
                        businessId = businessId,
                        applyUserId = applyUserId,
                        applyUserRole = applyUserRole,
                        applyValidTime = applyValidTime,
                        applyStatus = applyStatus
                    )
                }
            }
        }
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_msg_user_info_disclosure, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is UserInfoDisclosureMessageContent
    }

    override fun getSummarySpannable(context: Context, content: UserInfoDisclosureMessageContent): Spannable {
        return SpannableString("[信息披露申请]")
    }

    /**
     * Returning false leaves item clicks unhandled here; the flow starts only from the tvAction
     * listener.
     */
    override fun onItemClick(
        holder: ViewHolder,
        content: UserInfoDisclosureMessageContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        return false
    }

    init {
        // The card layout is drawn without the provider's default content bubble.
        mConfig.showContentBubble = false
    }

    /**
     * Accepts the status as a number or numeric string. For example, "2" gives 2 and 2L gives 2
     * via Number, while "abc" or a missing key gives null so the caller falls back to the content.
     */
    private fun parseApplyStatusFromExpansion(expansion: Map<String, Any>?): Int? {
        if (expansion.isNullOrEmpty()) return null
        return when (val applyStatus = expansion["applyStatus"]) {
            is Int -> applyStatus
            is String -> applyStatus.toIntOrNull()
            is Number -> applyStatus.toInt()
            else -> null
        }
    }

    private fun handleActionClick(
        context: Context,
        orderNo: String,
        businessId: String,
        applyUserId: Long,
        applyUserRole: String,
        applyValidTime: String,
        applyStatus: Int
    ) {
        when (applyStatus) {
            STATUS_EXPIRED -> {
                // 已失效不可点击
            }

            // A card that is already applying skips the start request and goes straight to the
            // commitment dialog and submit.
            STATUS_APPLYING -> {
                UserInfoDisclosureCommitmentDialog(context, orderNo, businessId, applyUserId, applyUserRole) {
                    submitUserInfoDisclosure(context, orderNo, businessId, applyUserId, applyUserRole)
                }.show()
            }

            STATUS_COMPLETED -> {
                openResultPage(orderNo, businessId, applyUserId, applyUserRole)
            }

            else -> {
                // Blocks the request when the order number, the business id or a positive
                // applyUserId is missing.
                if (StringUtils.isEmpty(orderNo) || StringUtils.isEmpty(businessId) || applyUserId <= 0) {
                    Toaster.showShort("参数异常，请稍后重试")
                    return
                }
                // Checks the valid-until time at click time, so a card whose status is still open
                // but whose time has passed is refused.
                if (isApplyValidTimeExpired(applyValidTime)) {
                    Toaster.showShort("当前链接已失效，请重新申请")
                    return
                }
                UserInfoDisclosureExplainedDialog(context, orderNo, businessId, applyUserId) {
                    startUserInfoDisclosure(context, orderNo, businessId, applyUserId, applyUserRole)
                }.show()
            }
        }
    }

    /**
     * Returns false when the time is empty or fails to parse, so the flow goes on rather than
     * blocking.
     */
    private fun isApplyValidTimeExpired(applyValidTime: String): Boolean {
        if (StringUtils.isEmpty(applyValidTime)) return false
        return try {
            // Compares the parsed time with the server-based clock from DateUtils rather than the
            // device clock.
            DateUtils.dateToStamp(applyValidTime) < DateUtils.getServerCurrentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    private fun startUserInfoDisclosure(
        context: Context,
        orderNo: String,
        businessId: String,
        applyUserId: Long,
        applyUserRole: String
    ) {
        // The loading indicator is stopped in onResult.
        Loading.showLoading(context)
        // The role is not sent to the start endpoint; it is carried along only for the dialog and
        // the result page.
        val params = mapOf(
            "applyUserId" to applyUserId,
            "orderNo" to orderNo,
            "businessId" to businessId
        )
        // Requests go through the shared Retrofit client, with the schedulers and exception
        // transformers applied before the subscription.
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .startUserInfoDisclosure(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    Loading.stopLoading()
                    // Success of the start call leads into the same commitment-then-submit step
                    // that an applying card reaches directly.
                    UserInfoDisclosureCommitmentDialog(context, orderNo, businessId, applyUserId, applyUserRole) {
                        submitUserInfoDisclosure(context, orderNo, businessId, applyUserId, applyUserRole)
                    }.show()
                }
            })
    }

    /**
     * Internal, so code elsewhere in the module can call it. It posts the same three parameters as
     * the start request.
     */
    internal fun submitUserInfoDisclosure(
        context: Context,
        orderNo: String,
        businessId: String,
        applyUserId: Long,
        applyUserRole: String
    ) {
        Loading.showLoading(context)
        val params = mapOf(
            "applyUserId" to applyUserId,
            "orderNo" to orderNo,
            "businessId" to businessId
        )
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitUserInfoDisclosure(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    Loading.stopLoading()
                    Toaster.showShort("提交成功")
                    // After a successful submit, the user goes straight to the result page with
                    // the same identifiers.
                    openResultPage(orderNo, businessId, applyUserId, applyUserRole)
                }
            })
    }

    /**
     * Unlike the API calls, the result page also receives applyUserRole in its query.
     */
    private fun openResultPage(orderNo: String, businessId: String, applyUserId: Long, applyUserRole: String) {
        val params = ArrayMap<String, Any>().apply {
            put("applyUserId", applyUserId)
            put("orderNo", orderNo)
            put("businessId", businessId)
            put("applyUserRole", applyUserRole)
        }
        // Turns the map into the query string appended after "result?" in the H5 URL.
        val paramsStr = params.toUrlParams()
        RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + "message/infoDisclosure/result?$paramsStr")
    }
}
