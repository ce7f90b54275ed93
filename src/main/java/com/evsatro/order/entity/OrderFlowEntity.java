/*
 * Read-only holder of one step of an order's flow: a name, an integer status and a creation time
 * kept as text, with no setters.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

/**
 * One step of an order's flow.
 */
public class OrderFlowEntity implements Serializable {

    private String name;
    private int status;
    private String createTime;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
