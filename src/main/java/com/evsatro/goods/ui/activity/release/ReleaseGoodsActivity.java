/*
 * Drives a two-page form for listing a game account for sale, whose fields arrive as server-side
 * JSON configuration. initData fires several view-model requests; each time viewModel.uc.loading
 * emits, configGroup checks whether configs, options, contact data and fee ratios are all present,
 * then merges values passed in by the caller, splits the fields into per-section JSONArrays and
 * hands each array to its own InputGoodsInfoAdapter. The adapters report edits back through the
 * OnReleaseGoodsInfoAdapterListener callbacks, which write a "value" (or "reValue") key into the
 * shared arrays. On submit, formValidator reads those same arrays, switches from the basic page to
 * the safeguard page, and on the second pass runs checkGoods, then checkShotType, then thirdShot
 * or saveGoods.
 */
package com.evsatro.goods.ui.activity.release;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.HideUtil;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.base.utils.PzImgUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.databinding.ActivityReleaseGoodsBinding;
import com.evsatro.goods.dialog.BuyWithConfidenceTipDialog;
import com.evsatro.goods.dialog.ReleaseGoodsMultiSelectDialog;
import com.evsatro.goods.dialog.ReleaseGoodsSingleSelectDialog;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.goods.ui.view.dialog.AuthorizationDialog;
import com.evsatro.goods.ui.view.dialog.CheckMobileDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The activity is both the host screen and the listener for all six adapters; every callback
 * carries an adapterType so one method can tell which section array to edit.
 */
public class ReleaseGoodsActivity
        extends BaseActivity<ActivityReleaseGoodsBinding, ReleaseGoodsViewModel> implements
        InputGoodsInfoAdapter.OnReleaseGoodsInfoAdapterListener {

    /**
     * Filled by ARouter in initParam; its id is passed to every adapter and most view-model
     * requests, so it must be present before initUi and initData run.
     */
    @Autowired(name = "gameEntity")
    public GameEntity gameEntity;
    /**
     * Sent with the game id to both property-config requests, and again when the error view's
     * refresh is clicked.
     */
    @Autowired(name = "goodsCatalogueId")
    public int goodsCatalogueId;
    @Autowired(name = "gameServerId")
    public String gameServerId;
    @Autowired(name = "gameServerName")
    public String gameServerName;
    /**
     * JSON text of field values keyed by property name; initData parses it into submitServerJson,
     * and configGroup lets it override both contact data and markPropertyMap values.
     */
    @Autowired(name = "submitServer")
    public String submitServer;
    /**
     * When non-empty, onInfoClickShotType stores this key as the shot type instead of whatever
     * option was clicked. It is also forwarded to the server-region picker.
     */
    @Autowired(name = "screenshotsKey")
    public String screenshotsKey;
    //    是否估价转售
    @Autowired(name = "isValuation")
    public Boolean isValuationResale = false;
    //是否来自快速上架
    @Autowired(name = "isFromSellNow")
    public boolean isFromSellNow;


    //    跳转来源
    @Autowired(name = "pushSource")
    public String pushSource;


    /**
     * Latest cover pick as a JSON object with compressPath and realPath, kept apart from the base
     * array so handlerShotType can put it back when the ONESELF shot type rebuilds the goodsImg
     * field.
     */
    private JSONObject coverImagePath;
    /**
     * All picked detail images in order, each holding compressPath and realPath; capped at 54 by
     * the detail-image handlers and counted by formValidator as images to upload.
     */
    private JSONArray detailsImagePaths;

    /**
     * Per-section field lists built by configGroup. Each entry is a config JSONObject whose
     * "value" key holds the current input; the adapters show these arrays and the callbacks below
     * write into them by index.
     */
    private JSONArray screenshot;
    private JSONArray base;
    private JSONArray account;
    private JSONArray safeguard;
    private JSONArray config;
    private JSONArray shotRange;
    private JSONArray saleType;

    /**
     * One adapter per section; after any change to its array, the array is handed back with
     * setDatas so the list redraws.
     */
    private InputGoodsInfoAdapter screenshotAdapter;
    private InputGoodsInfoAdapter baseAdapter;
    private InputGoodsInfoAdapter accountAdapter;
    private InputGoodsInfoAdapter safeguardAdapter;
    private InputGoodsInfoAdapter shotRangeAdapter;
    private InputGoodsInfoAdapter saleTypeAdapter;

    /**
     * Tags passed to each adapter and echoed back in callbacks so a callback can route an index to
     * the right array. The shot-range and sale-type tags are only handled in onInfoClickShotType.
     */
    private final int ADAPTER_TYPE_SCREENSHOT = 0;
    private final int ADAPTER_TYPE_BASE = 1;
    private final int ADAPTER_TYPE_ACCOUNT = 2;
    private final int ADAPTER_TYPE_SAFEGUARD = 3;
    private final int ADAPTER_TYPE_SHOT_RANGE = 4;
    private final int ADAPTER_TYPE_SALE_TYPE = 5;

    /**
     * Latches the first load error. While it is non-empty, configGroup ignores later loading
     * events until the refresh button clears it.
     */
    private String errorMsg;
    /**
     * Values supplied by the previous screen, keyed by property name; fillOuterData reads them and
     * the server-region button passes them on to the picker.
     */
    private Map<String, Object> markPropertyMap;
    /**
     * Never null after initData: an empty object when submitServer is empty, so lookups in
     * configGroup simply return null.
     */
    private JSONObject submitServerJson;

    // 输入码查询消息
    private final int RC_SEARCH = 1;
    // 停止输入后延迟查询的时长(毫秒)
    private final int INTERVAL = 650;
    /**
     * Debounces checkCode on the main thread: each keystroke removes any pending RC_SEARCH and
     * posts a new one INTERVAL ms later. Typing three characters 200 ms apart therefore sends one
     * query, 650 ms after the last key.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Reads the field at delivery time, so the query uses the text as it is after the user
            // stops typing, not the text that scheduled the message.
            if (msg.what == RC_SEARCH) {
                viewModel.checkCode(binding.inputCode.getText().toString());
            }
        }
    };

    //图片
    private int imageCount = 0;
    /**
     * Price read from the base "price" field during the last formValidator pass; stays at -1 until
     * a pass reaches that field.
     */
    private double inputPrice = -1;
    /**
     * Caches of what the user typed into the title and description fields, updated by onInfoInput
     * and onInfoPwdInput. handlerShotType writes them back into freshly inserted fields when the
     * shot type changes to ONESELF.
     */
    private String titleValue;
    private String descriptionValue;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_release_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Builds the static UI: six section lists wired to this activity as listener, the agreement
     * link, page-switch and dialog buttons, and the debounced code input.
     */
    @Override
    public void initUi() {

        // Keeps the display on while this screen is showing, then shows the loading state until
        // configGroup calls showContent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        HideUtil.init(this);
        binding.releaseGoodsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.releaseGoodsProgress.showLoading();

        // Each adapter is built with its section array as it is at this moment; configGroup later
        // supplies the real lists through setDatas.
        binding.releaseGoodsScreenshotRv.setLayoutManager(new LinearLayoutManager(mContext));
        screenshotAdapter = new InputGoodsInfoAdapter(screenshot, mContext, gameEntity.getId(),
                ADAPTER_TYPE_SCREENSHOT);
        screenshotAdapter.setListener(this);
        binding.releaseGoodsScreenshotRv.setAdapter(screenshotAdapter);

        binding.releaseGoodsBaseInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        baseAdapter = new InputGoodsInfoAdapter(base, mContext, gameEntity.getId(), ADAPTER_TYPE_BASE);
        baseAdapter.setListener(this);
        binding.releaseGoodsBaseInfoRv.setAdapter(baseAdapter);

        binding.releaseGoodsAccountInfoRv.setLayoutManager(new LinearLayoutManager(
                mContext));
        accountAdapter = new InputGoodsInfoAdapter(account, mContext, gameEntity.getId(),
                ADAPTER_TYPE_ACCOUNT);
        accountAdapter.setListener(this);
        binding.releaseGoodsAccountInfoRv.setAdapter(accountAdapter);

        binding.releaseGoodsSafeguardInfoRv.setLayoutManager(new LinearLayoutManager(
                mContext));
        safeguardAdapter = new InputGoodsInfoAdapter(safeguard, mContext, gameEntity.getId(),
                ADAPTER_TYPE_SAFEGUARD);
        safeguardAdapter.setListener(this);
        binding.releaseGoodsSafeguardInfoRv.setAdapter(safeguardAdapter);

        binding.releaseGoodsShotRangeRv.setLayoutManager(new LinearLayoutManager(
                mContext));
        shotRangeAdapter = new InputGoodsInfoAdapter(shotRange, mContext, gameEntity.getId(),
                ADAPTER_TYPE_SHOT_RANGE);
        shotRangeAdapter.setListener(this);
        binding.releaseGoodsShotRangeRv.setAdapter(shotRangeAdapter);

        binding.releaseGoodsSaleTypeRv.setLayoutManager(new LinearLayoutManager(
                mContext));
        saleTypeAdapter = new InputGoodsInfoAdapter(saleType, mContext, gameEntity.getId(),
                ADAPTER_TYPE_SALE_TYPE);
        saleTypeAdapter.setListener(this);
        binding.releaseGoodsSaleTypeRv.setAdapter(saleTypeAdapter);


        // The first append is 8 characters and the bracketed agreement title is 10, so the
        // clickable span below covers offsets 8 to 18, which is exactly the title.
        SpannableStringBuilder textSpan = new SpannableStringBuilder();
        textSpan.append("购买即代表您同意");
        textSpan.append("《无货赔付卖家协议》");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Opens the agreement text through the view model using rich-text id 44.
                viewModel.richTextDetails(44);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in color0082E6 with no underline, overriding the default link
                // style.
                int color = Utils.getContext().getResources().getColor(R.color.color0082E6);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // Flag 0 attaches the span with no extra span flags; only the bracketed title reacts to
        // taps.
        textSpan.setSpan(span, 8, 18, 0);
        // LinkMovementMethod is required for ClickableSpan.onClick to receive taps on a TextView.
        binding.releaseGoodsRelievedTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.releaseGoodsRelievedTip.setText(textSpan, TextView.BufferType.SPANNABLE);


        // Returns from the safeguard page to the basic page: resets the step indicator, swaps the
        // two page containers, scrolls to the top and restores the button text to "next step",
        // which makes the next commit run only the first-page validation.
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivEnsureInformationSecurity.setImageResource(R.mipmap.icon_ensure_information_security_off);
                binding.tvEnsureInformationSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                binding.llEnsure.setVisibility(View.GONE);
                binding.llBasic.setVisibility(View.VISIBLE);
                binding.nsvReleaseGoods.scrollTo(0, 0);
                binding.tvBack.setVisibility(View.GONE);
                binding.tvSubmit.setText("下一步");
            }
        });

        // Opens the explanatory dialog for the share activity row, which is visible only when
        // confidence buy and the share switch are both enabled.
        binding.layoutShareActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyWithConfidenceTipDialog dialog = new BuyWithConfidenceTipDialog(mContext);
                dialog.show();
            }
        });

        // Reopens the server-region picker with the current values, then closes this screen.
        binding.tvSelectServerRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Activity> activityStack = AppManager.getActivityStack();
                // Navigates only when markPropertyMap was supplied and the entry at position 1 of
                // AppManager's activity stack is not already a ServerRegionPickerActivity; with a
                // stack of one entry nothing is opened.
                if (markPropertyMap != null && activityStack.size() > 1) {
                    Activity activity = activityStack.get(1);
                    if (activity.getClass() != ServerRegionPickerActivity.class) {


                        // jumpType 2 and isValuationResale are forwarded so the picker can route
                        // back the same way; markPropertyMap is cast to Serializable for the
                        // extras.
                        ARouter.getInstance().build("/goods/ServerRegionPicker")
                                .withSerializable("gameEntity", gameEntity)
                                .withSerializable("markPropertyMap", (Serializable) markPropertyMap)
                                .withString("screenshotsKey", screenshotsKey)
                                .withString("submitServer", submitServer)
                                .withInt("jumpType", 2)
                                .withBoolean("isValuationResale", isValuationResale)
                                .navigation();
                    }
                }
                // finish runs on every click, whether or not the picker was opened.
                finish();
            }
        });

