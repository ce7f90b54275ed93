/*
 * Carries an assessment-report card as a JSON string. Received bytes become content through UTF-8,
 * and encode reverses that. The Parcel constructor and writeToParcel read and write extra, then
 * content, in the same order. getSearchableWord parses the same string so message search can match
 * the card's cardName. AssessmentReportMessageProvider reads the display fields from this string.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 测号报告消息 - 卡片消息
 */
@MessageTag(value = "panzhi:assessmentReportMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AssessmentReportMessageContent extends MessageContent {

    private static final String TAG = "AssessmentReportMsg";

    String content;

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<AssessmentReportMessageContent> CREATOR = new Creator<AssessmentReportMessageContent>() {
        @Override
        public AssessmentReportMessageContent createFromParcel(Parcel source) {
            return new AssessmentReportMessageContent(source);
        }

        @Override
        public AssessmentReportMessageContent[] newArray(int size) {
            return new AssessmentReportMessageContent[size];
        }
    };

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

    /**
     * The order must mirror writeToParcel: extra first, then content.
     */
    public AssessmentReportMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public AssessmentReportMessageContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Only a failed decode leaves jsonStr null, so content stays unset in that case.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        this.content = jsonStr;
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

    @Override
    public List<String> getSearchableWord() {
        // Looks only at the top-level object, so a cardName nested under a content key is not
        // indexed. Returns an empty list when the key is absent.
        JSONObject json = JSONObject.parseObject(content);
        List<String> word = new ArrayList<>();
        if (json.containsKey("cardName")) {
            word.add(json.getString("cardName"));
        }
        return word;
    }
}
