/*
 * Wraps an order-evaluation IM message as a raw UTF-8 JSON string held in content. Bytes from the
 * wire become that string in the byte[] constructor, and encode() reverses it. The Parcel
 * constructor and writeToParcel move extra and then content in matching order, so values survive
 * passing through a parcel. Because the tag flags are set, messages count toward unread totals and
 * are stored.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Bitwise OR merges the counted and persisted flags into a single mask.
 */
@MessageTag(value = "panzhi:orderEvaluateMsg", flag = MessageTag.ISCOUNTED
        | MessageTag.ISPERSISTED)
public class OrderServeEvaluateMessageContent extends MessageContent {

    private static final String TAG = "orderEvaluateMsg";

    String content;

    public static final Creator<OrderServeEvaluateMessageContent> CREATOR = new Creator<OrderServeEvaluateMessageContent>() {
        @Override
        public OrderServeEvaluateMessageContent createFromParcel(Parcel source) {
            return new OrderServeEvaluateMessageContent(source);
        }

        @Override
        public OrderServeEvaluateMessageContent[] newArray(int i) {
            return new OrderServeEvaluateMessageContent[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read extra then content, the order writeToParcel writes them, or the values end up in
     * the wrong fields.
     */
    public OrderServeEvaluateMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Returns early on null input, so content stays null. Decoded text is stored without any JSON
     * check.
     */
    public OrderServeEvaluateMessageContent(byte[] data) {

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
        // Writes extra before content; the Parcel constructor depends on this order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

}
