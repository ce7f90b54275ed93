/*
 * Carries one message as nested plain objects: top-level strings plus two inner holders, ExBean
 * with an offset and a list of message ids, and AttachBean with a buyer id and an action. Every
 * accessor only stores or returns one field. The nested objects and the list stay null until they
 * are set, so a caller must check ex, attach and msgIds for null before reading into them.
 */
package com.evsatro.base.common;

import java.util.List;

public class BargainMsgJsonBean {

    private String module;
    private String sessionId;
    private String sessionIdSc;
    private String event;
    private ExBean ex;
    private AttachBean attach;

    public String getSessionIdSc() {
        return sessionIdSc;
    }

    public void setSessionIdSc(String sessionIdSc) {
        this.sessionIdSc = sessionIdSc;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public ExBean getEx() {
        return ex;
    }

    public void setEx(ExBean ex) {
        this.ex = ex;
    }

    public AttachBean getAttach() {
        return attach;
    }

    public void setAttach(AttachBean attach) {
        this.attach = attach;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Its offset is a primitive long, so an unset offset reads as 0, not null, and cannot be told
     * apart from a real 0.
     */
    public static class ExBean {

        private long offsetId;
        /**
         * The getter returns this same list object, so a caller's changes through it show here as
         * well.
         */
        private List<Long> msgIds;

        public long getOffsetId() {
            return offsetId;
        }

        public void setOffsetId(long offsetId) {
            this.offsetId = offsetId;
        }

        public List<Long> getMsgIds() {
            return msgIds;
        }

        public void setMsgIds(List<Long> msgIds) {
            this.msgIds = msgIds;
        }
    }

    public static class AttachBean {

        private String buyerId;
        private String action;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }
    }
}
