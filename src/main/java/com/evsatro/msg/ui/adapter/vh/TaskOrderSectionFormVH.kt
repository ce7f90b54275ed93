/*
 * Binds a form row whose title gets a leading asterisk and whose edit box reports typed text to
 * the adapter listener through onTextInput with the row position. setData stores the position and
 * listener that the shared TextWatcher reads, tags the edit box with the same position, and loads
 * the item value with the watcher detached. Focus changes attach or detach the watcher. Focusing
 * or clicking the box scrolls it into view inside the parent RecyclerView.
 */
package com.evsatro.msg.ui.adapter.vh

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderSectionFormBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.res.extension.tintFirstTarget
import unnamed.dp

/**
 * 节标题录入项
 */
internal class TaskOrderSectionFormVH(
    private val viewBinding: MsgItemTaskOrderSectionFormBinding,
) :
    RecyclerView.ViewHolder(viewBinding.root), ITaskOrderFormVHMode {

    private var listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener? = null
    private var position: Int = 0

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Text is reported only when the tag written by setData equals the stored position, so
            // a box whose tag does not match this binding stays silent.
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
        viewBinding.tvItemFormTitle.text = "* $itemName".tintFirstTarget(
            target = "*",
            color = ContextCompat.getColor(itemView.context, R.color.colorE01B28)
        )


        viewBinding.etItemFormValue.apply {
            // Only listen for text changes while the input has focus
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Removing first keeps the watcher from being registered twice when focus
                    // returns.
                    removeTextChangedListener(textWatcher)
                    addTextChangedListener(textWatcher)
                    scrollFocusedInputIntoView()
                } else {
                    removeTextChangedListener(textWatcher)
                }
            }
            setOnClickListener {
                scrollFocusedInputIntoView()
            }


            hint = "请输入$itemName"
            // The watcher is detached while setText loads the stored value, so filling a recycled
            // row does not send onTextInput. The tag is updated before the watcher is reattached.
            removeTextChangedListener(textWatcher)
            setText(itemData?.value ?: "")
            tag = position
            addTextChangedListener(textWatcher)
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
            // The rect has been moved into RecyclerView coordinates. Extending its bottom by 24dp
            // also asks for that much room below the box.
            rect.bottom += 24.dp
            recyclerView.requestChildRectangleOnScreen(itemView, rect, false)
        }
    }

}
