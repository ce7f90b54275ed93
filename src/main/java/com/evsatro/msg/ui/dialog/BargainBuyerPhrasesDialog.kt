/*
 * Shows a bottom sheet of buyer phrases and reports the chosen one, or null when a selection is
 * cleared, through a lambda. show() seeds the current selection and hint mode, fills the adapter
 * and marks the selected row. Each item tap recomputes selectedPhrase, invokes the listener and
 * dismisses the sheet.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogBargainBuyerPhrasesBinding
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.msg.ui.activity.bargaincenter.adapter.BargainBuyerPhrasesAdapter
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.expendTouchArea

class BargainBuyerPhrasesDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    private lateinit var mViewBinding: MsgDialogBargainBuyerPhrasesBinding

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { BargainBuyerPhrasesAdapter() }

    private var selectedPhrase: BargainCenterBuyerPhraseEntity? = null

    /**
     * It is only assigned non-null values, and because it is compared with == true a null would
     * act as false.
     */
    private var showHint: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogBargainBuyerPhrasesBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun adjustWindowSize() {
        window?.apply {
            setAttributes(attributes.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            })
            setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        mViewBinding.ivClose.apply {
            expendTouchArea(100)
            setOnClickListener { dismiss() }
        }
        mViewBinding.rvPhrase.apply {
            adapter = mAdapter
            attachOnItemClickListener { _, position, _ ->
                val item = mAdapter.getItemOrNull(position)
                // Tapping the already selected phrase clears the selection when hints are shown
                selectedPhrase = if (showHint == true && selectedPhrase?.scriptId == item?.scriptId) {
                    null
                } else {
                    item
                }
                // The listener receives the resulting selection, including null after a clearing
                // tap, and the sheet closes on every item tap.
                mItemClickListener?.invoke(selectedPhrase)
                dismiss()
                true
            }
        }
    }

    fun show(
        list: List<BargainCenterBuyerPhraseEntity>?,
        currentSelectedPhrase: BargainCenterBuyerPhraseEntity? = null,
        showHint: Boolean = true,
    ) {
        show()
        // This is set after show() so that onCreate has already built the views. The field and the
        // adapter highlight both start from currentSelectedPhrase, so the toggle check matches the
        // row that is drawn as selected.
        selectedPhrase = currentSelectedPhrase
        this.showHint = showHint
        mAdapter.addDataList(list)
        mAdapter.setSelectedPhrase(currentSelectedPhrase)
    }

    private var mItemClickListener: ((phrase: BargainCenterBuyerPhraseEntity?) -> Unit)? = null

    fun setOnPhraseItemClickListener(action: (phrase: BargainCenterBuyerPhraseEntity?) -> Unit) {
        mItemClickListener = action
    }
}
