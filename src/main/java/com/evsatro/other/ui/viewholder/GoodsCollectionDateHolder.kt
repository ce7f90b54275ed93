/*
 * Shows the date text of a CollectionItem.DateItem in a list row, using a view-bound layout for
 * each date header.
 */
package com.evsatro.other.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.other.databinding.ItemCollectionDateBinding
import com.evsatro.other.enity.CollectionItem

class GoodsCollectionDateHolder(val binding: ItemCollectionDateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CollectionItem.DateItem) {
        binding.tvDate.text = item.date
    }
}
