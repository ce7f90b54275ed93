/*
 * Renders a buyer-rates-seller card in the RongCloud IM message list for
 * BuyerRateSellerMessageContent messages. On each bind it decodes the message's own JSON to get
 * the order, goods, group and buyer ids, and turns the UiMessage expansion map into a
 * BuyerRateSellerBean through a Gson round trip. The bean's evaluation flag, method and status
 * decide which one of three layouts is shown: unrated, rated or voided. The rated and voided
 * layouts both draw stars with setStarRating, and the rated layout also takes a style, comment and
 * icon from the average of the two scores.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.evsatro.base.dialog.BuyerRateSellerDialog
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.entity.BuyerRateSellerBean
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 买家评价卖家消息 Provider
 * <p/>
 * 根据消息扩展数据中的评价状态：
 * - 未评分：显示标题 + 描述 + 去评分按钮（仅买家显示）
 * - 已评分：显示指导语（根据分数区间动态设置样式/评语/图标）+ 商品质量星级 + 卖家服务星级
 * - 已作废：显示评分已完成文案 + 原始星级
 */
class BuyerRateSellerMessageProvider : BaseMessageItemProvider<BuyerRateSellerMessageContent>() {

    /** 引导语样式类型 */
    private enum class GuideStyle(val bgRes: Int, val textColorRes: Int) {
        /** 默认 */
        DEFAULT(R.drawable.style_f7f7f7_pure_round8, R.color.color666666),
        /**
         * Each entry pairs a background drawable with a text colour, which bindRatedState applies
         * to the guide row and the comment text.
         */
        GOOD(R.drawable.style_fff9f5_round8, R.color.colorFF943D),
        NEUTRAL(R.drawable.style_f5faff_round8, R.color.color3DA5FF),
        BAD(R.drawable.style_f7f7f7_pure_round8, R.color.color666666)
    }

    init {
        // Turns off the kit's content bubble, so the inflated card is drawn without a bubble
        // background around it.
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is BuyerRateSellerMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_msg_buyer_rate_seller, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: BuyerRateSellerMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        try {
            // A null messageContent returns from the whole method before any view is touched. This
            // return sits inside the try block, so the catch below does not run for it.
            val data = String(messageContent?.encode() ?: return, Charsets.UTF_8)
            // Order fields are read from the nested "content" object, while mentionedInfo is read
            // from the top level of the same JSON. If "content" is missing, the getString calls
            // below throw, and the catch block handles it.
            val jsonObject: JSONObject = JSONObject.parseObject(data).getJSONObject("content")
            val baseObj: JSONObject? = JSONObject.parseObject(data)
            val orderNo = jsonObject.getString("orderNo")?:""
            val goodsNo = jsonObject.getString("goodsNo")?:""
            val groupId = jsonObject.getString("groupId") ?: ""
            val buyerId = jsonObject.getString("buyerId") ?:""
            // The rate button is shown only when a non-empty buyerId matches the current user id
            // from PanZhiUtils.getUserId().
            val isBuyer = !TextUtils.isEmpty(buyerId) && buyerId == PanZhiUtils.getUserId()
            val mentionedInfo = baseObj?.getJSONObject("mentionedInfo")
            val buyer = if (mentionedInfo != null) mentionedInfo.getString("mentionedContent") else ""
            // 解析 extra 数据
            val extraData = uiMessage?.let {
                // The expansion map is serialized to JSON and then parsed into the bean, so its
                // keys are matched to bean fields by name. A message with no expansion leaves
                // extraData null, and that is treated as not evaluated.
                it.expansion?.let { ext ->
                    Gson().fromJson(Gson().toJson(ext), BuyerRateSellerBean::class.java)
                }
            }
            val isAlreadyEvaluated = extraData?.isHasEvaluation?:false
            val isTimeoutDefault = extraData?.evaluationMethod == "timeout_default"
            val evaluationStatus = extraData?.evaluationStatus

            // 绑定不同状态的视图
            val layoutUnrated = holder.getView<View>(R.id.layout_unrated)
            val layoutRated = holder.getView<View>(R.id.layout_rated)
            val layoutRatedVoid = holder.getView<View>(R.id.layout_rated_void)

            // A timeout_default evaluation goes to the unrated branch even when isHasEvaluation is
            // true. In that case the button only shows a toast.
            if (isAlreadyEvaluated && !isTimeoutDefault) {
                // A status of -1 selects the voided layout. Any other status, or a null status,
                // selects the normal rated layout.
                if (evaluationStatus != null && evaluationStatus == -1) {
                    // 已作废：星级与已评分一致
                    layoutUnrated.visibility = View.GONE
                    layoutRated.visibility = View.GONE
                    layoutRatedVoid.visibility = View.VISIBLE
                    bindVoidRatedState(holder, extraData)
                } else {
                    // 已评分：显示指导语卡 + 双维度星级
                    layoutUnrated.visibility = View.GONE
                    layoutRated.visibility = View.VISIBLE
                    layoutRatedVoid.visibility = View.GONE
                    bindRatedState(holder, extraData)
                }
            } else {
                // 未评分
                layoutUnrated.visibility = View.VISIBLE
                layoutRated.visibility = View.GONE
                layoutRatedVoid.visibility = View.GONE
                bindUnratedState(holder, orderNo, goodsNo, groupId, extraData, buyer, isBuyer, isTimeoutDefault)
            }
        } catch (e: Exception) {
            // Parse or binding errors are only printed, so the layouts keep whatever visibility
            // and text they had before.
            e.printStackTrace()
        }
    }

