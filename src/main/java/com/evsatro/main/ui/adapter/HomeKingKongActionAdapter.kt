/*
 * Shows home shortcut actions, each as an icon and a title. The list is only ever replaced as a
 * whole through addDataList, with a full refresh each time, and there are no per-item edits.
 * getItemOrNull maps a position back to its entity, returning null when the position is out of
 * range.
 */
package com.evsatro.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemKingKongActionBinding
import com.evsatro.main.entity.HomeKingKongActionEntity

class HomeKingKongActionAdapter : RecyclerView.Adapter<HomeKingKongActionAdapter.ViewHolder>() {

    private val mDataList = mutableListOf<HomeKingKongActionEntity>()

    /**
     * Clears first, so null or empty input leaves no items.
     */
    fun addDataList(list: Collection<HomeKingKongActionEntity>?) {
        mDataList.clear()
        if (list.isNullOrEmpty().not()) {
            mDataList.addAll(list!!)
        }
        notifyDataSetChanged()
    }

    fun getItemOrNull(position: Int): HomeKingKongActionEntity? {
        return mDataList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainItemKingKongActionBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(private val viewBinding: MainItemKingKongActionBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(item: HomeKingKongActionEntity) {
            // The title also becomes the root's content description, so accessibility services
            // announce the action name for the whole item.
            viewBinding.root.contentDescription = item.title
            // Placeholder and error share one drawable, so a failed icon looks the same as one
            // still loading.
            Glide.with(viewBinding.ivItemActionIcon.context)
                .load(item.icon)
                .placeholder(R.mipmap.img_loading_and_err_new)
                .error(R.mipmap.img_loading_and_err_new)
                .into(viewBinding.ivItemActionIcon)
            viewBinding.tvItemActionName.text = item.title
        }
    }
}
