/*
 * Shows exclusive goods as cards, each with a rounded cover image and a line holding the game name
 * and price. Callers either replace the whole list with addDataList or change single entries with
 * addData and setData. Each change to mDataList is followed by the matching notify call, and
 * getItemOrNull maps a position back to its item, returning null when the position is out of
 * range.
 */
package com.evsatro.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemExclusiveGoodsItemBinding
import com.evsatro.main.entity.HomeExclusiveGoodsEntity

class HomeExclusiveGoodsItemAdapter : RecyclerView.Adapter<HomeExclusiveGoodsItemAdapter.ViewHolder>() {
    private val mDataList = mutableListOf<HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity>()

    /**
     * Replaces rather than appends: the list is cleared first, so a null or empty argument leaves
     * the adapter empty and still triggers a full refresh.
     */
    fun addDataList(list: Collection<HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity>?) {
        mDataList.clear()
        if (list.isNullOrEmpty().not()) {
            mDataList.addAll(list!!)
        }
        notifyDataSetChanged()
    }

    /**
     * Example: on an empty list this adds at index 0 and notifies an insertion at 0. Because the
     * size is now 1, it also runs a full refresh.
     */
    fun addData(item: HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity) {
        mDataList.add(item)
        notifyItemInserted(mDataList.size - 1)
        compatibilityDataSizeChanged(1)
    }

    /**
     * position must lie in 0..size, or the list throws IndexOutOfBoundsException before any notify
     * call.
     */
    fun addData(position: Int, item: HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity) {
        mDataList.add(position, item)
        notifyItemInserted(position)
        compatibilityDataSizeChanged(1)
    }

    fun setData(index: Int, data: HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity) {
        // An index at or past the end is ignored rather than appended.
        if (index >= mDataList.size) return
        mDataList[index] = data
        notifyItemChanged(index)
    }

    fun getItemOrNull(position: Int): HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity? {
        return mDataList.getOrNull(position)
    }

    /**
     * Calls notifyDataSetChanged only when the list size equals size, which for the callers here
     * means right after the first item went into an empty list.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        if (mDataList.size == size) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainItemExclusiveGoodsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(private val viewBinding: MainItemExclusiveGoodsItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(item: HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity) {
            // Placeholder and error use one drawable, so a missing or failed cover looks the same
            // as one still loading.
            Glide.with(viewBinding.ivItemGameCover.context)
                .load(item.goodsImg)
                .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(6f)))
                .placeholder(R.mipmap.home_img_exclusive_goods_default_cover)
                .error(R.mipmap.home_img_exclusive_goods_default_cover)
                .into(viewBinding.ivItemGameCover)

            // The text is the game name, a space, then ¥ followed by the value
            // AmountUtils.getAmount returns for price.
            viewBinding.tvItemGameName.text =
                "${item.gameIdName} ¥${AmountUtils.getAmount(item.price)}"
        }
    }
}
