/*
 * Shows a full-width notice dialog anchored to the bottom of the screen. It renders rich-text
 * content and has a close button. onCreate inflates the layout, sizes and animates the window, and
 * wires up the close button. Content is supplied only through show(content), which shows the
 * dialog first and then renders the text into the bound view.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogTradingNoticeBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.richtext.RichText

class TradingNoticeDialog( context: Context) : Dialog(context, R.style.DialogStyle) {
    private lateinit var mViewBinding: MsgDialogTradingNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RichText.initCacheDir(context)
        mViewBinding = MsgDialogTradingNoticeBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        // Without a window the dialog keeps its default size and animation.
        val window = window ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setWindowAnimations(R.style.PickerAnim)
    }

    private fun initView() {
        mViewBinding.ivClose.apply {
            expendTouchArea(100)
            setOnClickListener {
                dismiss()
            }
        }
        // Caps the content at 85% of the screen height so long notices scroll inside it. For
        // example, a 2000 px screen gives a maxHeight of 1700 px.
        mViewBinding.tvContent.maxHeight = (ScreenUtils.getScreenHeight() * 0.85).toInt()
    }


    private fun initData(content: String) {
        TaskOrderMsgUtils.showRichText(context, mViewBinding.tvContent, content)
    }

    fun show(content: String){
        // The first super.show() runs onCreate, which initializes mViewBinding. Calling initData
        // before this would touch an uninitialized lateinit.
        super.show()
        initData(content)
    }
}
