/*
 * Shows a changed order price, lets the user pick a coupon or opt out of coupons, and works out
 * what must still be paid or refunded before confirming. Route injection fills priceChangeBean,
 * and initUi binds the list header, sets the default opt-out flag, draws the bottom bar and feeds
 * the view model's coupon list into the adapter. Each selection change runs calcCouponDiscount,
 * then calcNewPrices, then compares the new price and compensation fee with what was already paid,
 * and renderBottomBar shows the difference. The opt-out flag useACoupon and the chosen
 * couponEntity are the shared state, and both are sent with the confirm request.
 */
package com.evsatro.msg.ui.activity.modifyThePrice

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.common.CouponEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.CollectionUtil
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.BR
import com.evsatro.msg.R
import com.evsatro.msg.databinding.ActivityModifyThePriceBinding
import com.evsatro.msg.entity.PriceChangeBean
import com.evsatro.res.bar.OnTitleBarListener
import com.evsatro.res.bar.TitleBar
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 修改价格，内容页
 */
class ModifyThePriceActivity : BaseActivity<ActivityModifyThePriceBinding, ModifyThePriceViewModel>() {

    /**
     * 列表头部
     */
    var headerHolder: ModifyThePriceAdapter.HeaderViewHolder? = null

    /**
     * Filled by the route injector from the intent extra. Every use below checks it for null, so
     * without it the price views and bottom bar stay unset and confirm only shows an error toast.
     */
    @JvmField
    var priceChangeBean: PriceChangeBean? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_the_price
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private val modifyThePriceAdapter: ModifyThePriceAdapter by lazy {
        ModifyThePriceAdapter()
    }

    /**
     * 为 true 时表示选中“不使用优惠券”
     */
    private var useACoupon = false

    /**
     * 当前选中的优惠券实体
     * null 表示未选择优惠券
     */
    private var couponEntity: CouponEntity? = null

