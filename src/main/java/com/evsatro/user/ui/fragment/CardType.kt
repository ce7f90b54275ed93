/*
 * Lists the three card kinds that MarketingCardAdapter maps to view types.
 */
package com.evsatro.user.ui.fragment

enum class CardType {
    TYPE_SIGN_IN,        // 签到卡片
    TYPE_ONE_PROMOTION,   // 促销卡片（1个位置）
    TYPE_TOW_PROMOTION,   // 促销卡片（2个位置）
}
