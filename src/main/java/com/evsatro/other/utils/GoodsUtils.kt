package com.evsatro.other.utils

import com.evsatro.other.enity.CollectionItem
import com.evsatro.other.enity.GameDetailEntity

/**
 * Helpers for goods lists of this module.
 */
object GoodsUtils {

    /**
     * Rows of the collection list: each run of goods collected in the same month, in the order
     * given, is preceded by a date row for that month ("2024年05月"). Goods without a collection
     * time go under an empty date row.
     */
    @JvmStatic
    fun convertToCollectionItemsWithGroup(goods: List<GameDetailEntity>): List<CollectionItem> {
        val items = mutableListOf<CollectionItem>()
        var lastMonth: String? = null
        for (entity in goods) {
            val month = monthOf(entity.collectionTime)
            if (month != lastMonth) {
                items.add(CollectionItem.DateItem(month))
                lastMonth = month
            }
            items.add(CollectionItem.GoodsItem(entity))
        }
        return items
    }

    /** "2024-05-18 10:00:00" gives "2024年05月". */
    private fun monthOf(time: String?): String {
        if (time == null || time.length < 7) return ""
        return time.substring(0, 4) + "年" + time.substring(5, 7) + "月"
    }
}
