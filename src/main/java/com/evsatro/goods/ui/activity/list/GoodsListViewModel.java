/*
 * Backs the goods list screen by loading a game's icon, recommendations, property tree, filters
 * and yesterday's deals, and by handling the screen's buttons and search. Each request method
 * builds a CommonRequest (or a plain string argument) keyed by game id, sends it through
 * RetrofitClient with the same three RxUtils transformers, and writes the result into a public
 * field or LiveData. treeGameProperTies and getFilters first assign plain list fields and then
 * fire a SingleLiveEvent in uc, so observers should read those fields only after the matching
 * event. The search command either forwards the text through uc.search or, for text starting with
 * a hash sign, resolves it as a password via getPasswordInformation.
 */
package com.evsatro.goods.ui.activity.list;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.base.common.RecommendationsEntity;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.GameServiceTreeEntity;
import com.evsatro.goods.ui.view.GoodsListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */
public class GoodsListViewModel extends BaseViewModel {

    /**
     * Two-way bound input text; clearInputBox resets it and searchClick reads it.
     */
    public ObservableField<String> searchText = new ObservableField<>("");
    public ObservableField<String> gameIcon = new ObservableField<>("");
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Stays null until treeGameProperTies gets a non-empty response, so read it only after
     * uc.loadingGameTree fires.
     */
    public List<GameServiceTreeEntity> serviceTreeEntities;
    /**
     * Holds only the filter configs whose field type is "SECTION"; replaced, possibly with an
     * empty list, on each successful getFilters.
     */
    public List<ListGoodsPropertyConfigBean> propertyConfigEntities;
    public List<ListGoodsConfigScriptPropertyBean> configScriptPropertyEntities;
    /**
     * Filter options minus the mapping fields rejected by isAdd; rebuilt as a new list on each
     * successful getFilters.
     */
    public List<ListGoodsPropertyConfigOptionsBean> propertyConfigOptionsEntities;
    /**
     * Posted null when the request fails, so observers must handle a null list as well as an empty
     * one.
     */
    public MutableLiveData<List<RecommendationsEntity>> recommendationsEntity = new MutableLiveData<>();
    /**
     * Holds at most one group; getFilters replaces it only when the response has a group,
     * otherwise the previous list is kept.
     */
    public List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList = new ArrayList<>();
    private GoodsListPopupWindow popupWindow;
    private View anchor;

    /**
     * Updated only on success; request errors leave the last posted value in place.
     */
    public MutableLiveData<YesterdayDealEntity> yesterdayDealEntities = new MutableLiveData<>();

    public GoodsListViewModel(@NonNull Application application) {
        super(application);
    }

