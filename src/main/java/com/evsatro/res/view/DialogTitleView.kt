/*
 * A horizontal dialog title bar with a text and a close icon, both inflated from a layout. The
 * styleable supplies the text, color (default color0A0A0A), size (default 16sp) and close icon
 * (default icon_close_grey_32). Child views are looked up as nullable, so the setters do nothing
 * if the layout lacks those ids.
 */
package com.evsatro.res.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evsatro.res.R

/**
 * 弹窗标题组件，包含标题文字和关闭按钮
 */
class DialogTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var tvDialogTitle: TextView? = null
    private var ivDialogClose: ImageView? = null

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialogTitleView)
        // These values are copied out before recycle so they can still be used after the
        // TypedArray is released.
        val titleText: String?
        val titleTextColor: Int
        val titleTextSize: Float
        val closeIconResId: Int
        try {
            // 读取标题文字、颜色、尺寸和关闭图标
            titleText = typedArray.getString(R.styleable.DialogTitleView_android_text)
            titleTextColor = typedArray.getColor(
                R.styleable.DialogTitleView_android_textColor, 
                ContextCompat.getColor(context, R.color.color0A0A0A)
            )
            // The 16sp default is converted to pixels; at a scaled density of 3 it becomes 48 px.
            titleTextSize = typedArray.getDimension(
                R.styleable.DialogTitleView_android_textSize,
                android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics
                )
            )
            closeIconResId = typedArray.getResourceId(
                R.styleable.DialogTitleView_android_src, 
                R.mipmap.icon_close_grey_32
            )
        } finally {
            typedArray.recycle()
        }

        // This is set on the container itself so the inflated children line up in one vertically
        // centered row.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        inflate(context, R.layout.view_dialog_title, this)
        
        // 获取并设置标题文字
        tvDialogTitle = findViewById<TextView?>(R.id.tv_dialog_title)?.apply {
            text = titleText
            // A resolved color of 0 is skipped, leaving the layout's own text color in place.
            if (titleTextColor != 0) {
                setTextColor(titleTextColor)
            }
            if (titleTextSize != 0f) {
                // Applied in px; the default is 16sp converted to px.
                setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            }
        }
        
        // 获取并设置关闭按钮图标
        ivDialogClose = findViewById<ImageView?>(R.id.iv_dialog_close)?.apply {
            // A resource id of 0 means no icon, so the layout's image is kept.
            if (closeIconResId != 0) {
                setImageResource(closeIconResId)
            }
        }
    }

    /**
     * 设置关闭按钮点击监听器
     *
     * @param listener 点击事件监听器
     */
    fun setOnCloseClickListener(listener: View.OnClickListener) {
        // The listener attaches only to the close icon, not to the whole title bar.
        ivDialogClose?.setOnClickListener(listener)
    }

    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    fun setDialogTitle(title: CharSequence) {
        tvDialogTitle?.text = title
    }
}
