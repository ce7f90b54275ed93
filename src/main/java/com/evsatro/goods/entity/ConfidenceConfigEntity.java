/*
 * Wraps a single Boolean switch. Because it is boxed it can be null, and unboxing an unset value
 * throws NullPointerException.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

public class ConfidenceConfigEntity implements Serializable {
    private Boolean canRefund; // 开关状态

    public Boolean getCanRefund() {
        return canRefund;
    }

    public void setCanRefund(Boolean canRefund) {
        this.canRefund = canRefund;
    }
}
