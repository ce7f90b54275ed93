package com.evsatro.msg.ui.custom;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.AcceptanceNode;
import com.evsatro.msg.entity.HotProblemEntity;
import com.evsatro.msg.entity.NodeListInfo;
import com.evsatro.msg.entity.OnlineCountEntity;
import com.evsatro.msg.entity.OrderStatusEntity;
import com.evsatro.msg.entity.RebindDetailEntity;
import com.evsatro.msg.ui.card.taskordermsg.rebind.IRebindNodeActionListener;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindEntryView;
import com.evsatro.msg.ui.dialog.AfterSalesProOrderDialog;
import com.evsatro.msg.ui.dialog.HotIssuesDialog;
import com.evsatro.msg.ui.dialog.UrgeOnlineDialog;
import com.evsatro.msg.ui.plugin.MyProductPlugin;
import com.evsatro.res.dialog.ApplyforAfterDialog;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.refresh.wrapper.NewRongRefreshHeader;
import io.rong.imlib.RongIMClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PZConversationFragment extends ConversationFragment {
    ApplyforAfterDialog dialog;

    //编辑状态，使用收藏发送消息功能
    private TextView editStateBtn;

    private PZConversationViewModel mPZConversationViewModel;

    private TextView reminderBtn;
    private TextView problemBtnView;
    private TextView afterSaleBtn;
    private TextView tvComplainService;
    private TextView tvTradingNotice;
    private TextView tvIntermediaryRecycling;

    /**
     * 催对方
     */
    private TextView tvUrgeOther;

    /**
     * 催上线弹框
     */
    private UrgeOnlineDialog urgeOnlineDialog;


    /**
     * 机器人底部的View是否被创建
     */
    private boolean isRobotBottomViewCreated = false;

    /**
     * 机器人底部View的布局
     */
    private LinearLayout robotBottom;
    private List<UserEntity> mgrUsers;
    private UserEntity userEntity;
    private String targetId;
    private OrderStatusEntity orderStatusEntity;
    private List<UserEntity> userEntityList;

    //问题商品
    private JSONArray problems;
    private String sellerId;

    private JSONObject goodsInfo;
    private ConstraintLayout rootView;

    public interface OnMessageSelectListener {
        void messageSelect(List<UiMessage> uiMessages);
    }

    private OnMessageSelectListener listener;


    //隐藏编辑态
    private boolean hideEditState = false;


    private void initBottomButtonView() {
        //收藏消息最大数值限制
        RongConfigCenter.conversationConfig().rc_max_message_selected_count = 27;
        int px = ConvertUtils.dp2px(15);
        // The input extension and the overlay container below are both set to 68dp, so the confirm
        // bar exactly covers the input area while messages are being selected.
        ViewGroup.LayoutParams rongExtensionLP = mRongExtension.getLayoutParams();
        rongExtensionLP.height = ConvertUtils.dp2px(68);
        mRongExtension.setLayoutParams(rongExtensionLP);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(68));
        layoutParams.bottomToBottom = rootView.getId();
        layoutParams.endToEnd = rootView.getId();
        layoutParams.startToStart = rootView.getId();
        // The top is anchored to the bottom of the refresh layout and the bottom to the root, so
        // the container takes the slot between the message list and the bottom of the screen.
        layoutParams.topToBottom = mRefreshLayout.getId();

        RelativeLayout bottomContainer = new RelativeLayout(getContext());
        bottomContainer.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        bottomContainer.setLayoutParams(layoutParams);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setPadding(px, 0, px, 0);
        rootView.addView(bottomContainer);

        ViewGroup.LayoutParams btnLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(42));

        editStateBtn = new TextView(getContext());
        editStateBtn.setText("确定（已选择0条聊天记录）");
        editStateBtn.setTextSize(14);
        editStateBtn.setGravity(Gravity.CENTER);
        editStateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
        editStateBtn.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
        editStateBtn.setTypeface(Typeface.DEFAULT_BOLD);
        editStateBtn.setLayoutParams(btnLP);
        editStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否有选择消息，没有选择消息时需要给提示框
                if (mMessageViewModel.getSelectedUiMessages() == null || (mMessageViewModel.getSelectedUiMessages() != null && mMessageViewModel.getSelectedUiMessages().size() == 0)) {
                    Toaster.show("请至少选择一条聊天记录");
                    return;
                }
                if (listener != null) {
                    listener.messageSelect(mMessageViewModel.getSelectedUiMessages());
                }
            }
        });
        bottomContainer.addView(editStateBtn);
    }

    LinearLayout bottomLayout;
    /**
     * 底部额外内容容器
     */
    private LinearLayout llBottomExtraContainer;

    /**
     * The complaint-details mode only hides the bottom layout if it already exists here. The
     * hideBottomLayoutAlways flag records that the layout must stay hidden.
     */
    private void initView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshHeader(new NewRongRefreshHeader(getContext(), R.mipmap.header_refresh));
        }

        llBottomExtraContainer = rootView.findViewById(R.id.ll_bottom_extra_container);

        if (fromComplaintDetails) {
            if (mRongExtension != null) {
                mRongExtension.setVisibility(View.GONE);
            }
            if (bottomLayout != null) {
                hideBottomLayoutAlways=true;
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }


    private boolean fromComplaintDetails = false;

    private boolean hideBottomLayoutAlways = false;

    public void setListener(OnMessageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 控制按钮显示隐藏
     */
    public void setButtonVisibility(UserEntity userEntity) {
        this.userEntity = userEntity;
        try {
            if (userEntity != null && userEntity.getWorkIdentity() != null) {
                if (userEntity.getWorkIdentity() != 1 && userEntity.getWorkIdentity() != 5) {
                    if (bottomLayout != null) {
                        hideBottomLayoutAlways=true;
                        bottomLayout.setVisibility(View.GONE);
                        //只有备货小哥不展示任务机器人
                        if (userEntity.getWorkIdentity()!=6){
                            setRobotBottomView();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public void setOrderStatus(OrderStatusEntity orderStatusEntity) {
        this.orderStatusEntity = orderStatusEntity;
        setReminder();
        setConplaintVisibility();
    }

    private BaseOrderDetailEntity orderDetailEntity;

    public void setOrderDetailEntity(BaseOrderDetailEntity orderDetailEntity) {
        this.orderDetailEntity = orderDetailEntity;
        setUrgeOtherPartyVisibility();
    }

    public void setUser(List<UserEntity> list) {
        userEntityList = list;
        setReminder();
    }


    public void setAcceptanceNode(AcceptanceNode acceptanceNode, GroupEntity groupEntity) {
        this.acceptanceNode = acceptanceNode;
        this.groupEntity = groupEntity;
        setConplaintVisibility();
    }

    private AcceptanceNode acceptanceNode;
    private GroupEntity groupEntity;

    private void setReminder() {
        if (userEntityList != null && !userEntityList.isEmpty() && orderStatusEntity != null) {
            int type = getUserType();
            // Status 24 with the current user as type 1 swaps the reminder for the after-sale
            // button.
            if (orderStatusEntity.getStatus() == 24&&type==1) {
                if (afterSaleBtn != null) {
                    afterSaleBtn.setVisibility(View.VISIBLE);
                }
                if (reminderBtn != null) {
                    reminderBtn.setVisibility(View.GONE);
                }
            }
            // Reminders apply only to statuses 6 through 23. This local reminderBtn is looked up
            // in bottomLayout and hides the field of the same name.
            if (orderStatusEntity.getStatus() >= 6 && orderStatusEntity.getStatus() < 24) {
                try {
                    if (bottomLayout != null) {
                        TextView reminderBtn = bottomLayout.findViewById(R.id.tv_urge_the);
                        if (reminderBtn != null && (type == 1 || type == 2)) {
                            // The reminder and the urge-other button are never visible together.
                            // The urge-other button wins.
                            if (tvUrgeOther != null && tvUrgeOther.getVisibility() == View.VISIBLE) {
                                reminderBtn.setVisibility(View.GONE);
                            } else {
                                reminderBtn.setVisibility(View.VISIBLE);
                                // The click listener is replaced on every call, so repeated status
                                // updates do not stack handlers.
                                reminderBtn.setOnClickListener(view -> {
                                    remind(targetId);
                                });
                                // Type 1 is the buyer, as in getBuyerId, so the buyer's button
                                // urges the seller.
                                if (type == 1) {
                                    reminderBtn.setText("催卖家");
                                } else if (type == 2) {
                                    reminderBtn.setText("催买家");
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * When both an acceptance node and a group are set, the order-status branch below never runs,
     * even for status 24 or 25.
     */
    public void setConplaintVisibility() {
        if (acceptanceNode != null && groupEntity != null) {
            List<NodeListInfo> nodeList = acceptanceNode.getNodeList();
            if (nodeList != null && !nodeList.isEmpty()) {
                // Only the last node decides. The complain button is hidden when that node is
                // FINISH with status 1 and the group type is "1".
                NodeListInfo nodeListInfo = nodeList.get(nodeList.size() - 1);
                if (nodeListInfo != null) {
                    if ("1".equals(groupEntity.getGroupType()) && Objects.equals(nodeListInfo.getNodeEnum(), "FINISH") && nodeListInfo.getStatus() == 1) {
                        if (tvComplainService != null) {
                            tvComplainService.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } else {
            if (orderStatusEntity != null && (orderStatusEntity.getStatus() == 24 || orderStatusEntity.getStatus() == 25)) {
                if (tvComplainService != null) {
                    tvComplainService.setVisibility(View.GONE);
                }
                if (orderStatusEntity.getStatus() == 24) {
                    // 订单完成状态下优先显示申请售后按钮
                    if (afterSaleBtn != null) {
                        afterSaleBtn.setVisibility(View.VISIBLE);
                        ViewGroup parent = (ViewGroup) afterSaleBtn.getParent();
                        if (parent != null) {
                            // The button is moved to the front of its parent so that it shows
                            // first. It is only moved when it is not already at index 0, which
                            // avoids a needless remove and add.
                            if (parent.indexOfChild(afterSaleBtn) != 0) {
                                parent.removeView(afterSaleBtn);
                                parent.addView(afterSaleBtn, 0);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns 0 when no list entry matches the current Rong user ID, or when the matching identity
     * is outside "1" to "5". IDs are compared as strings.
     */
    public int getUserType() {
        int type = 0;
        if (userEntityList != null && !userEntityList.isEmpty()) {
            for (UserEntity user : userEntityList) {
                if (user != null) {
                    String userId = RongIMClient.getInstance().getCurrentUserId();
                    if (userId != null && userId.equals(String.valueOf(user.getId()))) {
                        if (user.getIdentity() != null && !user.getIdentity().isEmpty()) {
                            String identity = user.getIdentity();
                            if (!TextUtils.isEmpty(identity)) {
                                switch (identity) {
                                    case "1":
                                        type = 1;
                                        break;
                                    case "2":
                                        type = 2;
                                        break;
                                    case "3":
                                        type = 3;
                                        break;
                                    case "4":
                                        type = 4;
                                        break;
                                    case "5":
                                        type = 5;
                                        break;
                                }
                            }

                            // The loop stops only at a match with a non-empty identity. A match
                            // with an empty identity keeps scanning.
                            break;
                        }
                    }

                }
            }
        }
        return type;
    }

    /**
     * Returns the ID of the first user with identity "1", or an empty string when there is none.
     */
    private String getBuyerId() {
        String buyerId = "";
        if (userEntityList != null && !userEntityList.isEmpty()) {
            for (UserEntity user : userEntityList) {
                if (user != null) {
                    if (user.getIdentity() != null && !user.getIdentity().isEmpty()) {
                        String identity = user.getIdentity();
                        if ("1".equals(identity)) {
                            buyerId = user.getId() + "";
                            break;
                        }
                    }
                }
            }
        }
        return buyerId;
    }

    /**
     * Work identity 3 also blocks message collecting and hides the input panel. Identity 6 removes
     * only the first MyProductPlugin. Any exception, including one from a null user, is swallowed
     * and leaves earlier steps applied.
     */
    public void changeCustomer(UserEntity user) {
        try {
            if (user.getWorkIdentity() == 3) {
                if (bottomLayout != null) {
                    hideBottomLayoutAlways=true;
                    bottomLayout.setVisibility(View.GONE);
                }

                setRobotBottomView();
                //客服不允许收藏消息发送
                hideEditState = true;
                getRongExtension().getInputPanelContainer().setVisibility(View.GONE);
            } else if (user.getWorkIdentity() == 6){//只有备货小哥不展示一键求购
                if (bottomLayout != null) {
                    hideBottomLayoutAlways=true;
                    bottomLayout.setVisibility(View.GONE);
                }
                List<IPluginModule> plugins = getRongExtension().getPluginBoard().getPluginModules();
                for (IPluginModule plugin : plugins) {
                    if (plugin instanceof MyProductPlugin) {
                        getRongExtension().getPluginBoard().removePlugin(plugin);
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The list is rebuilt on every call. Only IDs strictly between 100 and 99999999 count as
     * managers. The reminder is shown only when at least one manager exists and getSendUser() is
     * non-null.
     */
    public void setMgrUsers(List<UserEntity> users) {
        mgrUsers = new ArrayList<>();
        if (users != null) {
            for (UserEntity entity : users) {
                //管理员
                if (entity.getId() > 100 && entity.getId() < 99999999) {
                    mgrUsers.add(entity);
                }
            }
        }
        if (mgrUsers != null && mgrUsers.size() > 0 && getSendUser() != null) {
            if (reminderBtn != null) {
                reminderBtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (reminderBtn != null) {
                reminderBtn.setVisibility(View.GONE);
            }
        }
    }

    private void showUrgeOnlineDialog(long groupID, OnlineCountEntity entity) {
        // Returns without a dialog once the fragment has no context.
        if (getContext() == null) {
            return;
        }
        urgeOnlineDialog = new UrgeOnlineDialog(getContext());
        urgeOnlineDialog.setOnlineCountEntity(entity, groupID);
        urgeOnlineDialog.setOnSendClickListener(() -> {
            Map type = new HashMap<>();
            type.put("groupID", targetId);
            ClickEventTracker.trackClickEventNew("CC建联-发送催上线", "Button", "PZConversationFragment", type);
            rushOnLine();
        });
        urgeOnlineDialog.show();
    }


    public void setProblems(JSONArray problems) {
        this.problems = problems;
        // The button is shown whatever the array holds, including null.
        if (problemBtnView != null) {
            problemBtnView.setVisibility(View.VISIBLE);
        }
    }

    private String orderNo;

    /**
     * This only records the order number. Visibility is not changed here.
     */
    public void showAfterSaleBtn(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIntermediaryRecycling(String sellerId) {
        this.sellerId = sellerId;
        // The button is shown to every type except 2, including 0 when the user is unknown.
        if (tvIntermediaryRecycling != null && getUserType() != 2) {
            tvIntermediaryRecycling.setVisibility(View.VISIBLE);
        }
    }


    private List<HotProblemEntity> hotProblemEntityList;

    /**
     * The bar is built at most once. The flag is set before the asynchronous layout callback, so a
     * second call in the meantime cannot add a duplicate. A target ID of "4" returns before the
     * flag is set, so it never blocks later calls.
     */
    private void setRobotBottomView() {
        //已经创建过, 不再重复创建
        if (isRobotBottomViewCreated) {
            return;
        }
        if (StringUtils.isNotEmpty(targetId)) {
            if ("4".equals(targetId)) {
                return;
            }
        }
        //标记为true
        isRobotBottomViewCreated = true;
        try {
            if (robotBottom == null) {
                mRongExtension.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(64));
                        // Inflating with attachToRoot false keeps the view detached until it is
                        // added below with the 64dp params.
                        robotBottom = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_robot_bottom, rootView, false);
                        layoutParams.leftToLeft = rootView.getId();
                        // The bar's bottom is aligned with the extension's bottom, so the bar
                        // overlays the extension rather than pushing the list up.
                        layoutParams.bottomToBottom = mRongExtension.getId();
                        robotBottom.setLayoutParams(layoutParams);
                        rootView.addView(robotBottom);
                        //获取热门问题列表
                        hotProblem("MENU", null, "");
                        //热门问题
                        robotBottom.findViewById(R.id.ll_hot_issues).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HotIssuesDialog dialog = new HotIssuesDialog(getContext());
                                dialog.setHotProblemEntityList(hotProblemEntityList);
                                // The dialog is shown only while an activity is attached. The item
                                // listener is set after show() but before any click can reach it.
                                if (getActivity() != null) {
                                    dialog.show();
                                }
                                dialog.setOnItemClickListener(hotProblemEntity -> ARouter.getInstance()
                                        .build("/other/HotProblem")
                                        .withString("title", hotProblemEntity.getTitle())
                                        .withString("type", "MENU")
                                        .withString("questionId", hotProblemEntity.getQuestionId() + "")
                                        .navigation());
                            }
                        });
                        //申请售后
                        robotBottom.findViewById(R.id.ll_after_sales).setOnClickListener(view -> {
                            AfterSalesProOrderDialog afterSalesProOrderDialog = new AfterSalesProOrderDialog(getContext());
                            if (getActivity() != null) {
                                afterSalesProOrderDialog.show();
                            }
                        });
                        //联系人工
                        robotBottom.findViewById(R.id.ll_contact_human).setOnClickListener(view -> {
                            getCustomer(goodsInfo);
                        });
                        robotBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //先把监听移除
                                robotBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //按机器人底部高度给刷新布局添加底部padding
                                if (mRefreshLayout != null) {
                                    // The padding is posted so that it uses the bar's measured
                                    // height after this layout pass. This keeps the last messages
                                    // from sitting under the bar.
                                    mRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRefreshLayout.setPadding(0, 0, 0, robotBottom.getHeight());
                                        }
                                    });
                                }
                            }
                        });
                    }
                });


            }
        } catch (Exception e) {
            //没有获取到则重置为false
            isRobotBottomViewCreated = false;
        }
    }


    /**
     * 添加交易须知的点击入口
     * */
    public void addTradingNoticeEntryView(String url) {
        if (null != tvTradingNotice) {
            // The URL is kept as the view tag for later use. A null or empty URL hides the entry.
            tvTradingNotice.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            tvTradingNotice.setTag(url);
        }
    }

    /**
     * 获取节点详情，自助重新绑定信息
     * */
    public void getAutoRebindDetail(String nodeId, String token) {
        // Empty node IDs are ignored, so nothing is requested.
        if (TextUtils.isEmpty(nodeId)) return;
        mPZConversationViewModel.getAutoRebindDetail(nodeId, token);
    }

    /**
     * 添加重新绑定实体布局
     * @param rebindDetailEntity 重新绑定详情
     */
    public void addRebindEntryView(RebindDetailEntity rebindDetailEntity) {
        if (llBottomExtraContainer != null) {
            View childAt = llBottomExtraContainer.getChildAt(0);
            if (childAt instanceof RebindEntryView) {
                if (rebindDetailEntity != null && !checkRebindResourceFailed(rebindDetailEntity)) {
                    ((RebindEntryView) childAt).setRebindDetailData(rebindDetailEntity);
                } else {
                    llBottomExtraContainer.removeViewAt(0);
                }
                return;
            }

            if (rebindDetailEntity != null && !checkRebindResourceFailed(rebindDetailEntity)) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = ConvertUtils.dp2px(8);
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = ConvertUtils.dp2px(12);
                ((LinearLayout.LayoutParams) layoutParams).rightMargin = ((LinearLayout.LayoutParams) layoutParams).leftMargin;
                RebindEntryView rebindEntryView = new RebindEntryView(requireContext());
                rebindEntryView.setRebindNodeActionListener(new IRebindNodeActionListener() {
                    @Override
                    public void onRebindNodePreparingSucceed(String nodeId) {
                        // This refetches the node detail without a token.
                        getAutoRebindDetail(nodeId, null);
                    }

                    @Override
                    public void submitVerifyCode(String phone, String verifyCode) {
                        if (mPZConversationViewModel != null) {
                            mPZConversationViewModel.submitVerifyCode(phone, verifyCode);
                        }
                    }

                    @Override
                    public void sentRebindSms(String phone) {
                        if (mPZConversationViewModel != null) {
                            mPZConversationViewModel.sentRebindSms(phone);
                        }

                    }

                    @Override
                    public void submitRebindPhone(String rebindPhone, String verifyCode) {
                        if (mPZConversationViewModel != null) {
                            mPZConversationViewModel.submitRebindPhone(rebindPhone, verifyCode);
                        }
                    }

                    @Override
                    public void submitPassword(String phone, String psd) {
                        if (mPZConversationViewModel != null) {
                            mPZConversationViewModel.submitPassword(phone, psd);
                        }
                    }

                    @Override
                    public void manualRebind(String nodeId, int nodeIndex) {
                        if (mPZConversationViewModel != null) {
                            mPZConversationViewModel.manualRebind(nodeId, nodeIndex);
                        }
                    }
                });
                rebindEntryView.setRebindDetailData(rebindDetailEntity);
                llBottomExtraContainer.addView(rebindEntryView, 0, layoutParams);

            }
        }
    }
}
