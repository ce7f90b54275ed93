/*
 * Runs the launch screen from privacy consent to the next activity. initUi either shows the first
 * privacy dialog or, with consent already stored, loads common config and calls initOAID, which
 * races the OAID SDK callback against a 3-second timeout so attribution is reported once.
 * initOpenInstall, which only its first caller gets past, handles deep links and checks the
 * protocol version, possibly through a second consent dialog, before initTimer requests the splash
 * ad. The adData observer shows the ad and a countdown; tapping, skipping or reaching zero goes
 * through nextOpen to doOnFinalAction, which opens the game guide or the main route and finishes.
 */
package com.evsatro.launch.ui.launch;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.AppForceUpdateConfig;
import com.evsatro.base.utils.ChannelActiveJumpUtils;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.GetOaidObject;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.DeepLinkBean;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.launch.BR;
import com.evsatro.launch.R;
import com.evsatro.launch.databinding.ActivityLaunchBinding;
import com.evsatro.launch.model.ArticleVersionVO;
import com.evsatro.launch.protocol.ProtocolVersionChecker;
import com.evsatro.launch.ui.dialog.PrivacyPolicyDialog;
import com.evsatro.launch.ui.dialog.PrivacyTwiceConfirmDialog;
import com.evsatro.launch.ui.guide.v2.GuideSelectGameActivity;
import com.evsatro.launch.utils.APMInitUtils;
import com.evsatro.launch.utils.AttributionReportUtils;
import com.evsatro.launch.utils.LaunchActivityUtils;
import com.evsatro.launch.utils.PullAliveHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LaunchViewModel> {

    /**
     * Alphabet for generated device IDs: 10 digits plus 26 lowercase letters, 36 symbols in all.
     */
    private static final String DEVICE_ID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";
    /**
     * Total length of a generated device ID, 4 prefix characters plus 44 random ones;
     * getOrCreateCustomDeviceId also reuses a stored ID only when it has exactly this length.
     */
    private static final int DEVICE_ID_LENGTH = 48;

    private final String TAG = LaunchActivity.class.getSimpleName();

    /**
     * Filled by ARouter injection from the "pushAppData" extra and forwarded to the main route; an
     * "appData" extra read in initUi can replace it.
     */
    @Autowired(name = "pushAppData")
    public String pushAppData = "";
    /**
     * Home tab index from the "index" extra, forwarded unchanged to the main route under the same
     * key.
     */
    @Autowired(name = "index")
    public int homeIndex = 0;
    /**
     * Ad whose tap led to nextOpen; the timer and skip paths pass null, so only a tapped ad is
     * attached to the main route as "AD".
     */
    private OpenScreenAdvertisingEntity advertisingEntity;
    /**
     * Seconds left on the splash countdown; the ad observer sets it to the ad's stop time, or to 2
     * when there is no usable ad.
     */
    private int mCount;
    /**
     * Game ID taken from a "pzfrom" deep link; when it is non-empty the game-preference guide is
     * skipped.
     */
    private String deepLinkGameId = "";
    /**
     * Set by the first doOnFinalAction so later taps, ticks or skips do not navigate and finish a
     * second time.
     */
    private boolean isFinalActionStep = false;
    /**
     * Countdown subscription; nextOpen and onDestroy dispose it so ticks stop once the screen is
     * leaving.
     */
    private Disposable mDisposable;
    private PrivacyPolicyDialog privacyPolicyDialog;
    private ProtocolVersionChecker protocolVersionChecker;
    /**
     * Main-thread handler that runs the OAID timeout and the posted OAID result handling, so
     * viewModel calls happen on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable initOpenInstallRunnable;
    private Runnable timeoutRunnable;

    /**
     * Gate between the OAID callback and the timeout in initOAID: whichever flips it first runs
     * the attribution step, the other returns.
     */
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * Keeps initOpenInstall's body to one run, although the OAID callback, the timeout and the
     * OpenInstall result observer can all call it.
     */
    private final AtomicBoolean isOpenInstallInitialized = new AtomicBoolean(false);

    @Override
    public void initParam() {
        // Fills pushAppData and homeIndex from the intent extras through the generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    /**
     * @return 返回vModel的参数id
     */
    @Override
    public int initVariableId() {
        return com.evsatro.launch.BR.viewModel;
    }

    /**
     * 获取协议版本检查器
     */
    private ProtocolVersionChecker getProtocolVersionChecker() {
        // Created lazily and kept, so preCheckProtocol in initUi and checkProtocol in
        // initOpenInstall work on the same checker.
        if (protocolVersionChecker == null) {
            protocolVersionChecker = new ProtocolVersionChecker(this);
        }
        return protocolVersionChecker;
    }

    private void showPrivacyPolicy() {
        // 弹出第一次隐私策略弹框
        if (privacyPolicyDialog == null) {
            // The dialog and its listener are built once and reused if showPrivacyPolicy runs
            // again.
            privacyPolicyDialog = new PrivacyPolicyDialog(mContext);
            privacyPolicyDialog.setListener(new PrivacyPolicyDialog.OnPrivacyPolicyDialogListener() {
                @Override
                public void onAgree() {
                    // Storing consent first makes later launches take the already-agreed branch of
                    // initUi.
                    SPUtils.getInstance().put("PRIVACY_POLICY", true);
                    privacyPolicyDialog.dismiss();

                    // 预加载券弹窗
                    LoginCouponManager.preload(true);

                    // 初始化第三方sdk
                    initPrivacySdk();
                    // 初始化公共配置
                    initCommonConfigData();

                    // true marks this as the first activation, so the OAID step reports
                    // attribution without calling initOpenInstall itself.
                    initOAID(true);

                    // 启动性能监控
                    APMInitUtils.startApmInsight();

                    // 记录用户已同意的协议版本
                    ProtocolVersionChecker.saveAgreedProtocol();
                }

                @Override
                public void onDisAgree() {
                    // Refusal closes the launch screen before any SDK is initialized.
                    privacyPolicyDialog.dismiss();
                    finish();
                }
            });
        }
        privacyPolicyDialog.show();
    }

    /**
     * 初始化第三方sdk
     */
    private void initPrivacySdk() {
        // The instanceof check guards the cast before SDK setup is delegated to the application.
        Application application = BaseApplication.getInstance();
        if (application instanceof BaseApplication) {
            ((BaseApplication) application).initPrivacySdk();
        }
    }

    /**
     * 初始化OAID，之后进行归因上报或初始化openinstall
     */
    private void initOAID(boolean isFirst) {
        // Records for ChannelActiveJumpUtils whether this is the first activation, before either
        // attribution path can run.
        MLog.d(TAG, "initOAID, isFirst: " + isFirst);
        ChannelActiveJumpUtils.INSTANCE.setFirstTimeActive(isFirst);
        //生成兜底方案
        timeoutRunnable = () -> {
            // Fallback that runs 3000 ms later unless the OAID callback has already claimed
            // isInitialized; on first activation it only reports attribution, otherwise it reports
            // when AttributionReportUtils asks for it and moves on to initOpenInstall.
            if (!isInitialized.compareAndSet(false, true)) return;
            if (initOpenInstallRunnable != null) {
                handler.removeCallbacks(initOpenInstallRunnable);
            }
            if (isFirst) {
                // On first activation the step ends here; initOpenInstall is then left to the
                // OpenInstall result observer in addObserver.
                viewModel.attributionReport(true, "0");
                return;
            } else if (AttributionReportUtils.isNeedReport("0")) {
                viewModel.attributionReport(false, "0");
            }
            initOpenInstall();
        };
        // The timeout is posted before the OAID SDK is started, so a callback that does not come
        // still ends the wait after 3 seconds.
        handler.postDelayed(timeoutRunnable, 3000);

        // An empty OAID makes this load or generate a custom device ID before the gate check, so
        // that happens even when the timeout has already won.
        GetOaidObject.getInstance().setOaidCallback(oaid -> {
            if (StringUtils.isEmpty(oaid)) {
                getOrCreateCustomDeviceId();
            }
            if (!isInitialized.compareAndSet(false, true)) return;
            if (timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
            // The attribution step is posted to the main-thread handler, the same thread the
            // timeout path runs on.
            handler.post(() -> {
                if (isFirst) {
                    viewModel.attributionReport(true, "0");
                    return;
                } else if (AttributionReportUtils.isNeedReport("0")) {
                    viewModel.attributionReport(false, "0");
                }
                initOpenInstall();
            });
        });

        GetOaidObject.getInstance().initOaidSdk(this);
    }

    /**
     * 初始化openinstall
     */
    private void initOpenInstall() {
        // Second and later calls only log and return.
        if (!isOpenInstallInitialized.compareAndSet(false, true)) {
            PLog.debugLog(
                    TAG,
                    () -> "initOpenInstall skipped, already initialized"
            );
            return;
        }
        PLog.debugLog(
                TAG,
                () -> "initOpenInstall"
        );
        try {
            // Drops the OAID callback and any pending timeout so neither reaches this path again;
            // failures here are only logged.
            GetOaidObject.getInstance().setOaidCallback(null);
            Runnable localRunnable = timeoutRunnable;
            if (localRunnable != null) {
                handler.removeCallbacks(localRunnable);
            }
        } catch (Exception e) {
            Log.e("OpenInstall", "初始化失败", e);
        }

        // openinstall 拉活
        PullAliveHelper.handleDeepLink(getIntent());
        // Deep-link handling, printing and TD attribution all read the same launch intent;
        // onNewIntent repeats only the first two for a new intent.
        LaunchActivityUtils.printDeepLink(getIntent());

        // TD 深链接归因处理
        TDHelper.handleLaunchIntent(getIntent());

        // 检查协议版本更新
        getProtocolVersionChecker().checkProtocol(new ProtocolVersionChecker.ProtocolCheckCallback() {
            @Override
            public void onShowDialog(List<ArticleVersionVO> articleList) {
                // Changed protocol articles get a second consent dialog; agreeing there continues
                // to initTimer.
                showPrivacyTwiceConfirmDialog(articleList);
            }

            @Override
            public void onNext() {
                // No changed articles, so the splash ad is requested right away.
                initTimer();
            }
        });
    }

    /**
     * 获得焦点时全屏并隐藏系统栏，失去焦点时显示系统栏
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Android 9+ 才支持使用短边进行布局
        try {
            if (hasFocus) {
                // Short-edge cutout layout needs API 28, so older devices only hide the system
                // bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(params);
                }
                // Gaining focus hides the system bars and losing it shows them; any exception here
                // is ignored.
                ScreenUtils.hideSystemUI(this);
            } else {
                ScreenUtils.showSystemUI(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads server time, and for a logged-in user with no cached "USER_IM_TOKEN" asks the view
     * model for a new IM token.
     */
    @Override
    public void initData() {
        // 加载服务器时间
        viewModel.getServerTime();

        // 判断用户是否登录，如果已经登录而且token为空，则调用接口生成token缓存
        if (PanZhiUtils.isLogin() && StringUtils.isEmpty(SPUtils.getInstance().getString("USER_IM_TOKEN", ""))) {
            //获取新的IM token
            viewModel.getImToken();
        }
    }

    @Override
    public void initUi() {
        // Points the global ID in MemoryManagerUtils at the home global ID before the rest of the
        // setup runs.
        MemoryManagerUtils.getInstance().setGlobalId(MemoryManagerUtils.getInstance().getHomeGlobalId());

        // 添加订阅
        addObserver();

        // Without stored consent everything waits for the privacy dialog; with it, config, OAID,
        // coupon preload, APM and a protocol pre-check start at once.
        if (!SPUtils.getInstance().getBoolean("PRIVACY_POLICY", false)) {
            // 展示第一次隐私策略弹框
            showPrivacyPolicy();
        } else {
            // 初始化公共配置
            initCommonConfigData();
            // 初始化OAID
            initOAID(false);

            // 预加载券弹窗
            LoginCouponManager.preload(false);

            // 启动性能监控
            APMInitUtils.startApmInsight();

            // 预先检查协议版本
            getProtocolVersionChecker().preCheckProtocol();
        }

        // Reads a deep-link game ID or a short link from the intent data, whichever consent branch
        // ran above.
        getIntentData(getIntent());

        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String bundleStr = bundle.toString();
                if (StringUtils.isNotEmpty(bundleStr)) {
                    // An "appData" extra, when present, replaces the pushAppData value injected
                    // from "pushAppData"; errors here are ignored.
                    if (bundle.containsKey("appData")) {
                        String appData = bundle.getString("appData");
                        pushAppData = appData;
                    }
                }
            }
        } catch (Exception e) {
        }
        // 角标重置
        setBadgeNum(0);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.d(TAG, "onNewIntent");
        // A new intent to the existing screen goes only through deep-link handling and printing;
        // getIntentData and the launch flow are not run again.
        PullAliveHelper.handleDeepLink(intent);
        LaunchActivityUtils.printDeepLink(intent);
    }

    /**
     * 初始化公共配置
     */
    private void initCommonConfigData() {
        //获取渠道黑名单配置
        getChannelBlacklistConfig();
        //获取APP版本配置，用于app强制更新
        AppForceUpdateConfig.getConfigData();
        //获取WebView配置
        WebViewUtil.getWebViewConfigData();
    }


    /**
     * 清除openinstall缓存
     */
    private void removeOpeninstall() {
        // Clears all four cached OpenInstall values by writing empty strings.
        SPUtils.getInstance().put("openinstall_channel", "");
        SPUtils.getInstance().put("openinstall_pzfrom", "");
        SPUtils.getInstance().put("openinstall_tag", "");
        SPUtils.getInstance().put("openinstall_channelType", "");
    }

    /**
     * 获取或生成自定义设备号
     */
    private String getOrCreateCustomDeviceId() {
        // Reads the ID from the separate STORE_DEVICE_ID preferences under the "OAID" key.
        String deviceId = SPUtils.getInstance(SPUtils.STORE_DEVICE_ID)
                .getString("OAID", "");

        // A stored ID is reused only at exactly 48 characters; for example a 36-character value
        // fails the check and is replaced by a newly generated one.
        if (StringUtils.isNotEmpty(deviceId) && deviceId.length() == DEVICE_ID_LENGTH) {
            GetOaidObject.getInstance().setOaid(deviceId);
            return deviceId;
        }

        // The new ID is set on GetOaidObject and persisted, so later launches can reuse it.
        deviceId = generateRandomDeviceId();
        GetOaidObject.getInstance().setOaid(deviceId);
        SPUtils.getInstance(SPUtils.STORE_DEVICE_ID)
                .put("OAID", deviceId);
        return deviceId;
    }

    /**
     * 生成随机设备号： "pzds" + 44位随机字符
     */
    private String generateRandomDeviceId() {
        // A new Random on each call; 44 picks from the 36-symbol alphabet follow the 4-character
        // prefix, giving the 48 characters getOrCreateCustomDeviceId accepts.
        Random random = new Random();
        StringBuilder sb = new StringBuilder(DEVICE_ID_LENGTH);
        sb.append("pzds");

        for (int i = 0; i < DEVICE_ID_LENGTH - 4; i++) {
            sb.append(DEVICE_ID_CHARS.charAt(random.nextInt(DEVICE_ID_CHARS.length())));
        }

        return sb.toString();
    }

    /**
     * 获取渠道黑名单配置
     */
    private void getChannelBlacklistConfig() {
        // Channel blacklist config is loaded through the view model as part of
        // initCommonConfigData.
        viewModel.getChannelBlacklistConfig();
    }

    /**
     * 请求开屏广告
     */
    private void initTimer() {
        //请求广告
        viewModel.getAD();
    }

    /**
     * 展示隐私二次弹窗
     */
    private void showPrivacyTwiceConfirmDialog(List<ArticleVersionVO> articleVersionVOList) {
        // A new dialog is built on each call, holding the changed articles from checkProtocol.
        PrivacyTwiceConfirmDialog dialog = new PrivacyTwiceConfirmDialog(this, articleVersionVOList);
        dialog.setOnConfirmListener(new PrivacyTwiceConfirmDialog.OnConfirmListener() {
            @Override
            public void onAgree() {
                // Agreeing saves the shown article versions through ProtocolVersionChecker, then
                // requests the splash ad.
                dialog.dismiss();
                // 记录用户已同意的新协议版本
                ProtocolVersionChecker.saveAgreedVersions(articleVersionVOList);
                initTimer();
            }

            @Override
            public void onDisAgree() {
                // Refusing closes the launch screen, so no ad is requested.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 进行下一步
     */
    private void nextOpen(OpenScreenAdvertisingEntity entity) {
        // Stores the tapped ad, or null from the timer and skip paths, for doOnFinalAction to
        // attach.
        this.advertisingEntity = entity;
        // Stops the countdown so no further tick calls nextOpen while navigation is under way.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // Both guide branches lead to doOnFinalAction, which itself chooses between the guide and
        // the main route from SHOW_GUIDE_SELECT_GAME and deepLinkGameId.
        if (SPUtils.getInstance().getBoolean("SHOW_GUIDE", true) && !StringUtils.isNotEmpty(deepLinkGameId)) {
            if (!SPUtils.getInstance().getBoolean("SHOW_GUIDE_SELECT_GAME", true)) {
                //进入首页
                doOnFinalAction();
            } else {
                //进入游戏选择引导
                doOnFinalAction();
            }
        } else {
            // With a deep-link game ID, or SHOW_GUIDE stored as false, the game-selection guide is
            // marked done so doOnFinalAction goes to the main route.
            SPUtils.getInstance().put("SHOW_GUIDE_SELECT_GAME", false);
            //进入首页
            doOnFinalAction();
        }
    }

    /**
     * 跳转下一页
     */
    private void doOnFinalAction() {
        // Several paths can reach here (ad tap, countdown end, skip, countdown error); only the
        // first one proceeds.
        if (isFinalActionStep) {
            return;
        }
        isFinalActionStep = true;

        // A deep-link game ID marks the game-selection guide as done in preferences.
        if (StringUtils.isNotEmpty(deepLinkGameId)) {
            SPUtils.getInstance().put("SHOW_GUIDE_SELECT_GAME", false);
        }
        try {
            // Devices without stored device information send both an activation event and a start
            // event, others send only the start event; tracking failures are swallowed so
            // navigation still happens.
            if (!ConfigUtils.isHaveDeviceInformation()) {
                Map<String, String> deviceInfoActivation = ConfigUtils.getDeviceInfoActivation(mContext);
                HashMap<String, Object> extParams = new HashMap<>();
                extParams.put("phoneDeviceInfoActivation", deviceInfoActivation);
                ExposureEventTracker.ExposureClickEvent(this.getClass().getSimpleName(), ConstantsTagUtils.BROWSE_DURATION, extParams);

                Map<String, String> deviceInfoStart = ConfigUtils.getDeviceInfoStart(mContext);
                HashMap<String, Object> startExtParams = new HashMap<>();
                startExtParams.put("phoneDeviceInfoStart", deviceInfoStart);
                ExposureEventTracker.ExposureClickEvent(this.getClass().getSimpleName(), ConstantsTagUtils.BROWSE_DURATION, startExtParams);
            } else {
                Map<String, String> deviceInfoStart = ConfigUtils.getDeviceInfoStart(mContext);
                HashMap<String, Object> startExtParams = new HashMap<>();
                startExtParams.put("phoneDeviceInfoStart", deviceInfoStart);
                ExposureEventTracker.ExposureClickEvent(this.getClass().getSimpleName(), ConstantsTagUtils.BROWSE_DURATION, startExtParams);
            }
        } catch (Exception e) {
        }

        // Example: a fresh install with no deep link reads the default true and opens the guide;
        // once nextOpen or the deep-link check has stored false, the main route opens instead.
        if (StringUtils.isEmpty(deepLinkGameId) && SPUtils.getInstance().getBoolean("SHOW_GUIDE_SELECT_GAME", true)) {
            //进入游戏偏好选择引导页
            MemoryManagerUtils.getInstance().setIgnoreOpenInstallResponse(true);
            startActivity(new Intent(LaunchActivity.this, GuideSelectGameActivity.class));
        } else {
            // The main route gets homeIndex and pushAppData; greenChannel then navigates without
            // running ARouter interceptors.
            Postcard postcard = ARouter.getInstance().build("/main/Main").withInt("index", homeIndex)
                    .withString("pushAppData", pushAppData);

            // Any MainActivity tracked by AppManager is finished before navigating to the main
            // route.
            if (AppManager.getAppManager().containsActivity("MainActivity")) {
                AppManager.getAppManager().finishActivity("MainActivity");
            }

            if (advertisingEntity != null) {
                postcard.withSerializable("AD", advertisingEntity);
            }
            postcard.greenChannel().navigation();
        }
        // The launch screen finishes on both branches.
        finish();
    }

    /**
     * 监听订阅
     */
    private void addObserver() {
        //监听OpenInstall初始化状态
        viewModel.getOpenInstallResultLiveData().observe(this, status -> {
            // A null status counts as false; any result, success or not, then tries
            // initOpenInstall, whose flag keeps it to one run.
            PanZhiUtils.setOpenInstallStatus(status != null && status);
            initOpenInstall();
        });
        //获取开屏广告数据
        viewModel.adData.observe(this, entity -> {
            // No ad, or a stop time of zero or less, falls back to a 2-second wait without making
            // the skip label visible; for example stopTime 0 gives mCount 2.
            if (entity == null) {
                mCount = 2;
            } else {
                if (entity.getStopTime() <= 0) {
                    mCount = 2;
                } else {
                    // An image replaces the background and reports a banner-show event; a JSON
                    // error skips only the event.
                    if (entity.getImage() != null) {
                        //展示启动页广告
                        Glide.with(mContext).load(entity.getImage()).placeholder(ContextCompat.getDrawable(this, R.mipmap.bg_splash_bg)).transform(new CenterCrop()).into(binding.ivBg);
                        try {
                            // The banner event names the splash location with location ID 1 and
                            // the ad's name, or an empty title when the name is empty.
                            JSONObject parment = new JSONObject();
                            parment.put("banner_location", "开屏");
                            parment.put("location_id", 1);
                            parment.put("banner_title", StringUtils.isNotEmpty(entity.getName()) ? entity.getName() : "");
                            TDHelper.onBannerShow(parment);
                        } catch (JSONException e) {

                        }
                    }
                    // Tapping the ad proceeds with it unless its jumpType is "NONE", in which case
                    // the tap is ignored and the countdown continues.
                    binding.ivBg.setOnClickListener(view -> {
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.PAGE_ADVERTS_TOUCH, entity.getId() + "");
                        if (StringUtils.isEmpty(entity.getJumpType())) {
                            nextOpen(entity);
                        } else {
                            if (entity.getJumpType().equals("NONE")) {
                                return;
                            } else {
                                nextOpen(entity);
                            }
                        }
                    });

                    // Example: stopTime 3 shows "3S跳过", then 2 and 1 on the next ticks, and the
                    // third tick reaches 0 and calls nextOpen.
                    binding.tvTiming.setVisibility(View.VISIBLE);
                    mCount = entity.getStopTime();
                    binding.tvTiming.setText(mCount + "S跳过");
                }
            }
            // Ticks once per second and handles each tick on the main thread; a count already at 0
            // or below also proceeds, and a stream error proceeds as well.
            mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        // Example without an ad: mCount 2 becomes 1 on the first tick, which
                        // updates the label, and 0 on the second, which calls nextOpen.
                        if (mCount > 0) {
                            mCount--;
                            if (mCount <= 0) {
                                nextOpen(null);
                            } else {
                                binding.tvTiming.setText(mCount + "S跳过");
                            }
                        } else {
                            nextOpen(null);
                        }
                    }, throwable -> nextOpen(null));
        });

        //点击跳过，进入
        binding.tvTiming.setOnClickListener(view -> {
            // Skip reports the current ad's ID, then proceeds without an ad.
            MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.PAGE_ADVERTS_SKIP, viewModel.adData.getValue().getId() + "");
            nextOpen(null);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and removes pending handler callbacks so none of them runs against a
        // destroyed screen, then dismisses the privacy dialog.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (initOpenInstallRunnable != null) {
            handler.removeCallbacks(initOpenInstallRunnable);
        }
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        if (privacyPolicyDialog != null) {
            privacyPolicyDialog.dismiss();
        }
    }

    /**
     * Acts only when the lowercase manufacturer matches one of the two checked names: it sends the
     * package, the launcher activity's class name and the count to the launcher badge provider;
     * initUi passes 0 to clear the badge, and errors are ignored.
     */
    @Override
    public void setBadgeNum(int value) {
        // 设置角标
        if ("huawei".equals(Build.MANUFACTURER.toLowerCase()) || "honor".equals(Build.MANUFACTURER.toLowerCase())) {
            try {
                String launcClassName;
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null && launchIntent.getComponent() != null) {
                    ComponentName appLaunchComponent = launchIntent.getComponent();
                    launcClassName = appLaunchComponent.getClassName();
                } else {
                    launcClassName = null;
                }
                Bundle extra = new Bundle();
                extra.putString("package", getPackageName());
                //拿当前启动页的类名
                extra.putString("class", String.valueOf(launcClassName));
                //角标的个数
                extra.putInt("badgenumber", value);
                getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 从Intent中获取游戏ID信息
     */
    private void getIntentData(Intent intent) {
        try {
            // 检查intent是否有效
            if (null != intent && intent.getData() != null) {
                Uri data = intent.getData(); //获取intent中的Uri数据
                String pzfrom = data.getQueryParameter("pzfrom");
                if (StringUtils.isNotEmpty(pzfrom)) { //判断pzfrom参数是否存在
                    // Example: pzfrom {"gameId":"12","jumpType":"g","channelType":"c"} stores
                    // deepLinkGameId 12 and a DeepLinkBean of "c", "g" and "12", with missing
                    // fields given as empty strings.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(pzfrom); //将pzfrom参数解析成JSON对象
                    if (null != jsonObject) { //判断JSON对象是否为空
                        String gameId = jsonObject.getString("gameId");
                        String jumpType = jsonObject.getString("jumpType");
                        String channelType = jsonObject.getString("channelType");

                        if (StringUtils.isNotEmpty(gameId)) {
                            //判断gameId参数是否存在
                            deepLinkGameId = gameId;//保存捕获的游戏id
                        }

                        DeepLinkBean deepLinkBean = new DeepLinkBean(StringUtils.isNotEmpty(channelType) ? channelType : "",//拉起的来源
                                StringUtils.isNotEmpty(jumpType) ? jumpType : "",//拉起的页面，游戏或者搜索
                                StringUtils.isNotEmpty(deepLinkGameId) ? deepLinkGameId : ""); //游戏id
                        // Cached OpenInstall values are cleared, then the channel is stored and
                        // the other two are set empty again.
                        removeOpeninstall();
                        //保存外部拉起的渠道信息
                        SPUtils.getInstance().put("openinstall_channel", StringUtils.isNotEmpty(channelType) ? channelType : "");
                        SPUtils.getInstance().put("openinstall_pzfrom", "");
                        SPUtils.getInstance().put("openinstall_tag", "");
                        // MemoryManagerUtils 是一个内存管理工具类，深链接数据存入内存
                        MemoryManagerUtils.getInstance().setDeepLink(deepLinkBean); //将DeepLinkBean对象存入内存
                        return;
                    }
                } else {
                    String path = data.getPath();
                    if (StringUtils.isNotEmpty(path)) {
                        PLog.d(TAG, "getIntentData, path: " + path);
                        // Captures the segment after the final slash; for example "/s/Ab3" yields
                        // "Ab3", while a path ending in "/" has no match and is only logged.
                        Pattern pattern = Pattern.compile("/([^/]+)$");
                        // 创建匹配器
                        Matcher matcher = pattern.matcher(path);
                        // 查找匹配项
                        if (matcher.find()) {
                            PLog.d(TAG, "getIntentData, matcher.find()");
                            // 获取匹配到的第一个括号中的字符串
                            String matchedString = matcher.group(1);
                            // Marks that a short link is present and stores its code.
                            MemoryManagerUtils.getInstance().setShortLink(true);
                            MemoryManagerUtils.getInstance().setShortLink(matchedString);
                        } else {
                            PLog.d(TAG, "getIntentData, matcher not find");
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }
}
