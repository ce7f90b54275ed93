/*
 * Draws a scanner viewfinder: four white L-shaped corner brackets at the view's edges, and a
 * bitmap scan line that sweeps from top to bottom over and over. onSizeChanged builds frameRect
 * from the view size, puts the line back at the top and starts a ValueAnimator. Each animator
 * update writes scanLineY and calls invalidate, so onDraw redraws the corners and the line at its
 * new position. The line bitmap is looked up once in init; if it cannot be found or decoded, only
 * the corners are drawn. The animation stops on detach or through stopScanAnimation, and it only
 * restarts on the next size change.
 */
package com.evsatro.base.scan

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 扫码取景框
 */
class ScanFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 绘制相关
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sizes are given in dp, and init converts them to pixels in cornerLength and cornerWidth; for
     * example, density 3 gives a 48px corner length and a 12px stroke.
     */
    private val cornerLengthDp = 16f
    private val cornerWidthDp = 4f
    private var cornerLength = 16f
    private var cornerWidth = 2f

    // 取景框与扫描线
    private var frameRect: RectF? = null
    private var scanLineBitmap: Bitmap? = null
    private var scanLineY = 0f
    private var scanAnimator: ValueAnimator? = null

    init {
        val density = context.resources.displayMetrics.density
        cornerLength = cornerLengthDp * density
        cornerWidth = cornerWidthDp * density
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = cornerWidth
        // A BUTT cap ends each stroke flat at its end point, and a MITER join gives a square outer
        // corner at each bend.
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeJoin = Paint.Join.MITER
        try {

            // getIdentifier returns 0 when no resource has that name, so the loop stops at the
            // first package that has it; the com.evsatro.res package is checked before the app's
            // own package.
            var redId = 0
            for (packageName in listOf("com.evsatro.res", context.packageName)) {
                redId = context.resources?.getIdentifier("icon_qrcond_lain", "mipmap", packageName)
                    ?: 0
                if (redId != 0) break
            }
            if (redId != 0) {
                scanLineBitmap = BitmapFactory.decodeResource(context.resources, redId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The frame fills the whole view; for example, a 600x600 view gives the rect (0, 0, 600,
        // 600).
        val left = 0f
        val top = 0f
        val right = w - left
        val bottom = h - top
        frameRect = RectF(left, top, right, bottom)
        scanLineY = frameRect!!.top
        // This runs on every size change, and startScanAnimation cancels any running animator
        // first, so only one sweep runs at a time.
        startScanAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frameRect?.let { rect ->
            drawCorners(canvas, rect)
            drawScanLine(canvas, rect)
        }
    }

    private fun drawCorners(canvas: Canvas, rect: RectF) {
        val path = Path()
        // 左上
        path.moveTo(rect.left, rect.top + cornerLength)
        path.lineTo(rect.left, rect.top)
        path.lineTo(rect.left + cornerLength, rect.top)
        // 右上
        path.moveTo(rect.right - cornerLength, rect.top)
        path.lineTo(rect.right, rect.top)
        path.lineTo(rect.right, rect.top + cornerLength)
        // 右下
        path.moveTo(rect.right, rect.bottom - cornerLength)
        path.lineTo(rect.right, rect.bottom)
        path.lineTo(rect.right - cornerLength, rect.bottom)
        // 左下
        path.moveTo(rect.left + cornerLength, rect.bottom)
        path.lineTo(rect.left, rect.bottom)
        path.lineTo(rect.left, rect.bottom - cornerLength)

        // The single path holds four separate subpaths, one started by each moveTo, so all the
        // corners are drawn in one call.
        canvas.drawPath(path, paint)
    }

    private fun drawScanLine(canvas: Canvas, rect: RectF) {
        scanLineBitmap?.let { bitmap ->
            // 只在rect范围内绘制
            if (scanLineY >= rect.top && scanLineY <= rect.bottom) {
                val bmpHeight = bitmap.height

                val bmpWidth = bitmap.width
                // 让红线长度和rect一样长
                val scale = rect.width() / bmpWidth
                val drawWidth = bmpWidth * scale
                val drawHeight = bmpHeight * scale
                val left = rect.left + (rect.width() - drawWidth) / 2
                val top = scanLineY - drawHeight / 2
                val dstRect = RectF(left, top, left + drawWidth, top + drawHeight)
                // A null source rect draws the whole bitmap, stretched into dstRect.
                canvas.drawBitmap(bitmap, null, dstRect, null)
            }
        }
    }

    private fun startScanAnimation() {
        if (frameRect == null) return
        scanAnimator?.cancel()
        // The sweep runs linearly from top to bottom in 2000 ms, then RESTART jumps it back to the
        // top.
        scanAnimator = ValueAnimator.ofFloat(frameRect!!.top, frameRect!!.bottom).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                scanLineY = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * After this call the line stays where it last was, until the next onSizeChanged starts a new
     * animator.
     */
    fun stopScanAnimation() {
        scanAnimator?.cancel()
        scanAnimator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScanAnimation()
    }
}
