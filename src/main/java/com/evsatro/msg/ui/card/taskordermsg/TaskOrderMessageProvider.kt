/*
 * Renders task-order card messages in the Rong IM conversation list and supplies their one-line
 * summary. Both the summary and the card read the "content" object from the message JSON. When a
 * card is bound, its "type" field picks an item view from TaskOrderItemViewFactory, and that
 * view's ITaskOrderItemView flags decide which parts of the layout show: the title and subtitle,
 * the display data, the bottom buttons, the sender portrait and name. The card's width is also set
 * there. Because view holders are recycled, each bind resets these parts before the item view is
 * added and given its sent time and content.
 */
package com.evsatro.msg.ui.card.taskordermsg

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.PLog
import com.evsatro.msg.R
import com.evsatro.msg.ui.card.taskordermsg.view.ITaskOrderItemView
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderBottomBtnsView
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderDisplayDataView
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderItemViewFactory
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderItemViewWrapper
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderTitleView

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imlib.model.MessageContent

class TaskOrderMessageProvider : BaseMessageItemProvider<TaskOrderMessageContent>() {

    companion object {
        const val TAG = "TaskOrderMessageProvider"
    }

    /**
     * Turns off the kit's content bubble and automatic width sizing, because
     * bindMessageContentViewHolder sets the root layout width itself.
     */
    init {
        mConfig.showContentBubble = false
        mConfig.updateContentViewWidth = false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: TaskOrderMessageContent?
    ): Spannable {
        // If the message, its JSON or the "content" key is missing, the null-safe chain yields
        // null, and that null is passed on to the field helpers.
        val content: JSONObject? = messageContent?.msgJSONObject?.getJSONObject("content")
        val title: String = TaskOrderMsgFieldsUtils.getTitle(content)
        // An empty title falls back to the fixed placeholder, so a card with title "" still shows
        // a readable label in the conversation list.
        val summary: String = title.ifEmpty { "[卡片消息]" }
        return SpannableString(summary)
    }

