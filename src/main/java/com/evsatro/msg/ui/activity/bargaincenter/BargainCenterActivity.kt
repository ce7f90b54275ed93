/*
 * Runs the bargaining conversation between one buyer and one seller about a single goods item,
 * keyed by mSessionId. Almost every refresh goes through getData(), and the basic-info observer
 * decides what the next emission means from one-shot flags set just before the call. Those flags
 * include pending buy, pending pay, only-refresh and price-changed. A plain load redraws the
 * header, inserts a session-creation item at index 0 and auto-refreshes, which pulls message
 * history. Action buttons store mBtnType and then fetch counter-offer info, and
 * handleCounterOfferInfo picks the dialog from mBtnType, deferring it until the phrase list has
 * loaded. IM events from Messenger pull incremental history; an offset that arrives before the
 * first load completes is held until it does.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.common.BargainMsgJsonBean
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.base.utils.OfficialAccountFollowWrapper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.webview.WebViewPool
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.BR
import com.evsatro.msg.R
import com.evsatro.core.R as CoreR
import com.evsatro.msg.databinding.MsgActivityBargainCenterBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity
import com.evsatro.msg.entity.BargainCenterEntranceEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity
import com.evsatro.msg.ui.activity.bargaincenter.adapter.BargainCenterMsgAdapter
import com.evsatro.msg.ui.activity.bargaincenter.viewholder.BargainMsgActionVH
import com.evsatro.msg.ui.dialog.BargainAgreeBuyerOfferDialog
import com.evsatro.msg.ui.dialog.BargainBuyerCounterOfferDialog
import com.evsatro.msg.ui.dialog.BargainBuyerInitiationDialog
import com.evsatro.msg.ui.dialog.BargainBuyerPhrasesDialog
import com.evsatro.msg.ui.dialog.BargainGoodsPriceChangedDialog
import com.evsatro.msg.ui.dialog.BargainSellerCounterOfferDialog
import com.evsatro.msg.ui.dialog.CounterOfferSettingDialog
import com.evsatro.msg.ui.dialog.FlashSaleDoubleButtonCountdownDialogBuilder
import com.evsatro.msg.ui.dialog.FlashSaleIntroDialog
import com.evsatro.msg.ui.dialog.SellerCounterOfferParams
import com.evsatro.res.countdowntimer.PZCountDownTimer
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.dialog.listener.OnDialogClickListener
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.setSpansToFirstTarget

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import java.math.BigDecimal

import org.json.JSONException

import unnamed.dp
import unnamed.sp

/**
 * @desc 砍价会话页
 */
class BargainCenterActivity : BaseActivity<MsgActivityBargainCenterBinding, BargainCenterViewModel>() {

    /**
     * MARK_PAGE is passed as the page name to every click and exposure tracking call in this
     * activity.
     */
    companion object {
        const val MARK_PAGE = "BargainCenterActivity"
    }

    /**
     * Values for mBtnType. handleCounterOfferInfo maps each value to an action once counter-offer
     * info arrives. SOURCE retention means the annotation only marks the field and does no
     * checking at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class BargainCenterBtnType {
        companion object {
            const val TYPE_BID = 1
            const val TYPE_MODIFY_BID = 2
            const val TYPE_COUNTER_OFFER = 3
            const val TYPE_AGREE = 4
            const val TYPE_BUY = 5
            const val TYPE_BUY_OFFLINE = 6
            const val TYPE_CELEBRATION_BANNER = 7
            const val TYPE_SELLER_MODIFY_BID = 8
            const val TYPE_SELLER_BEGIN_COUNTER_OFFER = 9
        }
    }

    /**
     * The phrase-list observer switches on the raw numbers 1 to 6, which match these constants.
     * TYPE_SELLER_BEGIN_COUNTER_OFFER is 6 here but 9 in BargainCenterBtnType, so the two sets
     * cannot be used in place of each other.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PendingDialogType {
        companion object {
            const val NONE = 0
            const val BUYER_INITIATION = 1
            const val BUYER_BID = 2
            const val BUYER_MODIFY_BID = 3
            const val SELLER_COUNTER_OFFER = 4
            const val SELLER_MODIFY_COUNTER_OFFER = 5
            const val TYPE_SELLER_BEGIN_COUNTER_OFFER = 6
        }
    }

    /**
     * Created without synchronisation because the adapter is only touched from UI callbacks.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { BargainCenterMsgAdapter() }
    /**
     * Used directly for the seller's counter-offer config requests, which do not go through the
     * view model.
     */
    private val bargainCenterModel = BargainCenterModel()

    @JvmField
    var mSessionId = ""
    @JvmField
    var mGoodsNo = ""
    /**
     * mBuyerPrice, mCreateBargain and mBargainSourceName are only read by reportBargainEvent,
     * which clears mCreateBargain after the first report.
     */
    @JvmField
    var mBuyerPrice = ""
    @JvmField
    var mCreateBargain = false
    @JvmField
    var mBargainSourceName = ""

    /**
     * 当前点击的按钮类型
     */
    @BargainCenterBtnType
    private var mBtnType = 0

    /**
     * Dialogs are kept so that the result observers can dismiss them on success and onDestroy can
     * release them.
     */
    private var mBargainAgreeBuyerOfferDialog: BargainAgreeBuyerOfferDialog? = null
    private var mBargainBuyerCounterOfferDialog: BargainBuyerCounterOfferDialog? = null
    private var mBargainSellerCounterOfferDialog: BargainSellerCounterOfferDialog? = null
    private var mBargainBuyerPhrasesDialog: BargainBuyerPhrasesDialog? = null

    /**
     * Checked by showGoodsPriceChangedDialog so that a second price-changed notice is not stacked
     * on one already showing.
     */
    private var mBargainGoodsPriceChangedDialog: BargainGoodsPriceChangedDialog? = null

    /**
     * Null means the phrases have not been loaded yet, and handleCounterOfferInfo defers its
     * dialogs on null. The phrases button instead refetches whenever the list is null or empty.
     */
    private var mBargainDialogPhrases: List<BargainCenterBuyerPhraseEntity>? = null

    //会话信息
    private var mBasicInfoEntity: BargainCenterBasicInfoEntity? = null
    /**
     * Holds the latest counter-offer info. The agree dialog reads it through the sale-fee
     * observer, and the seller dialog reads its buyerPrice for tracking.
     */
    private var mCounterOfferInfoEntity: BargainCenterCounterOfferInfoEntity? = null

    /**
     * Only one pay countdown runs at a time; showPayCountdown, showBottomAction and onDestroy
     * cancel it.
     */
    private var mPZCountDownTimer: PZCountDownTimer? = null

    /**
     * 是否点击了"立即购买"跳转到下单页，用于在onResume中刷新数据
     */
    private var mClickedBuyAction = false

    /**
     * 是否处于买家购买阶段
     */
    private var mIsBuyerPurchasingStage = false

    /**
     * 价格发生了变化
     */
    internal var mGoodsPriceChanged = false

    /**
     * 卖家还价弹窗是否为修改出价
     */
    private var mIsSellerUpdatePrice = false

    /**
     * Set by refreshBargainId. The next basic-info emission only updates mBasicInfoEntity and the
     * adapter, then clears this flag without redrawing the header or adding the session item.
     */
    private var mOnlyRefreshBargainId = false

    /**
     * 卖家发起砍价成功，等待刷新会话
     */
    private var mIsSellerRefusedRetrieve = false

    /**
     * 入口信息
     */
    private var mEntranceEntity: BargainCenterEntranceEntity? = null

    /**
     * Kept so that a successful save in setSellerCounterOfferConfig can dismiss it.
     */
    private var counterOfferSettingDialog: CounterOfferSettingDialog? = null
    /**
     * Replaced on each config load. A result that is not a SellerCounterOfferSettingEntity becomes
     * an empty one.
     */
    private var sellerCounterOfferSettingEntity: SellerCounterOfferSettingEntity? = null
    /**
     * Set when the phrases button is pressed before any phrases are cached, so the phrase observer
     * opens the dialog when the list arrives.
     */
    private var mPendingShowPhrasesDialog = false

    /**
     * Together with mPendingProxyFee and mPendingCounterOfferInfo, this holds a dialog that waits
     * for getSellerPhrase. The phrase observer opens it and then resets the type to 0.
     */
    @PendingDialogType
    private var mPendingDialogType = 0
    private var mPendingProxyFee: String? = null
    private var mPendingCounterOfferInfo: BargainCenterCounterOfferInfoEntity? = null

    /**
     * 是否需要重新获取数据并执行操作
     */
    private var mRefreshPayment = false
    /**
     * mRefreshPrice is set after CHANGE_MSG replacements, and mRestartBargaining after a new
     * bargain starts. Both stop the next basic-info emission from appending a second
     * session-creation item.
     */
    private var mRefreshPrice = false
    private var mRestartBargaining = false

    /**
     * 是否已经提前下单并进入客服会话
     */
    private var mBuyOfflineInAdvance = false

    /**
     * 支付倒计时是否已结束
     */
    private var mPaymentOrderExpired = false

    /**
     * 是否点击了"去支付"进入订单详情页
     */
    private var mClickedPaymentAction = false

    /**
     * 是否已清除未读
     */
    private var hasClearedUnread = false

    /**
     * 是否已完成第一次会话加载，避免在整页数据替换后立即补增量
     */
    private var isFirstLoadCompleted = false

    /**
     * 初始化时因为正在加载首屏而延后处理的 NEW_MSG offsetId
     */
    private var pendingNewMsgOffsetId: Long? = null
    /**
     * Set by performBuy before getData(). handlePendingPerformBuy consumes it, with the stored
     * price, on the next basic-info emission, so the buy decision uses fresh order status.
     */
    private var mPendingPerformBuy = false
    private var mPendingPerformBuyPrice: String? = null

    /**
     * 是否已上报 im 砍价页事件
     */
    private var hasReportBargainEvent = false

    /**
     * 是否已上报获取砍价页事件
     */
    private var mReportedGetBargainBackEvent = false

