/*
 * Shared binding contract so one adapter can fill any recommended-goods row holder.
 */
package com.evsatro.main.ui.adapter.vh

import com.evsatro.main.entity.HomeRecommendedGoodsEntity

interface IRecommendedGoodsVHMode {
    fun setData(itemData: HomeRecommendedGoodsEntity?)
}
