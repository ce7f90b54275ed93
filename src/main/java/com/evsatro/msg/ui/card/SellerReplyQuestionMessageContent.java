/*
 * Holds a chat message payload as one UTF-8 string and returns it either as raw bytes or as a
 * parsed fastjson object. The byte constructor and encode convert between bytes and content.
 * getMsgJSONObject parses whatever encode returns. writeToParcel and the Parcel constructor move
 * extra and content in the same order.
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
 **Des:自定义卖家申请 提交问卷
 */
@MessageTag(value="panzhi:sellerReplyQuestionMsg", flag= 3)
public class SellerReplyQuestionMessageContent extends MessageContent {
    /**
     * Android rebuilds parceled messages through the Parcel constructor below.
     */
    public static final Parcelable.Creator<SellerReplyQuestionMessageContent> CREATOR = new Parcelable.Creator<SellerReplyQuestionMessageContent>() {
        @Override
        public SellerReplyQuestionMessageContent createFromParcel(Parcel parcel) {
            return new SellerReplyQuestionMessageContent(parcel);
        }

        @Override
        public SellerReplyQuestionMessageContent[] newArray(int size) {
            return new SellerReplyQuestionMessageContent[size];
        }
    };

    /**
     * Null until it is set; null bytes keep it null.
     */
    private String content = null;

    public SellerReplyQuestionMessageContent(byte[] bytes) {
        if (bytes == null) return;
        this.content = new String(bytes, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        // Null content gives null bytes instead of an exception.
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
     * Parses the whole payload, not a nested "content" object. It returns null both when content
     * is null and when the text is not valid JSON, so callers can't tell these two cases apart.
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

    public SellerReplyQuestionMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        // Must read extra before content, matching the order in writeToParcel.
        this.setContent(ParcelUtils.readFromParcel(in));
    }
}
