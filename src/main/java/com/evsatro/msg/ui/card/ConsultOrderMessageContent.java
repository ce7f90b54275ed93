/*
 * Keeps an order-consultation card's payload as an unparsed JSON string and converts it for the
 * Rong SDK. Bytes from the SDK are decoded as UTF-8 into content, and encode returns content as
 * UTF-8 bytes. The Parcel constructor reads extra and then content, exactly as writeToParcel wrote
 * them. ConsultOrderMessageProvider parses the string when it binds the card.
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
@MessageTag(value = "panzhi:consultOrderMsg", flag = MessageTag.ISCOUNTED)
public class ConsultOrderMessageContent extends MessageContent {

    private static final String TAG = "ConsultOrderMessageCont";
    public static final Parcelable.Creator<ConsultOrderMessageContent> CREATOR = new Parcelable.Creator<ConsultOrderMessageContent>() {
        public ConsultOrderMessageContent createFromParcel(Parcel parcel) {
            return new ConsultOrderMessageContent(parcel);
        }

        public ConsultOrderMessageContent[] newArray(int i) {
            return new ConsultOrderMessageContent[i];
        }
    };
    String content;

    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow writeToParcel's order: extra, then content.
     */
    public ConsultOrderMessageContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * On null data, or if decoding fails, content is left null.
     */
    public ConsultOrderMessageContent(byte[] data) {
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
     * The result feeds ConsultOrderMessageProvider, which decodes it as UTF-8 before parsing.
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

    /**
     * Writes extra before content; the Parcel constructor relies on that order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, this.content);
    }
}
