/*
 * Renders RongCloud information notification messages in the conversation list.
 * bindMessageContentViewHolder decides per message whether it becomes a tappable card: the
 * conversation's group type must be "9", the text must contain HIGHLIGHT_FALLBACK, and the message
 * expansion must carry a non-empty groupId. Tappable messages get a rounded background, darker
 * text, a highlighted keyword and a click that opens that group conversation; all others show
 * plain grey text. The summary shown elsewhere is the unstyled message text.
 */
package com.evsatro.msg.ui.custom

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.msg.R
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage

class PZInfoNotifMsgProvider : BaseNotificationMessageItemProvider<InformationNotificationMessage?>() {

    companion object {
        private const val EXPANSION_KEY_GROUP_ID = "groupId"
        private const val HIGHLIGHT_FULL = "道具回收群聊"
        /**
         * HIGHLIGHT_FULL contains this shorter text, so a message with the full phrase also passes
         * the clickability check.
         */
        private const val HIGHLIGHT_FALLBACK = "道具回收群"
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_msg_information_notification, parent, false)
        return ViewHolder(parent.context, view)
    }

    /**
     * Claims every InformationNotificationMessage, so all such messages use this layout.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is InformationNotificationMessage
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        content: InformationNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        val tvInfoMsg = holder.getView(R.id.tv_info_msg) as TextView
        // A null content or message becomes an empty string, which can never be clickable.
        val msg = content?.getMessage() ?: ""
        val expansion = uiMessage?.expansion
        val groupId = expansion?.get(EXPANSION_KEY_GROUP_ID)
        // All conditions must hold; an empty or missing expansion, or a missing groupId, keeps the
        // message plain even when the text matches.
        val isClickable =
            "9" == uiMessage?.getGroupType() && msg.contains(HIGHLIGHT_FALLBACK) && expansion != null && !expansion.isEmpty() && !TextUtils.isEmpty(
                groupId
            )

        // Because views are recycled, both branches set background, padding, color, text and click
        // listener, so nothing carries over from a previous message.
        if (isClickable) {
            // 可点击群聊通知：灰色圆角背景
            val dp8 = ConvertUtils.dp2px(8f)
            tvInfoMsg.setBackgroundResource(com.evsatro.res.R.drawable.style_efefef_round8)
            tvInfoMsg.setPadding(dp8, dp8, dp8, dp8)
            tvInfoMsg.setTextColor(ContextCompat.getColor(holder.context, R.color.color333333))
            tvInfoMsg.text = highlight(msg)
            // Captures this message's groupId, which the check above guarantees is non-empty.
            tvInfoMsg.setOnClickListener {
                RouteUtils.routeToConversationActivity(
                    holder.context,
                    Conversation.ConversationType.GROUP,
                    groupId,
                    null
                )
            }
        } else {
            // 普通灰色文字
            val dp4 = ConvertUtils.dp2px(4f)
            tvInfoMsg.background = null
            tvInfoMsg.setPadding(dp4, dp4, dp4, dp4)
            tvInfoMsg.setTextColor(Color.parseColor("#999999"))
            tvInfoMsg.text = msg
            // Clearing the listener stops a recycled view from still opening an earlier message's
            // group.
            tvInfoMsg.setOnClickListener(null)
        }
    }

    public override fun getSummarySpannable(context: Context?, data: InformationNotificationMessage?): Spannable? {
        // Null or empty text yields no summary rather than an empty one.
        if (data == null || TextUtils.isEmpty(data.getMessage())) return null
        return SpannableString(data.getMessage())
    }

    /**
     * Colors only the first occurrence of the longer phrase when present, else of the shorter one;
     * for example the full phrase starting at index 3 is six characters long, so the span covers
     * indices 3 to 9.
     */
    private fun highlight(msg: String): CharSequence {
        // The longer phrase is tried first so the whole phrase is colored instead of just its
        // prefix.
        val target = when {
            msg.contains(HIGHLIGHT_FULL) -> HIGHLIGHT_FULL
            msg.contains(HIGHLIGHT_FALLBACK) -> HIGHLIGHT_FALLBACK
            else -> return msg
        }
        val start = msg.indexOf(target)
        if (start < 0) return msg
        val end = start + target.length
        val spannable = SpannableStringBuilder(msg)
        // Exclusive on both ends, so text inserted at either edge would not take the color.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#E01B28")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
