/*
 * Serializable list of activity participants in which each entry carries only a nickname; both
 * levels expose getters and no setters.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 参与活动的用户。
 */
public class JoinUserEntity implements Serializable {
    // 用户
    private List<Users> users;

    public List<Users> getUsers() {
        return users;
    }

    public static class Users implements Serializable {
        // 昵称
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

}
