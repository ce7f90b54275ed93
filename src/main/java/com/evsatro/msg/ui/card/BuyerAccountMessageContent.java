/*
 * Carries a buyer-account-gather chat message as its raw JSON text, registered with RongCloud
 * under the tag panzhi:buyerAccountGather and flagged ISCOUNTED. The text moves unchanged between
 * wire bytes and the field: the byte[] constructor decodes UTF-8 and encode produces UTF-8. For
 * Parcels, getExtra is written before the content and the Parcel constructor reads them back in
 * that same order, so the two must stay aligned. BuyerAccountMessageProvider parses the text when
 * it draws the card.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "panzhi:buyerAccountGather")
public class BuyerAccountMessageContent extends MessageContent {

    private static final String TAG = "AccountFromMessageConte";

    /**
     * Holds the whole JSON payload, not just an inner field; it stays null when the byte[]
     * constructor gets null data.
     */
    String content;

    public static final Creator<BuyerAccountMessageContent> CREATOR = new Creator<BuyerAccountMessageContent>() {

        @Override
        public BuyerAccountMessageContent createFromParcel(Parcel source) {
            return new BuyerAccountMessageContent(source);
        }

        @Override
        public BuyerAccountMessageContent[] newArray(int size) {
            return new BuyerAccountMessageContent[size];
        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public BuyerAccountMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public BuyerAccountMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // jsonStr is null only when UTF-8 decoding failed, in which case content is left unset.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        } else {
            content = jsonStr;
        }
    }

    @Override
    public byte[] encode() {
        byte[] data = null;
        try {
            data = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
