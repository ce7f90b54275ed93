/*
 * Renders a chat card for an item recycle order awaiting payment, with order data read from the
 * message expansion rather than the message content. The bind step parses the order, then compares
 * the current user id with the order to decide whether this viewer is the buyer, the seller or
 * neither, and shows only the rows that role needs. Buyers get the agency fee, the payable amount
 * and a pay button. The pay button opens an H5 payment page built from the order number and the
 * conversation's target id. Any exception during binding is caught and logged, so one bad message
 * does not break the message list.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.ensureSuffix
import com.evsatro.core.utils.toUrlParams
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.entity.ItemRecycleOrderEntity
import com.evsatro.res.textView.CopyIconTextView
import com.evsatro.res.textView.MediumFontTextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 道具回收待支付订单卡片消息 Provider（买家与卖家展示不同的金额信息）。
 */
class ItemRecycleOrderWaitPayMsgProvider : BaseMessageItemProvider<ItemRecycleOrderWaitPayMsgContent>() {

    companion object {
        /**
         * Log tag used by every PLog call in this provider.
         */
        private const val TAG = "ItemRecycleOrderWaitPayProvider"
    }

    init {
        // The inflated layout draws its own card, so the kit's default content bubble is turned
        // off.
        mConfig.showContentBubble = false
    }

    /**
     * Returns the same fixed summary for every message; the content argument is ignored.
     */
    override fun getSummarySpannable(context: Context, t: ItemRecycleOrderWaitPayMsgContent?): Spannable {
        return SpannableString("[道具回收订单]")
    }

    /**
     * The kit uses this to choose this provider only for ItemRecycleOrderWaitPayMsgContent
     * messages.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ItemRecycleOrderWaitPayMsgContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_message_item_recycle_order, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        content: ItemRecycleOrderWaitPayMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Any failure while binding, including the non-null assertion on the user id, ends up in
        // the catch below, which only logs.
        try {
            PLog.debugLog(TAG) { "expansion: ${JsonUtils.toJson(uiMessage?.expansion)}" }

            // Order data comes from the message expansion, not the message content. If it cannot
            // be parsed, the card is hidden so a recycled holder shows no earlier order.
            val orderEntity = ItemRecycleOrderEntity.from(uiMessage?.expansion)
            if (orderEntity == null) {
                PLog.e(TAG, "expansion is null or empty")
                holder.itemView.visibility = View.GONE
                return
            }
            // Visibility is set back explicitly because an earlier bind of this recycled holder
            // may have hidden it.
            holder.itemView.visibility = View.VISIBLE

            val userId = PanZhiUtils.getUserId()!!
            // Both flags come from the same user id; a viewer who is neither buyer nor seller sees
            // only the shared rows and no total or button.
            val isBuyer = orderEntity.isBuyer(userId)
            val isSeller = orderEntity.isSeller(userId)

            // Every text field falls back to an empty string, so missing values show as blanks
            // rather than "null".
            val gameNo = orderEntity.goodsNo.orEmpty()
            val gameName = orderEntity.gameName.orEmpty()
            val itemType = orderEntity.goodsSubCatalogueName.orEmpty()
            val goodsTitle = orderEntity.goodsTitle.orEmpty()
            // All four amounts go through formatAmount, so a missing amount shows as "¥0.00"
            // instead of an empty row.
            val price = formatAmount(orderEntity.price)
            val buyerFee = formatAmount(orderEntity.buyerAgencyFee)
            val orderPayable = formatAmount(orderEntity.payAmount)
            val sellerIncome = formatAmount(orderEntity.sellerIncomeAmount)
            val remark = orderEntity.remark.orEmpty()

            (holder.getView(R.id.tv_title) as MediumFontTextView).text = "已创建回收订单"
            (holder.getView(R.id.tv_goods_no) as CopyIconTextView).text = gameNo

            val rowGameName = holder.getView(R.id.row_game_name) as View
            bindDetailRow(rowGameName, "游戏名称", gameName)
            val rowItemType = holder.getView(R.id.row_item_type) as View
            bindDetailRow(rowItemType, "道具类型", itemType)
            val rowGoodsTitle = holder.getView(R.id.row_goods_title) as View
            bindDetailRow(rowGoodsTitle, "商品名称", goodsTitle)
            val rowPrice = holder.getView(R.id.row_price) as View
            // Only the price value gets the red colour; the other rows pass no colour and get the
            // default dark colour.
            bindDetailRow(rowPrice, "商品价格", price, ContextCompat.getColor(holder.context, R.color.colorE01B28))

            // Fee and payable rows are hidden for anyone but the buyer; their values are bound
            // below only when they are shown.
            val rowBuyerFee = holder.getView(R.id.row_buyer_agency_fee) as View
            rowBuyerFee.visibility = if (isBuyer) View.VISIBLE else View.GONE
            val rowPayAmount = holder.getView(R.id.row_pay_amount) as View
            rowPayAmount.visibility = if (isBuyer) View.VISIBLE else View.GONE

            if (isBuyer) {
                bindDetailRow(holder.getView(R.id.row_buyer_agency_fee) as View, "买家中介费", buyerFee)
                bindDetailRow(holder.getView(R.id.row_pay_amount) as View, "订单应付", orderPayable)
            }

            // The remark view is hidden when the remark is empty, so no blank line is left in the
            // card.
            val tvRemark = holder.getView(R.id.tv_remark) as TextView
            if (remark.isNotEmpty()) {
                tvRemark.visibility = View.VISIBLE
                tvRemark.text = remark
            } else {
                tvRemark.visibility = View.GONE
            }

            // The buyer total and the seller total are toggled independently; the buyer branch
            // below is checked first, so a buyer's total text is always the payable amount.
            holder.getView<View>(R.id.ll_buyer_total).visibility = if (isBuyer) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.ll_seller_total).visibility = if (isSeller) View.VISIBLE else View.GONE
            if (isBuyer) {
                (holder.getView(R.id.tv_buyer_total_amount) as MediumFontTextView).text = orderPayable
            } else if (isSeller) {
                (holder.getView(R.id.tv_seller_income_amount) as MediumFontTextView).text = sellerIncome
            }

            // The conversation target id is passed on and later sent as groupId in the payment
            // URL.
            bindActionButton(holder, isBuyer, orderEntity, uiMessage?.targetId)
        } catch (throwable: Throwable) {
            PLog.e(TAG, "bindMessageContentViewHolder", throwable)
        }
    }

    /**
     * Binds one label/value row from the shared row layout; the value colour is set on every call
     * so a recycled row never keeps an earlier colour.
     */
    private fun bindDetailRow(rowView: View, label: String, value: String, valueColor: Int? = null) {
        rowView.findViewById<TextView>(R.id.tv_row_label).text = label
        rowView.findViewById<TextView>(R.id.tv_row_value).run {
            text = value
            setTextColor(
                valueColor ?: ContextCompat.getColor(rowView.context, R.color.color0A0A0A)
            )
        }
    }

