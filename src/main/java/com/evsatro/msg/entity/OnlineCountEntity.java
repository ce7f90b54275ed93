/*
 * Holds send-count data: the last send time as text and two int counts, a total and a per-user
 * remainder, in a serializable bean.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class OnlineCountEntity implements Serializable {

    //最后发送时间
    private String lastSendTime;
    //剩余总数
    private int remainCount;
    //用户剩余次数
    private int remainCountForUser;

    public String getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(String lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    /**
     * Counts are stored as given, with no check against negative values; unset counts read 0.
     */
    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getRemainCountForUser() {
        return remainCountForUser;
    }

    public void setRemainCountForUser(int remainCountForUser) {
        this.remainCountForUser = remainCountForUser;
    }
}
