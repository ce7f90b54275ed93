/*
 * Carries a custom IM message whose payload is a UTF-8 JSON string, kept unparsed in content for
 * the card provider to read. The byte[] constructor and encode() convert between wire bytes and
 * that string. The Parcel constructor and writeToParcel copy extra first and then content, so a
 * parcel round trip restores both. The tag flags mark each received message as counted and
 * persisted.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The two flags are OR-ed into one bit mask, so the message both counts toward unread totals and
 * is stored locally.
 */
@MessageTag(value = "panzhi:payOnlineMsg", flag = MessageTag.ISCOUNTED
        | MessageTag.ISPERSISTED)
public class OnLinePayFeeMessageContent extends MessageContent {

    private static final String TAG = "AccountFromMessageConte";

    String content;

    public static final Creator<OnLinePayFeeMessageContent> CREATOR = new Creator<OnLinePayFeeMessageContent>() {
        @Override
        public OnLinePayFeeMessageContent createFromParcel(Parcel source) {
            return new OnLinePayFeeMessageContent(source);
        }

        @Override
        public OnLinePayFeeMessageContent[] newArray(int i) {
            return new OnLinePayFeeMessageContent[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads extra before content, mirroring writeToParcel; reading in another order would swap the
     * two strings.
     */
    public OnLinePayFeeMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Null bytes return early and leave content null; the text is stored without checking that it
     * is JSON.
     */
    public OnLinePayFeeMessageContent(byte[] data) {

        String jsonStr = null;

        if (data == null)
            return;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        this.content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            return this.content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

}
