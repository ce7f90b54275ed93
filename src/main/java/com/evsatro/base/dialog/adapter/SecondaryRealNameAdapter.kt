/*
 * Drives a grid of picked image paths that has an add tile and an optional example tile, up to a
 * maximum count. getItemCount and onBindViewHolder share one layout rule. While there are fewer
 * paths than valueMax, position 0 is the add tile and paths start at position 1; an example tile,
 * when set, comes last. Deleting or adding paths changes mData and redraws the whole grid, and
 * tapping the add tile hands mData to the listener.
 */
package com.evsatro.base.dialog.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.R
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.utils.CollectionUtil
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.res.databinding.ItemSecondaryRealNameBinding

class SecondaryRealNameAdapter :
    RecyclerView.Adapter<SecondaryRealNameAdapter.SecondaryRealNameViewHolder>() {
    /**
     * The count of paths at which the add tile disappears; it is 0 until setData, which raises 0
     * to 1.
     */
    private var valueMax: Int = 0
    private val mData: ArrayList<String> = ArrayList()
    /**
     * The example image URL; when it is empty there is no example tile.
     */
    private var haveExample: String = ""

    inner class SecondaryRealNameViewHolder(itemView: ItemSecondaryRealNameBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: ItemSecondaryRealNameBinding = itemView
    }

    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun addImg(list: ArrayList<String>)
        fun showImg(list: ArrayList<String>, position: Int)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): SecondaryRealNameViewHolder {
        val binding = ItemSecondaryRealNameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SecondaryRealNameViewHolder(binding)
    }

    /**
     * With an example and valueMax 3: 0 paths give 2 items (add, example), 2 paths give 4 (add,
     * two images, example) and 3 paths give 4 (three images, example). Without an example, both 2
     * and 3 paths give 3.
     */
    override fun getItemCount(): Int {
        return if (StringUtils.isNotEmpty(haveExample)) {
            if (CollectionUtil.isEmpty(mData)) {
                mData.size + 2
            } else {
                //如果个数小于指定张数   加 2
                if (mData.size < valueMax) {
                    mData.size + 2
                } else {//大于或等于指定张数  加 1
                    mData.size + 1
                }
            }
        } else {
            if (CollectionUtil.isEmpty(mData)) {
                // After setData, valueMax is at least 1, so an empty list yields one add tile;
                // before setData it yields 0 items.
                if (mData.size < valueMax) mData.size + 1 else mData.size
            } else {
                //如果个数小于指定张数   加 1
                if (mData.size < valueMax) {
                    mData.size + 1
                } else {//大于或等于指定张数  加 0
                    mData.size
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: SecondaryRealNameViewHolder,
        position: Int
    ) {
        // Clears any image or pending load left from the holder's previous row, so an add tile
        // shows no stale picture.
        Glide.with(holder.binding.root.context).clear(holder.binding.ivImg)
        var index = 0
        if (StringUtils.isNotEmpty(haveExample)) {
            //小于指定张数   并且第一张展示
            if (mData.size < valueMax && position == 0) {
                holder.binding.tvExample.visibility = GONE
                holder.binding.ivAddIcon.visibility = VISIBLE
                holder.binding.ivDelete.visibility = GONE
            } else if ((mData.size < valueMax && mData.size + 1 == position) ||//小于指定张数   并且展示最后一张
                (mData.size >= valueMax && position == mData.size)//大于指定张数   并且展示最后一张
            ) {
                // This is the example tile. It sits at size+1 when the add tile shifts the images
                // down and at size otherwise, so 2 of 3 paths and 3 of 3 paths both put it at
                // position 3.
                holder.binding.tvExample.visibility = VISIBLE
                holder.binding.ivAddIcon.visibility = GONE
                holder.binding.ivDelete.visibility = GONE
                Glide.with(holder.binding.ivAddIcon.context).load(haveExample)
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8f)))
                    .error(R.drawable.img_load_error).into(holder.binding.ivImg)
            } else {
                holder.binding.tvExample.visibility = GONE
                holder.binding.ivAddIcon.visibility = GONE
                holder.binding.ivDelete.visibility = VISIBLE
                // While under the maximum, the add tile takes position 0, so path indices are one
                // less than positions; at or above the maximum there is no add tile and they
                // match.
                index = if (mData.size < valueMax) {
                    position - 1
                } else {
                    position
                }
                Glide.with(holder.binding.ivAddIcon.context).load(mData[index])
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8f)))
                    .error(R.drawable.img_load_error).into(holder.binding.ivImg)
            }
        } else {
            //小于指定张数   并且第一张展示
            if (mData.size < valueMax && position == 0) {
                holder.binding.tvExample.visibility = GONE
                holder.binding.ivAddIcon.visibility = VISIBLE
                holder.binding.ivDelete.visibility = GONE
            } else {
                holder.binding.tvExample.visibility = GONE
                holder.binding.ivAddIcon.visibility = GONE
                holder.binding.ivDelete.visibility = VISIBLE
                index = if (mData.size < valueMax) {
                    position - 1
                } else {
                    position
                }
                Glide.with(holder.binding.ivAddIcon.context).load(mData[index])
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8f)))
                    .error(R.drawable.img_load_error).into(holder.binding.ivImg)
            }
        }
        holder.itemView.setOnClickListener {
            // The tile kind is read back from the visibility set above: the example tile previews
            // the single example image, and the add tile passes the live path list to the
            // listener.
            if (holder.binding.tvExample.visibility == VISIBLE) {
                PreviewImageUtils.previewImage(
                    holder.binding.root.context,
                    0,
                    arrayListOf(haveExample)
                )
            } else if (holder.binding.ivAddIcon.visibility == VISIBLE) {
                itemClickListener?.addImg(mData)
            }
        }
        holder.binding.ivDelete.setOnClickListener {
            // Removes the index worked out for this bind, then rebinds every holder so each
            // recomputes its index.
            mData.removeAt(index)
            notifyDataSetChanged()
        }
    }


    fun setData(data: MutableList<String>, haveExample: String, valueMax: Int) {
        mData.clear()
        mData.addAll(data)
        this.haveExample = haveExample
        // A maximum of 0 becomes 1, which leaves room for at least one path.
        this.valueMax = if (valueMax==0) 1 else valueMax
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun addImgs(filePath: MutableList<String>) {
        // New paths go to the front, ahead of the existing images. The count is not capped here,
        // so at or above valueMax the add tile is hidden.
        mData.addAll(0, filePath)
        notifyDataSetChanged()
    }


    /**
     * Returns mData itself, so later deletions show through any reference a caller holds.
     */
    val imgList: ArrayList<String>
        get() = mData

}
