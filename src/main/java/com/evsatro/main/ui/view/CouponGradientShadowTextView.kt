/*
 * Draws one line of text as a solid-color outline under a two-color vertical gradient fill, sized
 * so that the outline and the optional side margin are never clipped. Both onMeasure and onDraw
 * call calculateTextMetrics. It outlines the glyphs, widens that outline by the stroke width and
 * reads its bounds to get a left and a right reserve. onDraw starts the text at leftReserve past
 * the gravity offset. textPaint is shared by measuring, stroking and filling, so each step saves
 * the paint settings it changes and restores them afterward. Setters that change size call
 * requestLayout before invalidate, while color setters only invalidate.
 */
package com.evsatro.main.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import kotlin.math.ceil

/**
 * 支持：
 * 1. 双色线性渐变填充
 * 2. 外侧描边
 * 3. X 轴增补偏移量（两端各扩展同一数值）
 *
 * 说明：
 * - extraCanvasWidthPx 默认为 0
 * - 只有手动设置后才会扩大绘制/测量边界
 * - X 轴偏移：左右两端都增加同一个值
 */
class CouponGradientShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Equal values return early. Any change needs a new layout because the measured width depends
     * on the text.
     */
    var text: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    // 渐变起止颜色
    private var startColor: Int = Color.parseColor("#FF976C")
    private var endColor: Int = Color.parseColor("#FF4C2F")

    // 描边颜色
    private var strokeColor: Int = Color.WHITE

    // 描边线宽，唯一描边控制值
    private var strokeWidthPx: Float = 18f

    // X 轴增补偏移量，左右各加这个值
    private var extraCanvasWidthPx: Float = 0f

    /**
     * These are defaults only; init replaces textSize and typeface with the XML attributes or
     * their fallbacks.
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.LEFT
        typeface = Typeface.DEFAULT_BOLD
        textSize = sp(32f)
    }

    /**
     * These are scratch objects that each calculateTextMetrics call overwrites, so measuring or
     * drawing does not allocate new paths.
     */
    private val glyphPath = Path()
    private val strokePath = Path()
    private val strokeBounds = RectF()

    /**
     * onDraw applies the horizontal and vertical parts of this value separately.
     */
    private var gravity: Int = Gravity.CENTER

    init {
        // The order of TEXT_ATTRS must match the INDEX_ constants in the companion object.
        val a = context.obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, 0)

        text = a.getString(INDEX_TEXT).orEmpty()
        textPaint.textSize = a.getDimension(INDEX_TEXT_SIZE, sp(32f))
        textPaint.typeface = Typeface.defaultFromStyle(a.getInt(INDEX_TEXT_STYLE, Typeface.BOLD))
        gravity = a.getInt(INDEX_GRAVITY, Gravity.CENTER)

        a.recycle()
    }

    fun setGradientColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setStrokeWidth(widthPx: Float) {
        // Negative widths are clamped to 0. A new width changes the stroke bounds and so the
        // reserves, which is why layout is requested.
        strokeWidthPx = widthPx.coerceAtLeast(0f)
        requestLayout()
        invalidate()
    }

    /**
     * 显式设置左右补偏移量。
     * 不调用则始终为 0。
     */
    fun setCanvasExtraWidth(widthPx: Float) {
        extraCanvasWidthPx = widthPx.coerceAtLeast(0f)
        requestLayout()
        invalidate()
    }

    fun setCanvasExtraWidthDp(widthDp: Float) {
        setCanvasExtraWidth(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                widthDp,
                resources.displayMetrics
            )
        )
    }

    fun setTextSize(unit: Int, size: Float) {
        // The unit is a TypedValue COMPLEX_UNIT_ constant, for example sp or px.
        textPaint.textSize = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        requestLayout()
        invalidate()
    }

    /**
     * Width is the padding plus requiredWidth, which is the text advance plus both reserves.
     * Height is only ascent to descent plus padding. With ascent -89 and descent 23, textHeight is
     * 112. resolveSize then applies the parent's EXACTLY or AT_MOST limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val metrics = calculateTextMetrics()
        val fm = textPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent

        val desiredWidth = ceil(
            paddingLeft +
                    paddingRight +
                    metrics.requiredWidth
        ).toInt()

        val desiredHeight = ceil(
            paddingTop +
                    paddingBottom +
                    textHeight
        ).toInt()

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val content = text.toString()
        // Empty text draws nothing, but measurement still reserves the width of a single space.
        if (content.isEmpty()) return

        val metrics = calculateTextMetrics()
        val half = strokeWidthPx / 2f

        val rawX = paddingLeft.toFloat()
        val rawY = paddingTop.toFloat()
        // The value is clamped so that padding larger than the view gives 0, not a negative width.
        val viewWidth = (width - paddingLeft - paddingRight).toFloat().coerceAtLeast(0f)
        val viewHeight = (height - paddingTop - paddingBottom).toFloat().coerceAtLeast(0f)

        // If the view is narrower than requiredWidth, dx is 0 and any overflow falls off the right
        // edge. For example, a viewWidth of 300 and a requiredWidth of 200 with center gravity
        // give dx 50.
        val dx = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT, Gravity.START -> 0f
            Gravity.RIGHT, Gravity.END -> {
                (viewWidth - metrics.requiredWidth).coerceAtLeast(0f)
            }

            else -> {
                (viewWidth - metrics.requiredWidth).coerceAtLeast(0f) / 2f
            }
        }

        // 关键：补偏移量通过左侧预留空间体现，不改变文字尺寸。
        val adjustedX = rawX + dx + metrics.leftReserve

        val fm = textPaint.fontMetrics
        // ascent is negative. With a viewHeight of 150, ascent -89 and descent 23, center gravity
        // gives a baseline of (150-112)/2+89 = 108 below the top padding.
        val baseline = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> rawY - fm.ascent
            Gravity.BOTTOM -> rawY + viewHeight - fm.descent
            else -> rawY + (viewHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent
        }

        // The gradient runs vertically, since both x values are 0. It spans from half a stroke
        // above the ascent to half a stroke below the descent, so the outlined area gets the full
        // color range. CLAMP extends the end colors beyond that span.
        val shader = LinearGradient(
            0f,
            baseline + fm.ascent - half,
            0f,
            baseline + fm.descent + half,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        // State is saved because textPaint is reused on the next measure and draw.
        val oldShader = textPaint.shader
        val oldStyle = textPaint.style
        val oldColor = textPaint.color
        val oldStrokeWidth = textPaint.strokeWidth
        val oldJoin = textPaint.strokeJoin
        val oldMiter = textPaint.strokeMiter

        // 描边
        textPaint.shader = null
        // The stroke is drawn first so that the fill covers its inner half, leaving only the outer
        // half visible as the outline.
        textPaint.style = Paint.Style.STROKE
        textPaint.color = strokeColor
        textPaint.strokeWidth = strokeWidthPx
        textPaint.strokeJoin = Paint.Join.ROUND
        // These stroke settings match those in calculateTextMetrics, so the measured bounds
        // correspond to what is drawn.
        textPaint.strokeMiter = 10f
        canvas.drawText(content, adjustedX, baseline, textPaint)

        // 填充
        textPaint.style = Paint.Style.FILL
        textPaint.shader = shader
        canvas.drawText(content, adjustedX, baseline, textPaint)

        textPaint.shader = oldShader
        textPaint.style = oldStyle
        textPaint.color = oldColor
        textPaint.strokeWidth = oldStrokeWidth
        textPaint.strokeJoin = oldJoin
        textPaint.strokeMiter = oldMiter
    }

    private fun calculateTextMetrics(): TextMetrics {
        // Empty text is measured as a single space so that advance and bounds are never zero.
        val content = text.toString().ifEmpty { " " }
        val baseWidth = textPaint.measureText(content)

        glyphPath.reset()
        // The path is built with its pen at (0,0) and the baseline at y=0. As a result,
        // strokeBounds.left is measured from the pen start.
        textPaint.getTextPath(content, 0, content.length, 0f, 0f, glyphPath)

        strokePath.reset()
        val oldStyle = textPaint.style
        val oldStrokeWidth = textPaint.strokeWidth
        val oldJoin = textPaint.strokeJoin
        val oldMiter = textPaint.strokeMiter

        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = strokeWidthPx
        textPaint.strokeJoin = Paint.Join.ROUND
        textPaint.strokeMiter = 10f
        // getFillPath turns the stroked glyphs into a filled outline, so its bounds include half
        // the stroke width and the round joins.
        textPaint.getFillPath(glyphPath, strokePath)

        textPaint.style = oldStyle
        textPaint.strokeWidth = oldStrokeWidth
        textPaint.strokeJoin = oldJoin
        textPaint.strokeMiter = oldMiter

        strokePath.computeBounds(strokeBounds, true)

        // 左侧补偏移量本身就是要预留出来的空间，所以直接叠加到左侧。
        val leftReserve = (-strokeBounds.left).coerceAtLeast(0f) + extraCanvasWidthPx + 1f
        // Each side gets the stroke overhang past the text advance, plus the extra width, plus
        // 1px. For example, with bounds from -11 to 210, a baseWidth of 200 and extra 0,
        // leftReserve is 12, rightReserve is 11 and requiredWidth is 223.
        val rightReserve = (strokeBounds.right - baseWidth).coerceAtLeast(0f) + extraCanvasWidthPx + 1f

        return TextMetrics(
            requiredWidth = baseWidth + leftReserve + rightReserve,
            leftReserve = leftReserve
        )
    }

    /**
     * This converts sp to pixels using the display metrics, including the user's font scale.
     */
    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    /**
     * onDraw uses requiredWidth to place the text by gravity, and uses leftReserve as the pen
     * offset inside that block.
     */
    private data class TextMetrics(
        val requiredWidth: Float,
        val leftReserve: Float
    )

    companion object {
        // These are read through the INDEX_ constants below, so both lists must keep the same
        // order.
        private val TEXT_ATTRS = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.gravity,
            android.R.attr.text
        )

        private const val INDEX_TEXT_SIZE = 0
        private const val INDEX_TEXT_STYLE = 1
        private const val INDEX_GRAVITY = 2
        private const val INDEX_TEXT = 3
    }
}
