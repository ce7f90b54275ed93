/*
 * Carries a hot problem message for Rong IM under the tag panzhi:hotProblemMsg, which is counted
 * and stored, and the type is marked deprecated. The payload is kept as UTF-8 text without
 * parsing, and encode returns it as bytes for the provider to parse. The parcel form holds extra
 * and then content, and both directions use that order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

//自定义的MessageContent
@Deprecated
@MessageTag(value = "panzhi:hotProblemMsg", flag = MessageTag.ISCOUNTED |MessageTag.ISPERSISTED)
public class HotProblemMessageContent extends MessageContent {

    private static final String TAG = "HtoProblemMessageConten";
    /**
     * Package-private and unset when the byte constructor receives null data.
     */
    String content;

    public HotProblemMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Stores the decoded text as it is and does not check that it is JSON. Null data, or a failed
     * decode, leaves content unset.
     */
    public HotProblemMessageContent(byte[] data) {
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
        // Returns the stored text as UTF-8 bytes. HotProblemMessageProvider decodes these bytes
        // and reads the nested "content" object from them.
        byte[] data = null;
        try {
            data = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        return data;
    }

    /**
     * Parcelable needs this creator, and it delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<HotProblemMessageContent> CREATOR = new Parcelable.Creator<HotProblemMessageContent>() {

        @Override
        public HotProblemMessageContent createFromParcel(Parcel source) {
            return new HotProblemMessageContent(source);
        }

        @Override
        public HotProblemMessageContent[] newArray(int size) {
            return new HotProblemMessageContent[size];
        }
    };

    /**
     * 描述了包含在这个 Parcelable 对象的编组表示中的特殊对象的 kind 。
     *  * @return 一个 kind 的位掩码
     *  * Parcelable 的实例封送指示行为。返回的值是 0 或那些定义通过该常数 CONTENTS_FILE_DESCRIPTOR 。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads extra and then content, so this order must match it.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }
}
