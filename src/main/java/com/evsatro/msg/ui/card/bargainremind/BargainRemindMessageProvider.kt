/*
 * Renders a bargain-reminder chat card in the RongCloud message list and wires its two buttons.
 * Binding reads title, goods and price fields from the card's own "content" JSON, and reads
 * status, offer price and session ids from the message expansion map. The status decides which
 * view groups are shown. The start button hands the parsed fields to
 * BargainRemindMsgUtils.startBargaining, going through a real-name dialog first when the user is
 * not verified. The join button closes the conversation screen and opens the bargain center,
 * checking a cache entry that BargainRemindMsgUtils writes after a successful bargain start.
 */
package com.evsatro.msg.ui.card.bargainremind

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.track.TDEventParamsCache
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.ui.activity.conversation.ConversationActivity
import com.evsatro.res.textView.AmountTextView
import com.evsatro.sign.dialog.RealNameDialog
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import unnamed.getSp
import java.math.BigDecimal

class BargainRemindMessageProvider : BaseMessageItemProvider<BargainRemindMessageContent>() {
    init {
        // The card layout is drawn without the kit's content bubble.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(context: Context?, messageContent: BargainRemindMessageContent?): Spannable {
        // The summary ignores the message content and is always the same fixed text.
        return SpannableString("[卡片消息]")
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_msg_bargain_remind, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: BargainRemindMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ) {
        val contentJson = messageContent?.msgJSONObject?.getJSONObject("content")
        val extraObj = uiMessage?.expansion
        // Status comes from the message expansion rather than the content JSON; a missing or
        // non-numeric value counts as 0.
        val status = extraObj?.get("status")?.toIntOrNull() ?: 0
        val offerPrice = extraObj?.get("offerPrice") ?: "0"
        val offerStr = AmountUtils.getAmount(offerPrice)
        val goodsNoSc = extraObj?.get("sessionIdSc") ?: ""
        // sessionIdSc wins when it is non-empty, otherwise sessionId is used; an empty result
        // makes the join button show an error toast instead of navigating.
        val resultStr = if(goodsNoSc.isEmpty()) extraObj?.get("sessionId") ?: "" else goodsNoSc

        // Status 0 shows the start group with its button, status 2 shows the group without the
        // button, and status 1 shows the price info and the join button; any other value hides all
        // four.
        holder.setVisible(R.id.group_start_bargaining, status == 0 || status == 2)
        holder.setVisible(R.id.tv_item_start_bargaining, status == 0)
        holder.setVisible(R.id.group_bargain_price_info, status == 1)
        holder.setVisible(R.id.tv_item_join_bargaining_chat, status == 1)

        val contentMsg = contentJson?.getString("msg") ?: ""
        holder.getView<TextView>(R.id.tv_item_title).text = contentMsg
        // 砍价卡片-解析字段
        val startBargainExtra = contentJson?.getString("businessId") ?: ""
        val gameId = contentJson?.getLongValue("gameId") ?: 0L
        val goodsNo = contentJson?.getString("goodsNo") ?: ""
        // With no content JSON the discount is 85, but a JSON without a usable "discount" yields 0
        // from getIntValue and becomes 88 below.
        var discount = contentJson?.getIntValue("discount") ?: 85
        if (discount == 0) {
            discount = 88
        }
        val originalPrice = contentJson?.getString("originalPrice") ?: "0"
        val originalPriceStr = AmountUtils.getAmount(originalPrice)
        val originalPriceBig = BigDecimal(originalPriceStr)
        // The saving is the original price minus the offer, e.g. original 100 and offer 85 give
        // 15, which is then formatted again by AmountUtils.getAmount; an offer above the original
        // price gives a negative saving.
        val saveMoney = originalPriceBig.subtract(BigDecimal(offerStr)).toPlainString()
        val saveStr = AmountUtils.getAmount(saveMoney)
        val content = "通常${discount}折更容易成交哦，可省¥$saveStr"
        holder.getView<TextView>(R.id.tv_item_content).text = content
        holder.getView<TextView>(R.id.tv_item_bargain_original_price).text = "原价¥$originalPriceStr"
        holder.getView<AmountTextView>(R.id.tv_item_bargain_price).setAmountText(offerStr, 12.getSp(), 0, true)
        holder.getView<TextView>(R.id.tv_item_bargain_goods_price).text = "¥$originalPriceStr"
        holder.getView<TextView>(R.id.tv_item_bargain_bid).text = "¥$offerStr"

        // 发起砍价
        holder.setOnClickListener(R.id.tv_item_start_bargaining) {
            // 会话目标ID
            val targetId = uiMessage?.targetId ?: ""
            // chatType is only used as the session type in the tracking event; conversation types
            // other than private and group send an empty string.
            val chatType = when(uiMessage?.message?.conversationType) {
                Conversation.ConversationType.PRIVATE -> "单聊"
                Conversation.ConversationType.GROUP -> "咨询群"
                else -> ""
            }
            // Unverified users get a real-name dialog whose callback runs the same startBargaining
            // call. The click then returns, so the direct call below never runs as well.
            if (!PanZhiUtils.isRealName()) {
                // The dialog is attached to the current top activity rather than the holder's
                // context.
                val topActivity = AppManager.getAppManager().currentActivity()
                val realNameDialog = RealNameDialog(topActivity) {
                    BargainRemindMsgUtils.startBargaining(
                        holder.context,
                        targetId,
                        gameId,
                        goodsNo,
                        originalPriceStr,
                        discount,
                        startBargainExtra,
                        chatType
                    )
                }
                realNameDialog.setActivity(topActivity)
                realNameDialog.show()
                return@setOnClickListener
            }
            BargainRemindMsgUtils.startBargaining(
                holder.context,
                targetId,
                gameId,
                goodsNo,
                originalPriceStr,
                discount,
                startBargainExtra,
                chatType
            )
        }

        // 进入砍价
        holder.setOnClickListener(R.id.tv_item_join_bargaining_chat) {
            // Both the session id and the goods number are needed to open the bargain center.
            if (resultStr.isEmpty() || goodsNo.isEmpty()) {
                Toaster.showShort("数据异常，请联系人工客服")
                return@setOnClickListener
            }
            // The conversation screen is finished before navigating, so the bargain center
            // replaces it.
            AppManager.getAppManager().finishActivity(ConversationActivity::class.java)
            try {
                // BargainRemindMsgUtils.performBargain stores this entry after a successful start;
                // its flag is the goods number followed by the returned session id.
                val bargainPriceParams = TDEventParamsCache.paramsCacheMap["bargain_price_create"] as org.json.JSONObject?
                val startBargainingFlag = bargainPriceParams?.getString("startBargainingFlag")
                // The flag matches only for the same goods and session, e.g. goods "G1" and
                // session "S9" against "G1S9". Clearing the entry means only the first matching
                // join passes the offer and source to the bargain center.
                if (startBargainingFlag == goodsNo+resultStr) {
                    TDEventParamsCache.clearKeyCache("bargain_price_create")
                    RouterActivityNavigation.navigateBargainCenterPage(resultStr, goodsNo, true, offerStr, "智能客服")
                } else {
                    RouterActivityNavigation.navigateBargainCenterPage(resultStr, goodsNo)
                }
            } catch (e: Exception) {
                RouterActivityNavigation.navigateBargainCenterPage(resultStr, goodsNo)
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: BargainRemindMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ): Boolean {
        // Returning false means the click is not consumed here.
        return false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // This provider handles only BargainRemindMessageContent.
        return messageContent is BargainRemindMessageContent
    }
}
