/*
 * Renders an item-recycle order as a card in a RongCloud conversation list. All order data is read
 * from the message's expansion map and not from the content object. bindMessageContentViewHolder
 * parses the expansion into an ItemRecycleOrderEntity and works out whether the current user is
 * the buyer or the seller. It fills the detail rows and totals for that role, then hands off to
 * bindActionButton. Buyers get a modify action that opens ItemRecycleOrderDialog. Sellers go
 * through beforeConfirmOrder, which hands onConfirmOrder to ItemRecycleIncomingHelper as its
 * callback. Views are recycled, so most views get their visibility and listeners set again on
 * every bind.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.evsatro.msg.entity.ItemRecycleOrderEntity
import com.evsatro.msg.ui.dialog.ItemRecycleOrderDialog
import com.evsatro.msg.utils.ItemRecycleIncomingHelper
import com.evsatro.res.textView.CopyIconTextView
import com.evsatro.res.textView.MediumFontTextView

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

import kotlinx.coroutines.launch

//自定义道具回收订单消息 消息Provider
class ItemRecycleOrderMsgProvider : BaseMessageItemProvider<ItemRecycleOrderMsgContent>() {

    companion object {
        private const val TAG = "ItemRecycleOrderProvider"
    }

    init {
        // Set once for the provider, so no message it renders gets the library's content bubble
        // and the card layout draws its own background.
        mConfig.showContentBubble = false
        //要显示内容背景就为true
    }

    override fun getSummarySpannable(
        context: Context,
        t: ItemRecycleOrderMsgContent?
    ): Spannable {
        // The same fixed label is returned for every message, and t is ignored, so the summary
        // never depends on the expansion.
        return SpannableString("[道具回收订单]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // A null content is not an ItemRecycleOrderMsgContent, so it yields false and this
        // provider is not chosen.
        return messageContent is ItemRecycleOrderMsgContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_message_item_recycle_order,
            parent,
            false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        content: ItemRecycleOrderMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        try {
            PLog.debugLog(TAG) { "expansion: " + JsonUtils.toJson(uiMessage?.expansion) }
            // The content parameter is never read, because the order comes only from the
            // expansion. A null uiMessage passes a null expansion to from.
            val orderEntity = ItemRecycleOrderEntity.from(uiMessage?.expansion)

            if (orderEntity == null) {
                PLog.e(TAG, "expansion is null or empty")
                // Without a parseable expansion, the card is hidden and its action cleared.
                holder.getView<MediumFontTextView>(R.id.btn_action).setOnClickListener(null)
                holder.itemView.isVisible = false
                return
            }
            // This is shown again because a recycled holder may have been hidden by an earlier
            // bind that took the null branch above.
            holder.itemView.isVisible = true

            // A null user id throws here and lands in the catch block below, which only logs it.
            val currentUserId = PanZhiUtils.getUserId()!!
            val isBuyer = orderEntity.isBuyer(currentUserId)
            val isSeller = orderEntity.isSeller(currentUserId)

            val goodsNo = orderEntity.goodsNo.orEmpty()
            val gameName = orderEntity.gameName.orEmpty()
            val goodsSubCatalogueName = orderEntity.goodsSubCatalogueName.orEmpty()
            val goodsTitle = orderEntity.goodsTitle.orEmpty()
            val price = formatAmount(orderEntity.price)
            val buyerAgencyFee = formatAmount(orderEntity.buyerAgencyFee)
            val payAmount = formatAmount(orderEntity.payAmount)
            val sellerIncomeAmount = formatAmount(orderEntity.sellerIncomeAmount)
            val remark = orderEntity.remark.orEmpty()

            // Only the buyer gets the first title; a seller, or a user who is neither, sees the
            // confirm prompt.
            holder.getView<MediumFontTextView>(R.id.tv_title).setText(
                if (isBuyer) "已创建回收订单" else "请确认订单"
            )
            holder.getView<CopyIconTextView>(R.id.tv_goods_no).setText(goodsNo)

            bindDetailRow(
                holder.getView(R.id.row_game_name),
                "游戏名称",
                gameName
            )
            bindDetailRow(
                holder.getView(R.id.row_item_type),
                "道具类型",
                goodsSubCatalogueName
            )
            bindDetailRow(
                holder.getView(R.id.row_goods_title),
                "商品名称",
                goodsTitle
            )
            // Only the price row passes a colour; the other rows fall back to the default in
            // bindDetailRow.
            bindDetailRow(
                holder.getView(R.id.row_price),
                "商品价格",
                price,
                ContextCompat.getColor(holder.context, R.color.colorE01B28)
            )

            // Visibility is set before binding, so rows left visible by a recycled buyer card are
            // hidden for a seller.
            holder.getView<View>(R.id.row_buyer_agency_fee).isVisible = isBuyer
            holder.getView<View>(R.id.row_pay_amount).isVisible = isBuyer
            if (isBuyer) {
                bindDetailRow(
                    holder.getView(R.id.row_buyer_agency_fee),
                    "买家中介费",
                    buyerAgencyFee
                )
                bindDetailRow(
                    holder.getView(R.id.row_pay_amount),
                    "订单应付",
                    payAmount
                )
            }

            // An empty remark is hidden with isGone so it takes no space; both branches set
            // visibility because the view may be reused.
            holder.getView<TextView>(R.id.tv_remark).let { remarkView ->
                if (remark.isNotEmpty()) {
                    remarkView.isVisible = true
                    remarkView.text = remark
                } else {
                    remarkView.isGone = true
                }
            }

            // When the user is neither buyer nor seller, both totals containers are hidden, yet
            // the else branch still writes the seller amount into its hidden view.
            holder.getView<View>(R.id.ll_buyer_total).isVisible = isBuyer
            holder.getView<View>(R.id.ll_seller_total).isVisible = isSeller
            if (isBuyer) {
                holder.getView<MediumFontTextView>(R.id.tv_buyer_total_amount).text = payAmount
            } else {
                holder.getView<MediumFontTextView>(R.id.tv_seller_income_amount).text = sellerIncomeAmount
            }

            bindActionButton(holder, isBuyer, orderEntity)
        } catch (throwable: Throwable) {
            // Any failure while binding is logged and swallowed, so views already updated in this
            // pass keep their new values and the rest keep old ones.
            PLog.e(TAG, "bindMessageContentViewHolder", throwable)
        }
    }

    /**
     * The row view must contain tv_row_label and tv_row_value. The value colour is reset on every
     * call, so a red price colour cannot carry over to a reused row.
     */
    private fun bindDetailRow(
        rowView: View,
        label: String,
        value: String,
        valueColor: Int? = null
    ) {
        rowView.findViewById<TextView>(R.id.tv_row_label).text = label
        rowView.findViewById<TextView>(R.id.tv_row_value).apply {
            text = value
            setTextColor(valueColor ?: ContextCompat.getColor(rowView.context, R.color.color0A0A0A))
        }
    }

    private fun bindActionButton(
        holder: ViewHolder,
        isBuyer: Boolean,
        orderEntity: ItemRecycleOrderEntity
    ) {
        val isClickEnabled = orderEntity.isClickEnabled()
        val orderNo = orderEntity.orderNo.orEmpty()
        val buttonView = holder.getView<MediumFontTextView>(R.id.btn_action)
        // isClickEnabled drives both the enabled flag and whether a listener is attached in either
        // branch.
        buttonView.isEnabled = isClickEnabled

        // For buyers the text, colour and background are the same whether enabled or not. A
        // disabled button shows only 0.5 alpha and a cleared listener. The return keeps the seller
        // styling from being applied.
        if (isBuyer) {
            buttonView.text = "修改订单"
            buttonView.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color0A0A0A
                )
            )
            buttonView.setBackgroundResource(com.evsatro.res.R.drawable.style_cccccc_lain_round)
            if (isClickEnabled) {
                buttonView.alpha = 1f
                buttonView.setOnClickListener {
                    onModifyOrder(holder.context, orderEntity)
                }
            } else {
                buttonView.alpha = 0.5f
                buttonView.setOnClickListener(null)
            }
            return
        }

        // This branch covers every non-buyer. Enabled shows the confirm action on one background.
        // Disabled shows the confirmed text on another background at full alpha with no listener.
        if (isClickEnabled) {
            buttonView.text = "确认金额"
            buttonView.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.colorFFFFFF
                )
            )
            buttonView.setBackgroundResource(com.evsatro.res.R.drawable.style_e01b28_round20)
            buttonView.alpha = 1f
            buttonView.setOnClickListener {
                beforeConfirmOrder(orderEntity)
            }
        } else {
            buttonView.text = "已确认"
            buttonView.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.colorFFFFFF
                )
            )
            buttonView.setBackgroundResource(com.evsatro.res.R.drawable.style_ff99a0_round20)
            buttonView.alpha = 1f
            buttonView.setOnClickListener(null)
        }
    }

    private fun formatAmount(raw: String?): String {
        // isNullOrEmpty covers both null and "", so a missing amount shows "¥0.00". Any other
        // input keeps whatever formatting AmountUtils.getAmount gives and only gains the "¥"
        // prefix.
        if (raw.isNullOrEmpty()) return "¥0.00"
        return "¥${AmountUtils.getAmount(raw)}"
    }


    private fun onConfirmOrder(orderEntity: ItemRecycleOrderEntity) {
        PLog.debugLog(TAG) { "onConfirmOrder" }
        val orderNo = orderEntity.orderNo.orEmpty()
        // An empty order number stops here with a toast, before any request or loading indicator
        // starts.
        if (StringUtils.isEmpty(orderNo)) {
            Toaster.showShort("订单号异常")
            return
        }

        withCurrentLifecycle { activity ->
            activity.lifecycleScope.launch {
                // Loading is shown before the request and stopped in finally, so the indicator
                // clears whether the call succeeds or throws.
                Loading.showLoading(activity)
                try {
                    val params = hashMapOf("orderNo" to orderNo)
                    val apiService = RetrofitClient.getInstance().create(MsgApiKt::class.java)
                    handleResponse(apiService.confirmItemRecycleOrder(params))
                    Toaster.show("操作成功")
                } catch (e: Exception) {
                    // Exceptions from the API call or from handleResponse end up here, and the
                    // success toast is skipped.
                    handleResponseError(e)
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

    private fun beforeConfirmOrder(orderEntity: ItemRecycleOrderEntity) {
        PLog.debugLog(TAG) { "beforeConfirmOrder" }
        // Confirmation is passed as the trailing lambda, so whether onConfirmOrder runs is left to
        // ItemRecycleIncomingHelper.intercept. The activity is supplied for both of its first two
        // arguments.
        withCurrentLifecycle { activity ->
            ItemRecycleIncomingHelper.intercept(
                activity,
                activity,
                orderEntity,
                TAG
            ) {
                onConfirmOrder(orderEntity)
            }
        }
    }

    private fun onModifyOrder(context: Context, orderEntity: ItemRecycleOrderEntity) {
        // This is the same empty-order guard as onConfirmOrder, but the nullable orderNo is passed
        // straight to StringUtils.isEmpty.
        if (StringUtils.isEmpty(orderEntity.orderNo)) {
            Toaster.showShort("订单号异常")
            return
        }
        // The dialog is built with the holder's context captured when the click listener was set.
        ItemRecycleOrderDialog(context, orderEntity = orderEntity).show()
    }

    override fun onItemClick(
        holder: ViewHolder,
        t: ItemRecycleOrderMsgContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false leaves item clicks to the library's default handling; the card's actions
        // live on its button.
        return false
    }
}
