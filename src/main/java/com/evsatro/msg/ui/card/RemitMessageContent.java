/*
 * Holds a message body as its raw JSON string without parsing it. The byte-array constructor
 * decodes UTF-8 into content, and encode returns the UTF-8 bytes of content. writeToParcel, the
 * Parcel constructor and CREATOR carry extra and then content through a Parcel.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 自定义消息：汇款消息
 */
@MessageTag(value = "panzhi:remitMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RemitMessageContent extends MessageContent {

    private static final String TAG = "RemitMessageContent";
    /**
     * Raw JSON text. It is null when the byte constructor got null data or could not decode it.
     */
    String content;

    /**
     * Reads extra, then content, the same order writeToParcel writes them. Both orders must change
     * together.
     */
    public RemitMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * 描述：定义 Parcelable 创建器。
     */
    public static final Creator<RemitMessageContent> CREATOR = new Creator<RemitMessageContent>() {

        @Override
        public RemitMessageContent createFromParcel(Parcel in) {
            return new RemitMessageContent(in);
        }

        @Override
        public RemitMessageContent[] newArray(int size) {
            return new RemitMessageContent[size];
        }
    };


    //给消息赋值。
    public RemitMessageContent(byte[] data) {
        // Null data leaves content null.
        if (data == null) return;

        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Only reached as null after a decoding failure, which leaves content unset.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        this.content = jsonStr;

    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 消息转换成data
     *
     * @return data
     */
    @Override
    public byte[] encode() {
        try {
            // Uses UTF-8, the same charset the byte constructor decodes with.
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

    /**
     * 写入parcel
     *
     * @param dest  写入parcel
     * @param flags 属性标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

}
