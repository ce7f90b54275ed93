/*
 * Defines a counted chat message type, tagged "panzhi:newOfflineBankInfo", that carries its
 * payload as one raw UTF-8 string without parsing it. encode returns that string's bytes, the byte
 * constructor stores the decoded text as it is, and the Parcel path writes extra and then content
 * and reads them back in the same order.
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
 * 新人线下打款消息
 */
@MessageTag(value = "panzhi:newOfflineBankInfo", flag = MessageTag.ISCOUNTED)
public class NewOfflineBankMessageContent extends MessageContent {
    private static final String TAG = "NewOfflineBankMsg";
    // 消息内容
    String content;

    /**
     * The read order must match writeToParcel, extra first and then content. Swapping either side
     * would put each value in the other's field.
     */
    public NewOfflineBankMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * When data is null or cannot be decoded, the constructor returns early and content stays
     * null. Otherwise the JSON text is kept whole, so encode gives back the same bytes.
     */
    public NewOfflineBankMessageContent(byte[] data) {

        if (data == null)
            return;
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null){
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
    public void writeToParcel(Parcel dest, int i) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Parcelable needs this CREATOR to rebuild messages, which it does through the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<NewOfflineBankMessageContent> CREATOR =
            new Parcelable.Creator<NewOfflineBankMessageContent>() {
                @Override
                public NewOfflineBankMessageContent createFromParcel(Parcel in) {
                    return new NewOfflineBankMessageContent(in);
                }

                @Override
                public NewOfflineBankMessageContent[] newArray(int size) {
                    return new NewOfflineBankMessageContent[size];
                }
            };
}
