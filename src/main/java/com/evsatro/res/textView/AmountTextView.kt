/*
 * Shows a money amount whose currency sign has its own size, color and weight. setAmountText can
 * round the value to two decimals and adds "¥" unless it is hidden or already there. It then
 * styles only the first "¥" with a TextAppearanceSpan and sets the whole text bold or normal.
 */
package com.evsatro.res.textView

import android.content.Context
import android.content.res.ColorStateList
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evsatro.res.extension.setSpansToFirstTarget
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal
import unnamed.getSp

/**
 * 金额 textview
 */
class AmountTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmOverloads
    fun setAmountText(
        amount: String, symbolSize: Int = 10.getSp(),
        symbolColor: Int = 0,
        isBold: Boolean = false,
        hasPoint: Boolean = false,
        showSymbol: Boolean = true
    ) {
        // hasPoint keeps two decimals, so "12" shows as "12.00"; text that is no number stays.
        val digits = if (hasPoint) amount.toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.HALF_UP)?.toPlainString() ?: amount else amount
        // A symbolColor of 0 means no color override, so the sign keeps the view's own text color.
        val clr = if (symbolColor != 0) ColorStateList.valueOf(symbolColor) else null
        // The style argument 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so isBold makes the sign
        // bold as well.
        val span = TextAppearanceSpan(null, if (isBold) 1 else 0, symbolSize, clr, null)
        // Text starting "-¥5" keeps its sign as it is, but "-5" is prefixed to "¥-5".
        val spannableAmount =
            (if (!showSymbol || digits.startsWith("¥") || digits.startsWith("-¥")) digits else "¥$digits")
                .setSpansToFirstTarget("¥", span)
        text = spannableAmount
        if(isBold) setTextBold() else setTextNormal()
    }
}
