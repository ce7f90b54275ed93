/*
 * Shows category buttons with one selected entry, tracked by index in mPosition, which starts at
 * 0. The selected button gets the red-on-light style and the others get the grey style. A tap
 * stores that position, redraws all rows so the old and new selections repaint, and reports the
 * tapped item to the listener registered through setOnItemClickListener.
 */
package com.evsatro.msg.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.GoodsCategoriesBean
import com.evsatro.msg.R
import com.evsatro.msg.databinding.ItemGoodsMsgCategoryBinding

class GoodsCategoryAdapter : RecyclerView.Adapter<GoodsCategoryAdapter.GoodsCategoryViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private val mDataList: MutableList<GoodsCategoriesBean> = mutableListOf()
    /**
     * Not reset by setData, so after a new list arrives the same index stays selected.
     */
    private var mPosition = 0 //当前选中小分类索引
    /**
     * This field and btnTextColor are recomputed in every onBindViewHolder call. They only hold
     * the values from the most recent bind.
     */
    private var btnRes = 0 //默认
    private var btnTextColor = 0
    fun setData(list: List<GoodsCategoriesBean>) {
        mDataList?.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsCategoryViewHolder {
        val viewBinding = ItemGoodsMsgCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsCategoryViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: GoodsCategoryViewHolder, position: Int) {
        if (mPosition == 0) {
            btnRes = R.drawable.style_ffeeee_round8
            btnTextColor = Color.parseColor("#E60F0F")
        }
        // Compares the selected index with the row being bound to choose between the highlighted
        // style and the default style.
        if (mPosition == position) {
            btnRes = R.drawable.style_ffeeee_round8
            btnTextColor = Color.parseColor("#E60F0F")
        } else {
            btnRes = R.drawable.style_f7f7f7_round8_new
            btnTextColor = Color.parseColor("#333333")
        }

        holder.binding.run {
            btnCategory?.text = mDataList[position].catalogueName
            btnCategory?.setTextColor(btnTextColor)
            btnCategory?.setBackgroundResource(btnRes)
            btnCategory?.setOnClickListener {
                // Uses the position captured when the row was bound. The full refresh that follows
                // repaints every button with the new selection.
                mPosition = position
                notifyDataSetChanged()
                // If no listener has been set, only the selection changes.
                onItemClickListener?.itemClick(mDataList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
    inner class GoodsCategoryViewHolder(itemBinding: ItemGoodsMsgCategoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Callback that receives the tapped category's bean after the selection has been updated.
     */
    interface OnItemClickListener {
        fun itemClick(item: GoodsCategoriesBean)
    }
}
