// Stand-in for the IM kit's BaseUiConversation: a conversation as its list row shows it: the conversation
// itself (mCore) and its one-line content (draft, else the latest message's summary, after the sender's name in a
// group).
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public SpannableStringBuilder mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        mConversationContent = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(conversation.getDraft())) {
            mConversationContent.append(context.getString(R.string.rc_kit_draft)).append(conversation.getDraft());
            return;
        }
        CharSequence summary = RongConfigCenter.conversationConfig().getMessageSummary(context, conversation.getLatestMessage());
        if (summary == null) return;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP
                && RongConfigCenter.conversationConfig().showSummaryWithName(conversation.getLatestMessage())) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(conversation.getSenderUserId());
            if (sender != null && !TextUtils.isEmpty(sender.getName())) mConversationContent.append(sender.getName()).append("：");
        }
        mConversationContent.append(summary);
    }
}
