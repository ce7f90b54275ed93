// Stand-in for the IM SDK's MessageContent: base of every message body. A content travels as the bytes of
// encode() and is rebuilt on the receiving side by its class's byte[] constructor (see MessageStore).
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.List;

public abstract class MessageContent implements Parcelable {
    private String extra;
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    /** Words this content is found by in a message search; none by default. */
    public List<String> getSearchableWord() {
        return null;
    }

    /** Burn-after-reading is not offered by this stand-in: no content is one. */
    public boolean isDestruct() {
        return false;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }
}
