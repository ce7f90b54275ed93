/*
 * Implements Badge as a view placed in a ViewGroup overlay, so it draws above the target without
 * taking part in layout. Setters that can change the badge's size or position call place, which
 * computes its bounds from the text and text size and lays the view out by hand. The colour,
 * stroke and shadow setters only invalidate. A layout-change listener on the target reruns place.
 * onDraw paints a rounded rectangle with corner radius half the height, then an optional stroke
 * and the centred text.
 */
package com.evsatro.res.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Badge drawn in the overlay of its target (or of the target's parent when the target holds no
 * children): a pill with the text, or a dot for "", at the top right corner moved by the gravity
 * offset.
 */
public class QBadgeView extends View implements Badge {
    private String badgeText;
    private float offsetX;
    private float offsetY;
    private int backgroundColor = Color.parseColor("#E60F0F");
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Stays null until bindTarget; place does nothing without it.
     */
    private View target;

    public QBadgeView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(10));
        // Hidden until setBadgeText is given a non-null text.
        setVisibility(GONE);
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text;
        // Only null hides the badge; an empty string keeps it visible and drawn as a dot.
        setVisibility(text == null ? GONE : VISIBLE);
        place();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        target = targetView;
        // A ViewGroup target hosts the badge in its own overlay; any other view uses its parent's.
        // So the target must already sit in a ViewGroup, or the host is null and getOverlay
        // throws.
        ViewGroup host = targetView instanceof ViewGroup ? (ViewGroup) targetView : (ViewGroup) targetView.getParent();
        host.getOverlay().add(this);
        // Overlay children are not laid out by their parent, so this listener is what keeps the
        // badge on the corner when the target moves or resizes.
        targetView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        place();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // Offsets move the badge left from the right edge and down from the top; dp values are
        // converted here, once.
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        place();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? sp(size) : size);
        place();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            // A 1 dp shadow shifted 1 dp downward.
            paint.setShadowLayer(dp(1), 0, dp(1), Color.parseColor("#33000000"));
        } else {
            paint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokeColor = color;
        strokeWidth = isDpValue ? dp(width) : width;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored; hiding is the same as setting a null text.
        setBadgeText(null);
    }

    /** Lays the badge out over the target's top right corner. */
    private void place() {
        if (target == null) {
            return;
        }
        // At density 2 with 20 px text, the height is 28; a text "5" measuring 12 px gives max(28,
        // 12 + 16) = 28, so short texts become a circle and longer ones widen into a pill.
        int height = (int) (textPaint.getTextSize() + dp(4));
        // For null or an empty text the width is 8 dp; null is hidden anyway, and "" becomes the
        // dot.
        int width = badgeText == null || badgeText.isEmpty() ? (int) dp(8)
                : Math.max(height, (int) (textPaint.measureText(badgeText) + dp(8)));
        if (badgeText != null && badgeText.isEmpty()) {
            // The dot becomes an 8 dp square, and with a corner radius of half the height it draws
            // as a circle.
            height = width;
        }
        // A ViewGroup target shares its overlay's coordinates, so its own width is the right edge.
        // A plain view's badge lives in the parent's overlay and uses the target's right and top
        // in parent coordinates.
        int right = (target instanceof ViewGroup ? target.getWidth() : target.getRight()) - (int) offsetX;
        int top = (target instanceof ViewGroup ? 0 : target.getTop()) + (int) offsetY;
        layout(right - width, top, right, top + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        float radius = getHeight() / 2f;
        // Inset by half the stroke width, because the stroke is centred on the rect edge and would
        // otherwise be clipped by the view bounds.
        rect.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (!badgeText.isEmpty()) {
            // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down until the glyphs sit centred vertically.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(badgeText, getWidth() / 2f, y, textPaint);
        }
    }

    private float dp(float value) {
        // Unlike DisplayUtil this does not round; callers cast to int where they need whole
        // pixels.
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }
}
