/*
 * Holds one row of the new message list: a chat conversation, a bargaining history entry or a
 * system/news notice, each built through its own constructor. Equality and hashing use only
 * getTargetId, so rows sharing a target are equal whatever else differs. clone gives the copy its
 * own history list object but shares the conversation and the list's elements.
 */
package com.evsatro.msg.ui.newListMsg;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewMsgListThreeBean implements Serializable, Cloneable {

    /**
     * Null for rows built by any constructor except the conversation one.
     */
    private Conversation conversation;//融云的回话信息

    private String targetId;//群组id

    /**
     * Constructors store the caller's list reference directly.
     */
    private List<AListOfBargainingMessagesBean> mHistoryBargainList;
    private long time;
    private int notReadCount;//未读消息数量
    private boolean isTop;
    /**
     * Set only by the bargain constructor or setters; other constructors leave them 0 and false.
     */
    private int bargainActiveCount;
    private boolean bargainBuyer;
    private boolean bargainExpanded;

    // 通知类型：sys_msg=消息通知，news=新消息提示，空=正常会话
    private String noticeType;
    // 通知摘要文本
    private String noticeSummary;

    // 系统推送会话标识
    public static final String TARGET_ID_SYS_MSG = "__sys_msg__";
    // 新消息提示会话标识
    public static final String TARGET_ID_NEWS = "__news__";

    /**
     * noticeType values for notice rows; the other constructors leave noticeType null.
     */
    public static final String NOTICE_TYPE_SYS_MSG = "sys_msg";
    public static final String NOTICE_TYPE_NEWS = "news";


    /**
     * Leaves conversation and notice fields null and the bargain fields at 0/false.
     */
    public NewMsgListThreeBean(String targetId, List<AListOfBargainingMessagesBean> mHistoryBargainList, long time, boolean isTop, int notReadCount) {
        this.time = time;
        this.isTop = isTop;
        this.targetId = targetId;
        this.mHistoryBargainList = mHistoryBargainList;
        this.notReadCount = notReadCount;
    }

    /**
     * Like the constructor above, plus the three bargain fields.
     */
    public NewMsgListThreeBean(String targetId, List<AListOfBargainingMessagesBean> mHistoryBargainList,
                                long time, boolean isTop, int notReadCount,
                                int bargainActiveCount, boolean bargainBuyer, boolean bargainExpanded) {
        this.time = time;
        this.isTop = isTop;
        this.targetId = targetId;
        this.mHistoryBargainList = mHistoryBargainList;
        this.notReadCount = notReadCount;
        this.bargainActiveCount = bargainActiveCount;
        this.bargainBuyer = bargainBuyer;
        this.bargainExpanded = bargainExpanded;
    }

    /**
     * 系统消息/新消息推送会话构造
     */
    public NewMsgListThreeBean(String targetId, String noticeType, String noticeSummary, long time, boolean showDot) {
        this.targetId = targetId;
        this.noticeType = noticeType;
        this.noticeSummary = noticeSummary;
        this.time = time;
        // A dot is stored as one unread message: showDot true gives 1, false gives 0.
        this.notReadCount = showDot ? 1 : 0;
        this.isTop = false;
    }

    public NewMsgListThreeBean(Conversation conversation,String targetId,long time,boolean isTop){
        this.conversation = conversation;
        this.targetId = targetId;
        this.time = time;
        this.isTop = isTop;
        // With a null conversation notReadCount stays 0.
        if(conversation != null){
            this.notReadCount = conversation.getUnreadMessageCount();
        }
    }


    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getTargetId() {
        // Returns the stored id when StringUtils.isNotEmpty accepts it, otherwise an empty string.
        if(StringUtils.isNotEmpty(targetId)){
            return targetId;
        }else {
            return "";
        }
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public List<AListOfBargainingMessagesBean> getmHistoryBargainList() {
        return mHistoryBargainList;
    }

    public void setmHistoryBargainList(List<AListOfBargainingMessagesBean> mHistoryBargainList) {
        this.mHistoryBargainList = mHistoryBargainList;
    }

    public int getBargainActiveCount() { return bargainActiveCount; }
    public void setBargainActiveCount(int bargainActiveCount) { this.bargainActiveCount = bargainActiveCount; }
    public boolean isBargainBuyer() { return bargainBuyer; }
    public void setBargainBuyer(boolean bargainBuyer) { this.bargainBuyer = bargainBuyer; }
    public boolean isBargainExpanded() { return bargainExpanded; }
    public void setBargainExpanded(boolean bargainExpanded) { this.bargainExpanded = bargainExpanded; }

    public String getNoticeType() { return noticeType; }
    public void setNoticeType(String noticeType) { this.noticeType = noticeType; }

    public String getNoticeSummary() { return noticeSummary; }
    public void setNoticeSummary(String noticeSummary) { this.noticeSummary = noticeSummary; }

    @Override
    public NewMsgListThreeBean clone() {
        try {
            // super.clone copies every field shallowly; of the assignments below, only the history
            // list one gives the copy a different object.
            NewMsgListThreeBean cloned = (NewMsgListThreeBean) super.clone();
            // conversation 共用同一引用
            cloned.conversation = this.conversation;
            // mHistoryBargainList 复制为新的列表（元素不复制）
            if (this.mHistoryBargainList != null) {
                // A null history list stays null in the clone.
                cloned.mHistoryBargainList = new ArrayList<>(this.mHistoryBargainList);
            }
            // 拷贝展开相关字段
            cloned.bargainActiveCount = this.bargainActiveCount;
            cloned.bargainBuyer = this.bargainBuyer;
            cloned.bargainExpanded = this.bargainExpanded;
            // 拷贝通知相关字段
            cloned.noticeType = this.noticeType;
            cloned.noticeSummary = this.noticeSummary;
            return cloned;
        } catch (CloneNotSupportedException e) {
            // Object.clone does not throw here because the class implements Cloneable; the null
            // return only satisfies the checked exception.
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewMsgListThreeBean that = (NewMsgListThreeBean) o;
        // Example: two beans with target "g1" but different times or unread counts are equal, so
        // sets and list lookups treat them as one row.
        return Objects.equals(getTargetId(), that.getTargetId()) ;
    }

    @Override
    public int hashCode() {
        // Hashes the same value equals compares, keeping the two consistent.
        return Objects.hash(getTargetId());
    }





}
