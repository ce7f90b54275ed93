/*
 * Shows a full-screen coupon popup that lists HomeCouponEntity items in a RecyclerView, under a
 * count title, with view-all and close actions. onCreate sizes the window, binds the list through
 * the nested CouponItemAdapter, and then caps the list height once layout has run. Each row's
 * holder turns one coupon into amount, unit, threshold, scope and expiry texts. Its use button
 * logs a click, passes the coupon to onUseClick and then closes the dialog through the dismiss
 * callback the dialog hands to the adapter. Back, an outside tap, the mask, the close icon and
 * view-all also dismiss.
 */
package com.evsatro.main.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.HomeCouponEntity
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.main.R
import com.evsatro.res.view.SimpleSpaceItemDecoration
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

/**
 * 优惠券弹窗
 */
class CouponDialog(
    context: Context,
    private val couponList: List<HomeCouponEntity>? = null,
    private val totalCount: Int? = null,
    private val onUseClick: ((HomeCouponEntity?) -> Unit)? = null
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_popup)

        window?.apply {
            setGravity(Gravity.CENTER)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val rvCouponItem = findViewById<RecyclerView>(R.id.rv_coupon)
        val maskRoot = findViewById<View>(R.id.mask_root)
        val llCard = findViewById<View>(R.id.ll_card)
        val tvAck = findViewById<TextView>(R.id.tv_ack)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvTitleNum = findViewById<TextView>(R.id.tv_title_num)

        val safeList = couponList ?: emptyList()
        // An explicit totalCount wins over the list size: three coupons with totalCount 10 show
        // 10, and with null they show 3.
        val showCount = totalCount ?: safeList.size
        tvTitleNum.text = showCount.toString()

        rvCouponItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvCouponItem.addItemDecoration(
            SimpleSpaceItemDecoration(0, 0, ConvertUtils.dp2px(4f), 0)
        )
        // The trailing lambda becomes the adapter's onDismiss, so a row's use button closes this
        // dialog after onUseClick has run.
        rvCouponItem.adapter = CouponItemAdapter(safeList, onUseClick) {
            dismiss()
        }
        // Called after the adapter is set, because the deferred measurement below needs the items
        // to be laid out.
        applyCouponListMaxHeight(rvCouponItem)

        maskRoot?.setOnClickListener { dismiss() }
        // This empty listener consumes taps inside the card, so they do not reach the mask behind
        // it and dismiss the dialog.
        llCard?.setOnClickListener { }
        tvAck.setOnClickListener {
            val map = ArrayMap<String, String>()
            map["name"] = "查看全部"
            ClickEventTracker.trackClickEventNew("优惠券动态弹窗点击", "Button", "MainActivity", map)
            val jsonObject = JSONObject()
            try {
                jsonObject.put("location", "首页")
                jsonObject.put("page_url", "MainActivity")
                jsonObject.put("page_name", "优惠券列表")
                jsonObject.put("pop_name", "领取优惠券")
                jsonObject.put("pop_type", "业务弹窗")
                TDHelper.onPopClickEvent(jsonObject)
            } catch (ex: JSONException) {
                // A JSONException is rethrown unchecked, and in that case the navigation and
                // dismiss below do not run.
                throw RuntimeException(ex)
            }
            // Opens the full coupon list through the ARouter route before the popup is dismissed.
            ARouter.getInstance().build("/other/coupon")
                .navigation()
            dismiss()
        }
        ivClose.setOnClickListener { dismiss() }
    }

    /**
     * 高度取「真实内容高度」与「弹窗最大高度」的较小值；内容高于最大高度时开启嵌套滚动。
     */
    private fun applyCouponListMaxHeight(rvCouponItem: RecyclerView) {
        val maxPx = context.resources.getDimensionPixelSize(R.dimen.coupon_popup_rv_max_height)
        // This is posted so the scroll range is read after the RecyclerView has laid out its rows,
        // not while onCreate is still running.
        rvCouponItem.post {
            val scrollExtent = rvCouponItem.computeVerticalScrollRange()
            // A range of zero or less, for example from an empty list, leaves the layout's own
            // height untouched.
            if (scrollExtent <= 0) return@post
            // With maxPx 600, content of 400 gives 400 with no scrolling, and content of 900 gives
            // 600 with nested scrolling turned on.
            val targetHeight = scrollExtent.coerceAtMost(maxPx)
            val lp = rvCouponItem.layoutParams
            // The params are only reassigned when the height actually changes, which avoids a
            // needless relayout request.
            if (lp != null && lp.height != targetHeight) {
                lp.height = targetHeight
                rvCouponItem.layoutParams = lp
            }
            rvCouponItem.isNestedScrollingEnabled = scrollExtent > maxPx
        }
    }

    /**
     * Binds each coupon in the list to one inflated row and passes the two callbacks through to
     * the holder unchanged.
     */
    private class CouponItemAdapter(
        private val list: List<HomeCouponEntity>,
        private val onUseClick: ((HomeCouponEntity?) -> Unit)?,
        private val onDismiss: (() -> Unit)?
    ) : RecyclerView.Adapter<CouponItemAdapter.CouponViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_coupon_item, parent, false)
            return CouponViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            holder.bind(list[position], onUseClick, onDismiss)
        }

        override fun getItemCount(): Int = list.size

        private class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val llAmountValue: LinearLayout = itemView.findViewById(R.id.ll_amount_value)
            private val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
            private val tvAmountUnit: TextView = itemView.findViewById(R.id.tv_amount_unit)
            private val tvLimitAmount: TextView = itemView.findViewById(R.id.tv_limitAmount)
            private val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
            private val tvRange: TextView = itemView.findViewById(R.id.tv_range)
            private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
            private val tvAction: TextView = itemView.findViewById(R.id.tv_action)
            /**
             * This is captured once at creation, before bind changes the margin, so a recycled row
             * can restore the layout's default top margin.
             */
            private val amountValueDefaultMarginTopPx: Int =
                (llAmountValue.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

            private data class AmountDisplay(val value: String, val unit: String)

            fun bind(coupon: HomeCouponEntity?, onUseClick: ((HomeCouponEntity?) -> Unit)?, onDismiss: (() -> Unit)?) {
                val amountDisplay = getDisplayAmount(coupon)
                tvAmount.text = amountDisplay.value
                tvAmountUnit.text = amountDisplay.unit
                tvLimitAmount.text = getLimitAmount(coupon)
                /**
                 * A null or blank threshold hides the line, and the amount block then takes a
                 * fixed 6dp top margin instead.
                 */
                val hideLimit = tvLimitAmount.text.isNullOrBlank()
                tvLimitAmount.visibility = if (hideLimit) View.GONE else View.VISIBLE
                (llAmountValue.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    // 无门槛文案时使用 6dp 上边距，否则保持布局默认
                    params.topMargin = if (hideLimit) {
                        ConvertUtils.dp2px(6f)
                    } else {
                        amountValueDefaultMarginTopPx
                    }
                    llAmountValue.layoutParams = params
                }
                tvDesc.text = coupon?.couponsName
                /**
                 * scopeType 2 is checked first. Otherwise, non-empty game names that lack "所有"
                 * mean some games, and empty names or names containing it mean all games.
                 */
                val range = when {
                    coupon?.scopeType == 2 -> "适用部分商品"
                    StringUtils.isNotEmpty(coupon?.scopeGameNames) && coupon != null -> {
                        val scopeName = coupon.scopeGameNames
                        if (scopeName != null && !scopeName.contains("所有")) "适用部分游戏" else "适用所有游戏"
                    }
                    else -> "适用所有游戏"
                }
                tvRange.text = range
                /**
                 * The end time is trimmed, and a blank value gives empty text. Otherwise it is
                 * parsed to a timestamp and reformatted as yyyy.MM.dd followed by " 到期". A blank
                 * formatted date also gives empty text, which hides the view.
                 */
                val timeText = coupon?.useEndTime
                    ?.trim()
                    ?.ifBlank { null }
                    ?.let { useEndTime ->
                        val time = DateUtils.dateToStamp(useEndTime)
                        val endDate = DateUtils.stampToDate("$time", "yyyy.MM.dd")
                        endDate?.ifBlank { null }?.let { d -> "$d 到期" }
                            ?: ""
                    } ?: ""
                tvTime.text = timeText
                tvTime.visibility = if (tvTime.text.isNullOrBlank()) View.GONE else View.VISIBLE
                /**
                 * The listener is set again on every bind, so a recycled row captures its current
                 * coupon and not a stale one.
                 */
                tvAction.setOnClickListener {
                    val map = ArrayMap<String, String>()
                    map["name"] = "去使用"
                    ClickEventTracker.trackClickEventNew("优惠券动态弹窗点击", "Button", "MainActivity", map)
                    onUseClick?.invoke(coupon)
                    onDismiss?.invoke()
                }
            }

            /**
             * The checks run in order. scopeBusiness 3 shows a count in 次, truncated so 2.0
             * becomes "2". valueType 2 shows a discount in 折. Anything else goes through
             * AmountUtils.getAmount in 元. A null coupon or value counts as 0.0.
             */
            private fun getDisplayAmount(coupon: HomeCouponEntity?): AmountDisplay {
                val value = coupon?.couponsValue ?: 0.0
                if (coupon?.scopeBusiness == 3) {
                    return AmountDisplay("${value.toInt()}", "次")
                }
                if (coupon?.valueType == 2) {
                    return AmountDisplay(formatCouponValueNoTrailingZero(value), "折")
                }
                return AmountDisplay(AmountUtils.getAmount("${value}"), "元")
            }

            private fun getLimitAmount(coupon: HomeCouponEntity?): String? {
                return when (coupon?.scopeBusiness) {
                    // Matching 1 or 2 proves the coupon is non-null. The threshold text itself may
                    // still be null, and bind hides the line in that case.
                    1, 2 -> coupon.useThresholdText
                    else -> ""
                }
            }

            private fun formatCouponValueNoTrailingZero(value: Double): String {
                // BigDecimal.valueOf goes through the double's shortest string, so 8.5 stays "8.5"
                // and 8.0 becomes "8". toPlainString keeps 10.0, which stripped is 1E+1, printed
                // as "10".
                return BigDecimal.valueOf(value)
                    .stripTrailingZeros()
                    .toPlainString()
            }
        }
    }
}
