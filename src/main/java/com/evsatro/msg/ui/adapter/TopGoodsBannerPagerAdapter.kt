/*
 * Supplies a ViewPager with at most one goods banner page, built from the first entity in the
 * list. instantiateItem inflates the page, adds it to the container, binds it and returns the view
 * itself as the page key. isViewFromObject and destroyItem rely on that key by identity and by
 * removal. The page opens the goods-detail route on tap, and forwards its buy-now and send-card
 * taps to the supplied click listener. The target id for the route comes from setTargetId.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.R
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity
import com.evsatro.msg.ui.view.TopGoodsBannerCardView
import com.evsatro.res.textView.AmountTextView
import unnamed.getDp

class TopGoodsBannerPagerAdapter(
    private val gameList: List<IntelligentGroupConsultationGoodsEntity>,
    private val bannerClickListener: TopGoodsBannerCardView.IGoodsBannerClickListener?,
) : PagerAdapter() {

    /**
     * Read inside the click lambda, so a value set after binding still reaches the navigation.
     */
    private var mTargetId: String? = null
    fun setTargetId(targetId: String?){
        mTargetId = targetId
    }

    /**
     * Never more than one page, so bindData only ever receives position 0.
     */
    override fun getCount(): Int = if (gameList.isEmpty()) 0 else 1

    /**
     * Works because instantiateItem returns the inflated view as the page object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.custom_item_top_goods_banner, container, false)
        // The pager expects instantiateItem to attach the page to the container itself;
        // destroyItem undoes that.
        container.addView(view)
        bindData(view, position)
        return view
    }

    private fun bindData(view: View, position: Int) {
        val gameEntity = gameList[position]

        val ivGameIcon: ImageView = view.findViewById(R.id.iv_item_game_icon)
        Glide.with(ivGameIcon.context)
            .load(gameEntity.goodsImg)
            .transform(CenterCrop(), RoundedCorners(getDp(4)))
            .into(ivGameIcon)
        val ivGoodsStatus: ImageView = view.findViewById(R.id.iv_item_goods_status)
        // The badge shows for a sold or delisted item. If both flags are set, the sold image wins,
        // because the check below tests sold first.
        ivGoodsStatus.visibility =
            if (gameEntity.isBeanSoldStatus || gameEntity.isDownStandStatus) View.VISIBLE else View.GONE
        if (gameEntity.isBeanSoldStatus){
            ivGoodsStatus.setImageResource(R.mipmap.msg_icon_goods_status_sold)
        }else{
            ivGoodsStatus.setImageResource(R.mipmap.msg_icon_goods_status_removed)
        }

        //游戏名称
        val tvGameInfo: TextView = view.findViewById(R.id.tv_item_game_info)
        tvGameInfo.text = gameEntity.title
        // Title and price use normal colours only for items on stand; any other status greys them
        // out.
        tvGameInfo.setTextColor(
            ContextCompat.getColor(
                tvGameInfo.context,
                if (gameEntity.isOnStandStatus) R.color.color333333 else R.color.colorCCCCCC
            )
        )

        val tvGameAmount: AmountTextView = view.findViewById(R.id.tv_item_game_amount)
        tvGameAmount.setAmountText(AmountUtils.getAmount(gameEntity.price), isBold = true)

        tvGameAmount.setTextColor(
            ContextCompat.getColor(
                tvGameAmount.context,
                if (gameEntity.isOnStandStatus) R.color.colorE60F0F else R.color.colorCCCCCC
            )
        )

        // Passes goodsNo, gameId and goodsCatalogueId from the entity, plus the current mTargetId,
        // which may be null.
        view.setOnClickListener { _ ->
            ARouter.getInstance().build("/goods/GoodsDetails")
                .withString("goodsNo", gameEntity.goodsNo)
                .withLong("gameId", gameEntity.gameId)
                .withLong("goodsCatalogueId", gameEntity.goodsCatalogueId)
                .withString("targetId",mTargetId)
                .navigation()
        }

        val tvBuyNow: TextView = view.findViewById(R.id.tv_item_buy_now)
        // Buy-now is offered only for items on stand. The send-card button stays visible in every
        // status.
        tvBuyNow.visibility = if (gameEntity.isOnStandStatus) View.VISIBLE else View.GONE
        tvBuyNow.setOnClickListener { _ ->
            bannerClickListener?.onClickBuyNow(gameEntity)
        }

        val tvSendCard: TextView = view.findViewById(R.id.tv_item_send_goods_card)
        tvSendCard.setOnClickListener { _ ->
            bannerClickListener?.onClickSendGoods(gameEntity)
        }
    }
}
