/*
 * Holds the UTF-8 JSON string that RobotQuotesMessageProvider decodes for a message type tagged as
 * counted and persisted. Bytes from the wire become the content string, and encode() turns it back
 * into UTF-8 bytes. The Parcel constructor and writeToParcel move extra, then content, in matching
 * order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:labelOrderMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RobotQuotesMessageContent extends MessageContent {
    private String TAG = "RobotQuotesMessageContent";
    /**
     * Package-private, so code in this package can read the raw JSON directly.
     */
    String content;

    public RobotQuotesMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Null input leaves content unset; UTF-8 is a charset every Java platform must support, so the
     * catch and the null check after it act only as guards.
     */
    public RobotQuotesMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<RobotQuotesMessageContent> CREATOR = new Creator<RobotQuotesMessageContent>() {

        @Override
        public RobotQuotesMessageContent createFromParcel(Parcel parcel) {
            return new RobotQuotesMessageContent(parcel);
        }

        @Override
        public RobotQuotesMessageContent[] newArray(int size) {
            return new RobotQuotesMessageContent[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null only when the UTF-8 conversion throws.
     */
    @Override
    public byte[] encode() {
        try {
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, content);
    }

}
