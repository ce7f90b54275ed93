/*
 * Carries a commission fee card message as raw UTF-8 JSON text. It turns that text into bytes for
 * the IM SDK and moves it to and from a Parcel, with extra written before content. Parsing is left
 * to CommissionFeeInfoMessageProvider.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Persisted and counted as unread under its own tag value.
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "panzhi:commissionfeeInfoMsg")
public class CommissionFeeInfoMessageContent extends MessageContent {

    private static final String TAG = "CommissionFeeInfoMessag";

    /**
     * Raw JSON body. It stays null when the byte constructor gets null data or decoding fails.
     */
    String content;

    /**
     * Null data, or a failed UTF-8 decode, logs where needed and returns without setting content.
     */
    public CommissionFeeInfoMessageContent(byte[] data) {
        if (data == null)
            return;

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

    public void setContent(String content){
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
        // The order must match the Parcel constructor below: extra first, then content.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    public CommissionFeeInfoMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Parcelable rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CommissionFeeInfoMessageContent> CREATOR = new Parcelable.Creator<CommissionFeeInfoMessageContent>() {

        @Override
        public CommissionFeeInfoMessageContent createFromParcel(Parcel source) {
            return new CommissionFeeInfoMessageContent(source);
        }

        @Override
        public CommissionFeeInfoMessageContent[] newArray(int size) {
            return new CommissionFeeInfoMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
