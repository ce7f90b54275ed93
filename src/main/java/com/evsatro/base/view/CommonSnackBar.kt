/*
 * Notice banner with an icon, text, an action label and a close button, inflated through view
 * binding and attached to itself. The android:src, android:text and actionText XML attributes seed
 * the icon and labels, with fallbacks, and the public setters can replace them later. The close
 * button forwards clicks to the listener from setOnCloseListener; the action label has no click
 * handling here, so callers reach it through getViewBinding.
 */
package com.evsatro.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.evsatro.base.databinding.BaseCommonSnackBarBinding
import com.evsatro.res.R
import com.evsatro.res.extension.expendTouchArea

/**
 * 自定义公共snackBar
 */
class CommonSnackBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Initialized before the init block, which relies on it through the setters.
     */
    private val mViewBinding = BaseCommonSnackBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var mOnCloseListener: (() -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CommonSnackBar).apply {
            try {
                // Falls back to the notice icon when src is unset; a resolved id of 0 leaves the
                // layout's icon unchanged.
                getResourceId(R.styleable.CommonSnackBar_android_src, R.mipmap.base_icon_notice_16).takeIf { it != 0 }?.let {

                    setIcon(it)
                }
                // A missing attribute gives null, so the default text is used.
                setContent(getString(R.styleable.CommonSnackBar_android_text) ?: "开启消息通知，不错过任何重要消息")
                setActionText(getString(R.styleable.CommonSnackBar_actionText) ?: "去开启")
            } finally {
                recycle()
            }
        }
        with(mViewBinding.ivClose) {
            //扩大触摸区域
            expendTouchArea(this, 100)
            // Tapping before a listener is set does nothing.
            this.setOnClickListener {
                mOnCloseListener?.invoke()
            }
        }
    }

    fun setOnCloseListener(action: () -> Unit) {
        mOnCloseListener = action
    }

    fun getViewBinding(): BaseCommonSnackBarBinding {
        return mViewBinding
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        mViewBinding.ivIcon.setImageResource(iconResId)
    }

    fun setContent(content: String) {
        mViewBinding.tvContent.text = content
    }

    fun setActionText(text: String) {
        mViewBinding.tvAction.text = text
    }
}
