/*
 * Shows a centred information dialog about the renewal service and passes its submit tap to a
 * listener set by the caller. Callers open it through show(platformList). That method calls the
 * platform Dialog.show() first, so onCreate inflates the binding, sizes the window and wires the
 * buttons before the platform line is written. Cancel closes the dialog itself. Submit only
 * notifies the listener and leaves dismissal to it.
 */
package com.evsatro.order.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.WindowManager
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderDialogCompensationRenewalServiceBinding
import com.evsatro.res.dialog.listener.OnDialogClickListener
import com.evsatro.res.extension.setSpansToFirstTarget
import unnamed.sp

class CompensationRenewalServiceDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    /**
     * Assigned in onCreate; because the property is lateinit, reading it before the first show()
     * throws.
     */
    private lateinit var mViewBinding: OrderDialogCompensationRenewalServiceBinding
    private var mOnDialogClickListener: OnDialogClickListener<CompensationRenewalServiceDialog>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding =
            OrderDialogCompensationRenewalServiceBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        window?.apply {
            val wp = attributes
            wp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Width is 83% of the screen width in integer math, e.g. 1080 px gives 1080 * 83 / 100
            // = 896 px, while the height wraps the content.
            wp.width = context.resources.displayMetrics.widthPixels.times(83).div(100)
            attributes = wp
        }
    }

    private fun initView() {
        mViewBinding.tvContent.text =
            "若账号购买自星橙/星橙合作平台且购买了永久包赔，在星橙交易可享受续保服务，跳过紧急联系人收集及合同签署流程，需要提交购买订单的凭证/合同截图进行审核。".setSpansToFirstTarget(
                "跳过", TextAppearanceSpan(null, Typeface.BOLD, 14.sp, null, null)
            ).setSpansToFirstTarget(
                "提交购买订单的凭证/合同截图", TextAppearanceSpan(null, Typeface.BOLD, 14.sp, null, null)
            )
        mViewBinding.tvCancel.setOnClickListener { dismiss() }
        mViewBinding.tvSubmit.setOnClickListener {
            // Passes this dialog and the tapped view; if no listener has been set, the tap does
            // nothing.
            mOnDialogClickListener?.onViewClick(this, it)
        }
    }


    fun show(platformList: List<String>?) {
        show()
        // With a null list only the bold label remains, followed by an empty value; otherwise the
        // names are joined with the Chinese enumeration comma.
        mViewBinding.tvRenewalCooperationPlatform.text =
            "续保合作平台：${platformList?.joinToString("、") ?: ""}".setSpansToFirstTarget(
                "续保合作平台", TextAppearanceSpan(null, Typeface.BOLD, 14.sp, null, null)
            )
    }


    fun setOnDialogClickListener(dialogClickListener: OnDialogClickListener<CompensationRenewalServiceDialog>?) {
        mOnDialogClickListener = dialogClickListener
    }


}
