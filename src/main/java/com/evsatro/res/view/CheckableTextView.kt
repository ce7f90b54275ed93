/*
 * A compound view that inflates a text view and a switch view, storing the checked state as the
 * switch view's selected flag. The constructor applies text, color, size and initial state from
 * the CheckableTextView styleable. Tapping the switch toggles it and notifies the single listener,
 * while setChecked changes the state silently.
 */
package com.evsatro.res.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evsatro.res.R

/**
 * 带选择框的 TextView
 * 用于无法直接在 TextView 中添加 Checkbox 的场景
 */
class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvText: TextView
    private val viewSwitch: View
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.view_checkable_text, this)
        tvText = findViewById(R.id.tv_checkable_text)
        viewSwitch = findViewById(R.id.view_switch)

        // 从自定义属性中读取配置
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableTextView)
        try {
            // 读取文本内容
            typedArray.getString(R.styleable.CheckableTextView_android_text)?.let { text ->
                tvText.text = text
            }
            
            // 读取文字颜色
            if (typedArray.hasValue(R.styleable.CheckableTextView_android_textColor)) {
                // The hasValue guard keeps the layout's own color when the attribute is absent,
                // instead of applying the 0 fallback.
                val textColor = typedArray.getColor(R.styleable.CheckableTextView_android_textColor, 0)
                tvText.setTextColor(textColor)
            }
            
            // 读取文字尺寸
            if (typedArray.hasValue(R.styleable.CheckableTextView_android_textSize)) {
                val textSize = typedArray.getDimension(R.styleable.CheckableTextView_android_textSize, 0f)
                // getDimension already returns pixels, so setting the size in PX avoids scaling it
                // a second time.
                tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            
            // 读取初始选中状态
            val isChecked = typedArray.getBoolean(R.styleable.CheckableTextView_android_checked, false)
            viewSwitch.isSelected = isChecked
        } finally {
            // Recycling in finally releases the TypedArray even if applying an attribute throws.
            typedArray.recycle()
        }

        // 设置点击事件
        viewSwitch.setOnClickListener {
            // The listener receives the new state, after the toggle.
            viewSwitch.isSelected = !viewSwitch.isSelected
            onCheckedChangeListener?.invoke(viewSwitch.isSelected)
        }

    }

    /**
     * 设置文本内容
     */
    fun setText(text: CharSequence) {
        tvText.text = text
    }

    /**
     * 设置选中状态
     */
    fun setChecked(checked: Boolean) {
        // This does not invoke the change listener, so programmatic updates are not reported.
        viewSwitch.isSelected = checked
    }

    /**
     * 获取选中状态
     */
    fun isChecked(): Boolean = viewSwitch.isSelected

    /**
     * 设置选中状态变化监听器
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Only one listener is kept; a new call replaces the previous one.
        onCheckedChangeListener = listener
    }
}
