/*
 * Shows a bottom-sheet dialog where a seller sets a new unit price and quantity for one package of
 * a goods listing, then submits the change for the current buyer. Callers must fill the public
 * properties before the first show, because onCreate renders them only once, through init. Price
 * edits are debounced and sent to a service-fee query, whose answer validates the price. Quantity
 * edits are checked against stock at once. Both paths then recompute the total and query the fee
 * again for that total. The visibility of the two error labels is the shared state read by the
 * total, the fee display and both submit methods.
 */
package com.evsatro.msg.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.dialog.ServiceFeePopupWindow
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.entity.PackageEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.databinding.DialogSendOrderPackageBinding
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.tintFirstTarget
import unnamed.getDp
import java.math.BigDecimal

/**
 * All views come from the binding created in onCreate, so no view can be touched before the dialog
 * is first shown.
 */
class SendOrderPackageDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    private lateinit var mViewBinding: DialogSendOrderPackageBinding

    /**
     * Zero-based index of the package; -1 means no index, which leaves the '套餐N｜' prefix out of
     * the title and name.
     */
    var position: Int = -1

    /**
     * Package being edited; when null, init skips all package rendering and the quantity check
     * uses a stock of 0.
     */
    var packageEntity: PackageEntity? = null

    /**
     * Message payload read by key: goodsImg as an image fallback, and buyerId, goodsNo and
     * subCatalogueId for the request and tracking.
     */
    var contentObj: JSONObject? = null

    /**
     * Needed by the fee query, which returns at once when this is null, so without it no price
     * validation or fee tips happen.
     */
    var goodsDetailsEntity: GoodsDetailsEntity? = null

    var onEditSuccessListener: OnEditSuccessListener? = null

    /**
     * Sent only by the groupType '9' submit path.
     */
    var groupId: String? = null

    /**
     * The value '9' routes the confirm button to submitItemRecycleModifyPrice; any other value,
     * including null, routes it to latestOffer.
     */
    var groupType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here rather than in the constructor, so init, which reads it,
        // must run after this line.
        mViewBinding = DialogSendOrderPackageBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        init()
    }

    /**
     * Anchors the window at the bottom, full width and 95% of screen height; a 2000-pixel screen
     * gives 1900. ADJUST_RESIZE lets the window shrink above the keyboard, and STATE_HIDDEN keeps
     * the keyboard closed when the dialog opens.
     */
    private fun adjustWindowSize() {
        // Returns without changes when the dialog has no window.
        val window = window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.height = (ScreenUtils.getScreenHeight() * 0.95).toInt()
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.setWindowAnimations(R.style.PickerAnim)
    }

    /**
     * Renders the package once from the properties, then wires the watchers and buttons; the
     * watchers are property initializers, so they already exist when this runs.
     */
    private fun init() {
        packageEntity?.let { data ->
            val goodsImg = data.skuImage?.firstOrNull().let { if (!it.isNullOrEmpty()) it else contentObj?.getString("goodsImg") }
            if (goodsImg.isNullOrEmpty().not()) {
                Glide.with(context)
                    .load(goodsImg)
                    .transform(CenterCrop(), RoundedCorners(getDp(4)))
                    .placeholder(R.mipmap.img_im_goods_new)
                    .error(R.mipmap.img_im_goods_new)
                    .into(mViewBinding.ivGoodsIcon)
            }
            // When neither source gives an image, the icon is hidden rather than left showing a
            // placeholder.
            mViewBinding.ivGoodsIcon.visibility = if (goodsImg.isNullOrEmpty()) View.GONE else View.VISIBLE

            // position 0 gives '套餐1｜'. The title gets this prefix plus skuTitle, and the name
            // field gets '套餐1' with the bar removed.
            val packageNum = if (position != -1) "套餐${(position + 1)}｜" else ""
            // Only master packages get the '主套餐' tag; others pass an empty tag.
            val tipContent = if (data.isMaster) "主套餐" else ""
            mViewBinding.tvPackageInfo.prependTag(packageNum + data.skuTitle, tipContent)
            mViewBinding.tvPackageInfo.setTextBold()
            mViewBinding.tvPackageName.text = packageNum.replace("｜", "")
            // The formatted price is reused in the price hint, so the empty field shows the
            // current price.
            val goodsUnitPrice = AmountUtils.getAmount(data.skuPrice)
            mViewBinding.tvGoodsUnitPrice.setAmountText(goodsUnitPrice, 0, 0, true)
            val unitNum = data.unitNum
            val unit = data.unit
            // The amount line is shown only when both unit and unitNum are non-empty.
            if (unit.isNullOrEmpty() || unitNum.isNullOrEmpty()) {
                mViewBinding.tvCurrentUnitNum.visibility = View.GONE
            } else {
                mViewBinding.tvCurrentUnitNum.text = "数额(${unit}) $unitNum"
                mViewBinding.tvCurrentUnitNum.visibility = View.VISIBLE
            }
            mViewBinding.tvCurrentInventory.text = "库存${data.skuStock}"
            mViewBinding.etUnitPrice.hint = "当前¥${goodsUnitPrice}，请输入"
            mViewBinding.etNum.hint = "当前x1，请输入"
            // The leading '*' is tinted red to mark both fields as required.
            mViewBinding.tvUnitPriceTitle.text = "*单价".tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE01B28))
            mViewBinding.tvNumTitle.text = "*购买数量".tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE01B28))
        }
        // Price edits go through the debounced fee check, while quantity edits are validated
        // immediately.
        mViewBinding.etUnitPrice.addTextChangedListener(priceWatcher)
        mViewBinding.etNum.addTextChangedListener(stockWatcher)
        mViewBinding.dialogClose.setOnClickListener { dismiss() }
        mViewBinding.tvSure.setOnClickListener {
            // Group type '9' uses the item-recycle endpoint, which also sends groupId; every other
            // type uses the seller price endpoint.
            if ("9" == groupType){
                submitItemRecycleModifyPrice()
            }else{
                latestOffer()
            }

        }

        //服务费说明
        mViewBinding.imgExplain.setOnClickListener {
            // Both fields give up the keyboard so it does not cover the popup.
            KeyboardUtils.hideKeyboard(mViewBinding.etNum)
            KeyboardUtils.hideKeyboard(mViewBinding.etUnitPrice)
            // A new popup is built on each tap with the latest fee response, which is still null
            // if no fee query has succeeded yet.
            serviceFeePopupWindow = ServiceFeePopupWindow(context, commonEntity)
            serviceFeePopupWindow?.showOnAnchor(
                mViewBinding.imgExplain,
                1,
                0,
                0,
                0
            )
        }
    }


    /**
     * Main-thread handler used only to delay the price fee query.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The pending fee query, kept so that the next edit can cancel it.
     */
    private var runnable: Runnable? = null
    /**
     * Debounces price input: each edit cancels the pending query and schedules a new one 800 ms
     * later. Typing '1', '12' and '125' in quick succession sends only '125'.
     */
    private var priceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            try {
                runnable?.let { handler.removeCallbacks(it) }
                // An emptied field clears the total and fee tips at once and leaves no query
                // scheduled.
                if (s.toString().isEmpty()) {
                    mViewBinding.tvTotalAmount.text = ""
                    mViewBinding.rlServiceTips.visibility = View.GONE
                    return
                }
                // The query runs with isPriceCheck true, so its answer validates the unit price
                // instead of filling the fee tips.
                runnable = Runnable { getServiceFee(s.toString(), true) }
                handler.postDelayed(runnable!!, 800)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Validates quantity on each edit. A value that parses to 0 or does not parse at all, such as
     * '0' or a number beyond Int range, shows the must-be-positive error and returns before the
     * total is recomputed. Otherwise the stock message is shown only when the number exceeds
     * skuStock: with stock 5, '7' shows it with a red line and '3' hides it with a grey line.
     */
    @SuppressLint("SetTextI18n")
    private var stockWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.length > 0) {
                val num = if (s.toString().isNotEmpty()) s.toString().toIntOrNull() ?: 0 else 0
                val stock = packageEntity?.skuStock ?: 0
                if ((s.toString().toIntOrNull() ?: 0) == 0) {
                    mViewBinding.tvNumInputError.text = "数量必须大于0"
                    mViewBinding.tvNumInputError.visibility = View.VISIBLE
                    mViewBinding.viewLineNumInputError.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFF4754))
                    return
                }
                mViewBinding.tvNumInputError.text = "库存不足，请先修改库存"
                mViewBinding.tvNumInputError.visibility = if (num > stock) View.VISIBLE else View.GONE
                if (num > stock) {
                    mViewBinding.viewLineNumInputError.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFF4754))
                } else {
                    mViewBinding.viewLineNumInputError.setBackgroundColor(ContextCompat.getColor(context, R.color.colorEBEBEB))
                }
                // Runs even when the stock error is visible; in that case calculateTotalPrice
                // clears the total and tips itself.
                calculateTotalPrice()
                return
            }
            // An empty field clears the total and fee tips.
            mViewBinding.tvTotalAmount.text = ""
            mViewBinding.rlServiceTips.visibility = View.GONE
        }
    }

    /**
     * Multiplies unit price by quantity only when neither error label is visible and both fields
     * are non-empty, then queries the fee for the total. For '¥12.5' and '3', the total reads
     * '¥37.5' and '37.5' is sent with isPriceCheck false. Parse failures are swallowed and leave
     * the previous total in place.
     */
    private fun calculateTotalPrice() {
        if (mViewBinding.tvNumInputError.visibility == View.VISIBLE) {
            mViewBinding.tvTotalAmount.text = ""
            mViewBinding.rlServiceTips.visibility = View.GONE
            return
        }
        if (mViewBinding.tvUnitPriceInputError.visibility == View.VISIBLE) {
            mViewBinding.tvTotalAmount.text = ""
            mViewBinding.rlServiceTips.visibility = View.GONE
            return
        }
        if (mViewBinding.etUnitPrice.text.toString().isNotEmpty() && mViewBinding.etNum.text.toString()
                .isNotEmpty()
        ) {
            try {
                val unitPrice = dealSymbol(mViewBinding.etUnitPrice.text.toString())
                val price = BigDecimal(unitPrice).multiply(
                    BigDecimal(
                        mViewBinding.etNum.text.toString()
                    )
                )
                mViewBinding.tvTotalAmount.text = "¥$price"
                // The total is read back from the view and stripped of its sign, so the fee query
                // gets the same digits that are shown.
                getServiceFee(
                    dealSymbol(mViewBinding.tvTotalAmount.text.toString()),
                    false
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Latest fee response, with its price overwritten by the amount that was queried; the
     * explanation popup displays it.
     */
    private var commonEntity: CommonEntity? = null

    private var serviceFeePopupWindow: ServiceFeePopupWindow? = null

    /**
     * Posts the game, catalogue, goods number and sign-stripped price to the fee endpoint. A
     * CommonEntity answer goes to checkPrice when isPriceCheck is true and to
     * setServiceChargePrice otherwise; any other answer type is ignored. Both uses share
     * commonEntity, so it holds whichever answer arrived last.
     */
    private fun getServiceFee(price: String, isPriceCheck: Boolean) {
        if (goodsDetailsEntity == null) return
        val strInput = dealSymbol(price)
        val commonRequest = CommonRequest<Any>()
        val map = HashMap<String, Any?>()
        map["gameId"] = goodsDetailsEntity?.gameId
        map["goodsCatalogueId"] = goodsDetailsEntity?.goodsCatalogueId
        map["goodsPrice"] = strInput
        map["goodsNo"] = goodsDetailsEntity?.goodsNo
        commonRequest.action = map
        RetrofitClient.getInstance()
            .create(BaseApiService::class.java)
            .newServiceFee(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(response: Any?) {
                    val entity = response as? CommonEntity
                    entity?.let {
                        commonEntity = it
                        commonEntity?.price = strInput
                        if (isPriceCheck)
                            checkPrice(it, strInput)
                        else
                            setServiceChargePrice(
                                commonEntity,
                                strInput
                            )
                    }
                }
            })
    }

    /**
     * Compares the total with the floor taken from finalBenefits, both as Float. At or below the
     * floor, it marks the price field in error and hides the tips, which also blocks submission.
     * Above it, the tips show the floor and the difference: a total of 25 with a floor of 20 shows
     * the formatted 20 and 5.
     */
    private fun setServiceChargePrice(commonEntity: CommonEntity?, strInput: String?) {
        val finalPriceStr = AmountUtils.getAmount(commonEntity?.finalBenefits)
        val finalPrice = finalPriceStr.toFloatOrNull() ?: 0f
        val price = strInput?.toFloatOrNull() ?: 0f
        if (price <= finalPrice) {
            mViewBinding.viewLineUnitPriceInputError.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorFF4754
                )
            )
            mViewBinding.tvUnitPriceInputError.visibility = View.VISIBLE
            mViewBinding.rlServiceTips.visibility = View.GONE
            mViewBinding.tvUnitPriceInputError.text =
                "低于最低可售卖价格${finalPriceStr}元，请重新设置账号价格"
            return
        }
        mViewBinding.viewLineUnitPriceInputError.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorEBEBEB
            )
        )
        mViewBinding.tvUnitPriceInputError.visibility = View.GONE
        mViewBinding.rlServiceTips.visibility = View.VISIBLE

        val showPrice = "¥$finalPriceStr"
        val fee = "¥${AmountUtils.getAmount((price - finalPrice).toString())}"
        mViewBinding.tvServiceChargeValue.text = showPrice
        mViewBinding.tvPriceHandValue.text = fee
    }

    /**
     * Validates the unit price against the same floor. At or below it, the method sets the red
     * line and error text; otherwise it clears them and recomputes the total, which triggers the
     * second fee query. With a floor of 10, '8' and '10' fail and '12' passes.
     */
    private fun checkPrice(commonEntity: CommonEntity, strInput: String?) {
        val finalPriceStr = AmountUtils.getAmount(commonEntity.finalBenefits)
        val finalPrice = finalPriceStr.toFloatOrNull() ?: 0f
        val price = strInput?.toFloatOrNull() ?: 0f
        if (price <= finalPrice) {
            mViewBinding.viewLineUnitPriceInputError.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorFF4754
                )
            )
            mViewBinding.tvUnitPriceInputError.visibility = View.VISIBLE
            mViewBinding.tvUnitPriceInputError.text =
                "低于最低可售卖价格${finalPriceStr}元，请重新设置账号价格"
        } else {
            mViewBinding.viewLineUnitPriceInputError.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorEBEBEB
                )
            )
            mViewBinding.tvUnitPriceInputError.visibility = View.GONE
            calculateTotalPrice()
        }
    }

    /**
     * Strips both the full-width ￥ and the half-width ¥ from anywhere in the string, so '¥37.5'
     * becomes '37.5'; null or empty input gives an empty string.
     */
    private fun dealSymbol(str: String?): String {
        var newStr = str
        if (newStr.isNullOrEmpty()) return ""
        if (newStr.contains("￥") || newStr.contains("¥")) {
            newStr = newStr.replace("￥", "").replace("¥", "")
        }
        return newStr
    }
    /**
     * Relies on the watchers having set the error labels. The amount sent is the unit price times
     * the quantity, so an edit the debounced total has not caught up with is still counted.
     */
    private fun latestOffer(){
        // Empty fields get a toast, while the error labels block silently because their text is
        // already on screen.
        if (dealSymbol(mViewBinding.etUnitPrice.text.toString()).isEmpty()) {
            Toaster.show("请输入价格")
            return
        }
        if (mViewBinding.etNum.text.toString().isEmpty()) {
            Toaster.show("请输入数量")
            return
        }
        if (mViewBinding.tvNumInputError.visibility == View.VISIBLE) return
        if (mViewBinding.tvUnitPriceInputError.visibility == View.VISIBLE) return
        Loading.showLoading(context)
        val map = HashMap<String, Any?>()
        // An exception while filling the map is swallowed, and the request is still sent with the
        // entries added before it.
        try {
            val amountUnitPrice = dealSymbol(mViewBinding.etUnitPrice.text.toString()).toBigDecimalOrNull()
            val amountNum = mViewBinding.etNum.text.toString().toBigDecimalOrNull()
            // Uses the fields directly, so '12.5' × '3' gives '37.5'; only when either field fails
            // to parse does it fall back to the sign-stripped total text.
            map["amount"] = if (amountUnitPrice != null && amountNum != null) amountUnitPrice.multiply(amountNum).toString() else dealSymbol(mViewBinding.tvTotalAmount.text.toString())
            map["buyerId"] = contentObj?.getString("buyerId")
            map["goodsNo"] = contentObj?.getString("goodsNo")
            map["catalogueId"] = goodsDetailsEntity?.goodsCatalogueId.toString()
            map["latestPrice"] = dealSymbol(mViewBinding.etUnitPrice.text.toString())
            map["num"] = mViewBinding.etNum.text.toString()
            map["skuId"] = packageEntity?.id
            map["skuName"] = packageEntity?.skuTitle
            map["skuSnapshotId"] = packageEntity?.snapshotId
            map["subCatalogueId"] = contentObj?.getString("subCatalogueId")
        } catch (e: Exception) {
        }
        RetrofitClient.getInstance()
            .create(MsgApiService::class.java)
            .sellerModifyPrice(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                // Records the success event for the goods number, then notifies the listener and
                // closes.
                override fun onResult(result: Any?) {
                    Loading.stopLoading()
                    val params = HashMap<String, Any?>()
                    params["goodsNo"] = contentObj?.getString("goodsNo")
                    params["sendResult"] = "价格修改成功"
                    ClickEventTracker.trackClickEventNew("CC建联-发送订单", "Button", "SendOrderPackageDialog", params)
                    Toaster.showShort("价格修改成功，仅对当前用户生效")
                    onApiSuccess()
                    dismiss()
                }

                // Records the failure event; the dialog stays open so the seller can retry.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val params = HashMap<String, Any?>()
                    params["goodsNo"] = contentObj?.getString("goodsNo")
                    params["sendResult"] = "价格修改失败"
                    ClickEventTracker.trackClickEventNew("CC建联-发送订单", "Button", "SendOrderPackageDialog", params)
                }
            })
    }

    /**
     * Runs the same checks and builds the same payload as latestOffer, plus groupId, but sends it
     * to the item-recycle endpoint and tracks it under its own event name.
     */
    private fun submitItemRecycleModifyPrice(){
        if (dealSymbol(mViewBinding.etUnitPrice.text.toString()).isEmpty()) {
            Toaster.show("请输入价格")
            return
        }
        if (mViewBinding.etNum.text.toString().isEmpty()) {
            Toaster.show("请输入数量")
            return
        }
        if (mViewBinding.tvNumInputError.visibility == View.VISIBLE) return
        if (mViewBinding.tvUnitPriceInputError.visibility == View.VISIBLE) return
        Loading.showLoading(context)
        val map = HashMap<String, Any?>()
        try {
            val amountUnitPrice = dealSymbol(mViewBinding.etUnitPrice.text.toString()).toBigDecimalOrNull()
            val amountNum = mViewBinding.etNum.text.toString().toBigDecimalOrNull()
            map["amount"] = if (amountUnitPrice != null && amountNum != null) amountUnitPrice.multiply(amountNum).toString() else dealSymbol(mViewBinding.tvTotalAmount.text.toString())
            map["buyerId"] = contentObj?.getString("buyerId")
            map["goodsNo"] = contentObj?.getString("goodsNo")
            map["catalogueId"] = goodsDetailsEntity?.goodsCatalogueId.toString()
            map["latestPrice"] = dealSymbol(mViewBinding.etUnitPrice.text.toString())
            map["num"] = mViewBinding.etNum.text.toString()
            map["skuId"] = packageEntity?.id
            map["skuName"] = packageEntity?.skuTitle
            map["skuSnapshotId"] = packageEntity?.snapshotId
            map["subCatalogueId"] = contentObj?.getString("subCatalogueId")
            map["groupId"] = groupId
        } catch (e: Exception) {
        }
        RetrofitClient.getInstance()
            .create(MsgApiService::class.java)
            .itemRecycleSellerChangePrice(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    Loading.stopLoading()
                    val params = HashMap<String, Any?>()
                    params["goodsNo"] = contentObj?.getString("goodsNo")
                    params["sendResult"] = "价格修改成功"
                    ClickEventTracker.trackClickEventNew("道具回收-修改价格", "Button", "SendOrderPackageDialog", params)
                    Toaster.showShort("价格修改成功，仅对当前用户生效")
                    onApiSuccess()
                    dismiss()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val params = HashMap<String, Any?>()
                    params["goodsNo"] = contentObj?.getString("goodsNo")
                    params["sendResult"] = "价格修改失败"
                    ClickEventTracker.trackClickEventNew("道具回收-修改价格", "Button", "SendOrderPackageDialog", params)
                }
            })
    }

    /**
     * Calls the listener before closing; the dismiss that follows in each caller has no further
     * effect on a dialog that is no longer showing.
     */
    private fun onApiSuccess() {
        onEditSuccessListener?.onEditSuccess()
        dismiss()
    }

    /**
     * Lets the caller refresh after a successful price change; it is the only outward callback.
     */
    interface OnEditSuccessListener {
        fun onEditSuccess()
    }
}
