package com.evsatro.auction.danmuku.model;

import android.graphics.drawable.Drawable;

/**
 * One barrage line for DanMuView: its text, text size and colour, and the background drawn behind
 * it with its inner margins. Lines of higher priority leave the queue first.
 */
public class DanMuModel {
    /** The only display type: the line crosses the view from right to left. */
    public static final int RIGHT_TO_LEFT = 1;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingRight;
    public int textBackgroundPaddingTop;

    private int displayType = RIGHT_TO_LEFT;
    private int priority;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
