/*
 * Animates barrage lines. add() inserts models into a priority-ordered waiting list. While the
 * view is prepared, each onDraw moves running lines left by the elapsed time, drops those that
 * have left, starts waiting ones on free lanes stacked from the top, draws, and schedules another
 * frame until both lists are empty. A touch landing on a line claims the whole gesture.
 */
package com.evsatro.auction.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evsatro.auction.danmuku.model.DanMuModel;
import com.evsatro.auction.danmuku.view.OnDanMuParentViewTouchCallBackListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Barrage view: lines added with add() wait in a queue (higher priority first) and cross the view
 * from right to left, each on the first lane with room, while the view is prepared. release()
 * stops it and drops all lines.
 */
public class DanMuView extends View {

    /** Speed of a line, in dp per second. */
    private static final float SPEED_DP = 80f;

    private final List<DanMuModel> waiting = new ArrayList<>();
    private final List<Line> running = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnDanMuParentViewTouchCallBackListener touchListener;
    private boolean prepared;
    /**
     * Previous frame's time; prepare() resets it so the first step skips time spent unprepared.
     */
    private long lastFrame;
    /**
     * Line hit by the last ACTION_DOWN; while it is set, the view keeps the gesture.
     */
    private Line touched;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void prepare() {
        prepared = true;
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    public void add(DanMuModel model) {
        if (model == null) {
            return;
        }
        int at = 0;
        // Skips every entry of equal or higher priority, so ties keep arrival order: with
        // priorities 5, 3, 3 a new 3 goes to index 3 and a new 4 to index 1.
        while (at < waiting.size() && waiting.get(at).getPriority() >= model.getPriority()) {
            at++;
        }
        waiting.add(at, model);
        // Restarts drawing, which stops once both lists are empty.
        invalidate();
    }

    public void release() {
        prepared = false;
        waiting.clear();
        running.clear();
        invalidate();
    }

    public void setOnDanMuParentViewTouchCallBackListener(OnDanMuParentViewTouchCallBackListener listener) {
        touchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Pixels to move this frame: 16 ms at density 2 gives 16 × 80 × 2 / 1000 = 2.56 px.
        float step = (now - lastFrame) * SPEED_DP * density / 1000f;
        lastFrame = now;
        for (Iterator<Line> it = running.iterator(); it.hasNext(); ) {
            Line line = it.next();
            line.left -= step;
            // Removed only when its right edge has passed the view's left edge.
            if (line.left + line.width < 0) {
                it.remove();
            }
        }
        // Runs after moving, so lanes cleared this frame can take new lines.
        startWaiting();
        for (Line line : running) {
            line.draw(canvas);
        }
        if (!running.isEmpty() || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private void startWaiting() {
        while (!waiting.isEmpty() && getWidth() > 0) {
            Line line = new Line(waiting.get(0));
            // A 200 px tall view with 50 px lines has 4 lanes; a view shorter than one line still
            // gets lane 0.
            int lanes = Math.max(1, (int) (getHeight() / line.height));
            int free = -1;
            for (int lane = 0; lane < lanes && free < 0; lane++) {
                if (laneFree(lane * line.height, line.height)) {
                    free = lane;
                }
            }
            if (free < 0) {
                // Stops at the first line with no free lane, so lines behind it wait too and
                // priority order holds.
                return;
            }
            waiting.remove(0);
            line.top = free * line.height;
            line.left = getWidth();
            running.add(line);
        }
    }

    private boolean laneFree(float top, float height) {
        for (Line line : running) {
            // A lane stays busy until an overlapping line's right edge is 16 dp inside the view:
            // at width 1080 and density 3, until left + width ≤ 1032.
            if (line.lane(top, height) && line.left + line.width + 16 * density > getWidth()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = null;
            for (Line line : running) {
                // The last matching line wins, which is the one drawn on top.
                if (line.bounds().contains(event.getX(), event.getY())) {
                    touched = line;
                }
            }
            if (touchListener != null) {
                if (touched != null) {
                    touchListener.callBack();
                } else {
                    touchListener.hideControlPanel();
                }
            }
        }
        if (touched != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touched = null;
                if (touchListener != null) {
                    touchListener.release();
                }
            }
            // Consuming each event while a line is held keeps the rest of the gesture here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private final class Line {
        final DanMuModel model;
        final float width;
        final float height;
        final float textWidth;
        float left;
        float top;

        Line(DanMuModel model) {
            this.model = model;
            paint.setTextSize(model.textSize);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            textWidth = paint.measureText(text());
            width = model.textBackgroundMarginLeft + textWidth + model.textBackgroundPaddingRight;
            // Adds 4 dp of gap below each line; bounds() takes it off, so the gap is neither drawn
            // nor hit.
            height = metrics.descent - metrics.ascent + 2 * model.textBackgroundPaddingTop + 4 * density;
        }

        String text() {
            return model.text == null ? "" : model.text.toString();
        }

        boolean lane(float laneTop, float laneHeight) {
            return top < laneTop + laneHeight && laneTop < top + height;
        }

        RectF bounds() {
            return new RectF(left, top, left + width, top + height - 4 * density);
        }

        void draw(Canvas canvas) {
            RectF box = bounds();
            if (model.textBackground != null) {
                model.textBackground.setBounds((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
                model.textBackground.draw(canvas);
            }
            paint.setTextSize(model.textSize);
            paint.setColor(model.textColor);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative, so this baseline puts the text's top paddingTop below the box's
            // top.
            canvas.drawText(text(), left + model.textBackgroundMarginLeft, top + model.textBackgroundPaddingTop - metrics.ascent, paint);
        }
    }
}
