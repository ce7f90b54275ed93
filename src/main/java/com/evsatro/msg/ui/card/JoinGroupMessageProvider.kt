/*
 * Renders a card message inviting the user to join a group chat, drawn from a custom layout
 * instead of the default bubble. The bind step reads text and a group id from the "content" object
 * of the message's JSON, shows the text with mentioned names tinted, and wires the join button.
 * The button opens the group conversation through the kit's router, or shows a toast when the
 * group id is missing.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evsatro.core.utils.RegexUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.res.extension.tintFirstTarget
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

class JoinGroupMessageProvider : BaseMessageItemProvider<JoinGroupMessageContent>() {
    init {
        // The custom card layout replaces the kit's default content bubble.
        mConfig.showContentBubble = false
    }

    /**
     * The conversation summary is the same fixed label for every message of this type.
     */
    override fun getSummarySpannable(context: Context?, messageContent: JoinGroupMessageContent?): Spannable {
        val summary = "[卡片消息]"
        return SpannableString(summary)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is JoinGroupMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_msg_join_group, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: JoinGroupMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A missing JSON object or "content" entry leaves content null, so text falls back to an
        // empty string.
        val jsonObject = messageContent?.msgJSONObject
        val content = jsonObject?.getJSONObject("content")
        val text = content?.getString("text") ?: ""
        val itemContent = (holder.getView(R.id.tv_item_content) as TextView)
        itemContent.text = text
        // Must run after the plain text is set, because it reads the text back from the TextView.
        handleTextMessageContent(itemContent)
        // groupId is read when the button is clicked, from the content captured at bind time.
        holder.setOnClickListener(R.id.tv_item_join_group) {
            val groupId = content?.getString("groupId")
            if (!groupId.isNullOrEmpty()) {
                RouteUtils.routeToConversationActivity(
                    holder.context,
                    Conversation.ConversationType.GROUP,
                    groupId,
                    null
                )
            } else {
                Toaster.show("获取群聊信息失败")
            }
        }
    }

    /**
     * Rebuilds the TextView text with each mentioned name coloured blue, e.g. "hi\n@Tom" becomes
     * "hi@Tom" with the name tinted.
     */
    private fun handleTextMessageContent(textMessageContent: TextView) {
        // Newlines are stripped before mentions are matched, so the displayed text loses its line
        // breaks only when it is rewritten below.
        val contentText =
            textMessageContent.text.toString().replace("\n".toRegex(), "")
        if (contentText.isNotEmpty()) {
            var spannableStringBuilder: CharSequence? = contentText
            // Text without '@' is left exactly as set, newlines included.
            if (contentText.contains("@")) {
                val mentionedNames = RegexUtils.extractFullMentions(contentText)

                for (name in mentionedNames) {

                    // Each pass tints only the first occurrence of that name in the string built
                    // so far.
                    spannableStringBuilder = spannableStringBuilder.tintFirstTarget(
                        name,
                        ContextCompat.getColor(
                            textMessageContent.context,
                            R.color.color0082E6
                        )
                    )
                }
                textMessageContent.text = spannableStringBuilder
            }
        }
    }

    /**
     * Returns false for taps on the card body; the join button has its own listener.
     */
    override fun onItemClick(
        holder: ViewHolder,
        messageContent: JoinGroupMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }
}
