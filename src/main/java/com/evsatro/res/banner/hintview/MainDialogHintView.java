/*
 * Gives a ShapeHintView subclass a focused bar and a normal point in the two constructor colors,
 * building a new GradientDrawable each time either method is called.
 */
package com.evsatro.res.banner.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.evsatro.res.banner.Util;

public class MainDialogHintView extends ShapeHintView {
    private int focusColor, normalColor;
    public MainDialogHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }
    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        gd.setCornerRadius(Util.dip2px(getContext(), 6f));
        // At 16 by 6 the focused point is far wider than the 6 by 6 normal one, so position shows
        // by length as well as color.
        gd.setSize(Util.dip2px(getContext(), 16f),Util.dip2px(getContext(), 6f));
        return gd;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(Util.dip2px(getContext(), 6f));
        gd.setSize(Util.dip2px(getContext(), 6f),Util.dip2px(getContext(), 6f));
        return gd;
    }
}
