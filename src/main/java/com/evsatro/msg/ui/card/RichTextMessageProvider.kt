/*
 * Renders a rich-text card message in the conversation list, with no content bubble. The kit
 * selects this provider through isMessageViewType, inflates the card layout in
 * onCreateMessageContentViewHolder, and then calls bindMessageContentViewHolder for each message.
 * Binding reads content.text from the message JSON and renders it into the text view. A pre-draw
 * listener then shows the "view more" link once the text view reaches mMaxHeight. That listener is
 * kept in the view's tag so a recycled holder can remove the old one before adding a new one.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.RegexUtils
import com.evsatro.msg.R
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import com.evsatro.msg.ui.dialog.TaskOrderRichTextBottomDialog
import com.evsatro.res.richtext.RichText
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import unnamed.getDp

class RichTextMessageProvider : BaseMessageItemProvider<RichTextMessageContent>() {
    /**
     * Pixel height at which the "view more" link appears, computed once from 300 through getDp.
     */
    private val mMaxHeight: Int

    init {
        // Set in init, so every message drawn by this provider is shown without the kit's content
        // bubble.
        mConfig.showContentBubble = false
        mMaxHeight = 300.getDp()
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: RichTextMessageContent?
    ): Spannable? {
        // Every message of this type gets the same fixed summary label, whatever its content.
        return SpannableString("[卡片消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is RichTextMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.custom_msg_rich_text, parent, false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: RichTextMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        var msgJO: JSONObject? = null
        if (messageContent != null) {
            // A null message, a null msgJSONObject or a missing "content" object leaves msgJO
            // null, so text falls back to an empty string.
            msgJO = messageContent.msgJSONObject?.getJSONObject("content")
        }
        val text = msgJO?.getString("text") ?: ""

        val tvViewMore = holder.getView<TextView>(R.id.tv_view_more)!!
        // Reset on each bind because holders are reused; only the pre-draw listener below makes
        // the link visible again.
        tvViewMore.visibility = View.GONE
        // The listener captures this bind's text, so the dialog shows the message currently bound,
        // titled "详情".
        holder.setOnClickListener(R.id.tv_view_more, View.OnClickListener {
            //显示查看更多弹窗
            val entity = TaskOrderMsgButtonEntity(popUpTitle = "详情", drawersText = text)
            TaskOrderRichTextBottomDialog(holder.context).show(entity)
        })

        val textView = holder.getView<TextView>(R.id.tv_rich_text)!!

        //显示文本消息
        RichText.initCacheDir(holder.context)
        // Only the rendered view gets the text passed through removeLastPTags; the dialog above
        // receives the raw text.
        TaskOrderMsgUtils.showRichText(holder.context, textView, RegexUtils.removeLastPTags(text))

        //内容达到最大高度时显示查看更多
        val lastDrawListener = textView.getTag(R.id.tv_rich_text)
        // Removing the previous bind's listener first keeps a reused holder from piling up
        // listeners that all write to the same link.
        if (lastDrawListener != null && lastDrawListener is ViewTreeObserver.OnPreDrawListener) {
            textView.viewTreeObserver
                .removeOnPreDrawListener(lastDrawListener)
        }
        // Runs before every draw, not only once, so the link follows later height changes;
        // returning true lets the draw go ahead. The comparison is >=, so if mMaxHeight resolves
        // to 900 px, a height of 900 shows the link and 899 hides it.
        val drawListener = ViewTreeObserver.OnPreDrawListener {
            tvViewMore.visibility =
                if (textView.height >= mMaxHeight) View.VISIBLE else View.GONE
            true
        }
        // Stored under the text view's own id so the next bind of this holder can find and remove
        // it.
        textView.setTag(R.id.tv_rich_text, drawListener)
        textView.viewTreeObserver.addOnPreDrawListener(drawListener)
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: RichTextMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Always returns false; the only click handling in this card is the view-more link set
        // during binding.
        return false
    }

}
