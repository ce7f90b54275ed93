/*
 * Stores a customer-service card's JSON as a plain string. The byte constructor decodes UTF-8 into
 * content. encode gives the same bytes back for AutomaticCustomerMessageProvider to parse. The
 * Parcel constructor and writeToParcel move extra and content in that fixed order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:consultLabelMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AutomaticCustomerMessageContent extends MessageContent {

    private static final String TAG = "AutomaticCustomer";

    String content;

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<AutomaticCustomerMessageContent> CREATOR = new Creator<AutomaticCustomerMessageContent>() {
        @Override
        public AutomaticCustomerMessageContent createFromParcel(Parcel source) {
            return new AutomaticCustomerMessageContent(source);
        }

        @Override
        public AutomaticCustomerMessageContent[] newArray(int size) {
            return new AutomaticCustomerMessageContent[size];
        }
    };

    @Override
    public byte[] encode() {
        try {
            // Every Java runtime must support UTF-8, so in practice the catch and the null return
            // are not reached.
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads in writeToParcel's order; changing only one side would swap extra and content.
     */
    public AutomaticCustomerMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public AutomaticCustomerMessageContent(byte[] data) {
        // A null payload returns early and leaves content unset.
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // A null here means the decode threw; content then remains unset.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        this.content = jsonStr;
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
