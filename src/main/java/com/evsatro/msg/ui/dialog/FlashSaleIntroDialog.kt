/*
 * Shows a bottom intro sheet for the flash-sale feature with an explanation text, an optional
 * settings card and a button that runs a caller-supplied callback and then closes the sheet. Each
 * setter stores its value in a field and returns the dialog for chaining. setGoodsInfo must run
 * before the dialog is first shown, because onCreate reads exclusiveHour, goodsNo and share once
 * to build the text and the exposure event. setShowSettingCard works at either time and updates
 * the view at once when the binding already exists.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.collection.ArrayMap
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogFlashSaleIntroBinding
import com.evsatro.res.extension.expendTouchArea

@Suppress("KotlinConstantConditions")
class FlashSaleIntroDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    interface OnGoSettingClickListener {
        fun onGoSettingClick()
    }

    private lateinit var mViewBinding: MsgDialogFlashSaleIntroBinding

    private var onGoSettingClickListener: (() -> Unit)? = null

    /**
     * Used only for the tag type of the exposure event.
     */
    private var share = false

    private var showSettingCard = true

    /**
     * Number of hours put into the description text; it stays 5 unless setGoodsInfo supplies
     * another value.
     */
    private var exclusiveHour = 5

    private var goodsNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogFlashSaleIntroBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // An exposure event is recorded each time onCreate runs, carrying the goods number and a
        // tag type that is empty unless share is true.
        ExposureEventTracker.ExposureEvent("秒杀设置引导弹窗曝光", "FlashSaleIntroDialog", System.currentTimeMillis(), ArrayMap<String, String>().apply {
            put("goodsNo", goodsNo)
            put("tagType", if (share) "限时秒杀" else "")
        })
    }

    private fun adjustWindowSize() {
        val window = window ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setWindowAnimations(R.style.PickerAnim)
    }

    private fun initView() {
        mViewBinding.ivClose.expendTouchArea(100)
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.tvAboutDesc.text = "砍价同意、还价（≤9折），若买家${exclusiveHour}小时未支付，此价格将作为限时秒杀开放给其他用户购买"

        updateSettingCardVisibility()

        mViewBinding.btnGoSetting.setOnClickListener {
            onGoSettingClickListener?.invoke()
            // The callback runs before dismiss, because dismiss clears it.
            dismiss()
        }
    }

    private fun updateSettingCardVisibility() {
        mViewBinding.cardSetting.visibility = if (showSettingCard) View.VISIBLE else View.GONE
    }

    fun setShowSettingCard(show: Boolean): FlashSaleIntroDialog {
        showSettingCard = show
        // Before onCreate there is no binding, and initView applies the flag later.
        if (::mViewBinding.isInitialized) {
            updateSettingCardVisibility()
        }
        return this
    }

    fun setGoodsInfo(exclusiveHour: Int, goodsNo: String, share: Boolean): FlashSaleIntroDialog {
        this.exclusiveHour = exclusiveHour
        this.goodsNo = goodsNo
        this.share = share
        return this
    }

    /**
     * The interface is wrapped in a lambda so that one nullable function field covers it.
     */
    fun setOnGoSettingClickListener(listener: OnGoSettingClickListener): FlashSaleIntroDialog {
        onGoSettingClickListener = {
            listener.onGoSettingClick()
        }
        return this
    }

    override fun dismiss() {
        super.dismiss()
        // Because the callback is dropped here, a dialog that is shown again needs
        // setOnGoSettingClickListener to be called again.
        onGoSettingClickListener = null
    }
}
