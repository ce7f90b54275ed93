/*
 * Draws a rounded track and a white thumb from the opened flag alone; setOpened and toggleSwitch
 * both set it and redraw. The click listener set in the constructor is the only input path. It
 * does nothing while switchClickable is false or the view is disabled. Otherwise it flips the
 * state itself, or asks the listener, which must call setOpened or toggleSwitch for the look to
 * change.
 */
package com.evsatro.res.switchView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A click does not flip it by itself: it asks the OnStateChangedListener
 * (toggleToOn / toggleToOff), which decides with setOpened or toggleSwitch; without a listener
 * the click flips it.
 */
public class SwitchButton extends View {
    private boolean opened;
    /**
     * Separate from isEnabled: when false, clicks are ignored, yet the switch keeps full opacity.
     */
    private boolean switchClickable = true;
    private int primaryColor = Color.parseColor("#E60F0F");
    private int primaryDarkColor = Color.parseColor("#E60F0F");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnStateChangedListener listener;

    public interface OnStateChangedListener {
        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Another call to setOnClickListener on this view replaces this handler and with it the
        // switch's own click handling.
        setOnClickListener(v -> {
            if (!switchClickable || !isEnabled()) {
                return;
            }
            if (listener == null) {
                toggleSwitch(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /** Turns it on or off, as a user's switch would. */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /** Colours of the track when on: its fill and its rim. */
    public void setColor(int primaryColor, int primaryDarkColor) {
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        invalidate();
    }

    /** Whether a click reaches the switch at all. */
    public void setSwitchClickable(boolean switchClickable) {
        this.switchClickable = switchClickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 44 x 26 dp; resolveSize lets an exact size, or a smaller limit from the parent,
        // win.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec), resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? primaryColor : Color.parseColor("#E3E3E3"));
        // A corner radius of h / 2 makes both ends semicircles, so the track is a pill at any
        // width.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        if (opened) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(primaryDarkColor);
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Two pixels under half the height, leaving a 2 px ring of track around the thumb;
        // example: h 52 gives r 24.
        float r = h / 2 - 2;
        // The centre sits h / 2 in from the right end when on and from the left end when off, so
        // the thumb fills the rounded end it rests in.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
        setAlpha(isEnabled() ? 1f : 0.5f);
    }
}
