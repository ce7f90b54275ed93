/*
 * Extends the IM kit message list adapter: each message row is first bound by its provider, then
 * this class rewrites the sender title and tag on top of it. In conversations whose type value is
 * 3, sender ids shorter than nine characters get the official tag. A shared-preference flag, the
 * content class, a task-order type or a cached work identity can hide that tag. Longer ids are
 * hidden for the current user and otherwise tagged buyer or seller from the sender's extra JSON.
 * Complaint-details mode then overrides title text and tag, and a few card types hide portrait,
 * title and tag last. Text rows get @mentions tinted, and one row can be highlighted for 600 ms
 * through a main-thread handler.
 */
package com.evsatro.msg.ui.custom;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.UserBaseEntity;
import com.evsatro.core.utils.CharSequenceUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RegexUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.AiViolationMessageContent;
import com.evsatro.msg.ui.card.CoalitionReminderMessageContent;
import com.evsatro.msg.ui.card.InviteEvaluateMessageContent;
import com.evsatro.msg.ui.card.LabelQuestionsMessageContent;
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMessageContent;
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils;
import com.evsatro.msg.ui.view.MsgTagTextView;
import com.evsatro.msg.ui.view.TagType;
import com.evsatro.msg.utils.ImMessageDisplayLogReporter;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Objects;

public class CustomerMessageListAdapter extends MessageListAdapter {

    private static final String TAG = "CustomerMessageListAdap";

    /**
     * 组别
     */
    private String groupType;
    /**
     * 是否是纠纷详情进来
     */
    private boolean fromComplaintDetails;
    /**
     * 定位滚动
     */
    private int scrolledPosition = -1;

    /**
     * One main-looper handler runs every highlight timer, so changeScrolledPositionBg and
     * onDetachedFromRecyclerView can cancel pending clears.
     */
    private final Handler highlightHandler =
            new Handler(Looper.getMainLooper());
    private Runnable highlightRunnable;

