/*
 * Plain view that draws a 1 px black border on its left, right and bottom edges only, leaving the
 * top open. It has only the Context constructor, so it is created from code rather than inflated
 * from XML.
 */
package com.evsatro.res.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 分区边框组件
 */
public class PartialBorderView extends View {

    private Paint paint = new Paint();

    public PartialBorderView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK); // 设置边框颜色为黑色
        paint.setStrokeWidth(1); // 设置边框宽度为1像素
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制左边框
        canvas.drawLine(0, 0, 0, getHeight(), paint);
        // 绘制右边框
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
        // 绘制下边框
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
    }
}
