/*
 * Wraps a chat message body as a UTF-8 string for the IM library. The byte-array constructor turns
 * wire bytes into the string, and encode() turns it back into bytes. For Parcel transfer,
 * writeToParcel() writes the extra first and then the content, and the Parcel constructor reads
 * them back in that same order. getMsgJSONObject() re-reads the encoded body as a JSON object.
 */
package com.evsatro.msg.ui.card.bargainremind;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * The tag string names this type on the wire, so incoming messages carrying it are built through
 * the byte-array constructor. The flags combine the library's persisted and counted markers.
 */
@MessageTag(value = "panzhi:bargainRemind", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BargainRemindMessageContent extends MessageContent {
    private static final String TAG = BargainRemindMessageContent.class.getSimpleName();

    private String content;

    public BargainRemindMessageContent(byte[] data) {
        // Null data leaves content null, so encode() later returns null as well.
        if (data == null)
            return;
        content = new String(data, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BargainRemindMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<BargainRemindMessageContent> CREATOR = new Parcelable.Creator<BargainRemindMessageContent>() {

        @Override
        public BargainRemindMessageContent createFromParcel(Parcel source) {
            return new BargainRemindMessageContent(source);
        }

        @Override
        public BargainRemindMessageContent[] newArray(int size) {
            return new BargainRemindMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        if (content == null)
            return null;
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Returns null when content is null or is not valid JSON, because parse errors are swallowed.
     * For example, content {"a":1} gives an object with key a.
     */
    public JSONObject getMsgJSONObject() {
        byte[] data = encode();
        if (data == null)
            return null;

        try {
            return JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
        }
        return null;
    }

}
