/*
 * Backs a problem-feedback form where the user picks a game, an identity, a business type and a
 * problem type, writes at least 15 characters, and submits everything in one request. Games,
 * identities, problem types and goods categories are loaded from the API into observable lists
 * that the pickers and the view read. Problem types depend on the chosen identity and are reloaded
 * whenever `getFeedBackType` runs. Presets from `initPreset`, `setGameId` and
 * `setGoodsCatalogueId` must be set before `tryApplyPresetOptions`, `loadAllGames` and
 * `loadPresetBusinessType` run, so that the loaded data can be matched against them. The submit
 * path `check` then `feedbackCommit` reads the selections these flows leave behind.
 */
package com.evsatro.other.ui.activity.feedback;

import android.app.Application;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.FeedBackIdentityEntity;
import com.evsatro.other.ui.dialog.FeedbackGameDialog;
import com.evsatro.other.ui.dialog.FeedbackTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to both pickers: the problem-type dialog reports a list position and the game dialog
 * reports a game id.
 */
public class ProblemFeedbackViewModel extends BaseViewModel implements FeedbackTypeDialog.OnPickerListener, FeedbackGameDialog.OnPickerGameListener {
    public ObservableField<String> inputText = new ObservableField<>();

    /**
     * Holds its initial text until `applyProblemTypeSelection` replaces it with the chosen type's
     * name.
     */
    public ObservableField<String> feedbackType = new ObservableField<>("请选择");
    /**
     * 业务类型
     */
    public ObservableField<String> businessType = new ObservableField<>("请选择");

    public ObservableField<String> game = new ObservableField<>("请选择");
    /**
     * Problem types for the current identity, filled only by `getFeedBackType`. Their `select`
     * flags are the only record of the chosen type, and `check` reads them.
     */
    public ObservableList<FeedBackIdentityEntity> commonEntities = new ObservableArrayList<>();
    public ObservableList<GameEntity> gameList = new ObservableArrayList<>();
    /**
     * Receives the identity list only when the response is non-empty, so observers never see an
     * empty list from here.
     */
    public MutableLiveData<List<FeedBackIdentityEntity>> listMutableLiveData = new MutableLiveData<>();
    /**
     * The three colour fields stay null until a choice is made, then get `color333333`, and only
     * when a context is available.
     */
    public ObservableField<Integer> gameColor = new ObservableField<>();
    public ObservableField<Integer> feedbackTypeColor = new ObservableField<>();
    public ObservableField<Integer> businessTypeColor = new ObservableField<>();
    /**
     * Each style event is called after a matching selection is applied, so the view can react.
     */
    public SingleLiveEvent gameStyleEvent = new SingleLiveEvent();
    public SingleLiveEvent feedbackTypeStyleEvent = new SingleLiveEvent();
    public SingleLiveEvent businessTypeStyleEvent = new SingleLiveEvent();
    /** 预置身份匹配成功时：选中身份在列表中的位置 */
    public SingleLiveEvent<Integer> identitySelectedEvent = new SingleLiveEvent<>();

    /**
     * Set by the view through `setSelectIdentity` or by preset matching. Both the problem-type
     * picker and `check` require it, and its id is sent on submit.
     */
    private FeedBackIdentityEntity selectIdentity;
    /** 问题类型请求序号，仅最新一次请求的结果会写入列表 */
    private int feedBackTypeRequestSeq;

    /**
     * Defaults that `initPreset` applies for seller entries that arrive with no identity.
     */
    private static final String PRESET_IDENTITY_SELLER = "卖家";
    private static final String PRESET_TYPE_GOODS_PUBLISH = "商品发布与管理";

    /** 预置：从外部进入时的问题类型/身份（匹配用） */
    private String presetIdentity;
    /**
     * Matched by substring against problem type names once the preset identity's types have
     * loaded.
     */
    private String presetFeedbackType;
    /** 入口类型，提交时作为 scene 参数，为空时使用 USER_CENTER */
    private String scene;
    /** 商品编号，SELLER_GOODS_DETAIL 入口提交时拼接在反馈内容前 */
    private String goodsNo;

    public FeedBackIdentityEntity getSelectIdentity() {
        return selectIdentity;
    }

