/*
 * Holds a reference message as its raw JSON string and exposes it parsed through getMsgJSONObject.
 * It converts with StandardCharsets.UTF_8, so neither decoding nor encoding has a checked encoding
 * exception to handle. Null passes through: null bytes leave content null, and null content
 * encodes to null. writeToParcel and the Parcel constructor copy extra and then content in the
 * same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息：引用消息
 */
@MessageTag(value = "panzhi:referenceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReferenceMessageContent extends MessageContent {

    private static final String TAG = "ReferenceMessageContent";
    /**
     * Raw JSON text. It is null until set, or when built from null bytes.
     */
    private String content;

    /**
     * Reads extra, then content, matching the write order in writeToParcel.
     */
    public ReferenceMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * 描述：定义 Parcelable 创建器。
     */
    public static final Creator<ReferenceMessageContent> CREATOR = new Creator<ReferenceMessageContent>() {

        @Override
        public ReferenceMessageContent createFromParcel(Parcel in) {
            return new ReferenceMessageContent(in);
        }

        @Override
        public ReferenceMessageContent[] newArray(int size) {
            return new ReferenceMessageContent[size];
        }
    };

    //给消息赋值。
    public ReferenceMessageContent(byte[] data) {
        // Null data leaves content null.
        if (data == null) return;

        // 将二进制转换成字符串
        this.content = new String(data, StandardCharsets.UTF_8);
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
        // Null content gives null rather than an empty array.
        if (content == null) return null;
        return content.getBytes(StandardCharsets.UTF_8);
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

    /**
     * Encodes content again and parses it on each call, so changes made through setContent are
     * seen. Returns null when content is null or when parsing throws.
     */
    public JSONObject getMsgJSONObject() {
        byte[] data = encode();
        if (null == data) {
            return null;
        }
        JSONObject msgJSONObject = null;
        try {
            msgJSONObject = JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        return msgJSONObject;
    }

}
