/*
 * Defines the Rong IM message type registered under the group-ban tag, flagged as counted, whose
 * payload is one raw UTF-8 string that this class never parses. The byte-array constructor decodes
 * incoming bytes into that string, and encode turns it back into bytes. writeToParcel writes the
 * extra field and then the content. The Parcel constructor reads them in the same order, so the
 * two must change together. CREATOR lets Android rebuild instances from a Parcel through that
 * constructor.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:groupBanMsg", flag = MessageTag.ISCOUNTED)
public class LiftTheBanMessageContent extends MessageContent {
    private static final String TAG = "HtoProblemMessageConten";
    String content;

    public LiftTheBanMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }


    /**
     * Null data, or a failed UTF-8 decode (logged), leaves content null.
     */
    public LiftTheBanMessageContent(byte[] data) {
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


    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        // Returns the stored string as UTF-8 bytes; the catch branch logs and falls through to
        // return null.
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
        // Order here must match the Parcel constructor: extra first, then content.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<LiftTheBanMessageContent> CREATOR = new Creator<LiftTheBanMessageContent>() {
        @Override
        public LiftTheBanMessageContent createFromParcel(Parcel source) {
            return new LiftTheBanMessageContent(source);
        }

        @Override
        public LiftTheBanMessageContent[] newArray(int size) {
            return new LiftTheBanMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
