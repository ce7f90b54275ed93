/*
 * Draws reminder messages without the usual bubble, in one of two forms chosen by
 * isWeakReminderType. A weak reminder shows only a single full-width text view. Any other reminder
 * shows a titled card at the standard content width. Binding first sets visibility and width, then
 * parses the message JSON. It renders the nested msgText as rich text into whichever text view is
 * visible. Each bind also stores a true flag in shared preferences.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.RegexUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.msg.R;
import com.evsatro.res.richtext.RichText;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class CoalitionReminderProvider extends BaseMessageItemProvider<CoalitionReminderMessageContent> {

    /**
     * The bubble is off, and the framework does not adjust the content width, because bind sets
     * the root width itself.
     */
    public CoalitionReminderProvider() {
        mConfig.showContentBubble = false;
        mConfig.updateContentViewWidth = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_reminder_card, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CoalitionReminderMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Written on every bind of any reminder message, weak or not.
        SPUtils.getInstance().put("contactSellerAndBuyer", true);
        RelativeLayout rlRoot = holder.getView(R.id.rl_custom_msg_reminder_card_root);
        RelativeLayout rlMainContainer = holder.getView(R.id.rl_custom_msg_reminder_card_bg);
        TextView tvTitle = holder.getView(R.id.tv_custom_msg_reminder_card_title);
        TextView tvContent = holder.getView(R.id.custom_msg_reminder_card_tv);
        TextView tvWeakReminder = holder.getView(R.id.tv_custom_msg_reminder_card_weak);
        // Computed once and reused for all four visibility choices and the width, so they always
        // agree. All four views are set on every bind because list holders are reused across
        // messages.
        boolean isWeakReminderType = content.isWeakReminderType();
        rlMainContainer.setVisibility(isWeakReminderType ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(isWeakReminderType ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(isWeakReminderType ? View.GONE : View.VISIBLE);
        tvWeakReminder.setVisibility(isWeakReminderType ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams rlRootLayoutParams = rlRoot.getLayoutParams();
        // The root is resized only when its params are FrameLayout params; otherwise it keeps its
        // inflated width. Weak reminders fill the parent, and cards take getContentViewWidth from
        // the base provider.
        if (rlRootLayoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) rlRoot.getLayoutParams()).width = isWeakReminderType ? FrameLayout.LayoutParams.MATCH_PARENT : getContentViewWidth(holder.getContext());
        }

        byte[] data = content.encode();
        try {
            // The title is set before parsing, so the card keeps its title even if the JSON fails
            // to parse.
            tvTitle.setText("温馨提示");
            JSONObject jsonObject = JSONObject.parseObject(new String(data, StandardCharsets.UTF_8));
            JSONObject contentObject = jsonObject.getJSONObject("content");
            // The text is rendered only when msgText is present; without it, neither text view is
            // set here.
            boolean containsKey = contentObject.containsKey("msgText");
            if (containsKey) {
                String msgText = contentObject.getString("msgText");
                // msgText passes through RegexUtils.removeLastPTags before RichText draws it,
                // without a border, into the weak text view or the card text view, matching the
                // visibility set above.
                RichText.from(RegexUtils.removeLastPTags(msgText))
                        .bind(holder.getContext())
                        .showBorder(false)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .into(isWeakReminderType ? tvWeakReminder : tvContent);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof CoalitionReminderMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CoalitionReminderMessageContent content) {
        return new SpannableString("[提醒消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CoalitionReminderMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps on a reminder do nothing.
        return false;
    }
}
