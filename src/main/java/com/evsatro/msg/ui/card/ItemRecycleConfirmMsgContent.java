/*
 * Chat message content whose whole payload is kept as one raw JSON string. Incoming bytes are
 * decoded as UTF-8 into content without being parsed, and encode returns that string's UTF-8
 * bytes. A Parcel stores the extra value first and the content second; the parcel constructor and
 * writeToParcel must keep that order. getMsgJSONObject parses content only when it is asked for.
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
 * Registered under "panzhi:itemRecycleConfirm". ISCOUNTED marks the message as stored and counted as
 * unread.
 */
@MessageTag(value = "panzhi:itemRecycleConfirm",
        flag = MessageTag.ISCOUNTED)
public class ItemRecycleConfirmMsgContent extends MessageContent {
    private static final String TAG = "ItemRecycleFormalOrderConfirm";

    String content;

    public ItemRecycleConfirmMsgContent(Parcel in) {
        // These reads must stay in the same order as the writes in writeToParcel: extra first,
        // then content.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    public ItemRecycleConfirmMsgContent(byte[] data) {
        String jsonStr = null;

        // Null data leaves content null.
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

        // The decoded string is stored as is; whether it is valid JSON is only checked when
        // getMsgJSONObject runs.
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
            // Every Java platform must support UTF-8, so the catch below and the null return after
            // it are not reached in practice.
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
     * Parcelable requires this static CREATOR so the platform can rebuild the message from a
     * Parcel.
     */
    public static final Creator<ItemRecycleConfirmMsgContent> CREATOR = new Creator<ItemRecycleConfirmMsgContent>() {
        @Override
        public ItemRecycleConfirmMsgContent createFromParcel(Parcel source) {
            return new ItemRecycleConfirmMsgContent(source);
        }

        @Override
        public ItemRecycleConfirmMsgContent[] newArray(int size) {
            return new ItemRecycleConfirmMsgContent[size];
        }
    };

    public JSONObject getMsgJSONObject() {
        JSONObject jsonObject = null;
        try {
            // The string is parsed again on each call. Malformed JSON is logged and gives null.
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
