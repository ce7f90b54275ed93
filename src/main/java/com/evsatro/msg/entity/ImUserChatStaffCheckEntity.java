/*
 * Holds a staff check result as an online flag and a replacement staff id, in a serializable bean
 * whose defaults are false and 0.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ImUserChatStaffCheckEntity implements Serializable {
    /**
     * 客服是否在线
     */
    private boolean currentCsStatus;
    /**
     * 如果客服已经掉线，新转接的客服id
     */
    private long newCsId;

    public boolean isCurrentCsStatus() {
        return currentCsStatus;
    }

    public void setCurrentCsStatus(boolean currentCsStatus) {
        this.currentCsStatus = currentCsStatus;
    }

    /**
     * An id that was never set reads 0.
     */
    public long getNewCsId() {
        return newCsId;
    }

    public void setNewCsId(long newCsId) {
        this.newCsId = newCsId;
    }
}