    /**
     * 绑定未评分状态
     */
    private fun bindUnratedState(
        holder: ViewHolder,
        orderNo: String,
        goodsNo: String,
        groupId: String,
        extraData: BuyerRateSellerBean?,
        buyer: String?,
        isBuyer: Boolean,
        isTimeoutDefault: Boolean = false
    ) {
        // Each text falls back to a fixed default when the bean or its field is null.
        val title = extraData?.title ?: "服务评价"
        val description = extraData?.description ?: "本次交易体验满意吗？期待您的真实反馈"
        holder.setText(R.id.tv_title, title)
        holder.setText(R.id.tv_description, description)
        holder.setText(R.id.tv_buyer_name, buyer)

        val btnRate = holder.getView<TextView>(R.id.tv_go_rate)
        btnRate.visibility = if (isBuyer) View.VISIBLE else View.GONE
        val buttonText = extraData?.buttonText ?: "去评分"
        btnRate.text = buttonText

        btnRate.setOnClickListener {
            if (isTimeoutDefault) {
                Toaster.showShort("评分时效已过，暂时无法评分")
                return@setOnClickListener
            }
            // The dialog gets the ids parsed in bindMessageContentViewHolder. Empty strings are
            // passed when those fields were absent.
            val dialog = BuyerRateSellerDialog(holder.context!!, orderNo, goodsNo, groupId)
            dialog.onSubmitSuccess = {
                // 评分成功后的回调
            }
            dialog.show()
        }
    }

    /**
     * 绑定已评分状态
     */
    private fun bindRatedState(
        holder: ViewHolder,
        extraData: BuyerRateSellerBean?
    ) {
        val title = extraData?.title ?: "评分已完成"
        holder.setText(R.id.tv_buyer_name, title)

        // A field that is missing or not numeric counts as 0. If both fields count as 0, the
        // average is 0 and falls into the else branch of each score method.
        val quality = extraData?.goodsQuality?.toIntOrNull() ?: 0
        val service = extraData?.sellerService?.toIntOrNull() ?: 0
        // Floating-point division keeps half scores. For example, quality 4 and service 3 give
        // 3.5, which the three score methods below place in their >= 3.0 branch.
        val avg = (quality + service) / 2.0

        // 根据分数区间获取图标、文字、样式
        val iconRes = getIconByScore(avg)
        val guideStyle = getGuideStyle(avg)

        val llGuideText = holder.getView<LinearLayout>(R.id.ll_guide_text)
        val tvRateComment = holder.getView<TextView>(R.id.tv_rate_comment)
        llGuideText.setBackgroundResource(guideStyle.bgRes)
        // getColor(int) on Context needs API 23 or later.
        tvRateComment.setTextColor(holder.context!!.getColor(guideStyle.textColorRes))
        holder.getView<ImageView>(R.id.iv_guide_icon).setImageResource(iconRes)
        tvRateComment.text = getCommentByScore(avg)

        // 设置星级显示
        val llProductQualityStars = holder.getView<LinearLayout>(R.id.ll_product_quality_stars)
        val llSellerServiceStars = holder.getView<LinearLayout>(R.id.ll_seller_service_stars)
        setStarRating(llProductQualityStars, quality)
        setStarRating(llSellerServiceStars, service)
    }