    //请求商品游戏信息
    public void getGameInfo(long gameId) {
        // The game id travels inside the CommonRequest action map rather than as a separate
        // argument.
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        CommonRequest gameRequest = new CommonRequest();
        gameRequest.setAction(map);
        // Every request in this class composes the same three transformers in the same order:
        // lifecycle binding, schedulers, then exception handling.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(gameRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> list) {
                        // Only the first game's icon is used; a null or empty list leaves gameIcon
                        // unchanged.
                        if (list != null && list.size() > 0) {
                            gameIcon.set(list.get(0).getMoveIconUrl());
                        }

                    }
                });

    }

    //请求推荐选项数据
    public void getRecommendations(long gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        CommonRequest gameRequest = new CommonRequest();
        gameRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getRecommendations(gameRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<RecommendationsEntity>>() {
                    @Override
                    public void onResult(List<RecommendationsEntity> baseResponse) {
                        recommendationsEntity.postValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posting null on failure makes the observer fire even when nothing was
                        // loaded.
                        recommendationsEntity.postValue(null);
                    }
                });

    }

    //请求游戏属性树
    public void treeGameProperTies(long gameId, long goodsCatalogueId) {
        CommonRequest action = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        // Both ids are needed because the tree is requested for one catalogue of one game.
        map.put("goodsCatalogueId", goodsCatalogueId);
        action.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .treeGameProperTies(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameServiceTreeEntity>>() {

                    @Override
                    public void onResult(List<GameServiceTreeEntity> game) {
                        // An empty or null response neither stores anything nor fires
                        // loadingGameTree, so observers receive no event in that case.
                        if (game != null && game.size() > 0) {
                            serviceTreeEntities = game;
                            uc.loadingGameTree.call();
                        }
                    }

                });
    }

    //请求筛选条件
    public void getFilters(long gameId, long goodsCatalogueId) {
        CommonRequest action = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        // Both flags are sent as true on every filter request.
        map.put("inSell", true);
        map.put("search", true);
        action.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getFilters(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ProductFilteringBean>() {

                    @Override
                    public void onResult(ProductFilteringBean productFilteringBean) {
                        // A null response sets no field and fires none of the three filter events.
                        if (productFilteringBean != null) {
                            // The group is wrapped in a fresh single-element list rather than
                            // appended, so repeated calls never accumulate groups.
                            if (!(productFilteringBean.getGameGroupListVo() == null)) {
                                groupGameVOList = new ArrayList<>();
                                groupGameVOList.add(productFilteringBean.getGameGroupListVo());
                            }

                            List<ListGoodsPropertyConfigBean> beanList = productFilteringBean.getListGoodsPropertyConfigVOList();
                            List<ListGoodsPropertyConfigBean> beans = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(beanList)) {
                                for (ListGoodsPropertyConfigBean bean : beanList) {
                                    // The match is exact and case-sensitive; for example, configs
                                    // with types SECTION, INPUT, SECTION yield two kept entries.
                                    if (bean.getFieldType().equals("SECTION")) {
                                        beans.add(bean);
                                    }

                                }
                            }
                            // Assigned before the event fires, so the observer of
                            // loadingGoodsPropertyConfig sees the new list, even when it is empty.
                            propertyConfigEntities = beans;
                            uc.loadingGoodsPropertyConfig.call();


                            List<ListGoodsPropertyConfigOptionsBean> list = productFilteringBean.getListGoodsPropertyConfigOptionVOList();
                            propertyConfigOptionsEntities = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(list)) {
                                for (ListGoodsPropertyConfigOptionsBean bean : list) {
                                    // For example, options mapped to "top" and "price" leave only
                                    // the "price" option in the list.
                                    if (isAdd(bean.getMappingField())) {
                                        propertyConfigOptionsEntities.add(bean);
                                    }

                                }
                            }
                            uc.loadingGoodsPropertyConfigOptions.call();

                            // Null or empty script properties become a new empty list, so after
                            // loadingGoodsConfigScriptProperty fires the field is never null.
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

    /**
     * Returns false for exactly five mapping names (compensation, top, viewsNum, bargain,
     * isConfidenceBuy) and true for any other name.
     */
    private boolean isAdd(String mappingName) {

        return !mappingName.equals("compensation") && !mappingName.equals("top") && !mappingName.equals("viewsNum") && !mappingName.equals("bargain") && !mappingName.equals("isConfidenceBuy");
    }


    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        //是否显示游戏tree
        public SingleLiveEvent loadingGameTree = new SingleLiveEvent<>();
        /**
         * Fired by getFilters after propertyConfigEntities is assigned.
         */
        public SingleLiveEvent loadingGoodsPropertyConfig = new SingleLiveEvent<>();
        /**
         * Fired after propertyConfigOptionsEntities is rebuilt.
         */
        public SingleLiveEvent loadingGoodsPropertyConfigOptions = new SingleLiveEvent<>();
        /**
         * Fired last of the three filter events, after configScriptPropertyEntities is set.
         */
        public SingleLiveEvent loadingGoodsConfigScriptProperty = new SingleLiveEvent<>();
        //搜索
        public SingleLiveEvent search = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> filter = new SingleLiveEvent<>();
    }


    public BindingCommand finishClick = new BindingCommand(() -> finish());

    /**
     * Opens the game picker with jumpType 0 and isBack true, labelled with the list screen as its
     * source.
     */
    public BindingCommand buyClick = new BindingCommand(() -> {
        ARouter.getInstance().build("/goods/gamePickerSelect").withInt("jumpType", 0)
                .withBoolean("isBack", true)
                .withString("jumpFrom", "商品列表")
                .navigation();
    });

    /**
     * Besides clearing the field, it emits an empty string so the search observer receives the
     * cleared query the same way it receives a typed one.
     */
    public BindingCommand clearInputBox = new BindingCommand(() -> {
        searchText.set("");
        uc.search.setValue("");
    });

    public BindingCommand searchClick = new BindingCommand(() -> {
        // Runs before the empty check, so it is called even when the input is empty.
        MemoryManagerUtils.getInstance().getRefreshGlobalId();
        String text = searchText.get();
        // Null or empty input does nothing: no event is emitted and no request is made.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Both the ASCII '#' and the full-width '＃' mark a password; for example, "#abc" is
        // normalized and resolved, while "abc" goes to uc.search unchanged.
        if (text.startsWith("#") || text.startsWith("＃")) {
            text = MemoryManagerUtils.normalizeShibboleth(text);
            getPasswordInformation(text);
        } else {
            uc.search.setValue(text);
        }
    });


    public BindingCommand moreClick = new BindingCommand(() -> {
        // Logged-out users get a toast and the login route instead of the collection screen.
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }
        ARouter.getInstance().build("/other/Collection").navigation();
    });

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }


    public void getYesterdayData(long gameId) {
        // The id is turned into a string by concatenation; for example, 42 becomes "42".
        RetrofitClient.getInstance().create(GoodsApiService.class).getYesterdayData(gameId + "")


                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<YesterdayDealEntity>() {
                    @Override
                    public void onResult(YesterdayDealEntity entity) {
                        yesterdayDealEntities.postValue(entity);
                    }

                    // The empty override does not call super, unlike getPasswordInformation, and
                    // leaves yesterdayDealEntities untouched.
                    @Override
                    public void onError(Throwable e) {
                    }


                });
    }

    //    口令文本信息
    public void getPasswordInformation(String password) {
        // The loading indicator is shown before the request, and both onResult and onError stop
        // it.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPasswordInformation(password)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PasswordInformationEntity>() {

                    @Override
                    public void onResult(PasswordInformationEntity passwordInformationEntity) {
                        Loading.stopLoading();
                        // When logged out, the resolved entity is passed to the login route as an
                        // extra and this screen is closed instead of jumping.
                        if (!PanZhiUtils.isLogin()) {
                            Toaster.showShort("请先登录");
                            ARouter.getInstance().build("/sign/Login").withSerializable("passwordInformationEntity", passwordInformationEntity).navigation();
                            finish();
                            return;
                        }
                        // Logged-in users are sent straight to the target described by the
                        // resolved password.
                        OutLinkUtils.passwordJump(passwordInformationEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }

                });
    }

}
