/*
 * Identifies the publish flow template for a listing with three values: a flow id, a separate flow
 * id for updates, and a template type. Both ids are ints that read 0 when unset.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

public class PublishFlowEntity implements Serializable {
    private int publishFlowId;
    private int updatePublishFlowId;
    private String publishFlowType;//发布流程模板类型，为空时按 NORMAL 处理

    /**
     * This getter never returns null: a null type reads as "NORMAL", for example. An empty string,
     * however, is returned as is, and the stored field itself stays null.
     */
    public String getPublishFlowType() {
        return publishFlowType == null?"NORMAL":publishFlowType;
    }

    public void setPublishFlowType(String publishFlowType) {
        this.publishFlowType = publishFlowType;
    }

    public int getUpdatePublishFlowId() {
        return updatePublishFlowId;
    }

    public void setUpdatePublishFlowId(int updatePublishFlowId) {
        this.updatePublishFlowId = updatePublishFlowId;
    }

    public int getPublishFlowId() {
        return publishFlowId;
    }

    public void setPublishFlowId(int publishFlowId) {
        this.publishFlowId = publishFlowId;
    }
}
