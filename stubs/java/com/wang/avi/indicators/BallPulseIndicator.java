// Stand-in for AVLoadingIndicatorView's default indicator: three dots in a row that swell and shrink one after the other.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.wang.avi.Indicator;

public class BallPulseIndicator extends Indicator {

    /** How far behind its left neighbour each dot runs, as a share of the cycle. */
    private static final float LAG = 0.12f;

    @Override
    protected void draw(Canvas canvas, Paint paint, float fraction) {
        Rect bounds = getBounds();
        float spacing = Math.min(bounds.width(), bounds.height()) / 12f;
        float radius = Math.min((bounds.width() - 2 * spacing) / 6f, bounds.height() / 2f);
        if (radius <= 0) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            double phase = 2 * Math.PI * (fraction - i * LAG);
            float scale = (float) (0.65 + 0.35 * Math.cos(phase));
            float cx = bounds.exactCenterX() + (i - 1) * (2 * radius + spacing);
            canvas.drawCircle(cx, bounds.exactCenterY(), radius * scale, paint);
        }
    }
}
