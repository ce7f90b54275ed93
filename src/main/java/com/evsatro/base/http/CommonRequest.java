package com.evsatro.base.http;

/**
 * Body of the app's POST calls: the payload goes in "action", {"action": {...}}.
 */
public class CommonRequest<T> {

    private T action;

    public T getAction() {
        return action;
    }

    public void setAction(T action) {
        this.action = action;
    }
}
