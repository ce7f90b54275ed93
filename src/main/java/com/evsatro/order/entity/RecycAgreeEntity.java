/*
 * Serializable holder for one long and one String with plain accessors. imUserId is primitive, so
 * it reads 0 when unset, while customerService stays null until set.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class RecycAgreeEntity implements Serializable {

    private long imUserId;
    private String customerService;

    public long getImUserId() {
        return imUserId;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

}
