/*
 * Carries a single integer height for a spacer entry in the conversation, serialized as a
 * one-field JSON object. For example, a height of 24 encodes to {"spacerHeight":24} and decodes
 * back to 24. The byte constructor and encode work on that JSON form; the Parcel constructor and
 * writeToParcel use extra first, then the int.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Only ISPERSISTED is set: the message is stored but does not add to unread counts.
 */
@MessageTag(value = "panzhi:quickShortcutSpacerMsg",flag = MessageTag.ISPERSISTED)
public class QuickShortcutSpacerMessageContent extends MessageContent {

    public static final Creator<QuickShortcutSpacerMessageContent> CREATOR = new Creator<QuickShortcutSpacerMessageContent>() {
        @Override
        public QuickShortcutSpacerMessageContent createFromParcel(Parcel source) {
            return new QuickShortcutSpacerMessageContent(source);
        }

        @Override
        public QuickShortcutSpacerMessageContent[] newArray(int size) {
            return new QuickShortcutSpacerMessageContent[size];
        }
    };

    private int spacerHeight;

    /**
     * Reads in the same order that writeToParcel writes: extra, then the int.
     */
    public QuickShortcutSpacerMessageContent(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.spacerHeight = ParcelUtils.readIntFromParcel(in);
    }

    public QuickShortcutSpacerMessageContent(byte[] data) {
        // A null payload leaves spacerHeight at its default of 0.
        if (data == null) return;

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject json = JSONObject.parseObject(jsonStr);
            if (json != null) {
                // getIntValue yields 0 when the key is absent, so {} decodes to a height of 0.
                spacerHeight = json.getIntValue("spacerHeight");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QuickShortcutSpacerMessageContent(int spacerHeight) {
        this.spacerHeight = spacerHeight;
    }

    public int getSpacerHeight() {
        return spacerHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Builds a new JSON object on each call, so the bytes always reflect the current height.
        JSONObject json = new JSONObject();
        json.put("spacerHeight", spacerHeight);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, spacerHeight);
    }

}
