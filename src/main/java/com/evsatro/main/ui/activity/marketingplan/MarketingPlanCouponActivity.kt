/*
 * Shows a marketing-plan coupon dialog built from the serialized "data" extra. initData lays out
 * either a game-scope coupon (shorter background, usage text, a button that only closes) or a
 * goods coupon (goods card with the price after the coupon, a button that opens goods detail). A
 * main-looper handler cycles four frame images, onResume and onPause start and cancel the pulsing
 * scale and alpha animators, and a countdown shows the coupon's remaining use time. Clicks and the
 * exposure are reported with parameters from getTrackParams.
 */
package com.evsatro.main.ui.activity.marketingplan

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.core.base.AppManager
import com.evsatro.main.BR
import com.evsatro.main.R
import com.evsatro.main.databinding.ActivityMarketingPlanCouponBinding
import com.evsatro.main.entity.MarketingPlanPrizeEntity
import com.evsatro.res.countdowntimer.PZCountDownTimer
import java.math.BigDecimal
import unnamed.getDp

/**
 * 场景营销计划优惠券弹窗
 */
class MarketingPlanCouponActivity : BaseActivity<ActivityMarketingPlanCouponBinding, MarketingPlanCouponViewModel>() {

    /**
     * Position of the next frame image; it wraps by the list size, so it stays in 0..3 for the
     * four frames.
     */
    var animationIndex = 0
    private var marketingPlanPrizeEntity: MarketingPlanPrizeEntity? = null
    /**
     * Runs the frame loop; onDestroy removes the runnable from it so the loop stops posting.
     */
    val animationHandler: Handler = Handler(Looper.getMainLooper())
    private var animationRunnable: Runnable? = null
    private var countDownTimer: PZCountDownTimer? = null
    /**
     * True only when the coupon's scopeType is 1; it picks the game-scope layout and makes the
     * action button just close the dialog.
     */
    private var isGamesScopeType = false
    companion object {
        private const val ANIMATION_DURATION = 500L        // 动画时长
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable and cancelling the timer keeps the frame loop and countdown from
        // touching views after the activity is gone.
        animationRunnable?.let { animationHandler.removeCallbacks(it) }
        countDownTimer?.cancel()
    }
    override fun onPause() {
        super.onPause()
       // The animators repeat forever, so they are cancelled here and recreated on each onResume.
       binding.ivPacket.stopScaleAnimation()
       binding.viewAnimationBg.stopAlphaAnimation()

    }
    override fun onResume() {
        super.onResume()
       binding.ivPacket.startScaleAnimation()
       binding.viewAnimationBg.startAlphaAnimation()
    }


    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_marketing_plan_coupon

    override fun initVariableId() = BR.viewModel

    override fun initParam() {
        ARouter.getInstance().inject(this)
    }

    override fun initUi() {
        super.initUi()
        // 调整Activity窗口大小，高度自适应
        adjustWindowSize()
        viewModel.setContext(this)
        binding.ivClose.setOnClickListener {
            trackClickEvent("关闭")
            finish() // 关闭Activity
        }
        binding.tvCouponAction.setOnClickListener {
            trackClickEvent(binding.tvCouponAction.text.toString())
            // The button text was set in initData, so the tracked content is "我知道了" or "查看商品",
            // matching this branch.
            if (isGamesScopeType) {
                finish()
            } else {
                val goodsNo = marketingPlanPrizeEntity?.goodsSimpleVO?.goodsNo.orEmpty()
                viewModel.jumpGoodsDetailPage(goodsNo, "场景营销计划优惠券弹窗")
            }
        }
        initAnimation()
    }

    private fun initAnimation() {
        // 动画图片资源
        val animationImgs = mutableListOf<Int>()
        animationImgs.add(R.mipmap.img_marketing_plan_coupon_animation1)
        animationImgs.add(R.mipmap.img_marketing_plan_coupon_animation2)
        animationImgs.add(R.mipmap.img_marketing_plan_coupon_animation3)
        animationImgs.add(R.mipmap.img_marketing_plan_coupon_animation4)
        startAnimation(binding.viewAnimation,animationImgs)
    }

