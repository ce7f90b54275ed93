/*
 * Lets the user pick a game server path of up to three levels and a screenshot method, then hands
 * the choice on according to jumpType. initData reads extra intent data and asks the view model
 * for the server tree and game config. When loadingGameTree reports success, contentUIChange
 * builds the first level of options and may restore an earlier path. handlerSelect keeps two
 * shared structures in step and pushes both to regionPickerAdapter: selectIndex, with one picked
 * position per level, and selectDatas, with one {title, options} object per shown level. When a
 * path reaches a node without children, screenshot presets are requested for the chosen ids, and
 * next() validates the choice and routes it.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityServerRegionPickerBinding;
import com.evsatro.goods.dialog.SellerNoticeDialog;
import com.evsatro.goods.entity.GameServiceTreeEntity;
import com.evsatro.goods.entity.PrePropertyEntity;
import com.evsatro.goods.ui.activity.picker.GamePickerSelectActivity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 选择游戏服务器
 */
public class ServerRegionPickerActivity extends BaseActivity<ActivityServerRegionPickerBinding, ServerRegionPickerViewModel> implements ServerRegionSonPickerAdapter.OnSelectGameServerItemAdapterListener, ServerRegionPickerDialogAdapter.OnDialogSelectGameServerItemAdapterListener {
    /**
     * Its id is read unguarded in initData, in the tracking call and for config and screenshot
     * requests.
     */
    public GameEntity gameEntity;
    //2:我要卖  3:回收  4:返回选择结果  5:编辑
    public int jumpType;
    /**
     * Only used in edit mode (jumpType 5): its single1..3 ids and shotType preselect the picker,
     * and next() writes the new choice back into it before opening the edit page.
     */
    public GoodsDetailsEntity goodsDetailsEntity;
    /**
     * resell and down are only forwarded to the edit page.
     */
    public boolean resell;
    public boolean down;
    private ServerRegionPickerAdapter regionPickerAdapter;
    /**
     * Entry k is {"title": level name, "options": [node names]} for the children of the node
     * picked at level k-1. It holds one more entry than the number of picked levels, unless the
     * last pick had no children.
     */
    private JSONArray selectDatas; //显示Data
    /**
     * JSON object text from the "submitServer" extra. In sell mode its values, in key order, are
     * read as the top, child and grandchild ids to restore.
     */
    private String gameServerInfo;
    /**
     * Stays null unless the extra really is a Map. When it is non-null, the reselect button may
     * open the game picker, and the map is passed to the seller dialog.
     */
    private Map<String,Object> markPropertyMap;

    /**
     * Starts as true and stays that way when the extra is absent. A false value makes initData
     * send a page-view tracking event.
     */
    public boolean isFromSellNow = true;
    /**
     * 跳转来源
     */
    public String pushSource;

