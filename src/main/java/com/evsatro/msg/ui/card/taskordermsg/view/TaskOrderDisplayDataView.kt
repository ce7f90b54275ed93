/*
 * Builds the display-data area of a task-order message card from its JSON content.
 * setContentJSONObject clears old children and gets the entries and card type from
 * TaskOrderMsgFieldsUtils. It drops field types that are never shown, then segmentDisplayData
 * splits the rest into runs of text entries and single pictures. Each text run becomes a padded,
 * rounded container of rows bound by bindTextRow, and each picture becomes a grid bound by
 * bindPictureItem. Segments after the first are spaced 12dp apart.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.msg.R
import com.evsatro.msg.entity.TaskOrderMsgDisplayDataEntity
import com.evsatro.msg.ui.adapter.ReviewOrderPictureAdapter
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.dp

/**
 * Keeps no fields of its own, so each call to setContentJSONObject rebuilds every child from the
 * JSON it is given.
 */
class TaskOrderDisplayDataView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        orientation = VERTICAL
    }

    /**
     * Inflated with a null parent, so the caller supplies the LayoutParams when it adds the row.
     */
    private fun getTextRowView(): View = LayoutInflater.from(context).inflate(
        R.layout.msg_view_item_task_order_display_text, null
    )

    private fun getPictureView(): View = LayoutInflater.from(context).inflate(
        R.layout.msg_view_item_task_order_display_picture, null
    )

    fun setContentJSONObject(contentJSONObject: JSONObject?) {
        // Clearing first keeps a second bind from stacking new rows under the old ones.
        removeAllViews()

        val displayDataList = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)

        // Visibility is decided from the list before filtering, so if every entry is filtered out
        // the view stays visible with no children.
        this.visibility = if (displayDataList.isNotEmpty()) VISIBLE else View.GONE
        val type: String = TaskOrderMsgFieldsUtils.getType(contentJSONObject)
        var list = displayDataList
        // UNIQUE_MARK and BLACKLIST_QUERY_TIME are hidden only on BUYER_CHECK_NUMBER cards, while
        // the two change-bind time fields below are hidden on every card type.
        if (type == "BUYER_CHECK_NUMBER") {
            list = list.filter {
                it.fieldType != "UNIQUE_MARK" && it.fieldType != "BLACKLIST_QUERY_TIME"
            }
        }
        list = list.filter {
            it.fieldType != "AUTO_CONFIRM_CHANGE_BIND_TIME" &&
                it.fieldType != "CONFIRM_CHANGE_BIND_CLICK_TIME"
        }

        val segments = segmentDisplayData(list)

        segments.forEachIndexed { index, segment ->
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            if (index > 0) {
                layoutParams.topMargin = 12.dp
            }
            when (segment) {
                is DisplaySegment.TextGroup -> addView(
                    createTextGroupView(segment.items, type),
                    layoutParams
                )

                is DisplaySegment.Picture -> {
                    val pictureView = getPictureView()
                    addView(pictureView, layoutParams)
                    bindPictureItem(pictureView, segment.item)
                }
            }
        }
    }

    /**
     * 按图片拆分展示数据：连续的文本项合为一组，每张图片单独成段。
     */
    private fun segmentDisplayData(list: List<TaskOrderMsgDisplayDataEntity>): List<DisplaySegment> {
        val segments = mutableListOf<DisplaySegment>()
        val textBuffer = mutableListOf<TaskOrderMsgDisplayDataEntity>()

        // Example: [TEXT a, TEXT b, PICTURE p, TEXT c] gives TextGroup[a, b], Picture[p],
        // TextGroup[c], and two pictures in a row give two Picture segments with no text group
        // between them.
        list.forEach { item ->
            if (item.dataType == "PICTURE") {
                // 遇到图片时 flush 前面缓冲的文字，保证文本块和图片在视觉上独立分组
                flushTextBuffer(textBuffer, segments)
                segments.add(DisplaySegment.Picture(item))
            } else {
                textBuffer.add(item)
            }
        }
        // The last flush collects the text entries after the final picture, or all entries when
        // there is no picture.
        flushTextBuffer(textBuffer, segments)
        return segments
    }

    private fun flushTextBuffer(
        textBuffer: MutableList<TaskOrderMsgDisplayDataEntity>,
        segments: MutableList<DisplaySegment>
    ) {
        if (textBuffer.isNotEmpty()) {
            // The copy is needed because the buffer is cleared and reused next; without it the
            // segment would hold the same list and end up empty.
            segments.add(DisplaySegment.TextGroup(textBuffer.toList()))
            textBuffer.clear()
        }
    }

    /**
     * 将一组文本项放入带圆角背景的纵向容器中。
     */
    private fun createTextGroupView(
        items: List<TaskOrderMsgDisplayDataEntity>,
        cardType: String
    ): View {
        val wrapper = LinearLayout(context).apply {
            orientation = VERTICAL
            setBackgroundResource(R.drawable.style_fafafa_round8)
            setPadding(8.dp, 8.dp, 8.dp, 8.dp)
        }
        items.forEachIndexed { index, item ->
            val rowView = getTextRowView()
            val rowParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Rows are spaced 8dp apart inside the 8dp padding of the wrapper.
            if (index > 0) {
                rowParams.topMargin = 8.dp
            }
            wrapper.addView(rowView, rowParams)
            bindTextRow(rowView, item, cardType)
        }
        return wrapper
    }

    private fun bindTextRow(
        view: View,
        item: TaskOrderMsgDisplayDataEntity,
        cardType: String
    ) {
        // A CHECKBOX entry shows only its title and checkbox text; the copy, plain-text and
        // failure-reason views are all hidden for it.
        val isCheckBox = item.dataType == "CHECKBOX"

        // 标题
        view.findViewById<TextView>(R.id.tv_item_display_title)?.apply {
            text = item.name
            visibility = VISIBLE
        }

        // 多选值
        view.findViewById<TextView>(R.id.tv_item_display_checkbox_text)?.apply {
            visibility = if (isCheckBox) VISIBLE else GONE
            text = item.value
        }

        // 带复制的值
        val tvCopy = view.findViewById<TextView>(R.id.tv_item_display_copy)?.apply {
            // Shown for a non-checkbox entry if any one holds: its field type is ACCOUNT, PASSWORD
            // or CHANGE_BIND_PHONE, the card is one of the two change-bind confirm types, or its
            // data type is TEXT or SECTION.
            visibility = if (
                isCheckBox.not() && ((
                    item.fieldType in setOf("ACCOUNT", "PASSWORD", "CHANGE_BIND_PHONE") ||
                        setOf("BUYER_CONFIRM_CHANGE_BIND", "BUYER_CONFIRM_CHANGE_BIND_AUTOMATIC").contains(cardType) ||
                        item.dataType in setOf("TEXT", "SECTION"))
                    )
            ) {
                VISIBLE
            } else {
                GONE
            }
            // Overrides the rule above, so BUYER_CONFIRMS_RECEIPT cards never show the copy view.
            if (cardType == "BUYER_CONFIRMS_RECEIPT") {
                visibility = GONE
            }
            text = item.handledValue
        }

        // 不带复制的值
        view.findViewById<TextView>(R.id.tv_item_display_text)?.apply {
            // Reads tvCopy's visibility, so it must be bound after the copy view. It acts as the
            // fallback when the copy view is hidden for a non-empty field type outside the copy
            // set, on cards outside the listed types. A SINGLE entry is shown here in every case,
            // even next to a visible copy view.
            visibility = if (
                isCheckBox.not() && ((
                    item.fieldType.isNullOrEmpty().not() &&
                        (item.fieldType in setOf("ACCOUNT", "PASSWORD", "CHANGE_BIND_PHONE")).not() &&
                        setOf(
                            "BUYER_CHECK_NUMBER",
                            "BUYER_CONFIRM_CHANGE_BIND",
                            "BUYER_CONFIRM_CHANGE_BIND_AUTOMATIC",
                            "RESUBMIT_THE_PAYOUT_ACCOUNT"
                        ).contains(cardType).not() &&
                        (tvCopy != null && tvCopy.visibility != VISIBLE)
                    ) ||
                    item.dataType == "SINGLE")
            ) {
                VISIBLE
            } else {
                GONE
            }
            text = item.handledValue
        }

        // 失败原因
        view.findViewById<TextView>(R.id.tv_item_display_failure_reason)?.apply {
            // Visible only for non-checkbox entries on RESUBMIT_THE_PAYOUT_ACCOUNT or
            // RESUBMIT_PAYOUT_ACCOUNT_REFUND cards, and it shows the raw value, not handledValue.
            visibility = if (
                isCheckBox || ((cardType == "RESUBMIT_THE_PAYOUT_ACCOUNT" || cardType == "RESUBMIT_PAYOUT_ACCOUNT_REFUND").not())
            ) {
                GONE
            } else {
                VISIBLE
            }
            text = item.value
        }
    }

    private fun bindPictureItem(view: View, item: TaskOrderMsgDisplayDataEntity) {
        // Falls back to data only when value is an empty string; a null value gives no URLs.
        // Example: "a.png, ,b.png" becomes [a.png, b.png].
        val urlList = (item.value?.ifEmpty { item.data } ?: "").split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        view.visibility = if (urlList.isNotEmpty()) VISIBLE else GONE

        view.findViewById<TextView>(R.id.tv_item_display_picture_title)?.apply {
            text = item.name
        }

        view.findViewById<RecyclerView>(R.id.rv_item_pictures)?.apply {
            if (urlList.isNotEmpty()) {
                // The column count is also the number of pictures shown: 5 URLs give 3 columns
                // showing the first 3, while the adapter gets the full count of 5.
                val spitCount = when {
                    urlList.size <= 1 -> 1
                    urlList.size == 2 -> 2
                    else -> 3
                }
                val handleUrlList = urlList.take(spitCount)
                layoutManager = GridLayoutManager(context, spitCount)
                // Removing old decorations keeps spacing from piling up when the same RecyclerView
                // is bound again.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                if (spitCount > 1) {
                    addItemDecoration(SimpleSpaceItemDecoration(0, 0, 8.dp, 8.dp))
                }
                adapter = ReviewOrderPictureAdapter(urlList.size, spitCount).also {
                    it.addDataList(handleUrlList)
                }
                // Shown items are a prefix of urlList, so the tapped position indexes straight
                // into the full list that is passed to the preview.
                attachOnItemClickListener { _, position, _ ->
                    PreviewImageUtils.previewImage(context, position, ArrayList(urlList))
                    true
                }
            }
        }
    }

    /**
     * A sealed class, so the when in setContentJSONObject must handle both kinds of segment.
     */
    private sealed class DisplaySegment {
        data class TextGroup(val items: List<TaskOrderMsgDisplayDataEntity>) : DisplaySegment()
        data class Picture(val item: TaskOrderMsgDisplayDataEntity) : DisplaySegment()
    }
}
