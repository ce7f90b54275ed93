/*
 * Holds the violation-alert payload as one string, which AiViolationMessageProvider parses as JSON
 * when it draws the row. Incoming bytes are decoded as UTF-8 into content, and encode reverses
 * that. Parcelling writes extra, then content, so the Parcel constructor can read them back in the
 * same order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:aiViolationMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AiViolationMessageContent  extends MessageContent {

    private static final String TAG = "AccountFromMessageConte";


    String content;

    public void setContent(String content) {
        this.content = content;
    }


    public static final Creator<AiViolationMessageContent> CREATOR = new Creator<AiViolationMessageContent>() {
        @Override
        public AiViolationMessageContent createFromParcel(Parcel source) {
            return new AiViolationMessageContent(source);
        }

        @Override
        public AiViolationMessageContent[] newArray(int size) {
            return new AiViolationMessageContent[size];
        }
    };



    @Override
    public byte[] encode() {
        // Every Java runtime must support UTF-8, so in practice the catch and the null return
        // below are not reached.
        try {
            //将字符串转换字节数组，并返回
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads extra before content, the same order that writeToParcel uses.
     */
    public AiViolationMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    //将字节数转换为对象
    public AiViolationMessageContent(byte[] data) {
        // A null payload returns early and leaves content unset.
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            //字节转字符串
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // jsonStr can only be null here when the decode above threw; content is then left
        // unassigned.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        this.content = jsonStr;
    }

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
