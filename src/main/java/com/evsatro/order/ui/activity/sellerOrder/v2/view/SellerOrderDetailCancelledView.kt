/*
 * Shows the cancelled-order panel. Each setOrderDetailData call hides the pay panel and the tip
 * and cancels any timer. It then picks one message from the seller-side damages amount, the
 * buyer-side damages amount and the buyer-side pay status. Only pay status 0 shows the pay button,
 * whose label counts down to the pay end time through PZCountDownTimer. The timer is cancelled on
 * new data, before a new one starts, and on detach. A click hands the stored order number to the
 * listener set by addViewListener.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailCancelledBinding
import com.evsatro.order.entity.SellerOrderDetailsEntity
import com.evsatro.res.countdowntimer.PZCountDownTimer
import com.evsatro.res.extension.tintFirstTarget

/**
 * 已取消
 */
class SellerOrderDetailCancelledView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ISellerOrderDetailView {

    private val mViewBinding: OrderViewSellerOrderDetailCancelledBinding
    private var mListener: ISellerOrderDetailViewListener? = null
    private var mPZCountDownTimer: PZCountDownTimer? = null
    /**
     * Set from the latest order data and read on click; null data leaves the previous value in
     * place.
     */
    private var mOrderNo: String? = null

    init {
        orientation = VERTICAL
        mViewBinding = OrderViewSellerOrderDetailCancelledBinding.bind(View.inflate(context,R.layout.order_view_seller_order_detail_cancelled,this))
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer writes to the label of a view that has left the window.
        mPZCountDownTimer?.cancel()
    }

    private fun initView() {
        mViewBinding.tvPayLiquidatedDamages.setOnClickListener {
            // Sends an empty string when no order number is set yet, and does nothing until a
            // listener is added.
            mListener?.onPayLiquidatedDamages(mOrderNo?:"")
        }
    }

    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        // Resetting first means a refresh never leaves the previous panel or countdown showing;
        // null data leaves everything hidden.
        mViewBinding.llPayLiquidatedDamages.visibility = View.GONE
        mViewBinding.tvCancelTips.visibility = View.GONE
        mPZCountDownTimer?.cancel()
        orderDetailsEntity?.let {
            mOrderNo = it.orderNo
            // Null or non-numeric amounts count as zero, here and for the buyer-side amount, so a
            // zero buyer amount shows nothing.
            val sellerLiquidatedDamage:Double = it.paySellerLiquidatedDamages?.toDoubleOrNull()?:0.0
            // A positive seller-side amount wins, and the return skips every buyer-side branch.
            if (sellerLiquidatedDamage > 0) {
                mViewBinding.tvCancelTips.visibility = View.VISIBLE
                mViewBinding.tvCancelTips.text = "买家取消交易违约，可前往钱包查看违约金赔付"
                return
            }

            val buyerLiquidatedDamage:Double = it.payBuyerLiquidatedDamages?.toDoubleOrNull()?:0.0
            if (buyerLiquidatedDamage == 0.0) {
                return
            }

            val price: String = "¥" + AmountUtils.getAmount(it.payBuyerLiquidatedDamages)
            // Any status other than 0, 1 or 2 leaves both areas hidden.
            when (it.payBuyerLiquidatedDamagesPayStatus) {
                0 -> {
                    mViewBinding.llPayLiquidatedDamages.visibility = View.VISIBLE
                    mViewBinding.tvLiquidatedDamagesTips.text = ("您取消交易违约，请前往缴纳违约费用${price}\n" +
                                "若在客服要求时间内未按约定支付，我们依据平台规则处罚，详见客服会话").tintFirstTarget(
                        price, ContextCompat.getColor(context, R.color.colorE60F0F))
                    mViewBinding.tvPayLiquidatedDamages.text = "支付违约金"
                    // Milliseconds left until the pay end time; the countdown starts only for a
                    // future deadline, otherwise the button keeps its static label.
                    val offsetTime = DateUtils.dateToStamp(it.payBuyerLiquidatedDamagesPayEndTime ?: "") - System.currentTimeMillis()
                    if (offsetTime > 0) {
                        showCountdown(offsetTime)
                    }
                }
                1 -> {
                    mViewBinding.tvCancelTips.visibility = View.VISIBLE
                    mViewBinding.tvCancelTips.text = "您取消交易违约，违约金已支付$price".tintFirstTarget(price, ContextCompat.getColor(context, R.color.colorE60F0F))
                }
                2 -> {
                    mViewBinding.tvCancelTips.visibility = View.VISIBLE
                    mViewBinding.tvCancelTips.text = "您取消交易违约，且在客服要求时间内未缴纳违约费用，相应处罚详见客服会话"
                }
            }
        }
    }

    /**
     * @param milliseconds 倒计时毫秒时长
     */
    private fun showCountdown(milliseconds: Long) {

        // Cancelling the previous timer keeps two timers from writing the same label.
        mPZCountDownTimer?.cancel()
        mPZCountDownTimer = PZCountDownTimer(milliseconds)
        mPZCountDownTimer?.apply {
            addOnTimerListener { millisUntilFinished ->
                mViewBinding.tvPayLiquidatedDamages.text = formatPayCountdownText(millisUntilFinished)
            }
            start()
        }
    }

    /**
     * Splits the time into hours, minutes and seconds and drops the hours when they are zero. For
     * example, 3,725,000 ms is 1 h 2 min 5 s and ends in 01:02:05, while 125,000 ms ends in 02:05;
     * zero or negative time gives the plain label.
     */
    private fun formatPayCountdownText(millisUntilFinished: Long): String {
        if (millisUntilFinished <= 0L) {
            return "支付违约金"
        }

        var remainingMillis: Long
        val hour = millisUntilFinished / (1000 * 60 * 60)
        remainingMillis = millisUntilFinished - hour * (1000 * 60 * 60)
        val minute = remainingMillis / (1000 * 60)
        remainingMillis -= minute * (1000 * 60)
        val second = remainingMillis / 1000

        val hourText = if (hour < 10) {
            if (hour == 0L) {
                ""
            } else {
                "0$hour"
            }
        } else {
            hour.toString()
        }
        val minuteText = if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
        val secondText = if (second < 10) {
            "0$second"
        } else {
            second.toString()
        }

        return if (hourText.isEmpty()) {
            "支付违约金 $minuteText:$secondText"
        } else {
            "支付违约金 $hourText:$minuteText:$secondText"
        }
    }

    override fun addViewListener(listener: ISellerOrderDetailViewListener?) {
        this.mListener = listener
    }
}
