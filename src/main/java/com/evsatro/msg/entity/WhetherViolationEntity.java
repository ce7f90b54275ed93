/*
 * Serializable single-flag result; violation reads false until setViolation is called.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class WhetherViolationEntity implements Serializable {
    private boolean violation;

    public boolean isViolation() {
        return violation;
    }

    public void setViolation(boolean violation) {
        this.violation = violation;
    }
}
