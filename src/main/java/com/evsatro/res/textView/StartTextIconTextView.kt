/*
 * Puts a badge before the text. It renders a TextView, either the one passed in or one built from
 * tagText, into a bitmap and shows that bitmap through an image span on a leading space. The
 * bitmap is held in tagBitmap and recycled when it is replaced or cleared, always after the new
 * text is set. TopAlignImageSpan makes the badge as wide as its bitmap without changing the line
 * height, and draws it from just below the top of the ascent.
 */
package com.evsatro.res.textView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evsatro.res.R
import unnamed.getDp

/**
 * 带自动icon的textView (固定在开头显示)
 */
class StartTextIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * 标签绘制后的位图
     */
    private var tagBitmap: Bitmap? = null

    /**
     * When tagTextView is given, it takes precedence over tagText and is measured and laid out
     * here.
     */
    fun prependTag(
        originalText: String,
        tagText: String?,
        tagTextView: TextView? = null
    ) {
        // An empty tagText with no view counts as no badge.
        if (tagText.isNullOrEmpty() && tagTextView == null) {
            // The text is replaced first, so no span still points at the bitmap when it is
            // recycled.
            this.text = originalText
            // An already recycled bitmap is skipped, so recycle is never called on it twice.
            tagBitmap?.let { if (it.isRecycled) null else it }?.recycle()
            tagBitmap = null
        } else {
            val customTag = tagTextView ?: TextView(context).apply {
                text = tagText
                textSize = 10f
                setTextColor(ContextCompat.getColor(context, R.color.colorFFFFFF))
                background = ContextCompat.getDrawable(context, R.drawable.style_ff4754_round2)
                // The horizontal padding is 2 raw pixels, not dp; the vertical padding is kept.
                setPadding(2, paddingTop, 2, paddingBottom)
            }
            // Specs of 0 are UNSPECIFIED, so the badge takes its natural content size; layout then
            // applies that size so that draw works.
            customTag.measure(0, 0)
            customTag.layout(0, 0, customTag.measuredWidth, customTag.measuredHeight)
            // 旧位图在新文本设置之后再回收
            val oldBitmap = tagBitmap
            // ARGB_8888 keeps the area around the badge's background transparent.
            val bitmap = Bitmap.createBitmap(
                customTag.measuredWidth, customTag.measuredHeight, Bitmap.Config.ARGB_8888
            )
            // Stored right away, so the next call or a clear can recycle it.
            tagBitmap = bitmap
            customTag.draw(Canvas(bitmap))

            // The bounds equal the badge size; TopAlignImageSpan reports bounds.right as its
            // width.
            val drawable = BitmapDrawable(resources, bitmap).apply {
                setBounds(0, 0, customTag.measuredWidth, customTag.measuredHeight)
            }
            // One space carries the image, and a second space separates it from the text: tag "A"
            // with text "Foo" gives [image] followed by " Foo".
            val accountTag = " "
            val spannableString = SpannableStringBuilder()
            spannableString.append(accountTag)
            spannableString.setSpan(TopAlignImageSpan(drawable), 0, accountTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.append(" $originalText")
            this.text = spannableString
            // Recycled only after the old span has left the text.
            oldBitmap?.let { if (it.isRecycled) null else it }?.recycle()
        }
    }

    /**
     * Image span that keeps the line height of the text and places the badge near the top of the
     * line.
     */
    private class TopAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val drawable = drawable
            // Copying the paint's metrics keeps the line as tall as the text, not the bitmap.
            fm?.also { fm ->
                paint.fontMetricsInt.also {
                    fm.ascent = it.ascent
                    fm.descent = it.descent
                    fm.top = it.top
                    fm.bottom = it.bottom
                }
            }
            // Left is 0, so right equals the badge width.
            return drawable.bounds.right
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val drawable = drawable
            val fm = paint.fontMetricsInt
            // y is the baseline and ascent is negative: baseline 40, ascent -30 and 1dp = 3 place
            // the top at 13.
            val offsetY = y + fm.ascent + 1.getDp()
            // restoreToCount in finally undoes the translation even if draw throws.
            val save = canvas.save()
            canvas.translate(x, offsetY.toFloat())
            try {
                drawable.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }
}
