/*
 * Shows a full-width notice at the bottom of the screen with an optional title and rich-text
 * content, plus a close button and an agree button.
 */
package com.evsatro.res.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.debounceClick
import com.evsatro.res.R
import com.evsatro.res.databinding.DialogCommonNoticeBinding
import com.evsatro.res.richtext.RichText

class CommonNoticeDialog(
    private val activity: Activity,
    private val title: String?, // 标题(非必要)
    private val content: String?, // 详细描述
    private val confirmCallback: ((dialog: CommonNoticeDialog) -> Unit)?,
) : Dialog(activity, R.style.DialogStyle) {

    init {
        // Called at construction, before onCreate renders the content with RichText.
        RichText.initCacheDir(activity.applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogCommonNoticeBinding = DialogCommonNoticeBinding.inflate(activity.layoutInflater)
        setContentView(dialogCommonNoticeBinding.root)

        window!!.apply {
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setWindowAnimations(R.style.PickerAnim)
        }

        dialogCommonNoticeBinding.tvNoticeTitle.text = title

        // Empty or null content leaves the content view as inflated. Otherwise the content is
        // rendered as rich text with a rounded placeholder drawable and no border.
        if (!StringUtils.isEmpty(content)) {
            RichText.from(content).bind(activity).showBorder(false)
                .placeHolder { _, _, _ -> activity.getDrawable(R.drawable.style_f4f4f4_round10) }
                .size(Int.MAX_VALUE, Int.MIN_VALUE)
                .into(dialogCommonNoticeBinding.tvNoticeContent)
        }

        dialogCommonNoticeBinding.btnClose.debounceClick() {
            dismiss()
        }

        dialogCommonNoticeBinding.btnAgree.debounceClick() {
            // The agree button does not dismiss the dialog. The callback receives the dialog and
            // must dismiss it itself if needed.
            confirmCallback?.invoke(this)
        }

    }
}
