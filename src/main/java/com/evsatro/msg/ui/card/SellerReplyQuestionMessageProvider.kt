/*
 * Renders a seller-reply question card, with no content bubble, in one of two layouts. Binding
 * reads content.text and content.images from the message JSON. One emptiness check on images
 * decides which of two mutually exclusive containers is shown and which view receives the text.
 * With images, the text goes to the picture view's title and the image strings go to showPictures.
 * Without them, the text goes to an expandable text view.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.ui.card.selfdyedpictures.SelfDyedPicturesView
import com.evsatro.res.expandabletextview.ExpandableTextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class SellerReplyQuestionMessageProvider : BaseMessageItemProvider<SellerReplyQuestionMessageContent>() {
    init {
        // Set in init, so every card from this provider is drawn without the kit's content bubble.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: SellerReplyQuestionMessageContent?
    ): Spannable? {
        // Every message of this type shares one fixed summary label.
        return SpannableString("[卡片消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is SellerReplyQuestionMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.custom_msg_seller_reply_question, parent, false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: SellerReplyQuestionMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        var msgJO: JSONObject? = null
        if (messageContent != null) {
            // A missing "content" object leaves msgJO null, which yields empty text and null
            // images below.
            msgJO = messageContent.msgJSONObject?.getJSONObject("content")
        }

        val text = msgJO?.getString("text") ?: ""
        val imagesJA = msgJO?.getJSONArray("images")
        // The same predicate, negated, drives the next call, so exactly one container is visible.
        // For example, "images": [] shows the plain-text block and hides the picture view.
        holder.setVisible(
            R.id.cl_inquire_about_product_price_reductions,
            imagesJA.isNullOrEmpty()
        )
        holder.setVisible(
            R.id.view_self_dyed_pictures,
            !imagesJA.isNullOrEmpty()
        )
        if (!imagesJA.isNullOrEmpty()) {
            val viewSelfDyedPictures = holder.getView<SelfDyedPicturesView>(R.id.view_self_dyed_pictures)
            // In picture mode the text goes to the picture view's own title, and tv_title is left
            // untouched.
            viewSelfDyedPictures.viewBinding.tvItemMsgTitle.setContent(text)
            // The JSON array elements are treated as image strings and handed to the picture view
            // in their original order.
            val picturesList = imagesJA.toList() as List<String>
            viewSelfDyedPictures.showPictures(picturesList)
            // The buy button inside the picture view is hidden on every bind of this card.
            viewSelfDyedPictures.viewBinding.tvItemMsgBuy.visibility = View.GONE
        } else {
            // Text-only mode: a null or empty images array puts the text into the expandable title
            // view.
            holder.getView<ExpandableTextView>(R.id.tv_title).setContent(text)
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: SellerReplyQuestionMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Always returns false; this card sets no click handling of its own.
        return false
    }

}
