/*
 * Gathers unread and consult counts across chat and notice categories, plus the text of the latest
 * system notice, as plain ints and one string.
 */
package com.evsatro.base.common;

public class NewSummaryEntity {

    /**
     * No total is kept here, so a caller that wants one badge number must add the fields itself;
     * for example, 2 buyer consults and 3 seller consults give 5.
     */
    private int consultBuyerCount;//（聊天》买家）
    private int consultSellerCount;//（聊天》卖家）
    /**
     * lastSysNotice is null when unset, so check it before showing it; the int counts fall back to
     * 0 instead.
     */
    private String lastSysNotice;//（系统通知）
    private int unreadNoticeNum;//（消息通知）
    private int unreadSysNum;//（系统消息》系统通知）

    public int getConsultBuyerCount() {
        return consultBuyerCount;
    }

    public void setConsultBuyerCount(int consultBuyerCount) {
        this.consultBuyerCount = consultBuyerCount;
    }

    public int getConsultSellerCount() {
        return consultSellerCount;
    }

    public void setConsultSellerCount(int consultSellerCount) {
        this.consultSellerCount = consultSellerCount;
    }

    public String getLastSysNotice() {
        return lastSysNotice;
    }

    public void setLastSysNotice(String lastSysNotice) {
        this.lastSysNotice = lastSysNotice;
    }

    public int getUnreadNoticeNum() {
        return unreadNoticeNum;
    }

    public void setUnreadNoticeNum(int unreadNoticeNum) {
        this.unreadNoticeNum = unreadNoticeNum;
    }

    public int getUnreadSysNum() {
        return unreadSysNum;
    }

    public void setUnreadSysNum(int unreadSysNum) {
        this.unreadSysNum = unreadSysNum;
    }
}
