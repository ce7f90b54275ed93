/*
 * Carries a buyer–seller link message body as one raw string. The byte-array constructor decodes
 * UTF-8 bytes into content, and encode turns content back into UTF-8 bytes. The Parcel constructor
 * and writeToParcel move extra and then content across a Parcel, and both must keep that same
 * order.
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
 * @Description: 买卖双方建联消息
 */
@MessageTag(value = "panzhi:buyerSellerLinkMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BuyerSellerLinkContent extends MessageContent {

    private static final String TAG = "buyerSellerLinkContent";
    String content;

    /**
     * Reads the fields in the order writeToParcel writes them, extra first and then content;
     * changing the order on only one side would load the extra string into content.
     */
    public BuyerSellerLinkContent(Parcel in) {

        // 这里可继续增加你消息的自定义属性
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the whole payload as content without parsing it; for null data, or if UTF-8 decoding
     * throws, content stays null.
     */
    public BuyerSellerLinkContent(byte[] data) {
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
        // The provider decodes these bytes back to text and parses them as JSON, so content must
        // hold a JSON object for the card to render.
        try {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 这里可继续增加你消息的自定义属性
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Android rebuilds the message from a Parcel through this creator, which delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<BuyerSellerLinkContent> CREATOR = new Parcelable.Creator<BuyerSellerLinkContent>() {

        @Override
        public BuyerSellerLinkContent createFromParcel(Parcel source) {
            return new BuyerSellerLinkContent(source);
        }

        @Override
        public BuyerSellerLinkContent[] newArray(int size) {
            return new BuyerSellerLinkContent[size];
        }
    };
}
