/*
 * Shows a chat message whose payload holds a "content.messageList" array of text and image entries
 * as a stacked card, clipping tall cards and offering a bottom sheet with the full list. Binding
 * parses the array into MessageBlock values, rebuilds the card's child views, then posts a
 * measuring pass that sets the clip height and whether the view-all row shows. The inline card and
 * the dialog adapter share the same parsed blocks and a flat list of image URLs, so an image's
 * rank among images is its preview index in both.
 */
package com.evsatro.msg.ui.card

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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.msg.R

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

import java.util.Locale

/**
 * messageList 消息列表卡片
 *
 * 核心思路：
 * 1) 用容器高度裁剪：内容超过 (480dp - 24dp) 时裁剪并显示查看全部
 * 2) 查看全部弹窗：RecyclerView 按条展示文本/图片
 */
class TextAndImageMessageProvider : BaseMessageItemProvider<TextAndImageMessageContent>() {

    init {
        // 不使用 bubble，完全自定义
        mConfig.showContentBubble = false
    }

    /**
     * All sizes are in dp and are turned into pixels with ConvertUtils.dp2px at the point of use.
     */
    companion object {
        // 裁剪阈值（容器内容高度超过该值则显示查看全部）
        private const val CARD_MAX_HEIGHT_DP = 480f
        /**
         * With these values the usable height is 480 - 24 = 456dp, and a clipped content frame
         * gets 456 - 40 = 416dp so the view-all row still fits inside 456dp.
         */
        private const val CARD_PADDING_V_DP = 24f // card 上下 padding
        private const val VIEW_ALL_HEIGHT_DP = 40f

        // 内容项默认高度
        private const val IMAGE_HEIGHT_DP = 130f
        /**
         * Applied as a bottom margin on every item except the last, both in the card and in the
         * dialog.
         */
        private const val ITEM_SPACING_DP = 8f

        // 弹窗高度及弹窗内图片高度
        private const val DIALOG_HEIGHT_DP = 650f
        private const val DIALOG_IMG_HEIGHT_DP = 165f

        // type
        private const val TYPE_TEXT = "text"
        /**
         * Compared after trimming and lowercasing, so " Image " or "TEXT" still match.
         */
        private const val TYPE_IMAGE = "image"

        /**
         * Only VIEW_TYPE_TEXT is checked in onCreateViewHolder, and any other value gets the image
         * layout.
         */
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_IMAGE = 1
    }

