package com.evsatro.user.entity;

/**
 * The customer service agent on duty for real-name questions; username is the agent's IM user id.
 */
public class CustomerServiceEntity {
    private String username;
    private String nickname;
    private String headImage;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
