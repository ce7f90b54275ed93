/*
 * Shows a full-width, content-height coupon dialog whose background and packet icon switch image
 * once per second. onCreate sets the layout and sizes the window, then initView wires the close
 * button, starts the loop, fixes the background ratio and sets the amount. startAnimation and
 * dismiss share the runnable and the main-looper handler. The runnable keeps reposting itself, so
 * dismiss must remove it.
 */
package com.evsatro.res.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evsatro.res.R
import com.evsatro.res.textView.AmountTextView

import unnamed.dp

class MarketingPlanCouponDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    private var animationRunnable: Runnable? = null
    /**
     * Uses the main looper, so frames change on the UI thread that owns the views.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * The modulo over the four frames keeps this in the range 0..3.
     */
    private var animationIndex = 0 // 当前动画帧索引

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_marketing_plan_coupon)
        // 调整窗口大小
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        window?.let {
            val attributes = it.attributes
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val animationImgs = mutableListOf(
            R.mipmap.img_marketing_plan_coupon_animation1,
            R.mipmap.img_marketing_plan_coupon_animation2,
            R.mipmap.img_marketing_plan_coupon_animation3,
            R.mipmap.img_marketing_plan_coupon_animation4
        )
        // 动画层
        val viewAnimation: View = findViewById(R.id.view_animation)
        // 红包icon
        val packetImgs = mutableListOf(R.mipmap.icon_marketing_plan_coupon_packet1,
            R.mipmap.icon_marketing_plan_coupon_packet1
        )
        val ivPacket: ImageView = findViewById(R.id.iv_packet)

        // 开始动画
        startAnimation(viewAnimation, ivPacket, animationImgs, packetImgs)
        // 设置背景高度根据规定布局高度比例计算
        val border = findViewById<View>(R.id.view_bg)
        val params = border.layoutParams as ConstraintLayout.LayoutParams
        // The ratio is width to height, so a background 320 px wide is laid out 382 px tall.
        params.dimensionRatio = "320:382"
        border.layoutParams = params

        // 设置分割字体不规则文字大小
        findViewById<AmountTextView>(R.id.tv_coupon_amount).setAmountText("50", 20.dp)
    }

    /**
     * 开始循环动画
     */
    private fun startAnimation(viewAnimation: View, ivPacket: ImageView, animationImgs: List<Int>, packetImgs: List<Int>) {
        // Each run shows the current frame, then reposts itself a second later. With four frames
        // and two packet images, indexes 0 to 3 show packets 0, 1, 0, 1, and then the index wraps
        // back to 0.
        animationRunnable = object : Runnable {
            override fun run() {
                viewAnimation.setBackgroundResource(animationImgs[animationIndex])
                // 红包图片列表可能比动画帧少，按其长度循环取值
                ivPacket.setImageResource(packetImgs[animationIndex % packetImgs.size])
                // 更新当前帧索引
                animationIndex = (animationIndex + 1) % animationImgs.size
                // 循环动画
                animationHandler.postDelayed(this, 1000) // 每秒切换一帧
            }
        }

        // The first frame runs without delay, and the non-null assertion holds because the field
        // was just set.
        animationHandler.post(animationRunnable!!)
    }

    /**
     * 注意dialog销毁的时候要停止动画handler
     */
    override fun dismiss() {
        // Without this, the reposting loop keeps running and keeps holding the dialog's views
        // after it closes.
        animationRunnable?.let { animationHandler.removeCallbacks(it) }
        super.dismiss()
    }

}
