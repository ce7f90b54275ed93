package com.evsatro.msg.ui.custom;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.common.UserEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.entity.AcceptanceNode;
import com.evsatro.msg.entity.ChatReportComplaintTypeEntity;
import com.evsatro.msg.entity.HotProblemEntity;
import com.evsatro.msg.entity.OrderStatusEntity;
import com.evsatro.msg.entity.RebindDetailEntity;
import com.evsatro.msg.ui.adapter.BottomGoodListAdapter;
import com.evsatro.msg.ui.adapter.GoodsCategoryAdapter;
import com.evsatro.msg.ui.dialog.ChatReportComplaintDialog;
import com.evsatro.msg.ui.dialog.ItemRecycleOrderDialog;
import com.evsatro.msg.ui.dialog.MessageReceiverDialog;
import com.evsatro.msg.ui.dialog.SendOrderDialog;
import com.evsatro.msg.ui.dialog.UrgeOnlineDialog;
import com.evsatro.res.dialog.ApplyforAfterDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;

public class PZConversationFragment extends ConversationFragment {

    public interface OnMessageSelectListener {
        void messageSelect(List<UiMessage> entity);
    }

    private static final String TAG = "MyConversationFragment";

    private static final String URGE_OTHER_SP_PREFIX = "urge_other_";
    /**
     * 10 * 60 * 1000 = 600000 ms, a ten-minute cooldown.
     */
    private static final long URGE_OTHER_COOLDOWN_MS = 10 * 60 * 1000;

    private TextView senBtn, afterSaleBtn, evaluateBtn, itemRecycleBtn,editStateBtn;
    private TextView reminderBtn;
    private boolean hideReminderBtn;
    private String orderNo;
    private UserEntity userEntity;
    ApplyforAfterDialog dialog;
    private boolean hideEditState;
    private boolean rechargeCustomerService = false;
    private ImageView mAddBtn;
    private EditText mEditText;
    private RelativeLayout textConsultView;

    private UrgeOnlineDialog urgeOnlineDialog;
    private ChatReportComplaintDialog mChatReportComplaintDialog;
    private ClientConfiguration conf;
    private OSSCredentialProvider credentialProvider;
    private LinearLayout llBottomExtraContainer;
    private TextView tvRushOnline;
    private TextView tvUrgeOther;
    private TextView tvTradingNotice;
    private TextView tvComplainService;
    private TextView tvFeedback;

    private TextView tvBan;

    private View msgGoodsDetailAnchorView;
    private MsgGoodsDetailPopup msgGoodsDetailPopup;

    private TextView tvIntermediaryRecycling;

    private HotProblemPopupWindow problemPopupWindow;
    private TextView problemBtnView;
    private ImageView mEmojiToggleBtn;

    private TextView tvReportComplaint;

    private GroupEntity groupEntity;
    private List<UserEntity> groupUsers;
    private List<UserEntity> mgrUsers;
    private BottomSheetDialog bottomSheetDialog;
    private BottomGoodListAdapter adapter;
    private GoodsCategoryAdapter goodsCategoryAdapter;
    private OrderStatusEntity orderStatusEntity;
    private AcceptanceNode acceptanceNode;
    private ConstraintLayout rootView;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String sellerId;

    private ItemRecycleOrderDialog itemRecycleOrderDialog;

    private SendOrderDialog sendOrderDialog;

    private TextView btnViewGoods;
    private TextView tvGoods;
    private LinearLayout robotBottom;
    private Boolean showGoodList = false;
    private BaseOrderDetailEntity orderDetailEntity;
    private String consultationGoodsNo;
    private JSONObject goodsInfo;
    private MessageReceiverDialog receiverDialog;
    private TextView orderBtn;
    private Message outgoingMessage;
    private JSONArray problems;
    private List<HotProblemEntity> hotProblemEntityList;
    private List<UserEntity> userEntityList;
    private OnMessageSelectListener listener;
    private boolean consultSeller = false;
    private PZConversationViewModel mPZConversationViewModel;
    private boolean isIntelligentGroup = false;
    private boolean interceptedTextMsg = false;
    private boolean autoSendGreeting = false;
    private final Set<String> consultedGoodsNoList = new ArraySet<>();
    private boolean isPerformanceAiService = false;
    private final MessageEventListener messageEventListener;
    private boolean addedMessageEventListener = false;
    private ArrayList<UserInfo> users;
    private LinearLayout quickShortcutView;
    private UiMessage quickShortcutSpacerUiMessage;
    private boolean editState = false;
    private boolean fromComplaintDetails = false;
    private boolean useExternalHistoryMessages = false;
    private final List<UiMessage> externalUiMessages = new ArrayList<>();
    private boolean isAssistant = false;
    private boolean hideBottomLayoutAlways = false;
    private boolean isRobotBottomViewCreated = false;
    private final Queue<Message> messageQueue = new LinkedList<>();
    private volatile boolean isChecking = false;
    private String REMINDER_TIME_TAG = "reminder_time_";
    private TextView tvTipStatus;
    private boolean spacerRepositionObserverAdded = false;
    private boolean isRepositioningSpacer = false;
    private boolean quickShortcutScrollListenerAdded = false;

