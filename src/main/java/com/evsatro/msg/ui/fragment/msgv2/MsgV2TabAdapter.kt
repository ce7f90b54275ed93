package com.evsatro.msg.ui.fragment.msgv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.databinding.ItemMsgTabBinding

/**
 * The tab row of the message tab: one title each, the selected one underlined.
 */
class MsgV2TabAdapter : RecyclerView.Adapter<MsgV2TabAdapter.TabVH>() {

    data class TabItem(val title: String)

    private val items = mutableListOf<TabItem>()
    private var selectedPosition = 0

    fun setData(list: List<TabItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH =
        TabVH(ItemMsgTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        holder.binding.tvTitle.text = items[position].title
        holder.binding.viewSelected.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }

    class TabVH(val binding: ItemMsgTabBinding) : RecyclerView.ViewHolder(binding.root)
}
