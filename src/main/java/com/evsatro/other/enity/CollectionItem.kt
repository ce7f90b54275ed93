/*
 * Rows of the collection list: a date header, a goods entry or footer text.
 */
package com.evsatro.other.enity

sealed class CollectionItem {
    data class DateItem(val date: String) : CollectionItem()
    data class GoodsItem(val goods: GameDetailEntity) : CollectionItem()
    data class FooterItem(val text: String) : CollectionItem() // 底部提示项
}