    private int goodsPage = 1;
    boolean isLoading = false;
    private String goodsCatalogueId = "";
    private List<GoodsDetailsEntity> goodsList = new ArrayList<>();
    private String searchTextCount = "";
    public List<String> keywords = new ArrayList<>();
    final int visibleThreshold;
    private Handler handler;
    public List<GoodsCategoriesBean> categoriesList;
    private CompositeDisposable compositeDisposable;

    LinearLayout bottomLayout;
    LinearLayout topLayout;

    private Runnable filterRunnable;

    /**
     * The handler is tied to the main looper, so posted work runs on the UI thread.
     */
    public PZConversationFragment() {
        visibleThreshold = 1;
        handler = new Handler(Looper.getMainLooper());
        categoriesList = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        // Event code 1 hides the quick shortcut view and, for a "panzhi:consultProductMsg"
        // message, passes the message to the view model so it can record its id. Codes 1 and 2 on
        // text sends, and 1 and 3 on media sends, refresh the top goods banner.
        messageEventListener = new BaseMessageEvent() {

            @Override
            public void onSendMessage(SendEvent event) {
                super.onSendMessage(event);
                if (event.getEvent() == 1) {
                    if (TextUtils.equals("panzhi:consultProductMsg", event.getMessage().getObjectName())) {
                        if (mPZConversationViewModel != null) {
                            mPZConversationViewModel.updateConsultProductMsgId(event.getMessage());
                        }
                    }
                    hideQuickShortcutView();
                }
                if (event.getEvent() == 1 || event.getEvent() == 2) {
                    addTopGoodsBannerData();
                }
            }

            @Override
            public void onSendMediaMessage(SendMediaEvent event) {
                super.onSendMediaMessage(event);
                if (event.getEvent() == 1) {
                    hideQuickShortcutView();
                }
                if (event.getEvent() == 1 || event.getEvent() == 3) {
                    addTopGoodsBannerData();
                }
            }
        };
    }

