/*
 * Tells DiffUtil how to match and compare entries of the collection list, which mixes date
 * headers, goods rows and footers. Entries of different kinds never match, and entries of the same
 * kind match on their date, their goods object or their footer text.
 */
package com.evsatro.other.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evsatro.other.enity.CollectionItem

/**
 * 收藏夹DiffUtil回调
 */
object CollectionItemDiff : DiffUtil.ItemCallback<CollectionItem>() {
    override fun areItemsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
        return when {
            oldItem is CollectionItem.DateItem && newItem is CollectionItem.DateItem -> oldItem.date == newItem.date
            oldItem is CollectionItem.GoodsItem && newItem is CollectionItem.GoodsItem -> oldItem.goods == newItem.goods
            oldItem is CollectionItem.FooterItem && newItem is CollectionItem.FooterItem -> oldItem.text == newItem.text
            else -> false
        }
    }

    /**
     * Date entries compare as whole objects, while goods and footer entries reuse the same field
     * checks as areItemsTheSame. For those two kinds, contents count as equal exactly when
     * identity matches.
     */
    override fun areContentsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
        return when {
            oldItem is CollectionItem.DateItem && newItem is CollectionItem.DateItem -> oldItem == newItem
            oldItem is CollectionItem.GoodsItem && newItem is CollectionItem.GoodsItem -> oldItem.goods == newItem.goods
            oldItem is CollectionItem.FooterItem && newItem is CollectionItem.FooterItem -> oldItem.text == newItem.text
            else -> false
        }
    }
}
