/*
 * Lets a seller fill in a goods listing for one game. Field configurations fetched by the view
 * model are sorted into base, account, safeguard and sale-type JSON arrays, each shown by its own
 * InputGoodsInfoAdapter list, and user edits flow back into those arrays through the adapter
 * listener callbacks. initData starts the requests, and each uc.loading emission reruns
 * configGroup until every needed response has arrived. Each uc.commit runs formValidator: the
 * first pass only checks and moves to a confirmation step, and the second submits. Submission
 * passes a real-name check, a server uniqueness check, an optional phone check and a confirm
 * dialog, and then the view model uploads images or submits directly.
 */
package com.evsatro.goods.ui.activity.xiaomi;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.evsatro.goods.databinding.ActivityXiaomiReleaseGoodsBinding;
import com.evsatro.goods.dialog.BuyWithConfidenceTipDialog;
import com.evsatro.goods.dialog.ReleaseGoodsMultiSelectDialog;
import com.evsatro.goods.dialog.ReleaseGoodsSingleSelectDialog;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.ui.activity.release.InputGoodsInfoAdapter;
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
import com.evsatro.sign.dialog.RealNameDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Serves as the listener for all four adapters; each callback carries an adapterType equal to one
 * of the ADAPTER_TYPE constants, which tells the activity which array to edit.
 */
