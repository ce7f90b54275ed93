/*
 * Wraps the card message type as its raw UTF-8 JSON body. The body is stored unchanged when
 * received and returned unchanged by encode. The Parcel constructor and writeToParcel move the
 * extra field and the body between processes in matching order, and CREATOR rebuilds instances
 * from a Parcel.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:imCardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TicketTextMessageContent extends MessageContent {
    private static final String TAG = "TicketTextMC";


    /**
     * Raw body string; it stays null when the byte constructor gets null.
     */
    String content;


    public static final Creator<TicketTextMessageContent> CREATOR = new Creator<TicketTextMessageContent>() {

        @Override
        public TicketTextMessageContent createFromParcel(Parcel source) {
            return new TicketTextMessageContent(source);
        }


        @Override
        public TicketTextMessageContent[] newArray(int size) {
            return new TicketTextMessageContent[size];
        }
    };


    /**
     * Reads extra before content, matching the order in writeToParcel.
     */
    public TicketTextMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * With UTF-8 always supported, non-null data is always kept as its decoded string.
     */
    public TicketTextMessageContent(byte[] data) {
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
            return;
        }

        this.content = jsonStr;

    }


    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Expects content to be non-null. The bytes are the stored string in UTF-8, so a received body
     * round-trips byte for byte.
     */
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
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
