/*
 * Carries a place-order card as one raw UTF-8 string, kept exactly as received. getMsgJSONObject
 * turns that string back into JSON for callers, and returns null if the content is missing or
 * cannot be parsed. Parcel reads and writes use the same order: extra first, then content.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * The tag marks the message as both stored and counted toward unread totals.
 */
@MessageTag(value = "panzhi:placeOrderMsg",flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PlaceOrderMessageContent extends MessageContent {

    public static final Creator<PlaceOrderMessageContent> CREATOR = new Creator<PlaceOrderMessageContent>() {
        @Override
        public PlaceOrderMessageContent createFromParcel(Parcel source) {
            return new PlaceOrderMessageContent(source);
        }

        @Override
        public PlaceOrderMessageContent[] newArray(int size) {
            return new PlaceOrderMessageContent[size];
        }
    };

    /**
     * 消息内容
     */
    private String content;

    /**
     * Reads in the same order that writeToParcel writes: extra, then content.
     */
    public PlaceOrderMessageContent(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
    }

    public PlaceOrderMessageContent(byte[] data) {
        // A null payload leaves content null, so encode later returns null.
        if (data == null) return;
        content = new String(data, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // A null content gives null rather than throwing.
        if (content == null) return null;
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Re-encodes content and parses it, so each call builds a fresh object; a parse failure is
     * swallowed and reported as null.
     */
    public JSONObject getMsgJSONObject() {
        byte[] data = encode();
        if (data == null) {
            return null;
        }
        try {
            String msgStr = new String(data, StandardCharsets.UTF_8);
            return JSONObject.parseObject(msgStr);
        } catch (Exception e) {
            return null;
        }
    }


}
