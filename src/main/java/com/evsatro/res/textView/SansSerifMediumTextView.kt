/*
 * Text view using the system "sans-serif-medium" family with normal style.
 */
package com.evsatro.res.textView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 加粗字体字体 (非单独的)
 */
class SansSerifMediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        // Runs after the super constructor has applied the XML attributes, so it replaces any
        // typeface they set.
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
