/*
 * Shows a seller's order detail for the order number that ARouter injects, and asks the view model
 * for the detail again on every resume. The detail LiveData fills the header, amounts,
 * liquidated-damages row, times and bottom button. A status-specific view built by a factory is
 * swapped into a container and reports user actions back through a listener, which forwards them
 * to the view model, the cashier dialog or Rong IM conversation routes. Finance-status and
 * flow-node results rebuild that status view. The bottom button's behaviour depends on a flag and
 * on label text, both set while the detail is bound.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.uni.RoutingUni
import com.evsatro.base.utils.CashierDeskDialogWrapper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.statusbar.StatusBarUtil
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.order.BR
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderActivitySellerOrderDetailV2Binding
import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderDetailsEntity
import com.evsatro.order.ui.activity.sellerOrder.v2.factory.SellerOrderDetailStatusViewFactory
import com.evsatro.order.ui.activity.sellerOrder.v2.view.ISellerOrderDetailView
import com.evsatro.order.ui.activity.sellerOrder.v2.view.ISellerOrderDetailViewListener
import com.evsatro.order.ui.dialog.CompensationRenewalServiceDialog
import com.evsatro.order.ui.dialog.SellerOrderDetailSupplementInfoDialog
import com.evsatro.res.bar.OnTitleBarListener
import com.evsatro.res.bar.TitleBar
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.dialog.listener.OnDialogClickListener
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import unnamed.getDp

/**
 * Each observer in subscribeData drives a UI step: the detail result, finance status, flow nodes,
 * customer-service lookup, account submission, renewal platforms, compensation submission and the
 * signing URL.
 */
class SellerOrderDetailV2Activity : BaseActivity<OrderActivitySellerOrderDetailV2Binding, SellerOrderDetailV2ViewModel>() {

    /**
     * 订单号
     */
    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = null

    /**
     * 详情页面状态
     */
    private var mISellerOrderDetailView: ISellerOrderDetailView? = null

    /**
     * 订单详情
     */
    private var mOrderDetailsEntity: SellerOrderDetailsEntity? = null

    /**
     * Kept so that opening a new supplement dialog can close the previous one, and so that a
     * successful compensation submission can dismiss it.
     */
    private var mSupplementInfoDialog: SellerOrderDetailSupplementInfoDialog? = null

    /**
     * 是否需要支付卖家违约赔付
     */
    private var mIsPaySellerLiquidatedDamagesType = false