    /**
     * Only a runtime type check is done: any TaskOrderMessageContent is claimed, and a null
     * content is not.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is TaskOrderMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): io.rong.imkit.widget.adapter.ViewHolder {
        // attachToRoot is false because the list adapter attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_msg_task_order, parent, false)
        return io.rong.imkit.widget.adapter.ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: io.rong.imkit.widget.adapter.ViewHolder,
        parentHolder: io.rong.imkit.widget.adapter.ViewHolder,
        messageContent: TaskOrderMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        PLog.debugLog(TAG) { "bindMessageContentViewHolder, messageContent: ${messageContent?.content}" }

        val flItemTaskOrderContent = holder.getView<FrameLayout>(R.id.fl_item_task_order_content)

        val content = messageContent?.msgJSONObject?.getJSONObject("content")
        val type = TaskOrderMsgFieldsUtils.getType(content)

        val itemView = TaskOrderItemViewFactory.createItemView(holder.context, type)

        // Recycled holders still contain the previous card's item view, so the frame is cleared
        // before a new one is added.
        flItemTaskOrderContent?.removeAllViews()
        // When the factory returns null for the type, the frame is left empty and no other view in
        // the holder is touched on this bind.
        if (itemView != null) {
            // The bottom buttons and the item view get the expansion map only when the message
            // allows expansion; otherwise they get null.
            val expansion =
                    if (uiMessage?.isCanIncludeExpansion == true) uiMessage.expansion else null

            // An item view that does not implement ITaskOrderItemView counts as not centered. The
            // hide checks below then give false through the `== true` comparisons, so every
            // section is shown.
            val itemGravityCenter = (itemView as? ITaskOrderItemView)?.isGravityCenter() ?: false

            // Centered cards hide the parent row's portrait and sender name. Both states are set
            // on every bind because the parent holder is also recycled.
            parentHolder.getView<ImageView>(R.id.rc_left_portrait)?.visibility = if (itemGravityCenter) View.GONE else View.VISIBLE
            parentHolder.getView<TextView>(R.id.rc_title)?.visibility = if (itemGravityCenter) View.GONE else View.VISIBLE

            // 标题view
            val viewItemTaskOrderTitle = holder.getView<TaskOrderTitleView>(R.id.view_item_task_order_title)
            if (viewItemTaskOrderTitle != null) {
                val hideTitleView = (itemView as? ITaskOrderItemView)?.hideTitleView() == true
                val hideSubTitleView = (itemView as? ITaskOrderItemView)?.hideSubTitleView() == true
                viewItemTaskOrderTitle.setTitleViewVisible(!hideTitleView)
                viewItemTaskOrderTitle.setSubTitleViewVisible(!hideSubTitleView)
                viewItemTaskOrderTitle.setMessageContent(messageContent)
                // The whole title block is hidden only when both the title and the subtitle are
                // hidden. For example, hiding only the subtitle still keeps the block visible.
                viewItemTaskOrderTitle.visibility = if (hideTitleView && hideSubTitleView) View.GONE else View.VISIBLE
            }

            // 展示数据view
            val viewItemTaskOrderDisplayData = holder.getView<TaskOrderDisplayDataView>(R.id.view_item_task_order_display_data)
            if (viewItemTaskOrderDisplayData != null) {
                val hideDisplayDataView = (itemView as? ITaskOrderItemView)?.hideDisplayDataView() == true
                viewItemTaskOrderDisplayData.visibility = if (hideDisplayDataView) View.GONE else View.VISIBLE
                // Data is pushed only into a visible section, so a hidden section keeps whatever
                // it was last given.
                if (!hideDisplayDataView) {
                    viewItemTaskOrderDisplayData.setContentJSONObject(content)
                }
            }

            // 底部按钮view
            val viewItemTaskOrderBottomBtns = holder.getView<TaskOrderBottomBtnsView>(R.id.view_item_task_order_bottom_btns)
            if (viewItemTaskOrderBottomBtns != null) {
                val hideBottomBtnsView = (itemView as? ITaskOrderItemView)?.hideBottomBtnsView() == true
                viewItemTaskOrderBottomBtns.visibility = if (hideBottomBtnsView) View.GONE else View.VISIBLE
                if (!hideBottomBtnsView) {
                    viewItemTaskOrderBottomBtns.setContentJSONObject(content, expansion)
                }
            }

            val rootLayout = holder.getView<LinearLayout>(R.id.ll_item_task_order_root)
            if (rootLayout != null) {
                // The cast requires the root layout's parent to be a FrameLayout; any other parent
                // throws ClassCastException here.
                val layoutParams = rootLayout.layoutParams as FrameLayout.LayoutParams
                // Centered cards span the full row width; all others use the kit's standard
                // content width for this context.
                layoutParams.width = if (itemGravityCenter) ViewGroup.LayoutParams.MATCH_PARENT else getContentViewWidth(holder.context)
                rootLayout.layoutParams = layoutParams
            }

            // The item view is added only after the surrounding sections are configured for this
            // message.
            flItemTaskOrderContent?.addView(itemView)

            TaskOrderItemViewWrapper(holder, content)

            // Prefer the message's sent time, then the UiMessage's, when positive
            val msgSendTime = uiMessage?.message?.sentTime?.takeIf { it > 0L } ?: uiMessage?.sentTime?.takeIf { it > 0L } ?: 0L
            (itemView as? ITaskOrderItemView)?.setMessageSentTime(msgSendTime)

            (itemView as? ITaskOrderItemView)?.setContentJSONObject(content, expansion)
        }
    }

    /**
     * Returning false reports the click as not handled by this provider.
     */
    override fun onItemClick(
        holder: io.rong.imkit.widget.adapter.ViewHolder,
        messageContent: TaskOrderMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }


}
