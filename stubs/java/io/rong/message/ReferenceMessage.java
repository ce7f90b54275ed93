// Stand-in for the IM SDK's quoting reply ("RC:ReferenceMsg"); JSON body {"content" (the reply),
// "referMsgUserId", "referMsgUid", "referMsgSummary" (the quoted message in one line), "extra", "user"}.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private final String content;
    private final String referMsgUserId;
    private final String referMsgUid;
    private final String referMsgSummary;

    public ReferenceMessage(byte[] data) {
        JSONObject json = ContentJson.parse(data);
        content = json.optString("content", "");
        referMsgUserId = json.optString("referMsgUserId", "");
        referMsgUid = json.optString("referMsgUid", "");
        referMsgSummary = json.optString("referMsgSummary", "");
        ContentJson.readCommon(json, this);
    }

    public String getEditSendText() {
        return content;
    }

    public String getUserId() {
        return referMsgUserId;
    }

    public String getReferMsgSummary() {
        return referMsgSummary;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        ContentJson.put(json, "content", content);
        ContentJson.put(json, "referMsgUserId", referMsgUserId);
        ContentJson.put(json, "referMsgUid", referMsgUid);
        ContentJson.put(json, "referMsgSummary", referMsgSummary);
        ContentJson.writeCommon(json, this);
        return ContentJson.bytes(json);
    }

    @Override
    public List<String> getSearchableWord() {
        return Collections.singletonList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) {
            return new ReferenceMessage(in.createByteArray());
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };
}
