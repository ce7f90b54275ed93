/*
 * Serializable holder of a single boolean flag, changePhone, read and written through plain
 * accessors.
 */
package com.evsatro.user.entity;

import java.io.Serializable;

public class CheckPhoneEntity implements Serializable {
    private boolean changePhone;

    public boolean isChangePhone() {
        return changePhone;
    }

    public void setChangePhone(boolean changePhone) {
        this.changePhone = changePhone;
    }
}
