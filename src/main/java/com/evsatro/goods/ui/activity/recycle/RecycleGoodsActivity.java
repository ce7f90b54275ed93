/*
 * Builds and publishes a recycle listing for one game and goods catalogue. The view model loads
 * the field configuration, option lists and contact defaults, and configGroup merges them into
 * four JSON arrays of form rows. Three InputGoodsInfoAdapter lists edit the base, account and
 * safeguard arrays in place through the listener callbacks below, which use the adapter type
 * constant to pick the array. Chosen images are kept as JSON path objects and also written as a
 * JSON string into their row's value. A commit event from the view model runs formValidator, which
 * checks every row and, after confirmation, hands everything to the view model to upload or
 * submit.
 */
package com.evsatro.goods.ui.activity.recycle;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.evsatro.base.utils.HideUtil;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.base.utils.PzImgUtils;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityRecycleGoodsBinding;
import com.evsatro.goods.dialog.ReleaseGoodsMultiSelectDialog;
import com.evsatro.goods.dialog.ReleaseGoodsSingleSelectDialog;
import com.evsatro.goods.ui.activity.release.InputGoodsInfoAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 回收发布页面
 */
public class RecycleGoodsActivity extends BaseActivity<ActivityRecycleGoodsBinding, RecycleGoodsViewModel> implements InputGoodsInfoAdapter.OnReleaseGoodsInfoAdapterListener {

    /**
     * These five public fields are filled by the ARouter injector from the Intent extras in
     * initParam. initUi and initData call gameEntity.getId(), so that injection has to happen
     * before either of them runs.
     */
    public GameEntity gameEntity;
    public int goodsCatalogueId;
    public String gameServerId;
    public String gameServerName;
    public String submitServer;
    private InputGoodsInfoAdapter baseAdapter;
    private InputGoodsInfoAdapter accountAdapter;
    private InputGoodsInfoAdapter safeguardAdapter;

    /**
     * Each adapter is given one of these constants, and it comes back as the type argument of
     * every callback so the right array and adapter can be picked. Any other value falls into the
     * default branches, which do nothing.
     */
    private final int ADAPTER_TYPE_BASE = 1;
    private final int ADAPTER_TYPE_ACCOUNT = 2;
    private final int ADAPTER_TYPE_SAFEGUARD = 3;

    /**
     * Each row is a JSONObject carrying keys such as mappingField, propertyName, required, value,
     * option, textRule and fieldType. The rows are edited in place, so the adapters and the
     * validator see the same objects. config rows get no adapter: they are only validated and
     * submitted.
     */
    private JSONArray base, account, safeguard, config;
    /**
     * formValidator recomputes this from zero on every run, and it decides whether the confirmed
     * submit starts with an OSS upload.
     */
    private int imageCount = 0;
    /**
     * Holds -1 until formValidator reads the price row.
     */
    private double inputPrice = -1;
    /**
     * A non-empty value makes configGroup ignore further load results until the refresh button
     * clears it.
     */
    private String errorMsg;
    /**
     * formValidator compares this with "自己上传" to decide whether an empty required title row is
     * rejected.
     */
    private String shotTypeValue = "";

    /**
     * Each detail image is stored here as a {compressPath, realPath} object. Access it through
     * getDetailsImagePaths so the array exists before it is used.
     */
    private JSONArray detailsImagePaths;
    private JSONObject coverImagePath;

    /**
     * Filled in initData from the submitServer extra, or left as an empty object when that extra
     * is empty. configGroup reads it by each row's propertyName to prefill values.
     */
    private JSONObject submitServerJson;//服务器字段封装

    @Override
    public void initParam() {
        // Fills gameEntity, goodsCatalogueId and the server fields from the route extras through
        // the generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recycle_goods;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.goods.BR.viewModel;
    }

