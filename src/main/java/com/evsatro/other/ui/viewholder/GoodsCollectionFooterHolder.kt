/*
 * Shows the text of a CollectionItem.FooterItem in the footer row's tvDate view, the same way the
 * date header binds its date.
 */
package com.evsatro.other.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.other.databinding.ItemCollectionFooterBinding
import com.evsatro.other.enity.CollectionItem

class GoodsCollectionFooterHolder(val binding: ItemCollectionFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CollectionItem.FooterItem) {
        binding.tvDate.text = item.text
    }
}
