/*
 * Shows a recommended-goods activity card as one image. The holder can be forced to a fixed size
 * when it is created, and each bind loads the picture with Glide using a cross-fade, center crop
 * and 12dp rounded corners.
 */
package com.evsatro.main.ui.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.main.databinding.MainItemRecommendedGoodsActivityBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity

class RecommendedGoodsActivityVH constructor(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val viewBinding: MainItemRecommendedGoodsActivityBinding
) : RecyclerView.ViewHolder(viewBinding.root),IRecommendedGoodsVHMode{

    /**
     * A zero width or height keeps the size from the inflated layout. Otherwise both are forced,
     * which needs the root to already carry RecyclerView.LayoutParams.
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
     * A null item or activity entity still calls Glide with a null URL rather than skipping the
     * load, so the request from a recycled row is replaced.
     */
    override fun setData(itemData: HomeRecommendedGoodsEntity?) {
        val activityEntity = itemData?.activityEntity
        // The corner radius is converted from dp to pixels, so the corners look the same on any
        // screen density.
        val bgRadius = ConvertUtils.dp2px(12F)
        val context = viewBinding.ivItemActivityPicture.context
        Glide.with(context)
            .load(activityEntity?.backImgNewUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop(), RoundedCorners(bgRadius))
            .into(viewBinding.ivItemActivityPicture)
    }
}
