/*
 * Binds one text field of an after-sale form. setData writes the title, a star for required
 * fields, the hint and the stored value. A TextWatcher then reports each edit to the listener with
 * the bound position. The EditText tag holds that position, and the watcher is detached while the
 * text is set. Focus or a click scrolls the field into view inside its parent RecyclerView.
 */
package com.evsatro.msg.ui.adapter.vh

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.R
import com.evsatro.msg.entity.AfterSaleMessageEntity
import com.evsatro.msg.ui.custom.AfterSaleBaseMessageInputSubmitAdapter
import com.evsatro.res.extension.tintFirstTarget
import unnamed.getDp

/**
 * 售后消息 - 纯文本实时输入表单
 */
class AfterSaleStackedInputFormVH(
    itemView: View,
    private val titleView: TextView,
    private val editText: EditText
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Listener and position are replaced on each bind, and the watcher reads them when an edit
     * happens, so edits go to the latest bound row.
     */
    private var listener: AfterSaleBaseMessageInputSubmitAdapter.OnWorkOrderV3SubmitAdapterListener? = null
    private var position: Int = 0
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val boundPosition = editText.tag as? Int
            if (boundPosition == position) {
                listener?.onTextInput(position, s?.toString())
            }
        }
    }

    init {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollFocusedInputIntoView()
            }
        }
        editText.setOnClickListener {
            scrollFocusedInputIntoView()
        }
    }

    /**
     * 绑定数据到 UI 并记录当前监听器
     */
    fun setData(
        position: Int,
        itemData: AfterSaleMessageEntity?,
        listener: AfterSaleBaseMessageInputSubmitAdapter.OnWorkOrderV3SubmitAdapterListener?
    ) {
        this.position = position
        this.listener = listener

        val title = itemData?.name.orEmpty()
        titleView.text = if (itemData?.isRequired == true) {
            "* $title".tintFirstTarget(
                "*",
                ContextCompat.getColor(itemView.context, R.color.colorE01B28)
            )
        } else {
            title
        }

        // Removing the watcher before setText keeps the stored value from being reported back to
        // the listener as a user edit.
        editText.removeTextChangedListener(textWatcher)
        editText.hint = "请输入$title"
        editText.setText(itemData?.value.orEmpty())
        editText.tag = position
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * 将输入框滚动到列表可见区域，底部额外留出间距
     */
    private fun scrollFocusedInputIntoView() {
        // Does nothing unless the item is attached directly to a RecyclerView.
        val recyclerView = itemView.parent as? RecyclerView ?: return
        // Posted so the rectangle is computed after pending layout.
        recyclerView.post {
            val targetRect = Rect()
            editText.getDrawingRect(targetRect)
            recyclerView.offsetDescendantRectToMyCoords(editText, targetRect)
            // The rectangle is the EditText's bounds in RecyclerView coordinates. Its bottom is
            // pushed down by 24.getDp(), so the space below the field comes on screen too.
            targetRect.bottom += 24.getDp()
            recyclerView.requestChildRectangleOnScreen(itemView, targetRect, false)
        }
    }
}