    @Override
    public void initUi() {
        HideUtil.init(this);
        binding.recycleGoodsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The progress view keeps showing loading until configGroup calls showContent, or
        // showError when a load fails.
        binding.recycleGoodsProgress.showLoading();

        binding.recycleGoodsBaseInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        // base, account and safeguard are still unassigned here. configGroup builds them later and
        // passes them in with setDatas, so the adapters start with no rows.
        baseAdapter = new InputGoodsInfoAdapter(base, mContext, gameEntity.getId(), ADAPTER_TYPE_BASE);
        baseAdapter.setListener(this);
        baseAdapter.setRecycle(true);
        binding.recycleGoodsBaseInfoRv.setAdapter(baseAdapter);

        binding.recycleGoodsAccountInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        accountAdapter = new InputGoodsInfoAdapter(account, mContext, gameEntity.getId(), ADAPTER_TYPE_ACCOUNT);
        accountAdapter.setListener(this);
        accountAdapter.setRecycle(true);
        binding.recycleGoodsAccountInfoRv.setAdapter(accountAdapter);

        binding.recycleGoodsSafeguardInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        safeguardAdapter = new InputGoodsInfoAdapter(safeguard, mContext, gameEntity.getId(), ADAPTER_TYPE_SAFEGUARD);
        safeguardAdapter.setListener(this);
        safeguardAdapter.setRecycle(true);
        binding.recycleGoodsSafeguardInfoRv.setAdapter(safeguardAdapter);
    }

