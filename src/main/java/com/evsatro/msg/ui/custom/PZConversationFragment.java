/*
 * Extends the Rong IM conversation fragment with a custom bottom action bar, goods-card sending, a
 * buyer-seller send path that has the server check each text before it goes out, and a media
 * resend path that uploads to OSS itself. The host activity calls initBaseInfo and then pushes
 * data through public setters such as order status, users, group entity, muted state and
 * createComplaintView. Each setter stores its value in a field, and many of them re-run the shared
 * visibility routines (setReminder, setConplaintVisibility, setUrgeOtherPartyVisibility), so the
 * final state of a button depends on which data has arrived and in what order.
 * PZConversationViewModel, created in onViewCreated, returns server results through LiveData
 * observed in subscribeData, which opens dialogs, popups and quick-question chips. In buyer-seller
 * mode, onDestroy marks messages still sending as failed before it unregisters the IM listeners
 * and disposes pending checks.
 */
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
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.NodeListInfo;
import com.evsatro.msg.entity.OnlineCountEntity;
import com.evsatro.msg.ui.card.taskordermsg.rebind.IRebindNodeActionListener;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindEntryView;
import com.evsatro.msg.ui.dialog.AfterSalesProOrderDialog;
import com.evsatro.msg.ui.dialog.HotIssuesDialog;
import com.evsatro.msg.ui.plugin.MyProductPlugin;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.widget.refresh.wrapper.NewRongRefreshHeader;
import io.rong.imlib.RongIMClient;
import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.ClickUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.msg.entity.ViolationEntity;
import com.evsatro.msg.ui.dialog.TradingNoticeDialog;
import io.rong.imkit.IMCenter;
import io.rong.message.TextMessage;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.EvaluateTheContentEntity;
import com.evsatro.msg.entity.GoodsInfoEntity;
import com.evsatro.msg.entity.PromptWordEntity;
import com.evsatro.msg.ui.dialog.InviteEvaluateCsDialog;
import com.evsatro.msg.ui.dialog.InviteEvaluateResultDialog;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.MentionedInfo;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ContextExtKt;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.entity.GoodsTopQuestionEntity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.card.ConsultProductMessageContent;
import com.evsatro.msg.ui.card.QuickShortcutSpacerMessageContent;
import com.evsatro.msg.ui.dialog.ConsultGoodsDialog;
import com.evsatro.sign.entity.AliOssEntity;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imlib.model.MessageContent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.utils.AliOssEnumeration;
import io.rong.imkit.picture.tools.FileUtils;
import io.rong.imkit.picture.tools.ToastUtils;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import com.alibaba.fastjson.JSON;
import com.evsatro.core.bus.Messenger;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.msg.entity.ConsultationListBean;
import com.evsatro.msg.entity.WhetherViolationEntity;
import com.evsatro.msg.ui.card.RecyclingMyGoodsMessageContent;
import io.reactivex.disposables.Disposable;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity;
import com.evsatro.msg.ui.card.InviteEvaluateMessageProvider;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.utils.RouteUtils;
import io.rong.message.InformationNotificationMessage;

/**
 * Conversation screen that uploads picked images and videos to OSS itself before the chat SDK
 * sends them, and hosts a bottom sheet listing the seller's listed goods with category filter,
 * debounced search and paging.
 * Chat screen built on ConversationFragment. It adds the "urge the other party" button, the
 * after-sales application flow, the top goods banner, hiding of the quick-shortcut bar, and repair
 * of messages stuck in sending in the consult-seller mode.
 */
public class PZConversationFragment extends ConversationFragment {

    /**
     * Receives the messages picked in edit state; the confirm button built by initBottomButtonView
     * calls it only when at least one message is selected.
     */
    public interface OnMessageSelectListener {
        void messageSelect(List<UiMessage> entity);
    }

    private static final String TAG = "MyConversationFragment";

    /**
     * Key prefix for the per-group, per-user urge timestamp. isUrgeOtherInCooldown and
     * recordUrgeOtherTime spell the same prefix as a literal, so a new prefix has to be written in
     * those two methods as well.
     */
    private static final String URGE_OTHER_SP_PREFIX = "urge_other_";
    /**
     * 10 * 60 * 1000 = 600,000 ms, the same window isUrgeOtherInCooldown compares against with the
     * literal 600000L; changing the cooldown means changing that literal too.
     */
    private static final long URGE_OTHER_COOLDOWN_MS = 10 * 60 * 1000;

    //发送按钮
    //编辑状态，使用收藏发送消息功能
    private TextView senBtn, afterSaleBtn, evaluateBtn, itemRecycleBtn,editStateBtn;
    /**
     * Reminder button of the bottom bar. Its visibility is written by setMgrUsers,
     * updateMutedView, updateFunctionBarByGroupType, setIntelligentGroupEntity and setReminder, so
     * whichever of these runs last decides it. setReminder also declares a local of the same name
     * for a different view.
     */
    private TextView reminderBtn;
    /**
     * Mirrors the group's ban flag as set by updateMutedView; createComplaintView reads it so that
     * a bar built after a ban starts with the reminder hidden.
     */
    private boolean hideReminderBtn;
    /**
     * Order number sent by orderInfo and v2Apply; written by showAfterSaleBtn, or by
     * updateMutedView when the order is COMPLETE and the current user has type 1.
     */
    private String orderNo;
    /**
     * Profile passed to setButtonVisibility. Its work identity decides, in the runnable posted by
     * createComplaintView and after a goods card is sent, whether the bar is hidden and whether
     * the quick-question lookup runs.
     */
    private UserEntity userEntity;
    /**
     * After-sales picker; questionList replaces it with a new dialog on every successful question
     * fetch.
     */
    ApplyforAfterDialog dialog;
    //隐藏编辑态
    private boolean hideEditState;
    private boolean rechargeCustomerService = false;
    //点击 + 图标
    private ImageView mAddBtn;
    // 输入框
    private EditText mEditText;
    /**
     * Floating consult banner made by createTextConsultView or createAiTextConsultView;
     * textConsultMsg removes it once its text has been sent.
     */
    private RelativeLayout textConsultView;

    /**
     * 催上线弹框
     */
    private UrgeOnlineDialog urgeOnlineDialog;
    /**
     * Created on first use and then reused. The report-success and manual-rebind observers both
     * dismiss it and clear the field, so the next report starts with a fresh dialog.
     */
    private ChatReportComplaintDialog mChatReportComplaintDialog;
    /**
     * Client settings of the most recent upload; initOss overwrites this field and the credential
     * provider for every OSS client it builds.
     */
    private ClientConfiguration conf;
    private OSSCredentialProvider credentialProvider;
    /**
     * 底部额外内容容器
     */
    private LinearLayout llBottomExtraContainer;
    /**
     * Rush-online button; dealBuyersAndSellersGroup hides it while the group is banned and shows
     * it otherwise.
     */
    private TextView tvRushOnline;
    /**
     * 催对方
     */
    private TextView tvUrgeOther;//催促对方上线(仅任务单纯收/代练聊天页面显示)
    /**
     * Its tag carries the trading-notice URL set by addTradingNoticeEntryView, which the click
     * handler reads back as a String.
     */
    private TextView tvTradingNotice;
    private TextView tvComplainService;
    private TextView tvFeedback;

    private TextView tvBan;

    /**
     * Card view that asked for goods details. It is set before the detail request and cleared on
     * popup dismiss or on a null result, so a detail that arrives without an anchor shows nothing.
     */
    private View msgGoodsDetailAnchorView;
    /**
     * Last popup shown; while it is showing, further detail results are ignored.
     */
    private MsgGoodsDetailPopup msgGoodsDetailPopup;

    private TextView tvIntermediaryRecycling;

    /**
     * Built on the first open with the problems array held at that moment, then reused for later
     * opens.
     */
    private HotProblemPopupWindow problemPopupWindow;
    /**
     * Its tag holds a Boolean open flag that hotProblemClick flips and setHotRightImg reads;
     * createComplaintView seeds it with false so the boolean cast never sees null.
     */
    private TextView problemBtnView;
    //笑脸标识
    private ImageView mEmojiToggleBtn;

    private TextView tvReportComplaint;

    /**
     * Written by setAcceptanceNode, setConsultSeller, setIntelligentGroupEntity, setGroupEntity
     * and updateMutedView; every group-type and ban check reads whichever entity was stored last.
     */
    private GroupEntity groupEntity;
    /**
     * Members handed to the report dialog and to the receiver dialog.
     */
    private List<UserEntity> groupUsers;
    /**
     * Filled by setMgrUsers with the members whose id lies strictly between 100 and 99999999;
     * getSendUser picks the reminder target from it.
     */
    private List<UserEntity> mgrUsers;
    /**
     * One dialog for the life of the fragment; changeAdapter swaps its content view rather than
     * making a new dialog.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomGoodListAdapter adapter;
    private GoodsCategoryAdapter goodsCategoryAdapter;
    /**
     * Latest order status. Status values 6 to 23, 24 and 25 drive the reminder, after-sale and
     * complaint buttons in setReminder and setConplaintVisibility.
     */
    private OrderStatusEntity orderStatusEntity;
    private AcceptanceNode acceptanceNode;
    private ConstraintLayout rootView;
    /**
     * Set by initBaseInfo and used for most messages built here; insertOutgoingMessage,
     * sendReminderMsg and the gray urge notice use GROUP directly instead of this value.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Conversation id; group APIs such as rushOnLine, urgeOtherParty, consultMyGoodsMsg and the
     * violation check send it as the group id.
     */
    private String targetId;
    /**
     * Seller id from setIntermediaryRecycling, appended to the URL that jumpToH5 opens.
     */
    private String sellerId;

    /**
     * Created on the first tap with the current targetId and reused; onDestroy dismisses it and
     * drops the reference.
     */
    private ItemRecycleOrderDialog itemRecycleOrderDialog;

    /**
     * Created once and reused; closeDialog cancels it and clears the field, so the next tap
     * rebuilds it.
     */
    private SendOrderDialog sendOrderDialog;

    private TextView btnViewGoods;
    private TextView tvGoods;
    /**
     * 机器人底部View的布局
     */
    private LinearLayout robotBottom;
    /**
     * While true, every onResume opens the goods sheet again.
     */
    private Boolean showGoodList = false;
    private BaseOrderDetailEntity orderDetailEntity;
    /**
     * Goods number from initBaseInfo; in a private chat sendPrivateConsultProductMsg looks it up
     * once per instance and sends its card.
     */
    private String consultationGoodsNo;
    /**
     * Goods JSON given to createComplaintView; getCustomer uses it directly, or falls back to the
     * latest consulted goods when it is null.
     */
    private JSONObject goodsInfo;
    /**
     * Rebuilt on every receipt click so it always shows the clicked message.
     */
    private MessageReceiverDialog receiverDialog;
    private TextView orderBtn;
    /**
     * Only the most recently inserted message is kept here; earlier ones wait in messageQueue
     * until checked. onDestroy marks this one failed if it has not reached SENT.
     */
    private Message outgoingMessage; // 待发送的消息
    //问题商品
    private JSONArray problems;
    /**
     * Filled by hotProblem only when the server returns a non-empty list, so an empty answer keeps
     * the previous list for HotIssuesDialog.
     */
    private List<HotProblemEntity> hotProblemEntityList;
    /**
     * Members with their order identities. getUserType and getBuyerId scan it, and setReminder and
     * setUrgeOtherPartyVisibility do nothing useful while it is null or empty.
     */
    private List<UserEntity> userEntityList;
    private OnMessageSelectListener listener;
    /**
     * True after setConsultSeller(true). onDestroy repairs pending messages only in this mode,
     * because only dealBuyersAndSellersGroup fills messageQueue.
     */
    private boolean consultSeller = false;
    /**
     * Created in onViewCreated; calls that may arrive earlier, such as findGoodsNos results,
     * null-check it.
     */
    private PZConversationViewModel mPZConversationViewModel;
    /**
     * Set only by setIntelligentGroupEntity; createComplaintView computes its own local of the
     * same name from groupEntity instead.
     */
    private boolean isIntelligentGroup = false;
    /**
     * True while a typed text that is exactly one goods number has been held back by checkGoodsNo.
     * findGoodsNos sends that text itself and resets the flag when no goods come back or the
     * lookup fails.
     */
    private boolean interceptedTextMsg = false;
    /**
     * 自动发送问候语
     */
    private boolean autoSendGreeting = false;
    /**
     * Goods numbers already auto-consulted by this instance; addConsultedGoodsNo uses it so each
     * number triggers a card at most once.
     */
    private final Set<String> consultedGoodsNoList = new ArraySet<>();
    /**
     * 是否履约专属AI客服
     */
    private boolean isPerformanceAiService = false;
    /**
     * Built once in the constructor; the same instance is added by addMessageEventListener and
     * removed in onDestroy.
     */
    private final MessageEventListener messageEventListener;
    private boolean addedMessageEventListener = false; // 防重复 addMessageEventListener
    /**
     * Held so onDestroy can remove the same instance that addMessageEventListener registered.
     */
    private RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener;
    /**
     * Created lazily by getUsers so callers can fill it; complaintCS passes it to the complaint
     * page.
     */
    private ArrayList<UserInfo> users;
    /**
     * Up to three question chips laid over the list, paired with quickShortcutSpacerUiMessage;
     * both are removed together.
     */
    private LinearLayout quickShortcutView;
    /**
     * List entry that exists only in memory, with a height matching the chip area;
     * ensureSpacerAtEnd keeps it last in the list.
     */
    private UiMessage quickShortcutSpacerUiMessage;
    /**
     * Read in onResume; when true, the input is replaced by a confirm button for picking messages.
     */
    private boolean editState = false;
    /**
     * When true, initView hides the input and the bar, so setFromComplaintDetails has to run
     * before onViewCreated for that hiding to happen.
     */
    private boolean fromComplaintDetails = false;
    /**
     * Once setExternalUiMessages has run, onResume and refresh show externalUiMessages instead of
     * loading history.
     */
    private boolean useExternalHistoryMessages = false;
    /**
     * Copy of the last external list; it is cleared and refilled on each setExternalUiMessages
     * call.
     */
    private final List<UiMessage> externalUiMessages = new ArrayList<>();
    /**
     * Set by setAssistant; onResume then hides input and bar and shows the product-management
     * entry.
     */
    private boolean isAssistant = false;
    /**
     * When true, dispatchExtensionBoardState no longer shows the bar after the extension board
     * closes; setConsultSeller is the only place that sets it back to false.
     */
    private boolean hideBottomLayoutAlways = false;
    /**
     * 机器人底部的View是否被创建
     */
    private boolean isRobotBottomViewCreated = false;
    // 待发送消息队列（用于退出时兜底状态修复）
    private final Queue<Message> messageQueue = new LinkedList<>();
    /**
     * Lets only one queued message be checked at a time. processMessageQueue takes it under the
     * fragment lock and completeCheck clears it.
     */
    private volatile boolean isChecking = false;
    /**
     * Prefix of the stored time of the last reminder, keyed per targetId; checkTime reads it and
     * sendReminderMsg writes it.
     */
    private String REMINDER_TIME_TAG = "reminder_time_";
    //提示符标识
    private TextView tvTipStatus;
    /**
     * Makes sure the observer that keeps the spacer last is added only once.
     */
    private boolean spacerRepositionObserverAdded = false;
    /**
     * Guards against re-entry. setValue inside ensureSpacerAtEnd re-runs the list observer
     * synchronously, which would otherwise call ensureSpacerAtEnd again.
     */
    private boolean isRepositioningSpacer = false;
    /**
     * Makes addMessageEventListener attach its scroll listener only once.
     */
    private boolean quickShortcutScrollListenerAdded = false;

