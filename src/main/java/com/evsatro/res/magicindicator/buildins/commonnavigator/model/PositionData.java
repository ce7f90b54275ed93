package com.evsatro.res.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits in the navigator: its bounds and those of its text.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
