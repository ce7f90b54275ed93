/*
 * Carries a goods-label chat message for the Rong IM library, registered under the tag
 * "panzhi:goodsLabelMsg" and counted as unread. It works the same way as
 * FictitiousOrderMessageContent. The payload is held as one unparsed string: the byte-array
 * constructor decodes received bytes as UTF-8, and encode gives them back as UTF-8 bytes. Parcel
 * transfer writes and reads extra before content.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * @desc 商品标签消息
 */

@MessageTag(flag = MessageTag.ISCOUNTED, value = "panzhi:goodsLabelMsg")
public class GoodsLabelMessageContent extends MessageContent {
    private static final String TAG = "AccountFromMessageConte";

    /**
     * Raw payload text. It remains null if the byte constructor receives null data or decoding
     * fails.
     */
    String content;

    public GoodsLabelMessageContent(byte[] data) {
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
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<GoodsLabelMessageContent> CREATOR = new Creator<GoodsLabelMessageContent>() {
        @Override
        public GoodsLabelMessageContent createFromParcel(Parcel source) {
            return new GoodsLabelMessageContent(source);
        }

        @Override
        public GoodsLabelMessageContent[] newArray(int size) {
            return new GoodsLabelMessageContent[size];
        }
    };

    /**
     * The read order must match writeToParcel: extra first, then content.
     */
    public GoodsLabelMessageContent(Parcel in) {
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
