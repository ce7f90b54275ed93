/*
 * Renders a blank spacer row in the chat list whose height comes from the message's spacerHeight.
 * The constructor turns off the kit's bubble, portrait, content-width update and warning icon.
 * Each bind strips the parent row's padding and hides its time, title, user tag and read-status
 * views, so only the sized content view takes up space.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evsatro.msg.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class QuickShortcutSpacerMessageProvider : BaseMessageItemProvider<QuickShortcutSpacerMessageContent>() {
    init {
        mConfig.showContentBubble = false
        mConfig.showPortrait = false
        mConfig.updateContentViewWidth = false
        mConfig.showWarning = false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: QuickShortcutSpacerMessageContent?
    ): Spannable {
        // The summary is empty because the spacer carries nothing to preview.
        return SpannableString("")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is QuickShortcutSpacerMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.custom_msg_quick_shortcut_spacer,
            parent,
            false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: QuickShortcutSpacerMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The parent row's padding and header views are cleared on every bind, so none of them
        // adds height or content around the spacer.
        parentHolder.itemView.setPadding(0, 0, 0, 0)
        parentHolder.setVisible(io.rong.imkit.R.id.rc_time, false)
        parentHolder.setVisible(io.rong.imkit.R.id.rc_title, false)
        parentHolder.setVisible(io.rong.imkit.R.id.rc_user_tag, false)
        parentHolder.setVisible(io.rong.imkit.R.id.custom_read_status, false)

        // A null message, or a height of zero or below, returns early and leaves the item's layout
        // params as they were. Positive values are used directly as pixels.
        val heightPx = messageContent?.spacerHeight ?: 0
        if (heightPx <= 0) return
        // Existing params are edited and reassigned so the view is laid out again. When the view
        // has none yet, full-width params with the requested height are created; for example,
        // spacerHeight 120 gives a MATCH_PARENT by 120px row.
        holder.itemView.layoutParams?.let { lp ->
            lp.height = heightPx
            holder.itemView.layoutParams = lp
        } ?: run {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx
            )
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: QuickShortcutSpacerMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }
}
