/*
 * A LinearLayout whose one flag decides whether it intercepts touch events. The flag is read from
 * the distribute_event XML attribute or set at runtime. When the flag is true, this layout takes
 * the events instead of letting them reach its children.
 */
package com.evsatro.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.evsatro.core.R;

/**
 * 控制事件是否下发子view的LinearLayout
 */
public class ControlDistributeLinearLayout extends LinearLayout {

    private boolean isDistributeEvent = false;

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        // Defaults to false when the attribute is absent, so children get touches as in a plain
        // LinearLayout.
        isDistributeEvent = ta.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        // The TypedArray must be recycled once read and must not be used afterwards.
        ta.recycle();
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the gesture to this layout's own onTouchEvent and makes the
        // framework cancel any child that held it.
        return isDistributeEvent();
    }

    public boolean isDistributeEvent() {
        return isDistributeEvent;
    }

    public void setDistributeEvent(boolean distributeEvent) {
        isDistributeEvent = distributeEvent;
    }
}
