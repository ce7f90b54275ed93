package com.evsatro.base.common;

/**
 * The state of a goods' price cut.
 */
public class PriceDepreciateBean {

    private boolean depreciateComplete;

    public boolean isDepreciateComplete() {
        return depreciateComplete;
    }
}
