/*
 * Holds a product-consultation card's payload as a raw JSON string and converts it for the Rong
 * SDK. The byte constructor decodes UTF-8 into content, and encode returns it as UTF-8 bytes. The
 * Parcel pair moves extra and then content in one fixed order. Unlike the other card contents, it
 * also parses the string on demand to offer its cardName for message search.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * The tag value maps this Rong message type to the class. ISCOUNTED combines the persisted and
 * counted bits.
 */
@MessageTag(value = "panzhi:consultProductMsg", flag = MessageTag.ISCOUNTED)
public class ConsultProductMessageContent extends MessageContent {

    private static final String TAG = "ProductMessageContent";
    public static final Parcelable.Creator<ConsultProductMessageContent> CREATOR = new Parcelable.Creator<ConsultProductMessageContent>() {
        public ConsultProductMessageContent createFromParcel(Parcel parcel) {
            return new ConsultProductMessageContent(parcel);
        }

        public ConsultProductMessageContent[] newArray(int i) {
            return new ConsultProductMessageContent[i];
        }
    };
    String content;

    public int describeContents() {
        return 0;
    }

    /**
     * Reads extra then content, matching writeToParcel.
     */
    public ConsultProductMessageContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * Null data leaves content null.
     */
    public ConsultProductMessageContent(byte[] data) {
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
        } else {
            this.content = jsonStr;
        }
    }

    public void setContent(String str) {
        this.content = str;
    }

    public byte[] encode() {
        try {
            return this.content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, this.content);
    }

    /**
     * Supplies the words the SDK can match this message against in search.
     */
    @Override
    public List<String> getSearchableWord() {
        // The JSON is parsed anew on each call; nothing is cached.
        com.alibaba.fastjson.JSONObject contentJson = com.alibaba.fastjson.JSONObject.parseObject(content);
        List<String> searchableWord = new ArrayList<>();
        // Only the top-level cardName key is used: {"cardName":"Gift card"} yields ["Gift card"],
        // and a payload without it yields an empty list.
        if (contentJson.containsKey("cardName")) {
            searchableWord.add(contentJson.getString("cardName"));
        }
        return searchableWord;
    }
}
