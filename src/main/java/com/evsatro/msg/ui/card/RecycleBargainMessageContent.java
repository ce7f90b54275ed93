/*
 * Carries a bargain message for the recycling flow as one opaque string, which the matching
 * provider reads as JSON. The byte-array constructor turns the raw UTF-8 bytes from the messaging
 * library into the content field, and encode() turns that field back into UTF-8 bytes, so a round
 * trip returns the same text. For transfer through a Parcel, the Parcel constructor and
 * writeToParcel move the extra string and then the content string, in that fixed order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:recyclingBargainingMsg", flag = MessageTag.ISCOUNTED)
public class RecycleBargainMessageContent extends MessageContent {
    private static final String TAG = "ProductMessageContent";
    /**
     * Holds the full payload text, which the provider expects to be an object with a nested
     * "content" object. It stays null when the byte constructor receives null.
     */
    String content;

    public RecycleBargainMessageContent(Parcel in) {
        // 这里需要注意的是：writeToParcel方法和这里的顺序要一致，否则会出现数据错位的问题。
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<RecycleBargainMessageContent> CREATOR = new Creator<RecycleBargainMessageContent>() {
        @Override
        public RecycleBargainMessageContent createFromParcel(Parcel source) {
            return new RecycleBargainMessageContent(source);
        }

        @Override
        public RecycleBargainMessageContent[] newArray(int size) {
            return new RecycleBargainMessageContent[size];
        }
    };

    /**
     * 单参构造方法
     */
    public RecycleBargainMessageContent(byte[] data) {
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

    public void setContent(String content) {
        this.content = content;
    }



    @Override
    public byte[] encode() {
        String data = null;
        byte[] bytes = null;
        try {
            data = content;
            bytes = data.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return bytes;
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
