/*
 * Shows a flat list of GameEntity items in a RecyclerView, each row loading the item's cover image
 * with Glide (center-cropped, then corners rounded by 8dp) and showing its name. addDataList
 * replaces the whole list and redraws everything. addData and setData change single rows with
 * targeted notifications. After an insert, compatibilityDataSizeChanged also forces a full redraw
 * if that insert took the list from empty to one item.
 */
package com.evsatro.launch.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.common.GameEntity
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.launch.databinding.LaunchItemSelectGameBinding

class GuideSelectGameAdapter : RecyclerView.Adapter<GuideSelectGameAdapter.ViewHolder>() {

    /**
     * Backs getItemCount and onBindViewHolder; it is only changed by the add and set methods, and
     * each change is followed by a notify call.
     */
    private val mDataList: MutableList<GameEntity> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun addDataList(list: Collection<GameEntity>?) {
        // Clearing first means null or empty input still leaves the adapter empty and redrawn.
        mDataList.clear()
        if (list.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(item: GameEntity) {
        mDataList.add(item)
        // After the append the new item sits at size - 1, so a list of 3 becomes 4 and index 3 is
        // reported.
        notifyItemInserted(mDataList.size - 1)
        // Passing 1 makes the check fire only when this insert was the first item in the list.
        compatibilityDataSizeChanged(1)
    }

    fun addData(position: Int, item: GameEntity) {
        // The position must lie in 0..size, or List.add throws IndexOutOfBoundsException before
        // any notification.
        mDataList.add(position, item)
        notifyItemInserted(position)
        compatibilityDataSizeChanged(1)
    }

    fun setData(index: Int, data: GameEntity) {
        // An index at or past the end is ignored with no notification.
        if (index >= mDataList.size) return
        mDataList[index] = data
        notifyItemChanged(index)
    }

    fun getItemOrNull(position: Int): GameEntity? {
        // Returns null for an out-of-range position instead of throwing; the pager adapter's click
        // handler relies on this to resolve taps.
        return mDataList.getOrNull(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun compatibilityDataSizeChanged(size: Int) {
        // Compares the given count with the current size, so after the first addData on an empty
        // list the size is 1 and every row is redrawn.
        if (mDataList.size == size) notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LaunchItemSelectGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(private val viewBinding: LaunchItemSelectGameBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun setData(item: GameEntity) {
            viewBinding.run {
                // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
                // bitmap; dp2px turns 8dp into pixels.
                Glide.with(ivItemGameCover.context)
                    .load(item.moveIconUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(ConvertUtils.dp2px(8f))
                    )
                    .into(ivItemGameCover)

                tvItemGameName.text = item.name
            }
        }

    }

}
