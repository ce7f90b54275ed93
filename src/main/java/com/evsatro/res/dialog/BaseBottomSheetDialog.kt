/*
 * Bottom sheet dialog that opens expanded, caps its height at 80% of the screen, and slides
 * smoothly when its content grows. onStart applies the fixed height, registers a
 * BottomSheetCallback and a layout-change listener on the design_bottom_sheet view. Both of these
 * share lastSheetHeight, isAnimatingHeight and maxScreenHeight. The layout listener animates
 * growth through translationY. The callback records the first expanded height and clamps sheets
 * taller than the cap while settling. dismiss resets the animation state, and the two "added"
 * flags stop repeated onStart calls from registering the listeners twice.
 */
package com.evsatro.res.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.res.R

/**
 * 动态高度底部弹窗，初始高度自适应，底部最大高度80%,可手动拖拽
 */
open class BaseBottomSheetDialog(
    context: Context, theme: Int = R.style.BaseBottomSheetDialogWithBackground,

) : BottomSheetDialog(
    context, theme
) {
    /**
     * Recomputed on every onStart as 80% of the screen height; for example, 2000 px gives 1600.
     */
    private var maxScreenHeight: Int = 0  // 最大高度阈值
    private val maxHeightPercentage = 0.8f
    /**
     * Height the sheet last settled at. 0 means not yet recorded, so the callback stores it at the
     * first expansion.
     */
    private var lastSheetHeight: Int = 0    // 上一次的高度
    /**
     * True while a grow animation runs; the layout listener ignores changes during that time.
     */
    private var isAnimatingHeight = false
    private var heightAnimator: ValueAnimator? = null
    private var layoutListenerAdded = false
    private var sheetCallbackAdded = false
    init {
        // 用给定的布局初始化对话框
        setContentView(R.layout.base_bottom_sheet_dialog)
    }
    fun getBaseRootView() : LinearLayout? = findViewById<LinearLayout>(R.id.ll_root)
    override fun onStart() {
        super.onStart()
        // Runs before the behavior is configured, so the sheet and peek heights are set before the
        // state becomes expanded.
        applyFixedHeight(fixedHeight())
        initBottomBehavior()
        setupHeightChangeListener()
    }
    override fun dismiss() {
        super.dismiss()
        // lastSheetHeight is cleared after cancel because onAnimationCancel writes the target
        // height into it. A reshown dialog then records its height afresh.
        heightAnimator?.cancel()
        isAnimatingHeight = false
        lastSheetHeight = 0
    }

    private fun setupHeightChangeListener() {
        val sheet: View = findViewById<View>(R.id.design_bottom_sheet) ?: return
        // onStart runs on every show, so this flag keeps a single listener on the sheet.
        if (layoutListenerAdded) return
        layoutListenerAdded = true
        sheet.addOnLayoutChangeListener { v, _, _, _, _, _, oldTop, _, oldBottom ->
            try {
                if (isAnimatingHeight) return@addOnLayoutChangeListener

                val oldHeight = oldBottom - oldTop
                val newHeight = v.height

                // Skips the first layout, where the old bounds are empty, and any layout with no
                // height.
                if (oldHeight <= 0 || newHeight <= 0) return@addOnLayoutChangeListener

                val targetHeight = newHeight.coerceAtMost(maxScreenHeight)
                // Growth beyond the cap is left to the settling clamp. Below the cap, targetHeight
                // equals newHeight.
                if (newHeight > maxScreenHeight) return@addOnLayoutChangeListener

                // 高度收缩时直接更新，不做动画
                if (targetHeight <= oldHeight) {
                    // Shrinks only record the new height, without animation.
                    lastSheetHeight = targetHeight
                    return@addOnLayoutChangeListener
                }

                // 高度增加时做动画，从旧底部位置平滑滑到新位置
                if (targetHeight != lastSheetHeight) {
                    // Any running animation is cancelled first; its cancel handler resets
                    // translation before the new start offset is applied.
                    heightAnimator?.cancel()
                    isAnimatingHeight = true

                    // 立刻把 view 放回旧的底部位置，然后动画到 0
                    val startTranslation = (oldTop - v.top).toFloat()
                    // The sheet is bottom-anchored, so growing moves its top up. For example,
                    // oldTop 400 and a new top of 250 give a start offset of 150: the sheet is
                    // drawn at its old place, then slides to 0.
                    v.translationY = startTranslation

                    val animator = ValueAnimator.ofFloat(startTranslation, 0f).apply {
                        duration = 220
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener { valueAnimator ->
                            (valueAnimator.animatedValue as Float).also { translation ->
                                v.translationY = translation
                            }
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                v.translationY = 0f
                                lastSheetHeight = targetHeight
                                isAnimatingHeight = false
                            }
                            // Cancelling ends in the same state as finishing, so a superseded
                            // animation does not leave the sheet offset.
                            override fun onAnimationCancel(animation: Animator) {
                                v.translationY = 0f
                                lastSheetHeight = targetHeight
                                isAnimatingHeight = false
                            }
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    heightAnimator = animator
                    animator.start()
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun applyFixedHeight(fixedHeight: Int?) {
        if (fixedHeight != null) {
            // Sets both the layout height and the peek height to the same value, so the collapsed
            // and expanded states share one height.
            findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.apply {
                height = fixedHeight
            }
            behavior.setPeekHeight(fixedHeight, true)
        }
    }


    open fun fixedHeight(): Int? {
        // The default is the same 80% cap, so the sheet is fixed-height unless a subclass returns
        // null, which leaves the height to the content.
        return (ScreenUtils.getScreenHeight() * maxHeightPercentage).toInt()
    }

    private fun initBottomBehavior() {
        maxScreenHeight = (ScreenUtils.getScreenHeight() * maxHeightPercentage).toInt()
        // The callback is registered once, while the state settings below are applied on every
        // start.
        if (!sheetCallbackAdded) behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
               if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                   // Only the first expansion after creation or dismiss is recorded.
                   if (lastSheetHeight <= 0) {
                       // 第一次展开时，记录初始高度
                       lastSheetHeight = bottomSheet.height
                   }
               }
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    adjustBottomSheetHeight(bottomSheet) // 确保在回弹过程中调整高度
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        sheetCallbackAdded = true
        // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet rather than
        // stop at the collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    /**
     * 调整 BottomSheet 的高度
     * @param bottomSheet
     */
    private fun adjustBottomSheetHeight(bottomSheet: View) {
        if (bottomSheet.height != maxScreenHeight) {
            val layoutParams = bottomSheet.layoutParams
            // Only heights above the cap are clamped. The new layout params are posted, so they
            // are applied on a later message-loop pass rather than inside the callback.
            if (bottomSheet.height >= maxScreenHeight) {
                layoutParams.height = maxScreenHeight
                bottomSheet.post {
                    bottomSheet.layoutParams = layoutParams
                }
            }
        }
    }


}