//        监听输入框文字输入结束，650毫秒后调用查询方法
        binding.inputCode.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged does work; the other two TextWatcher callbacks are required by
            // the interface and left empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field to empty schedules nothing, but a message already queued from
                // earlier typing still fires.
                if (charSequence.length() > 0) {
                    // Removing the pending message before posting again keeps at most one
                    // RC_SEARCH in the queue.
                    if (mHandler.hasMessages(RC_SEARCH)) {
                        mHandler.removeMessages(RC_SEARCH);
                    }
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Reads intent data, prepares the view model and starts the requests whose results meet in
     * configGroup.
     */
    @Override
    public void initData() {
        try {
            // Read straight from the intent because ARouter does not inject it; any failure is
            // printed and leaves markPropertyMap null, which fillOuterData treats as "no outer
            // values".
            Serializable markPropertyMapSerializable = getIntent().getSerializableExtra("markPropertyMap");
            if (markPropertyMapSerializable instanceof Map) {
                markPropertyMap = (Map<String, Object>) markPropertyMapSerializable;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty submitServer gives an empty JSONObject, so configGroup can look up keys without
        // a null check on the parsed data.
        if (StringUtils.isEmpty(submitServer)) {
            submitServerJson = new JSONObject();
        } else {
            submitServerJson = JSONObject.parseObject(submitServer);
        }

        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.gameEntity.set(gameEntity);
        if (!StringUtils.isEmpty(gameServerName)) {
            // Drops the last character of the server name and turns each underscore into " | ".
            // For example "A_B_" becomes "A_B", shown as "A | B". A one-character name yields an
            // empty string.
            String substring = gameServerName.substring(0, gameServerName.length() - 1);
            viewModel.selectServerRegion.set(substring.replace("_", " | "));
        }

        // The first four requests supply allConfigs, options, contact and feeRatioEntities, all of
        // which configGroup needs before it builds the form; the remaining requests feed the
        // observers in initViewObservable.
        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsCatalogueId, screenshotsKey);
        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsCatalogueId, submitServerJson);
        viewModel.getUserLinkMessage();
        viewModel.serviceFee(gameEntity.getId());
        viewModel.gameConfig(gameEntity.getId());
        viewModel.getExposureNumber();
        viewModel.confidenceConfig(gameEntity.getId());
        viewModel.getInviteCode(gameEntity.getId());

        // Passed to the view model only when non-empty, so an absent source leaves the view
        // model's own default.
        if (StringUtils.isNotEmpty(pushSource)) {
            viewModel.setPushSource(pushSource);
        }

        // Always forwarded, so the view model knows whether this screen was reached from the
        // quick-listing entry.
        viewModel.setIsFromSellNow(isFromSellNow);
    }

    /**
     * Wires view-model events to the UI; most of the form's flow is driven from here rather than
     * from direct calls.
     */
    @Override
    public void initViewObservable() {
        // Every loading event re-enters configGroup with the error text, if any; the form is built
        // only once all required data has arrived.
        viewModel.uc.loading.observe(this, errorMsg -> configGroup((String) errorMsg));
        // The fee ratios and minimum service fee go to the base adapter, which holds the price
        // field.
        viewModel.uc.serviceFeeLoading.observe(this, o -> {
            baseAdapter.setFeeRatioEntities(viewModel.feeRatioEntities);
            baseAdapter.setMinFee(viewModel.serviceFee);
        });
        // Chooses between the fast-sell panel and the confidence-buy panel; the two are never
        // shown together.
        viewModel.commonEntityMutableLiveData.observe(this, commonEntity -> {

            // Fast sell starts unchecked and hides the confidence-buy layout, then shows the
            // included panel in its not-purchased state with the countdown and pay views hidden.
            if (commonEntity.isEnableFastSell()) {
                viewModel.isCheck = false;
                binding.releaseGoodsRelievedLayout.setVisibility(View.GONE);

                binding.includedLayout.setVisibility(View.VISIBLE);
                ConstraintLayout clNotPurchased = binding.includedLayout.findViewById(R.id.cl_not_purchased);
                clNotPurchased.setVisibility(View.VISIBLE);

                ConstraintLayout clPurchased = binding.includedLayout.findViewById(R.id.cl_purchased);
                clPurchased.setVisibility(View.GONE);

                ImageView ivCountdown = binding.includedLayout.findViewById(R.id.iv_countdown);
                ivCountdown.setVisibility(View.GONE);
                TextView tvPay = binding.includedLayout.findViewById(R.id.tv_pay);
                tvPay.setVisibility(View.GONE);

                ImageView ivRadioJsm = binding.includedLayout.findViewById(R.id.iv_radio_jsm);

                TextView tvClickToCancel = binding.includedLayout.findViewById(R.id.tv_click_to_cancel);
                TextView tvHint = binding.includedLayout.findViewById(R.id.textView16);

                ConstraintLayout clOptional = binding.includedLayout.findViewById(R.id.cl_optional);
                clOptional.setVisibility(View.VISIBLE);

                // Each tap flips viewModel.isCheck and restyles the radio icon and cancel hint to
                // match.
                clOptional.setOnClickListener(v -> {
                    viewModel.isCheck = !viewModel.isCheck;

                    changeJSMStyleChanges(ivRadioJsm, tvClickToCancel, tvHint);
                });

                // Applied once right away so the panel opens showing the unchecked style set just
                // above.
                changeJSMStyleChanges(ivRadioJsm, tvClickToCancel, tvHint);

// 协议
                SpannableStringBuilder covenant = new SpannableStringBuilder();
                covenant.append("购买即代表您同意");
                covenant.append("《极速卖卖家协议》");
                ClickableSpan covenantSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        viewModel.richTextDetails(49);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        int color = Utils.getContext().getResources().getColor(R.color.color0082E6);
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                };
                // The bracketed title here is 9 characters, so the span runs from 8 to 17. The
                // link opens rich-text id 49.
                covenant.setSpan(covenantSpan, 8, 17, 0);
                TextView tvAgreement = binding.includedLayout.findViewById(R.id.tv_agreement);
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreement.setText(covenant, TextView.BufferType.SPANNABLE);
            } else {

                // Without fast sell, the confidence-buy layout appears only when enabled, and its
                // share row only when the new-user share switch is on.
                binding.includedLayout.setVisibility(View.GONE);

                if (commonEntity.isEnableConfidenceBuy()) {
                    binding.releaseGoodsRelievedLayout.setVisibility(View.VISIBLE);
                    if (commonEntity.isShareNewUserSwitch()) {
                        binding.layoutShareActivity.setVisibility(View.VISIBLE);
                    } else {

                        binding.layoutShareActivity.setVisibility(View.GONE);
                    }
                } else {

                    binding.releaseGoodsRelievedLayout.setVisibility(View.GONE);
                }
            }
        });
        // Mirrors viewModel.isCheck on the confidence-buy check icon and cancel label.
        viewModel.uc.gameConfig.observe(this, o -> {
            if (viewModel.isCheck) {
                binding.releaseGoodsRelievedCancel.setVisibility(View.VISIBLE);
                binding.ivRelieveCheck.setImageResource(R.mipmap.icon_relieved_check);
            } else {
                binding.releaseGoodsRelievedCancel.setVisibility(View.INVISIBLE);
                binding.ivRelieveCheck.setImageResource(R.mipmap.icon_relieved_normal);
                // A tracking hit is sent each time this event arrives with the option unchecked.
                MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.CONFIDENCE_BUY_RELEASE_UNCHECK, "");
            }
        });
        // Redraws the base and account lists before validating so the lists show the latest
        // values. The button text decides the step: while it contains "submit" the full check and
        // submission run; otherwise only the first page is checked and the form moves to the
        // safeguard page.
        viewModel.uc.commit.observe(this, o -> {
            baseAdapter.notifyDataSetChanged();
            accountAdapter.notifyDataSetChanged();
            // Tying the step to the button label means the text set by tvBack and by formValidator
            // must keep containing or lacking that word.
            formValidator(binding.tvSubmit.getText().toString().contains("提交"));
        });
        // Shows the daily bonus exposure count with the number in red, and puts the fast-sell
        // limit into the included panel.
        viewModel.exposureNumber.observe(this, new Observer<ExposureEntity>() {
            @Override
            public void onChanged(ExposureEntity exposureEntity) {
                if (exposureEntity != null) {
                    try {
                        String exposure = "每天额外赠送 " + exposureEntity.getExposureNum() + " 次手动曝光次数";
                        SpannableString spannableString = new SpannableString(exposure);
                        // The number's position is found with indexOf on the built text. With a
                        // count of 3, the prefix before it is 7 characters, so the red span covers
                        // offsets 7 to 8. Any exception here is swallowed and the texts stay as
                        // they were.
                        int mstart_ = exposure.indexOf(String.valueOf(exposureEntity.getExposureNum()));
                        int mend_ = mstart_ + String.valueOf(exposureEntity.getExposureNum()).length();
                        // 设置颜色(亮红色)
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorE60F0F)), mstart_, mend_, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvExposureTipNumber.setText(spannableString);
                        TextView tvMyNumber = binding.includedLayout.findViewById(R.id.tv_my_number);
                        tvMyNumber.setText(String.valueOf(exposureEntity.getFastSellLimitNum()));
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Acts only when the refund flag is present. A refundable config shows the older refund
        // row and the "highlight label" text; otherwise the newer refund row and the "goods label"
        // text.
        viewModel.uc.confidenceConfig.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (viewModel.confidenceConfigEntity != null && viewModel.confidenceConfigEntity.get() != null && viewModel.confidenceConfigEntity.get().getCanRefund() != null) {
                    if (viewModel.confidenceConfigEntity.get().getCanRefund()) {
                        viewModel.refundVisibility.set(View.GONE);
                        viewModel.oldRefundVisibility.set(View.VISIBLE);
                        binding.refreshText.setText("连续7日每天自动刷新，专属高亮标签");
                    } else {
                        viewModel.refundVisibility.set(View.VISIBLE);
                        viewModel.oldRefundVisibility.set(View.INVISIBLE);
                        binding.refreshText.setText("连续7日每天自动刷新，专属商品标签");
                    }
                }
            }
        });
    }

    /**
     * Shared by the initial render and the click handler so the radio icon and cancel hint always
     * follow viewModel.isCheck.
     */
    private void changeJSMStyleChanges(ImageView ivRadioJsm, TextView tvClickToCancel, TextView tvHint) {
        if (viewModel.isCheck) {
            ivRadioJsm.setImageResource(R.mipmap.single_check);
            tvClickToCancel.setVisibility(View.VISIBLE);
        } else {
            ivRadioJsm.setImageResource(R.mipmap.single_no_check);
            tvClickToCancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Trading hours are re-read on every start and shown as "start~end", so the text follows any
     * change made while the screen was in the background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String easyTradeStartTime_ = PanZhiUtils.getEasyTradeStartTime();
        String easyTradeEndTime_ = PanZhiUtils.getEasyTradeEndTime();
        viewModel.tradingTime.set(easyTradeStartTime_ + "~" + easyTradeEndTime_);
    }

    /**
     * Checks the section arrays in order CONFIG, base, account and, when nextStep is true,
     * safeguard. It stops at the first failure with a toast and returns without changing the page,
     * so the user fixes one field at a time.
     */
    private void formValidator(boolean nextStep) {
        // imageCount is rebuilt from scratch on each pass, because saveGoods uses it to choose
        // between uploading images first and submitting directly.
        imageCount = 0;
        // CONFIG fields are only checked for presence; they have no rule or image handling.
        for (int i = 0; i < config.size(); i++) {
            JSONObject item = config.getJSONObject(i);
            Boolean required = item.getBoolean("required");
            String value = item.getString("value");
            if (required && StringUtils.isEmpty(value)) {
                Toaster.showShort(item.getString("propertyName") + "不能为空");
                return;
            }
        }

        // Base fields get the presence check, the minimum-price check, the optional regex rule and
        // image counting.
        for (int i = 0; i < base.size(); i++) {
            JSONObject item = base.getJSONObject(i);
            String mappingField = item.getString("mappingField");

            Boolean required = item.getBoolean("required");
            String value = item.getString("value");
            if (required && StringUtils.isEmpty(value)) {


                // An empty required title is an error only when the shot type is ONESELF; with
                // other shot types handlerShotType leaves the title out of base, and an empty
                // title is let through here.
                if (!"title".equals(mappingField)) {
                    Toaster.showShort(item.getString("propertyName") + "不能为空");
                    return;
                } else {
                    if ("ONESELF".equals(shotTypeValue)) {
                        Toaster.showShort(item.getString("propertyName") + "不能为空");
                        return;
                    }
                }
            }

            // The value is read as a double. For example, with a minimum service fee of 5 a price
            // of 3 is rejected with a toast quoting the fee, and a price of 5 passes.
            if ("price".equals(mappingField)) {
                inputPrice = item.getDouble("value");
                if (inputPrice < viewModel.serviceFee) {
                    Toaster.showShort("商品价格需大于最低服务费，当前商品最低服务费" + viewModel.serviceFee + "元");
                    return;
                }
            }

            // A required field reaching this point is non-empty, so its value is always matched
            // against the rule. An optional field is matched only when something was typed; empty
            // is accepted.
            String textRule = item.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        Toaster.showShort(item.getString("textRuleDesc"));
                        return;
                    }
                } else if (!StringUtils.isEmpty(value) && !Pattern.matches(textRule, value)) {
                    Toaster.showShort(item.getString("textRuleDesc"));
                    return;
                }
            }

            // The cover (goodsImg) adds one. Any other non-empty IMAGE field adds the full detail
            // image count, so a cover plus 4 detail images gives imageCount 5.
            String fieldType = item.getString("fieldType");
            if ("IMAGE".equals(fieldType) && !StringUtils.isEmpty(value)) {
                if ("goodsImg".equals(mappingField)) {
                    imageCount++;
                } else {
                    imageCount += getDetailsImagePaths().size();
                }
            }
        }

        // Account fields get the same presence and rule checks as base, plus the password
        // confirmation below.
        for (int i = 0; i < account.size(); i++) {
            JSONObject item = account.getJSONObject(i);
            Boolean required = item.getBoolean("required");
            String mappingField = item.getString("mappingField");
            String value = item.getString("value");
            if (required && StringUtils.isEmpty(value)) {
                Toaster.showShort(item.getString("propertyName") + "不能为空");
                return;
            }
            String textRule = item.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        Toaster.showShort(item.getString("textRuleDesc"));
                        return;
                    }
                } else if (!StringUtils.isEmpty(value) && !Pattern.matches(textRule, value)) {
                    Toaster.showShort(item.getString("textRuleDesc"));
                    return;
                }
            }
            // For the game password field, value and reValue come from the two inputs reported
            // through onInfoPwdInput; any difference stops validation.
            if ("gameSecret".equals(mappingField)) {
                String reValue = item.getString("reValue");
                if (!value.equals(reValue)) {
                    Toaster.showShort("两次输入的密码不一致");
                    return;
                }
            }
        }

        // Only on the second page: the safeguard fields are checked, then every section array plus
        // the cover and detail images are handed to the view model before the duplicate check.
        if (nextStep) {
            for (int i = 0; i < safeguard.size(); i++) {
                JSONObject item = safeguard.getJSONObject(i);
                Boolean required = item.getBoolean("required");
                String value = item.getString("value");
                if (required && StringUtils.isEmpty(value)) {
                    Toaster.showShort(item.getString("propertyName") + "不能为空");
                    return;
                }

                String textRule = item.getString("textRule");
                if (!StringUtils.isEmpty(textRule)) {
                    if (required) {
                        if (!Pattern.matches(textRule, value)) {
                            Toaster.showShort(item.getString("textRuleDesc"));
                            return;
                        }
                    } else if (!StringUtils.isEmpty(value) && !Pattern.matches(textRule, value)) {
                        Toaster.showShort(item.getString("textRuleDesc"));
                        return;
                    }
                }
            }
            // These setters must run before checkGoods, since checkGoods and later submits build
            // their request from viewModel.submitBody().
            viewModel.setLocalCovers(coverImagePath);
            viewModel.setLocalDetailsImages(getDetailsImagePaths());
            viewModel.setScreenshot(screenshot);
            viewModel.setBase(base);
            viewModel.setAccount(account);
            viewModel.setSafeguard(safeguard);
            viewModel.setConfig(config);
            viewModel.setShotRange(shotRange);
            viewModel.setSaleType(saleType);
            // Loading shown here is stopped in checkGoods' onResult once the server replies.
            Loading.showLoading(mContext);

            checkGoods();
        } else {

            // First-page pass: lights the step indicator, swaps to the safeguard page, scrolls to
            // the top, shows the back button and renames the button so the next commit runs the
            // full validation.
            binding.ivEnsureInformationSecurity.setImageResource(R.mipmap.icon_ensure_information_security_on);
            binding.tvEnsureInformationSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.llEnsure.setVisibility(View.VISIBLE);
            binding.llBasic.setVisibility(View.GONE);
            binding.nsvReleaseGoods.scrollTo(0, 0);
            binding.tvBack.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("提交");
        }
    }

    /**
     * Asks the server whether this account is already listed and whether the phone is verified.
     * The call is bound to the view model's lifecycle and scheduled through the shared Rx
     * transformers.
     */
    private void checkGoods() {
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .checkGoods(viewModel.submitBody())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        // A failed check means a duplicate. If the seller already owns the
                        // listing, a dialog offers to go to the seller center; otherwise a
                        // single-button notice is shown and the flow stops.
                        if (!commonEntity.isPass()) {

                            if (commonEntity.isSellerOwn()) {
                                new DoubleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在，请前往个人中心查看")
                                        .cancelText("取消")
                                        .sureText("去看看")
                                        .setSureOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Clears back to the home activity before opening
                                                // the seller center on tab index 1, so this form is
                                                // not left on the stack.
                                                AppManager
                                                        .getAppManager()
                                                        .backHome();
                                                ARouter.getInstance()
                                                        .build("/goods/SellerCenter")
                                                        .withInt("index", 1)
                                                        .navigation();
                                            }
                                        }).build().show();
                            } else {
                                new SingleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在示例平台，暂时无法继续发布，请仔细检查填写是否正确，如有疑问请联系客服进行处理")
                                        .sureText("我知道了")
                                        .build()
                                        .show();
                            }
                        } else {

                            // With the duplicate check passed, an unverified phone must be
                            // confirmed first. The dialog's callback resumes the same path at
                            // checkShotType.
                            if (!commonEntity.isCheckPhonePass()) {
                                // The phone is read from the "linkPhone" entry of the submit
                                // body's action map.
                                showCheckMobileDialog((String) ((Map) viewModel.submitBody().getAction()).get("linkPhone"));
                            } else {

                                checkShotType();
                            }
                        }
                    }
                });
    }

    /**
     * Verification completion calls checkShotType, so the order checkGoods, then phone check, then
     * shot type is kept either way.
     */
    private void showCheckMobileDialog(String mobile) {
        new CheckMobileDialog(mContext, mActivity, mobile, () -> checkShotType()).show();
    }

    /**
     * THIRD_SHOT goes to the authorization dialog except for game id 6 with a first shot-range
     * value that is present and not "11201", which goes straight to the confirm dialog. Every
     * other shot type goes to the confirm dialog.
     */
    private void checkShotType() {
        if ("THIRD_SHOT".equals(shotTypeValue)) {
            // For game 6, an empty shot-range list, or a first value that is null or "11201",
            // leads to thirdShot.
            if (gameEntity.getId() == 6) {
                if (CollectionUtil.isEmpty(shotRange)) {
                    thirdShot();
                } else {
                    // Only the first shot-range entry is considered; configGroup preselects its
                    // first option, so the value is set unless the option list was empty.
                    String shotRangeValue = shotRange.getJSONObject(0).getString("value");
                    if (shotRangeValue != null && !"11201".equals(shotRangeValue)) {

                        saveGoods();
                    } else {

                        thirdShot();
                    }
                }
            } else {

                thirdShot();
            }
        } else {

            saveGoods();
        }
    }

    /**
     * Both choices submit after showing loading: authorizing submits with code 2, "later" with
     * code 1.
     */
    private void thirdShot() {
        AuthorizationDialog authorizationDialog = new AuthorizationDialog(mContext,
                new AuthorizationDialog.OnAuthorizationDialogListener() {
                    @Override
                    public void onAuthorization() {


                        Loading.showLoading(mContext);
                        viewModel.submit(2);
                    }

                    @Override
                    public void onLaterOn() {
                        Loading.showLoading(mContext);
                        viewModel.submit(1);
                    }
                });
        authorizationDialog.show();
    }

    /**
     * A final confirmation. On confirm, any counted image means the images go through
     * viewModel.aliOss first; with none, the form is submitted with code 0.
     */
    private void saveGoods() {
        new DoubleButtonDialogBuilder(mContext)
                .title("确认发布")
                .message("请确保您填写的信息无误，是否立刻发布")
                .sureText("立即发布")
                .setSureOnClickListener((View.OnClickListener) v -> {
                    Loading.showLoading(mContext);
                    // imageCount comes from the most recent formValidator pass, which always runs
                    // before this dialog can appear.
                    if (imageCount > 0) {
                        viewModel.aliOss();
                    } else {
                        viewModel.submit(0);
                    }
                }).cancelText("取消").build().show();
    }

    /**
     * Called on every loading event. It records the first error, and when all four data sets are
     * present it rebuilds every section array and refreshes the adapters.
     */
    private void configGroup(String errorMsg) {

        // While an error is latched nothing happens, so later events cannot hide the error view
        // until refresh clears the latch.
        if (StringUtils.isEmpty(this.errorMsg)) {
            if (!StringUtils.isEmpty(errorMsg)) {
                this.errorMsg = errorMsg;
                // Refresh clears the latch, shows loading and repeats the four requests
                // configGroup depends on; their results arrive through uc.loading again.
                binding.releaseGoodsProgress.showError(this.errorMsg, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReleaseGoodsActivity.this.errorMsg = "";
                        binding.releaseGoodsProgress.showLoading();

                        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsCatalogueId, screenshotsKey);
                        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsCatalogueId, submitServerJson);
                        viewModel.getUserLinkMessage();
                        viewModel.serviceFee(gameEntity.getId());
                    }
                });
            }
            // Any of the four still missing means another request is in flight; the form is built
            // on the event where the last one arrives.
            if (viewModel.allConfigs == null || viewModel.options == null || viewModel.contact == null || viewModel.feeRatioEntities == null) {
                return;
            }
            // Fresh arrays on every build, so a second build never duplicates fields from the
            // first.
            base = new JSONArray();
            account = new JSONArray();
            safeguard = new JSONArray();
            screenshot = new JSONArray();
            config = new JSONArray();
            shotRange = new JSONArray();
            saleType = new JSONArray();
            // Each config from allConfigs is given its option list from the options entry with the
            // same mappingField; if several match, the last one wins.
            for (int i = 0; i < viewModel.allConfigs.size(); i++) {
                JSONObject config = viewModel.allConfigs.getJSONObject(i);
                for (int j = 0; j < viewModel.options.size(); j++) {
                    JSONObject option = viewModel.options.getJSONObject(j);
                    // Both branches store the options array under "option" the same way.
                    if (option.getString("mappingField").equals(config.getString("mappingField"))) {
                        if ("shotType".equals(config.getString("mappingField"))) {

                            config.put("option", option.getJSONArray("options"));
                        } else {

                            config.put("option", option.getJSONArray("options"));
                        }
                    }
                }
//                默认值
                config.put("value", null);
//                填充外部值
                try {
                    // Values are layered in a fixed order: cleared to null, then markPropertyMap
                    // through fillOuterData, then contact data, then submitServerJson by property
                    // name. A later non-empty source replaces an earlier one, so submitServer has
                    // the final say. Exceptions from fillOuterData are ignored.
                    fillOuterData(config);
                } catch (Exception e) {
                }
                // Contact values are looked up by mappingField, not property name, and only
                // non-empty ones are applied.
                if (viewModel.contact != null) {
                    String mappingField = config.getString("mappingField");
                    String baseValue = viewModel.contact.getString(mappingField);
                    if (!StringUtils.isEmpty(baseValue)) {
                        config.put("value", baseValue);
                    }
                }

                // submitServerJson is looked up by propertyName, unlike contact data.
                if (submitServerJson != null) {
                    String propertyName = config.getString("propertyName");
                    String value = submitServerJson.getString(propertyName);

                    if (!StringUtils.isEmpty(value)) {
                        config.put("value", value);
                    }
                }
                // BASE fields are split further: shotType goes to screenshot, detailsSingle5 goes
                // to shotRange only for game 6, and sellMethod goes to saleType. Fields with any
                // other fieldConfigType are dropped.
                String fieldConfigType = config.getString("fieldConfigType");
                switch (fieldConfigType) {
                    case "BASE":
                        if ("shotType".equals(config.getString("mappingField"))) {
                            screenshot.add(config);
                        } else if ("detailsSingle5".equals(config.getString("mappingField")) && gameEntity.getId() == 6) {
                            shotRange.add(config);
                        } else if ("sellMethod".equals(config.getString("mappingField"))) {
                            saleType.add(config);
                        } else {
                            base.add(config);
                        }
                        break;
                    case "ACCOUNT":
                        account.add(config);
                        break;
                    case "SAFEGUARD":
                        safeguard.add(config);
                        break;
                    case "CONFIG":
                        this.config.add(config);
                        break;
                }
            }
            // Each sale type is preset to its first option's key, replacing any value from the
            // sources above.
            for (int i = 0; i < saleType.size(); i++) {
                JSONObject saleTypeConfig = saleType.getJSONObject(i);
                JSONArray option = saleTypeConfig.getJSONArray("option");
                saleType.getJSONObject(i).put("value", option.getJSONObject(0).getString("key"));
            }
            // Only the shotType entry is preset, to its first option's key, and handlerShotType
            // reads this value right after.
            for (int i = 0; i < screenshot.size(); i++) {
                JSONObject screenshotConfig = screenshot.getJSONObject(i);
                if ("shotType".equals(screenshotConfig.getString("mappingField"))) {
                    JSONArray option = screenshotConfig.getJSONArray("option");
                    screenshot.getJSONObject(i).put("value", option.getJSONObject(0).getString("key"));
                }
            }


            // Every shot-range field is preset to its first option's key, which checkShotType
            // later relies on for game 6.
            for (int i = 0; i < shotRange.size(); i++) {
                JSONArray option = shotRange.getJSONObject(i).getJSONArray("option");
                shotRange.getJSONObject(i).put("value", option.getJSONObject(0).getString("key"));
            }

            // Must run before setDatas: it moves the shotType field into base and decides which
            // image, title and remark fields base holds.
            handlerShotType();

            // All six adapters get the new arrays here; base is the array rebuilt by
            // handlerShotType, not the one filled above.
            screenshotAdapter.setDatas(screenshot);
            baseAdapter.setDatas(base);
            accountAdapter.setDatas(account);
            safeguardAdapter.setDatas(safeguard);
            shotRangeAdapter.setDatas(shotRange);
            saleTypeAdapter.setDatas(saleType);

            // Sections with no fields are hidden; shot-range visibility is set inside
            // handlerShotType.
            if (saleType.size() == 0) {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.GONE);
            } else {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.VISIBLE);
            }

            if (safeguard == null || safeguard.size() == 0) {
                binding.releaseGoodsSafeguardInfoLayout.setVisibility(View.GONE);
            } else {
                binding.releaseGoodsSafeguardInfoLayout.setVisibility(View.VISIBLE);
            }
            binding.releaseGoodsProgress.showContent();
        }
    }

    /**
     * Turns one markPropertyMap entry into the string or number the adapters expect in "value",
     * chosen by the field's fieldType. Entries that are absent, null or of an unexpected type
     * leave the value as it was.
     */
    private void fillOuterData(JSONObject itemObj) {
        String propertyName = itemObj.getString("propertyName");
        // Lookup is by propertyName and tolerates a null map.
        Object markPropertyValue = markPropertyMap != null && markPropertyMap.containsKey(propertyName) ? markPropertyMap.get(propertyName) : null;
        if (markPropertyValue != null) {
            String fieldType = itemObj.getString("fieldType");
            // Checkbox lists are joined with semicolons. For example ["a","b"] becomes "a;b;" and
            // then "a;b" after the trailing separator is cut.
            if ("CHECKBOX".equals(fieldType)) {
                if (markPropertyValue instanceof List) {
                    List<String> markValues = (List<String>) markPropertyValue;
                    StringBuilder markValueStr = new StringBuilder();
                    for (int i = 0; i < markValues.size(); i++) {
                        markValueStr.append(markValues.get(i));
                        markValueStr.append(";");
                    }

//                    去除多余的
                    markValueStr = new StringBuilder(markValueStr.substring(0, markValueStr.length() - 1));
                    // Non-list values are ignored for checkbox fields.
                    itemObj.put("value", markValueStr.toString());
                }
            } else if ("SECTION".equals(fieldType)) {//数字区间文字输入
                // Range fields take the first list element or the plain string.
                String val = "";
                if (markPropertyValue instanceof List) {
                    List<String> markValues = (List<String>) markPropertyValue;
                    if (!markValues.isEmpty()) {
                        val = markValues.get(0);
                    }
                } else if (markPropertyValue instanceof String) {
                    val = (String) markPropertyValue;
                }
                // Numeric text is cut to its whole part: "12.7" becomes 12 (an Integer), while
                // text BigDecimal cannot parse is stored unchanged.
                if (!StringUtils.isEmpty(val)) {
                    try {
                        //去除小数点后的数，只保留整数
                        BigDecimal decimal = new BigDecimal(val);
                        itemObj.put("value", decimal.intValue());
                    } catch (Exception e) {
                        itemObj.put("value", val);
                    }
                }
            } else if ("IMAGE".equals(fieldType)) {

                // A single path string is treated as a one-element list.
                List<String> markValues = null;
                if (markPropertyValue instanceof List) {
                    markValues = (List<String>) markPropertyValue;
                } else if (markPropertyValue instanceof String) {
                    markValues = new ArrayList<>();
                    markValues.add((String) markPropertyValue);
                }

                // Each path becomes an object with compressPath and realPath set to the same
                // string, the shape the album pickers produce. No usable paths gives "[]".
                JSONArray results = new JSONArray();
                if (markValues != null && !markValues.isEmpty()) {
                    for (int i = 0; i < markValues.size(); i++) {
                        JSONObject imageObj = new JSONObject();
                        imageObj.put("compressPath", markValues.get(i));
                        imageObj.put("realPath", markValues.get(i));
                        results.add(imageObj);
                    }
                }
                itemObj.put("value", results.toJSONString());
            } else {
                // Any other field type concatenates list elements with no separator, so ["1","2"]
                // becomes "12".
                if (markPropertyValue instanceof List) {
                    List<String> markValues = (List<String>) markPropertyValue;
                    StringBuilder markValueStr = new StringBuilder();
                    for (int i = 0; i < markValues.size(); i++) {
                        markValueStr.append(markValues.get(i));
                    }
                    itemObj.put("value", markValueStr.toString());
                } else if (markPropertyValue instanceof String) {
                    itemObj.put("value", (String) markPropertyValue);
                }
            }
        }
    }

    /**
     * Creates the list on first use, so callers never see null and the list is shared by all image
     * handlers.
     */
    public JSONArray getDetailsImagePaths() {
        if (detailsImagePaths == null) {
            detailsImagePaths = new JSONArray();
        }
        return detailsImagePaths;
    }

