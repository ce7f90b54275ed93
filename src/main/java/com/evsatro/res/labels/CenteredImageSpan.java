/*
 * Image span that draws its drawable at the text baseline shifted by a fixed vertical offset,
 * instead of ImageSpan's default placement. The constructor keeps the offset, and draw applies it
 * each time the span is drawn.
 */
package com.evsatro.res.labels;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    private final int mOffsetY;

    public CenteredImageSpan(Drawable drawable, int offsetY) {
        super(drawable, ALIGN_BASELINE);
        mOffsetY = offsetY;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // y is the baseline, so the drawable's top sits at baseline plus offset; with y 40 and
        // offset -20 it starts at 20.
        int transY = y + mOffsetY;
        canvas.translate(x, transY);
        // The drawable draws at its own bounds inside the translated canvas, and restore undoes
        // the translation for the text that follows.
        drawable.draw(canvas);
        canvas.restore();
    }
}
