/*
 * A bottom dialog that explains the user-info disclosure. The close button in its title view
 * dismisses it. The apply button first runs onApplyClick and then dismisses, so the caller can
 * open the next step from the callback.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evsatro.msg.R
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.view.DialogTitleView

class UserInfoDisclosureExplainedDialog(
    context: Context,
    private val orderNo: String,
    private val businessId: String,
    private val applyUserId: Long,
    private val onApplyClick: () -> Unit,
) : BaseBottomDialog(context) {

    override fun layoutResId(): Int? {
        return R.layout.msg_dialog_user_info_disclosure_explained
    }

    override fun initView() {
        super.initView()
        findViewById<DialogTitleView>(R.id.view_dialog_title).setOnCloseClickListener { dismiss() }
        // Uses a safe call, so a layout without tv_apply simply has no apply action.
        findViewById<TextView>(R.id.tv_apply)?.setOnClickListener {
            onApplyClick()
            dismiss()
        }
    }

    override fun initContentView(): View? = null
}
