/*
 * Keeps a text-and-image message body as its raw UTF-8 string and offers it parsed as a fastjson
 * JSONObject. It uses StandardCharsets, so no encoding exception can arise. encode returns an
 * empty array instead of null when there is no content. The Parcel constructor and writeToParcel
 * carry the extra field and the body in the same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * @Description: 消息与图片消息
 */
@MessageTag(value = "panzhi:textAndImageMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextAndImageMessageContent extends MessageContent {
    private String content;

    public static final Creator<TextAndImageMessageContent> CREATOR = new Creator<TextAndImageMessageContent>() {

        @Override
        public TextAndImageMessageContent createFromParcel(Parcel source) {
            return new TextAndImageMessageContent(source);
        }


        @Override
        public TextAndImageMessageContent[] newArray(int size) {
            return new TextAndImageMessageContent[size];
        }
    };

    /**
     * Reads extra before content, matching the write order in writeToParcel.
     */
    public TextAndImageMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * A null array leaves content null; otherwise the bytes are decoded unchanged.
     */
    public TextAndImageMessageContent(byte[] data) {
        if (data == null) return;
        content = new String(data, StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returning an empty array for missing content means callers of encode never receive null.
     */
    @Override
    public byte[] encode() {
        if (content == null) {
            return new byte[0];
        }

        return content.getBytes(StandardCharsets.UTF_8);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Re-parses the encoded body on every call, and nothing is cached. Any parse failure returns
     * null instead of throwing, so callers must check the result for null.
     */
    public JSONObject getMsgJSONObject() {
        final byte[] bodyBytes = encode();
        if (bodyBytes == null) return null;
        try {
            return JSONObject.parseObject(new String(bodyBytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
