/*
 * Carries a buyer-info-gather chat message as raw JSON text under the RongCloud tag
 * panzhi:buyerInfoGather, flagged ISCOUNTED. The byte[] constructor decodes the wire bytes as
 * UTF-8 into content, and encode turns content back into UTF-8 bytes, so the text round-trips
 * unchanged. writeToParcel writes the extra and then the content, and the Parcel constructor must
 * read them in that order. BuyerInfoMessageProvider reads the JSON when drawing the card.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "panzhi:buyerInfoGather")
public class BuyerInfoMessageContent extends MessageContent {

    private static final String TAG = "AccountFromMessageConte";

    /**
     * The complete JSON payload; null data to the byte[] constructor leaves it null.
     */
    String content;

    public static final Creator<BuyerInfoMessageContent> CREATOR = new Creator<BuyerInfoMessageContent>() {

        @Override
        public BuyerInfoMessageContent createFromParcel(Parcel source) {
            return new BuyerInfoMessageContent(source);
        }

        @Override
        public BuyerInfoMessageContent[] newArray(int size) {
            return new BuyerInfoMessageContent[size];
        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public BuyerInfoMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public BuyerInfoMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // A null here means UTF-8 decoding threw, so content is left unset and the error is
        // logged.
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
