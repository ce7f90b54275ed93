/*
 * Message content for the "panzhi:workOrderMsg" tag that keeps the raw payload as a single UTF-8
 * string. The byte constructor decodes received data, and encode returns the same text as bytes.
 * The Parcel constructor and writeToParcel move the extra and then content, in matching order.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "panzhi:workOrderMsg", flag = MessageTag.ISCOUNTED)
public class WorkOrderV3MessageContent extends MessageContent {

    private static final String TAG = "WorkOrderV3MessageConte";


    /**
     * Whole payload as text; null when built from null data or when decoding fails.
     */
    String content;

    public WorkOrderV3MessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public WorkOrderV3MessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null here means decoding threw, so content is left unset.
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
        try {
            // Returns the stored text as UTF-8 bytes without parsing or validating it.
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    public static final Creator<WorkOrderV3MessageContent> CREATOR = new Creator<WorkOrderV3MessageContent>() {

        @Override
        public WorkOrderV3MessageContent createFromParcel(Parcel source) {
            // Rebuilds the content through the Parcel constructor, which reads the extra and then
            // content.
            return new WorkOrderV3MessageContent(source);
        }

        @Override
        public WorkOrderV3MessageContent[] newArray(int size) {
            return new WorkOrderV3MessageContent[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        // Must follow the extra to match the Parcel constructor's read order.
        ParcelUtils.writeToParcel(dest, content);
    }
}
