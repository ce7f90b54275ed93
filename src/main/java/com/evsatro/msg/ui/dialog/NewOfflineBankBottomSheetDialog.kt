/*
 * Shows offline bank transfer details in a bottom sheet: a payment amount, an account name and an
 * account number, with copy buttons for the last two and a tip whose closing sentence is bold.
 * Construction hides the base sheet's first child, inflates this layout into the base root view
 * and then looks up and wires the views. After that the caller fills in the values with
 * setAccountInfo. Empty values are shown as "--", and copyValue will not copy that placeholder.
 */
package com.evsatro.msg.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.res.dialog.BaseBottomSheetDialog
import com.evsatro.res.extension.expendTouchArea

class NewOfflineBankBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context) {
    
    /**
     * These stay null until initView runs from the second init block. The safe calls below mean a
     * missing id leaves its view without text or a click handler instead of throwing.
     */
    private var tvTip: TextView? = null
    private var tvPaymentAmount: TextView? = null
    private var tvAccountName: TextView? = null
    private var tvAccountNo: TextView? = null
    private var ivCopyAccountName: ImageView? = null
    private var ivCopyAccountNo: ImageView? = null
    private var btnIKnow: TextView? = null


    /**
     * Init blocks run in declaration order, so this runs before the layout below is inflated.
     * Child 0 is whatever the base class already put in the base root view. If that root has no children
     * yet, nothing is hidden.
     */
    init {
        getBaseRootView()?.getChildAt(0)?.visibility = View.GONE
    }

    override fun fixedHeight(): Int? {
        return null
    }

    /**
     * This runs after the first init block, so the hide step only affects what the base class
     * added. attachToRoot is true, so the new layout is added straight into the base root view,
     * and the findViewById calls in initView depend on that.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.dialog_new_offline_bank_account,
            getBaseRootView(),
            true
        )
        initView()
    }

    private fun initView() {
        tvTip = getBaseRootView()?.findViewById(R.id.tv_tip)
        tvPaymentAmount = getBaseRootView()?.findViewById(R.id.tv_payment_amount)
        tvAccountName = getBaseRootView()?.findViewById(R.id.tv_account_name)
        tvAccountNo = getBaseRootView()?.findViewById(R.id.tv_account_no)
        ivCopyAccountName = getBaseRootView()?.findViewById(R.id.iv_copy_account_name)
        ivCopyAccountNo = getBaseRootView()?.findViewById(R.id.iv_copy_account_no)
        btnIKnow = getBaseRootView()?.findViewById(R.id.btn_i_know)
        
        // The tip is fixed text, so it is set once here and never again.
        tvTip?.text = buildTipSpannable()
        
        getBaseRootView()?.findViewById<ImageView>(R.id.iv_close)?.apply {
            expendTouchArea(100)
            setOnClickListener { dismiss() }
        }
        
        ivCopyAccountName?.apply {
            expendTouchArea(100)
            setOnClickListener { copyValue(tvAccountName?.text?.toString()) }
        }
        
        ivCopyAccountNo?.apply {
            expendTouchArea(100)
            setOnClickListener { copyValue(tvAccountNo?.text?.toString()) }
        }
        
        btnIKnow?.setOnClickListener { dismiss() }
    }
    
    /**
     * The views already exist once construction finishes, so this can be called before show. For
     * example, ("100.00", null, "") shows "¥100.00", "--" and "--".
     */
    fun setAccountInfo(paymentAmount: String?, accountName: String?, accountNo: String?) {
        tvPaymentAmount?.text = formatDisplayValue(paymentAmount, "¥")
        tvAccountName?.text = formatDisplayValue(accountName)
        tvAccountNo?.text = formatDisplayValue(accountNo)
    }
    
    private fun buildTipSpannable(): SpannableString {
        val text = "请复制转账账号信息，单笔完成支付，支付完成会自动进入履约流程。请务必单笔完成支付。"
        val spannable = SpannableString(text)
        val highlightText = "请务必单笔完成支付"
        // indexOf returns the first match. The highlighted phrase is the start of the last
        // sentence, so only that part becomes bold. If the text is edited and the phrase is no
        // longer in it, startIndex is -1 and no span is added.
        val startIndex = text.indexOf(highlightText)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlightText.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
    
    /**
     * The prefix is kept even when the value is missing, so a null amount shows "¥--". A null or
     * empty name or number shows just "--".
     */
    private fun formatDisplayValue(value: String?, prefix: String = ""): String {
        return if (!value.isNullOrEmpty()) {
            "$prefix${value}"
        } else {
            "${prefix}--"
        }
    }
    
    private fun copyValue(value: String?) {
        // The account fields are formatted with no prefix, so their placeholder is exactly "--",
        // and this check stops it from being copied. Any exception from the clipboard lookup or
        // write shows the failure toast instead of crashing.
        if (!value.isNullOrEmpty() && value != "--") {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, value)
                clipboard.setPrimaryClip(clip)
                Toaster.showShort("复制成功")
            } catch (e: Exception) {
                Toaster.showShort("复制失败")
            }
        }
    }
}
