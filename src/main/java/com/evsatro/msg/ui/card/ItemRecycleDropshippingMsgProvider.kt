/*
 * Renders a chat-list card for a recycled-item shipping order, drawing the order details from the
 * message's expansion map and only an optional highlighted mention from the message content. The
 * kit inflates the card layout once per holder, then binds it for each message. Binding works out
 * whether the current user is the seller, the buyer or neither, fills the title and detail rows,
 * and styles the bottom button to match. For a seller whose order is still clickable, tapping the
 * button sends the order number to the confirm-delivery endpoint inside the current activity's
 * lifecycle scope, with a loading indicator around the call.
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
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.entity.ItemRecycleDropshippingEntity
import com.evsatro.res.textView.CopyIconTextView
import com.evsatro.res.textView.MediumFontTextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.launch

/**
 * 道具回收发货消息 Provider。
 *
 * 根据当前登录用户与 [ItemRecycleDropshippingEntity] 判断角色：
 *  - 卖家：显示“确认发货”按钮，点击后调用确认发货接口
 *  - 买家：按钮置灰，显示“待卖家发货”（不可点击时显示“卖家已发货”）
 *  - 不参与该订单 → 按钮隐藏
 */
class ItemRecycleDropshippingMsgProvider : BaseMessageItemProvider<ItemRecycleDropshippingMsgContent>() {

    init {
        // With the kit's content bubble turned off, the inflated layout is shown without the
        // default bubble around it.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(
        context: Context,
        t: ItemRecycleDropshippingMsgContent?,
    ): Spannable {
        // The message preview is this fixed label, whatever the message holds.
        return SpannableString("[道具回收发货]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // The kit routes a message to this provider only when its content is this exact type.
        return messageContent is ItemRecycleDropshippingMsgContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // attachToRoot is false because the list attaches the item view itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_message_item_recycle_dropshipping,
                parent,
                false,
            )
        return ViewHolder(parent.context, itemView)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        content: ItemRecycleDropshippingMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ) {
        // Anything thrown while binding, including a missing user id, is logged below and not
        // rethrown. The card then keeps whatever had been set before the failure. The early return
        // below leaves the whole bind method, because runCatching is inline.
        runCatching {
            val actionButton = holder.getView<MediumFontTextView>(R.id.btn_action)
            // Holders are reused, so the button is cleared and hidden first. Otherwise a card
            // whose expansion cannot be parsed could keep an earlier message's button and seller
            // click handler.
            actionButton.setOnClickListener(null)
            actionButton.visibility = View.GONE
            PLog.debugLog(TAG) { "expansion: ${JsonUtils.toJson(uiMessage?.expansion)}" }
            // A null result stops binding here, so the title and rows keep any values from a
            // previous bind of this holder.
            val orderEntity = ItemRecycleDropshippingEntity.from(uiMessage?.expansion)
            if (orderEntity == null) {
                PLog.e(TAG, "expansion is null or empty")
                return
            }
            // This throws when no user id is available, and runCatching catches it.
            val userId = PanZhiUtils.getUserId()!!
            val isBuyer = orderEntity.isBuyer(userId)
            val isSeller = orderEntity.isSeller(userId)
            /// 从消息体中查找特殊字符串，高亮显示
            val mentionedContent = content?.msgJSONObject?.getJSONObject("mentionedInfo")?.getString("mentionedContent")
            /// 标题（买家/卖家使用不同文案）
            val titleView = holder.getView<MediumFontTextView>(R.id.tv_title)
            // Only the seller gets the confirm wording. Buyers and users outside the order both
            // see the waiting wording.
            titleView.text = buildTitleSpan(holder.context, isSeller, mentionedContent)
            /// 商品编号
            val orderNoView = (holder.getView<CopyIconTextView>(R.id.tv_goods_no))
            orderNoView.text = orderEntity?.goodsNo ?: ""
            ///游戏名称
            bindDetailRow(holder.getView(R.id.row_game_name), "游戏名称", orderEntity.gameName.orEmpty())
            /// 道具类型
            bindDetailRow(holder.getView(R.id.row_item_type), "道具类型", orderEntity.goodsSubCatalogueName.orEmpty())
            /// 商品名称
            bindDetailRow(holder.getView(R.id.row_goods_title), "商品名称", orderEntity.goodsTitle.orEmpty())
            /// 商品价格
            bindDetailRow(holder.getView(R.id.row_price), "商品价格", formatAmount(orderEntity.price), ContextCompat.getColor(holder.context, R.color.colorE01B28))
            /// 买家中介费（仅买家可见）
            holder.getView<View>(R.id.row_buyer_agency_fee).visibility = if (isBuyer) View.VISIBLE else View.GONE
            // Visibility is set on every bind, so a recycled holder hides the fee row for
            // non-buyers even after showing it for a buyer.
            if (isBuyer) {
                bindDetailRow(holder.getView(R.id.row_buyer_agency_fee), "买家中介费", formatAmount(orderEntity.buyerAgencyFee))
            }
            /// 操作按钮
            bindActionButton(holder, isBuyer, isSeller, orderEntity)

        }.onFailure {
            PLog.e(TAG, "bindMessageContentViewHolder", it)
        }
    }

