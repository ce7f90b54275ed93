/*
 * Lays out radio buttons left to right and wraps to a new row when the next child would overflow
 * the available width, while RadioGroup still keeps a single selection. onMeasure and onLayout
 * apply the same wrapping rule, the first to size the group and the second to place the children,
 * so the two must stay in step. Children need MarginLayoutParams, which RadioGroup's own
 * LayoutParams extend.
 */
package com.evsatro.msg.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * 自定义流式RadioGroup - 单选版本
 * 支持选中状态的流式布局容器，当宽度不够时自动换行
 * 继承自RadioGroup，确保单选行为的正确性
 */
public class FlowRadioGroup extends RadioGroup {

    private static final String TAG = "MyRadioGroup";

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 测量子View
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            int childHeight = child.getMeasuredHeight() + p.topMargin + p.bottomMargin;

            // 如果当前行宽度加上子view宽度超过了最大宽度，则换行
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > sizeWidth) {
                // The finished row adds its width to the widest-row check and its tallest child to
                // the total height, and the new row starts with the child that wrapped.
                width = Math.max(lineWidth, width);
                height += lineHeight;
                lineWidth = childWidth; // 重置lineWidth
                lineHeight = childHeight; // 重置lineHeight
            } else {
                lineWidth += childWidth; // 累加lineWidth
                lineHeight = Math.max(lineHeight, childHeight); // 取当前行最大高度
            }

            // 处理最后一个元素的宽度与高度
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // 加上容器的Padding
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();

        // 设置容器的宽度和高度
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int lineHeight = 0;

        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            // 如果当前行宽度加上子view宽度超过了最大宽度，则换行
            if (startLeft + childWidth + getPaddingRight() > r - l) {
                startLeft = getPaddingLeft();
                startTop += lineHeight;
                // Row height starts again from the child that opens the new row.
                lineHeight = getChildAt(i).getMeasuredHeight() + p.topMargin + p.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + p.topMargin + p.bottomMargin);
            }

            // 确定子控件的左上角和右下角
            int left = startLeft + p.leftMargin;
            int top = startTop + p.topMargin;
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();

            // 设置子view的位置
            child.layout(left, top, right, bottom);
            // 更新左偏移位置
            startLeft += p.leftMargin + child.getMeasuredWidth() + p.rightMargin;
        }
    }
}
