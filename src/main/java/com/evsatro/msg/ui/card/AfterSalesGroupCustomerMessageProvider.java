/*
 * Shows an invitation card for an after-sales group chat and opens that group conversation when
 * its join button is pressed. The bind parses the message JSON at two levels. The root user.name
 * becomes a prefix of the description, while the content object supplies title, description,
 * portrait URL and groupId. The constructor turns off the default content bubble so the custom
 * layout draws the whole card, and the summary is a fixed card label for every message.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class AfterSalesGroupCustomerMessageProvider extends BaseMessageItemProvider<AfterSalesGroupMessageContent> {

    private static final String TAG = AfterSalesGroupCustomerMessageProvider.class.getSimpleName();

    public AfterSalesGroupCustomerMessageProvider() {
        // mConfig comes from the base provider; clearing showContentBubble here keeps the card
        // layout from being wrapped in the standard message bubble.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_after_sales_group, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder viewHolder, ViewHolder parentViewHolder, AfterSalesGroupMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // encode hands back the raw JSON string as UTF-8 bytes, which are decoded again here for
        // parsing.
        byte[] contentBytes = content.encode();
        try {
            JSONObject jsonRoot = JSONObject.parseObject(new String(contentBytes, "UTF-8"));
            // Starts empty, so a missing user object or empty name leaves the description on its
            // own. With a name "A" and a description "B" the text becomes "AB".
            String userName = "";
            if (jsonRoot.containsKey("user")) {
                JSONObject jsonUser = jsonRoot.getJSONObject("user");
                if (jsonUser.containsKey("name") && StringUtils.isNotEmpty(jsonUser.getString("name"))) {
                    userName = jsonUser.getString("name");
                }
            }
            if (jsonRoot.containsKey("content")) {
                JSONObject jsonContent = jsonRoot.getJSONObject("content");
                if (jsonContent != null) {
                    ShapeableImageView group_portrait = viewHolder.getView(R.id.group_portrait);
                    TextView join_group = viewHolder.getView(R.id.join_group);
                    TextView join_group_title = viewHolder.getView(R.id.join_group_title);
                    TextView join_group_invitation_link = viewHolder.getView(R.id.join_group_invitation_link);

                    // Each field is written only when its key is present and non-empty; otherwise
                    // the view keeps whatever text or image it already held.
                    if (jsonContent.containsKey("title") && StringUtils.isNotEmpty(jsonContent.getString("title"))) {
                        join_group_title.setText(jsonContent.getString("title"));
                    }
                    if (jsonContent.containsKey("description") && StringUtils.isNotEmpty(jsonContent.getString("description"))) {
                        join_group_invitation_link.setText(userName + jsonContent.getString("description"));
                    }
                    if (jsonContent.containsKey("portrait") && StringUtils.isNotEmpty(jsonContent.getString("portrait"))) {
                        // Glide loads the portrait URL asynchronously into the shaped image view.
                        Glide.with(viewHolder.getContext())
                                .load(jsonContent.getString("portrait"))
                                .into(group_portrait);
                    }

                    // Without a groupId this bind clears the listener. The id is read again from the
                    // same JSON object when the button is clicked and opens that group
                    // conversation.
                    if (jsonContent.containsKey("groupId") && StringUtils.isNotEmpty(jsonContent.getString("groupId"))) {
                        join_group.setOnClickListener(v -> {
                            RouteUtils.routeToConversationActivity(viewHolder.getContext(), Conversation.ConversationType.GROUP, jsonContent.getString("groupId"), null);
                        });
                    } else {
                        join_group.setOnClickListener(null);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Item clicks are left unhandled; only the join button acts.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AfterSalesGroupMessageContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AfterSalesGroupMessageContent;
    }

    /**
     * Returns the same card label whatever the payload holds.
     */
    @Override
    public Spannable getSummarySpannable(Context context, AfterSalesGroupMessageContent content) {
        return new SpannableString("[卡片消息]");
    }
}
