package com.evsatro.goods.ui.activity.manage.reRelease;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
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
import com.evsatro.base.utils.HideUtil;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.base.utils.PzImgUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.databinding.ActivityReReleaseGoodsBinding;
import com.evsatro.goods.dialog.ReleaseGoodsMultiSelectDialog;
import com.evsatro.goods.dialog.ReleaseGoodsSingleSelectDialog;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.ui.activity.release.InputGoodsInfoAdapter;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements the adapter listener so every adapter reports taps and edits here, tagged with its
 * ADAPTER_TYPE constant and the row position inside its own array.
 */
@Deprecated
public class ReReleaseGoodsActivity extends BaseActivity<ActivityReReleaseGoodsBinding, ReReleaseGoodsViewModel> implements InputGoodsInfoAdapter.OnReleaseGoodsInfoAdapterListener {

    /**
     * Filled by ARouter injection in initParam; gameEntity.getId() and the goodsDetailsEntity
     * getters are read in initUi and initData without null checks, so both extras must be present.
     */
    public GameEntity gameEntity;
    public GoodsDetailsEntity goodsDetailsEntity;
    /**
     * When true, CONFIG entries skip validation, the shotType config is kept out of the screenshot
     * group and handlerShotType forces the ONESELF shot type; onActivityResult can overwrite it.
     */
    public boolean isXiaomi = false;

    /**
     * A non-empty value means the error view is showing; configGroup then ignores every loading
     * event until the refresh button clears it.
     */
    private String errorMsg;
    /**
     * Up to three non-empty single values from the old record, later replaced by the parts of
     * gameServerId; sent with every listGoodsPropertyConfigOptions request.
     */
    private List<String> sings = new ArrayList<>();

    /**
     * Tags passed to each adapter and echoed back in callbacks to say which array a position
     * indexes; SHOT_RANGE and SALE_TYPE are only handled in onInfoClickShotType.
     */
    private final int ADAPTER_TYPE_SCREENSHOT = 0;
    private final int ADAPTER_TYPE_BASE = 1;
    private final int ADAPTER_TYPE_ACCOUNT = 2;
    private final int ADAPTER_TYPE_SAFEGUARD = 3;
    private final int ADAPTER_TYPE_SHOT_RANGE = 4;
    private final int ADAPTER_TYPE_SALE_TYPE = 5;

    private InputGoodsInfoAdapter screenshotAdapter;   //截图
    /**
     * Each group array is only assigned inside configGroup, which also pushes it to its adapter
     * with setDatas; the adapters built in initUi receive whatever the field holds at that moment.
     */
    private JSONArray screenshot;
    /**
     * Comes from the activity result; when non-empty it wins over both the old record's shotType
     * and whatever shot type the user taps.
     */
    private String screenshotsKey; //其他配置获取到的截图
    private InputGoodsInfoAdapter baseAdapter;         //基本信息
    private JSONArray base;
    private InputGoodsInfoAdapter accountAdapter;      //账号信息
    private JSONArray account;
    private InputGoodsInfoAdapter safeguardAdapter;    //保障信息
    private JSONArray safeguard;
    /**
     * Values here are filled only from submitServer, matched by propertyName, and are checked for
     * required entries only when isXiaomi is false.
     */
    private JSONArray config;                          //部分传入服务器相关信息
    private InputGoodsInfoAdapter shotRangeAdapter;    //自动截号配置
    private JSONArray shotRange;
    private InputGoodsInfoAdapter saleTypeAdapter;     //寄售类型
    private JSONArray saleType;

    /**
     * Keyed by propertyName; set from the activity result and cleared to null when that result has
     * isXiaomi true.
     */
    private JSONObject submitServer;                   //保存服务器区所对应的最终参数
    /**
     * Single object with compressPath and realPath; created lazily by getCoverImagePath,
     * overwritten from goodsImg in configGroup and replaced by a fresh clone on each cover pick.
     */
    private JSONObject coverImagePath;                 //保存封面图local path
    /**
     * List of compressPath/realPath objects for detail images, capped at 54 by the add and pick
     * paths; reset and refilled from the old record on every configGroup rebuild.
     */
    private JSONArray detailsImagePaths;               //保存商品详情local path
    /**
     * Recomputed from zero on each formValidator run; a count above zero makes saveGoods upload
     * images through aliOss before submitting.
     */
    private int imageCount = 0;
    /**
     * These three text values live outside the arrays because handlerShotType drops the title,
     * description and shotRemark rows from base and re-adds fresh config objects seeded from these
     * fields.
     */
    private String titleValue;                         //标题
    private String descriptionValue;                   //商品描述
    private String shotRemarkValue;                    //截图补充说明
    /**
     * Stays -1 until formValidator reads a price row; only used for the minimum service fee
     * comparison.
     */
    private double inputPrice = -1;
    /**
     * Empty until handlerShotType runs; the code compares it with ONESELF, PZDS_OFFICIAL and
     * THIRD_SHOT to decide validation, visible rows and the submit route.
     */
    private String shotTypeValue = "";                  //截图类型
    /**
     * The old goods entity converted through fastjson into a JSONObject so fields can be looked up
     * by each config's mappingField name.
     */
    private JSONObject productInfo;

