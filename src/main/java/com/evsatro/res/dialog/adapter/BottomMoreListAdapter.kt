/*
 * Renders a list of strings as rows and reports the tapped row's string to one optional listener.
 * setData replaces the contents and rebinds every row. onBindViewHolder sets each row's text and
 * click handler from mData.
 */
package com.evsatro.res.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.res.databinding.ItemDialogBottomMoreListBinding

class BottomMoreListAdapter : RecyclerView.Adapter<BottomMoreListAdapter.BottomMoreListViewHolder>() {

    /**
     * This list is public and mutable, and changing it directly skips the notify call that setData
     * makes.
     */
    var mData = ArrayList<String>()

    inner class BottomMoreListViewHolder(itemView: ItemDialogBottomMoreListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(str: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomMoreListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDialogBottomMoreListBinding.inflate(inflater, parent, false)
        return BottomMoreListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: BottomMoreListViewHolder, position: Int) {
        holder.binding.tvText.text = mData[position]
        holder.binding.root.setOnClickListener {
            mOnItemClickListener?.onItemClick(mData[position])
        }
    }

    /**
     * Copies the items into mData, so later edits to the caller's list do not show, and an empty
     * list clears all rows.
     */
    fun setData(data: MutableList<String>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