    /**
     * Asking again on every resume means returning from the wallet, cashier, OCR or web screens
     * shows the order's current state.
     */
    override fun onResume() {
        super.onResume()
        getOrderDetail()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.order_activity_seller_order_detail_v2

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Fills orderNo from the route extra named "orderNo".
     */
    override fun initParam() {
        // 依赖注入当前activity页面参数
        ARouter.getInstance().inject(this)
    }

    override fun initUi() {
        super.initUi()
        initStatusBarView()

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

        // The old foldStatus decides the new display. If it was true, the extra order group is
        // shown and the label becomes 收起. If it was false, the group is hidden and the label
        // becomes 查看更多. foldStatus is flipped either way.
        binding.tvMoreOrderInfo.setOnClickListener {
            val isExpand = binding.tvMoreOrderInfo.foldStatus
            binding.tvMoreOrderInfo.foldStatus = !isExpand
            binding.tvMoreOrderInfo.text = if (isExpand) "收起" else "查看更多"
            binding.groupOrderOthers.visibility = if (isExpand) View.VISIBLE else View.GONE
        }

        // 点击底部按钮
        binding.tvBottomAction.setOnClickListener {
            // The damages flag wins first; after that the choice rests on the label text that
            // initOrderDetailData wrote. A label matching neither text makes the tap do nothing.
            if (mIsPaySellerLiquidatedDamagesType) {
                // 跳转到钱包页面
                RoutingUni.getInstance().openWallet(this)
            } else if (binding.tvBottomAction.text.toString() == "联系客服") {
                // 联系客服
                val imCustomerServiceToken = mOrderDetailsEntity?.imCustomerService ?: ""
                // A missing id becomes "", which makes contactCustomerService show its "no duty
                // agent" toast instead of making a request.
                contactCustomerService(imCustomerServiceToken)
            } else if (binding.tvBottomAction.text.toString() == "进入群聊") {
                // 进入群聊
                RouteUtils.routeToConversationActivity(
                    mContext,
                    Conversation.ConversationType.GROUP,
                    mOrderDetailsEntity?.imGroupId,
                    null
                )
            }
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun subscribeData() {
        super.subscribeData()
        viewModel.mOrderDetailLiveData.observe(this) {
            initOrderDetailData(it)
        }
        viewModel.mOrderFinanceStatusLiveData.observe(this) {
            initOrderFinanceStatusData(it)
        }
        // Flow nodes always install status view 8 before handing over the nodes, which replaces
        // any status view the detail or finance data had installed.
        viewModel.mSellOrderDetailNodesLiveData.observe(this) {
            addOrderStatusView(8)
            mISellerOrderDetailView?.setOrderFlowData(it)
        }
        viewModel.mCustomerServiceLiveData.observe(this) {
            // Every returned agent is written into Rong's user-info cache so the chat screen can
            // show its nickname and avatar. A null headImage gives a null Uri.
            if (it != null && it.isNotEmpty()) {
                // 添加customer service数据到缓存
                for (customerService in it) {
                    val userInfo = UserInfo(
                        customerService.id.toString(),
                        customerService.nickname,
                        customerService.headImage?.let { Uri.parse(it) }
                    )
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                }
                // 进入单聊界面
                val customerServiceId =
                    mOrderDetailsEntity?.imCustomerService ?: 0L
                val goodsNo =
                    mOrderDetailsEntity?.goodsNo ?: ""
                val bundle = Bundle()
                // Passed to the conversation screen under the "consultContent" key. For goodsNo
                // "G1" it reads 咨询类型：我的订单, a line break, then 商品编号：G1.
                val consultContent = "咨询类型：我的订单\n商品编号：${goodsNo}"
                bundle.putString("consultContent", consultContent)
                RouteUtils.routeToConversationActivity(
                    this,
                    Conversation.ConversationType.PRIVATE,
                    customerServiceId.toString(),
                    bundle
                )
            } else {
                Toaster.show("暂未查询到客服信息")
            }
        }
        // The pair holds account success first and contract success second. A failed account shows
        // the real-name prompt. Success reloads the detail, and when the contract also succeeded
        // it fetches the signing URL, whose observer opens the web page.
        viewModel.mSubmitReceivingAccountResultLiveData.observe(this) {
            val accountResult = it.first
            val contractResult = it.second
            if (!accountResult) {
                // 未通过认证
                showAuthDialog()
            } else {
                // 刷新订单卡片
                getOrderDetail()
                if (contractResult) {
                    getActorUrl()
                }
            }
        }
        // The renewal dialog appears only for a non-empty platform list; null or an empty list
        // does nothing.
        viewModel.mCooperationPlatformsLiveData.observe(this) { platformList ->
            if (platformList != null && platformList.isNotEmpty()) {
                // 展示续约弹窗
                showCompensationRenewalServiceDialog(platformList)
            }
        }
        // The emitted value is ignored; any emission counts as success.
        viewModel.mSubmitCompensationInfoResultLiveData.observe(this) {
            mSupplementInfoDialog?.dismiss()
            Toaster.showShort("提交成功")
        }
        // Navigates even when the result or its URL is null, passing a null url extra.
        viewModel.mActorUrlLiveData.observe(this) {
            val url = it?.actorSignTaskUrl
            ARouter.getInstance().build("/other/Web")
                .withString("url", url).navigation()
        }
    }


    /**
     * 初始化状态栏高度
     */
    private fun initStatusBarView() {
        // 获取 View 的布局参数
        val layoutParams = binding.viewStatusBar.layoutParams
        // Sizes the placeholder view to the status bar height so the content starts below the
        // status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        binding.viewStatusBar.layoutParams = layoutParams
    }

    /**
     * 添加订单的状态所对应的view
     * @param status Int
     */
    private fun addOrderStatusView(status: Int) {
        // The old view's listener is cleared before it is removed, so that view can no longer call
        // back into this activity.
        mISellerOrderDetailView?.addViewListener(null)
        binding.flOrderStatusContainer.removeAllViews()
        val statusView = SellerOrderDetailStatusViewFactory.createStatusView(this, status)
        binding.flOrderStatusContainer.addView(statusView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // The cast is safe. A view that doesn't implement ISellerOrderDetailView leaves the field
        // null, and every later call on it is skipped.
        mISellerOrderDetailView = statusView as? ISellerOrderDetailView
        mISellerOrderDetailView?.addViewListener(object : ISellerOrderDetailViewListener {
            override fun onJoinChatGroup(groupId: String) {
                // An empty group id is ignored.
                if (groupId.isNotEmpty()) {
                    // 联系群聊
                    RouteUtils.routeToConversationActivity(
                        this@SellerOrderDetailV2Activity,
                        Conversation.ConversationType.GROUP,
                        groupId,
                        null
                    )
                }
            }

            override fun onContactCustomerService(customerServiceId: String) {
                // 联系客服
                contactCustomerService(customerServiceId)
            }

            override fun submitAccountOrSignContract(
                orderId: String,
                contactName: String?,
                contactPhone: String?,
                payeeType: Int,
                payeeName: String,
                payeeAccount: String
            ) {
                // 提交收款账号信息
                viewModel.submitAccountOrSignContract(
                    orderId, contactName, contactPhone,
                    payeeType, payeeName, payeeAccount
                )
            }

            override fun getCooperationPlatforms() {
                // 获取需要续约的平台
                viewModel.getCooperationPlatforms()
            }

            override fun onPayLiquidatedDamages(orderNo: String) {
                // 展示收银台来支付违约赔付
                CashierDeskDialogWrapper()
                    .showCashierDeskDialog(
                        this@SellerOrderDetailV2Activity, orderNo,
                        "SELLER_LIQUIDATED_DAMAGES"
                    )
            }

            // The orderId argument is not used; the activity's own getActorUrl reads the stored
            // detail's orderId, falling back to "0".
            override fun getActorUrl(orderId: String) {
                this@SellerOrderDetailV2Activity.getActorUrl()
            }
        })
        // The new view receives the latest stored detail, which may still be null if no detail has
        // arrived yet.
        mISellerOrderDetailView?.setOrderDetailData(mOrderDetailsEntity)
    }

    /**
     * 联系客服
     */
    private fun contactCustomerService(customerServiceId: String) {
        if (customerServiceId.isNotEmpty()) {
            // 联系值班客服
            viewModel.contactCustomerService(customerServiceId.toLongOrNull() ?: 0L)
        } else {
            Toaster.show("暂无值班客服")
        }
    }

    /**
     * 显示需要到认证页面的提示
     */
    private fun showAuthDialog() {
        val dialog = DoubleButtonDialogBuilder(this).apply {
            title("提示")
            message("你当前暂未进行实人认证，请前往认证后再进行提现！")
            cancelText("取消")
            sureText("立即认证")
            setSureOnClickListener {
                ARouter.getInstance().build("/user/Ocr").navigation()
            }
        }.build()
        dialog.show()
    }

    private fun getOrderDetail() {
        viewModel.getOrderDetail(orderNo)
    }

    private fun getOrderFinanceStatus() {
        viewModel.getOrderFinanceStatus(mOrderDetailsEntity?.orderId ?: "0")
    }

    private fun getActorUrl() {
        viewModel.getActorUrl(mOrderDetailsEntity?.orderId ?: "0")
    }

    /**
     * The detail is stored even when null, but null data leaves every view as it was.
     */
    private fun initOrderDetailData(data: SellerOrderDetailsEntity?) {
        mOrderDetailsEntity = data
        data?.let {
            setTitle(it.orderStatus)
            loadGameImage(data.goodsImage)
            binding.tvGameInfo.text = data.goodsTitle
            binding.tvGameServerInfo.text = data.goodsSimpleMessage
            val goodsPrice = AmountUtils.getAmount(data.goodsPrice)
            binding.tvGamePrice.setAmountText(goodsPrice)
            binding.tvServerFeeAmount.setAmountText(AmountUtils.getAmount(data.commissionFee))
            binding.tvReceivedAmount.setAmountText(AmountUtils.getAmount(data.receivedAmount), hasPoint = true)
            binding.groupNormalOrderStatus.visibility = View.VISIBLE

            val merchantAmount = AmountUtils.getAmount(data.merchantDiscountAmount)
            // Compares the formatted text with "0", so any other text, even one that means zero,
            // shows the merchant discount row.
            binding.groupMerchantAmount.visibility = if (merchantAmount != "0") View.VISIBLE else View.GONE
            binding.tvMerchantAmount.setAmountText(merchantAmount)
            val buyerAmount = data.payBuyerLiquidatedDamages ?: "0"
            val sellerAmount = data.paySellerLiquidatedDamages ?: "0"
            // Text that can't be parsed counts as 0.0. For example, "12.5" sets the flag and "abc"
            // clears it.
            mIsPaySellerLiquidatedDamagesType = (sellerAmount.toDoubleOrNull() ?: 0.0) > 0
            binding.groupLiquidatedDamages.visibility = View.GONE
            binding.clBottomArea.visibility = View.VISIBLE
            // Both checks can pass. When both amounts are positive, the second block overwrites
            // the title and amount, so the seller figure is the one shown.
            if ((buyerAmount.toDoubleOrNull() ?: 0.0) > 0) {
                binding.tvLiquidatedDamagesTitle.text = "卖家违约赔付"
                binding.tvLiquidatedDamages.setAmountText(AmountUtils.getAmount(buyerAmount))
                binding.groupLiquidatedDamages.visibility = View.VISIBLE
            }
            if (mIsPaySellerLiquidatedDamagesType) {
                binding.tvLiquidatedDamagesTitle.text = "买家违约赔付"
                binding.tvLiquidatedDamages.setAmountText(AmountUtils.getAmount(sellerAmount))
                binding.groupLiquidatedDamages.visibility = View.VISIBLE
            }
            // Shows the injected orderNo, not a field of the detail.
            binding.tvOrderNo.text = orderNo
            binding.tvOrderType.text = when(data.orderType) {
                "PROXY" -> "挂牌代售"
                "BARGAIN" -> "砍价订单"
                else -> ""
            }
            binding.tvOrderCreationTime.text = data.createTime
            // Cancelled orders hide the normal-status group and show the deal time as the cancel
            // time. Completed or paid orders show it as the deal time. All other statuses blank
            // both fields.
            when (data.orderStatus) {
                "CANCEL", "REFUND_CANCEL" -> {
                    binding.groupNormalOrderStatus.visibility = View.GONE
                    binding.tvOrderTransactionCancelTimeTitle.text = "取消时间"
                    binding.tvOrderTransactionCancelTime.text = data.orderDealTime
                }
                "COMPLETE", "PAY_SUCCESS" -> {
                    binding.tvOrderTransactionCancelTimeTitle.text = "成交时间"
                    binding.tvOrderTransactionCancelTime.text = data.orderDealTime
                }
                else -> {
                    binding.tvOrderTransactionCancelTimeTitle.text = ""
                    binding.tvOrderTransactionCancelTime.text = ""
                }
            }
            // Order of precedence: the damages flag, then a group id, then a customer-service id.
            // If none applies, the label keeps whatever text it already had.
            if (mIsPaySellerLiquidatedDamagesType) {
                binding.clBottomArea.visibility = View.VISIBLE
                binding.tvBottomAction.text = "查看赔付"
            } else if (StringUtils.isNotEmpty(mOrderDetailsEntity?.imGroupId)) {
                binding.tvBottomAction.text = "进入群聊"
            } else if (StringUtils.isNotEmpty(mOrderDetailsEntity?.imCustomerService)) {
                binding.clBottomArea.visibility = View.VISIBLE
                binding.tvBottomAction.text = "联系客服"
            }
            // Only cancelled (view 7) and completed (view 9) orders install a status view here.
            // PAY_SUCCESS hides the bottom area, overriding the visibility set above even when a
            // label was chosen. Other statuses keep whatever status view is already in the
            // container.
            when (data.orderStatus) {
                "CANCEL", "REFUND_CANCEL" -> {
                    addOrderStatusView(7)
                }
                "COMPLETE" -> {
                    addOrderStatusView(9)
                }
                "PAY_SUCCESS" -> {
                    binding.clBottomArea.visibility = View.GONE
                }
            }
        }
    }

    private fun setTitle(orderStatus: String?) {
        // Any status not listed, including null, gives an empty title.
        val title: String = when (orderStatus) {
            "CANCEL", "REFUND_CANCEL" -> "已取消"
            "COMPLETE" -> "已出售"
            "PAY_SUCCESS" -> "交易中"
            else -> ""
        }
        binding.titleBar.setTitle(title)
    }

    /**
     * load 商品封面
     */
    private fun loadGameImage(imgUrlNullable: String?) {
        // The query string is cut off when "?" appears after the first character. For example,
        // "a.png?v=1" has the index 5 and becomes "a.png". A "?" at index 0, or none at all (-1),
        // leaves the URL whole.
        val imgUrl = imgUrlNullable ?: ""
        val newImgUrl =
            imgUrl.indexOf("?").run {
                if (this > 0) imgUrl.substring(0, this)
                else imgUrl
            }
        // URLs that PanZhiUtils accepts get the square OSS processing style appended to the
        // query-free URL.
        val finialImgUrl =
            if (PanZhiUtils.isPZOssUrl(newImgUrl)) "$newImgUrl?x-oss-process=style/square"
            else newImgUrl
        Glide.with(this)
            .load(finialImgUrl) // 设置图片 URL
            .transform(CenterCrop(), RoundedCorners(8.getDp())) // 自定义圆角
            .into(binding.ivGameIcon)
    }

    private fun initOrderFinanceStatusData(data: OrderFinanceStatusEntity?) {
        // Remit status 0, 1, 2 and 3 map to views 3, 6, 5 and 9. Null or any other value maps to
        // view 8.
        when (data?.financeRemitStatus) {
            0 -> addOrderStatusView(3)
            1 -> addOrderStatusView(6)
            2 -> addOrderStatusView(5)
            3 -> addOrderStatusView(9)
            else -> addOrderStatusView(8)
        }
        // The new view starts empty, so the nodes already held by the LiveData are handed over
        // again before the finance data.
        mISellerOrderDetailView?.setOrderFlowData(viewModel.mSellOrderDetailNodesLiveData.value)
        mISellerOrderDetailView?.setOrderFinanceStatusData(data)
    }

    /**
     * 显示违约续签服务弹窗
     */
    private fun showCompensationRenewalServiceDialog(platformList: List<String>) {
        // Any view click in the renewal dialog closes it and opens the supplement dialog. It
        // doesn't check which view was clicked.
        val compensationDialog = CompensationRenewalServiceDialog(this).apply {
            setOnDialogClickListener(object : OnDialogClickListener<CompensationRenewalServiceDialog> {

                override fun onViewClick(dialog: CompensationRenewalServiceDialog, view: View) {
                    dialog.dismiss()
                    // Closes any earlier supplement dialog so only one is open at a time.
                    mSupplementInfoDialog?.dismiss()
                    mSupplementInfoDialog = SellerOrderDetailSupplementInfoDialog(this@apply.context).apply {
                        // The submission uses the stored orderId, or "" when no detail has been
                        // stored.
                        addOnSubmitClickListener { platform, orderImageUrl ->
                            viewModel.submitCompensationInfo(
                                mOrderDetailsEntity?.orderId ?: "",
                                platform,
                                orderImageUrl
                            )
                        }
                        show(platformList)
                    }
                }

            })
        }
        // The same platform list feeds both dialogs.
        compensationDialog.show(platformList)
    }

}
