package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ClickUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.ChatReportComplaintTypeEntity;
import com.evsatro.msg.entity.RebindDetailEntity;
import com.evsatro.msg.entity.ViolationEntity;
import com.evsatro.msg.ui.dialog.ChatReportComplaintDialog;
import com.evsatro.msg.ui.dialog.ItemRecycleOrderDialog;
import com.evsatro.msg.ui.dialog.TradingNoticeDialog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PZConversationFragment extends ConversationFragment {

    LinearLayout bottomLayout;
    private LinearLayout llBottomExtraContainer;
    private LinearLayout robotBottom;
    private TextView problemBtnView;
    private TextView tvGoods;
    private TextView tvRushOnline, tvUrgeOther;
    private TextView btnViewGoods;
    private String targetId;
    private TextView evaluateBtn;
    private TextView itemRecycleBtn;
    private GroupEntity groupEntity;
    private TextView tvBan;
    private UserEntity userEntity;
    private TextView senBtn;
    private EditText mEditText;
    private Conversation.ConversationType conversationType;
    private ImageView mEmojiToggleBtn;


    private TextView tvIntermediaryRecycling;
    private ImageView mAddBtn;
    private boolean hideReminderBtn;

    private TextView reminderBtn;
    private List<UserEntity> groupUsers;
    private TextView orderBtn, afterSaleBtn;
    private TextView tvFeedback;
    private TextView tvTradingNotice;
    private TextView tvTipStatus;
    private ConstraintLayout rootView;
    private boolean hideEditState = false;
    private boolean isIntelligentGroup = false;
    private PZConversationViewModel mPZConversationViewModel;
    private TextView tvComplainService;
    private TextView tvReportComplaint;
    private ChatReportComplaintDialog mChatReportComplaintDialog;
    private JSONObject goodsInfo;
    private boolean hideBottomLayoutAlways = false;


    private boolean checkRebindResourceFailed(RebindDetailEntity data) {
        // A null entity, or any status other than RESOURCE_FAILED, returns false without a toast.
        if (data != null && TextUtils.equals(data.getCurrentNodeStatus(), "RESOURCE_FAILED")) {
            Toaster.showShort("设备占用失败，已切换为手动换绑！");
            return true;
        } else {
            return false;
        }
    }

    public void createComplaintView(JSONObject info, String msg) {
        goodsInfo = info;
        // This local shadows the field; the visibility checks below use the value computed from
        // groupEntity.
        boolean isIntelligentGroup = groupEntity != null && groupEntity.isIntelligentGroup();

        LinearLayout.LayoutParams bottomParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.custom_conversation_fastbtn_view, rootView, false);
        bottomLayout.setLayoutParams(bottomParam);
        if (llBottomExtraContainer != null) {
            // With an empty container the bar goes in at index 0; otherwise it goes in at index 1,
            // right after the first existing child, so any later children stay below it.
            llBottomExtraContainer.addView(bottomLayout, llBottomExtraContainer.getChildCount() == 0 ? 0 : 1);

        }

        // hideEditState hides both the quick-button bar and the input panel.
        // hideBottomLayoutAlways records that the bar must stay hidden.
        if (hideEditState) {
            hideBottomLayoutAlways = true;
            bottomLayout.setVisibility(View.GONE);
            getRongExtension().getInputPanelContainer().setVisibility(View.GONE);
            setRobotBottomView();
        }
        evaluateBtn = bottomLayout.findViewById(R.id.custom_conversation_btn_view_evaluate);

        // Evaluate, view-goods and order buttons share one rule: shown only in private chats or
        // intelligent groups.
        if (conversationType == Conversation.ConversationType.PRIVATE || isIntelligentGroup) {
            evaluateBtn.setVisibility(View.VISIBLE);
        } else {
            evaluateBtn.setVisibility(View.GONE);
        }
        evaluateBtn.setOnClickListener(v -> {
            getEvaluateStatus();
        });
        tvBan = bottomLayout.findViewById(R.id.tv_ban);
        tvRushOnline = bottomLayout.findViewById(R.id.tv_rush_online);
        tvRushOnline.setOnClickListener(v -> {
            if (ButtonClickUtils.isFastClick()) {
                return;
            }
            Map<String, Object> eventMap = new HashMap<>();
            // 需要上报的参数
            eventMap.put("groupID", targetId);
            ClickEventTracker.trackClickEventNew("CC建联-催上线", "Button",
                    "PZConversationFragment", eventMap);
            queryOnlineCount();
        });

        tvUrgeOther = bottomLayout.findViewById(R.id.tv_urge_other);
        tvUrgeOther.setOnClickListener(v -> {
            if (ButtonClickUtils.isFastClick()) {
                return;
            }
            // Inside the cooldown the user gets a toast and no new urge is sent.
            if (isUrgeOtherInCooldown()) {
                Toaster.showShort("催促太快啦，我们已经通过电话/短信方式催促对方上线，请您耐心等待！");
            } else {
                urgeOtherParty();
            }
        });


        tvReportComplaint = bottomLayout.findViewById(R.id.tv_report_complaint);
        tvReportComplaint.setOnClickListener(v -> {
            if (mPZConversationViewModel == null) {
                return;
            }
            List<ChatReportComplaintTypeEntity> value =
                    mPZConversationViewModel.getMReportComplaintTypesLiveData().getValue();
            // If the types are not loaded yet, this click only starts the request and shows
            // loading; the dialog is not opened on this click.
            if (value == null || value.isEmpty()) {
                Loading.showLoading(getContext());
                mPZConversationViewModel.getChatReportComplaintTypeList();
                return;
            }
            showReportComplaintDialog(value);
        });
        tvGoods = bottomLayout.findViewById(R.id.tv_goods);
        tvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemRecycleGroup()) {

                    Map<String, Object> eventMap = new HashMap<>();
                    ClickEventTracker.trackClickEventNew("道具回收-发送商品入口", "Button",
                            "MyConversationFragment", eventMap);
                    openItemRecycleMyGoods();
                } else {
                    ClickEventTracker.trackClickEventNew("CC建联-发送商品入口", "Button",
                            "BuyerSellerPriceChangeProvider", null);
                    goodsCategories();
                    openMyGoodsBottomDialog();
                }

            }
        });

        tvTradingNotice = bottomLayout.findViewById(R.id.tv_trading_notice);
        tvTradingNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                FragmentActivity currentActivity = getActivity();
                // Needs an attached activity and a String tag; otherwise the click does nothing.
                if (currentActivity != null && tag instanceof String) {
                    TradingNoticeDialog dialog = new TradingNoticeDialog(currentActivity);
                    dialog.show((String) tag);
                }
            }
        });

        tvComplainService = bottomLayout.findViewById(R.id.custom_conversation_btn_view_complain_service);
        tvComplainService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complaintCS();
            }
        });
        //添加问题反馈
        tvFeedback = bottomLayout.findViewById(R.id.custom_conversation_btn_view_feedback);
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/other/ProblemFeedback").navigation();
            }
        });
        TextView tvComplaint = bottomLayout.findViewById(R.id.custom_conversation_btn_view_complaint);
        if (conversationType == Conversation.ConversationType.GROUP) {
            tvComplaint.setText("投诉群聊客服");
        } else {
            tvComplaint.setText("投诉客服");
        }
        tvComplaint.setOnClickListener(v -> complaintCS());

        // Posted so it runs after layout: getMeasuredHeight() is only meaningful then, and
        // reminderBtn, assigned further down, is already set when this runs.
        tvComplainService.post(() -> {
            // A null work identity, or 1 or 5, keeps the bar. Any other value hides it for good; 6
            // hides it without showing the robot bottom view.
            if (userEntity != null && userEntity.getWorkIdentity() != null
                    && userEntity.getWorkIdentity() != 1 && userEntity.getWorkIdentity() != 5) {
                hideBottomLayoutAlways = true;
                bottomLayout.setVisibility(View.GONE);
                if (userEntity.getWorkIdentity() != 6) {
                    setRobotBottomView();
                }
            } else {
                if (robotBottom != null) {
                    reminderBtn.setVisibility(View.GONE);
                }

                // Bottom padding of 10dp plus the bar's height keeps the last messages from
                // sitting under the bar.
                mRefreshLayout.setPadding(0, 0, 0,
                        ConvertUtils.dp2px(10) + tvComplainService.getMeasuredHeight());
            }
        });


        tvIntermediaryRecycling = bottomLayout.findViewById(R.id.custom_conversation_btn_view_intermediary_recycling);
        tvIntermediaryRecycling.setOnClickListener(v -> {
            groupIdQueryGameId();

        });

        reminderBtn = bottomLayout.findViewById(R.id.custom_conversation_btn_view_reminder);
        if (isIntelligentGroup || hideReminderBtn) {
            reminderBtn.setVisibility(View.GONE);
        }
        reminderBtn.setOnClickListener(v -> {
            sendReminderMsg(getSendUser());
        });

        problemBtnView = bottomLayout.findViewById(R.id.custom_conversation_btn_view_hot_problem);
        // The tag holds a Boolean state, starting at false.
        problemBtnView.setTag(false);
        problemBtnView.setOnClickListener(v -> {
            hotProblemClick();
        });

        btnViewGoods = bottomLayout.findViewById(R.id.custom_conversation_btn_view_goods);
        if (conversationType == Conversation.ConversationType.PRIVATE || isIntelligentGroup) {
            btnViewGoods.setVisibility(View.VISIBLE);
        } else {
            btnViewGoods.setVisibility(View.GONE);
        }
        btnViewGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConsultGoodsDialog();
                IMCustomerServiceUtils.onTrackClickEvent("咨询-咨询商品", "会话窗口", null);
            }
        });

        orderBtn = bottomLayout.findViewById(R.id.custom_conversation_btn_view_order);
        if (conversationType == Conversation.ConversationType.PRIVATE || isIntelligentGroup) {
            orderBtn.setVisibility(View.VISIBLE);
        } else {
            orderBtn.setVisibility(View.GONE);
        }
        orderBtn.setOnClickListener(v -> {
            showOrderDialog();
            IMCustomerServiceUtils.onTrackClickEvent("咨询-我的订单", "会话窗口", null);
        });

        afterSaleBtn = bottomLayout.findViewById(R.id.custom_conversation_btn_after_sale);
        afterSaleBtn.setOnClickListener(v -> {
            ClickEventTracker.trackClickEvent(v, "ConversationActivity", null);
            orderInfo();
        });

        setReminder();

        itemRecycleBtn = bottomLayout.findViewById(R.id.tv_item_recycle);
        itemRecycleBtn.setOnClickListener(v -> {
            // Created once and reused, so it keeps the targetId it was first built with.
            if (itemRecycleOrderDialog == null) {
                itemRecycleOrderDialog = new ItemRecycleOrderDialog(getContext(), targetId);
            }
            itemRecycleOrderDialog.show();
        });

        // Runs after every button is bound, so its visibility choices override the defaults set
        // above.
        updateFunctionBarByGroupType();

        // Empty msg means nothing to send. This exact text goes through textConsultMsg; any other
        // text builds a consult view instead.
        if (StringUtils.isEmpty(msg)) return;
        if ("你好，我已提交账号信息，请尽快估值。".equals(msg)) {
            textConsultMsg(msg);
        } else {
            createTextConsultView(msg);
        }
    }


    private void updateFunctionBarByGroupType() {
        if (groupEntity == null) {
            return;
        }
        PLog.debugLog("MyConversationFragment", () -> "updateFunctionBarByGroupType, groupType: " + groupEntity.getGroupType());
        if (isItemRecycleGroup()) {
            int userType = getUserType();
            PLog.debugLog("MyConversationFragment", () -> "updateFunctionBarByGroupType, userType: " + userType);
            if (itemRecycleBtn != null) {
                // Users of type 2 do not get the item-recycle button.
                if (userType != 2) {
                    itemRecycleBtn.setVisibility(View.VISIBLE);
                } else {
                    itemRecycleBtn.setVisibility(View.GONE);
                }
            }
            if (tvGoods != null) {
                // 发送商品可见:
                tvGoods.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(groupEntity.getGroupType())) {
            if (reminderBtn != null) {
                reminderBtn.setVisibility(View.GONE);
            }
        }
    }

    private ItemRecycleOrderDialog itemRecycleOrderDialog;

    private void dealBuyersAndSellersGroup() {
        // Sets this flag every time a buyer/seller group is set up.
        SPUtils.getInstance().put("buyerSellersContact", true);
        if (getRongExtension().getInputPanel().getRootView() != null) {
            // 发送消息
            senBtn = getRongExtension().getInputPanel().getRootView().findViewById(R.id.input_panel_send_btn);
            // 输入框
            mEditText = getRongExtension().getInputPanel().getRootView().findViewById(R.id.edit_btn);
            // emoji 表情
            mEmojiToggleBtn = getRongExtension().getInputPanel().getRootView().findViewById(R.id.input_panel_emoji_btn);
            mAddBtn = getRongExtension().getInputPanel().getRootView().findViewById(R.id.input_panel_add_btn);

            tvTipStatus = getRongExtension().getInputPanel().getRootView().findViewById(R.id.tv_ry_tips_status);

            // With a null groupEntity, the send status and the online/urge buttons are left as
            // they were.
            if (groupEntity != null) {
                if (groupEntity.isBan()) {
                    setSendStatus(2);
                    if (tvRushOnline != null) {
                        tvRushOnline.setVisibility(View.GONE);
                    }
                    if (tvUrgeOther != null) {
                        tvUrgeOther.setVisibility(View.GONE);
                    }
                } else {
                    if (tvRushOnline != null) {
                        tvRushOnline.setVisibility(View.VISIBLE);
                    }
                    setUrgeOtherPartyVisibility();
                    setSendStatus(0);
                }
            }
            if (tvGoods != null) {
                getGoodList(1);
            }

            senBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (mEditText != null) {
                        // The text is read before the field is cleared. The message is always
                        // inserted locally as a GROUP message with SENDING status, whatever
                        // conversationType is.
                        TextMessage textMessage = TextMessage.obtain(mEditText.getText().toString());
                        long currentTimeMillis = System.currentTimeMillis();
                        mEditText.setText("");
                        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, targetId, Message.SentStatus.SENDING, textMessage, currentTimeMillis, new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                outgoingMessage = message;
                                // The callback may run off the main thread, so the queue is
                                // touched only under its lock.
                                synchronized (messageQueue) {
                                    messageQueue.offer(message);
                                }

                                processMessageQueue();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toaster.showShort("发送消息失败" + errorCode.getValue() + errorCode.getMessage());
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * LinkedList is not thread-safe, so every offer and poll locks on the queue itself.
     */
    private final Queue<Message> messageQueue = new LinkedList<>();
    /**
     * Set and tested under the lock on this, so only one caller can start a check.
     */
    private volatile boolean isChecking = false;
    private Message outgoingMessage;

    /**
     * Uses two locks: this guards isChecking, and messageQueue guards the queue. The check-and-set
     * happens before polling, so a second call returns while a check is running.
     */
    private void processMessageQueue() {
        synchronized (this) {
            if (isChecking || messageQueue.isEmpty()) {
                return;
            }
            isChecking = true;
        }
        Message outgoingMessage;
        synchronized (messageQueue) {
            outgoingMessage = messageQueue.poll();
        }
        if (outgoingMessage != null) {
            List<ViolationEntity> violationEntityList = new ArrayList<>();
            loadLast4Messages(outgoingMessage, violationEntityList);
        } else {
            // The flag was set above, but there was nothing to poll, so it is released here.
            synchronized (this) {
                isChecking = false;
            }
        }
    }

    private void showReportComplaintDialog(List<ChatReportComplaintTypeEntity> list) {
        Context context = getContext();
        if (context == null || list == null || list.isEmpty()) {
            return;
        }
        // The dialog and its submit listener are built once, so the listener keeps the context
        // from the first call.
        if (mChatReportComplaintDialog == null) {
            mChatReportComplaintDialog = new ChatReportComplaintDialog(context);
            mChatReportComplaintDialog.setOnSubmitBtnClickListener(new Function2<Long, ChatReportComplaintTypeEntity, Unit>() {
                @Override
                public Unit invoke(Long businessId, ChatReportComplaintTypeEntity chatReportComplaintTypeEntity) {
                    if (mPZConversationViewModel != null) {
                        Loading.showLoading(context);
                        mPZConversationViewModel.submitChatReportComplaint(businessId, chatReportComplaintTypeEntity.getValue());
                    }
                    // Returning null satisfies Kotlin's Unit return type from Java.
                    return null;
                }
            });
        }
        mChatReportComplaintDialog.show(groupUsers, list);
    }


    private void loadLast4Messages(Message outgoingMessage, List<ViolationEntity> violationEntityList) {

        // Fetches up to 15 text messages (RC:TxtMsg), starting from the newest (-1).
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId,
                "RC:TxtMsg", -1, 15, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && !messages.isEmpty()) {
                            String currentUserId = RongIMClient.getInstance().getCurrentUserId();
                            List<Message> filteredMessages = new ArrayList<>();

                            // Only the current user's own messages feed the check, which is why
                            // createViolationEntity fills in the current user's id and nickname.
                            for (Message message : messages) {
                                if (message.getSenderUserId().equals(currentUserId)) {
                                    filteredMessages.add(message);
                                }
                            }

                            // Takes at most 4 SENT messages. The outgoing one is inserted as
                            // SENDING, so it is never picked up here twice.
                            for (Message message : filteredMessages) {
                                if (violationEntityList.size() >= 4) {
                                    break;
                                }

                                if (message.getSentStatus() == Message.SentStatus.SENT) {
                                    ViolationEntity entity = createViolationEntity(message);
                                    violationEntityList.add(entity);
                                }
                            }
                            if (violationEntityList != null) {
                                // Reversed so the history reads oldest to newest before the
                                // outgoing message is appended last. For example, 15 fetched, 6
                                // from the current user and all SENT: 4 are taken, then 1 is
                                // appended, giving 5 entries.
                                Collections.reverse(violationEntityList);
                            }
                            ViolationEntity outgoingViolationEntity = createViolationEntity(outgoingMessage);

                            if (violationEntityList != null) {
                                violationEntityList.add(outgoingViolationEntity);
                            }
                            WhetherViolation(outgoingMessage, violationEntityList);
                        } else {
                            MLog.d("RongCloud", "无历史消息");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // If fetching fails, only the outgoing message is checked. singletonList
                        // is immutable, so nothing can be added to it later.
                        List<ViolationEntity> violationEntityList = Collections.singletonList(createViolationEntity(outgoingMessage));

                        WhetherViolation(outgoingMessage, violationEntityList);
                    }
                });
    }


    private ViolationEntity createViolationEntity(Message message) {
        // The cast holds for every caller: history is fetched as RC:TxtMsg, and the outgoing
        // message is built from a TextMessage.
        TextMessage textMessage = (TextMessage) message.getContent();
        ViolationEntity violationEntity = new ViolationEntity();
        violationEntity.setContent(textMessage.getContent());
        violationEntity.setType(message.getObjectName());
        violationEntity.setUserId(PanZhiUtils.getUserId());
        violationEntity.setNickname(PanZhiUtils.getNickName());
        return violationEntity;
    }

    public void setSendStatus(int sendStatus) {
        setSendStatus(sendStatus, null);
    }
}
