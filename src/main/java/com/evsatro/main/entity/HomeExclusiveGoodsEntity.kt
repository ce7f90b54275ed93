package com.evsatro.main.entity

/**
 * A card of the home page's exclusive goods: its zone (bizType, titles, icons), the link the card
 * opens and the goods it shows.
 */
data class HomeExclusiveGoodsEntity(
    val bizType: String = "",
    val title: String? = null,
    val subTitle: String? = null,
    val icon: String? = null,
    val iconV2: String? = null,
    val searchZoneId: String? = null,
    val mappingField: String? = null,
    val links: Links? = null,
    val goods: List<ExclusiveGoodsItemEntity>? = null,
) {
    data class Links(
        val linkType: String? = null,
        val url: String? = null,
        val params: String? = null,
        val cover: String? = null,
        val topCover: String? = null,
    )

    data class ExclusiveGoodsItemEntity(
        val goodsNo: String? = null,
        val gameId: String? = null,
        val gameIdName: String? = null,
        val goodsImg: String? = null,
        val price: String? = null,
    )
}
