/*
 * A vertical, centred LinearLayout that holds one title TextView whose colour follows the selected
 * state. The checked flag is set only in setSelected and picks one of the two stored colours. Each
 * setter reapplies the colour, so colours and selection can be set in any order.
 */
package com.evsatro.res.bottomnavigation.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom tab with a title; its colour is the checked colour while the tab is checked.
 */
public class NormalItemView extends LinearLayout {
    private final TextView title;
    private int type;
    private int index;
    /**
     * Both colours start at 0, a fully transparent colour int, so the title stays invisible until
     * a colour is set.
     */
    private int defaultColor;
    private int checkedColor;
    private boolean checked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        addView(title);
    }

    public void initialize(int type, int index, String text) {
        this.type = type;
        this.index = index;
        title.setText(text);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        applyColor();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        applyColor();
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the View's own selected and drawable state in step with checked.
        super.setSelected(selected);
        checked = selected;
        applyColor();
    }

    private void applyColor() {
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
