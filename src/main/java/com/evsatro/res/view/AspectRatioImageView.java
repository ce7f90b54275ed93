/*
 * Sizes an image view so its height follows its width: the normal image-view pass picks the width,
 * then onMeasure replaces the height with width divided by aspectRatio. The ratio comes from an
 * XML attribute or from setAspectRatio, and is 1 (square) otherwise.
 */
package com.evsatro.res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evsatro.res.R;

/**
 * 根据长宽比，设置宽度，调整高度的图片控件
 *
 */
public class AspectRatioImageView extends androidx.appcompat.widget.AppCompatImageView {

    // 默认长宽比为1:1（正方形）
    private float aspectRatio = 1.0f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 从XML属性中获取长宽比（可选）
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        aspectRatio = a.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1.0f); // 未设置时默认为1:1
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width 300 px with ratio 1.5 gives height 200; the int cast truncates, so ratio 1.6 gives
        // 187.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 根据空间资源情况，获取量测的宽度
        int measuredWidth = getMeasuredWidth();

        // 计算高度
        int measuredHeight = (int) (measuredWidth / aspectRatio);

        // 设置控件的尺寸
        setMeasuredDimension(measuredWidth,measuredHeight);
    }

    /**
     * 单独设置长宽比
     * @param ar
     */
    public void setAspectRatio(float ar) {
        aspectRatio = ar;
        // requestLayout makes onMeasure run again with the new ratio, so the height changes
        // without waiting for another layout.
        requestLayout();
        invalidate();
    }
}
