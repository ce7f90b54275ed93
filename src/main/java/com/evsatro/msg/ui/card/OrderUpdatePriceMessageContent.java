/*
 * Carries an order price-update card as one raw UTF-8 string, stored as received and sent back
 * unchanged. JSON parsing of that string happens in OrderUpdatePriceMessageProvider, not here.
 * Parcel reads and writes use the same order: extra first, then content.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The tag marks the message as both stored and counted toward unread totals.
 */
@MessageTag(value = "panzhi:orderUpdatePricePay", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OrderUpdatePriceMessageContent extends MessageContent {
    private static final String TAG = "AccountFromMessageConte";

    public static final Creator<OrderUpdatePriceMessageContent> CREATOR = new Creator<OrderUpdatePriceMessageContent>() {
        @Override
        public OrderUpdatePriceMessageContent createFromParcel(Parcel source) {
            return new OrderUpdatePriceMessageContent(source);
        }

        @Override
        public OrderUpdatePriceMessageContent[] newArray(int size) {
            return new OrderUpdatePriceMessageContent[size];
        }
    };

    String content;

    /**
     * Must read fields in the same order that writeToParcel writes them: extra, then content.
     */
    public OrderUpdatePriceMessageContent(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
    }

    public OrderUpdatePriceMessageContent(byte[] data) {
        // A null payload leaves content null.
        if (data == null)
            return;// 数据不正确情况
        String jsonStr = null;
        try {
            // Decoded into text only; no check is made that the text is valid JSON.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;// 数据不正确情况
        }
        // The raw JSON string is kept as-is; the provider reads its nested "content" object later.
        content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            // Returns the exact bytes that were decoded in the byte constructor, so the payload
            // round-trips unchanged.
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

}
