/*
 * Draws a horizontal progress bar: a grey pill track a third of the view's height, a red fill up
 * to progress / max of the width, and the whole-number percentage just past the fill end. Setters
 * clamp their input and invalidate, so each change repaints.
 */
package com.evsatro.res.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar filled to progress / max with the percentage written just past the filled end, moved
 * by textMargin pixels (negative: to the left).
 */
public class PZProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int textMargin;

    public PZProgressBar(Context context) {
        this(context, null);
    }

    public PZProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // At least 1, so the divisions in onDraw never divide by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped against the current max, so setMax should come first.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setTextMargin(int textMargin) {
        this.textMargin = textMargin;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        // Width comes from the parent's spec; height defaults to 16 dp unless the spec fixes or
        // limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = getHeight() / 3f;
        float top = (getHeight() - barHeight) / 2f;
        rect.set(0, top, getWidth(), top + barHeight);
        paint.setColor(Color.parseColor("#EBEBEB"));
        // A corner radius of half the bar height gives round ends.
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        // Width 300, progress 50 and max 200 give end = 75.
        float end = getWidth() * (float) progress / max;
        rect.right = end;
        paint.setColor(Color.parseColor("#E60F0F"));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        paint.setColor(Color.parseColor("#333333"));
        // Truncated to a whole number: 1 of 3 shows 33%.
        String text = (int) (progress * 100f / max) + "%";
        // Text starts at the fill end plus textMargin; subtracting half of descent + ascent
        // centres the glyphs vertically on the view's middle.
        canvas.drawText(text, end + textMargin, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
