/*
 * Draws a row of step dots joined by lines, with a label under each dot, coloured by a current
 * index. setStepCount changes the measured width and redraws; setStepLabels and setCurrentIndex
 * only redraw. The labels and the step count are independent, so a step without a label draws
 * empty text.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The trading steps of a seller order in one row: a dot per step on a line, the label under it;
 * the steps up to the current one in red, the rest in grey. As wide as its labels need, inside a
 * horizontal scroll view.
 */
class TransactionStepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * Each step gets one 88dp cell, with its dot at the cell centre.
     */
    private val stepWidth = 88 * density
    private val radius = 5 * density
    private val doneColor = Color.parseColor("#E60F0F")
    private val todoColor = Color.parseColor("#CCCCCC")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    private var stepCount = 0
    private var labels: List<String> = emptyList()
    private var currentIndex = 0

    fun setStepCount(count: Int) {
        stepCount = count
        requestLayout()
        invalidate()
    }

    fun setStepLabels(stepLabels: List<String>) {
        labels = stepLabels
        invalidate()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One cell per step, and the height fits the dot, two text heights and 8dp. Example: at
        // density 2, four steps measure 704 px wide and 20 + 48 + 16 = 84 px high, before
        // resolveSize applies the parent's limits.
        val width = (stepCount * stepWidth).toInt()
        val height = (radius * 2 + textPaint.textSize * 2 + 8 * density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = radius + 2 * density
        for (i in 0 until stepCount) {
            val cx = stepWidth * i + stepWidth / 2
            val color = if (i <= currentIndex) doneColor else todoColor
            if (i < stepCount - 1) {
                paint.color = if (i < currentIndex) doneColor else todoColor
                paint.strokeWidth = 2 * density
                canvas.drawLine(cx, cy, cx + stepWidth, cy, paint)
            }
            paint.color = color
            canvas.drawCircle(cx, cy, radius, paint)
            // Only the current label is red; labels of finished and later steps share the grey.
            textPaint.color = if (i == currentIndex) doneColor else Color.parseColor("#666666")
            // Labels past the end of the list draw as empty text; the baseline sits one text size
            // plus 4dp below the dot.
            canvas.drawText(labels.getOrNull(i) ?: "", cx, cy + radius + textPaint.textSize + 4 * density, textPaint)
        }
    }
}
