package com.evsatro.core.utils.timer;

import java.util.TimerTask;

/**
 * A TimerTask that hands each run to its listener (countdowns: schedule it on a java.util.Timer).
 */
public class BaseTimerTask extends TimerTask {

    private final ITimerListener listener;

    public BaseTimerTask(ITimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onTimer();
        }
    }
}
