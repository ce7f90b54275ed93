/*
 * Extensions on nullable TextViews that fake bold by stroking the text paint, undo that stroke,
 * and cut text with an ellipsis.
 */
package com.evsatro.res.extension

import android.graphics.Paint
import android.widget.TextView

fun TextView?.setTextBold() {
    val paint = this?.paint
    paint?.apply {
        style = Paint.Style.FILL_AND_STROKE
        // The stroke is in pixels and thickens the glyphs without changing the typeface.
        strokeWidth = 0.8f
    }
    this?.setLayerPaint(paint)
}

fun TextView?.setTextNormal() {
    val paint = this?.paint
    paint?.apply {
        style = Paint.Style.FILL
        strokeWidth = 0.0f
    }
    this?.setLayerPaint(paint)
}

/** The function forms that callers use: `setTextBold(view)` and `setTextNormal(view)`. */
@JvmName("setTextBoldOf")
fun setTextBold(view: TextView?) = view.setTextBold()

@JvmName("setTextNormalOf")
fun setTextNormal(view: TextView?) = view.setTextNormal()

fun TextView.setEllipsizeEnd(maxEms: Int) {
    val str = text.toString()
    if (str.isEmpty()) {
        return
    }
    if (str.length <= maxEms) {
        return
    }
    // Counts characters, so maxEms 5 turns abcdefg into abcde… and drops any spans.
    text = "${str.substring(0, maxEms)}…"
}
