/*
 * Wraps an exchange-bind notice whose payload stays as the JSON text it arrived as, in UTF-8.
 * Incoming bytes are decoded once in the byte constructor and re-encoded by encode. For Parcel
 * transport, writeToParcel writes the extra field before the text, and the Parcel constructor
 * reads them back in that order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

// 换绑消息
@MessageTag(value = "panzhi:exchangeBindMsg", flag = MessageTag.ISCOUNTED)
public class ExchangeBindMessageContent extends MessageContent {

    private static final String TAG = "ExchangeBindMessageCont";

    /**
     * Null if the message was built from null bytes.
     */
    String content;

    public ExchangeBindMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // A failed decode leaves jsonStr null and content untouched.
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
            // Returns the text as UTF-8, the charset the byte constructor expects.
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor relies on this write order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory Android uses to rebuild these messages from a Parcel.
     */
    public static final Creator<ExchangeBindMessageContent> CREATOR = new Creator<ExchangeBindMessageContent>() {

        @Override
        public ExchangeBindMessageContent createFromParcel(Parcel source) {
            return new ExchangeBindMessageContent(source);
        }

        @Override
        public ExchangeBindMessageContent[] newArray(int size) {
            return new ExchangeBindMessageContent[size];
        }
    };

    public ExchangeBindMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }
}
