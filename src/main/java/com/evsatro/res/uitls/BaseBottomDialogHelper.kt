/*
 * Extends a dialog's window under the system bars and pads its bottom layout by the navigation bar
 * height. setupNavigationBar only adds window flags, while setupBottomInset turns off decor
 * fitting and installs an insets listener on the decor view. That listener shares
 * originalBottomPadding across every dispatch. Both methods do nothing when the dialog or its
 * window is null, and both log any thrown error instead of rethrowing it.
 */
package com.evsatro.res.uitls

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.evsatro.core.utils.PLog
import com.evsatro.res.R

/**
 * BaseBottomDialog 的系统栏适配 Helper
 * 负责系统导航栏、状态栏等系统栏的适配
 */
class BaseBottomDialogHelper(
    private val dialog: Dialog?
) {
    
    /**
     * 设置导航栏样式
     */
    fun setupNavigationBar() {
        try {
            dialog?.window?.apply {
                // 允许窗口延伸到屏幕边界之外，并由窗口自行绘制系统栏背景
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        } catch (e: Throwable) {
            PLog.e("ExceptionHandler", "runSafely", e)
        }
    }
    
    // 原始底部 padding 值（未包含导航栏高度），用于避免重复累加
    private var originalBottomPadding: Int = -1
    
    /**
     * 设置系统 Inset 监听
     * 处理导航栏高度，适配不同屏幕尺寸
     */
    fun setupBottomInset() {
        try {
            dialog?.window?.let { window ->
                // 设置为 edge-to-edge 模式
                WindowCompat.setDecorFitsSystemWindows(window, false)
                
                // 设置 Inset 监听
                val decorView = window.decorView
                // The listener runs on every insets dispatch, such as rotation or the navigation
                // bar showing or hiding, so the padding is recomputed each time.
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                    // 只处理导航栏（底部系统栏）
                    val navigationBar = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    
                    dialog?.findViewById<View>(R.id.share_view_bottom_layout)?.let { bottomLayout ->
                        // 保存原始 padding（第一次应用时）
                        if (originalBottomPadding < 0) {
                            originalBottomPadding = bottomLayout.paddingBottom
                        }
                        // 基于原始 padding 加上导航栏高度，避免重复累加
                        bottomLayout.setPadding(
                            bottomLayout.paddingLeft,
                            bottomLayout.paddingTop,
                            bottomLayout.paddingRight,
                            originalBottomPadding + (navigationBar?.bottom ?: 0)
                        )
                    }
                    
                    // Returning CONSUMED stops these insets from being dispatched further to the
                    // decor view's children.
                    WindowInsetsCompat.CONSUMED
                }
            }
        } catch (e: Throwable) {
            PLog.e("ExceptionHandler", "runSafely", e)
        }
    }
}
