package com.evsatro.msg.ui.custom;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity;
import com.evsatro.msg.entity.OrderStatusEntity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.card.ConsultProductMessageContent;
import com.evsatro.msg.ui.card.InviteEvaluateMessageProvider;
import com.evsatro.msg.ui.dialog.ItemRecycleOrderDialog;
import com.evsatro.msg.ui.dialog.UrgeOnlineDialog;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Pattern;

/**
 * Chat screen built on ConversationFragment. It adds the "urge the other party" button, the
 * after-sales application flow, the top goods banner, hiding of the quick-shortcut bar, and repair
 * of messages stuck in sending in the consult-seller mode.
 */
public class PZConversationFragment extends ConversationFragment {

    private TextView tvUrgeOther;//催促对方上线(仅任务单纯收/代练聊天页面显示)
    private UrgeOnlineDialog urgeOnlineDialog;
    private List<UserEntity> userEntityList;
    private boolean consultSeller = false;
    private OrderStatusEntity orderStatusEntity;
    private String orderNo;
    private BaseOrderDetailEntity orderDetailEntity;
    ApplyforAfterDialog dialog;
    private String sellerId;
    private GroupEntity groupEntity;
    private String targetId;
    private Message outgoingMessage; // 待发送的消息
    private boolean addedMessageEventListener = false; // 防重复 addMessageEventListener
    // 待发送消息队列（用于退出时兜底状态修复）
    private final Queue<Message> messageQueue = new LinkedList<>();
    private boolean quickShortcutScrollListenerAdded = false;

    private LinearLayout quickShortcutView;
    LinearLayout bottomLayout;
    private ItemRecycleOrderDialog itemRecycleOrderDialog;
    private PZConversationViewModel mPZConversationViewModel;
    private View msgGoodsDetailAnchorView;

    private CompositeDisposable compositeDisposable;

    /**
     * 显示/隐藏催促对方上线按钮
     * 显示条件：仅任务单的纯收和纯代，并且已找人的任务单
     */
    private void setUrgeOtherPartyVisibility() {
        // The checks below run in order, and the first one that fails hides the button. The button
        // is shown only when every check passes.
        if (tvUrgeOther == null) {
            return;
        }
        // 检查是否是任务单
        if (orderStatusEntity == null || !orderStatusEntity.isTaskOrder()) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }
        // 检查订单详情
        if (orderDetailEntity == null) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 仅纯收（AGENCY）和纯代（PROXY）显示
        String orderType = orderDetailEntity.getOrderType();
        // Putting the literal first makes these checks null-safe. A null order type hides the
        // button.
        if (!"AGENCY".equals(orderType) && !"PROXY".equals(orderType)) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 检查是否已被找人（userEntityList不为空）
        if (userEntityList == null || userEntityList.isEmpty()) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 仅接单方和发单方可以催促对方
        int userType = getUserType();
        // Only user types 1 and 2 can see the button. Any other value hides it.
        if (userType != 1 && userType != 2) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 订单完成、取消、退款取消时不显示
        String orderStatus = orderDetailEntity.getOrderStatus();
        // A null status matches none of these literals, so it does not hide the button.
        if ("COMPLETE".equals(orderStatus) ||
            "CANCEL".equals(orderStatus) ||
            "REFUND_CANCEL".equals(orderStatus)) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 拉黑中的群，不显示催促对方
        if (groupEntity == null || groupEntity.isBan()) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 所有条件满足，显示
        tvUrgeOther.setVisibility(View.VISIBLE);

