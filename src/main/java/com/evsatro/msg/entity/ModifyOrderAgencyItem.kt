/*
 * Models the rows of a modify-order agency panel as a closed set: a plain label-value pair, a
 * label-value pair with different default colors, and a divider line. Each row also implements
 * MarginProvider, so code handling any row can read its four margins without checking which kind
 * it is. As data classes, rows compare by content.
 */
package com.evsatro.msg.entity

import android.graphics.Color
import unnamed.dp

sealed class ModifyOrderAgencyItem {
    interface MarginProvider {
        val marginTop: Int
        val marginBottom: Int
        val marginStart: Int
        val marginEnd: Int
    }

    data class KeyValue(
        val label: String,
        val value: String,
        val labelTextColor: Int = Color.parseColor("#666666"),
        val labelTextSize: Float = 12f,
        val valueTextColor: Int = Color.parseColor("#333333"),
        val valueTextSize: Float = 12f,
        override val marginTop: Int = 0,
        override val marginBottom: Int = 0,
        override val marginStart: Int = 0,
        override val marginEnd: Int = 0,
    ) : ModifyOrderAgencyItem(), MarginProvider

    data class HighlightKeyValue(
        val label: String,
        val value: String,
        val labelTextColor: Int = Color.parseColor("#333333"),
        val labelTextSize: Float = 12f,
        val valueTextColor: Int = Color.parseColor("#E01B28"),
        val valueTextSize: Float = 12f,
        override val marginTop: Int = 0,
        override val marginBottom: Int = 0,
        override val marginStart: Int = 0,
        override val marginEnd: Int = 0,
    ) : ModifyOrderAgencyItem(), MarginProvider

    /**
     * Default arguments are evaluated on each construction, so every Divider built without a
     * height or color calls dp and parseColor again.
     */
    data class Divider(
        val height: Int = 1.dp,
        val color: Int = Color.parseColor("#EBEBEB"),
        override val marginTop: Int = 0,
        override val marginBottom: Int = 0,
        override val marginStart: Int = 0,
        override val marginEnd: Int = 0,
    ) : ModifyOrderAgencyItem(), MarginProvider
}
