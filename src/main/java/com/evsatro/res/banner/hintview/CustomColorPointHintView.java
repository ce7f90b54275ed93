/*
 * Builds filled point drawables for a ShapeHintView subclass from caller-chosen colors, corner
 * radii and sizes, with separate values for the focused and normal states. The shorter
 * constructors chain into the nine-argument one, which runs every dimension once through
 * Util.dip2px and stores the results, so the make methods only read stored values.
 */
package com.evsatro.res.banner.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.evsatro.res.banner.Util;

/**
 * 使用颜色组合，即可展示的实心圆点。
 *
 */
public class CustomColorPointHintView extends ShapeHintView {
    private final int focusColor, normalColor;
    private final int radius ,width , height;
    /**
     * Focus-state counterparts, equal to the normal values unless the nine-argument constructor is
     * used.
     */
    private final int focusRadius ,focusWidth , focusHeight;

    public CustomColorPointHintView(Context context, int focusColor, int normalColor, int radius) {
        // Width and height default to the diameter, so radius 4 gives an 8 by 8 shape with corner
        // radius 4, a circle.
        this(context, focusColor, normalColor, radius, radius * 2 , radius * 2);
    }

    public CustomColorPointHintView(Context context, int focusColor, int normalColor, int radius, int width , int height) {
        // Reuses the normal radius and size for the focused state, leaving color as the only
        // difference.
        this(context,focusColor,normalColor,radius,width,height,radius, width , height);
    }

    public CustomColorPointHintView(Context context, int focusColor, int normalColor, int radius, int width , int height , int focusRadius , int focusWidth , int focusHeight) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.radius = Util.dip2px(getContext(), radius);
        this.width = Util.dip2px(getContext(),width);
        this.height = Util.dip2px(getContext(),height);
        this.focusRadius = Util.dip2px(getContext(), focusRadius);
        this.focusWidth = Util.dip2px(getContext(),focusWidth);
        this.focusHeight = Util.dip2px(getContext(),focusHeight);
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        gd.setCornerRadius(this.focusRadius);
        gd.setSize(this.focusWidth, this.focusHeight);
        return gd;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(radius);
        gd.setSize(width,height);
        return gd;
    }

    public void changeCurrent(int current){
        setCurrent(current);
        // invalidate schedules a redraw so the change made by setCurrent appears on screen.
        invalidate();
    }
}
