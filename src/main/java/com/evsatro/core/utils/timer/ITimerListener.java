package com.evsatro.core.utils.timer;

/**
 * Called on each tick of a BaseTimerTask, on the Timer's thread.
 */
public interface ITimerListener {
    void onTimer();
}
