/*
 * Holds one user's profile, role, group and contact fields. Most are read-only, while phone and
 * the start and end times can be set. Nothing here derives one field from another.
 */
package com.evsatro.base.common;

/**
 * A user as the user, customer service and group calls give it: id, profile, role (identity, workIdentity) and work hours of customer service.
 */
public class UserEntity {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    private String username;
    private String nickname;
    private String headImage;
    private String phone;
    private String identity;
    /**
     * Boxed Integer, like status: null means no value was given, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer workIdentity;
    private Integer status;
    private String workStatusName;
    /**
     * Times are kept as text and are never parsed or compared here, so nothing checks that
     * startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    private String groupId;
    /**
     * Primitive booleans, so an absent value reads as false rather than null.
     */
    private boolean groupMgr;
    private boolean keFu;
    private boolean proxy;
    private String qq;
    private String wx;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdentity() {
        return identity;
    }

    public Integer getWorkIdentity() {
        return workIdentity;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWorkStatusName() {
        return workStatusName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isGroupMgr() {
        return groupMgr;
    }

    public boolean isKeFu() {
        return keFu;
    }

    public boolean isProxy() {
        return proxy;
    }

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }
}
