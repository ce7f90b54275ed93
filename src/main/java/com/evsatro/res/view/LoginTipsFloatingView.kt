/*
 * A floating login bar that shows a remote icon and dims under a press mask while it is touched.
 * On click it routes to the login page, unless an interceptor consumes the click. The icon URL
 * lives in a companion field shared by every instance, so updateCachedIcon or setIcon can run
 * before the view exists. Glide loads the image only once the view is attached. setScrollVisible
 * and resetScrollVisible fade and slide the whole bar, and also toggle clickable and enabled so a
 * hidden bar takes no taps.
 */
package com.evsatro.res.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.evsatro.core.utils.convertToWebp
import com.evsatro.res.R

class LoginTipsFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        private const val SCROLL_ANIM_MS = 300L
        private const val HIDE_TRANSLATION_DP = 12f

        /** 最新图标 URL，与 View 实例生命周期无关，View 创建或附加到窗口时回显。 */
        @Volatile
        private var cachedIcon: String = "https://oss.shop-sample.example/lego-activity/login-bar.png"

        /** 存储图标 URL，View 创建后自动回显。传 null 或空白恢复默认图标。 */
        @JvmStatic
        fun updateCachedIcon(url: String?) {
            // Null or blank input falls back to the default URL. This only updates the shared
            // field and does not reload a view that is already attached.
            cachedIcon = if (url.isNullOrBlank()) "https://oss.shop-sample.example/lego-activity/login-bar.png" else url
        }
    }

    /**
     * Read from the source XML attribute and passed to the login route only when non-empty.
     */
    private var mSource: String? = null
    /**
     * Cleared in onDetachedFromWindow, so callers must set it again after the view is reattached.
     */
    private var mInterceptor: (() -> Boolean)? = null
    /**
     * Holds the requested visibility, which can differ from the current alpha while an animation
     * runs. setScrollVisible compares against it to skip repeat calls.
     */
    private var scrollVisible = true

    private val ivLoginBar: ImageView
    private val vPressMask: View
    /**
     * Distance the hidden bar sits below its resting position; at density 3 this is 12 × 3 = 36
     * px.
     */
    private val hideTranslationPx = HIDE_TRANSLATION_DP * resources.displayMetrics.density

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.LoginTipsFloatingView)
        try {
            mSource = attr.getString(R.styleable.LoginTipsFloatingView_source)
        } finally {
            attr.recycle()
        }
        inflate(context, R.layout.login_floating_window, this)
        // Clips children to the root's outline, so the press mask and icon do not draw outside it.
        findViewById<View>(R.id.fl_login_bar_root).clipToOutline = true
        ivLoginBar = findViewById(R.id.iv_login_bar)
        vPressMask = findViewById(R.id.v_press_mask)
        vPressMask.alpha = 0f
        // The view is not attached during init, so this only normalizes and stores the URL; the
        // actual load happens in onAttachedToWindow.
        setIcon(cachedIcon)
        bindPressAndClick()
    }

    private fun bindPressAndClick() {
        setOnClickListener {
            val interceptor = mInterceptor
            // A true result consumes the click and skips navigation.
            if (interceptor != null && interceptor.invoke()) return@setOnClickListener
            val postcard = ARouter.getInstance().build("/sign/Login")
            if (!mSource.isNullOrEmpty()) {
                postcard.withString("source", mSource)
            }
            postcard.navigation()
        }

        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> showPressMask(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showPressMask(false)
            }
            // Returning false lets the event reach the click listener, so the mask is only visual
            // feedback.
            false
        }
    }

    private fun showPressMask(show: Boolean) {
        // Cancelling first makes a quick down/up pair start from the current alpha rather than
        // compete with a running fade.
        vPressMask.animate().cancel()
        vPressMask.animate()
            .alpha(if (show) 0.4f else 0f)
            .setDuration(160)
            .start()
    }

    fun setIcon(url: String?) {
        val currentUrl = if (url.isNullOrBlank()) "https://oss.shop-sample.example/lego-activity/login-bar.png" else url
        // Writes the shared companion field, so instances created later show this URL too.
        cachedIcon = currentUrl
        if (!isAttachedToWindow) return
        Glide.with(this).load(currentUrl.convertToWebp()).into(ivLoginBar)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-applies the shared URL, so a change made while detached, or by another instance,
        // shows up on attach.
        setIcon(cachedIcon)
    }

    override fun onDetachedFromWindow() {
        // Stops any scroll fade. A cancelled animation skips its end action, so clickable and
        // enabled keep their current values.
        animate().cancel()
        vPressMask.animate().cancel()
        mInterceptor = null
        super.onDetachedFromWindow()
    }

    /**
     * 登录前二次拦截闸：每次点击先执行；返回 true 视为已处理（不再跳登录页）。
     */
    fun setOnLoginClickInterceptor(interceptor: () -> Boolean) {
        mInterceptor = interceptor
    }

    @JvmOverloads
    fun setScrollVisible(visible: Boolean, animated: Boolean = true) {
        // Repeat calls with the same state return early and do not restart the animation.
        if (scrollVisible == visible) return
        scrollVisible = visible
        animate().cancel()
        val targetAlpha = if (visible) 1f else 0f
        val targetTranslation = if (visible) 0f else hideTranslationPx
        if (!animated) {
            alpha = targetAlpha
            translationY = targetTranslation
            isClickable = visible
            isEnabled = visible
            return
        }
        // When showing, input is enabled up front so the bar is tappable while it fades in. When
        // hiding, input stays enabled until the end action.
        if (visible) {
            isClickable = true
            isEnabled = true
        }
        animate()
            .alpha(targetAlpha)
            .translationY(targetTranslation)
            .setDuration(SCROLL_ANIM_MS)
            .withEndAction {
                // Checks the current flag because a later call may have changed the requested
                // state. Cancelled animations skip this action anyway.
                if (!scrollVisible) {
                    isClickable = false
                    isEnabled = false
                }
            }
            .start()
    }

    /**
     * Unlike setScrollVisible(true, false), this runs even when the flag is already true. It
     * forces alpha, translation and input back to their resting values.
     */
    fun resetScrollVisible() {
        animate().cancel()
        scrollVisible = true
        alpha = 1f
        translationY = 0f
        isClickable = true
        isEnabled = true
    }
}
