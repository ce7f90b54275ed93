/*
 * Draws a filled speech-bubble shape: a rounded rectangle inset by the padding, with a downward
 * triangle centred under it. The shape is rebuilt from the current bounds on every draw. Alpha and
 * colour filter go to the single shared Paint, and the height reported to layout is fixed at 40dp.
 */
package com.evsatro.base.dialog;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.umeng.socialize.utils.ContextUtil;

public class AdaptiveTooltipDrawable extends Drawable {
    private Paint paint;
    private Path path;
    private int backgroundColor;
    private float cornerRadius;
    private float triangleSize;
    private float padding;

    public AdaptiveTooltipDrawable(int backgroundColor, float cornerRadius, float triangleSize, float padding) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.triangleSize = triangleSize;
        this.padding = padding;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(backgroundColor);
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // With bounds 200x80, triangleSize 20 and padding 4, the rectangle spans (4,4) to
        // (196,60), and the triangle runs from (90,60) and (110,60) to a tip at (100,76). Its base
        // width equals triangleSize.
        int w = getBounds().width();
        int h = getBounds().height();
        path.reset();
        float centerX = w / 2f;
        float yMax = h - triangleSize;
        RectF rect = new RectF(padding, padding, w - padding, yMax);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        path.moveTo(centerX - triangleSize / 2, yMax);
        path.lineTo(centerX + triangleSize / 2, yMax);
        path.lineTo(centerX, h-padding);
        path.close();
        canvas.drawPath(path, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and the area beside the triangle are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * At density 3 this is 120 px; the density comes from a static application context, not from
     * the view being drawn.
     */
    @Override
    public int getIntrinsicHeight() {
        // 高度为40dp
        return (int)(40 * ContextUtil.getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicWidth() {
        // 宽度为-1，不指定固有宽度
        return -1;
    }
}
