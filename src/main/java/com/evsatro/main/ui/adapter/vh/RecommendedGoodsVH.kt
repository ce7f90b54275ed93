/*
 * Binds one recommended-goods entry to a list cell and sets the cell's fixed size when it is
 * created. Each setData call loads the cover image, switches the tag icons on or off, colours and
 * sets the title, and then picks one of two price layouts depending on whether the goods are
 * marked as shared. In the normal price layout, a marketing label is chosen from the listing time,
 * the want count or the seen count, and numberFormat shortens large counts. Every view whose look
 * depends on the data is set again on each bind, because recycled holders would otherwise keep the
 * previous item's state.
 */
package com.evsatro.main.ui.adapter.vh

import android.graphics.Typeface
import android.text.Html
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.evsatro.base.utils.SimpleGrayManager
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemRecommendedGoodsBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity
import com.evsatro.res.extension.setSpansToFirstTarget
import com.evsatro.res.extension.setTextBold
import io.rong.imkit.widget.glide.RoundedCornersTransform
import unnamed.sp

/**
 * Cell holder whose size comes from the adapter; a width or height of 0 leaves the layout's own
 * size in place.
 */
class RecommendedGoodsVH(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val viewBinding: MainItemRecommendedGoodsBinding
) : RecyclerView.ViewHolder(viewBinding.root), IRecommendedGoodsVHMode {

    init {
        // The cast assumes the root already holds RecyclerView layout params, which is the case
        // once the layout is inflated with a RecyclerView parent.
        if (itemWidth != 0 && itemHeight != 0) {
            // 设置 itemView 的宽高
            viewBinding.root.layoutParams = (viewBinding.root.layoutParams as RecyclerView.LayoutParams).apply {
                width = itemWidth
                height = itemHeight
            }
        }
    }

    override fun setData(itemData: HomeRecommendedGoodsEntity?) {
        val item = itemData?.gameEntity
        // The 12 dp radius is converted to pixels because the transform takes pixel values.
        val cornerRadius: Float = ConvertUtils.dp2px(12f).toFloat()
        Glide.with(viewBinding.ivItemGoodsCover.context)
            .load(item?.goodsImg)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.home_img_recommended_goods_default_cover)
                    .error(R.mipmap.home_img_recommended_goods_default_cover)
            )
            .error(R.mipmap.home_img_recommended_goods_default_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
                //转换圆角
            .transform(CenterCrop(), RoundedCornersTransform(cornerRadius, cornerRadius, 0f, 0f))
            .into(viewBinding.ivItemGoodsCover)

        viewBinding.ivItemCompensationTag.isVisible = item?.isCompensation == true
        // The two compensation tags are exact opposites, so exactly one of them shows on every
        // bind.
        viewBinding.ivItemNoCompensationTag.isVisible = item?.isCompensation != true
        viewBinding.ivAccountTransfer.isVisible = item?.channelServerType == "OPPO"
        viewBinding.ivItemBuyConfidenceTag.isVisible = item?.isConfidenceBuy == true
        viewBinding.ivItemOfficialVerificationTag.isVisible = setOf("PZDS_OFFICIAL", "THIRD_SHOT").contains(item?.shotType)
        // Since one compensation tag is always shown, this condition is true on every bind.
        viewBinding.llItemTags.isVisible = viewBinding.ivItemCompensationTag.isVisible || viewBinding.ivItemNoCompensationTag.isVisible || viewBinding.ivItemBuyConfidenceTag.isVisible || viewBinding.ivItemOfficialVerificationTag.isVisible

        // Passes 0 rather than an icon resource when the item is not marked as top.
        val topIconResId = if (item?.isTop == true) {
            R.mipmap.home_icon_top_account_tag
        } else {
            0
        }

        // The title colour is set in both branches so a recycled cell never keeps a grey colour
        // from an earlier item.
        if(SimpleGrayManager.shouldGray(item?.goodsNo.toString())){
            viewBinding.tvItemTitle.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.color999999
                )
            )
        }else{
            viewBinding.tvItemTitle.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.color333333
                )
            )
        }

        viewBinding.tvItemTitle.setIconText(Html.fromHtml(item?.title ?: ""), topIconResId)
        viewBinding.tvItemTitle.setTextBold()

        // 设置描述
        viewBinding.tvItemDesc.text = item?.subTitleDesc

        // 根据 isShare 设置价格显示
        if (item?.isShare == true) {
            // 显示秒杀信息
            viewBinding.clItemFlashSales.visibility = View.VISIBLE
            // Reaching this branch means isShare is true, so item is known to be non-null here.
            viewBinding.tvItemFlashSales.text = ("￥" + AmountUtils.getAmount(item.price)  ).setSpansToFirstTarget(
                "￥",
                TextAppearanceSpan(
                    null,
                    Typeface.NORMAL,
                    12.sp.toInt(), null, null
                )
            )
            // The normal price and the marketing label are hidden here and shown again in the
            // other branch, so each bind sets all three views.
            viewBinding.tvItemPrice.visibility = View.GONE
            viewBinding.tvMarketingLabel.visibility = View.GONE

        } else {
            // 显示普通价格信息
            viewBinding.clItemFlashSales.visibility = View.GONE
            viewBinding.tvItemPrice.visibility = View.VISIBLE  // 显示普通价格
            viewBinding.tvMarketingLabel.visibility = View.VISIBLE  // 显示营销标签

            viewBinding.tvItemPrice.text = ("￥" + AmountUtils.getAmount(item?.price)).setSpansToFirstTarget(
                "￥",
                TextAppearanceSpan(
                    null,
                    Typeface.NORMAL,
                    12.sp.toInt(), null, null
                )
            )

            // 处理营销标签（根据上架时间和状态）
            val putawayLong: Long? = DateUtils.dateTostamp(item?.onStandTime) // 上架时间（时间戳）
            val wantNum: Long = item?.wantNum ?: 0L // 想要数量
            val seenNum: Long = item?.seenNum ?: 0L // 看过数量

            val currentTimeLong = System.currentTimeMillis() // 当前时间（时间戳）

            // The elapsed time in milliseconds since listing decides which marketing text is
            // shown.
            val timeDifferenceLong = currentTimeLong - putawayLong!! // 计算毫秒差

            // 判断时间差是否在指定时间范围内（例如，24小时内）
            val millisecondsIn24Hours = 86400000L // 24小时的毫秒数
           // Items listed within the last 24 hours take priority. For example, an item listed 3
           // hours ago gives 10,800,000 ms, which is not more than 86,400,000, so its relative
           // listing time is shown.
           if (timeDifferenceLong <= millisecondsIn24Hours) {
               val formattedTime = DateUtils.formatRelativeTime(timeDifferenceLong)
                viewBinding.tvMarketingLabel.text = "$formattedTime\u53D1\u5E03"
               viewBinding.tvMarketingLabel.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color666666))
            } else {
               // 处理想要和看过数量
               if (wantNum > 0) {
                   val wantNumFormatted = numberFormat(wantNum)
                   viewBinding.tvMarketingLabel.text = "$wantNumFormatted\u4EBA\u60F3\u8981"
                   viewBinding.tvMarketingLabel.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.colorFF8833))
                } else if (seenNum > 0) {
                   val seenNumFormatted = numberFormat(seenNum)
                   viewBinding.tvMarketingLabel.text = "$seenNumFormatted\u4EBA\u770B\u8FC7"
                   viewBinding.tvMarketingLabel.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color666666))
                } else {
                   viewBinding.tvMarketingLabel.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Shortens counts above 10000 to tens of thousands with a "w" suffix, rounded up to the next
     * thousand.
     */
    fun numberFormat(num: Long): String {
        return when {
            num.toInt() <= 9999 -> {
                num.toString()
            }

            // Exactly 10000 gets a fixed "1w" so that it is not shown as "1.0w".
            num.toInt() == 10000 -> {
                "1w"
            }

            else -> {
                // Rounds up to the next thousand. For example, 12345 gives 12.345, which becomes
                // 13 after ceil and 1.3 after dividing by 10, so the result is "1.3w". Likewise
                // 10001 becomes "1.1w".
                val value = Math.ceil(num / 1000.0) / 10.0
                String.format("%.1fw", value)
            }
        }
    }
}
