package com.evsatro.msg.ui.custom;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.EvaluateTheContentEntity;
import com.evsatro.msg.entity.GoodsInfoEntity;
import com.evsatro.msg.entity.PromptWordEntity;
import com.evsatro.msg.ui.dialog.InviteEvaluateCsDialog;
import com.evsatro.msg.ui.dialog.InviteEvaluateResultDialog;
import com.evsatro.msg.ui.dialog.SendOrderDialog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PZConversationFragment extends ConversationFragment {
    LinearLayout bottomLayout;
    private boolean hideReminderBtn;
    private boolean interceptedTextMsg;
    private List<UserEntity> userEntityList;
    private JSONArray problems;
    private GroupEntity groupEntity;
    private boolean consultSeller;
    private TextView btnViewGoods;
    private TextView problemBtnView;
    private TextView tvFeedback;
    private TextView tvComplainService;

    private HotProblemPopupWindow problemPopupWindow;
    private SendOrderDialog sendOrderDialog;
    private ArrayList<UserInfo> users;
    private TextView reminderBtn;
    private TextView evaluateBtn;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<UserEntity> mgrUsers;
    private PZConversationViewModel mPZConversationViewModel;
    private TextView afterSaleBtn;
    private String orderNo;
    /**
     * 自动发送问候语
     */
    private boolean autoSendGreeting = false;

    private boolean isIntelligentGroup = false;
    private TextView orderBtn;
    //发送按钮
    private TextView senBtn;

    // 输入框
    private EditText mEditText;

    //笑脸标识
    private ImageView mEmojiToggleBtn;

    //点击 + 图标
    private ImageView mAddBtn;

    //提示符标识
    private TextView tvTipStatus;

    /**
     * 是否履约专属AI客服
     */
    private boolean isPerformanceAiService = false;

    private boolean hideBottomLayoutAlways = false;

    /**
     * The prefix is joined with targetId, so each conversation keeps its own reminder time.
     */
    private String REMINDER_TIME_TAG = "reminder_time_";


    /**
     * 设置发送按钮的状态
     *
     * @param status status 0 正常 1 发送中 2 禁言
     */
    public void setSendStatus(int status, String text) {
        // The input views are bound only in updateMutedView, so calls made before that return
        // without effect. A status other than 0, 1 or 2 changes nothing.
        if (senBtn == null || mEditText == null || mEmojiToggleBtn == null || mAddBtn == null || tvTipStatus == null || getContext() == null) {
            return;
        }

        if (status == 0) {
            mEmojiToggleBtn.setEnabled(true);
            mEditText.setEnabled(true);
            mEditText.setVisibility(View.VISIBLE);
            mAddBtn.setEnabled(true);
            tvTipStatus.setVisibility(View.GONE);
            mEmojiToggleBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_emoji));
            mAddBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_add));
        } else if (status == 1) {
            mEmojiToggleBtn.setEnabled(false);
            mEditText.setEnabled(false);
            mEditText.setVisibility(View.GONE);
            mAddBtn.setEnabled(false);
            tvTipStatus.setText("消息发送中，请稍后在输入");
            tvTipStatus.setVisibility(View.VISIBLE);
            mEmojiToggleBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_emoji_disable));
            mAddBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_add_disable));
        } else if (status == 2) {
            mEmojiToggleBtn.setEnabled(false);
            mEditText.setEnabled(false);
            mEditText.setVisibility(View.GONE);
            mAddBtn.setEnabled(false);
            tvTipStatus.setVisibility(View.VISIBLE);
            // The text is used only for status 2. Empty text falls back to the default notice.
            tvTipStatus.setText(TextUtils.isEmpty(text) ? "禁言中" : text);
            mEmojiToggleBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_emoji_disable));
            mAddBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_add_disable));
        }
    }

    private boolean checkMessageValidity(Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage txtMsg = (TextMessage) message.getContent();
            return !txtMsg.getContent().equals("11");
        } else {
            return true;
        }
    }


    private void updateMessageStatusAndSend(Message message, Message.SentStatus sentStatus) {
        RongIMClient.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Only a SENT status triggers the resend. Errors from setting the status are
                // ignored.
                if (sentStatus == Message.SentStatus.SENT) {
                    resendOriginalMessage(message);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 重新发送原始消息的回调方法
     */
    private void resendOriginalMessage(Message message) {
        // This turns on read receipts in the global conversation config, not only for this
        // message.
        RongConfigCenter.conversationConfig().setEnableReadReceipt(true);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                setSendStatus(0);

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                int code = errorCode.getValue();
                // Only error code 22408 switches the input to the muted state. Other errors leave
                // it as it is.
                if (code == 22408) {
                    setSendStatus(2);
                }

            }
        });
    }

    private UserEntity getSendUser() {
        UserEntity customer = null;
        UserEntity seller = null;

        if (mgrUsers != null) {
            for (UserEntity userEntity : mgrUsers) {
                // Identity "4" wins over "3". If several entries share an identity, the last one
                // in the list wins. Returns null when neither identity is present.
                if (!StringUtils.isEmpty(userEntity.getIdentity()) && "4".equals(userEntity.getIdentity())) {
                    customer = userEntity;
                }
                if (!StringUtils.isEmpty(userEntity.getIdentity()) && "3".equals(userEntity.getIdentity())) {
                    seller = userEntity;
                }
            }
        }

        if (customer == null && seller == null) {
            return null;
        }

        UserEntity sendUser = null;
        if (customer != null) {
            sendUser = customer;
        } else if (seller != null) {
            sendUser = seller;
        }
        return sendUser;
    }

    private boolean checkTime() {
        long time = SPUtils.getInstance().getLong(REMINDER_TIME_TAG + targetId);
        long timeMillis = System.currentTimeMillis();
        // No stored time for this target means no reminder has been sent yet, so it is allowed.
        if (time <= 0) {
            return true;
        }
        // The strict ">" keeps the reminder blocked at exactly 300000 ms. Example: last sent at T,
        // a retry at T+300000 shows the toast, and one at T+300001 is allowed.
        if ((timeMillis - time) > (5 * 60 * 1000)) {
            return true;
        }
        Toaster.show("已加急处理，5分钟后可再次提醒");
        return false;
    }

    private void addMentionExtra(List<Map<String, String>> mentionedInfo, String id, String value, String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("value", value);
        map.put("type", type);
        mentionedInfo.add(map);
    }

    private void sendReminderMsg(UserEntity user) {
        if (user != null && checkTime()) {
            List<String> userIds = new ArrayList<>();
            userIds.add(user.getId() + "");
            MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.PART, userIds, null);
            // The visible text and the "extra" segments must stay in step. The extra splits the
            // same text into a mention part and a plain-text part.
            TextMessage textMessage = TextMessage.obtain("@" + user.getNickname() + " 我有问题急需处理");
            textMessage.setMentionedInfo(mentionedInfo);
            List<Map<String, String>> mentionedInfoList = new ArrayList<>();
            addMentionExtra(mentionedInfoList, user.getId() + "", "@" + user.getNickname() + " ", "mention");
            addMentionExtra(mentionedInfoList, "", "我有问题急需处理", "text");
            JSONObject extra = new JSONObject();
            extra.put("mentionedInfo", mentionedInfoList);
            textMessage.setExtra(extra.toJSONString());
            // Always sent as a group message to targetId, whatever conversationType holds.
            IMCenter.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    // The cooldown starts only after a successful send, so a failed reminder can
                    // be retried at once.
                    SPUtils.getInstance().put(REMINDER_TIME_TAG + targetId, System.currentTimeMillis());
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }

    }


    /**
     * 获取评价状态
     */
    private void getEvaluateStatus() {
        // 获取接待客服的信息
        String imUserId = targetId;
        // The staff id defaults to the conversation target. In an intelligent group it is replaced
        // by the customer-service id, but only when that id is non-null and non-zero.
        if (isIntelligentGroup) {
            // 获取私聊客服id, 有则取客服id，无则取群id
            Long csId = IMCustomerServiceUtils.getCsId();
            if (csId != null && csId != 0) {
                imUserId = String.valueOf(csId);
            }
        }
        Loading.showLoading(getContext());
        String finalImUserId = imUserId;
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getEvaluateStatus(imUserId)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object data) {
                        // A null result or true shows the evaluation form. False means an
                        // evaluation already exists, so its content is fetched instead. Loading is
                        // stopped on both paths.
                        if (data == null || (boolean) data) {
                            Loading.stopLoading();
                            showEvaluateCsDialog(finalImUserId);
                            return;
                        }
                        // 获取评价内容
                        getEvaluateTheContent(finalImUserId);
                    }
                });
    }

    /**
     * 获取评价内容
     */
    private void getEvaluateTheContent(String imUserId) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getEvaluateTheContent(imUserId)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<EvaluateTheContentEntity>() {
                    @Override
                    public void onResult(EvaluateTheContentEntity data) {
                        Loading.stopLoading();
                        if (data == null) {
                            // 没获取到评价内容
                            return;
                        }
                        showReviewDetailsDialog(data);
                    }
                });
    }

    /**
     * 获取提示词
     */
    private void getPromptWord() {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .getPromptWord()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PromptWordEntity>() {
                    @Override
                    public void onResult(PromptWordEntity result) {

                    }
                });
    }

    /**
     * 评价详情弹框
     */
    private void showReviewDetailsDialog(EvaluateTheContentEntity entity) {
        new InviteEvaluateResultDialog(getContext(), entity).show();
    }

    /**
     * 评价客服弹框
     */
    private void showEvaluateCsDialog(String finalImUserId) {
        new InviteEvaluateCsDialog(requireContext(), finalImUserId, conversationType).show();
        HashMap<String, Object> p1 = new HashMap<>();
        p1.put("staffId", finalImUserId);
        p1.put("evaluateSource", 2);
        ExposureEventTracker.ExposureClickEvent("接待客服评价表单曝光", "ConversationActivity", ConstantsTagUtils.BROWSE_DURATION, p1);
    }

    /**
     * 热点问题点击
     */
    private void hotProblemClick() {
        // The tag must already hold a Boolean before the first click. Each click flips it.
        if ((boolean) problemBtnView.getTag()) {
            problemBtnView.setTag(false);
        } else {
            problemBtnView.setTag(true);
        }
        setHotRightImg();
    }

    private void setHotRightImg() {
        if ((boolean) problemBtnView.getTag()) {
            // The popup is built once, with the problems list present at that time. Its callback
            // flips the tag again when isContinue is set.
            if (problemPopupWindow == null) {
                problemPopupWindow = new HotProblemPopupWindow(getContext(), problems, ConvertUtils.dp2px(88), (problem, isContinue, msg) -> {
                    if (isContinue) {
                        hotProblemClick();
                    }
                });
            }
            // The popup is shown only while the tag is true.
            problemPopupWindow.showOnAnchor(problemBtnView, 1, 3, 0, -ConvertUtils.dp2px(8));
        }
    }


    public ArrayList<UserInfo> getUsers() {
        // Created lazily, so callers of this getter never receive null.
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    /**
     * 投诉客服
     */
    public void complaintCS() {
        ARouter.getInstance()
                .build("/msg/ComplaintCs")
                .withString("targetId", targetId)
                .withString("chatType", conversationType.getName())
                .withParcelableArrayList("user", users).navigation();
    }

    /**
     * 发送交易
     */
    private void showOrderDialog() {
        if (sendOrderDialog == null) {
            sendOrderDialog = new SendOrderDialog(getContext(), conversationType, targetId);
        }
        sendOrderDialog.show();
    }

    public void closeDialog() {
        if (sendOrderDialog != null) {
            sendOrderDialog.cancel();
            // Cleared so the next showOrderDialog builds a new dialog from the current
            // conversationType and targetId.
            sendOrderDialog = null;
        }
    }

    /**
     * 匹配货号-精准匹配和模糊匹配(包含货号)
     *
     * @param msgStr 消息文本
     */
    private boolean checkGoodsNo(String msgStr) {
        boolean isReverseGoodsNo = false;
        // A letter followed by 4 to 8 letters or digits, so 5 to 9 characters in all. Longer runs
        // are split. Example: "ABCDEFGHIJK" yields "ABCDEFGHI", and the remaining "JK" is too
        // short to match.
        String regex = "[a-zA-Z][a-zA-Z0-9]{4,8}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(msgStr);
        List<String> goodsNos = new ArrayList<>();
        while (matcher.find()) {
            String result = matcher.group();
            // An exact whole-message match is always the first match found, so the list then holds
            // just that one number and the loop stops. The send is flagged as intercepted only in
            // this case. Example: "A12345" is intercepted; "see B1234, B1234" is not, and only one
            // B1234 is queried.
            if (TextUtils.equals(result, msgStr)) {
                goodsNos.add(result);
                isReverseGoodsNo = true;
                break;
            }
            if (!goodsNos.contains(result)) {
                goodsNos.add(result);
            }
        }
        interceptedTextMsg = isReverseGoodsNo;
        if (!goodsNos.isEmpty()) {
            findGoodsNos(goodsNos);
        }
        return isReverseGoodsNo;
    }

    /**
     * 批量查询商品信息
     *
     * @param goodsNos 货号列表
     */
    public void findGoodsNos(List<String> goodsNos) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("goodsNoList", goodsNos);
        CommonRequest request = new CommonRequest();
        request.setAction(requestMap);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findGoodsNos(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsInfoEntity>>() {
                    @Override
                    public void onResult(List<GoodsInfoEntity> list) {
                        if (list != null && !list.isEmpty()) {
                            // Compact cards are used only when exactly one goods item comes back.
                            boolean limitCardSize = list.size() == 1;
                            for (GoodsInfoEntity entity : list) {
                                consultGoodsMsg(entity, limitCardSize);
                            }

                            if (mPZConversationViewModel != null) {
                                String userId;
                                // In a private chat the id comes from the target's cached user
                                // info, and is empty if that is not cached. In groups it is the
                                // current user's id. An empty id skips the save.
                                if (conversationType == Conversation.ConversationType.PRIVATE) {
                                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                                    userId = userInfo != null ? userInfo.getUserId() : "";
                                } else {
                                    userId = RongIMClient.getInstance().getCurrentUserId();
                                }
                                if (!TextUtils.isEmpty(userId)) {
                                    mPZConversationViewModel.batchSaveUserConsultGoods(userId, goodsNos);
                                }

                            }

                        } else {
                            // No goods were found for an intercepted message, so its first goods
                            // number is sent as plain text, and the typed text is not lost. The
                            // flag is cleared first so this happens once.
                            if (interceptedTextMsg) {
                                if (mRongExtensionViewModel != null && !goodsNos.isEmpty()) {
                                    interceptedTextMsg = false;
                                    mRongExtensionViewModel.performSendMessage(goodsNos.get(0));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 批量查询商品信息
     *
     * @param goodsNo 货号
     */
    public void findGoodsNos(String goodsNo, boolean autoSendGreeting) {
        // Empty goods numbers are ignored and do not change autoSendGreeting.
        if (TextUtils.isEmpty(goodsNo)) {
            return;
        }
        // Stored before the query so the result handling can see it.
        this.autoSendGreeting = autoSendGreeting;
        List<String> list = new ArrayList<>();
        list.add(goodsNo);
        findGoodsNos(list);
    }

    public void setConsultSeller(boolean consultSeller, GroupEntity groupEntity) {
        this.consultSeller = consultSeller;
        this.groupEntity = groupEntity;
        // Only the true case changes the UI. False just records the flag and entity.
        if (consultSeller) {
            if (bottomLayout != null) {
                // Consulting the seller overrides any earlier request to keep the bottom bar
                // hidden.
                hideBottomLayoutAlways = false;
                bottomLayout.setVisibility(View.VISIBLE);
                if (tvComplainService != null) {
                    tvComplainService.setVisibility(View.GONE);
                }
                if (tvFeedback != null) {
                    tvFeedback.setVisibility(View.GONE);
                }
            }
            dealBuyersAndSellersGroup();
            setUrgeOtherPartyVisibility();
        }
    }


    public void setIntelligentGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        if (groupEntity != null && mAdapter != null && mAdapter instanceof CustomerMessageListAdapter) {
            CustomerMessageListAdapter adapter = (CustomerMessageListAdapter) mAdapter;
            adapter.setGroupType(groupEntity.getGroupType());
        }
        isIntelligentGroup = groupEntity != null && groupEntity.isIntelligentGroup();
        if (btnViewGoods != null) {
            btnViewGoods.setVisibility(isIntelligentGroup ? View.VISIBLE : View.GONE);
        }
        if (orderBtn != null) {
            orderBtn.setVisibility(isIntelligentGroup ? View.VISIBLE : View.GONE);
        }

        // These two buttons change only for intelligent groups. Otherwise their current visibility
        // is kept.
        if (reminderBtn != null && isIntelligentGroup) {
            reminderBtn.setVisibility(View.GONE);
        }
        if (evaluateBtn != null && isIntelligentGroup) {
            evaluateBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        // Counts as performance AI service only while the group status is 1.
        isPerformanceAiService = groupEntity != null && groupEntity.isPerformanceAiService() && groupEntity.getGroupStatus() == 1;
        updateFunctionBarByGroupType();
        if (groupEntity != null && mAdapter != null && mAdapter instanceof CustomerMessageListAdapter) {
            // The adapter group type is updated for performance AI groups whatever their status,
            // and for item-recycle groups.
            if (groupEntity.isPerformanceAiService() || isItemRecycleGroup()) {
                CustomerMessageListAdapter adapter = (CustomerMessageListAdapter) mAdapter;
                adapter.setGroupType(groupEntity.getGroupType());
            }
        }

        setUrgeOtherPartyVisibility();
    }

    public void updateMutedView(GroupEntity groupEntity, String infoStatus, String orderId) {
        this.groupEntity = groupEntity;

        // The input views are bound here, and setSendStatus relies on them.
        View rootView = getRongExtension().getInputPanel().getRootView();
        if (rootView != null) {
            senBtn = rootView.findViewById(R.id.input_panel_send_btn);
            mEditText = rootView.findViewById(R.id.edit_btn);
            mEmojiToggleBtn = rootView.findViewById(R.id.input_panel_emoji_btn);
            mAddBtn = rootView.findViewById(R.id.input_panel_add_btn);
            tvTipStatus = rootView.findViewById(R.id.tv_ry_tips_status);


            // groupEntity must be non-null here. A banned group also hides the reminder button.
            boolean b = groupEntity.isBan();
            hideReminderBtn = b;
            String tipStatus = "";
            // An unlisted status leaves the tip empty, so the generic mute text is shown.
            if (b) {
                if (TextUtils.equals(infoStatus, "PAY_SUCCESS")) {
                    tipStatus = "交易暂停，请等待客服操作重启交易";
                } else if (TextUtils.equals(infoStatus, "COMPLETE")) {
                    tipStatus = "交易完成，若有疑问请申请售后";
                } else if (TextUtils.equals(infoStatus, "REFUND_CANCEL")) {
                    tipStatus = "交易已取消，群聊关闭";
                }
            }
            setSendStatus(b ? 2 : 0, tipStatus);

            //遵循自身开关控制
            if (reminderBtn != null) {
                reminderBtn.setVisibility(hideReminderBtn ? View.GONE : View.VISIBLE);
            }

            if (userEntityList != null && !userEntityList.isEmpty()) {
                // After-sale is offered only for completed trades when the user type is 1. The
                // order number is stored only in that case.
                if (TextUtils.equals(infoStatus, "COMPLETE")) {
                    if (getUserType() == 1) {
                        this.orderNo = orderId;
                        if (afterSaleBtn != null) {
                            afterSaleBtn.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        }
    }


}
