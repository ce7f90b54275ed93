/*
 * Renders an item-recycle "confirm receipt" chat card, with a seller layout or a buyer layout
 * chosen from order data in the message's expansion map. Each bind parses that map into
 * ItemRecycleConfirmEntity and checks the current user id against it. It then either runs a seller
 * countdown or moves the buyer's action button through its countdown, enabled and disabled states.
 * One countdown coroutine per row lives in the itemView tag under KEY_COUNTDOWN_JOB, and every
 * bind or button state change cancels it first. Tapping the enabled button posts the order number
 * to the confirm-receive API behind a loading indicator.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.entity.ItemRecycleConfirmEntity
import com.evsatro.res.textView.MediumFontTextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 道具回收-确认收货消息 UI
 *
 * - 卖家视角："待买家确认完成" + 发货倒计时 + 说明文字
 * - 买家视角："请买家确认收货完成 @买家" + 发货说明 + "确认收货"按钮/倒计时
 */
class ItemRecycleConfirmMsgProvider : BaseMessageItemProvider<ItemRecycleConfirmMsgContent>() {

    init {
        // The inflated layout is shown without the default message content bubble around it.
        mConfig.showContentBubble = false
    }

    companion object {
        /**
         * Description shown only on the buyer branch of the bind.
         */
        private const val DESC_TEXT = "卖家已发货。请买家老板上号码认是否按照约定完成交易任务！"

        private const val TAG = "ItemRecycleConfirmProvider"

        // itemView tag 的 key，用于存放倒计时 Job
        private val KEY_COUNTDOWN_JOB = -1014397800
    }

    /**
     * Returns the same fixed label whatever the message content is.
     */
    override fun getSummarySpannable(context: Context, t: ItemRecycleConfirmMsgContent?): Spannable {
        return SpannableString("[道具回收确认收货]")
    }

