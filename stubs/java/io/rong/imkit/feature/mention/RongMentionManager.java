// Stand-in for the IM kit's RongMentionManager: typing '@' in a group's input box asks the app's listener to
// pick whom to mention (the member it picks comes back through mentionMember); without one that takes it, the
// members from RongIM's group members provider are offered. The chosen name is typed after the '@'.
package io.rong.imkit.feature.mention;

import android.widget.EditText;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class RongMentionManager {
    public interface IMentionedInputListener {
        /** True: the app shows its own member picker. */
        boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
    }

    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener listener;
    private EditText pendingInput;
    private int pendingCursor;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** An '@' was typed into input, just before cursor. */
    public void onMentionTyped(EditText input, Conversation.ConversationType type, String targetId, int cursor) {
        if (type != Conversation.ConversationType.GROUP) return;
        pendingInput = input;
        pendingCursor = cursor;
        if (listener != null && listener.onMentionedInput(type, targetId)) return;
        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (provider == null) return;
        provider.getGroupMembers(targetId, members -> offer(input, members, cursor));
    }

    /** The member the app's picker chose for the '@' typed last: the name goes after it. */
    public void mentionMember(UserInfo userInfo) {
        EditText input = pendingInput;
        if (input == null || userInfo == null) return;
        int at = Math.min(pendingCursor, input.length());
        input.getText().insert(at, userInfo.getName() + " ");
        pendingInput = null;
    }

    private void offer(EditText input, List<UserInfo> members, int cursor) {
        if (members == null || members.isEmpty()) return;
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) names[i] = members.get(i).getName();
        OptionsPopupDialog.newInstance(input.getContext(), names).setOptionsPopupDialogListener(which -> {
            int at = Math.min(cursor, input.length());
            input.getText().insert(at, names[which] + " ");
        }).show();
    }
}
