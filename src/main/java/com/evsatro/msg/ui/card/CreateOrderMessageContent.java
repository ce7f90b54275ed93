/*
 * Carries a create-order card as its raw UTF-8 JSON text, without parsing it. Bytes from the wire
 * enter through the byte constructor and leave through encode. The Parcel constructor and
 * writeToParcel move the same text plus the extra field across a Parcel, so their read and write
 * order must match.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

// 创建订单
@MessageTag(value = "panzhi:createOrderMsg", flag = MessageTag.ISCOUNTED)
public class CreateOrderMessageContent extends MessageContent {

    private static final String TAG = "OrderInfoShowMessageCon";

    /**
     * Stays null when the byte constructor receives null data.
     */
    String content;

    public CreateOrderMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // jsonStr is null only when decoding threw, so content is left null.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        // Extra goes first, then content; the Parcel constructor reads them in this same order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrderMessageContent> CREATOR = new Creator<CreateOrderMessageContent>() {

        @Override
        public CreateOrderMessageContent createFromParcel(Parcel source) {
            return new CreateOrderMessageContent(source);
        }

        @Override
        public CreateOrderMessageContent[] newArray(int size) {
            return new CreateOrderMessageContent[size];
        }
    };

    /**
     * Rebuilds the message from a Parcel written by writeToParcel.
     */
    public CreateOrderMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }
}
