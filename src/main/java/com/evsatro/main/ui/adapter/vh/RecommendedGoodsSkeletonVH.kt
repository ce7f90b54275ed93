/*
 * Placeholder skeleton row whose only work is taking a fixed size; it has no item data to bind.
 */
package com.evsatro.main.ui.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.evsatro.main.databinding.MainItemRecommendedGoodsSkeletonBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity

class RecommendedGoodsSkeletonVH constructor(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val viewBinding: MainItemRecommendedGoodsSkeletonBinding
) : RecyclerView.ViewHolder(viewBinding.root), IRecommendedGoodsVHMode {

    /**
     * Non-zero width and height both replace the layout's own size; if either is zero, the layout
     * keeps its size.
     */
    init {
        if (itemWidth != 0 && itemHeight != 0) {
            itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width = itemWidth
                height = itemHeight
            }
        }
    }

    /**
     * Binds nothing, so the skeleton looks the same for every item, including null.
     */
    override fun setData(itemData: HomeRecommendedGoodsEntity?) {

    }
}
