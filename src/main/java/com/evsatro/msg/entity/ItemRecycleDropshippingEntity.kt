/*
 * Carries a recycle drop-shipping order message, with every field, amounts and counts included,
 * kept as a nullable string. `from` fills it from a string map, and the instance methods derive
 * the button state and the caller's role from `clickButton`, `buyerId` and `sellerId`, with no
 * countdown.
 */
package com.evsatro.msg.entity

data class ItemRecycleDropshippingEntity(
    // 游戏ID
    val gameId: String?,
    // 商品编号
    val goodsNo: String?,
    // 商品子分类名称
    val goodsSubCatalogueName: String?,
    // 订单号
    val orderNo: String?,
    // 出售金额
    val payAmount: String?,
    // 游戏名称
    val gameName: String?,
    // 商品二级分类ID
    val goodsSubCatalogueId: String?,
    // 价格
    val price: String?,
    // 商品标题
    val goodsTitle: String?,
    // 商品数量
    val goodsNum: String?,
    // 可点击按钮（1=可点击，其他=不可点击）
    val clickButton: String?,
    // 买家ID（回收企业）
    val buyerId: String?,
    // 卖家ID
    val sellerId: String?,
    // 买家商品代收费用
    val buyerAgencyFee: String?,
) {
    companion object {
        private const val CLICK_BUTTON_ENABLED = "1"

        /**
         * Returns null for a null or empty map; each key is read by its exact property name, and a
         * missing one leaves that field null.
         */
        fun from(map: Map<String, String?>?): ItemRecycleDropshippingEntity? {
            if (map.isNullOrEmpty()) return null
            return ItemRecycleDropshippingEntity(
                gameId = map["gameId"],
                goodsNo = map["goodsNo"],
                goodsSubCatalogueName = map["goodsSubCatalogueName"],
                orderNo = map["orderNo"],
                payAmount = map["payAmount"],
                gameName = map["gameName"],
                goodsSubCatalogueId = map["goodsSubCatalogueId"],
                price = map["price"],
                goodsTitle = map["goodsTitle"],
                goodsNum = map["goodsNum"],
                clickButton = map["clickButton"],
                buyerId = map["buyerId"],
                sellerId = map["sellerId"],
                buyerAgencyFee = map["buyerAgencyFee"],
            )
        }
    }

    /**
     * 是否可以点击（按钮可用状态）
     */
    fun isClickEnabled(): Boolean {
        // Only the exact string "1" enables the button; null or any other value, such as "0",
        // disables it.
        return clickButton == CLICK_BUTTON_ENABLED
    }

    /**
     * 是否是买家（回收企业）
     */
    fun isBuyer(userId: String): Boolean {
        // An empty `userId` is rejected first, so it cannot match an empty `buyerId`.
        return userId.isNotEmpty() && userId == buyerId
    }

    /**
     * 是否是卖家
     */
    fun isSeller(userId: String): Boolean {
        return userId.isNotEmpty() && userId == sellerId
    }
}
