/*
 * A platform RatingBar fixed to five stars that move in whole steps. It turns the platform's
 * change callback into its own listener type, which receives this bar as a ScaleRatingBar.
 */
package com.evsatro.res.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five stars rated in whole steps; changes go to the OnRatingChangeListener.
 */
public class ScaleRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // The default rating bar style is given explicitly, so the short constructor gets the same
        // look and touch handling as one from XML.
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // A null listener clears the platform listener. Otherwise the lambda passes this bar
        // instead of the platform's RatingBar argument.
        setOnRatingBarChangeListener(listener == null ? null
                : (bar, rating, fromUser) -> listener.onRatingChange(this, rating, fromUser));
    }
}
