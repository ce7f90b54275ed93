/*
 * Renders a chat row for LiftTheBanMessageContent in the RongCloud IM message list. Binding turns
 * the content back into UTF-8 JSON through its own encode(), copies the nested "content" object's
 * "type" and "msg" into the title and body, and shows the unban button unless the sender is the
 * current user from PanZhiUtils. Tapping the button hands an event to the Messenger bus, while
 * taps on the row itself are left unhandled. The conversation-list summary is a fixed label,
 * whatever the message holds.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 功能：解除禁言消息类型
 */
public class LiftTheBanMessageProvider extends BaseMessageItemProvider<LiftTheBanMessageContent> {
    private static final String TAG = LiftTheBanMessageProvider.class.getSimpleName();

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the list adapter attaches the row itself; passing the
        // parent still gives the inflated root its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_lift_the_ban, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, LiftTheBanMessageContent liftTheBanMessageContent, UiMessage uiMessage, int position, List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        final TextView tv_lift_ban_title = viewHolder.getView(R.id.tv_lift_ban_title);
        final TextView tv_lift_ban_content = viewHolder.getView(R.id.tv_lift_ban_content);
        final TextView tv_unban = viewHolder.getView(R.id.tv_unban);
        final LinearLayout linear_lift_the_ban = viewHolder.getView(R.id.linear_lift_the_ban);

        // The fields below are read from this serialized form, so the keys must match what the
        // content's encode() writes; for example {"content":{"type":"A","msg":"B"}} gives title A
        // and body B.
        byte[] bytes = liftTheBanMessageContent.encode();

        String str = null;
        try {
            str = new String(bytes, "UTF-8");

            JSONObject jsonObject = JSONObject.parseObject(str);

            // If the "content" key is absent this is null, the containsKey call below throws, and
            // the catch block clears the row.
            final JSONObject json_content = jsonObject.getJSONObject("content");

            final String user_id = PanZhiUtils.getUserId();
            // If any link in this chain is null, the button's visibility is not touched, so a
            // recycled row keeps whatever an earlier bind set.
            if (uiMessage != null && uiMessage.getMessage() != null && uiMessage.getMessage().getSenderUserId() != null) {
                if (uiMessage.getMessage().getSenderUserId().equals(user_id)) {//发消息人是自己时隐藏解除按钮
                    tv_unban.setVisibility(View.GONE);
                } else {
                    tv_unban.setVisibility(View.VISIBLE);
                }
            }

            // A missing key leaves the old text in place, which on a recycled row can be another
            // message's title; the same holds for "msg" below.
            if (json_content.containsKey("type")) {
                tv_lift_ban_title.setText(json_content.getString("type"));
            }

            if (json_content.containsKey("msg")) {
                tv_lift_ban_content.setText(json_content.getString("msg"));
            }

            // Every row's button sends the same value and key, since the listener uses nothing
            // from this message; it is replaced on each bind.
            tv_unban.setOnClickListener(view -> {
                // 发送解除禁言事件
                Messenger.getDefault().send(true, "msg_buyer_seller_ban");
            });

        } catch (Exception e) {
            // Any failure stops binding at that point, so the row is cleared rather than left
            // with a previous message's state.
            tv_lift_ban_title.setText("");
            tv_lift_ban_content.setText("");
            tv_unban.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The list picks this provider for a message only when its content is exactly this class
        // or a subclass of it.
        return messageContent instanceof LiftTheBanMessageContent;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, LiftTheBanMessageContent liftTheBanMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the row tap as not handled by this provider.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LiftTheBanMessageContent liftTheBanMessageContent) {
        // The same label is returned for every message of this type, without looking at its
        // fields.
        return new SpannableString("[解除禁言]");
    }
}