    public void setSelectIdentity(FeedBackIdentityEntity selectIdentity) {
        this.selectIdentity = selectIdentity;
    }

    /** 关联游戏在 gameList 中的位置 */
    public int gamePosition = -1;
    /** 当前选中的商品业务 id（{@link GoodsCategoriesBean#getCatalogueId()}），未选为 -1 */
    private long goodsCatalogueId = -1L;
    /**
     * Cache of goods categories, keeping only non-null ones with a positive catalogue id.
     * Business-type dialog positions index straight into this list.
     */
    private final List<GoodsCategoriesBean> categoriesList = new ArrayList<>();

    /**
     * Uses the cached categories when present and fetches them only on the first open, or when an
     * earlier fetch left the cache empty.
     */
    public BindingCommand selectBusinessType = new BindingCommand(() -> {
        if (CollectionUtil.isNotEmpty(categoriesList)) {
            showBusinessTypeDialog();
            return;
        }
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
                    @Override
                    public void onResult(List<GoodsCategoriesBean> o) {
                        if (CollectionUtil.isEmpty(o)) {
                            Toaster.showShort("暂未获取到业务类型，请稍后重试");
                            return;
                        }
                        updateCategoriesList(o);
                        // Filtering can leave the cache empty even when the response was not, for
                        // example when every catalogue id is 0. So emptiness is checked again
                        // after filtering.
                        if (CollectionUtil.isEmpty(categoriesList)) {
                            Toaster.showShort("暂未获取到业务类型，请稍后重试");
                            return;
                        }
                        showBusinessTypeDialog();
                    }
                });
    });

    public ProblemFeedbackViewModel(Application application) {
        super(application);

    }

    /**
     * Dialogs are created lazily and set to null after a pick, so the next open builds a fresh
     * instance.
     */
    private FeedbackTypeDialog feedbackTypeDialog;
    private FeedbackTypeDialog businessTypeDialog;
    private FeedbackGameDialog feedbackGameDialog;
    /**
     * Problem types are loaded per identity, so there is nothing to pick before an identity is
     * chosen.
     */
    public BindingCommand selectFeedbackType = new BindingCommand(() -> {
        if (selectIdentity == null) {
            Toaster.showShort("请选择身份");
            return;
        }
        if (commonEntities.size() == 0) {
            Toaster.showShort("暂未获取到投诉原因，请稍后重试");
            return;
        }
        if (feedbackTypeDialog == null) {
            feedbackTypeDialog = new FeedbackTypeDialog(getContext());
            feedbackTypeDialog.setOnPickerListener(this);
            feedbackTypeDialog.setTitle("选择问题类型");
        }
        // Data is set on every open because `commonEntities` is replaced whenever the identity
        // changes.
        feedbackTypeDialog.setData(commonEntities);
        feedbackTypeDialog.show();
    });

    @Override
    public void onPickerClickItem(int position) {
        if (feedbackTypeDialog != null) {
            feedbackTypeDialog.dismiss();
            feedbackTypeDialog = null;
        }
        applyProblemTypeSelection(position);
    }

    /**
     * Ignores out-of-range positions and enforces a single selection by clearing every flag before
     * setting one. `check` depends on that single flag.
     */
    private void applyProblemTypeSelection(int position) {
        if (position < 0 || position >= commonEntities.size()) {
            return;
        }
        for (int i = 0; i < commonEntities.size(); i++) {
            commonEntities.get(i).setSelect(false);
        }
        commonEntities.get(position).setSelect(true);
        feedbackType.set(commonEntities.get(position).getName());
        if (getContext() != null) {
            feedbackTypeColor.set(ContextCompat.getColor(getContext(), R.color.color333333));
        }
        feedbackTypeStyleEvent.call();
    }

    public BindingCommand selectGame = new BindingCommand(() -> {
        if (gameList.size() == 0) {
            Toaster.showShort("未获取到游戏，请稍后重试");
            return;
        }
        if (feedbackGameDialog == null) {
            // The game list is handed over only at construction. The dialog is rebuilt after each
            // pick, so later opens see the current list.
            feedbackGameDialog = new FeedbackGameDialog(getContext(), gameList);
            feedbackGameDialog.setOnPickerListener(this);
            feedbackGameDialog.setTitle("选择游戏");
        }
        // Passes the current `gameId` on every open, including a preset one.
        feedbackGameDialog.setGameId(this.gameId);
        feedbackGameDialog.show();
    });

    @Override
    public void onPickerGameClickItem(long id) {
        feedbackGameDialog.dismiss();
        feedbackGameDialog = null;
        // Finds the position of the picked id. The first match wins.
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i).getId() == id) {
                gamePosition = i;
                break;
            }
        }
        // `gameId` is what `check` and the submit request use, and it is updated whether or not a
        // matching position was found above.
        gameId = id;
        if (gamePosition >= 0 && gamePosition < gameList.size()) {
            game.set(gameList.get(gamePosition).getName());
            if (getContext() != null) {
                gameColor.set(ContextCompat.getColor(getContext(), R.color.color333333));
            }
            gameStyleEvent.call();
        }
    }

    /**
     * Submitting only runs validation; the request is sent from inside `check` when every rule
     * passes.
     */
    public BindingCommand commit = new BindingCommand(() -> {
        check();

    });
    /**
     * Rebuilt from the selection flags on every `check`. The empty string means no type is chosen.
     */
    String problemId = "";
    /**
     * -1 means no game. `check` also rejects 0.
     */
    public long gameId = -1;

    /**
     * 提交时校验参数的完整性
     */
    private void check() {
        // Reset first so a stale id from an earlier check cannot survive. If several flags were
        // set, the last one would win, but `applyProblemTypeSelection` keeps at most one.
        problemId = "";
        for (int i = 0; i < commonEntities.size(); i++) {
            if (commonEntities.get(i).isSelect()) {
                problemId = commonEntities.get(i).getId() + "";
            }
        }
        // Checks run in form order (game, identity, business type, problem type, content). The
        // first failure shows a toast and stops, so only one message appears at a time.
        if (gameId == -1 || gameId == 0) {
            Toaster.show("请选择关联游戏");
            return;
        }
        if (selectIdentity == null) {
            Toaster.showShort("请选择我的身份");
            return;
        }
        if (goodsCatalogueId <= 0) {
            Toaster.show("请选择业务类型");
            return;
        }
        if (StringUtils.isEmpty(problemId)) {
            Toaster.show("请选择问题类型");
            return;
        }
        // Counts Java chars: 14 characters is rejected and 15 passes.
        if (StringUtils.isEmpty(inputText.get()) || inputText.get().length() < 15) {
            Toaster.showShort("请输入至少15个字的反馈内容");
            return;
        }
        // Loading is shown here and stopped in the success callback of `feedbackCommit`.
        Loading.showLoading(getContext());
        feedbackCommit();
    }


    /**
     * Assumes `check` has passed, because `selectIdentity` is dereferenced and `problemId` is read
     * without checks.
     */
    public void feedbackCommit() {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("problemId", problemId);
        action.put("identityId", selectIdentity.getId());
        // Falls back to `USER_CENTER` when no entry scene was preset, or when it was empty.
        if (StringUtils.isEmpty(scene)) {
            action.put("scene", "USER_CENTER");
        } else {
            action.put("scene", scene);
        }
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        String content = inputText.get();
        // Only for the seller goods-detail entry: goods number `A1` with content `cannot publish`
        // is sent as `A1 cannot publish`.
        if ("SELLER_GOODS_DETAIL".equals(scene) && StringUtils.isNotEmpty(goodsNo)) {
            content = goodsNo + " " + content;
        }
        action.put("content", content);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OtherApiService.class).feedbackCommit(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        // On success, stops the loading indicator, closes this screen and opens
                        // the feedback result route.
                        Loading.stopLoading();
                        finish();
                        ARouter.getInstance()
                                .build("/other/FeedbackResult")
                                .navigation();
                    }

                });
    }


    /**
     * 获取所有游戏列表
     */
    public void loadAllGames() {
        // Sends an empty action map as the request body.
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        if (CollectionUtil.isNotEmpty(gameEntities)) {
                            // Appends to `gameList`, then looks for a preset `gameId` from
                            // `setGameId` so its name and colour show without the user picking.
                            gameList.addAll(gameEntities);
                            if (gameList != null && gameList.size() > 0) {
                                for (int i = 0; i < gameList.size(); i++) {
                                    if (gameList.get(i).getId() == gameId) {
                                        game.set(gameList.get(i).getName());
                                        gameStyleEvent.call();
                                        if (getContext() != null) {
                                            gameColor.set(ContextCompat.getColor(getContext(), R.color.color333333));
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 获取用户身份列表
     */
    public void getFeedBackIdentity() {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OtherApiService.class).getFeedBackIdentity()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<FeedBackIdentityEntity>>() {
                    @Override
                    public void onResult(List<FeedBackIdentityEntity> o) {
                        if (CollectionUtil.isNotEmpty(o)) {
                            // Only non-empty identity lists reach observers of
                            // `listMutableLiveData`.
                            listMutableLiveData.setValue(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 获取问题类型
     */
    public void getFeedBackType(int id) {
        // A null name means the types are loaded without selecting one.
        getFeedBackType(id, null);
    }

    /**
     * Call before `loadAllGames` so the loaded list can show the preset game.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    /**
     * Ignores non-positive ids, so an unset value stays -1 and `check` still demands a business
     * type.
     */
    public void setGoodsCatalogueId(long goodsCatalogueId) {
        if (goodsCatalogueId > 0) {
            this.goodsCatalogueId = goodsCatalogueId;
        }
    }

    /**
     * 根据 {@link #goodsCatalogueId} 拉取分类并选中对应的业务类型。
     */
    public void loadPresetBusinessType() {
        // Does nothing without a positive preset id. Otherwise it fills the category cache, which
        // also lets a later tap open the dialog without another fetch, and applies the matching
        // category.
        if (goodsCatalogueId <= 0) {
            return;
        }
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
                    @Override
                    public void onResult(List<GoodsCategoriesBean> data) {
                        if (CollectionUtil.isEmpty(data)) {
                            return;
                        }
                        updateCategoriesList(data);
                        for (GoodsCategoriesBean bean : categoriesList) {
                            if (bean.getCatalogueId() == goodsCatalogueId) {
                                applyBusinessTypeSelection(bean);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 根据入口类型、预置身份、预置问题类型、商品编号设置页面预置（提交时携带 scene/goodsNo）。
     * 卖家入口未指定身份时，默认预置卖家身份与商品发布与管理类型。
     *
     * @param entry       入口类型
     * @param selected    预置的身份名称
     * @param problemType 预置的问题类型名称
     * @param goods       商品编号
     */
    public void initPreset(String entry, String selected, String problemType, String goods) {
        // Scene and goods number are kept for `feedbackCommit`. The identity and type names are
        // kept for `tryApplyPresetOptions`.
        this.scene = entry;
        this.goodsNo = goods;
        this.presetIdentity = selected;
        this.presetFeedbackType = problemType;
        // The seller defaults replace the problem type only when the identity is empty and the
        // entry is `SELL` or `SELLER_GOODS_DETAIL`. A given problem type is dropped in that case.
        if (StringUtils.isEmpty(presetIdentity) && isSellerScene(entry)) {
            presetIdentity = PRESET_IDENTITY_SELLER;
            presetFeedbackType = PRESET_TYPE_GOODS_PUBLISH;
        }
    }

    private boolean isSellerScene(String entry) {
        return "SELL".equals(entry)
                || "SELLER_GOODS_DETAIL".equals(entry);
    }

    /**
     * Selects the first identity whose name contains the preset identity, reports its index
     * through `identitySelectedEvent`, and loads its problem types with the preset type name for
     * auto-selection. Nothing happens if no name matches.
     */
    public void tryApplyPresetOptions(List<FeedBackIdentityEntity> identityList) {
        if (StringUtils.isEmpty(presetIdentity) || CollectionUtil.isEmpty(identityList)) {
            return;
        }
        for (int i = 0; i < identityList.size(); i++) {
            FeedBackIdentityEntity identity = identityList.get(i);
            if (StringUtils.isNotEmpty(identity.getName()) && identity.getName().contains(presetIdentity)) {
                setSelectIdentity(identity);
                identitySelectedEvent.setValue(i);
                getFeedBackType(identity.getId(), presetFeedbackType);
                return;
            }
        }
    }

    /**
     * 获取问题类型
     *
     * @param id             反馈身份ID
     * @param selectTypeName 非空时，加载后选中名称包含该值的问题类型
     */
    public void getFeedBackType(int id, String selectTypeName) {
        // Clears the old identity's types at once, so the picker reports "none loaded" instead of
        // offering stale types while the request runs.
        if (commonEntities != null) {
            commonEntities.clear();
        }
        // Each call takes a new sequence number. For example, if identity A takes 1 and then B
        // takes 2 before A answers, A's late response sees 1 != 2 and is dropped, so the list
        // holds only B's types.
        final int requestSeq = ++feedBackTypeRequestSeq;
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OtherApiService.class).getFeedBackType(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<FeedBackIdentityEntity>>() {
                    @Override
                    public void onResult(List<FeedBackIdentityEntity> o) {
                        if (requestSeq != feedBackTypeRequestSeq) {
                            return;
                        }
                        if (CollectionUtil.isNotEmpty(o)) {
                            for (FeedBackIdentityEntity data : o) {
                                // Incoming items start unselected so that only
                                // `applyProblemTypeSelection` sets a flag.
                                data.setSelect(false);
                                commonEntities.add(data);
                            }
                        }
                        // Runs after the list is filled so the name search sees the new types.
                        if (!StringUtils.isEmpty(selectTypeName)) {
                            selectProblemTypeByName(selectTypeName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Applies the first type whose name contains the given text. If none match, the label stays
     * unchanged.
     */
    private void selectProblemTypeByName(String typeName) {
        if (StringUtils.isEmpty(typeName) || CollectionUtil.isEmpty(commonEntities)) {
            return;
        }
        for (int i = 0; i < commonEntities.size(); i++) {
            String name = commonEntities.get(i).getName();
            if (StringUtils.isNotEmpty(name) && name.contains(typeName)) {
                applyProblemTypeSelection(i);
                return;
            }
        }
    }

    /**
     * Replaces the cache rather than appending, so a refetch cannot duplicate categories.
     */
    private void updateCategoriesList(List<GoodsCategoriesBean> data) {
        categoriesList.clear();
        for (GoodsCategoriesBean bean : data) {
            if (bean != null && bean.getCatalogueId() > 0) {
                categoriesList.add(bean);
            }
        }
    }

    /**
     * Builds one picker item per cached category in the same order, so the dialog position equals
     * the `categoriesList` index. The item matching the current `goodsCatalogueId` is marked
     * selected.
     */
    private void showBusinessTypeDialog() {
        List<FeedBackIdentityEntity> businessTypeEntities = new ArrayList<>();
        for (GoodsCategoriesBean bean : categoriesList) {
            FeedBackIdentityEntity entity = new FeedBackIdentityEntity();
            entity.setId(bean.getCatalogueId());
            entity.setName(bean.getCatalogueName());
            entity.setSelect(bean.getCatalogueId() == goodsCatalogueId);
            businessTypeEntities.add(entity);
        }
        if (businessTypeDialog == null) {
            businessTypeDialog = new FeedbackTypeDialog(getContext());
            businessTypeDialog.setTitle("选择业务类型");
            // Maps the reported position back into `categoriesList` and ignores out-of-range
            // positions.
            businessTypeDialog.setOnPickerListener(position -> {
                businessTypeDialog.dismiss();
                businessTypeDialog = null;
                if (position >= 0 && position < categoriesList.size()) {
                    applyBusinessTypeSelection(categoriesList.get(position));
                }
            });
        }
        businessTypeDialog.setData(businessTypeEntities);
        businessTypeDialog.show();
    }

    /**
     * Stores the category id that `check` requires and the submit sends, then updates the label,
     * colour and style event.
     */
    private void applyBusinessTypeSelection(GoodsCategoriesBean bean) {
        if (bean == null) {
            return;
        }
        goodsCatalogueId = bean.getCatalogueId();
        businessType.set(bean.getCatalogueName());
        if (getContext() != null) {
            businessTypeColor.set(ContextCompat.getColor(getContext(), R.color.color333333));
        }
        businessTypeStyleEvent.call();
    }
}
