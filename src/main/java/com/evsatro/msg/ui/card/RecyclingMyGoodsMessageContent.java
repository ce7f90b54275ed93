/*
 * Holds a goods-card chat message whose body is kept as a raw JSON string in content. The
 * byte-array constructor decodes received bytes as UTF-8, and encode turns content back into UTF-8
 * bytes. writeToParcel, the Parcel constructor and CREATOR copy the message through a Parcel and
 * must agree on field order. getSearchableWord is the only method here that parses the JSON, to
 * offer its cardName as a search term.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义会话消息类型
 * <p>
 * 此类型为回收商品消息，消息内容为 JSON 字符串
 */
@MessageTag(value = "panzhi:recycleGoodsGuideMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RecyclingMyGoodsMessageContent extends MessageContent {

    private static final String TAG = "ProductMessageContent";
    /**
     * Raw JSON text of the message. It stays null when the byte constructor got null data or could
     * not decode it.
     */
    String content;

    /**
     * Reads extra first and content second, the same order writeToParcel writes them. Changing one
     * order without the other swaps the two strings.
     */
    public RecyclingMyGoodsMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<RecyclingMyGoodsMessageContent> CREATOR = new Creator<RecyclingMyGoodsMessageContent>() {

        @Override
        public RecyclingMyGoodsMessageContent createFromParcel(Parcel in) {
            return new RecyclingMyGoodsMessageContent(in);
        }

        @Override
        public RecyclingMyGoodsMessageContent[] newArray(int size) {
            return new RecyclingMyGoodsMessageContent[size];
        }
    };


    public RecyclingMyGoodsMessageContent(byte[] data) {
        // With null data, content stays null.
        if (data == null) return;

        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Set only when decoding failed; content is then left null.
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
     * 将消息内容转换为byte[]
     *
     * @return 消息内容
     */
    @Override
    public byte[] encode() {
        try {
            // Encodes in UTF-8, the same charset the byte constructor decodes with, so the decoded
            // string goes back out in that charset.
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

    @Override
    public List<String> getSearchableWord() {
        // Parses content on every call. A term is added only when the top-level object has a
        // cardName key, so a body without it gives an empty list.
        JSONObject jsonObj = JSONObject.parseObject(content);
        List<String> words = new ArrayList<String>();
        if (jsonObj.containsKey("cardName")) {
            words.add(jsonObj.getString("cardName"));
        }
        return words;
    }
}
