/*
 * Turns a list of form fields into typed rows. getItemViewType maps each field's dataType string
 * to a constant, and onCreateViewHolder inflates the matching binding and holder. onBindViewHolder
 * hands the field, its position and the shared listener to each holder that implements
 * ITaskOrderFormVHMode. The listener is passed at bind time, so one set later reaches only rows
 * bound after that.
 */
package com.evsatro.msg.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.databinding.MsgItemTaskOrderCheckboxFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderPictureFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderSectionFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderSingleFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderTextFormBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.vh.ITaskOrderFormVHMode
import com.evsatro.msg.ui.adapter.vh.TaskOrderCheckBoxFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderPictureFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderSectionFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderSingleFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderTextFormVH
import com.evsatro.res.magicindicator.buildins.UIUtil
import unnamed.getDp

/**
 * Rows of a task-order form, one holder per field by its dataType (CHECKBOX, PICTURE, SECTION,
 * SINGLE, anything else a text row); each edit goes to the listener with the row position.
 */
class TaskOrderMsgFormAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type constants. Their values only need to differ, and onCreateViewHolder must handle
     * each one that getItemViewType returns.
     */
    companion object {
        private const val CHECKBOX = 0 // 多选框
        private const val PICTURE = 1 // 图片上传
        private const val SECTION = 2 // 段落输入
        private const val SINGLE = 3 // 单选框
        private const val TEXT = 4 // 文本输入
        /**
         * Also passed to the picture holder as its photo limit, so the cell width and the limit
         * agree.
         */
        private const val MAX_PHOTOS = 4 // 选取照片
    }

    private val dataList = mutableListOf<FromEntity>()

    /**
     * Four photo cells share the screen width minus 68dp of margins.
     */
    private val photoItemWH: Int = (UIUtil.getScreenWidth(context) - getDp(68)) / MAX_PHOTOS

    /**
     * Holders receive null until setListener is called.
     */
    private var listener: ITaskOrderFormAdapterListener? = null

    fun setListener(listener: ITaskOrderFormAdapterListener?) {
        this.listener = listener
    }

    /**
     * Shows the given fields in place of the ones shown before; null shows none.
     */
    fun addDataList(list: List<FromEntity>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        // A full refresh, because the new fields may need different row types.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive. A null or unknown dataType falls back to a text
        // row, so "checkbox" in lower case becomes TEXT.
        return when (dataList[position].dataType) {
            "CHECKBOX" -> CHECKBOX
            "PICTURE" -> PICTURE
            "SECTION" -> SECTION
            "SINGLE" -> SINGLE
            else -> TEXT
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            CHECKBOX -> TaskOrderCheckBoxFormVH(MsgItemTaskOrderCheckboxFormBinding.inflate(from, parent, false))
            // Only the picture holder takes sizes: the cell width and the photo cap. For example,
            // on a 1080px screen at 3x density, (1080 - 204) / 4 gives 219px per cell.
            PICTURE -> TaskOrderPictureFormVH(MsgItemTaskOrderPictureFormBinding.inflate(from, parent, false), photoItemWH, MAX_PHOTOS)
            SECTION -> TaskOrderSectionFormVH(MsgItemTaskOrderSectionFormBinding.inflate(from, parent, false))
            SINGLE -> TaskOrderSingleFormVH(MsgItemTaskOrderSingleFormBinding.inflate(from, parent, false))
            else -> TaskOrderTextFormVH(MsgItemTaskOrderTextFormBinding.inflate(from, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that do not implement the interface are left unbound.
        if (holder is ITaskOrderFormVHMode) {
            holder.setData(position, dataList[position], listener)
        }
    }

    /**
     * Edits reach the host through these callbacks, each carrying the adapter position of the
     * edited field.
     */
    interface ITaskOrderFormAdapterListener {
        fun onTextInput(position: Int, value: String?)
        fun onPictureSelect(position: Int, itemPosition: Int)
        fun onPictureRemove(position: Int, itemPosition: Int)
        fun onCheckBoxSelect(position: Int, itemPosition: Int)
        fun onCheckBoxValueChanged(position: Int, value: String)
        fun onSingleSelect(position: Int, itemPosition: Int)
    }
}
