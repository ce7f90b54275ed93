/*
 * Carries an after-sales recovery answer message for the Rong IM library as one unparsed string
 * held in content. The byte[] constructor and encode() turn that string into UTF-8 bytes and back
 * for sending and receiving. The Parcel constructor and writeToParcel move extra and content
 * between processes, and both must use the same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The tag value names this message type on the wire, and the flags have the library store the
 * message and count it as unread.
 */
@MessageTag(value = "panzhi:afterSalesRecoverAnsMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AfterSalesGroupRecoverMessageAnswerContent extends MessageContent {
    private static final String TAG = "AfterSalesGroupRecoverMessageAnswerContent";
    /**
     * Holds the whole decoded payload as received; it stays null when the byte constructor is
     * given null data.
     */
    String content;


    /**
     * Reads extra first and content second, which is the order writeToParcel writes them; if
     * either side changes order, each value lands in the other field.
     */
    public AfterSalesGroupRecoverMessageAnswerContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));

    }

    public void setContent(String content) {
        this.content = content;
    }

    public AfterSalesGroupRecoverMessageAnswerContent(byte[] data) {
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

    @Override
    public byte[] encode() {
        try {
            return content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    public static final Creator<AfterSalesGroupRecoverMessageAnswerContent> CREATOR = new Creator<AfterSalesGroupRecoverMessageAnswerContent>() {
        @Override
        public AfterSalesGroupRecoverMessageAnswerContent createFromParcel(Parcel source) {
            return new AfterSalesGroupRecoverMessageAnswerContent(source);
        }

        @Override
        public AfterSalesGroupRecoverMessageAnswerContent[] newArray(int size) {
            return new AfterSalesGroupRecoverMessageAnswerContent[size];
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
}
