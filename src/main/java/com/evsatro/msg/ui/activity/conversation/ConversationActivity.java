/*
 * Hosts one IM conversation, private or group, by embedding a PZConversationFragment and layering
 * order, after-sale, backlog-card, goods-banner and real-name upload flows on top of it. initParam
 * copies intent extras into fields. initUi builds and commits the fragment, registers global IM
 * listeners and registers this activity as a message interceptor. initData starts the view-model
 * requests, and initViewObservable reacts to each result by updating the title bar, plugin board,
 * banners and fragment state. Several handlers depend on fields filled by other, asynchronous
 * results (groupEntity, merchantId, sellerId, lastMessage), so they check for null, and some
 * requests are issued again when a later result arrives. onDestroy undoes the global registrations
 * and resets the shared preference flags set here.
 */
package com.evsatro.msg.ui.activity.conversation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.common.BargainMsgJsonBean;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.ConsultTheSellerBean;
import com.evsatro.base.common.IntelligentGroupInfoEntity;
import com.evsatro.base.common.PaymentAccountV2Bean;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.dialog.SecondaryRealNameDialog;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.im.IConversationPageProvider;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.router.service.RouterServiceHelper;
import com.evsatro.base.track.ConsultServiceEventUtils;
import com.evsatro.base.track.TDEventParamsCache;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.BrowseEventTracker;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.hook.WebChromeClientHook;
import com.evsatro.base.webview.service.IMsgRouterServiceInMain;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.databinding.ActivityConversationBinding;
import com.evsatro.msg.entity.AcceptanceNode;
import com.evsatro.msg.entity.BacklogEntity;
import com.evsatro.msg.entity.ButtonEntity;
import com.evsatro.msg.entity.CommonEntity;
import com.evsatro.msg.entity.GroupInfoEntity;
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity;
import com.evsatro.msg.entity.OrderStatusEntity;
import com.evsatro.msg.entity.RealNameAllBean;
import com.evsatro.msg.entity.SellerHelperMessageBean;
import com.evsatro.msg.entity.TaskOrderGroupNodeEntity;
import com.evsatro.msg.ui.card.LabelQuestionsMessageProvider;
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderItemViewBtnUtils;
import com.evsatro.msg.ui.custom.PZConversationFragment;
import com.evsatro.msg.ui.dialog.ConversationSettingDialog;
import com.evsatro.msg.ui.dialog.gather.BuyerAccountGatherDialog;
import com.evsatro.msg.ui.dialog.gather.ExceptionAccountGatherDialog;
import com.evsatro.msg.ui.dialog.gather.SellerAccountGatherDialog;
import com.evsatro.msg.ui.plugin.CreatedGroupPlugin;
import com.evsatro.msg.ui.plugin.ExtensionConfig;
import com.evsatro.msg.ui.plugin.MyImagePlugin;
import com.evsatro.msg.ui.plugin.MyProductPlugin;
import com.evsatro.msg.ui.view.TagType;
import com.evsatro.msg.ui.view.TopGoodsBannerCardView;
import com.evsatro.msg.utils.ConversationTrackUtils;
import com.evsatro.msg.utils.SendMessageEventUtils;
import com.evsatro.res.bean.SecondaryRealNameBean;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.evsatro.sign.dialog.RealNameDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongWebViewManager;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.manager.MsgDispatcherCenter;
import io.rong.imkit.model.CustomerServiceType;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;

/**
 * Serves as the conversation screen and as the page provider that IM components query; the three
 * provider methods below read state that observers fill in later, so they return an empty type or
 * false until that data has arrived.
 */
public class ConversationActivity extends BaseActivity<ActivityConversationBinding, ConversationViewModel> implements MessageInterceptor, IConversationPageProvider {


    private static final String TAG = "ConversationActivity";
    /**
     * Holds the peer user id in private chats and the group id in group chats; it is compared with
     * message target and sender ids throughout, and the literal "4" switches the screen into
     * seller-assistant mode in initUi and initData.
     */
    private String targetId;                    //目标id
    private Conversation.ConversationType conversationType;         //会话类型
    private String conversationTypeString;
    private ConversationSettingDialog conversationSettingDialog;
    /**
     * Created in initUi and used without a null check in onResume, onDestroy and several
     * observers, so those paths assume initUi has already run.
     */
    private PZConversationFragment conversationFragment;
    private AfterSaleOrderDetailsEntity afterSaleOrderDetailsEntity;
    private RealNameAllBean realNameAllBean;
    /**
     * Parsed from the "goodsInfo" extra or from the goods detail parked in MemoryManagerUtils;
     * initData reads its gameId and goodsCatalogueId for checkStaff, and onResume passes it to the
     * fragment's complaint view.
     */
    private JSONObject goodsInfo;                                   //商品数据
    private String consultContent;                                  //咨询内容
    /**
     * Set only when the extra holds the expected serializable type; while it is null,
     * sendBuyerSellerLinkCardMsg does nothing and getLastMessageBeyondTime skips the link-card
     * duplicate check.
     */
    private ConsultTheSellerBean.ConsultSellerCardData consultSellerCardData;
    private Boolean showGoodList = false;
    /**
     * Passed to the fragment before initConversation so the fragment has it from the start of its
     * setup.
     */
    private long lastMsgSendTime = 0;
    private boolean sendHotMsg = true;
    /**
     * Set only by the groupBean observer, for the entry whose id equals targetId, so it stays null
     * in private chats; while null, the settings dialog treats the chat as not banned, and
     * task-order detail and muted-view updates are skipped.
     */
    private GroupEntity groupEntity;
    /**
     * Last acceptance node from the view model; the after-sale branch of the groupBean observer
     * passes it to the fragment again, because the node and the group entity can arrive in either
     * order.
     */
    private AcceptanceNode mAcceptanceNode;
    private boolean hideEditState = false;
    private boolean rechargeCustomerService = false;
    private boolean showGoodsItem = false;
    private boolean firstContact = false;
    private SecondaryRealNameDialog secondaryRealNameDialog;
    /**
     * Text to send automatically once user info has loaded; it is reset to empty after sending, so
     * a second userInfoLoading emission does not send it again.
     */
    private String msgText = "";
    /**
     * When true, the group-info observer loads today's history and buriedPoint reports the first
     * seller message and the first merchant reply.
     */
    private boolean isBuriedPoint = false;
    private String gameId;
    private String merchantId;
    /**
     * Epoch milliseconds of the seller's first message today; a merchant message is reported as a
     * reply only if its sent time is later than this.
     */
    private long userFirstMsgTimestamp = 0;
    private String workOrderNo;
    private String sellerId;
    private String sentTimeStr;
    private boolean userHasSentMessageToday = false;
    private boolean merchantHasReplyMsgToday = false;
    /**
     * Reference message for the auto-reply gap in autoReply; getLastMessage, received messages
     * from the peer and every message sent in a private chat all replace it.
     */
    private Message lastMessage;
    private BuyerAccountGatherDialog buyerAccountGatherDialog;
    private SellerAccountGatherDialog sellerAccountGatherDialog;
    private ExceptionAccountGatherDialog exceptionAccountGatherDialog;
    /**
     * Set by sellerAssistant and passed to the settings dialog each time it is configured.
     */
    private boolean isSellerAssistant = false;
    /**
     * Created lazily by the WebView file-chooser listener and set back to null in onDestroy.
     */
    private WebChromeClientHook webChromeClientHook;
    /**
     * 联盟部分
     */
    private boolean isFromCreatedEntry = false;     // 是否从号场部分聊天
    private boolean isIntelligentGroup = false;
    /**
     * Set just before a buy-now goods-detail request so that the goodsDetail observer opens the
     * order page only for that request; the observer clears it on first use.
     */
    private boolean isBuyNowAction = false;
    /**
     * Makes the onResume setup run once per activity instance instead of on every resume.
     */
    private boolean isCreate = false;
    /**
     * Remaining number of images the user may pick, computed in the addImg callback and used as
     * the gallery's maximum selection.
     */
    private int imgSize = 0;
    /**
     * 当前咨询的商品 Id
     */
    private String consultationGoodsNo;

    /**
     * 回收相关
     */
    private boolean isFromConsultRecycleEntry = false;

    @Override
    public String getGroupType() {
        // Returns an empty string until the groupBean observer has matched a GroupEntity for this
        // conversation.
        if (groupEntity != null) {
            return groupEntity.getGroupType();
        }
        return "";
    }

    @Override
    public Boolean isTaskOrder() {
        // Reads the observable order status held by the view model; it is false both before the
        // order status loads and for orders that are not task orders.
        if (null == viewModel) {
            return false;
        }
        OrderStatusEntity entity = viewModel.orderStatusEntity.get();
        if (null != entity) {
            return entity.isTaskOrder();
        }
        return false;
    }

    @Override
    public Boolean isPrivateConversation() {
        return conversationType != null && conversationType == Conversation.ConversationType.PRIVATE;
    }

    @Override
    public void finish() {
        // Moves the official-account follow page type from "entrance" to "export" when this screen
        // closes; any other value is left unchanged.
        if (Objects.equals(OfficialAccountFollowWrapper.getMPageType(), "entrance")) {
            OfficialAccountFollowWrapper.setMPageType("export");
        }
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Empties the IM text-width cache so widths are measured again under the new configuration
        // instead of being reused.
        RongUtils.getTextWidthMap().clear();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_conversation;
    }

