/*
 * Wraps a chat message whose payload is one UTF-8 JSON string, stored whole and never parsed in
 * this class. The byte constructor and encode convert between that string and the wire bytes.
 * writeToParcel and the Parcel constructor carry the extra field and the string in a fixed order.
 * SellerAccountMessageProvider decodes the same bytes and reads orderId, idToken and sellerId from
 * the nested "content" object.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 **Des:自定义消息卖家填写并确认收款信息
 */
@MessageTag(value="panzhi:sellerAccountGather",flag = MessageTag.ISCOUNTED)
public class SellerAccountMessageContent extends MessageContent {
    private static final String TAG = "AccountFromMessageConte";
    /**
     * Null bytes leave content null, and so does a failed decode, which is only logged.
     */
    public SellerAccountMessageContent(byte[] data) {
        if(data==null)
            return;

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if(jsonStr==null){
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        this.content=jsonStr;
    }
    /**
     * Package-private field that holds the whole JSON text exactly as received.
     */
    String content;
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            // Returns the same UTF-8 bytes the byte constructor decoded, so a round trip keeps the
            // JSON text unchanged.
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
        // The Parcel constructor reads extra first and content second, so these two writes must
        // stay in this order.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
    }

    public SellerAccountMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<SellerAccountMessageContent> CREATOR = new Creator<SellerAccountMessageContent>() {

        @Override
        public SellerAccountMessageContent createFromParcel(Parcel source) {
            return new SellerAccountMessageContent(source);
        }

        @Override
        public SellerAccountMessageContent[] newArray(int size) {
            return new SellerAccountMessageContent[size];
        }
    };
}
