/*
 * Holds a customer-service card message as undecoded UTF-8 JSON text. The byte constructor turns
 * incoming bytes into that text and encode turns it back. writeToParcel and the Parcel constructor
 * carry the extra field and then the text, and they must keep that order to stay in step.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

// 客服名片
@MessageTag(value = "panzhi:businessCardMsg", flag = MessageTag.ISCOUNTED)
public class CustomerServiceContent extends MessageContent {

    private static final String TAG = "BusinessCardMessageCont";

    /**
     * Left null when the byte constructor gets null data.
     */
    String content;

    public CustomerServiceContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached with null only if UTF-8 decoding threw, leaving content unset.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            // Encodes with the same charset the byte constructor decodes with, so the text
            // round-trips unchanged.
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

    /**
     * Used by Android to recreate instances from a Parcel and to size arrays of them.
     */
    public static final Creator<CustomerServiceContent> CREATOR = new Creator<CustomerServiceContent>() {

        @Override
        public CustomerServiceContent createFromParcel(Parcel source) {
            return new CustomerServiceContent(source);
        }

        @Override
        public CustomerServiceContent[] newArray(int size) {
            return new CustomerServiceContent[size];
        }
    };

    /**
     * Reads extra, then content, matching the order in writeToParcel.
     */
    public CustomerServiceContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }
}
