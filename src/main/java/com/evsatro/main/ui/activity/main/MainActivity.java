/*
 * Runs the app's main screen: a five-tab bottom bar over four hosted fragments (home, buy,
 * messages, me), where the sell tab only opens another page and never shows a fragment. Other
 * screens ask for tab changes through Messenger topics; when the activity is not resumed, the
 * request is parked in isSwitch, pageIndex and pendingBargainGoodsNo and replayed in onResume. The
 * activity also intercepts IM command messages and totals the message badge from IM and bargain
 * unread counts, the latter through a 2-second debounced PublishSubject. It also drives the
 * update-download-install flow, the one-key-login coupon scenes, and a chain of popups (update,
 * home activity dialog, coupon list, clipboard card offer). initParam, initUi, initData and
 * initViewObservable set up the state that later lifecycle callbacks read.
 */
package com.evsatro.main.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.common.BargainMsgJsonBean;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.SubCategoryData;
import com.evsatro.base.common.UserLoginInfoEntity;
import com.evsatro.base.coupon.LoginCouponClientConfigVO;
import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.coupon.LoginCouponSource;
import com.evsatro.base.dialog.LoginClaimCouponsSucceedDialog;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.notification.NotificationTaskEntity;
import com.evsatro.base.notification.NotificationTaskManager;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.uni.UniPayBean;
import com.evsatro.base.utils.AppForceUpdateConfig;
import com.evsatro.base.utils.BrowseEventTracker;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.ChannelActiveJumpUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.GetOaidObject;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.PushUtils;
import com.evsatro.base.utils.file.FileMD5Utils;
import com.evsatro.base.webview.interf.IH5FragmentProvider;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.BargainReadUpdateBean;
import com.evsatro.core.entity.ImNotificationBean;
import com.evsatro.core.entity.SearchRulesBean;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.AppUtils;
import com.evsatro.core.utils.ContextExtKt;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.DeviceIdUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PZChannelUtils;
import com.evsatro.core.utils.RecentlyViewedGamesCache;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivityMainBinding;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.main.ui.dialog.CardGiveawayDialog;
import com.evsatro.main.ui.dialog.CouponDialog;
import com.evsatro.main.ui.dialog.MainActivityDialog;
import com.evsatro.main.ui.fragment.home.HomeFragmentV2;
import com.evsatro.main.ui.fragment.me.MeFragmentV2;
import com.evsatro.main.util.ApkInstallerUtils;
import com.evsatro.main.util.AppDownloadNotificationUtils;
import com.evsatro.main.util.AppUpgradeLogReporter;
import com.evsatro.main.util.MainBottomTabUtils;
import com.evsatro.main.util.MainLoginBarUtils;
import com.evsatro.react.utils.JsModuleManager;
import com.evsatro.react.utils.ReactEventEmitter;
import com.evsatro.res.bottomnavigation.item.NormalItemView;
import com.evsatro.res.dialog.UpdateDialog;
import com.evsatro.res.uitls.DownloadUtils;
import com.evsatro.res.view.MainBottomTabView;
import com.evsatro.sign.dialog.RealNameDialog;
import com.evsatro.sign.ui.activity.login.OneKeyLoginService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.MsgDispatcherCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements DefaultHardwareBackBtnHandler, IMainPageProvider {

    private static final String TAG = "MainActivity";

    private RealNameDialog realNameDialog;
    private UpdateDialog updateDialog;
    /**
     * Home activity popup. It is dismissed before a new one is built, when a new-user coupon grant
     * succeeds or fails, and in onDestroy.
     */
    private MainActivityDialog mainActivityDialog;
    private CardGiveawayDialog cardGiveawayDialog;

    /**
     * Prefix joined with a fragment index, e.g. "MAIN_FRAGMENT_1" for the buy fragment.
     * showFragment and initBuyFragment use these tags to find instances the FragmentManager
     * already holds, including ones restored after the activity is recreated.
     */
    private final String FRAGMENT_TAG = "MAIN_FRAGMENT_";
    private FragmentManager fm;
    private HomeFragmentV2 homeFragment;
    /**
     * Fragment list ordered home, buy, messages, me (indices 0 to 3). Tabs 0 and 1 map to the same
     * index, tab 3 maps to 2 and tab 4 maps to 3.
     */
    private List<Fragment> mFragments;
    /**
     * Subscription to the debounced messageSubject, created in initUi and disposed in onDestroy.
     * The Messenger handlers check it is non-null before emitting, so nothing is pushed before
     * initUnread or after teardown.
     */
    private Disposable disposable;
    /**
     * Set when a tab-switch request arrives while the activity is not resumed; onResume clears it
     * and applies pageIndex.
     */
    private boolean isSwitch = false;
    /**
     * Public so a launcher can set it before initUi. When non-empty, initUi runs the push landing
     * jump and takes the start page from PushUtils.homeIndex.
     */
    public String pushAppData = "";
    /**
     * showFragment stores a fragment index here. The Messenger handlers and onNewIntent store a
     * tab index that onResume later passes to setSelect, and several checks compare it with 0
     * (home) or 1 (buy).
     */
    public int pageIndex = 0;
    /**
     * Pending open-screen ad. onResume hands it to openAdActivity, which resets it to null, so
     * each entity is opened once.
     */
    public OpenScreenAdvertisingEntity advertisingEntity = null;
    /**
     * Last downloaded APK whose MD5 check passed; onResume installs it again while downloadStatus
     * is 2.
     */
    private File apkFile;
    /**
     * Previously selected tab, updated in onSelected. Used when a switch request carries -1 and
     * when queryPage sends the user to the game center instead of the buy tab.
     */
    private int oldIndex = 0;
    private String pendingBargainGoodsNo = null;
    /**
     * Set when a switch request targets tab 1, so the buy-tab monitor hit in the click interceptor
     * is skipped for that switch; onSelected resets it at its end.
     */
    private boolean burialPoint = false;
    /**
     * Set to true only inside the sell-tab branch of the click interceptor around its own
     * tracking, and reset to false before that branch returns.
     */
    private boolean sellPoint = false;
    /**
     * Mirrors the home app bar state from HomeFragmentV2. It decides whether tab 0 shows
     * back-to-top and whether a repeat tap on home expands the bar.
     */
    private boolean isHomeExpanded = true;
    /**
     * Read from the launch extras. While true, the first selection of tab 1 shows the buy fragment
     * directly instead of calling queryPage, then the flag is cleared.
     */
    private boolean isFromGuideSelectedGameId = false;
    /**
     * Becomes true once the home popup path ends (empty list, error or dialog dismissed). From
     * then on every onResume re-reads the clipboard.
     */
    private boolean isGetClipboardContent = false;
    /**
     * The first updateMsgUnreadCount call asks the IM SDK for the total. Later calls use
     * imMsgUnreadCount, which the "main_update_unread_message_count" topic keeps current.
     */
    private boolean firstLoadIMMsgUnreadCount = true;
    private int imMsgUnreadCount;
    private GoodsListRetentionCountdownHelper goodsListRetentionCountdownHelper;

    //注册页面切换、砍价、聊天等消息
    public void registerMessenger() {
        // Switch request with a tab index. While paused, the index is stored for onResume. While
        // resumed, -1 reselects oldIndex, and 1 also sets burialPoint. For example, 3 selects the
        // messages tab, whose listener calls showFragment(2).
        Messenger.getDefault().register(this, "main_home_fragment_switch_messenger", Integer.class,
                integer -> runOnUiThread(() -> {
                    if (!isResume) {
                        isSwitch = true;
                        pageIndex = integer;
                        return;
                    }
                    if (integer == -1) {
                        if (binding != null) {
                            binding.mainTab.setSelect(oldIndex);
                        }
                        return;
                    } else if (integer == 1) {
                        burialPoint = true;
                    }
                    if (binding != null) {
                        binding.mainTab.setSelect(integer);
                    }
                }));

        // Bargain offer request. It switches to the messages tab and sends goodsNo to
        // "open_seller_bargain_dialog" after 300 ms, because commitAllowingStateLoss in
        // showFragment only schedules the transaction. While paused, goodsNo is kept in
        // pendingBargainGoodsNo and onResume replays it.
        Messenger.getDefault().register(this, "main_bargain_offer_price_dialog", String.class,
                goodsNo -> runOnUiThread(() -> {
                    if (!isResume) {
                        isSwitch = true;
                        pageIndex = 3;
                        pendingBargainGoodsNo = goodsNo;
                        return;
                    }
                    if (binding != null) {
                        binding.mainTab.setSelect(3);
                    }
                    new Handler().postDelayed(() -> Messenger.getDefault().send(goodsNo, "open_seller_bargain_dialog"), 300);
                }));

        // Same pattern with a 100 ms delay, forwarding the integer to "jump_chat_list". When the
        // request arrives while paused, only the tab is remembered and the integer is dropped.
        Messenger.getDefault().register(this, "jump_chat_fragment", Integer.class,
                integer -> runOnUiThread(() -> {
                    if (!isResume) {
                        isSwitch = true;
                        pageIndex = 3;
                        return;
                    }
                    if (binding != null) {
                        binding.mainTab.setSelect(3);
                    }
                    new Handler().postDelayed(() -> Messenger.getDefault().send(integer, "jump_chat_list"), 100);
                }));

        Messenger.getDefault().register(this, "main_home_fragment_update_game", Boolean.class,
                update -> runOnUiThread(() -> {
                    // Only a true payload retitles tab 1 with the bound game's name; false and an
                    // empty name leave the title as it is.
                    if (update) {
                        String gameName = PanZhiUtils.getBindingGameName();
                        if (!TextUtils.isEmpty(gameName) && binding != null) {
                            binding.mainTab.setTitle(1, gameName);
                        }
                    }
                }));

        // This handler is not posted to the UI thread, unlike the others. A null count is treated
        // as 0, then the badge is recomputed with the bargain count.
        Messenger.getDefault().register(this, "main_update_unread_message_count", Integer.class, s -> {
            imMsgUnreadCount = s == null ? 0 : s;
            updateMsgUnreadCount();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startGoodsListRetentionCountdown in onResume when the buy page is current.
        pauseGoodsListRetentionCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out, the floating login bar is shown. Its scroll-driven visibility is reset on
        // every page except the buy page, where "main_login_bar_visible" messages control it.
        if (binding != null) {
            checkMsgNoticePermission(binding.mainTab.getSelectedTab());
            if (PanZhiUtils.isLogin()) {
                binding.viewLoginTipsFloating.setVisibility(View.GONE);
            } else {
                binding.viewLoginTipsFloating.setVisibility(View.VISIBLE);
                if (pageIndex != 1) {
                    binding.viewLoginTipsFloating.resetScrollVisible();
                }
            }
        }
        if (pageIndex == 1) {
            startGoodsListRetentionCountdown();
        }
        if (isGetClipboardContent) {
            getClipboard();
        }
        // Restores the home page's globalId, as showFragment(0) does, because other pages may have
        // replaced it.
        if (pageIndex == 0) {
            MemoryManagerUtils.getInstance().setGlobalId(MemoryManagerUtils.getInstance().getHomeGlobalId());
        }
        viewModel.checkTheBanStatus();
        // Replays a switch that arrived while paused. -1 returns to oldIndex. Otherwise the tab is
        // selected, page 1 also forces showFragment(1), and page 3 replays any parked bargain
        // goodsNo.
        if (isSwitch) {
            isSwitch = false;
            if (pageIndex == -1) {
                if (binding != null) {
                    binding.mainTab.setSelect(oldIndex);
                }
            } else {
                if (binding != null) {
                    binding.mainTab.setSelect(pageIndex);
                }
                if (pageIndex == 1) {
                    showFragment(pageIndex);
                } else if (pageIndex == 3) {
                    // APP返回时处理来自卖家价格弹窗的延迟消息
                    String goodsNo = pendingBargainGoodsNo;
                    if (goodsNo != null) {
                        // Cleared before the delayed send so a later onResume cannot open the same
                        // bargain dialog again.
                        pendingBargainGoodsNo = null;
                        new Handler().postDelayed(() -> {
                            if (goodsNo != null) {
                                Messenger.getDefault().send(goodsNo, "open_seller_bargain_dialog");
                            }
                        }, 300);
                    }
                }
            }
        }
        // downloadStatus is 2 only after a foreground download passed the MD5 check and install
        // was started. Each resume in that state starts the installer once more and resets the
        // status to 0.
        if (downloadStatus == 2) {
            installApk(apkFile);
            downloadStatus = 0;
        }
        if (advertisingEntity != null) {
            openAdActivity(advertisingEntity);
        }
        JsModuleManager.fetchJsModuleConfig();
        viewModel.getInitialConfiguration();
        if (PanZhiUtils.isLogin()) {
            // 新手礼包：再次进入首页时拉取新人弹窗
            if (LoginCouponManager.getRequestNewUserCoupon() && pageIndex == 0) {
                LoginCouponManager.setRequestNewUserCoupon(false);
                getNewPeoplePop(true);
            }
            reportRegisterAttribution();
            // Installed on every logged-in resume, replacing the previous interceptor. Every
            // method returns false.
            IMCenter.getInstance().setMessageInterceptor(new MessageInterceptor() {
                @Override
                public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
                    // Only command messages are inspected. Their encoded content is decoded as
                    // UTF-8 JSON and its "name" picks a branch. Any parse failure is swallowed,
                    // and those messages are not forwarded to MsgDispatcherCenter.
                    if ("RC:CmdMsg".equals(message.getObjectName())) {
                        try {
                            JSONObject object = JSONObject.parseObject(new String(message.getContent().encode(), "UTF-8"));
                            String name = object.getString("name");
                            if ("bargainNotify".equals(name)) {
                                // bargainNotify is honoured only in a private conversation with
                                // the configured robot id, and only when "data" is non-empty JSON
                                // that Gson can map.
                                if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                                        && message.getTargetId().equals(ConstantsTagUtils.ROBOT_ID)) {
                                    if (StringUtils.isNotEmpty(object.getString("data"))) {
                                        String data = object.getString("data");
                                        BargainMsgJsonBean bean = new Gson().fromJson(data, BargainMsgJsonBean.class);
                                        if (bean != null) {
                                            //需要弹窗的新消息与其他消息区分开
                                            if (StringUtils.isNotEmpty(bean.getEvent()) && "NEW_MSG".equals(bean.getEvent()) && bean.getAttach() != null
                                                    && Objects.equals(bean.getAttach().getBuyerId(), PanZhiUtils.getUserId())
                                                    && "popUp".equals(bean.getAttach().getAction())) {
                                                //获取当前用户的订单列表
                                                getBargainingOrders(true, bean);
                                            } else {
                                                Messenger.getDefault().send(bean, "new_bargain_msg");
                                            }
                                        }
                                    }
                                }
                            } else if ("IM_STATION_NOTIFY".equals(name)) {
                                //站内信通知任务
                                try {
                                    if (StringUtils.isNotEmpty(object.getString("data"))) {
                                        String data = object.getString("data");
                                        ImNotificationBean bean = new Gson().fromJson(data, ImNotificationBean.class);
                                        if (bean != null) {
                                            long currentTime = System.currentTimeMillis();
                                            Long tzTime = bean.getTime();
                                            // Only notifications dated in the future are queued.
                                            // With time = now + 60000 ms a task is added; a past
                                            // or null time is dropped.
                                            if (tzTime != null) {
                                                if (tzTime.compareTo(currentTime) > 0) {
                                                    //通知时间晚于当前时间，为未来的通知任务
                                                    NotificationTaskEntity entity = new NotificationTaskEntity(bean, 0L, false, false, false);
                                                    NotificationTaskManager.getInstance().addTask(entity);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A marketing plan issued the user a prize: its coupon popup opens.
                                if ("marketingPlanIssuePrize".equals(name)) {
                                    viewModel.getMarketingPlanPrizeData();
                                }
                                // Station notices and bargain messages are consumed in this
                                // method. Every other command name, including the marketing prize
                                // one, still reaches the dispatcher.
                                MsgDispatcherCenter.getInstance().interceptReceivedMessage(message, left, hasPackage, offline);
                            }
                        } catch (Exception e) {

                        }
                    }
                    return false;
                }

                @Override
                public boolean interceptOnSendMessage(Message message) {
                    MsgDispatcherCenter.getInstance().interceptOnSendMessage(message);
                    return false;
                }

                @Override
                public boolean interceptOnSentMessage(Message message) {
                    MsgDispatcherCenter.getInstance().interceptOnSentMessage(message);
                    return false;
                }
            });
            // A short link stored before login is resolved here once logged in; the longLink
            // observer in initUi acts on the result.
            if (StringUtils.isNotEmpty(MemoryManagerUtils.getInstance().getShortLink())) {
                viewModel.getShortLink(MemoryManagerUtils.getInstance().getShortLink());
            }
        }
    }

    @Override
    public void switchTab(int index) {
        if (index == 1) {
            if (PanZhiUtils.getBindingGame() == null) {
                RouterActivityNavigation.navigateGamePickerSelectPage(0, true, false, "首页");
                return;
            }
        }
        if (binding != null) {
            binding.mainTab.setSelect(index);
        }
    }

    /**
     * Plays the bundled sound, releasing the player when playback completes. If MediaPlayer.create
     * returns null or any step throws, the player is released and the system notification tone
     * plays instead.
     */
    private void playNotificationSound() {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(mContext, R.raw.notification_sound);
            if (mediaPlayer != null) {
                final MediaPlayer finalMediaPlayer = mediaPlayer;
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (finalMediaPlayer != null) {
                        try {
                            finalMediaPlayer.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mediaPlayer.start();
            } else {
                playSystemNotification();
            }
        } catch (Exception e) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.release();
                } catch (Exception releaseEx) {
                    releaseEx.printStackTrace();
                }
            }
            playSystemNotification();
        }
    }

    /**
     * 播放系统默认通知音
     */
    private void playSystemNotification() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, notification);
            // Skips playback if the tone reported is already playing, so repeated calls don't
            // restart it.
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    /**
     * 获取剪切板内容
     */
    private void getClipboardContent() {
        // Reads only the first clip item's text. The last seen text is stored under
        // "channelCodeClipboard", so the same text copied twice triggers the card offer only once.
        // For example, "A" then "A" shows at most one check, and "A" then "B" checks both.
        try {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return;
            }
            
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();
                    if (text != null && text.length() > 0) {
                        String clipboardContent = text.toString();
                        
                        // 内容有变化时记录并尝试展示卡券弹窗
                        String oldContent = SPUtils.getInstance().getString("channelCodeClipboard", "");
                        // putCommit writes synchronously, so the stored value is updated before
                        // the dialog can appear.
                        if (StringUtils.isEmpty(oldContent) || !oldContent.equals(clipboardContent)) {
                            SPUtils.getInstance().putCommit("channelCodeClipboard", clipboardContent);
                            showCardGiveaway(clipboardContent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示卡券领取弹窗
     */
    private void showCardGiveaway(String originalClipboards) {
        try {
            if (StringUtils.isEmpty(originalClipboards)) {
                return;
            }
            // Normalized first, then matched against the search rules loaded by getRules in
            // initData; no matching rule means no dialog.
            String clipboards = MemoryManagerUtils.normalizeShibboleth(originalClipboards);
            // 匹配剪切板内容是否在搜索匹配规则配置范围内
            SearchRulesBean searchRulesBean = MemoryManagerUtils.getInstance().matchClipboardWithRules(clipboards);

            if (searchRulesBean == null) {
                return;
            }

            String type = searchRulesBean.getType();

            // 需要满足：type=customPassword 且内容包含"五盼" 或 type=springFestivalActivity
            boolean shouldShowDialog = ("customPassword".equals(type) && clipboards.contains("五盼")) ||
                                    "springFestivalActivity".equals(type);

            if (!shouldShowDialog) {
                return;
            }

            // 检查Activity状态，防止在无效状态下显示弹窗
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // 关闭之前的弹窗（如果存在）
            if (cardGiveawayDialog != null && cardGiveawayDialog.isShowing()) {
                cardGiveawayDialog.dismiss();
            }

            // 创建并显示新的弹窗
            cardGiveawayDialog = new CardGiveawayDialog(this);
            cardGiveawayDialog.setOnClaimClickListener(() -> {
                // For springFestivalActivity the rule path and clipboard text form an in-app H5
                // URL. For example, path "/act" and text "X1" give base +
                // "/act?code=X1&shearBoard=true". customPassword text is sent to the view model
                // instead.
                if ("springFestivalActivity".equals(type)) {
                    // 处理 springFestivalActivity 类型
                    String path = searchRulesBean.getPath();
                    if (path != null && clipboards != null) {
                        String url = UrlConstantConfig.getAppH5UrlWeb() + path + "?code=" + clipboards + "&shearBoard=true";
                        RouterActivityNavigation.navigatePZH5Page(url);
                    }
                } else {
                    // 处理 customPassword 类型
                    viewModel.getPasswordInformation(clipboards);
                }
            });
            cardGiveawayDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录后上报注册归因事件（未上报过时）
     */
    private void reportRegisterAttribution() {
        // Sends the attribution report only while the new-user event is not yet marked as
        // reported.
        if (!PanZhiUtils.getReportedNewUserEvent()) {
            ConfigUtils.getInstance().attributionReport("1");
        }
    }

    /**
     * 处理开屏广告跳转
     *
     * @param openScreenAdvertisingEntity
     */
    private void openAdActivity(OpenScreenAdvertisingEntity openScreenAdvertisingEntity) {
        // Routes on the ad's jump type, where null is treated as an empty string and falls to
        // default. The cases read the advertisingEntity field, which onResume passes in, and the
        // field is cleared at the end whichever case ran.
        String jumpType = openScreenAdvertisingEntity.getJumpType();
        Postcard postcard = null;
        switch (jumpType == null ? "" : jumpType) {
            case "APP_H5":
                OutLinkUtils.jumpInSide(mContext, StringUtils.isEmpty(advertisingEntity.getJumpAddr()) ? "" : advertisingEntity.getJumpAddr(), StringUtils.isEmpty(advertisingEntity.getName()) ? "" : advertisingEntity.getName(),"开屏广告");
                break;
            case "GOODS_DETAIL":
                // Goods detail receives the ad's game id, and jumpAddr is used as the goods
                // number.
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", advertisingEntity.getGameId())
                        .withString("goodsNo", advertisingEntity.getJumpAddr())
                        .withString("click_location","首页").navigation();
                break;
            case "GOODS_LIST":
                GoodsListEventUtils.setGoodListClickLocation("首页活动");
                long gameId = advertisingEntity.getGameId();
                postcard = ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", gameId);
                postcard.navigation();
                break;
            case "OUT_LINK":
                OutLinkUtils.jumpInSide(mContext, StringUtils.isEmpty(advertisingEntity.getJumpAddr()) ? "" : advertisingEntity.getJumpAddr(),"","开屏广告");
                break;
            case "BUSINESS_ARTICLE":
                //文章资讯
                postcard = ARouter.getInstance().build("/other/WebArticleInfo")
                        .withLong("id", advertisingEntity.getArticleId())
                        .withString("title", advertisingEntity.getName());
                postcard.navigation();
                break;
            case "CONTENT":
                //开屏广告-内容信息管理
                RichTextEntity richTextEntityClick = new RichTextEntity();
                richTextEntityClick.setId(advertisingEntity.getId());
                richTextEntityClick.setTitle(advertisingEntity.getName() == null ? "" : advertisingEntity.getName());
                richTextEntityClick.setContent(advertisingEntity.getContent() == null ? "" : advertisingEntity.getContent());
                richTextEntityClick.setCreateTime(advertisingEntity.getCreateTime() == null ? "" : advertisingEntity.getCreateTime());
                richTextEntityClick.setTypeName(advertisingEntity.getJumpTypeName() == null ? "" : advertisingEntity.getJumpTypeName());

                postcard = ARouter.getInstance().build("/other/HtmlWeb")
                        .withSerializable("url", advertisingEntity.getContent())
                        .withSerializable("entity", richTextEntityClick)
                        .withString("title", advertisingEntity.getName());
                postcard.navigation();
                break;
            // Logged-in users open the activity link in-app. Logged-out users get a toast and the
            // login page, which carries the link and name so it can continue after login.
            case "FKHD":
                //判断用户是否登录
                if (PanZhiUtils.isLogin()) {
                    OutLinkUtils.fkJumpInSide(StringUtils.isEmpty(advertisingEntity.getJumpAddr()) ? "" : advertisingEntity.getJumpAddr(), StringUtils.isEmpty(advertisingEntity.getName()) ? "" : advertisingEntity.getName());
                } else {
                    //未登录先跳转登录
                    Toaster.showShort("请先登录");
                    postcard = ARouter.getInstance().build("/sign/Login")
                            .withString("activityLink", StringUtils.isEmpty(advertisingEntity.getJumpAddr()) ? "" : advertisingEntity.getJumpAddr())
                            .withString("activityLinkName", StringUtils.isEmpty(advertisingEntity.getName()) ? "" : advertisingEntity.getName());
                    postcard.navigation();
                }
                break;
            default:
                break;
        }
        advertisingEntity = null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Connects IM early. A launch gameId is added to the recently viewed cache (0 when
        // absent), and the guide flag is read for the first buy-tab selection.
        ARouter.getInstance().inject(this);
        ImUtils.connect(false, mContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            RecentlyViewedGamesCache.updateCache(bundle.getLong("gameId", 0));
            isFromGuideSelectedGameId = bundle.getBoolean("isFromGuideSelectedGameId", false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch intent rebinds the game. The stored game JSON gets the new id only if it
        // already has an "id" key. getGameInfo then fires gameInfoFinishLoading, whose observer
        // saves the full entity and selects tab 1. Any exception is ignored.
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int pageIndex = bundle.getInt("index", 0);
                long gameId = bundle.getLong("gameId", 0);
                GoodsListEventUtils.setGoodListClickLocation(bundle.getString("click_location"));
                JSONObject mJSONObject = PanZhiUtils.getBindingGame();
                if (mJSONObject != null) {
                    if (mJSONObject.containsKey("id")) {
                        mJSONObject.put("id", gameId);
                    }
                    SPUtils.getInstance().put("bindingGame", mJSONObject.toJSONString());
                }
                this.pageIndex = pageIndex;
                viewModel.getGameInfo(gameId);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initUi() {
        // initUnread runs before registerMessenger and the handlers below, so disposable is set
        // before they check it.
        StatusBarUtil.setNavigationBarColor(this, Color.WHITE);
        viewModel.setContext(mContext);
        initUnread();
        viewModel.getAD();
        registerMessenger();
        // Must be assigned before initFragment, otherwise initBuyFragment cannot find a restored
        // buy fragment and a second one could be built.
        fm = getSupportFragmentManager();
        try {
            Intent intent = getIntent();
            String intentStr = JSON.toJSONString(intent);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String bundleStr = bundle.toString();

                // A push payload in the launch extras runs its landing jump, and the home index it
                // sets becomes the start page.
                if (bundle.containsKey("appData")) {
                    String appData = bundle.getString("appData");
                    //这里有跳转下一页
                    if (StringUtils.isNotEmpty(appData)) {
                        PushUtils.landingPageJumps(appData);
                        pageIndex = PushUtils.homeIndex;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (StringUtils.isNotEmpty(pushAppData)) {
            //这里有跳转下一页
            PushUtils.landingPageJumps(pushAppData);
            pageIndex = PushUtils.homeIndex;
        }
        // Fragments are created first; initBottomTab then selects pageIndex, and its listener
        // calls showFragment.
        initFragment(pageIndex);
        initBottomTab(pageIndex);

        // 未登录：浮条点击立即登录
        binding.viewLoginTipsFloating.setOnLoginClickInterceptor(() -> {
            ARouter.getInstance().build("/sign/Login")
                    .withString("source", pageIndex == 0 ? "0" : "")
                    .withString("loginSource", pageIndex == 0 ? "HOME_NOW_LOGIN" : "")
                    .navigation();
            if (pageIndex == 0) {
                TriggerLoginEventUtils.onHomeEvent("首页_立即登录");
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    jsonObject.put("page_url", "MainActivity");
                    jsonObject.put("page_name", "首页");
                    jsonObject.put("button_name", "立即登录");
                    jsonObject.put("click_location", "立即登录");
                    TDHelper.onClickEvent(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        });

        initGoodsListRetentionCountdownHelper();

        //砍价未读数量变化时刷新小红点
        viewModel.theBargainIsNotRead.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateMsgUnreadCount();
            }
        });
        //清除单个聊天的小红点通知
        Messenger.getDefault().register(this, "clear_bargain_msg_red_dot", Boolean.class,
                bl -> {
                    if (disposable != null) {
                        messageSubject.onNext("");
                    }
                });
        //收到新的砍价消息
        Messenger.getDefault().register(this, "new_bargain_msg", BargainMsgJsonBean.class,
                bl -> {
                    if (disposable != null) {
                        messageSubject.onNext("");
                    }
                });
        Messenger.getDefault().register(this, "remove_read_msg", BargainReadUpdateBean.class,
                bl -> {
                    if (disposable != null) {
                        messageSubject.onNext("");
                    }
                });

        //通知权限弹窗操作
        Messenger.getDefault().register(this, "main_permission_pop", Boolean.class,
                b -> runOnUiThread(() -> binding.viewMsgNotice.setVisibility(View.GONE)));

        Messenger.getDefault().register(this, "main_login_bar_visible", Boolean.class,
                visible -> runOnUiThread(() -> {
                    // Scroll-driven login bar visibility is applied only to logged-out users on
                    // the buy page.
                    if (binding != null && !PanZhiUtils.isLogin() && pageIndex == 1) {
                        binding.viewLoginTipsFloating.setScrollVisible(Boolean.TRUE.equals(visible));
                    }
                }));
        //游戏详情
        viewModel.uc.gameInfoFinishLoading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                try {
                    if (viewModel.gameEntityInfo.get() != null) {
                        JSONObject json = (JSONObject) JSON.toJSON(viewModel.gameEntityInfo.get());
                        SPUtils.getInstance().put("bindingGame", json.toJSONString());
                        String gameName = PanZhiUtils.getBindingGameName();
                        if (!TextUtils.isEmpty(gameName) && binding != null) {
                            binding.mainTab.setTitle(1, gameName);
                            binding.mainTab.setSelect(1);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

        //登录成功后会需要处理短链逻辑
        viewModel.longLink.observe(this, s -> {
            // Runs only when logged in and a short link is still pending. The pending link is
            // cleared on success and on failure, so each one is handled once.
            if (!PanZhiUtils.isLogin()) {
                return;
            }
            if (StringUtils.isEmpty(MemoryManagerUtils.getInstance().getShortLink())) {
                return;
            }
            try {
                // For example, ".../goods/GoodsList?gameId=12" sets pageIndex 1 and loads game 12.
                // A missing gameId makes Long.parseLong throw, and the catch clears the link.
                if (s.contains("/goods/GoodsList")) {
                    String gameId = StringUtils.parseQueryString(s).get("gameId");
                    pageIndex = 1;
                    viewModel.getGameInfo(Long.parseLong(gameId));

                } else {
                    OutLinkUtils.jumpNativeInSide(s, mContext,"首页");
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("shortLink", 1);
                hashMap.put("shortLinkUrl", UrlConstantConfig.getShortLink() + "/" + MemoryManagerUtils.getInstance().getShortLink());
                hashMap.put("deviceId", DeviceIdUtil.getAndroidId(mContext));
                ClickEventTracker.trackClickEventNew("访问短连接", "Button", "MainActivity", hashMap);
                MemoryManagerUtils.getInstance().setShortLink("");
            } catch (Exception ignored) {
                MemoryManagerUtils.getInstance().setShortLink("");
            }
        });

        //打开设置
        binding.viewMsgNotice.setOnClickListener(v ->
                RongPushPremissionsCheckHelper.goToSetting(mContext, PermissionType.PERM_NOTIFICATION));

        //关闭提示
        binding.viewMsgNotice.setOnCloseListener(() -> {
            // CLOSE_MESSAGE is a static flag, so the notice stays hidden on later checks while the
            // process lives.
            ConstantsTagUtils.CLOSE_MESSAGE = true;
            binding.viewMsgNotice.setVisibility(View.GONE);
            return null;
        });
    }

    /**
     * 商品列表挽回登录倒计时组件
     */
    private void initGoodsListRetentionCountdownHelper(){
        // Created once. The callback opens the retention one-key login and reports whether the buy
        // page (pageIndex 1) is current.
        if (goodsListRetentionCountdownHelper != null) return;
        goodsListRetentionCountdownHelper = new GoodsListRetentionCountdownHelper(new GoodsListRetentionCountdownHelper.Callback() {
            @Override
            public void onShowGoodsListRetentionLogin() {
                showGoodsListRetentionOneKeyLogin();
            }

            @Override
            public boolean isOnGoodsListPage() {
                return pageIndex == 1;
            }
        });
    }

    /**
     * 检查消息通知权限
     */
    private void checkMsgNoticePermission(int tabType) {
        if (binding == null) return;
        // The notice shows only on tabs 3 and 4, only when notification permission is not opened,
        // and only if the user has not closed it.
        if (tabType == 3 || tabType == 4) {
            if (RongPushPremissionsCheckHelper.checkPermisson(mContext, PermissionType.PERM_NOTIFICATION) == PermissionStatus.OPENED) {
                binding.viewMsgNotice.setVisibility(View.GONE);
            } else {
                binding.viewMsgNotice.setVisibility(ConstantsTagUtils.CLOSE_MESSAGE ? View.GONE : View.VISIBLE);
            }
        } else {
            binding.viewMsgNotice.setVisibility(View.GONE);
        }
    }


    /**
     * Field initializer, so the subject exists before initUnread subscribes and before any handler
     * emits.
     */
    private final PublishSubject<String> messageSubject = PublishSubject.create();

    private void initUnread() {
        // debounce(2 s) keeps only the last emission of a burst. Three events within a second lead
        // to one getBargainUnread call 2 s after the third, delivered on the main thread.
        disposable = messageSubject.debounce(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> viewModel.getBargainUnread());
    }

    @Override
    public void initData() {
        //上报用户打开APP
        try {
            // App-open visit event with package, channel and OAID; tracking failures are ignored
            // so startup continues.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("packageName", PanZhiUtils.getSafePackageName(getApplication()));
            hashMap.put("channel", PZChannelUtils.getChannel());
            hashMap.put("oaid", GetOaidObject.getInstance().getOaid());
            BrowseEventTracker.browseClickEvent("visit", "首页", 0, hashMap);
        } catch (Exception ignored) {
        }

        viewModel.appVersion();
        viewModel.getSwitch();
        viewModel.getCustomEmojiData();
        viewModel.getRules();  // 加载搜索规则数据
        // User info is fetched only for a logged-in session.
        if (PanZhiUtils.isLogin()) {
            //获取个人信息
            viewModel.getUserInfo();
        }
        addUnitListener();

        // 进入首页拉取渠道配置
        ChannelActiveJumpUtils.fetchConfig(this, new ChannelActiveJumpUtils.ChannelJumpListener() {
            @Override
            public void jumpToGoodsList(long gameId) {
                MLog.d("MainActivity", "jumpToGoodsList, gameId: " + gameId);
                viewModel.getGameInfo(gameId);
            }
        });
    }

    private void showHomePreLoginOneKeyLogin() {
        // Each one-key scene below starts login with its scene code and logs its own trigger
        // event.
        startCmsOneKeyLogin("HOME_PRELOGIN");
        TriggerLoginEventUtils.onHomeEvent("首页_前置一键登录");
    }

    @Override
    public void showHomeFixedEntryOneKeyLogin() {
        // For the fixed home entry, the coupon manager is told first, then login starts.
        LoginCouponManager.tryShowHomeFixedEntryPopup();
        startCmsOneKeyLogin("HOME_FIXED_ENTRY");
        TriggerLoginEventUtils.onHomeEvent("首页_固定位派券");
    }

    private void showNewUserPopupOneKeyLogin(){
        startCmsOneKeyLogin("NEW_USER_POPUP");
        TriggerLoginEventUtils.onHomeEvent("首页_领券弹窗");
    }

    private void showGoodsListRetentionOneKeyLogin() {
        LoginCouponManager.tryShowGoodsListRetention();
        startCmsOneKeyLogin("GOODS_LIST_RETENTION");
        TriggerLoginEventUtils.onHomeEvent("商列_挽回登录");
    }

    /**
     * Result handling: success true ends here. Message "700001" opens the H5 auth dialog for any
     * scene. A false result for HOME_FIXED_ENTRY or NEW_USER_POPUP with any message other than
     * "700000" also opens it. Everything else, including a null success, reports a cancel to
     * LoginCouponManager.
     */
    private void startCmsOneKeyLogin(String sceneCode) {
        new OneKeyLoginService(this, null, "",
                true,
                (success, msg) -> {
                    if (Objects.equals(success, true)) {
                        // 登录成功无需处理
                        return null;
                    }
                    if ("700001".equals(msg)) {
                        RouterActivityNavigation.navigateAuthH5DialogPage(UrlConstantConfig.getAuthDialogH5Url(sceneCode));
                    } else {
                        // 首页固定位/新人弹窗场景登录失败时跳转H5授权弹窗页
                        if ((Objects.equals(sceneCode, "HOME_FIXED_ENTRY") || Objects.equals(sceneCode, "NEW_USER_POPUP"))
                                && Objects.equals(success, false)
                                && !Objects.equals(msg, "700000")
                        ) {
                            RouterActivityNavigation.navigateAuthH5DialogPage(UrlConstantConfig.getAuthDialogH5Url(sceneCode));
                            return null;
                        }
                        LoginCouponManager.onLoginCanceled();
                    }
                    return null;
                });
    }

    private void startGoodsListRetentionCountdown() {
        // Skipped for logged-in users, when the manager won't show this scene, or when it has no
        // config. Otherwise the helper starts with the configured retention seconds.
        if (PanZhiUtils.isLogin() || !LoginCouponManager.canShow("GOODS_LIST_RETENTION")) {
            return;
        }
        LoginCouponClientConfigVO vo = LoginCouponManager.getConfig("GOODS_LIST_RETENTION");
        if (vo == null) {
            return;
        }
        if (goodsListRetentionCountdownHelper == null) {
            initGoodsListRetentionCountdownHelper();
        }
        if (goodsListRetentionCountdownHelper != null) {
            goodsListRetentionCountdownHelper.start(vo.getRetentionSeconds());
        }
    }

    private void pauseGoodsListRetentionCountdown() {
        if (goodsListRetentionCountdownHelper != null) {
            goodsListRetentionCountdownHelper.pause();
        }
    }

    private void stopGoodsListRetentionCountdown() {
        if (goodsListRetentionCountdownHelper != null) {
            goodsListRetentionCountdownHelper.stop();
        }
    }

    private void addUnitListener() {
        //联系客服
        Messenger.getDefault().register(this, "main_uni_open_server_chat", String.class, json -> {
            try {
                JSONObject jsonObject = JSONObject.parseObject(json);
                if (jsonObject.containsKey("targetId")) {
                    String targetId = jsonObject.getString("targetId");
                    viewModel.startServiceChat(targetId);
                }
            } catch (Exception ignored) {
            }
        });
        //唤起支付
        Messenger.getDefault().register(this, "main_uni_app_pay", String.class, json -> {
            try {
                if (json instanceof String) {
                    UniPayBean mUniPayBean = new Gson().fromJson(json, UniPayBean.class);
                    if (mUniPayBean != null) {
                        MLog.e("pay", mUniPayBean.getPayChannel() + " " + mUniPayBean.getOrderNo());
                        if (StringUtils.isEmpty(mUniPayBean.getOrderNo())) {
                            Toaster.show("订单编号不能为空！");
                        } else if (StringUtils.isEmpty(mUniPayBean.getPayChannel())) {
                            Toaster.show("支付渠道不能为空！");
                        } else {
                            viewModel.onLinePay(mUniPayBean);
                        }
                    } else {
                        Toaster.show("支付参数错误！");
                    }
                }

            } catch (Exception ignored) {
            }
        });
    }

    private void initFragment(int index) {
        Fragment buyFragment;
        // All four fragments are built up front. Messages comes from the router, and buy reuses a
        // restored instance when one exists.
        this.homeFragment = new HomeFragmentV2();
        buyFragment = initBuyFragment();
        Fragment msgFragment = (Fragment) ARouter.getInstance().build("/msg/NewMsg").navigation();
        MeFragmentV2 minFragment = new MeFragmentV2();

        if (homeFragment != null) {
            // Tab 0 shows back-to-top while the home app bar is collapsed; the state is also kept
            // for onSelected and onRepeat.
            homeFragment.addOnAppBarStateListener(expanded -> {
                MLog.d("MainActivity", "onExpanded, expanded: " + expanded);
                try {
                    isHomeExpanded = expanded;
                    binding.mainTab.showBackTop(0, !expanded);
                } catch (Exception e) {
                    MLog.e("MainActivity", "onExpanded error: " + e);
                }
            });
        }

        mFragments = new ArrayList<>();
        mFragments.add(homeFragment);
        mFragments.add(buyFragment);
        mFragments.add(msgFragment);
        mFragments.add(minFragment);
        MLog.e("firstInstallTime", "firstInstallTime: " + AppUtils.getFirstInstallTime(getApplicationContext()));
    }

    private Fragment initBuyFragment() {
        Fragment fragment = null;
        if (fm != null) {
            // Reuses a fragment already registered under "MAIN_FRAGMENT_1" so a recreated activity
            // does not add a second buy page.
            fragment = fm.findFragmentByTag(FRAGMENT_TAG + 1);
        }
        if (fragment == null) {
            fragment = (Fragment) ARouter.getInstance().build("/goods/Buy").navigation();
        }

        return fragment;
    }

    /**
     * Takes a fragment index, not a tab index; for example, tab 4 calls showFragment(3) for
     * MeFragmentV2. One transaction adds or shows the target and hides every other tagged
     * fragment.
     */
    private void showFragment(int index) {
        // 切换到首页时恢复首页的 globalId
        if (index == 0) {
            MemoryManagerUtils.getInstance().setGlobalId(MemoryManagerUtils.getInstance().getHomeGlobalId());
        }
        pageIndex = index;
        // Behind a remote flag, pending transactions are flushed first so findFragmentByTag below
        // sees fragments added by earlier commits.
        if (AppForceUpdateConfig.getMFixShowFragment()) {
            try {
                fm.executePendingTransactions();
            } catch (Exception e) {
                MLog.e("MainActivity", "executePendingTransactions error: " + e);
            }
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            Fragment taggedFragment = fm.findFragmentByTag(FRAGMENT_TAG + i);
            if (index == i) {
                // First visit: added under its tag and shown. Later visits show the tagged
                // instance.
                if (taggedFragment == null && !fragment.isAdded()) {
                    ft.add(R.id.main_frameLayout, fragment, FRAGMENT_TAG + i);
                    ft.show(fragment);
                } else {
                    //购买页优先使用已添加的 fragment 实例
                    if (i == 1) {
                        // A tagged buy instance replaces the list entry so later calls use the
                        // attached copy. An H5-backed buy page is refreshed on every visit.
                        fragment = taggedFragment != null ? taggedFragment : fragment;
                        if(taggedFragment != null){
                            mFragments.set(1,fragment);
                        }
                        //切换到购买界面时，刷新H5商品列表数据
                        if (fragment instanceof IH5FragmentProvider) {
                            ((IH5FragmentProvider)fragment).refreshH5();
                        }
                    }
                    if (taggedFragment != null) {
                        ft.show(taggedFragment);
                    }
                }
                // The retention countdown runs only while the buy page is shown and is paused on
                // any other page.
                if (index == 1) {
                    startGoodsListRetentionCountdown();
                } else {
                    pauseGoodsListRetentionCountdown();
                }
            } else if (taggedFragment != null) {
                ft.hide(taggedFragment);
            }
        }
        // commitAllowingStateLoss does not throw if state was already saved, so switches replayed
        // around lifecycle changes still commit.
        ft.commitAllowingStateLoss();
    }

    private void setNavigationTitle() {
        String gameName = PanZhiUtils.getBindingGameName();
        if (!TextUtils.isEmpty(gameName) && binding != null) {
            binding.mainTab.setTitle(1, gameName);
        }
    }

    /**
     * 初始化底部Tab栏
     */
    private void initBottomTab(int index) {
        // setCurrentMainTab is called before the initial setSelect so the view model knows the
        // start tab.
        viewModel.setCurrentMainTab(index);
        String gameName = PanZhiUtils.getBindingGameName();
        if (!TextUtils.isEmpty(gameName)) {
            binding.mainTab.setTitle(1, gameName);
        }

        // 创建Tab点击拦截器
        binding.mainTab.setTabClickInterceptor(new MainBottomTabView.TabClickInterceptor() {
            @Override
            public boolean interceptClick(int tabType) {
                if (tabType == 0) {
                    // 首页
                    if (!sellPoint) {
                        ClickEventTracker.trackClickEvent(binding.mainTab, "MainActivity", null);
                    }
                    MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.ENTER_HOMEPAGE, "");
                    return false;
                } else if (tabType == 1) {
                    // 购买
                    if (!sellPoint) {
                        ClickEventTracker.trackClickEvent(binding.mainTab, "MainActivity", null);
                    }
                    if (!burialPoint) {
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.HOMEPAGE_BUY, "");
                    }
                    if (PanZhiUtils.getBindingGame() == null) {
                        RouterActivityNavigation.navigateGamePickerSelectPage(0, true, false, "首页");
                        return true;
                    }
                } else if (tabType == 2) {
                    // 我要出售
                    if (!PanZhiUtils.isLogin()) {
                        Toaster.showShort("请先登录");
                        ARouter.getInstance().build("/sign/Login").withString("source","2")
                                .withString("loginSource", "HOME_SELL").navigation();
                        TriggerLoginEventUtils.onHomeEvent("首页_我要卖");
                        return true;
                    }
                    // Restricted accounts get a toast and the sell flow does not open.
                    if (MemoryManagerUtils.getInstance().isLimitSell()){
                        Toaster.show("很抱歉，您的账户暂不支持交易");
                        return true;
                    }
                    sellPoint = true;
                    // 点击事件埋点
                    Map<String, Object> hashMap = new HashMap<>();
                    // Each sell click starts a new publish session id, sent with the click event.
                    hashMap.put("sessionId", MemoryManagerUtils.getInstance().setNewPublishSessionId());
                    ClickEventTracker.trackClickEventNew("我要卖", "Button", "MainActivity", hashMap);
                    // 监控埋点
                    MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.HOMEPAGE_SELL, "");
                    sellPoint = false;
                    ARouter.getInstance().build("/goods/SellerType").navigation();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    userCenterData();
                    return true;
                } else {
                    if (!PanZhiUtils.isLogin()) {
                        // 未登录，弹出提示并跳转登录
                        Toaster.showShort("请先登录");
                        Postcard postcard = ARouter.getInstance().build("/sign/Login").withString("source","0");
                        if (tabType == 3) {
                            postcard.withString("loginSource", "HOME_MESSAGE").navigation();
                            TriggerLoginEventUtils.onHomeEvent("首页_消息");
                        } else if (tabType == 4) {
                            postcard.withString("loginSource", "HOME_MY").navigation();
                            TriggerLoginEventUtils.onHomeEvent("首页_我的");
                        }
                        return true;
                    }
                    if (tabType == 3) {
                        // 消息
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.HOMEPAGE_MESSAGE, "");
                    } else if (tabType == 4) {
                        // 我的
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.HOMEPAGE_MINE, "");
                    }
                    if (!sellPoint) {
                        ClickEventTracker.trackClickEvent(binding.mainTab, "MainActivity", null);
                    }
                }

                return false;
            }
        });

        // 创建Tab监听器
        binding.mainTab.setTabListener(new MainBottomTabView.TabListener() {
            @Override
            public void onSelected(int index, int oldIndex, boolean fromUser) {
                MLog.d(TAG, "onSelected, index: " + index + " , oldIndex: " + oldIndex);
                // The first selection reports -1; the tab to go back to then stays home.
                if (oldIndex >= 0) {
                    MainActivity.this.oldIndex = oldIndex;
                }
                viewModel.setCurrentMainTab(index);
                checkMsgNoticePermission(index);
                if (index != 0) {
                    binding.mainTab.showBackTop(0, false);
                } else {
                    binding.mainTab.showBackTop(0, !isHomeExpanded);
                }
                GoodsListEventUtils.onMainTabClick(index, oldIndex, fromUser);
                // Leaving the buy tab while logged out resets the login bar's scroll-driven
                // visibility.
                if (index != 1 && !PanZhiUtils.isLogin() && binding != null) {
                    binding.viewLoginTipsFloating.resetScrollVisible();
                }

                if (index == 0) {
                    showFragment(index);
                    userCenterData();
                    viewModel.tryConsumePendingHomePopupChain();
                } else if (index == 1) {
                    if (PanZhiUtils.getBindingGame() != null) {
                        if(isFromGuideSelectedGameId){
                            isFromGuideSelectedGameId = false;
                            showFragment(index);
                        }else{
                            // Normally tab 1 asks the server whether the bound game has its own
                            // page before showing buy.
                            queryPage(PanZhiUtils.getBindingGame().getLongValue("id"));
                        }
                    }
                    userCenterData();
                } else if (index == 2) {
                    // 出售页由点击拦截器处理
                } else {
                    showFragment(index - 1);
                    userCenterData();
                }
                burialPoint = false;
            }

            @Override
            public void onRepeat(int index) {
                MLog.d(TAG, "onRepeat, index: " + index);
                try {
                    if (index == 0 && homeFragment != null) {
                        if (!isHomeExpanded) {
                            // AppBar 收缩状态下点击首页 Tab，先展开 AppBar
                            isHomeExpanded = true;
                            homeFragment.setAppBarExpanded(true);
                            return;
                        }
                    }
                    else if (index == 1 && homeFragment != null) {
                        // 重复点击购买页，刷新
                        showFragment(index);
                        return;
                    }
                } catch (Exception e) {
                    MLog.e(TAG, "onRepeat: " + e);
                }
            }
        });

        // 设置初始选中项
        binding.mainTab.setSelect(index);
        // 加载首页Tab配置
        MainBottomTabUtils.loadHomeTabConfig(this, binding.mainTab);
        // 加载登录提示条配置
        MainLoginBarUtils.loadLoginBarConfig(this, binding.viewLoginTipsFloating);
    }

    /**
     * 查询游戏绑定的页面，有则跳转游戏中心，否则展示购买页
     */
    private void queryPage(long id) {
        // An empty page id reselects tab 1. A non-empty id reselects oldIndex, closes any open
        // game center, saves the id under "pageId" and opens a new game center. A request error
        // opens the goods list activity for the game instead.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPageByGameId(id + "")
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        if (StringUtils.isEmpty(response)) {
                            if (binding != null) {
                                binding.mainTab.setSelect(1);
                            }
                        } else {
                            if (binding != null) {
                                binding.mainTab.setSelect(oldIndex);
                            }
                            AppManager.getAppManager().finishActivity("GameCenterActivity");
                            SPUtils.getInstance().put("pageId", response);
                            ARouter.getInstance().build("/goods/GameCenter")
                                    .withLong("gameId", id)
                                    .withString("bindPageId", response)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ARouter.getInstance().build("/goods/GoodsList")
                                .withLong("gameId", id).navigation();
                    }
                });
    }

    /**
     * 交易验证用户信息
     */
    private void showSubmitAuthDialog() {
        // The real-name dialog is tied to this activity.
        realNameDialog = new RealNameDialog(mContext);
        realNameDialog.setActivity(mActivity);
        realNameDialog.show();
    }

    /**
     * 创建Tab视图
     *
     * @param type
     * @param index
     * @param text
     * @return {@link NormalItemView}
     */
    private NormalItemView newItem(int type, int index, String text) {
        // Tab item with a light grey default text colour and a dark checked colour.
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(type, index, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorCCCCCC));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.color333333));
        return normalItemView;
    }

    @Override
    protected void onStart() {
        // Logged in, each start emits to messageSubject for a bargain unread refresh. The
        // clear-unread topic is registered only once, guarded by isAddListener.
        super.onStart();
        setNavigationTitle();
        if (PanZhiUtils.isLogin()) {
            if (disposable != null) {
                messageSubject.onNext("");
            }
            if (!isAddListener) {
                addOnReceiveMessageListener();
                Messenger.getDefault().register(this, "main_clear_unread_message_count", Integer.class,
                        s -> {
                            if (disposable != null) {
                                messageSubject.onNext("");
                            }
                        });
            }
        }
    }


    private boolean isAddListener = false;

    //标记已注册消息监听
    public void addOnReceiveMessageListener() {
        // Only sets the guard flag read by onStart.
        isAddListener = true;
    }

    /**
     * 我的消息数量，交易消息数量
     */
    public void updateMsgUnreadCount() {
        // First call: the IM SDK's total is fetched asynchronously and added to the bargain count
        // on the UI thread (e.g. 5 IM + 2 bargain = 7); on error, only the bargain count is used.
        // Later calls add the cached imMsgUnreadCount instead.
        if (firstLoadIMMsgUnreadCount) {
            firstLoadIMMsgUnreadCount = false;
            RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (integer != null) {
                        runOnUiThread(() -> {
                            int bargainMsgUnreadCount = getBargainMsgUnreadCount();
                            setRedNumber(integer + bargainMsgUnreadCount);
                        });
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    runOnUiThread(() -> {
                        int bargainMsgUnreadCount = getBargainMsgUnreadCount();
                        setRedNumber(bargainMsgUnreadCount);
                    });
                }
            });
        } else {
            setRedNumber(imMsgUnreadCount + getBargainMsgUnreadCount());
        }
    }

    /**
     * 获取砍价消息的未读数量
     *
     * @return int
     */
    private int getBargainMsgUnreadCount() {
        // Null or non-positive bargain counts count as 0; for example, -1 gives 0.
        Integer bargainCount = null;
        if (viewModel.theBargainIsNotRead != null) {
            bargainCount = viewModel.theBargainIsNotRead.getValue();
        }
        return bargainCount != null && bargainCount > 0 ? bargainCount : 0;
    }

    /**
     * 设置角标
     *
     * @param number int
     */
    private void setRedNumber(int number) {
        // The messages tab badge is clamped at 0, while setBadgeNum receives the number unchanged.
        if (binding != null) {
            binding.mainTab.setMessageNumber(3, Math.max(number, 0));
        }
        setBadgeNum(number);
    }

    private void myMsgCount() {
        try {
            // Tab 4 badge = buyer consults + seller consults. A non-positive sum or any exception,
            // such as a null user center entity, sets 0.
            int count = viewModel.userCenterEntiy.get().getConsultBuyerCount() + viewModel.userCenterEntiy.get().getConsultSellerCount();
            if (count <= 0) {
                binding.mainTab.setMessageNumber(4, 0);
            } else {
                binding.mainTab.setMessageNumber(4, count);
            }
        } catch (Exception e) {
            binding.mainTab.setMessageNumber(4, 0);
            MLog.e(TAG, "myMsgCount: " + e);
        }
    }

    private void userCenterData() {
        if (!PanZhiUtils.isLogin()) {
            return;
        }
        ButtonClickUtils.isFastClick();
    }

    @Override
    protected void onDestroy() {
        // Teardown before super: stop the debounced unread stream, drop the home dialog, remove
        // every Messenger handler registered for this activity, disconnect IM, release the
        // installer helper and stop the countdown.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        if (mainActivityDialog != null) {
            mainActivityDialog.dismiss();
            mainActivityDialog = null;
        }
        Messenger.getDefault().unregister(this);
        RongIM.getInstance().disconnect();
        ApkInstallerUtils.release();
        stopGoodsListRetentionCountdown();
        super.onDestroy();
    }

    @Override
    public void initViewObservable() {

        // Version info feeds showUpdateDialog with the reshow flag false, so the local-APK check
        // is done first.
        viewModel.uc.showUpdate.observe(this, o -> {
            AppVersionEntity appVersionEntity = (AppVersionEntity) o;
            showUpdateDialog(appVersionEntity, false);
        });

        viewModel.uc.count.observe(this, o -> {
            //我的的未读消息数量
            myMsgCount();
        });

        //主页的活动
        viewModel.uc.mainDialogLiveEvent.observe(this, list -> showMainActivityDialog((List<HomeBannerEntity>) list));
        // The home pre-login event starts HOME_PRELOGIN one-key login.
        viewModel.uc.homePreLoginEvent.observe(this, vo -> showHomePreLoginOneKeyLogin());

        // Registered with LoginCouponManager. If the activity is no longer alive, the flow is
        // marked finished without any UI. Success closes the new-user home dialog, notifies the RN
        // side for the fixed entry, and shows the success dialog, whose two actions report back to
        // the manager.
        LoginCouponManager.setGrantCallback(new LoginCouponManager.GrantCallback() {
            @Override
            public void onGrantSuccess(String sceneCode, LoginCouponClientConfigVO cfg) {
                if (!ContextExtKt.isAlive(MainActivity.this)) {
                    LoginCouponManager.notifyGrantFlowFinished(sceneCode);
                    return;
                }
                // 新人弹窗场景关闭首页弹窗
                if (TextUtils.equals(sceneCode, "NEW_USER_POPUP") && mainActivityDialog != null){
                    mainActivityDialog.dismiss();
                }

                if (TextUtils.equals(sceneCode, "HOME_FIXED_ENTRY")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sceneCode", sceneCode);
                    ReactEventEmitter.INSTANCE.emitEvent("pz_rn_main", "onHomeFixedEntryGrantSuccess", map);
                }
                //发券成功弹窗
                new LoginClaimCouponsSucceedDialog(MainActivity.this, cfg, () -> {
                    LoginCouponManager.postGrantFromDialog();
                    return null;
                }, () -> {
                    LoginCouponManager.onGrantDialogDismissed();
                    return null;
                }).show();
            }

            @Override
            public void onGrantFailed(String sceneCode, String msg) {
                // Failure shows the server message if any and closes the new-user home dialog.
                if (!TextUtils.isEmpty(msg)) {
                    Toaster.showShort(msg);
                }

                // 新人弹窗场景失败时关闭弹窗
                if (TextUtils.equals(sceneCode, "NEW_USER_POPUP") && mainActivityDialog != null) {
                    mainActivityDialog.dismiss();
                }
            }
        });

        // 首页前置登录发券流程结束：已发券则拉取首页弹窗，否则拉取新人弹窗
        LoginCouponManager.setGrantFlowFinishedListener((sceneCode, hasGranted) -> {
            if ("HOME_PRELOGIN".equals(sceneCode)) {
                if (hasGranted) {
                    viewModel.getMainDialog();
                } else {
                    getNewPeoplePop(false);
                }
            }
            return null;
        });
        LoginCouponManager.setGoodsListSearchPageExitedListener(() -> {
            if (goodsListRetentionCountdownHelper != null) {
                goodsListRetentionCountdownHelper.onSearchPageExited();
            }
            return null;
        });

        // A null or empty value is ignored. This also covers the null this observer sets at its
        // end, so the dialog is not shown twice.
        viewModel.homeCouponEntityEntityMutableLiveData.observe(this, couponEntityList -> {
            if (couponEntityList == null || couponEntityList.isEmpty()) {
                return;
            }
            // Click routing order: scopeBusiness 3 goes to coupon tab 3. Otherwise scopeType 1
            // opens a random game, 2 opens goods detail, 3 opens a category, and anything else
            // opens the full coupon list.
            CouponDialog couponDialog = new CouponDialog(mContext, couponEntityList, viewModel.total, couponEntity -> {
                if (couponEntity == null) {
                    return null;
                }

                // 1. 优先判断业务类型
                Integer scopeBusiness = couponEntity.getScopeBusiness();
                
                // 充值业务 -> 跳转会员我的卡券列表
                if (Integer.valueOf(3).equals(scopeBusiness)) {
                    jumpMyCouponListTab(3);
                    return null;
                }
                
                // 2. 判断投放渠道
                Integer scopeType = couponEntity.getScopeType();
                
                // 游戏 -> 跳转游戏列表（多个则随机一个）
                if (Integer.valueOf(1).equals(scopeType)) {
                    String scopeGameIds = couponEntity.getScopeGameIds();
                    if (TextUtils.isEmpty(scopeGameIds)) {
                        return null;
                    }
                    // For example, " 12, ,7" yields ["12","7"] and one is picked at random. "0"
                    // opens the game picker, and a non-numeric id navigates nowhere.
                    String[] gameIdArray = scopeGameIds.split(",");
                    List<String> gameIdList = new ArrayList<>();
                    for (String gameIdStr : gameIdArray) {
                        if (!TextUtils.isEmpty(gameIdStr.trim())) {
                            gameIdList.add(gameIdStr.trim());
                        }
                    }
                    if (gameIdList.isEmpty()) {
                        return null;
                    }
                    int randomIndex = new Random().nextInt(gameIdList.size());
                    String gameId = gameIdList.get(randomIndex);

                    // 跳转游戏列表
                    try {
                        long gameIdLong = Long.parseLong(gameId);
                        // 若gameId为0跳转选游戏列表
                        if (gameIdLong == 0) {
                            couponPoint("游戏选择页面");
                            ARouter.getInstance().build("/goods/gamePickerSelect").navigation();
                        } else {
                            couponPoint("商品列表页面");
                            ARouter.getInstance().build("/goods/GoodsList")
                                    .withLong("gameId", gameIdLong)
                                    .navigation();
                        }
                    } catch (NumberFormatException e) {
                        // gameId解析失败，不跳转
                    }
                    return null;
                }
                
                // 商品 -> 跳转商品详情
                if (Integer.valueOf(2).equals(scopeType)) {
                    viewModel.jumpGoodsDetailPage(couponEntity.getScopeBusinessNo());
                    return null;
                }
                
                // 3. 品类 判断有无品类
                if (Integer.valueOf(3).equals(scopeType)) {
                    List<SubCategoryData> subCategoryDataList = couponEntity.getSubCategoryData();
                    
                    // 品类-无 -> 跳转我的卡券列表
                    if (subCategoryDataList == null || subCategoryDataList.isEmpty()) {
                        couponPoint("商品详情页面");
                        jumpMyCouponListTab(2);
                        return null;
                    }
                    // 品类-有 -> 随机一个品类，取其第一个子品类
                    int randomCategoryIndex = new Random().nextInt(subCategoryDataList.size());
                    SubCategoryData subCategoryData = subCategoryDataList.get(randomCategoryIndex);
                    int randomChildCategoryId = 0;
                    if (subCategoryData != null && subCategoryData.getChildren() != null && !subCategoryData.getChildren().isEmpty()) {
                        List<Integer> children = subCategoryData.getChildren();
                        if(children != null && !children.isEmpty() && children.get(0) != null){
                            randomChildCategoryId = children.get(0);
                        }
                    }

                    // 获取游戏ID
                    long gameId = 0;
                    if (subCategoryData != null && subCategoryData.getId() != null) {
                        gameId = subCategoryData.getId();
                    }
                    // ------跳转到商品列表------
                    couponPoint("商品列表页面");
                    if(gameId != 0 && randomChildCategoryId != 0){
                        ARouter.getInstance().build("/goods/GoodsList")
                                .withLong("gameId", gameId)
                                .withInt("goodsCatalogueId", randomChildCategoryId)
                                .navigation();
                    }else {
                        jumpMyCouponListTab(2);
                    }
                    return null;
                }
                
                // 4. 全品类/其他 -> 跳转我的卡券列表
                jumpMyCouponList();
                return null;
            });
            couponDialog.show();

            // 埋点
            org.json.JSONObject couponDialogObj = new org.json.JSONObject();
            try {
                couponDialogObj.put("location", "首页");
                couponDialogObj.put("page_url", "MainActivity");
                couponDialogObj.put("page_name", "优惠券列表");
                couponDialogObj.put("pop_name", "领取优惠券");
                couponDialogObj.put("pop_type", "业务弹窗");
                TDHelper.popShowEvent(couponDialogObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 埋点
            ExposureEventTracker.ExposureEvent("优惠券动态弹窗曝光", "MainActivity", System.currentTimeMillis(), null);
            // 保存弹窗时间
            long currentTimeMillis = System.currentTimeMillis();
            // Stores today's date as "yyyy-MM-dd" under MainPopCouponTime; removeCoupon then
            // clears the view model's coupon data.
            String currentDate = DateUtils.stampToDate(currentTimeMillis + "", "yyyy-MM-dd");
            SPUtils.getInstance().put("MainPopCouponTime", currentDate);
            // 优惠券数据设为null，避免弹窗重复展示
            viewModel.homeCouponEntityEntityMutableLiveData.setValue(null);
            viewModel.removeCoupon();
        });
    }

    /**
     * 首页弹窗
     *
     * @param list 首页活动
     */
    private void showMainActivityDialog(List<HomeBannerEntity> list) {
        try {
            // Any previous home dialog is dismissed before a new one is built.
            if (mainActivityDialog != null) {
                mainActivityDialog.dismiss();
            }
            // With no banners, the clipboard check runs now and on every later resume; the error
            // path below does the same.
            if (list == null || list.isEmpty()) {
                getClipboard();
                isGetClipboardContent = true;
                return;
            }
            mainActivityDialog = initMainActivityDialog(list);

            // 遍历所有弹窗化的Banner，为每个发送埋点
            for (HomeBannerEntity entity : list) {
                // bannerType 3 is labelled as the new-user popup, any other type as an ad popup.
                String popTypeName = entity.getBannerType() == 3 ? "新人弹窗" : "广告弹窗";

                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("location", "首页");
                jsonObject.put("page_url", "MainActivity");
                jsonObject.put("page_name", "首页");
                jsonObject.put("pop_name", popTypeName + "-" + (StringUtils.isNotEmpty(entity.getName()) ? entity.getName() : ""));
                jsonObject.put("activity_title", StringUtils.isNotEmpty(entity.getName()) ? entity.getName() : "");
                jsonObject.put("activity_id", StringUtils.isNotEmpty(entity.getActivityId()) ? entity.getActivityId() : "");
                jsonObject.put("pop_name", StringUtils.isNotEmpty(entity.getName()) ? entity.getName() : "");
                jsonObject.put("pop_type", popTypeName);
                TDHelper.popShowEvent(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getClipboard();
            isGetClipboardContent = true;
        }
    }


    private MainActivityDialog initMainActivityDialog(List<HomeBannerEntity> list) {
        MainActivityDialog mainActivityDialog = new MainActivityDialog(this, list);
        // Logged-out users start NEW_USER_POPUP one-key login. Logged-in users grant directly with
        // the stored grant token and the DIRECT_LOGGED_IN source.
        mainActivityDialog.setOnNewUserPopupClickListener(new MainActivityDialog.OnNewUserPopupClickListener() {
            @Override
            public void onCmsNewUserLogin(LoginCouponClientConfigVO vo) {
                showNewUserPopupOneKeyLogin();
            }

            @Override
            public void onCmsNewUserLoggedIn(LoginCouponClientConfigVO vo) {
                // 已登录用户直接透传发券 token 发放新人券
                LoginCouponManager.onLoginSuccess("NEW_USER_POPUP", new UserLoginInfoEntity("", false, false, LoginCouponManager.getGrantToken()), LoginCouponSource.DIRECT_LOGGED_IN);
            }
        });
        // Dismissing the dialog moves the popup chain on to the clipboard check.
        mainActivityDialog.setOnDismissListener(dialog -> {
            getClipboard();
            isGetClipboardContent = true;
        });
        mainActivityDialog.show();
        return mainActivityDialog;
    }

    private void couponPoint(String pageName) {
        //优惠券弹窗点击埋点
        try {
            org.json.JSONObject couponDialogObj = new org.json.JSONObject();
            couponDialogObj.put("location", "首页");
            couponDialogObj.put("page_url", "MainActivity");
            couponDialogObj.put("page_name", pageName);
            couponDialogObj.put("pop_name", "领取优惠券");
            couponDialogObj.put("pop_type", "业务弹窗");
            TDHelper.onPopClickEvent(couponDialogObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转优惠券列表
     */
    private void jumpMyCouponList() {
        ARouter.getInstance().build("/other/coupon").navigation();
    }

    /**
     * 跳转到指定标签页的优惠券列表页
     *
     * @param tabIndex 优惠券列表标签页下标
     */
    private void jumpMyCouponListTab(int tabIndex) {
        ARouter.getInstance().build("/other/coupon")
                .withInt("couponTabIndex", tabIndex)
                .navigation();
    }

    /** 强制更新、非重新展示、且检查次数未达上限时允许后台下载 */
    private boolean checkDownloadInBackground(boolean isForceUpdate, boolean alreadyExistsLocalApk) {
        // showUpdateDialog passes its isForceUpdateDialog flag as the second argument. For
        // example, a forced update shown for the first time with the check limit not reached
        // returns true, while any re-shown dialog returns false.
        boolean mIsCheckTakeEffect = AppForceUpdateConfig.checkLimitReached("CHECK_LIMIT");

        return !alreadyExistsLocalApk
                && isForceUpdate
                && !mIsCheckTakeEffect;
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(AppVersionEntity appVersionEntity, boolean isForceUpdateDialog) {
        // The entity is stored globally first. Every early exit continues with
        // getBargainingOrders(false): no entity, not forced, valid local APK offered, download
        // already running, or silent update on.
        AppForceUpdateConfig.setMAppVersionEntity(appVersionEntity);
        if (appVersionEntity == null) {
            getBargainingOrders(false);
            return;
        }
        // 是否强制升级
        boolean isForceUpdate = appVersionEntity.isForceUpdate();
        // 非强制升级不处理，查询砍价订单
        if (!isForceUpdate) {
            getBargainingOrders(false);
            return;
        }
        // 存在本地安装包
        if (!isForceUpdateDialog) {
            if (checkAlreadyExistsLocalApk(appVersionEntity)) {
                getBargainingOrders(false);
                return;
            }
        }
        // 是否正在下载
        boolean isDownLoadApk = DownloadUtils.get().isDownloading();
        if (isDownLoadApk) {
            MLog.i("安装包正在下载中");
            getBargainingOrders(false);
            return;
        }
        //已开启后台静默更新时直接下载安装包
        if (AppForceUpdateConfig.isSilentUpdateEnabled() || AppForceUpdateConfig.getMRemoteSilentUpdateEnabled()) {
            AppDownloadNotificationUtils.initNotification(this, R.mipmap.icon_app_round);
            AppUpgradeLogReporter.sendAppUpgradeLogV2("用户已开启后台静默下载新包中", "", "");
            downloadApk(
                    appVersionEntity.getAppUrl(),
                    appVersionEntity.getMd5Code(),
                    true
            );
            getBargainingOrders(false);
            return;
        }
        /* 是否支持后台下载 */
        boolean downloadInBackground = checkDownloadInBackground(isForceUpdate, isForceUpdateDialog);

        AppUpgradeLogReporter.sendAppUpgradeLogV2(
                "展示下载新包弹窗，是否可后台升级：" + downloadInBackground,
                AppForceUpdateConfig.getMRemoteCheckLimit() + "," + AppForceUpdateConfig.getLocalLimit("CHECK_LIMIT"),
                AppForceUpdateConfig.getMRemoteCancelLimit() + "," + AppForceUpdateConfig.getLocalLimit("CANCEL_LIMIT")
        );

        // 初始化通知栏
        if (downloadInBackground) {
            AppDownloadNotificationUtils.initNotification(this, R.mipmap.icon_app_round);
        }

        // One dialog instance is reused across calls and reconfigured each time.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(mContext);
        }
        updateDialog.setDownloadInBackground(downloadInBackground);

        updateDialog.setForceUpdate(isForceUpdate);
        updateDialog.setConfirmBtnText(downloadInBackground ?
                "后台升级"
                : "现在升级");

        updateDialog.showContent();
        updateDialog.setUpdateContent(appVersionEntity.getUpdateDesc());

        /* 关闭按钮 */
        updateDialog.setCancelOnClickListener(v -> {
            /* 强制升级点拒绝的case */
            AppUpgradeLogReporter.sendAppUpgradeLog(false, "reject_update");
            updateDialog.dismiss();
            if (appVersionEntity.isForceUpdate()) {
                finish();
            } else {
                //获取当前用户的订单列表
                getBargainingOrders(false);
            }
        });
        /* 下载按钮 */
        updateDialog.setConfirmOnClickListener(v -> {
            // Choosing background upgrade persists silent update as enabled, so later launches
            // take the silent path above.
            if (downloadInBackground) {
                AppForceUpdateConfig.setSilentUpdateEnabled(true);
                updateDialog.dismiss();
            } else {
                updateDialog.showDownload();
            }
            downloadApk(appVersionEntity.getAppUrl(), appVersionEntity.getMd5Code(), downloadInBackground);
        });
        updateDialog.show();
    }


    /**
     * 0 idle, 1 foreground download in progress, 2 foreground download finished and install
     * started.
     */
    private int downloadStatus = 0;

    //下载APK
    private void downloadApk(String url, String apkFileMd5, final boolean downloadInBackground) {
        String path = ApkInstallerUtils.getApkStorageDirPath(this);
        // An empty URL or storage directory fails before any network call.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            onDownloadApkError(downloadInBackground);
            return;
        }
        if (downloadInBackground) {
            AppDownloadNotificationUtils.showNotification("开始下载", "稍后可查看下载进度");
            AppUpgradeLogReporter.sendAppUpgradeLogV2("后台下载新包中", "", "");
        }
        DownloadUtils.get().download(url, path, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                String localMd5 = file != null ? FileMD5Utils.getFileMD5(file.getPath()) : "";
                // Accepted when the server gave no MD5 or the file's MD5 matches it; otherwise it
                // is treated as a download error and reported with both values.
                if (file != null
                        && (TextUtils.isEmpty(apkFileMd5)
                        || TextUtils.equals(localMd5, apkFileMd5))
                ) {
                    AppUpgradeLogReporter.sendAppUpgradeLog(true, "download");
                    apkFile = file;
                    if (downloadInBackground) {
                        AppDownloadNotificationUtils.showDoneNotification();
                        // In the background case the user is prompted to install. An install
                        // failure is reported, and onDownloadApkError(true) then returns without
                        // UI.
                        ApkInstallerUtils.showInstallTipsDialog(apkFile, isTrueInstalled -> {
                            //安装失败时上报
                            if (Objects.equals(isTrueInstalled, false)) {
                                AppUpgradeLogReporter.sendAppUpgradeLogV2("展示安装新包弹窗-安装失败", "", "");
                                onDownloadApkError(true);
                            }
                            return null;
                        });
                    } else {
                        downloadStatus = 2;
                        installApk(apkFile);
                    }
                } else {
                    onDownloadApkError(downloadInBackground);
                    AppUpgradeLogReporter.sendAppUpgradeLog(false, "文件md5异常,remote:" + apkFileMd5 + ",local:" + localMd5, "download");
                }
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("download", "download progress " + progress);
                if (downloadInBackground) {
                    AppDownloadNotificationUtils.showProgressNotification("正在下载新版本",
                            progress + "%",
                            100, progress);
                } else {
                    if (updateDialog != null && updateDialog.isShowing()) {
                        updateDialog.setDownloadProgress(progress);
                    }
                    downloadStatus = 1;
                }
            }


            @Override
            public void onDownloadFailed(Exception e) {
                if (downloadInBackground) {
                    AppDownloadNotificationUtils.showDoneNotification();
                } else {
                    onDownloadApkError(downloadInBackground);
                }
                String message = e != null ? e.getMessage() : "";
                AppUpgradeLogReporter.sendAppUpgradeLog(false, TextUtils.isEmpty(message) ? "下载异常" : message, "download");
            }
        });
    }


    private void onDownloadApkError(boolean downloadInBackground) {
        // Background failures stay silent. Foreground failures toast on the UI thread, return the
        // dialog to its content view and reset downloadStatus to 0.
        if (downloadInBackground) {
            return;
        }
        runOnUiThread(() -> {
            Toaster.show("下载异常，请重试！");
            //show content
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.showContent();
            }
            downloadStatus = 0;
        });
    }

    //安装APK
    private void installApk(File file) {
        ApkInstallerUtils.install(this, file);
    }

    /**
     * 检查是否存在本地安装包
     * 当用户下载完成后，手动取消安装；用户再次打开APP后，引导用户安装该安装包
     */
    private boolean checkAlreadyExistsLocalApk(AppVersionEntity appVersionEntity) {
        // A remote check limit of 0 skips the local APK and goes straight to the foreground
        // dialog.
        int mCheckLimit = AppForceUpdateConfig.getMRemoteCheckLimit();
        //版本更新检查次数为 0 时，直接展示前台升级弹窗
        if (mCheckLimit == 0) {
            AppUpgradeLogReporter.sendAppUpgradeLogV2("checkLimit=0,直接展示前台更新弹窗", "0", "");
            return false;
        }
        try {
            String path = ApkInstallerUtils.getApkStorageDirPath(this);
            if (!TextUtils.isEmpty(path)) {
                String md5 = appVersionEntity.getMd5Code();
                String url = appVersionEntity.getAppUrl();
                // The file name comes from the APK URL in the storage directory. It counts only if
                // the server MD5 is non-empty and equals the file's MD5.
                File file = new File(path, DownloadUtils.getNameFromUrl(url));
                if (file.exists()) {
                    String localApkMd5 = FileMD5Utils.getFileMD5(file.getPath());
                    // 如果文件路径存在，md5值也一致
                    if (!TextUtils.isEmpty(md5) && TextUtils.equals(localApkMd5, md5)) {
                        ApkInstallerUtils.showInstallTipsDialog(file, isTrueInstalled -> {
                            // A failed install re-shows the update dialog as a re-show, which
                            // skips this check and disables background download.
                            if (Objects.equals(isTrueInstalled, false) && !isFinishing() && !isDestroyed()) {
                                runOnUiThread(() -> {
                                    Toaster.showShort("安装异常，请重新下载！");
                                    showUpdateDialog(appVersionEntity, true);
                                    AppUpgradeLogReporter.sendAppUpgradeLogV2("展示安装新包弹窗-安装失败", "", "");
                                });
                            }
                            return null;
                        });
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    // 获取当前用户的砍价订单列表
    private void getBargainingOrders(boolean hasLogin) {
        // These three wrappers guard against a null view model before delegating.
        if (viewModel != null) {
            viewModel.getBargainingOrders(hasLogin);
        }
    }

    //砍价消息
    private void getBargainingOrders(boolean hasLogin, BargainMsgJsonBean bean) {
        if (viewModel != null) {
            viewModel.getBargainingOrders(hasLogin, bean);
        }
    }

    //新人礼包
    private void getNewPeoplePop(boolean hasLogin) {
        if (viewModel != null) {
            viewModel.getNewPeoplePop(hasLogin);
        }
    }

    /**
     * 设置应用图标右上角未读数 （适配华为、荣耀系统手机）
     */
    @Override
    public void setBadgeNum(int num) {
        // Runs only for the two manufacturer names checked, ignoring case. It sends package,
        // launcher class (the string "null" when none is found) and count to the launcher's badge
        // provider. Failures are ignored, and other devices get no launcher badge.
        if ("huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                String className = null;
                if (intent != null) {
                    ComponentName componentName = intent.getComponent();
                    if (componentName != null) {
                        className = componentName.getClassName();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("package", getPackageName());
                bundle.putString("class", String.valueOf(className));
                bundle.putInt("badgenumber", num);
                getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Same clipboard check as getClipboardContent, used by the popup chain and onResume.
     */
    private void getClipboard() {
        getClipboardContent();
    }
}
