/*
 * Chat message content whose payload is a single JSON string. It is decoded from and encoded to
 * UTF-8 through StandardCharsets, so no checked encoding exception can arise. A null payload
 * encodes as an empty byte array. The Parcel form holds extra then content, in the same order in
 * both directions. getMsgJSONObject parses the encoded bytes and swallows parse errors, returning
 * null.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Registered under "panzhi:joinGroup". ISCOUNTED marks the message as stored and counted as unread.
 */
@MessageTag(value = "panzhi:joinGroup", flag = MessageTag.ISCOUNTED)
public class JoinGroupMessageContent extends MessageContent {

    private static final String TAG = "JoinGroupMessageContent";

    private String content;

    public JoinGroupMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        // This read order must match writeToParcel: extra first, then content.
        setContent(ParcelUtils.readFromParcel(in));
    }

    public JoinGroupMessageContent(byte[] data) {
        // Null data leaves content null, and encode then yields an empty array.
        if (data == null) {
            return;
        }
        // The bytes become the stored string without any JSON parsing.
        content = new String(data, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        return content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        // This write order must stay in step with the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform calls this static CREATOR to rebuild messages from a Parcel.
     */
    public static final Creator<JoinGroupMessageContent> CREATOR = new Creator<JoinGroupMessageContent>() {
        @Override
        public JoinGroupMessageContent createFromParcel(Parcel source) {
            return new JoinGroupMessageContent(source);
        }

        @Override
        public JoinGroupMessageContent[] newArray(int size) {
            return new JoinGroupMessageContent[size];
        }
    };

    public JSONObject getMsgJSONObject() {
        // Going through encode means a null content is parsed as an empty string rather than a
        // null reference.
        byte[] encode = encode();
        if (encode == null) {
            return null;
        }
        try {
            // Any exception thrown while parsing is ignored, and the method falls through to
            // return null.
            return JSONObject.parseObject(new String(encode, StandardCharsets.UTF_8));
        } catch (Exception ignored) {

        }
        return null;
    }
}
