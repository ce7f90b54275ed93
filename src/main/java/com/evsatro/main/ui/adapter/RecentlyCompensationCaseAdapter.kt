/*
 * Lists recent compensation cases as one line of text each. addDataList replaces the whole list
 * and refreshes every row. Each bind builds a sentence from the case's date, game name, phone and
 * compensation amount, followed by the unit 元.
 */
package com.evsatro.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemRecentlyCompensationCaseBinding
import com.evsatro.main.entity.HomeCompensationCaseEntity
import com.evsatro.res.extension.tintFirstTarget

class RecentlyCompensationCaseAdapter : RecyclerView.Adapter<RecentlyCompensationCaseAdapter.ViewHolder>() {
    /**
     * Null or empty input leaves the list empty.
     */
    fun addDataList(dataList: Collection<HomeCompensationCaseEntity>?) {
        this.mDataList.clear()
        if (!dataList.isNullOrEmpty()) {
            this.mDataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    private val mDataList = mutableListOf<HomeCompensationCaseEntity>()

    inner class ViewHolder(private val viewBinding: MainItemRecentlyCompensationCaseBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(item: HomeCompensationCaseEntity) {
            // The amount and colorE01B28, resolved from the row's context, are passed to
            // tintFirstTarget along with the sentence, and the result becomes the text. The amount
            // therefore appears both inside the sentence and as the target argument.
            viewBinding.tvItemContent.text = "${item.compensateDate} ${item.gameName} ${item.phone} 获得赔付 ${item.compensateAmount}元".tintFirstTarget(
                item.compensateAmount,
                ContextCompat.getColor(viewBinding.root.context, R.color.colorE01B28))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainItemRecentlyCompensationCaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }
}
