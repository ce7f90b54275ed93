/*
 * Holds a system prompt message whose body stays as the raw UTF-8 JSON string it was received as.
 * SystemPromptMessageProvider later reads the title and content fields from that string. The byte
 * constructor stores the body and encode returns the same bytes. The Parcel constructor and
 * writeToParcel carry the extra field and the string in matching order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:systemPromptMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemPromptMessageContent extends MessageContent {
    private static final String TAG = "SystemPromptMessageCont";


    /**
     * Raw JSON body; null when the byte constructor receives null.
     */
    String content;


    public static final Creator<SystemPromptMessageContent> CREATOR = new Creator<SystemPromptMessageContent>() {

        @Override
        public SystemPromptMessageContent createFromParcel(Parcel source) {
            return new SystemPromptMessageContent(source);
        }


        @Override
        public SystemPromptMessageContent[] newArray(int size) {
            return new SystemPromptMessageContent[size];
        }
    };


    /**
     * Field order must match writeToParcel: extra first, then content.
     */
    public SystemPromptMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * A null array leaves content null. Since UTF-8 is always available, any non-null array is
     * stored as its decoded string.
     */
    public SystemPromptMessageContent(byte[] data) {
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
     * A null content gives a null result instead of bytes, so callers must handle null. In the
     * provider, decoding that null throws inside its catch, and the default card text stays in
     * place.
     */
    @Override
    public byte[] encode() {
        if (content == null) {
            return null;
        }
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
