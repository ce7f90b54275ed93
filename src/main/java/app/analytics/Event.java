/*
 * Holds one analytics event, and after construction only the reported flag can change. Events come
 * only from three factories that stamp the current wall-clock time. Type 0 is a register event
 * named $register with duration 1, type 1 is an unnamed duration event, and type 2 is a named
 * event with optional parameters.
 */
package app.analytics;

import java.util.Map;

/**
 * 事件
 */
public class Event {

    private final int type;
    private final String name;
    private final Long timestamp;
    private final Long duration;
    /**
     * Null for types 0 and 1. For type 2 it is the caller's map itself, stored without copying, so
     * later changes to that map show here.
     */
    private final Map<String, String> params;
    /**
     * Starts false and is changed only through setReported.
     */
    private boolean reported = false;

    private Event(int type, String name, Long timestamp, Long duration) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
        this.params = null;
    }

    private Event(int type, String name, Long timestamp, Long duration, Map<String, String> params) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
        this.params = params;
    }

    public static Event newRegister() {
        return new Event(0, "$register", System.currentTimeMillis(), 1L);
    }

    public static Event newDuration(long duration) {
        return new Event(1, null, System.currentTimeMillis(), duration);
    }

    public static Event newEvent(String id, long duration, Map<String, String> params) {
        return new Event(2, id, System.currentTimeMillis(), duration, params);
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public int getType() {
        return type;
    }

    public boolean isReported() {
        return reported;
    }

    public String getName() {
        return name;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getDuration() {
        return duration;
    }

    public Map<String, String> getParams() {
        return params;
    }

}
