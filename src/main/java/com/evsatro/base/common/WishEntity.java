package com.evsatro.base.common;

/**
 * Whether the wish feature is open.
 */
public class WishEntity {

    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
