/*
 * Binds a bargain-center system tip row and handles taps on its link. setData first decides, from
 * the viewer's role, the message scope and the seller's remaining reset count, whether the tip is
 * hidden. A visible tip logs an exposure event, has its #{name} placeholders filled from the basic
 * info, and gets a clickable span around the link text when both the link and its color are
 * present. The message and basic info saved by setData are what handleLinkClick reads later. A
 * click is reported, then routed by the message's action string to the listener, so no dialog
 * opens unless the owner has set one.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.databinding.MsgItemBargainMsgActionBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

/**
 * 砍价消息 系统消息（支持链接跳转）
 */
class BargainMsgActionVH(private val viewBinding: MsgItemBargainMsgActionBinding) :
    RecyclerView.ViewHolder(viewBinding.root), IBargainMsgVHMode {

    // 接口定义：链接点击后的动作回调
    interface OnActionClickListener {
        fun onShowCounterOfferSettingDialog(basicInfo: BargainCenterBasicInfoEntity?)
        fun onShowSellerCounterOfferDialog()
        fun onShowSellerValuationDialog(valuationId: String?)
    }

    // 接口实例
    private var mActionClickListener: OnActionClickListener? = null
    // 设置监听器
    fun setOnActionClickListener(listener: OnActionClickListener?) {
        // Replaces any earlier listener; passing null means later link clicks still report and
        // toast but open no dialog.
        mActionClickListener = listener
    }

    //当前item的数据
    private var currentData: BargainCenterMsgEntity? = null
    /**
     * These fields carry state from setData to handleLinkClick and are only overwritten when the
     * tip is visible, since a hidden tip returns before reaching them.
     */
    private var currentBasicInfo: BargainCenterBasicInfoEntity? = null
    private var currentTips: String = ""
    private var currentLink: String = ""

    override fun setData(basicInfo: BargainCenterBasicInfoEntity?, data: BargainCenterMsgEntity, eventsEntity: BargainCenterEventsEntity?) {
        //判断买方收到的是否是不展示tips
        val isBuyer = basicInfo?.isBuyer == true
        val scope = data.exEntity?.scope
        val tipsType = data.exEntity?.tipsType
        //卖方被砍时卖方已经无重置机会
        val sellerResetPriceCount:Int = basicInfo?.sellerResetPriceCount ?: 0
        // The tip is hidden when its scope names the other party or it is a reset tip with no
        // resets left; for example a buyer with scope "SELLER" is hidden, and so is a seller with
        // tipsType "SELLER_RESET_PRICE" and a count of 0 or null.
        val isShow = (isBuyer && scope == "SELLER") || (!isBuyer && scope == "BUYER") || (tipsType == "SELLER_RESET_PRICE" && sellerResetPriceCount <= 0)
        viewBinding.tvItemSystemContent.visibility = if (isShow)View.GONE else View.VISIBLE
        //每次setData都清除焦点
        viewBinding.tvItemSystemContent.clearFocus()

        // 条件成立时隐藏，不再继续处理
        if (isShow) return
        //曝光
        run {
            // The exposure event is sent on every bind of a visible tip, so scrolling a row back
            // into view reports it again.
            val map: ArrayMap<String, String?> = ArrayMap()
            map["goodsNo"] = basicInfo?.goodsNo
            map["tipsType"] = data.exEntity?.tipsType
            map["bargainOrderNo"] = basicInfo?.bargainOrderNo
            ExposureEventTracker.ExposureEvent(
                "砍价im-tips引导曝光",
                "BargainCenterActivity",
                System.currentTimeMillis(),
                map
            )
        }
        val tipsTemplate = data.exEntity?.tips ?: ""
        val link = data.exEntity?.link
        val linkColor = data.exEntity?.linkColor ?: ""

        // 存储当前数据
        currentLink = link ?: ""
        currentData = data
        currentBasicInfo = basicInfo
        // 替换占位符
        currentTips = replacePlaceholders(tipsTemplate, basicInfo)

        // 处理链接文本和颜色
        if (!link.isNullOrEmpty() && !linkColor.isNullOrEmpty() && currentTips.contains(link)) {
            // This branch runs only when the link and color are non-empty and the filled-in text
            // still contains the link; any other case falls through to plain text.
            setSpannableTextWithLink(currentTips, link, linkColor)
        } else {
            // 普通文本
            viewBinding.tvItemSystemContent.text = currentTips
            // The listener, movement method and clickable flags are cleared because a recycled
            // holder may still carry the span setup from an earlier linked row.
            viewBinding.tvItemSystemContent.setOnClickListener(null)
            viewBinding.tvItemSystemContent.movementMethod = null
            //设置无焦点
            viewBinding.tvItemSystemContent.isFocusable = false
            viewBinding.tvItemSystemContent.isClickable = false
        }
    }


    /**
     * 设置带链接和颜色的文本， 包括点击链接的跳转处理
     */
    private fun setSpannableTextWithLink(text: String, link: String, linkColor: String) {
        try {
            val spannableString = SpannableString(text)
            // Color.parseColor throws IllegalArgumentException on an unparseable color, and the
            // catch below then shows the text without any spans.
            val color = Color.parseColor(linkColor)

            val startIndex = text.indexOf(link)
            if (startIndex >= 0) {
                val endIndex = startIndex + link.length
                // 链接前后各扩展3个字符作为可点击范围
                // 计算实际可点击范围，确保不越界
                val clickStart = maxOf(0, startIndex - 3)
                // The touch area reaches up to 3 characters past each end of the link, clamped to
                // the text; for a 20-character text with the link at 2..6, the clickable range is
                // 0..9.
                val clickEnd = minOf(text.length, endIndex + 3)

                // 设置可点击范围的ClickableSpan（无下划线）
                spannableString.setSpan(object : ClickableSpan() {
                    // A tap anywhere in the widened range runs handleLinkClick with the data from
                    // the last visible bind.
                    override fun onClick(widget: View) {
                        handleLinkClick()
                    }

                    // The clickable range is drawn in a fixed dark grey with no underline, while
                    // the ForegroundColorSpan below colors only the link itself.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#333333")
                        ds.isUnderlineText = false
                    }
                }, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 设置颜色（不设置点击，因为前面已经有了）
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                viewBinding.tvItemSystemContent.text = spannableString
                // LinkMovementMethod is what passes touch events on to the ClickableSpan; without
                // it, taps on the text never reach onClick.
                viewBinding.tvItemSystemContent.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvItemSystemContent.highlightColor = Color.TRANSPARENT //去除点击后的背景
                // 确保TextView可以响应点击
                viewBinding.tvItemSystemContent.isClickable = true
                viewBinding.tvItemSystemContent.isLongClickable = false
            } else {
                viewBinding.tvItemSystemContent.text = text
            }
        } catch (e: Exception) {
            // Any failure while building the spans leaves the filled-in text shown as plain text.
            viewBinding.tvItemSystemContent.text = text
        }
    }

    /**
     * 处理链接点击
     */
    private fun handleLinkClick() {
        // Does nothing until a visible tip has been bound.
        val data = currentData ?: return
        val basicInfo = currentBasicInfo ?: return
        val sellerResetPriceCount = basicInfo.sellerResetPriceCount ?: 0
        val sellerResetPrice = basicInfo.sellerResetPrice
        // The message creation time is turned into a timestamp that is compared below, in
        // milliseconds, against System.currentTimeMillis.
        val bidOpenExpiryDate = DateUtils.dateToStamp(data.createTime)
        //点击上报
        val param: ArrayMap<String, String?> = ArrayMap()
        param["goodsNo"] = basicInfo.goodsNo
        param["tipsType"] = data.exEntity?.tipsType
        param["bargainOrderNo"] = basicInfo.bargainOrderNo

        // The click is reported before the action is checked, so rejected reset attempts and
        // unknown actions are tracked too.
        ClickEventTracker.trackClickEventNew(
            "砍价im-tips引导点击",
            "Button",
            "BargainCenterActivity",
            param
        )
        // A null or unrecognised action does nothing after tracking.
        when (data.exEntity?.action) {
            "counter_offer_setting" -> {
                mActionClickListener?.onShowCounterOfferSettingDialog(basicInfo)
            }
            "seller_reset_price" -> {
                //砍价状态不是FAILED时无法挽回
                if (basicInfo.status != "FAILED") {
                    // The reset checks run in order and the first failure shows its toast and
                    // stops: status must be FAILED, a reset price must exist, the count must be
                    // positive, and the message must be under 24 hours old.
                    Toaster.show("已有新砍价，此次无法挽回")
                    return
                }
                //没有可重置的价格时，本次挽回机会已使用
                if (sellerResetPrice.isNullOrEmpty()) {
                    Toaster.show("本次挽回机会已使用")
                    return
                }
                //卖家重置次数已用完,不再弹窗
                if (sellerResetPriceCount <= 0) {
                    Toaster.show("今日挽回次数已用尽")
                    return
                }
                //消息发出超过24小时则失效
                if (bidOpenExpiryDate + (24 * 60 * 60 * 1000) < System.currentTimeMillis()) {
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms, so a message created more than a day
                    // before the click has expired.
                    Toaster.show("发起已失效")
                    return
                }
                mActionClickListener?.onShowSellerCounterOfferDialog()
            }
            "seller_open_gh" -> {
                // The message's attach value is passed on as the valuation id.
                mActionClickListener?.onShowSellerValuationDialog(data.exEntity?.attach)
            }
        }
    }

    /**
     * 替换占位符
     */
    private fun replacePlaceholders(text: String, basicInfo: BargainCenterBasicInfoEntity?): String {
        // Without basic info, placeholders are left in the text as they are.
        if (basicInfo == null) return text
        try {
            // The pattern matches #{name}; in "already #{sellerResetPriceCount}" the captured name
            // is sellerResetPriceCount.
            val regex = Regex("#\\{([^}]+)\\}")
            return regex.replace(text) { matchResult ->
                try {
                    val propertyPath = matchResult.groupValues.getOrNull(1)
                    if (propertyPath == null) {
                        matchResult.value
                    } else {
                        if (propertyPath.isEmpty()) {
                            matchResult.value
                        } else {
                            // A name that resolves to nothing keeps its original #{...} text, so
                            // unknown placeholders stay visible instead of vanishing.
                            getPropertyValue(basicInfo, propertyPath) ?: matchResult.value
                        }
                    }
                } catch (e: Exception) {
                    MLog.e("BargainMsgActionVH", "替换占位符异常: ${e.message}")
                    matchResult.value
                }
            }
        } catch (e: Exception) {
            MLog.e("BargainMsgActionVH", "正则替换失败: ${e.message}")
            return text
        }
    }

    /**
     * 通过字段名称获取对象的字段值
     */
    private fun getPropertyValue(basicInfo: BargainCenterBasicInfoEntity, propertyName: String): String? {
        return try {
            // Each placeholder serializes the whole basic info through GsonUtils and looks the
            // name up as a key in the resulting map.
            val json = GsonUtils.toJson(basicInfo)
            val map = GsonUtils.fromJsonMap(json)
            val value = map?.get(propertyName)

            when (value) {
                null -> null
                is Double -> {
                    // Numbers read back from the map can be Double, so whole values lose their
                    // decimal part; 120.0 becomes "120", while 99.5 stays "99.5".
                    if (value % 1.0 == 0.0) {
                        value.toLong().toString()
                    } else {
                        value.toString()
                    }
                }
                is Float -> {
                    if (value % 1.0f == 0.0f) {
                        value.toLong().toString()
                    } else {
                        value.toString()
                    }
                }
                else -> value.toString()
            }
        } catch (e: Exception) {
            // Any serialization or lookup failure is treated as a missing value, so the
            // placeholder is kept.
            null
        }
    }
}
