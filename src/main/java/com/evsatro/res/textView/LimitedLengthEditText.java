/*
 * Edit text that caps input length with a single length filter, 200 by default and changeable
 * through setMaxLength.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * 自定义编辑文本  限制输入长度
 */

public class LimitedLengthEditText extends androidx.appcompat.widget.AppCompatEditText {

    private int maxLength; // 最大输入长度


    public LimitedLengthEditText(Context context) {
        this(context, null);
    }

    public LimitedLengthEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal edit text styling when no style attribute is
        // given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LimitedLengthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxLength = 200; // 默认最大长度

        // 设置长度过滤器
        setFilters();
    }


    /**
     * 设置最大输入长度
     * @param maxLength 最大输入长度
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setFilters(); // 重新设置过滤器
    }

    private void setFilters() {
        // 应用输入过滤器限制最大长度（包括可能的换行符）
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

}
