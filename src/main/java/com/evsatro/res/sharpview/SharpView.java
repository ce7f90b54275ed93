/*
 * A FrameLayout that paints its own background: a white rounded rectangle with a small triangle
 * above the middle of its top edge. The arrow and corner sizes are fixed in dp when the view is
 * built. The top padding is raised by the arrow height so children sit inside the rectangle, and
 * onDraw draws the shape on each frame.
 */
package com.evsatro.res.sharpview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white bubble with a small arrow on its top edge pointing at what it belongs to; its content
 * sits below the arrow.
 */
public class SharpView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrow;
    private final float radius;

    public SharpView(Context context) {
        this(context, null);
    }

    public SharpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the arrow is 12 pixels tall and its base is 24 pixels wide.
        arrow = 6 * density;
        radius = 8 * density;
        paint.setColor(Color.WHITE);
        // A FrameLayout skips onDraw by default, so the bubble would not be painted without this.
        setWillNotDraw(false);
        // Any padding set in XML is kept, and the arrow height is added to the top, truncated to
        // whole pixels.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrow, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle starts at the arrow's height, leaving the strip above it for the triangle.
        canvas.drawRoundRect(new RectF(0, arrow, getWidth(), getHeight()), radius, radius, paint);
        float center = getWidth() / 2f;
        path.reset();
        // The triangle's base lies on the rectangle's top edge, centred on the view, with its
        // point at y 0.
        path.moveTo(center - arrow, arrow);
        path.lineTo(center, 0);
        path.lineTo(center + arrow, arrow);
        path.close();
        canvas.drawPath(path, paint);
    }
}