    // 卖家估值菜单
    private var sellerValuationDialog: BottomSheetDialog? = null

    override fun initParam() {
        ARouter.getInstance().inject(this)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.msg_activity_bargain_center
    }

    /**
     * Binds the click handlers. Most of them only set state and start a request whose result
     * arrives through an observer registered in subscribeData.
     */
    override fun initUi() {
        super.initUi()

        // The view model needs the activity context for the work it does on views and dialogs.
        viewModel.setContext(this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // A greyed-out goods item whose status name is "已删除" does not open; any other state opens
        // goods details, with 0 and an empty goods number when basic info is missing.
        binding.clGoods.setOnClickListener {
            val basicInfo = mBasicInfoEntity
            // 已删除的商品不跳转详情
            if (basicInfo != null && basicInfo.displayStatus == 1
                && StringUtils.isNotEmpty(basicInfo.goodsStatusName)
                && basicInfo.goodsStatusName == "已删除"
            ) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/goods/GoodsDetails")
                .withLong("gameId", mBasicInfoEntity?.gameId ?: 0L)
                .withString("goodsNo", mBasicInfoEntity?.goodsNo ?: "")
                .withString("click_location", "砍价会话")
                .navigation()
        }

        // Uses the cached phrases when there are any. Otherwise it requests them, for the buyer
        // side when basic info is missing, and lets the phrase observer open the dialog.
        binding.tvChoosePhrases.setOnClickListener {
            val map = ArrayMap<String, Any>()
            map["goodsNo"] = mBasicInfoEntity?.goodsNo ?: ""
            map["isSuccess"] = true
            ClickEventTracker.trackClickEvent(it, MARK_PAGE, map)

            val isBuyer = mBasicInfoEntity?.isBuyer ?: true
            if (!mBargainDialogPhrases.isNullOrEmpty()) {
                showBargainBuyerPhrasesDialog()
            } else {
                mPendingShowPhrasesDialog = true
                viewModel.getSellerPhrase(isBuyer)
            }
        }
        // Branches on the button's current text, so the labels set in showBottomAction are the
        // state. Any label change must be made in both places. "立即购买" first checks the seller's
        // counter end time, and that observer then calls onClickBuyBtn.
        binding.tvAction.setOnClickListener {
            when (binding.tvAction.text) {
                "重新出价" -> {
                    val map = ArrayMap<String, Any>()
                    map["goodsNo"] = mBasicInfoEntity?.goodsNo ?: ""
                    ClickEventTracker.trackClickEvent("发起砍价-重新出价", it.javaClass.name, MARK_PAGE, System.currentTimeMillis(), map)
                    checkBargainEntrance()
                }

                "同意出价" -> {
                    mBtnType = BargainCenterBtnType.TYPE_AGREE
                    getCounterOfferInfo()
                }

                "立即购买" -> {
                    viewModel.checkBargainSellerCounterEndTime(mBasicInfoEntity?.goodsNo)
                }

                "去支付" -> {
                    performPay()
                }

                else -> {}
            }
        }
        // Opens the settings dialog with the current basic info. The button is only visible to the
        // seller.
        binding.tvCounterOfferSettings.setOnClickListener {
            showCounterOfferSettingDialog()
        }

        // Pull-to-refresh loads older history. autoRefresh() reuses the same listener for the
        // first page.
        initRefreshLayout()

        initMsgRvView()
    }

    /**
     * Also called from onNewIntent after the listener has been unregistered, so the Messenger
     * registration is never doubled. Resetting isFirstLoadCompleted makes new-message offsets wait
     * for the first history page.
     */
    override fun initData() {
        super.initData()
        isFirstLoadCompleted = false

        addOnReceiveImMsgListener()
        getData()
    }

    private fun initRefreshLayout() {
        // getMsgHistoryList with defaults reads the offset of the earliest real message at index
        // 1, or 0 when only the session item exists.
        binding.refreshLayout.setOnRefreshListener {
            getMsgHistoryList()
        }
    }

    /**
     * Wires card actions from the adapter's view holders and the button clicks inside message
     * items. Each of these either opens a dialog directly or sets mBtnType and fetches
     * counter-offer info.
     */
    private fun initMsgRvView() {
        mAdapter.setOnActionClickListener(object : BargainMsgActionVH.OnActionClickListener {
            override fun onShowCounterOfferSettingDialog(basicInfo: BargainCenterBasicInfoEntity?) {
                showCounterOfferSettingDialog(basicInfo)
            }

            override fun onShowSellerCounterOfferDialog() {
                mBtnType = BargainCenterBtnType.TYPE_SELLER_BEGIN_COUNTER_OFFER
                getCounterOfferInfo()
            }

            // The valuation id is placed into the web report URL as it stands. A null id becomes
            // the text "null".
            override fun onShowSellerValuationDialog(valuationId: String?) {
                val url = UrlConstantConfig.getGhUrlWeb() +
                        "pages/evaluation/report/index?id=$valuationId" +
                        "&fromBargain=true"
                showSellerValuationDialog(url)
            }
        })

        binding.rvMsg.run {
            // Clearing the view animation keeps inserted or replaced items from animating.
            animation = null
            adapter = mAdapter
        }

        // Returning false for the system-content view leaves that click unconsumed; every other
        // listed id returns true.
        binding.rvMsg.attachOnItemClickListener(
            intArrayOf(
                R.id.tv_item_bid,
                R.id.tv_item_buy,
                R.id.tv_item_modify_bid,
                R.id.tv_item_reject,
                R.id.tv_item_counter_offer,
                R.id.tv_item_agree,
                R.id.tv_item_system_content
            )
        ) { _, position, view ->
            if (view.id == R.id.tv_item_system_content) {
                return@attachOnItemClickListener false
            }
            when (view.id) {
                R.id.tv_item_bid -> {
                    mBtnType = BargainCenterBtnType.TYPE_BID
                    getCounterOfferInfo()
                }

                R.id.tv_item_buy -> {
                    // The buy button's tag marks the last round. A missing tag or one that is not
                    // a Boolean counts as false.
                    val isLastRound = view.tag as? Boolean == true
                    onClickBuyBtn(isLastRound)
                }

                R.id.tv_item_modify_bid -> {
                    // When basic info is missing this defaults to the buyer, so a modify click
                    // then opens the buyer's modify-bid dialog.
                    val isBuyer = mBasicInfoEntity?.isBuyer ?: true
                    if (isBuyer) {
                        mBtnType = BargainCenterBtnType.TYPE_MODIFY_BID
                    } else {
                        mBtnType = BargainCenterBtnType.TYPE_SELLER_MODIFY_BID
                    }
                    getCounterOfferInfo()
                }

                // The rejected price comes from the clicked item, and a position outside the list
                // leaves it null. The refuse action is sent first, and the config load that
                // follows may suggest turning on auto-refuse.
                R.id.tv_item_reject -> { //拒绝
                    var price: String? = null
                    val length = mAdapter.dataList.size
                    if (position in 0..<length) {
                        price = mAdapter.dataList.getOrNull(position)?.exEntity?.price
                    }
                    sendSellerRefuseCounterOfferAction()
                    getSellerCounterOfferConfig(price)
                    onBargainBackEvent("拒绝", buyerPrice = price)
                }

                R.id.tv_item_counter_offer -> {
                    mBtnType = BargainCenterBtnType.TYPE_COUNTER_OFFER
                    getCounterOfferInfo()
                }

                R.id.tv_item_agree -> { //同意
                    mBtnType = BargainCenterBtnType.TYPE_AGREE
                    getCounterOfferInfo()
                }

                else -> {

                }
            }
            return@attachOnItemClickListener true
        }
    }

    /**
     * 点击了购买按钮
     */
    private fun onClickBuyBtn(isLastRound: Boolean) {
        // When bargainOrderType is 1, the last round goes straight to customer service and earlier
        // rounds confirm an offline order; any other value goes through performBuy. In every case
        // a buy event is tracked with the reply type taken from the last history message.
        if (mBasicInfoEntity?.bargainOrderType == 1) {
            if (isLastRound) {
                contactCustomerService()
            } else {
                mBtnType = BargainCenterBtnType.TYPE_BUY_OFFLINE
                getCounterOfferInfo()
            }
        } else {
            mBtnType = BargainCenterBtnType.TYPE_BUY
            getCounterOfferInfo()
        }
        val list = viewModel.mMsgHistoryListLiveData.value
        val backType = getBargainBackType(list?.second)
        viewModel.onBuyGameEvent(mBasicInfoEntity, backType)
    }

    /**
     * Redraws the header, the price block, the greyed state and the rule text from basic info. It
     * also reports the entry events the first time, for buyers only.
     */
    private fun showBasicInfo(basicInfo: BargainCenterBasicInfoEntity) {
        reportBargainEvent(basicInfo)
        val prefixName = if (basicInfo.isBuyer == true) {
            "发起砍价"
        } else {
            "收到砍价"
        }
        // The price is floored before formatting, and the same value is used in the title and in
        // the price views.
        val price = AmountUtils.getAmount(AmountUtils.floor(basicInfo.goodsPrice))
        binding.tvTitle.text = "$prefixName-#${basicInfo.goodsNo}-¥$price"

        Glide.with(this).load(basicInfo.goodsImg)
            .transform(
                CenterCrop(),
                RoundedCorners(4.dp)
            ).placeholder(CoreR.drawable.img_loading_and_err_new_tow)
            .error(R.drawable.img_loading_and_err_new_tow)
            .into(binding.ivGoodsCover)
        binding.tvGoodsDesc.text = basicInfo.goodsTitle

        // share true swaps the normal price for the flash-sale block, with the currency sign
        // shrunk to 12sp.
        if (basicInfo.share == true) {
            binding.clItemFlashSales.visibility = View.VISIBLE
            binding.tvGoodsPrice.visibility = View.GONE
            binding.tvItemFlashSales.text = "￥${price}".setSpansToFirstTarget(
                "￥",
                TextAppearanceSpan(null, Typeface.NORMAL, 12.sp, null, null)
            )
        } else {
            binding.clItemFlashSales.visibility = View.GONE
            binding.tvGoodsPrice.visibility = View.VISIBLE
            binding.tvGoodsPrice.text = "¥$price"
        }

        binding.tvCounterOfferSettings.run {
            visibility = if (basicInfo.isBuyer != true) View.VISIBLE else View.GONE
        }

        // 商品已下架等状态时置灰展示
        if (basicInfo.displayStatus == 1 && StringUtils.isNotEmpty(basicInfo.goodsStatusName)) {
            binding.tvCounterOfferSettings.visibility = View.GONE
            binding.framePutAshes.visibility = View.VISIBLE
            binding.tvGoodsStatus.text = basicInfo.goodsStatusName
            setTextViewAlpha(binding.tvGoodsDesc)
            setTextViewAlpha(binding.tvGoodsPrice)
            setImageViewAlpha(binding.ivGoodsCover)
        }

        //砍价公约
        val title = basicInfo.bargainImArticleVO?.articleTitle ?: "砍价公约"
        val ruleTitle = "$title："
        val desc = "砍价是买卖双方的协商方式，示例平台倡导双方合理议价、友好协商，让交易更有温度。"

        // Buyers get a bold rule title followed by the body and the unpaid notice, and the method
        // returns before any seller span work.
        if (basicInfo.isBuyer == true) {
            val ruleTitleColor = TextAppearanceSpan(
                null,
                Typeface.BOLD,
                12.sp,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color0A0A0A)),
                null
            )
            val unpaidNotice = "为保障卖家权益，砍价成功后${basicInfo.exclusiveHour}小时未支付，其他买家可以抢先支付哦~"
            val body = basicInfo.bargainImArticleVO?.articleBody ?: desc
            val sp = (ruleTitle + body + unpaidNotice).setSpansToFirstTarget(ruleTitle, ruleTitleColor)
            binding.tvRuleContent.text = sp
            return
        }

