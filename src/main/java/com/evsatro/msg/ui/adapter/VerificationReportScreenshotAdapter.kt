/*
 * Shows a list of image paths or URLs, one per row, each loaded by Glide into the row's image view
 * with rounded corners. addDataList replaces the whole list and refreshes every row. getItemCount
 * and onBindViewHolder both read dataList, so a change made to dataList directly is not shown
 * until a notify call follows it.
 */
package com.evsatro.msg.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.msg.databinding.MsgItemTaskOrderVerificationReportScreenshotBinding
import unnamed.getDp

/**
 * 核销报告截图适配器
 */
class VerificationReportScreenshotAdapter() :
    RecyclerView.Adapter<VerificationReportScreenshotAdapter.ViewHolder>() {
    //region   初始化参数

    //数据集合
    val dataList = mutableListOf<String>()

    /**
     * The old items are always cleared first, so a null or empty collection leaves the adapter
     * empty. A full refresh follows because the change is not tracked per item.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addDataList(list: Collection<String>?) {
        dataList.clear()
        if (list?.isNotEmpty() == true) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    //endregion

    /**
     * 创建 viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MsgItemTaskOrderVerificationReportScreenshotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * 加载数量
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }


    /**
     * 内部 holder
     */
    inner class ViewHolder(private val viewBinding: MsgItemTaskOrderVerificationReportScreenshotBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(itemData: String) {
            // into() on a reused view replaces that view's earlier Glide request, so a recycled
            // row does not keep loading the previous row's image. The corner radius comes from
            // 8.getDp().
            Glide.with(viewBinding.ivItemImg)
                .load(itemData)
                .transform(RoundedCorners(8.getDp()))
                .into(viewBinding.ivItemImg)
        }
    }
}
