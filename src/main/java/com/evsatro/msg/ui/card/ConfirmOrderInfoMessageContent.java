/*
 * Holds an order-confirmation card's payload as a raw JSON string and converts it for the Rong
 * SDK. The byte constructor decodes UTF-8 into content, and encode writes content back as UTF-8
 * bytes. writeToParcel and the Parcel constructor move extra and then content, in that order.
 * ConfirmOrderInfoMessageProvider later parses the string to find content.orderNo.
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
 * The tag value maps this Rong message type to the class. ISCOUNTED combines the persisted and
 * counted bits.
 */
@MessageTag(value = "panzhi:agencyOrderInfoConfirm", flag = MessageTag.ISCOUNTED)
public class ConfirmOrderInfoMessageContent extends MessageContent {

    private static final String TAG = "EarnestOrderInfoMessage";
    public static final Parcelable.Creator<ConfirmOrderInfoMessageContent> CREATOR = new Parcelable.Creator<ConfirmOrderInfoMessageContent>() {
        public ConfirmOrderInfoMessageContent createFromParcel(Parcel parcel) {
            return new ConfirmOrderInfoMessageContent(parcel);
        }

        public ConfirmOrderInfoMessageContent[] newArray(int i) {
            return new ConfirmOrderInfoMessageContent[i];
        }
    };
    String content;

    public int describeContents() {
        return 0;
    }

    /**
     * The read order here mirrors writeToParcel; changing one side alone mixes up extra and
     * content.
     */
    public ConfirmOrderInfoMessageContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * Null data returns at once and leaves content null; the bytes are stored without any JSON
     * check, so any text is accepted.
     */
    public ConfirmOrderInfoMessageContent(byte[] data) {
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
        } else {
            this.content = jsonStr;
        }
    }

    public void setContent(String str) {
        this.content = str;
    }

    /**
     * The bytes returned are what ConfirmOrderInfoMessageProvider decodes and parses when binding.
     */
    public byte[] encode() {
        try {
            return this.content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, this.content);
    }
}
