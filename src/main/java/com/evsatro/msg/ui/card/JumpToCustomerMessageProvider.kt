/*
 * Renders a card message with a button that opens a chat with customer service, drawn from a
 * custom layout instead of the default bubble. The bind step shows the "text" field of the message
 * JSON's "content" object. The button reads the target id and conversation type from that same
 * object and opens either a private or a group conversation through the kit's router. A missing
 * target id produces a toast instead of navigation.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

class JumpToCustomerMessageProvider : BaseMessageItemProvider<JumpToCustomerMessageContent>() {
    init {
        // The custom card layout replaces the kit's default content bubble.
        mConfig.showContentBubble = false
    }

    /**
     * The conversation summary is the same fixed label for every message of this type.
     */
    override fun getSummarySpannable(context: Context?, messageContent: JumpToCustomerMessageContent?): Spannable {
        val summary = "[卡片消息]"
        return SpannableString(summary)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is JumpToCustomerMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_msg_jump_to_customer, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: JumpToCustomerMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A missing JSON object or "content" entry leaves content null, so the card shows an empty
        // text.
        val jsonObject = messageContent?.msgJSONObject
        val content = jsonObject?.getJSONObject("content")
        val text = content?.getString("text") ?: ""
        (holder.getView(R.id.tv_item_content) as TextView).text = text
        // Both the target id and the type are read when the button is clicked, not when the card
        // is bound.
        holder.setOnClickListener(R.id.btn_jump_to_customer) {
            val targetId = content?.getString("targetId")
            if (!targetId.isNullOrEmpty()) {
                // content is non-null here, because a non-empty targetId could only have come from
                // it.
                val conversationType = content?.getIntValue("conversationType")
                // Only a value equal to PRIVATE's opens a private chat; any other value is treated
                // as a group.
                if (conversationType == Conversation.ConversationType.PRIVATE.value) {
                    RouteUtils.routeToConversationActivity(
                        holder.context,
                        Conversation.ConversationType.PRIVATE,
                        targetId,
                        null
                    )
                } else {
                    RouteUtils.routeToConversationActivity(
                        holder.context,
                        Conversation.ConversationType.GROUP,
                        targetId,
                        null
                    )
                }
            } else {
                // Shown when the target id is null or empty, in which case no conversation is
                // opened.
                Toaster.show("获取客服信息失败")
            }
        }
    }

    /**
     * Returns false for taps on the card body; the jump button has its own listener.
     */
    override fun onItemClick(
        holder: ViewHolder,
        messageContent: JumpToCustomerMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }
}
