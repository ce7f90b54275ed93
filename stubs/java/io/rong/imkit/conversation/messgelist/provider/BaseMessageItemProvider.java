// Stand-in for the IM kit's BaseMessageItemProvider: draws one message row, the common frame of the layout
// rc_message_item (time, sender name and portrait, side, sending progress, failure mark, read state, selection in
// edit mode) around the content view that the subclass creates and binds for its content type.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Calendar;
import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    private static final long TIME_GAP = 3 * 60 * 1000;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** A click on the content; true: handled here. */
    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    /** The one-line summary of a content of this type (conversation list, notifications). */
    public abstract Spannable getSummarySpannable(Context context, T content);

    /** The width a content view may take in a row: the screen less a portrait and its margins on both sides. */
    protected int getContentViewWidth(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels - (int) (metrics.density * 2 * (40 + 2 * 12));
    }

    @SuppressWarnings("unchecked")
    public Spannable getSummary(Context context, MessageContent content) {
        return getSummarySpannable(context, (T) content);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), row);
        ViewGroup container = holder.getView(R.id.rc_content);
        ViewHolder content = onCreateMessageContentViewHolder(container, viewType);
        container.removeAllViews();
        container.addView(content.itemView);
        row.setTag(R.id.rc_content, content);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        ViewHolder content = (ViewHolder) holder.itemView.getTag(R.id.rc_content);
        Message message = uiMessage.getMessage();
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        Context context = holder.getContext();

        boolean showTime = position == 0 || position > list.size() - 1
                || message.getSentTime() - list.get(position - 1).getSentTime() > TIME_GAP;
        holder.setVisible(R.id.rc_time, showTime);
        if (showTime) holder.setText(R.id.rc_time, formatTime(context, message.getSentTime()));

        bindSender(holder, uiMessage, sent, listener);

        LinearLayout layout = holder.getView(R.id.rc_layout);
        if (layout != null) layout.setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        View contentFrame = holder.getView(R.id.rc_content);
        if (contentFrame != null) {
            if (mConfig.showContentBubble) {
                contentFrame.setBackgroundResource(sent ? R.drawable.rc_kit_bubble_send : R.drawable.rc_kit_bubble_receive);
            } else {
                contentFrame.setBackground(null);
            }
        }

        boolean sending = uiMessage.getState() == UiMessage.STATE_SENDING || uiMessage.getState() == UiMessage.STATE_PROGRESS;
        holder.setVisible(R.id.rc_progress, sent && mConfig.showProgress && sending);
        holder.setVisible(R.id.rc_warning, sent && mConfig.showWarning && uiMessage.getState() == UiMessage.STATE_ERROR);
        holder.setOnClickListener(R.id.rc_warning, v -> listener.onViewClick(MessageClickType.WARNING_CLICK, uiMessage));
        bindReadState(holder, uiMessage, sent, listener);

        holder.setVisible(R.id.rc_selected, uiMessage.isEdit());
        ImageView selected = holder.getView(R.id.rc_selected);
        if (selected != null) selected.setImageResource(uiMessage.isSelected() ? R.drawable.rc_kit_selected : R.drawable.rc_kit_unselected);
        View edit = holder.getView(R.id.rc_v_edit);
        if (edit != null) {
            edit.setVisibility(uiMessage.isEdit() ? View.VISIBLE : View.GONE);
            edit.setOnClickListener(v -> listener.onViewClick(MessageClickType.EDIT_CLICK, uiMessage));
        }

        T data = (T) uiMessage.getContent();
        content.itemView.setOnClickListener(v -> {
            if (uiMessage.isEdit()) {
                listener.onViewClick(MessageClickType.EDIT_CLICK, uiMessage);
                return;
            }
            if (onItemClick(content, data, uiMessage, position, list, listener)) return;
            ConversationClickListener click = IMCenter.getConversationClickListener();
            if (click != null) click.onMessageClick(v.getContext(), v, message);
        });
        content.itemView.setOnLongClickListener(v -> {
            if (uiMessage.isEdit()) return false;
            ConversationClickListener click = IMCenter.getConversationClickListener();
            if (click != null && click.onMessageLongClick(v.getContext(), v, message)) return true;
            return listener.onViewLongClick(MessageClickType.CONTENT_LONG_CLICK, uiMessage);
        });
        bindMessageContentViewHolder(content, holder, data, uiMessage, position, list, listener);
    }

    private void bindSender(ViewHolder holder, UiMessage uiMessage, boolean sent, IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        UserInfo user = uiMessage.getUserInfo();
        boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
        holder.setVisible(R.id.rc_title, group && !sent && !mConfig.centerInHorizontal);
        if (group && !sent) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(message.getTargetId(), message.getSenderUserId());
            String name = member != null ? member.getNickname() : user != null ? user.getName() : message.getSenderUserId();
            holder.setText(R.id.rc_title, name);
        }
        boolean portrait = mConfig.showPortrait && !mConfig.centerInHorizontal;
        holder.setVisible(R.id.rc_left_portrait, portrait && !sent);
        holder.setVisible(R.id.rc_right_portrait, portrait && sent);
        ImageView view = holder.getView(sent ? R.id.rc_right_portrait : R.id.rc_left_portrait);
        if (!portrait || view == null) return;
        String url = user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
        RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(holder.getContext(), url, view, message);
        view.setOnClickListener(v -> {
            ConversationClickListener click = IMCenter.getConversationClickListener();
            UserInfo who = user != null ? user : new UserInfo(message.getSenderUserId(), null, null);
            if (click == null || !click.onUserPortraitClick(v.getContext(), message.getConversationType(), who, message.getTargetId())) {
                listener.onViewClick(MessageClickType.USER_PORTRAIT_CLICK, uiMessage);
            }
        });
        view.setOnLongClickListener(v -> {
            ConversationClickListener click = IMCenter.getConversationClickListener();
            UserInfo who = user != null ? user : new UserInfo(message.getSenderUserId(), null, null);
            if (click != null && click.onUserPortraitLongClick(v.getContext(), message.getConversationType(), who, message.getTargetId())) {
                return true;
            }
            return listener.onViewLongClick(MessageClickType.USER_PORTRAIT_LONG_CLICK, uiMessage);
        });
    }

    private void bindReadState(ViewHolder holder, UiMessage uiMessage, boolean sent, IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        boolean done = message.getSentStatus() == Message.SentStatus.SENT || message.getSentStatus() == Message.SentStatus.READ;
        boolean show = sent && mConfig.showReadState && done;
        boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
        TextView privateState = holder.getView(R.id.custom_read_status);
        if (privateState != null) {
            privateState.setVisibility(show && !group ? View.VISIBLE : View.GONE);
            privateState.setText(message.getSentStatus() == Message.SentStatus.READ ? R.string.rc_kit_read : R.string.rc_kit_unread);
        }
        Integer members = group ? RongIM.getInstance().getGroupCount(message.getTargetId()) : null;
        TextView groupState = holder.getView(R.id.rc_read_receipt_status);
        if (groupState != null) {
            boolean visible = show && group && members != null && RongConfigCenter.conversationConfig().isEnableReadReceipt();
            groupState.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                int unread = Math.max(0, members - message.getReadReceiptInfo().getRespondUserIdList().size());
                groupState.setText(unread == 0 ? holder.getContext().getString(R.string.rc_kit_all_read)
                        : holder.getContext().getString(R.string.rc_kit_unread_count, unread));
                groupState.setOnClickListener(v -> {
                    ConversationClickListener click = IMCenter.getConversationClickListener();
                    if (click == null || !click.onReadReceiptStateClick(v.getContext(), message)) {
                        listener.onViewClick(MessageClickType.READ_RECEIPT_STATE_CLICK, uiMessage);
                    }
                });
            }
        }
    }

    private static CharSequence formatTime(Context context, long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) pattern = "yyyy-MM-dd HH:mm";
        else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) pattern = "MM-dd HH:mm";
        else pattern = "HH:mm";
        return DateFormat.format(pattern, time);
    }
}
