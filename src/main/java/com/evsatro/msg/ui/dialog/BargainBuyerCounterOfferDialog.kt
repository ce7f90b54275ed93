/*
 * Shows a bottom panel where a buyer types a bargain bid, checks it against price bounds, and
 * hands the bid to an OnDialogClickListener. A caller sets the phrases and the listener, then
 * calls show(basic, counterOffer). That call opens the window, which inflates the binding in
 * onCreate, before initData stores the stage, the bounds and any recommended price in fields. The
 * price TextWatcher reads those fields on every edit to switch the error tip, the recommended
 * group and the submit button. Picking a phrase opens a child BargainBuyerPhrasesDialog, which
 * dismiss() closes along with any pending delayed opening.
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.core.base.AppManager
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.core.utils.isAlive
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogBargainGoodsCounterOfferBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity
import com.evsatro.res.dialog.listener.OnDialogClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.tintFirstTarget
import java.math.BigDecimal
import java.math.RoundingMode

class BargainBuyerCounterOfferDialog @JvmOverloads constructor(context: Context) :
  Dialog(context, R.style.DialogStyle) {

  /**
   * Set in onCreate, which runs inside the first show(); any access before that throws
   * UninitializedPropertyAccessException, so getViewBinding() and initData() need the dialog shown
   * first.
   */
  private lateinit var mViewBinding: MsgDialogBargainGoodsCounterOfferBinding

  /*提交出价结果回调*/
  private var mOnDialogClickListener: OnDialogClickListener<BargainBuyerCounterOfferDialog>? =
    null
  /**
   * Set only by initData in the counter-offer stage, and cleared by quick input so that later
   * edits keep the recommended group hidden.
   */
  var mShownRecommendedPriceView = false //展示推荐出价按钮
  private var mGoodsNo: String? = null
  var mGoodsPrice = 0f //商品的原出价
  /**
   * Lower bound read by the TextWatcher: inclusive before a counter offer, exclusive (the buyer's
   * previous bid) during one.
   */
  var mLowestPrice = 0L //最低出价
  var mIsCounterOfferStage = false //是否是还价阶段（一轮还价后出价）
  var mRecommendedPrice: String? = null //推荐出价金额
  private var mBargainBuyerPhrasesDialog: BargainBuyerPhrasesDialog? = null
  private var mPhrasesList: List<BargainCenterBuyerPhraseEntity?>? = null
  /**
   * Kept so dismiss() can remove a delayed phrase-dialog opening that has not run yet.
   */
  private var mShowPhrasesRunnable: Runnable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mViewBinding = MsgDialogBargainGoodsCounterOfferBinding.inflate(LayoutInflater.from(context))
    setContentView(mViewBinding.root)
    adjustWindowSize()
    initView()
    // Back presses and outside taps are ignored, so only the close icon or the caller can close
    // the dialog.
    setCancelable(false)
    setCanceledOnTouchOutside(false)
  }

  private fun adjustWindowSize() {
    val window = window ?: return
    val layoutParams = window.attributes
    layoutParams.gravity = Gravity.BOTTOM
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    window.attributes = layoutParams
    window.setWindowAnimations(R.style.PickerAnim)
    // The window resizes for the keyboard, so the bottom-anchored panel stays above it, and the
    // keyboard is requested when the window gets focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
  }

  private fun initView() {
    mViewBinding.apply {
      ivClose.expendTouchArea(100)
      ivClose.setOnClickListener { this@BargainBuyerCounterOfferDialog.dismiss() }
      tvSure.setOnClickListener {
        // The tag carries the bid to the listener as a Pair of (price, scriptId). An unparseable
        // price becomes 0, and scriptId is 0 when no phrase is selected.
        it.tag = Pair(
          etPrice.text.toString().toLongOrNull() ?: 0L,
          mViewBinding.bargainPhraseView.selectedPhrase?.scriptId ?: 0L
        )
        // The listener gets the submit view and reads the bid from its tag.
        mOnDialogClickListener?.onViewClick(this@BargainBuyerCounterOfferDialog, it)
      }
      tvQuickInput.setOnClickListener {
        onQuickInputMarkEvent(it, mGoodsNo)
        // Cleared before setText, so the TextWatcher run that setText triggers keeps the group and
        // the line hidden.
        mShownRecommendedPriceView = false
        groupBuyerBottom.visibility = GONE
        viewPriceLine.visibility = GONE
        etPrice.setText(mRecommendedPrice ?: "")
        etPrice.setSelection(etPrice.length())
      }
      etPrice.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
          val value = s.toString()
          if (value.isEmpty()) {
            tvSure.isEnabled = false
            groupBuyerBottom.visibility = if (mShownRecommendedPriceView) VISIBLE else GONE
            viewPriceLine.visibility = if (mShownRecommendedPriceView) VISIBLE else GONE
            tvErrorTips.text = ""
            tvErrorTips.visibility = GONE
            return
          }
          // Text that does not parse as a Long counts as 0 and is then judged against the same
          // bounds.
          val price = value.toLongOrNull() ?: 0L
          // This stage needs lowest < price < goods price, strictly. With a previous bid of 200
          // and a goods price of 300, only 201 to 299 pass, and the tip names the bound that
          // failed.
          if (mIsCounterOfferStage) {
            if (price >= this@BargainBuyerCounterOfferDialog.mGoodsPrice || price <= mLowestPrice) {
              tvErrorTips.text =
                if (price >= this@BargainBuyerCounterOfferDialog.mGoodsPrice) "请输入低于¥${
                  AmountUtils.getAmount(
                    this@BargainBuyerCounterOfferDialog.mGoodsPrice.toString()
                  )
                }的出价" else "请输入高于¥${mLowestPrice}的出价"
              tvErrorTips.visibility = VISIBLE
              viewPriceLine.visibility = VISIBLE
              tvSure.isEnabled = false
              groupBuyerBottom.visibility = GONE
              return
            }
          } else if (price > this@BargainBuyerCounterOfferDialog.mGoodsPrice || price < mLowestPrice) {
            tvErrorTips.text = etPrice.hint
            tvErrorTips.visibility = VISIBLE
            viewPriceLine.visibility = VISIBLE
            tvSure.isEnabled = false
            groupBuyerBottom.visibility = GONE
            return
          }
          // A valid bid above the recommended price hides the suggestion. With a recommended price
          // of 255, typing 260 hides it and 250 keeps it. A missing recommended price counts as 0.
          groupBuyerBottom.visibility =
            if (mShownRecommendedPriceView && price > (mRecommendedPrice?.toLongOrNull()
                ?: 0)
            ) GONE else if (mShownRecommendedPriceView) VISIBLE else GONE
          viewPriceLine.visibility = if (groupBuyerBottom.visibility == VISIBLE) VISIBLE else GONE

          tvErrorTips.visibility = GONE
          tvErrorTips.text = ""
          tvSure.isEnabled = true
        }
      })
    }

  }

  private fun onQuickInputMarkEvent(it: View, goodsNo: String?) {
    val eventEntity: MutableMap<String, String?> = ArrayMap()
    eventEntity["goodsNo"] = goodsNo
    ClickEventTracker.trackClickEvent(
      it, "BargainBuyerCounterOfferDialog", eventEntity
    )
  }

  private fun initData(
    bargainCenterBasicInfoEntity: BargainCenterBasicInfoEntity?,
    bargainCenterCounterOfferInfoEntity: BargainCenterCounterOfferInfoEntity
  ) {
    mViewBinding.apply {
      mGoodsNo = bargainCenterBasicInfoEntity?.goodsNo
      val sellerPrice = AmountUtils.getAmount(bargainCenterCounterOfferInfoEntity.sellerPrice)
      // Elvis binds tighter than !=, so a seller price that parses to nonzero marks the
      // counter-offer stage, and an unparseable one counts as 0.
      mIsCounterOfferStage = sellerPrice.toFloatOrNull() ?: 0f != 0f//还价阶段
      tvTitle.text = if (mIsCounterOfferStage) "我的出价" else "修改出价"
      tvPriceTitle.text = "*还价金额".tintFirstTarget(context, "*", R.color.colorE01B28)
      val goodsPrice = AmountUtils.getAmount(bargainCenterBasicInfoEntity?.goodsPrice)
      mGoodsPrice = goodsPrice.toFloatOrNull() ?: 0f
      val buyerPrice = AmountUtils.getAmount(bargainCenterCounterOfferInfoEntity.buyerPrice)
      viewPriceLine.visibility = GONE
      if (!mIsCounterOfferStage) {
        val goodsPriceRate = bargainCenterBasicInfoEntity?.goodsPriceRate ?: 65
        // The lowest bid is rounded up to a whole amount: a goods price of 199 at the default rate
        // of 65 gives 129.35, which becomes 130. BigDecimal(String) throws NumberFormatException
        // on non-numeric text.
        val price = BigDecimal(goodsPrice).multiply(BigDecimal(goodsPriceRate))
          .divide(BigDecimal(100)).setScale(0, RoundingMode.UP).stripTrailingZeros()
          .toPlainString()
        mLowestPrice = price.toLongOrNull() ?: 0L
        etPrice.hint = "请输入¥${price}～¥${goodsPrice}之间的出价"
        mViewBinding.tvOtherPrice.text = "我的出价 ¥${buyerPrice}".tintFirstTarget(
          "¥${buyerPrice}",
          ContextCompat.getColor(context, R.color.colorE01B28)
        )
        tvMyPrice.text = "商品原价 ¥${goodsPrice}"
      } else {
        // The buyer's previous bid becomes the exclusive lower bound.
        mLowestPrice = buyerPrice.toLongOrNull() ?: 0L
        etPrice.hint = "请输入出价"
        tvOtherPrice.text = "卖家还价 ¥${sellerPrice}".tintFirstTarget(
          "¥${sellerPrice}",
          ContextCompat.getColor(context, R.color.colorE01B28)
        )
        tvMyPrice.text = "我的出价 ¥${buyerPrice}"
        // The buyer's bid plus 55 percent of the gap, rounded up: seller 300 and buyer 200 give
        // 200 + 55 = 255.
        mRecommendedPrice =
          BigDecimal(sellerPrice).subtract(BigDecimal(buyerPrice)).multiply(BigDecimal.valueOf(0.55))
            .setScale(0, RoundingMode.UP).add(BigDecimal(buyerPrice)).stripTrailingZeros()
            .toPlainString()
        val amount = "¥${mRecommendedPrice}"
        tvRecommendedPrice.text = "推荐出价 $amount 更容易成交哦~".tintFirstTarget(
          amount,
          ContextCompat.getColor(context, R.color.colorE01B28)
        )
        // The same gap share, kept to two decimals, only decides visibility. The suggestion shows
        // when it is at least 10, so seller 210 and buyer 200 (5.5) hide it.
        val showableToBuyer =
          BigDecimal(sellerPrice).subtract(BigDecimal(buyerPrice)).multiply(BigDecimal.valueOf(0.55))
            .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
            .toPlainString()
        mShownRecommendedPriceView = showableToBuyer.toFloatOrNull() ?: 0f >= 10f
        groupBuyerBottom.visibility = if (mShownRecommendedPriceView) VISIBLE else GONE
        viewPriceLine.visibility = if (mShownRecommendedPriceView) VISIBLE else GONE
      }
    }

  }

  fun getViewBinding(): MsgDialogBargainGoodsCounterOfferBinding = mViewBinding

  fun show(
    bargainCenterBasicInfoEntity: BargainCenterBasicInfoEntity?,
    bargainCenterCounterOfferInfoEntity: BargainCenterCounterOfferInfoEntity
  ) {
    // Must come first: it runs onCreate, which inflates the binding used below.
    show()
    // The phrase view is filled only if a non-empty list was set before this call.
    if (null != mPhrasesList && mPhrasesList!!.isNotEmpty()) {
      mViewBinding.bargainPhraseView.apply {
        setPhrasesList(mPhrasesList, false)
        setPhraseTitle("  捎句话")
      }
    }
    initData(bargainCenterBasicInfoEntity, bargainCenterCounterOfferInfoEntity)
    mViewBinding.apply {
      // Registered again on every show. If the keyboard is open, it is hidden first and the phrase
      // dialog opens 100 ms later.
      bargainPhraseView.setOnPhraseClickListener { _, _ ->
        val activity = AppManager.getAppManager().currentActivity()
        if (null != activity && KeyboardUtils.isKeyboardVisible(activity)) {
          KeyboardUtils.hideKeyboard(etPrice)
          //等键盘收起后再弹出短语弹窗
          val showPhrases = Runnable {
            // The delayed runnable may run after the activity is gone, so it checks first.
            if (activity.isAlive()) {
              showBargainBuyerPhrasesDialog()
            }
          }
          mShowPhrasesRunnable = showPhrases
          etPrice.postDelayed(showPhrases, 100L)
        } else {
          showBargainBuyerPhrasesDialog()
        }
      }
    }
    //弹窗显示后直接弹出键盘
    mViewBinding.etPrice.postDelayed({
      mViewBinding.etPrice.requestFocus()
      (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
        mViewBinding.etPrice, 1
      )
    }, 100L)
  }

  /**
   * 点击事件监听
   */
  fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener<BargainBuyerCounterOfferDialog>?) {
    mOnDialogClickListener = onDialogClickListener
  }

  override fun dismiss() {
    // Clearing the text runs the TextWatcher, which disables submit and hides the tip before the
    // next show.
    mViewBinding.etPrice.setText(null)
    mShowPhrasesRunnable?.let { mViewBinding.etPrice.removeCallbacks(it) }
    mShowPhrasesRunnable = null
    mBargainBuyerPhrasesDialog?.dismiss()
    // The next phrase tap after a new show builds a fresh child dialog.
    mBargainBuyerPhrasesDialog = null
    super.dismiss()
  }

  fun setPhrasesList(phrasesList: List<BargainCenterBuyerPhraseEntity?>?) {
    mPhrasesList = phrasesList
  }

  private fun showBargainBuyerPhrasesDialog() {
    // Built lazily and reused while shown. A chosen phrase with content updates the selection, and
    // anything else resets the view to its hint.
    if (null == mBargainBuyerPhrasesDialog) {
      mBargainBuyerPhrasesDialog = BargainBuyerPhrasesDialog(context).apply {
        setOnPhraseItemClickListener {
          if (null != it && !it.scriptContent.isNullOrEmpty()) {
            mViewBinding.bargainPhraseView.updateSelectedPhrase(it)
          } else {
            mViewBinding.bargainPhraseView.resetToHint()
          }
        }
      }
    }
    //获取所有的标签
    var phrasesList = mViewBinding.bargainPhraseView.phrasesList
    val selectedPhrase = mViewBinding.bargainPhraseView.selectedPhrase
    // If the view holds no phrases but this dialog does, the view is seeded first so both show the
    // same items.
    if (phrasesList.isNullOrEmpty() && !mPhrasesList.isNullOrEmpty()) {
      mViewBinding.bargainPhraseView.setPhrasesList(mPhrasesList, false)
      phrasesList = mPhrasesList
    }
    // Nothing opens when no phrases are available.
    if (!phrasesList.isNullOrEmpty()) {
      mBargainBuyerPhrasesDialog?.show(phrasesList, selectedPhrase)
    }
  }
}
