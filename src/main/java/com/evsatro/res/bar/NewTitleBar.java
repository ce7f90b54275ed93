/*
 * A bare View subclass forwarding the four standard View constructors, so it can be built in code
 * or inflated from layout XML; it adds no drawing or behavior.
 */
package com.evsatro.res.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NewTitleBar extends View {
    public NewTitleBar(Context context) {
        super(context);
    }

    public NewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
