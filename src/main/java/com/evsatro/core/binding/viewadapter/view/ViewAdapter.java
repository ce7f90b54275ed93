/*
 * Binding adapters for click, long-click and icon-text attributes on views. Both click adapters
 * wrap their action with throttled, which either passes every click or lets one through per
 * CLICK_INTERVAL milliseconds per view. A null command still installs a listener that then does
 * nothing. The long-click adapter always reports the event as handled.
 */
package com.evsatro.core.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.view.StartIconTextViewTow;

/**
 * Binding adapters for any view.
 */
public class ViewAdapter {

    /**
     * Clicks closer together than this count once, unless isThrottleFirst.
     */
    public static final long CLICK_INTERVAL = 1000;

    /**
     * A click runs the command; with isThrottleFirst every click does, otherwise one per
     * CLICK_INTERVAL.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        // The null check runs at click time, so a listener is set even when no command is bound,
        // replacing any listener the view had.
        view.setOnClickListener(throttled(isThrottleFirst, v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        }));
    }

    /**
     * As onClickCommand, handing the clicked view to the command.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"onClickCommandView", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommandView(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        view.setOnClickListener(throttled(isThrottleFirst, v -> {
            if (clickCommand != null) {
                clickCommand.execute(v);
            }
        }));
    }

    /**
     * Long clicks are never throttled.
     */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, BindingCommand clickCommand) {
        view.setOnLongClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
            // Returning true marks the long click as handled, so it does not also produce a normal
            // click.
            return true;
        });
    }

    /**
     * Either attribute may be absent; iconRes then arrives as 0 and text as null.
     */
    @BindingAdapter(value = {"iconRes", "iconText"}, requireAll = false)
    public static void setIconText(StartIconTextViewTow view, int iconRes, CharSequence text) {
        view.setIconText(iconRes, text);
    }

    /**
     * everyClick true returns the listener unwrapped. Otherwise each call makes a new wrapper with
     * its own last time, so every view is throttled on its own.
     */
    private static View.OnClickListener throttled(boolean everyClick, View.OnClickListener listener) {
        if (everyClick) {
            return listener;
        }
        return new View.OnClickListener() {
            // Starting at -CLICK_INTERVAL lets the first click through, since elapsedRealtime is
            // never negative and now - (-1000) >= 1000.
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts since boot and is not changed by setting the wall clock,
                // so the window cannot be skipped or stretched that way.
                long now = SystemClock.elapsedRealtime();
                // Dropped clicks do not move last. Example: clicks at 5000, 5400 and 6000 ms run,
                // drop (400 < 1000), and run (1000 >= 1000).
                if (now - last >= CLICK_INTERVAL) {
                    last = now;
                    listener.onClick(v);
                }
            }
        };
    }
}
