/*
 * Adapter for picture thumbnails. addDataList appends URLs and refreshes, and onBindViewHolder
 * loads each one with Glide, center-cropped with rounded corners. The number of hidden pictures
 * comes from the two constructor values, not from the list size.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.msg.databinding.MsgItemTaskOrderReviewOrderPictureBinding
import unnamed.getDp

/**
 * Thumbnails of a card's pictures: the first [shownCount] of [totalCount]; the last tile shown
 * carries a mask and "+n" for the pictures left out.
 */
class ReviewOrderPictureAdapter(
    private val totalCount: Int,
    private val shownCount: Int
) : RecyclerView.Adapter<ReviewOrderPictureAdapter.PictureVH>() {

    private val urls = mutableListOf<String>()

    /**
     * Appends rather than replaces, so two calls show both lists; null is ignored.
     */
    fun addDataList(list: List<String>?) {
        list?.let {
            urls.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureVH {
        return PictureVH(MsgItemTaskOrderReviewOrderPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = urls.size

    override fun onBindViewHolder(holder: PictureVH, position: Int) {
        val binding = holder.binding
        Glide.with(binding.ivItemPicture)
            .load(urls[position])
            .transform(CenterCrop(), RoundedCorners(8.getDp()))
            .into(binding.ivItemPicture)
        // Pictures left out: totalCount 9 and shownCount 4 give more = 5, shown as "+5".
        val more = totalCount - shownCount
        // The mask goes on the last loaded URL, and only when more is positive. It lands on the
        // right tile only if the caller adds exactly the shown pictures.
        val showMore = position == urls.size - 1 && more > 0
        binding.viewItemMask.visibility = if (showMore) View.VISIBLE else View.GONE
        binding.tvItemMoreNum.visibility = if (showMore) View.VISIBLE else View.GONE
        binding.tvItemMoreNum.text = "+$more"
    }

    class PictureVH(val binding: MsgItemTaskOrderReviewOrderPictureBinding) : RecyclerView.ViewHolder(binding.root)
}
