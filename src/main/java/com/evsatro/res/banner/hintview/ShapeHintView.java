/*
 * Builds a horizontal row of ImageView indicators, one per page, and moves a single focus drawable
 * along it. initView must run first: it clears the old children, asks the subclass for the two
 * drawables once, and fills the dots array that setCurrent reads. Before that, dots is null and
 * setCurrent does nothing. lastPosition is the state the two calls share: it names the dot that
 * now holds the focus drawable, so only two dots are touched per page change.
 */
package com.evsatro.res.banner.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evsatro.res.banner.HintView;
import com.evsatro.res.banner.Util;

/**
 * A row of indicators, one a page: the current page shows the focus drawable, the others the
 * normal one. Subclasses draw the two shapes.
 */
public abstract class ShapeHintView extends LinearLayout implements HintView {
    private ImageView[] dots;
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int lastPosition = 0;

    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        lastPosition = 0;
        setOrientation(HORIZONTAL);
        // Gravity code 0 puts the row on the left and 2 on the right; any other value, 1 included,
        // centres it.
        switch (gravity) {
            case 0:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                setGravity(Gravity.CENTER);
                break;
        }
        dots = new ImageView[length];
        focusDrawable = makeFocusDrawable();
        normalDrawable = makeNormalDrawable();
        // Each dot gets 3dp of margin on both sides, so neighbours sit 6dp apart; at density 2.0
        // that is 6px a side and 12px between dots.
        int gap = Util.dip2px(getContext(), 3f);
        for (int i = 0; i < length; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            dots[i].setLayoutParams(lp);
            dots[i].setImageDrawable(normalDrawable);
            addView(dots[i]);
        }
        // With length 0 the range check in setCurrent returns at once, leaving an empty row.
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // Out-of-range positions, and any call made before initView, are ignored and leave the
        // focus where it was.
        if (dots == null || current < 0 || current >= dots.length) {
            return;
        }
        if (lastPosition < dots.length) {
            dots[lastPosition].setImageDrawable(normalDrawable);
        }
        dots[current].setImageDrawable(focusDrawable);
        lastPosition = current;
    }
}
