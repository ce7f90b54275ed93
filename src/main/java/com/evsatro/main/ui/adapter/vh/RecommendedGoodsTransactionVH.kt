/*
 * Shows yesterday's transaction summary card: a total count and a ranked list of games. Each bind
 * clears and rebuilds the rank list, inflating one row per game. For each row it loads the game
 * icon with Glide, picks a rank badge by position and sets a click that opens a detail screen
 * through ARouter, passing that game's entity. The holder can also be forced to a fixed size when
 * it is created.
 */
package com.evsatro.main.ui.adapter.vh

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemRecommendedGoodsTransactionBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity
import com.evsatro.res.extension.setEllipsizeEnd

class RecommendedGoodsTransactionVH constructor(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val viewBinding: MainItemRecommendedGoodsTransactionBinding
) : RecyclerView.ViewHolder(viewBinding.root), IRecommendedGoodsVHMode {

    /**
     * Both sizes must be non-zero to override the inflated layout's size.
     */
    init {
        if (itemWidth != 0 && itemHeight != 0) {
            itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width = itemWidth
                height = itemHeight
            }
        }
    }

    override fun setData(itemData: HomeRecommendedGoodsEntity?) {
        val yesterdayDealEntity = itemData?.yesterdayDealEntity

        // A missing entity or a missing total shows 0 instead of leaving the previous row's
        // number.
        viewBinding.tvItemTransactionTotalNum.text =
            (yesterdayDealEntity?.totalTransaction ?: 0).toString()

        // Removing the old rows first stops a recycled holder from stacking up games from several
        // items.
        viewBinding.llItemTransactionRank.removeAllViews()
        yesterdayDealEntity?.games?.forEachIndexed { index, entity ->
            val view = LayoutInflater.from(viewBinding.root.context)
                .inflate(R.layout.main_item_goods_transaction_rank, null)
                ?.apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    viewBinding.llItemTransactionRank.addView(
                        this,
                        layoutParams
                    )
                }
            // Index 0 and index 1 get the first- and second-place badges. Index 2 and every later
            // index share the third-place badge; for example, a fourth game at index 3 also shows
            // top3.
            val rankImg = when (index) {
                0 -> {
                    R.mipmap.home_icon_rank_top1
                }
                1 -> {
                    R.mipmap.home_icon_rank_top2
                }
                else -> {
                    R.mipmap.home_icon_rank_top3
                }
            }

            // An 8dp radius is converted to pixels for the icon's rounded corners.
            val bgRadius = ConvertUtils.dp2px(8F)
            val context = viewBinding.root.context
            Glide.with(context)
                .load(entity.moveIconUrl)
                .transform(RoundedCorners(bgRadius))
                .into(view?.findViewById<ImageView>(R.id.iv_item_goods_icon)!!)
            view?.findViewById<ImageView>(R.id.iv_item_goods_rank_no)?.setImageResource(rankImg)
            view?.findViewById<TextView>(R.id.tv_item_goods_name)?.text = entity.gameName.toString()
            view?.findViewById<TextView>(R.id.tv_item_goods_name)?.setEllipsizeEnd(5)
            view?.findViewById<TextView>(R.id.tv_item_transaction_num)?.text = entity.yesterdayTransaction.toString()

            // Clicking a row opens the /main/Tradetail route. It passes this row's game entity
            // under the key enity and isFinish as false, so the entity type must implement
            // Serializable.
            view?.findViewById<View>(R.id.cl_item_goods_rank)?.setOnClickListener {
                ARouter.getInstance().build("/main/Tradetail")
                    .withSerializable("enity", entity)
                    .withBoolean("isFinish", false)
                    .navigation()
            }
        }
    }
}
