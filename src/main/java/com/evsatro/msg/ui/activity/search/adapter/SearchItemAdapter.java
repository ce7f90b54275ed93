/*
 * Binds conversation-level search results, one row per SearchMsgEntity, into the chat-list row
 * layout. Group rows take their name and portrait from the IM group cache, plus tags, child labels
 * and a work-order status badge from the in-memory group map. Other rows take their name and
 * portrait from the user cache plus a private tag, with the name highlighted through
 * TextHighlightHelper. A conversation with more than one match shows only a match count and opens
 * the per-conversation match list through ARouter. A single match shows the latest message with
 * the keyword coloured and opens the conversation itself. Until setMax is called, getItemCount
 * caps the list at three rows.
 */
package com.evsatro.msg.ui.activity.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.TextHighlightHelper;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.search.entity.SearchMsgEntity;
import com.evsatro.msg.ui.view.MsgTagTextView;
import com.evsatro.msg.utils.MsgConversationTagWrapper;
import com.evsatro.res.glide.CornerTransform;
import com.evsatro.res.labels.LabelsView;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.ViewHolder> {

    private List<SearchMsgEntity> searchMsgEntities;
    private CornerTransform transform;
    private Context mContext;
    private final MsgConversationTagWrapper msgConversationTagWrapper = new MsgConversationTagWrapper();
    private String searchText;

    /**
     * -1 means preview mode, in which getItemCount shows at most three rows. Any other value set
     * through setMax shows the full list; the number itself is not otherwise read.
     */
    private int max = -1;

    public void setMax(int max) {
        this.max = max;
    }

    public SearchItemAdapter(Context mContext, List<SearchMsgEntity> searchMsgEntities) {
        this.searchMsgEntities = searchMsgEntities;
        this.mContext = mContext;
        transform = new CornerTransform(mContext, ConvertUtils.dp2px(50));
        transform.setNeedCorner(true, true, true, true);
    }

    /**
     * Replaces the list reference and the search text together, then redraws every row. searchText
     * must be non-null before a single-match row with text content is bound, because it is
     * dereferenced there without a check.
     */
    public void setSearchMsgEntities(List<SearchMsgEntity> searchMsgEntities, String searchText) {
        this.searchMsgEntities = searchMsgEntities;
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
        SearchMsgEntity searchMsgEntity = searchMsgEntities.get(position);
        SearchConversationResult searchConversationResult = searchMsgEntity.getResult();
        // These three views are hidden before branching because holders are recycled. Without
        // this, a row last bound as a group could keep its badge, status or labels.
        holder.badgeCountView.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.labelsView.setVisibility(View.GONE);
        // Listeners are rebound on every bind, so a recycled holder routes to the entity now
        // shown.
        onClick(holder.itemView, searchMsgEntity);
        onClick(holder.contentView, searchMsgEntity);

        if (searchConversationResult.getConversation().getConversationType().equals(Conversation.ConversationType.GROUP)) {
            holder.statusView.setVisibility(View.GONE);
            // Looked up by the entity's target id. A cache miss gives the default head image and
            // "*" as the title.
            Group userInfo = RongUserInfoManager.getInstance().getGroupInfo(searchMsgEntity.getTargetId());
            if (userInfo != null) {
                //设置头像
                Glide.with(Utils.getContext()).load(userInfo.getPortraitUri()).apply(RequestOptions.bitmapTransform(transform))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(holder.iconView);
                //设置用户名称
                TextHighlightHelper.highlight(holder.titleView, userInfo.getName(), searchText);
            } else {
                //设置头像
                Glide.with(Utils.getContext()).load(R.mipmap.icon_msg_default_head)
                        .apply(RequestOptions.bitmapTransform(transform))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(holder.iconView);
                //设置用户名称
                holder.titleView.setText("*");
            }
            //设置标签
            msgConversationTagWrapper.bindGroupTag(holder.tagView, searchMsgEntity.getTargetId());
            msgConversationTagWrapper.bindGroupChildLabels(holder.labelsView,  searchMsgEntity.getTargetId());
            //设置角角标样式和角标数据
            Map<String, GroupEntity> map = MemoryManagerUtils.getInstance().getGroupMap();
            // The status badge stays hidden when the map is null, when the group is missing from
            // it, or when its status name is empty.
            if (map != null){
                GroupEntity groupEntity = map.get(searchMsgEntity.getTargetId());
                if (groupEntity != null){
                    String workOrderStatusName = groupEntity.getWorkOrderStatusName();
                    holder.statusView.setText(workOrderStatusName);
                    holder.statusView.setVisibility(TextUtils.isEmpty(workOrderStatusName) ? View.GONE : View.VISIBLE);
                    String workOrderStatus = groupEntity.getWorkOrderStatus();
                    // TextUtils.equals handles null, so a missing status gets the color3DA5FF
                    // style. Only "CANCEL_ORDER" gets the color808080 style.
                    if (!TextUtils.equals(workOrderStatus, "CANCEL_ORDER")) {
                        holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color3DA5FF));
                        holder.statusView.setBackgroundResource(R.drawable.style_f5faff_round2);
                    } else {
                        holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color808080));
                        holder.statusView.setBackgroundResource(R.drawable.style_f7f7f7_round2);
                    }
                }
            }
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(searchMsgEntity.getTargetId());
            if (userInfo != null){
                //设置头像
                Glide.with(Utils.getContext()).load(userInfo.getPortraitUri())
                        .apply(RequestOptions.bitmapTransform(transform)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.iconView);
                //设置用户名称
                TextHighlightHelper.highlight(holder.titleView, userInfo.getName(), searchText);
            } else {
                //设置头像
                Glide.with(Utils.getContext()).load(R.mipmap.icon_msg_default_head)
                        .apply(RequestOptions.bitmapTransform(transform))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(holder.iconView);
                //设置用户名称
                holder.titleView.setText("*");
            }
            //设置标签
            msgConversationTagWrapper.bindPrivateTag(holder.tagView, searchMsgEntity.getTargetId());
        }
        // Returns early for several matches, so no date, latest-message text or span is set. For
        // example, three matches read "3条相关聊天记录".
        int matchCount = searchConversationResult.getMatchCount();
        if (matchCount > 1) {
            holder.dateView.setVisibility(View.GONE);
            holder.contentView.setText(matchCount + "条相关聊天记录");
            return;
        }

        // Restored here because a recycled multi-match row hid it.
        holder.dateView.setVisibility(View.VISIBLE);
        // The date comes from the conversation's sent time, not from a particular matched message.
        String data = formatData(searchConversationResult.getConversation().getSentTime());
        holder.dateView.setText(data);
        if (searchConversationResult.getConversation().getObjectName().contains("panzhi")) {
            //卡片消息
            holder.contentView.setText("[卡片消息]");
        } else {
            // The latest message's content is encoded, decoded with the platform charset and
            // parsed as JSON. An empty "content" leaves the text blank with no highlight.
            JSONObject object = JSONObject.parseObject(new String(searchConversationResult.getConversation().getLatestMessage().encode()));
            String content = object.getString("content");
            if (StringUtils.isEmpty(content)) {
                holder.contentView.setText("");
                return;
            }
            // 匹配位置靠后时截断前文，保证关键词可见
            int start;
            // Tries the exact upper-case form of the search text first, then the exact lower-case
            // one. A match after index 10 is cut to "…" plus the two preceding characters.
            // Example: "abcdefghijklKEY" with "key" finds "KEY" at 12, becomes "…klKEY", and start
            // is recomputed as 3.
            if (content.indexOf(searchText.toUpperCase()) < 0) {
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
            // Neither case form was found, for example "Key" in the text when searching "key", so
            // the text is shown plainly with no span.
            if (start == -1) {
                holder.contentView.setText(content);
                return;
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(content);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Cancels the click the view would otherwise run after this tap, so the
                    // listener on contentView does not open the conversation a second time.
                    widget.cancelPendingInputEvents();
                    Bundle bundle = new Bundle();
                    // Same extras as a single-match row click: the sent time plus 10 ms, and
                    // sendHotMsg set to false.
                    bundle.putLong("lastMsgSendTime", searchConversationResult.getConversation().getSentTime() + 10);
                    bundle.putBoolean("sendHotMsg", false);
                    RouteUtils.routeToConversationActivity(mContext, searchConversationResult.getConversation().getConversationType(), searchMsgEntity.getTargetId(), bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                    ds.setUnderlineText(false);
                }
            }, start, start + searchText.length(), 0);
            // Needed for the ClickableSpan to receive taps.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    private void onClick(View view, SearchMsgEntity searchMsgEntity){
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Reads the match count at tap time from the captured entity. With several matches
                // it opens the match list, passing the search text, the nickname as title and the
                // conversation type's int value.
                if (searchMsgEntity.getResult().getMatchCount() > 1) {
                    ARouter.getInstance().build("/msg/moreMsgList")
                            .withString("targetId", searchMsgEntity.getTargetId())
                            .withString("searchText", searchText)
                            .withString("title", searchMsgEntity.getNickName())
                            .withInt("conversationType", searchMsgEntity.getResult().getConversation().getConversationType().getValue())
                            .navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("lastMsgSendTime", searchMsgEntity.getResult().getConversation().getSentTime() + 10);
                    bundle.putBoolean("sendHotMsg", false);
                    RouteUtils.routeToConversationActivity(mContext, searchMsgEntity.getResult().getConversation().getConversationType(), searchMsgEntity.getTargetId(), bundle);
                }
            }
        });
    }


    /**
     * Returns "" for 0. Messages from today show HH:mm and older ones show MM-dd. Days are counted
     * from the epoch in the default time zone (86,400,000 ms each), the same zone the text uses.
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
     * Builds a new formatter on each call, in the default locale and time zone, because
     * SimpleDateFormat instances are not safe to share across threads. Example: "HH:mm" turns
     * 21:05 local time into "21:05".
     */
    private String formatDate(long time, String format) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(time);
        return mSimpleDateFormat.format(date);
    }

    @Override
    public int getItemCount() {
        // Example: five results with max unset show three rows. After setMax with any value but
        // -1, all five show.
        if (max == -1) {
            return Math.min(searchMsgEntities.size(), 3);
        }
        return searchMsgEntities.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter. It looks up
     * each child view once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView badgeCountView;
        private TextView titleView;
        private MsgTagTextView tagView;
        private TextView contentView;
        private TextView cardMsgView;
        private TextView dateView;
        private TextView statusView;
        private LabelsView labelsView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_avatar);
            badgeCountView = itemView.findViewById(R.id.tv_badge_count);
            titleView = itemView.findViewById(R.id.tv_name);
            tagView = itemView.findViewById(R.id.tv_tag);
            labelsView = itemView.findViewById(R.id.labels_view);
            contentView = itemView.findViewById(R.id.tv_content);
            cardMsgView = itemView.findViewById(R.id.tv_card_msg);
            dateView = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.tv_status_btn);
        }
    }
}
