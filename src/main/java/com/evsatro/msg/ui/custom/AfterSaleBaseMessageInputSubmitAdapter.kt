/*
 * Maps after-sale form entries to row views in a RecyclerView: each entry's typeCode picks a view
 * type, and that type picks a layout and view holder. Section and text rows bind the raw entity
 * and report straight to the outer listener. Checkbox, picture and single-choice rows reuse
 * task-order holders, so entities are first converted to FromEntity and their callbacks pass
 * through taskOrderListener to the same outer listener. Set the listener before rows are bound;
 * later calls only reach holders bound afterwards or events fired later.
 */
package com.evsatro.msg.ui.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.databinding.MsgItemAfterSaleSectionFormBinding
import com.evsatro.msg.databinding.MsgItemAfterSaleTextFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderCheckboxFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderPictureFormBinding
import com.evsatro.msg.databinding.MsgItemTaskOrderSingleFormBinding
import com.evsatro.msg.entity.AfterSaleMessageEntity
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.msg.ui.adapter.vh.AfterSaleStackedInputFormVH
import com.evsatro.msg.ui.adapter.vh.ITaskOrderFormVHMode
import com.evsatro.msg.ui.adapter.vh.TaskOrderCheckBoxFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderPictureFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderSingleFormVH
import com.evsatro.res.magicindicator.buildins.UIUtil
import unnamed.getDp