    /**
     * 初始化所有可用的Intent值
     */
    @Override
    public void initParam() {
        targetId = getIntent().getStringExtra("targetId");
        conversationTypeString = getIntent().getStringExtra("ConversationType");
        // conversationType stays null when the extra is missing, so later PRIVATE and GROUP checks
        // both fail; the name is upper-cased with Locale.US so "group" maps to GROUP, and an
        // unknown name throws IllegalArgumentException here, outside the try below.
        if (!StringUtils.isEmpty(conversationTypeString)) {
            conversationType = Conversation.ConversationType.valueOf(conversationTypeString.toUpperCase(Locale.US));
        }
        // Any exception in this block, including a null extras bundle, abandons the remaining
        // reads and leaves the field initialisers' defaults in place.
        try {
            Bundle args = getIntent().getExtras();
            String goodsStr = args.getString("goodsInfo");
            // With no goods in the extras, the goods detail parked in MemoryManagerUtils is used
            // and the slot is cleared right away, so a later conversation does not pick up the
            // same goods.
            if (StringUtils.isEmpty(goodsStr)) {
                goodsStr = MemoryManagerUtils.getInstance().getGoodsDetail();
                MemoryManagerUtils.getInstance().setGoodsDetail(null);
            }
            if (!StringUtils.isEmpty(goodsStr)) {
                goodsInfo = JSONObject.parseObject(goodsStr);
            }
            // The containsKey guards keep a field's default when the extra is absent instead of
            // overwriting it with getBoolean's fallback.
            if (args.containsKey("hideEditState")) {
                hideEditState = args.getBoolean("hideEditState");
            }
            if (args.containsKey("rechargeCustomerService")) {
                rechargeCustomerService = args.getBoolean("rechargeCustomerService");
            }
            if (args.containsKey("showGoodsItem")) {
                showGoodsItem = args.getBoolean("showGoodsItem");
            }
            if (args.containsKey("firstContact")) {
                firstContact = args.getBoolean("firstContact");
            }
            // Its own try, so a failure while deserialising the card data loses only this value
            // and the rest of the extras are still read.
            try {
                if (args.containsKey("consultSellerCardData")) {
                    Object serializable = args.getSerializable("consultSellerCardData");
                    // The value is assigned only when it really is a ConsultSellerCardData; any
                    // other serializable under this key leaves the field null.
                    if (serializable instanceof ConsultTheSellerBean.ConsultSellerCardData) {
                        consultSellerCardData = (ConsultTheSellerBean.ConsultSellerCardData) args.getSerializable("consultSellerCardData");
                    }
                }
            } catch (Exception e) {
            }


            String content = args.getString("consultContent");
            if (!StringUtils.isEmpty(content)) {
                consultContent = content;
            }
            if (args.containsKey("showGoodList")) {
                showGoodList = args.getBoolean("showGoodList", false);//显示商品信息
            }
            if (args.containsKey("msgText")) {
                msgText = args.getString("msgText");//自动发消息
            }

            if (args.containsKey("gameId")) {
                gameId = args.getString("gameId");//游戏ID
            }
            if (args.containsKey("isBuriedPoint")) {
                isBuriedPoint = args.getBoolean("isBuriedPoint");//进群聊天埋点
            }
            if (args.containsKey("workOrderNo")) {
                workOrderNo = args.getString("workOrderNo");//工单编号
            }
            // These reads pass explicit defaults instead of checking containsKey, so a missing key
            // yields false, 0, true or an empty goods number as written.
            isFromConsultRecycleEntry = args.getBoolean("isFromConsultRecycleEntry", false);
            lastMsgSendTime = args.getLong("lastMsgSendTime", 0L);
            sendHotMsg = args.getBoolean("sendHotMsg", true);
            isIntelligentGroup = args.getBoolean("intelligent_group", false);
            isFromCreatedEntry = args.getBoolean("from_created_entry", false);
            consultationGoodsNo = args.getString("consultation_goods_no", "");
        } catch (Exception e) {
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model needs its context and activity before any request it makes; initTitleBar
        // then reads conversationType and rechargeCustomerService, which initParam has already
        // set.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        initTitleBar();
        initStatusBarView();
        initIntelligentGroupDebugView();

        // The fragment gets its send time, conversation identity and base flags before the
        // transaction commits, so its own setup sees these values.
        conversationFragment = new PZConversationFragment();
        conversationFragment.setLastMsgSendTime(lastMsgSendTime);
        conversationFragment.initConversation(targetId, conversationType, null);
        conversationFragment.initBaseInfo(targetId, conversationType, showGoodList, hideEditState, rechargeCustomerService, consultationGoodsNo);
        // A group opened from an intelligent-group entry gets a placeholder GroupEntity of type
        // "5" until the groupBean observer delivers the real entity.
        if (isIntelligentGroup) {
            GroupEntity groupEntity = new GroupEntity();
            groupEntity.setGroupType("5");
            conversationFragment.setIntelligentGroupEntity(groupEntity);
        }
        // sellerAssistant runs after the fragment has been created, so its setAssistant call
        // reaches the fragment.
        if (StringUtils.isNotEmpty(targetId) && "4".equals(targetId)) {
            sellerAssistant();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.conversation_container, conversationFragment);
        transaction.commit();
        // The view model and the top goods banner receive the same fragment and targetId the
        // screen uses.
        viewModel.setFragment(conversationFragment);
        viewModel.setTargetId(targetId);
        binding.viewTopGoodsBannerCard.setTargetId(targetId);
        binding.viewTopGoodsBannerCard.setGoodsBannerClickListener(new TopGoodsBannerCardView.IGoodsBannerClickListener() {
            // Users without real-name status first pass RealNameDialog, whose callback repeats the
            // shelf check and the detail request; the click-tracking event is sent only on the
            // branch where real-name status is already set. The order page itself opens later,
            // from the goodsDetail observer.
            @Override
            public void onClickBuyNow(IntelligentGroupConsultationGoodsEntity goods) {
                String goodsNo = goods.getGoodsNo();
                if (!PanZhiUtils.isRealName()) {
                    RealNameDialog realNameDialog = new RealNameDialog(ConversationActivity.this, () -> {
                        if (!goods.isOnStandStatus()) {
                            Toaster.showShort("商品已下架");
                            return;
                        }
                        // The flag must be set before the request so the goodsDetail observer
                        // recognises the response as a buy-now result.
                        isBuyNowAction = true;
                        getGoodsDetail(goodsNo);
                    });
                    realNameDialog.show();
                } else {
                    if (!goods.isOnStandStatus()) {
                        Toaster.showShort("商品已下架");
                        return;
                    }
                    isBuyNowAction = true;
                    getGoodsDetail(goodsNo);
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("goodsNo", goodsNo);
                    params.put("gameId", goods.getGameId());
                    params.put("groupId", targetId);
                    params.put("staffId", IMCustomerServiceUtils.getCsId());
                    // The session-type label is "咨询群" for GROUP and "单聊" for every other type;
                    // conversationType is dereferenced here without a null check.
                    if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                        params.put("sessionType", "咨询群");
                    } else {
                        params.put("sessionType", "单聊");
                    }
                    IMCustomerServiceUtils.onTrackClickEvent("吸顶商品卡片-立即购买", "会话窗口", params);
                }
            }

            @Override
            public void onClickSendGoods(IntelligentGroupConsultationGoodsEntity goods) {
                // Folds the banner, then hands the goods number to the fragment as a one-element
                // list so the fragment looks it up and sends it into the chat.
                foldTopGoodsBannerCardView();
                if (conversationFragment != null) {
                    List<String> list = new ArrayList<>();
                    list.add(goods.getGoodsNo());
                    conversationFragment.findGoodsNos(list);
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("goodsNo", goods.getGoodsNo());
                params.put("gameId", goods.getGameId());
                IMCustomerServiceUtils.onTrackClickEvent("咨询-发送商品", "会话窗口", params);
            }
        });

        // The click listener is registered globally on IMCenter; returning true takes over an
        // event, and returning false leaves it to the IM kit's default handling.
        IMCenter.setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                // Portrait taps in non-intelligent groups open a private chat only for user ids of
                // 2 to 8 characters: "12345" opens one, while "1" and "123456789" fall through and
                // return false.
                if (conversationType == Conversation.ConversationType.GROUP) {
                    if (!isIntelligentGroup && userInfo.getUserId().length() < 9) {
                        if (userInfo.getUserId().length() > 1) {
                            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, userInfo.getUserId(), null);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                // A long press on a portrait is consumed, and so does nothing, when the user id
                // has at most one character or is the current user's own id; other ids go to
                // default handling.
                String userId = PanZhiUtils.getUserId();
                if (userInfo.getUserId().length() <= 1 || userInfo.getUserId().equals(userId)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                // The encoded TextMessage is parsed as JSON and only its "content" field is
                // offered for copying; the method returns true for every message, text or not, so
                // every long press is consumed.
                if (message.getContent() instanceof TextMessage) {
                    String content = JSONObject.parseObject(new String(message.getContent().encode())).getString("content");
                    MLog.e(content);
                    if (!StringUtils.isEmpty(content)) {
                        String[] items = new String[]{"复制"};
                        OptionsPopupDialog
                                .newInstance(ConversationActivity.this.mContext, items)
                                .setOptionsPopupDialogListener(which -> {
                                    if (which == 0) {
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText(null, content);
                                        cm.setPrimaryClip(mClipData);
                                        Toaster.show("已复制");
                                    }
                                })
                                .show();
                    }
                }
                return true;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });

        // When a message's expansion map is updated, the message is refreshed so views that show
        // expansion data redraw; removal events are ignored.
        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> map, Message message) {
                IMCenter.getInstance().refreshMessage(message);
            }

            @Override
            public void onMessageExpansionRemove(List<String> list, Message message) {

            }
        });
        // Registers this activity so the three intercept methods at the end of the class run for
        // received, sending and sent messages; the registration is removed in onDestroy.
        MsgDispatcherCenter.getInstance().addMessageInterceptor(this);

        // Typing a mention opens PZMentionMemberSelectActivity, and returning true claims the
        // event.
        RongMentionManager.getInstance().setMentionedInputListener((conversationType, targetId) -> {
            Intent intent = new Intent(ConversationActivity.this, PZMentionMemberSelectActivity.class);

            ConversationActivity.this.startActivity(intent);
            return true;
        });

        // Adds the wrapper listener that recounts unread messages after each received message; it
        // is removed in onDestroy.
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
        initEventBus();

