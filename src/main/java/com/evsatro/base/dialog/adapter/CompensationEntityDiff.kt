package com.evsatro.base.dialog.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evsatro.base.common.CompensationEntity

/**
 * Rows of ChooseCompensationAdapter: the same compensation by id, unchanged when all its fields
 * (the selection too) are equal.
 */
object CompensationEntityDiff : DiffUtil.ItemCallback<CompensationEntity>() {

    override fun areItemsTheSame(oldItem: CompensationEntity, newItem: CompensationEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CompensationEntity, newItem: CompensationEntity): Boolean =
        oldItem == newItem
}
