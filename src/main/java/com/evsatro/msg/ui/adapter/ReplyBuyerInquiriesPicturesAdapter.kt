/*
 * Drives a grid of uploaded answer pictures, capped at 20, followed by an add cell while fewer
 * than 20 are held and preview mode is off. The add cell has no entry in mDataList;
 * onBindViewHolder binds it with a placeholder entity whose imageUrl equals ADD, which setData
 * turns into the add icon. Each mutation records whether the add cell existed, changes the list or
 * mode, then compares with the new itemCount to send a matching insert or remove for that trailing
 * cell.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemReplyBuyerInquiriesPictureBinding
import com.evsatro.msg.entity.AnswerImageEntity
import unnamed.dp

/**
 * <pre>
 * Describe : 回复买手询问-上传图片组件适配器
 * </pre>
 */
class ReplyBuyerInquiriesPicturesAdapter : RecyclerView.Adapter<ReplyBuyerInquiriesPicturesAdapter.ViewHolder>() {

    companion object {
        private const val ADD = "add"
    }

    /**
     * 预览模式
     */
    private var mPreviewMode = false

    /**
     * 设置是否是预览模式
     */
    fun setPreviewMode(previewMode: Boolean) {
        // Read before the mode changes, since itemCount depends on the mode.
        val hadAddCell = itemCount > mDataList.size
        this.mPreviewMode = previewMode
        // Rebinds every picture so the delete marks follow the new mode.
        notifyItemRangeChanged(0, mDataList.size)
        // Below 20 images the add cell goes away in preview and comes back after it.
        if (hadAddCell && itemCount == mDataList.size) notifyItemRemoved(mDataList.size)
        // For example, leaving preview with 5 images raises itemCount from 5 to 6, so position 5
        // is inserted.
        if (!hadAddCell && itemCount > mDataList.size) notifyItemInserted(mDataList.size)
    }
    /**
     * 数据
     */
    private val mDataList = mutableListOf<AnswerImageEntity>()

    /**
     * 获取数据
     */
    fun getDataList(): MutableList<AnswerImageEntity> {
        return mDataList
    }

    /**
     * 从头添加列表数据
     */
    fun addNewDataList(list: Collection<AnswerImageEntity>?) {
        // A null or empty list leaves only the add cell outside preview.
        mDataList.clear()
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 尾插添加列表数据
     */
    fun addData(newDataList: Collection<AnswerImageEntity>) {
        val hadAddCell = itemCount > mDataList.size
        mDataList.addAll(newDataList)
        // New rows start at the old size; adding 2 to 18 images inserts positions 18 and 19.
        notifyItemRangeInserted(mDataList.size - newDataList.size, newDataList.size)
        // At 20 images the add cell, now after the new ones, goes away.
        if (hadAddCell && itemCount == mDataList.size) notifyItemRemoved(mDataList.size)
        // If the list was empty before, the whole grid is refreshed instead.
        compatibilityDataSizeChanged(newDataList.size)
    }

    /**
     * 尾插添加数据
     */
    fun addData(item: AnswerImageEntity) {
        val hadAddCell = itemCount > mDataList.size
        mDataList.add(item)
        notifyItemInserted(mDataList.size - 1)
        if (hadAddCell && itemCount == mDataList.size) notifyItemRemoved(mDataList.size)
        compatibilityDataSizeChanged(1)
    }

    /**
     * 删除数据
     */
    fun removeAt(position: Int): AnswerImageEntity? {
        try {
            // Positions at or past the data, such as the add cell, return null without changes; a
            // negative position throws inside the try and also ends in null.
            if (position >= mDataList.size) {
                return null
            }
            val hadAddCell = itemCount > mDataList.size
            val data = mDataList.removeAt(position)
            notifyItemRemoved(position)
            // Below 20 images the add cell comes back after them.
            if (!hadAddCell && itemCount > mDataList.size) notifyItemInserted(mDataList.size)
            compatibilityDataSizeChanged(0)
            // Rebinds the shifted rows from the removed index to the end.
            notifyItemRangeChanged(position, mDataList.size - position)
            return data
        } catch (e: Exception) {

        }
        return null
    }
    /**
     * 数据总数等于本次变化数量时整体刷新
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        // True only when the change covers the whole list, e.g. the first batch into an empty
        // grid, or size 0 after the last removal.
        if (mDataList.size == size) {
            notifyDataSetChanged()
        }
    }

    /**
     * Side of the square cell, a quarter of ScreenUtils.getPhoneWidthPixels() after subtracting
     * 56.dp, computed once per adapter.
     */
    private val itemWH = (ScreenUtils.getPhoneWidthPixels() - 56.dp) / 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = MsgItemReplyBuyerInquiriesPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The square size is applied only when the root carries RecyclerView.LayoutParams;
        // otherwise the inflated size stays.
        viewBinding.root.layoutParams?.let {
            (it as? RecyclerView.LayoutParams)?.apply {
                width = itemWH
                height = itemWH
            }?.run {
            viewBinding.root.layoutParams = this
        }
        }
        return ViewHolder(viewBinding)
    }
    
    override fun getItemCount(): Int {
        //图片总数最多20张
        return if (mDataList.size<20 && !mPreviewMode) {
            mDataList.size + 1
        } else {
            mDataList.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mDataList.isNotEmpty() && position < mDataList.size) {
            holder.setData(mDataList[position])
        } else {
            holder.setData(AnswerImageEntity(imageUrl = ADD))
        }
    }

    inner class ViewHolder(private val binding: MsgItemReplyBuyerInquiriesPictureBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(imageEntity: AnswerImageEntity?) {
            // A null entity or url becomes an empty string, which differs from ADD and so is bound
            // as a picture.
            val imageUrl = imageEntity?.imageUrl ?: ""
            binding.ivItemPicture.visibility = if (imageUrl != ADD) View.VISIBLE else View.GONE
            binding.viewItemDelete.visibility = if (imageUrl != ADD&&!mPreviewMode) View.VISIBLE else View.GONE
            binding.ivItemAdd.visibility = if (imageUrl == ADD) View.VISIBLE else View.GONE
            // Hidden up front so a recycled cell reused as the add cell drops an earlier violation
            // tip.
            binding.tvItemPictureViolation.visibility = View.GONE
            if (imageUrl == ADD) {
                return
            }
            (binding.ivItemPicture.layoutParams?.let { it as? ConstraintLayout.LayoutParams })?.apply {
                width = itemWH
                height = itemWH
            }?.run {
                binding.ivItemPicture.layoutParams = this
            }
            Glide.with(binding.ivItemPicture)
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(8.dp))
                .placeholder(R.mipmap.img_im_goods_new)
                .error(R.mipmap.img_im_goods_new)
                .into(binding.ivItemPicture)
            //改图违规原因
            val tips = imageEntity?.auditResult ?: ""
            // The tip shows only when the entity reports a violation and auditResult is non-empty.
            binding.tvItemPictureViolation.visibility = if (imageEntity?.checkImageViolated() == true && tips.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvItemPictureViolation.text = tips
        }
    }
}
