/*
 * Wraps the bargaining message payload as a UTF-8 string. Received bytes are decoded into content,
 * and encode converts it back, returning null when content was never set. writeToParcel and the
 * Parcel constructor move extra, then content, so a parcelled copy is rebuilt with the same
 * fields.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:bargainMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public  class BargainMessageContent extends MessageContent {

    private static final String TAG = "BargainMessageContent";
    String content;

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<BargainMessageContent> CREATOR = new Creator<BargainMessageContent>() {
        @Override
        public BargainMessageContent createFromParcel(Parcel source) {
            return new BargainMessageContent(source);
        }

        @Override
        public BargainMessageContent[] newArray(int size) {
            return new BargainMessageContent[size];
        }
    };

    // 将对象转换为其它类型
    @Override
    public byte[] encode() {
        // Covers the unset case, for example after the byte constructor received null data. encode
        // then returns null instead of calling getBytes on null.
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

    /**
     * The order matches writeToParcel: extra, then content.
     */
    public BargainMessageContent(Parcel in) {
        // 赋值给父类的属性
        setExtra(ParcelUtils.readFromParcel(in));

        setContent(ParcelUtils.readFromParcel(in));

    }

    public BargainMessageContent(byte[] data) {
        // A null payload returns early and leaves content null.
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when the UTF-8 decode threw. content is left null, and encode then returns
        // null.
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
        // The write order here sets the read order in the Parcel constructor; change both
        // together.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);

    }
}
