/*
 * Binds a text input row whose edit box is filled from the item value and reports edits to the
 * adapter listener through onTextInput with the row position. Unlike the section row, the watcher
 * stays attached after each bind and is detached only while setText loads a value. The box is
 * disabled for items marked isItCannotBeModified. It is also disabled for an item named UID, in
 * any letter case, once that item has a value. Focusing or clicking the box scrolls it into view
 * inside the parent RecyclerView.
 */
package com.evsatro.msg.ui.adapter.vh

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderTextFormBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.res.extension.tintFirstTarget
import unnamed.dp

/**
 * 用作于 文本录入项
 *
 */
internal class TaskOrderTextFormVH(
    private val viewBinding: MsgItemTaskOrderTextFormBinding,
) :
    RecyclerView.ViewHolder(viewBinding.root),
    ITaskOrderFormVHMode {

    private var listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener? = null
    private var position: Int = 0

    /**
     * Focus and click handling do not depend on bound data, so they are set once per holder.
     */
    init {
        viewBinding.etItemFormValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollFocusedInputIntoView()
            }
        }
        viewBinding.etItemFormValue.setOnClickListener {
            scrollFocusedInputIntoView()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Edits are reported only when the box's tag, written in setData, equals the stored
            // position.
            val viewTag: Int? = (viewBinding.etItemFormValue.tag as? Int)
            if (viewTag == position) {
                listener?.onTextInput(position, s.toString())
            }
        }
    }

    override fun setData(
        position: Int,
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        this.position = position
        this.listener = listener

        val itemName = itemData?.name ?: ""

        viewBinding.tvItemFormTitle.text = "* ${itemName}".tintFirstTarget(
            target = "*",
            color = ContextCompat.getColor(itemView.context, R.color.colorE01B28)
        )


        // For example, an item named "uid" with value "123" is disabled, while the same item with
        // an empty value stays enabled unless it is locked.
        viewBinding.etItemFormValue.apply {
            removeTextChangedListener(textWatcher)
            hint = "请输入$itemName"
            val textValue = itemData?.value ?: ""
            setText(textValue)
            tag = position
            addTextChangedListener(textWatcher)
            // A filled-in UID cannot be edited
            isEnabled = !(itemData?.isItCannotBeModified ?: false) && (textValue.isEmpty() ||
                    !itemName.equals("UID", ignoreCase = true))
        }

    }

    private fun scrollFocusedInputIntoView() {
        // Returns without scrolling when the row is not attached directly to a RecyclerView.
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val targetView = viewBinding.etItemFormValue
        recyclerView.post {
            val rect = android.graphics.Rect()
            targetView.getDrawingRect(rect)
            recyclerView.offsetDescendantRectToMyCoords(targetView, rect)
            // After the post runs, the rect is moved into RecyclerView coordinates and grown by
            // 24dp at the bottom before the scroll request.
            rect.bottom += 24.dp
            recyclerView.requestChildRectangleOnScreen(itemView, rect, false)
        }
    }

}
