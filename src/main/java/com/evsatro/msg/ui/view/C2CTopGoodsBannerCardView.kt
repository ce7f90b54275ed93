/*
 * Shows a collapsible carousel of goods. setData hides the whole view when the list is null or
 * empty. Otherwise it refills mList and installs a new CtoCGoodsAdapter on the banner. The
 * collapse icon toggles only the banner, not the rest of this view.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewTopGoodsBannerCardBinding
import com.evsatro.msg.entity.ConsultationGoodsInfoEntity
import com.evsatro.msg.ui.adapter.CtoCGoodsAdapter

/**
 * 商品轮播View
 * 有商品显示，没有商品隐藏
 */
class C2CTopGoodsBannerCardView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val mViewBinding = MsgViewTopGoodsBannerCardBinding.bind(View.inflate(context, R.layout.msg_view_top_goods_banner_card, this))
  private val mList = mutableListOf<ConsultationGoodsInfoEntity>()

  init {
    initView()
  }

  private fun initView() {
    // 点击折叠/展开商品轮播
    mViewBinding.apply {
      ivCollapseGoodsBanner.setOnClickListener {
        // Any visibility other than VISIBLE, including INVISIBLE, toggles to VISIBLE.
        bannerViewGoods.visibility = if (bannerViewGoods.visibility == View.VISIBLE) View.GONE else View.VISIBLE
      }
    }
  }


  private fun initBannerView(list: List<ConsultationGoodsInfoEntity>) {
    mViewBinding.apply {
      val bannerViewGoods = bannerViewGoods
      bannerViewGoods.setHintView(null)
      // A fresh adapter is created on every setData call.
      val mAdapter = CtoCGoodsAdapter(list, bannerViewGoods.context)
      bannerViewGoods.setAdapter(mAdapter)
    }
  }

  fun setData(list: List<ConsultationGoodsInfoEntity>?) {
    visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
    mList.clear()
    mList.addAll(list ?: listOf())
    // The adapter receives mList itself, so the next setData clears and refills the same list that
    // adapter already holds.
    initBannerView(mList)
  }
}
