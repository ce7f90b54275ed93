// Stand-in for the IM kit's UiMessage: a Message as the conversation list shows it, with its sender's info, its
// sending/upload state and progress, whether it is selected in edit mode, and fields the app's cards set on it.
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class UiMessage {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_PROGRESS = 2;
    public static final int STATE_ERROR = 3;

    private Message message;
    private int state;
    private int progress;
    private boolean selected;
    private boolean edit;
    private String groupType;
    private String quoteMsgId;
    private long answerId;

    public UiMessage(Message message) {
        setMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    /** Also takes the state from the message's sent status. */
    public void setMessage(Message message) {
        this.message = message;
        Message.SentStatus status = message.getSentStatus();
        if (status == Message.SentStatus.SENDING) {
            if (state != STATE_PROGRESS) state = STATE_SENDING;
        } else {
            state = status == Message.SentStatus.FAILED ? STATE_ERROR : STATE_NORMAL;
        }
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getUId() {
        return message.getUId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public String getObjectName() {
        return message.getObjectName();
    }

    public HashMap<String, String> getExpansion() {
        return message.getExpansion();
    }

    public boolean isCanIncludeExpansion() {
        return message.isCanIncludeExpansion();
    }

    /** The sender as the user info cache knows them, else as the message carries them. */
    public UserInfo getUserInfo() {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (info == null && message.getContent() != null) info = message.getContent().getUserInfo();
        return info;
    }

    /** The sender's name as shown: the user info's, else the sender's id. */
    public String getDisplayName() {
        UserInfo info = getUserInfo();
        return info != null && info.getName() != null ? info.getName() : message.getSenderUserId();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /** Group type "5" is an intelligent (AI service) group. */
    public boolean isIntelligentGroup() {
        return "5".equals(groupType);
    }

    public String getQuoteMsgId() {
        return quoteMsgId;
    }

    public void setQuoteMsgId(String quoteMsgId) {
        this.quoteMsgId = quoteMsgId;
    }

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }
}
