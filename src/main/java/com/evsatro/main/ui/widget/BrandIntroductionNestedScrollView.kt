/*
 * A NestedScrollView that records when each touch gesture starts and, for the first 500 ms of it,
 * lets its parent intercept touch events again after every dispatch, so an outer scrolling
 * container can still take over a gesture early on; backTop scrolls smoothly back to the top.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class BrandIntroductionNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var touchDownTime = 0L

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> touchDownTime = System.currentTimeMillis()
        }
        val result = super.dispatchTouchEvent(ev)
        // This runs after super.dispatchTouchEvent because NestedScrollView may ask its parent to
        // stop intercepting while it handles the event. Within 500 ms of ACTION_DOWN this call
        // undoes that request.
        if(System.currentTimeMillis() - touchDownTime < 500){
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        return result
    }

    fun backTop(){
        smoothScrollTo(0,0)
    }
}