        // 同时隐藏下方"催对方"按钮
        if (bottomLayout != null) {
            // Only this path hides the bottom "催对方" button. None of the GONE branches above make
            // it visible again.
            TextView tvUrgeThe = bottomLayout.findViewById(com.evsatro.msg.R.id.tv_urge_the);
            if (tvUrgeThe != null) {
                tvUrgeThe.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 检查催促对方是否在10分钟冷却时间内
     * @return true表示在冷却期内，false表示可以点击
     */
    private boolean isUrgeOtherInCooldown() {
        try {
            String currentUserId = io.rong.imlib.RongIMClient.getInstance().getCurrentUserId();
            // The cooldown key is per group and per current user. For example, targetId "g1" and
            // user "u9" give "urge_other_g1_u9".
            String urgeKey = "urge_other_" + targetId + "_" + currentUserId;
            long lastUrgeTime = SPUtils.getInstance().getLong(urgeKey, 0L);
            // The default 0 means this user has never urged in this group, so there is no
            // cooldown.
            if (lastUrgeTime <= 0) {
                return false;
            }
            long currentTime = System.currentTimeMillis();
            // 600000 ms is 10 minutes. If the last urge was at T, a check at T+599999 is still
            // cooling and one at T+600000 is not. If the device clock moves back before T, the
            // difference is negative and still counts as cooling.
            return (currentTime - lastUrgeTime) < 600000L;
        } catch (Exception e) {
            // Any failure counts as not cooling, so the button stays usable.
            return false;
        }
    }
    
    /**
     * 记录催促对方时间（每个用户独立）
     */
    private void recordUrgeOtherTime() {
        try {
            String currentUserId = io.rong.imlib.RongIMClient.getInstance().getCurrentUserId();
            String urgeKey = "urge_other_" + targetId + "_" + currentUserId;
            SPUtils.getInstance().put(urgeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
    }
    
    /**
     * 催促对方上线
     */
    private void urgeOtherParty() {
        // 记录点击时间，开始冷却
        recordUrgeOtherTime();
        
        // The cooldown time was already written before this request. A failed request therefore
        // still starts the 10-minute cooldown.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("groupId", targetId);
        } catch (Exception e) {
        }

        RetrofitClient.getInstance().create(MsgApiService.class)
                .urgeOtherParty(map)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // A null or false result sends no gray strip and shows no toast.
                        if (aBoolean != null && aBoolean) {
                            sendUrgeOtherGrayStripes();// 发送灰色条提示
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String message = "催促失败，请稍后重试";
                        // For server errors the server's message is shown. For any other error the
                        // network text is shown. An empty server message falls back to the generic
                        // text.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable error = (ResponseThrowable) e;
                            message = error.message;
                        } else {
                            message = "网络异常，请检查网络连接后重试！";
                        }
                        Toaster.showShort(StringUtils.isEmpty(message) ? "催促失败，请稍后重试" : message);
                    }
                });
    }
    
