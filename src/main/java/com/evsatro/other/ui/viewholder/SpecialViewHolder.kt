/*
 * Fills one recycler row from a goods-list entry. The holder looks up its views once, when it is
 * constructed, and `bind` writes them for each entry. `bind` strips any query from the image URL
 * before loading it with Glide, reformats the game-name text and shows or hides the tag icons from
 * the entry's flags. It shows the price-reduction banner only when the price update is recent,
 * using `isMoreThan72Hours`. Rows are recycled, so `bind` sets these labels on every path, either
 * visible or gone. Taps go to the two listener interfaces that the caller passes in.
 */
package com.evsatro.other.ui.viewholder

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.other.R
import com.evsatro.other.enity.GoodsListEntity
import com.evsatro.res.textView.StartIconTextView

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The view references are found once with findViewById. Each later bind only writes to them and
 * does not search the view hierarchy again.
 */
class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val itemGoodsListLittleImgLayout: LinearLayout = itemView.findViewById(R.id.item_goods_list_little_img_layout)
    private val itemGoodsListLittleImgIcon: ShapeableImageView = itemView.findViewById(R.id.item_goods_list_little_img_icon)
    private val itemGoodsListLittleImgTitle: StartIconTextView = itemView.findViewById(R.id.item_goods_list_little_img_title)
    private val itemGoodsListLittleImgPrice: TextView = itemView.findViewById(R.id.item_goods_list_little_img_price)
    private val itemGoodsListLittleImgGameName: TextView = itemView.findViewById(R.id.item_goods_list_little_img_game_name)
    private val itemGoodsListLittleImgCountHot: TextView = itemView.findViewById(R.id.item_goods_list_little_img_count_hot)
    private val tvGoodsDetailsReduction: TextView = itemView.findViewById(R.id.tv_goods_details_reduction)
    private val itemGoodsListLittleTime: TextView = itemView.findViewById(R.id.item_goods_list_little_time)
    private val itemGoodsListLittleImgCompensateLabel: ImageView = itemView.findViewById(R.id.item_goods_list_little_img_compensate_label)
    private val itemGoodsListLittleImgCompensateLabel2: ImageView = itemView.findViewById(R.id.item_goods_list_little_img_compensate_label2)
    private val itemGoodsListLittleImgRelievedLabel: ImageView = itemView.findViewById(R.id.item_goods_list_little_img_relieved_label)
    private val itemGoodsListLittleTagSecure: ImageView = itemView.findViewById(R.id.item_goods_list_little_tag_secure)
    private val itemGoodsListLittleImgTagConnect: ImageView = itemView.findViewById(R.id.item_goods_list_little_img_tag_connect)
    private val ivOfficialNumberVerification: ImageView = itemView.findViewById(R.id.iv_official_number_verification)
    private val goodsLittleCutPriceRela: RelativeLayout = itemView.findViewById(R.id.goods_little_cut_price_rela)
    private val relaSimilarGoods: RelativeLayout = itemView.findViewById(R.id.rela_similar_goods)
    private val imgCloseSimilarGoodsDialog: ImageView = itemView.findViewById(R.id.img_close_similar_goods_dialog)

    fun bind(
        goodsListEntity: GoodsListEntity?,
        context: Context,
        requestOptions: RequestOptions,
        onCloseClickListener: OnCloseClickListener?,
        onItemClickListener: OnItemClickListener?
    ) {
        // A null entry returns before any view is touched, so the row keeps whatever the previous
        // binding left in it.
        if (goodsListEntity == null) return
        relaSimilarGoods.visibility = View.VISIBLE
        // 加载图片
        var goodsImg = goodsListEntity.goodsImg
        if (!TextUtils.isEmpty(goodsImg)) {
            // Only a '?' after position 0 cuts the string. For example, "a.jpg?w=1" becomes
            // "a.jpg", while "?x" is left as it is.
            val watermarkIndex = goodsImg.indexOf("?")
            if (watermarkIndex > 0) {
                goodsImg = goodsImg.substring(0, watermarkIndex)
            }
        }
        // The old query was removed above, so a URL that PanZhiUtils.isPZOssUrl accepts ends up
        // with exactly one query string, the square style.
        val realUrl = if (PanZhiUtils.isPZOssUrl(goodsImg)) goodsImg + "?x-oss-process=style/square" else goodsImg
        // The load is tied to the given context. The caller's requestOptions apply first, and
        // img_load_error is shown if the load fails.
        Glide.with(context).load(realUrl)
            .apply(requestOptions)
            .error(R.drawable.img_load_error)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemGoodsListLittleImgIcon)
        // 游戏名称标签
        val simpleMessage = goodsListEntity.simpleMessage
        if (!TextUtils.isEmpty(simpleMessage)) {
            if (simpleMessage.contains("-")) {
                // Text up to and including the first '-' is dropped, and any later dashes become
                // separators. For example, "A-B-C" becomes "B | C".
                val newSpective = simpleMessage.substring(simpleMessage.indexOf("-") + 1, simpleMessage.length)
                itemGoodsListLittleImgGameName.text = newSpective.replace("-", " | ")
            } else {
                itemGoodsListLittleImgGameName.text = simpleMessage
            }
        } else {
            itemGoodsListLittleImgGameName.text = "---"
        }
        // 互通账号标识
        if (TextUtils.isEmpty(goodsListEntity.goodsUnionNo)) {
            itemGoodsListLittleImgTagConnect.visibility = View.GONE
        } else {
            itemGoodsListLittleImgTagConnect.visibility = View.VISIBLE
        }
        // 降价显示逻辑
        if (!TextUtils.isEmpty(goodsListEntity.originalPrice)) {
            // The two prices are compared as doubles. The amount shown is taken with BigDecimal,
            // so "100.50" minus "80.20" gives exactly 20.30 before it goes to
            // AmountUtils.getAmount.
            if (goodsListEntity.price.toDouble() < goodsListEntity.originalPrice.toDouble()) {
                // When there is no update time, the reduction is shown with no age limit.
                if (StringUtils.isEmpty(goodsListEntity.priceUpdateTime)) {
                    goodsLittleCutPriceRela.visibility = View.VISIBLE
                    val price = BigDecimal(goodsListEntity.originalPrice).subtract(BigDecimal(goodsListEntity.price))
                    tvGoodsDetailsReduction.text = "已降价￥${AmountUtils.getAmount(price.toString())}"
                } else {
                    // When the update time is set, the banner shows only if the update is not
                    // older than 72 hours. A time that fails to parse counts as recent, so the
                    // banner still shows.
                    if (!isMoreThan72Hours(goodsListEntity.priceUpdateTime)) {
                        goodsLittleCutPriceRela.visibility = View.VISIBLE
                        val price = BigDecimal(goodsListEntity.originalPrice).subtract(BigDecimal(goodsListEntity.price))
                        tvGoodsDetailsReduction.text = "已降价￥${AmountUtils.getAmount(price.toString())}"
                    } else {
                        goodsLittleCutPriceRela.visibility = View.GONE
                    }
                }
            } else {
                goodsLittleCutPriceRela.visibility = View.GONE
            }
        } else {
            goodsLittleCutPriceRela.visibility = View.GONE
        }
        // 价格
        itemGoodsListLittleImgPrice.text = AmountUtils.getAmount(goodsListEntity.price)
        // 商品标题
        if (StringUtils.isNotEmpty(goodsListEntity.title)) {
            // Pinned entries render the title as HTML with the top-account icon in front. The
            // inner emptiness checks repeat the outer one, so both branches always use the title.
            if (goodsListEntity.isTop) {
                val goodsTitle = if (StringUtils.isNotEmpty(goodsListEntity.title)) goodsListEntity.title else ""
                itemGoodsListLittleImgTitle.setIconText(Html.fromHtml(goodsTitle), R.mipmap.home_icon_top_account_tag)
            } else {
                itemGoodsListLittleImgTitle.text = if (StringUtils.isNotEmpty(goodsListEntity.title)) goodsListEntity.title else ""
            }
        } else {
            itemGoodsListLittleImgTitle.text = ""
        }
        // 官方验号
        val showOfficialNumber = StringUtils.isNotEmpty(goodsListEntity.shotType) && ("PZDS_OFFICIAL" == goodsListEntity.shotType || "THIRD_SHOT" == goodsListEntity.shotType)
        ivOfficialNumberVerification.visibility = if (showOfficialNumber) View.VISIBLE else View.GONE
        // 安心购
        if (goodsListEntity.isConfidenceBuy) {
            itemGoodsListLittleImgRelievedLabel.visibility = View.VISIBLE
            itemGoodsListLittleTagSecure.visibility = View.VISIBLE
        } else {
            itemGoodsListLittleImgRelievedLabel.visibility = View.GONE
            itemGoodsListLittleTagSecure.visibility = View.GONE
        }
        // 包赔标签
        if (goodsListEntity.isCompensation) {
            itemGoodsListLittleImgCompensateLabel.visibility = View.VISIBLE
            itemGoodsListLittleImgCompensateLabel2.visibility = View.GONE
        } else {
            itemGoodsListLittleImgCompensateLabel.visibility = View.GONE
            itemGoodsListLittleImgCompensateLabel2.visibility = View.VISIBLE
        }
        // 关注度
        val hots = goodsListEntity.hots
        itemGoodsListLittleImgCountHot.text = hots.toString()
        // 上架时间
        if (!StringUtils.isEmpty(goodsListEntity.onStandTime)) {
            // The listing time is turned into a timestamp by DateUtils.dateTostamp, and
            // DateUtils.getTimeDescription then turns that into display text.
            itemGoodsListLittleTime.text = DateUtils.getTimeDescription(DateUtils.dateTostamp(goodsListEntity.onStandTime))
        } else {
            itemGoodsListLittleTime.text = ""
        }
        // 关闭按钮点击
        imgCloseSimilarGoodsDialog.setOnClickListener {
            onCloseClickListener?.onCloseClick(context)
        }
        // item点击
        itemGoodsListLittleImgLayout.setOnClickListener {
            onItemClickListener?.onItemClick(goodsListEntity)
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and time zone. The limit is 72*60*60*1000
     * = 259,200,000 ms, which fits in an Int. Because the test is strictly greater, an age of
     * exactly 72 hours returns false. Any exception, including a null parse result, also returns
     * false.
     */
    private fun isMoreThan72Hours(timeStr: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = sdf.parse(timeStr)
            val now = Date()
            val diff = now.time - date!!.time
            diff > 72 * 60 * 60 * 1000
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The close listener receives the context given to bind rather than the entry.
     */
    interface OnCloseClickListener {
        fun onCloseClick(context: Context)
    }

    /**
     * The item listener receives the non-null entry that was bound to the row.
     */
    interface OnItemClickListener {
        fun onItemClick(entity: GoodsListEntity)
    }
}
