/*
 * Chat message content that keeps its entire payload as one JSON string. Bytes from the wire are
 * decoded as UTF-8 into content and are not parsed when the message is constructed. encode gives
 * back the string's UTF-8 bytes. Parcels carry extra and then content, so the Parcel constructor
 * and writeToParcel must agree on that order. getMsgJSONObject parses content lazily and returns
 * null on failure.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Registered under "panzhi:itemRecycleOrderWaitPay". ISCOUNTED marks the message as stored and
 * counted as unread.
 */
@MessageTag(value = "panzhi:itemRecycleOrderWaitPay",
        flag = MessageTag.ISCOUNTED)
public class ItemRecycleOrderWaitPayMsgContent extends MessageContent {
    private static final String TAG = "ItemRecycleOrderWaitPay";

    String content;

    public ItemRecycleOrderWaitPayMsgContent(Parcel in) {
        // These two reads match the two writes in writeToParcel, in the same order.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    public ItemRecycleOrderWaitPayMsgContent(byte[] data) {
        String jsonStr = null;

        // For null input the constructor stops early and content remains null.
        if (data == null) {
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        // The decoded text is stored directly; its JSON validity is checked only when
        // getMsgJSONObject parses it.
        this.content = jsonStr;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        try {
            // Because every Java platform must support UTF-8, the catch and the null return after
            // it are effectively unreachable.
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This static CREATOR is what the Parcelable contract uses to recreate the message and its
     * arrays.
     */
    public static final Creator<ItemRecycleOrderWaitPayMsgContent> CREATOR = new Creator<ItemRecycleOrderWaitPayMsgContent>() {
        @Override
        public ItemRecycleOrderWaitPayMsgContent createFromParcel(Parcel source) {
            return new ItemRecycleOrderWaitPayMsgContent(source);
        }

        @Override
        public ItemRecycleOrderWaitPayMsgContent[] newArray(int size) {
            return new ItemRecycleOrderWaitPayMsgContent[size];
        }
    };

    public JSONObject getMsgJSONObject() {
        JSONObject jsonObject = null;
        try {
            // Parsing is repeated on every call, and a parse error is logged and turns into null.
            jsonObject = JSONObject.parseObject(content);
            return jsonObject;
        } catch (Exception e) {
            Log.e(TAG, "getMsgJSONObject parse error", e);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
    }
}
