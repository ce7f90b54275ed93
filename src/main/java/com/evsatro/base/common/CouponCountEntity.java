/*
 * Holds one available count as an int with a getter and setter; an unset count reads 0, the same
 * as a real zero.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class CouponCountEntity implements Serializable {

    /**
     * availableCount : 0
     */

    private int availableCount;

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }
}
