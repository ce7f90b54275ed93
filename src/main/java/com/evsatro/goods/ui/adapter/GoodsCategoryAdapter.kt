/*
 * Renders goods categories as a row of buttons, with single selection tracked by mPosition. Each
 * bind styles the button as selected (red text, highlighted background) or not. It also sets edge
 * margins so the first and last buttons get extra space. A click stores the new index, rebinds all
 * rows so the old selection is restyled, then passes the chosen category to OnItemClickListener.
 */
package com.evsatro.goods.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.GoodsCategoriesBean
import com.evsatro.goods.R
import com.evsatro.goods.databinding.ItemGoodsCategoryBinding

class GoodsCategoryAdapter : RecyclerView.Adapter<GoodsCategoryAdapter.GoodsCategoryViewHolder>() {


    // 数据列表
    private val mDataList: MutableList<GoodsCategoriesBean> = mutableListOf()
    /**
     * Index of the selected category; it starts at 0 so the first item is highlighted, and setData
     * does not reset it.
     */
    private var mPosition: Int = 0
    /**
     * Scratch style values, overwritten on every bind; they carry no state between rows.
     */
    private var btnRes = 0
    private var btnTextColor = 0

    // 设置数据
    fun setData(list: List<GoodsCategoriesBean>) {
        this.mDataList.clear();
        this.mDataList.addAll(list)
        notifyDataSetChanged()
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsCategoryViewHolder {
        val binding = ItemGoodsCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsCategoryViewHolder(binding)
    }

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: GoodsCategoryViewHolder, position: Int) {
        if (mPosition == 0) {
            btnRes = R.drawable.style_fff5f5_ff707a
            btnTextColor = Color.parseColor("#E01B28")
        }
        if (position == mPosition) {
            btnRes = R.drawable.style_fff5f5_ff707a
            btnTextColor = Color.parseColor("#E01B28")
        } else {
            btnRes = R.drawable.style_f7f7f7_round4
            btnTextColor = Color.parseColor("#666666")

        }

        val btnCategory = holder.binding.btnCategory
        btnCategory?.let {
            it.text = mDataList[position].catalogueName

            // 修改按钮的文本颜色
            it.setTextColor(btnTextColor)

            // 修改按钮的背景
            it.setBackgroundResource(btnRes)

            // 修改左侧和右侧的 margin
            val layoutParams = it.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.apply {
                // Example: at density 2.0 the first button gets 24px on the left and the others
                // 16px.
                leftMargin = if (position == 0) it.context.dpToPx(12) else it.context.dpToPx(8) // 左侧首个 12dp，其他 8dp
                // A list of one item gets 12dp on both sides.
                rightMargin = if (position == mDataList.size - 1) it.context.dpToPx(12) else it.context.dpToPx(0) // 右侧最后一个 12dp，其他 0dp
                it.layoutParams = this
            }


            it.setOnClickListener {
                // Uses the position from this bind; notifyDataSetChanged is needed so the
                // previously selected row also loses its highlight.
                mPosition = position;
                notifyDataSetChanged()
                onItemClickListener?.itemClick(mDataList[position])
            }

        }
    }

    // 获取数据列表的大小
    override fun getItemCount(): Int {
        return mDataList.size
    }

    // 自定义的 ViewHolder 类
    inner class GoodsCategoryViewHolder(val binding: ItemGoodsCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    // 定义接口用于处理点击事件
    interface OnItemClickListener {
        fun itemClick(item: GoodsCategoriesBean)
    }

    // 点击事件监听器
    private var onItemClickListener: OnItemClickListener? = null

    // 设置 ItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    private fun Context.dpToPx(dp: Int): Int {
        // Truncates toward zero: 8dp at density 1.33 gives 10.64, stored as 10px.
        return (dp * this.resources.displayMetrics.density).toInt()
    }

}