    @Override
    public void initParam() {
        // Fills the public fields above from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_server_region_picker;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Holds the key of the chosen screenshot option, and an empty value means none is chosen.
     * next() refuses to continue while it is empty, and setTextColor picks the next button's
     * background from it.
     */
    private String screenshotsKey = ""; //选择的截图方式

    @Override
    public void initUi() {
        binding.serverRegionPickerBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                //返回按钮
                finish();
            }
        });
        // The loading view stays up until contentUIChange shows the content or an error.
        binding.serverRegionPickerProgress.showLoading();
        binding.serverRegionPickerRv.setLayoutManager(new LinearLayoutManager(mContext));

        // selectDatas is still null here, but selectIndex is already {-1, -1, -1} because field
        // initializers run before any method. Real levels arrive later through setDatas.
        regionPickerAdapter = new ServerRegionPickerAdapter(selectDatas, mContext, selectIndex);
        regionPickerAdapter.setOnSelectGameServerItemAdapterListener(this);
        regionPickerAdapter.setOnDialogSelectGameServerItemAdapterListener(this);
        binding.serverRegionPickerRv.setAdapter(regionPickerAdapter);
        //4、5 不显示重新选择
        if (jumpType == 4 || jumpType == 5) {
            viewModel.reSelectVisibility.set(View.GONE);
        }
        binding.tvReselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When markPropertyMap was passed and the second entry of AppManager's activity
                // stack is not GamePickerSelectActivity, the game picker is opened in sell mode.
                // Otherwise this page just closes.
                List<Activity> activityStack = AppManager.getActivityStack();
                if (markPropertyMap != null && activityStack.size() > 1) {
                    Activity activity = activityStack.get(1);
                    if (activity.getClass() != GamePickerSelectActivity.class) {
                        ARouter.getInstance()
                                .build("/goods/gamePickerSelect")
                                .withInt("jumpType", 2)
                                .withBoolean("isFromSellNow", true)
                                .withBoolean("isBack", true)
                                .withString("jumpFrom", "我要卖")
                                .navigation();
                        // Returning here skips finish(), so this page stays on the stack under the
                        // picker.
                        return;
                    }
                }
                ServerRegionPickerActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // The map is only filled when tracking is needed; otherwise it goes unused.
        Map<String, Object> map = new HashMap<>();
        if (!isFromSellNow) {
            map.put("gameId", gameEntity.getId());
            PageViewEventTracker.trackPageViewEventNew("回收-发布回收商品", "Button", "ServerRegionPickerActivity", map);
        }
        // This runs before the tree request below, so gameServerInfo and screenshotsKey are
        // already set when contentUIChange handles its result.
        initAccountDrParams();

        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        //初始化界面
        viewModel.entity.set(gameEntity);
        //申请游戏属性
        viewModel.treeGameProperTies();
        //获取游戏配置
        viewModel.gameConfig(gameEntity.getId());
    }

    /**
     * 初始化跳转来的参数
     */
    private void initAccountDrParams() {
        try {
            // Reading a serializable extra can throw on bad data. That is caught, and
            // markPropertyMap then stays null.
            Serializable markPropertyMapSerial = getIntent().getSerializableExtra("markPropertyMap");
            if (markPropertyMapSerial instanceof Map) {
                this.markPropertyMap = (Map<String, Object>) markPropertyMapSerial;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.gameServerInfo = getIntent().getStringExtra("submitServer");
        this.screenshotsKey = getIntent().getStringExtra("screenshotsKey");
    }

    @Override
    public void initViewObservable() {
        //监听页面UI变化
        viewModel.uc.loadingGameTree.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String msg) {
                contentUIChange(msg);
            }
        });

        //监听小米渠道
        viewModel.uc.xiaomi.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Switching the isXiaomi flag drops any server path, leaving only the top level
                // shown.
                xiaomiUIChange();
                reSetAdapter();
            }
        });

        //下一步
        viewModel.uc.next.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                next();
            }
        });

        //监听游戏截图预设接口的返回
        viewModel.screenshotsEntityLiveData.observe(this, new Observer<List<PrePropertyEntity>>() {
            @Override
            public void onChanged(List<PrePropertyEntity> screenshots) {
                try {
                    // Only the first preset entry's options are used. If there are no presets, or
                    // the first one has no options, the block is hidden and no click handler is
                    // set.
                    if (!CollectionUtil.isNotEmpty(screenshots) || !CollectionUtil.isNotEmpty(screenshots.get(0).getOptions())) {
                        binding.llScreenshotMethod.setVisibility(View.GONE);
                        return;
                    }
                    binding.llScreenshotMethod.setVisibility(View.VISIBLE);
                    List<String> data = new ArrayList<>();
                    for (PrePropertyEntity.OptionsBean optionsBean : screenshots.get(0).getOptions()) {
                        data.add(optionsBean.getValue());
                    }
                    binding.lbScreenshotMethod.setLabels(data);
                    // Clears every label before one is restored below.
                    binding.lbScreenshotMethod.dispatchSetSelected(false);
                    binding.tvTip.setVisibility(View.GONE);
                    // In edit mode the key is cleared first, so a shotType that matches no option
                    // leaves nothing chosen. For example, with option keys [a, b] and shotType b,
                    // label 1 is selected and the key becomes b.
                    if (jumpType == 5) {
                        screenshotsKey = "";
                        if (goodsDetailsEntity != null && StringUtils.isNotEmpty(goodsDetailsEntity.getShotType())) {
                            for (int i = 0; i < screenshots.get(0).getOptions().size(); i++) {
                                PrePropertyEntity.OptionsBean bean = screenshots.get(0).getOptions().get(i);
                                if (goodsDetailsEntity.getShotType().equals(bean.getKey())) {
                                    binding.lbScreenshotMethod.setSelects(i);
                                    screenshotsKey = goodsDetailsEntity.getShotType();
                                }
                            }
                            setTextColor();
                        }
                    } else if (jumpType == 2) {
                        if (StringUtils.isNotEmpty(screenshotsKey)) {
                            for (int i = 0; i < screenshots.get(0).getOptions().size(); i++) {
                                PrePropertyEntity.OptionsBean bean = screenshots.get(0).getOptions().get(i);
                                if (screenshotsKey.equals(bean.getKey())) {
                                    binding.lbScreenshotMethod.setSelects(i);
                                }
                            }
                            setTextColor();
                        }
                    } else {
                        screenshotsKey = "";
                    }
                    //截图方式
                    binding.lbScreenshotMethod.setOnLabelClickListener((label, labelData, position) -> {
                        if (CollectionUtil.isNotEmpty(screenshots)) {
                            screenshotsKey = screenshots.get(0).getOptions().get(position).getKey();
                            if (StringUtils.isNotEmpty(screenshots.get(0).getOptions().get(position).getRemark())) {
                                binding.tvTip.setText(screenshots.get(0).getOptions().get(position).getRemark());
                                binding.tvTip.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvTip.setVisibility(View.GONE);
                            }
                            setTextColor();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 小米游戏
     */
    private void xiaomiUIChange() {
        // In isXiaomi mode, presets are requested at once with the id list from getGameServerName,
        // which is empty in that mode.
        if (viewModel.isXiaomi) {
            binding.serverRegionPickerXiaomi.setBackgroundResource(R.drawable.style_fef4f3_circle);
            binding.serverRegionPickerXiaomi.setTextColor(getResources().getColor(R.color.colorE60F0F));
            viewModel.getScreenshots(gameEntity.getId(), getGameServerName());
            binding.llScreenshotMethod.setVisibility(View.VISIBLE);
        } else {
            binding.serverRegionPickerXiaomi.setBackgroundResource(R.drawable.style_fafafa_circle);
            binding.serverRegionPickerXiaomi.setTextColor(getResources().getColor(R.color.color999999));
            binding.llScreenshotMethod.setVisibility(View.GONE);
        }
        // Either way the screenshot choice is cleared, so toggling the mode always forces a new
        // pick.
        screenshotsKey = "";
        setTextColor();
    }

    /**
     * Uses one background for the next button while screenshotsKey is empty and another once a
     * method is chosen.
     */
    private void setTextColor() {
        if (StringUtils.isEmpty(screenshotsKey)) {
            binding.tvNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_f59f9f_round12));
        } else {
            binding.tvNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_e60f0f_round12));
        }
    }

    /**
     * 获取选中的游戏服务器id
     *
     * @return
     */
    private List<Integer> getGameServerName() {
        // Returns the ids, not the names, of the picked nodes, walking down the tree by
        // selectIndex. For example, {1, 0, -1} gives [tree[1].id, tree[1].children[0].id].
        List<Integer> ids = new ArrayList<>();
        if (viewModel.isXiaomi) {
            return ids;
        }

        JSONArray handlerDatas = new JSONArray();
        for (int i = 0; i < viewModel.serviceTreeEntities.size(); i++) {
            // A JSON round trip turns each entity into a JSONObject, so its children can be walked
            // as a JSONArray.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(viewModel.serviceTreeEntities.get(i)));
            handlerDatas.add(jsonObject);

        }

        JSONArray selectData = handlerDatas;
        for (int i = 0; i < this.selectIndex.length; i++) {
            int ii = this.selectIndex[i];
            // handlerSelect resets every deeper level to -1, so -1 only ever appears after the
            // picked levels.
            if (ii != -1) {
                int e = selectData.getJSONObject(ii).getIntValue("id");
                ids.add(e);
                selectData = selectData.getJSONObject(this.selectIndex[i]).getJSONArray("children");
            }
        }
        return ids;
    }

    /**
     * 重新设置选择界面
     */
    private void reSetAdapter() {
        // Returns to nothing picked, with only the top level listed.
        selectIndex = new int[]{-1, -1, -1};
        String s = JSON.toJSONString(viewModel.serviceTreeEntities);
        JSONObject jsonObject = handlerData(JSONArray.parseArray(s));

        selectDatas = new JSONArray();
        selectDatas.add(jsonObject);
        regionPickerAdapter.setDatas(selectDatas, selectIndex);
    }

    /**
     * 选择 下一步
     */
    private void next() {
        // The ordered JSONObject keeps keys in level order. contentUIChange depends on that order
        // when it reads gameServerInfo back as top, child and grandchild.
        JSONObject submitServer = new JSONObject(true);
        String serverIds = "";//平台ID
        String serverNames = "";//平台Name
        if (!viewModel.isXiaomi) {
            JSONArray handlerDatas = new JSONArray();
            for (int i = 0; i < viewModel.serviceTreeEntities.size(); i++) {
                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(viewModel.serviceTreeEntities.get(i)));
                handlerDatas.add(jsonObject);
            }

            JSONArray selectData = handlerDatas;
            for (int i = 0; i < this.selectIndex.length; i++) {
                if (this.selectIndex[i] != -1) {
                    // Every picked level appends its value and "_", so ids 3 and 17 give serverIds
                    // "3_17_".
                    serverIds += selectData.getJSONObject(this.selectIndex[i]).getIntValue("id") + "_";
                    serverNames += selectData.getJSONObject(this.selectIndex[i]).getString("name") + "_";
                    submitServer.put(selectData.getJSONObject(this.selectIndex[i]).getString("gamePropertyConfigName"), selectData.getJSONObject(this.selectIndex[i]).getIntValue("id"));
                    selectData = selectData.getJSONObject(this.selectIndex[i]).getJSONArray("children");
                } else {
                    // An unpicked level that still has nodes stops the flow with a toast naming
                    // that level's property. A null or empty list means the path ended at a node
                    // without children, so the loop carries on.
                    if (selectData != null && selectData.size() > 0) {
                        Toaster.showShort("请选择" + selectData.getJSONObject(0).getString("gamePropertyConfigName"));
                        return;
                    }
                }
            }
        }
        // A screenshot method is required in every mode, including isXiaomi mode.
        if (StringUtils.isEmpty(screenshotsKey)) {
            Toaster.showShort("请选择截图方式");
            return;
        }
        //我要卖
        if (jumpType == 2) {
            // An empty pushSource is passed on as "".
            new SellerNoticeDialog(mContext, mActivity, gameEntity, 6, serverIds, serverNames, submitServer.toJSONString(), viewModel.isXiaomi, screenshotsKey, markPropertyMap, isFromSellNow, StringUtils.isNotEmpty(pushSource) ? pushSource : "").show();
        } //回收
        else if (jumpType == 3) {
            // The recycle page gets the server path but not screenshotsKey.
            ARouter.getInstance()
                    .build("/goods/RecycleGoods")
                    .withSerializable("gameEntity", gameEntity)
                    .withInt("goodsCatalogueId", 6)
                    .withString("gameServerId", serverIds)
                    .withString("gameServerName", serverNames)
                    .withString("submitServer", submitServer.toJSONString())
                    .withBoolean("isFromSellNow", isFromSellNow)
                    .navigation();
        } else if (jumpType == 4) {
            //返回选择结果
            Intent intent = getIntent();
            // Mode 4 writes the choice back into this page's own intent and returns it to the
            // caller with result code 20000.
            intent.putExtra("gameEntity", gameEntity);
            intent.putExtra("goodsCatalogueId", 6);
            intent.putExtra("gameServerId", serverIds);
            intent.putExtra("gameServerName", serverNames);
            intent.putExtra("submitServer", submitServer.toJSONString());
            intent.putExtra("isXiaomi", viewModel.isXiaomi);
            intent.putExtra("screenshotsKey", screenshotsKey);

            setResult(20000, intent);
            finish();
        } else if (jumpType == 5) {
            if (goodsDetailsEntity != null) {
                // String.split drops trailing empty strings, so "3_17_" gives ["3", "17"]. That
                // sets single1 and single2 and leaves single3 as it was.
                goodsDetailsEntity.setSimpleMessage(serverNames);
                goodsDetailsEntity.setShotType(screenshotsKey);
                // In isXiaomi mode serverIds is empty, so goodsDetailsEntity still gets the names
                // and shotType, but the edit page is not opened.
                if (StringUtils.isNotEmpty(serverIds)) {
                    String[] s = serverIds.split("_");
                    for (int i = 0; i < s.length; i++) {
                        switch (i) {
                            case 0:
                                goodsDetailsEntity.setSingle1(s[i]);
                                break;
                            case 1:
                                goodsDetailsEntity.setSingle2(s[i]);
                                break;
                            case 2:
                                goodsDetailsEntity.setSingle3(s[i]);
                                break;
                        }
                    }

                    if (StringUtils.isNotEmpty(serverNames)) {
                        String[] split = serverNames.split("_");
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    goodsDetailsEntity.setSingle1Name(split[i]);
                                    break;
                                case 1:
                                    goodsDetailsEntity.setSingle2Name(split[i]);
                                    break;
                                case 2:
                                    goodsDetailsEntity.setSingle3Name(split[i]);
                                    break;
                            }
                        }
                    }

                    ARouter.getInstance()
                            .build("/goods/EditGoods")
                            .withSerializable("gameEntity", gameEntity)
                            .withString("gameServerId", serverIds)
                            .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                            .withBoolean("resell", resell)
                            .withBoolean("down", down)
                            .navigation();
                }
            }
        }

    }

    /**
     * Holds one slot per tree level, so at most three levels can be picked; -1 means that level is
     * not picked.
     */
    private int[] selectIndex = new int[]{-1, -1, -1};

    private void contentUIChange(String msg) {
        if (StringUtils.isEmpty(msg)) {
            binding.serverRegionPickerProgress.showContent();
            // A game with no server tree goes straight to the screenshot presets, with an empty id
            // list.
            if (null == viewModel.serviceTreeEntities || viewModel.serviceTreeEntities.size() <= 0) {
                viewModel.getScreenshots(gameEntity.getId(), getGameServerName());
                binding.llScreenshotMethod.setVisibility(View.VISIBLE);
                return;
            }
            //接口返回 --> Data
            String s = JSON.toJSONString(viewModel.serviceTreeEntities);
            JSONObject jsonObject = handlerData(JSONArray.parseArray(s));

            if (selectDatas == null)
                selectDatas = new JSONArray();
            selectDatas.add(jsonObject);



            if (jumpType == 2) {
                //我要卖：回显之前选择的服务器
                if (!TextUtils.isEmpty(gameServerInfo)) {
                    String topId = "", childId = "", grandchildId = "";
                    try {
                        // OrderedField keeps the keys in their stored order, so values come back
                        // level by level. For example, {"a":3,"b":17} gives topId "3" and childId
                        // "17".
                        Collection<Object> values = JSON.parseObject(gameServerInfo, Feature.OrderedField).values();
                        Object[] array = values.toArray();
                        if (array.length > 0) {
                            topId = array[0] + "";
                            if (array.length > 1) {
                                childId = array[1] + "";
                            }
                            if (array.length > 2) {
                                grandchildId = array[2] + "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each match calls handlerSelect, which trims and extends selectDatas one
                    // level at a time. The ids therefore have to be matched from the top down.
                    for (int i = 0; i < viewModel.serviceTreeEntities.size(); i++) {
                        GameServiceTreeEntity topNode = viewModel.serviceTreeEntities.get(i);
                        if (TextUtils.equals(String.valueOf(topNode.getId()), topId)) {
                            handlerSelect(0, i);
                            if (StringUtils.isNotEmpty(childId)) {
                                List<GameServiceTreeEntity> children = topNode.getChildren();
                                if (CollectionUtil.isNotEmpty(children)) {
                                    for (int j = 0; j < children.size(); j++) {
                                        GameServiceTreeEntity childNode = children.get(j);
                                        if (TextUtils.equals(String.valueOf(childNode.getId()), childId)) {
                                            handlerSelect(1, j);
                                            if (StringUtils.isNotEmpty(grandchildId)) {
                                                List<GameServiceTreeEntity> grandchildren = childNode.getChildren();
                                                if (CollectionUtil.isNotEmpty(grandchildren)) {
                                                    for (int k = 0; k < grandchildren.size(); k++) {
                                                        if (TextUtils.equals(String.valueOf(grandchildren.get(k).getId()), grandchildId)) {
                                                            handlerSelect(2, k);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // Presets are requested for whatever path was restored, which may be partial or
                // empty.
                viewModel.getScreenshots(gameEntity.getId(), getGameServerName());
                binding.llScreenshotMethod.setVisibility(View.VISIBLE);
            }
            //编辑商品
            else if (jumpType == 5) {
                // Edit mode restores the path the same way, from the goods' single1..3 ids.
                if (StringUtils.isNotEmpty(goodsDetailsEntity.getSingle1())) {
                    for (int i = 0; i < viewModel.serviceTreeEntities.size(); i++) {
                        GameServiceTreeEntity topNode = viewModel.serviceTreeEntities.get(i);
                        if (goodsDetailsEntity.getSingle1().equals(topNode.getId() + "")) {
                            handlerSelect(0, i);
                            if (StringUtils.isNotEmpty(goodsDetailsEntity.getSingle2())) {
                                List<GameServiceTreeEntity> children = topNode.getChildren();
                                if (CollectionUtil.isNotEmpty(children)) {
                                    for (int j = 0; j < children.size(); j++) {
                                        GameServiceTreeEntity childNode = children.get(j);
                                        if (StringUtils.isNotEmpty(goodsDetailsEntity.getSingle2()) && goodsDetailsEntity.getSingle2().equals(childNode.getId() + "")) {
                                            handlerSelect(1, j);
                                            if (StringUtils.isNotEmpty(goodsDetailsEntity.getSingle3())) {
                                                List<GameServiceTreeEntity> grandchildren = childNode.getChildren();
                                                if (CollectionUtil.isNotEmpty(grandchildren)) {
                                                    for (int k = 0; k < grandchildren.size(); k++) {
                                                        GameServiceTreeEntity grandchildNode = grandchildren.get(k);
                                                        if (goodsDetailsEntity.getSingle3().equals(grandchildNode.getId() + "")) {
                                                            handlerSelect(2, k);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Pushes the final levels and picks to the adapter once restoring is done.
            regionPickerAdapter.setDatas(selectDatas, selectIndex);
            binding.llScreenshotMethod.setVisibility(View.GONE);
        } else { //显示失败界面
            // The retry button shows loading again and requests the tree again.
            binding.serverRegionPickerProgress.showError(msg, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.serverRegionPickerProgress.showLoading();
                    viewModel.treeGameProperTies();
                }
            });
        }
    }

    /**
     * 游戏服务器结构
     * <p>
     * [
     * {
     * "title":"游戏平台",
     * "options":["自研游戏","畅游平台"]
     * }
     * ]
     *
     * @param data
     * @return
     */
    private JSONObject handlerData(JSONArray data) {

        // A null result marks a node without children, which is the leaf case in handlerSelect.
        if (data == null || data.size() == 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // 声明Key : gamePropertyConfigName
        String propertyKey = data.getJSONObject(0).getString("gamePropertyConfigName");
        jsonObject.put("title", propertyKey);

        JSONArray datas = new JSONArray();
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonValue = data.getJSONObject(i);
            // Options keep the nodes' order, so an option's index is also the child's index that
            // handlerSelect uses to look it up.
            String propertyValue = jsonValue.getString("name");
            datas.add(propertyValue);
        }
        jsonObject.put("options", datas);
        return jsonObject;
    }

    @Override
    public void onSelectGameServerItemAdapterItem(final int superLocation, final int position) {
        // Picking a server always turns isXiaomi mode off first, which also clears the screenshot
        // choice.
        viewModel.isXiaomi = false;
        xiaomiUIChange();
        handlerSelect(superLocation, position);

    }

    /**
     * 子属性点击，替换有的选择
     *
     * @param superLocation
     * @param position
     */
    private void handlerSelect(int superLocation, int position) {
        // Sets this level and clears every deeper level, so picks below it are dropped.
        selectIndex[superLocation] = position;
        for (int j = 0; j < selectIndex.length; j++) {
            if (j > superLocation) {
                selectIndex[j] = -1;
            }
        }
        // Keeps the option lists for levels 0..superLocation and drops deeper ones. This works
        // because selectDatas holds at least superLocation + 1 entries when a level is clicked.
        JSONArray removeArray = new JSONArray();
        for (int j = 0; j < superLocation + 1; j++) {
            removeArray.add(selectDatas.getJSONObject(j));
        }
        selectDatas = removeArray;

        // Pushed now so the trimmed state shows even when the new node turns out to have no
        // children.
        regionPickerAdapter.setDatas(selectDatas, selectIndex);

        JSONObject jsonObject = null;
        if (superLocation == 0) {
            // At each level, the next options are the children of the node just picked, reached
            // through the earlier picks in selectIndex.
            jsonObject = handlerData(JSONArray.parseArray(JSON.toJSONString(viewModel.serviceTreeEntities.get(position).getChildren())));
        } else if (superLocation == 1) {
            jsonObject = handlerData(JSONArray.parseArray(JSON.toJSONString(viewModel.serviceTreeEntities.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren())));
        } else { //第三级
            jsonObject = handlerData((JSONArray.parseArray(JSON.toJSONString(viewModel.serviceTreeEntities.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(selectIndex[2]).getChildren()))));
        }
        //到底了
        if (jsonObject == null) {
            viewModel.getScreenshots(gameEntity.getId(), getGameServerName());
            binding.llScreenshotMethod.setVisibility(View.VISIBLE);
            return;
        }
        // The path goes on, so the screenshot block is hidden and the next level is added.
        binding.llScreenshotMethod.setVisibility(View.GONE);
        if (selectDatas == null)
            selectDatas = new JSONArray();
        selectDatas.add(jsonObject);

        regionPickerAdapter.setDatas(selectDatas, selectIndex);
    }

    @Override
    public void onDialogSelectGameServerItemAdapterItem(int superLocation, String selectString) {
        viewModel.isXiaomi = false;
        xiaomiUIChange();
        // The dialog returns an option's text, which is mapped back to its position by the first
        // exact match. Text that matches nothing is ignored, but isXiaomi mode has already been
        // turned off by then.
        JSONArray options = selectDatas.getJSONObject(superLocation).getJSONArray("options");

        int positon = -1;

        for (int i = 0; i < options.size(); i++) {
            String s = options.getString(i);
            if (s.equals(selectString)) {
                positon = i;
                break;
            }
        }

        if (positon < 0) {
            return;
        }

        handlerSelect(superLocation, positon);
    }
}
