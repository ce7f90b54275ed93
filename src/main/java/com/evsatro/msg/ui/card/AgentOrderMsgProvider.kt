/*
 * Renders an agent-order card inside the RongCloud IM conversation list.
 * bindMessageContentViewHolder parses the message's JSON content into
 * BasicMsgContent<Agency35MsgEntity>. It then fills the title and subtitle, passes the entity to
 * three section binders, shows a buyer total for BUYER_PAY, and sets up one action button. The
 * entity's type string drives every branch: the title text, the button text, the button's
 * visibility and the action onButtonClick runs. Ownership is decided by comparing the entity's
 * permission with the current user id.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.debounceClick
import com.evsatro.core.utils.ensureSuffix
import com.evsatro.core.utils.toUrlParams
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemAgentContainerBinding
import com.evsatro.msg.entity.Agency35MsgEntity
import com.evsatro.msg.entity.BasicMsgContent
import com.evsatro.msg.entity.MentionedInfo
import com.evsatro.msg.ui.card.agentOrder.AgentOrderBuyCompensation
import com.evsatro.msg.ui.card.agentOrder.AgentOrderBuyerPay
import com.evsatro.msg.ui.card.agentOrder.AgentOrderSeller
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

class AgentOrderMsgProvider : BaseMessageItemProvider<AgentOrderMsgContent>() {

    /**
     * Each helper is created on first use, and one instance serves every row this provider binds,
     * so any state a helper keeps is shared across rows.
     */
    private val agentOrderCompensation by lazy { AgentOrderBuyCompensation() }
    private val agentOrderSeller by lazy { AgentOrderSeller() }
    private val agentOrderBuyerPay by lazy { AgentOrderBuyerPay() }

    init {
        // Turns off the standard content bubble for every message of this type, so only the
        // inflated card layout is drawn.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(context: Context?, t: AgentOrderMsgContent?): Spannable? {
        // Returns the same fixed label for every message, whatever t holds and even when t is
        // null.
        return SpannableString("[卡片消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Only AgentOrderMsgContent instances are routed to this provider.
        return messageContent is AgentOrderMsgContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because the list adapter attaches the view itself; passing parent
        // still applies its layout params.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.msg_item_agent_container, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        messageContent: AgentOrderMsgContent?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // Any failure while binding is only logged. The card stays hidden until an entity has been
        // parsed, so an early return does not show a reused holder's previous card.
        try {
            // Binds the existing item view again on each call; no binding object is cached in the
            // holder.
            val binding = MsgItemAgentContainerBinding.bind(holder.itemView)
            binding.root.isVisible = false
            if (messageContent == null) {
                PLog.e(TAG, "bindMessageContentViewHolder, content is null")
                return
            }

            // The TypeToken keeps the generic argument Agency35MsgEntity at runtime; a plain class
            // literal would lose it, and the inner content would not be parsed as that entity.
            val msgContent = JsonUtils.fromJson<BasicMsgContent<Agency35MsgEntity>>(
                messageContent.content,
                object : TypeToken<BasicMsgContent<Agency35MsgEntity>>() {}.type
            )
            if (msgContent == null) {
                PLog.e(TAG, "bindMessageContentViewHolder, msgContent is null")
                return
            }
            val msgEntity = msgContent.content
            if (msgEntity == null) {
                PLog.e(TAG, "bindMessageContentViewHolder, msgEntity is null")
                return
            }
            // Shown only after both the outer wrapper and the inner entity parsed successfully.
            binding.root.isVisible = true
            val titleAndSubContent =
                getTitleAndSubContent(msgEntity, msgContent.mentionedInfo)
            binding.tvTitle.text = titleAndSubContent.first
            binding.tvSubTitle.text = titleAndSubContent.second

            agentOrderSeller.bindView(binding.agentOrderSeller, msgEntity)
            agentOrderCompensation.bindView(binding.agentOrderBuyCompensation, msgEntity)
            agentOrderBuyerPay.bindView(binding.agentOrderBuyerPay, msgEntity)

            // isOwn is true only when the entity's permission equals the current user's id; it
            // picks which fee layout is shown.
            val isOwn = msgEntity.permission == PanZhiUtils.getUserId()
            val isBuyPayType = msgEntity.type == "BUYER_PAY"
            //买家支付
            if (isBuyPayType) {
                // Example: goodsPrice 100.0, buyerAgencyFee 5.0 and compensationFee 2.5 sum to
                // 107.5, which is passed to AmountUtils.getAmount as "107.5" and prefixed with ¥.
                val amount: Double =
                    msgEntity.goodsPrice + msgEntity.buyerAgencyFee + msgEntity.compensationFee
                // The permitted user sees the total in tvBuyerTotalFee with its description.
                // Everyone else sees the same amount in the llBuyerTotalFeeForSeller row, and the
                // other views are hidden.
                if (isOwn) {
                    binding.tvBuyerTotalFee.text =
                        "¥" + AmountUtils.getAmount(amount.toString())
                    binding.tvBuyerTotalFee.isVisible = true
                    binding.tvBuyerTotalFeeDesc.isVisible = true
                    binding.llBuyerTotalFeeForSeller.visibility = View.GONE
                } else {
                    binding.tvBuyerTotalFeeForSeller.text =
                        "¥" + AmountUtils.getAmount(amount.toString())
                    binding.tvBuyerTotalFee.visibility = View.GONE
                    binding.tvBuyerTotalFeeDesc.visibility = View.GONE
                    binding.llBuyerTotalFeeForSeller.isVisible = true
                }
            } else {
                // Every non-pay type hides all three fee views, so a reused holder does not keep a
                // fee row from an earlier BUYER_PAY card.
                binding.tvBuyerTotalFee.visibility = View.GONE
                binding.tvBuyerTotalFeeDesc.visibility = View.GONE
                binding.llBuyerTotalFeeForSeller.visibility = View.GONE
            }

            // BUYER_PAY uses one text colour and background pair, and every other type uses the
            // other pair; the colour is resolved through the holder's context.
            val btnTextColor =
                if (isBuyPayType) R.color.colorFFFFFF else R.color.colorE01B28
            val btnBackgroundRes =
                if (isBuyPayType) R.drawable.style_e01b28_round20 else R.drawable.style_stroke05_e01b28_round200
            binding.btnConfirm.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    btnTextColor
                )
            )
            binding.btnConfirm.setBackgroundResource(btnBackgroundRes)
            // Visibility and text come from separate helpers. For CUSTOMER_CONFIRM or an unknown
            // type, the text is null and the button is hidden.
            binding.btnConfirm.isVisible = btnConfirmIsVisible(msgEntity)
            binding.btnConfirm.text = getButtonText(msgEntity)
            // The click lambda captures this bind's msgEntity and holder, so the button acts on
            // the message currently bound to the row.
            binding.btnConfirm.debounceClick {
                onButtonClick(msgEntity, holder)
            }
        } catch (e: Exception) {
            PLog.e(TAG, "bindMessageContentViewHolder", e)
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: AgentOrderMsgContent?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returns false for every item click; only the button has an action.
        return false
    }

    private fun getTitleAndSubContent(
        msgEntity: Agency35MsgEntity,
        mentionedInfo: MentionedInfo?
    ): Pair<SpannableStringBuilder, String> {
        // The title is a plain prefix followed by an optional coloured mention. The default
        // subContent is used only by CUSTOMER_CONFIRM and by unknown types.
        val titleSb = SpannableStringBuilder()
        var subContent: String = "订单创建成功，请确认交易流程"
        var colorContent: String? = null
        when (msgEntity.type) {
            "FILL_ORDER_INFO" -> {
                titleSb.append("补充创单信息")
                subContent = "您可以点击下方按钮便捷创建与他人的待支付订单！"
            }

            "BUYER_COMPENSATION" -> {
                titleSb.append("买家选购包赔 ")
                // Uses the message's own mention text when mentionedInfo supplies one; otherwise
                // it falls back to a fixed mention tag.
                colorContent = mentionedInfo?.mentionedContent ?: "@买家"
                subContent = "订单创建成功，请您确认订单信息并选购包赔！"
            }

            "MERCHANT_CREATE" -> {
                titleSb.append("前往中介群聊完成交易 ")
                colorContent = mentionedInfo?.mentionedContent ?: "@卖家@买家"
                subContent = "中介订单创建成功,请尽快前往中介群聊完成交易！"
            }

            "SELLER_CONFIRM" -> {
                titleSb.append("卖家订单信息确认 ")
                colorContent = mentionedInfo?.mentionedContent ?: "@卖家"
                subContent = "订单创建成功，请您确认订单信息"
            }

            "BUYER_PAY" -> {
                titleSb.append("买家支付订单 ")
                colorContent = mentionedInfo?.mentionedContent ?: "@买家"
                subContent = "订单创建成功，请您确认订单信息并支付！"
            }

            "CUSTOMER_CONFIRM" -> {
                titleSb.append("客服确认交易流程")
                // CUSTOMER_CONFIRM and unknown types have no fallback, so without mentionedInfo
                // the title has no coloured part.
                colorContent = mentionedInfo?.mentionedContent
            }

            else -> {
                titleSb.append("订单信息")
                colorContent = mentionedInfo?.mentionedContent
            }
        }
        // Example: BUYER_COMPENSATION with no mentionedInfo gives the prefix followed by the
        // fallback mention tag, with only the mention drawn in #0082E6.
        if (colorContent != null) {
            val spannable = SpannableString(colorContent)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#0082E6"))
            // The span covers the whole mention. INCLUSIVE_INCLUSIVE would also colour any text
            // inserted at either edge of it.
            spannable.setSpan(
                colorSpan,
                0,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            titleSb.append(spannable)
        }
        return titleSb to subContent
    }


    /**
     * The types that return null here also have no branch in onButtonClick, so a hidden button
     * never lacks an action.
     */
    private fun getButtonText(msgEntity: Agency35MsgEntity): String? {
        return when (msgEntity.type) {
            "SELLER_CONFIRM" -> "确认订单"
            "BUYER_COMPENSATION" -> "选购包赔"
            "BUYER_PAY" -> "立即支付"
            "MERCHANT_CREATE" -> "前往群聊"
            "FILL_ORDER_INFO" -> "前往创建"
            else -> null
        }
    }

    /**
     * holder defaults to null. With a null holder, SELLER_CONFIRM receives a null context and
     * MERCHANT_CREATE does nothing. Unmatched types do nothing.
     */
    private fun onButtonClick(msgEntity: Agency35MsgEntity, holder: ViewHolder? = null) {
        PLog.d(TAG, "onButtonClick, msgEntity: $msgEntity")
        when (msgEntity.type) {
            "SELLER_CONFIRM" -> agentOrderSeller.checkUserRealName(msgEntity, holder?.context)
            "BUYER_COMPENSATION" -> agentOrderCompensation.loadCompensationList(msgEntity)
            "BUYER_PAY" -> jumpToPay(msgEntity)
            "MERCHANT_CREATE" -> holder?.let { jumpToIntermediaryGroup(msgEntity, holder) }
            "FILL_ORDER_INFO" -> jumpToFillOrder(msgEntity)
        }
    }

    /**
     * FILL_ORDER_INFO and MERCHANT_CREATE show the button to every viewer. Other types with button
     * text show it only to the user named in permission.
     */
    private fun btnConfirmIsVisible(msgEntity: Agency35MsgEntity): Boolean {
        return when (msgEntity.type) {
            "FILL_ORDER_INFO", "MERCHANT_CREATE" -> true
            else -> getButtonText(msgEntity) != null &&
                    msgEntity.permission == PanZhiUtils.getUserId()
        }
    }

    private fun jumpToPay(entity: Agency35MsgEntity) {
        PLog.d(TAG, "jumpToPay, orderNo: " + entity.orderNo)
        // Opens the buyer order-details route through ARouter, passing only orderNo.
        ARouter.getInstance().build("/order/OrderDetailsBuyer")
            .withString("orderNo", entity.orderNo)
            .navigation()
    }

    private fun jumpToFillOrder(entity: Agency35MsgEntity) {
        // mutableMapOf keeps insertion order, so intermediary comes before orderNo in the
        // generated query string.
        val params = mutableMapOf(
            "intermediary" to true,
            "orderNo" to entity.orderNo
        )
        // ensureSuffix adds "/" to the H5 base URL only when it is missing, so "buy?" always
        // follows exactly one slash.
        val h5Url = UrlConstantConfig.getAppH5UrlWeb().ensureSuffix("/") + "buy?" +
                params.toUrlParams()
        PLog.d(TAG, "jumpToFillOrder, h5Url: $h5Url")
        RouterActivityNavigation.navigatePZH5Page(h5Url)
    }

    private fun jumpToIntermediaryGroup(entity: Agency35MsgEntity, holder: ViewHolder?) {
        // A context is needed to open the conversation, so a null holder returns without
        // navigating.
        if (holder == null) return
        // Opens a group conversation whose target id is the entity's groupId.
        RouteUtils.routeToConversationActivity(
            holder.context,
            Conversation.ConversationType.GROUP,
            entity.groupId,
            null
        )
    }

    companion object {
        /**
         * Used as the log tag for every PLog call in this provider.
         */
        const val TAG = "AgentOrderMsgProvider"
    }

}
