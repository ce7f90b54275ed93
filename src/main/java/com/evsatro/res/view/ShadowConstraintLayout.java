/*
 * ConstraintLayout that paints its own rounded card with a drop shadow behind its content. The
 * constructor reads radius, blur, offset and colour attributes through the ShadowRelativeLayout
 * styleable, so both layouts take the same XML attributes. It then sets up one fill paint with a
 * shadow layer and raises the padding so children stay inside the card. onDraw draws the card
 * inset by the same blur-plus-offset amount, so padding and card edges match.
 */
package com.evsatro.res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsatro.res.R;

/**
 * 带投影的约束布局
 */
public class ShadowConstraintLayout extends ConstraintLayout {

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ShadowConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Field initializers for shadowPaint and rectF run as soon as super returns, so both exist
        // before initAttrs and initPaint use them, even though they are declared below. initAttrs
        // must run first because initPaint copies its values.
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint();
        // 使用软件图层，确保阴影效果正常
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 允许onDraw回调
        setWillNotDraw(false);
        // 设置内边距，避免阴影被裁剪
        setPadding(
                (int) Math.max(getPaddingLeft(), shadowRadius + Math.abs(dx)),
                (int) Math.max(getPaddingTop(), shadowRadius + Math.abs(dy)),
                (int) Math.max(getPaddingRight(), shadowRadius + Math.abs(dx)),
                (int) Math.max(getPaddingBottom(), shadowRadius + Math.abs(dy))
        );
        // The padding set above is at least blur plus absolute offset on each side: the defaults
        // at density 2 give 16 px left and right and 20 px top and bottom, and a larger XML
        // padding is kept. The transparent background leaves only the card from onDraw visible.
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 构造方法
     *
     * @param context
     */
    public ShadowConstraintLayout(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 阴影绘制画笔
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 属性定义
    private float cornerRadius; // 圆角半径
    private float shadowRadius; // 阴影模糊半径
    private float dx; // 阴影X轴偏移
    private float dy; // 阴影Y轴偏移
    private int shadowColor; // 阴影颜色
    private int backgroundColor; // 背景颜色

    // 圆角矩形区域
    private final RectF rectF = new RectF();

    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowRelativeLayout);
        // Defaults when an attribute is absent: 8 dp corner, 8 dp blur, no horizontal offset, 2 dp
        // downward offset.
        cornerRadius = ta.getDimension(R.styleable.ShadowRelativeLayout_srl_cornerRadius, dp(8));
        shadowRadius = ta.getDimension(R.styleable.ShadowRelativeLayout_srl_shadowRadius, dp(8));
        dx = ta.getDimension(R.styleable.ShadowRelativeLayout_srl_shadowDx, 0);
        dy = ta.getDimension(R.styleable.ShadowRelativeLayout_srl_shadowDy, dp(2));
        shadowColor = ta.getColor(R.styleable.ShadowRelativeLayout_srl_shadowColor, 0x33000000);
        backgroundColor = ta.getColor(R.styleable.ShadowRelativeLayout_srl_backgroundColor, 0xFFFFFFFF);
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(backgroundColor);
        shadowPaint.setShadowLayer(
                shadowRadius,
                dx,
                dy,
                shadowColor
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 计算实际内容区域，默认传入内边距
        float left = shadowRadius + Math.abs(dx);
        // At density 2 with the defaults, a 300 by 200 px view gets a card from 16,20 to 284,180.
        // The card is drawn before super.onDraw, so anything the layout draws itself lands on top.
        float top = shadowRadius + Math.abs(dy);
        rectF.set(left, top,
                getWidth() - shadowRadius - Math.abs(dx),
                getHeight() - shadowRadius - Math.abs(dy));
        // 绘制圆角矩形背景和阴影
        canvas.drawRoundRect(
                rectF,
                cornerRadius,
                cornerRadius,
                shadowPaint
        );
        // 调用父类的onDraw方法，绘制子视图
        super.onDraw(canvas);
    }

    // dp转px辅助方法
    private float dp(float dpValue) {
        return dpValue * getResources().getDisplayMetrics().density;
    }
}
