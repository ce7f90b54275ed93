/*
 * Turns a string-keyed map into an immutable recycle-order snapshot whose fields all stay nullable
 * strings. It then answers whether a given user is the buyer or seller and whether the click flag
 * is on. Callers build it through from, then query the helpers.
 */
package com.evsatro.msg.entity

data class ItemRecycleOrderEntity(
    val gameId: String?,
    val goodsImg: String?,
    val goodsNo: String?,
    val goodsSubCatalogueName: String?,
    val orderNo: String?,
    val goodsSubCatalogueId: String?,
    val goodsCatalogueId: String?,
    val remark: String?,
    val buyerId: String?,
    val clickButton: String?,
    val modifyPrice: String?,
    val buyerAgencyFee: String?,
    val payAmount: String?,
    val sellerId: String?,
    val gameName: String?,
    val sellerIncomeAmount: String?,
    val price: String?,
    val fictitiousOrderId: String?,
    val goodsTitle: String?
) {
    /**
     * Only the exact string "1" enables clicking; null or any other value, such as "0" or " 1",
     * gives false.
     */
    fun isClickEnabled(): Boolean = clickButton?.let { it == CLICK_BUTTON_ENABLED } ?: false

    /**
     * The emptiness check stops an empty userId from matching a buyerId that is itself empty; a
     * null buyerId never matches.
     */
    fun isBuyer(userId: String): Boolean = userId.isNotEmpty() && userId == buyerId

    fun isSeller(userId: String): Boolean = userId.isNotEmpty() && userId == sellerId

    companion object {
        private const val CLICK_BUTTON_ENABLED = "1"

        /**
         * A null or empty map gives null rather than an entity with every field null; absent keys
         * become null fields, so mapOf("orderNo" to "A1") yields an entity with only orderNo set.
         */
        fun from(map: Map<String, String>?): ItemRecycleOrderEntity? {
            if (map.isNullOrEmpty()) {
                return null
            }
            return ItemRecycleOrderEntity(
                gameId = map["gameId"],
                goodsImg = map["goodsImg"],
                goodsNo = map["goodsNo"],
                goodsSubCatalogueName = map["goodsSubCatalogueName"],
                orderNo = map["orderNo"],
                goodsSubCatalogueId = map["goodsSubCatalogueId"],
                goodsCatalogueId = map["goodsCatalogueId"],
                remark = map["remark"],
                buyerId = map["buyerId"],
                clickButton = map["clickButton"],
                modifyPrice = map["modifyPrice"],
                buyerAgencyFee = map["buyerAgencyFee"],
                payAmount = map["payAmount"],
                sellerId = map["sellerId"],
                gameName = map["gameName"],
                sellerIncomeAmount = map["sellerIncomeAmount"],
                price = map["price"],
                fictitiousOrderId = map["fictitiousOrderId"],
                goodsTitle = map["goodsTitle"]
            )
        }
    }
}
