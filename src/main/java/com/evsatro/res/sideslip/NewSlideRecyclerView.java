/*
 * Adds no behaviour of its own; both constructors pass straight through to SlideRecyclerView,
 * which does all the sliding.
 */
package com.evsatro.res.sideslip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * The sliding list of the consultation screens.
 */
public class NewSlideRecyclerView extends SlideRecyclerView {

    public NewSlideRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NewSlideRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
