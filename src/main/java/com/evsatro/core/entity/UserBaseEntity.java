/*
 * Holds a user id, an identity string and a nullable workIdentity, all set by the one constructor.
 * The id and workIdentity have getters and setters, while identity has no accessor in this class.
 */
package com.evsatro.core.entity;

public class UserBaseEntity {
    private long id;
    //用户身份（1:电动车   2:二手机）
    private String identity;
    //是否是电动车商家（1是；0否）
    private Integer workIdentity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getWorkIdentity() {
        return workIdentity;
    }

    public void setWorkIdentity(Integer workIdentity) {
        this.workIdentity = workIdentity;
    }

    public UserBaseEntity(long id, String identity, Integer workIdentity) {
        this.id = id;
        this.identity = identity;
        this.workIdentity = workIdentity;
    }
}