    /**
     * Claims only ItemRecycleConfirmMsgContent messages; a null content gives false.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ItemRecycleConfirmMsgContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because the list adds the view to its parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_message_item_recycle_confirm, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder, parentHolder: ViewHolder?,
        content: ItemRecycleConfirmMsgContent?, uiMessage: UiMessage?,
        position: Int, list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Any Throwable in the bind, such as a failed !! below, is logged and swallowed, so the
        // row keeps whatever state it had reached.
        try {
            // 每次绑定取消上一轮倒计时，避免 RecyclerView 复用导致多协程冲突
            cancelCountdown(holder)

            PLog.debugLog(TAG) { "expansion: ${JsonUtils.toJson(uiMessage?.expansion)}" }

            // Order data comes from the message expansion, not the content; if parsing yields null
            // the whole row is hidden, and the old timer was already cancelled above.
            val orderEntity = ItemRecycleConfirmEntity.from(uiMessage?.expansion)
            if (orderEntity == null) {
                PLog.e(TAG, "expansion is null or empty")
                holder.itemView.visibility = View.GONE
                return
            }
            // Needed because a recycled holder may have been hidden by an earlier bind with no
            // order data.
            holder.itemView.visibility = View.VISIBLE

            // Null when the content or any step of the chain is null; buildTitleSpan then falls
            // back to "@买家".
            val mentionedContent = content?.msgJSONObject
                ?.getJSONObject("mentionedInfo")
                ?.getString("mentionedContent")

            // Throws when no user id is available; the outer catch logs it and the card is not
            // updated.
            val currentUserId = PanZhiUtils.getUserId()!!
            // The two roles are checked separately: a user who is neither goes to the buyer
            // layout, where bindActionButton hides the button.
            val isBuyer = orderEntity.isBuyer(currentUserId)
            val isSeller = orderEntity.isSeller(currentUserId)

            val tvTitle = holder.getView<MediumFontTextView>(R.id.tv_title)
            tvTitle.text = buildTitleSpan(holder.context, isSeller, mentionedContent)

            val tvDesc = holder.getView<TextView>(R.id.tv_desc)
            val tvSellerDesc = holder.getView<TextView>(R.id.tv_seller_desc)
            val llCountdown = holder.getView<View>(R.id.ll_seller_countdown)
            val llActionBar = holder.getView<View>(R.id.ll_action_bar)
            val btnAction = holder.getView<MediumFontTextView>(R.id.btn_action)

            // The seller check comes first, so a user who matches both roles sees the seller
            // layout.
            if (isSeller) {
                // 卖家: 显示"待买家确认完成" + 发货倒计时 + 说明文字，隐藏按钮区域
                tvDesc!!.visibility = View.GONE
                llActionBar!!.visibility = View.GONE
                btnAction!!.visibility = View.GONE
                tvSellerDesc!!.visibility = View.VISIBLE
                llCountdown!!.visibility = if (orderEntity.isInCountdown()) View.VISIBLE else View.GONE

                // 卖家倒计时
                if (orderEntity.isInCountdown()) {
                    // With no confirm time, the bind ends here and no timer is started.
                    val confirmTime = orderEntity.getConfirmTimeMillis() ?: return
                    // Once under one second remains, the seller countdown row is hidden.
                    startSellerCountdown(holder, confirmTime) {
                        llCountdown.visibility = View.GONE
                    }
                }
            } else {
                // 买家: 显示发货说明 + 按钮区域
                tvSellerDesc!!.visibility = View.GONE
                llCountdown!!.visibility = View.GONE
                tvDesc!!.visibility = View.VISIBLE
                tvDesc.text = DESC_TEXT
                llActionBar!!.visibility = View.VISIBLE

                bindActionButton(holder, isBuyer, btnAction!!, orderEntity)
            }
        } catch (e: Throwable) {
            PLog.e(TAG, "bindMessageContentViewHolder", e)
        }
    }

    /**
     * 构建标题 Span: "请买家确认收货完成 @买家"
     */
    private fun buildTitleSpan(
        context: Context, isSeller: Boolean, mentionedContent: String?
    ): SpannableStringBuilder {
        // The trailing space keeps the mention apart from the base text.
        val baseText = if (isSeller) "待买家确认完成 " else "请买家确认收货完成 "
        val builder = SpannableStringBuilder(baseText)

        // An empty mention is treated like a null one and falls back to the default.
        val mentionText = mentionedContent?.takeIf { it.isNotEmpty() } ?: "@买家"
        val mentionSpan = SpannableString(mentionText).apply {
            // INCLUSIVE_INCLUSIVE over 0..length colours the whole mention text.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color0082E6)),
                0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        builder.append(mentionSpan)
        return builder
    }

    /**
     * 绑定操作按钮：根据角色和倒计时状态切换显示
     */
    private fun bindActionButton(
        holder: ViewHolder,
        isBuyer: Boolean,
        btnAction: MediumFontTextView,
        orderEntity: ItemRecycleConfirmEntity
    ) {
        // Visibility and listener are reset because a recycled button may carry state from another
        // message.
        btnAction.visibility = View.VISIBLE
        // 清除上一次循环绑定的点击监听
        btnAction.setOnClickListener(null)

        // Branches are tried in order: non-buyers lose the button, then a running countdown wins,
        // then the clickable state, and anything else shows the "已收货" disabled state.
        when {
            !isBuyer -> {
                btnAction.visibility = View.GONE
            }

            orderEntity.isInCountdown() -> {
                val confirmTime = orderEntity.getConfirmTimeMillis() ?: return
                // When the countdown expires, the button switches to its enabled confirm state.
                bindCountdownButton(holder, btnAction, confirmTime) {
                    bindConfirmButton(holder, btnAction, orderEntity)
                }
            }

            orderEntity.isClickEnabled() -> {
                bindConfirmButton(holder, btnAction, orderEntity)
            }

            else -> {
                bindDisabledButton(btnAction, holder, "已收货")
            }
        }
    }

    /**
     * 卖家发货倒计时，每秒更新 tvCountdownTime，结束后回调 onFinish
     * @param onFinish 倒计时结束回调（UI 线程）
     */
    private fun startSellerCountdown(
        holder: ViewHolder,
        confirmTime: Long,
        onFinish: () -> Unit
    ) {
        // Cancels any earlier job before a new one is stored, so each row holds only one.
        cancelCountdown(holder)

        // The job runs in the activity's lifecycleScope, so destroying the activity also cancels
        // it.
        withCurrentLifecycle { activity ->
            val job = activity.lifecycleScope.launch {
                while (isActive) {
                    // Remaining time is worked out from the clock on each tick, so a late delay
                    // does not add up into drift.
                    val remaining = confirmTime - System.currentTimeMillis()
                    // Under one second counts as finished. With 999 ms left onFinish runs; with
                    // 1500 ms left the display reads 00 : 00 : 01.
                    if (remaining < 1000) {
                        onFinish()
                        break
                    }
                    // The view is looked up through the holder on each tick; rebinding the holder
                    // cancels this job first.
                    holder.getView<TextView>(R.id.tv_countdown_time).text =
                        formatCountdownTime(remaining)
                    delay(1000.toDuration(DurationUnit.MILLISECONDS))
                }
            }
            // 将 Job 存到 itemView 的 tag 上，便于之后取消
            holder.itemView.setTag(KEY_COUNTDOWN_JOB, job)
        }
    }

    /**
     * 格式化卖家倒计时显示（HH : mm : ss，带空格）
     */
    internal fun formatCountdownTime(millis: Long): String {
        // Example: 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as "01 : 02 : 05".
        // Hours are not wrapped at 24, so 90,000 s shows "25 : 00 : 00".
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d : %02d : %02d", hours, minutes, seconds)
    }

    /**
     * 绑定"确认收货"倒计时期间的按钮（粉红色描边、禁用，显示倒计时待激活）
     * @param onFinish 倒计时结束回调
     */
    private fun bindCountdownButton(
        holder: ViewHolder,
        btnAction: MediumFontTextView,
        confirmTime: Long,
        onFinish: () -> Unit
    ) {
        // An already expired time goes straight to onFinish, so the countdown style is never
        // shown.
        val remaining = confirmTime - System.currentTimeMillis()
        if (remaining < 1000) {
            onFinish()
            return
        }
        btnAction.text = formatCountdownText(remaining)
        btnAction.setTextColor(ContextCompat.getColor(holder.context, R.color.colorFF99A0))
        btnAction.setBackgroundResource(com.evsatro.res.R.drawable.style_stroke05_ff99a0_round200)
        // The button stays disabled until the countdown's onFinish rebinds it.
        btnAction.isEnabled = false
        btnAction.alpha = 1.0f
        // startCountdown refreshes only the text; colour and background set here stay as they are.
        startCountdown(holder, confirmTime, onFinish)
    }

    /**
     * 绑定"确认收货"可点击状态（红色描边、已启用）
     */
    private fun bindConfirmButton(
        holder: ViewHolder,
        btnAction: MediumFontTextView,
        orderEntity: ItemRecycleConfirmEntity
    ) {
        // When reached from the countdown's onFinish, this cancels the running job itself, and
        // that loop then breaks at once.
        cancelCountdown(holder)
        btnAction.text = "确认收货"
        btnAction.setTextColor(ContextCompat.getColor(holder.context, R.color.colorE01B28))
        btnAction.setBackgroundResource(com.evsatro.res.R.drawable.style_stroke05_e01b28_round200)
        btnAction.isEnabled = true
        btnAction.alpha = 1.0f
        // The listener keeps this bind's orderEntity; the next bind replaces or clears it.
        btnAction.setOnClickListener {
            onConfirmReceipt(orderEntity)
        }
    }

    /**
     * 绑定禁用状态按钮（灰色描边、不可点击）
     */
    private fun bindDisabledButton(
        btnAction: MediumFontTextView,
        holder: ViewHolder,
        text: String
    ) {
        // The disabled state ends any countdown so a timer cannot later overwrite the "已收货" text.
        cancelCountdown(holder)
        btnAction.text = text
        btnAction.setTextColor(ContextCompat.getColor(holder.context, R.color.colorCCCCCC))
        btnAction.setBackgroundResource(com.evsatro.res.R.drawable.style_stroke05_cccccc_lain_round)
        btnAction.isEnabled = false
        btnAction.alpha = 1.0f
        btnAction.setOnClickListener(null)
    }

    /**
     * 启动倒计时更新，结束后自动切换按钮状态
     * @param onFinish 倒计时结束回调（在 UI 线程执行）
     */
    private fun startCountdown(
        holder: ViewHolder,
        confirmTime: Long,
        onFinish: () -> Unit
    ) {
        // Same loop as startSellerCountdown, but it writes to the action button and shares the
        // single tag slot.
        cancelCountdown(holder)

        withCurrentLifecycle { activity ->
            val job = activity.lifecycleScope.launch {
                while (isActive) {
                    val remaining = confirmTime - System.currentTimeMillis()
                    if (remaining < 1000) {
                        onFinish()
                        break
                    }
                    holder.getView<MediumFontTextView>(R.id.btn_action).text =
                        formatCountdownText(remaining)
                    delay(1000.toDuration(DurationUnit.MILLISECONDS))
                }
            }
            // 将 Job 存到 itemView 的 tag 上，便于之后取消
            holder.itemView.setTag(KEY_COUNTDOWN_JOB, job)
        }
    }

    /**
     * 取消正在进行的倒计时
     */
    private fun cancelCountdown(holder: ViewHolder) {
        // The safe cast gives null when no job is stored, so calling this on a fresh holder does
        // nothing.
        val job = holder.itemView.getTag(KEY_COUNTDOWN_JOB) as? Job
        job?.cancel()
        // Clears the tag so a later cancel does not touch a job that has already finished.
        holder.itemView.setTag(KEY_COUNTDOWN_JOB, null)
    }

    /**
     * 格式化倒计时显示文本
     */
    internal fun formatCountdownText(millis: Long): String {
        // Example: 45,000 ms becomes "还有00:00:45可确认"; 7,260,000 ms becomes "还有02:01:00可确认".
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        val formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        return "还有${formatted}可确认"
    }

    private fun onConfirmReceipt(orderEntity: ItemRecycleConfirmEntity) {
        PLog.debugLog(TAG) { "onConfirmReceipt" }

        // A null order number counts as empty, so the user gets a toast and no request is sent.
        val orderNo = orderEntity.orderNo ?: ""
        if (StringUtils.isEmpty(orderNo)) {
            Toaster.showShort("订单号异常")
            return
        }

        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                // Loading is shown before the request, and the finally block stops it on both
                // success and failure.
                Loading.showLoading(activity)
                try {
                    val param = hashMapOf(
                        "orderNo" to orderNo
                    )
                    // An Exception from the call or from handleResponse goes to
                    // handleResponseError. Nothing here rebinds the card, so the button keeps its
                    // look after success.
                    RetrofitClient.getInstance().create(MsgApiKt::class.java)
                        .itemRecycleBookingConfirmReceive(param).handleResponse()
                    Toaster.show("操作成功")
                } catch (e: Exception) {
                    e.handleResponseError()
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        t: ItemRecycleConfirmMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns false for every click, so this provider does not consume it.
        return false
    }

}
