/*
 * Shows a non-cancelable confirmation popup for accepting a buyer's bid, with the bid, the sale
 * fee and the bid minus that fee. Callers register an OnDialogClickListener and call
 * show(proxyFee, entity); the agree tap goes to the listener, while the consider button only
 * dismisses.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogBargainAgreeBuyerOfferBinding
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity
import com.evsatro.res.dialog.listener.OnDialogClickListener
import java.math.BigDecimal

class BargainAgreeBuyerOfferDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    private lateinit var mViewBinding: MsgDialogBargainAgreeBuyerOfferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogBargainAgreeBuyerOfferBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
        // With both flags off, back presses and outside taps leave it open, and the agree tap does
        // not dismiss it by itself.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun adjustWindowSize() {
        window?.apply {
            setAttributes(attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Multiplying before dividing keeps integer precision, so a 1080 px wide screen
                // gives 1080 * 83 / 100 = 896 px.
                width = context.resources.displayMetrics.widthPixels * 83 / 100
            })
        }
    }

    private fun initView() {
        mViewBinding.tvConsider.setOnClickListener { dismiss() }
        mViewBinding.tvAgree.setOnClickListener { mOnDialogClickListener?.onViewClick(this, it) }
    }

    private fun initData(proxyFee: String?, counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity) {
        mViewBinding.tvBuyerBidAmount.text = "¥${AmountUtils.getAmount(counterOfferInfoEntity.buyerPrice)}"
        mViewBinding.tvSaleFeeAmount.text = "¥${AmountUtils.getAmount(proxyFee)}"
        // A null proxyFee counts as zero. For example, buyerPrice "100.50" and proxyFee "5.50"
        // give 95.00, which is stripped to 95, and toPlainString keeps a value like 100 from
        // printing as 1E+2.
        val estimatedAmount =
            BigDecimal(counterOfferInfoEntity.buyerPrice)
                .subtract(BigDecimal(proxyFee ?: "0"))
                .stripTrailingZeros()
                .toPlainString()
        mViewBinding.tvEstimatedAmount.text = "¥${estimatedAmount}"
    }

    fun show(proxyFee: String?, counterOfferInfoEntity: BargainCenterCounterOfferInfoEntity) {
        // show() runs first because the first show calls onCreate, which inflates mViewBinding
        // that initData writes to.
        show()
        initData(proxyFee, counterOfferInfoEntity)
    }

    private var mOnDialogClickListener: OnDialogClickListener<BargainAgreeBuyerOfferDialog>? = null

    fun setOnDialogClickListener(dialogClickListener: OnDialogClickListener<BargainAgreeBuyerOfferDialog>?) {
        mOnDialogClickListener = dialogClickListener
    }
}
