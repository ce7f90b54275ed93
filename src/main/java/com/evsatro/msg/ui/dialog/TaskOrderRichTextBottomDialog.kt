/*
 * Shows a bottom-anchored dialog whose title and text come from a task-order button entity.
 * onCreate inflates the binding, pins the window to the bottom at full width with wrapped height,
 * wires the close icon and caps the content height. Callers use show(btnData), which shows the
 * dialog first so that onCreate has built the binding before initData fills the title and content.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogBottomTaskOrderRichtextBinding
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import com.evsatro.res.extension.expendTouchArea

/**
 * 底部富文本弹框
 *
 */
class TaskOrderRichTextBottomDialog(context: Context) :
    Dialog(context, R.style.DialogStyle) {

    /**
     * Assigned only in onCreate, which Dialog runs on the first show. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: MsgDialogBottomTaskOrderRichtextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogBottomTaskOrderRichtextBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        window?.also { window ->
            val wlp = window.attributes
            wlp.apply {
                gravity = Gravity.BOTTOM
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
            window.attributes = wlp
            window.setWindowAnimations(R.style.PickerAnim)
        }
    }

    /**
     * The content text is capped at 0.65 of the screen height; for example, a 2000 px screen gives
     * a maxHeight of 1300.
     */
    private fun initView() {
        mViewBinding.ivClose.apply {
            expendTouchArea(this, 100)
            setOnClickListener {
                this@TaskOrderRichTextBottomDialog.dismiss()
            }
        }

        // 内容区域最大高度为屏幕高度的0.65
        mViewBinding.tvContent.maxHeight = (0.65 * ScreenUtils.getScreenHeight()).toInt()
    }

    private fun initData(btnData: TaskOrderMsgButtonEntity) {
        // The title uses popUpTitle when it is non-empty and otherwise falls back to name. If name
        // is also null, the title is "".
        mViewBinding.tvTitle.text =
            (if (!btnData.popUpTitle.isNullOrEmpty()) btnData.popUpTitle else btnData.name) ?: ""

        // A non-empty drawersText takes priority and is rendered as rich text; otherwise
        // popUpWriter is shown as plain text.
        if (btnData.drawersText.isNullOrEmpty()) {
            mViewBinding.tvContent.text = btnData.popUpWriter
        } else {
            TaskOrderMsgUtils.showRichText(
                context,
                mViewBinding.tvContent,
                btnData.drawersText,
                false
            )
        }
        show()
    }

    fun show(btnData: TaskOrderMsgButtonEntity) {
        // super.show() must come first because it triggers onCreate on first use, and onCreate
        // creates the mViewBinding that initData writes to.
        super.show()
        initData(btnData)
    }

}
