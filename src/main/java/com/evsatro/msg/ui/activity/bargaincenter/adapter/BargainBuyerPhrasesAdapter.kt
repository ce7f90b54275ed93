/*
 * Shows a selectable list of buyer phrases, with at most one row marked by a checked icon. The
 * selection is held as an index into mDataList, with -1 for none. addDataList replaces the rows
 * and carries the selection over by matching scriptId. setSelectedPhrase and
 * updateSelectedPosition change the selection and refresh only the old and new rows, not the whole
 * list. onBindViewHolder compares each row's position with selectedPosition to pick the icon.
 */
package com.evsatro.msg.ui.activity.bargaincenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.databinding.MsgItemBargainBuyerPhraseBinding
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.res.R

class BargainBuyerPhrasesAdapter : RecyclerView.Adapter<BargainBuyerPhrasesAdapter.ViewHolder>() {

    private val mDataList: MutableList<BargainCenterBuyerPhraseEntity> = ArrayList()
    /**
     * Index of the selected row in mDataList, or -1 when none is selected.
     */
    private var selectedPosition: Int = -1

    /**
     * 更新数据
     */
    fun addDataList(data: Collection<BargainCenterBuyerPhraseEntity>?) {
        // Read before clearing, because the old index means nothing once the list is replaced.
        val selectedPhrase = mDataList.getOrNull(selectedPosition)
        mDataList.clear()
        if (!data.isNullOrEmpty()) {
            mDataList.addAll(data)
        }
        // Example: if the selected scriptId sat at index 3 and is at index 0 in the new data, the
        // selection becomes 0. If it is absent, indexOfFirst gives -1 and the selection is
        // cleared.
        selectedPosition = if (selectedPhrase == null) -1 else mDataList.indexOfFirst { it.scriptId == selectedPhrase.scriptId }
        notifyDataSetChanged()
    }

    fun getItemOrNull(position: Int): BargainCenterBuyerPhraseEntity? {
        return mDataList.getOrNull(position)
    }

    /**
     * 根据选中项的 scriptId 匹配列表位置
     */
    fun setSelectedPhrase(refPhrase: BargainCenterBuyerPhraseEntity?) {
        val newPos = if (refPhrase == null) {
            -1
        } else {
            val idx = mDataList.indexOfFirst { it.scriptId == refPhrase.scriptId }
            if (idx >= 0) idx else -1
        }
        // Does nothing when the selection is unchanged, so no rows are rebound for nothing.
        if (newPos == selectedPosition) return
        val oldPos = selectedPosition
        selectedPosition = newPos
        if (oldPos != -1) notifyItemChanged(oldPos)
        if (newPos != -1) notifyItemChanged(newPos)
    }

    /**
     * Takes a raw index with no match or range check, so the caller must pass -1 or a valid
     * position. Passing the current index refreshes that row twice.
     */
    fun updateSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        if (position != -1) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = MsgItemBargainBuyerPhraseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position], selectedPosition == position)
    }

    inner class ViewHolder(private val viewBinding: MsgItemBargainBuyerPhraseBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun setData(item: BargainCenterBuyerPhraseEntity, selected: Boolean) {
            // A null scriptContent shows as empty text.
            viewBinding.tvItemContent.text = item.scriptContent ?: ""
            val icon = if (selected) R.mipmap.icon_check_circle_checked_20 else R.mipmap.icon_check_circle_normal_20
            viewBinding.check.setImageResource(icon)
        }
    }
}