    override fun initData() {
        super.initData()
        // Without a MarketingPlanPrizeEntity in the extra the method returns here, leaving the
        // layout defaults and sending no exposure event.
        marketingPlanPrizeEntity = intent.getSerializableExtra("data") as? MarketingPlanPrizeEntity ?: return
        isGamesScopeType = marketingPlanPrizeEntity?.couponVO?.scopeType == 1
        // Stays "0" when couponVO is null, so the goods price below is shown without a deduction.
        var couponValue = "0"
        marketingPlanPrizeEntity?.couponVO?.let { couponVO ->
            binding.viewBg.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // ConstraintLayout 静态设置比例
                params.dimensionRatio = if (isGamesScopeType) "320:294" else "320:382"
                layoutParams = params
                setBackgroundResource(
                    if (isGamesScopeType) R.mipmap.img_marketing_plan_coupon_bg1 else R.mipmap.img_marketing_plan_coupon_bg2
                )
            }
            // A null remaining time starts a zero-length countdown.
            showCountdown(couponVO.useRemainingTime ?: 0L)
            binding.tvCouponTitle.text = couponVO.couponsName ?: ""
            couponValue = couponVO.couponsValue ?: "0"
            binding.tvCouponAmount.setAmountText(couponValue,20.getDp())
            binding.tvCouponAmountDesc.text = couponVO.couponsRuleExplain
            binding.tvCouponUsageRange.apply {
                text = if (isGamesScopeType) {
                    // Comma-separated names are joined with "、", e.g. "A,B" shows "适用于A、B"; null
                    // or empty falls back to all games.
                    couponVO.scopeGameNames.takeIf { !it.isNullOrEmpty() }?.let {
                        "适用于${it.replace(",", "、")}"
                    } ?: "适用于所有游戏"
                } else ""
                visibility = if (isGamesScopeType) View.VISIBLE else View.GONE
            }
            binding.tvCouponAction.text = if (isGamesScopeType) "我知道了" else "查看商品"
            binding.clGoods.visibility = if (isGamesScopeType) View.GONE else View.VISIBLE
        }