    override fun getSummarySpannable(context: Context, messageContent: TextAndImageMessageContent): Spannable {
        // Every message of this type gets the same fixed label, whatever its blocks hold.
        return SpannableString("[卡片消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is TextAndImageMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_msg_text_and_image, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        messageContent: TextAndImageMessageContent?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Binding returns before touching any view when the content object or its "content" key is
        // missing.
        val data = messageContent?.msgJSONObject?.getJSONObject("content") ?: return
        val items = parseMessageBlocks(data)
        // Kept in the same order as the image blocks in items, so the n-th image block (counting
        // from 0) previews at index n.
        val imageList = items.filterIsInstance<MessageBlock.Image>().map { it.url }

        val rootLayout = holder.getView(R.id.fl_image_clip) as FrameLayout
        val messageContainer = holder.getView(R.id.ll_message_list) as LinearLayout
        val llViewAll = holder.getView(R.id.lv_view_all) as LinearLayout

        // The holder is reused across messages, so old children and the view-all state are reset
        // before rebuilding.
        messageContainer.removeAllViews()
        llViewAll.visibility = View.GONE

        // The listener captures this bind's items, so the dialog always shows the message
        // currently bound.
        llViewAll.setOnClickListener {
            showMessageListDialog(holder.context, items, imageList)
        }

        // The view-all row was already hidden above, so an empty message leaves nothing visible.
        if (items.isEmpty()) {
            // 空内容：直接隐藏（避免卡片空壳）
            rootLayout.visibility = View.GONE
            return
        }
        rootLayout.visibility = View.VISIBLE

        val context = holder.context
        val spacingPx = ConvertUtils.dp2px(ITEM_SPACING_DP.toFloat())
        val imageHeightPx = ConvertUtils.dp2px(IMAGE_HEIGHT_DP.toFloat())

        // 图片在 imageList 中的索引
        var imageIndex = 0
        // imageIndex advances only on image blocks, e.g. [text, image, text, image] gives the
        // images indices 0 and 1.
        items.forEachIndexed { index, item ->
            val isLast = index == items.size - 1
            val bottomMargin = if (isLast) 0 else spacingPx

            when (item) {
                is MessageBlock.Text -> addTextView(context, messageContainer, item.content, bottomMargin)
                is MessageBlock.Image -> {
                    addImageView(context, messageContainer, item.url, bottomMargin, imageHeightPx, imageIndex, imageList)
                    imageIndex++
                }
            }
        }

        // 等待 layout 完成后，统一做一次裁剪判断
        holder.itemView.post {
            // applyClipIfNeeded posts once more, so the measuring runs two queue turns after
            // binding.
            applyClipIfNeeded(rootLayout, messageContainer, llViewAll)
        }
    }

    private fun parseMessageBlocks(contentJSONObject: JSONObject): List<MessageBlock> {
        // A missing messageList yields an empty list, which hides the card.
        val arr: JSONArray = contentJSONObject.getJSONArray("messageList") ?: return emptyList()
        val items = mutableListOf<MessageBlock>()
        val size = arr.size

        for (i in 0 until size) {
            // Null entries, unknown types and text or URLs that are blank after trimming are all
            // dropped.
            val obj = arr.getJSONObject(i) ?: continue
            when (obj.getString("type")?.trim()?.lowercase(Locale.ROOT)) {
                TYPE_TEXT -> obj.getString("text")?.trim()?.let {
                    if (it.isNotEmpty()) items.add(MessageBlock.Text(it))
                }
                TYPE_IMAGE -> obj.getString("url")?.trim()?.let {
                    if (it.isNotEmpty()) items.add(MessageBlock.Image(it))
                }
                else -> Unit
            }
        }
        return items
    }

    private fun addTextView(context: Context, container: LinearLayout, text: String, bottomMargin: Int) {
        val textView = LayoutInflater.from(context)
            .inflate(R.layout.item_msg_content_text, container, false) as TextView
        textView.text = text
        // Full width and wrap height, with the caller's bottom margin (0 for the last item).
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { this.bottomMargin = bottomMargin }
        container.addView(textView)
    }

    private fun addImageView(
        context: Context,
        container: LinearLayout,
        url: String,
        bottomMargin: Int,
        imageHeightPx: Int,
        previewIndex: Int,
        imageList: List<String>
    ) {
        // A fixed height makes the card's measured height independent of when Glide finishes
        // loading.
        val imageView = ShapeableImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imageHeightPx
            ).apply { this.bottomMargin = bottomMargin }
            scaleType = ImageView.ScaleType.CENTER_CROP

            // The same drawable is shown while loading and on failure.
            Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.img_im_goods_new)
                .error(R.mipmap.img_im_goods_new)
                .into(this)

