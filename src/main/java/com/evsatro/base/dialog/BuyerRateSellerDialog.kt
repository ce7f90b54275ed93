/*
 * Bottom-anchored dialog in which a buyer gives the product and the seller each a 1–5 star score
 * and sends both to the server. Both star rows are built in code, with each star tagged 1–5. Star
 * taps, the one-click full-score toggle and the submit button all write productScore and
 * sellerScore. Star taps and the toggle then redraw the stars and call onScoreChanged, which
 * refreshes the submit style and the guide area. Submit calls onSubmitListener first and then
 * posts the scores with the order, goods and group ids. Only a successful reply fires
 * onSubmitSuccess and closes the dialog.
 */
package com.evsatro.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.R

/**
 * 买家评价卖家弹窗
 *
 * 功能说明：
 * 1. 买家对商品质量和卖家服务进行1-5星评分
 * 2. 支持一键满分评价
 * 3. 动态显示评价引导文案和对应的表情/图标
 * 4. 提交评价后回调通知调用方
 */
class BuyerRateSellerDialog(
    context: Context,
    private val orderNo: String = "", // 订单编号
    private val goodsNo: String = "", // 商品编号
    private val groupId: String = "", // 群组ID
) : Dialog(context, R.style.DialogStyle) {

    companion object {
        private const val TAG = "BuyerRateSellerDialog"
    }

    /**
     * Views are bound in onCreate after setContentView, and every helper below touches them, so
     * none of the helpers may run before onCreate.
     */
    private lateinit var llProductStars: LinearLayout
    private lateinit var llSellerStars: LinearLayout
    private lateinit var ivOneClickCheckbox: ImageView
    private lateinit var llGuideText: LinearLayout
    private lateinit var tvGuideText: TextView
    private lateinit var ivGuideIcon: ImageView
    private lateinit var tvSubmit: TextView

    /**
     * A score is 0 when unset and 1–5 otherwise; submit is allowed only when both scores are above
     * 0.
     */
    private var productScore = 0
    private var sellerScore = 0
    /**
     * Mirrors the one-click checkbox icon; any single star tap clears it, since the two scores may
     * no longer both be 5.
     */
    private var isFullScoreChecked = false

    // True while an evaluation request is in flight.
    private var isSubmitting = false

    /**
     * Called with both scores as soon as submit passes validation and before the request is sent,
     * so it also fires when the request later fails.
     */
    var onSubmitListener: ((productScore: Int, sellerScore: Int) -> Unit)? = null

    // 提交成功回调
    var onSubmitSuccess: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_buyer_rate_seller)
        // 配置对话框窗口属性：底部显示，宽度占满屏幕；无窗口时不再初始化
        val win = window ?: return
        win.setGravity(Gravity.BOTTOM)
        val lp = win.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        win.attributes = lp
        // 设置取消和外部点击可关闭
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 初始化视图控件
        llProductStars = findViewById(R.id.ll_product_stars)
        llSellerStars = findViewById(R.id.ll_seller_stars)
        llGuideText = findViewById(R.id.ll_guide_text)
        tvGuideText = findViewById(R.id.tv_guide_text)
        ivGuideIcon = findViewById(R.id.iv_guide_icon)
        ivOneClickCheckbox = findViewById(R.id.iv_one_click_checkbox)
        tvSubmit = findViewById(R.id.tv_submit)

        // 初始化引导区域为默认样式（灰色背景、灰字）
        updateGuideStyle(GuideStyle.DEFAULT)

        // 初始化提交按钮样式
        updateSubmitButton()

        // 设置星级评分监听器
        initStarRating(llProductStars) { score ->
            productScore = if (productScore == score) 0 else score
            // Tapping the star that equals the current score clears it, e.g. a score of 3 followed
            // by a tap on star 3 gives 0; any star tap also unchecks one-click full score.
            isFullScoreChecked = false
            ivOneClickCheckbox.setImageResource(R.mipmap.icon_radio_grey)
            updateStarDisplay(llProductStars, productScore)
            onScoreChanged()
        }

        // Same toggle rule as the product row, applied to the seller score.
        initStarRating(llSellerStars) { score ->
            sellerScore = if (sellerScore == score) 0 else score
            isFullScoreChecked = false
            ivOneClickCheckbox.setImageResource(R.mipmap.icon_radio_grey)
            updateStarDisplay(llSellerStars, sellerScore)
            onScoreChanged()
        }

        // 关闭按钮
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        // 一键满分评价
        findViewById<LinearLayout>(R.id.ll_one_click_full).setOnClickListener {
            // Checking sets both scores to 5 and unchecking sets both to 0, overwriting any stars
            // picked by hand.
            isFullScoreChecked = !isFullScoreChecked
            ivOneClickCheckbox.setImageResource(
                if (isFullScoreChecked) R.mipmap.icon_radio_red
                else R.mipmap.icon_radio_grey
            )

            if (isFullScoreChecked) {
                productScore = 5
                sellerScore = 5
                updateStarDisplay(llProductStars, 5)
                updateStarDisplay(llSellerStars, 5)
            } else {
                productScore = 0
                sellerScore = 0
                updateStarDisplay(llProductStars, 0)
                updateStarDisplay(llSellerStars, 0)
            }
            onScoreChanged()
        }

        // 提交按钮
        tvSubmit.setOnClickListener {
            // Blocks a second request while one is in flight; the flag is reset only in onError,
            // since success dismisses the dialog.
            if (isSubmitting) return@setOnClickListener
            // Both scores are required; the button stays tappable even when its pale style shows
            // that it is not ready.
            if (productScore == 0 || sellerScore == 0) {
                Toaster.showShort("请完成打分~")
                return@setOnClickListener
            }
            onSubmitListener?.invoke(productScore, sellerScore)
            // 调用提交评价接口
            isSubmitting = true
            // The flag is set before the async call starts, so a quick second tap is rejected by
            // the guard above.
            submitEvaluation(productScore, sellerScore)
        }
    }

    /**
     * 初始化星级评分布局
     *
     * @param container 星级容器，将向其中添加5个星星ImageView
     * @param onScoreChanged 评分变化回调
     */
    private fun initStarRating(container: LinearLayout, onScoreChanged: (score: Int) -> Unit) {
        val context = container.context
        // Sizes are given in dp and turned into pixels with the screen density, e.g. 32 dp at
        // density 3.0 gives 96 px per star.
        val starSize = (32 * context.resources.displayMetrics.density).toInt()
        val starMargin = (4 * context.resources.displayMetrics.density).toInt()
        for (i in 1..5) {
            val star = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(starSize, starSize).apply {
                    // Only the first four stars get an end margin, so the row has no trailing gap.
                    if (i<5) marginEnd = starMargin
                }
                setImageResource(R.mipmap.hollow_start)
                // The tag holds the star's 1-based position; both the click handler and
                // updateStarDisplay read it back as the score.
                tag = i
                setOnClickListener {
                    val score = it.tag as Int
                    onScoreChanged(score)
                }
            }
            container.addView(star)
        }
    }

    /**
     * 根据评分更新星级显示
     *
     * @param container 星级容器
     * @param score 当前评分
     */
    private fun updateStarDisplay(container: LinearLayout, score: Int) {
        // Fills every star whose tag is at or below the score, so a score of 0 leaves all five
        // hollow and a score of 3 fills the first three.
        for (i in 0 until container.childCount) {
            val star = container.getChildAt(i) as ImageView
            val starPos = star.tag as Int
            star.setImageResource(
                if (starPos <= score) R.mipmap.yellow_start
                else R.mipmap.hollow_start
            )
        }
    }

    /**
     * 评分变化时的统一处理
     */
    private fun onScoreChanged() {
        updateSubmitButton()
        if (productScore == 0 && sellerScore == 0) {
            // 未选择任何星，显示默认引导
            ivGuideIcon.setImageResource(R.mipmap.yellow_start)
            ivGuideIcon.visibility = View.VISIBLE
            tvGuideText.text = "点亮星星，给出您的真实反馈吧~"
            updateGuideStyle(GuideStyle.DEFAULT)
        } else {
            // The guide reflects the mean of both scores even when only one is set, e.g. 5 and 0
            // give 2.5.
            val avgScore = (productScore + sellerScore) / 2.0
            val (iconRes, guideText, guideStyle) = getGuideInfo(avgScore)
            ivGuideIcon.visibility = View.VISIBLE
            ivGuideIcon.setImageResource(iconRes)
            tvGuideText.text = guideText
            updateGuideStyle(guideStyle)
        }
    }

    /**
     * 根据评分返回对应的引导信息（图标资源、文字、样式）
     */
    private fun getGuideInfo(avgScore: Double): Triple<Int, String, GuideStyle> {
        // Thresholds are checked top-down and the first match wins. For example, 3.5 (4 and 3)
        // falls to the >= 3 branch and GOOD, 2.5 to the >= 2 branch and BAD, 1.5 to the > 1
        // branch, and exactly 1.0 or 0.5 to the last branch.
        return when {
            avgScore >= 5 -> Triple(R.mipmap.icon_evaluate_5_checked, "满分惊艳，爱了爱了!", GuideStyle.GOOD)
            avgScore >= 4 -> Triple(R.mipmap.icon_evaluate_4_checked, "还不错，值得买!", GuideStyle.GOOD)
            avgScore >= 3 -> Triple(R.mipmap.icon_evaluate_6_checked, "挺满意的，推荐哦!", GuideStyle.GOOD)
            avgScore >= 2 -> Triple(R.mipmap.icon_evaluate_3_checked, "中规中矩，还阔以~", GuideStyle.BAD)
            avgScore > 1 -> Triple(R.mipmap.icon_evaluate_2_checked, "差点意思，有点坑~", GuideStyle.BAD)
            else -> Triple(R.mipmap.icon_evaluate_1_checked, "大失所望，翻车啦", GuideStyle.BAD)
        }
    }

    /**
     * 更新提交按钮样式：可提交时显示红色背景+白字，否则显示浅红背景+白字
     */
    private fun updateSubmitButton() {
        val canSubmit = productScore > 0 && sellerScore > 0
        tvSubmit.setBackgroundResource(
            if (canSubmit) R.drawable.style_e01b28_round8
            else R.drawable.style_ff99a0_round8
        )
        // The text stays white in both states; only the background shows whether both scores are
        // set.
        tvSubmit.setTextColor(context.getColor(R.color.colorFFFFFF))
    }

    /**
     * 更新评价引导区域的样式（背景、文字颜色）
     */
    private fun updateGuideStyle(style: GuideStyle) {
        llGuideText.setBackgroundResource(style.bgRes)
        tvGuideText.setTextColor(context.getColor(style.textColorRes))
    }

    /**
     * 引导提示样式枚举
     *
     * @param bgRes 背景drawable资源
     * @param textColorRes 文字颜色资源
     */
    private enum class GuideStyle(val bgRes: Int, val textColorRes: Int) {
        DEFAULT(R.drawable.style_f7f7f7_pure_round8, R.color.color666666),
        GOOD(R.drawable.style_fff9f5_round8, R.color.colorFF943D),
        NEUTRAL(R.drawable.style_f5faff_round8, R.color.color3DA5FF),
        BAD(R.drawable.style_f7f7f7_pure_round8, R.color.color666666)
    }


    /**
     * 提交评价到服务器
     *
     * @param productScore 商品质量满意度评分
     * @param sellerScore 卖家服务满意度评分
     */
    private fun submitEvaluation(productScore: Int, sellerScore: Int) {

        // Keys are the request field names, and the scores are sent as the raw 1–5 integers.
        val params = HashMap<String, Any>()
        params["orderNo"] = orderNo
        params["goodsNo"] = goodsNo
        params["groupId"] = groupId
        params["goodsQualitySatisfaction"] = productScore
        params["sellerServiceSatisfaction"] = sellerScore

        MLog.e("提交评价接口参数：$params")
        RetrofitClient.getInstance()
            .create(BaseApiService::class.java)
            .submitBuyerRateSeller(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // On success the caller's onSubmitSuccess runs before dismiss, and isSubmitting is
                // left set.
                override fun onResult(result: Any) {
                    Toaster.showShort("评价成功")
                    // 提交成功回调
                    onSubmitSuccess?.invoke()
                    dismiss()
                }

                override fun onError(e: Throwable) {
                    // Clearing the flag lets the user tap submit again; the base observer's
                    // onError then runs.
                    isSubmitting = false
                    super.onError(e)
                }
            })

    }
}
