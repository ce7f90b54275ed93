/*
 * Defines the contract message type, which carries its whole payload as one raw JSON string. The
 * string round-trips through UTF-8 bytes via the byte[] constructor and encode(). It also
 * round-trips through a Parcel, writing extra then content and reading them back in the same
 * order. ContractMessageProvider parses the string when rendering.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The tag marks the message as counted toward unread and stored locally.
 */
@MessageTag(value = "panzhi:contractMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContractMessageContent extends MessageContent {
    private static final String TAG = "ContractMessageContent";
    public static final Creator<ContractMessageContent> CREATOR = new Creator<ContractMessageContent>() {
        @Override
        public ContractMessageContent createFromParcel(Parcel parcel) {
            return new ContractMessageContent(parcel);
        }

        @Override
        public ContractMessageContent[] newArray(int size) {
            return new ContractMessageContent[size];
        }
    };

    /**
     * Holds the complete JSON text, not only its nested "content" object. It stays null when built
     * from null bytes.
     */
    String content;

    /**
     * Reads extra before content, matching the order writeToParcel writes them.
     */
    public ContractMessageContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * Null input returns early and leaves content null.
     */
    public ContractMessageContent(byte[] data) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            // Returns the stored string's UTF-8 bytes, which are the same bytes the byte[]
            // constructor decoded.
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

}
