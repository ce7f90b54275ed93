/*
 * Chat message content carrying a raw JSON string as its whole payload. The byte constructor
 * decodes UTF-8 into content with no parsing, and encode converts content back to UTF-8 bytes. It
 * returns an empty array when content is null. The Parcel form holds extra followed by content,
 * read and written in matching order. getMsgJSONObject turns the string into a JSON object when a
 * caller needs its fields.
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
 * Registered under "panzhi:itemRecycleOrder". ISCOUNTED marks the message as stored and counted as
 * unread.
 */
@MessageTag(value = "panzhi:itemRecycleOrder",
        flag = MessageTag.ISCOUNTED)
public class ItemRecycleOrderMsgContent extends MessageContent {
    private static final String TAG = "ItemRecycleOrderMsg";

    String content;

    public ItemRecycleOrderMsgContent(Parcel in) {
        // The order, extra before content, must match writeToParcel exactly.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    public ItemRecycleOrderMsgContent(byte[] data) {
        String jsonStr = null;

        // With null data the constructor returns early, and content stays null.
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

        // The string is kept unparsed; bad JSON only surfaces later in getMsgJSONObject.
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
        // A null payload encodes as zero bytes, so a message built from null data still encodes.
        if (content == null) return new byte[0];
        try {
            // UTF-8 support is mandatory on every Java platform, so the catch and the null return
            // below are not reached in practice.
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
     * Parcelable needs this static CREATOR for the platform to rebuild messages from a Parcel.
     */
    public static final Creator<ItemRecycleOrderMsgContent> CREATOR = new Creator<ItemRecycleOrderMsgContent>() {
        @Override
        public ItemRecycleOrderMsgContent createFromParcel(Parcel source) {
            return new ItemRecycleOrderMsgContent(source);
        }

        @Override
        public ItemRecycleOrderMsgContent[] newArray(int size) {
            return new ItemRecycleOrderMsgContent[size];
        }
    };

    public JSONObject getMsgJSONObject() {
        JSONObject jsonObject = null;
        try {
            // Each call parses afresh; malformed content is logged and returns null.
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