    /**
     * 构建标题 spannableString
     */
    private fun buildTitleSpan(context: Context, isSeller: Boolean, mentionedContent: String?): SpannableStringBuilder {
        // The trailing space keeps the head text apart from the mention that is appended after it.
        val head =
            if (isSeller) {
                "请卖家确认发货 "
            } else {
                "等待卖家发货 "
            }
        val result = SpannableStringBuilder(head)
        // A null or empty mention falls back to the default seller tag, so the title always ends
        // with a coloured mention.
        val mention = mentionedContent?.takeIf { it.length > 0 } ?: "@卖家"
        val mentionSpan =
            SpannableString(mention).apply {
                // The colour span runs from 0 to the mention's full length, so the whole mention
                // is coloured and none of the head text is.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color0082E6)),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
        result.append(mentionSpan)
        return result
    }

    /**
     * 绑定详情行（标签 + 值）。
     */
    private fun bindDetailRow(
        rowView: View,
        label: String,
        value: String,
        valueColor: Int? = null,
    ) {
        rowView.findViewById<TextView>(R.id.tv_row_label).text = label
        rowView
            .findViewById<TextView>(R.id.tv_row_value)
            .apply {
                text = value
                // When no colour is passed, the default colour is set again. This stops a recycled
                // row from keeping the price row's red.
                setTextColor(valueColor ?: ContextCompat.getColor(rowView.context, R.color.color0A0A0A))
            }
    }

    /**
     * 绑定底部操作按钮：根据用户角色设定按钮样式与点击行为。
     */
    private fun bindActionButton(
        holder: ViewHolder,
        isBuyer: Boolean,
        isSeller: Boolean,
        orderEntity: ItemRecycleDropshippingEntity,
    ) {
        val button = holder.getView<MediumFontTextView>(R.id.btn_action)
        button.visibility = View.VISIBLE
        // For a seller, clickEnabled true means the order still awaits shipping and the button
        // works. For a buyer, it only chooses which greyed-out text to show.
        val clickEnabled = orderEntity.isClickEnabled()
        if (isSeller) {
            if (clickEnabled) {
                /// 卖家：可点击，点击确认发货
                button.text = "确认发货"
                button.setTextColor(ContextCompat.getColor(holder.context, R.color.colorE01B28))
                button.setBackgroundResource(com.evsatro.res.R.drawable.style_stroke05_e01b28_round200)
                button.isEnabled = true
                button.alpha = 1.0f
                button.setOnClickListener {
                    onConfirmShip(orderEntity)
                }
            } else {
                /// 卖家：不可点击 → 置灰，已发货
                button.text = "已发货"
                button.setTextColor(ContextCompat.getColor(holder.context, R.color.colorCCCCCC))
                button.setBackgroundResource(com.evsatro.res.R.drawable.style_stroke05_cccccc_lain_round)
                button.isEnabled = false
                // Alpha is reset to full in every branch, so the greyed look comes from the colour
                // and background alone.
                button.alpha = 1.0f
                button.setOnClickListener(null)
            }
        } else if (isBuyer) {
            /// 买家：按钮置灰不可点击；不可点击状态时显示“卖家已发货”
            button.text = if (clickEnabled) "待卖家发货" else "卖家已发货"
            button.setTextColor(ContextCompat.getColor(holder.context, R.color.colorCCCCCC))
            button.setBackgroundResource(com.evsatro.res.R.drawable.style_stroke05_cccccc_lain_round)
            button.isEnabled = false
            button.alpha = 1.0f
            button.setOnClickListener(null)
        } else {
            /// 不参与该订单：按钮直接隐藏
            button.visibility = View.GONE
        }
    }

    /**
     * 格式化金额
     * @return e.g. `¥425.00`
     */
    private fun formatAmount(priceRaw: String?): String = when {
        // A null or empty value returns ¥0.00 directly and never calls AmountUtils. Any other
        // value is prefixed with ¥ after AmountUtils formats it.
        !priceRaw.isNullOrEmpty() -> "¥${AmountUtils.getAmount(priceRaw)}"
        else -> "¥0.00"
    }

    /**
     * 卖家点击“确认发货”按钮
     */
    private fun onConfirmShip(orderEntity: ItemRecycleDropshippingEntity) {
        PLog.debugLog(TAG) { "onConfirmShip" }
        val orderNo = orderEntity?.orderNo.orEmpty()
        // An empty order number shows a toast and sends no request.
        if (StringUtils.isEmpty(orderNo)) {
            Toaster.showShort("订单号异常")
            return
        }
        // The request runs in the current activity's lifecycleScope, so it is cancelled if that
        // activity is destroyed.
        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                // The loading indicator appears before the request. The finally block hides it
                // whether the call succeeds, fails or is cancelled.
                Loading.showLoading(activity)
                try {
                    val content = hashMapOf<String, String>()
                    content["orderNo"] = orderNo
                    val response = RetrofitClient.getInstance().create(MsgApiKt::class.java).itemRecycleBookingConfirmDeliver(content)
                    handleResponse(response)
                    // The success toast shows only if the request and handleResponse return
                    // without throwing. Any exception goes to handleResponseError instead.
                    Toaster.show("操作成功")
                } catch (e: Exception) {
                    handleResponseError(e)
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

    /**
     * Every item click returns false. The card reacts only through its action button.
     */
    override fun onItemClick(
        holder: ViewHolder,
        t: ItemRecycleDropshippingMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ): Boolean = false

    companion object {
        /**
         * This tag labels every log line this provider writes.
         */
        private const val TAG = "ItemRecycleDropshippingProvider"
    }
}