        // For sellers with exclusiveHour 5 and a body of 10 characters, the grey timeout text
        // spans 10..20 and the clickable link spans 20..27. A null exclusiveHour falls back to 5
        // here, while the buyer text uses the field as it is.
        try {
            val exclusiveHour = basicInfo.exclusiveHour ?: 5
            val timeoutDesc = "砍价成功${exclusiveHour}h未支付，"

            val spb = SpannableStringBuilder()
            spb.append(basicInfo.bargainImArticleVO?.articleBody ?: desc)
            val start = spb.length
            spb.append(timeoutDesc)
            val end = spb.length
            val flashSale = "进入限时秒杀>"
            spb.append(flashSale)
            spb.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color666666)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    reportRuleClickEvent("秒杀设置引导点击", pageUrl = MARK_PAGE)
                    FlashSaleIntroDialog(mContext).setShowSettingCard(true)
                        .setGoodsInfo(exclusiveHour, basicInfo.goodsNo ?: "", basicInfo.share == true)
                        .setOnGoSettingClickListener(object : FlashSaleIntroDialog.OnGoSettingClickListener {
                            override fun onGoSettingClick() {
                                reportRuleClickEvent("秒杀设置引导点击", "去设置", MARK_PAGE)
                            }
                        }).show()
                }
                // Draws the link in the dark text colour without an underline, overriding the
                // default link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@BargainCenterActivity, R.color.color0A0A0A)
                    ds.isUnderlineText = false
                }
            }
            spb.setSpan(clickableSpan, end, spb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvRuleContent.text = spb
            // LinkMovementMethod is required for the ClickableSpan to receive taps. The
            // transparent highlight stops the tapped span from flashing.
            binding.tvRuleContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvRuleContent.highlightColor = Color.TRANSPARENT
            // 上报埋点
            val map = ArrayMap<String, Any?>()
            map["goodsNo"] = basicInfo.goodsNo
            map["tagType"] = if (basicInfo.share == true) "限时秒杀" else ""
            ExposureEventTracker.ExposureEvent("秒杀设置引导曝光", MARK_PAGE, System.currentTimeMillis(), map)
        } catch (e: Exception){
            binding.tvRuleContent.text = basicInfo.bargainImArticleVO?.articleBody ?: "砍价是买卖双方的协商方式，示例平台倡导双方合理议价、友好协商，让交易更有温度"
        }
    }

    /**
     * 上报秒杀规则点击埋点
     */
    internal fun reportRuleClickEvent(eventName: String, buttonName: String? = null, pageUrl: String) {
        val map = ArrayMap<String, Any?>()
        map["goodsNo"] = mBasicInfoEntity?.goodsNo
        map["tagType"] = if (mBasicInfoEntity?.share == true) "限时秒杀" else ""
        if (!buttonName.isNullOrEmpty()) {
            map["buttonName"] = buttonName
        }
        ClickEventTracker.trackClickEventNew(eventName, "Button", pageUrl, map)
    }

    /**
     * Loads the seller's auto-refuse config after a refuse. When the auto-refuse switch is exactly
     * false and this device has not prompted today for this goods, it offers to open the settings
     * dialog. A null switch shows no prompt.
     */
    private fun getSellerCounterOfferConfig(buyerPrice: String?) {
        PanZhiUtils.getUserId()
        val goodsNo = mBasicInfoEntity?.goodsNo ?: ""

        Loading.showLoading(mContext)
        val map = ArrayMap<String, Any>()
        val actionMap = ArrayMap<String, Any>()
        actionMap["goodsNo"] = goodsNo
        map["action"] = actionMap
        bargainCenterModel.getSellerCounterOfferConfig(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(settingEntity: Any?) {
                    // Skips UI work when the response lands after the activity has closed.
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    sellerCounterOfferSettingEntity = (settingEntity as? SellerCounterOfferSettingEntity)
                        ?: SellerCounterOfferSettingEntity()

                    val entity = sellerCounterOfferSettingEntity
                    if (entity != null) {
                        val defaultGoodsNo = mBasicInfoEntity?.goodsNo
                        // Fills a missing goodsNo in the config from basic info, so that saving
                        // from the settings dialog targets this goods.
                        if (defaultGoodsNo != null && entity.goodsNo.isNullOrEmpty()) {
                            entity.goodsNo = defaultGoodsNo
                        }
                    }
                    if (sellerCounterOfferSettingEntity?.autoRefusePriceSwitch == false && isCurDayFirstRefuseGood()) {
                        // Strips both currency signs and spaces, so "¥ 88" becomes "88" and a
                        // blank value becomes null, which then prints as "null" in the message.
                        val price = buyerPrice?.replace("￥", "")?.replace("¥", "")?.trim()?.takeIf { it.isNotEmpty() }
                        //说明没有开启拒绝、需要弹窗
                        DoubleButtonDialogBuilder(mContext)
                            .title("想要自动拒绝低价？")
                            .setGravity(Gravity.CENTER)
                            .message("已拒绝买家本次出价(¥${price})\n去设置低价自动拒绝，避免低价打扰")
                            .cancelText("暂不需要")
                            .sureText("去设置").setSureOnClickListener {
                                showCounterOfferSettingDialog(buyerPrice = price)
                                // Both buttons record today's date, so the prompt shows at most
                                // once a day per goods on this device.
                                updateFirstRefuseTheGoodTime()
                            }.setCancelOnClickListener {
                                updateFirstRefuseTheGoodTime()
                            }
                            .build().show()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Loading.stopLoading()
                }
            })
    }

    /**
     * basicInfo comes from an adapter card, or falls back to the current session. The dialog puts
     * the edited entity in the clicked view's tag on save, and that entity is sent as it is.
     */
    internal fun showCounterOfferSettingDialog(
        basicInfo: BargainCenterBasicInfoEntity? = null,
        buyerPrice: String? = null,
    ) {
        val currentBasicInfo = basicInfo ?: mBasicInfoEntity
        val dialog = CounterOfferSettingDialog(this)
        dialog.setOnDialogClickListener(object : OnDialogClickListener<CounterOfferSettingDialog> {
            override fun onViewClick(dialog: CounterOfferSettingDialog, view: View) {
                // 点击保存后回调
                (view.tag as? SellerCounterOfferSettingEntity)?.let { counterOfferSettingEntity ->
                    setSellerCounterOfferConfig(counterOfferSettingEntity)
                }
            }
        })
        val goodsPrice = currentBasicInfo?.goodsPrice
        val gameId = currentBasicInfo?.gameId?.toString()
        val goodsNo = currentBasicInfo?.goodsNo
        val categoryId = currentBasicInfo?.goodsCategoryId?.toString()
        dialog.show(
            goodsPrice,
            gameId,
            goodsNo,
            categoryId,
            buyerPrice,
        )
        counterOfferSettingDialog = dialog
    }

    /**
     * 展示卖家估值报告弹窗
     */
    private fun showSellerValuationDialog(url: String) {
        // An empty URL does nothing. Dismissing the previous sheet runs its dismiss listener,
        // which returns that WebView to the pool before a new one is taken.
        if (url.isEmpty()) return
        try {
            sellerValuationDialog?.dismiss()
            val dialog = BottomSheetDialog(this, R.style.BottomShowDialog)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_bargain_valuation_webview, null)
            val flWebContainer = view.findViewById<FrameLayout>(R.id.fl_web_container)
            val webView = WebViewPool.getWebView(this, url, false, true)
            flWebContainer.addView(webView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            webView.loadH5Url(url)
            val ivClose = view.findViewById<View>(R.id.iv_close)
            ivClose?.setOnClickListener { dialog.dismiss() }
            dialog.setOnDismissListener {
                // 回收 webView
                WebViewPool.recycleWebView(webView)
            }
            dialog.setContentView(view)
            // The sheet is forced open and cannot be dragged or hidden, so it closes only through
            // the close icon or dialog dismissal.
            dialog.setOnShowListener {
                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    it.setBackgroundResource(R.drawable.style_bg_ffffff_round12)
                    it.clipToOutline = true
                    BottomSheetBehavior.from(it).apply {
                        isHideable = false
                        isDraggable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            sellerValuationDialog = dialog
            dialog.show()
        } catch (_: Exception) {

        }
    }

    /**
     * Sends the edited settings. On success it dismisses the settings dialog only if that dialog
     * is still showing.
     */
    private fun setSellerCounterOfferConfig(counterOfferSettingEntity: SellerCounterOfferSettingEntity) {
        Loading.showLoading(mContext)
        val map = android.util.ArrayMap<String, Any>()
        map["action"] = counterOfferSettingEntity
        bargainCenterModel.setSellerCounterOfferConfig(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    counterOfferSettingDialog?.takeIf { it.isShowing }?.dismiss()
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    /**
     * isBuyer describes the current user, so the text names the other party. Online uses green and
     * offline uses grey.
     */
    private fun showUserOnlineStatus(isBuyer: Boolean, isOnline: Boolean) {
        // 展示对方的在线状态
        val text = if (!isBuyer) {
            if (isOnline) "买家在线" else "买家离线"
        } else {
            if (isOnline) "卖家在线" else "卖家离线"
        }
        val colorRes = if (isOnline) R.color.color36C277 else R.color.colorCCCCCC
        binding.tvOnlineStatus.run {
            setTextColor(ContextCompat.getColor(this@BargainCenterActivity, colorRes))
            setText(text)
        }
    }

    /**
     * 刷新支付倒计时
     */
    private fun showPayCountdown(countDownTime: Long = 0L) {
        mPZCountDownTimer?.cancel()
        if (countDownTime <= 0L) {
            return
        }

        mPZCountDownTimer = PZCountDownTimer(countDownTime).apply {
            // When the tick reaches 0, the label hides and the session reloads.
            // mPaymentOrderExpired makes that reload clear flags instead of redrawing the list.
            addOnTimerListener {
                binding.tvPayCountdown.text = viewModel.formatPayCountdownText(it)

                if (it <= 0) {
                    binding.tvPayCountdown.visibility = View.GONE
                    mPaymentOrderExpired = true
                    // 支付超时，刷新会话状态
                    getData()
                }
            }
            start()
        }
    }

    /**
     * 卖家同意出价操作
     */
    private fun showBargainBuyerOfferDialog(
        proxyFee: String?,
        counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity?
    ) {
        // Without counter-offer info the agree dialog is not shown. A confirm click sends the
        // agree action, whose observer dismisses the dialog.
        if (counterOfferInfoEntity == null) {
            return
        }
        mBargainAgreeBuyerOfferDialog = BargainAgreeBuyerOfferDialog(this).apply {
            setOnDialogClickListener(object : OnDialogClickListener<BargainAgreeBuyerOfferDialog> {
                override fun onViewClick(dialog: BargainAgreeBuyerOfferDialog, view: View) {
                    sendSellerAgreeAction()
                }
            })
            show(proxyFee, counterOfferInfoEntity)
        }
    }

    /**
     * 买家出价操作
     * @param isModifyBid true为修改出价
     */
    private fun showBargainBuyerCounterOfferDialog(
        isModifyBid: Boolean,
        counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity
    ) {
        // The dialog instance is reused, but its listener is replaced on every show so the closure
        // sees this call's isModifyBid. The tag carries a Pair of a Long price and an optional
        // Long message id; a missing price aborts, and the modify path uses 0 for a missing id.
        if (mBargainBuyerCounterOfferDialog == null) {
            mBargainBuyerCounterOfferDialog = BargainBuyerCounterOfferDialog(this)
        }
        // 每次展示都更新监听，保证使用本次的出价类型
        mBargainBuyerCounterOfferDialog?.setOnDialogClickListener(object :
            OnDialogClickListener<BargainBuyerCounterOfferDialog> {
            override fun onViewClick(dialog: BargainBuyerCounterOfferDialog, view: View) {
                val params = view.tag as? Pair<*, *> ?: return
                val price = params.first as? Long ?: return
                val oneMsgId = params.second as? Long
                if (isModifyBid) {
                    sendBuyerUpdatePriceAction(view, price, oneMsgId ?: 0L)
                } else {
                    sendBuyerCounterOfferAction(price, oneMsgId)
                }
            }
        })
        mBargainBuyerCounterOfferDialog?.setPhrasesList(mBargainDialogPhrases)
        mBargainBuyerCounterOfferDialog?.show(mBasicInfoEntity, counterOfferInfoEntity)
    }

    /**
     * 卖家还价操作
     */
    private fun showBargainSellerCounterOfferDialog(
        counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity,
        isUpdatePrice: Boolean = false,
        isRefusedRetrieve: Boolean = false,
        sellerResetPrice: String? = null
    ) {
        // The listener is attached once, when the dialog is created, so it branches on the flags
        // carried in SellerCounterOfferParams rather than on this call's arguments. The
        // refused-retrieve case starts a new bargain instead of sending a counter offer.
        if (mBargainSellerCounterOfferDialog == null) {
            mBargainSellerCounterOfferDialog = BargainSellerCounterOfferDialog(this).apply {
                setOnDialogClickListener(object :
                    OnDialogClickListener<BargainSellerCounterOfferDialog> {
                    /**
                     * @param view 通过tag传递还价参数
                     */
                    override fun onViewClick(dialog: BargainSellerCounterOfferDialog, view: View) {
                        val params = view.tag as? SellerCounterOfferParams
                        params?.run {
                            if (!this.isRefusedRetrieve) {
                                sendSellerCounterOfferAction(
                                    price, oneMsgId, this.isUpdatePrice, mCounterOfferInfoEntity?.buyerPrice
                                )
                            } else {
                                onBargainBackEvent("同意", buyerPrice = mCounterOfferInfoEntity?.buyerPrice)
                                sendSellerCreateBargainAction(oneMsgId)
                            }
                        }
                    }
                })
            }
        }
        // Phrases and session ids are pushed on every show because the dialog instance outlives a
        // single round.
        mBargainSellerCounterOfferDialog?.setPhrasesList(mBargainDialogPhrases)

        mBargainSellerCounterOfferDialog?.show(
            mBasicInfoEntity?.gameId,
            mBasicInfoEntity?.goodsNo,
            counterOfferInfoEntity,
            isUpdatePrice,
            isRefusedRetrieve,
            sellerResetPrice
        )
    }

    /**
     * 砍价规范话术
     */
    private fun showBargainBuyerPhrasesDialog() {
        // Tapping a phrase with content sends it as a chat message, with the phrase's script id as
        // the message id.
        if (mBargainBuyerPhrasesDialog == null) {
            mBargainBuyerPhrasesDialog = BargainBuyerPhrasesDialog(this).apply {
                setOnPhraseItemClickListener { phraseItem ->
                    if (phraseItem != null) {
                        if (!phraseItem.scriptContent.isNullOrEmpty()) {
                            sendBargainCenterMsg(phraseItem.scriptId, phraseItem.scriptContent)
                        }
                    }
                }
            }
        }
        if (mBargainDialogPhrases.isNullOrEmpty()) {
            Toaster.show("暂无可用话术")
        } else {
            mBargainBuyerPhrasesDialog?.show(mBargainDialogPhrases)
        }
    }

    /**
     * 买家发起砍价操作
     */
    private fun showBargainBuyerInitiationDialog(
        entranceEntity: BargainCenterEntranceEntity?,
        proxyFee: String?
    ) {
        // A new dialog is built each time with the entrance info, the proxy fee, the flash-sale
        // flag and the goods price. Its result goes to startBargaining, whose success observer
        // sets mRestartBargaining and reloads.
        val dialog = BargainBuyerInitiationDialog(
            this, entranceEntity, proxyFee, mBasicInfoEntity?.share == true, mBasicInfoEntity?.goodsPrice
        )
        dialog.setPhrasesList(mBargainDialogPhrases)
        dialog.setOnClickListener { view, price, oneMsgId ->
            startBargaining(view!!, price!!, oneMsgId)
        }
        dialog.show()
    }

    /**
     * Confirming checks the offline order. That result observer reloads the session and opens
     * customer service.
     */
    private fun showBuyerAgreeDialog(transactionPrice: String?) {
        DoubleButtonDialogBuilder(this)
            .title("温馨提示")
            .message("确认以¥${AmountUtils.getAmount(transactionPrice)}价格购买吗？")
            .cancelText("取消")
            .sureText("确认")
            .setSureOnClickListener {
                checkBargainCenterOfflineOrder()
            }.build().show()
    }

    /**
     * With refreshBasicInfo, the confirm click sets mGoodsPriceChanged so the reload redraws the
     * header but does not append another session item.
     */
    private fun showGoodsPriceChangedDialog(refreshBasicInfo: Boolean) {
        if (mBargainGoodsPriceChangedDialog?.isShowing == true) {
            return
        }
        mBargainGoodsPriceChangedDialog = BargainGoodsPriceChangedDialog(this).apply {
            setOnDialogClickListener(object : OnDialogClickListener<BargainGoodsPriceChangedDialog> {
                override fun onViewClick(dialog: BargainGoodsPriceChangedDialog, view: View) {
                    dialog.dismiss()
                    if (refreshBasicInfo) {
                        mGoodsPriceChanged = true
                        getData()
                    }
                }
            })
            show()
        }
    }

    /**
     * 砍价价格高于商品当前价格时，弹出对话框提示
     */
    private fun showFlashSalePriceNoticeDialog(goodsNo: String?, gameId: Long?, finalPrice: String?, bargainBackPrice: String?) {
        FlashSaleDoubleButtonCountdownDialogBuilder(mContext)
            .title("温馨提示")
            .message("发现当前商品有了更划算的价格，已为您更新为当前最低价~")
            .cancelText("我知道了")
            .sureText("立即购买")
            .time(3)
            .setSureOnClickListener {
                viewModel.createBargainOrder(goodsNo, gameId, finalPrice, bargainBackPrice)
            }
            .build().show()
    }

    /**
     * Registers every observer. Several of them depend on flags set just before the matching
     * request, so the flag must be set before that request is started.
     */
    override fun subscribeData() {
        super.subscribeData()

        // 砍价会话详情
        viewModel.mBasicInfoLiveData.observe(this@BargainCenterActivity) {
            // A null emission closes the page. Otherwise the order of checks matters: the
            // purchasing-stage flag, then a pending buy, then the group of only-refresh flags,
            // then a pending pay, then a full redraw.
            mBasicInfoEntity = it

            if (it == null) {
                finish()
            } else {
                // The sold-price notice is HTML with a red price and a line break, and each time
                // it is shown an exposure event is reported.
                if (StringUtils.isNotEmpty(it.beanSoldPrice)) {
                    binding.tvBeanSoldPrice.visibility = View.VISIBLE
                    val beanSoldPrice = "当前商品已售出，成交价格<font color='#E60F0F'>￥${AmountUtils.getAmount(it.beanSoldPrice)}</font>,<br>别难过，下次心动就要行动哦~"
                    binding.tvBeanSoldPrice.text = HtmlCompat.fromHtml(beanSoldPrice, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    val exposureMap = ArrayMap<String, Any?>()
                    exposureMap["goodsNo"] = it.goodsNo
                    exposureMap["gameId"] = it.gameId
                    ExposureEventTracker.ExposureEvent("im详情页-成交价提示曝光", MARK_PAGE, System.currentTimeMillis(), exposureMap)
                } else {
                    binding.tvBeanSoldPrice.visibility = View.GONE
                }

                // When this flag is set, the emission only stores the entity and sold price,
                // without refreshing events or the adapter.
                if (mIsBuyerPurchasingStage) {
                    mIsBuyerPurchasingStage = false
                    return@observe
                }

                // 刷新底部操作
                getBargainCenterEvents()

                // Refreshes the bottom action and hands the new session info to the adapter before
                // any early return below.
                mAdapter.setBargainCenterBasicInfoEntity(it)

                if (handlePendingPerformBuy()) return@observe

                // Each of these flags marks a reload after an action, so only the data is
                // refreshed: no header redraw and no new session item. All six are cleared
                // together, even if only one was set.
                if (mClickedBuyAction || mClickedPaymentAction || mPaymentOrderExpired || mRestartBargaining
                    || mBuyOfflineInAdvance || mOnlyRefreshBargainId
                ) {
                    // 只刷新数据，不重新加载列表
                    mClickedBuyAction = false
                    mClickedPaymentAction = false
                    mPaymentOrderExpired = false
                    mRestartBargaining = false
                    mBuyOfflineInAdvance = false
                    mOnlyRefreshBargainId = false
                } else if (mRefreshPayment) {
                    mRefreshPayment = false
                    // The reload was forced by performPay with no order number. A fresh order
                    // number retries the payment; otherwise a toast is shown.
                    if (!it.orderNo.isNullOrEmpty()) performPay(it.orderNo) else Toaster.showShort("操作失败，请重试！")
                } else {
                    // Full redraw path. Price-changed, refresh-price and seller-refused reloads
                    // stop after the header; only a plain load appends the session item and pulls
                    // history.
                    showBasicInfo(it)

                    if (mGoodsPriceChanged) {
                        mGoodsPriceChanged = false
                        return@observe
                    }
                    if (mRefreshPrice) {
                        mRefreshPrice = false
                        return@observe
                    }
                    if (mIsSellerRefusedRetrieve) {
                        mIsSellerRefusedRetrieve = false
                        return@observe
                    }

                    // The session-creation item sits at index 0. getMsgHistoryList and the
                    // older-history insert both rely on real messages starting at index 1.
                    val entity = viewModel.getSessionCreationInfoEntity(it.roomCreatTime)
                    mAdapter.addNewDataList(arrayListOf(entity))
                    autoRefresh()
                }
            }
        }
        // 对方在线状态
        viewModel.mUserOnlineStatusLiveData.observe(this@BargainCenterActivity) {
            showUserOnlineStatus(it.first, it.second)
        }

        // 砍价消息记录
        viewModel.mMsgHistoryListLiveData.observe(this@BargainCenterActivity) { pair ->
            var hasRecentHistoryRequest = pair.first
            val msgEntityList = pair.second
            if (mAdapter.itemCount == 0 && hasRecentHistoryRequest == null) {
                hasRecentHistoryRequest = true
            }
            if (hasRecentHistoryRequest == null) {
                // 替换已变更的消息
                msgEntityList?.forEach { newMsg ->
                    val position = mAdapter.dataList.indexOfFirst { oldMsg ->
                        oldMsg.id == newMsg.id
                    }
                    // Changed messages are matched by id, and ids not in the list are ignored.
                    // mRefreshPrice then stops the follow-up reload from appending a session item.
                    if (position != -1) {
                        mAdapter.setData(position, newMsg)
                    }
                }
                mRefreshPrice = true
                getData()
                return@observe
            }

            binding.refreshLayout.finishRefresh()
            if (msgEntityList.isNullOrEmpty()) {
                // 没有更早的历史记录
                if (!hasRecentHistoryRequest || !isFirstLoadCompleted) binding.refreshLayout.setEnableRefresh(false)
                getNewMsg()
                return@observe
            }

            if (!hasRecentHistoryRequest) { // 加载更早的历史消息
                // Older messages are inserted at index 1, keeping the session-creation item first.
                mAdapter.addData(1, msgEntityList)
            } else {
                mAdapter.addData(msgEntityList)
                // 滚动到底部
                binding.nsvContent.postDelayed({
                    if (binding == null || isFinishing || isDestroyed) return@postDelayed
                    if (binding.nsvContent.isAttachedToWindow) {
                        val child = binding.nsvContent.getChildAt(0)
                        val bottom = child?.bottom
                            ?: (binding.nsvContent.scrollY + binding.nsvContent.height)
                        binding.nsvContent.scrollTo(0, bottom)
                    }
                }, 300)

                // New price cards may change the bargain, so the session is reloaded before any
                // deferred new-message offset is pulled.
                refreshBargainId(msgEntityList)
                getNewMsg()
            }
        }

        // 待选话术
        viewModel.mBargainDialogPhrasesLiveData.observe(this@BargainCenterActivity) { phrases ->
            mBargainDialogPhrases = phrases
            if (mPendingShowPhrasesDialog) {
                mPendingShowPhrasesDialog = false
                showBargainBuyerPhrasesDialog()
            }
            when (mPendingDialogType) {
                1 -> {
                    mPendingProxyFee?.let {
                        showBargainBuyerInitiationDialog(mEntranceEntity, it)
                        mPendingProxyFee = null
                    }
                }
                2 -> {
                    mPendingCounterOfferInfo?.let {
                        showBargainBuyerCounterOfferDialog(false, it)
                        mPendingCounterOfferInfo = null
                    }
                }
                3 -> {
                    mPendingCounterOfferInfo?.let {
                        showBargainBuyerCounterOfferDialog(true, it)
                        mPendingCounterOfferInfo = null
                    }
                }
                4, 5 -> {
                    mPendingCounterOfferInfo?.let {
                        showBargainSellerCounterOfferDialog(it, mIsSellerUpdatePrice)
                        mPendingCounterOfferInfo = null
                    }
                }
                6 -> {
                    mPendingCounterOfferInfo?.let {
                        showBargainSellerCounterOfferDialog(
                            it, mIsSellerUpdatePrice, true, mBasicInfoEntity?.sellerResetPrice
                        )
                        mPendingCounterOfferInfo = null
                    }
                }
            }
            // Always reset, even when the pending fee or info was null, so a stale type cannot
            // open a dialog on a later phrase load.
            mPendingDialogType = 0
        }

        // 砍价事件
        viewModel.mBargainCenterEventsLiveData.observe(this@BargainCenterActivity) {
            mAdapter.setBargainCenterEventsEntity(it)

            // The adapter and the bottom bar share the same events entity, so cards and buttons
            // stay in step.
            showBottomAction(it)
        }

        // 发送消息结果
        viewModel.mSendMsgResultLiveData.observe(this@BargainCenterActivity) {
            // After a successful send only events are refreshed; the message itself arrives
            // through the IM listener.
            if (it) {
                getBargainCenterEvents()
            } else {
                Toaster.showShort("发送失败，请重试！")
            }
        }

        // 买家出价操作结果
        viewModel.mBuyerCounterOfferActionLiveData.observe(this@BargainCenterActivity) {
            // These four action observers work the same way: on success they dismiss the dialog
            // that sent the action and refresh events, and on failure they show a toast and leave
            // the dialog open.
            if (it) {
                mBargainBuyerCounterOfferDialog?.dismiss()

                getBargainCenterEvents()
            } else {
                Toaster.showShort("出价失败，请重试！")
            }
        }
        // 买家修改出价操作结果
        viewModel.mBuyerUpdatePriceActionLiveData.observe(this@BargainCenterActivity) {
            if (it) {
                mBargainBuyerCounterOfferDialog?.dismiss()

                getBargainCenterEvents()
            } else {
                Toaster.showShort("修改出价失败，请重试！")
            }
        }
        // 卖家同意操作结果
        viewModel.mSellerAgreeActionLiveData.observe(this@BargainCenterActivity) {
            if (it) {
                mBargainAgreeBuyerOfferDialog?.dismiss()

                getBargainCenterEvents()
            } else {
                Toaster.showShort("操作失败，请重试！")
            }
        }
        // 卖家还价操作结果
        viewModel.mSellerCounterOfferActionLiveData.observe(this@BargainCenterActivity) {
            if (it) {
                mBargainSellerCounterOfferDialog?.dismiss()

                getBargainCenterEvents()
            } else {
                Toaster.showShort("还价失败，请重试！")
            }
        }

        // 还价信息
        viewModel.mCounterOfferInfoLiveData.observe(this@BargainCenterActivity) {
            // A null info ends the flow started by the stored mBtnType, and the user only sees a
            // toast.
            if (it == null) {
                Toaster.showShort("操作失败，请重试！")
                return@observe
            }

            handleCounterOfferInfo(it)
        }

        // 卖家发起砍价操作结果
        viewModel.mSellerCreateBargainActionLiveData.observe(this@BargainCenterActivity) {
            // After a seller starts a bargain, mIsSellerRefusedRetrieve lets the reload redraw the
            // header without a second session item.
            if (it == null) {
                Toaster.showShort("发起砍价失败，请重试！")
                return@observe
            }
            mBargainSellerCounterOfferDialog?.dismiss()
            mIsSellerRefusedRetrieve = true
            getData()
        }

        // 砍价入口操作结果
        viewModel.mBargainEntranceLiveData.observe(this@BargainCenterActivity) {
            // The entrance info is stored even when null. A non-null entry fetches the sale fee
            // for the goods price on the initiation path.
            mEntranceEntity = it

            if (it == null) {
                Toaster.showShort("操作失败，请重试！")
                return@observe
            }
            getSaleFee(true, mBasicInfoEntity?.goodsPrice)
        }

        // 检查能否立即购买，不能则进入商品详情
        viewModel.mSellerCounterEndTimeLiveData.observe(this@BargainCenterActivity) { canBuy ->
            if (canBuy == true) {
                onClickBuyBtn(mBtnType == BargainCenterBtnType.TYPE_CELEBRATION_BANNER)
            } else {
                ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId", mBasicInfoEntity?.gameId ?: 0L)
                    .withString("goodsNo", mBasicInfoEntity?.goodsNo ?: "")
                    .withString("click_location", "砍价会话")
                    .navigation()
            }
        }

        // 发起砍价
        viewModel.mBargainingLiveData.observe(this@BargainCenterActivity) {
            mRestartBargaining = true
            getData()
        }

        // 买家点击"立即购买"获取商品详情返回结果
        viewModel.mGoodsDetailLiveData.observe(this@BargainCenterActivity) {
            if (it == null) {
                Toaster.showShort("操作失败，请重试！")
                return@observe
            }
            mClickedBuyAction = true
            navigateCreateOrderPage(it)
        }

        // 商品价格变化
        viewModel.mGoodsPriceChangedLiveData.observe(this@BargainCenterActivity) {
            showGoodsPriceChangedDialog(it.first)
        }

        viewModel.mCurrentBargainExpiredLiveData.observe(this) {
            getBargainCenterEvents()
        }

        // The first element chooses the path. Initiation waits for phrases through pending type 1,
        // and the agree path shows the seller dialog with the stored counter-offer info.
        viewModel.mSaleFeeLiveData.observe(this@BargainCenterActivity) {
            val isInitiation = it.first
            val proxyFee = it.second
            if (isInitiation) {
                if (mBargainDialogPhrases == null) {
                    mPendingDialogType = 1
                    mPendingProxyFee = proxyFee
                    viewModel.getSellerPhrase(true)
                } else {
                    showBargainBuyerInitiationDialog(mEntranceEntity, proxyFee)
                }
            } else {
                showBargainBuyerOfferDialog(proxyFee, mCounterOfferInfoEntity)
            }
        }

        // 提前下单后进入客服会话
        viewModel.mOfflineOrderResultLiveData.observe(this@BargainCenterActivity) {
            mBuyOfflineInAdvance = true
            getData()
            contactCustomerService()
        }

        // 客服信息
        viewModel.mCustomerServiceLiveData.observe(this@BargainCenterActivity) {
            if (!it.isNullOrEmpty()) {
                for (userEntity in it) {
                    val userInfo = UserInfo(
                        userEntity.id.toString(),
                        userEntity.nickname,
                        Uri.parse(userEntity.headImage ?: "")
                    )
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                }

                val toId = mBasicInfoEntity?.imUserId ?: 0L
                val title = "咨询类型：砍价咨询"
                val goodsNo = mBasicInfoEntity?.goodsNo ?: ""
                val consultContent = "$title\n商品编号：$goodsNo"
                val bundle = Bundle().apply {
                    putString("consultContent", consultContent)
                }
                RouteUtils.routeToConversationActivity(
                    this@BargainCenterActivity,
                    Conversation.ConversationType.PRIVATE,
                    toId.toString(),
                    bundle
                )
            } else {
                Toaster.show("暂未查询到客服信息")
            }
        }
    }

    /**
     * 首次加载完成后，再拉取加载期间收到的新消息
     */
    private fun getNewMsg() {
        if (isFirstLoadCompleted) return
        isFirstLoadCompleted = true

        val offsetId = pendingNewMsgOffsetId ?: return
        pendingNewMsgOffsetId = null
        getMsgHistoryList(false, msgOffsetId = offsetId)
    }

    /**
     * Dispatches on mBtnType as it is when the response arrives, so a later click before the
     * response changes which dialog opens. Dialog types need phrases first and defer when they are
     * null.
     */
    private fun handleCounterOfferInfo(counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity) {
        mCounterOfferInfoEntity = counterOfferInfoEntity

        when (mBtnType) {
            BargainCenterBtnType.TYPE_BID -> {
                if (mBargainDialogPhrases == null) {
                    mPendingDialogType = 2
                    mPendingCounterOfferInfo = counterOfferInfoEntity
                    viewModel.getSellerPhrase(true)
                } else {
                    showBargainBuyerCounterOfferDialog(false, counterOfferInfoEntity)
                }
            }

            BargainCenterBtnType.TYPE_MODIFY_BID -> {
                if (mBargainDialogPhrases == null) {
                    mPendingDialogType = 3
                    mPendingCounterOfferInfo = counterOfferInfoEntity
                    viewModel.getSellerPhrase(true)
                } else {
                    showBargainBuyerCounterOfferDialog(true, counterOfferInfoEntity)
                }
            }

            BargainCenterBtnType.TYPE_COUNTER_OFFER -> {
                if (mBargainDialogPhrases == null) {
                    mPendingDialogType = 4
                    mPendingCounterOfferInfo = counterOfferInfoEntity
                    mIsSellerUpdatePrice = false
                    viewModel.getSellerPhrase(false)
                } else {
                    showBargainSellerCounterOfferDialog(counterOfferInfoEntity, false)
                }
            }

            BargainCenterBtnType.TYPE_AGREE -> {
                // Agreeing first fetches the sale fee on the non-initiation path, which then shows
                // the agree dialog, and tracks the agree event with the buyer's price.
                getSaleFee(false, counterOfferInfoEntity.buyerPrice)
                // 同意
                onBargainBackEvent("同意", buyerPrice = counterOfferInfoEntity.buyerPrice)
            }

            BargainCenterBtnType.TYPE_BUY -> {
                performBuy(counterOfferInfoEntity.transactionPrice)
            }

            BargainCenterBtnType.TYPE_BUY_OFFLINE -> {
                showBuyerAgreeDialog(counterOfferInfoEntity.transactionPrice)
            }

            // 展示砍价成功后节省金额的横幅
            BargainCenterBtnType.TYPE_CELEBRATION_BANNER -> {
                // The saved amount is the goods price minus the transaction price, with null read
                // as "0". For example, "100.00" minus "80.00" gives 20.00, and stripTrailingZeros
                // followed by toPlainString shows "20" rather than "2E+1".
                val originalPrice = BigDecimal(counterOfferInfoEntity.goodsPrice ?: "0")
                val finalPrice = BigDecimal(counterOfferInfoEntity.transactionPrice ?: "0")
                val reducedPrice = originalPrice.subtract(finalPrice).stripTrailingZeros().toPlainString()
                binding.clCelebrationBanner.visibility = View.VISIBLE
                binding.tvCelebrationBannerAmount.text = "¥$reducedPrice"
            }

            BargainCenterBtnType.TYPE_SELLER_MODIFY_BID -> {
                if (mBargainDialogPhrases == null) {
                    mPendingDialogType = 5
                    mPendingCounterOfferInfo = counterOfferInfoEntity
                    mIsSellerUpdatePrice = true
                    viewModel.getSellerPhrase(false)
                } else {
                    showBargainSellerCounterOfferDialog(counterOfferInfoEntity, true)
                }
            }

            BargainCenterBtnType.TYPE_SELLER_BEGIN_COUNTER_OFFER -> {
                if (mBargainDialogPhrases == null) {
                    mPendingDialogType = 6
                    mPendingCounterOfferInfo = counterOfferInfoEntity
                    mIsSellerUpdatePrice = false
                    viewModel.getSellerPhrase(false)
                } else {
                    showBargainSellerCounterOfferDialog(
                        counterOfferInfoEntity, false, true, mBasicInfoEntity?.sellerResetPrice
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * Shows the refresh header and runs the refresh listener, which loads the first history page.
     */
    private fun autoRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Every reload goes through here. What happens next depends on the flags that are set when the
     * basic-info emission arrives.
     */
    internal fun getData() {
        viewModel.getBargainCenterBasicInfo(mSessionId)
    }

    private fun checkBargainEntrance() {
        mBasicInfoEntity?.run {
            viewModel.checkBargainEntrance(goodsNo)
        }
    }

    private fun startBargaining(
        view: View,
        price: String,
        oneMsgId: Long
    ) {
        mBasicInfoEntity?.run {
            viewModel.startBargaining(view, goodsNo, price, oneMsgId)
        }
    }

    private fun sendBargainCenterMsg(
        oneMsgId: Long?,
        msg: String?
    ) {
        val basicInfo = mBasicInfoEntity
        if (!msg.isNullOrEmpty() && basicInfo != null) {
            viewModel.sendBargainCenterMsg(basicInfo.bargainId, oneMsgId, msg)
        } else {
            Toaster.showShort("发送失败，请重试！")
        }
    }

    internal fun sendBuyerCounterOfferAction(
        price: Long,
        oneMsgId: Long?
    ) {
        // These wrappers do nothing when basic info has not loaded, so a click before the first
        // load is silently ignored.
        mBasicInfoEntity?.run {
            viewModel.sendBuyerCounterOfferAction(bargainId, goodsNo, price, oneMsgId)
        }
    }

    internal fun sendBuyerUpdatePriceAction(
        view: View,
        price: Long,
        oneMsgId: Long
    ) {
        mBasicInfoEntity?.run {
            viewModel.sendBuyerUpdatePriceAction(view, bargainId, goodsNo, price, oneMsgId)
        }
    }

    private fun sendSellerAgreeAction() {
        mBasicInfoEntity?.run {
            viewModel.sendSellerAgreeAction(bargainId, goodsNo)
        }
    }

    private fun sendSellerRefuseCounterOfferAction() {
        mBasicInfoEntity?.run {
            viewModel.sendSellerRefuseCounterOfferAction(bargainId, goodsNo)
        }
    }

    /**
     * True when the stored date for this goods differs from today's, including when nothing is
     * stored. The key is per goods number and kept in device storage.
     */
    private fun isCurDayFirstRefuseGood(): Boolean {
        val currentDate = DateUtils.currentDateToYearMonthDay()
        val lastBargainTime = SPUtils.getInstance(SPUtils.STORE_DEVICE_ID)
            .getString("FIRST_REFUSE_BARGAIN_TIME_" + mBasicInfoEntity?.goodsNo)
        return lastBargainTime != currentDate
    }
    private fun updateFirstRefuseTheGoodTime() {
        val currentDate = DateUtils.currentDateToYearMonthDay()
        SPUtils.getInstance(SPUtils.STORE_DEVICE_ID)
            .put("FIRST_REFUSE_BARGAIN_TIME_" + mBasicInfoEntity?.goodsNo, currentDate)
    }

    private fun sendSellerCounterOfferAction(
        price: Long,
        oneMsgId: Long,
        isUpdatePrice: Boolean,
        buyerPrice: String? = "",
    ) {
        mBasicInfoEntity?.run {
            viewModel.sendSellerCounterOfferAction(bargainId, goodsNo, price, oneMsgId, isUpdatePrice)
        }
        // The event is tracked even when basic info is missing and no action was sent.
        onBargainBackEvent("还价", buyerPrice = buyerPrice, bargainBackPrice = price.toString())
    }

    private fun sendSellerCreateBargainAction(oneMsgId: Long) {
        mBasicInfoEntity?.run {
            viewModel.sendSellerCreateBargainAction(bargainId, oneMsgId)
        }
    }

    private fun getBargainCenterEvents() {
        mBasicInfoEntity?.run {
            viewModel.getBargainCenterEvents(bargainId)
        }
    }

    /**
     * The response goes to handleCounterOfferInfo, so callers must set mBtnType before calling
     * this.
     */
    private fun getCounterOfferInfo() {
        mBasicInfoEntity?.run {
            viewModel.getBargainCenterCounterOfferInfo(bargainId, goodsNo)
        }
    }

    private fun getSaleFee(isBargaining: Boolean, price: String?) {
        mBasicInfoEntity?.run {
            viewModel.getSaleFee(isBargaining, price, gameId, goodsNo)
        }
    }

    private fun checkBargainCenterOfflineOrder() {
        mBasicInfoEntity?.run {
            viewModel.checkBargainCenterOfflineOrder(bargainOrderNo ?: "")
        }
    }

    private fun contactCustomerService() {
        mBasicInfoEntity?.run {
            viewModel.contactCustomerService(imUserId)
        }
    }

    /**
     * The price falls back to the last message's card price with "￥" removed. For example, a null
     * transaction price and a last card of "￥88" give "88". Zero or text that cannot be parsed
     * stops here, and otherwise the session reloads so the order status is current before buying.
     */
    private fun performBuy(transactionPrice: String?) {
        val price = transactionPrice.takeUnless { it.isNullOrEmpty() }
            ?: mAdapter.dataList.lastOrNull()?.exEntity?.price?.replace("￥", "")
        val priceF = price?.toFloatOrNull() ?: 0F
        if (priceF == 0F) {
            Toaster.showShort("未查询到商品成交价，请重试！")
            return
        }
        mPendingPerformBuy = true
        mPendingPerformBuyPrice = price
        getData()
    }

    /**
     * Returns true whenever a buy was pending, so the observer stops even when nothing could be
     * done. The flags are cleared before any check, so a failed attempt is not repeated.
     */
    private fun handlePendingPerformBuy(): Boolean {
        if (!mPendingPerformBuy) return false

        val price = mPendingPerformBuyPrice
        mPendingPerformBuy = false
        mPendingPerformBuyPrice = null

        val basicInfo = mBasicInfoEntity ?: return true
        if (price.isNullOrEmpty()) return true

        if (checkOrderInvalid()) {
            val goodsPrice = basicInfo.goodsPrice
            // 砍价价格高于商品当前价格时，提示按当前价格购买
            if (!goodsPrice.isNullOrEmpty()) {
                // With price "120" and goods price "100", compareTo gives 1, so the notice offers
                // the lower price. Equal or lower prices create the order at the bargained price.
                val bargainBackPriceD = BigDecimal(price)
                val goodsPriceD = BigDecimal(goodsPrice)
                if (bargainBackPriceD.compareTo(goodsPriceD) > 0) { // bargainBackPrice 更高
                    showFlashSalePriceNoticeDialog(
                        basicInfo.goodsNo,
                        basicInfo.gameId,
                        basicInfo.goodsPrice,
                        price
                    )
                    return true
                }
            }
            viewModel.createBargainOrder(
                basicInfo.goodsNo,
                basicInfo.gameId,
                price,
                price
            )
        } else {
            // An unpaid order already exists, so the user is offered that order rather than a new
            // one.
            DoubleButtonDialogBuilder(this)
                .title("温馨提示")
                .message("已存在待支付订单，可前往待支付页面继续支付")
                .cancelText("取消")
                .sureText("继续支付")
                .setSureOnClickListener {
                    performPay(basicInfo.orderNo)
                }.build().show()
        }
        return true
    }

    // 买家点击"去支付"
    private fun performPay(orderNo: String? = null) {
        if (!orderNo.isNullOrEmpty()) {
            if (checkOrderInvalid()) {
                Toaster.showShort("订单已失效！")
                // 刷新底部按钮
                getBargainCenterEvents()
                return
            }
            mClickedPaymentAction = true
            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", orderNo)
                .navigation()
        } else {
            // 强制刷新BasicInfoEntity后，再次触发performPay
            mRefreshPayment = true
            getData()
        }
    }

    /**
     * True unless the order status is "NOT_PAID" and an order number is present, including when
     * basic info is missing.
     */
    private fun checkOrderInvalid(): Boolean {
        return mBasicInfoEntity?.orderStatus != "NOT_PAID" || mBasicInfoEntity?.orderNo.isNullOrEmpty()
    }

    /**
     * @param refresh true加载更早的历史消息，false加载更新的消息
     * @param msgIds 需要刷新的消息id
     * @param msgOffsetId 从该offsetId开始拉取消息
     */
    private fun getMsgHistoryList(
        refresh: Boolean = true,
        msgIds: List<Long> = emptyList(),
        msgOffsetId: Long = 0,
    ) {
        // 找到刷新的offsetId
        val realOffsetId = if (msgIds.isEmpty()) {
            if (msgOffsetId != 0L) {
                msgOffsetId
            } else {
                val entity = if (refresh) {
                    // 首项为会话创建信息，从第二项取最早消息
                    if (mAdapter.dataList.size > 1) mAdapter.dataList[1] else null
                } else {
                    mAdapter.dataList.lastOrNull()
                }
                entity?.offsetId ?: 0L
            }
        } else 0L
        viewModel.pullMsgHistoryList(mSessionId, msgIds, realOffsetId, !(realOffsetId != 0L && refresh))
    }

    //region UI层面业务
    /**
     * 只处理购买方如何显示"去支付"
     */
    private fun showPaymentView(countDownTime: Long = 0L) {
        // Defaults to non-buyer, which hides the bottom area. The countdown label is shown only
        // for a positive time.
        val isBuyer = mBasicInfoEntity?.isBuyer ?: false
        binding.clBottomArea.visibility = if (isBuyer) View.VISIBLE else View.GONE
        if (isBuyer) {
            binding.tvAction.text = "去支付"
            binding.tvPayCountdown.visibility = if (countDownTime > 0L) View.VISIBLE else View.GONE
            if (countDownTime > 0) {
                showPayCountdown(countDownTime)
            }
        }
    }

    /**
     * Hides everything first, then applies the first matching rule: paid, cancelled or failed, the
     * buyer's unpaid order, then the event lists. Sellers see a button only for SELLER_AGREE.
     */
    private fun showBottomAction(eventsEntity: BargainCenterEventsEntity?) {
        binding.tvPayCountdown.visibility = View.GONE
        binding.clCelebrationBanner.visibility = View.GONE
        binding.clBottomArea.visibility = View.GONE
        binding.flChoosePhrases.visibility = View.GONE
        binding.tvAction.isEnabled = true

        val orderStatus = mBasicInfoEntity?.orderStatus
        if (orderStatus == "PAID") { // 已支付，不处理
            mPZCountDownTimer?.cancel()
            return
        }

        val isBuyer = mBasicInfoEntity?.isBuyer ?: false
        if (orderStatus == "CANCELLED" || orderStatus == "FAILED") { // 订单取消或失败
            mPZCountDownTimer?.cancel()
            if (isBuyer) {
                binding.clBottomArea.visibility = View.VISIBLE
                binding.tvAction.text = "重新出价"
            }
            return
        }

        if (isBuyer) { // 检查是否有需要展示的"去支付"按钮
            val payEndTime = mBasicInfoEntity?.payEndTime ?: 0
            if (!checkOrderInvalid()) {
                showPaymentView(payEndTime)
                return
            }
        }

        val buyerEvents = eventsEntity?.buyerEvents ?: emptyList()
        val sellerEvents = eventsEntity?.sellerEvents ?: emptyList()

        binding.flChoosePhrases.visibility = if (isBuyer) {
            if (buyerEvents.contains("JUST_ONE_SENTENCE")) View.VISIBLE else View.GONE
        } else {
            if (sellerEvents.contains("JUST_ONE_SENTENCE")) View.VISIBLE else View.GONE
        }

        if (isBuyer) {
            binding.clBottomArea.visibility = View.VISIBLE
            // For buyers the order of checks matters: restart bid, waiting after a price update,
            // pay, buy or finished, and otherwise a disabled waiting label.
            if (buyerEvents.contains("INITIATE_BARGAIN") || buyerEvents.contains("SELLER_ORDER_CANCEL")) {
                binding.tvAction.text = "重新出价"
                return
            }
            if (buyerEvents.contains("UPDATE_PRICE")) {
                binding.tvAction.isEnabled = false
                binding.tvAction.text = "请等待卖家回复"
                return
            }
            if (buyerEvents.contains("SELLER_ORDER_NO_PAY")) {
                showPaymentView()
                return
            }
            if (buyerEvents.contains("BUY_NOW") || buyerEvents.contains("FINISHED")) {
                // FINISHED also sets mBtnType to the banner type. The buy-now observer later reads
                // that type to treat the click as the last round.
                if (buyerEvents.contains("FINISHED")) {
                    // 展示砍价成功横幅
                    mBtnType = BargainCenterBtnType.TYPE_CELEBRATION_BANNER
                    getCounterOfferInfo()
                }
                binding.tvAction.text = "立即购买"
                return
            }
            binding.tvAction.isEnabled = false
            binding.tvAction.text = "请等待卖家回复"
            return
        }
        if (sellerEvents.contains("SELLER_AGREE")) {
            binding.clBottomArea.visibility = View.VISIBLE
            binding.tvAction.text = "同意出价"
            binding.tvAction.isEnabled = true
            return
        }
    }

    /**
     * 收到新的出价相关卡片时刷新会话信息
     */
    private fun refreshBargainId(msgEntityList: List<BargainCenterMsgEntity>) {
        val isSeller = mBasicInfoEntity?.isBuyer == false
        if (isSeller && msgEntityList.any { it.exEntity?.type == "PRICE_CARD" }) {
            mOnlyRefreshBargainId = true
            getData()
        } else {
            val exType = msgEntityList.lastOrNull()?.exEntity?.type
            if (mBasicInfoEntity?.isBuyer == true &&
                exType in setOf("PRICE_CARD", "COUNTER_OFFER_CARD", "AUTO_COUNTER_OFFER_CARD", "AGREE_CARD", "AUTO_AGREE_CARD")
            ) {
                mOnlyRefreshBargainId = true
                getData()
            }
        }
    }

    /**
     * When the other side has read the messages, this marks the user's own unread messages as read
     * and rebinds everything after the session item. Errors are ignored.
     */
    private fun refreshMsgReadStatus() {
        try {
            mAdapter.dataList.filter {
                it.read == 0 && it.currentUser == true
            }.forEach { it.read = 1 }

            mAdapter.notifyItemRangeChanged(1, mAdapter.itemCount)
        } catch (_: Exception) {
        }
    }

    /**
     * 跳转到创建订单页
     */
    private fun navigateCreateOrderPage(detailsEntity: GoodsDetailsEntity) {
        // The order page gets the goods details as a Serializable plus the bargain order number,
        // empty when missing.
        val goodsNo = mBasicInfoEntity?.goodsNo ?: ""
        val bargainOrderNo = mBasicInfoEntity?.bargainOrderNo ?: ""
        ARouter.getInstance().build("/goods/CreateOrderBargain")
            .withBoolean("isFromBargainIM", true)
            .withString("goodsNo", goodsNo)
            .withString("bargainOrderNo", bargainOrderNo)
            .withSerializable("goodsInfo", detailsEntity)
            .withString("click_location", "砍价页面")
            .navigation()
    }
    //endregion

    override fun finish() {
        // Switches the follow wrapper's page type from "entrance" to "export" when leaving; any
        // other value is left as it is.
        if (OfficialAccountFollowWrapper.getMPageType() == "entrance") {
            OfficialAccountFollowWrapper.setMPageType("export")
        }
        super.finish()
    }

    /**
     * Reuses the activity for another session. Unregistering before initData keeps a single
     * Messenger registration, and clearing the list and load state starts the new session from
     * scratch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(intent)
            ARouter.getInstance().inject(this)
            // 新的会话，数据全部重置
            Messenger.getDefault().unregister(this)
            mAdapter.dataList.clear()
            mAdapter.notifyDataSetChanged()
            isFirstLoadCompleted = false
            pendingNewMsgOffsetId = null
            binding.refreshLayout.setEnableRefresh(true)
            initData()
        }
    }

    /**
     * Returning from the order page or the order details page reloads, and the matching flag makes
     * that reload only refresh data.
     */
    override fun onResume() {
        super.onResume()

        // 从下单页或订单详情页返回时刷新数据
        if (mClickedBuyAction || mClickedPaymentAction) {
            getData()
        }
    }

    /**
     * Stops the countdown, dismisses every kept dialog and unregisters the IM listener, so no
     * callback reaches a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        mPZCountDownTimer?.cancel()
        mPZCountDownTimer = null

        mBargainBuyerCounterOfferDialog?.dismiss()
        mBargainBuyerCounterOfferDialog = null
        mBargainSellerCounterOfferDialog?.dismiss()
        mBargainSellerCounterOfferDialog = null
        mBargainAgreeBuyerOfferDialog?.dismiss()
        mBargainAgreeBuyerOfferDialog = null
        mBargainBuyerPhrasesDialog?.dismiss()
        mBargainBuyerPhrasesDialog = null
        mBargainGoodsPriceChangedDialog?.dismiss()
        mBargainGoodsPriceChangedDialog = null
        counterOfferSettingDialog?.dismiss()
        counterOfferSettingDialog = null
        sellerValuationDialog?.dismiss()
        sellerValuationDialog = null

        Messenger.getDefault().unregister(this)
    }


    //region 监听IM砍价消息事件
    /**
     * NEW_MSG 新消息：拉取offsetId之后的消息
     * ACK_MSG 对方已读：刷新已读状态
     * CHANGE_MSG 消息修改：刷新对应消息
     */
    private fun addOnReceiveImMsgListener() {
        Messenger.getDefault().register(this, "new_bargain_msg", BargainMsgJsonBean::class.java) {
            try {
                // 过滤会话消息
                if (it.sessionIdSc != mSessionId && it.sessionId != mSessionId) return@register
                when (it.event) {
                    "ACK_MSG" -> {
                        refreshMsgReadStatus()
                    }

                    "CHANGE_MSG" -> { // 消息变化
                        val msgIds = it.ex?.msgIds
                        if (!msgIds.isNullOrEmpty()) {
                            // Changed messages are fetched by id, and their result goes through
                            // the replacement branch of the history observer.
                            mReportedGetBargainBackEvent = false
                            getMsgHistoryList(msgIds = msgIds)
                        }
                        getBargainCenterEvents()
                    }

                    "NEW_MSG" -> {
                        val offsetId = it.ex?.offsetId ?: 0L
                        if (offsetId != 0L) {
                            if (!isFirstLoadCompleted) {
                                pendingNewMsgOffsetId = offsetId
                            } else {
                                mReportedGetBargainBackEvent = false
                                getMsgHistoryList(false, msgOffsetId = offsetId)
                            }
                        }
                        // 刷新会话状态
                        getBargainCenterEvents()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
    //endregion

    private fun setTextViewAlpha(textView: TextView?) {
        textView?.let {
            val color = it.currentTextColor
            val alphaPercent = 30
            val alpha = (255 * alphaPercent / 100).toInt() shl 24
            val rgb = 0x00ffffff and color
            it.setTextColor(alpha + rgb)
        }
    }

    private fun setImageViewAlpha(imageView: ImageView?) {
        imageView?.let {
            it.alpha = 0.2f
        }
    }

    /**
     * 根据最后一条消息的卡片类型获取回价类型
     */
    private fun getBargainBackType(msgEntityList: List<BargainCenterMsgEntity>?): String? {
        val lastMexExType = msgEntityList?.lastOrNull()?.exEntity?.type
        return if (lastMexExType in setOf("AGREE_CARD", "AUTO_AGREE_CARD")) {
            "同意"
        } else if (lastMexExType in setOf(
                "PRICE_CARD",
                "COUNTER_OFFER_CARD",
                "AUTO_COUNTER_OFFER_CARD"
            )
        ) {
            "还价"
        } else if (lastMexExType in setOf("REJECT_CARD", "AUTO_REJECT_CARD")) {
            "拒绝"
        } else {
            null
        }
    }

    /**
     * Adds the current basic info to the tracking call, with empty strings for prices that are not
     * given.
     */
    private fun onBargainBackEvent(bargainBackType: String, bargainBackPrice: String? = "", buyerPrice: String? = "") {
        viewModel.onBargainBackEvent(mBasicInfoEntity, bargainBackType, bargainBackPrice, buyerPrice)
    }

    @Throws(JSONException::class)
    private fun onGetBargainEvent(bargainBackPrice: String? = "") {
        viewModel.onGetBargainEvent(mBasicInfoEntity, bargainBackPrice)
    }

    @Throws(JSONException::class)
    private fun onGetBargainBackEvent(bargainBackType: String, bargainBackPrice: String?) {
        viewModel.onGetBargainBackEvent(mBasicInfoEntity, bargainBackType, bargainBackPrice)
    }

    /**
     * Buyers report once per activity instance. The create event needs mCreateBargain, and the
     * view event needs a source name. For sellers the flag stays false, so the check runs again on
     * each redraw.
     */
    private fun reportBargainEvent(basicInfoEntity: BargainCenterBasicInfoEntity) {
        if (hasReportBargainEvent) return

        if (basicInfoEntity.isBuyer == true) {
            hasReportBargainEvent = true
            if (mCreateBargain) { // 上报砍价发起埋点
                mCreateBargain = false
                viewModel.onBargainPriceCreateEvent(basicInfoEntity, mBuyerPrice, mBargainSourceName)
            }
            if (mBargainSourceName.isNotEmpty()) { // 上报砍价页面浏览埋点
                viewModel.onBargainPriceEvent(basicInfoEntity, mBargainSourceName)
            }
        }
    }

}
