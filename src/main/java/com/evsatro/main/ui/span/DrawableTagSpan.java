/*
 * Replaces a span's characters with a tag: a drawable background as wide as the measured text plus
 * horizontal padding, shifted right by a start margin, with the text drawn inside it in its own
 * color and size. The constructor turns every sp and dp input into pixels once, so drawing needs
 * no Context. getSize tells layout how much horizontal room the tag takes, and draw repeats the
 * same width math, so the two must change together. The background has a fixed height centered on
 * the surrounding text, and getSize never writes the font metrics, so the tag does not change the
 * line height.
 */
package com.evsatro.main.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableTagSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int textColor;
    private final float textSizePx; // 存储像素单位的字体大小
    private final int paddingHorizontalPx; // 存储像素单位的左右间距
    private final int marginStartPx; // 标签左侧外边距(像素)
    private final int lineHeightPx; // 标签高度(像素)
    private final int paddingVerticalPx; // 垂直内边距(像素)

    public DrawableTagSpan(Context context, int drawableId, int textColor, float textSizeSp, float paddingHorizontalDp, float marginStartDp) {
        // Falls back to a 16dp tag height and 1dp vertical padding.
        this(context, drawableId, textColor, textSizeSp, paddingHorizontalDp, marginStartDp, 16, 1);
    }

    public DrawableTagSpan(Context context, int drawableId, int textColor, float textSizeSp, float paddingHorizontalDp, float marginStartDp, float lineHeightDp, float paddingVerticalDp) {
        // A null result is rejected here, so draw never has to check the drawable.
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable not found: " + drawableId);
        }
        // mutate gives this span a drawable whose state is not shared with other drawables loaded
        // from the same resource.
        this.drawable = drawable.mutate();
        this.textColor = textColor;

        // 将sp转换为px存储
        this.textSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                context.getResources().getDisplayMetrics()
        );

        // 将dp转换为px存储
        this.paddingHorizontalPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paddingHorizontalDp,
                context.getResources().getDisplayMetrics()
        );

        // 将左边距dp转换为px
        this.marginStartPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginStartDp,
                context.getResources().getDisplayMetrics()
        );

        // The cast truncates; at density 2.75, 16dp gives 44px.
        this.lineHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lineHeightDp,
                context.getResources().getDisplayMetrics()
        );

        this.paddingVerticalPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paddingVerticalDp,
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Works on a copy, so the color and size set here do not leak into the paint used for the
        // surrounding text.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizePx); // 使用像素单位字体大小

        // The width is the margin, plus the rounded-up text width, plus padding on both sides:
        // 30.2px of text, a 4px margin and 6px padding give 4 + 31 + 12 = 47px.
        float textWidth = textPaint.measureText(text, start, end); // 获取准确的文本宽度
        // 使用像素单位的常量，并加上左边距
        return marginStartPx + (int) Math.ceil(textWidth) + (paddingHorizontalPx * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizePx); // 使用像素单位字体大小

        // 获取文本实际宽度并计算总宽度(包含左右内边距但不含左边距)
        float textWidth = textPaint.measureText(text, start, end);
        // This is the getSize width minus the margin, so the background ends exactly where the
        // span's reserved space ends.
        int contentWidth = (int) Math.ceil(textWidth) + (paddingHorizontalPx * 2);

        // 固定高度
        int height = lineHeightPx;

        // 计算垂直位置(基于基线对齐)
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of the surrounding text's glyph box, taken from the outer paint: with y=100,
        // ascent -30 and descent 8 it is 100 + (-22)/2 = 89, so a 44px tag spans 67 to 111.
        int centerY = y + (fm.ascent + fm.descent) / 2;
        int rectTop = centerY - height / 2;
        int rectBottom = rectTop + height;

        // 绘制矩形(x坐标加上左边距)
        int rectLeft = (int) x + marginStartPx;
        int rectRight = rectLeft + contentWidth;
        drawable.setBounds(rectLeft, rectTop, rectRight, rectBottom);
        drawable.draw(canvas);

        // 绘制文本(在矩形内垂直居中，考虑垂直内边距)
        Paint.FontMetricsInt textFm = textPaint.getFontMetricsInt();
        // Centers the tag text's own glyph box inside the padded area: with rectTop 67, rectBottom
        // 111, 3px padding, ascent -20 and descent 5, the baseline is (70 + 108)/2 - (-15)/2 = 89
        // + 7 = 96 in integer math.
        int textY = (rectTop + paddingVerticalPx + (rectBottom - paddingVerticalPx)) / 2
                - (textFm.ascent + textFm.descent) / 2;
        int textX = rectLeft + paddingHorizontalPx;
        canvas.drawText(text, start, end, textX, textY, textPaint);
    }
}
