/*
 * Carries an order-invite chat message for the Rong IM library, registered under the tag
 * "panzhi:fictitiousOrderCreateMsg" and counted as unread. The whole payload is kept unparsed as
 * one string. The byte-array constructor decodes received bytes as UTF-8, and encode turns the
 * string back into UTF-8 bytes for sending. The Parcel constructor and writeToParcel move the
 * extra field and then the content, in that fixed order. FictitiousOrderMessageProvider later
 * parses this string as JSON.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * @desc 虚拟商品下单
 */

@MessageTag(flag = MessageTag.ISCOUNTED, value = "panzhi:fictitiousOrderCreateMsg")
public class FictitiousOrderMessageContent extends MessageContent {
    private static final String TAG = "AccountFromMessageConte";

    /**
     * Raw JSON text of the message. It stays null when the byte constructor gets null data or the
     * bytes fail to decode.
     */
    String content;

    public FictitiousOrderMessageContent(byte[] data) {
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
        content = jsonStr;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor below.
     */
    public static final Creator<FictitiousOrderMessageContent> CREATOR = new Creator<FictitiousOrderMessageContent>() {
        @Override
        public FictitiousOrderMessageContent createFromParcel(Parcel source) {
            return new FictitiousOrderMessageContent(source);
        }

        @Override
        public FictitiousOrderMessageContent[] newArray(int size) {
            return new FictitiousOrderMessageContent[size];
        }
    };

    /**
     * Reads extra first and content second, mirroring writeToParcel. Swapping the order on either
     * side would mix the two strings up.
     */
    public FictitiousOrderMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        byte[] result = null;
        try {
            result = this.content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }


}
