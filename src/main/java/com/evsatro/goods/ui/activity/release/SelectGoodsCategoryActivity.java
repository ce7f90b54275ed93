/*
 * Lets the user choose a goods category for a game before publishing. ARouter injects the game id,
 * a JSON category list and flags to forward; initData turns the list into labels, and initUi loads
 * the game and wires the next button. Category 6 goes to the server region picker with the
 * injected flags, while any other category asks the view model for its publish flow. When that
 * flow arrives, initViewObservable packs the game and category into a JSON parameter on an H5 page
 * URL and finishes this activity.
 */
package com.evsatro.goods.ui.activity.release;

import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.PublishCategoriesBean;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.PZChannelUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGoodsCategoryBinding;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品类目
 */
public class SelectGoodsCategoryActivity extends BaseActivity<ActivityGoodsCategoryBinding, SelectGoodsCategoryViewModel> {
    //游戏ID
    @Autowired()
    public long gameId;
    //商品类目列表
    @Autowired()
    public String categoryList;
    //卖号跳转类型
    @Autowired()
    public int jumpType;

    /**
     * These values are not used here except to be forwarded to the server region picker.
     */
    @Autowired()
    boolean rePublish;
    @Autowired()
    GoodsDetailsEntity goodsDetailsEntity;
    @Autowired()
    boolean resell;

    @Autowired
    String source;
    @Autowired
    boolean fromCategorySelection;
    /**
     * select is the last clicked label position; selectPublishCategoriesBean stays null until a
     * label is clicked, and the next button then only shows a prompt.
     */
    private int select = 0;
    private PublishCategoriesBean selectPublishCategoriesBean;

    @Override
    public void initParam() {
        // Injection has to come first, because initUi and initData read the injected fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_category;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Forces a full-size window whatever the theme sets.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        binding.dialogClose.setOnClickListener(v -> finish());
        // The game info fills the header through the gameInfoFinishLoading observer and is also
        // needed for category 6.
        viewModel.getGameInfo(gameId);
        binding.nextBtn.setOnClickListener(v -> {
            if (null != selectPublishCategoriesBean) {
                // Category 6 skips the publish flow request; if the game info has not loaded yet,
                // a click does nothing.
                if (selectPublishCategoriesBean.getGoodsCatalogueId() == 6) {
                    if (viewModel.gameEntity.get() != null) {

                        ARouter.getInstance().build("/goods/ServerRegionPicker")
                                .withSerializable("gameEntity", viewModel.gameEntity.get())
                                .withBoolean("fromCategorySelection",true)
                                .withBoolean("rePublish",rePublish)
                                .withSerializable("goodsDetailsEntity",goodsDetailsEntity)
                                .withBoolean("resell",resell)
                                .withString("source",source)
                                .withInt("jumpType",jumpType)
                                .navigation();
                        // Finishes so that returning from the picker does not come back to this
                        // page.
                        finish();
                    }
                } else {
                    if (selectPublishCategoriesBean != null) {
                        // The response is read from publishFlowEntity by the
                        // publishFlowGeneralFinishLoading observer, which builds the H5 link.
                        viewModel.publishFlowGeneral(gameId, selectPublishCategoriesBean.getGoodsCatalogueId(), selectPublishCategoriesBean.getId());
                    }
                }
            } else {
                Toaster.show("请选择商品类目");
            }
        });
    }

    @Override
    public void initData() {
        // A null or empty categoryList shows no labels, so nothing can be selected.
        if (StringUtils.isNotEmpty(categoryList)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PublishCategoriesBean>>() {
            }.getType();
            List<PublishCategoriesBean> list = gson.fromJson(categoryList, type);
            List<PublishCategoriesBean> datas = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PublishCategoriesBean publishCategories = list.get(i);
                // When the channel is not blacklisted, every category is kept; when it is, only
                // goodsCatalogueId 6 survives, so a list with ids 1 and 6 shows just the second.
                if(!PZChannelUtils.checkInBlacklist()) {
                    labels.add(publishCategories.getName());
                    datas.add(publishCategories);
                }else if (publishCategories.getGoodsCatalogueId() == 6){
                    labels.add(publishCategories.getName());
                    datas.add(publishCategories);
                }
            }
            binding.lbGoodsCategory.setLabels(labels);
            // labels and datas are filled in the same order, so the clicked position indexes datas
            // directly.
            binding.lbGoodsCategory.setOnLabelClickListener((label, data, position) -> {
                this.select = position;
                selectPublishCategoriesBean = datas.get(select);
            });
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.gameInfoFinishLoading.observe(this, value -> {
            // Fills the header with the game's icon and name once game info is loaded.
            if (viewModel.gameEntity != null && viewModel.gameEntity.get() != null) {
                Glide.with(mContext).load(viewModel.gameEntity.get().getMoveIconUrl()).into(binding.goodsPortrait);
                binding.goodsName.setText(viewModel.gameEntity.get().getName());
            }
        });
        viewModel.uc.publishFlowGeneralFinishLoading.observe(this, value -> {
            if (viewModel.publishFlowEntity != null && viewModel.publishFlowEntity.get() != null) {
                String url = UrlConstantConfig.getAppH5UrlWeb();
                JSONObject jsonObject = new JSONObject();
                // If the game or the selection is missing, the JSON stays empty and the base H5
                // address is used.
                if (viewModel.gameEntity != null && viewModel.gameEntity.get() != null && selectPublishCategoriesBean != null) {

                    jsonObject.put("gameName", viewModel.gameEntity.get().getName());
                    jsonObject.put("icon", viewModel.gameEntity.get().getMoveIconUrl());
                    jsonObject.put("gameId", gameId);
                    jsonObject.put("publishFlowId", viewModel.publishFlowEntity.get().getPublishFlowId());
                    jsonObject.put("goodsCatalogueId", selectPublishCategoriesBean.getGoodsCatalogueId());

                    jsonObject.put("goodsCategoryName", StringUtils.isNotEmpty(selectPublishCategoriesBean.getName()) ? selectPublishCategoriesBean.getName() : "");
                    jsonObject.put("goodsSubCatalogueId", selectPublishCategoriesBean.getId());
                    //        标准商品 特殊处理
                    if (viewModel.publishFlowEntity.get().getPublishFlowType().equals("SPECIMEN")) {
                        url += "sell/releaseV3/selectStandardGoods";
                        jsonObject.put("publishFlowType", viewModel.publishFlowEntity.get().getPublishFlowType());
                    } else {
                        //        全类目
                        url += "sell/releaseV3";
                    }


                }
                String encode = null;
                try {
                    // The JSON text is URL-encoded as one query value, so {"gameId":1} becomes
                    // %7B%22gameId%22%3A1%7D.
                    encode = URLEncoder.encode(String.valueOf(jsonObject), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String param = "?parameter=" + encode;
                // If encoding failed, a null URL is passed to the navigator.
                String jumpUrl = encode == null ? null : url + param;

                RouterActivityNavigation.navigatePZH5Page(jumpUrl);
                // This page finishes right after handing off to the H5 page.
                finish();
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
