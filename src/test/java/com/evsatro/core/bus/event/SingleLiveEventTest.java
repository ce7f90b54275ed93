/*
 * Checks that SingleLiveEvent delivers each set value exactly once to the observer attached at the
 * time, repeats included, and that an observer attached later gets no replay of earlier values.
 */
package com.evsatro.core.bus.event;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueIsDeliveredOnceAndNotReplayed() {
        // setup() brings the activity to resumed, so the owner is active and values are delivered
        // synchronously.
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        event.observe(screen, first::add);

        event.setValue("pay_success");
        // Setting an equal value again is still a new event: "pay_success" arrives twice.
        event.setValue("pay_success");
        // call() sends an event with no payload, which arrives as the third, null, entry.
        event.call();
        assertEquals(3, first.size());
        assertEquals(null, first.get(2));

        // a screen that starts observing later (e.g. after rotation) does not get the old event
        List<String> later = new ArrayList<>();
        event.observe(screen, later::add);
        assertEquals(0, later.size());
        assertEquals(3, first.size());
    }
}
