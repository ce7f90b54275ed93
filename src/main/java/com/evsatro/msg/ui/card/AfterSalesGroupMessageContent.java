/*
 * A message type that carries the raw JSON of an after-sales group invitation as one string. Bytes
 * received from the IM layer are stored unparsed. encode returns that same string as UTF-8, and
 * the provider parses it when binding. Parceling writes the extra first and the content second,
 * and reading must follow the same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

//消息的flag设置为3， 表示消息既要存储，也需要在会话列表中显示。
@MessageTag(value = "panzhi:afterSalesGroupJoinMsg", flag = MessageTag.ISCOUNTED)
public class AfterSalesGroupMessageContent extends MessageContent {

    private static final String TAG = "AccountFromMessageConte";

    /**
     * Holds the whole JSON payload. It stays null when the byte constructor receives null data or
     * the bytes cannot be decoded.
     */
    String content;


    /**
     * The Parcelable entry point; it rebuilds instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<AfterSalesGroupMessageContent> CREATOR = new Parcelable.Creator<AfterSalesGroupMessageContent>() {
        @Override
        public AfterSalesGroupMessageContent createFromParcel(Parcel source) {
            return new AfterSalesGroupMessageContent(source);
        }

        @Override
        public AfterSalesGroupMessageContent[] newArray(int size) {
            return new AfterSalesGroupMessageContent[size];
        }
    };

    //将消息内容编码为 UTF-8 字节数组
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

    //构造方法
    //将接收的byte数组解析出来
    public AfterSalesGroupMessageContent(byte[] data) {
        if (data == null)
            return;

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
    public int describeContents() {
        return 0;
    }

    //将消息写入 Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: extra first, then content.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    //从 Parcel 中读取消息
    public AfterSalesGroupMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }
}
