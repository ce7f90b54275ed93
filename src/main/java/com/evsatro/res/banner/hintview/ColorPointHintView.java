/*
 * Supplies the focused and normal point shapes for a ShapeHintView subclass as flat rounded
 * rectangles, building a new GradientDrawable on each call from the two stored colors.
 */
package com.evsatro.res.banner.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.evsatro.res.banner.Util;

public class ColorPointHintView extends ShapeHintView {
    private int focusColor, normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);

        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        gd.setCornerRadius(Util.dip2px(getContext(), 2f));
        // The focused bar is 9 by 2 against the normal 6 by 2, so the current item is longer as
        // well as differently colored.
        gd.setSize(Util.dip2px(getContext(), 9f),Util.dip2px(getContext(), 2f));
        return gd;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(Util.dip2px(getContext(), 2f));
        gd.setSize(Util.dip2px(getContext(), 6f),Util.dip2px(getContext(), 2f));
        // Alpha 125 of 255 leaves normal bars about half opaque.
        gd.setAlpha(125);
        return gd;
    }
}