    /**
     * These values are read in onResume, so they take effect only if set before the fragment
     * resumes.
     */
    public void initBaseInfo(String targetId, Conversation.ConversationType conversationType,
                             boolean showGoodList, boolean hideEditState,
                             boolean rechargeCustomerService, String consultationGoodsNo) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.showGoodList = showGoodList;
        this.hideEditState = hideEditState;
        this.rechargeCustomerService = rechargeCustomerService;
        this.consultationGoodsNo = consultationGoodsNo;
    }

    @Override
    protected MessageListAdapter onResolveAdapter() {
        return new CustomerMessageListAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout root must be a ConstraintLayout, or this cast throws.
        rootView = (ConstraintLayout) super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the view model is created, and subscribeData needs that view model,
        // so these three steps keep this order.
        initView();
        mPZConversationViewModel = new ViewModelProvider(this).get(PZConversationViewModel.class);
        subscribeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load-more is switched off on every resume, after the base class has had its turn.
        mRefreshLayout.setEnableLoadMore(false);

        if (isAssistant) {
            // Assistant conversations hide the input area and the bottom buttons for good
            if (mRongExtension != null) {
                mRongExtension.setVisibility(View.GONE);
            }
            if (bottomLayout != null) {
                // Set before hiding so dispatchExtensionBoardState never makes the layout visible
                // again.
                hideBottomLayoutAlways = true;
                bottomLayout.setVisibility(View.GONE);
            }
            setProductManagementButton();
        } else if (editState) {
            initBottomButtonView();
            mMessageViewModel.enterEditState();
            mRongExtension.setVisibility(View.INVISIBLE);

            mMessageViewModel.getUiMessageLiveData().observe(this, uiMessages -> {
                if (editStateBtn != null) {
                    // With 3 messages selected the label reads "确定（已选择3条聊天记录）". It is recomputed
                    // on every UI message change.
                    editStateBtn.setText("确定（已选择".concat(String.valueOf(mMessageViewModel.getSelectedUiMessages().size())).concat("条聊天记录）"));
                }
            });
        }

        if (mRongExtension != null) {
            // Item recycle groups open their own goods view. Other chats store the chosen
            // catalogue id before opening the goods sheet, which reads that id.
            mRongExtension.setOnItemClickListener(goodsCatalogueId -> {
                if (isItemRecycleGroup()) {
                    openItemRecycleMyGoods();
                } else {
                    this.goodsCatalogueId = goodsCatalogueId;
                    openMyGoodsBottomDialog();
                }
            });
        }

        // While showGoodList is true the goods view opens again on every resume.
        if (showGoodList) {
            if (isItemRecycleGroup()) {
                openItemRecycleMyGoods();
            } else {
                openMyGoodsBottomDialog();
            }
        }

        if (useExternalHistoryMessages) {
            applyExternalHistoryMessages();
        }
    }

    /**
     * Switches the fragment to external history for good. A null or empty list still switches it
     * and shows an empty conversation.
     */
    public void setExternalUiMessages(List<UiMessage> messages) {
        this.useExternalHistoryMessages = true;
        this.externalUiMessages.clear();
        if (messages != null && !messages.isEmpty()) {
            this.externalUiMessages.addAll(messages);
        }
        applyExternalHistoryMessages();
    }

    /**
     * Returns early until external history mode is on and the base class has created
     * mMessageViewModel, so a call made before the view exists does nothing and onResume applies
     * the list later.
     */
    private void applyExternalHistoryMessages() {
        if (!this.useExternalHistoryMessages || mMessageViewModel == null) {
            return;
        }
        List<UiMessage> messages = new ArrayList<>();
        if (!this.externalUiMessages.isEmpty()) {
            messages.addAll(this.externalUiMessages);
        }

        // The view model's own list is cleared and refilled in place, and the same instance is
        // then posted so observers redraw from it.
        mMessageViewModel.getUiMessages().clear();
        mMessageViewModel.getUiMessages().addAll(messages);
        ((MediatorLiveData<List<UiMessage>>) mMessageViewModel.getUiMessageLiveData()).setValue(mMessageViewModel.getUiMessages());
    }

    private void setProductManagementButton() {
        rootView.findViewById(com.evsatro.msg.R.id.cl_merchandise_management).setVisibility(View.VISIBLE);
        rootView.findViewById(com.evsatro.msg.R.id.tv_user_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goods/SellerCenter").navigation();
            }
        });
    }

    private void subscribeData() {
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again with the next view.
        if (mRongExtensionViewModel != null && mRongExtensionViewModel.getInputModeLiveData() != null) {
            mRongExtensionViewModel.getInputModeLiveData().observe(getViewLifecycleOwner(), new Observer<InputMode>() {
                @Override
                public void onChanged(final InputMode inputMode) {
                    RongExtension rongExtension = getRongExtension();
                    if (rongExtension == null ||
                            rongExtension.getInputPanel() == null ||
                            rongExtension.getInputPanel().getRootView() == null) {
                        return;
                    }
                    ImageView mPlusShrinkToggle = rongExtension.getInputPanel().getRootView().findViewById(com.evsatro.msg.R.id.input_panel_add_btn);
                    // Plugin mode shows the close icon, every other mode the add icon
                    if (mPlusShrinkToggle != null) {
                        if (inputMode == InputMode.PluginMode) {
                            mPlusShrinkToggle.setImageResource(com.evsatro.msg.R.drawable.rc_ext_input_panel_close);
                        } else {
                            mPlusShrinkToggle.setImageResource(com.evsatro.msg.R.drawable.rc_ext_input_panel_add);
                        }
                    }
                }
            });
        }

        if (mPZConversationViewModel != null) {
            mPZConversationViewModel.getMReportComplaintTypesLiveData().observe(getViewLifecycleOwner(), new Observer<List<ChatReportComplaintTypeEntity>>() {
                @Override
                public void onChanged(List<ChatReportComplaintTypeEntity> typeEntities) {
                    // The loading indicator stops before the dialog is shown, whatever list
                    // arrives.
                    Loading.stopLoading();
                    showReportComplaintDialog(typeEntities);
                }
            });

            mPZConversationViewModel.getMReportComplaintResultLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    Loading.stopLoading();
                    // Only an explicit true closes the report dialog and confirms. False or null
                    // just stops loading.
                    if (Objects.equals(aBoolean, true)) {
                        if (mChatReportComplaintDialog != null) {
                            mChatReportComplaintDialog.dismiss();
                            mChatReportComplaintDialog = null;
                        }
                        Toaster.showShort("举报成功！我们会尽快处理您的举报信息!");
                    }
                }
            });

            mPZConversationViewModel.getMAutoRebindDetailLiveData().observe(getViewLifecycleOwner(), new Observer<RebindDetailEntity>() {
                @Override
                public void onChanged(RebindDetailEntity entity) {
                    addRebindEntryView(entity);
                }
            });

            mPZConversationViewModel.getMSubmitVerifyCodeLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    Toaster.showShort("验证码已发送");
                }
            });

            mPZConversationViewModel.getMSubmitRebindPhoneLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    Toaster.showShort("提交成功");
                }
            });

            mPZConversationViewModel.getMSubmitPasswordLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    Toaster.showShort("提交成功");
                }
            });

            mPZConversationViewModel.getMManualRebindLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Only an explicit true closes the dialog and announces the switch to manual
                    // service.
                    if (Objects.equals(aBoolean, true)) {
                        if (mChatReportComplaintDialog != null) {
                            mChatReportComplaintDialog.dismiss();
                            mChatReportComplaintDialog = null;
                        }
                        Toaster.showShort("自动换绑已取消，为您切换至人工服务");
                    }
                }
            });

            mPZConversationViewModel.getMGoodsDetailLiveData().observe(getViewLifecycleOwner(), new Observer<GoodsDetailsEntity>() {
                @Override
                public void onChanged(GoodsDetailsEntity entity) {
                    showMsgGoodsDetailPopup(entity);
                }
            });

            mPZConversationViewModel.getMGroupGoodsQuestionLiveData().observe(getViewLifecycleOwner(), quesList -> {
                // A null or empty question list leaves the shortcut area untouched.
                if (quesList != null && !quesList.isEmpty()) {
                    showQuickShortcutArea(quesList);
                }
            });
        }
    }

    /**
     * A null entity clears the anchor and tells the user the goods are gone. The popup only shows
     * while an anchor is set and no earlier popup is still open.
     */
    private void showMsgGoodsDetailPopup(GoodsDetailsEntity goodsDetails) {
        if (goodsDetails == null) {
            msgGoodsDetailAnchorView = null;
            Toaster.showShort("商品不存在");
            return;
        }
        if (getActivity() == null || msgGoodsDetailAnchorView == null) {
            return;
        }
        if (msgGoodsDetailPopup != null && msgGoodsDetailPopup.isShowing()) {
            return;
        }
        MsgGoodsDetailPopup popup = new MsgGoodsDetailPopup(getActivity(), goodsDetails);
        popup.showOnAnchor(msgGoodsDetailAnchorView, 2, 3, 0, 0);
        // Clearing the anchor on dismiss keeps a later detail result from opening a popup on a
        // stale view.
        popup.setOnDismissListener(() -> msgGoodsDetailAnchorView = null);
        msgGoodsDetailPopup = popup;
    }

    /**
     * Returns true only the first time a goods number is added, so callers act once per goods
     * number for this fragment instance.
     */
    public boolean addConsultedGoodsNo(String goodsNo) {
        if (!consultedGoodsNoList.contains(goodsNo)) {
            consultedGoodsNoList.add(goodsNo);
            return true;
        }
        return false;
    }

    @Override
    protected void sendPrivateConsultProductMsg() {
        super.sendPrivateConsultProductMsg();
        // The lookup runs only in private conversations with a goods number, and only once per
        // goods number.
        if (conversationType == Conversation.ConversationType.PRIVATE && !TextUtils.isEmpty(consultationGoodsNo)) {
            if (addConsultedGoodsNo(consultationGoodsNo)) {
                findGoodsNos(consultationGoodsNo, true);
            }
        }
    }

    @Override
    protected void dispatchExtensionBoardState(Boolean show) {
        super.dispatchExtensionBoardState(show);
        if (bottomLayout != null && !hideBottomLayoutAlways) {
            bottomLayout.setVisibility(Objects.equals(show, true) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * In external history mode the stored list is reapplied rather than reloading the conversation
     * from storage.
     */
    public void refresh() {
        if (useExternalHistoryMessages) {
            applyExternalHistoryMessages();
        } else {
            mMessageViewModel.refreshAllMessage(true);
        }
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    public void setFromComplaintDetails(boolean fromComplaintDetails) {
        // The flag reaches the adapter only if it has already been resolved, otherwise it is only
        // stored here.
        this.fromComplaintDetails = fromComplaintDetails;
        if (mAdapter instanceof CustomerMessageListAdapter) {
            ((CustomerMessageListAdapter) mAdapter).setFromComplaintDetails(fromComplaintDetails);
        }
    }

    public void setAssistant(boolean assistant) {
        this.isAssistant = assistant;
    }

}