//    控制shotType 不同情况显示的内容
    private String shotTypeValue = "";
    /**
     * Remark text last typed, restored by handlerShotType when PZDS_OFFICIAL or THIRD_SHOT puts
     * the remark field back. shotTypeValue above starts empty and is set only by handlerShotType.
     */
    private String shotRemarkValue;

    /**
     * Rebuilds base around the current shot type. The shotType field is appended to base, and then
     * every base field tied to shot type is dropped. At the shotType entry the fields that type
     * needs are inserted fresh from viewModel.allConfigs with cached values, then the shotType
     * entry is removed. Being re-runnable on every shot-type change depends on this.
     */
    private void handlerShotType() {
        // Only the first shotType entry counts; its value becomes shotTypeValue.
        for (int i = 0; i < screenshot.size(); i++) {
            JSONObject item = screenshot.getJSONObject(i);
            String mappingField = item.getString("mappingField");
            if ("shotType".equals(mappingField)) {
                shotTypeValue = item.getString("value");
                base.add(item);
                break;
            }
        }
        // The auto-screenshot notice is shown only for THIRD_SHOT.
        if ("THIRD_SHOT".equals(shotTypeValue)) {
            binding.releaseGoodsAutoScreenshotLayout.setVisibility(View.VISIBLE);
        } else {

            binding.releaseGoodsAutoScreenshotLayout.setVisibility(View.GONE);
        }
        // Fields not tied to shot type are copied in their existing order; old remark, image,
        // title and description entries are discarded here and rebuilt from allConfigs.
        JSONArray handlerJsonArray = new JSONArray();
        for (int i = 0; i < base.size(); i++) {
            JSONObject item = base.getJSONObject(i);
            String mappingField = item.getString("mappingField");
            if ("shotRemark".equals(mappingField) ||
                    "goodsImg".equals(mappingField) ||
                    "detailsImages".equals(mappingField) ||
                    "shotType".equals(mappingField) ||
                    "title".equals(mappingField) ||
                    "description".equals(mappingField)) {
                if ("shotType".equals(mappingField)) {

                    // PZDS_OFFICIAL and THIRD_SHOT get only the remark field, prefilled with
                    // shotRemarkValue.
                    if ("PZDS_OFFICIAL".equals(shotTypeValue) || "THIRD_SHOT".equals(shotTypeValue)) {
                        for (int j = 0; j < viewModel.allConfigs.size(); j++) {
                            JSONObject inner_item = viewModel.allConfigs.getJSONObject(j);
                            String inner_mappingField = inner_item.getString("mappingField");
                            if ("shotRemark".equals(inner_mappingField)) {
                                inner_item.put("value", shotRemarkValue);
                                handlerJsonArray.add(inner_item);
                            }
                        }
                    }
                    // ONESELF gets cover, detail images, title and description, in allConfigs
                    // order, each prefilled from the caches where they are non-null. Empty detail
                    // images give "".
                    if ("ONESELF".equals(shotTypeValue)) {
                        for (int j = 0; j < viewModel.allConfigs.size(); j++) {
                            JSONObject inner_item = viewModel.allConfigs.getJSONObject(j);
                            String inner_mappingField = inner_item.getString("mappingField");
                            if ("goodsImg".equals(inner_mappingField)) {
                                if (coverImagePath != null) {
                                    inner_item.put("value", coverImagePath.toJSONString());
                                }
                                handlerJsonArray.add(inner_item);
                            }
                            if ("detailsImages".equals(inner_mappingField)) {
                                if (detailsImagePaths != null) {
                                    inner_item.put("value", detailsImagePaths.isEmpty() ? "" : detailsImagePaths.toJSONString());
                                }
                                handlerJsonArray.add(inner_item);
                            }
                            if ("title".equals(inner_mappingField)) {
                                if (titleValue != null) {
                                    inner_item.put("value", titleValue);
                                }
                                handlerJsonArray.add(inner_item);
                            }


                            if ("description".equals(inner_mappingField)) {
                                if (descriptionValue != null) {
                                    inner_item.put("value", descriptionValue);
                                }
                                handlerJsonArray.add(inner_item);
                            }
                        }
                    }
                    // Any shot type not named above inserts nothing, so base then holds no remark,
                    // image, title or description fields.
                    handlerJsonArray.add(item);
                }
            } else {
                handlerJsonArray.add(item);
            }
        }
        // Removes the first shotType entry again; the shot type stays in screenshot, and the next
        // call appends it anew.
        for (int i = 0; i < handlerJsonArray.size(); i++) {
            JSONObject object = handlerJsonArray.getJSONObject(i);
            String mappingField = object.getString("mappingField");
            if ("shotType".equals(mappingField)) {
                handlerJsonArray.remove(i);
                break;
            }
        }

        // The shot-range section is shown only when shooting is not ONESELF and there are
        // shot-range fields.
        if (!"ONESELF".equals(shotTypeValue)) {
            if (shotRange != null && shotRange.size() > 0) {
                binding.releaseGoodsShotRangeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.releaseGoodsShotRangeLayout.setVisibility(View.GONE);
            }
        } else {
            binding.releaseGoodsShotRangeLayout.setVisibility(View.GONE);
        }
        // base now refers to the rebuilt array, so callers must re-send it to baseAdapter, as
        // configGroup and onInfoClickShotType do.
        base = handlerJsonArray;
    }

    /**
     * Stores typed text in the section array at the index the adapter reports, and updates the
     * remark, title and description caches that handlerShotType restores. Shot-range and sale-type
     * tags are ignored here.
     */
    @Override
    public void onInfoInput(int index, String data, int adapterType) {
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                screenshot.getJSONObject(index).put("value", data);
                if ("shotRemark".equals(screenshot.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = data;
                }
                if ("description".equals(screenshot.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = data;
                }

                if ("title".equals(screenshot.getJSONObject(index).getString("mappingField"))) {
                    titleValue = data;
                }
                break;
            case ADAPTER_TYPE_BASE:
                base.getJSONObject(index).put("value", data);
                if ("shotRemark".equals(base.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = data;
                }
                if ("description".equals(base.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = data;
                }

                if ("title".equals(base.getJSONObject(index).getString("mappingField"))) {
                    titleValue = data;
                }
                break;
            case ADAPTER_TYPE_ACCOUNT:
                account.getJSONObject(index).put("value", data);
                if ("shotRemark".equals(account.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = data;
                }
                if ("description".equals(account.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = data;
                }

                if ("title".equals(account.getJSONObject(index).getString("mappingField"))) {
                    titleValue = data;
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                safeguard.getJSONObject(index).put("value", data);
                if ("shotRemark".equals(safeguard.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = data;
                }
                if ("description".equals(safeguard.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = data;
                }

                if ("title".equals(safeguard.getJSONObject(index).getString("mappingField"))) {
                    titleValue = data;
                }
                break;
        }
    }

    /**
     * Cover image request. When PermissionUtils.checkPermission returns true, an explanation
     * dialog is shown first and the system request happens only after "allow"; otherwise the
     * request is made directly.
     */
    @Override
    public void onInfoCoverImage(int index, int adapterType) {
        if (PermissionUtils.checkPermission(mContext,
                PermissionHelper.getStorageAndCameraPermissions(mContext))) {
            new DoubleButtonDialogBuilder(mContext)
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener((View.OnClickListener) v -> {
                        permissions(true, adapterType, index);
                    })
                    .build()
                    .show();
        } else {
            permissions(true, adapterType, index);
        }
    }


    /**
     * Single-image picker for the cover; the result is written into whichever base, account or
     * safeguard field asked for it.
     */
    private void openCoverAlbum(int adapterType, int adapterPosition) {
        PictureSelector.create(ReleaseGoodsActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCompressEngine(new PanziCompressFileEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result only shows a toast; nothing is changed.
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                        } else {
                            ArrayList<LocalMedia> localMedias = PzImgUtils.screeningIsNotCompliant(result);

                            // Oversized images are filtered out. If any were dropped a toast is
                            // shown, but the flow still continues with what remains; it stops only
                            // when none remain.
                            if (CollectionUtil.isEmpty(localMedias) || localMedias.size() != result.size()) {
                                Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                                if (CollectionUtil.isEmpty(localMedias)) {
                                    return;
                                }
                            }
                            // compressPath is "" when the compressor produced nothing; realPath is
                            // used for preview.
                            JSONObject coverImageJson = new JSONObject();
                            coverImageJson.put("compressPath",
                                    StringUtils.isEmpty(
                                            localMedias.get(0).getCompressPath()) ? "" :
                                            localMedias.get(0)
                                                    .getCompressPath());
                            coverImageJson.put(
                                    "realPath",
                                    localMedias.get(0)
                                            .getRealPath());
                            // A clone is cached so handlerShotType can restore the cover even
                            // after base is rebuilt.
                            coverImagePath = (JSONObject) coverImageJson.clone();
                            // Screenshot, shot-range and sale-type tags are not handled, so a pick
                            // for them updates only the cache.
                            if (adapterType == ADAPTER_TYPE_BASE) {
                                base.getJSONObject(adapterPosition).put("value",
                                        coverImageJson.toJSONString());
                                baseAdapter.setDatas(base);
                            } else if (adapterType == ADAPTER_TYPE_ACCOUNT) {
                                account.getJSONObject(adapterPosition).put("value",
                                        coverImageJson.toJSONString());
                                accountAdapter.setDatas(account);
                            } else if (adapterType == ADAPTER_TYPE_SAFEGUARD) {
                                safeguard.getJSONObject(adapterPosition).put("value",
                                        coverImageJson.toJSONString());
                                safeguardAdapter.setDatas(safeguard);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    /**
     * removeIndex equal to the list size means the "add" tile was tapped; any other index previews
     * that image.
     */
    @Override
    public void onInfoClickDetailImage(int index, int removeIndex, int adapterType, View view) {
        if (getDetailsImagePaths().size() == removeIndex) {

            // 54 is the cap on detail images; at 54 the add is refused before any permission
            // prompt.
            if (getDetailsImagePaths().size() >= 54) {
                Toaster.showShort("最多只能添加54张图片");
                return;
            }
            if (PermissionUtils.checkPermission(mContext,
                    PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener((View.OnClickListener) v -> {
                            permissions(false, adapterType, index);
                        })
                        .build()
                        .show();
            } else {
                permissions(false, adapterType, index);
            }
            return;
        }
        // Preview uses realPath of every detail image and opens at the tapped position.
        ArrayList<String> imagesPath = new ArrayList<>();
        for (int i = 0; i < getDetailsImagePaths().size(); i++) {
            imagesPath.add(getDetailsImagePaths().getJSONObject(i).getString("realPath"));
        }
        PreviewImageUtils.previewImage(mActivity, view, removeIndex, imagesPath);
    }


    /**
     * Multi-image picker for detail images that appends to detailsImagePaths and always writes
     * into base at adapterPosition, whatever adapterType is.
     */
    private void openDetailsAlbum(int adapterType, int adapterPosition) {

        // The selection limit is what is left under the cap: with 50 images already added, at most
        // 4 more can be picked.
        PictureSelector.create(ReleaseGoodsActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(54 - getDetailsImagePaths().size())
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                        } else {

                            ArrayList<LocalMedia> imageFile = PzImgUtils.screeningIsNotCompliant(result);

                            if (CollectionUtil.isEmpty(imageFile) || imageFile.size() != result.size()) {
                                Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                                if (CollectionUtil.isEmpty(imageFile)) {
                                    return;
                                }
                            }
                            // Kept images are appended in pick order after the existing ones, with
                            // the same compressPath fallback as the cover.
                            for (int i = 0; i < imageFile.size(); i++) {
                                JSONObject imageJson = new JSONObject();
                                imageJson.put("compressPath",
                                        StringUtils.isEmpty(
                                                imageFile.get(
                                                        i)
                                                        .getCompressPath()) ? "" :
                                                imageFile.get(i)
                                                        .getCompressPath());
                                imageJson.put(
                                        "realPath",
                                        imageFile.get(i)
                                                .getRealPath());
                                getDetailsImagePaths().add(imageJson);
                            }
                            // The field value holds the whole list as JSON, which formValidator
                            // and the submit read.
                            base.getJSONObject(adapterPosition).put("value",
                                    getDetailsImagePaths().toJSONString());
                            baseAdapter.setDatas(base);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    /**
     * Requests storage and camera permissions, then opens the cover or detail picker. On denial a
     * dialog offers the system permission settings; nothing else happens.
     */
    private void permissions(boolean isCover, int adapterType, int adapterPosition) {
        RxPermissionsHelper.request(new RxPermissions(this), PermissionHelper.getStorageAndCameraPermissions(this))
                .subscribe(permission -> {
                    if (permission) {
                        if (isCover) {
                            openCoverAlbum(adapterType, adapterPosition);
                        } else {
                            openDetailsAlbum(adapterType, adapterPosition);
                        }
                    } else {
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener((View.OnClickListener) v -> {
                                    OutLinkUtils.jumpPermissionSetting(mActivity);
                                }).build().show();
                    }
                });
    }

    /**
     * Deletes one detail image and keeps the base field in step with the list.
     */
    @Override
    public void onInfoRemoveDetailImage(int index, int removeIndex, int adapterType) {
        if (getDetailsImagePaths().size() == 0) {
            return;
        }
        // An out-of-range index removes nothing, but the field is still rewritten and redrawn.
        if (getDetailsImagePaths().size() > removeIndex) {
            getDetailsImagePaths().remove(removeIndex);
        }

        // An emptied list stores "" so the required check in formValidator sees the field as
        // empty. For example, removing index 1 of 3 images leaves 2, stored as a JSON array.
        if (getDetailsImagePaths().size() == 0) {
            base.getJSONObject(index).put("value", "");
        } else {

            base.getJSONObject(index).put("value", getDetailsImagePaths().toJSONString());
        }
        baseAdapter.setDatas(base);
    }

    /**
     * Opens a single-choice dialog for the field at index, starting from its current value and
     * options. The chosen key is written back at the index the dialog returns, and that section is
     * redrawn.
     */
    @Override
    public void onInfoClickSingleSelect(int index, int adapterType) {
        JSONObject config = null;
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                config = screenshot.getJSONObject(index);
                break;
            case ADAPTER_TYPE_BASE:
                config = base.getJSONObject(index);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                config = account.getJSONObject(index);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                config = safeguard.getJSONObject(index);
                break;
        }
        // config is set only for the four section tags handled above.
        String value = config.getString("value");
        JSONArray data = config.getJSONArray("option");
        String title = config.getString("propertyName");
        ReleaseGoodsSingleSelectDialog singleSelectDialog =
                new ReleaseGoodsSingleSelectDialog(mContext, value, index, data, title);
        // itemIndex is the index given to the dialog, passed back so the write hits the same
        // field.
        singleSelectDialog.setOnDialogSingleSelectAdapterListener((itemIndex, selectValue) -> {
            switch (adapterType) {
                case ADAPTER_TYPE_SCREENSHOT:
                    screenshot.getJSONObject(itemIndex).put("value", selectValue);
                    screenshotAdapter.setDatas(screenshot);
                    break;
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(itemIndex).put("value", selectValue);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(itemIndex).put("value", selectValue);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(itemIndex).put("value", selectValue);
                    safeguardAdapter.setDatas(safeguard);
                    break;
            }
        });
        singleSelectDialog.show();
    }

    /**
     * Same flow as the single-choice handler, using the multi-choice dialog; the stored value is
     * the selection the dialog returns.
     */
    @Override
    public void onInfoClickMultiSelect(int index, int adapterType) {
        JSONObject config = null;
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                config = screenshot.getJSONObject(index);
                break;
            case ADAPTER_TYPE_BASE:
                config = base.getJSONObject(index);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                config = account.getJSONObject(index);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                config = safeguard.getJSONObject(index);
                break;
        }
        String value = config.getString("value");
        JSONArray data = config.getJSONArray("option");
        String title = config.getString("propertyName");
        ReleaseGoodsMultiSelectDialog multiSelectDialog =
                new ReleaseGoodsMultiSelectDialog(mContext, value, index, data, title);
        multiSelectDialog.setOnDialogMultiSelectAdapterListener((itemIndex, selectValue) -> {
            switch (adapterType) {
                case ADAPTER_TYPE_SCREENSHOT:
                    screenshot.getJSONObject(itemIndex).put("value", selectValue);
                    screenshotAdapter.setDatas(screenshot);
                    break;
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(itemIndex).put("value", selectValue);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(itemIndex).put("value", selectValue);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(itemIndex).put("value", selectValue);
                    safeguardAdapter.setDatas(safeguard);
                    break;
            }
        });
        multiSelectDialog.show();
    }

    /**
     * Option chips for shot type, sale type and shot range. A shot-type change also rebuilds base
     * and refreshes its list; the other two only store the key.
     */
    @Override
    public void onInfoClickShotType(int index, String key, int adapterType) {
        if (adapterType == ADAPTER_TYPE_SCREENSHOT) {

            // A non-empty screenshotsKey always wins over the tapped key, so with it set the shot
            // type cannot change here.
            screenshot.getJSONObject(index).put("value",
                    !StringUtils.isEmpty(screenshotsKey) ? screenshotsKey : key);
            screenshotAdapter.setDatas(screenshot);
            handlerShotType();
            // handlerShotType replaced base, so the base adapter must be given the new array.
            baseAdapter.setDatas(base);
        } else if (adapterType == ADAPTER_TYPE_SALE_TYPE) {
            saleType.getJSONObject(index).put("value", key);
            saleTypeAdapter.setDatas(saleType);
        } else {

            shotRange.getJSONObject(index).put("value", key);
            shotRangeAdapter.setDatas(shotRange);
        }
    }

    /**
     * Password-style inputs: the confirmation entry is stored as "reValue" and the main entry as
     * "value", the pair formValidator compares for gameSecret. The remark, title and description
     * caches are updated as in onInfoInput.
     */
    @Override
    public void onInfoPwdInput(int index, boolean reInput, String pwdData, int adapterType) {
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                if (reInput) {
                    screenshot.getJSONObject(index).put("reValue", pwdData);
                } else {
                    screenshot.getJSONObject(index).put("value", pwdData);
                }
                if ("shotRemark".equals(screenshot.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = pwdData;
                }
                if ("description".equals(screenshot.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = pwdData;
                }

                if ("title".equals(screenshot.getJSONObject(index).getString("mappingField"))) {
                    titleValue = pwdData;
                }
                break;
            case ADAPTER_TYPE_BASE:
                if (reInput) {
                    base.getJSONObject(index).put("reValue", pwdData);
                } else {
                    base.getJSONObject(index).put("value", pwdData);
                }
                if ("shotRemark".equals(base.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = pwdData;
                }

                if ("description".equals(base.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = pwdData;
                }
                if ("title".equals(base.getJSONObject(index).getString("mappingField"))) {
                    titleValue = pwdData;
                }
                break;
            case ADAPTER_TYPE_ACCOUNT:
                if (reInput) {
                    account.getJSONObject(index).put("reValue", pwdData);
                } else {
                    account.getJSONObject(index).put("value", pwdData);
                }
                if ("shotRemark".equals(account.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = pwdData;
                }

                if ("description".equals(account.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = pwdData;
                }
                if ("title".equals(account.getJSONObject(index).getString("mappingField"))) {
                    titleValue = pwdData;
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                if (reInput) {
                    safeguard.getJSONObject(index).put("reValue", pwdData);
                } else {
                    safeguard.getJSONObject(index).put("value", pwdData);
                }
                if ("shotRemark".equals(safeguard.getJSONObject(index).getString("mappingField"))) {
                    shotRemarkValue = pwdData;
                }

                if ("description".equals(safeguard.getJSONObject(index).getString("mappingField"))) {
                    descriptionValue = pwdData;
                }
                if ("title".equals(safeguard.getJSONObject(index).getString("mappingField"))) {
                    titleValue = pwdData;
                }
                break;
        }
    }

    /**
     * Shows the screenshot-type row when the adapter reports its first state, and hides it
     * otherwise.
     */
    @Override
    public void onDisplayTheList(boolean first) {
        if (first) {
            binding.rlScreenshotType.setVisibility(View.VISIBLE);
        } else {

            binding.rlScreenshotType.setVisibility(View.GONE);
        }
    }


}
