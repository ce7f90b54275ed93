/*
 * Defines a Rong IM message content type, registered under its own tag and flagged as counted,
 * that carries its payload as one UTF-8 string. The byte-array constructor and encode convert
 * between that string and the wire bytes. The Parcel constructor and writeToParcel move the extra
 * field and then the content, and both must keep that order. getMsgJSONObject reads the same
 * payload back as a fastjson object for callers that need its fields.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "panzhi:jumpToCustomerMsg", flag = MessageTag.ISCOUNTED)
public class JumpToCustomerMessageContent extends MessageContent {
    private static final String TAG = JumpToCustomerMessageContent.class.getSimpleName();
    private String content;

    /**
     * Reads the fields in the order writeToParcel wrote them (extra, then content); changing one
     * side without the other swaps the two strings.
     */
    public JumpToCustomerMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * With null data the content stays null, so encode later returns null instead of bytes.
     */
    public JumpToCustomerMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        content = new String(data, StandardCharsets.UTF_8);
    }


    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        return content == null ? null : content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<JumpToCustomerMessageContent> CREATOR = new Creator<JumpToCustomerMessageContent>() {
        @Override
        public JumpToCustomerMessageContent createFromParcel(Parcel source) {
            return new JumpToCustomerMessageContent(source);
        }

        @Override
        public JumpToCustomerMessageContent[] newArray(int size) {
            return new JumpToCustomerMessageContent[size];
        }
    };

    /**
     * Goes through encode so it sees exactly what would be sent; returns null when the content is
     * null or when the text is not valid JSON, since any parse exception is swallowed.
     */
    public JSONObject getMsgJSONObject() {
        byte[] bytes = encode();
        if (bytes == null) {
            return null;
        }
        try {
            return JSONObject.parseObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
