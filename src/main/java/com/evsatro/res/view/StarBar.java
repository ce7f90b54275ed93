/*
 * Shows the mark as star characters in a fixed orange, one ★ per whole point after rounding.
 */
package com.evsatro.res.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of stars, as many as the mark.
 */
public class StarBar extends AppCompatTextView {

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#FF943D"));
    }

    public void setStarMark(float mark) {
        StringBuilder stars = new StringBuilder();
        // Math.round rounds halves up: 3.5 gives 4 stars and 3.4 gives 3. Zero or a negative mark
        // leaves the text empty.
        for (int i = 0; i < Math.round(mark); i++) {
            stars.append('★');
        }
        setText(stars);
    }
}