    /**
     * Shows a pay button only to the buyer and switches it between an active pay state and a faded
     * paid state.
     */
    private fun bindActionButton(
        holder: ViewHolder,
        isBuyer: Boolean,
        orderEntity: ItemRecycleOrderEntity,
        targetId: String?,
    ) {
        val btnAction = holder.getView(R.id.btn_action) as MediumFontTextView
        // Non-buyers never see the button, whatever the order's click state.
        if (!isBuyer) {
            btnAction.visibility = View.GONE
            return
        }
        btnAction.visibility = View.VISIBLE
        // When isClickEnabled is false, the button is also disabled, so the faded "paid" look
        // matches a button that cannot be pressed.
        val clickEnabled = orderEntity.isClickEnabled()
        btnAction.isEnabled = clickEnabled
        if (clickEnabled) {
            btnAction.text = "立即支付"
            btnAction.setTextColor(ContextCompat.getColor(holder.context, R.color.colorFFFFFF))
            btnAction.setBackgroundResource(com.evsatro.res.R.drawable.style_e01b28_round20)
            btnAction.alpha = 1f
            // The listener captures this bind's order and target id, so rebinding the holder
            // replaces it with the current order.
            btnAction.setOnClickListener {
                onPayNow(orderEntity, targetId)
            }
        } else {
            btnAction.text = "已支付"
            btnAction.setTextColor(ContextCompat.getColor(holder.context, R.color.colorFFFFFF))
            btnAction.setBackgroundResource(com.evsatro.res.R.drawable.style_ff99a0_round20)
            btnAction.alpha = 0.5f
            // The listener is cleared so a recycled button that was once payable cannot start a
            // payment for a paid order.
            btnAction.setOnClickListener(null)
        }
    }

    /**
     * Adds a yuan sign to the AmountUtils result; null or empty input short-circuits to "¥0.00"
     * without calling AmountUtils.
     */
    private fun formatAmount(raw: String?): String {
        if (raw.isNullOrEmpty()) return "¥0.00"
        return "¥${AmountUtils.getAmount(raw)}"
    }

    /**
     * Opens the H5 payment page for this order; groupId is the conversation target id.
     */
    private fun onPayNow(orderEntity: ItemRecycleOrderEntity, groupId: String?) {
        val orderNo = orderEntity.orderNo.orEmpty()
        // Without an order number the page cannot be built, so the user gets a toast and no
        // navigation happens.
        if (StringUtils.isEmpty(orderNo)) {
            Toaster.showShort("订单号异常")
            return
        }
        // groupId is added only when it is non-empty, e.g. orderNo "A1" with an empty target id
        // gives a query with just orderNo.
        val params: MutableMap<String, String?> = hashMapOf(
            "orderNo" to orderNo
        )
        if (!groupId.isNullOrEmpty()) {
            params["groupId"] = groupId
        }
        // ensureSuffix makes sure the base ends in a single slash before the relative page path is
        // appended.
        val h5BaseUrl = UrlConstantConfig.getAppH5UrlWeb().ensureSuffix("/")
        val h5Url = "${h5BaseUrl}message/itemRecyclePay?${params.toUrlParams()}"
        PLog.debugLog(TAG) { "onPayNow, h5Url: $h5Url" }
        RouterActivityNavigation.navigatePZH5Page(h5Url)
    }

    /**
     * Returns false for taps on the card body; paying is handled only by the button's own
     * listener.
     */
    override fun onItemClick(
        holder: ViewHolder,
        t: ItemRecycleOrderWaitPayMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ): Boolean {
        return false
    }
}
