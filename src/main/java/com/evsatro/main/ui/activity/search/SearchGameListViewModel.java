/*
 * Backs a game search screen: it loads a paged hot-game list, the full game catalogue and keyword
 * search hits over Retrofit, with every request bound to the lifecycle provider and passed through
 * the shared scheduler and exception transformers. Search hits are joined to allGames by game id
 * in dealSearchData, so loadAllGames must have delivered its list before the search response
 * arrives, or no matches are produced. Results reach the view through the observable lists and the
 * one-shot events in uc. jump and queryPage either open the goods list or store the search key and
 * close the screen, and getPasswordInformation sends a password lookup to login or to
 * OutLinkUtils.
 */
package com.evsatro.main.ui.activity.search;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameSearchEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.base.MainApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGameListViewModel extends BaseViewModel {
    public ObservableField<String> searchText = new ObservableField<>("");
    /**
     * Total page count from the latest non-null hot response; it is overwritten on each response
     * and never reset.
     */
    public int totalHot;
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableList<GameEntity> allGames = new ObservableArrayList<>();
    public ObservableList<GameSearchEntity> searchGames = new ObservableArrayList<>();
    public ObservableList<GameEntity> matchingGames = new ObservableArrayList<>();

    public SearchGameListViewModel(Application application) {
        super(application);

    }

    /**
     * Requests page `page` with page size 10, filtered by gameId, and posts at most the first 10
     * records to uc.loadingHotGame.
     */
    public void loadHotGame(Long gameId, int page) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setPageSize(10);
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        pageRequest.setAction(action);
        RetrofitClient.getInstance().create(MainApiService.class).hotRecommend(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GameEntity>>() {
                    @Override
                    public void onResult(PageResponse<GameEntity> pageResponse) {
                        if (pageResponse != null) {
                            totalHot = pageResponse.getTotalPages();
                            // Only a non-empty page is posted, so an empty page leaves observers
                            // with the last list they received.
                            if (pageResponse != null && pageResponse.getRecords().size() > 0) {
                                List<GameEntity> list = new ArrayList<>();
                                // The bound is capped at 10 even if the server returns more
                                // records, e.g. 14 records copy only indices 0 to 9.
                                for (int i = 0; i < (pageResponse.getRecords().size() > 10 ? 10 : pageResponse.getRecords().size()); i++) {
                                    list.add(pageResponse.getRecords().get(i));
                                }
                                uc.loadingHotGame.setValue(list);
                            }
                        }
                    }
                });
    }

    public void loadAllGames(Long gameId) {
        // Clearing before the request leaves allGames empty while it is in flight, so a search
        // answered in that window finds no matches.
        if (CollectionUtil.isNotEmpty(allGames)) {
            allGames.clear();
        }
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(MainApiService.class).allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> response) {
                        // The catalogue is appended here and then serves as the id lookup source
                        // for dealSearchData.
                        allGames.addAll(response);
                    }

                });
    }

    /**
     * keyword is final so the callback can pass it to dealSearchData, which posts it through
     * uc.matchingResult.
     */
    public void mainSearchGame(final String keyword, Long gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("gameId", gameId);
        RetrofitClient.getInstance().create(BaseApiService.class).searchGame(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameSearchEntity>>() {
                    @Override
                    public void onResult(List<GameSearchEntity> response) {
                        if (searchGames != null) {
                            searchGames.clear();
                        }
                        // The previous hits are replaced as a whole before the join runs.
                        searchGames.addAll(response);
                        dealSearchData(keyword);
                    }

                });
    }

    /**
     * 处理搜索的数据
     */
    private void dealSearchData(final String keyword) {
        // Cleared first so each search shows only its own matches.
        if (matchingGames != null) {
            matchingGames.clear();
        }
        // With either list empty, uc.search still fires with matchingGames empty, and
        // matchingResult is not posted for this keyword.
        if (CollectionUtil.isEmpty(searchGames) || CollectionUtil.isEmpty(allGames)) {
            uc.search.call();
            return;
        }
        // Indexing the catalogue by id resolves each hit in one lookup; if ids repeat, the last
        // catalogue entry wins.
        Map<Long, GameEntity> allGameMap = new HashMap<>();
        for (GameEntity game : allGames) {
            allGameMap.put(game.getId(), game);
        }
        for (GameSearchEntity search : searchGames) {
            GameEntity game = allGameMap.get(search.getGameId());
            // Hits whose gameId is not in the catalogue are dropped, so matchingGames can be
            // shorter than searchGames.
            if (game == null) {
                continue;
            }
            // A new entity is built so catalogue items are not modified; it takes id and icon from
            // the catalogue and the search metadata from the hit.
            GameEntity gameEntity = new GameEntity();
            gameEntity.setId(game.getId());
            gameEntity.setMoveIconUrl(game.getMoveIconUrl());
            gameEntity.setSearchType(search.getSearchType());
            gameEntity.setSearchId(search.getSearchId());
            gameEntity.setCatalogueBizId(search.getCatalogueBizId());
            // A null or GAME_NAME type shows the catalogue name; any other type shows the hit's
            // searchKey as the name and also carries searchKey and catalogueName, e.g. a hit with
            // key "X" is listed as "X" under the game's icon.
            if (search.getSearchType() == null || "GAME_NAME".equals(search.getSearchType())) {
                gameEntity.setName(game.getName());
            } else {
                gameEntity.setName(search.getSearchKey());
                gameEntity.setSearchKey(search.getSearchKey());
                gameEntity.setCatalogueName(search.getCatalogueName());
            }
            matchingGames.add(gameEntity);

        }
        // The keyword is posted only on this path, once matchingGames is complete, and search
        // fires after it.
        uc.matchingResult.setValue(keyword);
        uc.search.call();
    }

    /**
     * 跳转事件
     * @param gameId 游戏id
     * @param searchKey 搜索词
     */
    public void jump(long gameId, String searchKey) {
        // The short form passes searchId 0 and catalogueBizId 6 as fixed defaults.
        queryPage(gameId, searchKey, 0L, 6L);
    }

    public void jump(long gameId, String searchKey, long searchId, long catalogueBizId) {
        queryPage(gameId, searchKey, searchId, catalogueBizId);
    }

    /**
     * 查询该游戏是否有装修页
     * @param gameId 游戏id
     * @param searchKey 搜索词
     */
    private void queryPage(long gameId, String searchKey, long searchId, long catalogueBizId) {
        // The page lookup takes the game id as a string built by concatenation.
        RetrofitClient.getInstance().create(BaseApiService.class).getPageByGameId(gameId + "")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(final String response) {
                        // An empty response means the game has no page, so the goods list opens in
                        // search mode, with an empty string in place of a null or empty key.
                        if (StringUtils.isEmpty(response)) {//   无首页
                            GoodsListEventUtils.setGoodListClickLocation("首页搜索页");
                            // catalogueBizId is narrowed to int for goodsCatalogueId, so values
                            // outside the int range do not survive.
                            ARouter.getInstance().build("/goods/GoodsList")
                                    .withLong("gameId", gameId)
                                    .withString("searchKey", StringUtils.isNotEmpty(searchKey) ? searchKey : "")
                                    .withBoolean("isSearch",true)
                                    .withLong("searchId",searchId)
                                    .withInt("goodsCatalogueId",(int)catalogueBizId)
                                    .navigation();
                            // The search screen closes after navigating, as it also does in the
                            // other branch.
                            finish();
                          return;
                        }
                        // Both branches write the same JSON shape under "searchKey", so the stored
                        // value is overwritten on every jump to a game that has a page.
                        if (StringUtils.isNotEmpty(searchKey)) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("searchKey", searchKey);
                            SPUtils.getInstance().put("searchKey", jsonObject.toString());
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("searchKey", searchKey);
                            SPUtils.getInstance().put("searchKey", jsonObject.toString());
                        }
                        // The fitment flag is set before finishing, so it is already set when this
                        // screen closes.
                        MemoryManagerUtils.getInstance().setFitment(true);
                        finish();
                    }

                    // On failure nothing navigates and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getPasswordInformation(String param) {
        // The loading indicator is stopped in both onResult and onError.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).getPasswordInformation(param)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PasswordInformationEntity>() {
                    @Override
                    public void onResult(PasswordInformationEntity response) {
                        Loading.stopLoading();
                        //登录
                        if (!PanZhiUtils.isLogin()) {
                            // A user who is not logged in gets the response passed to the login
                            // route as a serializable extra and the screen closes; only logged-in
                            // users reach OutLinkUtils.
                            Toaster.showShort("请先登录");
                            ARouter.getInstance().build("/sign/Login")
                                    .withSerializable("passwordInformationEntity", response)
                                    .navigation();
                            finish();
                            return;
                        }
                        OutLinkUtils.passwordJump(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Inner class holding the one-shot UI events: loadingHotGame carries the hot list, search is a
     * bare signal, and matchingResult carries the keyword; the fields are declared raw, so
     * observers receive untyped values.
     */
    public class UIChangeObservable {
        //加载成功
        public SingleLiveEvent loadingHotGame = new SingleLiveEvent<List<GameEntity>>();
        public SingleLiveEvent search = new SingleLiveEvent<>();
        public SingleLiveEvent matchingResult = new SingleLiveEvent<String>();
    }
}
