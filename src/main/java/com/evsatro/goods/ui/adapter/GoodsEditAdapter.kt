/*
 * Shows a list of title strings, one per row in tvTitle. setData copies the strings into the
 * adapter's own list without notifying RecyclerView, so the caller has to trigger a refresh
 * itself; an empty list simply yields no rows.
 */
package com.evsatro.goods.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.goods.databinding.ItemGoodsEditBinding

class GoodsEditAdapter() : RecyclerView.Adapter<GoodsEditAdapter.GoodsEditViewHolder>() {

    // 数据列表
    private val mDataList: MutableList<String> = mutableListOf()

    // 设置数据
    fun setData(list: MutableList<String>) {
        // Clear then addAll keeps the same list instance, so later changes to the caller's list
        // are not seen here.
        this.mDataList.clear();
        this.mDataList.addAll(list)
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GoodsEditViewHolder {
        val binding = ItemGoodsEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsEditViewHolder(binding)
    }

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: GoodsEditViewHolder, position: Int) {

        holder.binding.tvTitle.text = mDataList[position]

    }

    // 获取数据列表的大小
    override fun getItemCount(): Int {
        return mDataList.size
    }

    // 自定义的 ViewHolder 类
    inner class GoodsEditViewHolder(val binding: ItemGoodsEditBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }

}
