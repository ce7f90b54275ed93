/*
 * Shows a fixed list of platforms, each a pair of a drawable resource id for the icon and a
 * display name. The list is supplied once at construction, and the adapter has no update methods.
 */
package com.evsatro.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.main.databinding.MainItemPzPlatformInfoBinding

class PzPlatformAdapter(private val list: List<Pair<Int, String>>) : RecyclerView.Adapter<PzPlatformAdapter.ViewHolder>() {
    inner class ViewHolder(private val viewBinding: MainItemPzPlatformInfoBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(item: Pair<Int, String>) {
            // first is used as a drawable resource id and second as the label text.
            item.first.also { viewBinding.ivItemPlatformIcon.setImageResource(it) }
            item.second.also { viewBinding.tvItemPlatformName.text = it }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainItemPzPlatformInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(list[position])
    }
}
