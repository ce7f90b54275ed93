/*
 * Edits an existing goods listing. The game and listing arrive as injected extras, and the view
 * model is asked for property configs, their options and the service fee. Once all three have
 * arrived, configGroup merges them with the listing's current values and sorts every config entry
 * into screenshot, base, account, safeguard, config, shot-range and sale-type arrays, each shown
 * by its own InputGoodsInfoAdapter. Adapter callbacks write user input back into those
 * JSONObjects, so the arrays are the form state that validation and submission read. Submitting
 * takes two passes of formValidator: the first checks the basic sections and switches to the
 * safeguard page, and the second checks safeguard, hands every array to the view model, calls the
 * server check, and then shows either a third-party screenshot authorization or a publish
 * confirmation.
 */
package com.evsatro.goods.ui.activity.manage.modify;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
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
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.base.utils.PzImgUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.databinding.ActivityModifyGoodsBinding;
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
 * 功能描述：修改商品信息
 */
public class ModifyGoodsActivity extends BaseActivity<ActivityModifyGoodsBinding, ModifyGoodsViewModel>
        implements InputGoodsInfoAdapter.OnReleaseGoodsInfoAdapterListener {

    //以下页面参数由ARouter注入
    public GameEntity gameEntity;
    /**
     * Can be switched later by the region picker result in onActivityResult. When true, CONFIG
     * entries are not validated, the shotType entry is kept out of the screenshot section, and the
     * shot type is forced to ONESELF.
     */
    public boolean isXiaomi = false;
    /**
     * 是否是转卖商品
     */
    public boolean resell;
    /**
     * Only forwarded to viewModel.down in initData.
     */
    public boolean down;

    /**
     * Listing being edited. initData reads it without a null check, so the extra must be supplied.
     */
    public GoodsDetailsEntity goodsDetailsEntity;
    //预览示例、封面图、详情信息适配器
    private InputGoodsInfoAdapter screenshotAdapter, baseAdapter, accountAdapter, safeguardAdapter, shotRangeAdapter, saleTypeAdapter;
    /**
     * shotTypeValue holds the active shot type key, and ONESELF, THIRD_SHOT and PZDS_OFFICIAL are
     * the keys compared. screenshotsKey, once set, overrides the listing's shotType. The title,
     * description and remark values are cached so that handlerShotType can refill those fields
     * after rebuilding base.
     */
    private String shotTypeValue = "", screenshotsKey, titleValue, descriptionValue, shotRemarkValue;
    /**
     * Server selection JSON returned by the region picker. configGroup copies its values into
     * CONFIG entries by matching propertyName.
     */
    private JSONObject submitServer;
    /**
     * Non-empty after a failed load. While it is set, configGroup skips all grouping until the
     * refresh button clears it.
     */
    private String errorMsg;

    //适配器类型
    private final int ADAPTER_TYPE_SCREENSHOT = 0, ADAPTER_TYPE_BASE = 1, ADAPTER_TYPE_ACCOUNT = 2, ADAPTER_TYPE_SAFEGUARD = 3, ADAPTER_TYPE_SHOT_RANGE = 4,
            ADAPTER_TYPE_SALE_TYPE = 5;
    /**
     * All of these are created afresh on each successful configGroup run. They hold config
     * JSONObjects whose "value" (and for passwords "reValue") key carries the user's input.
     */
    private JSONArray screenshot, base, account, safeguard, shotRange, saleType, detailsImagePaths;
    /**
     * coverImagePath holds compressPath and realPath. productInfo is goodsDetailsEntity serialized
     * to JSON so that listing fields can be read by a config's mappingField name.
     */
    private JSONObject coverImagePath, productInfo;
    /**
     * Server ids for the options request. initUi fills them from the non-empty single1 to single3
     * values, and the region picker replaces them.
     */
    private List<String> sings = new ArrayList<>();
    /**
     * Recounted on every formValidator run. A value above zero makes saveGoods call
     * viewModel.aliOss() instead of submitting directly.
     */
    private int imageCount = 0;//页面图片数量
    /**
     * Last price read from the base section during validation, compared with viewModel.serviceFee.
     */
    private double inputPrice = -1;
    /**
     * CONFIG-type entries. They are checked for required values only when isXiaomi is false.
     */
    private JSONArray config;

    @Override
    public void initParam() {
        // Fills the public fields from the intent extras. This must happen before initUi, which
        // immediately calls gameEntity.getId().
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_goods;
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

        // Resell mode changes only the title here; the flag also goes to the entity and the view
        // model in initData.
        if (resell) {
            binding.modifyGoodsBar.setTitle("填写商品信息");
        }

        // The progress view stays in its loading state until configGroup calls showContent or
        // showError.
        binding.modifyGoodsProgress.showLoading();
        // 分组商品
        try {
            // Collects the listing's non-empty single values in order, so single1 and single3 set
            // gives two entries. Any exception is swallowed, which can leave the list partly
            // filled.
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
        } catch (Exception ignored) {
        }
        binding.modifyGoodsScreenshotRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The section arrays are still null at this point. The real data reaches each adapter
        // later through setDatas in configGroup.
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

        // Undoes the page switch made by formValidator's first pass. It shows the basic page
        // again, scrolls to the top, and restores the button text to 下一步, so the next validation
        // is treated as a first pass again.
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
    }

    @Override
    public void initData() {
        if (resell) {
            goodsDetailsEntity.setResell(true);
        }
        viewModel.resell.set(resell);
        viewModel.down.set(down);
        // A JSON round trip of the entity gives productInfo, whose fields can then be read by
        // string key in configGroup.
        productInfo = JSONObject.parseObject(JSON.toJSONString(goodsDetailsEntity));
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.gameEntity.set(gameEntity);
        viewModel.setProductInfo(productInfo);

        // Formats the stored region for display. For example "A_B_" loses the trailing underscore
        // and becomes "A | B".
        if (!StringUtils.isEmpty(goodsDetailsEntity.getSimpleMessage())) {
            String regionServer = goodsDetailsEntity.getSimpleMessage();
            if (regionServer.endsWith(String.valueOf('_'))) {
                regionServer = regionServer.substring(0, regionServer.length() - 1);
            }
            viewModel.selectServerRegion.set(regionServer.replace("_", " | "));
        }

        // Starts the three asynchronous loads. configGroup proceeds only when allConfigs, options
        // and feeRatioEntities are all non-null.
        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(), goodsDetailsEntity.getShotType());
        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(), sings);
        viewModel.serviceFee(gameEntity.getId(), goodsDetailsEntity.getGoodsNo());
    }

    @Override
    public void initViewObservable() {
        //加载失败，展示失败
        viewModel.uc.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                configGroup((String) o);
            }
        });
        viewModel.uc.serviceFeeLoading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Gives the base section the minimum fee and fee ratios for its price field.
                baseAdapter.setMinFee(viewModel.serviceFee);
                baseAdapter.setFeeRatioEntities(viewModel.feeRatioEntities);
            }
        });
        // When the view model emits commit, the adapters are refreshed and the form is validated.
        // Button text containing 提交 means the safeguard page is showing, so this is the final
        // pass.
        viewModel.uc.commit.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                baseAdapter.notifyDataSetChanged();
                accountAdapter.notifyDataSetChanged();
                safeguardAdapter.notifyDataSetChanged();
                formValidator(binding.tvSubmit.getText().toString().contains("提交"));
            }
        });
    }

    /**
     * 表单验证
     */
    private void formValidator(boolean isSubmit) {
        // Reset because it is rebuilt from the base entries below.
        imageCount = 0;
        if (!isXiaomi) {
            // A required CONFIG entry with an empty value stops validation with a toast naming the
            // property.
            for (int i = 0; i < config.size(); i++) {
                JSONObject obj = config.getJSONObject(i);
                if (obj.getBoolean("required")) {
                    if (StringUtils.isEmpty(obj.getString("value"))) {
                        Toaster.showShort(obj.getString("propertyName") + "不能为空");
                        return;
                    }
                }
            }
        }
        // Each base entry is checked in this order: required value, minimum price, regex, then
        // image count. The first failure returns and leaves the page unchanged.
        for (int i = 0; i < base.size(); i++) {
            JSONObject obj = base.getJSONObject(i);
            Boolean required = obj.getBoolean("required");
            String mappingField = obj.getString("mappingField");
            String value = obj.getString("value");
            if (required) {
                if (StringUtils.isEmpty(value)) {
                    // An empty required title passes unless the shot type is ONESELF, where the
                    // seller supplies title and description.
                    if (!"title".equals(mappingField)) {
                        Toaster.showShort(obj.getString("propertyName") + "不能为空");
                        return;
                    } else if ("ONESELF".equals(shotTypeValue)) {
                        //自己截图
                        Toaster.showShort(obj.getString("propertyName") + "不能为空");
                        return;
                    }
                }
            }
            //判断价格是否满足最低售价
            if ("price".equals(mappingField)) {
                // For example, with serviceFee 5 and an entered price of 3, the check 3 < 5 shows
                // the minimum-fee toast and stops.
                inputPrice = obj.getDouble("value");
                if (inputPrice < viewModel.serviceFee) {
                    Toaster.showShort("商品价格需大于最低服务费，当前商品最低服务费" + viewModel.serviceFee + "元");
                    return;
                }
            }
            //判断正则表达式
            String textRule = obj.getString("textRule");
            // Pattern.matches must match the whole value. Required fields are always tested,
            // optional fields only when non-empty, and a mismatch returns without a toast.
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        return;
                    }
                } else {
                    if (!StringUtils.isEmpty(value)) {
                        if (!Pattern.matches(textRule, value)) {
                            return;
                        }
                    }
                }
            }

            //判断是否上传了图片
            if ("IMAGE".equals(obj.getString("fieldType"))) {
                if (!StringUtils.isEmpty(value)) {
                    //非空，最终返回的是JSON字符串，判断都不是空的就是选择了一个
                    if ("goodsImg".equals(mappingField)) {
                        imageCount++;
                    } else {
                        imageCount += getDetailsImagePaths().size();
                    }
                }
            }
        }
        // Account entries get the same required and regex checks. In addition, gameSecret must
        // equal the confirmation stored in reValue by onInfoPwdInput.
        for (int i = 0; i < account.size(); i++) {
            JSONObject obj = account.getJSONObject(i);
            Boolean required = obj.getBoolean("required");
            String mappingField = obj.getString("mappingField");
            String value = obj.getString("value");
            if (required) {
                if (StringUtils.isEmpty(value)) {
                    Toaster.showShort(obj.getString("propertyName") + "不能为空");
                    return;
                }
            }
            //判断正则表达式
            String textRule = obj.getString("textRule");
            if (!StringUtils.isEmpty(textRule)) {
                if (required) {
                    if (!Pattern.matches(textRule, value)) {
                        return;
                    }
                } else {
                    if (!StringUtils.isEmpty(value)) {
                        if (!Pattern.matches(textRule, value)) {
                            return;
                        }
                    }
                }
            }
            //匹配两次密码是否一致
            if ("gameSecret".equals(mappingField)) {
                if (!value.equals(obj.getString("reValue"))) {
                    Toaster.showShort("两次输入的密码不一致");
                    return;
                }
            }
        }
        // Reached only when every basic-page check passed. isSubmit then decides between final
        // submission and moving to the safeguard page.
        if (isSubmit) {
            for (int i = 0; i < safeguard.size(); i++) {
                JSONObject obj = safeguard.getJSONObject(i);
                Boolean required = obj.getBoolean("required");
                String value = obj.getString("value");
                if (required) {
                    if (StringUtils.isEmpty(value)) {
                        Toaster.showShort(obj.getString("propertyName") + "不能为空");
                        return;
                    }
                }
                //判断正则表达式
                String textRule = obj.getString("textRule");
                if (!StringUtils.isEmpty(textRule)) {
                    if (required) {
                        if (!Pattern.matches(textRule, value)) {
                            return;
                        }
                    } else {
                        if (!StringUtils.isEmpty(value)) {
                            if (!Pattern.matches(textRule, value)) {
                                return;
                            }
                        }
                    }
                }
            }

            // The loading indicator stopped in checkGoods' onResult is started here.
            Loading.showLoading(mContext);
            //设置所有的配置提交数据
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
            // First pass: the safeguard page is shown and the button becomes 提交, which the commit
            // observer reads as isSubmit on the next round.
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
     * 验证商品合法性
     */
    private void checkGoods() {
        // Sends viewModel.submitBody() to the checkGoods endpoint. The reply is handled in order:
        // a failed pass shows a duplicate dialog and stops, a failed phone check opens the phone
        // dialog, and otherwise checkShotType decides how to publish.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .checkGoods(viewModel.submitBody())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        if (!commonEntity.isPass()) {
                            // When the duplicate belongs to this seller, the sure button returns
                            // to the home stack and opens /goods/SellerCenter with index 1.
                            // Otherwise only an information dialog is shown.
                            if (commonEntity.isSellerOwn()) {
                                new DoubleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在，请前往个人中心查看")
                                        .cancelText("取消")
                                        .sureText("去看看")
                                        .setSureOnClickListener(v -> {
                                            AppManager.getAppManager().backHome();
                                            ARouter.getInstance().build("/goods/SellerCenter")
                                                    .withInt("index", 1)
                                                    .navigation();
                                        })
                                        .build()
                                        .show();
                            } else {
                                new SingleButtonDialogBuilder(mContext)
                                        .title("发布账号重复")
                                        .message("所发布账号已存在示例平台，暂时无法继续发布，请仔细检查填写是否正确，如有疑问请联系客服进行处理")
                                        .sureText("我知道了")
                                        .build()
                                        .show();
                            }
                            return;
                        }
                        if (!commonEntity.isCheckPhonePass()) {
                            // The request body is rebuilt to read linkPhone out of its action map
                            // for the phone dialog.
                            Map<String, String> action = (Map) viewModel.submitBody().getAction();
                            showCheckMobileDialog(action.get("linkPhone"));
                            return;
                        }
                        checkShotType();
                    }
                });
    }

    /**
     * 验证手机号是否有效的弹框
     *
     * @param linkPhone
     */
    private void showCheckMobileDialog(String linkPhone) {
        // The dialog's callback continues the flow at checkShotType.
        new CheckMobileDialog(mContext, mActivity, linkPhone, () -> checkShotType()).show();
    }

    /**
     * 验证截图类型
     */
    private void checkShotType() {
        // Only THIRD_SHOT can lead to the authorization dialog. For game id 6, a shot-range value
        // that is present and not "11201" goes straight to saveGoods, while an empty or missing
        // range or "11201" goes to thirdShot. Every other game always goes to thirdShot.
        if ("THIRD_SHOT".equals(shotTypeValue)) {
            if (gameEntity.getId() == 6) {
                if (CollectionUtil.isEmpty(shotRange)) {
                    thirdShot();
                    return;
                }
                String dornValue = shotRange.getJSONObject(0).getString("value");
                if (dornValue != null && (!"11201".equals(dornValue))) {
                    saveGoods();
                } else {
                    thirdShot();
                }
            } else {
                thirdShot();
            }
        } else {
            saveGoods();
        }
    }

    /**
     * 展示第三方截图授权弹框
     */
    private void thirdShot() {
        // Both choices show loading and submit. Authorizing passes 2 to viewModel.submit and the
        // later choice passes 1.
        AuthorizationDialog authorizationDialog = new AuthorizationDialog(mContext, new AuthorizationDialog.OnAuthorizationDialogListener() {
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
     * 提交表单
     */
    private void saveGoods() {
        // Publishes only after confirmation. With any image counted by formValidator it calls
        // viewModel.aliOss(); otherwise it calls viewModel.submit(0).
        DoubleButtonDialogBuilder inputServerBuilder = new DoubleButtonDialogBuilder(mContext)
                .title("确认发布").message("请确保您填写的信息无误，是否立刻发布")
                .sureText("立即发布").setSureOnClickListener(v -> {
                    Loading.showLoading(mContext);
                    //判断图片是否上传
                    if (imageCount > 0) {
                        viewModel.aliOss();
                    } else {
                        viewModel.submit(0);
                    }
                }).cancelText("取消");
        inputServerBuilder.build().show();
    }

    /**
     * 解析所有配置
     *
     * @param loadingError 加载失败
     */
    private void configGroup(String loadingError) {
        //没有加载成功过再进行赋值
        if (StringUtils.isEmpty(errorMsg)) {
            // A non-empty error is stored and shown with a refresh button. The button clears
            // errorMsg and reissues the same three loads as initData, so the next emissions can
            // group again.
            if (!StringUtils.isEmpty(loadingError)) {
                errorMsg = loadingError;
                binding.modifyGoodsProgress.showError(errorMsg, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorMsg = "";
                        binding.modifyGoodsProgress.showLoading();
                        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(), goodsDetailsEntity.getShotType());
                        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(), sings);
                        viewModel.serviceFee(gameEntity.getId(), goodsDetailsEntity.getGoodsNo());
                    }
                });
            }
            // Returns until all three loads have delivered, so earlier emissions do nothing.
            if (viewModel.allConfigs == null || viewModel.options == null || viewModel.feeRatioEntities == null) {//配置尚未全部加载
                return;
            }
            // The arrays are recreated so that regrouping after a region change does not append to
            // the previous entries.
            base = new JSONArray();
            account = new JSONArray();
            safeguard = new JSONArray();
            screenshot = new JSONArray();
            config = new JSONArray();
            shotRange = new JSONArray();
            saleType = new JSONArray();
            detailsImagePaths = new JSONArray();
            //筛选到底那些value是二级列表选项
            for (int i = 0; i < viewModel.allConfigs.size(); i++) {
                JSONObject config = viewModel.allConfigs.getJSONObject(i);
                //设置选择列表
                for (int c = 0; c < viewModel.options.size(); c++) {
                    JSONObject option = viewModel.options.getJSONObject(c);
                    if (option.getString("mappingField").equals(config.getString("mappingField"))) {
                        //是商品截图
                        if ("shotType".equals(config.getString("mappingField"))) {
                            config.put("option", option.getJSONArray("options"));
                        } else {
                            config.put("option", option.getJSONArray("options"));
                        }
                    }
                }
                // The value is cleared first and then refilled from the listing below, so stale
                // input from an earlier grouping is dropped.
                config.put("value", null);
                //有value说明需要回显商品原有信息
                if (productInfo != null) {
                    String mappingField = config.getString("mappingField");
                    String fieldType = config.getString("fieldType");
                    // Listing arrays are joined with ";", so ["a","b"] gives "a;b". A missing or
                    // empty array gives "".
                    if ("CHECKBOX".equals(fieldType)) {
                        JSONArray features = productInfo.getJSONArray(mappingField);
                        String val = "";
                        if (features != null && features.size() > 0) {
                            for (int f = 0; f < features.size(); f++) {
                                val += features.getString(f) + ";";
                            }
                            val = val.substring(0, val.length() - 1);
                        }
                        config.put("value", val);
                    }
                    // Numeric sections are parsed with BigDecimal and truncated by intValue, so
                    // "12.8" becomes 12. A value that fails to parse is left null.
                    if ("SECTION".equals(fieldType)) {
                        String value = productInfo.getString(mappingField);
                        if (!StringUtils.isEmpty(value)) {//非空才处理
                            try {
                                BigDecimal decimal = new BigDecimal(value);
                                config.put("value", decimal.intValue());
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Image fields become a JSON array string of {compressPath, realPath}
                        // objects. detailsImages gets one object per stored URL, and any other
                        // image field gets a single object.
                        if ("IMAGE".equals(fieldType)) {
                            JSONArray imageInfo = new JSONArray();
                            if ("detailsImages".equals(mappingField)) {   //多张图片
                                JSONArray infoImages = productInfo.getJSONArray("detailsImages");
                                if (infoImages != null && infoImages.size() != 0) {
                                    for (int inf = 0; inf < infoImages.size(); inf++) {
                                        JSONObject pictureBean = new JSONObject();
                                        pictureBean.put("compressPath", infoImages.getString(inf));
                                        pictureBean.put("realPath", infoImages.getString(inf));
                                        imageInfo.add(pictureBean);
                                    }
                                } else {
                                    config.put("value", imageInfo.toJSONString());
                                }
                            } else {  //单张图片
                                JSONObject pictureBean = new JSONObject();
                                pictureBean.put("compressPath", productInfo.getString(mappingField));
                                pictureBean.put("realPath", productInfo.getString(mappingField));
                                imageInfo.add(pictureBean);
                            }
                            config.put("value", imageInfo.toJSONString());
                        } else {
                            // If options exist, the listing value is matched against the option
                            // keys and the matching option's "value" is stored; with no match the
                            // value stays null. Fields without options keep the raw listing value.
                            String value = productInfo.getString(mappingField);
                            if (!StringUtils.isEmpty(value)) {//非空才处理
                                //有列表，说明是选择数据
                                JSONArray options = config.getJSONArray("option");
                                if (options != null && options.size() > 0) {
                                    for (int f = 0; f < options.size(); f++) {
                                        JSONObject feature = options.getJSONObject(f);
                                        if (value.equals(feature.getString("key"))) {
                                            config.put("value", options.getJSONObject(f).getString("value"));
                                        }
                                    }
                                } else {
                                    config.put("value", value);
                                }
                            }
                        }
                    }
                }
                //分类配置好了，逐步分类
                switch (config.getString("fieldConfigType")) {
                    case "BASE":
                        //对应游戏截图方式逻辑，默认展示图片信息，不展示截图范围
                        if ("shotType".equals(config.getString("mappingField"))) {
                            if (!isXiaomi) {
                                screenshot.add(config);
                            }
                        } else if ("detailsSingle5".equals(config.getString("mappingField")) && gameEntity.getId() == 6) {
                            //只有指定游戏才添加截图范围
                            shotRange.add(config);
                        } else if ("sellMethod".equals(config.getString("mappingField"))) {
                            //默认展示出售方式
                            saleType.add(config);
                        } else {
                            base.add(config);
                        }
                        break;
                    case "ACCOUNT":
                        // The stored password is never echoed, so the seller must type it and its
                        // confirmation again to pass validation.
                        if ("gameSecret".equals(config.getString("mappingField"))) {
                            config.put("value", "");
                        }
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

            // Values from the region picker override the CONFIG entries whose propertyName
            // matches, and empty values leave the entry unchanged.
            if (submitServer != null) {
                for (int i = 0; i < this.config.size(); i++) {
                    String propertyName = this.config.getJSONObject(i).getString("propertyName");
                    String value = submitServer.getString(propertyName);
                    if (!StringUtils.isEmpty(value)) {
                        this.config.getJSONObject(i).put("value", value);
                    }
                }
            }
            // Each sale-type entry starts on its first option's key, regardless of the listing.
            for (int i = 0; i < saleType.size(); i++) {
                JSONArray options = saleType.getJSONObject(i).getJSONArray("option");
                saleType.getJSONObject(i).put("value", options.getJSONObject(0).getString("key"));
            }
            //获取一键改成自己截图所需要的标题和描述
            for (int i = 0; i < base.size(); i++) {
                String mappingField = base.getJSONObject(i).getString("mappingField");
                if ("title".equals(mappingField)) {
                    titleValue = productInfo.getString("title");
                } else if ("description".equals(mappingField)) {
                    descriptionValue = productInfo.getString("description");
                }
            }
            //填充数据，判断從哪提交來的
            if (StringUtils.isEmpty(screenshotsKey)) {
                for (int i = 0; i < screenshot.size(); i++) {
                    JSONObject object = screenshot.getJSONObject(i);
                    if ("shotType".equals(object.getString("mappingField"))) {//设置截图类型
                        JSONArray options = object.getJSONArray("option");
                        if (StringUtils.isEmpty(screenshotsKey)) {
                            screenshotsKey = productInfo.getString("shotType");
                        }
                        //进入到该界面，需要回显信息
                        for (int c = 0; c < options.size(); c++) {
                            JSONObject screenshot = options.getJSONObject(c);
                            if (screenshot.getString("key").equals(screenshotsKey)) {
                                this.screenshot.getJSONObject(i).put("value", options.getJSONObject(c).getString("key"));
                            }
                        }
                        if (StringUtils.isEmpty(this.screenshot.getJSONObject(i).getString("value"))) {
                            this.screenshot.getJSONObject(i).put("value", options.getJSONObject(0).getString("key"));
                        }
                    }
                }
            }
            //游戏截图范围
            for (int i = 0; i < shotRange.size(); i++) {
                JSONObject rangeValue = shotRange.getJSONObject(i);
                //设置截图范围可选范围
                String mappingField = rangeValue.getString("mappingField");
                JSONArray options = rangeValue.getJSONArray("option");
                //进入到该界面，需要回显信息
                String value = productInfo.getString(mappingField);
                for (int c = 0; c < options.size(); c++) {
                    JSONObject range = options.getJSONObject(c);
                    if (range.getString("key").equals(value)) {
                        shotRange.getJSONObject(i).put("value", options.getJSONObject(c).getString("key"));
                    }
                }
            }
            // Rebuilds the cover and detail path lists from the listing. getDetailsImagePaths
            // returns the new array created above, so details are not duplicated across
            // regroupings.
            getCoverImagePath().put("compressPath", productInfo.getString("goodsImg"));
            getCoverImagePath().put("realPath", productInfo.getString("goodsImg"));
            JSONArray imageInfo = productInfo.getJSONArray("detailsImages");
            if (imageInfo != null && imageInfo.size() > 0) {
                for (int i = 0; i < imageInfo.size(); i++) {
                    JSONObject pictureBean = new JSONObject();
                    pictureBean.put("compressPath", imageInfo.getString(i));
                    pictureBean.put("realPath", imageInfo.getString(i));
                    getDetailsImagePaths().add(pictureBean);
                }
            }
            // Must run before the adapters are set, because it replaces base with the list
            // arranged for the current shot type.
            handlerShotType();
            screenshotAdapter.setDatas(screenshot);
            baseAdapter.setDatas(base);
            accountAdapter.setDatas(account);
            safeguardAdapter.setDatas(safeguard);
            shotRangeAdapter.setDatas(shotRange);
            saleTypeAdapter.setDatas(saleType);
            // The sale-type block is hidden when no sellMethod config arrived.
            if (saleType.size() == 0) {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.GONE);
            } else {
                binding.releaseGoodsSaleTypeLayout.setVisibility(View.VISIBLE);
            }
            binding.modifyGoodsProgress.showContent();
        }
    }

    /**
     * 获取商品封面图本地缓存路径
     */
    public JSONObject getCoverImagePath() {
        // Created lazily, so callers get an object even before configGroup has set one.
        if (coverImagePath == null) {
            coverImagePath = new JSONObject();
        }
        return coverImagePath;
    }

    /**
     * 获取商品详情图片本地缓存路径
     */
    public JSONArray getDetailsImagePaths() {
        // Same lazy creation as the cover path. configGroup also replaces this array on each
        // grouping.
        if (detailsImagePaths == null) {
            detailsImagePaths = new JSONArray();
        }
        return detailsImagePaths;
    }

    /**
     * 处理配置截图类型，在之前初始化的时候将数据对象获取，在这个时候根据需要来展示数据，思路：动态加载，一部分需要删除，一部分需要添加
     */
    private void handlerShotType() {
        //获取截图方式的值
        for (int i = 0; i < screenshot.size(); i++) {
            JSONObject obj = screenshot.getJSONObject(i);
            // 截图方式
            if ("shotType".equals(obj.getString("mappingField"))) {
                shotTypeValue = obj.getString("value");
                base.add(obj);
                break;
            }
        }
        // The isXiaomi case has no shotType entry in screenshot, so a bare marker is added and the
        // type is forced to ONESELF.
        if (isXiaomi) {//是小米渠道，支持一键修改成自己截图，截图类型只能是自己截图
            JSONObject object = new JSONObject();
            object.put("mappingField", "shotType");
            base.add(object);
            shotTypeValue = "ONESELF";
        }
        if ("THIRD_SHOT".equals(shotTypeValue)) {
            binding.releaseGoodsAutoScreenshotLayout.setVisibility(View.VISIBLE);
        } else {
            binding.releaseGoodsAutoScreenshotLayout.setVisibility(View.GONE);
        }
        //通过判断截图类型来展示数据
        JSONArray data = new JSONArray();
        for (int i = 0; i < base.size(); i++) {
            JSONObject obj = base.getJSONObject(i);
            String mappingField = obj.getString("mappingField");
            if ("shotRemark".equals(mappingField) || "goodsImg".equals(mappingField) ||
                    "detailsImages".equals(mappingField) || "shotType".equals(mappingField)
                    || "title".equals(mappingField) || "description".equals(mappingField)) {
                if ("shotType".equals(mappingField)) {
                    if ("PZDS_OFFICIAL".equals(shotTypeValue) || "THIRD_SHOT".equals(shotTypeValue)) {
                        //动态加载截图备注
                        for (int j = 0; j < viewModel.allConfigs.size(); j++) {
                            JSONObject config = viewModel.allConfigs.getJSONObject(j);
                            String field = config.getString("mappingField");
                            if ("shotRemark".equals(field)) {
                                config.put("value", shotRemarkValue);
                                data.add(config);
                            }
                        }
                    } else if ("ONESELF".equals(shotTypeValue)) {
                        //动态加载封面、详情、一键修改成自己截图的描述标题
                        for (int j = 0; j < viewModel.allConfigs.size(); j++) {
                            JSONObject config = viewModel.allConfigs.getJSONObject(j);
                            String field = config.getString("mappingField");
                            if ("goodsImg".equals(field)) {
                                config.put("value", coverImagePath == null ? "" : coverImagePath.toJSONString());
                                data.add(config);
                            }
                            if ("detailsImages".equals(field)) {
                                if (detailsImagePaths != null && detailsImagePaths.size() > 0) {
                                    config.put("value", detailsImagePaths.toJSONString());
                                }
                                data.add(config);
                            }
                            if ("title".equals(field)) {
                                config.put("value", titleValue);
                                data.add(config);
                            }
                            if ("description".equals(field)) {
                                config.put("value", descriptionValue);
                                data.add(config);
                            }
                        }
                    }
                    //再将重复截图添加进去
                    data.add(obj);
                }
            } else {
                data.add(obj);
            }
        }

        // Removes the first shotType entry, which only marked the insert position, so it is not
        // shown in the base list.
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = data.getJSONObject(i);
            String field = object.getString("mappingField");
            //自己提供图片平台截图类型
            if ("shotType".equals(field)) {
                data.remove(i);
                break;
            }
        }
        //非自己截图时，有截图范围配置才展示截图范围
        if (!"ONESELF".equals(shotTypeValue)) {
            if (shotRange != null && shotRange.size() > 0) {
                binding.releaseGoodsShotRangeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.releaseGoodsShotRangeLayout.setVisibility(View.GONE);
            }
        } else {
            binding.releaseGoodsShotRangeLayout.setVisibility(View.GONE);
        }
        // Callers must call baseAdapter.setDatas(base) afterwards, because the adapter still holds
        // the old array.
        base = data;
    }

    /***
     * 输入框，文本框，编辑框输入监听
     * @param position
     * @param text
     */
    @Override
    public void onInfoInput(int position, String text, int adapterType) {
        // Writes the text into the entry at position in the section chosen by adapterType. Shot
        // remark, title and description are also cached so that handlerShotType can restore them
        // after a rebuild. Other adapter types are ignored.
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                //输入框输入的内容
                screenshot.getJSONObject(position).put("value", text);
                if ("shotRemark".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = text;
                }
                if ("description".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = text;
                }
                if ("title".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = text;
                }
                break;
            case ADAPTER_TYPE_BASE:
                //输入框输入的内容
                base.getJSONObject(position).put("value", text);
                if ("shotRemark".equals(base.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = text;
                }
                if ("description".equals(base.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = text;
                }
                if ("title".equals(base.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = text;
                }
                break;
            case ADAPTER_TYPE_ACCOUNT:
                //输入框输入的内容
                account.getJSONObject(position).put("value", text);
                if ("shotRemark".equals(account.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = text;
                }
                if ("description".equals(account.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = text;
                }
                if ("title".equals(account.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = text;
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                //输入框输入的内容
                safeguard.getJSONObject(position).put("value", text);
                if ("shotRemark".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = text;
                }
                if ("description".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = text;
                }
                if ("title".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = text;
                }
                break;
        }
    }

    /*****
     * 点击上传封面图片
     * @param position
     */
    @Override
    public void onInfoCoverImage(int position, int adapterType) {
        // When PermissionUtils.checkPermission returns true, an explanation dialog is shown first
        // and the request runs only after 允许. Otherwise the request runs at once.
        if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
            DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext)
                    .title("权限说明").setGravity(Gravity.START).message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                    .sureText("允许").cancelText("拒绝")
                    .setSureOnClickListener(v -> {
                        permissions(true, adapterType, position);
                    });
            builder.build().show();
            return;
        }
        permissions(true, adapterType, position);
    }

    /***
     * 执行权限申请
     * @param isCover 是封面还是详情图
     * @param type
     * @param position
     */
    private void permissions(boolean isCover, int type, int position) {
        // Once granted, it opens the cover or detail album. If refused, it shows a dialog whose
        // sure button opens the permission settings.
        RxPermissionsHelper.request(new RxPermissions(this),
                PermissionHelper.getStorageAndCameraPermissions(this))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (isCover) {
                            openCoverAlbum(type, position);
                        } else {
                            openDetailsAlbum(type, position);
                        }
                    } else {
                        //给的权限不满足的情况，弹窗提示什么
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示").message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                                .sureText("去授权").cancelText("拒绝").setSureOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //授权
                                        OutLinkUtils.jumpPermissionSetting(mActivity);
                                    }
                                }
                        ).build().show();
                    }
                });
    }

    //开启封面相册
    private void openCoverAlbum(int type, int position) {
        // Opens a single-image picker. Picks that fail PzImgUtils screening are dropped with a
        // toast, and the method stops only when none remain. The clone is kept as coverImagePath,
        // and the JSON string goes into the entry of the calling section; screenshot-section picks
        // are not stored there.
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
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        ArrayList<LocalMedia> conforms = PzImgUtils.screeningIsNotCompliant(result);
                        if (CollectionUtil.isEmpty(conforms) || conforms.size() != result.size()) {
                            Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                            if (CollectionUtil.isEmpty(conforms)) {
                                return;
                            }
                        }
                        JSONObject object = new JSONObject();
                        object.put("compressPath", StringUtils.isEmpty(conforms.get(0).getCompressPath()) ? "" : conforms.get(0).getCompressPath());
                        //原图地址
                        object.put("realPath", conforms.get(0).getRealPath());
                        coverImagePath = (JSONObject) object.clone();
                        if (type == ADAPTER_TYPE_BASE) {
                            base.getJSONObject(position).put("value", object.toJSONString());
                            baseAdapter.setDatas(base);
                        } else if (type == ADAPTER_TYPE_ACCOUNT) {
                            account.getJSONObject(position).put("value", object.toJSONString());
                            accountAdapter.setDatas(account);
                        } else if (type == ADAPTER_TYPE_SAFEGUARD) {
                            safeguard.getJSONObject(position).put("value", object.toJSONString());
                            safeguardAdapter.setDatas(safeguard);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    /*****
     * 点击上传详情图片
     * @param position
     */
    @Override
    public void onInfoClickDetailImage(int position, int imagePosition, int adapterType, View view) {
        // An imagePosition equal to the current count means the add tile was tapped, so it adds
        // images up to 54. Any other position previews all detail images from that index.
        if (getDetailsImagePaths().size() == imagePosition) {
            //按下的添加图片，添加图片，那么从相册中去获得图片值
            if (getDetailsImagePaths().size() >= 54) {
                Toaster.showShort("最多只能添加54张图片");
                return;
            }
            if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明").setGravity(Gravity.START).message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                        .sureText("允许").cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            permissions(false, adapterType, position);
                        });
                builder.build().show();
                return;
            }
            permissions(false, adapterType, position);
        } else {
            ArrayList<String> photos = new ArrayList<>();
            for (int i = 0; i < getDetailsImagePaths().size(); i++) {
                photos.add(getDetailsImagePaths().getJSONObject(i).getString("realPath"));
            }
            PreviewImageUtils.previewImage(mActivity, view, imagePosition, photos);
        }
    }

    //开启详情图相册
    private void openDetailsAlbum(int type, int position) {
        // Only the remaining capacity can be picked; with 50 images already added, at most 4 more.
        // New images are appended, and the whole list is written into base at position whatever
        // the adapter type.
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
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        ArrayList<LocalMedia> conforms = PzImgUtils.screeningIsNotCompliant(result);
                        if (CollectionUtil.isEmpty(conforms) || conforms.size() != result.size()) {
                            Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                            if (CollectionUtil.isEmpty(conforms)) {
                                return;
                            }
                        }
                        for (int i = 0; i < conforms.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("compressPath", StringUtils.isEmpty(
                                    conforms.get(i).getCompressPath()) ? "" : conforms.get(i).getCompressPath());
                            //原图地址
                            object.put("realPath", conforms.get(i).getRealPath());
                            getDetailsImagePaths().add(object);
                        }
                        //展示图片
                        base.getJSONObject(position).put("value", getDetailsImagePaths().toJSONString());
                        baseAdapter.setDatas(base);
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }


    /*****
     * 点击删除详情图片
     * @param position
     */
    @Override
    public void onInfoRemoveDetailImage(int position, int deletePosition, int adapterType) {
        // An index outside the list removes nothing, but the entry is still rewritten. An emptied
        // list stores "" so that a required details field fails validation.
        if (getDetailsImagePaths().size() == 0) {
            return;
        }
        if (getDetailsImagePaths().size() > deletePosition) {
            //删除对应的图片字段信息
            getDetailsImagePaths().remove(deletePosition);
        }
        if (getDetailsImagePaths().size() == 0) {
            base.getJSONObject(position).put("value", "");
        } else {
            base.getJSONObject(position).put("value", getDetailsImagePaths().toJSONString());
        }
        baseAdapter.setDatas(base);
    }

    /*****
     * 点击单选框查询数据
     * @param position
     */
    @Override
    public void onInfoClickSingleSelect(int position, int adapterType) {
        // Only the four form sections are mapped. The dialog reports the chosen value for its
        // position, and the value is written back and that section's adapter is refreshed.
        JSONObject object = null;
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                object = screenshot.getJSONObject(position);
                break;
            case ADAPTER_TYPE_BASE:
                object = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                object = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                object = safeguard.getJSONObject(position);
                break;
        }
        String value = object.getString("value");
        JSONArray selects = object.getJSONArray("option");
        String title = object.getString("propertyName");
        ReleaseGoodsSingleSelectDialog dialog = new ReleaseGoodsSingleSelectDialog(mContext, value, position, selects, title);
        dialog.setOnDialogSingleSelectAdapterListener((position1, value1) -> {
            switch (adapterType) {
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

    /*****
     * 点击多选框查询数据
     * @param position
     */
    @Override
    public void onInfoClickMultiSelect(int position, int adapterType) {
        // Works like the single-select handler, but the dialog can return several choices combined
        // into one value string.
        JSONObject object = null;
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                object = screenshot.getJSONObject(position);
                break;
            case ADAPTER_TYPE_BASE:
                object = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                object = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                object = safeguard.getJSONObject(position);
                break;
        }
        String value = object.getString("value");
        JSONArray selects = object.getJSONArray("option");
        String title = object.getString("propertyName");
        ReleaseGoodsMultiSelectDialog dialog = new ReleaseGoodsMultiSelectDialog(mContext, value, position, selects, title);
        dialog.setOnDialogMultiSelectAdapterListener((position1, value1) -> {
            switch (adapterType) {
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

    /*****
     * 点击其他项切换商品截图方式点击
     * @param position
     */
    @Override
    public void onInfoClickShotType(int position, String value, int adapterType) {
        // In the screenshot section a set screenshotsKey wins over the tapped value. The stored
        // type then drives handlerShotType, which rebuilds base, so the base adapter is reset too.
        // Any type other than screenshot or sale type is treated as shot range.
        if (adapterType == ADAPTER_TYPE_SCREENSHOT) {
            screenshot.getJSONObject(position).put("value", !StringUtils.isEmpty(screenshotsKey) ? screenshotsKey : value);
            screenshotAdapter.setDatas(screenshot);

            //重新处理动态加载截图类型的数据项
            handlerShotType();
            baseAdapter.setDatas(base);
        } else if (adapterType == ADAPTER_TYPE_SALE_TYPE) {
            saleType.getJSONObject(position).put("value", value);
            saleTypeAdapter.setDatas(saleType);
        } else {
            shotRange.getJSONObject(position).put("value", value);
            shotRangeAdapter.setDatas(shotRange);
        }
    }

    @Override
    public void onInfoPwdInput(int position, boolean isReInput, String inputValue, int adapterType) {
        // A confirmation entry writes reValue and the first entry writes value. formValidator
        // compares the two for gameSecret. The remark, description and title caches are updated as
        // in onInfoInput.
        switch (adapterType) {
            case ADAPTER_TYPE_SCREENSHOT:
                if (isReInput) {
                    screenshot.getJSONObject(position).put("reValue", inputValue);
                } else {
                    screenshot.getJSONObject(position).put("value", inputValue);
                }
                if ("shotRemark".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    shotRemarkValue = inputValue;
                }
                if ("description".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = inputValue;
                }
                if ("title".equals(screenshot.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = inputValue;
                }
                break;
            case ADAPTER_TYPE_BASE:
                if (isReInput) {
                    base.getJSONObject(position).put("reValue", inputValue);
                } else {
                    base.getJSONObject(position).put("value", inputValue);
                }
                if ("shotRemark".equals(base.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = inputValue;
                }
                if ("description".equals(base.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = inputValue;
                }
                if ("title".equals(base.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = inputValue;
                }
                break;
            case ADAPTER_TYPE_ACCOUNT:
                if (isReInput) {
                    account.getJSONObject(position).put("reValue", inputValue);
                } else {
                    account.getJSONObject(position).put("value", inputValue);
                }
                if ("shotRemark".equals(account.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = inputValue;
                }
                if ("description".equals(account.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = inputValue;
                }
                if ("title".equals(account.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = inputValue;
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                if (isReInput) {
                    safeguard.getJSONObject(position).put("reValue", inputValue);
                } else {
                    safeguard.getJSONObject(position).put("value", inputValue);
                }
                if ("shotRemark".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    //输入框输入的备注
                    shotRemarkValue = inputValue;
                }
                if ("description".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    //描述信息
                    descriptionValue = inputValue;
                }
                if ("title".equals(safeguard.getJSONObject(position).getString("mappingField"))) {
                    //标题信息
                    titleValue = inputValue;
                }
                break;
        }
    }

    @Override
    public void onDisplayTheList(boolean isOpen) {
        // Shows or hides the rlScreenshotType view when the adapter reports that its list opened
        // or closed.
        if (isOpen) {
            binding.rlScreenshotType.setVisibility(View.VISIBLE);
        } else {
            binding.rlScreenshotType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择区服返回
        if (requestCode == 10000) {
            if (resultCode == 20000) {
                isXiaomi = data.getBooleanExtra("isXiaomi", false);
                if (isXiaomi) {
                    submitServer = null;
                    viewModel.selectServerRegion.set("小米渠道服一键转移");
                    configGroup("");
                } else {
                    submitServer = JSONObject.parseObject(data.getStringExtra("submitServer"));
                    String serverRegion = data.getStringExtra("gameServerName").replace("_", "/");
                    if (!StringUtils.isEmpty(serverRegion)) {
                        serverRegion = serverRegion.substring(0, serverRegion.length() - 1);
                    }
                    viewModel.selectServerRegion.set(serverRegion);
                    screenshotsKey = data.getStringExtra("screenshotsKey") == null ? "" : data.getStringExtra("screenshotsKey");
                    if (screenshotAdapter != null) {
                        screenshotAdapter.setIsSet(false);
                        screenshotAdapter.setDatas(screenshot);
                    }
                }
                configGroup("");
                try {
                    // "1_2" becomes ["1","2"], replacing the server ids before the options reload.
                    // A parse failure leaves the previous ids.
                    if (!TextUtils.isEmpty(data.getStringExtra("gameServerId"))) {
                        String[] split = data.getStringExtra("gameServerId").split("_");
                        sings.clear();
                        Collections.addAll(sings, split);
                    }
                } catch (Exception ignored) {

                }

                viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsDetailsEntity.getGoodsCatalogueId(), sings);
            }
        }

    }
}
