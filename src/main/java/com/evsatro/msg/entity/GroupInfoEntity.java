/*
 * Serializable description of a group: its name, an integer type, start and end times held as
 * unparsed strings, an optional cs user id and two lists of UserEntity. The fields are plain, and
 * the accessors pass values straight through, lists included.
 */
package com.evsatro.msg.entity;

import com.evsatro.base.common.UserEntity;

import java.io.Serializable;
import java.util.List;

public class GroupInfoEntity implements Serializable {
    private String name;
    private int groupType;
    private String startTime;
    private String endTime;
    /**
     * A boxed Long, unlike the primitive groupType, so it stays null when no value was set.
     */
    private Long csUserId;
    /**
     * The getter returns this same list object, so changes a caller makes to it show up here; the
     * same holds for mgrUsers.
     */
    private List<UserEntity> users;
    private List<UserEntity> mgrUsers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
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

    public Long getCsUserId() {
        return csUserId;
    }

    public void setCsUserId(Long csUserId) {
        this.csUserId = csUserId;
    }

    public List<UserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<UserEntity> users) {
        this.users = users;
    }

    public List<UserEntity> getMgrUsers() {
        return mgrUsers;
    }

    public void setMgrUsers(List<UserEntity> mgrUsers) {
        this.mgrUsers = mgrUsers;
    }
}

