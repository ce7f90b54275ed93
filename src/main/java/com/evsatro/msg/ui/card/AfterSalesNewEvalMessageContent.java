/*
 * Carries a new after-sales evaluation message for the Rong IM library as one raw string. The byte
 * constructor decodes the received UTF-8 bytes into content, and encode() returns them in the same
 * encoding. writeToParcel and the Parcel constructor move extra and then content, in the same
 * order, when the message crosses process boundaries.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The tag value identifies this type when messages are received, and the flags make it persisted
 * and counted as unread.
 */
@MessageTag(value = "panzhi:afterSalesNewEvalMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AfterSalesNewEvalMessageContent extends MessageContent {
    private static final String TAG = "AfterSalesNewEvalMsgCon";
    String content;


    public AfterSalesNewEvalMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));

    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No parsing takes place: the decoded text is stored as is, and null data leaves content null.
     */
    public AfterSalesNewEvalMessageContent(byte[] data) {
        if (data == null)
            return;
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null");
            return;
        }
        content = jsonStr;
    }

    @Override
    public byte[] encode() {
        try {
            return content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "encode error: " + e.getMessage());
        }
        return null;
    }

    public static final Creator<AfterSalesNewEvalMessageContent> CREATOR = new Creator<AfterSalesNewEvalMessageContent>() {
        @Override
        public AfterSalesNewEvalMessageContent createFromParcel(Parcel source) {
            return new AfterSalesNewEvalMessageContent(source);
        }

        @Override
        public AfterSalesNewEvalMessageContent[] newArray(int size) {
            return new AfterSalesNewEvalMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order, extra then content, must match the read order in the Parcel constructor, or
     * the two values swap on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }
}
