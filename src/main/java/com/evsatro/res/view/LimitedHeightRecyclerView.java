/*
 * RecyclerView whose height is capped at a maximum given in dp through setMaxHeight. onMeasure
 * lowers the height the parent offers to the cap while keeping the parent's mode, then lets
 * RecyclerView measure as usual.
 */
package com.evsatro.res.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.ConvertUtils;

/**
 * 动态高度显示组件
 *
 */
public class LimitedHeightRecyclerView extends RecyclerView {

    // 限制的最大高度（可根据需求动态调整）
    private int maxHeight;

    public LimitedHeightRecyclerView(Context context) {
        super(context);
    }

    public LimitedHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取宽度和高度的测量值
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Example: a cap of 200 dp at density 2 is 400 px, so an offer of 1000 px becomes 400 with
        // the same mode, while 300 stays 300. Before setMaxHeight is called the cap is 0.
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // 限制高度
        int desiredHeight = heightSize > maxHeight ? maxHeight : heightSize;
        // 设置新的测量参数
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(desiredHeight, heightMode));
    }

    public void setMaxHeight(int maxHeight){
        this.maxHeight = ConvertUtils.dp2px(maxHeight);
    }
}
