/*
 * Lists each tag a conversation can carry, with its label, text colour, background drawable and
 * optional leading icon, for MsgTagTextView to apply.
 */
package com.evsatro.msg.ui.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evsatro.msg.R

enum class TagType(val text: String, @ColorRes val colorRes: Int, @DrawableRes val bgRes: Int, @DrawableRes val iconRes: Int? = null) {
    AGENCY("中介群", R.color.colorCC7549, R.drawable.style_fffaf2_round2),
    AFTER_SALE("售后群", R.color.colorCC7549, R.drawable.style_fffaf2_round2),
    GOODS_RELEASE("商品发布", R.color.colorCC7549, R.drawable.style_fffaf2_round2),
    TRADE("交易群", R.color.colorCC7549, R.drawable.style_fffaf2_round2),
    MERCHANT("商家", R.color.colorCC7549, R.drawable.style_fffaf2_round2),

    PERSONAL("个人", R.color.color808080, R.drawable.style_f7f7f7_round2),

    BUYER("买家", R.color.color3DA5FF, R.drawable.style_f5faff_round2),
    SELLER("卖家", R.color.color3DA5FF, R.drawable.style_f5faff_round2),

    /**
     * Only this constant supplies an icon; every other constant defaults iconRes to null and shows
     * text alone.
     */
    OFFICIAL("官方", R.color.colorC26F45, R.drawable.style_fffaf2_round2, R.mipmap.msg_icon_msg_official_tag)
}
