package com.evsatro.goods.entity;

/**
 * A bargain as created.
 */
public class NewBargainEntity {
    private long id;

    public long getId() {
        return id;
    }
}
