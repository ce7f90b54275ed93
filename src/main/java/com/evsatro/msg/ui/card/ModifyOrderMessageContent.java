/*
 * Wraps a RongCloud message whose payload is kept as the raw UTF-8 text it arrived as, with no
 * parsing. encode() returns that text's bytes unchanged. The parcel path writes the extra first
 * and then the content, and the Parcel constructor reads them back in that order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 功能：完成开单,修改单
 */
@MessageTag(value = MessageTags.MODIFY_ORDER_MSG, flag = MessageTag.ISCOUNTED)
public class ModifyOrderMessageContent extends MessageContent {
    private static final String TAG = "ModifyOrderMC";

    /**
     * Package-private with no getter here, so only code in this package or setContent reaches it.
     */
    String content;

    public ModifyOrderMessageContent(byte[] data) {
        // Null data leaves content null instead of throwing.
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

        // The text is stored as given, without checking that it is JSON.
        content = jsonStr;
    }

    public ModifyOrderMessageContent(Parcel in) {
        // This read order must stay in step with writeToParcel, or extra and content swap.
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Parcelable.Creator<ModifyOrderMessageContent> CREATOR = new Parcelable.Creator<ModifyOrderMessageContent>() {

        @Override
        public ModifyOrderMessageContent createFromParcel(Parcel source) {
            return new ModifyOrderMessageContent(source);
        }

        @Override
        public ModifyOrderMessageContent[] newArray(int size) {
            return new ModifyOrderMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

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
}
