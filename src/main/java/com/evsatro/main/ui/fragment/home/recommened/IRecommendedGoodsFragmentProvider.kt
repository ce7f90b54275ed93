package com.evsatro.main.ui.fragment.home.recommened

import com.evsatro.base.common.YesterdayDealEntity
import com.evsatro.main.entity.HomeQuestionsEntity
import com.evsatro.main.entity.MainActivityEntity

/**
 * Fragment provider for recommended goods fragment
 */
interface IRecommendedGoodsFragmentProvider {

    /**
     * 设置活动配置数据
     */

    fun setActivityConfigData(activityEntity: MainActivityEntity?)

    /**
    * 设置首页问题与成交数据
    */

    fun setQuestionsAndTransactionData(
        questionList: List<HomeQuestionsEntity>?,
        yesterdayDealEntity: YesterdayDealEntity?
    )

    /**
     * 滚动到顶部
     */

    fun scrollToTop()

    /**
     * 提供页面外部使用的加载数据的方法
     */
    fun loadData(refresh: Boolean = true)

    /**
     * 提供页面外部使用的埋点曝光
     */
    fun onItemClickExposure(pageChanged: Boolean)

    /**
    * 关闭弹框
    */
    fun closePopup()
}
