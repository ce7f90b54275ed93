/*
 * Lists rebind reasons as pairs whose String is shown and whose Int is not read here, and marks at
 * most one row as selected by position; a mSelectedPosition of -1 marks none.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.databinding.MsgItemRebindManualReasonBinding

class RebindManualReasonAdapter : RecyclerView.Adapter<RebindManualReasonAdapter.ViewHolder>() {
    
    private val mDataList = mutableListOf<Pair<Int, String>>()
    private var mSelectedPosition = -1
    
    /**
     * Returns the live backing list, so changes made through it appear only after a notify call.
     */
    fun getDataList(): MutableList<Pair<Int, String>> {
        return mDataList
    }
    
    fun addDataList(list: MutableCollection<Pair<Int, String>>?) {
        mDataList.clear()
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        notifyDataSetChanged()
    }
    
    fun updateSelectedPosition(position: Int) {
        // Every row is rebound so both the old and the new check marks update.
        this.mSelectedPosition = position
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MsgItemRebindManualReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    
    override fun getItemCount() = mDataList.size
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }
    
    inner class ViewHolder(private val viewBinding: MsgItemRebindManualReasonBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(itemData: Pair<Int, String>) {
            viewBinding.tvItemContent.text = itemData.second
            // Compares against layoutPosition rather than the position argument passed to
            // onBindViewHolder.
            viewBinding.ivItemSelected.visibility =
                if (mSelectedPosition == layoutPosition) View.VISIBLE else View.GONE
        }
    }
}
