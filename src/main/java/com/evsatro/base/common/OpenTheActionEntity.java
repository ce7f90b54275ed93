/*
 * Holds check-in state: the current streak of consecutive check-in days, whether the user has
 * checked in, and whether push notification is on.
 */
package com.evsatro.base.common;

public class OpenTheActionEntity {

    /**
     *
     * 当前连续签到天数currentCheckInDays
     *
     * 是否已签到isCheckIn
     *
     * 是否开启消息推送通知功能notifyStatus
     */
    private int currentCheckInDays;
    private boolean isCheckIn;
    private boolean notifyStatus;

    public int getCurrentCheckInDays() {
        return currentCheckInDays;
    }

    public void setCurrentCheckInDays(int currentCheckInDays) {
        this.currentCheckInDays = currentCheckInDays;
    }

    /**
     * Bean-style tools read isIsCheckIn and setIsCheckIn as a property named isCheckIn, which
     * matches the field; renaming the getter to isCheckIn() would turn the property into checkIn.
     */
    public boolean isIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public boolean isNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(boolean notifyStatus) {
        this.notifyStatus = notifyStatus;
    }
}
