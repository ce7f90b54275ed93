package com.evsatro.core.base;

/**
 * The data side of a BaseViewModel; subclasses hold the requests. onCleared runs when the view
 * model is cleared.
 */
public class BaseModel {

    public BaseModel() {
    }

    public void onCleared() {
    }
}
