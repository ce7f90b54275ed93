/*
 * Wraps one row of a mixed list: viewType picks the row layout, and the matching nullable field
 * holds its data. Every payload defaults to null, and viewType defaults to a goods row.
 */
package com.evsatro.main.entity

import com.evsatro.base.common.YesterdayDealEntity

data class HomeRecommendedGoodsEntity(
    var viewType: Int = VIEW_TYPE_GOODS, //item布局类型
    var gameEntity: HomeGoodsListEntity? = null, //商品
    var activityEntity: MainActivityEntity? = null, //活动图
    var yesterdayDealEntity: YesterdayDealEntity? = null, //昨日成交
    var questionsEntities: MutableList<HomeQuestionsEntity>? = null, //疑问帮助
    var footerLoadStatus: Int? = null //底部加载状态
){
    companion object{

        const val VIEW_TYPE_ACTIVITY = 1

        const val VIEW_TYPE_GOODS = 2

        const val VIEW_TYPE_QUESTIONS = 3

        const val VIEW_TYPE_GOODS_TRANSACTION = 4

        /**
         * Footer and skeleton use negative values, which keeps them apart from the positive
         * content types 1 to 4.
         */
        const val VIEW_TYPE_FOOTER = -100

        const val VIEW_TYPE_SKELETON = -101
    }
}
