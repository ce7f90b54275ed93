/*
 * Holds an order-info message as its raw UTF-8 JSON text in content, which
 * OrderInfoMessageProvider parses when binding. Incoming bytes are decoded in the byte[]
 * constructor, and encode() turns the string back into bytes. For parcels, extra and then content
 * are written and read in that same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Counted and persisted flags are combined with bitwise OR into one mask.
 */
@MessageTag(value = "panzhi:earnestOrderInfoMsg", flag = MessageTag.ISCOUNTED
        | MessageTag.ISPERSISTED)
public class OrderInfoMessageContent extends MessageContent {

    private static final String TAG = "EarnestOrderInfoMessage";

    String content;

    public static final Creator<OrderInfoMessageContent> CREATOR = new Creator<OrderInfoMessageContent>() {
        @Override
        public OrderInfoMessageContent createFromParcel(Parcel source) {
            return new OrderInfoMessageContent(source);
        }

        @Override
        public OrderInfoMessageContent[] newArray(int i) {
            return new OrderInfoMessageContent[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order must match writeToParcel, extra then content; otherwise the two strings would
     * swap places.
     */
    public OrderInfoMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * A null array returns at once, leaving content null. Any decoded text is kept as is, without
     * validating its shape.
     */
    public OrderInfoMessageContent(byte[] data) {

        String jsonStr = null;

        if (data == null)
            return;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        this.content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            return this.content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

}
