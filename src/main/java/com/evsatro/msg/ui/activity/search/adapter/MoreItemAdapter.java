/*
 * Lists the individual messages that a search matched inside one conversation, one row per
 * MoreMsgEntity, using the chat-list row layout. setSearchMsgEntities swaps in a new list together
 * with the search text and redraws every row. onBindViewHolder fills the avatar and name from the
 * entity when the IM user cache knows the sender. It also shows the message body, parsed out of
 * its encoded JSON, with the first case-matched keyword coloured, plus a sent-time label from
 * formatData. Tapping the row or its text opens the conversation through RouteUtils, passing the
 * message's sent time plus 10 ms as an extra.
 */
package com.evsatro.msg.ui.activity.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.search.entity.MoreMsgEntity;
import com.evsatro.msg.ui.view.MsgTagTextView;
import com.evsatro.res.glide.CornerTransform;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoreItemAdapter extends RecyclerView.Adapter<MoreItemAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder.
     * Replace it through setSearchMsgEntities so the rows are redrawn.
     */
    private List<MoreMsgEntity> searchMsgEntities;
    /**
     * One transform, built in the constructor and shared by every avatar load in this adapter.
     */
    private CornerTransform transform;
    private Context mContext;
    /**
     * Null until setSearchMsgEntities is called. While it is null, no truncation or keyword
     * highlighting happens.
     */
    private String searchText;

    public MoreItemAdapter(Context mContext, List<MoreMsgEntity> searchMsgEntities) {
        this.searchMsgEntities = searchMsgEntities;
        this.mContext = mContext;
        transform = new CornerTransform(mContext, ConvertUtils.dp2px(50));
        transform.setNeedCorner(true, true, true, true);
    }

    public void setSearchMsgEntities(List<MoreMsgEntity> searchMsgEntities, String searchText) {
        this.searchMsgEntities =searchMsgEntities;
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msg_v2_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoreMsgEntity searchMsgEntity = searchMsgEntities.get(position);
        Message message = searchMsgEntity.getMessage();
        // Used only as a null check: the avatar and name shown come from the entity, not from this
        // UserInfo. An unknown sender gets the default head image and "*" as the name.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(searchMsgEntity.getSenderUserId());
        if (userInfo != null){
            //设置头像
            Glide.with(Utils.getContext()).load(searchMsgEntity.getSenderUserHeadUrl())
                    .apply(RequestOptions.bitmapTransform(transform))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(holder.iconView);
            //设置用户名称
            holder.titleView.setText(searchMsgEntity.getSenderUserName());
        } else {
            //设置头像
            Glide.with(Utils.getContext()).load(R.mipmap.icon_msg_default_head)
                    .apply(RequestOptions.bitmapTransform(transform))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(holder.iconView);
            //设置用户名称
            holder.titleView.setText("*");
        }
        // Hidden on every bind, so a recycled row never keeps a status button.
        holder.statusView.setVisibility(View.GONE);
        // The message content is encoded to bytes, decoded with the platform charset and parsed as
        // JSON. Only its "content" string is shown.
        JSONObject object = JSONObject.parseObject(new String(message.getContent().encode()));
        String content = object.getString("content");
        // Checked before the text, so these messages show the card placeholder even when they
        // carry content.
        if (message.getObjectName().contains("panzhi")) {
            holder.contentView.setText("[卡片消息]");
        } else if (StringUtils.isEmpty(content)) {
            holder.contentView.setText("");
        } else {
            int start = 0;
            int end = 0;
            // Looks only for the exact upper-case or exact lower-case form of the search text, and
            // the upper-case form wins when present. Content holding a mixed-case match, such as
            // "Key" for "key", finds neither, so start becomes -1 and the text is shown plainly.
            if (searchText != null) {
                // 匹配位置靠后时截断前文，保证关键词可见
                if (!content.contains(searchText.toUpperCase())) {
                    // For a match starting after index 10, the text is cut to keep two characters
                    // before it. Example: "abcdefghijklmnopkey" with "key" matches at 16 and
                    // becomes "…opkey", and start is recomputed as 3 in the new string. A match at
                    // index 10 or earlier leaves the text whole.
                    if (content.indexOf(searchText.toLowerCase()) > 10) {
                        content = "…" + content.substring(content.indexOf(searchText.toLowerCase()) - 2);
                    }
                    start = content.indexOf(searchText.toLowerCase());
                } else {
                    if (content.indexOf(searchText.toUpperCase()) > 10) {
                        content = "…" + content.substring(content.indexOf(searchText.toUpperCase()) - 2);
                    }
                    start = content.indexOf(searchText.toUpperCase());
                }
            }
            int length = content.length();
            // With no search text, end equals start (0), so the start < end test below turns
            // highlighting off.
            end = start + (searchText != null ? searchText.length() : 0);
            // Guards setSpan: a start of -1 (no match) or an empty search text falls through to
            // plain text.
            final boolean highlight = start >= 0 && end <= length && start < end && (searchText != null ? searchText.length() : 0) > 0;
            if (highlight) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(content);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The view's own click listener also fires for this tap, so it opens the
                        // conversation when one is set.
                        if (widget.hasOnClickListeners()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putLong("lastMsgSendTime", message.getSentTime() + 10);
                        bundle.putBoolean("sendHotMsg", false);
                        RouteUtils.routeToConversationActivity(mContext, message.getConversationType(), message.getTargetId(), bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                        ds.setUnderlineText(false);
                    }
                }, start, end, 0);

                // Needed for the ClickableSpan to receive taps.
                holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                holder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                holder.contentView.setText(content);
            }
        }
        // Uses the message's own sent time, so each row shows when that match was sent.
        String data = formatData(message.getSentTime());
        holder.dateView.setText(data);
        holder.badgeCountView.setVisibility(View.GONE);
        // Listeners are set on every bind, so a recycled holder always routes to the entity now in
        // it. The content view gets its own listener because it may take the tap itself.
        onClick(holder.itemView, searchMsgEntity);
        onClick(holder.contentView, searchMsgEntity);
    }

    /**
     * The listener captures the entity. Its extras are lastMsgSendTime, the sent time plus 10 ms,
     * and sendHotMsg set to false.
     */
    private void onClick(View view, MoreMsgEntity searchMsgEntity){
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("lastMsgSendTime", searchMsgEntity.getMessage().getSentTime() + 10);
                bundle.putBoolean("sendHotMsg", false);
                RouteUtils.routeToConversationActivity(mContext, searchMsgEntity.getMessage().getConversationType(), searchMsgEntity.getMessage().getTargetId(), bundle);
            }
        });
    }


    /**
     * Returns "" for 0. Messages from today show HH:mm and older ones show MM-dd. Days are counted
     * from the epoch in the default time zone (86,400,000 ms each), the same zone the text is
     * formatted in.
     */
    public String formatData(long ts) {//ts为13位毫秒值
        if (ts == 0) {
            return "";
        }
        if (DateUtils.isToday(ts)) {
            return formatDate(ts, "HH:mm");//直接展示时间
        } else {
            return formatDate(ts, "MM-dd");//展示日期
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, in the default locale and time zone, because
     * SimpleDateFormat instances are not safe to share across threads. Example: "HH:mm" turns 9:05
     * local time into "09:05".
     */
    private String formatDate(long time, String format) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(time);
        return mSimpleDateFormat.format(date);
    }

    @Override
    public int getItemCount() {
        return searchMsgEntities.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds avoid repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView badgeCountView;
        private TextView titleView;
        private MsgTagTextView tagView;
        private TextView goodsPriceView;
        private TextView contentView;
        private TextView cardMsgView;
        private TextView dateView;
        private TextView statusView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_avatar);
            badgeCountView = itemView.findViewById(R.id.tv_badge_count);
            titleView = itemView.findViewById(R.id.tv_name);
            tagView = itemView.findViewById(R.id.tv_tag);
            goodsPriceView = itemView.findViewById(R.id.tv_goods_price);
            contentView = itemView.findViewById(R.id.tv_content);
            cardMsgView = itemView.findViewById(R.id.tv_card_msg);
            dateView = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.tv_status_btn);
        }
    }
}
