/*
 * Binds a single-choice form row with a title, a collapsed summary showing the chosen option's
 * name, and a three-column grid of options from TaskOrderCheckBoxOptionAdapter. Expansion is kept
 * in a companion map keyed by row position and shared by every holder, so it outlives recycling.
 * Rows start expanded until set otherwise, and clearExpandState resets all of them. Picking an
 * option on an editable item may collapse the row, then forwards onSingleSelect with the row and
 * option positions. setData fills the summary text before bindExpandState, because the summary is
 * shown only when that text is non-empty.
 */
package com.evsatro.msg.ui.adapter.vh

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderSingleFormBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderCheckBoxOptionAdapter
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.dp

internal class TaskOrderSingleFormVH(
    private val viewBinding: MsgItemTaskOrderSingleFormBinding,
    private val collapseOnSelect: Boolean = true,
) : RecyclerView.ViewHolder(viewBinding.root), ITaskOrderFormVHMode {

    private var formPosition: Int = -1
    /**
     * Created on the first bind and reused for later items bound to this holder.
     */
    private var optionAdapter: TaskOrderCheckBoxOptionAdapter? = null

    override fun setData(
        position: Int,
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        formPosition = position
        val itemName = itemData?.name ?: ""

        viewBinding.tvItemFormTitle.text = "* $itemName".tintFirstTarget(
            target = "*",
            color = ContextCompat.getColor(itemView.context, R.color.colorE01B28)
        )

        updateSelectedValue(itemData)
        bindOptions(itemData, listener)
        bindExpandState()

        // Toggling writes to the shared map under the row position, so whichever holder later
        // binds that position shows the same state.
        viewBinding.llItemFormHeader.setOnClickListener {
            val expanded = getExpanded(formPosition)
            setExpanded(formPosition, !expanded)
            bindExpandState()
        }
    }

    private fun bindOptions(
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        val recyclerView = viewBinding.rvItemFormSingle

        // These guards keep rebinds from replacing the layout manager or stacking another spacing
        // decoration.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.itemAnimator = null
        }

        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                SimpleSpaceItemDecoration(0, 0, 8.dp, 8.dp)
            )
        }

        val adapter = optionAdapter ?: TaskOrderCheckBoxOptionAdapter().also { created ->
            optionAdapter = created
            recyclerView.adapter = created
        }

        adapter.updateData(itemData?.options, itemData?.value)
        // Replaced on every bind so the callback captures the current itemData and listener.
        adapter.setListener(object : TaskOrderCheckBoxOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(position: Int) {
                // Locked items ignore taps entirely, with no collapse and no callback.
                if (itemData?.isItCannotBeModified == true) {
                    return
                }
                if (collapseOnSelect) {
                    setExpanded(formPosition, false)
                    bindExpandState()
                }
                listener?.onSingleSelect(formPosition, position)
            }

            override fun onMoreClick() {
            }
        })
    }

    private fun bindExpandState() {
        val expanded = getExpanded(formPosition)
        viewBinding.rvItemFormSingle.isVisible = expanded
        // For example, a value that matches no option leaves the summary empty, so a collapsed row
        // shows only its header.
        viewBinding.tvItemFormSelectedValue.isVisible =
            !expanded && viewBinding.tvItemFormSelectedValue.text.isNotEmpty()
        viewBinding.ivItemFormArrow.setImageResource(
            if (expanded) R.mipmap.msg_icon_bargain_group_arrow_up else R.mipmap.msg_icon_bargain_group_arrow_down
        )
    }

    private fun updateSelectedValue(itemData: FromEntity?) {
        val selectedValue = itemData?.value ?: ""
        // The first option whose value equals the item value supplies the name, and a null item
        // value is compared as an empty string.
        val selectedText = itemData?.options
            ?.firstOrNull { it.value == selectedValue }
            ?.name
            ?: ""
        viewBinding.tvItemFormSelectedValue.text = selectedText
    }

    companion object {
        private val expandedStateMap = mutableMapOf<Int, Boolean>()

        @JvmStatic
        fun clearExpandState() {
            expandedStateMap.clear()
        }

        @JvmStatic
        fun getExpanded(position: Int): Boolean = expandedStateMap[position] ?: true

        @JvmStatic
        fun setExpanded(position: Int, expanded: Boolean) {
            expandedStateMap[position] = expanded
        }
    }
}
