/*
 * Draws equal-size rounded points for a ShapeHintView subclass, telling focus from normal only by
 * color and by the normal point's lower alpha; each call builds a new GradientDrawable.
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
public class RoundPointHintView extends ShapeHintView {
    private int focusColor, normalColor;

    public RoundPointHintView(Context context, int focusColor, int normalColor) {
        super(context);

        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        gd.setCornerRadius(Util.dip2px(getContext(), 2f));
        // Radius 2 is half the 4 by 4 side before scaling, which rounds the square into a circle.
        gd.setSize(Util.dip2px(getContext(), 4f),Util.dip2px(getContext(), 4f));
        return gd;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(Util.dip2px(getContext(), 2f));
        gd.setSize(Util.dip2px(getContext(), 4f),Util.dip2px(getContext(), 4f));
        // Alpha 125 of 255 leaves normal points about half opaque.
        gd.setAlpha(125);
        return gd;
    }
}
