/*
 * Lists compensation options, diffing them with CompensationEntityDiff, and marks at most one row
 * as recommended by its position. Each bind passes the click callback on to the holder.
 */
package com.evsatro.base.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.evsatro.base.R
import com.evsatro.base.common.CompensationEntity
import com.evsatro.base.databinding.ChooseCompensationItemBinding

class ChooseCompensationAdapter(
    private val itemClick: ((CompensationEntity) -> Unit)?
) : ListAdapter<CompensationEntity, ChooseCompensationHolder>(CompensationEntityDiff) {
    /**
     * -1 matches no position, so no row shows the recommend badge until a position is set.
     */
    private var recommendPosition: Int = -1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChooseCompensationHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.choose_compensation_item, parent, false)
        return ChooseCompensationHolder(ChooseCompensationItemBinding.bind(view))
    }

    override fun onBindViewHolder(
        holder: ChooseCompensationHolder,
        position: Int
    ) {
        holder.bindData(getItem(position), recommendPosition == position, itemClick)
    }

    /**
     * Nothing is notified here, so only rows bound after this call show the new badge position.
     */
    fun setRecommendPosition(position: Int) {
        recommendPosition = position
    }
}