class AfterSaleBaseMessageInputSubmitAdapter(context: Context, dataList: List<AfterSaleMessageEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 条目类型
    companion object {
        private const val CHECKBOX = 0 // 多选框
        private const val PICTURE = 1 // 图片上传
        private const val SECTION = 2 // 段落输入
        private const val SINGLE = 3 // 单选框
        private const val TEXT = 4 // 文本输入
        private const val MAX_PHOTOS = 4 // 选取照片
    }

    private var dataList: List<AfterSaleMessageEntity> = dataList

    /**
     * Square size of each photo tile, fitting MAX_PHOTOS tiles in one row; for example a
     * 1080-pixel screen with getDp(68) giving 204 yields (1080 - 204) / 4 = 219 pixels, with
     * integer division dropping any remainder.
     */
    private val photoItemWH: Int = (UIUtil.getScreenWidth(context) - getDp(68)) / MAX_PHOTOS

    /**
     * Nullable; while null, every row event is dropped silently.
     */
    private var listener: OnWorkOrderV3SubmitAdapterListener? = null

    /**
     * A null list shows an empty form; notifyDataSetChanged rebinds every row because no diff is
     * computed.
     */
    fun setFromEntities(list: List<AfterSaleMessageEntity>?) {
        dataList = list ?: emptyList()
        notifyDataSetChanged()
    }

    fun setListener(listener: OnWorkOrderV3SubmitAdapterListener?) {
        this.listener = listener
    }

    /**
     * Any unmatched or null typeCode falls back to TEXT, so the list never needs a handler for
     * unknown codes; e.g. "AFTER_SALES_RADIO" gives SINGLE (3).
     */
    override fun getItemViewType(position: Int): Int {
        val typeCode = dataList[position].typeCode
        return when(typeCode) {
            "CHECKBOX" -> CHECKBOX
            "PICTURE" -> PICTURE
            "SECTION" -> SECTION
            "AFTER_SALES_RADIO" -> SINGLE
            else -> TEXT
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type chosen in getItemViewType must match a branch here; TEXT and any other value
     * share the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when(viewType) {

            CHECKBOX -> {
                val msgItemTaskOrderCheckboxFormBinding =
                    MsgItemTaskOrderCheckboxFormBinding.inflate(from, parent, false)
                TaskOrderCheckBoxFormVH(msgItemTaskOrderCheckboxFormBinding)
            }

            PICTURE -> {
                val msgItemTaskOrderPictureFormBinding =
                    MsgItemTaskOrderPictureFormBinding.inflate(from, parent, false)
                // MAX_PHOTOS is passed both as the tile divisor above and as the holder's photo
                // limit, so changing it affects tile size and count together.
                TaskOrderPictureFormVH(msgItemTaskOrderPictureFormBinding, photoItemWH, MAX_PHOTOS)
            }

            SINGLE -> {
                val msgItemTaskOrderSingleFormBinding =
                    MsgItemTaskOrderSingleFormBinding.inflate(from, parent, false)
                TaskOrderSingleFormVH(msgItemTaskOrderSingleFormBinding, false)
            }

            // Section and text rows use different layouts but one holder type, since both bindings
            // expose the same title and value views.
            SECTION -> {
                val msgItemAfterSaleSectionFormBinding =
                    MsgItemAfterSaleSectionFormBinding.inflate(from, parent, false)
                AfterSaleStackedInputFormVH(
                    msgItemAfterSaleSectionFormBinding.root,
                    msgItemAfterSaleSectionFormBinding.tvItemFormTitle,
                    msgItemAfterSaleSectionFormBinding.etItemFormValue
                )
            }

            else -> {
                val msgItemAfterSaleTextFormBinding =
                    MsgItemAfterSaleTextFormBinding.inflate(from, parent, false)
                AfterSaleStackedInputFormVH(
                    msgItemAfterSaleTextFormBinding.root,
                    msgItemAfterSaleTextFormBinding.tvItemFormTitle,
                    msgItemAfterSaleTextFormBinding.etItemFormValue
                )
            }
        }
    }

    /**
     * Checks run in this order, so a holder matching both types gets the raw-entity binding; a
     * holder matching neither is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val afterSaleMessageEntity: AfterSaleMessageEntity = dataList[position]
        if (holder is AfterSaleStackedInputFormVH) {
            holder.setData(position, afterSaleMessageEntity, listener)
            return
        }
        if (holder is ITaskOrderFormVHMode) {
            holder.setData(position, toFromEntity(afterSaleMessageEntity), taskOrderListener)
            return
        }
    }

    /**
     * Copies only name, value and conf (as options); dataType repeats the mapping in
     * getItemViewType and must stay in step with it, with "AFTER_SALES_RADIO" becoming "SINGLE"
     * and any other code "TEXT".
     */
    private fun toFromEntity(messageEntity: AfterSaleMessageEntity) : FromEntity {
        val fromEntity = FromEntity()
        fromEntity.name = messageEntity.name
        fromEntity.value = messageEntity.value
        fromEntity.options = messageEntity.conf
        fromEntity.dataType = when (messageEntity.typeCode) {
            "PICTURE" -> "PICTURE"
            "CHECKBOX" -> "CHECKBOX"
            "SECTION" -> "SECTION"
            "AFTER_SALES_RADIO" -> "SINGLE"
            else -> "TEXT"
        }
        return fromEntity
    }

    /**
     * Each callback's position is the adapter row; itemPosition is the index inside that row, such
     * as a photo slot or option.
     */
    interface OnWorkOrderV3SubmitAdapterListener {
        fun onTextInput(position: Int, value: String?)
        fun onPictureSelect(position: Int, itemPosition: Int)
        fun onPictureRemove(position: Int, itemPosition: Int)
        fun onCheckBoxSelect(position: Int, itemPosition: Int)
        fun onCheckBoxValueChanged(position: Int, value: String?)
        fun onSingleSelect(position: Int, itemPosition: Int)
    }

    /**
     * Reads listener at the time of each event rather than capturing it, so a listener set or
     * replaced after binding still receives callbacks.
     */
    private val taskOrderListener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener =
        object : TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener {
        override fun onTextInput(position: Int, value: String?) {
            listener?.onTextInput(position, value)
        }

        override fun onPictureSelect(position: Int, itemPosition: Int) {
            listener?.onPictureSelect(position, itemPosition)
        }

        override fun onPictureRemove(position: Int, itemPosition: Int) {
            listener?.onPictureRemove(position, itemPosition)
        }

        override fun onCheckBoxSelect(position: Int, itemPosition: Int) {
            listener?.onCheckBoxSelect(position, itemPosition)
        }

        override fun onCheckBoxValueChanged(position: Int, value: String) {
            listener?.onCheckBoxValueChanged(position, value)
        }

        override fun onSingleSelect(position: Int, itemPosition: Int) {
            listener?.onSingleSelect(position, itemPosition)
        }
    }

}