    override fun initUi() {
        super.initUi()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        binding.rcContent.layoutManager = LinearLayoutManager(this).apply {
            initialPrefetchItemCount = 5
        }
        binding.rcContent.setHasFixedSize(false)
        binding.rcContent.adapter = modifyThePriceAdapter
        // Runs when the adapter binds its header. The holder is kept so later coupon changes can
        // redraw it; until then, updates that go through headerHolder are skipped.
        modifyThePriceAdapter.setOnHeaderBindListener {
            headerHolder = it
            // 初始化价格信息
            priceChangeBean?.let { bean ->
                it.tvPrice.text = AmountUtils.getAmount(bean.newTransactionPrice)
                it.tvCompensation.text = if (StringUtils.isNotEmpty(bean.newCompensationName)) bean.newCompensationName else "未选择"
                it.tvReimbursementFees.text = if (StringUtils.isNotEmpty(bean.newCompensationFee)) {
                    "¥" + AmountUtils.getAmount(bean.newCompensationFee)
                } else "-"
                it.tvMerchantDiscountAmount.text = "-¥" + AmountUtils.getAmount(bean.newMerchantDeductionAmount)
                // The merchant deduction row shows only for a positive amount; an empty or
                // unparsable value counts as 0 and hides it.
                it.clMerchantDiscountAmount.isVisible = (bean.newMerchantDeductionAmount?.toDoubleOrNull() ?: 0.0) > 0.0
            }
            // 统一刷新价格、优惠券UI、底部bar
            updateHeaderPriceAndCoupon(it)
            // 点击“不使用优惠券”：切换 useACoupon 状态
            it.tvUseACoupon.setOnClickListener { _ ->
                useACoupon = !useACoupon
                if (useACoupon) {
                    // 选择不使用优惠券：清空已选优惠券
                    couponEntity = null
                    // Also clears the adapter's selection so the list's checked state matches
                    // couponEntity being null.
                    modifyThePriceAdapter.setSelectedCouponEntity(null)
                } else {
                    // 没有可用优惠金额时不能取消该选项
                    if (StringUtils.isNotEmpty(priceChangeBean?.newCouponDiscount)) {
                        // Turning the opt-out off is undone when newCouponDiscount is empty or not
                        // above zero. For example, "0" flips useACoupon straight back to true, so
                        // the option stays ticked when nothing can be discounted.
                        if ((priceChangeBean?.newCouponDiscount?.toDoubleOrNull() ?: 0.0) <= 0.0) {
                            useACoupon = !useACoupon
                        }
                    } else {
                        useACoupon = !useACoupon
                    }
                }
                updateHeaderPriceAndCoupon(it)
            }
        }
        // 没有可用优惠金额时默认选中“不使用优惠券”
        priceChangeBean?.let {
            // Sets the default before the first bottom-bar render: "0.00" or an empty value gives
            // true (opted out), and "5" gives false, so the bean's own discount applies.
            useACoupon = if (StringUtils.isNotEmpty(it.newCouponDiscount)) {
                (it.newCouponDiscount.toDoubleOrNull() ?: 0.0) <= 0.0
            } else {
                true
            }
        }
        // 初始化底部bar
        refreshBottomBarDirectly()
        /**
         * 目前可用优惠券
         */
        viewModel.couponList.observe(this) {
            if (CollectionUtil.isNotEmpty(it)) {
                // The list is filtered off the main thread, and the adapter and no-coupon view are
                // only touched after switching back to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val list = if (priceChangeBean?.isNewCashFlow == true) {
                        ArrayList<CouponEntity>().apply {
                            it.forEach { bean ->
                                if (bean == null) {
                                    return@forEach
                                }
                                // scopeBusiness 为 2 的优惠券不可用
                                if (bean.scopeBusiness == 2) {
                                    // In the new cash flow, coupons with scopeBusiness 2 are
                                    // flagged unusable and left out of the adapter list. Null
                                    // entries are dropped in both branches.
                                    bean.isCanUse = false
                                } else {
                                    add(bean)
                                }
                            }
                        }
                    } else {
                        ArrayList(it.filterNotNull())
                    }
                    withContext(Dispatchers.Main) {
                        modifyThePriceAdapter.setListBeans(list)
                        // If the header is not bound yet, headerHolder is null and the empty-state
                        // view is not updated.
                        headerHolder?.llNoCoupons?.isVisible = list.isEmpty()
                    }
                }
            } else {
                headerHolder?.llNoCoupons?.isVisible = true
            }
        }
        // A null selection from the adapter means no coupon is chosen, which is treated the same
        // as opting out.
        modifyThePriceAdapter.setOnItemSelect { selected ->
            useACoupon = selected == null
            // 更新当前选中的优惠券实体，null 表示未选择优惠券
            couponEntity = selected
            // 勾选/取消优惠券时，统一刷新：头部优惠券区域 + 底部支付明细
            headerHolder?.let { ucb ->
                updateHeaderPriceAndCoupon(ucb)
            }
            // Does nothing until the header is bound, because it needs headerHolder.
            updateBottomBar()
        }
        binding.tvConfirm.setOnClickListener {
            PLog.debugLog(TAG) { "confirm, priceChangeBean: $priceChangeBean" }
            if (priceChangeBean == null) {
                Toaster.show("数据错误")
                return@setOnClickListener
            }
            //代理商确认（AGENCY_BUYER_CONFIRM）场景
            if (priceChangeBean?.type == "AGENCY_BUYER_CONFIRM") {
                // The bean's type picks which view model call confirms. Both calls receive the
                // opt-out flag and the chosen coupon, which may be null.
                viewModel.changePriceAgencyConfirm(priceChangeBean?:return@setOnClickListener, useACoupon, couponEntity)
            } else {
                viewModel.confirmTheOrder(priceChangeBean?:return@setOnClickListener, useACoupon, couponEntity)
            }
        }
    }

    /**
     * 刷新头部优惠券选择 UI + 底部支付明细
     */
    private fun updateHeaderPriceAndCoupon(holder: ModifyThePriceAdapter.HeaderViewHolder) {
        // Without a bean there is nothing to price, so neither the header nor the bottom bar is
        // touched.
        val bean = priceChangeBean ?: return
        // 刷新头部优惠券 UI
        updateCouponUi(holder, bean)
        // 同步刷新底部支付明细
        updateBottomBar()
    }

    /**
     * 刷新头部选择优惠券的展示项
     */
    private fun updateCouponUi(holder: ModifyThePriceAdapter.HeaderViewHolder, priceChangeBean: PriceChangeBean) {
        fun safeAmount(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
        fun safeAmountLocal(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

        val coupon = couponEntity
        var couponDiscount = calcCouponDiscount(coupon, priceChangeBean)
        val drawable: Drawable
        // When opted out, the discount is forced to "0". The label reads "无可用优惠券" if the bean
        // offers no positive discount and "未选择优惠券" otherwise, and the radio shows the ticked icon.
        if (useACoupon) {
            // 不使用优惠券
            couponDiscount = "0"
            // 按是否有可用优惠金额展示提示
            holder.tvCoupon.text = if (StringUtils.isEmpty(priceChangeBean.newCouponDiscount) || priceChangeBean.newCouponDiscount.toDoubleOrNull()?:0.0 <= 0.0) "无可用优惠券" else "未选择优惠券"
            holder.tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color333333))
            drawable = resources.getDrawable(R.mipmap.icon_single_select)
        } else {
            // 使用优惠券
            if ((couponDiscount.toDoubleOrNull()?:0.0) <= 0.0) {
                // 优惠金额为0：提示未选择优惠券
                holder.tvCoupon.text = "未选择优惠券"
                holder.tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color333333))
                // A discount that is zero or unparsable is shown as unselected, with the unticked
                // radio icon.
                drawable = resources.getDrawable(R.mipmap.icon_single)
            } else {
                // 红字展示优惠金额
                holder.tvCoupon.text = "-¥$couponDiscount"
                holder.tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorE60F0F))
                // A positive discount is shown as a negative red amount, for example "-¥15.0" for
                // the string returned by calcCouponDiscount.
                drawable = resources.getDrawable(R.mipmap.icon_single)
            }
        }
        // 同步修改单选框状态
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        holder.tvUseACoupon.setCompoundDrawables(drawable, null, null, null)
        // The discount string is parsed back to a double, so an unparsable value applies no
        // discount.
        val (newTransactionPrice, newCompensationFee) = calcNewPrices(
            coupon = coupon,
            bean = priceChangeBean,
            discount = safeAmount(couponDiscount)
        )
        // 头部展示更新
        val theNumberPriceHasBeenPaidStr = AmountUtils.getAmount("${safeAmountLocal(priceChangeBean.oldTransactionPrice) - safeAmountLocal(priceChangeBean.oldCouponsDeductionPriceAmount)}")
        holder.tvTheNumberPriceHasBeenPaid.text = "¥$theNumberPriceHasBeenPaidStr"
        // Amount already paid on the compensation fee: the old fee minus the old coupon and
        // merchant deductions.
        val compensationPaidStr = AmountUtils.getAmount("${safeAmountLocal(priceChangeBean.oldCompensationFee) - safeAmountLocal(priceChangeBean.oldCouponsDeductionAmount) - safeAmountLocal(priceChangeBean.oldMerchantDeductionAmount)}")
        holder.tvCompensationPaid.text = "¥$compensationPaidStr"
        holder.tvTotalPrice.text = "¥${AmountUtils.getAmount("${newTransactionPrice + newCompensationFee}")}"
        // 同步刷新底部支付明细
        val payPriceShow = newTransactionPrice - safeAmountLocal(theNumberPriceHasBeenPaidStr)
        val payCompensationShow = newCompensationFee - safeAmountLocal(compensationPaidStr)
        renderBottomBar(payPriceShow, payCompensationShow)
    }

    /**
     * 刷新底部支付明细（根据 useACoupon+couponEntity 计算后展示）
     */
    private fun updateBottomBar() {
        // Both guards make this a no-op before the header binds; refreshBottomBarDirectly covers
        // that state.
        val holder = headerHolder ?: return
        val bean = priceChangeBean ?: return
        // 复用头部计算结果，保证数据一致
        updateCouponUi(holder, bean)
    }

    /**
     * 头部尚未绑定时直接刷新底部，确保页面加载后默认状态下底部支付明细正确显示
     */
    private fun refreshBottomBarDirectly() {
        fun safe(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

        // Repeats the calculation in updateCouponUi without touching header views, so the bottom
        // bar is correct on first load even before the list header exists.
        val bean = priceChangeBean ?: return
        val coupon = couponEntity
        val couponDiscount = if (useACoupon) 0.0 else safe(calcCouponDiscount(coupon, bean))
        val (newTransactionPrice, newCompensationFee) = calcNewPrices(coupon, bean, couponDiscount)
        val theNumberPriceHasBeenPaid = safe(AmountUtils.getAmount("${safe(bean.oldTransactionPrice) - safe(bean.oldCouponsDeductionPriceAmount)}"))
        val compensationPaid = safe(AmountUtils.getAmount("${safe(bean.oldCompensationFee) - safe(bean.oldCouponsDeductionAmount) - safe(bean.oldMerchantDeductionAmount)}"))
        val payPriceShow = newTransactionPrice - theNumberPriceHasBeenPaid
        val payCompensationShow = newCompensationFee - compensationPaid
        renderBottomBar(payPriceShow, payCompensationShow)
    }

    /**
     * 渲染底部支付明细文本
     */
    private fun renderBottomBar(payPriceShow: Double, payCompensationShow: Double) {
        // 底部支付明细
        binding.tvOrderNumberPrice.text = "¥${AmountUtils.getAmount(abs(payPriceShow).toString())}"
        // The sign chooses the label and colour: zero or more is a top-up in red, and a negative
        // value is a refund in grey. The amount itself is always shown as its absolute value.
        if (payPriceShow >= 0) {
            binding.tvTipPrice.text = "号价补款"
            binding.tvOrderNumberPrice.setTextColor(Color.parseColor("#E01B28"))
        } else {
            binding.tvTipPrice.text = "号价退款"
            binding.tvOrderNumberPrice.setTextColor(Color.parseColor("#333333"))
        }
        binding.tvOrderCompensation.text = "¥${AmountUtils.getAmount(abs(payCompensationShow).toString())}"
        if (payCompensationShow >= 0) {
            binding.tvTipCompensation.text = "包赔补款"
            binding.tvOrderCompensation.setTextColor(Color.parseColor("#E01B28"))
        } else {
            binding.tvTipCompensation.text = "包赔退款"
            binding.tvOrderCompensation.setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * 计算优惠券折扣金额（用于展示）
     * 优先取 couponEntity 计算结果，未选择优惠券时回退到 PriceChangeBean.newCouponDiscount
     */
    private fun calcCouponDiscount(coupon: CouponEntity?, bean: PriceChangeBean): String {
        fun safe(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

        if (coupon != null) {
            // For valueType 2, the discount is total × (1 − discountRate/10), capped at
            // couponsValue. For example, a total of 100 at rate 8 gives 20, and a cap of 15
            // returns "15.0".
            return if (coupon.valueType == 2) {
                // 打折券（couponsValue=减免上限，discountRate=8 表示打8折）
                // 减免金额 = 总价 - 总价 × 折扣率 / 10，上限 = couponsValue
                val discountRate = safe(coupon.discountRate)
                val couponsValue = safe(coupon.couponsValue)
                // Scope 1 coupons discount only the new compensation fee; any other scope
                // discounts the new price plus the fee.
                val total = if (coupon.scopeBusiness == 1) {
                    // 仅限包赔费
                    safe(bean.newCompensationFee)
                } else {
                    // 总价 = 新号价 + 新包赔费
                    safe(bean.newTransactionPrice) + safe(bean.newCompensationFee)
                }
                val discount = total - (total * discountRate / 10.0)
                discount.coerceAtMost(couponsValue).toString()
            } else {
                // 金额抵扣券（couponsValue 即抵扣金额）
                coupon.couponsValue?.takeIf { StringUtils.isNotEmpty(it) } ?: "0"
            }
        }
        // With no coupon chosen, the bean's precomputed discount is used, so the opt-in default
        // still applies a discount, for example "10".
        return bean.newCouponDiscount ?: "0"
    }

    /**
     * 计算新的号价与包赔费
     * @return Pair(newTransactionPrice, newCompensationFee)
     */
    private fun calcNewPrices(coupon: CouponEntity?, bean: PriceChangeBean, discount: Double): Pair<Double, Double> {
        fun safe(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

        // The starting values are the bean's new price and new compensation fee, before any coupon
        // is applied. Negative results below are all floored at 0.
        val oldTransactionPrice = safe(bean.newTransactionPrice)
        val oldCompensationFee = safe(bean.newCompensationFee)
        // 商家抵价：在新包赔费基础上额外减去
        val merchantDeduction = safe(bean.newMerchantDeductionAmount)
        return if (coupon != null) {
            // Scope 1 takes the coupon and the merchant deduction off the fee only. For example,
            // fee 20, discount 5 and merchant 3 give a fee of 12, and the price is unchanged.
            if (coupon.scopeBusiness == 1) {
                // 仅限包赔费：优惠券和商家抵价都抵包赔费，号价不受影响
                val reNewCompensationFee = (oldCompensationFee - discount - merchantDeduction).coerceAtLeast(0.0)
                Pair(oldTransactionPrice, reNewCompensationFee)
            } else {
                if (coupon.valueType == 2) {
                    // 打折券：优惠券抵扣总额按号价/包赔占比分摊到号价和包赔
                    val reTotal = oldTransactionPrice + oldCompensationFee
                    // Splits a discount coupon by each part's share of the total. For example,
                    // price 80, fee 20 and discount 10 take 2 from the fee and 8 from the price; a
                    // zero total puts the whole discount on the price.
                    val couponDeductFromFee = if (reTotal > 0) oldCompensationFee * discount / reTotal else 0.0
                    val couponDeductFromPrice = discount - couponDeductFromFee
                    // 商家抵价只抵包赔费，不计入号价
                    val reNewCompensationFee = (oldCompensationFee - couponDeductFromFee - merchantDeduction).coerceAtLeast(0.0)
                    // 号价仅按优惠券分摊金额抵扣
                    val reNewTransactionPrice = (oldTransactionPrice - couponDeductFromPrice).coerceAtLeast(0.0)
                    Pair(reNewTransactionPrice, reNewCompensationFee)
                } else {
                    // 金额抵扣券：先抵包赔费
                    val remainingDeduction = oldCompensationFee - discount
                    // An amount coupon uses up the fee first. For example, fee 20 and discount 5
                    // leave 15, from which the merchant deduction is then taken.
                    if (remainingDeduction > 0.0) {
                        // 优惠券抵消后还有剩余包赔费，商家抵价继续抵包赔费
                        val reNewCompensationFee = (remainingDeduction - merchantDeduction).coerceAtLeast(0.0)
                        Pair(oldTransactionPrice, reNewCompensationFee)
                    } else {
                        // 优惠券抵扣超出包赔费：包赔费为0，超出部分抵号价
                        val reNewTransactionPrice = (oldTransactionPrice - (discount - oldCompensationFee)).coerceAtLeast(0.0)
                        // When the discount covers the whole fee, the excess comes off the price.
                        // For example, fee 20 and discount 30 take 10 off the price, and the fee
                        // becomes 0.
                        Pair(reNewTransactionPrice, 0.0)
                    }
                }
            }
        } else {
            // 未选择优惠券：先抵包赔费，商家抵价同样只抵包赔费
            val remainingDeduction = oldCompensationFee - discount
            // The no-coupon path follows the same fee-first order, using the discount passed in (0
            // when opted out).
            if (remainingDeduction > 0.0) {
                val reNewCompensationFee = (remainingDeduction - merchantDeduction).coerceAtLeast(0.0)
                Pair(oldTransactionPrice, reNewCompensationFee)
            } else {
                // 抵扣超出包赔费，超出部分抵号价
                val reNewTransactionPrice = (oldTransactionPrice - (discount - oldCompensationFee)).coerceAtLeast(0.0)
                Pair(reNewTransactionPrice, 0.0)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Asks for the coupon list only when a bean is present; the result arrives through the
        // couponList observer set up in initUi.
        priceChangeBean?.let {
            viewModel.getPreferentialList(it)
        }
    }

    /**
     * Runs the route injection that sets priceChangeBean from the intent.
     */
    override fun initParam() {
        super.initParam()
        // 注入路由参数
        ARouter.getInstance().inject(this)
    }

    companion object {
        private const val TAG = "ModifyThePriceActivity"
    }
}
