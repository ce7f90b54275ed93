/*
 * Places a copy icon at the right of the text. A click copies the current text to the clipboard
 * and shows a short toast.
 */
package com.evsatro.res.textView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.R

/**
 * 带自动添加图片且点击复制的TextView
 */
class CopyIconTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Index 2 is the right drawable, so one set in XML is kept, and the default copy icon is
        // used only when there is none.
        val drawable =
            compoundDrawables[2] ?: ContextCompat.getDrawable(this.context, R.mipmap.icon_goods_copy_black_new)
        drawable?.let {
            // setCompoundDrawables draws nothing without bounds, so the icon gets its intrinsic
            // size.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            setCompoundDrawables(null, null, it, null)
        }
        // Calling setOnClickListener later replaces this copy behavior.
        setOnClickListener {
            KeyboardUtils.setClipboardContent(context, text.toString())
            Toaster.showShort("已复制")
        }
    }
}
