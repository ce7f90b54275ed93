/*
 * View that draws a single dashed line through its centre, horizontally or vertically, using a
 * stroke paint with a dash path effect. Setters update the stored parameters and the paint, then
 * invalidate so onDraw rebuilds the path from the current size on the next frame.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线
 */

public class DashedLineView extends View {

    public static final int HORIZONTAL = 0; // 水平方向
    public static final int VERTICAL = 1;   // 垂直方向

    private Paint paint;
    private Path path;

    private int lineColor = Color.parseColor("#DDDDDD"); // 默认虚线颜色
    private float strokeWidth = 2.0f; // 默认线宽
    /**
     * These defaults are raw pixels, while setDashParams takes dp and converts them.
     */
    private float dashLength = 10.0f; // 默认实线段长度
    private float gapLength = 5.0f;   // 默认空白段长度
    private int orientation = VERTICAL; // 默认垂直方向

    public DashedLineView(Context context) {
        super(context);
        init();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is reused, so it is reset on each draw; the view size can change between draws.
        path.reset();
        // Any orientation value other than HORIZONTAL draws the vertical line.
        if (orientation == HORIZONTAL) {
            // 绘制水平虚线
            float y = getHeight() / 2f; // 居中
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);
        } else {
            // 绘制垂直虚线
            float x = getWidth() / 2f; // 居中
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        }

        // 设置虚线效果
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0));
        canvas.drawPath(path, paint);
    }

    /**
     * 设置虚线参数
     *
     * @param lineWidth 线宽 (dp)
     * @param dashLength 实线段长度 (dp)
     * @param gapLength 空白段长度 (dp)
     */
    public void setDashParams(float lineWidth, float dashLength, float gapLength) {
        float density = getResources().getDisplayMetrics().density;
        // Values are scaled by screen density, for example 1 dp at density 2.0 becomes a 2 px
        // stroke.
        this.strokeWidth = lineWidth * density;
        this.dashLength = dashLength * density;
        this.gapLength = gapLength * density;
        paint.setStrokeWidth(this.strokeWidth);
        invalidate(); // 重新绘制
    }

    /**
     * 设置虚线颜色
     *
     * @param color 颜色值
     */
    public void setLineColor(int color) {
        this.lineColor = color;
        paint.setColor(lineColor);
        invalidate(); // 重新绘制
    }

    /**
     * 设置虚线方向
     *
     * @param orientation 方向: HORIZONTAL 或 VERTICAL
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate(); // 重新绘制
    }
}
