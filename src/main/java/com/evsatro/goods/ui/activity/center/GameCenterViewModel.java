/*
 * Drives the game center screen: it loads the bound game and its icon, the page's module list, the
 * server tree and the filter settings, stores each result in a public field, then fires a matching
 * event on uc so the screen can read that field. Every request goes through the same RxUtils
 * transformer chain and delivers data in onResult; empty or failed replies leave earlier data
 * untouched. gameId must be set through getGameInfo before searchClick runs. The four select flags
 * hold filter toggles, and uc.filter tells the screen to re-read them.
 */
package com.evsatro.goods.ui.activity.center;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.GameCenterModuleEntity;
import com.evsatro.goods.entity.GameCenterPageEntity;
import com.evsatro.goods.entity.GameServiceTreeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCenterViewModel extends BaseViewModel {

    /**
     * Set at the start of getGameInfo and read by searchClick; it stays null until getGameInfo has
     * been called.
     */
    public ObservableField<Long> gameId = new ObservableField<>();
    //游戏icon
    public ObservableField<String> gameIcon = new ObservableField<>("");

    /**
     * Replaced only by a non-empty reply from treeGameProperTies, so an empty reply keeps the
     * previous tree.
     */
    public List<GameServiceTreeEntity> serviceTreeEntities;

    /**
     * Holds only SECTION-type configs; rebuilt on each listGoodsConfigScriptProperty reply, and
     * may be empty.
     */
    public List<ListGoodsPropertyConfigBean> propertyConfigEntities;
    /**
     * Config options with the five fixed mapping fields from isAdd removed; rebuilt on each filter
     * reply.
     */
    public List<ListGoodsPropertyConfigOptionsBean> propertyConfigOptionsEntities;
    //商品配置
    public List<ListGoodsConfigScriptPropertyBean> configScriptPropertyEntities;
    //游戏中心模块列表
    public List<GameCenterModuleEntity> moduleList;

    /**
     * Each event fires only after its backing field has been assigned, so an observer can read
     * that field when notified.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //显示列表
        public SingleLiveEvent loading = new SingleLiveEvent<>();
        //筛选
        public SingleLiveEvent<Boolean> filter = new SingleLiveEvent<>();
        //游戏服务器区服
        public SingleLiveEvent loadingGameTree = new SingleLiveEvent<>();
        //商品配置
        public SingleLiveEvent loadingGoodsPropertyConfig = new SingleLiveEvent<>();
        //商品配置选项
        public SingleLiveEvent loadingGoodsPropertyConfigOptions = new SingleLiveEvent<>();
        //商品配置
        public SingleLiveEvent loadingGoodsConfigScriptProperty = new SingleLiveEvent();
    }

    public BindingCommand finishClick = new BindingCommand(() -> {
        finish();
    });

    public BindingCommand gameIconClick = new BindingCommand(() -> {
        ARouter.getInstance().build("/goods/gamePickerSelect").withInt("jumpType", 0).withBoolean("isBack", true).withString("jumpFrom", "游戏装修页").navigation();
    });

    /**
     * withLong takes a primitive long, so gameId.get() is unboxed here; it throws if gameId was
     * never set, which means getGameInfo must run first.
     */
    public BindingCommand searchClick = new BindingCommand(() -> {
        ARouter.getInstance().build("/goods/GoodsList")
                .withLong("gameId", gameId.get())
                .withBoolean("fitment", true)
                .navigation();
    });

    public GameCenterViewModel(Application application) {
        super(application);
    }

    public void getGameInfo(long id) {
        // gameId is set before the request is sent, so searchClick has a value even if the reply
        // never arrives.
        gameId.set(id);
        Map map = new HashMap();
        map.put("gameId", id);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntity) {
                        // Only the first game in the reply is used; an empty or null list leaves
                        // the stored binding and the icon unchanged, and the icon then keeps its
                        // "" default.
                        if (gameEntity != null && gameEntity.size() > 0) {
                            JSONObject gameBinding = (JSONObject) JSON.toJSON(gameEntity.get(0));
                            // The first game is saved as a JSON string under the key
                            // "bindingGame", so other screens can read the binding back from
                            // SPUtils.
                            SPUtils.getInstance().put("bindingGame", gameBinding.toJSONString());
                            gameIcon.set(gameEntity.get(0).getMoveIconUrl());
                        }
                    }
                });
    }

    public void getModuleList(String pageId) {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .pageDetails(pageId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GameCenterPageEntity>() {
                    @Override
                    public void onResult(GameCenterPageEntity gameCenterPageEntity) {
                        // A null module list is replaced with an empty list, so observers of
                        // uc.loading can iterate moduleList without a null check.
                        moduleList = gameCenterPageEntity.getModuleList();
                        if (moduleList == null) {
                            moduleList = new ArrayList<>();
                        }
                        uc.loading.call();
                    }
                });
    }

    /**
     * Holds at most one element, the reply's game group. It is replaced only when a reply carries
     * a group; otherwise the previous list stays.
     */
    public List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList = new ArrayList<>();


    public void treeGameProperTies(long gameId, long goodsCatalogueId) {
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .treeGameProperTies(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameServiceTreeEntity>>() {
                    @Override
                    public void onResult(List<GameServiceTreeEntity> serviceTreeEntities) {
                        // Unlike the filter loader, no event fires on an empty reply, so the
                        // screen is not told to redraw.
                        if (serviceTreeEntities != null && serviceTreeEntities.size() > 0) {
                            GameCenterViewModel.this.serviceTreeEntities = serviceTreeEntities;
                            uc.loadingGameTree.call();
                        }
                    }
                });
    }

    public boolean selectCompensate = false;
    public boolean selectTop = false;
    public boolean selectBargain = false;
    public boolean selectRelieved = false;

    /**
     * Returns false for the five fixed fields so they are left out of the option list. For
     * example, "top" gives false and is dropped, while any other field name gives true and is
     * kept.
     */
    private boolean isAdd(String mappingField) {
        if (mappingField.equals("compensation") || mappingField.equals("top") || mappingField.equals("viewsNum")
                || mappingField.equals("bargain") || mappingField.equals("isConfidenceBuy")) {
            return false;
        }
        return true;
    }

    /**
     * All four toggle commands flip one flag and post true on uc.filter; the observer then reads
     * all four flags together, so a second click undoes the first.
     */
    public BindingCommand relievedClick = new BindingCommand(() -> {
        selectRelieved = !selectRelieved;
        uc.filter.setValue(true);
    });
    public BindingCommand bargainClick = new BindingCommand(() -> {
        selectBargain = !selectBargain;
        uc.filter.setValue(true);
    });
    public BindingCommand topClick = new BindingCommand(() -> {
        selectTop = !selectTop;
        uc.filter.setValue(true);
    });
    public BindingCommand compensateClick = new BindingCommand(() -> {
        selectCompensate = !selectCompensate;
        uc.filter.setValue(true);
    });

    /**
     * Fetches the filter definition for one game and catalogue, with inSell and search both true.
     * It splits the reply into three lists and fires one event after each list is ready.
     */
    public void listGoodsConfigScriptProperty(long gameId, long goodsCatalogueId) {
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("inSell", true);
        map.put("search", true);
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getFilters(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ProductFilteringBean>() {
                    @Override
                    public void onResult(ProductFilteringBean productFilteringBean) {

                        if (productFilteringBean != null) {

                            // A reply without a game group keeps the earlier groupGameVOList
                            // instead of clearing it.
                            if (productFilteringBean.getGameGroupListVo() != null) {
                                groupGameVOList = new ArrayList<>();
                                groupGameVOList.add(productFilteringBean.getGameGroupListVo());
                            }

                            List<ListGoodsPropertyConfigBean> propertyConfigVOList = productFilteringBean.getListGoodsPropertyConfigVOList();
                            //只保留区间类型字段
                            List<ListGoodsPropertyConfigBean> list = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(propertyConfigVOList)) {
                                for (ListGoodsPropertyConfigBean propertyConfigVO : propertyConfigVOList) {
                                    // Only range fields are kept. For example, configs typed
                                    // SECTION, TEXT and SECTION give a two-element list; a null or
                                    // empty source list gives an empty list.
                                    if (propertyConfigVO.getFieldType().equals("SECTION")) {
                                        list.add(propertyConfigVO);
                                    }
                                }
                            }

                            propertyConfigEntities = list;
                            // This event fires even when the list is empty, so the screen can
                            // clear its range filters.
                            uc.loadingGoodsPropertyConfig.call();

                            List<ListGoodsPropertyConfigOptionsBean> optionVOList = productFilteringBean.getListGoodsPropertyConfigOptionVOList();
                            //剔除固定字段
                            propertyConfigOptionsEntities = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(optionVOList)) {
                                for (ListGoodsPropertyConfigOptionsBean it : optionVOList) {
                                    if (isAdd(it.getMappingField())) {
                                        propertyConfigOptionsEntities.add(it);
                                    }
                                }
                            }

                            uc.loadingGoodsPropertyConfigOptions.call();

                            // An empty or null script property list becomes a new empty list, so
                            // observers of loadingGoodsConfigScriptProperty never get null.
                            if (CollectionUtil.isNotEmpty(productFilteringBean.getGameGoodsConfigScriptPropertyList())) {
                                configScriptPropertyEntities = productFilteringBean.getGameGoodsConfigScriptPropertyList();
                            } else {
                                configScriptPropertyEntities = new ArrayList<>();
                            }

                            uc.loadingGoodsConfigScriptProperty.call();


                        }


                    }
                });
    }


}
