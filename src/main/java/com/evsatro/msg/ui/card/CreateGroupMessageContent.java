/*
 * Defines the message that announces a trading group chat, stored as one raw JSON string. The
 * string round-trips through UTF-8 bytes via the byte[] constructor and encode(). It also
 * round-trips through a Parcel, writing extra then content and reading them back in the same
 * order. CreateGroupMessageProvider parses the string when rendering.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * <p>创建交易群聊消息</p>
 **/
@MessageTag(value = "panzhi:createGroupMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CreateGroupMessageContent extends MessageContent {
    private static final String TAG = "CreateGroupMessageConte";
    public static final Creator<CreateGroupMessageContent> CREATOR = new Creator<CreateGroupMessageContent>() {
        @Override
        public CreateGroupMessageContent createFromParcel(Parcel parcel) {
            return new CreateGroupMessageContent(parcel);
        }

        @Override
        public CreateGroupMessageContent[] newArray(int size) {
            return new CreateGroupMessageContent[size];
        }
    };

    /**
     * Holds the complete JSON text that CreateGroupMessageProvider parses for its nested "content"
     * object. It is null when built from null bytes.
     */
    String content;

    /**
     * Reads extra before content, matching the order writeToParcel writes them.
     */
    public CreateGroupMessageContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * Null input returns early and leaves content null.
     */
    public CreateGroupMessageContent(byte[] data) {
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
        content = jsonStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            // Returns the stored string's UTF-8 bytes unchanged, the same bytes the byte[]
            // constructor decoded.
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

}