    @Override
    public void initParam() {
        // Runs the injector for this class, filling gameEntity, goodsDetailsEntity and isXiaomi
        // from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_re_release_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        HideUtil.init(this);
        binding.modifyGoodsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The progress view stays in loading until configGroup calls showContent or showError.
        binding.modifyGoodsProgress.showLoading();

        // Only non-empty singles are kept, in order 1, 2, 3: single1 "A", single2 "", single3 "C"
        // gives ["A", "C"]; an exception keeps whatever was added before it.
        try {
            if (goodsDetailsEntity != null) {
                if (!TextUtils.isEmpty(goodsDetailsEntity.getSingle1())) {
                    sings.add(goodsDetailsEntity.getSingle1());
                }
                if (!TextUtils.isEmpty(goodsDetailsEntity.getSingle2())) {
                    sings.add(goodsDetailsEntity.getSingle2());
                }
                if (!TextUtils.isEmpty(goodsDetailsEntity.getSingle3())) {
                    sings.add(goodsDetailsEntity.getSingle3());
                }
            }
        } catch (Exception e) {

        }

        binding.modifyGoodsScreenshotRv.setLayoutManager(new LinearLayoutManager(mContext));
        // All six adapters share the same context and game id and differ only in their array and
        // type tag; setListener(this) routes their callbacks to the methods below.
        screenshotAdapter = new InputGoodsInfoAdapter(screenshot, mContext, gameEntity.getId(), ADAPTER_TYPE_SCREENSHOT);
        screenshotAdapter.setListener(this);
        binding.modifyGoodsScreenshotRv.setAdapter(screenshotAdapter);

        binding.modifyGoodsBaseInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        baseAdapter = new InputGoodsInfoAdapter(base, mContext, gameEntity.getId(), ADAPTER_TYPE_BASE);
        baseAdapter.setListener(this);
        binding.modifyGoodsBaseInfoRv.setAdapter(baseAdapter);

        binding.modifyGoodsAccountInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        accountAdapter = new InputGoodsInfoAdapter(account, mContext, gameEntity.getId(), ADAPTER_TYPE_ACCOUNT);
        accountAdapter.setListener(this);
        binding.modifyGoodsAccountInfoRv.setAdapter(accountAdapter);

        binding.modifyGoodsSafeguardInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        safeguardAdapter = new InputGoodsInfoAdapter(safeguard, mContext, gameEntity.getId(), ADAPTER_TYPE_SAFEGUARD);
        safeguardAdapter.setListener(this);
        binding.modifyGoodsSafeguardInfoRv.setAdapter(safeguardAdapter);

        binding.releaseGoodsShotRangeRv.setLayoutManager(new LinearLayoutManager(mContext));
        shotRangeAdapter = new InputGoodsInfoAdapter(shotRange, mContext, gameEntity.getId(), ADAPTER_TYPE_SHOT_RANGE);
        shotRangeAdapter.setListener(this);
        binding.releaseGoodsShotRangeRv.setAdapter(shotRangeAdapter);

        binding.releaseGoodsSaleTypeRv.setLayoutManager(new LinearLayoutManager(mContext));
        saleTypeAdapter = new InputGoodsInfoAdapter(saleType, mContext, gameEntity.getId(), ADAPTER_TYPE_SALE_TYPE);
        saleTypeAdapter.setListener(this);
        binding.releaseGoodsSaleTypeRv.setAdapter(saleTypeAdapter);



        /**
         * 返回
         */
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the page switch made by formValidator's first pass; restoring the 下一步
                // label makes the next commit validate and switch pages again instead of
                // submitting.
                binding.ivEnsureInformationSecurity.setImageResource(R.mipmap.icon_ensure_information_security_off);
                binding.tvEnsureInformationSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                binding.llEnsure.setVisibility(View.GONE);
                binding.llBasic.setVisibility(View.VISIBLE);
                binding.nsvReleaseGoods.scrollTo(0, 0);

                binding.tvBack.setVisibility(View.GONE);
                binding.tvSubmit.setText("下一步");
            }
        });
    }

    @Override
    public void initData() {
        // Serializing and re-parsing the entity gives a map-like view where configGroup can read
        // any field by name, including arrays such as detailsImages.
        productInfo = JSONObject.parseObject(JSON.toJSONString(goodsDetailsEntity));
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.gameEntity.set(gameEntity);
        viewModel.setProductInfo(productInfo);
        // Underscores become separators for display, e.g. "East_S1" shows as "East | S1".
        if (!StringUtils.isEmpty(goodsDetailsEntity.getSimpleMessage()))
            viewModel.selectServerRegion.set(goodsDetailsEntity.getSimpleMessage().replace("_"," | "));
        // configGroup returns early until allConfigs, options and feeRatioEntities on the view
        // model are all non-null, so it can only build the form after these requests have filled
        // them.
        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId());
        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(),sings);
        viewModel.serviceFee(gameEntity.getId(), goodsDetailsEntity.getGoodsNo());
    }

    @Override
    public void initViewObservable() {
        // Each loading event carries an error message, possibly empty; configGroup shows it or,
        // when none, tries to build the form.
        viewModel.uc.loading.observe(this, errorMsg -> configGroup((String) errorMsg));

        // Gives the base adapter the minimum fee and fee ratios it needs for the price row.
        viewModel.uc.serviceFeeLoading.observe(this, o -> {
            baseAdapter.setMinFee(viewModel.serviceFee);
            baseAdapter.setFeeRatioEntities(viewModel.feeRatioEntities);
        });

        // Adapters are refreshed before validating; the label containing 提交 means the confirmation
        // page is showing, so this pass performs the real submit.
        viewModel.uc.commit.observe(this, o -> {
            baseAdapter.notifyDataSetChanged();
            accountAdapter.notifyDataSetChanged();
            safeguardAdapter.notifyDataSetChanged();
            formValidator(binding.tvSubmit.getText().toString().contains("提交"));
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilt on every onStart, e.g. start "9:00" and end "23:00" display as "9:00~23:00".
        String easyTradeStartTime = PanZhiUtils.getEasyTradeStartTime();
        String easyTradeEndTime = PanZhiUtils.getEasyTradeEndTime();
        viewModel.tradingTime.set(easyTradeStartTime + "~" + easyTradeEndTime);
    }

    /**
     * 表单验证
     */
    private void formValidator(boolean isSubmit) {
        // Validates one group after another and returns at the first failure, so the user sees at
        // most one message per attempt; the order is config, base, account, then safeguard on the
        // submit pass only.
        imageCount = 0;
        JSONObject theJsonObject;
        Boolean required;
        String propertyName;
        String mappingField;
        String value;
        String textRule;

        // A required entry fails when its value is null or empty, shown as the property name plus
        // 不能为空.
        if (!isXiaomi) {
            for (int i = 0; i < config.size(); i++) {
                theJsonObject = config.getJSONObject(i);
                required = theJsonObject.getBoolean("required");
                propertyName = theJsonObject.getString("propertyName");
                value = theJsonObject.getString("value");
                if (required && StringUtils.isEmpty(value)) {
                    Toaster.showShort(propertyName + "不能为空");
                    return;
                }
            }
        }

        for (int i = 0; i < base.size(); i++) {
            theJsonObject = base.getJSONObject(i);
            required = theJsonObject.getBoolean("required");
            mappingField = theJsonObject.getString("mappingField");
            propertyName = theJsonObject.getString("propertyName");
            value = theJsonObject.getString("value");
            if (required && StringUtils.isEmpty(value)) {
                // An empty required title only blocks when the shot type is ONESELF; with other
                // shot types the row is skipped here and the checks below still run.
                if (!"title".equals(mappingField)) {
                    Toaster.showShort(propertyName + "不能为空");
                    return;
                } else {
                    if ("ONESELF".equals(shotTypeValue)) {
                        Toaster.showShort(propertyName + "不能为空");
                        return;
                    }
                }
            }
            // The price row is read as a double and must reach the server minimum, e.g. a fee of 5
            // with price 3 shows the message and stops, while price 5 passes.
            if ("price".equals(mappingField)) {
                inputPrice = theJsonObject.getDouble("value");
                if (inputPrice < viewModel.serviceFee) {
                    Toaster.showShort("商品价格需大于最低服务费，当前商品最低服务费" + viewModel.serviceFee + "元");
                    return;
                }
            }

            // Pattern.matches requires the whole value to match; required rows are always checked,
            // optional rows only when filled, and a mismatch stops without a toast, e.g. rule
            // \d{6} rejects "12345".
            textRule = theJsonObject.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        //是否匹配
                        return;
                    }
                } else {
                    if (!StringUtils.isEmpty(value)) {
                        //是否匹配
                        if (!Pattern.matches(textRule, value)) {
                            return;
                        }
                    }
                }
            }

            // Counts images that will need handling on submit: a filled goodsImg adds 1, any other
            // filled IMAGE row adds the full detail list size, e.g. a cover plus 3 details gives
            // 4.
            String fieldType = theJsonObject.getString("fieldType");
            if ("IMAGE".equals(fieldType)) {
                if (!StringUtils.isEmpty(value)) {
                    if ("goodsImg".equals(mappingField)) {
                        imageCount++;
                    } else {
                        imageCount += getDetailsImagePaths().size();
                    }
                }
            }
        }

        // Account rows follow the same required and pattern rules as base rows, with an extra
        // password match check.
        for (int i = 0; i < account.size(); i++) {
            theJsonObject = account.getJSONObject(i);
            required = theJsonObject.getBoolean("required");
            mappingField = theJsonObject.getString("mappingField");
            propertyName = theJsonObject.getString("propertyName");
            value = theJsonObject.getString("value");
            if (required && StringUtils.isEmpty(value)) {
                Toaster.showShort(propertyName + "不能为空");
                return;
            }

            textRule = theJsonObject.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        //是否匹配
                        return;
                    }
                } else {
                    if (!StringUtils.isEmpty(value)) {
                        //是否匹配
                        if (!Pattern.matches(textRule, value)) {
                            return;
                        }
                    }
                }
            }


            // The confirmation text is stored under reValue by onInfoPwdInput, so both password
            // inputs must have been typed identically.
            if ("gameSecret".equals(mappingField)) {
                if (!value.equals(theJsonObject.getString("reValue"))) {
                    Toaster.showShort("两次输入的密码不一致");
                    return;
                }
            }
        }

        // Safeguard rows are only validated on the second page, after the user has seen the
        // confirmation page.
        if (isSubmit) {
            for (int i = 0; i < safeguard.size(); i++) {
                theJsonObject = safeguard.getJSONObject(i);
                required = theJsonObject.getBoolean("required");
                propertyName = theJsonObject.getString("propertyName");
                value = theJsonObject.getString("value");
                if (required && StringUtils.isEmpty(value)) {
                    Toaster.showShort(propertyName + "不能为空");
                    return;
                }

                textRule = theJsonObject.getString("textRule");
                if (!StringUtils.isEmpty(textRule)) {
                    if (required) {
                        if (!Pattern.matches(textRule, value)) {
                            //是否匹配
                            return;
                        }
                    } else {
                        if (!StringUtils.isEmpty(value)) {
                            //是否匹配
                            if (!Pattern.matches(textRule, value)) {
                                return;
                            }
                        }
                    }
                }
            }

            // Loading stays up until checkGoods gets its result; every array is handed to the view
            // model first because checkGoods sends viewModel.submitBody().
            Loading.showLoading(mContext);
            viewModel.setLocalCover(coverImagePath);
            viewModel.setLocalDetailsImages(getDetailsImagePaths());
            viewModel.setScreenshot(screenshot);
            viewModel.setBase(base);
            viewModel.setAccount(account);
            viewModel.setSafeguard(safeguard);
            viewModel.setConfig(config);
            viewModel.setShotRange(shotRange);
            viewModel.setXiaomi(isXiaomi);
            viewModel.setSaleType(saleType);
            checkGoods();
        } else {
            /**
             *  切换到信息安全确认页
             */
            binding.ivEnsureInformationSecurity.setImageResource(R.mipmap.icon_ensure_information_security_on);
            // First pass succeeded: show the confirmation page and relabel the action to 提交 so the
            // next commit event takes the submit branch.
            binding.tvEnsureInformationSecurity.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.llEnsure.setVisibility(View.VISIBLE);
            binding.llBasic.setVisibility(View.GONE);
            binding.nsvReleaseGoods.scrollTo(0, 0);

            binding.tvBack.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("提交");
        }
    }

    private void checkGoods() {
        // Asks the server whether this listing may proceed; the call is bound to the view model's
        // lifecycle, switched to background and main schedulers and passed through the shared
        // exception handling.
        RetrofitClient.getInstance().create(GoodsApiService.class).checkGoods(viewModel.submitBody())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        // A failed check stops the flow here; the seller's own duplicate offers a
                        // jump to the seller center, any other duplicate only shows a notice.
                        if (!commonEntity.isPass()) {
                            if (commonEntity.isSellerOwn()) {
                                new DoubleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在，请前往个人中心查看")
                                        .cancelText("取消")
                                        .sureText("去看看")
                                        .setSureOnClickListener(v -> {
                                            // Clears the activity stack back to home before
                                            // opening the seller center at tab index 1.
                                            AppManager.getAppManager().backHome();
                                            ARouter.getInstance().build("/goods/SellerCenter").withInt("index", 1).navigation();
                                        })
                                        .build()
                                        .show();
                            } else {
                                new SingleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在盼之平台，暂时无法继续发布，请仔细检查填写是否正确，如有疑问请联系客服进行处理")
                                        .sureText("我知道了")
                                        .build()
                                        .show();
                            }

                            return;
                        }
                        // Phone verification is needed: the dialog gets the linkPhone entry of the
                        // body's action map and continues with checkShotType once it reports
                        // success.
                        if (!commonEntity.isCheckPhonePass()) {
                            Map action;
                            // Builds the submit body again just to read its action map, which is
                            // cast to a raw Map.
                            Object object = viewModel.submitBody().getAction();
                            action = (Map) object;
                            showCheckMobileDialog((String) action.get("linkPhone"));
                            return;
                        }
                        checkShotType();
                    }
                });
    }

    private void showCheckMobileDialog(String phone) {
        // The callback lets a successful phone check resume exactly where checkGoods would have
        // gone.
        CheckMobileDialog dialog = new CheckMobileDialog(mContext, mActivity, phone, () -> checkShotType());
        dialog.show();
    }

    private void checkShotType() {
        // Third-party shots normally need authorization; for game id 6 the first shot-range value
        // decides: an empty range or a null or "11201" value leads to authorization, any other
        // value goes straight to the confirm dialog.
        if ("THIRD_SHOT".equals(shotTypeValue)) {
            if (gameEntity.getId() == 6) {
                if (CollectionUtil.isEmpty(shotRange)) {
                    thirdShot();
                } else {
                    String value = shotRange.getJSONObject(0).getString("value");
                    if (value != null && !"11201".equals(value)) {
                        saveGoods();
                    } else {
                        thirdShot();
                    }
                }
            } else {
                thirdShot();
            }

            return;
        }
        saveGoods();
    }

    private void thirdShot() {
        // Both answers submit right away with a mode number, 2 for authorizing now and 1 for
        // later; neither branch looks at imageCount.
        AuthorizationDialog dialog = new AuthorizationDialog(mContext, new AuthorizationDialog.OnAuthorizationDialogListener() {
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

        dialog.show();
    }

    private void saveGoods() {
        // Only on the 立即发布 button does submission start: with imageCount above zero images go
        // through aliOss first, otherwise submit(0) runs directly.
        new DoubleButtonDialogBuilder(mContext)
                .title("确认发布")
                .message("请确保您填写的信息无误，是否立刻发布")
                .sureText("立即发布")
                .setSureOnClickListener(v -> {
                    Loading.showLoading(mContext);
                    if (imageCount > 0) {
                        viewModel.aliOss();
                    } else {
                        viewModel.submit(0);
                    }
                })
                .cancelText("取消")
                .build()
                .show();
    }

    /**
     * 按配置类型对属性分组，并回填商品原有信息
     */
    private void configGroup(String errorMessage) {
        // While an error is showing every call is ignored, so repeated failures don't stack error
        // views.
        if (StringUtils.isEmpty(errorMsg)) {
            // The first error is remembered and shown; its refresh button clears it, returns to
            // loading and repeats the three startup requests.
            if (!StringUtils.isEmpty(errorMessage)) {
                errorMsg = errorMessage;
                binding.modifyGoodsProgress.showError(errorMsg, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        errorMsg = "";
                        binding.modifyGoodsProgress.showLoading();
                        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId());
                        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(),sings);
                        viewModel.serviceFee(gameEntity.getId(), goodsDetailsEntity.getGoodsNo());
                    }
                });
            }

            // Data still missing: wait for a later loading event instead of building a partial
            // form.
            if (viewModel.allConfigs == null || viewModel.options == null || viewModel.feeRatioEntities == null) return;

            // All groups are rebuilt from scratch on each call, so any edits held in the previous
            // arrays are discarded and the old record's values are applied again.
            base = new JSONArray();
            account = new JSONArray();
            safeguard = new JSONArray();
            screenshot = new JSONArray();
            config = new JSONArray();
            shotRange = new JSONArray();
            saleType = new JSONArray();
            detailsImagePaths = new JSONArray();

            // Each config gets the options list of the options entry whose mappingField matches;
            // if several match, the last one wins.
            for (int k = 0; k < viewModel.allConfigs.size(); k++) {
                JSONObject theConfig = viewModel.allConfigs.getJSONObject(k);
                for (int i = 0; i < viewModel.options.size(); i++) {
                    JSONObject jsonObject = viewModel.options.getJSONObject(i);
                    if (jsonObject.getString("mappingField").equals(theConfig.getString("mappingField"))) {
                        if ("shotType".equals(theConfig.getString("mappingField"))) {
                            theConfig.put("option", jsonObject.getJSONArray("options"));
                        }else {
                            theConfig.put("option", jsonObject.getJSONArray("options"));
                        }
                    }
                }

                // The config objects belong to viewModel.allConfigs and are modified in place, so
                // the value is cleared before each rebuild to drop anything left from earlier
                // runs.
                theConfig.put("value", null);

                if (productInfo != null) {
                    String mappingField = theConfig.getString("mappingField");
                    String fieldType = theConfig.getString("fieldType");
                    // Checkbox values are joined with semicolons, e.g. ["a", "b"] becomes "a;b"; a
                    // missing or empty array gives "".
                    if ("CHECKBOX".equals(fieldType)) {
                        JSONArray array = productInfo.getJSONArray(mappingField);
                        String temp = "";
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                temp += array.getString(i) + ";";
                            }

                            // Drops the trailing separator left by the loop, turning "a;b;" into
                            // "a;b".
                            temp = temp.substring(0, temp.length() - 1);
                        }

                        theConfig.put("value", temp);
                    }

                    // The chain below starts with a separate if, so a CHECKBOX row also reaches
                    // the final else branch and its joined value may be replaced there; SECTION
                    // values are cut to an int, e.g. "12.7" becomes 12, and unparsable text leaves
                    // the value null.
                    if ("SECTION".equals(fieldType)) {
                        String sectionValue = productInfo.getString(mappingField);
                        if (!StringUtils.isEmpty(sectionValue)) {
                            try {
                                BigDecimal decimal = new BigDecimal(sectionValue);
                                int age = decimal.intValue();
                                theConfig.put("value", age);
                            } catch (Exception e) {

                            }
                        }
                    } else if ("IMAGE".equals(fieldType)) {
                        // Image values are always a JSON array string of compressPath/realPath
                        // objects using the remote address for both paths; a detailsImages row
                        // with no images gets "[]".
                        JSONArray images = new JSONArray();
                        if ("detailsImages".equals(mappingField)) {
                            JSONArray jsonArray = productInfo.getJSONArray("detailsImages");
                            if (jsonArray == null || jsonArray.size() == 0) {
                                theConfig.put("value", images.toJSONString());
                            } else {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject detailsImage = new JSONObject();
                                    detailsImage.put("compressPath", jsonArray.getString(i));
                                    detailsImage.put("realPath", jsonArray.getString(i));
                                    images.add(detailsImage);
                                }
                            }
                        } else {
                            JSONObject cover = new JSONObject();
                            cover.put("compressPath", productInfo.getString(mappingField));
                            cover.put("realPath", productInfo.getString(mappingField));
                            images.add(cover);
                        }

                        theConfig.put("value", images.toJSONString());
                    } else {
                        // Other rows translate the stored key into its option's display text, e.g.
                        // stored "2" with option key "2" and value "Android" gives "Android"; no
                        // matching key leaves null, and a row without options keeps the raw text.
                        String value = productInfo.getString(mappingField);
                        if (!StringUtils.isEmpty(value)) {
                            JSONArray array = theConfig.getJSONArray("option");
                            if (array != null && array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    if (value.equals(array.getJSONObject(i).getString("key"))) {
                                        theConfig.put("value", array.getJSONObject(i).getString("value"));
                                    }
                                }
                            } else {
                                theConfig.put("value", value);
                            }
                        }
                    }
                }

                // Configs with any other fieldConfigType are not placed in any group.
                String fieldConfigType = theConfig.getString("fieldConfigType");

                switch (fieldConfigType) {
                    case "SAFEGUARD":
                        safeguard.add(theConfig);
                        break;
                    case "ACCOUNT":
                        // Account name and password are blanked so they must be typed again before
                        // resubmitting.
                        if ("gameSecret".equals(theConfig.getString("mappingField")) || "gameAccount".equals(theConfig.getString("mappingField"))) {
                            theConfig.put("value", "");
                        }

                        account.add(theConfig);
                        break;
                    case "BASE":
                        String mappingField = theConfig.getString("mappingField");

                        // The shotType row goes to the screenshot group, which is left without it
                        // when isXiaomi is true.
                        if ("shotType".equals(mappingField)) {
                            if (!isXiaomi) {
                                screenshot.add(theConfig);
                            }
                        } else {
                            // detailsSingle5 gets its own shot-range section only for game id 6;
                            // for other games it stays an ordinary base row.
                            if ("detailsSingle5".equals(mappingField) && gameEntity.getId() == 6) {
                                shotRange.add(theConfig);
                            } else if ("sellMethod".equals(mappingField)) {
                                saleType.add(theConfig);
                            } else {
                                base.add(theConfig);
                            }
                        }
                        break;
                    case "CONFIG":
                        config.add(theConfig);
                        break;
                }
            }

            // Restores values chosen on the server screen, looked up by each config's
            // propertyName; empty entries leave the config value as it is.
            if (submitServer != null) {
                for (int i = 0; i < config.size(); i++) {
                    String someName = config.getJSONObject(i).getString("propertyName");
                    String value = submitServer.getString(someName);

                    if (!StringUtils.isEmpty(value)) {
                        config.getJSONObject(i).put("value", value);
                    }
                }
            }

            // The old title, description and shot remark are captured only when base has those
            // rows, because handlerShotType removes them and re-adds them seeded from these
            // fields.
            for (int j = 0; j < base.size(); j++) {
                String theField = base.getJSONObject(j).getString("mappingField");
                if ("title".equals(theField)) {
                    titleValue = productInfo.getString("title");
                }

                if ("description".equals(theField)) {
                    descriptionValue = productInfo.getString("description");
                }

                if ("shotRemark".equals(theField)) {
                    shotRemarkValue = productInfo.getString("shotRemark");
                }
            }

            // Sale type always defaults to the first option's key, so every sellMethod config
            // needs at least one option.
            for (int i = 0; i < saleType.size(); i++) {
                JSONArray jsonArray = saleType.getJSONObject(i).getJSONArray("option");
                saleType.getJSONObject(i).put("value", jsonArray.getJSONObject(0).getString("key"));
            }

            // The shot type prefers screenshotsKey, then the old record's shotType, and keeps it
            // only if it equals an option key; otherwise the first option's key is used.
            for (int i = 0; i < screenshot.size(); i++) {
                JSONObject object = screenshot.getJSONObject(i);
                if ("shotType".equals(object.getString("mappingField"))) {
                    JSONArray options = object.getJSONArray("option");
                    String shotKey = screenshotsKey;
                    if (StringUtils.isEmpty(shotKey)) {
                        shotKey = productInfo.getString("shotType");
                    }

                    for (int j = 0; j < options.size(); j++) {
                        if (options.getJSONObject(j).getString("key").equals(shotKey)) {
                            screenshot.getJSONObject(i).put("value", options.getJSONObject(j).getString("key"));
                        }
                    }

                    if (StringUtils.isEmpty(screenshot.getJSONObject(i).getString("value"))) {
                        screenshot.getJSONObject(i).put("value", options.getJSONObject(0).getString("key"));
                    }
                }
            }

            // Shot-range rows switch to the option key matching the old record, replacing the
            // display text the generic branch may have put there; with no match the earlier value
            // stays.
            for (int i = 0; i < shotRange.size(); i++) {
                JSONObject object = shotRange.getJSONObject(i);
                String theField = object.getString("mappingField");
                JSONArray options = object.getJSONArray("option");
                String value = productInfo.getString(theField);
                for (int j = 0; j < options.size(); j++) {
                    if (options.getJSONObject(j).getString("key").equals(value)) {
                        shotRange.getJSONObject(i).put("value", options.getJSONObject(j).getString("key"));
                    }
                }
            }

            // The cover reuses the old remote address for both paths until the user picks a new
            // image.
            getCoverImagePath().put("compressPath", productInfo.getString("goodsImg"));
            getCoverImagePath().put("realPath", productInfo.getString("goodsImg"));
            JSONArray jsonArray = productInfo.getJSONArray("detailsImages");
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject detailsImage = new JSONObject();
                    detailsImage.put("compressPath", jsonArray.getString(i));
                    detailsImage.put("realPath", jsonArray.getString(i));
                    getDetailsImagePaths().add(detailsImage);
                }
            }

            // Must run after the groups and saved texts are ready and before setDatas, since it
            // replaces base with the reordered list.
            handlerShotType();

            screenshotAdapter.setDatas(screenshot);
            baseAdapter.setDatas(base);
            accountAdapter.setDatas(account);
            safeguardAdapter.setDatas(safeguard);
            shotRangeAdapter.setDatas(shotRange);
            saleTypeAdapter.setDatas(saleType);
            // The sale-type section is hidden when no sellMethod config exists.
            if (saleType.size()==0){
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.GONE);
            }else {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.VISIBLE);
            }
            binding.modifyGoodsProgress.showContent();
        }
    }

    public JSONObject getCoverImagePath() {
        // Lazy creation lets callers write into the cover object before any image has been picked.
        if (coverImagePath == null) {
            coverImagePath = new JSONObject();
        }

        return coverImagePath;
    }

    public JSONArray getDetailsImagePaths() {
        // Lazy creation lets the validators and album callbacks use the list even before
        // configGroup has run.
        if (detailsImagePaths == null) {
            detailsImagePaths = new JSONArray();
        }

        return detailsImagePaths;
    }

    private void handlerShotType() {
        // The shotType row from the screenshot group is also appended to base as a marker showing
        // where the shot-dependent rows are inserted.
        for (int i = 0; i < screenshot.size(); i++) {
            JSONObject object = screenshot.getJSONObject(i);
            if ("shotType".equals(object.getString("mappingField"))) {
                shotTypeValue = object.getString("value");
                base.add(object);
                break;
            }
        }

        // isXiaomi adds a bare marker and forces ONESELF, so the cover, details, title and
        // description rows always appear.
        if (isXiaomi) {
            JSONObject object = new JSONObject();
            object.put("mappingField", "shotType");
            base.add(object);
            shotTypeValue = "ONESELF";
        }

        // The auto screenshot section is shown only for THIRD_SHOT.
        if ("THIRD_SHOT".equals(shotTypeValue)) {
            binding.releaseGoodsAutoScreenshotLayout.setVisibility(View.VISIBLE);
        } else {
            binding.releaseGoodsAutoScreenshotLayout.setVisibility(View.GONE);
        }

        // Rebuilds base: ordinary rows keep their order, the six shot-dependent rows are dropped,
        // and at the marker the rows matching the current shot type are inserted from allConfigs,
        // followed by the marker itself.
        JSONArray newArray = new JSONArray();
        for (int i = 0; i < base.size(); i++) {
            JSONObject object = base.getJSONObject(i);
            String mappingField = object.getString("mappingField");

            if (!"shotRemark".equals(mappingField) && !"goodsImg".equals(mappingField) && !"detailsImages".equals(mappingField)
                    && !"shotType".equals(mappingField) && !"title".equals(mappingField) && !"description".equals(mappingField)) {
                newArray.add(object);
            } else if ("shotType".equals(mappingField)) {
                // Official and third-party shots need only the remark row, restored from
                // shotRemarkValue.
                if ("PZDS_OFFICIAL".equals(shotTypeValue) || "THIRD_SHOT".equals(shotTypeValue)) {
                    for (int j = 0; j < viewModel.allConfigs.size(); j++) {
                        JSONObject theConfig = viewModel.allConfigs.getJSONObject(j);
                        if ("shotRemark".equals(theConfig.getString("mappingField"))) {
                            theConfig.put("value", shotRemarkValue);
                            newArray.add(theConfig);
                        }
                    }
                } else if ("ONESELF".equals(shotTypeValue)) {
                    // ONESELF adds cover, details, title and description in allConfigs order, each
                    // seeded from the saved fields.
                    for (int j = 0; j < viewModel.allConfigs.size(); j++) {
                        JSONObject theConfig = viewModel.allConfigs.getJSONObject(j);
                        String field = theConfig.getString("mappingField");

                        if ("goodsImg".equals(field)) {
                            // The cover row holds the single cover object as JSON, or "" when none
                            // exists.
                            theConfig.put("value", coverImagePath == null ? "" : coverImagePath.toJSONString());
                            newArray.add(theConfig);
                        }

                        if ("detailsImages".equals(field)) {
                            // The details row keeps whatever value it had when no images are held,
                            // e.g. "[]" from configGroup.
                            if (detailsImagePaths != null && detailsImagePaths.size() > 0) {
                                theConfig.put("value", detailsImagePaths.toJSONString());
                            }

                            newArray.add(theConfig);
                        }

                        if ("title".equals(field)) {
                            theConfig.put("value", titleValue);
                            newArray.add(theConfig);
                        }

                        if ("description".equals(field)) {
                            theConfig.put("value", descriptionValue);
                            newArray.add(theConfig);
                        }
                    }
                }

                newArray.add(object);
            }
        }

        // Removes the first marker so the shot type isn't drawn as a base row; it stays in the
        // screenshot group.
        for (int i = 0; i < newArray.size(); i++) {
            if ("shotType".equals(newArray.getJSONObject(i).getString("mappingField"))) {
                newArray.remove(i);
                break;
            }
        }

        // The shot-range section shows only for non-ONESELF types with at least one shot-range
        // row.
        if (!"ONESELF".equals(shotTypeValue)) {
            if (shotRange != null && shotRange.size() > 0) {
                binding.releaseGoodsShotRangeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.releaseGoodsShotRangeLayout.setVisibility(View.GONE);
            }
        } else {
            binding.releaseGoodsShotRangeLayout.setVisibility(View.GONE);
        }

        // Callers must push the new base to baseAdapter themselves, as configGroup and
        // onInfoClickShotType do.
        base = newArray;
    }

    /**
     * InputGoodsInfoAdapter  输入
     *
     * @param position
     * @param value
     * @param type
     */
    @Override
    public void onInfoInput(int position, String value, int type) {
        // Writes the typed text into the row and mirrors title, description and remark into the
        // saved fields so a later shot type change keeps them; SHOT_RANGE and SALE_TYPE input is
        // ignored.
        switch (type) {
            case ADAPTER_TYPE_SCREENSHOT:
                screenshot.getJSONObject(position).put("value", value);
                if ("shotRemark".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }
                if ("description".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }
                if ("title".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }
                break;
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
     * InputGoodsInfoAdapter InputGoodsInfoAdapter 封面图  adapter里面的dialog
     *
     * @param position
     * @param type
     */
    @Override
    public void onInfoCoverImage(int position, int type) {
        // When checkPermission returns true an explanation dialog comes first and the request only
        // starts on 允许; otherwise the request starts straight away.
        if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
            DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext)
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝");

            builder.setSureOnClickListener(v -> {
                permissions(true, type, position);
            }).build().show();
        } else {
            permissions(true, type, position);
        }
    }

    /**
     * 相机权限
     *
     * @param isCover
     * @param type
     * @param position
     */
    private void permissions(boolean isCover, int type, int position) {
        // A grant opens the cover picker or the details picker; a denial offers a jump to the
        // app's permission settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(this))
                .subscribe(isGranted -> {
                    if (isGranted) {
                        if (isCover) {
                            openCoverAlbum(type, position);
                        } else {
                            openDetailsAlbum(type, position);
                        }
                    } else {
                        DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝");

                        builder.setSureOnClickListener(v -> OutLinkUtils.jumpPermissionSetting(mActivity)).build().show();
                    }
                });
    }

    /**
     * 打开Album  封面
     */
    private void openCoverAlbum(int type, int position) {
        // Picks exactly one image and returns as soon as it is chosen, with compression through
        // the shared compress engine.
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
                        if (result != null && result.size() != 0) {
                            // The returned list is what gets kept; a shorter list triggers the
                            // oversize message, and an empty one ends here.
                            ArrayList<LocalMedia> arrayList = PzImgUtils.screeningIsNotCompliant(result);
                            if (CollectionUtil.isEmpty(arrayList) || arrayList.size() != result.size()) {
                                //有不合规的
                                Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                                if (CollectionUtil.isEmpty(arrayList)) {
                                    //都是不合规的
                                    return;
                                }
                            }

                            JSONObject theJsonObject = new JSONObject();
                            // A missing compressed path becomes "" so the JSON always has both
                            // keys.
                            theJsonObject.put("compressPath", StringUtils.isEmpty(arrayList.get(0).getCompressPath()) ? "" : arrayList.get(0).getCompressPath());
                            theJsonObject.put("realPath", arrayList.get(0).getRealPath());
                            // The field keeps its own copy, separate from the object whose JSON
                            // text is written into the row.
                            coverImagePath = (JSONObject) theJsonObject.clone();
                            // Screenshot, shot-range and sale-type rows are not updated by a cover
                            // pick.
                            if (type == ADAPTER_TYPE_BASE) {
                                base.getJSONObject(position).put("value", theJsonObject.toJSONString());
                                baseAdapter.setDatas(base);
                            } else if (type == ADAPTER_TYPE_ACCOUNT) {
                                account.getJSONObject(position).put("value", theJsonObject.toJSONString());
                                accountAdapter.setDatas(account);
                            } else if (type == ADAPTER_TYPE_SAFEGUARD) {
                                safeguard.getJSONObject(position).put("value", theJsonObject.toJSONString());
                                safeguardAdapter.setDatas(safeguard);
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

    /**
     * 打开Album  商品详情  InputGoodsInfoAdapter  adapter里面的dialog
     */
    @Override
    public void onInfoClickDetailImage(int position, int imgPosition, int type, View view) {
        // A tap on index equal to the current count is the add slot; with 54 images already held
        // it shows the limit message instead, while any other index previews the image.
        if (getDetailsImagePaths().size() == imgPosition) {
            //added
            if (getDetailsImagePaths().size() >= 54) {
                Toaster.showShort("最多只能添加54张图片");
                return;
            }

            if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝");

                builder.setSureOnClickListener(v -> {
                    permissions(false, type, position);
                }).build().show();
            } else {
                permissions(false, type, position);
            }
        } else {
            //preview image
            ArrayList<String> stringArrayList = new ArrayList<>();
            // The preview uses realPath of every held image and starts at the tapped one.
            for (int i = 0; i < getDetailsImagePaths().size(); i++) {
                stringArrayList.add(getDetailsImagePaths().getJSONObject(i).getString("realPath"));
            }

            PreviewImageUtils.previewImage(mActivity, view, imgPosition, stringArrayList);
        }
    }

    private void openDetailsAlbum(int type, int position) {
        // The picker limit is what remains of 54, e.g. 50 held images allow 4 more; picked images
        // are appended to the held list.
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
                        if (result != null && result.size() != 0) {
                            ArrayList<LocalMedia> arrayList = PzImgUtils.screeningIsNotCompliant(result);
                            if (CollectionUtil.isEmpty(arrayList) || arrayList.size() != result.size()) {
                                //有不合规的
                                Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                                if (CollectionUtil.isEmpty(arrayList)) {
                                    //都是不合规的
                                    return;
                                }
                            }

                            // Each accepted image is appended, so earlier and new images keep
                            // their pick order.
                            for (int i = 0; i < arrayList.size(); i++) {
                                JSONObject theJsonObject = new JSONObject();
                                theJsonObject.put("compressPath", StringUtils.isEmpty(arrayList.get(i).getCompressPath()) ? "" : arrayList.get(i).getCompressPath());
                                theJsonObject.put("realPath", arrayList.get(i).getRealPath());
                                getDetailsImagePaths().add(theJsonObject);
                            }

                            // The details value is always written into base at the given position,
                            // whatever type the callback carried.
                            base.getJSONObject(position).put("value", getDetailsImagePaths().toJSONString());
                            baseAdapter.setDatas(base);
                            MLog.e(getDetailsImagePaths().toJSONString());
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
    public void onInfoRemoveDetailImage(int position, int imgPosition, int type) {
        // Nothing to remove from an empty list.
        if (getDetailsImagePaths().size() == 0) {
            return;
        }

        // An index past the end is ignored, but the row value is still rewritten from the current
        // list.
        if (getDetailsImagePaths().size() > imgPosition) {
            getDetailsImagePaths().remove(imgPosition);
        }

        // An empty list stores "" rather than "[]", so a required details row fails the empty
        // check.
        if (getDetailsImagePaths().size() == 0) {
            base.getJSONObject(position).put("value", "");
        } else {
            base.getJSONObject(position).put("value", getDetailsImagePaths().toJSONString());
        }

        baseAdapter.setDatas(base);
    }

    /**
     * InputGoodsInfoAdapter  SubList  adapter里面的dialog
     *
     * @param position
     * @param type
     */
    @Override
    public void onInfoClickSingleSelect(int position, int type) {
        // Picks the row from the array named by type; the dialog starts from the current value and
        // lists the row's options.
        JSONObject theJsonObject = null;
        switch (type) {
            case ADAPTER_TYPE_SCREENSHOT:
                theJsonObject = screenshot.getJSONObject(position);
                break;
            case ADAPTER_TYPE_BASE:
                theJsonObject = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                theJsonObject = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                theJsonObject = safeguard.getJSONObject(position);
                break;
        }

        // Reads the current selection, options and title that seed the dialog.
        String value = theJsonObject.getString("value");
        JSONArray options = theJsonObject.getJSONArray("option");
        String propertyName = theJsonObject.getString("propertyName");
        ReleaseGoodsSingleSelectDialog dialog = new ReleaseGoodsSingleSelectDialog(mContext, value, position, options, propertyName);
        // The dialog returns the position and chosen value, which are written back and pushed to
        // the same adapter.
        dialog.setOnDialogSingleSelectAdapterListener((position1, value1) -> {
            switch (type) {
                case ADAPTER_TYPE_SCREENSHOT:
                    screenshot.getJSONObject(position1).put("value", value1);
                    screenshotAdapter.setDatas(screenshot);
                    break;
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(position1).put("value", value1);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(position1).put("value", value1);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(position1).put("value", value1);
                    safeguardAdapter.setDatas(safeguard);
                    break;
            }

        });

        dialog.show();
    }

    /**
     * InputGoodsInfoAdapter  MultiList  adapter里面的dialog
     *
     * @param position
     * @param type
     */
    @Override
    public void onInfoClickMultiSelect(int position, int type) {
        // Same flow as single select, but the dialog may return several choices in one value.
        JSONObject theJsonObject = null;
        switch (type) {
            case ADAPTER_TYPE_SCREENSHOT:
                theJsonObject = screenshot.getJSONObject(position);
                break;
            case ADAPTER_TYPE_BASE:
                theJsonObject = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                theJsonObject = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                theJsonObject = safeguard.getJSONObject(position);
                break;
        }

        String value = theJsonObject.getString("value");
        JSONArray options = theJsonObject.getJSONArray("option");
        String propertyName = theJsonObject.getString("propertyName");
        ReleaseGoodsMultiSelectDialog dialog = new ReleaseGoodsMultiSelectDialog(mContext, value, position, options, propertyName);
        // The returned multi-select value replaces the row's value and refreshes its adapter.
        dialog.setOnDialogMultiSelectAdapterListener((position1, value1) -> {
            switch (type) {
                case ADAPTER_TYPE_SCREENSHOT:
                    screenshot.getJSONObject(position1).put("value", value1);
                    screenshotAdapter.setDatas(screenshot);
                    break;
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(position1).put("value", value1);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(position1).put("value", value1);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(position1).put("value", value1);
                    safeguardAdapter.setDatas(safeguard);
                    break;
            }

        });

        dialog.show();
    }

    @Override
    public void onInfoClickShotType(int position, String value, int type) {
        // Screenshot taps change the shot type and rebuild base; sale-type taps store the key;
        // every other type, including SHOT_RANGE, writes into the shot-range array.
        switch (type) {
            case ADAPTER_TYPE_SCREENSHOT:
                // A non-empty screenshotsKey overrides the tapped value, so the shot type cannot
                // move away from it.
                if (!StringUtils.isEmpty(screenshotsKey)) {
                    screenshot.getJSONObject(position).put("value", screenshotsKey);
                } else {
                    screenshot.getJSONObject(position).put("value", value);
                }
                screenshotAdapter.setDatas(screenshot);
                handlerShotType();
                baseAdapter.setDatas(base);
                break;
            case ADAPTER_TYPE_SALE_TYPE:
                saleType.getJSONObject(position).put("value", value);
                saleTypeAdapter.setDatas(saleType);
                break;
            // Covers SHOT_RANGE and any unlisted type.
            default:
                shotRange.getJSONObject(position).put("value", value);
                shotRangeAdapter.setDatas(shotRange);
                break;
        }
    }

    /**
     * InputGoodsInfoAdapter  密码
     *
     * @param position
     * @param isConfirm
     * @param value
     * @param type
     */
    @Override
    public void onInfoPwdInput(int position, boolean isConfirm, String value, int type) {
        // Mirrors onInfoInput for password rows, with the confirmation text stored separately.
        switch (type) {
            case ADAPTER_TYPE_SCREENSHOT:
                // The confirm input goes to reValue, which formValidator compares with value for
                // gameSecret.
                if (isConfirm) {
                    screenshot.getJSONObject(position).put("reValue", value);
                } else {
                    screenshot.getJSONObject(position).put("value", value);
                }


                if ("shotRemark".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = value;
                }

                if ("description".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    descriptionValue = value;
                }

                if ("title".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    titleValue = value;
                }
                break;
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

    @Override
    public void onDisplayTheList(boolean isDisplayTheList) {
        // Shows or hides the screenshot type list as the adapter asks.
        if (isDisplayTheList) {
            binding.rlScreenshotType.setVisibility(View.VISIBLE);
        } else {
            binding.rlScreenshotType.setVisibility(View.GONE);
        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10000 and result code 20000 are handled here.
        if (requestCode == 10000 && resultCode == 20000) {
            // Calling getBooleanExtra assumes data is non-null for this result.
            isXiaomi = data.getBooleanExtra("isXiaomi", false);
            if (isXiaomi) {
                // Dropping submitServer leaves CONFIG rows without server values, and those rows
                // are not validated when isXiaomi is true.
                submitServer = null;
                viewModel.selectServerRegion.set("小米渠道服一键转移");
                configGroup("");
            } else {
                // Server parameters keyed by propertyName, applied to CONFIG rows by configGroup.
                submitServer = JSONObject.parseObject(data.getStringExtra("submitServer"));
                // Underscores become slashes and, when gameServerId is present, the last character
                // is dropped, e.g. "East_S1_" becomes "East/S1/" and then "East/S1".
                String serverName = data.getStringExtra("gameServerName").replace("_", "/");
                String gameServerId = data.getStringExtra("gameServerId");
                if (null != gameServerId && !StringUtils.isEmpty(serverName)) {
                    serverName = serverName.substring(0, serverName.length() - 1);
                }
                viewModel.selectServerRegion.set(serverName);
                // A missing screenshotsKey becomes "", so configGroup falls back to the old
                // record's shot type.
                screenshotsKey = (data.getStringExtra("screenshotsKey") == null) ? "" : data.getStringExtra("screenshotsKey");
                if (screenshotAdapter != null) {
                    screenshotAdapter.setIsSet(false);
                    screenshotAdapter.setDatas(screenshot);
                }
            }
            // Rebuilds every group with the new settings, discarding unsaved edits; in the
            // isXiaomi branch this is the second call.
            configGroup("");
            try {
                // A non-empty gameServerId replaces sings with its parts, e.g. "12_34" gives
                // ["12", "34"]; any exception leaves sings as it was.
                if (!TextUtils.isEmpty(data.getStringExtra("gameServerId"))) {
                    String[] split = data.getStringExtra("gameServerId").split("_");
                    sings.clear();
                    Collections.addAll(sings, split);
                }
            } catch (Exception ignored) {

            }
            // Option lists are fetched again with the new sings, so the form can be rebuilt when
            // the next loading event arrives.
            viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(),sings);
        }
    }
}
