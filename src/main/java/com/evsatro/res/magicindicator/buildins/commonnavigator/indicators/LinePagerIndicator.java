/*
 * Draws a single rounded bar along the bottom of the view that follows paging. The navigator hands
 * it title bounds through onPositionDataProvide, then sends scroll and selection events.
 * onPageScrolled blends the edges of the current and next title by the scroll offset into lineRect
 * and invalidates, and onDraw only paints that rectangle. Nothing moves until a position list with
 * entries has been supplied.
 */
package com.evsatro.res.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom under the selected title. MODE_MATCH_EDGE spans the title, MODE_WRAP_CONTENT
 * its text, MODE_EXACTLY is lineWidth long, centred; while paging the line's start and end move
 * with their own interpolators.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Choices for setMode; edges() treats any value other than 1 or 2 like MODE_MATCH_EDGE.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Line height and the MODE_EXACTLY width start at 3 and 10 density-independent pixels,
        // converted to pixels here.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear, so onPageScrolled never has to check for a missing
        // interpolator.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        // Colours are picked per position in turn; with no colours given, the paint keeps whatever
        // colour it already had.
        this.colors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first onPageScrolled the rectangle is all zeros, so nothing visible is drawn.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        if (!colors.isEmpty()) {
            // Colours cycle by position: with three colours, position 4 uses colors[1].
            paint.setColor(colors.get(Math.abs(position) % colors.size()));
        }
        // Both indices are clamped into the list, so on the last title current and next are the
        // same entry and the line stays put.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float[] from = edges(current);
        float[] to = edges(next);
        // Start and end move by separate curves; with linear ones, going from left 0 to 100 at
        // offset 0.5 gives left 50. Different curves stretch or shrink the line mid-swipe.
        lineRect.left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        // Recomputed from the current height on every scroll: height 48, lineHeight 6 and yOffset
        // 0 give top 42 and bottom 48.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    private float[] edges(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return new float[]{data.contentLeft, data.contentRight};
        }
        if (mode == MODE_EXACTLY) {
            // Centres a lineWidth-long segment in the title: left 100, right 200 and lineWidth 30
            // give 135 to 165.
            float left = data.left + (data.width() - lineWidth) / 2;
            return new float[]{left, left + lineWidth};
        }
        return new float[]{data.left, data.right};
    }

    @Override
    public void onPageSelected(int position) {
        // Offset 0 places the line exactly under the selected title and applies that position's
        // colour.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the given list itself, so later changes to it show up on the next scroll.
        positions = dataList;
    }
}