    /**
     * One-based page for sellerGoodsList; a category change or new search resets it to 1, and
     * loadMoreItems adds one.
     */
    private int goodsPage = 1;
    /**
     * Stops the scroll listener from asking for another page. The scroll listener sets it after
     * loadMoreItems, and getGoodList clears it on page 1 or while pages remain.
     */
    boolean isLoading = false;
    /**
     * Empty means all categories. The category row stores the catalogue id as a string, and
     * catalogue id 0 maps back to empty.
     */
    private String goodsCatalogueId = "";
    //商品列表
    private List<GoodsDetailsEntity> goodsList = new ArrayList<>();
    //对应搜索框
    private String searchKeyword = "";
    /**
     * Reused request list; getGoodList clears it and adds the current keyword only when there is
     * one.
     */
    public List<String> keywords = new ArrayList<>();
    final int visibleThreshold;
    /**
     * Main-looper handler that runs the debounced search in the goods sheet.
     */
    private Handler handler;
    /**
     * Filled by goodsCategories and read only when changeAdapter builds the sheet's category row.
     */
    public List<GoodsCategoriesBean> categoriesList;
    /**
     * Holds the violation-check subscriptions; disposed in onDestroy so a late result cannot act
     * on a destroyed fragment.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Bottom action bar inflated by createComplaintView; null until then, so every setter checks
     * it first.
     */
    LinearLayout bottomLayout;
    LinearLayout topLayout;

    /**
     * Pending search task; each keystroke removes the previous one before posting a new one.
     */
    private Runnable filterRunnable;