    @Override
    public void initData() {
        // An empty extra gets an empty object, so later lookups by property name find nothing
        // instead of failing on a missing object.
        if (StringUtils.isEmpty(submitServer)) {
            submitServerJson = new JSONObject();
        } else {
            submitServerJson = JSONObject.parseObject(submitServer);
        }
        // The view model receives the activity and context before any of its requests are started.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.gameEntity.set(gameEntity);
        if (!StringUtils.isEmpty(gameServerName)) {
            //去掉最后一个_
            String temp = gameServerName.substring(0, gameServerName.length() - 1);
            viewModel.selectServerRegion.set(temp.replace("_", " | "));
        }
        // The configuration, option and contact requests fill viewModel.allConfigs, options and
        // contact. configGroup builds the form only once all three are non-null, so the order in
        // which they finish does not matter.
        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsCatalogueId);
        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsCatalogueId, submitServerJson);
        viewModel.getUserLinkMessage();
        viewModel.serviceFee(gameEntity.getId());
    }

    @Override
    public void initViewObservable() {
        // Each loading event carries an error message, which may be empty. configGroup is called
        // on every event and returns early until all three data sets have arrived.
        viewModel.uc.loading.observe(this, o -> configGroup((String) o));
        // The three lists are redrawn from the current arrays before validating.
        viewModel.uc.commit.observe(this, o -> {
            baseAdapter.notifyDataSetChanged();
            accountAdapter.notifyDataSetChanged();
            safeguardAdapter.notifyDataSetChanged();
            formValidator();
        });
    }

    /**
     * 校验
     */
    private void formValidator() {
        // The count is reset so that repeated submit attempts do not add up images from earlier
        // runs.
        imageCount = 0;
        // Config rows are checked first, then base, account and safeguard. The first failure shows
        // a toast and stops, so only one message appears per attempt.
        for (int i = 0; i < config.size(); i++) {
            //校验配置必填参数
            JSONObject singleObject = config.getJSONObject(i);
            if (singleObject.getBoolean("required") && StringUtils.isEmpty(singleObject.getString("value"))) {
                Toaster.showShort(singleObject.getString("propertyName") + "不能为空");
                return;
            }
        }
        for (int i = 0; i < base.size(); i++) {
            //校验基础信息
            JSONObject singleObject = base.getJSONObject(i);
            Boolean required = singleObject.getBoolean("required");
            String mappingField = singleObject.getString("mappingField");
            String value = singleObject.getString("value");
            // A required but empty base row is rejected at once unless it is the title. The title
            // is rejected only when shotTypeValue equals "自己上传"; otherwise it may stay empty.
            if (required && StringUtils.isEmpty(value)) {
                if (!"title".equals(mappingField)) {
                    Toaster.showShort(singleObject.getString("propertyName") + "不能为空");
                    return;
                } else if ("自己上传".equals(shotTypeValue)) {
                    Toaster.showShort(singleObject.getString("propertyName") + "不能为空");
                    return;
                }
            }
            // The price row's value string is read as a double and must be at least
            // viewModel.minPrice. For example, with minPrice 10 an entry of "9.5" is rejected and
            // "10" passes.
            if ("price".equals(mappingField)) {
                inputPrice = singleObject.getDouble("value");
                if (inputPrice < viewModel.minPrice) {
                    Toaster.showShort("根据回收规则，商品价格需大于" + viewModel.minPrice + "元");
                    return;
                }
            }
            String textRule = singleObject.getString("textRule");
            // A row with a textRule must match it as a whole. On a mismatch validation stops
            // without showing any toast here.
            if (!StringUtils.isEmpty(textRule) && value != null) {
                if (!Pattern.matches(textRule, value)) {
                    return;
                }
            }
            // For image rows that have a value, the "goodsImg" row adds one image. Any other image
            // row adds the size of the shared detail list. For example, a cover plus three detail
            // images gives imageCount 4.
            if ("IMAGE".equals(singleObject.getString("fieldType"))) {
                //单独处理图片校验
                if (!StringUtils.isEmpty(value)) {
                    if ("goodsImg".equals(mappingField)) {
                        imageCount += 1;
                    } else {
                        imageCount += getDetailsImagePaths().size();
                    }
                }
            }
        }
        for (int i = 0; i < account.size(); i++) {
            //校验账号信息
            JSONObject singleObject = account.getJSONObject(i);
            Boolean required = singleObject.getBoolean("required");
            String mappingField = singleObject.getString("mappingField");
            String value = singleObject.getString("value");
            if (required && StringUtils.isEmpty(value)) {
                Toaster.showShort(singleObject.getString("propertyName") + "不能为空");
                return;
            }
            String textRule = singleObject.getString("textRule");
            if (!StringUtils.isEmpty(textRule) && value != null) {
                if (!Pattern.matches(textRule, value)) {
                    return;
                }
            }
            // The password row has two entries: onInfoPwdInput stores the first in value and the
            // confirmation in reValue. Both must be equal.
            if ("gameSecret".equals(mappingField)) {
                //校验游戏密码
                String reValue = singleObject.getString("reValue");
                if (!value.equals(reValue)) {
                    Toaster.showShort("两次输入的密码不一致");
                    return;
                }
            }
        }
        for (int i = 0; i < safeguard.size(); i++) {
            //校验担保信息
            JSONObject singleObject = safeguard.getJSONObject(i);
            Boolean required = singleObject.getBoolean("required");
            String value = singleObject.getString("value");
            if (required && StringUtils.isEmpty(value)) {
                Toaster.showShort(singleObject.getString("propertyName") + "不能为空");
                return;
            }
            String textRule = singleObject.getString("textRule");
            if (!StringUtils.isEmpty(textRule) && value != null) {
                if (!Pattern.matches(textRule, value)) {
                    return;
                }
            }
        }
        //确认发布
        DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
        // The arrays and image paths are passed to the view model only after the user confirms.
        // When there are images, aliOss uploads them first; otherwise submit is called directly.
        builder.sureText("确定").title("请确保您填写的信息无误，是否立刻发布").setSureOnClickListener(view -> {
            Loading.showLoading(mContext);
            viewModel.setLocalCovers(coverImagePath);
            viewModel.setLocalDetailsImages(getDetailsImagePaths());
            viewModel.setBase(base);
            viewModel.setAccount(account);
            viewModel.setSafeguard(safeguard);
            viewModel.setConfig(config);
            if (imageCount > 0) {
                //存在图片进行oss
                viewModel.aliOss();
            } else {
                viewModel.submit();
            }

        }).cancelText("取消").build().show();
    }

    /**
     * 拼装数据
     */
    private void configGroup(String errorMsg) {
        // A non-empty errorMsg field means an error screen is already showing. While it stays set,
        // further load events are ignored, until the refresh button clears it and restarts the
        // three requests.
        if (StringUtils.isEmpty(this.errorMsg)) {
            //没有错误信息，才显示错误到页面上，说明数据加载出错了
            if (!StringUtils.isEmpty(errorMsg)) {
                this.errorMsg = errorMsg;
                binding.recycleGoodsProgress.showError(this.errorMsg, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //刷新
                        RecycleGoodsActivity.this.errorMsg = "";
                        binding.recycleGoodsProgress.showLoading();
                        viewModel.listGoodsPropertyConfig(gameEntity.getId(), goodsCatalogueId);
                        viewModel.listGoodsPropertyConfigOptions(gameEntity.getId(), goodsCatalogueId, submitServerJson);
                        viewModel.getUserLinkMessage();
                    }
                });
            }
            // Returns until the configuration, option and contact data are all loaded. Because of
            // this, only the last of the three results builds the form.
            if (viewModel.allConfigs == null || viewModel.options == null || viewModel.contact == null) {
                return;
            }
            // The arrays are rebuilt from scratch on each complete load, so earlier edits held in
            // the old arrays are dropped.
            base = new JSONArray();
            account = new JSONArray();
            safeguard = new JSONArray();
            config = new JSONArray();
            for (int i = 0; i < viewModel.allConfigs.size(); i++) {
                JSONObject singleObject = viewModel.allConfigs.getJSONObject(i);
                // Each configuration row is given the option list of the option entry whose
                // mappingField matches. The dialogs later read it from the "option" key.
                for (int j = 0; j < viewModel.options.size(); j++) {
                    JSONObject tempJSONObject = viewModel.options.getJSONObject(j);
                    if (tempJSONObject.getString("mappingField").equals(singleObject.getString("mappingField"))) {
                        if ("shotType".equals(singleObject.getString("mappingField"))) {
                            singleObject.put("option", tempJSONObject.getJSONArray("options"));
                        } else {
                            singleObject.put("option", tempJSONObject.getJSONArray("options"));
                        }
                    }
                }
                // value is cleared first, then prefilled from the contact data by mappingField,
                // and then from submitServerJson by propertyName. So when both have a non-empty
                // value, the server value wins.
                singleObject.put("value", null);
                if (viewModel.contact != null) {
                    //填装默认数据
                    String mappingField = singleObject.getString("mappingField");
                    String value = viewModel.contact.getString(mappingField);
                    if (!StringUtils.isEmpty(value)) {
                        singleObject.put("value", value);
                    }
                }
                if (submitServerJson != null) {
                    String mappingField = singleObject.getString("propertyName");
                    String value = submitServerJson.getString(mappingField);
                    if (!StringUtils.isEmpty(value)) {
                        singleObject.put("value", value);
                    }
                }
                // fieldConfigType selects the target array. A type not listed here leaves the row
                // out of all four arrays.
                switch (singleObject.getString("fieldConfigType")) {
                    case "BASE":
                        //截图方式和截图备注不放入基础信息
                        if (!"shotType".equals(singleObject.getString("mappingField")) && !"shotRemark".equals(singleObject.getString("mappingField"))) {
                            base.add(singleObject);
                        }
                        break;
                    case "ACCOUNT":
                        account.add(singleObject);
                        break;
                    case "SAFEGUARD":
                        safeguard.add(singleObject);
                        break;
                    case "CONFIG":
                        config.add(singleObject);
                        break;
                }
            }
            // Passing the new arrays to the adapters keeps the adapters and the callbacks below
            // working on the same row objects.
            baseAdapter.setDatas(base);
            accountAdapter.setDatas(account);
            safeguardAdapter.setDatas(safeguard);
            binding.recycleGoodsProgress.showContent();
        }
    }

    /**
     * Creates the array on first use, so callers always get the same non-null instance. Its JSON
     * string is what the detail-image row holds as its value.
     */
    public JSONArray getDetailsImagePaths() {
        if (detailsImagePaths == null) {
            detailsImagePaths = new JSONArray();
        }
        return detailsImagePaths;
    }

    @Override
    public void onInfoClickShotType(int position, String value, int type) {
    }

    @Override
    public void onDisplayTheList(boolean displayTheList) {
    }

    @Override
    public void onInfoInput(int position, String value, int type) {
        switch (type) {
            case ADAPTER_TYPE_BASE:
                // position is the row index inside the array picked by type. The text is stored as
                // the row's value, which formValidator reads later.
                base.getJSONObject(position).put("value", value);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                account.getJSONObject(position).put("value", value);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                safeguard.getJSONObject(position).put("value", value);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInfoRemoveDetailImage(int position, int index, int type) {
        // An index past the end of the list removes nothing, but the row's value is still
        // rewritten from the list.
        if (getDetailsImagePaths().size() == 0) {
            return;
        }
        if (getDetailsImagePaths().size() > index) {
            getDetailsImagePaths().remove(index);
        }
        // An empty list stores "", so a required detail-image row fails validation again.
        // Otherwise the remaining list is stored as JSON. For example, removing one of two images
        // leaves a one-element array string.
        if (getDetailsImagePaths().size() == 0) {
            base.getJSONObject(position).put("value", "");
        } else {
            base.getJSONObject(position).put("value", getDetailsImagePaths().toJSONString());
        }
        baseAdapter.setDatas(base);
    }

    @Override
    public void onInfoClickSingleSelect(int position, int type) {
        JSONObject tempJSONObject = null;
        switch (type) {
            case ADAPTER_TYPE_BASE:
                tempJSONObject = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                tempJSONObject = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                tempJSONObject = safeguard.getJSONObject(position);
                break;
            default:
                break;
        }
        // The dialog is given the row's current value, its option list and its label. The
        // selectPosition it reports back is the row index that was passed in, and that index is
        // used to write the choice into the same array.
        String value = tempJSONObject.getString("value");
        JSONArray options = tempJSONObject.getJSONArray("option");
        String propertyName = tempJSONObject.getString("propertyName");
        ReleaseGoodsSingleSelectDialog releaseGoodsSingleSelectDialog = new ReleaseGoodsSingleSelectDialog(mContext, value, position, options, propertyName);
        releaseGoodsSingleSelectDialog.setOnDialogSingleSelectAdapterListener((selectPosition, selectValue) -> {
            switch (type) {
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(selectPosition).put("value", selectValue);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(selectPosition).put("value", selectValue);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(selectPosition).put("value", selectValue);
                    safeguardAdapter.setDatas(safeguard);
                    break;
                default:
                    break;
            }
        });
        releaseGoodsSingleSelectDialog.show();
    }

    @Override
    public void onInfoClickMultiSelect(int position, int type) {
        JSONObject tempJSONObject = null;
        switch (type) {
            case ADAPTER_TYPE_BASE:
                tempJSONObject = base.getJSONObject(position);
                break;
            case ADAPTER_TYPE_ACCOUNT:
                tempJSONObject = account.getJSONObject(position);
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                tempJSONObject = safeguard.getJSONObject(position);
                break;
            default:
                break;
        }
        // Works like the single-select path, except that the multi-select dialog returns its
        // combined selection as a single value string.
        String value = tempJSONObject.getString("value");
        JSONArray options = tempJSONObject.getJSONArray("option");
        String propertyName = tempJSONObject.getString("propertyName");
        ReleaseGoodsMultiSelectDialog releaseGoodsMultiSelectDialog = new ReleaseGoodsMultiSelectDialog(mContext, value, position, options, propertyName);
        releaseGoodsMultiSelectDialog.setOnDialogMultiSelectAdapterListener((selectPosition, selectValue) -> {
            switch (type) {
                case ADAPTER_TYPE_BASE:
                    base.getJSONObject(selectPosition).put("value", selectValue);
                    baseAdapter.setDatas(base);
                    break;
                case ADAPTER_TYPE_ACCOUNT:
                    account.getJSONObject(selectPosition).put("value", selectValue);
                    accountAdapter.setDatas(account);
                    break;
                case ADAPTER_TYPE_SAFEGUARD:
                    safeguard.getJSONObject(selectPosition).put("value", selectValue);
                    safeguardAdapter.setDatas(safeguard);
                    break;
                default:
                    break;
            }
        });
        releaseGoodsMultiSelectDialog.show();
    }

    @Override
    public void onInfoPwdInput(int position, boolean isReinforcement, String value, int type) {
        switch (type) {
            case ADAPTER_TYPE_BASE:
                if (isReinforcement) {
                    base.getJSONObject(position).put("reValue", value);
                } else {
                    base.getJSONObject(position).put("value", value);
                }
                break;
            case ADAPTER_TYPE_ACCOUNT:
                if (isReinforcement) {
                    account.getJSONObject(position).put("reValue", value);
                } else {
                    account.getJSONObject(position).put("value", value);
                }
                break;
            case ADAPTER_TYPE_SAFEGUARD:
                if (isReinforcement) {
                    safeguard.getJSONObject(position).put("reValue", value);
                } else {
                    safeguard.getJSONObject(position).put("value", value);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onInfoCoverImage(int adapterPosition, int type) {
        //选择相册
        if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
            DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
            builder.title("权限说明").setGravity(Gravity.START).message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT).sureText("允许").cancelText("拒绝").setSureOnClickListener(view -> {
                permissions(true, type, adapterPosition);
            }).build().show();
        } else {
            permissions(true, type, adapterPosition);
        }
    }

    private void openCoverAlbum(int type, int adapterPosition) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).setCompressEngine(new PanziCompressFileEngine()).setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() == 0) {
                    Toaster.showShort("出错了，请重新选择");
                    return;
                }
                // The screening result is treated as the subset of images that passed. If it is
                // smaller than the selection, a toast is shown, and processing continues only when
                // at least one image remains.
                ArrayList<LocalMedia> list = PzImgUtils.screeningIsNotCompliant(result);
                if (CollectionUtil.isEmpty(list) || list.size() != result.size()) {
                    Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                    if (CollectionUtil.isEmpty(list)) {
                        return;
                    }
                }
                // Only the first image is used. A missing compressed path is stored as "" so the
                // key is always present.
                JSONObject imagePath = new JSONObject();
                imagePath.put("compressPath", StringUtils.isEmpty(list.get(0).getCompressPath()) ? "" : list.get(0).getCompressPath());
                imagePath.put("realPath", list.get(0).getRealPath());
                // A clone is kept as the cover for the submit step, while the row's value gets the
                // same data as a JSON string.
                coverImagePath = (JSONObject) imagePath.clone();
                if (type == ADAPTER_TYPE_BASE) {
                    base.getJSONObject(adapterPosition).put("value", imagePath.toJSONString());
                    baseAdapter.setDatas(base);
                } else if (type == ADAPTER_TYPE_ACCOUNT) {
                    account.getJSONObject(adapterPosition).put("value", imagePath.toJSONString());
                    accountAdapter.setDatas(account);
                } else if (type == ADAPTER_TYPE_SAFEGUARD) {
                    safeguard.getJSONObject(adapterPosition).put("value", imagePath.toJSONString());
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
    public void onInfoClickDetailImage(int adapterPosition, int index, int type, View view) {
        // index equal to the list size is the slot after the last image and means "add more". Any
        // smaller index previews the existing images, starting at that one.
        if (getDetailsImagePaths().size() == index) {
            // No more than 54 detail images are allowed in total. openDetailsAlbum enforces the
            // same limit through the selector's maximum.
            if (getDetailsImagePaths().size() >= 54) {
                Toaster.showShort("最多只能添加54张图片");
                return;
            }
            if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
                builder.title("权限说明").setGravity(Gravity.START).message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT).sureText("允许").cancelText("拒绝").setSureOnClickListener(view1 -> {
                    permissions(false, type, adapterPosition);
                }).build().show();
            } else {
                permissions(false, type, adapterPosition);
            }
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < getDetailsImagePaths().size(); i++) {
                list.add(getDetailsImagePaths().getJSONObject(i).getString("realPath"));
            }
            PreviewImageUtils.previewImage(mActivity, view, index, list);
        }
    }

    private void openDetailsAlbum(int type, int adapterPosition) {
        // The selector allows only the remaining room: with 50 images already stored, up to 4 more
        // can be picked.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(54 - getDetailsImagePaths().size()).setCompressEngine(new PanziCompressFileEngine()).isDirectReturnSingle(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() == 0) {
                    Toaster.showShort("出错了，请重新选择");
                    return;
                }
                ArrayList<LocalMedia> list = PzImgUtils.screeningIsNotCompliant(result);
                if (CollectionUtil.isEmpty(list) || list.size() != result.size()) {
                    Toaster.showShort("有图片大小超出了最大限制，请修改之后再选择");
                    if (CollectionUtil.isEmpty(list)) {
                        return;
                    }
                }
                // New images are appended to the shared list. The whole list is then written as
                // JSON into the base row at adapterPosition, whatever the type argument was.
                for (int i = 0; i < list.size(); i++) {
                    JSONObject imagePath = new JSONObject();
                    imagePath.put("compressPath", StringUtils.isEmpty(list.get(i).getCompressPath()) ? "" : list.get(i).getCompressPath());
                    imagePath.put("realPath", list.get(i).getRealPath());
                    getDetailsImagePaths().add(imagePath);
                }
                base.getJSONObject(adapterPosition).put("value", getDetailsImagePaths().toJSONString());
                baseAdapter.setDatas(base);
            }

            @Override
            public void onCancel() {
                Toaster.showShort("已取消");
            }
        });
    }

    private void permissions(boolean isCover, int type, int adapterPosition) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // When the storage and camera permissions are granted, the cover or detail album opens
        // according to isCover. When they are denied, a dialog offers to open the app's permission
        // settings.
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(this)).subscribe(aBoolean -> {
            if (aBoolean) {
                if (isCover) {
                    openCoverAlbum(type, adapterPosition);
                } else {
                    openDetailsAlbum(type, adapterPosition);
                }
            } else {
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
                builder.title("提示").message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT).sureText("去授权").cancelText("拒绝").setSureOnClickListener(view -> {
                    OutLinkUtils.jumpPermissionSetting(mActivity);
                }).build().show();
            }
        });
    }
}
