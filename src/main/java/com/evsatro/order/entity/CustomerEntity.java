/*
 * A Serializable bean holding one linkGroup string. The value is null until set and is read and
 * written through a plain getter and setter.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class CustomerEntity implements Serializable {
    private String linkGroup;

    public String getLinkGroup() {
        return linkGroup;
    }

    public void setLinkGroup(String linkGroup) {
        this.linkGroup = linkGroup;
    }
}
