/*
 * Lists report and complaint types, replacing the whole list on each addDataList call. Each row
 * shows the type's name and mirrors the entity's isSelected flag in the view's selected state and
 * text color. Selection lives in the entities, not in the adapter. getDataList hands out the live
 * backing list, so callers that change isSelected must notify the adapter to redraw.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemViolationTypeBinding
import com.evsatro.msg.entity.ChatReportComplaintTypeEntity

/**
 *  聊天举报投诉列表
 */
class ChatReportComplaintAdapter : RecyclerView.Adapter<ChatReportComplaintAdapter.ViewHolder>() {

    private val mDataList: MutableList<ChatReportComplaintTypeEntity> = mutableListOf()

    fun getDataList(): MutableList<ChatReportComplaintTypeEntity> {
        return mDataList
    }

    /**
     * A null or empty input clears the list.
     */
    fun addDataList(list: Collection<ChatReportComplaintTypeEntity>?) {
        mDataList.clear()
        if (!list.isNullOrEmpty()) mDataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for an index out of range.
     */
    fun getItemOrNull(position: Int): ChatReportComplaintTypeEntity? {
        return mDataList.getOrNull(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = MsgItemViolationTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }


    inner class ViewHolder(private val viewBinding: MsgItemViolationTypeBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun setData(itemData: ChatReportComplaintTypeEntity) {
            viewBinding.tvItemContent.run {
                text = itemData.name ?: ""
                isSelected = itemData.isSelected
                // Reads the isSelected value set on the line above: red when selected, dark grey
                // otherwise.
                setTextColor(
                    if (isSelected) ContextCompat.getColor(context, R.color.colorE60F0F) else
                        ContextCompat.getColor(context, R.color.color333333)
                )
            }
        }
    }


}
