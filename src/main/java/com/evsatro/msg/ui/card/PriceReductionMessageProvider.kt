/*
 * Renders a price-drop card in the chat list without the kit's usual content bubble. The IM kit
 * calls onCreateMessageContentViewHolder to inflate the card layout and then
 * bindMessageContentViewHolder on each bind. The bind reads the prices from the message's JSON
 * content, formats them through AmountUtils and bolds the currency part. It also positions an
 * arrow image from the background image's width. That width is unknown before layout, so the bind
 * may defer the arrow margin to a one-shot global layout listener, kept in a view tag so a later
 * rebind can detach it.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.R
import com.evsatro.res.extension.setSpansToFirstTarget
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import unnamed.getDp
import unnamed.getSp

/**
 * 降价消息样式
 */
class PriceReductionMessageProvider : BaseMessageItemProvider<PriceReductionMessageContent>() {
    /**
     * This runs once when the provider is built, before any bind, so the kit draws this card
     * without its default bubble.
     */
    init {
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: PriceReductionMessageContent?
    ): Spannable {
        // The conversation-list summary is a fixed label, and no price data is read for it.
        return SpannableString("[卡片消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Only PriceReductionMessageContent instances are routed to this provider.
        return messageContent is PriceReductionMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.custom_msg_goods_price_reduction,
            parent,
            false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: PriceReductionMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A missing message or content object flows through as null via the safe calls, and
        // getAmount then receives null.
        val messageObj = messageContent?.msgJSONObject
        val contentObj = messageObj?.getJSONObject("content")

        val differencePrice = AmountUtils.getAmount(contentObj?.getString("differencePrice"))
        // The bold 14sp TextAppearanceSpan is passed together with the currency substring as the
        // target, so only that amount is styled and the leading label stays plain.
        holder.getView<TextView>(R.id.tv_title).text = "比售价要少¥$differencePrice".setSpansToFirstTarget(
            "¥${AmountUtils.getAmount(differencePrice)}",
            TextAppearanceSpan(null, Typeface.BOLD, 14.getSp().toInt(), null, null)
        )
        holder.setText(R.id.tv_reduction_price, "已降\n¥$differencePrice")

        val price = contentObj?.getString("price")
        holder.setText(R.id.tv_original_price, "原价¥${AmountUtils.getAmount(price)}")

        val currentPrice = contentObj?.getString("currentPrice")
        holder.getView<TextView>(R.id.tv_current_price).text = "现价¥${AmountUtils.getAmount(currentPrice)}".setSpansToFirstTarget(
            "¥${AmountUtils.getAmount(currentPrice)}",
            TextAppearanceSpan(null, Typeface.BOLD, 14.getSp().toInt(), null, null)
        )

        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        val ivBgArrow = holder.getView<ImageView>(R.id.iv_bg_arrow)

        // Views are recycled, so a layout listener from an earlier bind that never fired is
        // detached first. Otherwise it could later overwrite the margin computed here, and
        // listeners would pile up on the observer.
        ivBg.getTag(R.id.iv_bg).let {
            if (it is ViewTreeObserver.OnGlobalLayoutListener) {
                if (ivBg.viewTreeObserver.isAlive) {
                    ivBg.viewTreeObserver.removeOnGlobalLayoutListener(it)
                }
            }
        }
        // Clearing the tag means it only ever holds the listener still pending for the current
        // bind.
        ivBg.setTag(R.id.iv_bg, null)

        fun applyMargin(width: Int) {
            // 按背景图宽度的 33/231 计算箭头的右边距，再减去 2dp
            val lp = ivBgArrow.layoutParams ?: return
            val pointLp = lp as? ConstraintLayout.LayoutParams ?: return
            // For example, a 462px-wide background gives dxEnd = 462 * 33 / 231 = 66px, so
            // marginEnd is 66px minus 2dp. The early returns skip the margin when the arrow has no
            // ConstraintLayout params.
            val dxEnd = (width * 33f / 231f).toInt()
            pointLp.marginEnd = (dxEnd - 2.getDp())
            ivBgArrow.layoutParams = pointLp
        }

        // A width above zero means the view has already been laid out, so the margin is applied at
        // once instead of waiting for layout.
        val width = ivBg.width
        if (width > 0) {
            applyMargin(width)
        } else {
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first callback, so the margin is applied
                    // once per bind. It also clears the tag so the next bind finds nothing to
                    // detach.
                    if (ivBg.viewTreeObserver.isAlive) {
                        ivBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    ivBg.setTag(R.id.iv_bg, null)
                    applyMargin(ivBg.width)
                }
            }
            // The listener is stored before it is registered so that the start of a later bind can
            // find and remove it.
            ivBg.setTag(R.id.iv_bg, listener)
            ivBg.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: PriceReductionMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false reports the row click as not handled here.
        return false
    }
}
