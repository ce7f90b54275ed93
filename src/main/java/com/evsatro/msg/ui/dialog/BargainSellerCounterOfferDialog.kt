/*
 * A bottom-anchored dialog in which a seller enters a counter-offer price, sees the estimated net
 * amount after the sale fee, and confirms. show() opens the window first, which inflates the
 * binding in onCreate. It then stores the game, goods and mode values, fills the phrase view and
 * price labels through initData, and either focuses the editable price field or pre-fills a locked
 * price in refused-retrieve mode. Each debounced text change passes through handleInput, which
 * checks an upper bound, then through getSaleFee, and finally handleSaleFee, which checks the
 * minimum and shows the estimate. Confirming puts SellerCounterOfferParams in the clicked view's
 * tag for the listener, and dismiss() clears the input and any pending keyboard task.
 */
package com.evsatro.msg.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogBargainGoodsCounterOfferBinding
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterModel
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.dialog.listener.OnDialogClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.tintFirstTarget
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * @Desc 卖家还价dialog
 */
class BargainSellerCounterOfferDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    /**
     * Assigned in onCreate, which Dialog runs during the first show(), so any member that touches
     * it before then would hit an uninitialized lateinit.
     */
    private lateinit var mViewBinding: MsgDialogBargainGoodsCounterOfferBinding

    /**
     * Gets confirm clicks; the view passed along carries SellerCounterOfferParams in its tag.
     */
    private var mOnDialogClickListener: OnDialogClickListener<BargainSellerCounterOfferDialog>? =
        null

    /**
     * Sent as gameId in the sale-fee request.
     */
    private var mGameId: Long? = null
    private var mGoodsNo: String? = null

    /**
     * Set by initData; buyerPrice drives the below-offer warning, and sellerPrice or goodsPrice
     * gives the upper bound in handleInput.
     */
    private var mCounterOfferInfoEntity: BargainCenterCounterOfferInfoEntity? = null

    /**
     * Copied as-is into SellerCounterOfferParams on confirm.
     */
    private var mIsUpdatePrice = false

    /**
     * 是否拒绝撤回
     */
    private var mIsRefusedRetrieve = false
    /**
     * Built lazily on the first phrase click and nulled in dismiss, so the next show builds a
     * fresh one.
     */
    private var mBargainBuyerPhrasesDialog: BargainBuyerPhrasesDialog? = null
    private val mBargainCenterModel = BargainCenterModel()

    /**
     * Read only in show(), so setPhrasesList must be called before show() to take effect.
     */
    private var mPhrasesList: List<BargainCenterBuyerPhraseEntity>? = null

    /**
     * In refused-retrieve mode this is both the price shown as the buyer's offer and the locked
     * prefilled input.
     */
    private var mSellerResetPrice: String? = null

    /**
     * Posted 100 ms after show so focus and the keyboard request come once the window is up;
     * dismiss removes it so it cannot fire after closing.
     */
    private val mShowKeyboardRunnable = Runnable {
        mViewBinding.etPrice.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            mViewBinding.etPrice,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogBargainGoodsCounterOfferBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
        // Back key and outside taps do nothing, so the dialog closes only through the close icon
        // or a dismiss() call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun adjustWindowSize() {
        window?.also {
            it.attributes = it.attributes.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            it.setWindowAnimations(R.style.PickerAnim)
            // STATE_VISIBLE asks for the keyboard on open, and ADJUST_RESIZE shrinks the window so
            // the bottom sheet sits above the keyboard.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun initView() {
        mViewBinding.also { viewBinding ->
            viewBinding.tvTitle.text = "我的还价"
            viewBinding.etPrice.hint = "请输入还价金额"
            viewBinding.tvPriceTitle.text = "* 还价金额".tintFirstTarget(context, "*", R.color.colorE01B28)

            viewBinding.ivClose.expendTouchArea(100)
            viewBinding.ivClose.setOnClickListener {
                dismiss()
            }
            viewBinding.tvSure.setOnClickListener { view ->
                val inputPriceStr = viewBinding.etPrice.text.toString().trim()
                if (inputPriceStr.isEmpty()) {
                    Toaster.showShort("请输入还价金额")
                    return@setOnClickListener
                }
                // Input that is not a number, such as "12a", stops here with a toast and the
                // listener is not called.
                val inputPrice = inputPriceStr.toBigDecimalOrNull()
                if (inputPrice == null) {
                    Toaster.showShort("请输入正确的金额")
                    return@setOnClickListener
                }
                // A missing or unparsable buyerPrice counts as zero, so any non-negative input
                // skips the warning.
                val buyerPrice =
                    mCounterOfferInfoEntity?.buyerPrice?.toBigDecimalOrNull()
                        ?: BigDecimal.ZERO
                // A lambda, so the params are built at click time and pick up the phrase selected
                // at that moment, with scriptId 0 when none is selected.
                val getSellerCounterOfferParams = {
                    SellerCounterOfferParams(
                        inputPriceStr.toLongOrNull() ?: 0,
                        viewBinding.bargainPhraseView.getSelectedPhrase()?.scriptId ?: 0,
                        mIsUpdatePrice,
                        mIsRefusedRetrieve
                    )
                }
                // Example: buyerPrice "80" and input "75" open a confirm dialog, and the listener
                // is reached only from that dialog's cancel-side button, which then carries the
                // params in its own tag. Input "80" goes straight to the listener.
                if (inputPrice < buyerPrice) {
                    //低于买家出价则提示
                    DoubleButtonDialogBuilder(context).title("温馨提示")
                        .message("当前还价低于买家出价，确认还¥$inputPriceStr？").sureText("我再想想")
                        .cancelText("确定").setCancelOnClickListener { view ->
                            view.tag = getSellerCounterOfferParams()
                            mOnDialogClickListener?.onViewClick(this@BargainSellerCounterOfferDialog, view)
                        }.build().show()
                } else {
                    view.tag = getSellerCounterOfferParams()
                    mOnDialogClickListener?.onViewClick(this@BargainSellerCounterOfferDialog, view)
                }
            }
            // Emits after 500 ms without typing, so typing "1", "12", "120" quickly ends in one
            // handleInput("120") on the main thread.
            try {
                RxTextView.textChanges(mViewBinding.etPrice).debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        handleInput(it.toString().trim())
                    }
            } catch (throwable: Exception) {
            }
        }
    }

    /**
     * 输入处理
     */
    private fun handleInput(inputPriceStr: String) {
        // Cleared input disables confirm and hides the fee group, error text and divider.
        if (inputPriceStr.isEmpty()) {
            mViewBinding.tvSure.isEnabled = false
            mViewBinding.groupSellerBottom.visibility = View.GONE
            mViewBinding.tvErrorTips.text = ""
            mViewBinding.tvErrorTips.visibility = View.GONE
            mViewBinding.viewPriceLine.visibility = View.GONE
            return
        }
        // The bound is the seller's earlier counter-offer when non-empty, otherwise the goods
        // price.
        val initiateDesignatedPrice =
            mCounterOfferInfoEntity?.sellerPrice?.takeIf { it.isNotEmpty() } ?: mCounterOfferInfoEntity?.goodsPrice
        val originPrice = AmountUtils.getAmount(initiateDesignatedPrice)
        val inputPrice = inputPriceStr.toLongOrNull() ?: 0
        val amount = originPrice?.toFloatOrNull() ?: 0f
        // Compared as Float; an amount that is null or unparsable becomes 0, so any positive input
        // is then rejected. Example: bound "100" and input "120" show the "must be ≤ 100" error
        // and disable confirm.
        if (inputPrice.toFloat() > amount) {
            mViewBinding.groupSellerBottom.visibility = View.GONE
            mViewBinding.tvErrorTips.text = "还价需小于等于$originPrice"
            mViewBinding.tvErrorTips.visibility = View.VISIBLE
            mViewBinding.tvSure.isEnabled = false
            mViewBinding.viewPriceLine.visibility = View.VISIBLE
            return
        }

        // Only prices within the bound reach the network; the result is applied asynchronously in
        // handleSaleFee.
        getSaleFee(inputPriceStr)
    }

    @SuppressLint("SetTextI18n")
    private fun calculateEstimatedAmount(price: String, saleFee: String) {
        val finalPrice = BigDecimal(price)
        // Example: price "120" and saleFee "12.5" give "107.5", shown with the amount tinted.
        val estimatedAmount = finalPrice.subtract(BigDecimal(saleFee))
        val result = estimatedAmount.toPlainString()
        mViewBinding.tvEstimatedAmount.text =
            "预估到手价 ¥${result}".tintFirstTarget("¥$result", ContextCompat.getColor(context, R.color.colorE01B28))
        mViewBinding.tvSaleFeeDesc.text = "(代售费¥$saleFee)"
    }

    @SuppressLint("SetTextI18n")
    private fun initData(counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity) {
        mCounterOfferInfoEntity = counterOfferInfoEntity
        // In refused-retrieve mode the buyer-price label shows mSellerResetPrice instead, so
        // show() sets both mode fields before calling here, and it does.
        val otherPrice =
            AmountUtils.getAmount(if (mIsRefusedRetrieve) mSellerResetPrice else counterOfferInfoEntity.buyerPrice)
        mViewBinding.tvOtherPrice.text =
            "买家出价 ¥$otherPrice".tintFirstTarget("¥$otherPrice", ContextCompat.getColor(context, R.color.colorE01B28))

        // The label reads either "my counter-offer" or "original price", matching the bound that
        // handleInput picks.
        val myPrice = if (!counterOfferInfoEntity.sellerPrice.isNullOrEmpty()) {
            AmountUtils.getAmount(counterOfferInfoEntity.sellerPrice)
        } else {
            AmountUtils.getAmount(counterOfferInfoEntity.goodsPrice)
        }
        mViewBinding.tvMyPrice.text = if (!counterOfferInfoEntity.sellerPrice.isNullOrEmpty()) {
            "我的还价 ¥$myPrice"
        } else {
            "商品原价 ¥$myPrice"
        }
    }

    @SuppressLint("SetTextI18n")
    fun show(
        gameId: Long?,
        goodsNo: String?,
        counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity,
        isUpdatePrice: Boolean = false,
        isRefusedRetrieve: Boolean = false,
        sellerResetPrice: String?
    ) {
        // Must come first: on first use it runs onCreate, which creates mViewBinding for every
        // line below.
        show()
        mGameId = gameId
        mGoodsNo = goodsNo
        mIsUpdatePrice = isUpdatePrice
        mIsRefusedRetrieve = isRefusedRetrieve
        mSellerResetPrice = sellerResetPrice
        mViewBinding.bargainPhraseView.setPhrasesList(mPhrasesList, false)
        initData(counterOfferInfoEntity)
        mViewBinding.bargainPhraseView.setOnPhraseClickListener { _, _ ->
            showBargainBuyerPhrasesDialog()
        }
        // Normal mode restores editing and clears any touch blocker left from an earlier
        // refused-retrieve show of the same instance.
        if (!isRefusedRetrieve) {
            mViewBinding.tvSure.text = "确认"
            mViewBinding.etPrice.isEnabled = true
            mViewBinding.etPrice.isClickable = true
            mViewBinding.etPrice.setOnTouchListener(null)
            mViewBinding.etPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color333333
                )
            )
            mViewBinding.etPrice.postDelayed(mShowKeyboardRunnable, 100)
        } else {
            mViewBinding.tvSure.text = "同意出价"
            // Setting the text fires textChanges, so after the debounce the fee lookup also runs
            // for this fixed price.
            mViewBinding.etPrice.setText(AmountUtils.getAmount(sellerResetPrice))
            mViewBinding.etPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color666666
                )
            )
            // Returning true consumes every touch, so the field can't be focused or edited; the
            // toast tells the user why.
            mViewBinding.etPrice.setOnTouchListener { _, _ ->
                Toaster.showShort("挽回无法修改价格哦～")
                true
            }
        }

    }

    fun setOnDialogClickListener(dialogClickListener: OnDialogClickListener<BargainSellerCounterOfferDialog>) {
        mOnDialogClickListener = dialogClickListener
    }

    override fun dismiss() {
        // Clearing the text also fires textChanges, so handleInput("") resets the controls after
        // the debounce.
        mViewBinding.etPrice.setText(null)
        mViewBinding.etPrice.removeCallbacks(mShowKeyboardRunnable)
        mBargainBuyerPhrasesDialog?.dismiss()
        mBargainBuyerPhrasesDialog = null
        super.dismiss()
    }

    private fun handleSaleFee(price: String, commonEntity: CommonEntity?) {
        // finalBenefits from the fee response serves as the minimum sellable price.
        val minPrice = AmountUtils.getAmount(commonEntity?.finalBenefits)
        val inputPrice = price.toLongOrNull() ?: 0L
        val amount = minPrice?.toFloatOrNull() ?: 0f
        // The input must be strictly above the minimum: with minimum "10", input "10" shows the
        // error and disables confirm.
        if (inputPrice.toFloat() <= amount) {
            mViewBinding.groupSellerBottom.visibility = View.GONE
            mViewBinding.tvErrorTips.visibility = View.VISIBLE
            mViewBinding.tvErrorTips.text = "还价需高于最低可售卖价格¥$minPrice"
            mViewBinding.tvSure.isEnabled = false
            mViewBinding.viewPriceLine.visibility = View.VISIBLE
            return
        }
        mViewBinding.tvErrorTips.visibility = View.GONE
        mViewBinding.tvErrorTips.text = ""
        mViewBinding.tvSure.isEnabled = true
        mViewBinding.groupSellerBottom.visibility = View.VISIBLE
        mViewBinding.viewPriceLine.visibility = View.VISIBLE
        // The same finalBenefits amount is passed as the fee subtracted for the estimate.
        calculateEstimatedAmount(price, minPrice!!)
    }

    /**
     * 代售费计算
     */
    private fun getSaleFee(price: String) {
        val commonRequest = CommonRequest<Any>()
        val action = ArrayMap<String, Any?>()
        // The request carries the game, a fixed catalogue id and the typed price as goodsPrice.
        action["gameId"] = mGameId
        action["goodsCatalogueId"] = "6"
        action["goodsPrice"] = price

        // goodsNo is left out of the request when null or empty.
        if (!mGoodsNo.isNullOrEmpty()) {
            action["goodsNo"] = mGoodsNo
        }

        commonRequest.action = action
        mBargainCenterModel.getSaleFee(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // A response that arrives after dismiss is dropped, so closed-dialog views are
                    // not updated.
                    if (!isShowing) {
                        return
                    }
                    // A result that is not a CommonEntity becomes null, and handleSaleFee then
                    // treats the minimum as 0.
                    val commonEntity = result as? CommonEntity
                    handleSaleFee(price, commonEntity)
                }
            })
    }

    /**
     * 设置短语列表数据
     */
    fun setPhrasesList(phrasesList: List<BargainCenterBuyerPhraseEntity>?) {
        // Stored only; the phrase view gets it on the next show().
        mPhrasesList = phrasesList
    }

    /**
     * 显示砍价短语dialog
     */
    private fun showBargainBuyerPhrasesDialog() {
        // The item listener shows the chosen phrase, or resets the view to its hint when the
        // phrase content is null or empty.
        if (mBargainBuyerPhrasesDialog == null) {
            mBargainBuyerPhrasesDialog = BargainBuyerPhrasesDialog(context).apply {
                setOnPhraseItemClickListener {
                    if (it?.scriptContent != null && it.scriptContent.length > 0) {
                        mViewBinding.bargainPhraseView.updateSelectedPhrase(it)
                    } else {
                        mViewBinding.bargainPhraseView.resetToHint()
                    }
                }
            }
        }

        //往弹框中添加数据
        mViewBinding.bargainPhraseView.let { phraseView ->
            val phrasesList = phraseView.getPhrasesList()
            val selectedPhrase = phraseView.getSelectedPhrase()

            // Nothing opens when the phrase view holds no phrases.
            if (!phrasesList.isNullOrEmpty()) {
                mBargainBuyerPhrasesDialog?.show(phrasesList, selectedPhrase)
            }
        }
    }
}
