/*
 * Shows a bottom-anchored, non-cancelable dialog where a seller sets counter-offer rules for one
 * goods item: an auto-agree price with an optional automatic first counter-offer, an auto-reject
 * price, a no-bargain switch and a flash-sale sharing switch. Calling show(...) stores the goods
 * context and loads the saved config, and only when that reply arrives is the dialog shown and
 * filled by initData. Each price edit is checked against the goods price and the other price, and
 * auto-agree is also checked against a server-computed sale fee. The results land in two pass
 * flags that checkSaveBtnStatus turns into the Save button's enabled state. Save packs the view
 * state into a SellerCounterOfferSettingEntity on the clicked view's tag and hands it to the
 * registered listener.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.widget.RxTextView
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.router.service.ReactPageBridge
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogCounterOfferSettingBinding
import com.evsatro.msg.databinding.MsgItemCounterOfferSettingBinding
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterModel
import com.evsatro.res.dialog.listener.OnDialogClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.tintFirstTarget

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Meant to be opened through show(goodsPrice, gameId, goodsNo, goodsCategoryId, buyerPrice); the
 * plain Dialog.show() skips the config load, so mSettingEntity stays null and initData never runs.
 */
class CounterOfferSettingDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    /**
     * Upper bound for both prices: auto-agree may equal it, auto-reject must stay below it. When
     * it is null or unparsable it counts as 0, so every positive price fails.
     */
    private var mGoodsPrice: String? = null
    private var mGoodsCategoryId: String? = null

    /**
     * Together with mGameId and mGoodsCategoryId, this is read only when building the sale-fee
     * request.
     */
    private var mGoodsNo: String? = null
    private var mGameId: String? = null
    /**
     * When non-empty, initData prefills the auto-reject price with this instead of the saved one.
     */
    private var mBuyerPrice: String? = null

    private var mViewBinding: MsgDialogCounterOfferSettingBinding? = null

    /**
     * Set by the config reply; after a successful load it is never null, because an unusable reply
     * is replaced by a default entity.
     */
    private var mSettingEntity: SellerCounterOfferSettingEntity? = null

    private var mOnDialogClickListener: OnDialogClickListener<CounterOfferSettingDialog>? = null

    /**
     * Used only for the sale-fee request; the config request goes through bargainCenterModel,
     * declared further down.
     */
    private val mBargainCenterModel = BargainCenterModel()

    /**
     * Validation results for the two price items, read by checkSaveBtnStatus only for items whose
     * switch is on. Auto-reject passes synchronously in checkAutoRejectInput, while auto-agree
     * only passes once a sale-fee reply reaches handleSaleFee.
     */
    private var mAutoAgreeItemPassed = false
    private var mAutoRejectItemPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogCounterOfferSettingBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding!!.root)
        adjustWindowSize()
        initView()
        // With back-press and outside touches blocked, the dialog closes only through the close
        // icon, the batch-setting link, or a dismiss() call from outside.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Turns the window into a full-width sheet pinned to the bottom edge, with the PickerAnim
     * enter and exit animation.
     */
    private fun adjustWindowSize() {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            it.setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        mViewBinding!!.ivClose.expendTouchArea(100)
        mViewBinding!!.ivClose.setOnClickListener {
            dismiss()
        }

        // This runs at creation, before initData sets any switch, so it reacts only to the switch
        // states the item views start with.
        if (mViewBinding!!.viewAutoAgreeItem.switchStatus
            && mViewBinding!!.viewAutoAgreeItem.inputPrice.isEmpty()
        ) {
            mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemInputError.visibility = View.VISIBLE
            mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemInputError.text = "请输入金额"
        }

        if (mViewBinding!!.viewAutoRejectItem.switchStatus && mViewBinding!!.viewAutoRejectItem.inputPrice.isEmpty()
        ) {
            mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.visibility = View.VISIBLE
            mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.text = "请输入金额"
        }

        mViewBinding!!.ruleTips.expendTouchArea(100)
        mViewBinding!!.ruleTips.setOnClickListener {
            // Falls back to 5 hours when no config is loaded, while the tips text in initData
            // falls back to 1 hour.
            val introDialog = FlashSaleIntroDialog(context)
            introDialog.setShowSettingCard(false)
                .setGoodsInfo(
                    mSettingEntity?.exclusiveHour ?: 5,
                    mSettingEntity?.goodsNo ?: "",
                    mSettingEntity?.share == true
                )
            introDialog.show()
        }

        // Dismisses first and then opens the React batch-settings page at this path.
        mViewBinding!!.tvBatchSetting.setOnClickListener {
            dismiss()
            ReactPageBridge.openReactPageByPath(
                context,
                "/pz_rn_setting/BargainBatchSettingPage"
            )
        }

        mViewBinding!!.tvSave.setOnClickListener {
            // An empty price field is saved as "0", not as an empty string; the same rule applies
            // to the auto-reject price below.
            val priceAutoAgreePrice = if (mViewBinding!!.viewAutoAgreeItem.inputPrice.isEmpty()) "0"
            else "${mViewBinding!!.viewAutoAgreeItem.inputPrice}"
            val autoAgreePriceSwitch = mViewBinding!!.viewAutoAgreeItem.switchStatus
            val autoFirstCounterOfferSwitch =
                mViewBinding!!.viewAutoAgreeItem.autoCounterOfferSwitchStatus
            val priceAutoRefusePrice =
                if (mViewBinding!!.viewAutoRejectItem.inputPrice.isNotEmpty()) "${mViewBinding!!.viewAutoRejectItem.inputPrice}" else "0"
            val autoRefusePriceSwitch = mViewBinding!!.viewAutoRejectItem.switchStatus
            val bargainSwitch = mViewBinding!!.viewNoBargainItem.switchStatus
            val goodsNo = mSettingEntity?.goodsNo
            val shareThisGoods = mViewBinding!!.viewFlashSaleGoodsItem.switchStatus
            // shareAllGoods defaults to true, while exclusiveHour and share are copied unchanged
            // from the loaded config because this dialog does not edit them.
            val shareAllGoods = mSettingEntity?.shareAllGoods ?: true
            // The built entity travels on the clicked view's tag, so the listener must read it
            // from there. The dialog does not dismiss itself here.
            it.tag = SellerCounterOfferSettingEntity(
                priceAutoAgreePrice, autoAgreePriceSwitch, autoFirstCounterOfferSwitch,
                priceAutoRefusePrice, autoRefusePriceSwitch, bargainSwitch, goodsNo,
                shareThisGoods,
                shareAllGoods,
                mSettingEntity?.exclusiveHour,
                mSettingEntity?.share
            )
            mOnDialogClickListener?.onViewClick(this@CounterOfferSettingDialog, it)
        }

        initAutoAgreeItemView()
        initAutoRejectItemView()
        initNoBargainItemView()
        initFlashSaleGoodsItemView()
        // Fired each time onCreate runs. On the normal path mSettingEntity is already loaded,
        // because the first show() happens inside the config reply.
        val map: ArrayMap<String, Any> = ArrayMap()
        map["goodsNo"] = mSettingEntity?.goodsNo ?: ""
        map["tagType"] = if (mSettingEntity?.share == true) "限时秒杀" else ""
        ExposureEventTracker.ExposureEvent(
            "限时秒杀设置模块曝光", "CounterOfferSettingDialog",
            System.currentTimeMillis(), map
        )
    }

    private fun initAutoAgreeItemView() {
        mViewBinding!!.viewAutoAgreeItem.addSwitchStatusListener { view, opened, _ ->
            if (opened) {
                // Opening clears the pass flag until a new check passes. It also turns off
                // no-bargain, because the two settings exclude each other.
                mAutoAgreeItemPassed = false
                mViewBinding!!.viewNoBargainItem.openSwitch(false)
                if (mViewBinding!!.viewAutoAgreeItem.inputPrice.isEmpty()) {
                    mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemInputError.visibility =
                        View.VISIBLE
                    mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemInputError.text = "请输入金额"
                }
            } else {
                mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemInputError.visibility = View.GONE
                mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemEstimatedPrice.visibility =
                    View.GONE
            }
            // Passes the new state explicitly instead of reading the switch through the default
            // argument.
            checkSaveBtnStatus(autoAgreePriceSwitch = opened)
            onMarkEvent("还价设置页面-开启自动同意", view, opened)
        }
        mViewBinding!!.viewAutoAgreeItem.addBottomTipsStatusListener { view, checked ->
            onMarkEvent(
                "还价设置页面-勾选自动还价",
                view,
                checked
            )
        }
        try {
            // Typing is debounced by 500 ms. Because debounce emits on a background scheduler,
            // observeOn moves delivery back to the main thread before any view is touched. Both
            // checks run because each price bounds the other.
            RxTextView
                .textChanges(mViewBinding!!.viewAutoAgreeItem.viewBinding.etItemPrice)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkAutoAgreeInput("$it".trim())
                    checkAutoRejectInput()
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Checks run in order: empty input, above the goods price, then below an enabled auto-reject
     * price. Only input that survives all three goes on to the asynchronous sale-fee check.
     */
    private fun checkAutoAgreeInput(inputPriceStr: String) {
        val viewBinding = mViewBinding!!.viewAutoAgreeItem.viewBinding
        // With the switch off, the errors are hidden and the pass flag is left as it is;
        // checkSaveBtnStatus ignores the flag in that state anyway.
        if (!mViewBinding!!.viewAutoAgreeItem.switchStatus) {
            viewBinding.tvItemEstimatedPrice.visibility = View.GONE
            viewBinding.tvItemInputError.visibility = View.GONE
            return
        }
        // toLongOrNull yields 0 for any text that is not a whole number.
        val inputPrice: Long = inputPriceStr.toLongOrNull() ?: 0
        if (inputPriceStr.isEmpty()) {
            viewBinding.tvItemEstimatedPrice.visibility = View.GONE
            viewBinding.tvItemInputError.visibility = View.VISIBLE
            viewBinding.tvItemInputError.text = "请输入金额"
            mAutoAgreeItemPassed = false
            checkSaveBtnStatus()
            return
        }
        // The bound is inclusive. Example: with a goods price of "100", an input of 100 passes and
        // 101 fails.
        if (inputPrice.toFloat() > (mGoodsPrice?.toFloatOrNull() ?: 0f)) {
            viewBinding.tvItemEstimatedPrice.visibility = View.GONE
            viewBinding.tvItemInputError.visibility = View.VISIBLE
            viewBinding.tvItemInputError.text = "输入金额需小于等于${'\u00A5'}$mGoodsPrice"
            mAutoAgreeItemPassed = false
            checkSaveBtnStatus(autoAgreePriceSwitch = true)
            return
        }
        val autoRejectPrice = mViewBinding!!.viewAutoRejectItem.inputPrice.toLongOrNull() ?: 0
        // The auto-reject price counts only while its switch is on. Example: agree 80 with reject
        // 90 fails here; agree 90 with reject 90 passes.
        if (mViewBinding!!.viewAutoRejectItem.switchStatus
            && inputPrice < autoRejectPrice
        ) {
            viewBinding.tvItemEstimatedPrice.visibility = View.GONE
            viewBinding.tvItemInputError.visibility = View.VISIBLE
            viewBinding.tvItemInputError.text = "自动同意报价金额需高于或等于自动拒绝报价金额"
            mAutoAgreeItemPassed = false
            checkSaveBtnStatus(autoAgreePriceSwitch = true)
            return
        }
        // No local error remains, so the outcome depends on the sale-fee reply. Until
        // handleSaleFee runs, the pass flag keeps its previous value.
        getSaleFee(inputPriceStr)
    }

    private fun initAutoRejectItemView() {
        mViewBinding!!.viewAutoRejectItem.addSwitchStatusListener { view, opened, _ ->
            if (opened) {
                mAutoRejectItemPassed = false
                mViewBinding!!.viewNoBargainItem.openSwitch(false)
                if (mViewBinding!!.viewAutoRejectItem.inputPrice.isEmpty()) {
                    mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.visibility =
                        View.VISIBLE
                    mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.text = "请输入金额"
                }
            } else {
                mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.visibility = View.GONE
            }
            checkSaveBtnStatus(autoRefusePriceSwitch = opened)
            onMarkEvent("还价设置页面-开启自动拒绝", view, opened)
        }
        // Unlike auto-agree, this field is checked on every change with no debounce, and
        // auto-agree is then rechecked against the new bound.
        mViewBinding!!.viewAutoRejectItem.viewBinding.etItemPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkAutoRejectInput()
                checkAutoAgreeInput(mViewBinding!!.viewAutoAgreeItem.inputPrice)
            }
        })
    }

    /**
     * Mirrors checkAutoAgreeInput but finishes synchronously, because auto-reject needs no sale
     * fee. It reads the price straight from the item rather than taking it as a parameter.
     */
    private fun checkAutoRejectInput() {
        val viewBinding = mViewBinding!!.viewAutoRejectItem.viewBinding
        if (!mViewBinding!!.viewAutoRejectItem.switchStatus) {
            viewBinding.tvItemInputError.visibility = View.GONE
            return
        }
        val inputPrice: Long = (mViewBinding!!.viewAutoRejectItem.inputPrice).toLongOrNull() ?: 0
        if (mViewBinding!!.viewAutoRejectItem.inputPrice.isEmpty()) {
            viewBinding.tvItemInputError.visibility = View.VISIBLE
            viewBinding.tvItemInputError.text = "请输入金额"
            mAutoRejectItemPassed = false
            checkSaveBtnStatus()
            return
        }
        // The bound is strict. Example: with a goods price of "100", an input of 99 passes and 100
        // fails.
        if (inputPrice.toFloat() >= (mGoodsPrice?.toFloatOrNull() ?: 0f)) {
            viewBinding.tvItemInputError.visibility = View.VISIBLE
            viewBinding.tvItemInputError.text = "输入金额需低于${'\u00A5'}$mGoodsPrice"
            mAutoRejectItemPassed = false
            checkSaveBtnStatus(autoRefusePriceSwitch = true)
            return
        }
        val autoAgreePrice = mViewBinding!!.viewAutoAgreeItem.inputPrice.toLongOrNull() ?: 0
        // Example: reject 90 against an enabled agree price of 80 fails; reject 80 passes because
        // equal values are allowed.
        if (mViewBinding!!.viewAutoAgreeItem.switchStatus
            && inputPrice > autoAgreePrice
        ) {
            mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.visibility = View.VISIBLE
            mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.text = "自动拒绝报价金额需低于或等于自动同意报价金额"
            mAutoRejectItemPassed = false
            checkSaveBtnStatus(autoRefusePriceSwitch = true)
            return
        }
        viewBinding.tvItemInputError.visibility = View.GONE
        mAutoRejectItemPassed = true
        checkSaveBtnStatus(autoRefusePriceSwitch = true)
    }

    /**
     * Turning no-bargain on switches off both price items and hides their errors. Turning it off
     * does not switch them back on.
     */
    private fun initNoBargainItemView() {
        mViewBinding!!.viewNoBargainItem.addSwitchStatusListener { view, opened, _ ->
            if (opened) {
                mViewBinding!!.viewAutoAgreeItem.openSwitch(false)
                mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemInputError.visibility = View.GONE
                mViewBinding!!.viewAutoRejectItem.openSwitch(false)
                mViewBinding!!.viewAutoRejectItem.viewBinding.tvItemInputError.visibility = View.GONE
            }
            // Reads the current switch states through the default arguments.
            checkSaveBtnStatus()
            onMarkEvent("还价设置页面-开启不接受砍价", view, opened)
        }
    }

    /**
     * This item has no validation; toggling it only reruns the Save check.
     */
    private fun initFlashSaleGoodsItemView() {
        mViewBinding!!.viewFlashSaleGoodsItem.addSwitchStatusListener { _, _, _ ->
            checkSaveBtnStatus()
        }
    }

    /**
     * Save is enabled when every item that is switched on has passed. Example: agree on and passed
     * with reject on and failed gives disabled; both switches off gives enabled whatever the flags
     * hold.
     */
    private fun checkSaveBtnStatus(
        autoAgreePriceSwitch: Boolean = mViewBinding!!.viewAutoAgreeItem.switchStatus,
        autoRefusePriceSwitch: Boolean = mViewBinding!!.viewAutoRejectItem.switchStatus
    ) {
        var vEnable = true
        vEnable = if (autoAgreePriceSwitch && autoRefusePriceSwitch) {
            mAutoAgreeItemPassed && mAutoRejectItemPassed
        } else if (autoAgreePriceSwitch) {
            mAutoAgreeItemPassed
        } else if (autoRefusePriceSwitch) {
            mAutoRejectItemPassed
        } else {
            true
        }
        mViewBinding!!.tvSave.isEnabled = vEnable
    }

    /**
     * Logs a click event with the goods number and the new on/off state under the given action
     * name.
     */
    private fun onMarkEvent(actionName: String, view: View, status: Boolean) {
        val map: ArrayMap<String, Any?> = ArrayMap(2)
        map["goodsNo"] = mSettingEntity?.goodsNo ?: ""
        map["isOpen"] = status
        ClickEventTracker.trackClickEvent(
            actionName, view.javaClass.name, "CounterOfferSettingDialog",
            System.currentTimeMillis(), map
        )
    }

    private fun initData() {
        // This calls show() again even though showAndInitData has already shown the dialog.
        show()

        mSettingEntity?.let {
            mViewBinding!!.viewAutoAgreeItem.openSwitch(it.autoAgreePriceSwitch ?: false)
            mViewBinding!!.viewAutoAgreeItem.setPrice(AmountUtils.getAmount(it.autoAgreePrice))
            mViewBinding!!.viewAutoAgreeItem.openAutoCounterOfferSwitch(it.autoFirstCounterOfferSwitch ?: false)
            // Requests the sale fee for the saved price, so the pass flag and estimated payout get
            // set without the seller typing.
            if (it.autoAgreePriceSwitch == true) {
                getSaleFee(
                    AmountUtils.getAmount(it.autoAgreePrice)
                )
            }

            // In this branch the saved auto-reject switch and price are ignored. The switch goes
            // on only after 1000 ms, while showBorderTwoSeconds starts immediately.
            if (StringUtils.isNotEmpty(mBuyerPrice)) {
                // Switch the auto-reject item back on after a delay, prefilled with the buyer's price
                mViewBinding!!.viewAutoRejectItem.openSwitch(false)
                mViewBinding!!.viewAutoRejectItem.postDelayed({
                    mViewBinding!!.viewAutoRejectItem.openSwitch(true)
                    mViewBinding!!.viewAutoRejectItem.setPrice(AmountUtils.getAmount(mBuyerPrice))
                }, 1000)
                mViewBinding!!.viewAutoRejectItem.showBorderTwoSeconds()
            } else {
                mViewBinding!!.viewAutoRejectItem.openSwitch(it.autoRefusePriceSwitch ?: false)
                mViewBinding!!.viewAutoRejectItem.setPrice(
                    AmountUtils.getAmount(it.autoRefusePrice)
                )
            }

            mViewBinding!!.viewNoBargainItem.openSwitch(it.bargainSwitch ?: false)
            // The text falls back to 1 hour here, unlike the 5-hour fallback given to
            // FlashSaleIntroDialog.
            mViewBinding!!.flashSalesTips.text = "砍价同意、还价（≤9折）未支付，${it.exclusiveHour ?: 1}小时后价格共享给其他买家"
            // Defaults to on when the config leaves it unset.
            mViewBinding!!.viewFlashSaleGoodsItem.openSwitch(it.shareThisGoods ?: true)
        }
    }

    /**
     * Shows the loading indicator, requests the saved config for this goods number and, on a
     * result, shows and fills the dialog.
     */
    private fun getSellerCounterOfferConfig(goodsNo: String?) {
        Loading.showLoading(context)
        val action: ArrayMap<String, Any?> = ArrayMap()
        action["goodsNo"] = goodsNo ?: ""
        val request: ArrayMap<String, Any?> = ArrayMap()
        request["action"] = action
        bargainCenterModel.getSellerCounterOfferConfig(request)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object :
                ApiDisposableObserver<Any>() {
                override fun onResult(settingEntity: Any) {
                    // A reply of any other type is replaced by a default entity. A missing goods
                    // number is then filled from the request, so the save path and tracking still
                    // carry it.
                    mSettingEntity = settingEntity as? SellerCounterOfferSettingEntity
                    if (mSettingEntity == null) {
                        mSettingEntity = SellerCounterOfferSettingEntity()
                    }
                    if (mSettingEntity?.goodsNo.isNullOrEmpty()) {
                        mSettingEntity?.goodsNo = goodsNo
                    }
                    sellerCounterOfferSettingEntity = mSettingEntity
                    // This is the only path in this class that first shows the dialog, so onCreate
                    // and initView run here.
                    showAndInitData()
                }

                // The loading indicator is stopped on both completion and error. After an error
                // nothing is shown, so a first open leaves the dialog hidden.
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
     * Shows the dialog if it is not already showing, then copies the config into the views.
     */
    private fun showAndInitData() {
        if (!isShowing) {
            show()
        }
        initData()
    }

    /**
     * Entry point: it stores the goods context and starts the config load. The dialog appears only
     * after the config reply arrives.
     */
    fun show(
        goodsPrice: String?,
        gameId: String?,
        goodsNo: String?,
        goodsCategoryId: String?,
        buyerPrice: String? = null
    ) {
        mGoodsPrice = goodsPrice
        mGameId = gameId
        mGoodsCategoryId = goodsCategoryId
        mGoodsNo = goodsNo
        mBuyerPrice = buyerPrice
        getSellerCounterOfferConfig(goodsNo)
    }

    fun setOnDialogClickListener(dialogClickListener: OnDialogClickListener<CounterOfferSettingDialog>?) {
        mOnDialogClickListener = dialogClickListener
    }

    private var sellerCounterOfferSettingEntity: SellerCounterOfferSettingEntity? = null

    private val bargainCenterModel = BargainCenterModel()

    /**
     * Decides the auto-agree pass flag from the sale fee. A price at or below the fee fails;
     * otherwise the item passes and shows the price minus the fee as the estimated payout.
     */
    private fun handleSaleFee(price: String?, commonEntity: CommonEntity?) {
        val saleFee = AmountUtils.getAmount(commonEntity?.finalBenefits)
        val viewBinding: MsgItemCounterOfferSettingBinding = mViewBinding!!.viewAutoAgreeItem.viewBinding
        // Both sides fall back to 0 when unparsable. Example: price "100" with fee "5" passes, and
        // price "5" with fee "5" fails.
        if ((price?.toFloatOrNull() ?: 0f) <= (saleFee?.toFloatOrNull() ?: 0f)) {
            viewBinding.tvItemEstimatedPrice.visibility = View.GONE
            viewBinding.tvItemInputError.visibility = View.VISIBLE
            viewBinding.tvItemInputError.text = "低于最低可售卖价格${'\u00A5'}$saleFee，请重新设置"
            mAutoAgreeItemPassed = false
            checkSaveBtnStatus(autoAgreePriceSwitch = true)
            return
        }
        viewBinding.tvItemInputError.visibility = View.GONE
        mAutoAgreeItemPassed = true
        checkSaveBtnStatus(autoAgreePriceSwitch = true)

        // BigDecimal keeps decimal amounts exact, and toPlainString avoids exponent notation.
        // Example: "100.5" minus "5.03" gives "¥95.47".
        val estimatedAmount = "${'\u00A5'}" + (BigDecimal(price).subtract(BigDecimal(saleFee))).toPlainString()
        viewBinding.tvItemEstimatedPrice.visibility = View.VISIBLE
        // The estimated amount string is passed as the target to tint with colorE60F0F.
        viewBinding.tvItemEstimatedPrice.text =
            "预估到手价$estimatedAmount  (代售费${'\u00A5'}${saleFee})".tintFirstTarget(
                estimatedAmount,
                ContextCompat.getColor(context, R.color.colorE60F0F))
    }

    /**
     * Fetches the sale fee for an auto-agree price and passes the reply to handleSaleFee, provided
     * the dialog and input still match.
     */
    private fun getSaleFee(price: String?) {
        // A zero or unparsable price sends no request and fails the auto-agree item.
        val p = price?.toFloatOrNull() ?: 0f
        if (p == 0f) {
            mAutoAgreeItemPassed = false
            mViewBinding!!.viewAutoAgreeItem.viewBinding.tvItemEstimatedPrice.visibility = View.GONE
            checkSaveBtnStatus()
            return
        }
        val request = CommonRequest<Map<String, Any?>>()
        val action: ArrayMap<String, Any?> = ArrayMap()
        action["gameId"] = mGameId
        // A null category is sent as the fixed value "6". The goods number is added only when
        // non-empty.
        action["goodsCatalogueId"] = if (mGoodsCategoryId == null) "6" else mGoodsCategoryId
        action["goodsPrice"] = price
        if (!mGoodsNo.isNullOrEmpty()) {
            action["goodsNo"] = mGoodsNo
        }
        request.action = action
        // No onError override here, so on a failed request the pass flag and the estimated text
        // stay as they were.
        mBargainCenterModel.getSaleFee(request)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // A reply that arrives after the dialog is closed, after auto-agree is switched
                    // off, or for a price no longer entered leaves the views alone.
                    if (!isShowing || !mViewBinding!!.viewAutoAgreeItem.switchStatus
                        || mViewBinding!!.viewAutoAgreeItem.inputPrice.trim() != price?.trim()
                    ) {
                        return
                    }
                    // A reply that is not a CommonEntity is passed on as null.
                    handleSaleFee(price, result as? CommonEntity)
                }
            })
    }
}
