/*
 * Groups one item's text fields (id, type, title, mentionContent, node and order ids, permissions)
 * with a list of ButtonEntity objects. All fields are set and read through plain accessors, with
 * no checks and no derived values. permissions is a single string, so any splitting or parsing of
 * it is left to the reader.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.List;

public class BacklogEntity implements Serializable {
    private String id;
    private String type;
    private String title;
    private String mentionContent;
    private String nodeId;
    private String orderId;
    private String orderNo;
    private String permissions;
    private List<ButtonEntity> buttonVOList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMentionContent() {
        return mentionContent;
    }

    public void setMentionContent(String mentionContent) {
        this.mentionContent = mentionContent;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public List<ButtonEntity> getButtonVOList() {
        return buttonVOList;
    }

    /**
     * Keeps the passed list by reference, and getButtonVOList returns that same list, so adding or
     * removing buttons through either side changes what this entity holds; a null list stays null.
     */
    public void setButtonVOList(List<ButtonEntity> buttonVOList) {
        this.buttonVOList = buttonVOList;
    }
}

