/*
 * Holds one bargain order type number, zero until set; the accessors only store and return it.
 */
package com.evsatro.order.entity;

public class AgreeEntity {
    private int bargainOrderType;

    public int getBargainOrderType() {
        return bargainOrderType;
    }

    public void setBargainOrderType(int bargainOrderType) {
        this.bargainOrderType = bargainOrderType;
    }
}
