/*
 * Carries a raw string payload for an IM message type tagged as counted and persisted. Wire bytes
 * are decoded as UTF-8 into content, and encode() turns it back into UTF-8 bytes. The Parcel path
 * writes and reads extra, then content, in that fixed order. getMsgJSONObject reparses the encoded
 * string as JSON.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "panzhi:richTextMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RichTextMessageContent extends MessageContent {

    private static final String TAG = "RichTextMessageContent";

    private String content;

    /**
     * Reads fields in the same order writeToParcel writes them; changing only one side would swap
     * extra and content.
     */
    public RichTextMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Null bytes leave content null, which makes encode() and getMsgJSONObject() both return null.
     */
    public RichTextMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        content = new String(data, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<RichTextMessageContent> CREATOR = new Creator<RichTextMessageContent>() {

        @Override
        public RichTextMessageContent createFromParcel(Parcel parcel) {
            return new RichTextMessageContent(parcel);
        }

        @Override
        public RichTextMessageContent[] newArray(int size) {
            return new RichTextMessageContent[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        if (content == null) {
            return null;
        }
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, content);
    }

    /**
     * A parse failure is swallowed and reported as null, the same as an absent payload.
     */
    public JSONObject getMsgJSONObject() {
        byte[] data = encode();
        if (data == null) {
            return null;
        }
        try {
            return JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }

        return null;
    }
}
