/*
 * Gives each card's width in columns from its spanSize, allowing only 1 or 2; any other value, or
 * a position beyond the list, takes 1.
 */
package com.evsatro.user.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager

class MarketingSpanSizeLookup(private val adapter: MarketingCardAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (adapter.items.getOrNull(position)?.spanSize ?: 1) {
            1 -> 1
            2 -> 2
            else -> 1
        }
    }
}
