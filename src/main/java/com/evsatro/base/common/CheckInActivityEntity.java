/*
 * Holds a check-in activity's state (day counts, times, flags and a list of award tiers) and
 * derives progress by comparing currentCheckInDays with each award's days threshold. Four query
 * methods walk the award list. Two find the first tier in list order not yet reached and report
 * either that tier or the days left to it. One counts reached tiers, and one tests the largest
 * threshold. The two "next" methods give the nearest tier only when the list is sorted by
 * ascending days, and each method treats a null or empty list in its own way.
 */
package com.evsatro.base.common;

import java.util.List;

public class CheckInActivityEntity {

    private int checkInLifeDays;
    private int currentCheckInDays;
    private String desc;
    private String endTime;
    private boolean notifyStatus;
    private String startTime;
    private List<CheckInAwardsBean> checkInAwards;
    private boolean isCheckIn;
    private String lastCheckInTime;
    private boolean interrupt;

    public int getCheckInLifeDays() {
        return checkInLifeDays;
    }

    public void setCheckInLifeDays(int checkInLifeDays) {
        this.checkInLifeDays = checkInLifeDays;
    }

    public int getCurrentCheckInDays() {
        return currentCheckInDays;
    }

    public void setCurrentCheckInDays(int currentCheckInDays) {
        this.currentCheckInDays = currentCheckInDays;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(boolean notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<CheckInAwardsBean> getCheckInAwards() {
        return checkInAwards;
    }

    public void setCheckInAwards(List<CheckInAwardsBean> checkInAwards) {
        this.checkInAwards = checkInAwards;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public String getLastCheckInTime() {
        return lastCheckInTime;
    }

    public void setLastCheckInTime(String lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }

    public boolean isInterrupt() {
        return interrupt;
    }

    public void setInterrupt(boolean interrupt) {
        this.interrupt = interrupt;
    }

    /**
     * Returns the gap to the first award whose days exceed the current count, or -1 when the list
     * is null, empty or fully reached. With thresholds 3, 7, 15 and 5 days done, it returns 7 - 5
     * = 2.
     */
    public int getDaysToNextAward() {
        if (checkInAwards == null || checkInAwards.isEmpty()) {
            return -1;
        }

        // The scan goes in list order and stops at the first match. An unsorted list such as 15, 7
        // with 5 days done gives 10, not 2.
        for (CheckInAwardsBean award : checkInAwards) {
            if (currentCheckInDays < award.getDays()) {
                return award.getDays() - currentCheckInDays;
            }
        }

        return -1;
    }

    /**
     * Uses the same scan as getDaysToNextAward but returns the award itself, and null wherever
     * that method returns -1, so the two always agree for the same state.
     */
    public CheckInAwardsBean getNextAward() {
        if (checkInAwards == null || checkInAwards.isEmpty()) {
            return null;
        }

        for (CheckInAwardsBean award : checkInAwards) {
            if (currentCheckInDays < award.getDays()) {
                return award;
            }
        }

        return null;
    }

    /**
     * Counts every tier whose threshold is at or below the current count, whatever the list order.
     * Thresholds 3, 7, 15 with 7 days done give 2, since reaching a threshold exactly counts.
     */
    public int getObtainedAwardsCount() {
        if (checkInAwards == null || checkInAwards.isEmpty()) {
            return 0;
        }

        int count = 0;
        for (CheckInAwardsBean award : checkInAwards) {
            if (currentCheckInDays >= award.getDays()) {
                count++;
            }
        }

        return count;
    }

    /**
     * A null or empty list counts as all obtained here, matching getNextAward returning null for
     * the same list.
     */
    public boolean isAllAwardsObtained() {
        if (checkInAwards == null || checkInAwards.isEmpty()) {
            return true;
        }

        // Because the maximum starts at 0, a list whose thresholds are all 0 or below reduces to
        // currentCheckInDays >= 0. With 3, 7, 15 the maximum is 15, so 14 days gives false and 15
        // gives true.
        int maxDays = 0;
        for (CheckInAwardsBean award : checkInAwards) {
            if (award.getDays() > maxDays) {
                maxDays = award.getDays();
            }
        }

        return currentCheckInDays >= maxDays;
    }

    /**
     * One award tier: display strings plus the days threshold that the outer methods compare with
     * currentCheckInDays. The outer methods read only days and never read isChecked, which is
     * stored exactly as given.
     */
    public static class CheckInAwardsBean {

        private String awardInletImg;
        private String awardImg;
        private String awardName;
        private int days;
        private boolean isChecked;
        private String dayText;

        public String getAwardInletImg() {
            return awardInletImg;
        }

        public void setAwardInletImg(String awardInletImg) {
            this.awardInletImg = awardInletImg;
        }

        public String getAwardImg() {
            return awardImg;
        }

        public void setAwardImg(String awardImg) {
            this.awardImg = awardImg;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getDayText() {
            return dayText;
        }

        public void setDayText(String dayText) {
            this.dayText = dayText;
        }
    }
}