public class XiaomiReleaseGoodsActivity extends BaseActivity<ActivityXiaomiReleaseGoodsBinding, XiaomiReleaseGoodsViewModel>
        implements InputGoodsInfoAdapter.OnReleaseGoodsInfoAdapterListener {

    /**
     * Its getId() is passed to every adapter and to every configuration request, so it has to be
     * injected before the UI is built.
     */
    @Autowired
    public GameEntity gameEntity;

    /**
     * Sent together with the game id to both configuration requests and to the refresh in
     * configGroup.
     */
    @Autowired
    public int goodsCatalogueId;

    /**
     * Parsed in initData into submitServerJson; configGroup looks its keys up by each config's
     * propertyName, not by mappingField.
     */
    @Autowired
    public String submitServer;            //服务器回传值json字符串

    /**
     * Passed only to listGoodsPropertyConfig, both at start and on refresh.
     */
    @Autowired
    public String screenshotsKey;

    /**
     * 快速售卖跳转过来的
     */
    @Autowired
    public boolean isFromSellNow = true;

    /**
     * BASE entries except sellMethod, shotType and shotRemark; each entry's "value" key holds the
     * user's input as a string, and detail or cover images are stored there as JSON text.
     */
    private JSONArray base;

    /**
     * ACCOUNT entries; a gameSecret entry also carries "reValue", the confirmation input compared
     * in formValidator.
     */
    private JSONArray account;

    /**
     * BASE entries whose mappingField is sellMethod; configGroup presets each one's value to the
     * key of its first option.
     */
    private JSONArray saleType;

    /**
     * SAFEGUARD entries, validated only on the second, submitting pass of formValidator.
     */
    private JSONArray safeguard;

    /**
     * CONFIG entries, collected by configGroup and kept only in this field.
     */
    private JSONArray config;

    /**
     * Type codes handed to the adapters and echoed back in callbacks; openCoverAlbum compares
     * against the literals 1, 2 and 3, so these values and those literals must stay equal.
     */
    private final int ADAPTER_TYPE_BASE = 1;

    private final int ADAPTER_TYPE_ACCOUNT = 2;

    private final int ADAPTER_TYPE_SAFEGUARD = 3;

    /**
     * The callback switches here handle only types 1 to 3; no case reads this value back.
     */
    private final int ADAPTER_TYPE_SALE_TYPE = 5;

    private InputGoodsInfoAdapter baseAdapter;

    private InputGoodsInfoAdapter accountAdapter;

    private InputGoodsInfoAdapter saleTypeAdapter;

    private InputGoodsInfoAdapter safeguardAdapter;

    /**
     * 服务器回传值解析后的JSON
     */
    private JSONObject submitServerJson;

    /**
     * Set once a load error is shown; while it is non-empty, configGroup ignores further calls
     * until the error view's refresh button clears it.
     */
    private String errorMsg;

    /**
     * 提交时需要上传的图片数量
     */
    private int imageCount = 0;

    /**
     * A {compressPath, realPath} copy of the chosen cover, given to viewModel.setLocalCovers on
     * submit; it stays null until a cover is picked.
     */
    private JSONObject coverImagePath;

    /**
     * Ordered {compressPath, realPath} objects for the detail images; access it through
     * getDetailsImagePaths, which creates it on first use.
     */
    private JSONArray detailsImagePaths;

    /**
     * Stays -1 until formValidator reads the price field.
     */
    private double inputPrice = -1;

    /**
     * Only the value ONESELF makes an empty required title block validation, and the code here
     * never changes it.
     */
    private String shotTypeValue = "ONESELF";

    /**
     * shotRemarkValue, descriptionValue and titleValue mirror the latest input for those
     * mappingFields, set by onInfoInput and onInfoPwdInput.
     */
    private String shotRemarkValue;

    private String descriptionValue;

    private String titleValue;

    @Override
    public void initParam() {
        // Fills the @Autowired fields from the Intent extras; the later setup reads gameEntity and
        // the other values from them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_xiaomi_release_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        HideUtil.init(this);

        binding.releaseGoodsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // The progress view stays in loading state until configGroup calls showContent, or
        // showError on failure.
        binding.releaseGoodsProgress.showLoading();

        binding.releaseGoodsBaseInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Each adapter starts with whatever its array holds now; configGroup later replaces the
        // data through setDatas once every configuration has loaded.
        baseAdapter = new InputGoodsInfoAdapter(base, mContext, gameEntity.getId(), ADAPTER_TYPE_BASE);
        baseAdapter.setListener(this);
        binding.releaseGoodsBaseInfoRv.setAdapter(baseAdapter);

        binding.releaseGoodsAccountInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        accountAdapter = new InputGoodsInfoAdapter(account, mContext, gameEntity.getId(), ADAPTER_TYPE_ACCOUNT);
        accountAdapter.setListener(this);
        binding.releaseGoodsAccountInfoRv.setAdapter(accountAdapter);

        binding.releaseGoodsSafeguardInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        safeguardAdapter = new InputGoodsInfoAdapter(safeguard, mContext, gameEntity.getId(), ADAPTER_TYPE_SAFEGUARD);
        safeguardAdapter.setListener(this);
        binding.releaseGoodsSafeguardInfoRv.setAdapter(safeguardAdapter);

        binding.releaseGoodsSaleTypeRv.setLayoutManager(new LinearLayoutManager(mContext));
        saleTypeAdapter = new InputGoodsInfoAdapter(saleType, mContext, gameEntity.getId(), ADAPTER_TYPE_SALE_TYPE);
        saleTypeAdapter.setListener(this);
        binding.releaseGoodsSaleTypeRv.setAdapter(saleTypeAdapter);

        // 创建SpannableStringBuilder对象，用于构建带有样式的文本
        SpannableStringBuilder spanned = new SpannableStringBuilder();

        // 添加普通文本
        spanned.append("购买即代表您同意");

        // 创建ClickableSpan对象，用于处理文本点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the agreement text through the view model.
                viewModel.richTextDetails(47);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082FF));
                ds.setUnderlineText(false);

            }
        };
        String str = "《无货赔付卖家协议》";
        spanned.append(str);
        // The prefix is 8 characters and the bracketed title takes indices 8 to 17, so the span
        // from 9 to 17 makes only the words between 《 and 》 clickable.
        spanned.setSpan(clickableSpan, 9, 17, 0);

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.releaseGoodsRelievedTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.releaseGoodsRelievedTip.setText(spanned, TextView.BufferType.SPANNABLE);

        // Returns from the confirmation step to the form view.
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //安全确认恢复为未选中样式
                binding.ivEnsureInformationSecurity.setImageResource(R.mipmap.icon_ensure_information_security_off);
                binding.tvEnsureInformationSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));

                //隐藏最后的确认栏
                binding.llEnsure.setVisibility(View.GONE);
                //展开基础要求模板
                binding.llBasic.setVisibility(View.VISIBLE);
                binding.nsvReleaseGoods.scrollTo(0, 0);
                binding.tvBack.setVisibility(View.GONE);
                // uc.commit chooses between the check-only pass and the real submit by whether
                // this text contains 提交, so restoring 下一步 sends the next click back through the
                // check-only pass.
                binding.tvSubmit.setText("下一步");
            }
        });

        binding.layoutShareActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyWithConfidenceTipDialog dialog = new BuyWithConfidenceTipDialog(mContext);
                dialog.show();
            }
        });

    }

    @Override
    public void initData() {
        // With no server value, an empty object is used, so configGroup's propertyName lookups
        // find nothing and the config defaults stand.
        if (StringUtils.isEmpty(submitServer)) {
            submitServerJson = new JSONObject();
        } else {
            submitServerJson = JSONObject.parseObject(submitServer);
        }
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.gameEntity.set(gameEntity);
        // configGroup proceeds only when the view model holds allConfigs, options, contact and
        // feeRatioEntities; its refresh button repeats the first four of these calls.
        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsCatalogueId, screenshotsKey);
        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsCatalogueId, submitServerJson);
        viewModel.getUserLinkMessage();
        viewModel.serviceFee(gameEntity.getId());
        viewModel.gameConfig(gameEntity.getId());
        viewModel.confidenceConfig(gameEntity.getId());
        viewModel.getExposureNumber();

        // Tells the view model whether the screen was opened from the quick-sell entry; the field
        // defaults to true when the extra is absent.
        viewModel.setIsFromSellNow(isFromSellNow);
    }

    @Override
    public void initViewObservable() {
        // Each emission carries an error message or an empty string, and each one reruns
        // configGroup so it can finish once the last response arrives.
        viewModel.uc.loading.observe(this, o -> {
            String msg = (String) o;
            configGroup(msg);
        });

        viewModel.uc.serviceFeeLoading.observe(this, o -> {
            // Gives the base list the fee ratios and the minimum fee, so its price field can show
            // the fee.
            baseAdapter.setFeeRatioEntities(viewModel.feeRatioEntities);
            baseAdapter.setMinFee(viewModel.serviceFee);
        });

        viewModel.commonEntityMutableLiveData.observe(this, v -> {
            // 快速售卖
            if (v.isEnableFastSell()) {
                // Quick-sell starts unchecked; the option's click handler and
                // changeJSMStyleChanges both read this flag.
                viewModel.isCheck = false;

                // 开关
                binding.releaseGoodsRelievedLayout.setVisibility(View.GONE);

                // 快速售卖布局
                binding.includedLayout.setVisibility(View.VISIBLE);

                // 未购买
                ConstraintLayout unbougt = binding.includedLayout.findViewById(R.id.cl_not_purchased);
                unbougt.setVisibility(View.VISIBLE);

                // 已购买
                ConstraintLayout bougt = binding.includedLayout.findViewById(R.id.cl_purchased);
                bougt.setVisibility(View.GONE);

                // 已购买-倒计时
                ImageView ivCountdown = binding.includedLayout.findViewById(R.id.iv_countdown);
                ivCountdown.setVisibility(View.GONE);

                // 已购买-支付
                TextView tvPay = binding.includedLayout.findViewById(R.id.tv_pay);
                tvPay.setVisibility(View.GONE);

                // 选择
                ImageView ivRadioJsm = binding.includedLayout.findViewById(R.id.iv_radio_jsm);

                // 点击取消
                TextView tvClickToCancel = binding.includedLayout.findViewById(R.id.tv_click_to_cancel);

                // 我的额度/无需支付服务费
                TextView tvHint = binding.includedLayout.findViewById(R.id.textView16);

                // 可选性
                ConstraintLayout optional = binding.includedLayout.findViewById(R.id.cl_optional);
                optional.setVisibility(View.VISIBLE);

                // 可选点击事件
                optional.setOnClickListener(v2 -> {
                    viewModel.isCheck = !viewModel.isCheck;
                    changeJSMStyleChanges(ivRadioJsm, tvClickToCancel, tvHint);
                });

                // 样式改变
                changeJSMStyleChanges(ivRadioJsm, tvClickToCancel, tvHint);

                // 创建SpannableStringBuilder对象，用于构建带有样式的文本
                SpannableStringBuilder spanned = new SpannableStringBuilder();

                // 添加普通文本
                spanned.append("购买即代表您同意");

                // 创建ClickableSpan对象，用于处理文本点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                        viewModel.richTextDetails(49);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                        ds.setUnderlineText(false);
                    }
                };
                String str = "《极速卖卖家协议》";
                spanned.append(str);
                // The prefix is 8 characters and the title 9, giving a total of 17, so the span
                // from 8 to 17 covers the whole title, brackets included.
                spanned.setSpan(clickableSpan, 8, 17, 0);

                //极速卖协议
                TextView tvAgreement = binding.includedLayout.findViewById(R.id.tv_agreement);
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreement.setText(spanned, TextView.BufferType.SPANNABLE);
            }
            // 非快速售
            else {
                // 快速售卖布局
                binding.includedLayout.setVisibility(View.GONE);

                // 售信购
                if (v.isEnableConfidenceBuy()) {
                    // 开关
                    binding.releaseGoodsRelievedLayout.setVisibility(View.VISIBLE);

                    // 分享入口
                    if (v.isShareNewUserSwitch()) {
                        // The share entry appears only when the confidence-buy section is shown
                        // and the share switch is on.
                        binding.layoutShareActivity.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutShareActivity.setVisibility(View.GONE);
                    }
                }
                // 售信购
                else {
                    binding.releaseGoodsRelievedLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.uc.gameConfig.observe(this, v -> {
            // Redraws the relieved-buy switch from viewModel.isCheck each time uc.gameConfig
            // emits.
            if (viewModel.isCheck) {
                binding.releaseGoodsRelievedCancel.setVisibility(View.VISIBLE);
                binding.ivRelieveCheck.setImageResource(R.mipmap.icon_relieved_check);
            } else {
                binding.releaseGoodsRelievedCancel.setVisibility(View.INVISIBLE);
                binding.ivRelieveCheck.setImageResource(R.mipmap.icon_relieved_normal);
                // A click event is recorded on every emission that finds the option unchecked.
                MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.CONFIDENCE_BUY_RELEASE_UNCHECK, "");
            }
        });

        viewModel.uc.commit.observe(this, v -> {
            // Redraws the three form lists from their arrays before validating; saleTypeAdapter is
            // not refreshed here.
            baseAdapter.notifyDataSetChanged();
            accountAdapter.notifyDataSetChanged();
            safeguardAdapter.notifyDataSetChanged();

            // The same button drives both passes: text 下一步 only checks the form, and text 提交 also
            // checks safeguard and submits.
            formValidator(binding.tvSubmit.getText().toString().contains("提交"));
        });

        viewModel.exposureNumber.observe(this, new Observer<ExposureEntity>() {
            @Override
            public void onChanged(ExposureEntity exposureEntity) {
                if (exposureEntity != null) {

                    try {
                        // For example, with exposureNum 3 the text is "每天额外赠送 3 次手动曝光次数".
                        String result = "每天额外赠送 " + exposureEntity.getExposureNum() + " 次手动曝光次数";

                        SpannableString spannableString = new SpannableString(result);

                        // With the text above, indexOf finds "3" at index 7, after 6 characters
                        // and a space, so the red span runs from 7 to 8; indexOf takes the first
                        // occurrence of the digits.
                        int startIndex = result.indexOf(String.valueOf(exposureEntity.getExposureNum()));
                        int endIndex = startIndex + String.valueOf(exposureEntity.getExposureNum()).length();
                        spannableString.setSpan(
                                new ForegroundColorSpan(
                                        ContextCompat.getColor(
                                                mContext, R.color.colorE60F0F)), startIndex, endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );

                        binding.tvExposureTipNumber.setText(spannableString);

                        // 我的额度
                        TextView tvMyNumber = binding.includedLayout.findViewById(R.id.tv_my_number);
                        // The quick-sell layout's quota label shows fastSellLimitNum.
                        tvMyNumber.setText(String.valueOf(exposureEntity.getFastSellLimitNum()));

                    } catch (Exception e) {
                    }
                }
            }
        });

        viewModel.uc.confidenceConfig.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each level is checked for null, so a missing config or a missing canRefund
                // leaves the current visibilities as they are.
                if (viewModel.confidenceConfigEntity != null
                        && viewModel.confidenceConfigEntity.get() != null
                        && viewModel.confidenceConfigEntity.get().getCanRefund() != null) {
                    // canRefund true shows the old refund view with the highlight-label text;
                    // false shows the new refund view with the goods-label text.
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
     * Called both on first display and after every toggle, so the radio image and the visibility
     * of the cancel hint always follow viewModel.isCheck.
     */
    private void changeJSMStyleChanges(ImageView ivRadioJsm, TextView tvClickToCancel, TextView tvHint) {
        if (viewModel.isCheck) {
            // 选择
            ivRadioJsm.setImageResource(R.mipmap.single_check);

            // 点击取消
            tvClickToCancel.setVisibility(View.VISIBLE);
        } else {
            // 选择
            ivRadioJsm.setImageResource(R.mipmap.single_no_check);

            // 点击取消
            tvClickToCancel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        // The trading time is rebuilt as "start~end" on every onStart, so values cached in
        // PanZhiUtils show up when the user returns to the screen.
        super.onStart();

        // 缓存时间
        String startTime = PanZhiUtils.getEasyTradeStartTime();
        String endTime = PanZhiUtils.getEasyTradeEndTime();

        // 交易时间
        viewModel.tradingTime.set(startTime + "~" + endTime);
    }

    /**
     * 表单校验
     * 表单提交
     */
    private void formValidator(boolean isSubmit) {
        // The count is rebuilt on every run, so images removed since the last run are not counted
        // twice.
        imageCount = 0;

        //校验基本的信息
        for (int i = 0; i < base.size(); i++) {
            JSONObject base = this.base.getJSONObject(i);
            String mappingField = base.getString("mappingField");
            Boolean required = base.getBoolean("required");
            String value = base.getString("value");

            // An empty required title is exempt only when shotTypeValue differs from ONESELF.
            if (required && StringUtils.isEmpty(value)) {
                if ("title".equals(mappingField)) {
                    //选择册图形式不校验标题
                    if ("ONESELF".equals(shotTypeValue)) {
                        Toaster.showShort(base.getString("propertyName") + "不能为空");
                        return;
                    }
                } else {
                    Toaster.showShort(base.getString("propertyName") + "不能为空");
                    return;
                }
            }

            // For example, a price of 5 against a serviceFee of 10 shows the minimum-fee toast and
            // stops.
            if ("price".equals(mappingField)) {
                inputPrice = base.getDouble("value");

                if (inputPrice < viewModel.serviceFee) {
                    Toaster.showShort("商品价格需大于最低服务费，当前商品最低服务费" + viewModel.serviceFee + "元");
                    return;
                }
            }

            // Pattern.matches has to match the whole value; a mismatch stops validation without
            // any toast from this method.
            String textRule = base.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        return;
                    }
                } else {
                    //非必填，当内容不为空时需要验证
                    if (!StringUtils.isEmpty(value) && !Pattern.matches(textRule, value)) {
                        return;
                    }
                }
            }

            // A filled cover field counts 1 and a filled detail field counts every detail image;
            // for example, a cover plus 3 details gives 4, and saveGoods uploads images whenever
            // the count is above 0.
            if ("IMAGE".equals(base.getString("fieldType"))) {
                //图片上传类型
                if (!StringUtils.isEmpty(value)) {
                    //说明有图片上传，需要进行统计
                    if ("goodsImg".equals(mappingField)) {
                        //封面
                        this.imageCount = this.imageCount + 1;
                    } else {
                        //详情
                        this.imageCount = this.imageCount + this.getDetailsImagePaths().size();
                    }
                }
            }
        }

        // Account entries get the same required and textRule checks, with no title exemption.
        for (int i = 0; i < account.size(); i++) {
            JSONObject account = this.account.getJSONObject(i);
            Boolean required = account.getBoolean("required");
            String mappingField = account.getString("mappingField");
            String value = account.getString("value");

            if (required && StringUtils.isEmpty(value)) {
                Toaster.showShort(account.getString("propertyName") + "不能为空");
                return;
            }

            String textRule = account.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        return;
                    }
                } else {
                    //非必填，当内容不为空时需要验证
                    if (!StringUtils.isEmpty(value) && !Pattern.matches(textRule, value)) {
                        return;
                    }
                }
            }

            // reValue is set by onInfoPwdInput when the confirmation box is edited, so a password
            // that was never confirmed fails this comparison.
            if ("gameSecret".equals(mappingField)) {
                String reValue = account.getString("reValue");

                if (!value.equals(reValue)) {
                    Toaster.showShort("两次输入的密码不一致");
                    return;
                }
            }

        }

        // Safeguard entries are validated only on the submitting pass.
        if (isSubmit) {
            //校验增值服务
            for (int i = 0; i < safeguard.size(); i++) {
                JSONObject safeguard = this.safeguard.getJSONObject(i);
                Boolean required = safeguard.getBoolean("required");
                String value = safeguard.getString("value");

                if (required && StringUtils.isEmpty(value)) {
                    Toaster.showShort(safeguard.getString("propertyName") + "不能为空");
                    return;
                }

                String textRule = safeguard.getString("textRule");
                if (!StringUtils.isEmpty(textRule)) {
                    if (required) {
                        if (!Pattern.matches(textRule, value)) {
                            return;
                        }
                    } else {
                        //非必填，当内容不为空时需要验证
                        if (!StringUtils.isEmpty(value) && !Pattern.matches(textRule, value)) {
                            return;
                        }
                    }
                }
            }

            // The loading view stays up until checkGoods receives a result.
            Loading.showLoading(mContext);

            // The view model receives the images and all four arrays before checkGoods builds its
            // request from viewModel.submitBody().
            viewModel.setLocalCovers(coverImagePath);
            viewModel.setLocalDetailsImages(getDetailsImagePaths());
            viewModel.setBase(base);
            viewModel.setAccount(account);
            viewModel.setSafeguard(safeguard);
            viewModel.setSaleType(saleType);

            // Without real-name status, the dialog's callback continues with checkGoods; the
            // return stops checkGoods from also running here.
            if (!PanZhiUtils.isRealName()) {
                //弹出实名认证的弹框
                RealNameDialog realNameDialog = new RealNameDialog(mContext, () -> checkGoods());
                realNameDialog.setActivity(mContext);
                realNameDialog.show();
                return;
            }

            checkGoods();

        } else {

            //安全确认切换为选中样式
            binding.ivEnsureInformationSecurity.setImageResource(R.mipmap.icon_ensure_information_security_on);
            binding.tvEnsureInformationSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));

            //展示最后的确认栏
            binding.llEnsure.setVisibility(View.VISIBLE);
            //隐藏基础要求模板
            binding.llBasic.setVisibility(View.GONE);
            binding.nsvReleaseGoods.scrollTo(0, 0);
            binding.tvBack.setVisibility(View.VISIBLE);
            // Changing the text to 提交 makes the next uc.commit take the full submit path.
            binding.tvSubmit.setText("提交");
        }
    }

    /**
     * 检查商品信息的唯一性
     */
    private void checkGoods() {
        // Sends the assembled body to the server's uniqueness check, tied to the view model's
        // lifecycle; onResult then picks the duplicate dialog, the phone check or saveGoods.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .checkGoods(viewModel.submitBody())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        // A failed check splits on ownership: the seller's own listing offers a
                        // jump to the seller center, while anyone else's gets an information-only
                        // dialog.
                        if (!commonEntity.isPass()) {
                            //商品信息不唯一，弹出提示层
                            if (commonEntity.isSellerOwn()) {
                                //属于自己的商品，引导前往卖家中心查看
                                new DoubleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在，请前往个人中心查看")
                                        .cancelText("取消")
                                        .sureText("去看看")
                                        .setSureOnClickListener(v -> {
                                            // Returns to the home stack first, then opens the
                                            // seller center with index 1.
                                            AppManager.getAppManager().backHome();
                                            ARouter.getInstance()
                                                    .build("/goods/SellerCenter")
                                                    .withInt("index", 1)
                                                    .navigation();
                                        })
                                        .build()
                                        .show();
                            } else {
                                //非自己的商品，弹出账号已存在的弹窗
                                new SingleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在示例平台，暂时无法继续发布，请仔细检查填写是否正确，如有疑问请联系客服进行处理")
                                        .sureText("我知道了")
                                        .build()
                                        .show();
                            }
                            return;
                        }

                        // The phone dialog is prefilled with linkPhone from the body's action map,
                        // and confirming it continues to saveGoods.
                        if (!commonEntity.isCheckPhonePass()) {
                            //弹出输入手机号的弹窗
                            showCheckMobileDialog((String) ((Map) viewModel.submitBody().getAction()).get("linkPhone"));
                            return;
                        }

                        // Both checks passed, so the final confirmation is shown.
                        saveGoods();
                    }
                });

    }

    /**
     * 二次校验手机号的弹窗
     *
     * @param phone
     */
    private void showCheckMobileDialog(String phone) {
        // The callback runs saveGoods after the dialog finishes its check.
        new CheckMobileDialog(
                mContext,
                mActivity,
                phone,
                () -> saveGoods()
        ).show();
    }

    /**
     * 提交审核
     */
    private void saveGoods() {
        // The last confirmation before publishing; cancelling leaves the form as it is.
        new DoubleButtonDialogBuilder(mContext)
                .title("确认发布")
                .message("请确保您填写的信息无误，是否立刻发布")
                .sureText("立即发布")
                .setSureOnClickListener(v -> {
                    Loading.showLoading(mContext);
                    // imageCount comes from the last formValidator run: when any image is counted
                    // the view model goes through aliOss, otherwise it submits straight away.
                    if (imageCount > 0) {
                        viewModel.aliOss();
                    } else {
                        viewModel.submit();
                    }
                })
                .cancelText("取消")
                .build()
                .show();

    }

    /**
     * 数据配置层
     */
    private void configGroup(String errorMsg) {
        // While an earlier error is still displayed, every call is ignored until refresh clears
        // errorMsg.
        if (StringUtils.isEmpty(this.errorMsg)) {
            if (!StringUtils.isEmpty(errorMsg)) {
                this.errorMsg = errorMsg;
                // The refresh button clears errorMsg and repeats four of the loading requests, so
                // later uc.loading emissions can rebuild the form.
                binding.releaseGoodsProgress.showError(this.errorMsg, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XiaomiReleaseGoodsActivity.this.errorMsg = "";
                        binding.releaseGoodsProgress.showLoading();
                        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsCatalogueId, screenshotsKey);
                        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsCatalogueId, submitServerJson);
                        viewModel.getUserLinkMessage();
                        viewModel.serviceFee(gameEntity.getId());
                    }
                });
            }
            // Returns until all four responses are present, so only the call that completes the
            // set builds the form.
            if (viewModel.allConfigs == null || viewModel.options == null || viewModel.contact == null || viewModel.feeRatioEntities == null) {
                return;
            }
            // Each completed run builds new arrays, discarding any values typed into the previous
            // ones.
            base = new JSONArray();
            account = new JSONArray();
            safeguard = new JSONArray();
            config = new JSONArray();
            saleType = new JSONArray();

            //按字段配置类型分组
            for (int i = 0; i < viewModel.allConfigs.size(); i++) {
                JSONObject config = viewModel.allConfigs.getJSONObject(i);

                // Attaches the option list whose mappingField equals the config's; if several
                // match, the last one stays.
                for (int y = 0; y < viewModel.options.size(); y++) {
                    JSONObject option = viewModel.options.getJSONObject(y);
                    if (option.getString("mappingField").equals(config.getString("mappingField"))) {
                        config.put("option", option.getJSONArray("options"));
                    }
                }

                //初始化处理
                config.put("value", null);

                // value starts null, then the contact's value under the same mappingField fills
                // it, then submitServerJson's value under propertyName overrides it, so a value
                // returned by the server wins over contact data.
                if (viewModel.contact != null) {
                    String mappingField = config.getString("mappingField");
                    String jsonValue = viewModel.contact.getString(mappingField);
                    if (!StringUtils.isEmpty(jsonValue)) {
                        config.put("value", jsonValue);
                    }
                }

                //压后再处理
                if (submitServerJson != null) {
                    String propertyName = config.getString("propertyName");
                    String submitServerValue = submitServerJson.getString(propertyName);
                    if (!StringUtils.isEmpty(submitServerValue)) {
                        config.put("value", submitServerValue);
                    }
                }

                String fieldConfigType = config.getString("fieldConfigType");
                switch (fieldConfigType) {
                    // Any fieldConfigType besides the four cases is dropped; within BASE,
                    // sellMethod goes to saleType and shotType and shotRemark are not added to any
                    // list.
                    case "BASE":
                        //售出方式单独处理
                        if ("sellMethod".equals(config.getString("mappingField"))) {
                            this.saleType.add(config);
                        } else if ("shotType".equals(config.getString("mappingField")) || "shotRemark".equals(config.getString("mappingField"))) {
                            //隐藏截图类型
                        } else {
                            this.base.add(config);
                        }
                        break;
                    case "ACCOUNT":
                        this.account.add(config);
                        break;
                    case "SAFEGUARD":
                        this.safeguard.add(config);
                        break;
                    case "CONFIG":
                        this.config.add(config);
                        break;
                }
            }

            // Each sale-type entry defaults to its first option; for example, options
            // [{key:A},{key:B}] give value A, and this overwrites any value set above.
            for (int i = 0; i < this.saleType.size(); i++) {
                JSONObject object = this.saleType.getJSONObject(i);
                JSONArray jsonArray = object.getJSONArray("option");
                this.saleType.getJSONObject(i).put("value", jsonArray.getJSONObject(0).getString("key"));
            }

            baseAdapter.setDatas(base);
            accountAdapter.setDatas(account);
            safeguardAdapter.setDatas(safeguard);
            saleTypeAdapter.setDatas(saleType);

            // The sale-type section is hidden when no sellMethod entry exists.
            if (this.saleType.size() == 0) {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.GONE);
            } else {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.VISIBLE);
            }
            binding.releaseGoodsProgress.showContent();
        }
    }

    /**
     * Created on first call, so callers can read size() and add to it before any image is chosen.
     */
    public JSONArray getDetailsImagePaths() {

        if (detailsImagePaths == null) {
            detailsImagePaths = new JSONArray();
        }

        return detailsImagePaths;
    }

    @Override
    public void onDisplayTheList(boolean shotRemarkStatus) {
    }

    @Override
    public void onInfoClickShotType(int position, String value, int adapterType) {
    }

    /**
     * Stores typed text as the entry's value in the section named by adapterType, and mirrors
     * title, description and shotRemark entries into their fields.
     */
    @Override
    public void onInfoInput(int position, String value, int adapterType) {

        switch (adapterType) {
            case ADAPTER_TYPE_BASE:
                base.getJSONObject(position).put("value", value);
                if ("shotRemark".equals(base.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(base.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(base.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }

                break;
            case ADAPTER_TYPE_ACCOUNT:
                account.getJSONObject(position).put("value", value);
                if ("shotRemark".equals(account.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(account.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(account.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                safeguard.getJSONObject(position).put("value", value);

                if ("shotRemark".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }

                break;
        }
    }

    /**
     * The confirmation box writes to reValue and the main box to value; formValidator compares the
     * two for gameSecret.
     */
    @Override
    public void onInfoPwdInput(int position, boolean isConfirm, String value, int adapterType) {
        switch (adapterType) {
            case ADAPTER_TYPE_BASE:
                if (isConfirm) {
                    base.getJSONObject(position).put("reValue", value);
                } else {
                    base.getJSONObject(position).put("value", value);
                }

                if ("shotRemark".equals(base.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(base.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(base.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }
                break;
            case ADAPTER_TYPE_ACCOUNT:
                if (isConfirm) {
                    account.getJSONObject(position).put("reValue", value);
                } else {
                    account.getJSONObject(position).put("value", value);
                }
                if ("shotRemark".equals(account.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(account.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(account.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                if (isConfirm) {
                    safeguard.getJSONObject(position).put("reValue", value);
                } else {
                    safeguard.getJSONObject(position).put("value", value);
                }

                if ("shotRemark".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }
                break;
        }
    }

    /**
     * Starts picking a cover: it may show the permission explanation first, then requests
     * permissions and opens the single-image picker.
     */
    @Override
    public void onInfoCoverImage(int position, int adapterType) {
        final int[] finalPosition = {position};
        final int[] finalAdapterType = {adapterType};
        // When checkPermission reports true, the explanation dialog is shown and permissions are
        // requested only after 允许; otherwise the request runs at once.
        if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
            new DoubleButtonDialogBuilder(mContext)
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(v -> {
                        //允许
                        permissions(true, finalAdapterType[0], finalPosition[0]);
                    })
                    .build()
                    .show();
        } else {
            permissions(true, finalAdapterType[0], finalPosition[0]);
        }


    }

    /**
     * 打开图片选择器，选择封面图
     * 选择图片刷新
     */
    private void openCoverAlbum(int adapterType, int position) {
        // Single selection with compression; isDirectReturnSingle returns as soon as one image is
        // tapped.
        PictureSelector.create(this)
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
                        if (result == null || result.size() == 0) {
                            //数据异常
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }

                        //筛选不合规的破损图片
                        ArrayList<LocalMedia> localMedia = PzImgUtils.screeningIsNotCompliant(result);
                        // When only some images pass the screening, the toast is shown and the
                        // remaining ones are still used; when none pass, nothing changes.
                        if (CollectionUtil.isEmpty(localMedia) || localMedia.size() != result.size()) {
                            Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                            if (CollectionUtil.isEmpty(localMedia)) {
                                return;
                            }
                        }

                        JSONObject jsonObject = new JSONObject();
                        // compressPath is stored as "" when compression produced no path.
                        jsonObject.put("compressPath", StringUtils.isEmpty(localMedia.get(0).getCompressPath()) ? "" : localMedia.get(0).getCompressPath());
                        jsonObject.put("realPath", localMedia.get(0).getRealPath());

                        //保存封面图
                        coverImagePath = (JSONObject) jsonObject.clone();

                        // Uses the literal type codes 1 to 3, the values of the ADAPTER_TYPE
                        // constants.
                        if (adapterType == 1) {
                            //基础要求
                            base.getJSONObject(position).put("value", jsonObject.toJSONString());
                            baseAdapter.setDatas(base);
                        } else if (adapterType == 2) {
                            //账号说明
                            account.getJSONObject(position).put("value", jsonObject.toJSONString());
                            accountAdapter.setDatas(account);
                        } else if (adapterType == 3) {
                            //增值服务
                            safeguard.getJSONObject(position).put("value", jsonObject.toJSONString());
                            safeguardAdapter.setDatas(safeguard);
                        }

                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    @Override
    public void onInfoClickDetailImage(int imageAdapterPosition, int recyclerViewPosition, int adapterType, View view) {
        //当图片适配器position，等于图片集合长度时
        //进行新增图片选择处理
        if (getDetailsImagePaths().size() == recyclerViewPosition) {
            //最多54张，阻止继续添加
            if (getDetailsImagePaths().size() >= 54) {
                Toaster.showShort("最多只能添加54张图片");
                return;
            }

            final int[] finalPosition = {imageAdapterPosition};
            final int[] finalAdapterType = {adapterType};
            if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            //允许
                            permissions(false, finalAdapterType[0], finalPosition[0]);
                        })
                        .build()
                        .show();
            } else {
                permissions(false, finalAdapterType[0], finalPosition[0]);
            }

        } else {
            //点击进行图集展示
            ArrayList<String> datas = new ArrayList<>();
            for (int i = 0; i < getDetailsImagePaths().size(); i++) {
                datas.add(getDetailsImagePaths().getJSONObject(i).getString("realPath"));
            }

            PreviewImageUtils.previewImage(mActivity, view, recyclerViewPosition, datas);
        }
    }

    private void openDetailsAlbum(int adapterType, int position) {

        final int[] finalPosition = {position};
        final int[] finalAdapterType = {adapterType};

        // The picker limit is the room left under the cap; for example, 50 existing images allow 4
        // more.
        PictureSelector.create(this)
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
                            //数据异常
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }

                        //筛选不合规的破损图片
                        ArrayList<LocalMedia> localMedia = PzImgUtils.screeningIsNotCompliant(result);
                        if (CollectionUtil.isEmpty(localMedia) || localMedia.size() != result.size()) {
                            Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                            if (CollectionUtil.isEmpty(localMedia)) {
                                return;
                            }
                        }

                        // New picks are appended after the existing images, keeping their order.
                        for (int i = 0; i < localMedia.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("compressPath", StringUtils.isEmpty(localMedia.get(i).getCompressPath()) ? "" : localMedia.get(i).getCompressPath());
                            jsonObject.put("realPath", localMedia.get(i).getRealPath());
                            getDetailsImagePaths().add(jsonObject);
                        }

                        //基础要求
                        base.getJSONObject(finalPosition[0]).put("value", getDetailsImagePaths().toJSONString());

                        // The whole list, not just the new picks, is written as the base entry's
                        // value at that position, so value always mirrors detailsImagePaths.
                        baseAdapter.setDatas(base);

                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    /**
     * Requests storage and camera permissions; if granted, it opens the cover or detail picker,
     * and if refused, it offers a jump to the app's permission settings.
     */
    @SuppressLint("CheckResult")
    private void permissions(boolean isCover, int adapterType, int position) {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(this))
                .subscribe(granted -> {
                    if (granted) {
                        //授予权限
                        if (isCover) {
                            openCoverAlbum(adapterType, position);
                        } else {
                            openDetailsAlbum(adapterType, position);
                        }
                    } else {
                        //没有授予权限
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> {
                                    //跳转到应用权限页面
                                    OutLinkUtils.jumpPermissionSetting(mActivity);
                                })
                                .build()
                                .show();
                    }
                });
    }

    /**
     * Removes one detail image and rewrites the base entry's value to match the remaining list.
     */
    @Override
    public void onInfoRemoveDetailImage(int imageAdapterPosition, int recyclerViewPosition, int adapterType) {
        if (getDetailsImagePaths().size() == 0) {
            return;
        }

        // Removes only when the index lies within the list; otherwise the value is still rewritten
        // from the unchanged list.
        if (getDetailsImagePaths().size() > recyclerViewPosition) {
            getDetailsImagePaths().remove(recyclerViewPosition);
        }

        // An empty list stores "", so the required-field check treats the images as missing again.
        if (getDetailsImagePaths().size() == 0) {
            //清空val
            base.getJSONObject(imageAdapterPosition).put("value", "");
        } else {
            base.getJSONObject(imageAdapterPosition).put("value", getDetailsImagePaths().toJSONString());
        }

        baseAdapter.setDatas(base);
    }

    /**
     * Opens a single-select dialog over the entry's options, prefilled with its current value, for
     * adapter types 1 to 3.
     */
    @Override
    public void onInfoClickSingleSelect(int position, int adapterType) {
        //弹出单选框
        JSONObject jsonObject = null;
        switch (adapterType) {
            case ADAPTER_TYPE_BASE:
                jsonObject = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                jsonObject = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                jsonObject = safeguard.getJSONObject(position);
                break;
        }
        String value = jsonObject.getString("value");
        com.alibaba.fastjson.JSONArray options = jsonObject.getJSONArray("option");
        String propertyName = jsonObject.getString("propertyName");

        ReleaseGoodsSingleSelectDialog releaseGoodsSingleSelectDialog = new ReleaseGoodsSingleSelectDialog(mContext, value, position, options, propertyName);
        // The dialog returns the form position and chosen value; the captured adapterType picks
        // the array to update, and its adapter is refreshed.
        releaseGoodsSingleSelectDialog.setOnDialogSingleSelectAdapterListener((formPosition, formValue) -> {
            switch (adapterType) {
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(formPosition).put("value", formValue);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(formPosition).put("value", formValue);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(formPosition).put("value", formValue);
                    safeguardAdapter.setDatas(safeguard);
                    break;
            }
        });
        releaseGoodsSingleSelectDialog.show();
    }

    /**
     * Works the same way as single select, using the multi-select dialog and the value format that
     * dialog returns.
     */
    @Override
    public void onInfoClickMultiSelect(int position, int adapterType) {
        //弹出复选框
        JSONObject jsonObject = null;
        switch (adapterType) {
            case ADAPTER_TYPE_BASE:
                jsonObject = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                jsonObject = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                jsonObject = safeguard.getJSONObject(position);
                break;
        }
        String value = jsonObject.getString("value");
        com.alibaba.fastjson.JSONArray options = jsonObject.getJSONArray("option");
        String propertyName = jsonObject.getString("propertyName");

        ReleaseGoodsMultiSelectDialog releaseGoodsMultiSelectDialog = new ReleaseGoodsMultiSelectDialog(mContext, value, position, options, propertyName);
        releaseGoodsMultiSelectDialog.setOnDialogMultiSelectAdapterListener((formPosition, formValue) -> {
            switch (adapterType) {
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(formPosition).put("value", formValue);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(formPosition).put("value", formValue);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(formPosition).put("value", formValue);
                    safeguardAdapter.setDatas(safeguard);
                    break;
            }
        });
        releaseGoodsMultiSelectDialog.show();
    }

}
