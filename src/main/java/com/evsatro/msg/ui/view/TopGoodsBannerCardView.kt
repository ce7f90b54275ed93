/*
 * Shows a collapsible goods banner and keeps the list of goods it displays. `setData` and
 * `addData` change `mList` and then rebuild the banner adapter. The adapter is given the target id
 * and click listener as they are at that moment, so set those first. `addData` moves a repeated
 * item to the front by `goodsNo` and keeps at most 4 items. The collapse button and
 * `foldOrExpandGoodsView` only switch whether the banner area is visible.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewTopGoodsBannerCardBinding
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity
import com.evsatro.msg.ui.adapter.TopGoodsBannerPagerAdapter

/**
 *     desc   : banner 卡片
 */
class TopGoodsBannerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // banner 点击交互监听器
    private var mBannerClickListener: IGoodsBannerClickListener? = null
    private val mList = mutableListOf<IntelligentGroupConsultationGoodsEntity>()
    /**
     * The banner starts out expanded.
     */
    private var mIsExpanded = true

    private var mTargetId: String? = null
    private val mViewBinding =
        MsgViewTopGoodsBannerCardBinding.bind(
            inflate(
                context,
                R.layout.msg_view_top_goods_banner_card, this
            )
        )

    init {
        initView()
    }

    private fun initView() {
        mViewBinding.run {
            // 折叠按钮
            ivCollapseGoodsBanner.setOnClickListener {
                toggleBanner(!mIsExpanded)
            }
        }
    }

    private fun toggleBanner(isExpanded: Boolean) {
        // Asking for the state the banner is already in does nothing.
        if (mIsExpanded == isExpanded) return
        mIsExpanded = isExpanded
        mViewBinding.run {
            // 商品banner展示区域
            bannerViewGoods.isVisible = isExpanded
        }
    }

    private fun initBannerView(banners: List<IntelligentGroupConsultationGoodsEntity>) {
        mViewBinding.run {
            bannerViewGoods.setHintView(null)
            // A new adapter is built on every data change, using the listener and target id stored
            // at that time. Setting either one later does not reach the banner until the next data
            // change.
            val bannerAdapter = TopGoodsBannerPagerAdapter(banners, mBannerClickListener)
            bannerAdapter.setTargetId(this@TopGoodsBannerCardView.mTargetId)
            bannerViewGoods.setAdapter(bannerAdapter)
        }
    }

    fun getViewBinding(): MsgViewTopGoodsBannerCardBinding {
        return mViewBinding
    }

    fun setTargetId(targetId: String?) {
        this.mTargetId = targetId
    }

    fun foldOrExpandGoodsView(isFold: Boolean) {
        toggleBanner(!isFold)
    }

    fun setData(banners: List<IntelligentGroupConsultationGoodsEntity>?) {
        // Visibility depends only on the argument. Items are added to the existing list instead of
        // replacing it, so a second call keeps the earlier items as well.
        this.visibility = if (banners.isNullOrEmpty()) GONE else VISIBLE
        mList.addAll(banners ?: emptyList())
        initBannerView(mList)
    }

    /**
     * 给banner添加商品对象
     * 1、已存在的同一商品移到最前面
     * 2、最多4个商品
     * */
    fun addData(goodsEntity: IntelligentGroupConsultationGoodsEntity) {
        this.visibility = VISIBLE
        // 列表最多保持4个商品
        val index = mList.indexOfFirst { it.goodsNo == goodsEntity.goodsNo }
        if (index != -1) {
            mList.removeAt(index)
        }
        mList.add(0, goodsEntity)
        if (mList.size > 4) {
            mList.removeAt(mList.lastIndex)
        }
        initBannerView(mList)
    }

    fun getData(): MutableList<IntelligentGroupConsultationGoodsEntity> {
        // Returns the live list, not a copy. Changes made through it show up only after the next
        // `setData` or `addData`.
        return mList
    }

    /**
     * 设置点击事件
     * */
    fun setGoodsBannerClickListener(listener: IGoodsBannerClickListener?) {
        mBannerClickListener = listener
    }

    interface IGoodsBannerClickListener {

        /**
         * 现在购买
         * @param goodsEntity 商品信息
         * */
        fun onClickBuyNow(goodsEntity: IntelligentGroupConsultationGoodsEntity)

        /**
         * 立即发送
         * @param goodsEntity 商品信息
         * */
        fun onClickSendGoods(goodsEntity: IntelligentGroupConsultationGoodsEntity)
    }
}
