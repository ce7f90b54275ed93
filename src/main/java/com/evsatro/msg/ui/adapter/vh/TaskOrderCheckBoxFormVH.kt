/*
 * Binds a multi-select form row. It shows a title with a tinted star, a selected-count label, a
 * three-column grid of options and a header that folds the grid. Option taps go to the listener as
 * form position and option position. The "more" action opens a dialog, and the value confirmed
 * there is sent as a whole. Expanded state is kept in a map shared by all instances and keyed by
 * form position, so it survives recycling until clearExpandState empties it.
 */
package com.evsatro.msg.ui.adapter.vh

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderCheckboxFormBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderCheckBoxOptionAdapter
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.msg.ui.dialog.TaskOrderCheckBoxMoreDialog
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.getDp

/**
 * 多选表单项
 */
class TaskOrderCheckBoxFormVH(
    private val viewBinding: MsgItemTaskOrderCheckboxFormBinding
) : RecyclerView.ViewHolder(viewBinding.root), ITaskOrderFormVHMode {

    private var itemData: FromEntity? = null
    private var optionAdapter: TaskOrderCheckBoxOptionAdapter? = null
    /**
     * -1 until the first bind. It is also the key into expandedStateMap.
     */
    private var formPosition = -1

    override fun setData(
        position: Int,
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        formPosition = position
        this.itemData = itemData

        val title = itemData?.name.orEmpty()
        viewBinding.tvItemFormTitle.text = "* $title".tintFirstTarget(
            "*",
            ContextCompat.getColor(itemView.context, R.color.colorE01B28)
        )

        updateSelectedCount(itemData?.value)
        bindOptions(itemData, listener)
        bindExpandState()

        // Rows default to expanded, so the first click collapses the row. The click reads
        // formPosition when it fires, so it toggles whichever row is bound at that moment.
        viewBinding.llItemFormHeader.setOnClickListener {
            val expanded = expandedStateMap[formPosition] ?: true
            expandedStateMap[formPosition] = !expanded
            bindExpandState()
        }
    }

    private fun bindOptions(
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        val recyclerView = viewBinding.rvItemFormCheckbox
        // Layout manager, decoration and adapter are created once per holder and reused when the
        // holder is rebound. The count check stops a second spacing decoration from being stacked
        // on each bind.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.itemAnimator = null
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SimpleSpaceItemDecoration(0,0,8.getDp(),8.getDp()))
        }
        val adapter = optionAdapter ?: TaskOrderCheckBoxOptionAdapter(showMoreWhenExceed = true).also {
            optionAdapter = it
            recyclerView.adapter = it
        }
        adapter.updateData(itemData?.options, itemData?.value)
        // A new listener is set on every bind, capturing this bind's itemData and listener.
        // Entries with isItCannotBeModified ignore both option clicks and "more" clicks.
        adapter.setListener(object : TaskOrderCheckBoxOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(position: Int) {
                if (itemData?.isItCannotBeModified == true){return}
                listener?.onCheckBoxSelect(formPosition,position)
            }

            override fun onMoreClick() {
                if (itemData?.isItCannotBeModified == true){return}
                openMoreDialog(listener)
            }
        })
    }

    private fun openMoreDialog(
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?
    ) {
        val currentItem = itemData ?: return
        val options = currentItem.options ?: return
        if (options.isEmpty()) {
            return
        }
        // Copied so the confirm callback sends the position the dialog was opened for, even if the
        // holder is rebound before the user confirms.
        val formPosition = this.formPosition
        TaskOrderCheckBoxMoreDialog(
            itemView.context,
            currentItem.name.orEmpty(),
            options,
            currentItem.value.orEmpty()
        ).setOnConfirmListener { selectedValue ->
            listener?.onCheckBoxValueChanged(formPosition,selectedValue)
        }.show()
    }

    private fun bindExpandState() {
        val isExpanded = expandedStateMap[formPosition] ?: true
        viewBinding.rvItemFormCheckbox.visibility = if (isExpanded) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.ivItemFormArrow.setImageResource(
            if (isExpanded) {
                R.mipmap.msg_icon_bargain_group_arrow_up
            } else {
                R.mipmap.msg_icon_bargain_group_arrow_down
            }
        )
    }

    private fun updateSelectedCount(value: String?) {
        // The value is a comma-separated string and empty pieces are skipped. "a,,b" counts 2,
        // while null or "" counts 0 and hides the label.
        val selectedCount = value.orEmpty()
            .split(",")
            .count { it.isNotEmpty() }
        viewBinding.tvItemFormSelectedCount.visibility = if (selectedCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.tvItemFormSelectedCount.text = "已选 $selectedCount"
    }

    companion object {
        private val expandedStateMap = mutableMapOf<Int, Boolean>()

        @JvmStatic
        fun clearExpandState() {
            expandedStateMap.clear()
        }
    }
}
