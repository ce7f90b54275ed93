/*
 * Text view made bold through setTextBold once at creation; its only constructor takes attributes,
 * matching XML inflation.
 */
package com.evsatro.res.textView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evsatro.res.extension.setTextBold

class MediumFontTextView constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setTextBold()
    }
}
