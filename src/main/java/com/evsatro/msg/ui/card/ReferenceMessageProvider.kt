/*
 * Renders a reply that quotes an earlier message, with a quote preview above the reply text. Each
 * bind reads the JSON content and stores the first quoted message's uid on the UiMessage. It then
 * shows a Glide-loaded thumbnail when the single quoted entry is an image, an image count when
 * there are several, or the quoted text otherwise. Hashtag keywords in the reply become goodsTag
 * links before TaskOrderMsgUtils.showRichText renders them. Taps on those links, the quote preview
 * and the locate icon are reported through IViewProviderListener.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.msg.R
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.getDp

/**
 * 引用消息样式
 */
class ReferenceMessageProvider: BaseMessageItemProvider<ReferenceMessageContent>() {
    /**
     * This prefix builds the hashtag links, and the click and styling callbacks also use it to
     * recognise them, so all three uses must agree.
     */
    private val goodsTag = "pzds://goodstag/"

    override fun getSummarySpannable(context: Context?, messageContent: ReferenceMessageContent?): Spannable {
        return SpannableString("[引用消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ReferenceMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_msg_reference, parent, false)
        return ViewHolder(parent.context, view)

    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: ReferenceMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        val messageObj = messageContent?.msgJSONObject
        val contentObj = messageObj?.getJSONObject("content")

        var messageText = contentObj?.getString("text") ?: ""
        val refArray = contentObj?.getJSONArray("refArray")
        val firstRefObj = refArray?.getJSONObject(0)
        val messageType = firstRefObj?.getString("messageType") ?: ""
        val messageUid = firstRefObj?.getString("messageUid") ?: ""
        // The quote and locate taps below pass this UiMessage, now carrying the quoted uid, to the
        // listener.
        uiMessage?.quoteMsgId = messageUid

        if (messageType == "RC:ImgMsg") {
            // 图片消息
            var imageUrl = ""
            try {
                // A missing url leaves an empty string to load, and any exception while reading it
                // is swallowed with the same result.
                imageUrl = firstRefObj?.getJSONObject("content")?.getString("url")?:""
            } catch (_: Exception) { }

            holder.setVisible(R.id.iv_quote_image, true)
            holder.setVisible(R.id.tv_quote_text, false)

            // Only a single quoted image gets a thumbnail. Several images fall through to a count
            // such as "[图片] X3" for three entries.
            if (refArray?.size == 1) {
                val ivQuoteImage = holder.getView<ImageView>(R.id.iv_quote_image)
                // The CustomTarget from an earlier bind of this recycled view is cleared first, so
                // a slower old load cannot deliver its image into the current message.
                Glide.with(holder.context).clear(ivQuoteImage.getTag(R.id.iv_quote_image) as? CustomTarget<*>)
                val quoteTarget = Glide.with(holder.context)
                    .load(imageUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(2.getDp())
                    )
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Zero or negative intrinsic sizes become 1 to avoid dividing by zero.
                            // The thumbnail keeps the image's aspect ratio at a fixed 48dp height;
                            // for example, an 800x400 image becomes 96dp wide.
                            val intrinsicWidth = if (resource.intrinsicWidth > 0) resource.intrinsicWidth else 1
                            val intrinsicHeight = if (resource.intrinsicHeight > 0) resource.intrinsicHeight else 1
                            val targetHeight = 48.getDp()
                            val targetWidth = (targetHeight.toFloat() * intrinsicWidth / intrinsicHeight).toInt()

                            // The width and height are only changed when the parent supplies
                            // FrameLayout params.
                            val lp = ivQuoteImage.layoutParams as? FrameLayout.LayoutParams
                            lp?.let {
                                it.height = targetHeight
                                it.width = targetWidth
                            }
                            ivQuoteImage.layoutParams = lp
                            ivQuoteImage.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // When Glide clears this target, the placeholder replaces the drawable
                            // so a released image is no longer shown.
                            ivQuoteImage.setImageDrawable(placeholder)
                        }
                    })
                // The clear call above relies on this tag at the next bind.
                ivQuoteImage.setTag(R.id.iv_quote_image, quoteTarget)
            } else {
                holder.setVisible(R.id.iv_quote_image, false)
                holder.setVisible(R.id.tv_quote_text, true)
                holder.getView<TextView>(R.id.tv_quote_text).text = "[图片] X${refArray?.size}"
            }
        } else {
            holder.setVisible(R.id.iv_quote_image, false)
            holder.setVisible(R.id.tv_quote_text, true)
            val refMessageObj = firstRefObj
            // For quotes that are not images, the quoted entry's content field is shown as plain
            // text.
            holder.getView<TextView>(R.id.tv_quote_text).text = refMessageObj?.getString("content") ?: ""
        }

        if (messageText.isNotEmpty()) {
            // A pair of '#' around text becomes an anchor whose href is goodsTag plus the keyword
            // and whose text is '#' plus the keyword; "#A12#" yields an anchor labelled #A12.
            // Keywords cannot contain '#', and quoteReplacement keeps any '$' or '\' in them from
            // being read as group references.
            val pattern = Pattern.compile("#([^#]+)#")
            val matcher = pattern.matcher(messageText)
            val sb = StringBuffer()
            while (matcher.find()) {
                val keyword = matcher.group(1)
                val replacement = "<a href=\"$goodsTag$keyword\">#${keyword}</a>"
                matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement))
            }
            matcher.appendTail(sb)
            messageText = sb.toString()
        }

        // The URL callback returns true only for goodsTag links, handling them by sending the
        // keyword as goodsNo to the listener, and returns false for other links. The second
        // callback colours goodsTag links and removes their underline.
        TaskOrderMsgUtils.showRichText(holder.context, holder.getView(R.id.tv_tip_text) as TextView, messageText, false, { url ->
            if (url.startsWith(goodsTag)) {
                val keyword = url.substringAfter(goodsTag)
                listener?.let {
                    val map: MutableMap<String, Any> = ArrayMap()
                    // Any '#' is stripped from the keyword, so a link ending in A12 sends goodsNo
                    // A12.
                    map["goodsNo"] = keyword.replace("#", "")
                    it.onViewClick(holder.getView(R.id.tv_tip_text), -15, map)
                }
                true
            } else false
        }, { linkHolder ->
            val url = linkHolder.url
            if (url.startsWith(goodsTag)) {
                linkHolder.setColor(ContextCompat.getColor(holder.context, R.color.color4791FF))
                linkHolder.setUnderLine(false)
            }
        })

        // The url is read again at tap time and passed as a one-item list opened at index 0. An
        // empty string is passed when the url is missing.
        holder.setOnClickListener(R.id.iv_quote_image) {
            val imageUrls = ArrayList<String>()

            var imageUrl = ""
            try {
                imageUrl = firstRefObj?.getJSONObject("content")?.getString("url")?:""
            } catch (_: Exception) { }

            imageUrls.add(imageUrl)
            PreviewImageUtils.previewImage(holder.context, 0, imageUrls)
        }

        // The quoted text and the locate icon both report the same code along with the UiMessage
        // whose quoteMsgId was set above.
        holder.setOnClickListener(R.id.tv_quote_text) {
            listener?.onViewClick(-14, uiMessage)
        }

        holder.setOnClickListener(R.id.iv_locate_to_msg) {
            listener?.onViewClick(-14, uiMessage)
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: ReferenceMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false reports the row click as not handled here.
        return false
    }

}