    public CustomerMessageListAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener);
    }

    public void setGroupType(String groupType) {
        // Rebinding only when rows exist pushes the new group onto every visible message. With no
        // data, the value is simply used on the first bind.
        this.groupType = groupType;

        if (getRealItemCount() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setFromComplaintDetails(boolean fromComplaintDetails) {
        this.fromComplaintDetails = fromComplaintDetails;
        if (getRealItemCount() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 定位滚动，背景色改变，先清除再改变最新的，背景色是白色的，用null恢复
     *
     * @param position
     */
    public void changeScrolledPositionBg(int position) {
        // 1. 立即清除旧定时器
        if (highlightRunnable != null) {
            // Removing the old task stops it from clearing a highlight that this newer call is
            // about to set.
            highlightHandler.removeCallbacks(highlightRunnable);
            highlightRunnable = null;
        }

        scrolledPosition = position;
        // The position is an adapter position that includes headers; footers are out of range.
        // With one header and ten messages, 0 to 10 are accepted, while 11 resets the marker to -1
        // and highlights nothing.
        if (getRealItemCount() > 0 && position >= 0 && position < getHeadersCount() + getRealItemCount()) {
            notifyItemChanged(position);
            // 2. 存储新定时器的引用
            highlightRunnable = () -> {
                // Before clearing, this rechecks that no later call has moved the marker and that
                // the row still exists, so only the row that was highlighted is rebound.
                if (scrolledPosition == position && position >= 0 && position < getHeadersCount() + getRealItemCount()) {
                    scrolledPosition = -1; // 清除标记
                    notifyItemChanged(position); // 只通知需要更新的 item
                }
            };
            highlightHandler.postDelayed(highlightRunnable, 600);
        } else {
            scrolledPosition = -1;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // 3. 彻底清除所有回调
        highlightHandler.removeCallbacksAndMessages(null);
        // With removeCallbacksAndMessages above, no highlight task can call notifyItemChanged
        // after the adapter leaves its list.
        highlightRunnable = null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // pos indexes mDataList, while position also counts headers. pos is what the provider and
        // the click listeners receive.
        int pos = position - getHeadersCount();
        // Header, footer and empty-state positions get no binding here.
        if (isHeaderViewPos(position) || isFooterViewPos(position) || isEmpty()) {
            //nothing
        } else {
            UiMessage model = mDataList.get(pos);
            //设置云信类型，每个item需要
            model.setGroupType(groupType);
            MessageContent content = model.getContent();
            Message message = model.getMessage();
            if (message != null) {
                ImMessageDisplayLogReporter.reportIsSenderMismatchIfNeeded(message);
            }
            // The provider binds first; everything below overrides the title, tag, portrait and
            // background it set.
            mProviderManager.getProvider(model).bindViewHolder(holder, model, pos, mDataList, mListener);
            // These views may be absent from a provider's layout, so each one is null-checked
            // before use.
            TextView rc_title = holder.getView(R.id.rc_title);
            MsgTagTextView rc_user_tag = holder.getView(R.id.rc_user_tag);
            ImageView rc_left_portrait = holder.getView(R.id.rc_left_portrait);
            String uid = getData().get(pos).getSenderUserId();
            // Only conversations whose type value is 3 get sender tags from this block.
            if (rc_title != null && rc_user_tag != null && getData().get(pos).getConversationType().getValue() == 3) {
                if (uid.length() < 9) {//客服
                    // With the "contactSellerAndBuyer" flag on, weak coalition reminders and AI
                    // violation cards show no portrait, title or tag, while other contents keep
                    // the official tag. With the flag off (default false), every short-id sender
                    // gets the official tag.
                    if (SPUtils.getInstance().getBoolean("contactSellerAndBuyer", false)) {
                        if (content instanceof CoalitionReminderMessageContent) {
                            CoalitionReminderMessageContent reminderContent = (CoalitionReminderMessageContent) content;
                            if (reminderContent.isWeakReminderType()) {
                                if (rc_left_portrait != null) rc_left_portrait.setVisibility(View.GONE);
                                rc_title.setVisibility(View.GONE);
                                rc_user_tag.setTagType(null);
                            } else {
                                rc_title.setVisibility(View.VISIBLE);
                                rc_user_tag.setTagType(TagType.OFFICIAL);
                            }
                        } else if (content instanceof AiViolationMessageContent) {
                            if (rc_left_portrait != null) rc_left_portrait.setVisibility(View.GONE);
                            rc_title.setVisibility(View.GONE);
                            rc_user_tag.setTagType(null);
                        } else {
                            rc_title.setVisibility(View.VISIBLE);
                            rc_user_tag.setTagType(TagType.OFFICIAL);
                        }
                    } else {
                        rc_title.setVisibility(View.VISIBLE);
                        rc_user_tag.setTagType(TagType.OFFICIAL);
                    }
                    // Task-order cards of type ACCOUNT_VERIFICATION_REPORT or EVALUATE hide the
                    // title and tag even for short-id senders. Objects.equals tolerates a null
                    // type.
                    if (content instanceof TaskOrderMessageContent) {
                        JSONObject jsonObject = ((TaskOrderMessageContent) content).getMsgJSONObject();
                        if (jsonObject != null) {
                            JSONObject contentJSON = jsonObject.getJSONObject("content");
                            if (contentJSON != null) {
                                String type = TaskOrderMsgFieldsUtils.INSTANCE.getType(contentJSON);
                                if (Objects.equals(type, "ACCOUNT_VERIFICATION_REPORT")
                                        || Objects.equals(type, "EVALUATE")) {
                                    rc_title.setVisibility(View.GONE);
                                    rc_user_tag.setTagType(null);
                                }
                            }
                        }
                    }
                    // A sender cached with work identity 6 also loses title and tag. Any exception
                    // from the lookup leaves the earlier choice in place.
                    try {
                        UserBaseEntity userBaseEntity = MemoryManagerUtils.getInstance().getUserMap().get(uid);
                        if (userBaseEntity != null && userBaseEntity.getWorkIdentity() != null && userBaseEntity.getWorkIdentity() == 6) {
                            rc_title.setVisibility(View.GONE);
                            rc_user_tag.setTagType(null);
                        }
                    } catch (Exception e) {

                    }
                } else {//买卖家
                    // The current user's id comes from the stored user-info JSON. If that does not
                    // parse, "" is compared instead and the sender is treated as someone else.
                    String userInfo = PanZhiUtils.getUserInfo();
                    JSONObject jsonObject = JSONObject.parseObject(userInfo);
                    //判断是不是自己
                    if (uid.equals(jsonObject != null ? jsonObject.getString("id") : "")) {
                        rc_title.setVisibility(View.GONE);
                        rc_user_tag.setTagType(null);
                    } else {
                        rc_title.setVisibility(View.VISIBLE);
                        rc_user_tag.setTagType(null);
                        //exist 是买卖家身份类型
                        io.rong.imlib.model.UserInfo rongIMUserInfo = RongUserInfoManager.getInstance().getUserInfo(uid);
                        // The extra field is JSON keyed by conversation target id: "1" gives the
                        // BUYER tag, "2" gives SELLER, and any other or missing value leaves no
                        // tag.
                        if (rongIMUserInfo != null && !StringUtils.isEmpty(rongIMUserInfo.getExtra())) {
                            JSONObject object = JSONObject.parseObject(rongIMUserInfo.getExtra());
                            String exist = object.getString(getData().get(pos).getTargetId());
                            if (!StringUtils.isEmpty(exist)) {
                                if ("1".equals(exist)) {
                                    rc_user_tag.setTagType(TagType.BUYER);
                                } else if ("2".equals(exist)) {
                                    rc_user_tag.setTagType(TagType.SELLER);
                                }
                            }
                        }
                    }
                }
            }
            // This runs after the block above and so overrides it for complaint details. Own
            // messages hide title and tag; others show the title with their nickname.
            if (fromComplaintDetails && rc_title != null && rc_user_tag != null) {
                String userInfo = PanZhiUtils.getUserInfo();
                JSONObject jsonObject = JSONObject.parseObject(userInfo);
                //判断是不是自己
                if (uid.equals(jsonObject != null ? jsonObject.getString("id") : "")) {
                    rc_title.setVisibility(View.GONE);
                    rc_user_tag.setTagType(null);
                } else {
                    rc_title.setVisibility(View.VISIBLE);
                }
                // 获取用户昵称
                String userNickname = "";
                // The nickname falls back in order: the message's user info, then the content's
                // user info, then the IM SDK's cached user info. If all of these are empty, the
                // title ends up empty.
                if (model.getUserInfo() != null) {
                    userNickname = model.getUserInfo().getName();
                }
                // 如果用户信息为空，尝试从消息内容获取
                if (TextUtils.isEmpty(userNickname) && content != null && content.getUserInfo() != null) {
                    userNickname = content.getUserInfo().getName();
                }
                if (TextUtils.isEmpty(userNickname)) {//请求一下缓存数据
                    io.rong.imlib.model.UserInfo userInfo1 = RongUserInfoManager.getInstance().getUserInfo(uid);
                    if (userInfo1 != null) {
                        userNickname = userInfo1.getName();
                    }
                }
                // Short ids get the official tag here too; in both cases the title text is the
                // nickname.
                if (!TextUtils.isEmpty(uid) && uid.length() < 9) {
                    rc_title.setText(userNickname);
                    rc_user_tag.setTagType(TagType.OFFICIAL);
                } else {
                    rc_title.setText(userNickname);
                    rc_user_tag.setTagType(null);
                }
            }
            // Checked last, so invitation-to-evaluate and label-question cards always hide
            // portrait, title and tag, whatever the branches above chose.
            if (rc_left_portrait != null && rc_title != null && rc_user_tag != null) {
                if (content instanceof InviteEvaluateMessageContent || content instanceof LabelQuestionsMessageContent) {
                    rc_left_portrait.setVisibility(View.GONE);
                    rc_title.setVisibility(View.GONE);
                    rc_user_tag.setTagType(null);
                }
            }
            TextView textView = holder.getView(R.id.rc_text);
            if (textView != null) {
                try {
                    // Runs on a later main-thread pass and reads whatever text the provider left
                    // on the view.
                    textView.post(() -> handleTextMessageContent(textView));
                } catch (Exception e) {

                }
            }
            // Listeners report pos, the index into the message list, not the adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder, pos);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        return mOnItemClickListener.onItemLongClick(v, holder, pos);
                    }
                    return false;
                }
            });

            // scrolledPosition is compared with the binding adapter position, which counts headers
            // and so matches the positions passed to changeScrolledPositionBg. Other rows have
            // their background cleared, since recycled holders may still carry the highlight.
            if (scrolledPosition == holder.getBindingAdapterPosition()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.colorE8F4FF));
            } else {
                holder.itemView.setBackground(null);
            }
        }
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        // With no messages, one slot after the headers holds the empty view, so footers start one
        // later. One header and no messages gives footerStart 2; one header and five messages
        // gives 6.
        int footerStart = getHeadersCount() + (isEmpty() ? 1 : getRealItemCount());
        return position >= footerStart;
    }

    private int getRealItemCount() {
        return mDataList.size();
    }

    /**
     * 单独处理文本消息
     */
    private void handleTextMessageContent(TextView mTextView) {
        // Newlines are removed and the text becomes a plain String, so if it is rewritten below it
        // carries only the mention tints added here.
        CharSequence messageContent = mTextView.getText().toString().replaceAll("\n", "");
        if (!TextUtils.isEmpty(messageContent.toString())) {
            if (messageContent.toString().contains("@")) {
                List<String> mentionList = RegexUtils.extractFullMentions(messageContent.toString());
                // Each extracted mention is tinted at its first occurrence. The result is set back
                // only when the text contains '@'.
                for (int i = 0; i < mentionList.size(); i++) {
                    messageContent = CharSequenceUtils.tintFirstTarget(
                            messageContent,
                            mentionList.get(i),
                            ContextCompat.getColor(mTextView.getContext(), R.color.color0082E6)
                    );
                }
                mTextView.setText(messageContent);
            }
        } else {
            mTextView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
