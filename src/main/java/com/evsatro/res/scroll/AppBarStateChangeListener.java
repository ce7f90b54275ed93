/*
 * Turns AppBarLayout offset callbacks into three states: offset 0 means expanded, an offset at
 * least the total scroll range means collapsed, and anything between is idle. The subclass's
 * onStateChanged runs only when the state differs from the last one reported.
 */
package com.evsatro.res.scroll;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells when an AppBarLayout becomes fully expanded, fully collapsed or in between, once per
 * change.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Because the listener starts as IDLE, the first callback at offset 0 reports EXPANDED, while
     * a first callback in mid-scroll reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Repeated offsets within one state are dropped, so a drag through the middle reports IDLE
        // once.
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
