/*
 * Serializable record of a violation: its type and content, plus the id and nickname of a user,
 * all as strings.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ViolationEntity implements Serializable {
    private String type;
    private String content;
    /**
     * The user id is a string here, unlike the long buyer and seller ids in OrderStatusEntity.
     */
    private String userId;
    private String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

