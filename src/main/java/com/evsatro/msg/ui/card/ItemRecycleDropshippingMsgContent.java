/*
 * Chat message content that holds its payload as a raw JSON string and leaves parsing to the
 * caller. The byte constructor decodes the payload as UTF-8, and encode turns the string back into
 * UTF-8 bytes. Parceling writes extra and then content, and the Parcel constructor reads them back
 * in that same order. getMsgJSONObject parses the stored string on demand and returns null when
 * parsing fails.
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
 * Registered under "panzhi:itemRecycleDropshipping". ISCOUNTED marks the message as stored and
 * counted as unread.
 */
@MessageTag(value = "panzhi:itemRecycleDropshipping",
        flag = MessageTag.ISCOUNTED)
public class ItemRecycleDropshippingMsgContent extends MessageContent {
    private static final String TAG = "ItemRecycleFormalOrderDropshipping";

    String content;

    public ItemRecycleDropshippingMsgContent(Parcel in) {
        // The read order here mirrors writeToParcel; swapping the two reads would put extra into
        // content.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    public ItemRecycleDropshippingMsgContent(byte[] data) {
        String jsonStr = null;

        // A null byte array returns early and leaves content null.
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

        // No parsing happens here, so invalid JSON is accepted and stored unchanged.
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
            // UTF-8 is a charset every Java runtime must provide, so the exception path and its
            // null result do not occur in practice.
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
     * The platform uses this static CREATOR to recreate instances and arrays from a Parcel.
     */
    public static final Creator<ItemRecycleDropshippingMsgContent> CREATOR = new Creator<ItemRecycleDropshippingMsgContent>() {
        @Override
        public ItemRecycleDropshippingMsgContent createFromParcel(Parcel source) {
            return new ItemRecycleDropshippingMsgContent(source);
        }

        @Override
        public ItemRecycleDropshippingMsgContent[] newArray(int size) {
            return new ItemRecycleDropshippingMsgContent[size];
        }
    };

    public JSONObject getMsgJSONObject() {
        JSONObject jsonObject = null;
        try {
            // The JSON is parsed on every call rather than cached. A parse failure is logged and
            // yields null.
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
