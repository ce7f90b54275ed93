/*
 * Carries a goods-not-for-sale message for Rong IM under the tag panzhi:goodsNotForSaleMsg, which
 * is stored and counted. The payload is kept as raw UTF-8 text, and encode returns those bytes
 * again. The parcel form writes extra and then content, and the parcel constructor reads them back
 * in that same order. getMsgJSONObject parses the text into JSON only when it is asked for.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

//自定义的MessageContent
@MessageTag(value = "panzhi:goodsNotForSaleMsg", flag = MessageTag.ISPERSISTED|MessageTag.ISCOUNTED)
public class GoodsNotForSaleMessageContent extends MessageContent {
    private static final String TAG = "GoodsNotForSaleMessageContent";

    /**
     * Reads in the same order writeToParcel writes. Swapping either side would put the extra in
     * content and the content in extra.
     */
    public GoodsNotForSaleMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Keeps the payload as raw UTF-8 text and does not parse it. Null data leaves content null.
     * encode() returns null while content is null.
     */
    public GoodsNotForSaleMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String content = new String(data, StandardCharsets.UTF_8);
        this.content = content;

    }

    private String content;

    public void setContent(String content) {
        this.content = content;
    }




    @Override
    public byte[] encode() {
        return content == null ? null : content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Parcelable needs this creator, and it rebuilds objects through the parcel constructor.
     */
    public static final Parcelable.Creator<GoodsNotForSaleMessageContent> CREATOR = new Parcelable.Creator<GoodsNotForSaleMessageContent>() {
        @Override
        public GoodsNotForSaleMessageContent createFromParcel(Parcel source) {
            return new GoodsNotForSaleMessageContent(source);
        }

        @Override
        public GoodsNotForSaleMessageContent[] newArray(int size) {
            return new GoodsNotForSaleMessageContent[size];
        }
    };


    /**
     * Returns null when content is null and also when parsing fails, so a caller cannot tell these
     * two cases apart.
     */
    public JSONObject getMsgJSONObject() {
        byte[] content = encode();
        if (content == null) {
            return null;
        }
        try {
            return JSONObject.parseObject(new String(content, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
