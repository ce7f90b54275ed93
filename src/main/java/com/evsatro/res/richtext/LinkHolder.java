package com.evsatro.res.richtext;

import android.graphics.Color;

/**
 * One link of a rich text, whose look a LinkFixCallback may change before it is shown.
 */
public class LinkHolder {
    private final String url;
    private int color = Color.parseColor("#0082E6");
    private boolean underLine = true;

    public LinkHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }
}
