/*
 * Draws the update dialog's download bar: a full-height light track, a red fill up to progress
 * percent, and the percentage centred over the whole bar. It also tracks whether a download is
 * running: startDownload sets the flag and resets progress to 0, and reaching 100 clears it.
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
 * Download progress of the update dialog: a bar filled to progress percent with the percentage
 * in it. It counts as downloading from startDownload until progress reaches 100.
 */
public class ProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private boolean downloading;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void startDownload() {
        downloading = true;
        // Order matters: the flag is set first, so resetting progress to 0 leaves it true.
        setProgress(0);
    }

    /** Percent done, 0 to 100. */
    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped; 150 counts as 100 and ends the download.
        this.progress = Math.max(0, Math.min(100, progress));
        if (this.progress >= 100) {
            downloading = false;
        }
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height of 18 dp unless the parent's spec fixes or limits it.
        int height = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#F7F7F7"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Width 200 at 40 percent puts the fill end at 80.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#E60F0F"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#333333"));
        // Centred horizontally by the CENTER alignment set in the constructor; the baseline shift
        // centres it vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
