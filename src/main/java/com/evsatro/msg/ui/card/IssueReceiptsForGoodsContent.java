/*
 * Carries a goods reception group message for Rong IM under the tag panzhi:goodsReceptionGroupMsg,
 * which is counted and stored. The payload is kept as UTF-8 text without parsing, and encode turns
 * it back into bytes. The parcel form holds extra and then content, and the parcel constructor and
 * writeToParcel must keep that order.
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
@MessageTag(value = "panzhi:goodsReceptionGroupMsg", flag = MessageTag.ISCOUNTED |MessageTag.ISPERSISTED)
public class IssueReceiptsForGoodsContent extends MessageContent {
    private static final String TAG = "AccountFromMessageConte";
    /**
     * Reads extra first and content second, matching the order writeToParcel writes.
     */
    public IssueReceiptsForGoodsContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Keeps the decoded text as it is and does not check that it is JSON. Null data, or a failed
     * decode, leaves content unset.
     */
    public IssueReceiptsForGoodsContent(byte[] data) {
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
     * Package-private, so code in the same package can read the raw payload directly.
     */
    String content;

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        // Returns the stored text as UTF-8 bytes, the same form the byte constructor receives.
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
     * Parcelable needs this creator, and it rebuilds objects through the parcel constructor.
     */
    public static final Parcelable.Creator<IssueReceiptsForGoodsContent> CREATOR = new Parcelable.Creator<IssueReceiptsForGoodsContent>() {

        @Override
        public IssueReceiptsForGoodsContent createFromParcel(Parcel source) {
            return new IssueReceiptsForGoodsContent( source);
        }

        @Override
        public IssueReceiptsForGoodsContent[] newArray(int size) {
            return new IssueReceiptsForGoodsContent[size];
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
