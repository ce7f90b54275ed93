/*
 * Drives a game search screen: it loads hot games, search-page banners and the full game
 * catalogue, runs a server keyword search and a local name ranking, and routes a chosen game or a
 * pasted code to the next page. Results reach the view through observable lists (allGames,
 * matchingGames, searchItemViewModels) and the single-shot events in uc. Both the server-search
 * join in dealSearchData and the ranking in localSearch read allGames, so loadAllGames has to have
 * delivered first. While allGames is empty, localSearch does nothing and dealSearchData yields no
 * matches. Every request except guideSellGoods is bound to the lifecycle provider and runs through
 * the shared scheduler and exception transformers.
 */
package com.evsatro.main.ui.activity.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameSearchEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.H5SpStorageMapCache;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.HomeBannerEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchViewModel extends BaseViewModel {

    //是否从首页搜索进入
    private boolean isFromHomeSearch;

    /**
     * Only loadHotGame reads this flag, so set it before calling loadHotGame for the intervention
     * parameters to be sent.
     */
    public void setFromHomeSearch(boolean fromHomeSearch) {
        isFromHomeSearch = fromHomeSearch;
    }

    //搜索文本框内容
    public ObservableField<String> searchText = new ObservableField<>("");
    //关闭页面
    public BindingCommand finishClick;

    //界面状态UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    //热门游戏总页数
    public int totalHot;
    //游戏列表集合
    public ObservableList<GameEntity> allGames = new ObservableArrayList<>();
    /**
     * Raw hits from the server keyword search; each mainSearchGame response replaces the whole
     * list.
     */
    public ObservableList<GameSearchEntity> searchGames = new ObservableArrayList<>();
    /**
     * Server hits joined with allGames by game id, rebuilt from scratch by dealSearchData.
     */
    public ObservableList<GameEntity> matchingGames = new ObservableArrayList<>();

    /**
     * Rows for the local ranking; localSearch rebuilds them, giving each row this view model, its
     * game, the keyword, the full ranked list and the row index.
     */
    public ObservableList<SearchItemViewModel> searchItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row to the item_search layout through its viewModel variable.
     */
    public ItemBinding<SearchItemViewModel> searchItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_search);

    public SearchViewModel(Application application) {
        super(application);
        // The close command simply finishes the screen.
        finishClick = new BindingCommand(() -> {
            finish();
        });
    }

    /**
     * Requests one page of ten hot games; when entered from home search it also sends intervention
     * fields, with the last game and catalogue ids read from the H5 storage cache (empty string by
     * default).
     */
    public void loadHotGame(int page) {
        PageRequest apiRequest = new PageRequest();
        apiRequest.setPage(page);
        apiRequest.setPageSize(10);
        Map<String, Object> param = new HashMap<>();
        if (isFromHomeSearch) {
            param.put("interveneFlag", "true");
            param.put("gameId", "");
            param.put("lastGameId", H5SpStorageMapCache.getLastGameId(""));
            param.put("goodsCatalogueId", H5SpStorageMapCache.getLastCatalogueId(""));
        }
        apiRequest.setAction(param);
        RetrofitClient.getInstance().create(MainApiService.class).hotRecommend(apiRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GameEntity>>() {

                    @Override
                    public void onResult(PageResponse<GameEntity> pageResponse) {
                        if (pageResponse != null) {
                            // totalHot is stored even when the page has no records, so the caller
                            // can tell when paging is done.
                            totalHot = pageResponse.getTotalPages();
                            if (pageResponse != null && pageResponse.getRecords() != null && pageResponse.getRecords().size() > 0) {
                                List<GameEntity> gameEntities = new ArrayList<>();
                                // Caps the posted list at ten entries, e.g. 15 records yields the
                                // first 10. A page with no records posts no event.
                                int count = pageResponse.getRecords().size() > 10 ? 10 : pageResponse.getRecords().size();
                                for (int i = 0; i < count; i++) {
                                    gameEntities.add(pageResponse.getRecords().get(i));
                                }
                                uc.loadingHotGame.setValue(gameEntities);
                            }
                        }
                    }
                });
    }

    //加载搜索页广告
    public void loadHomeSearchBanner() {
        RetrofitClient.getInstance().create(MainApiService.class).getHomeSearchBannerMore()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<HomeBannerEntity>>() {
                    @Override
                    public void onResult(List<HomeBannerEntity> homeBannerEntities) {
                        // A null or empty response posts nothing, but a list that becomes empty
                        // after filtering is still posted.
                        if (homeBannerEntities != null && !homeBannerEntities.isEmpty()) {
                            List<HomeBannerEntity> entityList = new ArrayList<>();
                            for (HomeBannerEntity entity : homeBannerEntities) {
                                // Banners whose jump type is DAI_SHU are left out.
                                if (!"DAI_SHU".equals(entity.getJumpType())) {
                                    entityList.add(entity);
                                }
                            }
                            uc.homeSearchBanner.setValue(entityList);
                        }
                    }
                });
    }

    /**
     * 加载全部游戏
     */
    public void loadAllGames() {
        CommonRequest apiRequest = new CommonRequest();
        // The catalogue request carries an empty action map.
        apiRequest.setAction(new HashMap<>());
        RetrofitClient.getInstance().create(MainApiService.class).allGame(apiRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {

                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        // Appends the response to allGames without clearing the list first.
                        allGames.addAll(gameEntities);
                    }
                });
    }

    /**
     * The keyword is always sent; businessType is added only when it is non-empty.
     */
    public void mainSearchGame(final String value, String businessType) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", value);

        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        RetrofitClient.getInstance().create(BaseApiService.class).searchGame(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameSearchEntity>>() {

                    @Override
                    public void onResult(List<GameSearchEntity> games) {
                        if (searchGames != null) {
                            // Clearing first keeps only the latest response. The final value is
                            // captured so dealSearchData labels the result with the keyword of
                            // this request.
                            searchGames.clear();
                        }
                        searchGames.addAll(games);
                        dealSearchData(value);
                    }
                });
    }

    /**
     * Builds an id-to-game map from allGames (a later duplicate id overwrites an earlier one). It
     * then creates a fresh GameEntity for each server hit whose gameId is in the map, copying id
     * and icon from the catalogue and the search fields from the hit. Hits with unknown ids are
     * dropped.
     */
    private void dealSearchData(String word) {
        if (matchingGames != null) {
            matchingGames.clear();
        }

        // Even with nothing to join, search still fires so the view refreshes. In that case
        // matchingResult is not posted.
        if (CollectionUtil.isEmpty(searchGames) || CollectionUtil.isEmpty(allGames)) {
            uc.search.call();
            return;
        }
        Map<Long, GameEntity> gameMap = new HashMap<>();
        for (GameEntity entity : allGames) {
            gameMap.put(entity.getId(), entity);
        }
        for (GameSearchEntity entity : searchGames) {
            GameEntity searchGame = gameMap.get(entity.getGameId());
            if (searchGame != null) {
                GameEntity gameEntity = new GameEntity();
                gameEntity.setId(searchGame.getId());
                gameEntity.setMoveIconUrl(searchGame.getMoveIconUrl());
                gameEntity.setSearchType(entity.getSearchType());
                gameEntity.setSearchId(entity.getSearchId());
                gameEntity.setCatalogueBizId(entity.getCatalogueBizId());
                // A typed hit other than GAME_NAME shows the game name and the search key, e.g.
                // game "A" with key "S1" becomes "A-S1". A null or GAME_NAME type keeps the plain
                // name.
                if (entity.getSearchType() != null && !"GAME_NAME".equals(entity.getSearchType())) {
                    gameEntity.setName(searchGame.getName() + "-" + entity.getSearchKey());
                    gameEntity.setSearchKey(entity.getSearchKey());
                    gameEntity.setCatalogueName(entity.getCatalogueName());
                } else {
                    gameEntity.setName(searchGame.getName());
                }
                gameEntity.setGameName(searchGame.getName());
                // A GAME_ATTRIBUTE hit with a nickname overrides the name set above, e.g. "A-S1"
                // becomes "A-nick".
                if (entity.getSearchType() != null && "GAME_ATTRIBUTE".equals(entity.getSearchType()) && !TextUtils.isEmpty(entity.getNickname())) {
                    gameEntity.setName(searchGame.getName() + "-" + entity.getNickname());
                    gameEntity.setNickname(entity.getNickname());
                }
                matchingGames.add(gameEntity);
            }
        }
        // Posts the keyword before firing search, so an observer can read both the keyword and
        // matchingGames when the refresh arrives.
        uc.matchingResult.setValue(word);

        uc.search.call();
    }

    /**
     * 获取口令信息并跳转
     *
     * @param id 口令
     */
    public void getPasswordInformation(String id) {
        // Shows a loading indicator; both onResult and onError stop it.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).getPasswordInformation(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PasswordInformationEntity>() {
                    @Override
                    public void onResult(PasswordInformationEntity passwordInformationEntity) {
                        Loading.stopLoading();
                        if (passwordInformationEntity != null) {
                            // When both the code and the jump content are present, the code is
                            // appended as a query parameter: "page" becomes
                            // "page?shibbolethCode=C", and "page?a=1" becomes
                            // "page?a=1&shibbolethCode=C".
                            if (passwordInformationEntity != null
                                    && StringUtils.isNotEmpty(passwordInformationEntity.getShibbolethCode())
                                    && StringUtils.isNotEmpty(passwordInformationEntity.getJumpContent())) {
                                String url = passwordInformationEntity.getJumpContent();
                                StringBuilder stringBuilder = new StringBuilder(url).append(url.contains("?") ? "&" : "?")
                                        .append("shibbolethCode=").append(passwordInformationEntity.getShibbolethCode());
                                passwordInformationEntity.setJumpContent(stringBuilder.toString());
                            }

                            // With an empty jump subtype nothing is opened, though loading has
                            // already stopped.
                            if (StringUtils.isNotEmpty(passwordInformationEntity.getJumpSubType())) {
                                if ("FKHD".equals(passwordInformationEntity.getJumpSubType())) {
                                    // FKHD jumps require login. Otherwise the entity is handed to
                                    // the login route so the jump can continue there, and this
                                    // screen closes.
                                    if (!PanZhiUtils.isLogin()) {
                                        Toaster.showShort("请先登录");
                                        ARouter.getInstance()
                                                .build("/sign/Login")
                                                .withSerializable("passwordInformationEntity", passwordInformationEntity)
                                                .navigation();
                                        finish();
                                        return;
                                    }
                                    OutLinkUtils.passwordJump(passwordInformationEntity);
                                } else {
                                    // Every other subtype opens the jump content as an H5 page.
                                    RouterActivityNavigation.navigatePZH5Page(passwordInformationEntity.getJumpContent());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Linear scan that returns the first catalogue game with this id, or null when none matches or
     * the catalogue is empty.
     */
    public GameEntity getGameEntity(long gameId) {
        if (allGames.isEmpty()) {
            return null;
        }
        return CollectionsKt.firstOrNull(allGames, new Function1<GameEntity, Boolean>() {
            @Override
            public Boolean invoke(GameEntity gameEntity) {
                return gameEntity.getId() == gameId;
            }
        });
    }

    /**
     * 用于匹配靠前的排在前面
     *
     * @param word 搜索词
     */
    public void localSearch(String word) {
        // With an empty catalogue it returns without firing search, so neither the rows nor the
        // view change.
        if (allGames.size() == 0) {
            return;
        }
        List<GameEntity> games = searchGame(word);
        // Old rows are cleared on every call, so a keyword with no matches leaves the list empty
        // before search fires.
        searchItemViewModels.clear();
        if (games != null && games.size() > 0) {
            for (int i = 0; i < games.size(); i++) {
                GameEntity game = games.get(i);
                SearchItemViewModel itemViewModel = new SearchItemViewModel(this, game, word, games, i);
                searchItemViewModels.add(itemViewModel);
            }
        }
        uc.search.call();
    }

    /**
     * Ranks the catalogue in three tiers: exact name match, then substring in either direction,
     * then sharing any single character. For param "ab", the names "ab", "xabx", "b c" and "zz"
     * fall into the exact, contain and character tiers, and "zz" is dropped.
     */
    public List<GameEntity> searchGame(String param) {
        List<GameEntity> beginList = new ArrayList<>();//完全匹配
        List<GameEntity> containList = new ArrayList<>();//包含
        List<GameEntity> charList = new ArrayList<>();//部分

        for (int i = 0; i < allGames.size(); i++) {
            GameEntity game = allGames.get(i);
            String gameName = game.getName();
            if (gameName.equals(param)) {
                beginList.add(game);
            } else {
                if (gameName.contains(param) || param.contains(gameName)) {
                    containList.add(game);
                } else {
                    // Stops at the first shared character, so each game enters charList at most
                    // once. Characters are taken one UTF-16 unit at a time.
                    for (int j = 0; j < param.length(); j++) {
                        String str = param.substring(j, j + 1);
                        if (gameName.contains(str)) {
                            charList.add(game);
                            break;
                        }
                    }
                }
            }
        }

        List<GameEntity> desc = new ArrayList<>();

        if (beginList.size() > 0) {
            desc.addAll(beginList);
        }
        if (containList.size() > 0) {
            desc.addAll(containList);
        }
        List<GameEntity> others = new ArrayList<>();
        // Reorders the character tier by the position of the keyword's characters. For "ab", games
        // containing 'a' come first, then the remaining ones containing 'b'; the contains check
        // stops a game from being added twice.
        for (int k = 0; k < param.length(); k++) {
            String s = param.substring(k, k + 1);
            for (int h = 0; h < charList.size(); h++) {
                if (charList.get(h).getName().contains(s)) {
                    if (!others.contains(charList.get(h))) {
                        others.add(charList.get(h));
                    }
                }
            }
        }
        if (others.size() > 0) {
            desc.addAll(others);
        }
        return desc;
    }

    /**
     * 查询游戏绑定页面
     */
    public void queryPage(final long gameId, final String searchKey, final long searchId, final long catalogueBizId, final String searchType, final String searchNickName) {
        // Looks up the page bound to this game; the id is sent as a string.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).getPageByGameId(gameId + "")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String pageId) {
                        // No bound page means opening the goods list with the full search context.
                        // The catalogue id is narrowed to int before it is passed.
                        if (StringUtils.isEmpty(pageId)) {
                            GoodsListEventUtils.setGoodListClickLocation("首页搜索页");
                            ARouter.getInstance().build("/goods/GoodsList")
                                    .withLong("gameId", gameId)
                                    .withString("searchKey", StringUtils.isNotEmpty(searchKey) ? searchKey : "")
                                    .withLong("searchId", searchId)
                                    .withString("searchType", searchType)
                                    .withInt("goodsCatalogueId", (int) catalogueBizId)
                                    .withString("searchNickname", searchNickName)
                                    .navigation();
                            finish();
                        } else {
                            //关闭游戏中心
                            AppManager.getAppManager().finishActivity("GameCenterActivity");

                            // Any open game center is closed first, then the page id is stored in
                            // preferences before a new game center opens with it.
                            SPUtils.getInstance().put("pageId", pageId);
                            ARouter.getInstance().build("/goods/GameCenter")
                                    .withLong("gameId", gameId)
                                    .withString("bindPageId", pageId)
                                    .navigation();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure it still falls back to the goods list, but passes only the
                        // game id and no search context.
                        Loading.stopLoading();
                        GoodsListEventUtils.setGoodListClickLocation("首页搜索页");
                        ARouter.getInstance().build("/goods/GoodsList")
                                .withLong("gameId", gameId)
                                .navigation();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also stops loading and finishes the screen, in addition to
                        // the finish in onResult.
                        super.onComplete();
                        Loading.stopLoading();
                        finish();
                    }
                });
    }

    /**
     * Sends del=false and ignores the response; this call has no lifecycle binding or exception
     * transformer.
     */
    public void guideSellGoods() {
        CommonRequest apiRequest = new CommonRequest();
        HashMap<String, Boolean> hashMap = new HashMap<>();
        hashMap.put("del", false);
        apiRequest.setAction(hashMap);
        RetrofitClient.getInstance().create(MainApiService.class).guideSellGoods(apiRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                    }
                });
    }

    /**
     * Single-shot events the view observes; each value is delivered once per set or call.
     */
    public class UIChangeObservable {

        public UIChangeObservable() {
        }

        //加载热门游戏
        public SingleLiveEvent loadingHotGame = new SingleLiveEvent<>();
        //搜索
        public SingleLiveEvent search = new SingleLiveEvent<>();

        /**
         * Carries the keyword whose server matches are now in matchingGames.
         */
        public SingleLiveEvent<String> matchingResult = new SingleLiveEvent<>();
        //广告数据
        public SingleLiveEvent<List<HomeBannerEntity>> homeSearchBanner = new SingleLiveEvent<>();
    }
}
