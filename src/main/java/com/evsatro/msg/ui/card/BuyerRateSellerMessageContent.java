/*
 * Carries a buyer-rates-seller chat message as its raw JSON text, under the tag
 * panzhi:generalGoodsEvaluationMsg and flagged ISCOUNTED. The byte[] constructor decodes UTF-8
 * into content, encode returns the same text as UTF-8 bytes, and getContent exposes it directly.
 * For Parcels, the extra is written before content, and the Parcel constructor reads them back in
 * that order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "panzhi:generalGoodsEvaluationMsg")
public class BuyerRateSellerMessageContent extends MessageContent {


    private static final String TAG = "BuyerRateSellerMsg";
    /**
     * Stays null when the message arrived with null or zero-length bytes, or when decoding failed.
     */
    private String content;

    @Override
    public byte[] encode() {
        byte[] data = null;
        try {
            // With no content, encode returns null instead of throwing.
            if (content != null) {
                data = content.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public BuyerRateSellerMessageContent(byte[] data) {
        // An empty array is treated like null, so content is never set to an empty string here.
        if (data == null || data.length == 0) {
            return;
        }
        try {
            content = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<BuyerRateSellerMessageContent> CREATOR = new Creator<BuyerRateSellerMessageContent>() {

        @Override
        public BuyerRateSellerMessageContent createFromParcel(Parcel source) {
            return new BuyerRateSellerMessageContent(source);
        }

        @Override
        public BuyerRateSellerMessageContent[] newArray(int size) {
            return new BuyerRateSellerMessageContent[size];
        }
    };

    public BuyerRateSellerMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        // Reads straight into the field, in the same order writeToParcel used.
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