        RongWebViewManager.setShowFileChooserListener(new RongWebViewManager.IShowFileChooserListener() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
                // Created once, from the first WebView that asks, and reused for later
                // file-chooser requests; onDestroy clears both the listener and the hook.
                if (null == webChromeClientHook) {
                    webChromeClientHook = new WebChromeClientHook(webView);
                }
                return webChromeClientHook.onShowFileChooser(webView, callback, params);
            }
        });
    }

    /**
     * Sets the placeholder view's height to the status bar height so the title bar sits below the
     * status bar.
     */
    private void initStatusBarView() {
        ViewGroup.LayoutParams layoutParams = binding.viewStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        binding.viewStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * The debug bar starts hidden and is shown only by the groupBean observer for intelligent
     * groups under the test URL configuration; its three buttons send group status codes 0, 1 and
     * 2 for the current group.
     */
    private void initIntelligentGroupDebugView() {
        binding.llIntelligentGroupDebug.setVisibility(View.GONE);
        binding.tvAiApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.updateConsultGroupStatus(targetId, 0);
            }
        });
        binding.tvCustomerApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.updateConsultGroupStatus(targetId, 1);
            }
        });
        binding.tvEndApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.updateConsultGroupStatus(targetId, 2);
            }
        });
    }

    /**
     * 将商品卡片展示折叠起来
     */
    public void foldTopGoodsBannerCardView() {
        // Returns without changes when the banner holds no goods, so there is nothing to fold.
        if (binding.viewTopGoodsBannerCard.getData().isEmpty()) return;
        binding.viewTopGoodsBannerCard.foldOrExpandGoodsView(true);
    }

    /**
     * 将商品卡片展示展开
     */
    public void expandTopGoodsBannerCardView() {
        // Unlike folding, expanding is applied even when the banner is empty.
        binding.viewTopGoodsBannerCard.foldOrExpandGoodsView(false);
    }

    private void initCoalitionBanner() {
        // Passes the view model's consultation goods list to the C2C banner; it is called 100 ms
        // after consultationGoodsLoading fires with a non-empty list.
        binding.c2cTopGoodsBanner.setData(viewModel.consultationGoodsInfoList);
    }

    private void initTitleBar() {
        // The extension config is chosen here, before the fragment is built in initUi: false for
        // groups, and the inverse of rechargeCustomerService for other types. Titles come from the
        // IM user-info cache first and are overwritten later when server data arrives.
        if (conversationType == Conversation.ConversationType.GROUP) {
            RongExtensionManager.getInstance().setExtensionConfig(new ExtensionConfig(false));
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (group != null) {
                binding.conversationBarTitle.setText(group.getName());
            }
        } else {
            boolean groupChat = !rechargeCustomerService;
            RongExtensionManager.getInstance().setExtensionConfig(new ExtensionConfig(groupChat));
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) {
                binding.conversationBarTitle.setText(userInfo.getName());
                // Stores the cached IM user id in the view model only when the cache has an entry
                // for targetId.
                viewModel.imUserId.set(userInfo.getUserId());
            }
        }
        binding.conversationBackIv.setOnClickListener(v -> {
            finish();
        });
        binding.conversationMoreIv.setOnClickListener(v -> {
            // The settings dialog and its listener are created on the first click only; later
            // clicks reuse the same instance.
            if (conversationSettingDialog == null) {
                conversationSettingDialog = new ConversationSettingDialog(this);
                conversationSettingDialog.setOnSettingActionListener(new ConversationSettingDialog.OnSettingActionListener() {
                    @Override
                    public void onPinStateChanged(boolean isPinned) {
                        // 通过ViewModel执行置顶操作
                        if (viewModel != null) {
                            viewModel.setConversationToTop(conversationType, targetId, isPinned);
                        }
                    }

                    @Override
                    public void onGroupMembersClicked() {
                        // Group chats route to the group info page and all other types to the
                        // customer-service info page, both keyed by targetId.
                        if (conversationType == Conversation.ConversationType.GROUP) {
                            ARouter.getInstance()
                                    .build("/msg/GroupInfo")
                                    .withString("targetId", targetId)
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/msg/CustomerServiceInfo")
                                    .withString("targetId", targetId)
                                    .navigation();
                        }

                    }

                    @Override
                    public void onComplaintServiceClicked() {
                        if (null != conversationFragment)
                            conversationFragment.complaintCS();
                    }

                    @Override
                    public void onFeedbackClicked() {
                        ARouter.getInstance().build("/other/ProblemFeedback").navigation();
                    }

                    @Override
                    public void onAddBlacklistClicked(boolean isBanned, boolean isApplying) {
                        // When the chat is not banned, the dialog offers to ban it; confirming
                        // dismisses the settings dialog and calls groupBan with true.
                        if (isBanned == false) {
                            Map<String, String> params = new HashMap<>();
                            params.put("groupID", targetId);
                            ClickEventTracker.trackClickEventNew("CC建联-封禁", "Button", "ConversationActivity", params);
                            new DoubleButtonDialogBuilder(mActivity)
                                    .title("禁言")
                                    .message("拉黑后会封禁当前聊天，解除拉黑需要对方同意后才能解禁聊天！")
                                    .sureText("禁言")
                                    .cancelText("取消")
                                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                                    .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                                    .setSureOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (conversationSettingDialog != null) {
                                                conversationSettingDialog.dismiss();
                                            }
                                            viewModel.groupBan(targetId, true);
                                        }
                                    })
                                    .build().show();
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("groupID", targetId);
                            // When the chat is already banned, the dialog offers to request an
                            // unban; while a request is pending, the confirm text reads "已申请解除"
                            // and the button is disabled and drawn at 30% alpha, so applyBan is
                            // not requested again from here.
                            ClickEventTracker.trackClickEventNew(isApplying ? "CC建联-已申请解除" : "CC建联-解封", "Button", "ConversationActivity", params);
                            new DoubleButtonDialogBuilder(ConversationActivity.this)
                                    .title("申请解除禁言")
                                    .message("解除拉黑需要向对方申请解除会话封禁，对方同意后聊天会自动解禁！")
                                    .cancelText("取消")
                                    .setCancelOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                                    .sureText(isApplying ? "已申请解除" : "解除禁言")
                                    .setSureOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (conversationSettingDialog != null) {
                                                conversationSettingDialog.dismiss();
                                            }
                                            viewModel.applyBan(targetId);
                                        }
                                    })
                                    .setSureTextsEnabled(!isApplying)
                                    .setSureTextAlpha(isApplying ? 0.3f : 1.0f)
                                    .build().show();
                        }
                    }
                });
            }
            // Config data is set after show() on every click, so the reused dialog reflects the
            // current ban flag, the pending-unblock value from applyUnblocking and the
            // seller-assistant flag.
            conversationSettingDialog.show();
            // 初始化配置数据
            boolean isBanned = false;
            if (groupEntity != null) {
                isBanned = groupEntity.isBan();
            }
            boolean isApplyingUnblock = false;
            if (viewModel != null) {
                if (viewModel.applyUnblocking.getValue() != null) {
                    isApplyingUnblock = viewModel.applyUnblocking.getValue().booleanValue();
                }
            }
            conversationSettingDialog.setConfigData(groupEntity, isBanned, isApplyingUnblock, isSellerAssistant);
            // 刷新置顶状态显示
            conversationSettingDialog.updatePinStatus(conversationType, targetId);
        });
        // Does nothing until groupEntity has been matched by the groupBean observer.
        binding.tvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == groupEntity) {
                    return;
                }
                // Group type "1" opens the after-sale details for the loaded work order; every
                // other type opens an order page only when the current order is a task order.
                if (TextUtils.equals(groupEntity.getGroupType(), "1")) {
                    if (null != afterSaleOrderDetailsEntity) {
                        ARouter.getInstance()
                                .build("/order/AfterSaleDetails")
                                .withString("workOrderNo", afterSaleOrderDetailsEntity.getWorkOrderNo())
                                .navigation();
                    }
                } else {
                    OrderStatusEntity entity = viewModel.orderStatusEntity.get();
                    if (null != entity && entity.isTaskOrder()) {
                        // The current IM user id is compared with the order's seller and buyer
                        // ids; a match picks the seller or buyer order page, and a user who is
                        // neither gets no navigation.
                        String userId = RongIMClient.getInstance().getCurrentUserId();
                        String sellerId = String.valueOf(entity.getSellerId());
                        String buyerId = String.valueOf(entity.getBuyerId());
                        if (TextUtils.equals(sellerId, userId)) {
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsSellerV2")
                                    .withString("orderNo", entity.getOrderNo())
                                    .navigation();
                        } else if (TextUtils.equals(buyerId, userId)) {
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", entity.getOrderNo())
                                    .navigation();
                        }
                    }
                }
            }
        });
    }

    private void sellerAssistant() {
        // Marks the conversation as the seller assistant: fixed title, official tag, hidden work
        // bar, and the assistant flag on the fragment when it exists.
        isSellerAssistant = true;
        binding.conversationBarTitle.setText("卖家助手");
        binding.tvOfficialTag.setTagType(TagType.OFFICIAL);
        binding.conversationBarWork.setVisibility(View.GONE);
        if (conversationFragment != null) {
            conversationFragment.setAssistant(true);
        }
    }

    private void initEventBus() {
        // Each subscription sits in its own try so that one failing registration leaves the others
        // in place; all of them are removed together by Messenger.unregister(this) in onDestroy.
        try {
            // A true ban broadcast calls groupBan for this chat with false.
            Messenger.getDefault().register(this, "msg_buyer_seller_ban", Boolean.class, aBoolean -> {
                if (aBoolean) {
                    viewModel.groupBan(targetId, false);

                }
            });
        } catch (Exception e) {

        }
        try {
            // A price-update broadcast reloads the consultation goods for this conversation.
            Messenger.getDefault().register(this, "msg_buyer_seller_update_price", Boolean.class, aBoolean -> {
                if (aBoolean) {
                    viewModel.getConsultationGoods(targetId);
                }
            });
        } catch (Exception e) {

        }

        try {
            Messenger.getDefault().register(this, "msg_share_goods", SellerHelperMessageBean.class,
                    autoContentBean -> viewModel.shareGoods(autoContentBean));
        } catch (Exception e) {

        }
        /**同时上传图片参数*/
        try {
            // The bean is kept in a field for the later upload call, and the view model fetches
            // the real-name configuration, whose result arrives through the secondaryRealNameBean
            // observer.
            Messenger.getDefault().register(this, "msg_second_real_name_screenshot", RealNameAllBean.class, realNameAllBean -> {
                ConversationActivity.this.realNameAllBean = realNameAllBean;
                viewModel.getRealNameConfiguration(realNameAllBean);
            });
        } catch (Exception e) {

        }
        // A static IM receive listener, cleared with null in onDestroy; for an
        // InformationNotificationMessage in any group it reloads the groups for this
        // conversation's targetId, and it always returns false.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int i) {
                if (message.getContent() instanceof UnknownMessage) {
                    PLog.debugLog(TAG, () -> "onReceived unknownMessage, objectName=" + message.getObjectName());
                }
                MessageContent messageContent = message.getContent();
                if (messageContent instanceof InformationNotificationMessage) {
                    InformationNotificationMessage informationMessage = (InformationNotificationMessage) messageContent;
                    MLog.d("收到系统消息: ", "Received message ID: " + message.getMessageId());
                    String noticeText = informationMessage.getMessage();
                    if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                        viewModel.findGroups(targetId);
                    }
                    MLog.d("收到系统消息: " + noticeText + "");
                }
                return false;
            }
        });
    }

    private void permissions() {
        // A grant opens the album; a refusal shows a dialog whose confirm button jumps to the
        // app's permission settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(this)).subscribe(b -> {
            if (b) {
                openAlbum();
            } else {
                String content = PermissionUtils.PERMISSION_REAL_NAME_TEXT;
                new DoubleButtonDialogBuilder(this)
                        .title("提示")
                        .message(content)
                        .sureText("去授权")
                        .cancelText("拒绝")
                        .setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(ConversationActivity.this))
                        .build().show();
            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Single-selection mode capped at imgSize; each picked item's real path is added to the
        // secondary real-name dialog when that dialog exists, and an empty result shows an error
        // toast.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(imgSize)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            List<String> stringList = new ArrayList<>();
                            for (LocalMedia localMedia : result) {
                                stringList.add(localMedia.getRealPath());
                            }
                            if (secondaryRealNameDialog != null && CollectionUtil.isNotEmpty(stringList)) {
                                secondaryRealNameDialog.addImagePath(stringList);
                            }
                        } else {
                            Toaster.showShort("出错了，请重新选择");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // createComplaintView runs only on the first resume, after the fragment transaction from
        // initUi has been committed; the unread count is fetched one second later on the main
        // thread.
        if (!isCreate) {
            conversationFragment.createComplaintView(goodsInfo, consultContent);
            new Handler().postDelayed(() -> {
                viewModel.getUnReadCount();
            }, 1000);
            isCreate = true;
        }
    }

    @Override
    public void initData() {
        // Group chats load group and order info; other types load the peer's user info, the last
        // local message and the staff check.
        PLog.d(TAG, "initData, conversationType: " + conversationType + ", targetId: " + targetId);
        viewModel.getCustomEmojiData();
        if (conversationType == Conversation.ConversationType.GROUP) {
            viewModel.findGroupInfo(targetId);
            findOrderInfoByTargetId();
        } else {
            checkAlreadyExistsLocalApk();
            viewModel.findUserInfo(targetId);
            getLastMessage();
            try {
                // Opening the conversation with targetId "4" records a browse event for the seller
                // assistant with the current user id; any exception is swallowed.
                if (StringUtils.isNotEmpty(targetId) && "4".equals(targetId)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", PanZhiUtils.getUserId());
                    BrowseEventTracker.browseClickEvent("ConversationActivity", "卖家助手", 0L, params);
                }
            } catch (Exception e) {

            }
            // A missing goodsCatalogueId or gameId becomes an empty string, and with no goods both
            // arguments are empty; the local gameId shadows the field of the same name.
            if (goodsInfo != null) {
                String goodsCatalogueId = StringUtils.isEmpty(goodsInfo.getString("goodsCatalogueId")) ? "" : goodsInfo.getString("goodsCatalogueId");
                String gameId = StringUtils.isEmpty(goodsInfo.getString("gameId")) ? "" : goodsInfo.getString("gameId");
                checkStaff(gameId, goodsCatalogueId);
            } else {
                checkStaff("", "");
            }
        }
        ConsultServiceEventUtils.bindEventToLifecycle(this);
    }

    private void checkStaff(String gameId, String goodsCatalogueId) {
        // The result comes back through getCheckStaffLiveData, whose observer handles a customer
        // service that has stopped serving.
        viewModel.checkStaff(gameId, goodsCatalogueId, targetId);
    }

    /**
     * 订单相关
     */
    private void findOrderInfoByTargetId() {
        viewModel.findOrderInfoByTargetId(targetId);
    }

    /**
     * 根据商品编号获取商品详情
     *
     * @param goodsNo 商品编号
     */
    private void getGoodsDetail(String goodsNo) {
        viewModel.getGoodsDetail(goodsNo);
    }

    /**
     * Keeps the first five characters of each time, so "09:00:00" and "18:00:00" give
     * "09:00-18:00"; inputs shorter than five characters are used as they are.
     */
    private String formatWorkTimeWithoutSeconds(String startTime, String endTime) {
        // 确保获取时分格式
        String formattedStart = startTime.length() >= 5 ? startTime.substring(0, 5) : startTime;
        String formattedEnd = endTime.length() >= 5 ? endTime.substring(0, 5) : endTime;
        return formattedStart + "-" + formattedEnd;
    }

    @Override
    public void initViewObservable() {
        // Runs only when group info is present: it passes manager and member lists to the
        // fragment, derives merchantId and sellerId, and updates the title, work time and
        // task-step view; the fragment is refreshed either way.
        viewModel.uc.groupInfoLoading.observe(this, value -> {
            if (viewModel.groupInfoEntity.get() != null) {
                List<UserEntity> mgrUsers = viewModel.groupInfoEntity.get().getMgrUsers();
                conversationFragment.setMgrUsers(mgrUsers);

                List<UserEntity> users = viewModel.groupInfoEntity.get().getUsers();
                conversationFragment.setUser(users);
                // Group managers are skipped; a proxy member with identity "1" becomes merchantId,
                // and any member with identity "2" becomes sellerId, with later members
                // overwriting earlier ones.
                for (UserEntity user : users) {
                    if (user.isGroupMgr()) {
                        continue;
                    }
                    if (user.isProxy() && "1".equals(user.getIdentity())) {
                        merchantId = String.valueOf(user.getId());
                    } else if ("2".equals(user.getIdentity())) {
                        sellerId = String.valueOf(user.getId());
                    }
                }
                binding.conversationBarTitle.setText(viewModel.groupInfoEntity.get().getName());
                // The work time is shown only when both times are present and the group type is
                // not 2; the text is then prefixed by handleConversationBarWorkTimeText.
                boolean isWorkTime = viewModel.groupInfoEntity.get() != null
                        && StringUtils.isNotEmpty(viewModel.groupInfoEntity.get().getStartTime())
                        && StringUtils.isNotEmpty(viewModel.groupInfoEntity.get().getEndTime())
                        && 2 != viewModel.groupInfoEntity.get().getGroupType();
                binding.conversationBarWorkTime.setVisibility(isWorkTime ? View.VISIBLE : View.GONE);
                if (isWorkTime) {
                    binding.conversationBarWorkTime.setVisibility(View.VISIBLE);
                    binding.conversationBarWorkTime.setText(formatWorkTimeWithoutSeconds(viewModel.groupInfoEntity.get().getStartTime(), viewModel.groupInfoEntity.get().getEndTime()));
                } else {
                    binding.conversationBarWorkTime.setVisibility(View.GONE);
                }
                binding.viewTaskOrderStep.setUserData(viewModel.groupInfoEntity.get().getUsers());
                // Today's history is scanned only when tracking was requested, and only after
                // merchantId and sellerId have been set by the loop above.
                if (isBuriedPoint) {
                    getLastSentMessageByUserOrMerchant();
                }
                handleConversationBarWorkTimeText();
                onConsultRecycleEvent();
            }
            conversationFragment.refresh();
        });

        viewModel.uc.orderStatusLoading.observe(this, value -> {
            // The order status is also stored in TaskOrderItemViewBtnUtils for the task-order
            // cards; onDestroy resets it to null.
            OrderStatusEntity entity = viewModel.orderStatusEntity.get();
            TaskOrderItemViewBtnUtils.setOrderStatusEntity(entity);
            // The task-step view is hidden first and only shown again by components that receive
            // the order data.
            binding.viewTaskOrderStep.setVisibility(View.GONE);
            if (entity != null) {
                String orderStatus = entity.getOrderStatus();
                if (!StringUtils.isEmpty(orderStatus)) {
                    binding.conversationOrderState.setText(orderStatus);
                    binding.conversationOrderStateLayout.setVisibility(View.VISIBLE);
                }

                // An order status code of 24 makes the fragment show the after-sale button for
                // that order number.
                if (entity.getStatus() == 24) {
                    conversationFragment.showAfterSaleBtn(entity.getOrderNo());//判断售后显示待售后
                }
                if (null != conversationFragment) {
                    conversationFragment.setOrderStatus(entity);
                }
                // Task orders hide the normal order and after-sale state bars and the backlog
                // card, show the detail button, and load the order detail, urge callback, group
                // nodes and auto-rebind status.
                if (entity.isTaskOrder()) {
                    // 任务单处理
                    getTaskOrderDetail(entity.getOrderNo());
                    urgeOtherPartyCallback();
                    binding.tvOrderDetail.setVisibility(View.VISIBLE);
                    binding.conversationOrderStateLayout.setVisibility(View.GONE);
                    binding.conversationAfterSalesStateLayout.setVisibility(View.GONE);
                    viewModel.backlogLayoutVisibility.set(View.GONE);
                    binding.viewTaskOrderStep.setOrderStatusData(entity);
                    // Group nodes are requested only when the status text is non-empty and the
                    // template id is valid; otherwise a warning is logged.
                    if (!TextUtils.isEmpty(orderStatus) && entity.isTemplateIdValid()) {
                        getTaskOrderGroupNodes();
                    } else {
                        PLog.w(TAG, "orderStatusEntity, skip getTaskOrderGroupNodes");
                    }
                    getAutoRebindStatus();
                } else {
                    // 非任务单处理
                    getWorkOrderBacklog();
                }
            } else {
                // viewModel.orderStatusEntity.get() == null 也即未发起任务订单
                getWorkOrderBacklog();
            }
        });

        viewModel.getAcceptanceNodeLiveData().observe(this, new Observer<AcceptanceNode>() {
            @Override
            public void onChanged(AcceptanceNode acceptanceNode) {
                // Null nodes are ignored, so an earlier node and the progress view stay as they
                // were.
                if (acceptanceNode == null) {
                    return;
                }
                mAcceptanceNode = acceptanceNode;
                if (null != conversationFragment) {
                    conversationFragment.setAcceptanceNode(mAcceptanceNode, groupEntity);
                }

                binding.viewTopAfterSaleProgress.setVisibility(View.VISIBLE);
                binding.viewTopAfterSaleProgress.setNodeInfo(mAcceptanceNode);
            }
        });

        viewModel.getTaskOrderGroupNodeLiveData().observe(this, new Observer<TaskOrderGroupNodeEntity>() {
            @Override
            public void onChanged(TaskOrderGroupNodeEntity entity) {
                // The step view receives the entity even when it is null, while the
                // trading-guideline entry is added only for a non-null entity.
                binding.viewTaskOrderStep.setData(entity);
                if (conversationFragment != null && entity != null) {
                    conversationFragment.addTradingNoticeEntryView(entity.getTradingGuidelines());
                }
            }
        });

        viewModel.getTaskOrderDetailLiveData().observe(this, new Observer<BaseOrderDetailEntity>() {
            @Override
            public void onChanged(BaseOrderDetailEntity entity) {
                // The muted view is updated only once both the order detail and groupEntity exist.
                updateMutedView(entity);
                if (conversationFragment != null) {
                    conversationFragment.setOrderDetailEntity(entity);
                }
            }
        });

        viewModel.getAutoRebindStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Status 0 or 2 loads the auto-rebind detail with no node status; any other value,
                // including null, adds the rebind entry view with null.
                if (status != null && (status == 0 || status == 2)) {
                    getAutoRebindDetail(null);
                } else {
                    if (conversationFragment != null) {
                        conversationFragment.addRebindEntryView(null);
                    }
                }
            }
        });

        viewModel.uc.userInfoLoading.observe(this, value -> {
            // Intelligent groups show the group's customer-service status instead of the
            // private-chat handling below.
            if (isIntelligentGroup) {
                showIntelligentGroupConversationWorkStatusTimeView(false);
                return;
            }
            UserEntity user = viewModel.userEntity.get();
            if (user != null) {
                binding.conversationBarTitle.setText(user.getNickname());
                boolean isWorkTime = StringUtils.isNotEmpty(user.getStartTime()) && StringUtils.isNotEmpty(user.getEndTime());
                binding.conversationBarWorkTime.setVisibility(isWorkTime ? View.VISIBLE : View.GONE);
                if (isWorkTime) {
                    binding.conversationBarWorkTime.setText(formatWorkTimeWithoutSeconds(user.getStartTime(), user.getEndTime()));
                }
                showConversationBarWorkStatusView(user);
                handleConversationBarWorkTimeText();

                Integer workIdentity = user.getWorkIdentity();
                // For private chats with a work identity other than 1, the created-group and
                // product plugins are collected first and removed in a second loop, so removals do
                // not shift indices during the scan.
                if (conversationType != Conversation.ConversationType.GROUP && null != workIdentity && workIdentity != 1) {
                    List<IPluginModule> addPlugIn = new ArrayList<>();
                    for (int i = 0; i < conversationFragment.getRongExtension().getPluginBoard().getPluginModules().size(); i++) {
                        if (conversationFragment.getRongExtension().getPluginBoard().getPluginModules().get(i) instanceof CreatedGroupPlugin || conversationFragment.getRongExtension().getPluginBoard().getPluginModules().get(i) instanceof MyProductPlugin) {
                            addPlugIn.add(conversationFragment.getRongExtension().getPluginBoard().getPluginModules().get(i));
                        }
                    }
                    for (int i = 0; i < addPlugIn.size(); i++) {
                        conversationFragment.getRongExtension().getPluginBoard().removePlugin(addPlugIn.get(i));
                    }
                }
                conversationFragment.setButtonVisibility(user);

                if (null != workIdentity) {
                    try {
                        // Work identities 1 and 5 in private chats that are not recharge customer
                        // service request the "MENU" hot problems after a 500 ms delay.
                        if ((workIdentity == 1 || workIdentity == 5) && conversationType == Conversation.ConversationType.PRIVATE && !rechargeCustomerService) {
                            new Handler().postDelayed(() -> {
                                getHotProblems("MENU");//系统菜单问题&常规问题
                            }, 500);

                        }
                    } catch (Exception e) {

                    }
                }


                // The pending text is sent as a PRIVATE message to targetId and then reset to
                // empty.
                if (StringUtils.isNotEmpty(msgText)) {
                    TextMessage textMessage = TextMessage.obtain(msgText);
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                    IMCenter.getInstance().sendMessage(message, null, null, null);
                    msgText = "";
                }

                boolean isOfficialTag = false;
                if (null != workIdentity) {
                    // The official tag shows when the work identity is one of the customer-service
                    // types, and is cleared otherwise.
                    isOfficialTag = CustomerServiceType.contains(workIdentity);
                }

                binding.tvOfficialTag.setTagType(isOfficialTag ? TagType.OFFICIAL : null);

                //咨询卖家
                getUserConsultationGoods();
                if (conversationFragment != null) {
                    conversationFragment.addMessageEventListener();
                }
            }
        });
        viewModel.uc.orderDetails.observe(this, value -> {
            toOrderDetails();
        });
        viewModel.uc.hotProblemMenu.observe(this, value -> {
            // The hot-problem payload is converted to a fastjson JSONArray by serialising it and
            // parsing the result.
            conversationFragment.setProblems(JSONArray.parseArray(JSON.toJSONString(value)));
        });
        viewModel.uc.workOrderBacklogLoading.observe(this, value -> {
            setBacklogLayout();
        });
        viewModel.uc.backlogExpand.observe(this, value -> {
            setBacklogExpand();
        });
        // The left backlog button maps to index 0 and the right one to index 1;
        // showDoubleConfirmDialog folds index 1 to 0 when the card has a single button.
        viewModel.uc.backlogLeft.observe(this, value -> {
            showDoubleConfirmDialog(0);
        });
        viewModel.uc.backlogRight.observe(this, value -> {
            showDoubleConfirmDialog(1);
        });
        viewModel.uc.messageCount.observe(this, value -> {
            // The event value is cast to Integer for the badge count.
            setBadgeNum((Integer) value);
        });
        // Finds this conversation's group among the returned groups and configures plugins, title
        // and fragment by group type; any exception in this handler is caught and printed.
        viewModel.groupBean.observe(this, list -> {
            try {
                if (CollectionUtil.isNotEmpty(list)) {
                    for (GroupEntity groupEntity : list) {
                        // The matched entity replaces the field, including any placeholder given
                        // to the fragment in initUi.
                        if (StringUtils.isNotEmpty(targetId) && groupEntity.getId().equals(targetId)) {
                            this.groupEntity = groupEntity;
                            checkAlreadyExistsLocalApk();
                            if (StringUtils.isNotEmpty(groupEntity.getGroupType())) {
                                // Group type "2" adds a product plugin only if none is present,
                                // and only when the board already has modules.
                                if (groupEntity.getGroupType().equals("2")) {
                                    boolean hasProductPlugin = false;
                                    if (null != conversationFragment.getRongExtension().getPluginBoard().getPluginModules() && conversationFragment.getRongExtension().getPluginBoard().getPluginModules().size() > 0) {
                                        for (IPluginModule pluginModule : conversationFragment.getRongExtension().getPluginBoard().getPluginModules()) {
                                            if (pluginModule instanceof MyProductPlugin) {
                                                hasProductPlugin = true;
                                                break;
                                            }
                                        }

                                        if (!hasProductPlugin) {
                                            conversationFragment.getRongExtension().getPluginBoard().addPlugin(new MyProductPlugin());
                                        }
                                    }
                                    binding.conversationBarTitle.setText(StringUtils.isNotEmpty(groupEntity.getName()) ? groupEntity.getName() : "");
                                    // sellerId may still be null here if the group-info result has
                                    // not arrived yet.
                                    conversationFragment.setIntermediaryRecycling(sellerId);

                                    if (conversationFragment != null) {
                                        conversationFragment.setGroupEntity(groupEntity);
                                    }
                                } else if (groupEntity.getGroupType().equals("0")) {
                                    //单聊通联
                                    if (firstContact) {
                                        //发送提醒
                                        sendReminderMsg(false);
                                    }
                                    /**阅读消息,判断时间段*/
                                    getLastMessageBeyondTime();
                                    // Type "0" groups load their consultation goods; the result
                                    // fills the C2C banner through consultationGoodsLoading.
                                    viewModel.getConsultationGoods(targetId);

                                    if (null != conversationFragment.getRongExtension().getPluginBoard().getPluginModules() && !conversationFragment.getRongExtension().getPluginBoard().getPluginModules().isEmpty() && conversationFragment.getRongExtension().getPluginBoard().getPluginModules().size() >= 2) {
                                        for (int i = 0; i < conversationFragment.getRongExtension().getPluginBoard().getPluginModules().size(); i++) {
                                            MyImagePlugin imagePlugin = ((MyImagePlugin) conversationFragment.getRongExtension().getPluginBoard().getPluginModules().get(i));
                                            if (!imagePlugin.isSelectImage()) {
                                                conversationFragment.getRongExtension().getPluginBoard().removePlugin(conversationFragment.getRongExtension().getPluginBoard().getPluginModules().get(i));
                                            }
                                        }
                                    }
                                    // This flag and the "afterSales" flag set below are reset to
                                    // false in onDestroy.
                                    SPUtils.getInstance().put("contactSellerAndBuyer", true);
                                    conversationFragment.setConsultSeller(true, groupEntity);
                                    binding.conversationBarTitle.setText(groupEntity.getName());

                                    // A banned chat asks the view model whether the ban has been
                                    // lifted.
                                    if (groupEntity.isBan()) {
                                        viewModel.whetherLiftTheBan(targetId);
                                    }
                                    if (null != viewModel.groupInfoEntity.get() && null != viewModel.groupInfoEntity.get().getUsers()) {
                                        List<UserEntity> users = viewModel.groupInfoEntity.get().getUsers();
                                        List<UserEntity> listUserEntity = new ArrayList<>();
                                        if (CollectionUtil.isNotEmpty(users)) {
                                            for (UserEntity user : users) {
                                                // Members with id 1 and the current user are
                                                // dropped, and the first remaining member's status
                                                // is shown; a current user id that is not numeric
                                                // makes Long.parseLong throw, which the outer catch
                                                // absorbs.
                                                if (user.getId() != 1 && user.getId() != Long.parseLong(PanZhiUtils.getUserId())) {
                                                    listUserEntity.add(user);
                                                }
                                            }
                                        }
                                        if (!listUserEntity.isEmpty()) {//单聊
                                            showConversationBarWorkStatusView(listUserEntity.get(0));
                                        }

                                    }

                                } else if (StringUtils.isNotEmpty(groupEntity.getGroupType()) && groupEntity.getGroupType().equals("1")) {
                                    // Group type "1" loads after-sale details for the work order
                                    // and gives the fragment the stored acceptance node, which may
                                    // still be null.
                                    SPUtils.getInstance().put("afterSales", true);
                                    viewModel.afterSaleDetails(targetId, workOrderNo);
                                    if (null != conversationFragment) {
                                        conversationFragment.setAcceptanceNode(mAcceptanceNode, groupEntity);
                                    }
                                } else if (StringUtils.isNotEmpty(groupEntity.getGroupType()) && groupEntity.getGroupType().equals("4")) {
                                    SPUtils.getInstance().put("afterSales", true);
                                } else if (!(StringUtils.isNotEmpty(groupEntity.getGroupType()) && groupEntity.getGroupType().equals("3"))) {
                                    // Intelligent groups show the debug bar only under the test
                                    // URL configuration, set the flag that other handlers check,
                                    // and then load goods, hot problems and the last message.
                                    if (groupEntity.isIntelligentGroup()) {
                                        // 按当前环境配置展示智能群聊调试状态栏
                                        if (UrlConstantConfig.CURRENT == UrlConstantConfig.TEST) {
                                            binding.llIntelligentGroupDebug.setVisibility(View.VISIBLE);
                                        }
                                        isIntelligentGroup = true;
                                        // Coming from a normal entry, the status view is shown by
                                        // the re-entry callback, which also looks up the consulted
                                        // goods; from the created entry, it is shown at once.
                                        if (!isFromCreatedEntry) {
                                            /**
                                             * 重新进群回调
                                             */
                                            IMCustomerServiceUtils.setReentryGroupCallback(new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {
                                                    showIntelligentGroupConversationWorkStatusTimeView(true);
                                                    // 重新进入群聊后重新请求当前的推荐商品数据
                                                    findConsultationGoodsNo();

                                                    return null;
                                                }
                                            });
                                            IMCustomerServiceUtils.getIntelligentGroupInfo(this, targetId, true, false);
                                        } else {
                                            showIntelligentGroupConversationWorkStatusTimeView(true);
                                        }
                                        getUserConsultationGoods();
                                        getHotProblems("MENU");
                                        getLastMessage();
                                        if (null != conversationFragment) {
                                            if (null != conversationFragment.getRongExtension() && null != conversationFragment.getRongExtension().getPluginBoard()) {
                                                conversationFragment.getRongExtension().getPluginBoard().addPlugin(new MyProductPlugin());
                                            }
                                            conversationFragment.setIntelligentGroupEntity(groupEntity);
                                            conversationFragment.addMessageEventListener();
                                        }
                                        binding.conversationBarTitle.setText(groupEntity.getName());
                                        binding.tvOfficialTag.setTagType(TagType.OFFICIAL);
                                    } else if ("9".equals(groupEntity.getGroupType())) {
                                        // Group type "9" adds the product plugin only when no
                                        // product plugin is present yet, the same way as type "2".
                                        boolean hasProductPlugin = false;
                                        if (null != conversationFragment.getRongExtension().getPluginBoard().getPluginModules() && conversationFragment.getRongExtension().getPluginBoard().getPluginModules().size() > 0) {
                                            for (IPluginModule pluginModule : conversationFragment.getRongExtension().getPluginBoard().getPluginModules()) {
                                                if (pluginModule instanceof MyProductPlugin) {
                                                    hasProductPlugin = true;
                                                    break;
                                                }
                                            }

                                            if (!hasProductPlugin) {
                                                conversationFragment.getRongExtension().getPluginBoard().addPlugin(new MyProductPlugin());
                                            }
                                        }
                                        binding.conversationBarTitle.setText(StringUtils.isNotEmpty(groupEntity.getName()) ? groupEntity.getName() : "");
                                        if (conversationFragment != null) {
                                            conversationFragment.setGroupEntity(groupEntity);
                                        }
                                    } else {
                                        // Every other group type only passes the entity to the
                                        // fragment.
                                        if (conversationFragment != null) {
                                            conversationFragment.setGroupEntity(groupEntity);
                                        }
                                    }

                                }

                                // Task-order details need groupEntity, so they are requested again
                                // here in case the order status arrived before the group.
                                OrderStatusEntity orderStatusEntity = viewModel.orderStatusEntity.get();
                                if (null != orderStatusEntity && orderStatusEntity.isTaskOrder()) {
                                    // 任务单处理
                                    binding.tvOrderDetail.setVisibility(View.VISIBLE);
                                    getTaskOrderDetail(orderStatusEntity.getOrderNo());
                                }
                            }
                        }

                    }
                }

            } catch (Exception e) {
                // Exceptions are printed and the remaining groups in the list are not examined.
                e.printStackTrace();
            }
        });
        viewModel.applyUnblocking.observe(this, isApplyingUnblock -> {
            // Only a dialog that is currently showing is refreshed; a closed dialog picks up the
            // value on its next open.
            if (conversationSettingDialog != null && conversationSettingDialog.isShowing()) {
                boolean isBanned = false;
                if (groupEntity != null) {
                    isBanned = groupEntity.isBan();
                }
                conversationSettingDialog.setConfigData(groupEntity, isBanned, isApplyingUnblock, isSellerAssistant);
            }
        });
        viewModel.uc.consultationGoodsLoading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The banner is filled 100 ms later on the main looper, and only when the list is
                // non-empty.
                if (CollectionUtil.isNotEmpty(viewModel.consultationGoodsInfoList)) {
                    Handler handle = new Handler(Looper.getMainLooper());
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initCoalitionBanner();
                        }
                    }, 100);
                }
            }
        });

        /**
         * 联盟群当前需要咨询的商品列表
         */
        viewModel.uc.intelligentGroupConsultationGoods.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A null result clears the top goods banner and searches the message history for
                // the consulted goods instead.
                if (o == null) {
                    /**
                     * 不展示了
                     */
                    binding.viewTopGoodsBannerCard.setData(null);
                    /**
                     * 需要重新查找当前的商品的消息记录来做处理
                     */
                    findConsultationGoodsNo();
                    return;
                }
                try {
                    List<IntelligentGroupConsultationGoodsEntity> goodsEntityList =
                            (List<IntelligentGroupConsultationGoodsEntity>) o;
                    // If consultationGoodsNo is set but missing from the view model's original
                    // list (indexOfFirst returns -1), the fragment is asked to find that goods in
                    // the history.
                    binding.viewTopGoodsBannerCard.setData(goodsEntityList);
                    /**
                     * 没有找到商品消息就需要查找当前商品的消息了
                     */
                    if (!TextUtils.isEmpty(consultationGoodsNo)
                            && CollectionsKt.indexOfFirst(viewModel.getOriginalConsultationGoodsList(),
                            el -> {
                                return TextUtils.equals(el.getGoodsNo(), consultationGoodsNo);
                            }) == -1) {
                        findConsultationGoodsNo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * 购买商品时候需要吊起购买页面
         */
        viewModel.uc.goodsDetail.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    try {
                        GoodsDetailsEntity data = (GoodsDetailsEntity) o;
                        // The flag is cleared before use, so only the first detail after a buy-now
                        // click opens the order page; other detail results are ignored.
                        if (isBuyNowAction) {
                            isBuyNowAction = false;
                            if (TextUtils.equals(data.getStatus(), "ON_STAND")) {
                                // 重新赋值来源
                                if (viewModel.groupInfoEntity != null && viewModel.groupInfoEntity.get() != null) {
                                    GroupInfoEntity groupInfoEntity = viewModel.groupInfoEntity.get();
                                    if (groupInfoEntity != null && groupInfoEntity.getGroupType() == 5) {
                                        data.setBusinessSource("CEILING_CONSULT");
                                    }
                                } else {
                                    data.setBusinessSource("CEILING_SINGLE");
                                }
                                ARouter.getInstance()
                                        .build("/goods/CreateOrder3")
                                        .withString("targetId", targetId)
                                        .withString("goodsNo", data.getGoodsNo())
                                        .withSerializable("goodsInfo", data)
                                        .navigation();
                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        viewModel.uc.finishLoadingData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The value is cast to AfterSaleOrderDetailsEntity, and null is accepted and
                // stored.
                AfterSaleOrderDetailsEntity entity = (AfterSaleOrderDetailsEntity) o;

                setAfterSales(entity);
            }
        });
        /**同时上传图片界面*/
        viewModel.secondaryRealNameBean.observe(this, new Observer<SecondaryRealNameBean>() {
            @Override
            public void onChanged(SecondaryRealNameBean secondaryRealNameBean) {
                // A new dialog is created for each configuration emission and kept in the field,
                // so gallery results and dismiss events target the latest one.
                secondaryRealNameDialog = new SecondaryRealNameDialog(mActivity, secondaryRealNameBean);
                secondaryRealNameDialog.setItemClickListener(new SecondaryRealNameDialog.ItemClickListener() {
                    @Override
                    public void provideInformation(ArrayList<String> imgPathList) {
                        viewModel.upImg(imgPathList, secondaryRealNameBean, realNameAllBean);
                    }

                    @Override
                    public void addImg(ArrayList<String> imgPath) {
                        if (CollectionUtil.isNotEmpty(imgPath)) {
                            // With a value size of 3 and 1 image already chosen, imgSize becomes
                            // 2; with 3 chosen the method stops with a toast before touching
                            // imgSize.
                            if (imgPath.size() >= secondaryRealNameBean.getValueSize()) {
                                Toaster.show("超过最大上传图片数量");
                                return;
                            }
                            imgSize = secondaryRealNameBean.getValueSize() - imgPath.size();
                        } else {
                            imgSize = secondaryRealNameBean.getValueSize();
                        }

                        if (imgSize <= 0) {
                            Toaster.show("超过最大上传图片数量");
                            return;
                        }
                        // When checkPermission reports true, an explanation dialog runs first and
                        // permissions() is requested from its confirm button; otherwise
                        // permissions() is called directly.
                        boolean getPermissions = PermissionUtils.checkPermission(ConversationActivity.this, PermissionHelper.getStorageAndCameraPermissions(ConversationActivity.this));
                        if (getPermissions) {
                            new DoubleButtonDialogBuilder(ConversationActivity.this)
                                    .title("权限说明")
                                    .setGravity(Gravity.START)
                                    .message(PermissionUtils.PERMISSION_REAL_NAME_TEXT)
                                    .sureText("允许")
                                    .cancelText("拒绝")
                                    .setSureOnClickListener(view -> {
                                        ConversationActivity.this.permissions();
                                    })
                                    .build().show();
                        } else {
                            permissions();
                        }
                    }
                });

                secondaryRealNameDialog.show();
            }
        });

        viewModel.dismissDialogEvent.observe(this, dismissDialog -> {
            // Only a true value dismisses the dialog, and only when one has been created.
            if (dismissDialog != null && dismissDialog) {
                if (null != secondaryRealNameDialog) {
                    secondaryRealNameDialog.dismiss();
                }
            }
        });

        viewModel.getPinConversationLiveData().observe(this, pair -> {
            if (pair != null) {
                Boolean isSuccess = pair.getFirst();
                String message = pair.getSecond();

                // 显示结果消息
                if (!TextUtils.isEmpty(message)) {
                    // The result message is shown whether or not pinning succeeded.
                    Toaster.showShort(message);
                }

                // 如果置顶操作成功，刷新弹窗置顶状态
                if (Objects.equals(isSuccess, true)) {
                    // The pin state is refreshed only on success and only in a dialog that is
                    // showing.
                    if (conversationSettingDialog != null && conversationSettingDialog.isShowing()) {
                        // 刷新置顶状态显示
                        conversationSettingDialog.updatePinStatus(conversationType, targetId);
                    }
                }
            }
        });

        viewModel.getCheckStaffLiveData().observe(this, entity -> {
            if (null == entity) {
                return;
            }
            // A customer service that is no longer serving mutes the input with a notice and shows
            // a dialog whose action depends on whether a replacement was assigned.
            if (!entity.isCurrentCsStatus()) {
                if (null != conversationFragment) {
                    conversationFragment.updateMutedView(2, "该客服因工作交接，暂停接待");
                }
                long newCsId = entity.getNewCsId();
                String message;
                String positiveBtnText;
                // A new customer-service id of 0 sends the user back home and switches the main
                // tab; any other id opens a private chat with that id and closes this screen.
                if (newCsId == 0) {
                    message = "老板，因客服暂停接待，请到商品详情页发起新咨询";
                    positiveBtnText = "去选号";
                } else {
                    message = "老板，因客服工作交接，已为您重新分配客服";
                    positiveBtnText = "联系客服";
                }
                new DoubleButtonDialogBuilder(this)
                        .setGravity(Gravity.CENTER)
                        .message(message)
                        .sureText(positiveBtnText)
                        .cancelText("取消")
                        .setSureOnClickListener((View v) -> {
                            if (newCsId == 0) {
                                AppManager.getAppManager().backHome();
                                Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
                            } else {
                                RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, String.valueOf(newCsId));
                                finish();
                            }
                        }).build().show();

            }
        });
    }

    private void checkAlreadyExistsLocalApk() {
        // The router service may be unavailable, in which case the check is skipped.
        IMsgRouterServiceInMain routerService = RouterServiceHelper.Companion.getService(IMsgRouterServiceInMain.class);
        if (routerService != null) {
            routerService.checkAlreadyExistsLocalApk(this);
        }
    }

    private void onConsultRecycleEvent() {
        try {
            // Runs only for the recycle-consult entry once merchantId is known; the cached event
            // parameters get the merchant as "talk_uid", are reported once and then removed from
            // the cache, so a later call finds nothing.
            if (isFromConsultRecycleEntry) {
                if (!TextUtils.isEmpty(merchantId)) {
                    org.json.JSONObject jsonObject = (org.json.JSONObject) TDEventParamsCache.getParamsCacheMap().get("consult_recycle");
                    if (null != jsonObject) {
                        jsonObject.put("talk_uid", merchantId);
                        TDHelper.onConsultRecycleEvent(jsonObject);
                        TDEventParamsCache.clearKeyCache("consult_recycle");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void findConsultationGoodsNo() {
        // 记录当前咨询的商品，首次记录时查找该商品的消息
        if (!TextUtils.isEmpty(consultationGoodsNo)) {
            if (conversationFragment != null) {
                // addConsultedGoodsNo reports whether the goods number is new, so the history
                // search runs only the first time it is recorded.
                boolean addConsultedGoodsNo = conversationFragment.addConsultedGoodsNo(consultationGoodsNo);
                if (addConsultedGoodsNo) conversationFragment.findGoodsNos(consultationGoodsNo, true);
            }
        }
    }


    /**
     * 通知催促对方
     */
    private void urgeOtherPartyCallback() {
        Map<String, String> params = new ArrayMap<>();
        params.put("groupId", targetId);
        // Notifies the server for this group; the result and any error are only logged.
        RetrofitClient.getInstance().create(MsgApiService.class).urgeOtherPartyCallback(params)
                .compose(RxUtils.bindToLifecycle(mActivity))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        PLog.d(TAG, "urgeOtherPartyCallback success: " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PLog.e(TAG, "urgeOtherPartyCallback error: " + e.getMessage());
                    }
                });
    }

    private void getTaskOrderDetail(String orderNo) {
        // Requests the detail only with a non-empty order number and a matched groupEntity.
        if (!TextUtils.isEmpty(orderNo) && groupEntity != null) {
            viewModel.getTaskOrderDetail(orderNo);
        }
    }

    private void updateMutedView(BaseOrderDetailEntity orderDetailEntity) {
        // Skips silently until both the order detail and groupEntity are present.
        if (orderDetailEntity != null && groupEntity != null) {
            if (null != conversationFragment) {
                conversationFragment.updateMutedView(groupEntity, orderDetailEntity.getOrderStatus(), orderDetailEntity.getOrderNo());
            }
        }
    }

    private void getTaskOrderGroupNodes() {
        viewModel.getTaskOrderGroupNodes(targetId);
    }

    private void getAutoRebindStatus() {
        viewModel.getAutoRebindStatus(targetId);
    }

    public void getAutoRebindDetail(String nodeStatus) {
        // nodeStatus is null when called from the rebind-status observer and carries the command
        // message's value when called from interceptReceivedMessage.
        OrderStatusEntity entity = viewModel.orderStatusEntity.get();
        if (null != conversationFragment && null != entity) {
            conversationFragment.getAutoRebindDetail(entity.getOrderNo(), nodeStatus);
        }
    }

    private void setAfterSales(AfterSaleOrderDetailsEntity entity) {
        // The entity is stored even when null, which makes the order-detail click do nothing for
        // after-sale groups; otherwise the acceptance node is requested and the detail button
        // labelled "详情".
        afterSaleOrderDetailsEntity = entity;
        if (entity != null) {
            try {
                viewModel.getAcceptanceNode(entity.getWorkOrderNo());
                binding.tvOrderDetail.setVisibility(View.VISIBLE);
                binding.tvOrderDetail.setText("详情");
            } catch (Exception e) {
            }
        }
    }

    private void showIntelligentGroupConversationWorkStatusTimeView(boolean isFindUserInfo) {
        // Needs group info with at least one member, otherwise it returns without changes.
        GroupInfoEntity groupInfoEntity = viewModel.groupInfoEntity.get();
        if (null == groupInfoEntity) {
            return;
        }
        List<UserEntity> users = groupInfoEntity.getUsers();
        if (null == users || users.isEmpty()) {
            return;
        }

        UserEntity userEntity;
        IntelligentGroupInfoEntity intelligentGroupInfoEntity =
                IMCustomerServiceUtils.getIntelligentGroupInfoEntity();
        // A known non-zero csId picks the member with that id, and returns if none matches;
        // without a csId, the first member is used.
        if (null != intelligentGroupInfoEntity && intelligentGroupInfoEntity.csId != 0) {
            userEntity = CollectionsKt.firstOrNull(users, el -> {
                return el.getId() == intelligentGroupInfoEntity.csId;
            });
        } else {
            userEntity = users.get(0);
        }

        if (null == userEntity) {
            return;
        }
        // Missing member times are copied from the group, and this changes the UserEntity stored
        // inside groupInfoEntity.
        if (TextUtils.isEmpty(userEntity.getStartTime())) userEntity.setStartTime(groupInfoEntity.getStartTime());
        if (TextUtils.isEmpty(userEntity.getEndTime())) userEntity.setEndTime(groupInfoEntity.getEndTime());
        if (isFindUserInfo) {
            viewModel.findIntelligentGroupUserInfo(String.valueOf(userEntity.getId()));
        }

        showConversationBarWorkStatusView(userEntity);

        boolean isWorkTime = StringUtils.isNotEmpty(userEntity.getStartTime()) && StringUtils.isNotEmpty(userEntity.getEndTime());
        binding.conversationBarWorkTime.setVisibility(isWorkTime ? View.VISIBLE : View.GONE);
        if (isWorkTime) {
            binding.conversationBarWorkTime.setText(formatWorkTimeWithoutSeconds(userEntity.getStartTime(), userEntity.getEndTime()));
        }

        handleConversationBarWorkTimeText();
    }

    private void handleConversationBarWorkTimeText() {
        // Hidden text is left as it is; otherwise the prefix is added once, so "09:00-18:00"
        // becomes "服务时间09:00-18:00" and further calls leave it unchanged.
        if (binding.conversationBarWorkTime.getVisibility() == View.GONE) {
            return;
        }
        String workTime = binding.conversationBarWorkTime.getText().toString();
        if (!workTime.contains("服务时间")) {
            binding.conversationBarWorkTime.setText(String.format("服务时间%s", workTime));
        }
    }

    private void showConversationBarWorkStatusView(UserEntity user) {
        if (user == null) {
            return;
        }
        binding.conversationBarWorkStatus.setVisibility(View.VISIBLE);
        // A non-empty work-status name takes precedence; otherwise status 0 shows "在线" and any
        // other value shows "离线", each with its own colour.
        if (StringUtils.isNotEmpty(user.getWorkStatusName())) {
            binding.conversationBarWorkStatus.setText(user.getWorkStatusName());
            binding.conversationBarWorkStatus.setTextColor(getResources().getColor(R.color.msg_color_FF9742));
        } else {
            if (user.getStatus() == 0) {
                binding.conversationBarWorkStatus.setText("在线");
                binding.conversationBarWorkStatus.setTextColor(getResources().getColor(R.color.msg_color_36C277));
            } else {
                binding.conversationBarWorkStatus.setText("离线");
                binding.conversationBarWorkStatus.setTextColor(getResources().getColor(R.color.msg_color_CCCCCC));
            }
        }
        handleConversationBarWorkTimeText();
    }

    public void getUserConsultationGoods() {
        viewModel.getUserConsultationGoods(targetId);
    }

    /**
     * 添加商品到吸顶的顶部区域
     */
    public void addTopGoodsBannerData(IntelligentGroupConsultationGoodsEntity goods) {
        // Data arriving after the activity is finishing or destroyed is dropped before it touches
        // the binding.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        binding.viewTopGoodsBannerCard.addData(goods);
        expandTopGoodsBannerCardView();
    }

    private void getHotProblems(String type) {
        viewModel.hotProblem(targetId, type);
    }


    private void setBacklogExpand() {
        // The icon follows viewModel.backlogIsExpand, which setBacklogLayout sets to true before
        // calling this.
        if (viewModel.backlogIsExpand) {
            binding.conversationBacklogExpand.setImageDrawable(getResources().getDrawable(R.mipmap.icon_filter_collapse_collapse));
        } else {
            binding.conversationBacklogExpand.setImageDrawable(getResources().getDrawable(R.mipmap.icon_filter_collapse_expand));
        }
    }

    /**
     * 卡片按钮-点击
     */
    private void showDoubleConfirmDialog(int index) {
        BacklogEntity backlogEntity = viewModel.backlogEntity.get();
        if (backlogEntity == null) {
            return;
        }
        List<ButtonEntity> buttonVOList = backlogEntity.getButtonVOList();
        if (buttonVOList == null || buttonVOList.size() == 0) {
            return;
        }
        // With buttons [A], any index selects A; with [A, B], index 1 selects B, and only that
        // button's double-confirmation flag decides whether the confirm dialog appears.
        boolean doubleConfirmation = buttonVOList.get(buttonVOList.size() == 1 ? 0 : index).isDoubleConfirmation();
        if (doubleConfirmation) {
            new DoubleButtonDialogBuilder(mContext)
                    .title("二次确认")
                    .message("本卡片为交易重点环节，请仔细确认卡片内交易操作是否完成，若未完成请点击取消，有疑问请及时@客服协助处理！")
                    .cancelText("取消")
                    .sureText("确认完成")
                    .setSureOnClickListener(v -> {
                        buttonClick(index);
                    })
                    .build().show();
        } else {
            buttonClick(index);
        }
    }

    private void buttonClick(int index) {
        BacklogEntity backlogEntity = viewModel.backlogEntity.get();
        if (backlogEntity == null) {
            return;
        }
        List<ButtonEntity> buttonVOList = backlogEntity.getButtonVOList();
        if (buttonVOList == null || buttonVOList.size() == 0) {
            return;
        }
        if (buttonVOList.size() == 1) {
            index = 0;
        }
        ButtonEntity buttonEntity = buttonVOList.get(index);
        String strategy = buttonEntity.getStrategy();
        // The chosen button's strategy drives the action; unlisted strategies do nothing, and a
        // null strategy makes the switch throw NullPointerException.
        switch (strategy) {
            case "SUBMIT":
                showSubmitDialog(index);
                break;
            case "JUMP_LINK":
                /**
                 * 账户信息授权
                 * SELLER_AUTHORIZATION_MI_ACCOUNT
                 * BUYER_AUTHORIZATION_MI_ACCOUNT
                 */
                String type = backlogEntity.getType();
                // The two account-authorisation card types open the URL in the external browser;
                // other JUMP_LINK cards open the in-app web page with the button name as title.
                if (!StringUtils.isEmpty(type) && ("SELLER_AUTHORIZATION_MI_ACCOUNT".equals(type) || "BUYER_AUTHORIZATION_MI_ACCOUNT".equals(type))) {
                    OutLinkUtils.jumpToBrowser(mContext, buttonEntity.getUrl());
                    return;
                }
                ARouter.getInstance().
                        build("/other/Web").
                        withString("title", buttonEntity.getName())
                        .withString("url", buttonEntity.getUrl())
                        .navigation();
                break;
            case "AWAKE_CS":
            case "NEXT_CARD":
            case "NEXT_NODE":
                // These three strategies all go through the view model's submit with the resolved
                // index.
                viewModel.buttonSubmit(index);
                break;
            case "PAY":
                viewModel.showCashierDeskDialog();
                break;
        }
    }

    private void showSubmitDialog(int index) {
        BacklogEntity backlogEntity = viewModel.backlogEntity.get();
        if (backlogEntity == null) {
            PLog.e(TAG, "showSubmitDialog, backlogEntity is null");
            return;
        }
        String type = backlogEntity.getType();
        PLog.debugLog(TAG, () -> "showSubmitDialog, buttonIndex: " + index + ", type: " + type);
        // The card and its buttons are packed as {"content": {...}}, the payload every gather
        // dialog and account query below receives.
        JSONObject content = new JSONObject();
        content.put("cardId", backlogEntity.getId());
        content.put("nodeId", backlogEntity.getNodeId());
        content.put("orderId", backlogEntity.getOrderId());
        content.put("type", backlogEntity.getType());
        content.put("orderNo", backlogEntity.getOrderNo());
        content.put("buttons", JSONArray.parseArray(JSON.toJSONString(backlogEntity.getButtonVOList())));
        JSONObject data = new JSONObject();
        data.put("content", content);
        /**
         * 取消交易-买家收款账户
         *  提示页面
         */
        if (!StringUtils.isEmpty(type) && "CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT".equals(type)) {
            buyerAccountGatherDialog = new BuyerAccountGatherDialog(mContext, index, data);
            buyerAccountGatherDialog.show();
            return;
        }


        /**
         * 卖家收款账号
         *  查询账户配置后弹出相对应的弹窗
         * */

        if (!StringUtils.isEmpty(type) && "SELLER_COLLECTION_ACCOUNT_NUMBER".equals(type)) {
            // The loading indicator is stopped in the account query's onResult.
            Loading.showLoading(mContext);
            getPaymentAccountV2(index, data, mContext);
            return;
        }

        /**
         * 卖家绑定银行卡
         * */
        if (!StringUtils.isEmpty(type) && "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD".equals(type)) {
            Loading.showLoading(mContext);
            getPaymentAccountV2WithWorkOrderSubmit(index, data, mContext);
            return;
        }

        /**
         * 卖家收款账户异常
         * 授权
         * */
        if (!StringUtils.isEmpty(type) && "SELLER_COLLECTION_ACCOUNT_ERROR".equals(type)) {
            Loading.showLoading(mContext);
            getPaymentAccountV2ForException(index, data, mContext, type);
            return;
        }


        /**
         * 买家收款账户异常
         * 提示页面
         */
        if (!StringUtils.isEmpty(type) && "BUYER_COLLECTION_ACCOUNT_ERROR".equals(type)) {
            exceptionAccountGatherDialog = new ExceptionAccountGatherDialog(mContext, index, data);
            exceptionAccountGatherDialog.show();
            return;
        }

        // Card types without a dedicated dialog are submitted through the view model's form
        // handling.
        viewModel.fromData(index);
    }


    private void getPaymentAccountV2(int index, JSONObject data, Context context) {
        PLog.debugLog(TAG, () -> "getPaymentAccountV2");
        // orderId falls back to an empty string when the content or key is missing, and the query
        // is still sent.
        String orderId = "";
        try {
            orderId = data.getJSONObject("content").getString("orderId");
        } catch (Exception e) {
        }
        RetrofitClient.getInstance().create(MsgApiService.class).getPaymentAccountV2(orderId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PaymentAccountV2Bean>() {
                    @Override
                    public void onResult(PaymentAccountV2Bean entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            // The new cash flow opens the account dialog with the account data;
                            // otherwise paymentAccount checks the user's verification state first.
                            if (entity.isNewCashFlow()) {
                                sellerAccountGatherDialog = new SellerAccountGatherDialog(context, index, data, entity);
                                sellerAccountGatherDialog.show();
                            } else {
                                paymentAccount(index, data, context);
                            }
                        }
                    }
                });
    }

    /**
     * 卖家绑定银行卡，提交工单
     */
    private void getPaymentAccountV2WithWorkOrderSubmit(int index, JSONObject data, Context context) {
        PLog.debugLog(TAG, () -> "getPaymentAccountV2WithWorkOrderSubmit");
        String orderId = "";
        try {
            orderId = data.getJSONObject("content").getString("orderId");
        } catch (Exception e) {

        }
        RetrofitClient.getInstance().create(MsgApiService.class).getPaymentAccountV2(orderId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PaymentAccountV2Bean>() {
                    @Override
                    public void onResult(PaymentAccountV2Bean entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            if (entity.isNewCashFlow()) {
                                // Same as getPaymentAccountV2, except the dialog gets an extra
                                // true argument for the bank-card work-order case.
                                sellerAccountGatherDialog = new SellerAccountGatherDialog(context, index, data, entity, true);
                                sellerAccountGatherDialog.show();
                            } else {
                                paymentAccount(index, data, context);
                            }
                        }
                    }
                });
    }

    /**
     * 卖家收款账号异常 （授权）
     */
    private void getPaymentAccountV2ForException(int index, JSONObject data, Context context, String type) {
        PLog.debugLog(TAG, () -> "getPaymentAccountV2ForException");
        String orderId = "";
        try {
            orderId = data.getJSONObject("content").getString("orderId");
        } catch (Exception e) {

        }
        RetrofitClient.getInstance().create(MsgApiService.class).getPaymentAccountV2(orderId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PaymentAccountV2Bean>() {
                    @Override
                    public void onResult(PaymentAccountV2Bean entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            if (entity.isNewCashFlow()) {
                                // For a bank-card account with finance remit status 2, only a
                                // toast is shown and no dialog opens.
                                if ("SELLER_COLLECTION_ACCOUNT_ERROR".equals(type)) {
                                    /**
                                     * 银行卡且 remitStatus 状态为2时，不弹弹窗，toast提示“财务提现异常，请等待客服协助处理”
                                     * */
                                    if (entity.isBankCard() && entity.getFinanceRemitStatus() != null && entity.getFinanceRemitStatus() == 2) {
                                        Toaster.showShort("财务提现异常，请等待客服协助处理！");
                                        return;
                                    }
                                }
                                exceptionAccountGatherDialog = new ExceptionAccountGatherDialog(context, index, data, entity);
                                exceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
                                exceptionAccountGatherDialog.show();
                            } else {
                                // Without the new cash flow, the dialog opens without account data
                                // but with the same type.
                                exceptionAccountGatherDialog = new ExceptionAccountGatherDialog(context, index, data);
                                exceptionAccountGatherDialog.setExceptionAccountGatherDialog(type);
                                exceptionAccountGatherDialog.show();
                            }
                        }
                    }
                });
    }

    private void paymentAccount(int index, JSONObject data, Context context) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the V2 queries, orderId is read here without a try, so a missing "content" object
        // throws before the request.
        params.put("orderId", data.getJSONObject("content").getString("orderId"));
        RetrofitClient.getInstance().create(MsgApiService.class).paymentAccount(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        Loading.stopLoading();
                        // Status "2" leads to real-name verification and "3" to the OCR page; any
                        // other status opens the seller account dialog without account data.
                        switch (entity.getStatus()) {
                            case "2":
                                showAuthDialog(context, "你当前暂未进行实名认证，请前往认证后在进行交易！", "/user/RealName");
                                break;
                            case "3":
                                showAuthDialog(context, "你当前暂未进行实人认证，请前往认证后在进行交易！", "/user/Ocr");
                                break;
                            default:
                                /**
                                 * 卖家收款账户
                                 * 保持原生弹窗
                                 */
                                sellerAccountGatherDialog = new SellerAccountGatherDialog(context, index, data);
                                sellerAccountGatherDialog.show();
                                break;
                        }
                    }
                });
    }


    private void showAuthDialog(Context context, String message, String routeStr) {
        // Confirm navigates to the given route; cancel only closes the dialog.
        new DoubleButtonDialogBuilder(context)
                .title("提示")
                .message(message)
                .cancelText("取消")
                .sureText("立即认证")
                .setSureOnClickListener(view -> ARouter.getInstance().build(routeStr).navigation())
                .build().show();

    }


    private void setBacklogLayout() {
        // Task orders never show the backlog card, and a missing card hides the layout; a loaded
        // card is always shown expanded.
        OrderStatusEntity orderStatusEntity = viewModel.orderStatusEntity.get();
        if (orderStatusEntity != null && orderStatusEntity.isTaskOrder()) {
            return;
        }
        BacklogEntity backlogEntity = viewModel.backlogEntity.get();
        if (viewModel.backlogEntity.get() == null) {
            viewModel.backlogLayoutVisibility.set(View.GONE);
            return;
        }
        viewModel.backlogLayoutVisibility.set(View.VISIBLE);
        viewModel.contentVisibility.set(View.VISIBLE);
        viewModel.backlogIsExpand = true;
        setBacklogExpand();

        String mentionContent = "";
        if (!StringUtils.isEmpty(backlogEntity.getMentionContent())) {
            mentionContent = backlogEntity.getMentionContent();
        }
        String content = backlogEntity.getTitle() + mentionContent;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);

        if (!StringUtils.isEmpty(mentionContent)) {
            // The mention text sits at the end of title plus mention; indexOf finds its first
            // occurrence, and the span colours it blue without an underline while its click does
            // nothing.
            int start = content.indexOf(mentionContent);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082FF));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            };
            builder.setSpan(clickableSpan, start, start + mentionContent.length(), 0);
        }
        binding.conversationBacklogTitle.setMovementMethod(LinkMovementMethod.getInstance());
        binding.conversationBacklogTitle.setText(builder, TextView.BufferType.SPANNABLE);

        List<ButtonEntity> buttonVOList = backlogEntity.getButtonVOList();

        String permissions = backlogEntity.getPermissions();

        // Buttons are hidden when the card has no permission value or no buttons.
        if (StringUtils.isEmpty(permissions) || buttonVOList == null || buttonVOList.size() == 0) {
            binding.conversationBacklogBtnLayout.setVisibility(View.GONE);
            return;
        }

        // Buttons show only when the card's permission value equals the current user id; one
        // button uses the right slot and a rounded background, while two buttons fill left then
        // right.
        if (permissions.equals(PanZhiUtils.getUserId())) {
            binding.conversationBacklogBtnLayout.setVisibility(View.VISIBLE);
            if (buttonVOList.size() == 1) {
                binding.conversationBacklogBtnLeft.setVisibility(View.GONE);
                binding.conversationBacklogBtnRight.setVisibility(View.VISIBLE);
                binding.conversationBacklogBtnRight.setText(buttonVOList.get(0).getName());
                binding.conversationBacklogBtnLayout.setBackground(getResources().getDrawable(R.drawable.style_ffebeb_bottom_10));
            } else {
                binding.conversationBacklogBtnLeft.setVisibility(View.VISIBLE);
                binding.conversationBacklogBtnLeft.setText(buttonVOList.get(0).getName());
                binding.conversationBacklogBtnRight.setVisibility(View.VISIBLE);
                binding.conversationBacklogBtnRight.setText(buttonVOList.get(1).getName());
                binding.conversationBacklogBtnLayout.setBackground(getResources().getDrawable(R.mipmap.img_backlog_btn));
            }
        } else {
            binding.conversationBacklogBtnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转订单详情
     */
    private void toOrderDetails() {
        // Returns unless buyer id, seller id and order number are all present; the current user
        // then gets the buyer page, the seller page or a toast saying the order is not theirs.
        OrderStatusEntity orderStatusEntity = viewModel.orderStatusEntity.get();
        if (orderStatusEntity == null
                || StringUtils.isEmpty(orderStatusEntity.getBuyerId() + "")
                || StringUtils.isEmpty(orderStatusEntity.getOrderNo())
                || StringUtils.isEmpty(orderStatusEntity.getSellerId() + "")) {
            return;
        }
        String serverUid = PanZhiUtils.getUserId();
        if (serverUid.equals(orderStatusEntity.getBuyerId() + "")) {  //买家订单详情
            startActivity("/order/OrderDetailsBuyer", orderStatusEntity.getOrderNo(), "BuyerOrderDetailsActivity");
        } else if (serverUid.equals(orderStatusEntity.getSellerId() + "")) {   //卖家订单详情
            startActivity("/order/OrderDetailsSeller", orderStatusEntity.getOrderNo(), "SellerOrderDetailsActivity");
        } else {
            Toaster.show("该订单不属于你");
        }
    }

    private void startActivity(String routePager, String orderNo, String intentTag) {
        // Closes any existing activity with the given tag before routing, so only one such
        // order-detail screen stays open.
        AppManager.getAppManager().finishActivity(intentTag);
        ARouter.getInstance()
                .build(routePager)
                .withString("orderNo", orderNo)
                .navigation();
    }

    /**
     * 获取当前卡片
     */
    private void getWorkOrderBacklog() {
        // The result arrives through workOrderBacklogLoading and is rendered by setBacklogLayout.
        viewModel.workOrderBacklog();
    }

    /**
     * 监听器
     */
    RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            // The unread count is fetched one second after each received message; returning false
            // leaves the message to the other listeners.
            new Handler().postDelayed(() -> {
                viewModel.getUnReadCount();
            }, 1000);
            return false;
        }
    };


    @Override
    public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
        // lastMessage is updated only when i is 0, b is false, the sender is the peer and the
        // message is not a hot-problem message; every other message is skipped here but still
        // checked for commands below.
        if (b || i != 0 || !message.getSenderUserId().equals(targetId) || "panzhi:hotProblemMsg".equals(message.getObjectName())) {
        } else {
            lastMessage = message;
        }

        // Command messages are decoded as UTF-8 JSON and dispatched on "name"; any parse or
        // handling error is swallowed.
        if ("RC:CmdMsg".equals(message.getObjectName())) {
            try {
                JSONObject jsonObject = JSONObject.parseObject(new String(message.getContent().encode(), "UTF-8"));
                String name = jsonObject.getString("name");
                if ("orderNotify".equals(name)) {//指令群消息刷新订单
                    // For performance-AI groups matching this chat, group and order info are both
                    // reloaded; other live group chats matching the target reload only the order.
                    if (groupEntity != null && groupEntity.isPerformanceAiService() && targetId.equals(message.getTargetId())) {
                        if (null != viewModel) {
                            viewModel.findGroupInfo(targetId);
                            findOrderInfoByTargetId();
                        }
                    } else if (!RongUtils.isDestroy(mActivity) && conversationType == Conversation.ConversationType.GROUP && targetId.equals(message.getTargetId())) {
                        findOrderInfoByTargetId(); //订单刷新接口
                    }
                } else if ("bargainNotify".equals(name)) {
                    // Bargain notices from the robot's private chat are decoded with Gson and
                    // rebroadcast as "new_bargain_msg" when the data is non-empty.
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE && message.getTargetId().equals(ConstantsTagUtils.ROBOT_ID)) {
                        if (StringUtils.isNotEmpty(jsonObject.getString("data"))) {
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            BargainMsgJsonBean bargainMsgJsonBean = gson.fromJson(data, BargainMsgJsonBean.class);
                            if (bargainMsgJsonBean != null) {
                                Messenger.getDefault().send(bargainMsgJsonBean, "new_bargain_msg");
                            }
                        }
                    }
                } else if (TextUtils.equals(name, "consultGroupChange")) {
                    // A change in this group sets a re-entry callback that refreshes the
                    // work-status view, then reloads the intelligent-group info; a groupStatus of
                    // 1 also sends the "咨询-转人工" page-view event with the transfer details.
                    String targetId = message.getTargetId();
                    if (TextUtils.equals(targetId, this.targetId)) {
                        /**
                         * 重新进群回调
                         */
                        IMCustomerServiceUtils.setReentryGroupCallback(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                showIntelligentGroupConversationWorkStatusTimeView(true);
                                return null;
                            }
                        });
                        IMCustomerServiceUtils.getIntelligentGroupInfo(this, this.targetId, true, false);
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject dataJson = JSONObject.parseObject(data);
                            int groupStatus = dataJson.getIntValue("groupStatus");
                            /**
                             * 转人工埋点
                             */
                            if (groupStatus == 1) {
                                String gameId = dataJson.getString("gameId");
                                String goodsNo = dataJson.getString("goodsNo");
                                String transferReason = dataJson.getString("transferReason");
                                int stationId = dataJson.getIntValue("stationId");
                                int staffId = dataJson.getIntValue("staffId");
                                int cSId = dataJson.getIntValue("csId");

                                Map<String, Object> params = new ArrayMap<>();
                                params.put("csId", cSId);
                                params.put("gameId", gameId);
                                params.put("goodsNo", goodsNo);
                                params.put("groupId", this.targetId);
                                params.put("stationId", stationId);
                                params.put("staffId", staffId);
                                params.put("transferReason", transferReason);
                                IMCustomerServiceUtils.onTrackPageViewEvent("咨询-转人工", "会话窗口", params);
                            }
                        }
                    }
                } else if (TextUtils.equals(name, "wangyiAutoBindingNotify")) {
                    String targetId = message.getTargetId();
                    if (TextUtils.equals(targetId, this.targetId)) {
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject dataJson = JSONObject.parseObject(data);
                            // The rebind detail reloads only when bindingStatusChange is true,
                            // passing the message's nodeStatus.
                            boolean bindingStatusChange = dataJson.getBooleanValue("bindingStatusChange");
                            if (bindingStatusChange) {
                                getAutoRebindDetail(dataJson.getString("nodeStatus"));
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }

        }

        // Messages are never blocked here; the method only updates state and reacts to commands.
        return false;
    }

    /***
     * 发送前补充当前用户信息和消息扩展字段
     */
    @Override
    public boolean interceptOnSendMessage(Message message) {
        // Messages with no content pass through without changes.
        if (null == message || null == message.getContent()) {
            return false;
        }
        UserInfo currentUserInfo = RongUserInfoManager.getInstance().getCurrentUserInfo();
        // With no cached current user, one is built from the stored user-info JSON and written to
        // both the IM user cache and the current user; missing fields stay null in the new
        // UserInfo.
        if (null == currentUserInfo || StringUtils.isEmpty(currentUserInfo.getUserId())) {
            JSONObject jsonObject = JSONObject.parseObject(PanZhiUtils.getUserInfo());
            String headImage = jsonObject.getString("headImage");
            String nickname = jsonObject.getString("nickname");
            String id = jsonObject.getString("id");
            currentUserInfo = new UserInfo(id, nickname, Uri.parse(headImage));
            RongUserInfoManager.getInstance().refreshUserInfoCache(currentUserInfo);
            RongUserInfoManager.getInstance().setCurrentUserInfo(currentUserInfo);
        }
        JSONObject extra = null;
        // Existing extra JSON is kept and extended, so fields set by other code survive.
        if (StringUtils.isEmpty(message.getContent().getExtra())) {
            extra = new JSONObject();
        } else {
            extra = JSONObject.parseObject(message.getContent().getExtra());
        }
        extra.put("actualPort", "APP-安卓");
        // isAiServing is set for intelligent groups served by AI and for performance-AI groups
        // whose group status is 1; otherwise the key is not added.
        if (isIntelligentGroup && IMCustomerServiceUtils.isAICustomerService()) {
            extra.put("isAiServing", true);
        } else if (groupEntity != null && groupEntity.isPerformanceAiService() && groupEntity.getGroupStatus() == 1) {
            extra.put("isAiServing", true);
        }

        // Every outgoing message carries the sender's user info and the enriched extra; returning
        // false lets the send continue.
        message.getContent().setExtra(extra.toJSONString());
        message.getContent().setUserInfo(currentUserInfo);
        return false;
    }

    @Override
    public boolean interceptOnSentMessage(Message message) {
        // Private chats with loaded user info run the auto-reply check, report the message for
        // off-hours handling and remember it as lastMessage.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            if (viewModel.userEntity.get() != null) {
                autoReply(message, false);
                viewModel.sendUnWorkMessage(targetId, false);
                lastMessage = message;
            }
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            if (isIntelligentGroup && !IMCustomerServiceUtils.isAICustomerService()) {
                autoReply(message, true);
            }
            GroupInfoEntity groupInfoEntity = viewModel.groupInfoEntity.get();
            if (groupInfoEntity != null && groupInfoEntity.getGroupType() == 2) {
                buriedPoint(message);
            }
            // A group message with mention info returns true right after the type-2 tracking,
            // skipping the off-hours report and the consult and send tracking below.
            if (message.getContent().getMentionedInfo() != null) {
                return true;
            }
            if (groupInfoEntity != null) {
                if (isIntelligentGroup && !IMCustomerServiceUtils.isAICustomerService()) {
                    viewModel.sendUnWorkMessage(targetId, true);
                } else if (groupInfoEntity.getGroupType() != 0 && groupInfoEntity.getGroupType() != 2) {
                    viewModel.sendUnWorkMessage(targetId, true);
                }
            }
        }
        // Both tracking calls run for every sent message that reaches this point, in private and
        // group chats.
        ConversationTrackUtils.actuallyConsultEvent(conversationType, targetId, viewModel.groupInfoEntity.get());
        SendMessageEventUtils.sendMessageEvent(conversationType, targetId, viewModel.groupInfoEntity.get());
        return false;
    }

    private void autoReply(Message message, boolean isGroup) {
        // With no earlier message, the sent one becomes the reference and an auto reply is
        // requested straight away.
        if (lastMessage == null) {
            lastMessage = message;
            viewModel.autoReply(targetId, isGroup);
            return;
        }
        long lastSentTime = lastMessage.getSentTime();
        long newSentTime = message.getSentTime();
        long elapsed = newSentTime - lastSentTime;
        lastMessage = message;
        // Whole minutes are compared: a gap of 3,660,000 ms gives 61 and triggers a reply, while
        // 3,659,999 ms gives 60 and does not; the reference moves to the new message either way.
        if ((elapsed / 1000 / 60) > 60) {  //是否发送自动回复
            viewModel.autoReply(targetId, isGroup);
        }
    }

    private void buriedPoint(Message message) {
        // Only messages sent today and only with a known merchant are considered.
        if (isBuriedPoint) {
            long sentTime = message.getSentTime();
            if (sentTime < DateUtils.getTodayStartTime()) {
                return;
            }
            String userId = RongIMClient.getInstance().getCurrentUserId();
            if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(merchantId)) {
                return;
            }

            // The seller's first message of the day records its time and reports the first-send
            // event once per day.
            if (!userId.equals(merchantId) && userId.equals(sellerId) && !userHasSentMessageToday) {
                try {
                    userFirstMsgTimestamp = sentTime;
                    sentTimeStr = DateUtils.stampToDate(sentTime + "", "yyyy-MM-dd HH:mm:ss");
                    userHasSentMessageToday = true;
                    Map<String, String> params = new HashMap<>();
                    params.put("gameId", gameId);
                    params.put("merchantId", merchantId);
                    params.put("userFirstMsgTime", sentTimeStr);
                    ClickEventTracker.trackClickEventNew("回收咨询首次发送消息", "FirstSendMessage", "ConversationActivity", params);

                } catch (Exception e) {
                    MLog.e("ConversationActivity", "上报首条消息埋点失败: " + e.getMessage());
                }
            } else if (userId.equals(merchantId) && !merchantHasReplyMsgToday) {
                // The merchant's first message sets the reply flag once; the reply event is
                // reported only if the seller has already sent today and this message is later.
                merchantHasReplyMsgToday = true;
                if (userHasSentMessageToday && sentTime > userFirstMsgTimestamp) {
                    try {
                        String timeStampString = sentTime + "";
                        String formattedTime = DateUtils.stampToDate(timeStampString, "yyyy-MM-dd HH:mm:ss");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("gameId", gameId);
                        params.put("merchantId", merchantId);
                        params.put("userFirstMsgTime", sentTimeStr);
                        params.put("merchantFirstMsgTime", formattedTime);
                        ClickEventTracker.trackClickEventNew("回收咨询首次回复", "FirstReceivedMessage", "ConversationActivity", params);
                    } catch (Exception e) {
                        MLog.e("ConversationActivity", "上报号商首次回复埋点失败: " + e.getMessage());
                    }
                }
            }
        }
    }

    private boolean isUnWorkingTime(String startTime, String endTime) {
        if (startTime == null || endTime == null) {
            return false;
        }

        String date = DateUtils.getYear() + "-" + DateUtils.getMonth() + "-" + DateUtils.getDay();
        long startTimeStamp = DateUtils.dateToStamp(date + startTime);
        long endTimeStamp = DateUtils.dateToStamp(date + endTime);
        long currentTime = System.currentTimeMillis();
        if (currentTime >= startTimeStamp && currentTime < endTimeStamp) {
            return true;
        }
        return false;
    }

    public void getLastMessage() {
        // An oldest id of -1 with a count of 1 fetches the single latest local message; a
        // hot-problem message there does not replace lastMessage.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    if (!"panzhi:hotProblemMsg".equals(messages.get(0).getObjectName())) {
                        lastMessage = messages.get(0);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void getLastSentMessageByUserOrMerchant() {
        // The flags and time are reset before the asynchronous query, so a failed or empty result
        // leaves them cleared.
        userHasSentMessageToday = false;
        merchantHasReplyMsgToday = false;
        sentTimeStr = null;
        long startOfDay = DateUtils.getTodayStartTime();
        // Requests up to 50 messages after the start of today, counted from that time.
        RongIMClient.getInstance().getHistoryMessages(
                conversationType,
                targetId,
                startOfDay,
                0,
                50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages == null || messages.isEmpty()) {
                            return;
                        }
                        int firstUserMessageIndex = -1;
                        // Scans from the last index toward index 0 for a message sent by sellerId
                        // and records its time; without such a message, nothing else happens.
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            Message message = messages.get(i);
                            String senderId = message.getSenderUserId();
                            if (!StringUtils.isEmpty(senderId) && !StringUtils.isEmpty(merchantId)) {
                                if (senderId.equals(sellerId) && !userHasSentMessageToday) {
                                    firstUserMessageIndex = i;
                                    userHasSentMessageToday = true;
                                    userFirstMsgTimestamp = message.getSentTime();
                                    sentTimeStr = DateUtils.stampToDate(message.getSentTime() + "", "yyyy-MM-dd HH:mm:ss");
                                    MLog.d(TAG, "找到用户今天首条消息，时间: " + sentTimeStr);
                                    break;
                                }
                            }
                        }
                        if (firstUserMessageIndex < 0) {
                            return;
                        }
                        // Continues toward index 0 from the seller's message and sets the reply
                        // flag at the first message from merchantId.
                        for (int i = firstUserMessageIndex - 1; i >= 0; i--) {
                            Message message = messages.get(i);
                            String senderId = message.getSenderUserId();
                            if (!StringUtils.isEmpty(senderId) && !StringUtils.isEmpty(merchantId)) {
                                if (senderId.equals(merchantId) && !merchantHasReplyMsgToday) {
                                    merchantHasReplyMsgToday = true;
                                    MLog.d(TAG, "找到号商今天首次回复，时间: " + DateUtils.stampToDate(message.getSentTime() + "", "yyyy-MM-dd HH:mm:ss"));
                                    break;
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        MLog.e("RongCloud", "获取历史消息失败: " + errorCode);
                    }
                }
        );
    }

    private boolean isSendByUser(String messageUserId, String userId) {
        return (!messageUserId.equals(userId) && PanZhiUtils.isProxy()) || (messageUserId.equals(userId) && !PanZhiUtils.isProxy());
    }

    private boolean isSendByMerchant(String messageUserId, String userId) {
        return (messageUserId.equals(userId) && PanZhiUtils.isProxy()) || (!messageUserId.equals(userId) && !PanZhiUtils.isProxy());
    }

    private void getLastMessageBeyondTime() {
        // A missing conversation or a lookup error sends the link card directly; otherwise the
        // reminder and link-card checks below run.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<io.rong.imlib.model.Conversation>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Conversation conversation) {
                if (conversation == null) {
                    sendBuyerSellerLinkCardMsg();
                    return;
                }
                // A last received time within 1,800,000 ms (30 minutes) skips the reminder; at 31
                // minutes a reminder is sent.
                long lastSentTime = conversation.getReceivedTime(); // 获取最后消息的接收时间
                long time = System.currentTimeMillis();  // 获取当前时间戳
                /**30分钟内有消息*/
                if (time - lastSentTime <= 30 * 60 * 1000) {
                    Log.d("RongCloud", "30分钟内有新消息");
                } else {
                    sendReminderMsg(false);
                    Log.d("RongCloud", "30分钟内没有新消息");
                }
                if (consultSellerCardData != null) {
                    /**
                     * 发送通联的信息
                     * 最后消息时间超过1小时则直接发送通联消息，否则获取最新的40条消息，判断是否已有该商品的通联消息
                     */
                    long lastSentTimeNew = 0;
                    // For a sent last message its sent time is used; otherwise the received time.
                    if (conversation.getSentStatus() == Message.SentStatus.SENT) {
                        lastSentTimeNew = conversation.getSentTime();
                    } else {
                        lastSentTimeNew = lastSentTime;
                    }
                    // More than 3,600,000 ms (one hour) since that time sends the link card
                    // without checking history.
                    if (time - lastSentTimeNew > 60 * 60 * 1000) {
                        sendBuyerSellerLinkCardMsg();
                    } else {
                        // Within the hour, the latest 40 messages are checked so the same goods
                        // card is not sent twice.
                        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.GROUP, targetId, 40, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null) {
                                    if (messages.isEmpty()) {
                                        return;
                                    }
                                    // With one message, the card is sent only when the
                                    // conversation's last message is a coalition reminder.
                                    if (messages.size() == 1) {
                                        if (TextUtils.equals(conversation.getObjectName(), "panzhi:coalitionReminderMsg")) {
                                            sendBuyerSellerLinkCardMsg();
                                        }
                                    } else {
                                        try {
                                            // A match is a link message whose "content.goodsNo"
                                            // equals the card's goods number; no match, or an
                                            // error during the search, sends the card.
                                            Message firstMeg = CollectionsKt.firstOrNull(messages, message -> {
                                                try {
                                                    if (TextUtils.equals(conversation.getObjectName(), "panzhi:buyerSellerLinkMsg")
                                                            || TextUtils.equals(message.getObjectName(), "panzhi:buyerSellerLinkMsg")) {
                                                        String content = new String(message.getContent().encode(), StandardCharsets.UTF_8);
                                                        JSONObject contentObj = JSONObject.parseObject(content);
                                                        JSONObject detailObj = contentObj.getJSONObject("content");
                                                        if (detailObj == null) {
                                                            return false;
                                                        }
                                                        String goodsNo = detailObj.getString("goodsNo");
                                                        return TextUtils.equals(consultSellerCardData.getGoodsNo(), goodsNo);
                                                    }
                                                } catch (Exception e) {
                                                }
                                                return false;
                                            });

                                            if (firstMeg == null) {
                                                sendBuyerSellerLinkCardMsg();
                                            }
                                        } catch (Exception e) {
                                            sendBuyerSellerLinkCardMsg();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("RongCloud", "获取会话失败：" + errorCode.getMessage());
                sendBuyerSellerLinkCardMsg();
            }
        });
    }

    private void sendBuyerSellerLinkCardMsg() {
        // Does nothing without card data or a view model.
        if (consultSellerCardData != null && viewModel != null) {
            viewModel.sendBuyerSellerLinkCardMsg(consultSellerCardData, targetId, conversationType);
        }
    }

    //发送提醒
    public void sendReminderMsg(boolean isFirst) {
        // isFirst is passed through to the view model, and every call shown here passes false.
        viewModel.reminders(targetId, isFirst);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the global listeners, the interceptor and the Messenger subscriptions, and
        // resets the shared flags, the order status in the card helper, the parked goods detail,
        // the re-entry callback and the cached states, so the next conversation starts clean.
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);
        RongIMClient.setOnReceiveMessageListener(null);
        MsgDispatcherCenter.getInstance().removeMessageInterceptor(this);
        conversationFragment.closeDialog();
        Messenger.getDefault().unregister(this);
        SPUtils.getInstance().put("contactSellerAndBuyer", false);
        SPUtils.getInstance().put("last_ban_group_state", false);
        SPUtils.getInstance().put("afterSales", false);
        TaskOrderItemViewBtnUtils.setOrderStatusEntity(null);
        MemoryManagerUtils.getInstance().setGoodsDetail(null);
        RongWebViewManager.setShowFileChooserListener(null);
        webChromeClientHook = null;
        IMCustomerServiceUtils.setReentryGroupCallback(null);
        LabelQuestionsMessageProvider.clearStateMap();
        RongUtils.getTextWidthMap().clear();
    }
}
