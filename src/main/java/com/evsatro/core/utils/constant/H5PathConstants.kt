/*
 * Groups compile-time path strings; four end in "?" so a query string can be appended directly,
 * while the others are bare paths.
 */
package com.evsatro.core.utils.constant

object H5PathConstants {
    const val MODIFY_PASSWORD = "modify-password"
    
    const val BUYER_ORDER = "center/buyerOrder?"
    
    const val SELLER_ORDER = "center/sellerOrder?"
    
    const val SELL_RELEASE_V2_PATH = "sell/releaseV2"
    
    const val GH_TRANSITION_PATH = "ghTransition"
    
    const val OFFICIAL_ACCOUNT_PATH = "center/settings/followWechat?"
    
    const val HOME_SUIT = "home/suit"
    
    const val HOME_HOT_VIDEO = "home/hotvideo"
    
    const val HELP_CENTER = "home/single/helpCenter"
    
    const val SELLER_GOODS = "center/sellerGoods?"
}
