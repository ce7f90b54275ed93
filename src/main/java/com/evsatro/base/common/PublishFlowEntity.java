/*
 * Wraps one int publish flow id, which reads as 0 until it is set.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class PublishFlowEntity implements Serializable {

    private int publishFlowId;

    public int getPublishFlowId() {
        return publishFlowId;
    }

    public void setPublishFlowId(int publishFlowId) {
        this.publishFlowId = publishFlowId;
    }
}
