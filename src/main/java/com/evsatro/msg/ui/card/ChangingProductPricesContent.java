/*
 * Wraps a custom chat message for the IM SDK as raw UTF-8 JSON text. The byte constructor decodes
 * received bytes into content, and encode turns content back into bytes. The Parcel constructor
 * and writeToParcel move extra and then content, in that order. getSearchableWord parses the
 * stored text on each call and offers its top-level cardName as the only search term. The JSON is
 * never parsed when it is stored, so each reader parses it again.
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
 * The tag value names this message type. The flags ask the SDK to persist the message and count it
 * as unread.
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "panzhi:recycleGuideChangePriceMsg")
public class ChangingProductPricesContent extends MessageContent {

    private static final String TAG = "ProductMessageContent";

    /**
     * Whole message body as a JSON string. It stays null until the byte constructor or setContent
     * fills it.
     */
    String content;

    /**
     * Leaves content null, so encode on such an instance returns an empty array.
     */
    ChangingProductPricesContent() {
    }

    /**
     * Null data, or a failed decode, returns early and leaves content null; the constructor never
     * throws for these.
     */
    public ChangingProductPricesContent(byte[] data) {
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

    public void setContent(String content){
        this.content = content;
    }

    @Override
    public byte[] encode() {

        // A message with no body encodes to a zero-length array instead of failing on the null
        // field.
        if (content == null)
            return new byte[0];

        try {
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this same order, extra first and then content, so
        // the two must change together.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    public ChangingProductPricesContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Parcelable needs this to rebuild instances through the Parcel constructor and to size
     * arrays.
     */
    public static final Parcelable.Creator<ChangingProductPricesContent> CREATOR = new Parcelable.Creator<ChangingProductPricesContent>() {

        @Override
        public ChangingProductPricesContent createFromParcel(Parcel source) {
            return new ChangingProductPricesContent(source);
        }

        @Override
        public ChangingProductPricesContent[] newArray(int size) {
            return new ChangingProductPricesContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<String> getSearchableWord() {
        // Parses content afresh on every call. The list is empty when parsing yields null or when
        // the object has no cardName key. For example, {"cardName":"A"} gives ["A"].
        JSONObject jsonObject = JSONObject.parseObject(content);
        List<String> searchWords = new ArrayList<>();
        if (jsonObject != null && jsonObject.containsKey("cardName")) {
            String cardName = jsonObject.getString("cardName");
            searchWords.add(cardName);
        }
        return searchWords;
    }
}
