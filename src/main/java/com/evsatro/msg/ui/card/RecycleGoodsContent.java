/*
 * Carries a goods card message for recycled listings as one opaque string, which
 * RecycleGoodsProvider parses as JSON. The byte-array constructor decodes incoming UTF-8 bytes
 * into the content field, and encode() re-encodes that field, so the text passes through
 * untouched. The extra string and then the content string are parceled, and the Parcel constructor
 * reads them back in the same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 回收商品消息
 */
@MessageTag(value = "panzhi:recycleBargainingMsg", flag = MessageTag.ISCOUNTED)
public class RecycleGoodsContent extends MessageContent {
    private static final String TAG = "RecycleGoodsContent";
    /**
     * Payload text that the provider expects to be an object with a nested "content" object
     * holding goodsNo, gameId, goodsImg, goodsTitle, transactionPrice and related keys.
     */
    String content;

    public RecycleGoodsContent(Parcel in) {
        // 这里需要注意的是：writeToParcel方法和这里的顺序要一致，否则会出现数据错位的问题。
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses this to recreate the message from a Parcel through the Parcel constructor.
     */
    public static final Creator<RecycleGoodsContent> CREATOR = new Creator<RecycleGoodsContent>() {
        @Override
        public RecycleGoodsContent createFromParcel(Parcel source) {
            return new RecycleGoodsContent(source);
        }

        @Override
        public RecycleGoodsContent[] newArray(int size) {
            return new RecycleGoodsContent[size];
        }
    };

    /**
     * 单参构造方法
     */
    public RecycleGoodsContent(byte[] data) {
        // Null input produces an instance with null content instead of an exception.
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
