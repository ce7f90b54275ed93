/*
 * Wraps an after-sales recovery question message as a single raw string so the Rong IM library can
 * send, store and parcel it. Incoming bytes are decoded as UTF-8 into content, and encode() gives
 * the same string back as UTF-8 bytes. Parcelling writes extra and then content, and the Parcel
 * constructor reads them in that same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The object name in the tag is how received messages are matched to this class; ISPERSISTED and
 * ISCOUNTED keep it in local history and add it to the unread count.
 */
@MessageTag(value = "panzhi:afterSalesRecoverAskMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AfterSalesGroupRecoverMessageAskContent extends MessageContent {
    private static final String TAG = "AfterSalesGroupRecoverMessageContent";
    String content;


    public AfterSalesGroupRecoverMessageAskContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));

    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the bytes as text without parsing them, so any payload, JSON or not, is accepted; a
     * null array leaves content null.
     */
    public AfterSalesGroupRecoverMessageAskContent(byte[] data) {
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

    @Override
    public byte[] encode() {
        try {
            return content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    public static final Creator<AfterSalesGroupRecoverMessageAskContent> CREATOR = new Creator<AfterSalesGroupRecoverMessageAskContent>() {
        @Override
        public AfterSalesGroupRecoverMessageAskContent createFromParcel(Parcel source) {
            return new AfterSalesGroupRecoverMessageAskContent(source);
        }

        @Override
        public AfterSalesGroupRecoverMessageAskContent[] newArray(int size) {
            return new AfterSalesGroupRecoverMessageAskContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order extra then content has to stay in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }
}
