/*
 * Shows purchasable packages in a RecyclerView and tracks one selected row. setData resets the
 * selection to the first item with skuStock > 0, gives that row the recommended badge and reports
 * it through onItemSelected. Taps and setSelectedItem move the selection, redraw only the old and
 * new rows, and report the new item again. Rows with no stock cannot be selected; tapping one
 * shows a toast instead.
 */
package com.evsatro.msg.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.core.entity.BuyPackageEntity
import com.evsatro.msg.databinding.ItemDialogBuySelectPackageBinding
import com.evsatro.res.R

class BuySelectPackageAdapter : RecyclerView.Adapter<BuySelectPackageAdapter.GoodsBuyViewHolder>() {
    private var mDataList: MutableList<BuyPackageEntity> = mutableListOf()
    /**
     * -1 means nothing is selected. Only indices of in-stock items are ever stored here.
     */
    private var selectedPosition = -1 // 当前选中的位置是可用状态的索引
    private var firstAvailablePosition = -1 // 第一个可用状态的位置索引
    var onItemClick: ((BuyPackageEntity) -> Unit)? = null
    var onItemSelected: ((BuyPackageEntity) -> Unit)? = null
    fun setData(list: List<BuyPackageEntity>) {
        mDataList = list.toMutableList()
        // For example, stocks [0, 3, 5] give index 1, so row 1 is selected and badged; if every
        // stock is 0 the result is -1 and no callback fires.
        firstAvailablePosition = list.indexOfFirst { it.skuStock > 0 }
        selectedPosition = firstAvailablePosition

        // onItemSelected must be assigned before setData, or the initial selection is not
        // reported.
        if (selectedPosition != -1) { //给父级选中数据赋值
            onItemSelected?.invoke(mDataList[selectedPosition])
        }

        notifyDataSetChanged()
    }

    fun getSelectedItem(): BuyPackageEntity? {
        return if (selectedPosition >= 0 && selectedPosition < mDataList.size) mDataList[selectedPosition] else null
    }

    /**
     * Out-of-range or out-of-stock positions are ignored without notice. Picking the already
     * selected row still redraws it and calls onItemSelected again.
     */
    fun setSelectedItem(position: Int) {
        if (position >= 0 && position < mDataList.size && mDataList[position].skuStock > 0) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            if (previousSelectedPosition != -1) {
                notifyItemChanged(previousSelectedPosition)
            }
            notifyItemChanged(selectedPosition)
            onItemSelected?.invoke(mDataList[selectedPosition])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsBuyViewHolder {
        val root =
            ItemDialogBuySelectPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsBuyViewHolder(root)
    }

    override fun onBindViewHolder(holder: GoodsBuyViewHolder, position: Int) {
        val entity = mDataList[position]
        val skuTitle = entity.skuTitle ?: ""
        val unitNumPrice = entity.unitNumPrice ?: ""
        val unitPriceNum = entity.unitPriceNum ?: ""
        val unit = entity.unit ?: ""
        val isInStock = entity.skuStock > 0
        val isSelected = position == selectedPosition
        val isRecommended = position == firstAvailablePosition

        // Produces text such as "A|10元=5x" for title "A", unitNumPrice "10", unitPriceNum "5" and
        // unit "x"; missing fields become empty strings.
        val packageMessage = if (isInStock) {
            skuTitle + "|" + unitNumPrice + "元=" + unitPriceNum + unit
        } else {
            skuTitle + "|" + unitNumPrice + "元=" + unitPriceNum + unit
        }
        holder.binding.tvPackageMessage.text = packageMessage
        holder.binding.tvPackagePrice.text = entity.skuPrice ?: ""

        // Order matters: the out-of-stock badge wins, and the recommended badge appears only on
        // firstAvailablePosition.
        when {
            !isInStock -> {
                holder.binding.imgPackageRecommend.setBackgroundResource(R.mipmap.out_of_stock)
                holder.binding.imgPackageRecommend.visibility = View.VISIBLE
            }

            isRecommended && isInStock -> {
                holder.binding.imgPackageRecommend.setBackgroundResource(R.mipmap.package_recommend)
                holder.binding.imgPackageRecommend.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.imgPackageRecommend.visibility = View.GONE
            }
        }

        // The selected in-stock row gets red text and a tinted background. Other rows use the
        // default grey style, and out-of-stock rows have their text lightened further.
        if (isSelected && isInStock) {
            holder.binding.tvPackageMessage.setTextColor(Color.parseColor("#E60F0F"))
            holder.binding.tvPackagePrice.setTextColor(Color.parseColor("#E60F0F"))
            holder.binding.relaPackageBack.setBackgroundResource(R.drawable.style_fff5f5_round8)
        } else {
            holder.binding.tvPackageMessage.setTextColor(Color.parseColor("#333333"))
            holder.binding.tvPackagePrice.setTextColor(Color.parseColor("#333333"))
            holder.binding.relaPackageBack.setBackgroundResource(R.drawable.style_f7f7f7_round8_new)

            if (!isInStock) {
                holder.binding.tvPackageMessage.setTextColor(Color.parseColor("#cccccc"))
                holder.binding.tvPackagePrice.setTextColor(Color.parseColor("#cccccc"))
            }
        }

        // The listener uses the position and stock flag captured at bind time. mDataList changes
        // only in setData, which rebinds every row, so these values stay in step with the data.
        holder.itemView.setOnClickListener { // 如果是缺货状态，不处理点击事件
            if (!isInStock) {
                Toast.makeText(
                    holder.itemView.context,
                    "该套餐暂时缺货",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // 记录之前的选中位置
            val previousSelectedPosition = selectedPosition
            // 更新选中位置
            selectedPosition = position
            // 通知之前选中的项目更新
            if (previousSelectedPosition != -1) {
                notifyItemChanged(previousSelectedPosition)
            }
            // 通知当前点击的项目更新
            notifyItemChanged(selectedPosition)
            //给父级选中数据赋值
            onItemSelected?.invoke(mDataList[selectedPosition])
            // 调用点击回调
            onItemClick?.invoke(entity)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class GoodsBuyViewHolder(itemBinding: ItemDialogBuySelectPackageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemDialogBuySelectPackageBinding

        init {
            this.binding = itemBinding
        }
    }

    /**
     * 商品状态枚举
     */
    sealed class ItemState {
        object Normal : ItemState()
        object OutOfStock : ItemState()
        object Recommended : ItemState()
    }
}
