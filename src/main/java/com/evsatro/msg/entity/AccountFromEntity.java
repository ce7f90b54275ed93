/*
 * Serializable holder for an account source code, its display name and a selection flag, exposed
 * through plain getters and setters.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class AccountFromEntity implements Serializable {

    private String accountSource;
    private String accountSourceName;
    /**
     * Starts false, so a new instance reads as unselected until setSelect(true) is called.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAccountSourceName() {
        return accountSourceName;
    }

    public void setAccountSourceName(String accountSourceName) {
        this.accountSourceName = accountSourceName;
    }

    public String getAccountSource() {
        return accountSource;
    }

    public void setAccountSource(String accountSource) {
        this.accountSource = accountSource;
    }
}
