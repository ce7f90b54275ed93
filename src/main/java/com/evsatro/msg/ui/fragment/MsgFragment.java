package com.evsatro.msg.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.databinding.FragmentMsgBinding;
import com.evsatro.msg.ui.custom.PZConversationListFragment;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.PushPermissionDialog;
import com.evsatro.res.glide.CornerTransform;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Message tab: a header of shortcut icons above a child conversation list, plus a notification
 * permission banner. Group and user details are fetched whenever the list refreshes or changes.
 */
public class MsgFragment extends BaseFragment<FragmentMsgBinding, MsgFragmentViewModel> implements PZConversationListFragment.OnRefreshStateChangedListener {
    public static final String NOTICE_PERMISSION_DIALOG_TAG = "NOTICE_PERMISSION_DIALOG_TAG";
    private PZConversationListFragment conversationListFragment;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_msg;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        binding.fragmentMsgBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(TitleBar v) {
                viewModel.clearMsgCount();
            }
        });
        // The header and custom row provider are set right after the child fragment is created,
        // before it starts showing rows.
        initMsgContentView();
    }

    private void initMsgContentView() {
        conversationListFragment = new PZConversationListFragment();
        conversationListFragment.setListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_message_container, conversationListFragment);
        transaction.commit();

        addHeadView();

        // The SDK's private-conversation provider is replaced by ConversationProvider below, which
        // also has a branch for group rows.
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new ConversationProvider());

        //获取群列表
        RongUserInfoManager.getInstance().setGroupInfoProvider(groupIds -> {
            MsgModuleInit.setGroupIds(groupIds);
            return null;
        }, false);

        //获取用户基本信息
        RongUserInfoManager.getInstance().setUserInfoProvider(statusMap -> {
            MsgModuleInit.setStatusMap(statusMap, -1);
            return null;
        }, false);
    }

    private void addHeadView() {
        //添加会话列表头View
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_msg_head_view, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(86)));
        conversationListFragment.addHeaderView(headerView);

        msgJump(headerView);
    }

    private void msgJump(View view) {
        if (view == null) return;

        view.findViewById(R.id.fragment_msg_news_notice_icon).setOnClickListener(v -> {
            ARouter.getInstance().build("/msg/newsMessage").navigation();
        });

        //系统消息
        view.findViewById(R.id.fragment_msg_system_message_icon).setOnClickListener(v -> ARouter.getInstance().build("/msg/systemMessage").navigation());

        //交易消息
        view.findViewById(R.id.fragment_msg_deal_message_icon).setOnClickListener(v -> ARouter.getInstance().build("/msg/transationNews").navigation());
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.closePermission.observe(this, v -> binding.fragmentMsgPermissionLayout.setVisibility(View.GONE));
    }

    /**
     * Refresh and list change trigger the same two lookups.
     */
    @Override
    public void refreshStateChanged() {
        //获取服务器群列表
        findGroups();

        //获取服务器用户列表
        findUser();
    }

    @Override
    public void conversationListChanged() {
        //获取服务器群列表
        findGroups();

        //获取服务器用户列表
        findUser();
    }

    /**
     * Sends every key of the status map as a user id. No request is made when the map is empty.
     * Unlike findGroups, this has no in-flight guard.
     */
    private void findUser() {
        List<String> userIds = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : MsgModuleInit.getStatusMap().entrySet()) {
            String userId = entry.getKey();
            userIds.add(userId);
        }

        if (userIds.size() == 0) return;

        viewModel.findUsers(userIds);
    }

    private void findGroups() {
        //重复刷新优化
        if (viewModel.findGroupsLoading) return;

        List<String> groupIds = new ArrayList<>();
        for (int i = 0; i < MsgModuleInit.getGroupIds().size(); i++) {
            groupIds.add(MsgModuleInit.getGroupIds().get(i));
        }
        // An empty id list sends no request.
        if (groupIds.size() == 0) return;

        viewModel.findGroups(groupIds);
    }

    /**
     * 0 gives an empty string. Both times are turned into whole days since the epoch (86,400,000
     * ms each). A matching day count shows "HH:mm", any other shows "MM-dd".
     */
    public String formatData(long time) {
        if (time == 0) {
            return "";
        }
        if ((int) (time / (1000 * 60 * 60 * 24)) == (int) (System.currentTimeMillis() / (1000 * 60 * 60 * 24))) {
            return formatDate(time, "HH:mm");
        } else {
            return formatDate(time, "MM-dd");
        }
    }

    private String formatDate(long time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = new Date(time);
        return formatter.format(date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner hides as soon as notifications are turned on in
        // settings.
        checkPermission();
    }

    private void checkPermission() {
        if (RongPushPremissionsCheckHelper.checkPermisson(mContext, PermissionType.PERM_NOTIFICATION) == PermissionStatus.OPENED) {
            binding.fragmentMsgPermissionLayout.setVisibility(View.GONE);
        } else {
            binding.fragmentMsgPermissionLayout.setVisibility(View.VISIBLE);
            // A stored stamp of 0 means the dialog has never been shown, so it shows now. After
            // that it shows again only when DateUtils reports a positive interval between the
            // stored stamp and now.
            long stampPerm = SPUtils.getInstance().getLong(NOTICE_PERMISSION_DIALOG_TAG, 0);
            if (stampPerm == 0) {
                showPermissionDialog();
            } else {
                String oldTime = DateUtils.stampToDate(stampPerm + "");
                long diff = DateUtils.calcIntervalDays(oldTime, DateUtils.stampToDate(System.currentTimeMillis() + ""));
                if (diff > 0) {
                    showPermissionDialog();
                }
            }
        }
    }

    /**
     * Draws each conversation row. Group rows build their summary here; other rows use the SDK's
     * prepared content.
     */
    class ConversationProvider extends BaseConversationProvider {
        private SpannableString mPreString;
        private CornerTransform transform;

        public ConversationProvider() {
            // A 50dp radius with all four corners rounded gives a round avatar.
            int radius = ConvertUtils.dp2px(50);
            transform = new CornerTransform(mContext, radius);
            //四个角都绘制圆角
            transform.setNeedCorner(true, true, true, true);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
            return new DefaultHolder(mContext, view);
        }

        @Override
        public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> mUiConversationList, IViewProviderListener<BaseUiConversation> mViewProviderListener) {
            DefaultHolder defaultHolder = (DefaultHolder) holder;

            String targetId = uiConversation.mCore.getTargetId();
            // Pin state is read from the list entry at position, and it decides both the pin icon
            // and the pin/unpin label.
            boolean isTop = mUiConversationList.get(position).mCore.isTop();

            if (!StringUtils.isEmpty(isTop + "") && isTop) {
                defaultHolder.topView.setVisibility(View.VISIBLE);
                defaultHolder.messageTopText.setText("取消置顶");
            } else {
                defaultHolder.topView.setVisibility(View.GONE);
                defaultHolder.messageTopText.setText("置顶聊天");
            }

            if (uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                defaultHolder.statusView.setVisibility(View.GONE);

                // If the group info is not loaded yet, the row shows a default head and "*" until
                // a later refresh fills it in.
                Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                if (group != null) {
                    Glide.with(Utils.getContext())
                            .load(group.getPortraitUri())
                            .apply(RequestOptions.bitmapTransform(transform))
                            .transition(DrawableTransitionOptions.withCrossFade()) //渐变
                            .into(defaultHolder.iconView);

                    defaultHolder.titleView.setText(group.getName());
                } else {
                    Glide.with(Utils.getContext())
                            .load(R.mipmap.icon_msg_default_head)
                            .apply(RequestOptions.bitmapTransform(transform))
                            .transition(DrawableTransitionOptions.withCrossFade()) //渐变
                            .into(defaultHolder.iconView);

                    defaultHolder.titleView.setText("*");
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                CharSequence mSummary;
                String senderUserName;
                if (TextUtils.isEmpty(uiConversation.mCore.getSenderUserName())) {
                    senderUserName = "";
                } else {
                    senderUserName = uiConversation.mCore.getSenderUserName();
                }
                boolean showSenderName = RongConfigCenter.conversationConfig().showSummaryWithName(uiConversation.mCore.getLatestMessage());

                // Summary order: a mention prefix wins, then a draft, then the latest message. The
                // sender name is added only when the SDK config allows a name for that message.
                if (uiConversation.mCore.getMentionedCount() > 0) {
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    mPreString = new SpannableString("[有人@你]");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA9600"));
                    mPreString.setSpan(colorSpan, 0, mPreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mPreString.setSpan(boldSpan, 0, mPreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mSummary = RongConfigCenter.conversationConfig().getMessageSummary(mContext, uiConversation.mCore.getLatestMessage());

                    builder.append(mPreString);
                    if (!TextUtils.isEmpty(senderUserName) && showSenderName) {
                        builder.append(senderUserName).append("：");
                    }
                    builder.append(mSummary);
                } else if (!TextUtils.isEmpty(uiConversation.mCore.getDraft())) {
                    // Newlines are removed so a multi-line draft stays on one line after the red
                    // prefix.
                    mSummary = uiConversation.mCore.getDraft().replace("\n", "");
                    mPreString = new SpannableString("[草稿]");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4141"));
                    mPreString.setSpan(colorSpan, 0, mPreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    builder.append(mPreString).append(mSummary);
                } else {
                    mPreString = new SpannableString("");
                    mSummary = RongConfigCenter.conversationConfig().getMessageSummary(mContext, uiConversation.mCore.getLatestMessage());
                    String senderUserId = uiConversation.mCore.getSenderUserId();
                    // The current user's own last message is shown without a name prefix.
                    if (senderUserId.equals(RongIMClient.getInstance().getCurrentUserId())) {
                        builder.append(mSummary);
                    } else if (!TextUtils.isEmpty(senderUserName) && !TextUtils.isEmpty(mSummary) && showSenderName) {
                        builder.append(senderUserName).append("：").append(mSummary);
                    } else if (!TextUtils.isEmpty(senderUserName) && showSenderName) {
                        builder.append(senderUserName);
                    } else if (!TextUtils.isEmpty(mSummary)) {
                        builder.append(mSummary);
                    }
                }

                defaultHolder.contentView.setText(builder);
            } else {
                defaultHolder.statusView.setVisibility(View.VISIBLE);
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                if (userInfo != null) {
                    Glide.with(Utils.getContext())
                            .load(userInfo.getPortraitUri())
                            .apply(RequestOptions.bitmapTransform(transform))
                            .transition(DrawableTransitionOptions.withCrossFade()) //渐变
                            .into(defaultHolder.iconView);

                    defaultHolder.titleView.setText(userInfo.getName());
                    // Only status 0 shows the online dot. A missing entry or any other value shows
                    // offline.
                    Integer status = MsgModuleInit.getStatusMap().get(targetId);
                    if (status != null && status == 0) {
                        defaultHolder.statusView.setBackgroundResource(R.drawable.style_user_online_status_on);
                    } else {
                        defaultHolder.statusView.setBackgroundResource(R.drawable.style_user_online_status_off);
                    }

                } else {
                    Glide.with(Utils.getContext())
                            .load(R.mipmap.icon_msg_default_head)
                            .apply(RequestOptions.bitmapTransform(transform))
                            .transition(DrawableTransitionOptions.withCrossFade()) //渐变
                            .into(defaultHolder.iconView);

                    defaultHolder.titleView.setText("*");
                    defaultHolder.statusView.setBackgroundResource(R.drawable.style_user_online_status_off);
                }

                // Private rows take the SDK's ready-made mConversationContent instead of the
                // summary built above.
                defaultHolder.contentView.setText(uiConversation.mConversationContent);
            }

            String time = formatData(uiConversation.mCore.getSentTime());
            defaultHolder.dateView.setText(time);

            if (uiConversation.mCore.getUnreadMessageCount() > 0) {
                String number;
                // Counts above 99 show "99+". For example, 100 unread shows "99+" and 42 shows
                // "42".
                if (uiConversation.mCore.getUnreadMessageCount() > 99) {
                    number = "99+";
                } else {
                    number = String.valueOf(uiConversation.mCore.getUnreadMessageCount());
                }
                defaultHolder.numberView.setText(number);
                defaultHolder.numberView.setVisibility(View.VISIBLE);
            } else {
                defaultHolder.numberView.setVisibility(View.GONE);
            }
        }

        /**
         * Caches the row's views once so binding doesn't search the layout each time.
         */
        class DefaultHolder extends ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private TextView dateView;
            private TextView contentView;
            private TextView numberView;
            private View statusView;
            private ImageView topView;
            private TextView messageTopText;

            public DefaultHolder(Context context, View itemView) {
                super(context, itemView);

                iconView = itemView.findViewById(R.id.message_icon);
                topView = itemView.findViewById(R.id.message_top);
                titleView = itemView.findViewById(R.id.message_title);
                statusView = itemView.findViewById(R.id.message_status);
                dateView = itemView.findViewById(R.id.message_date);
                contentView = itemView.findViewById(R.id.message_content);
                numberView = itemView.findViewById(R.id.message_number);
                messageTopText = itemView.findViewById(R.id.message_top_cancel);
            }
        }
    }


    private void showPermissionDialog() {
        // The stamp is saved before showing, so the once-per-interval check in checkPermission
        // counts from this display.
        SPUtils.getInstance().put(NOTICE_PERMISSION_DIALOG_TAG, System.currentTimeMillis());
        PushPermissionDialog dialog = new PushPermissionDialog(mContext);
        dialog.show();
    }
}
