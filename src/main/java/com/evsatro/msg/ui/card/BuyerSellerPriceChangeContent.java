/*
 * Carries a chat card message whose body is a raw JSON string, registered under its message tag
 * with the counted flag. The byte[] constructor and encode turn that string into UTF-8 bytes and
 * back for transport. The Parcel constructor, writeToParcel and CREATOR move extra and content
 * between components, and the Parcel constructor must read in the same order writeToParcel writes.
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
 * 买卖双方改价卡片消息，内容为原始 JSON 字符串
 */
@MessageTag(value = "panzhi:linkPriceChangeMsg", flag = MessageTag.ISCOUNTED)
public class BuyerSellerPriceChangeContent extends MessageContent {
    private static final String TAG = "BuyerSellerPriceChangeContent";


    /**
     * Holds the unparsed JSON text; it stays null when the byte[] constructor gets null data or
     * the decode yields nothing.
     */
    String content; //本文

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * 必须的实现，反序列化
     *
     * @param in
     */
    public BuyerSellerPriceChangeContent(Parcel in) {
        // Reads extra first and content second, mirroring writeToParcel; swapping either side
        // would load the JSON into extra.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Decodes the payload as UTF-8 and keeps it as text; no JSON parsing happens here, the
     * provider parses it on each bind.
     */
    public BuyerSellerPriceChangeContent(byte[] data) {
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
    public byte[] encode() {
        try {
            // Returns the stored text as UTF-8 bytes, so encode followed by the byte[] constructor
            // gives back the same string.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    public static final Parcelable.Creator<BuyerSellerPriceChangeContent> CREATOR = new Parcelable.Creator<BuyerSellerPriceChangeContent>() {

        @Override
        public BuyerSellerPriceChangeContent createFromParcel(Parcel source) {
            return new BuyerSellerPriceChangeContent(source);
        }

        @Override
        public BuyerSellerPriceChangeContent[] newArray(int size) {
            return new BuyerSellerPriceChangeContent[size];
        }
    };


}
