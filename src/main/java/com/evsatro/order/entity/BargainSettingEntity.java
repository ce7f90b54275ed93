/*
 * Holds one boolean status flag, which is false unless set by deserialization or reflection.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class BargainSettingEntity implements Serializable {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
