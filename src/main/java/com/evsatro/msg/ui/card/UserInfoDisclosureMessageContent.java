/*
 * Message content for the "panzhi:userInfoDisclosureMsg" tag that stores the payload as a UTF-8
 * string and can return it as a fastjson object. Incoming bytes are decoded in the byte
 * constructor, encode reverses this, and getMsgJSONObject parses the encoded text. Writing to and
 * reading from a Parcel both keep the order extra, then content.
 */
package com.evsatro.msg.ui.card;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 用户资料披露
 */

@MessageTag(value = "panzhi:userInfoDisclosureMsg", flag = MessageTag.ISCOUNTED)
public class UserInfoDisclosureMessageContent extends MessageContent {
    private static final String TAG = "UserInfoDisclosureMessageContent";

    /**
     * Raw payload text; null when built from null data.
     */
    private String content;


    public UserInfoDisclosureMessageContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public UserInfoDisclosureMessageContent(byte[] data) {
        if (data == null) return;
        content = new String(data, StandardCharsets.UTF_8);
    }


    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 将消息内容对象编译成消息数据结构。
     *
     * @return 消息的内容，符合通讯协议的二进制数据。
     */
    @Override
    public byte[] encode() {
        // With no content there is nothing to encode, so null is returned instead of bytes.
        if (content == null) return null;
        return content.getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<UserInfoDisclosureMessageContent> CREATOR = new Creator<UserInfoDisclosureMessageContent>() {

        @Override
        public UserInfoDisclosureMessageContent createFromParcel(Parcel source) {
            return new UserInfoDisclosureMessageContent(source);
        }

        @Override
        public UserInfoDisclosureMessageContent[] newArray(int size) {
            return new UserInfoDisclosureMessageContent[size];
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
        // Written after the extra, matching the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content);
    }


    /**
     * Round-trips through encode and returns null when content is null or the text fails to parse,
     * since any parse exception is swallowed; callers must check for null.
     */
    public JSONObject getMsgJSONObject(){
        byte[] data = encode();
        if (data==null){
            return null;
        }
        JSONObject jsonObject = null;
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            jsonObject = JSONObject.parseObject(jsonStr);
        }catch (Exception e){
        }
        return jsonObject;
    }

}
