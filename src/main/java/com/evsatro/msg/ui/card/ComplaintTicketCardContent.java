/*
 * Carries a card message's payload as one raw JSON string and moves it between the forms the Rong
 * SDK needs. Received bytes are decoded as UTF-8 into content, and encode turns content back into
 * UTF-8 bytes. The Parcel constructor and writeToParcel copy extra and content in the same order.
 * Nothing is parsed here; ComplaintTicketCardProvider parses the string when it binds the card.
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
 * The tag value is the name the Rong SDK uses to map incoming messages to this class. ISCOUNTED
 * combines the persisted and counted bits.
 */
@MessageTag(value = "panzhi:complaintEvaluateMsg", flag = MessageTag.ISCOUNTED)
public class ComplaintTicketCardContent extends MessageContent {

    private static final String TAG = "EarnestOrderInfoMessage";
    public static final Parcelable.Creator<ComplaintTicketCardContent> CREATOR = new Parcelable.Creator<ComplaintTicketCardContent>() {
        public ComplaintTicketCardContent createFromParcel(Parcel parcel) {
            return new ComplaintTicketCardContent(parcel);
        }

        public ComplaintTicketCardContent[] newArray(int i) {
            return new ComplaintTicketCardContent[i];
        }
    };
    String content;

    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow the order writeToParcel writes, extra first and then content, or the two
     * strings swap.
     */
    public ComplaintTicketCardContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * With null data the constructor returns early and content stays null.
     */
    public ComplaintTicketCardContent(byte[] data) {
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
     * The provider decodes these bytes as UTF-8 again before parsing, so the string makes a full
     * round trip.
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