    /**
     * 发送催促对方上线的灰色条提示
     * 发送后会自动显示
     */
    private void sendUrgeOtherGrayStripes() {
        // 内容：已通过电话/短信催促对方上线，请您耐心等待！
        final String prompt = "已通过电话/短信催促对方上线，请您耐心等待！";
        // The notice is sent to the group conversation, not just inserted locally, so it goes
        // through the normal send path.
        InformationNotificationMessage promptMessage = InformationNotificationMessage.obtain(prompt);
        Message grayMessage = Message.obtain(targetId, Conversation.ConversationType.GROUP, promptMessage);
        IMCenter.getInstance().sendMessage(grayMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // After a successful send, the message is refreshed so the list redraws it in its
                // final state.
                IMCenter.getInstance().refreshMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // 发送失败不影响催促功能
            }
        });
    }

    /**
     * Loads the order detail by orderNo, then opens the after-sales question picker. A null detail
     * does nothing.
     */
    public void orderInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .newBuyerOrderDetails(params)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BaseOrderDetailEntity>() {
                    @Override
                    public void onResult(BaseOrderDetailEntity baseOrderDetailEntity) {
                        if (baseOrderDetailEntity != null) {
                            questionList(baseOrderDetailEntity);
                        }
                    }
                });
    }


    /**
     * The loading indicator is shown only when a context exists. It is stopped on both result and
     * error.
     */
    public void questionList(BaseOrderDetailEntity baseOrderDetailEntity) {
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }
        RetrofitClient.getInstance().create(BaseApiService.class)
                .questionList(baseOrderDetailEntity.getGoodsCatalogueId() + "")
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {
                    @Override
                    public void onResult(ApplyForAfterQuestionEntity applyForAfterQuestionEntity) {
                        Loading.stopLoading();
                        if (applyForAfterQuestionEntity != null) {
                            // The goods title falls back to "商品编号：" plus the goods number. The
                            // subtitle falls back to the game name.
                            dialog = new ApplyforAfterDialog(getContext(), applyForAfterQuestionEntity);

                            // 绑定商品信息数据
                            dialog.bindGoodsInfo(
                                baseOrderDetailEntity.getGoodsImage(),
                                    baseOrderDetailEntity.getTransactionPrice(),
                                StringUtils.isNotEmpty(baseOrderDetailEntity.getGoodsTitle()) ? baseOrderDetailEntity.getGoodsTitle() : "商品编号：" + baseOrderDetailEntity.getGoodsNo(),
                                StringUtils.isNotEmpty(baseOrderDetailEntity.getGoodsSimpleMessage()) ? baseOrderDetailEntity.getGoodsSimpleMessage() : baseOrderDetailEntity.getGameName(),
                                baseOrderDetailEntity.getGoodsCatalogueId(),
                                    0L,
                                    ""
                            );

                            dialog.setTitle("申请售后");
                            dialog.setOnPickerListener(options -> {
                                if (options != null) {
                                    ClickEventTracker.trackClickEvent("确定售后", "TextView", "ConversationActivity", null);
                                    // The question type chosen in the picker is submitted together
                                    // with orderNo.
                                    v2Apply(options.getQuestionTypeId());
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * If the server returns an after-sales group id, that group chat opens. Otherwise only "提交成功"
     * is shown.
     */
    public void v2Apply(int questionTypeId) {
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("questionTypeId", questionTypeId);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .v2Apply(params)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyV2Entity>() {
                    @Override
                    public void onResult(ApplyV2Entity applyV2Entity) {
                        Loading.stopLoading();
                        if ( applyV2Entity!=null && StringUtils.isNotEmpty(applyV2Entity.getBuyerAfterSalesGroupId())) {
                            Bundle bundle = null;
                            // The bundle stays null unless there is a non-empty work order number.
                            if (StringUtils.isNotEmpty(applyV2Entity.getWorkOrderNo())) {
                                bundle = new Bundle();
                                bundle.putString("workOrderNo", applyV2Entity.getWorkOrderNo());
                            }
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, applyV2Entity.getBuyerAfterSalesGroupId(), bundle);
                        } else {
                            Toaster.show("提交成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 添加顶部商品横幅数据
     */
    private void addTopGoodsBannerData() {
        try {
            // 检查必要的组件是否已初始化
            if (mLinearLayoutManager == null || mAdapter == null || mList == null) {
                return;
            }

            // Posting defers the lookup until the list has laid out, so visible positions reflect
            // the new message.
            mList.post(() -> {
                if (mLinearLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLinearLayoutManager;
                    // 获取列表第一个完整显示的item的position
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                    // 检查position是否有效
                    if (position >= 0 && position < mAdapter.getData().size()) {
                        UiMessage firstItem = mAdapter.getData().get(position);
                        // 通过消息id获取商品信息并更新横幅
                        int rstrMessageId = firstItem.getMessage().getMessageId();
                        if (mPZConversationViewModel != null) {
                            IntelligentGroupConsultationGoodsEntity consultationGoodsEntity =
                                    mPZConversationViewModel.getConsultationGoodsEntity(rstrMessageId);
                            if (consultationGoodsEntity != null) {
                                // 通过Activity更新横幅
                                if (getActivity() instanceof ConversationActivity) {
                                    ((ConversationActivity) getActivity()).addTopGoodsBannerData(consultationGoodsEntity);
                                }
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // 注册消息接收、消息事件与列表滚动监听
    public void addMessageEventListener() {
        // 消息接收监听
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                // 新消息到达时，更新顶部商品横幅
                addTopGoodsBannerData();
                // 收到他人发送的咨询商品卡片消息时，隐藏快捷按钮
                if (message.getContent() instanceof ConsultProductMessageContent) {
                    String currentUserId = RongIM.getInstance().getCurrentUserId();
                    String sendUserId = message.getSenderUserId();
                    // Only cards sent by someone else hide the shortcut bar. Own cards, or an
                    // unknown current user, leave it as it is.
                    if (currentUserId != null && !currentUserId.equals(sendUserId)) {
                        hideQuickShortcutView();
                    }
                }
                return false;
            }
        });


        // 消息事件监听（防止重复注册）
        if (!addedMessageEventListener) {
            IMCenter.getInstance().addMessageEventListener(messageEventListener);
            addedMessageEventListener = true;
        }

        // 监听列表滚动，向上滚动时隐藏快捷按钮
        if (!quickShortcutScrollListenerAdded && mList != null) {
            mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy is negative when the list scrolls up toward earlier messages. The bar is
                    // hidden only if it is currently visible.
                    if (dy < 0 && quickShortcutView != null && quickShortcutView.getVisibility() == View.VISIBLE) {
                        hideQuickShortcutView();
                    }
                }
            });
            quickShortcutScrollListenerAdded = true;
        }

        // 设置文本消息拦截器
        setTextMsgInterceptor();
    }


    /**
     * 设置文本消息拦截器
     */
    private void setTextMsgInterceptor() {
        if (mRongExtensionViewModel != null) {
            mRongExtensionViewModel.setTextMsgInterceptor(new RongExtensionViewModel.ITextMsgInterceptor() {
                @Override
                public boolean intercept(String content) {
                    // 返回false不拦截，返回true拦截
                    return checkGoodsNo(content);
                }
            });
        }
    }
    private final MessageEventListener messageEventListener;

    @Override
    public void onDestroy() {
        // 退出会话前兜底修复消息状态（防止退出时消息卡在发送中）
        // 注意：只有在 consultSeller 状态下才需要处理
        if(consultSeller) {
            try {
                if (messageQueue != null && messageQueue.size() > 0) {
                    MessageStatusFixer.fixMessagesBeforeExit(messageQueue);
                }
            } catch (Exception e) {
                // 忽略异常，不影响正常流程
            }
        }

        if(consultSeller) {
            // 兜底：如果 outgoingMessage 仍未发送成功，退出时标记为失败并刷新，然后重置
            if (outgoingMessage != null) {
                // Only a message already SENT is left alone. Any other status, including SENDING,
                // is marked FAILED and refreshed.
                if (outgoingMessage.getSentStatus() != Message.SentStatus.SENT) {
                    outgoingMessage.setSentStatus(Message.SentStatus.FAILED);
                    updateMessageStatusAndSend(outgoingMessage, Message.SentStatus.FAILED);
                    IMCenter.getInstance().refreshMessage(outgoingMessage);
                }
                // 重置 outgoingMessage，避免影响下次使用
                outgoingMessage = null;
            }
        }
        // These three flags are reset to false every time the screen is destroyed, whatever the
        // mode.
        SPUtils.getInstance().put("buyerSellersContact",false);
        SPUtils.getInstance().put("contactSellerAndBuyer",false);
        SPUtils.getInstance().put("afterSales",false);
        if (urgeOnlineDialog != null) {
            urgeOnlineDialog.cancel();
        }

        // 取消 Rx 订阅，避免订阅泄漏
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        // 清理邀请评价状态
        try {
            InviteEvaluateMessageProvider.clearAllStates();
        } catch (Exception ignored) {
        }
        if (itemRecycleOrderDialog!=null){
            if (itemRecycleOrderDialog.isShowing()) {
                itemRecycleOrderDialog.dismiss();
            }
        }
        itemRecycleOrderDialog=null;
        // The listener is removed and the flag reset before super.onDestroy, so a later
        // addMessageEventListener call registers again.
        IMCenter.getInstance().removeMessageEventListener(messageEventListener);
        addedMessageEventListener=false;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The anchor view belongs to the destroyed view hierarchy and must not outlive it.
        super.onDestroyView();
        // 清理引用，避免内存泄漏
        msgGoodsDetailAnchorView = null;
    }


    public interface OnMessageSelectListener{
        void messageSelect(List<UiMessage> uiMessageList);
    }


    public void groupIdQueryGameId() {
        // Without a context nothing happens: no loading indicator and no navigation.
        if (getContext() == null) return;
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class)
                .groupIdQueryGameId(targetId)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GameEntity>() {
                    @Override
                    public void onResult(GameEntity gameEntity) {
                        Loading.stopLoading();
                        // A null result and a failed request both end in jumpToH5, so the user is
                        // always taken to an H5 page.
                        jumpToH5(gameEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        jumpToH5(null);
                    }
                });
    }

    private void jumpToH5(GameEntity gameEntity) {
        StringBuilder h5Url = new StringBuilder(UrlConstantConfig.getAppH5UrlWeb());

        // Without game info, the generic buy page opens with only sellerId and groupId. Otherwise
        // the server-chooser page also gets the game id, name and icon.
        if (gameEntity == null) {
            h5Url.append("buy/?intermediary=true&recycleGroup=true&")
                 .append("sellerId=").append(sellerId)
                    .append("&groupId=").append(targetId);
        } else {
            h5Url.append("buy/intermediaryChooseServer/?intermediary=true&recycleGroup=true&")
                 .append("gameId=").append(gameEntity.getId())
                 .append("&gameName=").append(gameEntity.getName())
                 .append("&sellerId=").append(sellerId)
                 .append("&gameIcon=").append(gameEntity.getMoveIconUrl())
                    .append("&groupId=").append(targetId);
        }

        RouterActivityNavigation.navigatePZH5Page(h5Url.toString());
    }

    /**
     * 从标题中移除商品单号前缀
     * @param title 原始标题
     * @param goodsNo 商品单号
     * @return 移除商品单号前缀后的标题
     */
    private String removeGoodsNoPrefixFromTitle(String title, String goodsNo) {
        // A null or empty title or goods number returns the title unchanged.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(goodsNo)) {
            return title;
        }
        // 匹配格式：可选空格 + 商品单号 + 可选空格 + 号 + 可选空格
        String pattern = "^\\s*" + Pattern.quote(goodsNo) + "\\s*号\\s*";
        return title.replaceAll(pattern, "");
    }

    /**
     * 待发送消息状态修复工具类
     * 确保消息不会卡在「发送中」状态
     */
    public static class MessageStatusFixer {
        /**
         * The lock is static, so fixes from all fragment instances run one at a time.
         */
        private static final Object LOCK = new Object();

        /**
         * 退出会话前兜底：强制修复所有待发送消息状态为“未发送”
         */
        public static void fixMessagesBeforeExit(Queue<Message> messageQueue) {
            synchronized (LOCK) {
                // The queue is copied and cleared under the lock, so each message is fixed once.
                // Messages added after this point are not touched.
                List<Message> copyQueue = new ArrayList<>(messageQueue);
                messageQueue.clear();
                for (Message msg : copyQueue) {
                    if (needFix(msg)) forceFixMessage(msg);
                }
            }
        }

        private static boolean needFix(Message m) {
            // Only messages with no status or SENDING are changed. FAILED and SENT stay as they
            // are.
            return m != null && (m.getSentStatus() == null || m.getSentStatus() == Message.SentStatus.SENDING);
        }

        private static void forceFixMessage(Message m) {
            try {
                // The in-memory status changes before the persist call. The UI refresh is
                // scheduled whatever the persist callback reports.
                m.setSentStatus(Message.SentStatus.FAILED); // 标记为「未发送」
                // 持久化到数据库（确保退出后重进仍为未发送）
                saveToDatabase(m);
                // 切换到主线程刷新UI
                PictureThreadUtils.runOnUiThread(() -> {
                    // refreshMessage runs on the main thread because it updates the message list.
                    IMCenter.getInstance().refreshMessage(m);
                    MLog.d("StatusFix", "强制更新消息：" + m.getMessageId());
                });
            } catch (Exception e) {
                MLog.e("StatusFix", "更新消息失败");
            }
        }

        // 持久化消息发送状态
        private static void saveToDatabase(Message m) {
            io.rong.imlib.RongIMClient.getInstance().setMessageSentStatus(m,new RongIMClient.ResultCallback<Boolean>(){
                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }
}