        // 只调一次 showGoodsInfo
        if (!isGamesScopeType) {
            // couponValue now holds the coupon amount used for the discounted price.
            showGoodsInfo(couponValue)
        }
        val map = getTrackParams()
        // The exposure event is keyed by this activity's simple class name and carries the base
        // params without content.
        ExposureEventTracker.ExposureClickEvent(this::class.java.simpleName,ConstantsTagUtils.BROWSE_DURATION,map)

    }

    private fun showGoodsInfo(couponValue: String) {
        marketingPlanPrizeEntity?.goodsSimpleVO?.let { goodsVO ->
            Glide.with(this)
                .load(goodsVO.goodsImg)
                .transform(RoundedCorners(8.getDp()))
                .placeholder(R.mipmap.bargain_default_head_img)
                .error(R.mipmap.bargain_default_head_img)
                .into(binding.ivGoodsIcon)

            binding.tvGoodsTitle.text = goodsVO.title ?: ""
            // With a subtitle, "msg|sub" becomes "msg | sub", and any "|" inside either part is
            // spaced too; without one only the simple message is shown.
            binding.tvGoodsSampleInfo.text = if (!goodsVO.subtitle.isNullOrEmpty())
                "${goodsVO.simpleMessage}|${goodsVO.subtitle}".replace("|"," | ")
            else
                goodsVO.simpleMessage

            val originPrice = goodsVO.price ?: "0"
            // BigDecimal keeps decimal amounts exact, e.g. price "99.9" minus coupon "20" gives
            // "79.9"; a null price counts as "0".
            val bigDecimal = BigDecimal(originPrice).subtract(BigDecimal(couponValue))
            // A coupon larger than the price, e.g. 120 off 99, would go negative, so the shown
            // price is held at "0".
            val calculatedPrice = if (bigDecimal.signum() >= 0) bigDecimal.toPlainString() else "0"
            binding.tvGoodsDiscountPrice.text = "¥$calculatedPrice"
        }
    }

    // 倒计时显示方法
    private fun showCountdown(remainingTime: Long) {
        // 先取消旧定时器（避免重复创建）
        countDownTimer?.cancel()
        // 创建倒计时（传入总时间：使用时长毫秒数）
        countDownTimer = PZCountDownTimer(remainingTime).apply {
            // 监听倒计时
            this.addOnTimerListener { millisUntilFinished ->
                // 转换时间格式：剩余毫秒数→时:分:秒 字符串
                val leftTimeStr = formatTime(millisUntilFinished)
                // 更新UI（格式：仅剩 01:00:00）
                binding.tvTimeLeft.text = "仅剩 $leftTimeStr"
            }
            // 启动倒计时
            start()
        }
    }


    /**
     * 辅助方法：毫秒数转 时:分:秒
     */
    private fun formatTime(millis: Long): String {
        // Integer division drops leftover milliseconds, e.g. 3723999 ms gives 3723 s, shown as
        // 01:02:03.
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // %02d only sets a minimum width, so 100 or more hours prints three digits.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun subscribeData() {
        super.subscribeData()
    }


    /**
     * 调整Activity窗口大小，高度自适应
     */
    private fun adjustWindowSize() {
        val window = window ?: return
        val params = window.attributes

        // 高度自适应内容
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Full width with content height lets the ratio-sized background decide the dialog's
        // height.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度占满屏幕

        window.attributes = params
    }


    private fun View.startScaleAnimation() {
        // 以视图中心为缩放中心
        if (width > 0 && height > 0) {
            pivotX = width/2f
            pivotY = height/2f
        }

        // Scales from 1 to 1.03 and back; with REVERSE each 500 ms leg is half of a one-second
        // pulse.
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.03f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.03f)
        ).apply {
            duration = ANIMATION_DURATION
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            // Inside apply, tag resolves to the view's tag, so the view keeps its own animator for
            // the stop function to find.
            tag = this
            start()
        }

    }

    /**
     * Reads the animator stored in the view's tag, cancels it, clears the tag and resets the
     * scale; a view with no stored animator is left unchanged.
     */
    private fun View.stopScaleAnimation() {
        (tag as? ObjectAnimator)?.apply {
            cancel()
            tag = null
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * 渐显渐隐动画扩展函数
     */
    private fun View.startAlphaAnimation() {

        // Fades between full and half opacity, stored in the tag the same way as the scale
        // animation.
        ObjectAnimator.ofFloat(
            this,
            "alpha",
            1f,
            0.5f
        ).apply {
            duration = ANIMATION_DURATION
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            tag = this
            start()
        }
    }

    /**
     * Cancels the animator kept in the tag and restores full opacity.
     */
    private fun View.stopAlphaAnimation() {
        (tag as? ObjectAnimator)?.apply {
            cancel()
            tag = null
            alpha = 1f
        }
    }

    // 循环播放动画
    private  fun startAnimation(viewAnimation:View, animationImgs:MutableList<Int>) {
        // Each run shows the current frame, advances the index and posts itself again after 500
        // ms, so frames loop until onDestroy removes it.
        animationRunnable = object : Runnable {
            override fun run() {
                viewAnimation.setBackgroundResource(animationImgs[animationIndex])
                // 更新索引（循环）
                animationIndex = (animationIndex + 1) % animationImgs.size
                // 500ms后切换下一张图
                animationHandler.postDelayed(this, 500)
            }
        }
        // The first frame is posted at once rather than after 500 ms.
        animationHandler.post(animationRunnable!!)
    }

    private fun trackClickEvent(content : String) {
        val params = getTrackParams(content)
        // Click events are reported under "营销计划弹窗" with the button text in the params.
        ClickEventTracker.trackClickEventNew("营销计划弹窗", "Button",MarketingPlanCouponActivity::class.java.simpleName,params)
    }

    /**
     * 统一获取埋点参数（补充 content 参数）
     * @param content 按钮文案 可选
     */
    private fun getTrackParams(content: String? = null): MutableMap<String, Any?> {
        // The last entry of the activity stack is taken as the top; getOrNull gives null for an
        // empty stack, which reports "其他".
        val topActivity = AppManager.getActivityStack().getOrNull(AppManager.getActivityStack().size - 1)
        val location = if (topActivity?.javaClass?.simpleName == "MainActivity") "首页" else "其他"
        val params = ArrayMap<String, Any?>().apply {
            // 同一套基础参数
            put("popType", "营销计划")
            put("location", location)
            // Put even when null, so the key is always present; goodsNo and content are added only
            // when available.
            put("planId", marketingPlanPrizeEntity?.couponVO?.id)
            marketingPlanPrizeEntity?.goodsSimpleVO?.goodsNo?.let { goodsNo -> put("goodsNo", goodsNo) }
            // 点击/关闭专属 content
            content?.takeIf { it.isNotEmpty() }?.let { put("content", it) }
        }
        return params
    }

}
