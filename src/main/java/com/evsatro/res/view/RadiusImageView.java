/*
 * Image view with rounded corners made by outline clipping instead of custom drawing. The outline
 * provider returns a rounded rectangle of the view's measured size, and clipping to it trims the
 * image. setContentRadius changes the radius and asks for the outline again.
 */
package com.evsatro.res.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels; it starts at 0, which gives square corners.
     */
    private float mContentRadius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {

        // 允许裁剪超出部分
        setClipToOutline(true);

        // 提供轮廓信息
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 设置圆角轮廓
                outline.setRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mContentRadius);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 调用父类的onDraw方法，绘制图片内容
        super.onDraw(canvas);
    }

    /**
     * 设置图片圆角值
     *
     * @param contentRadius
     */
    public void setContentRadius(float contentRadius) {
        this.mContentRadius = contentRadius;
        // The provider reads mContentRadius only when the outline is requested, so this call is
        // what makes the new radius take effect.
        invalidateOutline();
    }
}
