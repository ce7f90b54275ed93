/*
 * Wraps the card reply message type and keeps its body as the raw UTF-8 JSON string it arrived as.
 * The byte constructor stores the received body unchanged and encode hands back the same bytes.
 * The Parcel constructor and writeToParcel move the extra field and the string between processes.
 * The message tag registers the type name with the persisted and counted flags.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:imCardMsgReply", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SubmitAPresentationMessageContent extends MessageContent {
    private static final String TAG = "SubmitAPresentationMC";


    /**
     * Raw JSON body; it stays null when the byte constructor gets null.
     */
    String content;


    public static final Creator<SubmitAPresentationMessageContent> CREATOR = new Creator<SubmitAPresentationMessageContent>() {

        @Override
        public SubmitAPresentationMessageContent createFromParcel(Parcel source) {
            return new SubmitAPresentationMessageContent(source);
        }


        @Override
        public SubmitAPresentationMessageContent[] newArray(int size) {
            return new SubmitAPresentationMessageContent[size];
        }
    };


    /**
     * Reads extra first and then content, the same order writeToParcel writes them. Swapping
     * either side would put the JSON into extra.
     */
    public SubmitAPresentationMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * UTF-8 is always supported, so for non-null data the catch and the null check are not reached
     * and the decoded string is kept as is.
     */
    public SubmitAPresentationMessageContent(byte[] data) {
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

        this.content = jsonStr;

    }


    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Requires content to be set. The stored string is returned as UTF-8 bytes without
     * re-serialising, so a received body round-trips byte for byte.
     */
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
