/*
 * Shows a fixed cancellation tip above the embedded receiving-account form. The view labels that
 * form once at construction with its payee name and account titles, its hint and its submit text.
 * Order data and the listener go straight to that form, so submission is handled there.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailFillCancellationInfoBinding
import com.evsatro.order.entity.SellerOrderDetailsEntity

@Deprecated("买家侧")
class SellerOrderDetailFillCancellationInfoView @JvmOverloads constructor(
    context: Context,attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ISellerOrderDetailView {

    private val mViewBinding: OrderViewSellerOrderDetailFillCancellationInfoBinding

    init {
        orientation = VERTICAL
        mViewBinding = OrderViewSellerOrderDetailFillCancellationInfoBinding.bind(View.inflate(context,R.layout.order_view_seller_order_detail_fill_cancellation_info,this))
        initView()
    }

    private fun initView() {
        mViewBinding.tvCancelTips.text = "交易取消，请买家填写支付时使用的支付账号，否则会导致打款失败！"
        // These labels are set only here, so later order data never changes them.
        mViewBinding.viewFillReceivingAccount.apply {
            setPayeeNameTitleText("收款人姓名")
            setPayeeAccountTitleText("支付宝账户")
            setKindTipsText("温馨提示：平台将在您提交后退款至该收款账户")
            setSubmitBtnText("提交账户")
        }
    }

    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        mViewBinding.viewFillReceivingAccount.setOrderDetailData(orderDetailsEntity)
    }

    override fun addViewListener(listener: ISellerOrderDetailViewListener?) {
        mViewBinding.viewFillReceivingAccount.addViewListener(listener)
    }
}
