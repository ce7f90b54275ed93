/*
 * Renders a customer-service card with an avatar, a nickname and a button that starts a private
 * chat with that person. Binding parses the message's JSON and fills the views. It also installs a
 * click handler that refreshes the person's cached user info, opens the conversation and finishes
 * the current activity. For payloads whose type is DAISHU, a card event is logged on each bind and
 * a button event on each click. A parse failure clears the avatar, the name and the handler.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.track.TDHelper;
import com.evsatro.core.base.AppManager;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONException;

public class CustomerServiceProvider extends BaseMessageItemProvider<CustomerServiceContent> {

    public CustomerServiceProvider() {
        super();
        // Disables the default bubble so only the card layout is drawn.
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_customer_service, parent, false);

        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CustomerServiceContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        ShapeableImageView ivCustomerHead = holder.getView(R.id.custom_msg_cs_img);
        TextView tvCustomerName = holder.getView(R.id.custom_msg_cs_name);
        TextView tvStartConversation = holder.getView(R.id.custom_msg_cs_button);
        // Set before parsing so the button text appears even if the payload is bad.
        tvStartConversation.setText("发起聊天");
        byte[] data = content.encode();
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject parseObject = JSONObject.parseObject(jsonStr);
            // id, nickname, headImage and type all come from the nested "content" object.
            JSONObject goodsInfo = parseObject.getJSONObject("content");
            String id = goodsInfo.getString("id");
            String nickname = goodsInfo.getString("nickname");
            String headImage = goodsInfo.getString("headImage");
            Glide.with(holder.getContext()).load(headImage).into(ivCustomerHead);
            tvCustomerName.setText(nickname);
            String type=goodsInfo.getString("type");
            // The listener captures the values read during this bind, so a click uses this
            // message's id and nickname.
            tvStartConversation.setOnClickListener(v -> {
                try {
                    if (TextUtils.equals(type,"DAISHU")){
                        org.json.JSONObject properties = new org.json.JSONObject();
                        properties.put("page_url", "ConversationActivity");
                        properties.put("page_name", "转线卡片");
                        properties.put("button_name", "去咨询："+nickname);
                        TDHelper.onButtonClickEvent(properties);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Refreshes the cached user info for id before the conversation opens; a null
                // headImage gives a null portrait URI.
                UserInfo userInfo = new UserInfo(id, nickname, headImage == null ? null : Uri.parse(headImage));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                // Opens a PRIVATE conversation with id and no title.
                RouteUtils.routeToConversationActivity(holder.getContext(), Conversation.ConversationType.PRIVATE, id, null);
                // 关闭当前页面
                AppManager.getAppManager().finishActivity();
            });

            try {
                // This card event fires on every bind of a DAISHU card, including rebinds of the
                // same message.
                if (TextUtils.equals(type,"DAISHU")){
                    org.json.JSONObject properties = new org.json.JSONObject();
                    properties.put("card_name", "转线卡片："+nickname);
                    properties.put("game_id", goodsInfo.getString("gameId"));
                    TDHelper.onMessageCardEvent(properties);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Resets the views and removes the handler so a reused holder neither shows nor opens
            // a previous contact.
            e.printStackTrace();
            Glide.with(holder.getContext()).clear(ivCustomerHead);
            tvCustomerName.setText("");
            tvStartConversation.setOnClickListener(null);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CustomerServiceContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        // Parses the payload but returns false whatever it holds; parse errors are only printed.
        byte[] data = content.encode();
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject parseObject = JSONObject.parseObject(jsonStr);
            JSONObject goodsInfo = parseObject.getJSONObject("content");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matches only CustomerServiceContent.
        if (messageContent instanceof CustomerServiceContent) {
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomerServiceContent orderInfoShowMessageContent) {
        // Fixed preview text.
        return new SpannableString("[名片]");
    }
}
