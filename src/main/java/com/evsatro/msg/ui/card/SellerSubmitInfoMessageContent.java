/*
 * Stores a chat message payload as a single UTF-8 string and exposes it as bytes through encode or
 * as a fastjson object through getMsgJSONObject. The Parcel constructor and writeToParcel transfer
 * extra and content, with extra always first.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 **Des:自定义卖家确认收款信息
 */
@MessageTag(value="panzhi:sellerSubmitInfoMsg", flag= 3)
public class SellerSubmitInfoMessageContent extends MessageContent {
    /**
     * Delegates to the Parcel constructor so Android can restore this message type from a Parcel.
     */
    public static final Parcelable.Creator<SellerSubmitInfoMessageContent> CREATOR = new Parcelable.Creator<SellerSubmitInfoMessageContent>() {
        @Override
        public SellerSubmitInfoMessageContent createFromParcel(Parcel parcel) {
            return new SellerSubmitInfoMessageContent(parcel);
        }

        @Override
        public SellerSubmitInfoMessageContent[] newArray(int size) {
            return new SellerSubmitInfoMessageContent[size];
        }
    };

    /**
     * Stays null when the byte constructor receives null.
     */
    private String content = null;

    public SellerSubmitInfoMessageContent(byte[] bytes) {
        if (bytes == null) return;
        this.content = new String(bytes, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        // Guards null so that encode and getMsgJSONObject return null rather than failing.
        if (content == null) return null;
        byte[] buf = content.getBytes(StandardCharsets.UTF_8);
        return buf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
    }

    /**
     * Parses the full payload text. The result is null for a null payload and for any parse
     * exception, because the catch swallows it and falls through to the final return.
     */
    public JSONObject getMsgJSONObject() {
        byte[] bytes = encode();
        if (bytes == null) {
            return null;
        }
        try {
            return JSONObject.parseObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // content is not valid JSON
        }
        return null;
    }

    public SellerSubmitInfoMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        // Read order matches the writes: extra, then content.
        this.setContent(ParcelUtils.readFromParcel(in));
    }
}
