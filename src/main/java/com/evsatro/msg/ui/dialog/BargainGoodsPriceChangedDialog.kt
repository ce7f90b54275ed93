/*
 * Shows a fixed-width notice that cannot be closed by back press or outside touch. Its only
 * confirm button closes it and then forwards the tap to an optional OnDialogClickListener.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogBargainGoodsPriceChangedBinding
import com.evsatro.res.dialog.listener.OnDialogClickListener

class BargainGoodsPriceChangedDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    private lateinit var mViewBinding: MsgDialogBargainGoodsPriceChangedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogBargainGoodsPriceChangedBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun adjustWindowSize() {
        window?.apply {
            setAttributes(attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // The width is 83% of the screen width in whole pixels, so a 720 px screen gives
                // 720 * 83 / 100 = 597 px.
                width = context.resources.displayMetrics.widthPixels * 83 / 100
            })
        }
    }

    private fun initView() {
        mViewBinding.tvSure.setOnClickListener {
            // Dismissing first means the listener runs with this dialog already closed.
            dismiss()
            mOnDialogClickListener?.onViewClick(this, it)
        }
    }

    private var mOnDialogClickListener: OnDialogClickListener<BargainGoodsPriceChangedDialog>? = null

    fun setOnDialogClickListener(dialogClickListener: OnDialogClickListener<BargainGoodsPriceChangedDialog>?) {
        mOnDialogClickListener = dialogClickListener
    }
}
