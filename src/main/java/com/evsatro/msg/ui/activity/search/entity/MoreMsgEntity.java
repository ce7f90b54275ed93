/*
 * Serializable holder pairing one RongCloud IM Message with the sender's id, display name and
 * avatar URL. Fields are filled through setters and read back through getters. Nothing is checked
 * or defaulted, so each getter returns null until its setter has run.
 */
package com.evsatro.msg.ui.activity.search.entity;

import java.io.Serializable;

import io.rong.imlib.model.Message;

public class MoreMsgEntity implements Serializable {
    /**
     * Serializing this entity also serializes this Message, so the Message must itself be
     * serializable when that happens.
     */
    private Message message;
    private String senderUserId;
    private String senderUserName;
    private String senderUserHeadUrl;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getSenderUserHeadUrl() {
        return senderUserHeadUrl;
    }

    public void setSenderUserHeadUrl(String senderUserHeadUrl) {
        this.senderUserHeadUrl = senderUserHeadUrl;
    }
}

