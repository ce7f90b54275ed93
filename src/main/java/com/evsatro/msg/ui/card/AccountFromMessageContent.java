/*
 * Carries a custom Rong IM message, registered under its own tag with the counted flag, whose body
 * is kept as one raw UTF-8 string. Incoming bytes become content unchanged, and encode turns
 * content back into the same bytes. A Parcel holds extra and then content, and the Parcel
 * constructor reads them back in that order.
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
 * 自定义消息类型：账号来源
 */

@MessageTag(value = "panzhi:accountFrom", flag = MessageTag.ISCOUNTED)
public class AccountFromMessageContent extends MessageContent {

    private static final String TAG = "AccountFromMessageConte";

    /**
     * Holds the whole decoded payload, usually a JSON text that the provider parses, not a single
     * field from it; it stays null when the byte constructor gets null data.
     */
    String content;

    public AccountFromMessageContent(Parcel in) {
        // The reads must match the order used in writeToParcel: extra first, then content.
        // Swapping them would put each string into the other's slot.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public AccountFromMessageContent(byte[] data) {
        // Null data returns at once, so content stays unset.
        if (data == null) return;

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // jsonStr is null only when the UTF-8 charset is rejected, which every Java platform is
        // required to support.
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
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor relies on.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AccountFromMessageContent> CREATOR = new Parcelable.Creator<AccountFromMessageContent>() {
        @Override
        public AccountFromMessageContent createFromParcel(Parcel source) {
            return new AccountFromMessageContent(source);
        }

        @Override
        public AccountFromMessageContent[] newArray(int size) {
            return new AccountFromMessageContent[size];
        }
    };
}