    /**
     * 绑定已作废状态：星级与已评分一致
     */
    private fun bindVoidRatedState(holder: ViewHolder, extraData: BuyerRateSellerBean?) {
        // The voided layout has its own view ids with a _void suffix, so it does not share views
        // with the rated layout.
        holder.setText(R.id.tv_buyer_name_void, "评分已完成")

        val quality = extraData?.goodsQuality?.toIntOrNull() ?: 0
        val service = extraData?.sellerService?.toIntOrNull() ?: 0

        val llProductQualityStars = holder.getView<LinearLayout>(R.id.ll_product_quality_stars_void)
        val llSellerServiceStars = holder.getView<LinearLayout>(R.id.ll_seller_service_stars_void)
        setStarRating(llProductQualityStars, quality)
        setStarRating(llSellerServiceStars, service)
    }

    /**
     * 根据两项平均分获取引导语样式
     */
    private fun getGuideStyle(avg: Double): GuideStyle {
        // Branches are checked from the top down. An average of exactly 1.0 fails "> 1.0" and
        // falls through to else.
        return when {
            avg >= 5.0 ->   GuideStyle.GOOD
            avg >= 4.0 ->  GuideStyle.GOOD
            avg >= 3.0 ->  GuideStyle.GOOD
            avg >= 2.0 ->  GuideStyle.DEFAULT
            avg > 1.0 ->  GuideStyle.DEFAULT
            else ->  GuideStyle.DEFAULT
        }
    }

    /**
     * 根据两项平均分获取评语文字
     */
    private fun getCommentByScore(avg: Double): String {
        // For example, an average of 1.5 gives the "> 1.0" comment, and 1.0 or less gives the else
        // comment.
        return when {
            avg >= 5.0 -> "满分惊艳，爱了爱了!"
            avg >= 4.0 -> "还不错，值得买!"
            avg >= 3.0 -> "挺满意的，推荐哦!"
            avg >= 2.0 -> "中规中矩，还阔以~"
            avg > 1.0 -> "差点意思，有点坑~"
            else -> "大失所望，翻车啦"
        }
    }

    /**
     * 根据两项平均分获取图标资源
     */
    private fun getIconByScore(avg: Double): Int {
        // The thresholds match getCommentByScore, so the icon and the comment always come from the
        // same score band.
        return when {
            avg >= 5.0 -> R.mipmap.icon_evaluate_5_checked
            avg >= 4.0 -> R.mipmap.icon_evaluate_4_checked
            avg >= 3.0 -> R.mipmap.icon_evaluate_6_checked
            avg >= 2.0 -> R.mipmap.icon_evaluate_3_checked
            avg > 1.0 -> R.mipmap.icon_evaluate_2_checked
            else -> R.mipmap.icon_evaluate_1_checked
        }
    }

    /**
     * 动态设置星级评分
     */
    private fun setStarRating(starsLayout: LinearLayout, score: Int) {
        // Old stars are cleared first, because a recycled holder may already contain five stars
        // from an earlier bind.
        starsLayout.removeAllViews()
        val context = starsLayout.context
        val starCount = 5
        // The size is 16dp converted to pixels. At density 2.0 that is 32px, with an 8px end
        // margin on every star except the last.
        val starSizePx = (16 * context.resources.displayMetrics.density).toInt()

        for (i in 1..starCount) {
            val starImageView = ImageView(context)
            val params = LinearLayout.LayoutParams(starSizePx, starSizePx)
            if (i < starCount) {
                params.marginEnd = (4 * context.resources.displayMetrics.density).toInt()
            }
            starImageView.layoutParams = params
            starImageView.setImageResource(
                if (i <= score) R.mipmap.physical_star else R.mipmap.hollow_star
            )
            starsLayout.addView(starImageView)
        }
    }

    override fun getSummarySpannable(context: Context?, messageContent: BuyerRateSellerMessageContent?): Spannable {
        // The same fixed text is returned for every message of this type, whatever its content.
        return SpannableString("[服务评价]")
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: BuyerRateSellerMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returning false means this provider does not report the tap as handled.
        return false
    }

    companion object {
        private const val TAG = "BuyerRateSellerProvider"
    }
}
