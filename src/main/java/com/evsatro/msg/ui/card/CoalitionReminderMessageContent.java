/*
 * Holds a reminder chat message as its raw UTF-8 JSON text and serializes it for the IM SDK both
 * as bytes and through a Parcel, with extra written before content. isWeakReminderType re-encodes
 * and parses that text to check the nested reminderType. CoalitionReminderProvider uses this to
 * choose between a single text line and a titled card.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Same flags as the other card messages: persisted and counted as unread, under its own tag value.
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "panzhi:coalitionReminderMsg")
public class CoalitionReminderMessageContent extends MessageContent {

    /**
     * Raw JSON body. It stays null when the byte constructor gets null data.
     */
    String content;

    /**
     * Null data, or a failed UTF-8 decode, returns early and leaves content null.
     */
    public CoalitionReminderMessageContent(byte[] data) {
        if (data == null)
            return;

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        if (jsonStr == null) {
            return;
        }
        content = jsonStr;
    }

    /**
     * Called by the Parcel constructor to restore the body.
     */
    public void setContent(String content){
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor: extra first, then content.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    public CoalitionReminderMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CoalitionReminderMessageContent> CREATOR = new Parcelable.Creator<CoalitionReminderMessageContent>() {

        @Override
        public CoalitionReminderMessageContent createFromParcel(Parcel source) {
            return new CoalitionReminderMessageContent(source);
        }

        @Override
        public CoalitionReminderMessageContent[] newArray(int size) {
            return new CoalitionReminderMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when the nested content object holds reminderType equal to 2. For example,
     * {"content":{"reminderType":2}} gives true. A value of 1, a missing key, or any exception
     * while parsing or reading the nested object gives false.
     */
    public boolean isWeakReminderType() {

        byte[] data = encode();
        try {
            JSONObject jsonObject = JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
            JSONObject contentObject = jsonObject.getJSONObject("content");
            boolean containsKey = contentObject.containsKey("reminderType");
            if (containsKey) {
                int reminderType = contentObject.getIntValue("reminderType");
                if (2 == reminderType) {
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