            setOnClickListener {
                // previewIndex comes from the running image counter in the bind, so it points at
                // this image in imageList.
                if (imageList.isNotEmpty()) {
                    PreviewImageUtils.previewImage(context, previewIndex, ArrayList(imageList))
                }
            }
        }
        container.addView(imageView)
    }

    /**
     * 裁剪策略：
     * - 可用高度 = 480dp - 24dp padding
     * - 容器内容高度超过可用高度：容器高度裁剪为 可用高度 - 查看全部高度，并显示查看全部
     */
    private fun applyClipIfNeeded(
        contentClipFrame: FrameLayout,
        messageContainer: LinearLayout,
        llViewAll: LinearLayout
    ) {
        // Measuring inside another post lets any pending layout finish first, so
        // messageContainer.width is set.
        messageContainer.post {
            val reservedHeight = ConvertUtils.dp2px(CARD_MAX_HEIGHT_DP)
                .minus(ConvertUtils.dp2px(CARD_PADDING_V_DP))
            val viewAllHeight = ConvertUtils.dp2px(VIEW_ALL_HEIGHT_DP)

            // An exact width and an unspecified height give the full natural height of the
            // content, even while the frame is currently clipped to a smaller size.
            messageContainer.measure(
                View.MeasureSpec.makeMeasureSpec(messageContainer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val contentHeight = messageContainer.measuredHeight
            // At 3 px per dp, reserved is 1440 - 72 = 1368px; content of 1500px exceeds it, so the
            // frame becomes 1368 - 120 = 1248px and the view-all row shows.
            val needClip = contentHeight > reservedHeight.coerceAtLeast(0)

            // The cast requires the frame's parent in the layout to be a LinearLayout.
            val lp = contentClipFrame.layoutParams as LinearLayout.LayoutParams
            if (needClip) {
                // The frame's fixed height cuts off whatever content lies below it; coerceAtLeast
                // keeps the height from going negative.
                lp.height = (reservedHeight - viewAllHeight).coerceAtLeast(0)
                llViewAll.visibility = View.VISIBLE
            } else {
                // Resetting to WRAP_CONTENT is needed because a reused holder may still carry a
                // clipped height from an earlier message.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                llViewAll.visibility = View.GONE
            }
            // Reassigning layoutParams makes the height change take effect.
            contentClipFrame.layoutParams = lp
        }
    }

    private fun showMessageListDialog(context: Context, blocks: List<MessageBlock>, imageList: List<String>) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        // The view is inflated without a parent, so its root layout params are not used; the sheet
        // height is set later in the show listener.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_text_and_image_list, null)
        val dialogHeightPx = ConvertUtils.dp2px(DIALOG_HEIGHT_DP.toFloat())

        dialogView.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }

        // The adapter gets the same blocks and imageList as the card, so preview indices match the
        // inline card.
        dialogView.findViewById<RecyclerView>(R.id.rv_image_list).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = true
            adapter = MessageListDialogAdapter(
                context = context,
                blocks = blocks,
                imageList = imageList,
                imageHeightPx = ConvertUtils.dp2px(DIALOG_IMG_HEIGHT_DP.toFloat()),
                itemSpacingPx = ConvertUtils.dp2px(ITEM_SPACING_DP.toFloat())
            )
        }
        dialog.setContentView(dialogView)

        // 固定弹窗高度（不需要拖拽/收起/展开）
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                height = dialogHeightPx
            }

            // With peekHeight equal to the full height, expanded state, skipCollapsed and dragging
            // off, the sheet stays at 650dp.
            BottomSheetBehavior.from(bottomSheet).apply {
                // 让它始终处于展开态，且不允许拖动
                peekHeight = dialogHeightPx
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isFitToContents = true
                isDraggable = false
            }
        }

        dialog.show()
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: TextAndImageMessageContent?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false leaves the click unhandled by this provider; image taps are handled by
        // their own listeners.
        return false
    }

    private class MessageListDialogAdapter(
        private val context: Context,
        private val blocks: List<MessageBlock>,
        private val imageList: List<String>,
        private val imageHeightPx: Int,
        private val itemSpacingPx: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int) = when (blocks[position]) {
            is MessageBlock.Text -> VIEW_TYPE_TEXT
            is MessageBlock.Image -> VIEW_TYPE_IMAGE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(context)
            // holderClass only chooses which holder constructor to call below.
            val (layoutRes, holderClass) = when (viewType) {
                VIEW_TYPE_TEXT -> R.layout.item_msg_content_text to TextViewHolder::class.java
                else -> R.layout.item_text_and_image to ImageViewHolder::class.java
            }

            val itemView = inflater.inflate(layoutRes, parent, false)
            return if (holderClass == TextViewHolder::class.java) {
                TextViewHolder(itemView)
            } else {
                ImageViewHolder(itemView)
            }
        }

        override fun getItemCount() = blocks.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The last row gets no bottom margin, matching the inline card.
            val bottomMargin = if (position == blocks.size - 1) 0 else itemSpacingPx

            when (val block = blocks[position]) {
                is MessageBlock.Text -> {
                    val textHolder = holder as TextViewHolder
                    // The cast holds because the row was inflated with the RecyclerView as parent.
                    textHolder.textView.layoutParams =
                        (textHolder.textView.layoutParams as RecyclerView.LayoutParams).apply {
                            this.bottomMargin = bottomMargin
                        }
                    textHolder.textView.text = block.content
                }

                is MessageBlock.Image -> {
                    val imageHolder = holder as ImageViewHolder
                    // Counts image blocks up to and including this row, minus one, e.g. [text,
                    // image, text, image] at position 3 gives 2 - 1 = 1.
                    val imageIndex = blocks.take(position + 1).count { it is MessageBlock.Image } - 1

                    imageHolder.imageView.apply {
                        layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                            // The height is set on every bind because rows are reused between
                            // different blocks.
                            height = imageHeightPx
                            this.bottomMargin = bottomMargin
                        }
                        // Turning off adjustViewBounds keeps the fixed height from being resized
                        // to the image's aspect ratio.
                        adjustViewBounds = false

                        Glide.with(context)
                            .load(block.url)
                            .centerCrop()
                            .placeholder(R.mipmap.img_im_goods_new)
                            .error(R.mipmap.img_im_goods_new)
                            .into(this)

                        setOnClickListener {
                            // The bounds check keeps the preview call from getting an index
                            // outside imageList.
                            if (imageIndex in imageList.indices) {
                                PreviewImageUtils.previewImage(context, imageIndex, ArrayList(imageList))
                            }
                        }
                    }
                }
            }
        }

        class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById(R.id.tv_content_text)
        }

        class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ShapeableImageView = itemView.findViewById(R.id.iv_image)
        }
    }

    /**
     * Sealed, so the when expressions over blocks are exhaustive without an else branch.
     */
    private sealed class MessageBlock {
        data class Text(val content: String) : MessageBlock()
        data class Image(val url: String) : MessageBlock()
    }
}