    /**
     * Sets the final fields and builds the send-event listener, so the handler and disposables are
     * ready before any view callback runs.
     */
    public PZConversationFragment() {
        visibleThreshold = 1;
        handler = new Handler(Looper.getMainLooper());
        categoriesList = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        // Reacts to SDK send events. For text-type sends, code 1 hides the quick chips, and codes
        // 1 and 2 recompute the top goods banner; for media sends, code 1 hides the chips and
        // codes 1 and 3 recompute the banner.
        messageEventListener = new BaseMessageEvent() {

            @Override
            public void onSendMessage(SendEvent event) {
                super.onSendMessage(event);
                if (event.getEvent() == 1) {
                    // The object-name match picks out the custom consult-product card, so its
                    // message id can be linked to the goods info stored earlier by
                    // saveConsultProductMsgInfo.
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
     * Only stores values. The host calls it before the view exists so that initView, onResume and
     * the send paths see the conversation id and type.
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

    /**
     * Supplies CustomerMessageListAdapter; setFromComplaintDetails, setIntelligentGroupEntity,
     * setGroupEntity and the quote-jump click cast mAdapter back to this type.
     */
    @Override
    protected MessageListAdapter onResolveAdapter() {
        return new CustomerMessageListAdapter(this);
    }

    /**
     * The base layout root is cast to ConstraintLayout and kept as rootView, because the robot
     * bar, chips, consult banner and edit bar are added to it with ConstraintLayout params.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ConstraintLayout) super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * initView runs first so it can hide input for complaint-detail views; the view model has to
     * exist before subscribeData registers its observers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mPZConversationViewModel = new ViewModelProvider(this).get(PZConversationViewModel.class);
        subscribeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load-more is switched off on every resume, leaving only pull-down for older history.
        mRefreshLayout.setEnableLoadMore(false);

        if (isAssistant) {
            // Assistant conversations hide the input area and the bottom buttons for good
            if (mRongExtension != null) {
                mRongExtension.setVisibility(View.GONE);
            }
            if (bottomLayout != null) {
                hideBottomLayoutAlways = true;
                bottomLayout.setVisibility(View.GONE);
            }
            setProductManagementButton();
        } else if (editState) {
            // editStateBtn is null on first entry and again after onDestroyView, so the confirm
            // bar and its counter observer are built once per view instead of stacking a second
            // bar on each resume.
            boolean editViewsMissing = editStateBtn == null;
            if (editViewsMissing) {
                initBottomButtonView();
            }
            mMessageViewModel.enterEditState();
            mRongExtension.setVisibility(View.INVISIBLE);

            if (editViewsMissing) {
                // Keeps the button label in step with the selection; with three messages picked,
                // the number 3 sits between the fixed prefix and suffix.
                mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), uiMessages -> {
                    if (editStateBtn != null) {
                        editStateBtn.setText("确定（已选择".concat(String.valueOf(mMessageViewModel.getSelectedUiMessages().size())).concat("条聊天记录）"));
                    }
                });
            }
        }

        if (mRongExtension != null) {
            // Setting the listener on each resume replaces the previous one. A plugin click in an
            // item-recycle group goes through the category lookup; in any other chat it stores the
            // tapped category id and opens the sheet.
            mRongExtension.setOnItemClickListener(goodsCatalogueId -> {
                if (isItemRecycleGroup()) {
                    openItemRecycleMyGoods();
                } else {
                    this.goodsCatalogueId = goodsCatalogueId;
                    openMyGoodsBottomDialog();
                }
            });
        }

        // Opens the right goods picker on each resume while showGoodList stays true.
        if (showGoodList) {
            if (isItemRecycleGroup()) {
                openItemRecycleMyGoods();
            } else {
                openMyGoodsBottomDialog();
            }
        }

        // Pushes the external list again on every resume, so that list stays what the screen
        // shows.
        if (useExternalHistoryMessages) {
            applyExternalHistoryMessages();
        }
    }

    /**
     * Switches to external mode for good; a null or empty argument shows an empty list. If the
     * view model is not ready yet, onResume applies the list later.
     */
    public void setExternalUiMessages(List<UiMessage> messages) {
        this.useExternalHistoryMessages = true;
        this.externalUiMessages.clear();
        if (messages != null && !messages.isEmpty()) {
            this.externalUiMessages.addAll(messages);
        }
        applyExternalHistoryMessages();
    }

    private void applyExternalHistoryMessages() {
        // Returns outside external mode, or before the base view model exists.
        if (!this.useExternalHistoryMessages || mMessageViewModel == null) {
            return;
        }
        List<UiMessage> messages = new ArrayList<>();
        if (!this.externalUiMessages.isEmpty()) {
            messages.addAll(this.externalUiMessages);
        }

        // The base list is cleared and refilled in place, and the same list is pushed through the
        // mediator so observers redraw; the cast relies on the base live data being a
        // MediatorLiveData.
        mMessageViewModel.getUiMessages().clear();
        mMessageViewModel.getUiMessages().addAll(messages);
        ((MediatorLiveData<List<UiMessage>>) mMessageViewModel.getUiMessageLiveData()).setValue(mMessageViewModel.getUiMessages());
    }

    /**
     * Reveals the product-management strip and sends its button to the seller-center route.
     */
    private void setProductManagementButton() {
        rootView.findViewById(com.evsatro.msg.R.id.cl_merchandise_management).setVisibility(View.VISIBLE);
        rootView.findViewById(com.evsatro.msg.R.id.tv_user_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goods/SellerCenter").navigation();
            }
        });
    }

    /**
     * Registers observers tied to the view lifetime: the input mode swaps the plus icon, and
     * view-model results open the report, rebind, goods-detail and quick-question UI.
     */
    private void subscribeData() {
        if (mRongExtensionViewModel != null && mRongExtensionViewModel.getInputModeLiveData() != null) {
            mRongExtensionViewModel.getInputModeLiveData().observe(getViewLifecycleOwner(), new Observer<InputMode>() {
                @Override
                public void onChanged(final InputMode inputMode) {
                    RongExtension rongExtension = getRongExtension();
                    // A missing extension, input panel or panel root skips the icon update instead
                    // of failing.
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
            // The list arrives after the report button asked for it, so the loading shown there is
            // stopped here before the dialog opens.
            mPZConversationViewModel.getMReportComplaintTypesLiveData().observe(getViewLifecycleOwner(), new Observer<List<ChatReportComplaintTypeEntity>>() {
                @Override
                public void onChanged(List<ChatReportComplaintTypeEntity> typeEntities) {
                    Loading.stopLoading();
                    showReportComplaintDialog(typeEntities);
                }
            });

            // Only a true result closes and clears the dialog and shows the success toast; false
            // or null just stops loading.
            mPZConversationViewModel.getMReportComplaintResultLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    Loading.stopLoading();
                    if (Objects.equals(aBoolean, true)) {
                        if (mChatReportComplaintDialog != null) {
                            mChatReportComplaintDialog.dismiss();
                            mChatReportComplaintDialog = null;
                        }
                        Toaster.showShort("举报成功！我们会尽快处理您的举报信息!");
                    }
                }
            });

            // Passes each rebind detail, null included, to addRebindEntryView, which removes the
            // card on null.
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

            // Shares the report clean-up: on true the report dialog, if present, is dismissed and
            // cleared before the toast.
            mPZConversationViewModel.getMManualRebindLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (Objects.equals(aBoolean, true)) {
                        if (mChatReportComplaintDialog != null) {
                            mChatReportComplaintDialog.dismiss();
                            mChatReportComplaintDialog = null;
                        }
                        Toaster.showShort("自动换绑已取消，为您切换至人工服务");
                    }
                }
            });

            // Null results are forwarded too; showMsgGoodsDetailPopup turns them into a
            // missing-goods toast.
            mPZConversationViewModel.getMGoodsDetailLiveData().observe(getViewLifecycleOwner(), new Observer<GoodsDetailsEntity>() {
                @Override
                public void onChanged(GoodsDetailsEntity entity) {
                    showMsgGoodsDetailPopup(entity);
                }
            });

            // Only a non-empty list builds chips; an empty one leaves the current chips in place.
            mPZConversationViewModel.getMGroupGoodsQuestionLiveData().observe(getViewLifecycleOwner(), quesList -> {
                if (quesList != null && !quesList.isEmpty()) {
                    showQuickShortcutArea(quesList);
                }
            });
        }
    }

    /**
     * Needs the anchor saved by the goods-card click. A null detail clears the anchor and toasts;
     * no activity, no anchor, or a popup already showing drops the result. Dismissing clears the
     * anchor, so a later result without a new click shows nothing.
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
        popup.setOnDismissListener(() -> msgGoodsDetailAnchorView = null);
        msgGoodsDetailPopup = popup;
    }

    /**
     * Returns true only the first time a number is seen by this instance: "A1234" then "A1234"
     * gives true, then false.
     */
    public boolean addConsultedGoodsNo(String goodsNo) {
        if (!consultedGoodsNoList.contains(goodsNo)) {
            consultedGoodsNoList.add(goodsNo);
            return true;
        }
        return false;
    }

    /**
     * After the base send, a private chat with a goods number looks it up once per instance and
     * sets autoSendGreeting, so the first private question lookup that follows may send a greeting
     * answer.
     */
    @Override
    protected void sendPrivateConsultProductMsg() {
        super.sendPrivateConsultProductMsg();
        if (conversationType == Conversation.ConversationType.PRIVATE && !TextUtils.isEmpty(consultationGoodsNo)) {
            if (addConsultedGoodsNo(consultationGoodsNo)) {
                findGoodsNos(consultationGoodsNo, true);
            }
        }
    }

    /**
     * The bar hides while the extension board is open and comes back when it closes, unless a
     * caller has hidden it for good through hideBottomLayoutAlways.
     */
    @Override
    protected void dispatchExtensionBoardState(Boolean show) {
        super.dispatchExtensionBoardState(show);
        if (bottomLayout != null && !hideBottomLayoutAlways) {
            bottomLayout.setVisibility(Objects.equals(show, true) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reapplies the external list in external mode; otherwise asks the base view model to reload
     * all messages.
     */
    public void refresh() {
        if (useExternalHistoryMessages) {
            applyExternalHistoryMessages();
        } else {
            mMessageViewModel.refreshAllMessage(true);
        }
    }

    /**
     * Read in onResume, so it has to be set before the fragment resumes to take effect.
     */
    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    /**
     * The adapter flag changes at once if the adapter exists; hiding the input happens only in
     * initView.
     */
    public void setFromComplaintDetails(boolean fromComplaintDetails) {
        this.fromComplaintDetails = fromComplaintDetails;
        if (mAdapter instanceof CustomerMessageListAdapter) {
            ((CustomerMessageListAdapter) mAdapter).setFromComplaintDetails(fromComplaintDetails);
        }
    }

    /**
     * Read in onResume.
     */
    public void setAssistant(boolean assistant) {
        this.isAssistant = assistant;
    }



    /**
     * Builds the edit-state confirm bar. It caps the selection at 27, sets the input area to 68dp,
     * and constrains a 68dp white container below the refresh layout across the whole root, so the
     * button sits where the input was.
     */
    private void initBottomButtonView() {
        //收藏消息最大数值限制
        RongConfigCenter.conversationConfig().rc_max_message_selected_count = 27;
        int px = ConvertUtils.dp2px(15);
        ViewGroup.LayoutParams rongExtensionLP = mRongExtension.getLayoutParams();
        rongExtensionLP.height = ConvertUtils.dp2px(68);
        mRongExtension.setLayoutParams(rongExtensionLP);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(68));
        layoutParams.bottomToBottom = rootView.getId();
        layoutParams.endToEnd = rootView.getId();
        layoutParams.startToStart = rootView.getId();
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

    /**
     * Sets the refresh header and finds the extra container that holds the rebind card and the
     * action bar. For complaint details the input is hidden; the bar is hidden here only if
     * createComplaintView has already made it.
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

    public void setListener(OnMessageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 控制按钮显示隐藏
     */
    public void setButtonVisibility(UserEntity userEntity) {
        // Work identities other than 1 and 5 hide the bar for good and add the robot bar, except
        // identity 6, which gets neither bar. A null identity changes nothing, and the robot bar
        // needs the bar to exist. Any exception is swallowed.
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

    /**
     * Stores the status, then recomputes the reminder and complaint buttons from the members and
     * group data already stored.
     */
    public void setOrderStatus(OrderStatusEntity orderStatusEntity) {
        this.orderStatusEntity = orderStatusEntity;
        setReminder();
        setConplaintVisibility();
    }

    /**
     * Stores the order detail and re-runs the urge-other rules, which need it.
     */
    public void setOrderDetailEntity(BaseOrderDetailEntity orderDetailEntity) {
        this.orderDetailEntity = orderDetailEntity;
        setUrgeOtherPartyVisibility();
    }

    /**
     * Stores the members and recomputes the reminder buttons; nothing changes until an order
     * status also exists.
     */
    public void setUser(List<UserEntity> list) {
        userEntityList = list;
        setReminder();
    }


    /**
     * Stores the node list and group, then re-runs complaint visibility, which takes the node path
     * once both are non-null.
     */
    public void setAcceptanceNode(AcceptanceNode acceptanceNode, GroupEntity groupEntity) {
        this.acceptanceNode = acceptanceNode;
        this.groupEntity = groupEntity;
        setConplaintVisibility();
    }

    /**
     * Needs members and a status. Status 24 with user type 1 shows after-sale and hides the
     * reminder. Statuses 6 to 23 with type 1 or 2 show the urge button, labelled by type, unless
     * the urge-other button is visible. Example: status 10 with type 2 shows the label for urging
     * the buyer, and a tap calls remind with targetId.
     */
    private void setReminder() {
        if (userEntityList != null && !userEntityList.isEmpty() && orderStatusEntity != null) {
            int type = getUserType();
            if (orderStatusEntity.getStatus() == 24&&type==1) {
                if (afterSaleBtn != null) {
                    afterSaleBtn.setVisibility(View.VISIBLE);
                }
                if (reminderBtn != null) {
                    reminderBtn.setVisibility(View.GONE);
                }
            }
            if (orderStatusEntity.getStatus() >= 6 && orderStatusEntity.getStatus() < 24) {
                try {
                    if (bottomLayout != null) {
                        // This local is the tv_urge_the view, not the reminderBtn field it
                        // shadows.
                        TextView reminderBtn = bottomLayout.findViewById(R.id.tv_urge_the);
                        if (reminderBtn != null && (type == 1 || type == 2)) {
                            if (tvUrgeOther != null && tvUrgeOther.getVisibility() == View.VISIBLE) {
                                reminderBtn.setVisibility(View.GONE);
                            } else {
                                reminderBtn.setVisibility(View.VISIBLE);
                                reminderBtn.setOnClickListener(view -> {
                                    remind(targetId);
                                });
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
     * With node data and a group, the complaint button hides only for group type "1" whose last
     * node is FINISH with status 1. Without them, order status 24 or 25 hides it; status 24 also
     * shows after-sale and moves it to the first slot of its parent so it leads the bar.
     */
    public void setConplaintVisibility() {
        if (acceptanceNode != null && groupEntity != null) {
            List<NodeListInfo> nodeList = acceptanceNode.getNodeList();
            if (nodeList != null && !nodeList.isEmpty()) {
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
     * Finds the member whose id equals the current IM user id and has a non-empty identity, and
     * returns "1" to "5" as the same int. Any other identity, no match or an empty list gives 0.
     * Example: identity "3" gives 3, "7" gives 0.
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

                            break;
                        }
                    }

                }
            }
        }
        return type;
    }

    /**
     * Id of the first member with identity "1", as a string; an empty string when there is none.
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
     * Identity 3 hides bar and input, adds the robot bar and turns on hideEditState. Identity 6
     * hides the bar and removes the first MyProductPlugin from the plugin board. A null identity
     * fails on unboxing, and the catch leaves the screen as it was.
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
     * Rebuilds the list on each call from ids strictly between 100 and 99999999: ids 50, 150 and
     * 100000000 keep only 150. The reminder button then shows only when getSendUser finds a kept
     * member with identity 4 or 3.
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

    /**
     * The long argument is the time from getServerTime or the local clock; the dialog's send
     * button records a click event and calls rushOnLine.
     */
    private void showUrgeOnlineDialog(long groupID, OnlineCountEntity entity) {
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


    /**
     * Stores the problems and shows the hot-problem button if the bar already exists.
     */
    public void setProblems(JSONArray problems) {
        this.problems = problems;
        if (problemBtnView != null) {
            problemBtnView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the order number that orderInfo and v2Apply send; the after-sale button's
     * visibility is set elsewhere.
     */
    public void showAfterSaleBtn(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Shows the intermediary-recycling entry for every user type except 2, once the bar exists.
     */
    public void setIntermediaryRecycling(String sellerId) {
        this.sellerId = sellerId;
        if (tvIntermediaryRecycling != null && getUserType() != 2) {
            tvIntermediaryRecycling.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the robot bar at most once per instance and never for targetId "4". Inflation waits
     * for a global layout pass so the extension's id and size are known; an exception resets the
     * flag so a later call can try again.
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
                        // A 64dp bar aligned to the left of the root and to the bottom of the
                        // extension, so it covers the input area.
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(64));
                        robotBottom = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_robot_bottom, rootView, false);
                        layoutParams.leftToLeft = rootView.getId();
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
                                if (getActivity() != null) {
                                    dialog.show();
                                }
                                // Each hot question opens the hot-problem route with type MENU and
                                // its question id.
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
                            // Uses goodsInfo from createComplaintView, or the latest consulted
                            // goods when there is none.
                            getCustomer(goodsInfo);
                        });
                        robotBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //先把监听移除
                                robotBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //按机器人底部高度给刷新布局添加底部padding
                                if (mRefreshLayout != null) {
                                    // Posted so the height is read after layout; a zero height
                                    // would leave the last messages behind the bar.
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
        // An empty URL hides the entry; otherwise the entry is shown and the URL kept as its tag
        // for the click handler.
        if (null != tvTradingNotice) {
            tvTradingNotice.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            tvTradingNotice.setTag(url);
        }
    }

    /**
     * 获取节点详情，自助重新绑定信息
     * */
    public void getAutoRebindDetail(String nodeId, String token) {
        // Skips an empty node id; the result comes back through the rebind LiveData to
        // addRebindEntryView.
        if (TextUtils.isEmpty(nodeId)) return;
        mPZConversationViewModel.getAutoRebindDetail(nodeId, token);
    }

    /**
     * 添加重新绑定实体布局
     * @param rebindDetailEntity 重新绑定详情
     */
    public void addRebindEntryView(RebindDetailEntity rebindDetailEntity) {
        // Slot 0 of the extra container is kept for the rebind card. An existing card is updated,
        // or removed when the detail is null or reports RESOURCE_FAILED; otherwise a new card with
        // 12dp side and 8dp bottom margins goes in at 0, ahead of the bar.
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

            // A failed resource shows a toast and adds no card.
            if (rebindDetailEntity != null && !checkRebindResourceFailed(rebindDetailEntity)) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = ConvertUtils.dp2px(8);
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = ConvertUtils.dp2px(12);
                ((LinearLayout.LayoutParams) layoutParams).rightMargin = ((LinearLayout.LayoutParams) layoutParams).leftMargin;
                RebindEntryView rebindEntryView = new RebindEntryView(requireContext());
                // Card actions forward to the view model and their results come back through the
                // observers in subscribeData. A prepared node fetches its detail again without a
                // token.
                rebindEntryView.setRebindNodeActionListener(new IRebindNodeActionListener() {
                    @Override
                    public void onRebindNodePreparingSucceed(String nodeId) {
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


    /**
     * Returns true for status RESOURCE_FAILED and shows a toast as a side effect, so every check
     * of a failed detail toasts once.
     */
    private boolean checkRebindResourceFailed(RebindDetailEntity data) {
        if (data != null && TextUtils.equals(data.getCurrentNodeStatus(), "RESOURCE_FAILED")) {
            Toaster.showShort("设备占用失败，已切换为手动换绑！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inflates the action bar and wires its buttons. Setters that ran before this found
     * bottomLayout null and skipped their changes; only setReminder and
     * updateFunctionBarByGroupType are re-run here, so the others apply when they are called
     * again.
     */
    public void createComplaintView(JSONObject info, String msg) {
        goodsInfo = info;
        boolean isIntelligentGroup = groupEntity != null && groupEntity.isIntelligentGroup();

        LinearLayout.LayoutParams bottomParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.custom_conversation_fastbtn_view, rootView, false);
        bottomLayout.setLayoutParams(bottomParam);
        if (llBottomExtraContainer != null) {
            // The bar goes at index 1 when the container already holds a child (the rebind card)
            // and at index 0 otherwise.
            llBottomExtraContainer.addView(bottomLayout, llBottomExtraContainer.getChildCount() == 0 ? 0 : 1);

        }

        // With hideEditState the bar and input are hidden for good and the robot bar is shown
        // instead.
        if (hideEditState) {
            hideBottomLayoutAlways = true;
            bottomLayout.setVisibility(View.GONE);
            getRongExtension().getInputPanelContainer().setVisibility(View.GONE);
            setRobotBottomView();
        }
        evaluateBtn = bottomLayout.findViewById(R.id.custom_conversation_btn_view_evaluate);

        // Evaluate, view-goods and order buttons appear only in private chats or intelligent
        // groups.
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
        // Fast clicks are dropped; a valid tap logs an event and starts the chain
        // queryOnlineCount, getServerTime, then the dialog.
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
        // Inside the cooldown only a toast is shown; otherwise urgeOtherParty starts a new
        // cooldown and sends the request.
        tvUrgeOther.setOnClickListener(v -> {
            if (ButtonClickUtils.isFastClick()) {
                return;
            }
            if (isUrgeOtherInCooldown()) {
                Toaster.showShort("催促太快啦，我们已经通过电话/短信方式催促对方上线，请您耐心等待！");
            } else {
                urgeOtherParty();
            }
        });


        tvReportComplaint = bottomLayout.findViewById(R.id.tv_report_complaint);
        // Uses the cached type list when present; an empty cache shows loading and fetches, and
        // the observer then opens the dialog.
        tvReportComplaint.setOnClickListener(v -> {
            if (mPZConversationViewModel == null) {
                return;
            }
            List<ChatReportComplaintTypeEntity> value =
                    mPZConversationViewModel.getMReportComplaintTypesLiveData().getValue();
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
                // Item-recycle groups go through the category lookup. Other chats refresh
                // categories and open the sheet at once, so the category row shows whatever list
                // an earlier fetch left.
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

        // Posted so the bar has been measured. Staff identities other than 1 and 5 hide it for
        // good, identity 6 without a robot bar; everyone else gets list bottom padding of 10dp
        // plus the bar height, so a 44dp bar gives 54dp.
        tvComplainService.post(() -> {
            if (userEntity != null && userEntity.getWorkIdentity() != null
                    && userEntity.getWorkIdentity() != 1 && userEntity.getWorkIdentity() != 5) {
                hideBottomLayoutAlways = true;
                bottomLayout.setVisibility(View.GONE);
                if (userEntity.getWorkIdentity() != 6) {
                    setRobotBottomView();
                }
            } else {
                if (robotBottom != null) {
                    // reminderBtn is assigned further down in this method, so it is set by the
                    // time this posted runnable runs.
                    reminderBtn.setVisibility(View.GONE);
                }

                mRefreshLayout.setPadding(0, 0, 0,
                        ConvertUtils.dp2px(10) + tvComplainService.getMeasuredHeight());
            }
        });


        tvIntermediaryRecycling = bottomLayout.findViewById(R.id.custom_conversation_btn_view_intermediary_recycling);
        tvIntermediaryRecycling.setOnClickListener(v -> {
            groupIdQueryGameId();

        });

        reminderBtn = bottomLayout.findViewById(R.id.custom_conversation_btn_view_reminder);
        // Intelligent groups and banned groups start with the reminder hidden.
        if (isIntelligentGroup || hideReminderBtn) {
            reminderBtn.setVisibility(View.GONE);
        }
        reminderBtn.setOnClickListener(v -> {
            sendReminderMsg(getSendUser());
        });

        problemBtnView = bottomLayout.findViewById(R.id.custom_conversation_btn_view_hot_problem);
        // Seeds the open flag that hotProblemClick casts to boolean.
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

        // Re-run now that afterSaleBtn and reminderBtn exist, since earlier calls found them null.
        setReminder();

        itemRecycleBtn = bottomLayout.findViewById(R.id.tv_item_recycle);
        itemRecycleBtn.setOnClickListener(v -> {
            if (itemRecycleOrderDialog == null) {
                itemRecycleOrderDialog = new ItemRecycleOrderDialog(getContext(), targetId);
            }
            itemRecycleOrderDialog.show();
        });

        // Applies the group-type rules to the freshly made buttons.
        updateFunctionBarByGroupType();

        // A non-empty msg is sent at once when it equals the fixed valuation request, and
        // otherwise shown as a consult banner with its own send button.
        if (StringUtils.isEmpty(msg)) return;
        if ("你好，我已提交账号信息，请尽快估值。".equals(msg)) {
            textConsultMsg(msg);
        } else {
            createTextConsultView(msg);
        }
    }


    /**
     * Group type "9" shows the goods entry and, for every user type but 2, the item-recycle
     * button; group type "2" hides the reminder. Returns before any group is known.
     */
    private void updateFunctionBarByGroupType() {
        if (groupEntity == null) {
            return;
        }
        PLog.debugLog("MyConversationFragment", () -> "updateFunctionBarByGroupType, groupType: " + groupEntity.getGroupType());
        if (isItemRecycleGroup()) {
            int userType = getUserType();
            PLog.debugLog("MyConversationFragment", () -> "updateFunctionBarByGroupType, userType: " + userType);
            if (itemRecycleBtn != null) {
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

    /**
     * Sets a stored flag that onDestroy clears, finds the input views, applies the group's ban
     * state, probes the first goods page (type 1) to decide on the goods entry, and replaces the
     * send button's click handler with the checked send path.
     */
    private void dealBuyersAndSellersGroup() {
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

            if (groupEntity != null) {
                // A banned group locks the input and hides both urge buttons; an open group
                // unlocks it and re-runs the urge-other rules.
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
                        TextMessage textMessage = TextMessage.obtain(mEditText.getText().toString());
                        long currentTimeMillis = System.currentTimeMillis();
                        mEditText.setText("");
                        // The message is only stored locally with SENDING status, not sent; the
                        // violation check later makes it SENT and sends it, or marks it FAILED.
                        // Each stored message is queued and the queue is drained one message at a
                        // time.
                        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, targetId, Message.SentStatus.SENDING, textMessage, currentTimeMillis, new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                outgoingMessage = message;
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
     * Single-flight drain. Under the fragment lock it returns when a check is running or nothing
     * waits, else takes the flag; it then polls one message under the queue lock. completeCheck
     * clears the flag and calls back here one second later, so queued messages are checked in
     * turn.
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
            synchronized (this) {
                isChecking = false;
            }
        }
    }

    /**
     * Nothing opens without a context or a non-empty type list. The dialog and its submit listener
     * are made once; each submit shows loading and sends the business id with the chosen type's
     * value.
     */
    private void showReportComplaintDialog(List<ChatReportComplaintTypeEntity> list) {
        Context context = getContext();
        if (context == null || list == null || list.isEmpty()) {
            return;
        }
        if (mChatReportComplaintDialog == null) {
            mChatReportComplaintDialog = new ChatReportComplaintDialog(context);
            mChatReportComplaintDialog.setOnSubmitBtnClickListener(new Function2<Long, ChatReportComplaintTypeEntity, Unit>() {
                @Override
                public Unit invoke(Long businessId, ChatReportComplaintTypeEntity chatReportComplaintTypeEntity) {
                    if (mPZConversationViewModel != null) {
                        Loading.showLoading(context);
                        mPZConversationViewModel.submitChatReportComplaint(businessId, chatReportComplaintTypeEntity.getValue());
                    }
                    return null;
                }
            });
        }
        mChatReportComplaintDialog.show(groupUsers, list);
    }


    /**
     * Gathers context for the check: the 15 most recent text messages, keeping the current user's
     * own ones with status SENT, at most four, then reversed, with the outgoing message appended
     * last. The outgoing message is still SENDING, so the SENT filter leaves it out of the history
     * part. Six own sent texts give four entries plus the new one, five in all.
     */
    private void loadLast4Messages(Message outgoingMessage, List<ViolationEntity> violationEntityList) {

        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId,
                "RC:TxtMsg", -1, 15, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && !messages.isEmpty()) {
                            String currentUserId = RongIMClient.getInstance().getCurrentUserId();
                            List<Message> filteredMessages = new ArrayList<>();

                            for (Message message : messages) {
                                if (message.getSenderUserId().equals(currentUserId)) {
                                    filteredMessages.add(message);
                                }
                            }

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
                        // When history cannot be read, only the outgoing message is checked.
                        List<ViolationEntity> violationEntityList = Collections.singletonList(createViolationEntity(outgoingMessage));

                        WhetherViolation(outgoingMessage, violationEntityList);
                    }
                });
    }


    /**
     * The content is cast to TextMessage, so only text messages may be passed. User id and
     * nickname come from the signed-in profile, which matches because only the user's own messages
     * are collected.
     */
    private ViolationEntity createViolationEntity(Message message) {
        TextMessage textMessage = (TextMessage) message.getContent();
        ViolationEntity violationEntity = new ViolationEntity();
        violationEntity.setContent(textMessage.getContent());
        violationEntity.setType(message.getObjectName());
        violationEntity.setUserId(PanZhiUtils.getUserId());
        violationEntity.setNickname(PanZhiUtils.getNickName());
        return violationEntity;
    }

    /**
     * Same as the two-argument form without a custom tip.
     */
    public void setSendStatus(int sendStatus) {
        setSendStatus(sendStatus, null);
    }


    /**
     * 设置发送按钮的状态
     *
     * @param status status 0 正常 1 发送中 2 禁言
     */
    public void setSendStatus(int status, String text) {
        // Does nothing until all input views have been looked up by dealBuyersAndSellersGroup or
        // updateMutedView. Status 0 enables the input; 1 and 2 disable it, hide the text box and
        // show a tip, where 2 uses the given text or a default.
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
            tvTipStatus.setText(TextUtils.isEmpty(text) ? "禁言中" : text);
            mEmojiToggleBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_emoji_disable));
            mAddBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_input_panel_add_disable));
        }
    }

    /**
     * Rejects only a text message whose content is exactly "11"; any other content type passes.
     */
    private boolean checkMessageValidity(Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage txtMsg = (TextMessage) message.getContent();
            return !txtMsg.getContent().equals("11");
        } else {
            return true;
        }
    }


    /**
     * Persists the new status through the SDK. Only a SENT status then goes on to actually send
     * the message; FAILED just stays recorded. Errors are ignored.
     */
    private void updateMessageStatusAndSend(Message message, Message.SentStatus sentStatus) {
        RongIMClient.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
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
        // Turns read receipts on in the global conversation config before sending. Success unlocks
        // the input; error code 22408 switches the input to the muted state, and any other error
        // leaves it as it is.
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
                if (code == 22408) {
                    setSendStatus(2);
                }

            }
        });
    }

    /**
     * Prefers a member with identity 4 over one with identity 3, and within each identity the last
     * match in the list wins. Example: [A(3), B(4), C(4)] gives C; [A(3)] gives A; no match gives
     * null.
     */
    private UserEntity getSendUser() {
        UserEntity customer = null;
        UserEntity seller = null;

        if (mgrUsers != null) {
            for (UserEntity userEntity : mgrUsers) {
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

    /**
     * Allows a reminder when none is stored or the last one is more than 300,000 ms (5 minutes)
     * old; otherwise toasts and returns false. A reminder 4 minutes ago gives false.
     */
    private boolean checkTime() {
        long time = SPUtils.getInstance().getLong(REMINDER_TIME_TAG + targetId);
        long timeMillis = System.currentTimeMillis();
        if (time <= 0) {
            return true;
        }
        if ((timeMillis - time) > (5 * 60 * 1000)) {
            return true;
        }
        Toaster.show("已加急处理，5分钟后可再次提醒");
        return false;
    }

    /**
     * Appends one segment map with id, value and type to the mention extra.
     */
    private void addMentionExtra(List<Map<String, String>> mentionedInfo, String id, String value, String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("value", value);
        map.put("type", type);
        mentionedInfo.add(map);
    }

    /**
     * Sends an @-mention to the chosen member as a GROUP message. The mention is set both as
     * MentionedInfo and as an extra JSON holding a mention segment and a text segment. The time is
     * stored only on success, so a failed send does not start the 5-minute wait.
     */
    private void sendReminderMsg(UserEntity user) {
        if (user != null && checkTime()) {
            List<String> userIds = new ArrayList<>();
            userIds.add(user.getId() + "");
            MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.PART, userIds, null);
            TextMessage textMessage = TextMessage.obtain("@" + user.getNickname() + " 我有问题急需处理");
            textMessage.setMentionedInfo(mentionedInfo);
            List<Map<String, String>> mentionedInfoList = new ArrayList<>();
            addMentionExtra(mentionedInfoList, user.getId() + "", "@" + user.getNickname() + " ", "mention");
            addMentionExtra(mentionedInfoList, "", "我有问题急需处理", "text");
            JSONObject extra = new JSONObject();
            extra.put("mentionedInfo", mentionedInfoList);
            textMessage.setExtra(extra.toJSONString());
            IMCenter.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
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
        // Chooses whose rating to check: the target, or in an intelligent group the stored
        // customer-service id when it is non-zero. A null or true answer opens the rating dialog;
        // false loads the existing rating and shows it. Both paths stop the loading shown here.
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
        // Stops the loading started by getEvaluateStatus; a null rating shows nothing.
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
        // Also records an exposure event with the staff id and evaluateSource 2.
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
        // Flips the open flag; setHotRightImg shows the popup only when the flag is now true, so
        // every second tap just resets the flag.
        if ((boolean) problemBtnView.getTag()) {
            problemBtnView.setTag(false);
        } else {
            problemBtnView.setTag(true);
        }
        setHotRightImg();
    }

    /**
     * The popup is built once with the problems held then; its callback flips the flag back when
     * the chosen question asks to continue.
     */
    private void setHotRightImg() {
        if ((boolean) problemBtnView.getTag()) {
            if (problemPopupWindow == null) {
                problemPopupWindow = new HotProblemPopupWindow(getContext(), problems, ConvertUtils.dp2px(88), (problem, isContinue, msg) -> {
                    if (isContinue) {
                        hotProblemClick();
                    }
                });
            }
            problemPopupWindow.showOnAnchor(problemBtnView, 1, 3, 0, -ConvertUtils.dp2px(8));
        }
    }


    /**
     * Creates the list on the first call so callers can fill it before complaintCS reads it.
     */
    public ArrayList<UserInfo> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    /**
     * 投诉客服
     */
    public void complaintCS() {
        // Opens the complaint page with the conversation id, the type name and the users list.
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
        // The dialog is built once with the conversation type and target and reused.
        if (sendOrderDialog == null) {
            sendOrderDialog = new SendOrderDialog(getContext(), conversationType, targetId);
        }
        sendOrderDialog.show();
    }

    /**
     * Cancels the order dialog and clears it, so the next order tap builds a fresh one.
     */
    public void closeDialog() {
        if (sendOrderDialog != null) {
            sendOrderDialog.cancel();
            sendOrderDialog = null;
        }
    }

    /**
     * 匹配货号-精准匹配和模糊匹配(包含货号)
     *
     * @param msgStr 消息文本
     */
    private boolean checkGoodsNo(String msgStr) {
        // Finds goods-number-like tokens: a letter followed by 4 to 8 letters or digits. A
        // whole-message token returns true, which holds the typed text back, and marks it
        // intercepted; otherwise distinct tokens are collected and false returned. "AB12345"
        // returns true; "hello there" returns false yet still queries [hello, there].
        boolean isReverseGoodsNo = false;
        String regex = "[a-zA-Z][a-zA-Z0-9]{4,8}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(msgStr);
        List<String> goodsNos = new ArrayList<>();
        while (matcher.find()) {
            String result = matcher.group();
            // An exact whole-message match ends the scan with only that token in the list.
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
        // Looks the numbers up. Each result becomes a card, and with a single result that card may
        // also lead to quick questions. Found numbers are saved as consulted under the private
        // target's user id, or the current user in groups. With no result or an error, an
        // intercepted text is sent as typed.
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
                            boolean limitCardSize = list.size() == 1;
                            for (GoodsInfoEntity entity : list) {
                                consultGoodsMsg(entity, limitCardSize);
                            }

                            if (mPZConversationViewModel != null) {
                                String userId;
                                if (conversationType == Conversation.ConversationType.PRIVATE) {
                                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                                    // The target's cached user info may be missing, giving an
                                    // empty id and skipping the save.
                                    userId = userInfo != null ? userInfo.getUserId() : "";
                                } else {
                                    userId = RongIMClient.getInstance().getCurrentUserId();
                                }
                                if (!TextUtils.isEmpty(userId)) {
                                    mPZConversationViewModel.batchSaveUserConsultGoods(userId, goodsNos);
                                }

                            }

                        } else {
                            if (interceptedTextMsg) {
                                if (mRongExtensionViewModel != null && !goodsNos.isEmpty()) {
                                    interceptedTextMsg = false;
                                    // In the intercept case goodsNos holds only the whole message,
                                    // so this sends exactly what was typed.
                                    mRongExtensionViewModel.performSendMessage(goodsNos.get(0));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (interceptedTextMsg && mRongExtensionViewModel != null && !goodsNos.isEmpty()) {
                            interceptedTextMsg = false;
                            mRongExtensionViewModel.performSendMessage(goodsNos.get(0));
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
        // Empty numbers do nothing; otherwise the greeting flag is stored for
        // getPrivateGoodsQuestion to consume once.
        if (TextUtils.isEmpty(goodsNo)) {
            return;
        }
        this.autoSendGreeting = autoSendGreeting;
        List<String> list = new ArrayList<>();
        list.add(goodsNo);
        findGoodsNos(list);
    }

    /**
     * Buyer-seller mode shows the bar even if it was hidden for good, hides complaint and
     * feedback, then sets up the checked send path and urge rules. False only stores the values.
     */
    public void setConsultSeller(boolean consultSeller, GroupEntity groupEntity) {
        this.consultSeller = consultSeller;
        this.groupEntity = groupEntity;
        if (consultSeller) {
            if (bottomLayout != null) {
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


    /**
     * Passes the group type to the adapter and updates the intelligent-group flag; evaluate, goods
     * and order buttons follow that flag, and the reminder is hidden for intelligent groups.
     */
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

        if (reminderBtn != null && isIntelligentGroup) {
            reminderBtn.setVisibility(View.GONE);
        }
        if (evaluateBtn != null && isIntelligentGroup) {
            evaluateBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the group and sets the AI-service flag only for group status 1, applies the
     * group-type buttons, passes the type to the adapter only for AI-service or item-recycle
     * groups, and re-runs the urge-other rules.
     */
    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        isPerformanceAiService = groupEntity != null && groupEntity.isPerformanceAiService() && groupEntity.getGroupStatus() == 1;
        updateFunctionBarByGroupType();
        if (groupEntity != null && mAdapter != null && mAdapter instanceof CustomerMessageListAdapter) {
            if (groupEntity.isPerformanceAiService() || isItemRecycleGroup()) {
                CustomerMessageListAdapter adapter = (CustomerMessageListAdapter) mAdapter;
                adapter.setGroupType(groupEntity.getGroupType());
            }
        }

        setUrgeOtherPartyVisibility();
    }

    public void updateMutedView(GroupEntity groupEntity, String infoStatus, String orderId) {
        // Refreshes the input views and mute state from the group. A ban maps PAY_SUCCESS,
        // COMPLETE and REFUND_CANCEL to their own tips, and any other status gets the default
        // muted tip. The reminder follows the ban flag, and on COMPLETE a type-1 user gets the
        // order id and the after-sale button.
        this.groupEntity = groupEntity;

        View rootView = getRongExtension().getInputPanel().getRootView();
        if (rootView != null) {
            senBtn = rootView.findViewById(R.id.input_panel_send_btn);
            mEditText = rootView.findViewById(R.id.edit_btn);
            mEmojiToggleBtn = rootView.findViewById(R.id.input_panel_emoji_btn);
            mAddBtn = rootView.findViewById(R.id.input_panel_add_btn);
            tvTipStatus = rootView.findViewById(R.id.tv_ry_tips_status);


            boolean b = groupEntity.isBan();
            hideReminderBtn = b;
            String tipStatus = "";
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

    private void createAiTextConsultView() {
        // Adds the tips layout to the root at full width and wrapped height, without constraints.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textConsultView =
                (RelativeLayout) getLayoutInflater().inflate(R.layout.cuustom_group_text_tips, null, false);
        TextView textView = textConsultView.findViewById(R.id.tv_ctc_tips);
        ImageView hideTips = textConsultView.findViewById(R.id.img_tips_close);
        RelativeLayout relaTips = textConsultView.findViewById(R.id.rela_tips);


        textConsultView.setLayoutParams(params);
        rootView.addView(textConsultView);
    }

    private void consultGoodsMsg(GoodsInfoEntity goodsInfo, boolean willSendLabelQuestionsMessage) {
        // 单聊或智选群中只发送目录为 6 的商品卡片
        if ((conversationType == Conversation.ConversationType.PRIVATE || isIntelligentGroup)
                && goodsInfo.getGoodsCatalogueId() != 6) {
            return;
        }
        // The goods info is stored with the current time so the sent card's id can be linked to
        // it, then a consult-product card with goods, pricing and sender JSON is sent.
        // originalPrice falls back to lastPrice when empty, and lastPrice itself is added only for
        // shared goods.
        if (mPZConversationViewModel != null) {
            mPZConversationViewModel.saveConsultProductMsgInfo(goodsInfo, System.currentTimeMillis());
        }
        String price = goodsInfo.getPrice();
        String link = goodsInfo.getShareUrl();
        String goodsNo = goodsInfo.getGoodsNo();

        String title = removeGoodsNoPrefixFromTitle(goodsInfo.getTitle(), goodsNo);
        JSONObject contentObj = new JSONObject();
        contentObj.put("goodsId", goodsNo);
        contentObj.put("gameId", goodsInfo.getGameId());
        contentObj.put("title", title);
        contentObj.put("desc", goodsInfo.getDescription());
        contentObj.put("price", AmountUtils.getAmount(price));
        contentObj.put("share", goodsInfo.isShare());
        contentObj.put("shareEndTime", goodsInfo.getShareEndTime());
        if (goodsInfo.isShare()) {
            contentObj.put("lastPrice", AmountUtils.getAmount(goodsInfo.getLastPrice()));
        }
        String originalPriceStr = goodsInfo.getOriginalPrice();
        contentObj.put("originalPrice", TextUtils.isEmpty(originalPriceStr) ? goodsInfo.getLastPrice() : originalPriceStr);
        contentObj.put("priceUpdateTime", goodsInfo.getPriceUpdateTime());
        contentObj.put("poster", goodsInfo.getGoodsImg());
        contentObj.put("goodsCatalogueId", goodsInfo.getGoodsCatalogueId());
        contentObj.put("link", link);

        contentObj.put("bargain", goodsInfo.isBargain());
        contentObj.put("compensation", goodsInfo.isCompensation());
        contentObj.put("isConfidenceBuy", goodsInfo.isConfidenceBuy());
        contentObj.put("status", goodsInfo.getStatus());
        contentObj.put("singles", goodsInfo.getSingles());
        contentObj.put("sellingPointLabels", goodsInfo.getSellingPointLabels());
        contentObj.put("sellerId", goodsInfo.getSellerId());

        JSONObject userJson = new JSONObject();
        userJson.put("id", PanZhiUtils.getUserId());
        userJson.put("name", PanZhiUtils.getNickName());
        userJson.put("portrait", PanZhiUtils.getHeadImg());

        JSONObject dataObj = new JSONObject();
        dataObj.put("content", contentObj);
        dataObj.put("user", userJson);
        dataObj.put("goodsNo", goodsNo);
        dataObj.put("cardName", goodsNo);

        ConsultProductMessageContent content = new ConsultProductMessageContent(dataObj.toString().getBytes());
        content.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(targetId, conversationType, content);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (getActivity() != null && getActivity() instanceof ConversationActivity) {
                    //发完会话窗口顶部banner 收起
                    ((ConversationActivity) getActivity()).foldTopGoodsBannerCardView();
                }
                // Private chats with staff identities other than 0, 4 and 6 go to the history
                // check. Otherwise, only in intelligent groups and for a single-result card, goods
                // on stand go to the history check and others ask for private questions.
                if (conversationType == Conversation.ConversationType.PRIVATE
                        && userEntity != null && userEntity.getWorkIdentity() != null
                        && userEntity.getWorkIdentity() != 6
                        && userEntity.getWorkIdentity() != 0 && userEntity.getWorkIdentity() != 4) {
                    checkGoodsInHistoryThenShowQuickArea(goodsNo);
                } else {
                    if (willSendLabelQuestionsMessage && isIntelligentGroup) {
                        if (goodsInfo.isOnStandStatus()) {
                            checkGoodsInHistoryThenShowQuickArea(goodsNo);
                        } else {
                            getPrivateGoodsQuestion(goodsNo);
                        }
                    }
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Hands over the greeting flag once and clears it, so only the first lookup after
     * findGoodsNos(String, true) may send the greeting answer.
     */
    private void getPrivateGoodsQuestion(String goodsNo) {
        if (mPZConversationViewModel != null) {
            boolean willLoadLocalAnswerThenSend = autoSendGreeting;
            autoSendGreeting = false;
            mPZConversationViewModel.getPrivateGoodsQuestion(conversationType, willLoadLocalAnswerThenSend, "AUTO", "3", targetId, goodsNo);
        }
    }

    /**
     * Places the banner 10dp from the sides and 55dp above the bottom of the refresh layout; close
     * only removes it, while send removes it once the text goes out.
     */
    private void createTextConsultView(String title) {
        int margin = ConvertUtils.dp2px(10);
        int bottom = ConvertUtils.dp2px(55);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = rootView.getId();
        params.bottomToBottom = mRefreshLayout.getId();
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = bottom;
        textConsultView =
                (RelativeLayout) getLayoutInflater().inflate(R.layout.custom_consult_text_view, null, false);
        TextView textView = textConsultView.findViewById(R.id.custom_consult_text_title);
        textView.setText(title);
        View delete = textConsultView.findViewById(R.id.custom_consult_text_close);
        delete.setOnClickListener(it -> {
            if (textConsultView != null) {
                rootView.removeView(textConsultView);
            }
        });
        View send = textConsultView.findViewById(R.id.custom_consult_text_send);
        send.setOnClickListener(it -> {
            textConsultMsg(title);
        });


        textConsultView.setLayoutParams(params);
        rootView.addView(textConsultView);
    }

    /**
     * Replaces any current chips and spacer, then shows at most three questions, so five questions
     * show the first three. After layout a spacer as tall as the chip area is added to the list,
     * so the newest message can scroll clear of the chips.
     */
    private void showQuickShortcutArea(List<GoodsTopQuestionEntity> questions) {
        if (!ContextExtKt.isAlive(getActivity()) || rootView == null || mRefreshLayout == null) {
            return;
        }

        if (quickShortcutView != null && quickShortcutView.getParent() != null) {
            rootView.removeView(quickShortcutView);
            quickShortcutView = null;
        }
        removeQuickShortcutSpacerMessage();

        if (questions == null || questions.isEmpty()) {
            return;
        }

        int margin = ConvertUtils.dp2px(12);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = rootView.getId();
        params.bottomToBottom = mRefreshLayout.getId();
        params.leftMargin = margin;
        params.rightMargin = margin;

        quickShortcutView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_goods_quick_shortcut, rootView, false);
        quickShortcutView.setLayoutParams(params);

        int maxChips = Math.min(3, questions.size());
        for (int i = 0; i < maxChips; i++) {
            GoodsTopQuestionEntity item = questions.get(i);
            View chipView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_goods_quick_shortcut, quickShortcutView, false);
            TextView chipText = chipView.findViewById(R.id.tv_quick_shortcut_question);
            chipText.setText(item.getQuestion());
            String question = item.getQuestion();
            chipView.setOnClickListener(v -> {
                textConsultMsg(question);
            });
            quickShortcutView.addView(chipView);
        }

        rootView.addView(quickShortcutView);

        quickShortcutView.post(() -> {
            // The posted check does nothing if the activity died or the chips were removed before
            // layout.
            if (!ContextExtKt.isAlive(getActivity()) || quickShortcutView == null || quickShortcutView.getParent() == null) {
                return;
            }
            int areaHeight = quickShortcutView.getHeight();
            if (areaHeight > 0 && targetId != null && conversationType != null) {
                addQuickShortcutSpacerMessage(areaHeight);
            }
        });
    }

    /**
     * Stores the members used by the report and receiver dialogs.
     */
    public void setGroupUsers(List<UserEntity> list) {
        groupUsers = list;
    }


    private void hideQuickShortcutView() {
        // Skipped while the activity is finishing; otherwise removes chips and spacer together.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (quickShortcutView != null && quickShortcutView.getParent() != null) {
            rootView.removeView(quickShortcutView);
        }
        quickShortcutView = null;
        removeQuickShortcutSpacerMessage();
    }

    private void addQuickShortcutSpacerMessage(int areaHeight) {
        // Builds an outgoing message that is never stored or sent, appends it to the list, pushes
        // the list and scrolls to the end. On the first call an observer is added so later list
        // changes move the spacer back to the end.
        QuickShortcutSpacerMessageContent content = new QuickShortcutSpacerMessageContent(areaHeight);
        Message spacerMessage = Message.obtain(targetId, conversationType, content);
        spacerMessage.setSentStatus(Message.SentStatus.SENT);
        spacerMessage.setMessageDirection(Message.MessageDirection.SEND);
        spacerMessage.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        quickShortcutSpacerUiMessage = new UiMessage(spacerMessage);

        List<UiMessage> currentList = mMessageViewModel.getUiMessages();
        if (currentList != null) {
            currentList.add(quickShortcutSpacerUiMessage);
            ((MediatorLiveData)mMessageViewModel.getUiMessageLiveData()).setValue(currentList);
            mMessageViewModel.executePageEvent(new ScrollToEndEvent());
        }
        if (!spacerRepositionObserverAdded) {
            spacerRepositionObserverAdded = true;
            mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> {
                ensureSpacerAtEnd();
            });
        }
    }

    private void removeQuickShortcutSpacerMessage() {
        // Clears the field before pushing the list, so the observer's ensureSpacerAtEnd sees no
        // spacer and leaves the list alone.
        if (quickShortcutSpacerUiMessage != null) {
            UiMessage temp = quickShortcutSpacerUiMessage;
            quickShortcutSpacerUiMessage = null;
            List<UiMessage> currentList = mMessageViewModel.getUiMessages();
            if (currentList != null) {
                currentList.remove(temp);
                ((MediatorLiveData)mMessageViewModel.getUiMessageLiveData()).setValue(currentList);
            }
        }
    }

    private void ensureSpacerAtEnd() {
        // Moves the spacer to the end when another message has landed after it: [m1, spacer, m2]
        // becomes [m1, m2, spacer]. The flag blocks the nested call caused by setValue.
        if (isRepositioningSpacer || quickShortcutSpacerUiMessage == null) {
            return;
        }
        List<UiMessage> currentList = mMessageViewModel.getUiMessages();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }
        UiMessage last = currentList.get(currentList.size() - 1);
        if (last != quickShortcutSpacerUiMessage) {
            isRepositioningSpacer = true;
            currentList.remove(quickShortcutSpacerUiMessage);
            currentList.add(quickShortcutSpacerUiMessage);
            ((MediatorLiveData)mMessageViewModel.getUiMessageLiveData()).setValue(currentList);
            isRepositioningSpacer = false;
        }
    }

    private void textConsultMsg(String title) {
        // Sends the text as the current user; on success the consult banner and chips are removed,
        // on failure a toast shows the error code.
        TextMessage textMsg = TextMessage.obtain(title);
        textMsg.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(targetId, conversationType, textMsg);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (textConsultView != null) {
                    rootView.removeView(textConsultView);
                }
                hideQuickShortcutView();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Toaster.show("发送失败" + errorCode);
            }
        });
    }

    public void updateMutedView(int status, String text) {
        // Looks the input views up again and applies the given mute status and tip.
        View rootView = getRongExtension().getInputPanel().getRootView();
        if (rootView != null) {
            senBtn = rootView.findViewById(R.id.input_panel_send_btn);
            mEditText = rootView.findViewById(R.id.edit_btn);
            mEmojiToggleBtn = rootView.findViewById(R.id.input_panel_emoji_btn);
            mAddBtn = rootView.findViewById(R.id.input_panel_add_btn);
            tvTipStatus = rootView.findViewById(R.id.tv_ry_tips_status);
            setSendStatus(status, text);
        }
    }

    /**
     * Handles custom click codes before the base: -11 opens the goods picker, -12 is ignored, -13
     * reuses an old answer, -14 jumps to a quoted message. -1 on an image or video resends through
     * the custom upload, and -100 opens the receiver list.
     */
    @Override
    public void onViewClick(int clickType, UiMessage message) {

        if (clickType == -11) {
            showConsultGoodsDialog();
            return;
        }
        if (clickType == -12) {
            return;
        }
        if (clickType == -13) {
            if (mPZConversationViewModel != null && message != null) {
                mPZConversationViewModel.useOldAnswer(message.getAnswerId());
            }
            return;
        }

        if (clickType == -14) {
            if (mList != null && mAdapter != null && message != null) {
                // Searches the adapter data for the message whose UId equals the quote id; -1
                // means it is not in the loaded list and nothing scrolls.
                final int position = CollectionsKt.indexOfFirst(mAdapter.getData(), item -> TextUtils.equals(item.getUId(), message.getQuoteMsgId()));
                if (position != -1) {
                    mList.scrollToPosition(position);
                    if (mAdapter instanceof CustomerMessageListAdapter) {
                        ((CustomerMessageListAdapter) mAdapter).changeScrolledPositionBg(position);
                    }
                }
            }
            return;
        }
        if (clickType == -1 || clickType == -100) {
            if (clickType == -1) {
                if ("RC:ImgMsg".equals(message.getObjectName()) || "RC:SightMsg".equals(message.getObjectName())) {
                    onWarnClick(message);
                } else {
                    super.onViewClick(clickType, message);
                }
                return;
            }
            // Any earlier dialog is only dropped, not dismissed, before the new one is shown.
            if (receiverDialog != null) {
                receiverDialog = null;
            }
            receiverDialog = new MessageReceiverDialog(getContext(), targetId, groupUsers);
            receiverDialog.setUiMessage(message);
            receiverDialog.show();
            return;
        }

        super.onViewClick(clickType, message);
    }

    /**
     * Code -15 with a goods number saves the tapped view as the popup anchor and fetches details;
     * an empty number toasts. Other codes go to the base.
     */
    @Override
    public void onViewClick(View v, int viewId, Map<String, Object> extraMap) {
        if (extraMap != null) {
            if (viewId == -15) {
                String goodsNo = (String) extraMap.getOrDefault("goodsNo", "");
                if (TextUtils.isEmpty(goodsNo)) {
                    Toaster.showShort("商品不存在");
                } else {
                    msgGoodsDetailAnchorView = v;
                    if (mPZConversationViewModel != null) {
                        mPZConversationViewModel.getGoodsDetail(goodsNo);
                    }
                }
                return;
            }
        }
        super.onViewClick(v, viewId, extraMap);
    }

    public void onWarnClick(UiMessage uiMessage) {
        // 移除原消息后重新发送
        Message message = uiMessage.getMessage();
        // Removes the failed message from the list and the local store when found, then sends its
        // content again; the content is resent even if the message was not in the list.
        int index = mMessageViewModel.findPositionByMessageId(message.getMessageId());
        if (index >= 0) {
            mMessageViewModel.getUiMessages().remove(index);
            int[] deleteIds = new int[]{uiMessage.getMessageId()};
            RongIMClient.getInstance().deleteMessages(deleteIds, null);
            ((MediatorLiveData) mMessageViewModel.getUiMessageLiveData()).setValue(mMessageViewModel.getUiMessages());
        }
        MessageContent messageContent = message.getContent();
        auth(messageContent);
    }

    private void auth(MessageContent messageContent) {
        // 重新发送该消息内容
        sendMessage(messageContent);
    }

    private void showConsultGoodsDialog() {
        // A chosen non-empty goods number is looked up and sent as a card; the dialog closes on
        // any choice.
        ConsultGoodsDialog dialog = new ConsultGoodsDialog(this);
        dialog.show();

        dialog.addOnSendGoodsCallback(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String goodsNo) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(goodsNo)) {
                    List<String> goodsNoList = new ArrayList<>();
                    goodsNoList.add(goodsNo);
                    findGoodsNos(goodsNoList);
                }
                return null;
            }
        });
    }

    private OSS initOss(AliOssEntity config) {
        // Builds a new OSS client for each upload from the STS key pair and token returned by the
        // server: 15 s connect and socket timeouts, at most 5 concurrent requests and 2 retries.
        credentialProvider = new OSSStsTokenCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(Utils.getContext(), config.getEndpoint(), credentialProvider, conf);
    }


    private void sendMessage(final MessageContent content) {
        // Expects image or video content; anything else fails the SightMessage cast. An image is
        // rebuilt from its local URI. The SDK hands an uploader to onAttached, where the upload
        // runs, and the message completes or fails through that uploader.
        String picPath = null;
        Message message;
        if (content instanceof ImageMessage) {
            ImageMessage imgMsg = ImageMessage.obtain(((ImageMessage) content).getLocalUri());
            picPath = FileUtils.getPath(getContext(), imgMsg.getLocalPath());
            message = Message.obtain(targetId, conversationType, imgMsg);

        } else {
            SightMessage imgMsg = (SightMessage) content;
            picPath = FileUtils.getPath(getContext(), imgMsg.getLocalPath());
            message = Message.obtain(targetId, conversationType, imgMsg);
        }
        final String filePath = picPath;
        RongIM.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {

            @Override
            public void onAttached(Message message, IRongCallback.MediaMessageUploader uploader) {
                if (content instanceof ImageMessage) {
                    uploadImage(uploader, filePath);
                } else {
                    uploadVideo(uploader, filePath);
                }
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    private void uploadImage(IRongCallback.MediaMessageUploader uploader, String path) {
        // Asks the server for an object name for the file, re-encodes the image as JPEG at quality
        // 100 into the external cache, and uploads that copy with overwrite forbidden. Success
        // reports domain + "/" + object name to the uploader, and each failure calls
        // uploader.error. A missing file only toasts and still asks with an empty name list.
        List<String> listFile = new ArrayList<>();
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {//文件不存在
                Toaster.showShort("文件不存在");
            } else {
                listFile.add(file.getName());
            }
        }
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("bizType", AliOssEnumeration.PUBLIC_IM_MESSAGE_FILES.getCode());
        tempMap.put("objectNames", listFile);
        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(tempMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity entity) {
                        // On an empty object list the uploader is told of the error, so the
                        // message is marked failed.
                        if (CollectionUtil.isEmpty(entity.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            if (uploader != null)
                                uploader.error();
                            return;
                        }
                        final String MEDIA_FORMAT = ".JPEG";
                        // Only the first object name returned is used.
                        String remotePath = entity.getObjectList().get(0);
                        String cachePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
                        String cacheFileName = "cacheIm" + System.currentTimeMillis() + MEDIA_FORMAT;
                        String uploadFile = cachePath + "/" + cacheFileName;
                        try {
                            // saveBitmap writes into the same cache folder computed here, so
                            // uploadFile names the file it creates. A null bitmap from an
                            // unreadable file throws there and ends in the catch below.
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            saveBitmap(bitmap, cacheFileName);
                            OSS oss = initOss(entity);
                            PutObjectRequest request;
                            request = new PutObjectRequest(entity.getBucketName(), remotePath, uploadFile);
                            ObjectMetadata metadata = new ObjectMetadata();
                            // With this header the upload fails if the object already exists.
                            metadata.setHeader("x-oss-forbid-overwrite", "true");
                            // 上传时设置元数据
                            request.setMetadata(metadata);
                            // The percent is the integer part of current over total times 100: 512
                            // of 2048 bytes gives 25. If update throws, 100 is reported instead.
                            request.setProgressCallback((request1, currentSize, totalSize) -> {
                                //上传进度
                                double radio = currentSize * 1.0 / totalSize;
                                if (uploader != null) {
                                    try {
                                        uploader.update((int) (radio * 100));
                                    } catch (Exception e) {
                                        if (uploader != null)
                                            uploader.update(100);
                                    }
                                }
                            });
                            oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                //上传成功
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    String url = entity.getDomain() + "/" + remotePath;//获取上传图片的远程地址
                                    if (uploader != null) {
                                        uploader.success(Uri.parse(url));
                                    }
                                }

                                //上传失败
                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    if (uploader != null)
                                        uploader.error();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (uploader != null)
                                uploader.error();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A toast is shown and the uploader is told, so the message is marked
                        // failed here.
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                        if (uploader != null)
                            uploader.error();
                    }
                });
        /**
         * 这里自行实现上传oss，上传成功需要把上传成功的URL 通过uploader.success(url) 设置进去，注意这里的URL 是获取file的http URL 地址 需要自行写入融云服务器上传回来的为uri地址。
         */
    }

    public void saveBitmap(Bitmap bitmap, String fileName) throws Exception {
        // Writes the bitmap as a JPEG at quality 100 into the external cache under the given name;
        // try-with-resources closes the stream even when compress throws.
        String cachePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File file = new File(cachePath, fileName);
        //获取文件的输出流对象，文件不存在时新建
        try (OutputStream outputStream = new FileOutputStream(file)) {
            //将bitmap对象压缩成JPEG文件，100 代表最高质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
    }


    private void uploadVideo(IRongCallback.MediaMessageUploader uploader, String path) {
        // Same flow as uploadImage but uploads the original file without re-encoding, and an
        // exception while building the request is not caught here.
        List<String> listFile = new ArrayList<>();
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {//文件不存在
                Toaster.showShort("文件不存在");
            } else {
                listFile.add(file.getName());
            }
        }
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("bizType", AliOssEnumeration.PUBLIC_IM_MESSAGE_FILES.getCode());
        tempMap.put("objectNames", listFile);
        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(tempMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity entity) {
                        if (CollectionUtil.isEmpty(entity.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            if (uploader != null)
                                uploader.error();
                            return;
                        }
                        String remotePath = entity.getObjectList().get(0);
                        OSS oss = initOss(entity);
                        PutObjectRequest request;
                        request = new PutObjectRequest(entity.getBucketName(), remotePath, path);
                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setHeader("x-oss-forbid-overwrite", "true");
                        // 上传时设置元数据
                        request.setMetadata(metadata);
                        request.setProgressCallback((request1, currentSize, totalSize) -> {
                            //上传进度
                            double radio = currentSize * 1.0 / totalSize;
                            if (uploader != null) {
                                try {
                                    uploader.update((int) (radio * 100));
                                } catch (Exception e) {
                                    if (uploader != null)
                                        uploader.update(100);
                                }
                            }
                        });
                        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            //上传成功
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                String url = entity.getDomain() + "/" + remotePath;//获取上传文件的远程地址
                                if (uploader != null) {
                                    uploader.success(Uri.parse(url));
                                }
                            }

                            //上传失败
                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                if (uploader != null)
                                    uploader.error();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                        if (uploader != null)
                            uploader.error();
                    }
                });
        /**
         * 这里自行实现上传oss，上传成功需要把上传成功的URL 通过uploader.success(url) 设置进去，注意这里的URL 是获取file的http URL 地址 需要自行写入融云服务器上传回来的为uri地址。
         */
    }

    //主动获取商品列表
    private void openMyGoodsBottomDialog() {
        // Type 2 shows loading and opens the sheet with the current category, keyword and page.
        getGoodList(2);
    }

    private void getGoodList(int type) {
        // Requests one page of on-stand goods for the current category and keyword; group type "2"
        // adds compensation=true. Type 1 is only a probe: it may show the goods entry and resets
        // paging. Type 2 clears the list on page 1, appends records and rebuilds the sheet.
        if (type == 2) {
            Loading.showLoading(getContext());
        }
        Map<String, Object> data = new HashMap<>();
        //商品状态固定为：已上架商品
        data.put("goodsStatus", "ON_STAND");
        data.put("goodsCatalogueId", goodsCatalogueId);

        if (groupEntity != null && TextUtils.equals(groupEntity.getGroupType(), "2")) {
            data.put("compensation", true);
        }

        //搜索
        keywords.clear();
        if (!TextUtils.isEmpty(searchKeyword)) {
            keywords.add(searchKeyword);
            data.put("keywords", keywords);
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(goodsPage);
        pageRequest.setOrder("ASC");
        pageRequest.setSort(null);
        pageRequest.setAction(data);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .sellerGoodsList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<GoodsDetailsEntity> entity) {
                        Loading.stopLoading();
                        // Shown whenever the first page has records, for either type.
                        if (goodsPage == 1 && CollectionUtil.isNotEmpty(entity.getRecords())) {
                            tvGoods.setVisibility(View.VISIBLE);
                        }
                        if (type == 1) {
                            goodsPage = 1;
                            isLoading = false;
                            return;
                        }
                        if (goodsPage == 1) {
                            isLoading = false;
                            goodsList.clear();
                        }

                        // isLoading stays true after the last page so scrolling stops. With three
                        // pages, after page 3 the test 3 < 3 is false and no more requests follow;
                        // page 1 always clears it first.
                        if (goodsPage < entity.getTotalPages()) {
                            isLoading = false;
                        }
                        goodsList.addAll(entity.getRecords());
                        changeAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }


    //提醒联系
    private void remind(String goodsNo) {
        //不在10:00~22:00时段内toast提示
        try {
            // Outside 10:00 to 21:59 device time it only toasts; if the time check itself throws,
            // the request still goes out.
            if (!isTimeInRange(Calendar.getInstance())) {
                ToastUtils.s(getContext(), "该功能仅在10:00~22:00可用");
                return;
            }
        } catch (Exception ex) {
        }
        // The parameter receives targetId from setReminder; errors show the server's message or a
        // network hint.
        RetrofitClient.getInstance().create(SignApiService.class)
                .remind(goodsNo == null ? "" : goodsNo)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        ToastUtils.s(getContext(), "已尝试联系，请关注群内情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = "";
                        if (e instanceof ResponseThrowable) {
                            errorMsg = ((ResponseThrowable) e).message;
                        } else {
                            errorMsg = "网络异常，请检查网络连接后重试！";
                        }
                        ToastUtils.s(getContext(), StringUtils.isEmpty(errorMsg) ? "" : errorMsg);
                    }
                });
    }

    private static boolean isTimeInRange(Calendar calendar) {
        // Reads the hour of the given calendar in the device time zone.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 10 through 21 inclusive pass, so 10:00 to 21:59.
        return hour >= 10 && hour < 22;
    }

    /**
     * Re-inflates the whole sheet content on every result, except a later page arriving while the
     * sheet is showing, which only refreshes the list in place, and hands it to the same dialog.
     * Because the RecyclerView is new each time, the decoration and scroll listener added below do
     * not pile up; the dialog and both adapters are reused.
     */
    private void changeAdapter() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext(),
                    R.style.BottomSheetDialog);
        }
        // A later page arriving while the sheet shows only refreshes the adapter data.
        if (goodsPage > 1 && adapter != null && bottomSheetDialog.isShowing()) {
            adapter.setData(goodsList, searchKeyword);
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_bottom_good_list_search, null);
        RelativeLayout relaSearch = view.findViewById(R.id.rela_search);
        EditText editSearch = view.findViewById(R.id.edit_search);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.rc_good_list);
        RelativeLayout relaNodata = view.findViewById(R.id.rela_no_data);
        RecyclerView recycleGoodsCategory = view.findViewById(R.id.recycle_goods_category);
        TextView tvSearchTips = view.findViewById(R.id.tv_tips);
        ImageView rela_no_data_img = view.findViewById(R.id.rela_no_data_img);
        LinearLayoutManager layout01 = new LinearLayoutManager(getContext());
        layout01.setOrientation(RecyclerView.HORIZONTAL);
        if (goodsCategoryAdapter == null) {
            goodsCategoryAdapter = new GoodsCategoryAdapter();
        }
        recycleGoodsCategory.setLayoutManager(layout01);
        recycleGoodsCategory.setAdapter(goodsCategoryAdapter);
        // isItemRecycleGroup 时隐藏分类行
        if (isItemRecycleGroup()) {
            recycleGoodsCategory.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = recycleGoodsCategory.getLayoutParams();
            params.height = ConvertUtils.dp2px(8);
            recycleGoodsCategory.setLayoutParams(params);
        } else {
            recycleGoodsCategory.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = recycleGoodsCategory.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recycleGoodsCategory.setLayoutParams(params);
            goodsCategoryAdapter.setData(categoriesList);
            // Catalogue id 0 means all categories and maps to an empty id; any pick resets to page
            // 1 and reloads.
            goodsCategoryAdapter.setOnItemClickListener(model -> {
                if (model.getCatalogueId() == 0) {
                    goodsCatalogueId = "";
                } else {
                    goodsCatalogueId = model.getCatalogueId() + "";
                }
                goodsPage = 1;
                getGoodList(2);
            });
        }

        if (adapter == null) {
            adapter = new BottomGoodListAdapter(getContext());
        }
        adapter.setData(goodsList, searchKeyword);
        // With no items, the empty view shows a search message or an empty-stock message depending
        // on whether a keyword is set.
        if (adapter.getItemCount() > 0) {
            relaNodata.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNotEmpty(searchKeyword)) {
                rela_no_data_img.setBackgroundResource(R.mipmap.icon_new_serch_no_data);
                tvSearchTips.setText("搜索内容为空");
            } else {
                rela_no_data_img.setBackgroundResource(R.mipmap.img_order_empty);
                tvSearchTips.setText("暂无已上架商品");
            }
            relaNodata.setVisibility(View.VISIBLE);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12);
                outRect.right = ConvertUtils.dp2px(12);
                outRect.left = ConvertUtils.dp2px(12);
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layout);
        // The search row appears only once ten or more goods are loaded and is not hidden again
        // here.
        if (CollectionUtil.isNotEmpty(goodsList) && goodsList.size() >= 10) {
            relaSearch.setVisibility(View.VISIBLE);
        }
        // A picked item closes the sheet, logs two events and sends the goods through
        // consultMyGoodsMsg.
        adapter.setOnItemClickListener(model -> {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
            Map<String, Object> map_goodsNo = new HashMap<>();
            map_goodsNo.put("goodsNo", model.getGoodsNo());
            ClickEventTracker.trackClickEventNew("CC建联-发送商品", "Button", "PZConversationFragment", map_goodsNo);
            MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.SEND_GOODS, "");
            consultMyGoodsMsg(model);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = layout.getItemCount();
                int lastVisibleItem = layout.findLastVisibleItemPosition();
                // Fires when the last item is visible: 20 items with position 19 visible gives 20
                // <= 20. isLoading is set right after, so further scroll events wait for the
                // result.
                if (!isLoading && totalItemCount <= lastVisibleItem + 1) {
                    loadMoreItems();
                    isLoading = true;
                }
            }
        });

        // The text is restored before the watcher is added, so restoring it starts no search.
        editSearch.setText(searchKeyword);
        iv_close.setOnClickListener(view1 -> {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounces by 800 ms: three keys typed within that window make one request with
                // the final text, from page 1.
                if (filterRunnable != null) {
                    handler.removeCallbacks(filterRunnable);
                }
                filterRunnable = () -> {
                    searchKeyword = editable.toString();
                    //发送第一页数据 当前被查询搜索不见得在同一页 使用关键字查询
                    goodsPage = 1;
                    getGoodList(2);
                };
                handler.postDelayed(filterRunnable, 800);
            }
        });
        // Resizes the sheet with the keyboard so the search box stays in view.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    public List<GoodsDetailsEntity> filterData(String searchText, RelativeLayout relaNoData) {
        // Filters the loaded goods in memory, ignoring case, on number, title, summary, catalogue
        // name and game name; null or empty text returns all. Shows the empty view when nothing
        // matches.
        List<GoodsDetailsEntity> filteredList = new ArrayList<>();
        if (searchText == null || searchText.isEmpty()) {
            filteredList.addAll(goodsList);
        } else {
            searchText = searchText.toLowerCase();
            for (GoodsDetailsEntity data : goodsList) {
                if ((data.getGoodsNo() != null && data.getGoodsNo().toLowerCase().contains(searchText)) ||
                        (data.getTitle() != null && data.getTitle().toLowerCase().contains(searchText)) ||
                        (data.getSimpleMessage() != null && data.getSimpleMessage().toLowerCase().contains(searchText)) ||
                        (data.getGoodsCatalogueName() != null && data.getGoodsCatalogueName().toLowerCase().contains(searchText)) ||
                        (data.getGameName() != null && data.getGameName().toLowerCase().contains(searchText))) {
                    filteredList.add(data);
                }
            }
        }
        if (relaNoData != null) {
            if (filteredList.size() == 0) {
                relaNoData.setVisibility(View.VISIBLE);
            } else {
                relaNoData.setVisibility(View.GONE);
            }
        }
        return filteredList;
    }

    void loadMoreItems() {
        // 当 RecyclerView 的最后一项可见时，加载更多项目
        goodsPage += 1;
        getGoodList(2);
    }

    public void goodsCategories() {
        // Refreshes categories without lifecycle binding; an empty or failed answer keeps the
        // previous list.
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
            @Override
            public void onResult(List<GoodsCategoriesBean> categoriesBeanList) {
                if (CollectionUtil.isNotEmpty(categoriesBeanList)) {
                    PZConversationFragment.this.categoriesList.clear();
                    PZConversationFragment.this.categoriesList.addAll(categoriesBeanList);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private boolean isItemRecycleGroup() {
        // Group type "9" marks an item-recycle group.
        return this.groupEntity != null && "9".equals(this.groupEntity.getGroupType());
    }

    private void openItemRecycleMyGoods() {
        // Looks for the category whose name equals the fixed name, stores its id, resets to page 1
        // and opens the sheet; the loading shown here is stopped by getGoodList's result. No match
        // toasts and stops loading.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories().compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
            @Override
            public void onResult(List<GoodsCategoriesBean> categoriesBeanList) {
                GoodsCategoriesBean daojuGoodsCategories = null;
                if (CollectionUtil.isNotEmpty(categoriesBeanList)) {
                    Iterator<GoodsCategoriesBean> it = categoriesBeanList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        GoodsCategoriesBean categoriesBean = it.next();
                        if ("\u9053\u5177".equals(categoriesBean.getCatalogueName())) {
                            daojuGoodsCategories = categoriesBean;
                            break;
                        }
                    }
                }
                if (daojuGoodsCategories == null) {
                    Loading.stopLoading();
                    Toaster.showShort("\u672a\u627e\u5230\u9053\u5177\u7c7b\u76ee");
                    return;
                }
                PZConversationFragment.this.goodsCatalogueId = String.valueOf(daojuGoodsCategories.getCatalogueId());
                PZConversationFragment.this.goodsPage = 1;
                PZConversationFragment.this.openMyGoodsBottomDialog();
            }

            @Override
            public void onError(Throwable e) {
                Loading.stopLoading();
                super.onError(e);
            }
        });
    }

    private void consultMyGoodsMsg(final GoodsDetailsEntity goodsDetailsEntity) {
        // Looks up the current group and sends according to its type: no group or an empty type
        // sends the generic card; "0" uses sendCToCGoods, "2" sendTheRecycledItem, "9"
        // sendItemRecycleGoods, any other sendGoods. Each returned group triggers one send.
        List<String> groupIds = new ArrayList<>();
        if (StringUtils.isNotEmpty(this.targetId)) {
            groupIds.add(this.targetId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupIds", groupIds);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).findGroups(request).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<GroupEntity>>() {
            @Override
            public void onResult(List<GroupEntity> groupEntities) {
                // An empty lookup still sends the generic card. A failed lookup sends nothing and
                // only shows a failure toast.
                if (CollectionUtil.isEmpty(groupEntities)) {
                    PZConversationFragment.this.sendGoods(goodsDetailsEntity);
                    return;
                }
                for (int i = 0; i < groupEntities.size(); i++) {
                    GroupEntity entity = groupEntities.get(i);
                    if (StringUtils.isEmpty(entity.getGroupType())) {
                        PZConversationFragment.this.sendGoods(goodsDetailsEntity);
                    } else if (!entity.getGroupType().equals("0")) {
                        if (Objects.equals(entity.getGroupType(), "2")) {
                            PZConversationFragment.this.sendTheRecycledItem(goodsDetailsEntity);
                        } else if (Objects.equals(entity.getGroupType(), "9")) {
                            PZConversationFragment.this.sendItemRecycleGoods(goodsDetailsEntity);
                        } else {
                            PZConversationFragment.this.sendGoods(goodsDetailsEntity);
                        }
                    } else {
                        PZConversationFragment.this.sendCToCGoods(goodsDetailsEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Toaster.showShort("发送失败");
            }
        });
    }

    private void sendTheRecycledItem(GoodsDetailsEntity goodsDetailsEntity) {
        // Server-side send of goods number and group id; the server delivers the message and the
        // result is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        map.put("groupId", this.targetId);
        RetrofitClient.getInstance().create(MsgApiService.class).sendTheRecycledItem(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResult(Object o) {
            }
        });
    }

    private void sendItemRecycleGoods(GoodsDetailsEntity goodsDetailsEntity) {
        // Server-side send with catalogue, sub-catalogue, goods number and group id.
        Map<String, Object> map = new HashMap<>();
        map.put("catalogueId", goodsDetailsEntity.getGoodsCatalogueId());
        map.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
        map.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        map.put("groupId", this.targetId);
        RetrofitClient.getInstance().create(MsgApiService.class).sendItemRecycleGoods(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResult(Object o) {
            }
        });
    }

    private void sendCToCGoods(GoodsDetailsEntity goodsDetailsEntity) {
        // Server-side send; success broadcasts msg_buyer_seller_update_price through Messenger so
        // listeners refresh prices.
        Map<Object, Object> params = new HashMap<>();
        params.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        params.put("groupId", this.targetId);
        params.put("catalogueId", goodsDetailsEntity.getGoodsCatalogueId());
        params.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
        RetrofitClient.getInstance().create(MsgApiService.class).sendTheGoods(params).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onResult(Object object) {
                Messenger.getDefault().send(true, "msg_buyer_seller_update_price");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void sendGoods(GoodsDetailsEntity goodsDetailsEntity) {
        // Builds the goods card locally with the goods-number prefix stripped from the title, ids
        // as Long, price through AmountUtils and the sender profile, then sends it; results are
        // ignored.
        String goodsNo = goodsDetailsEntity.getGoodsNo();
        String displayTitle = removeGoodsNoPrefixFromTitle(goodsDetailsEntity.getTitle(), goodsNo);
        JSONObject contentGoods = new JSONObject();
        contentGoods.put("title", displayTitle);
        contentGoods.put("goodsNo", goodsNo);
        contentGoods.put("goodsCatalogueId", Long.valueOf(goodsDetailsEntity.getGoodsCatalogueId()));
        contentGoods.put("simpleMessage", goodsDetailsEntity.getSimpleMessage());
        contentGoods.put("goodsImg", goodsDetailsEntity.getGoodsImg());
        contentGoods.put("gameId", Long.valueOf(goodsDetailsEntity.getGameId()));
        contentGoods.put("price", AmountUtils.getAmount(goodsDetailsEntity.getPrice()));
        JSONObject jsonResource = new JSONObject();
        jsonResource.put("id", PanZhiUtils.getUserId());
        jsonResource.put("name", PanZhiUtils.getNickName());
        jsonResource.put("portrait", PanZhiUtils.getHeadImg());
        JSONObject jsonEncode = new JSONObject();
        jsonEncode.put("content", contentGoods);
        jsonEncode.put("user", jsonResource);
        RecyclingMyGoodsMessageContent myGoodsMessageContent = new RecyclingMyGoodsMessageContent(jsonEncode.toString().getBytes());
        myGoodsMessageContent.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(this.targetId, this.conversationType, myGoodsMessageContent);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message2) {
            }

            @Override
            public void onSuccess(Message message2) {
            }

            @Override
            public void onError(Message message2, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void checkGoodsInHistoryThenShowQuickArea(final String goodsNo) {
        // Counts consult cards for this number among the latest 50 messages. The card just sent
        // counts as one, so only a count above 1 stops here; a first consult gives 1 and goes on.
        // Groups then fetch top questions and private chats ask for private questions. Cards that
        // fail to decode are skipped.
        if (!ContextExtKt.isAlive(getActivity()) || this.mPZConversationViewModel == null) {
            return;
        }
        RongIM.getInstance().getLatestMessages(this.conversationType, this.targetId, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null) {
                    int consultCount = 0;
                    for (Message message : messages) {
                        MessageContent content = message.getContent();
                        if (content instanceof ConsultProductMessageContent) {
                            try {
                                byte[] contentData = content.encode();
                                if (contentData != null) {
                                    String json = new String(contentData, StandardCharsets.UTF_8);
                                    JSONObject jsonObject = JSONObject.parseObject(json);
                                    if (jsonObject != null) {
                                        String msgGoodsNo = jsonObject.getString("goodsNo");
                                        if (goodsNo != null && goodsNo.equals(msgGoodsNo)) {
                                            consultCount++;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The goods was already consulted before, so the quick area is not shown again
                    if (consultCount > 1) {
                        return;
                    }
                }
                if (PZConversationFragment.this.conversationType != Conversation.ConversationType.PRIVATE) {
                    PZConversationFragment.this.fetchGoodsTopQuestions(goodsNo);
                } else {
                    PZConversationFragment.this.getPrivateGoodsQuestion(goodsNo);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void fetchGoodsTopQuestions(String goodsNo) {
        // Results come back through the group-question LiveData and become chips.
        if (ContextExtKt.isAlive(getActivity()) && this.mPZConversationViewModel != null) {
            this.mPZConversationViewModel.getGroupGoodsTopQuestions(goodsNo);
        }
    }

    public void hotProblem(String type, List<GoodsInfoEntity.LabelListBean> labelListBean, String accessTag) {
        // Loads the hot-question menu for the given type only; does nothing for targetId "4" or a
        // finishing activity, and an empty answer keeps the previous list.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || (StringUtils.isNotEmpty(this.targetId) && "4".equals(this.targetId))) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).hotProblem(request).compose(RxUtils.bindToLifecycle(getActivity())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<HotProblemEntity>>() {
            @Override
            public void onResult(List<HotProblemEntity> hotProblemEntities) {
                if (hotProblemEntities != null && !hotProblemEntities.isEmpty()) {
                    PZConversationFragment.this.hotProblemEntityList = hotProblemEntities;
                }
            }
        });
    }

    private void getCustomer(JSONObject goodsInfo) {
        // Starts a customer-service chat for the given goods, or looks up the latest consulted
        // goods first.
        if (goodsInfo == null) {
            fetchConsultationList();
        } else {
            fetchConsultProductCs(goodsInfo);
        }
    }

    private void fetchConsultationList() {
        // Reads page 1 of consulted goods and continues with the first record; an empty page stops
        // here.
        PageRequest request = new PageRequest();
        request.setPage(1);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(new HashMap<>());
        RetrofitClient.getInstance().create(MsgApiService.class).pageUserConsultGoods(request).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PageResponse<ConsultationListBean>>() {
            @Override
            public void onResult(PageResponse<ConsultationListBean> data) {
                if (data != null && CollectionUtil.isNotEmpty(data.getRecords())) {
                    ConsultationListBean listBean = data.getRecords().get(0);
                    PZConversationFragment.this.getDetails(listBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getDetails(ConsultationListBean consultationListBean) {
        // Fetches full goods details and converts them to JSON so fetchConsultProductCs gets the
        // same shape as goodsInfo.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsNo", consultationListBean.getGoodsNo());
        request.setAction(hashMap);
        RetrofitClient.getInstance().create(BaseApiService.class).goodsDetails(request).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
            @Override
            public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                if (goodsDetailsEntity != null) {
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(goodsDetailsEntity);
                    PZConversationFragment.this.fetchConsultProductCs(jsonObject);
                }
            }
        });
    }

    private void fetchConsultProductCs(JSONObject goodsInfo) {
        try {
            // A missing goodsNo, catalogue or game id becomes an empty string; the whole JSON
            // travels along in the extras.
            String goodsNo = StringUtils.isEmpty(goodsInfo.getString("goodsNo")) ? "" : goodsInfo.getString("goodsNo");
            String catalogueId = StringUtils.isEmpty(goodsInfo.getString("goodsCatalogueId")) ? "" : goodsInfo.getString("goodsCatalogueId");
            String gameId = StringUtils.isEmpty(goodsInfo.getString("gameId")) ? "" : goodsInfo.getString("gameId");
            Bundle extras = new Bundle();
            extras.putString("goodsInfo", JSON.toJSONString(goodsInfo));
            IMCustomerServiceUtils.create(goodsNo, catalogueId, gameId, false, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void WhetherViolation(final Message message, List<ViolationEntity> viationlist) {
        // Sends group id and message list with a 5 s timeout. A violation marks the message
        // FAILED, stores and redraws it; a clean result marks it SENT, stores and sends it.
        // Errors, timeouts included, mark it FAILED. Each non-null result and each error unlocks
        // the input.
        Map<Object, Object> robParms = new HashMap<>();
        try {
            robParms.put("groupId", this.targetId);
            robParms.put("messages", viationlist);
        } catch (Exception e) {
        }
        Disposable violationCheck = (Disposable) RetrofitClient.getInstance().create(MsgApiService.class).whetherViolation(robParms).timeout(5L, TimeUnit.SECONDS).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribeWith(new ApiDisposableObserver<WhetherViolationEntity>() {
            @Override
            public void onResult(WhetherViolationEntity whetherViolationEntity) {
                // completeCheck runs for every result, including a null one, so the check is
                // always released.
                if (whetherViolationEntity != null) {
                    if (whetherViolationEntity.isViolation()) {
                        PZConversationFragment.this.setSendStatus(0);
                        message.setSentStatus(Message.SentStatus.FAILED);
                        PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.FAILED);
                        IMCenter.getInstance().refreshMessage(message);
                    } else {
                        PZConversationFragment.this.setSendStatus(0);
                        message.setSentStatus(Message.SentStatus.SENT);
                        PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.SENT);
                    }
                }
                PZConversationFragment.this.completeCheck();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof TimeoutException) {
                    PZConversationFragment.this.setSendStatus(0);
                    message.setSentStatus(Message.SentStatus.FAILED);
                    PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.FAILED);
                    IMCenter.getInstance().refreshMessage(message);
                } else {
                    PZConversationFragment.this.setSendStatus(0);
                    message.setSentStatus(Message.SentStatus.FAILED);
                    PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.FAILED);
                    IMCenter.getInstance().refreshMessage(message);
                }
                PZConversationFragment.this.completeCheck();
            }
        });
        this.compositeDisposable.add(violationCheck);
    }

    // Releases the check flag and resumes the pending message queue after a short delay
    private void completeCheck() {
        synchronized (this) {
            this.isChecking = false;
        }
        // Three queued messages are therefore checked with at least one second between one result
        // and the next check.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                PZConversationFragment.this.processMessageQueue();
            }
        }, 1000L);
    }

    private void queryOnlineCount() {
        // Fetches the online count, then the server time, then shows the urge dialog.
        RetrofitClient.getInstance().create(MsgApiService.class).queryOnlineCount(this.targetId).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<OnlineCountEntity>() {
            @Override
            public void onResult(OnlineCountEntity countEntity) {
                PZConversationFragment.this.getServerTime(countEntity);
            }
        });
    }

    public void getServerTime(final OnlineCountEntity countEntity) {
        // Falls back to the local clock for a null time or an error, so the dialog opens whenever
        // a count arrived.
        RetrofitClient.getInstance().create(LaunchApiService.class).serverTime().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Long>() {
            @Override
            public void onResult(Long serverTime) {
                if (serverTime == null) {
                    PZConversationFragment.this.showUrgeOnlineDialog(System.currentTimeMillis(), countEntity);
                } else {
                    PZConversationFragment.this.showUrgeOnlineDialog(serverTime.longValue(), countEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                PZConversationFragment.this.showUrgeOnlineDialog(System.currentTimeMillis(), countEntity);
            }
        });
    }

    private void rushOnLine() {
        // Asks the server to text the others in the group and toasts the Boolean result.
        Map<Object, Object> robParms = new HashMap<>();
        try {
            robParms.put("groupId", this.targetId);
        } catch (Exception e) {
        }
        RetrofitClient.getInstance().create(MsgApiService.class).rushOnLine(robParms).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    Toaster.showShort("短信发送成功");
                } else {
                    Toaster.showShort("短信发送失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toaster.showShort("短信发送失败");
            }
        });
    }

    /**
     * 显示/隐藏催促对方上线按钮
     * 显示条件：仅任务单的纯收和纯代，并且已找人的任务单
     */
    private void setUrgeOtherPartyVisibility() {
        // Returns until createComplaintView has found the button; later calls from
        // setOrderDetailEntity, setGroupEntity, setConsultSeller and dealBuyersAndSellersGroup
        // apply the checks.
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
        if (userType != 1 && userType != 2) {
            tvUrgeOther.setVisibility(View.GONE);
            return;
        }

        // 订单完成、取消、退款取消时不显示
        String orderStatus = orderDetailEntity.getOrderStatus();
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
        // The key is per group and per user. True while less than 600,000 ms have passed: 9
        // minutes after the last urge gives true, 11 minutes gives false. No record or an
        // exception gives false.
        try {
            String currentUserId = io.rong.imlib.RongIMClient.getInstance().getCurrentUserId();
            String urgeKey = "urge_other_" + targetId + "_" + currentUserId;
            long lastUrgeTime = SPUtils.getInstance().getLong(urgeKey, 0L);
            if (lastUrgeTime <= 0) {
                return false;
            }
            long currentTime = System.currentTimeMillis();
            return (currentTime - lastUrgeTime) < 600000L;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 记录催促对方时间（每个用户独立）
     */
    private void recordUrgeOtherTime() {
        // Stores the current time under the same key isUrgeOtherInCooldown reads; errors are
        // ignored.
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
        
        // The time is recorded before the request, so the cooldown starts even if the request
        // fails. A true answer adds a gray notice; errors show the server message or a network
        // hint.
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
                        if (aBoolean != null && aBoolean) {
                            sendUrgeOtherGrayStripes();// 发送灰色条提示
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String message = "催促失败，请稍后重试";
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
        // Sends an information notice into the group and redraws it once it is sent.
        InformationNotificationMessage promptMessage = InformationNotificationMessage.obtain(prompt);
        Message grayMessage = Message.obtain(targetId, Conversation.ConversationType.GROUP, promptMessage);
        IMCenter.getInstance().sendMessage(grayMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                IMCenter.getInstance().refreshMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // 发送失败不影响催促功能
            }
        });
    }

    public void orderInfo() {
        // Loads the order detail for orderNo and continues to the question list; a null detail
        // stops.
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


    public void questionList(BaseOrderDetailEntity baseOrderDetailEntity) {
        // Fetches questions for the order's catalogue and opens a new after-sales dialog with
        // goods info; the title falls back to a goods-number label and the summary to the game
        // name. Picking an option calls v2Apply with its question type.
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

    public void v2Apply(int questionTypeId) {
        // Submits the after-sales request. When an after-sales group id comes back, the user is
        // taken to that group chat, with the work order number as extra when present; otherwise a
        // success toast shows.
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
        // Posted to the list so it reads the layout after the change. The first fully visible
        // message's id is looked up in the view model, and a match updates the activity's top
        // banner; no fully visible item gives -1 and nothing happens.
        try {
            // 检查必要的组件是否已初始化
            if (mLinearLayoutManager == null || mAdapter == null || mList == null) {
                return;
            }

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
        receiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
            // Recomputes the banner on each received message and hides the chips when another
            // member sends a consult card; returning false leaves the message to other listeners.
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                // 新消息到达时，更新顶部商品横幅
                addTopGoodsBannerData();
                // 收到他人发送的咨询商品卡片消息时，隐藏快捷按钮
                if (message.getContent() instanceof ConsultProductMessageContent) {
                    String currentUserId = RongIM.getInstance().getCurrentUserId();
                    String sendUserId = message.getSenderUserId();
                    if (currentUserId != null && !currentUserId.equals(sendUserId)) {
                        hideQuickShortcutView();
                    }
                }
                return false;
            }
        };
        // Registered on each call of this public method, which the host uses to attach the receive
        // listener, the send-event listener, the scroll-up listener that hides chips and the text
        // interceptor; the event and scroll listeners are guarded by their flags.
        IMCenter.getInstance().addOnReceiveMessageListener(receiveMessageListener);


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
        // The interceptor returns checkGoodsNo's result, so a text that is exactly one goods
        // number is held back.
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

    /**
     * In buyer-seller mode, queued messages are marked failed first, then outgoingMessage if it is
     * not SENT. After that, stored flags are cleared, the urge dialog cancelled, checks disposed,
     * rating state cleared, the recycle dialog dismissed and the IM listeners removed before the
     * base runs.
     */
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
                if (outgoingMessage.getSentStatus() != Message.SentStatus.SENT) {
                    // Persisting FAILED keeps the message failed after the chat is reopened.
                    outgoingMessage.setSentStatus(Message.SentStatus.FAILED);
                    updateMessageStatusAndSend(outgoingMessage, Message.SentStatus.FAILED);
                    IMCenter.getInstance().refreshMessage(outgoingMessage);
                }
                // 重置 outgoingMessage，避免影响下次使用
                outgoingMessage = null;
            }
        }
        // Resets three stored flags; buyerSellersContact is the one set by
        // dealBuyersAndSellersGroup.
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
        IMCenter.getInstance().removeMessageEventListener(messageEventListener);
        addedMessageEventListener=false;
        if (receiveMessageListener != null) {
            IMCenter.getInstance().removeOnReceiveMessageListener(receiveMessageListener);
            receiveMessageListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dropping editStateBtn makes onResume rebuild the confirm bar for the new view.
        super.onDestroyView();
        // 清理引用，避免内存泄漏
        msgGoodsDetailAnchorView = null;
        editStateBtn = null;
    }


    public void groupIdQueryGameId() {
        // Looks up the group's game and opens the intermediary page; an error still opens the
        // generic page.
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
        // Without a game it opens the buy page with seller and group; with a game, the
        // server-choice page also gets game id, name and icon. Values are appended as given.
        StringBuilder h5Url = new StringBuilder(UrlConstantConfig.getAppH5UrlWeb());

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
        // Strips a leading goods number followed by the marker character, with optional spaces;
        // quote() makes the number match literally. Title " AB123 号 Level 80" with AB123 gives
        // "Level 80"; a title without the prefix comes back unchanged.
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
         * Static, so one lock is shared by every fragment instance.
         */
        private static final Object LOCK = new Object();

        /**
         * 退出会话前兜底：强制修复所有待发送消息状态为“未发送”
         */
        public static void fixMessagesBeforeExit(Queue<Message> messageQueue) {
            // Copies and clears the queue under the lock, so a repeat call finds nothing; each
            // copied message still sending, or with no status, is forced to FAILED.
            synchronized (LOCK) {
                List<Message> copyQueue = new ArrayList<>(messageQueue);
                messageQueue.clear();
                for (Message msg : copyQueue) {
                    if (needFix(msg)) forceFixMessage(msg);
                }
            }
        }

        private static boolean needFix(Message m) {
            // A null status counts as pending, the same as SENDING.
            return m != null && (m.getSentStatus() == null || m.getSentStatus() == Message.SentStatus.SENDING);
        }

        private static void forceFixMessage(Message m) {
            // Sets FAILED, persists it, then redraws on the UI thread; failures are only logged.
            try {
                m.setSentStatus(Message.SentStatus.FAILED); // 标记为「未发送」
                // 持久化到数据库（确保退出后重进仍为未发送）
                saveToDatabase(m);
                // 切换到主线程刷新UI
                PictureThreadUtils.runOnUiThread(() -> {
                    IMCenter.getInstance().refreshMessage(m);
                    MLog.d("StatusFix", "强制更新消息：" + m.getMessageId());
                });
            } catch (Exception e) {
                MLog.e("StatusFix", "更新消息失败");
            }
        }

        // 持久化消息发送状态
        private static void saveToDatabase(Message m) {
            // Persists without waiting; both callbacks ignore the result.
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
