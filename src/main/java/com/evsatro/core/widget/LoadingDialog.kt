/*
 * Shows a blocking loading indicator as a fixed-size square dialog using the LoadingStyle theme.
 * onCreate inflates the layout, stops taps outside the dialog from closing it, and then sizes the
 * window.
 */
package com.evsatro.core.widget

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.evsatro.core.R
import com.evsatro.core.databinding.DialogLoadingBinding

class LoadingDialog constructor(context: Context) : AppCompatDialog(context, R.style.LoadingStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置Dialog不可以通过点击外部取消
        setCanceledOnTouchOutside(false)

        setDialogSize()
    }

    /**
     * 设置Dialog的大小
     */
    private fun setDialogSize() {
        val size = context.resources.getDimensionPixelSize(R.dimen.core_loading_dialog_size)
        // Width and height both come from the same dimension, so the window is square. If the
        // dialog has no window, the sizing step is skipped.
        window?.setLayout(size, size)
    }

}
