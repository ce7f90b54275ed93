/*
 * Wraps a received message payload as one UTF-8 string. The byte-array constructor decodes
 * incoming bytes into content, and encode turns content back into bytes. The Parcel constructor
 * and writeToParcel carry the extra field and content between processes in a fixed order. The
 * MessageTag flags mark the message as counted and persisted.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "panzhi:agency35Msg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AgentOrderMsgContent extends MessageContent implements Parcelable {

    private static final String TAG = "AgentOrderMsgContent";

    private String content;

    /**
     * A null payload leaves content null, with no error raised.
     */
    public AgentOrderMsgContent(byte[] data) {
        if (data == null) {
            return;
        }
        this.content = new String(data, StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<AgentOrderMsgContent> CREATOR = new Creator<AgentOrderMsgContent>() {
        @Override
        public AgentOrderMsgContent createFromParcel(Parcel source) {
            return new AgentOrderMsgContent(source);
        }

        @Override
        public AgentOrderMsgContent[] newArray(int size) {
            return new AgentOrderMsgContent[size];
        }
    };


    @Override
    public byte[] encode() {
        return this.content.getBytes(StandardCharsets.UTF_8);
    }


    /**
     * Reads extra first, then content, matching the order writeToParcel writes them. Changing the
     * order on only one side would swap the two strings.
     */
    public AgentOrderMsgContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }
}
