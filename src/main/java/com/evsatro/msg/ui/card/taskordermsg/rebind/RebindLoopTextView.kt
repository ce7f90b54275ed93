/*
 * Cycles through a list of strings, showing each for a delay, then sliding it up and fading it out
 * before the next appears at rest. Control loops between showCurrentAndSchedule, which posts a
 * delayed Runnable, and runExitAnimThenNext, whose end listener advances currentIndex and
 * schedules again. setTextList resets the loop and cancels pending work, while detaching removes
 * only the pending Runnable.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator

import androidx.appcompat.widget.AppCompatTextView

/**
 * 循环滚动文字：
 * 文字向上滑出并渐隐后直接显示下一条，间隔依次为 2s / 2.2s / 4.7s（循环取）
 * 滑动时速度开始快结束慢：使用 PathInterpolator 控制速度曲线
 */
@Deprecated("暂时用TextSwitcher替换")
class RebindLoopTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var textList: List<String> = emptyList()
    /**
     * Delays cycle on their own modulo: with two texts, currentIndex 4 shows text 0 but waits
     * delays[1], 2200 ms.
     */
    private val delays = longArrayOf(2000L, 2200L, 4700L)
    private var currentIndex = 0
    private var nextRunnable: Runnable? = null
    private var exitAnim: AnimatorSet? = null

    // 向上滑出(0→-height) 与 渐隐 时长
    private val translateDuration = 500L
    /**
     * The fade ends 100 ms before the slide, so the text is already invisible for the last part of
     * the movement.
     */
    private val alphaDuration = 400L

    // 开始快、结束慢：ease-out 贝塞尔
    private val easeOut = PathInterpolator(0.33f, 1f, 0.68f, 1f)

    fun setTextList(list: List<String>) {
        // An empty list is ignored and the previous loop keeps running.
        if (list.isEmpty()) return
        textList = list
        currentIndex = 0
        nextRunnable?.let { removeCallbacks(it) }
        // Listeners go before cancel because AnimatorSet.cancel also fires onAnimationEnd, which
        // would advance the index and start a second loop alongside the new one.
        exitAnim?.removeAllListeners()
        exitAnim?.cancel()
        exitAnim = null
        showCurrentAndSchedule()
    }

    private fun showCurrentAndSchedule() {
        if (textList.isEmpty()) return
        text = textList[currentIndex % textList.size]
        alpha = 1f
        translationY = 0f
        val delay = delays[currentIndex % delays.size]
        nextRunnable = Runnable {
            // Cleared once run, so a null value means no callback is pending.
            nextRunnable = null
            runExitAnimThenNext()
        }.also { postDelayed(it, delay) }
    }

    private fun runExitAnimThenNext() {
        // 只做上滑渐隐，不做入场动画；下一条时直接 translation=0, alpha=1 显示
        val translate = ObjectAnimator.ofFloat(this, "translationY", 0f, -height.toFloat()).apply {
            duration = translateDuration
            interpolator = easeOut
        }
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = alphaDuration
            interpolator = easeOut
        }
        exitAnim = AnimatorSet().apply {
            playTogether(translate, alpha)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The index only grows; the modulo in showCurrentAndSchedule wraps it for both
                    // the text and the delay.
                    currentIndex++
                    showCurrentAndSchedule()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        nextRunnable?.let { removeCallbacks(it) }
        nextRunnable = null
    }
}
