/*
 * Backs one merchant row of the recycle list. It holds the seat entity and optional goods, and,
 * when the parent view model is in the experiment group, online-status and tag fields derived from
 * the seat. A row click, or picking a goods item in the bottom sheet, calls consultMyGoodsMsg,
 * which asks the server for a consult group and on success records tracking data and opens that
 * group's conversation. findGroup and loadMoreItems page through the seller's on-shelf goods via
 * getGoodList. Results build up in goodsList and are shown in a bottom sheet that changeAdapter
 * builds once, and isLoading keeps load-more requests from overlapping.
 */
package com.evsatro.msg.ui.activity.cs;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.track.ConsultServiceEventUtils;
import com.evsatro.base.track.TDEventParamsCache;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.MerchantGameRecycleSeatEntity;
import com.evsatro.msg.ui.adapter.BottomGoodListAdapter;
import com.evsatro.sign.base.SignApiService;

import io.rong.imkit.picture.tools.ToastUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MerchantListItemViewModel extends ItemViewModel<BaseMerchantViewModel> {
    public ObservableField<MerchantGameRecycleSeatEntity> entity = new ObservableField<>();
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();

    // 实验组相关字段
    public ObservableField<Boolean> isExperiment = new ObservableField<>(false);
    /**
     * Default display values for the experiment fields; only initExperimentData changes them.
     */
    public ObservableField<String> onlineStatusText = new ObservableField<>("");
    public ObservableField<Integer> onlineStatusColor = new ObservableField<>(0xFFCCCCCC);
    public ObservableField<String> goldenTag1 = new ObservableField<>("");
    public ObservableField<String> goldenTag2 = new ObservableField<>("");
    public ObservableField<String> goldenTag3 = new ObservableField<>("");
    public ObservableField<Boolean> showTag1 = new ObservableField<>(false);
    public ObservableField<Boolean> showTag2 = new ObservableField<>(false);
    public ObservableField<Boolean> showTag3 = new ObservableField<>(false);

    /**
     * Shows the loading indicator and consults about this row's goods; consultMyGoodsMsg also
     * calls showLoading, with the stored context.
     */
    public BindingCommand itemClick = new BindingCommand<>(() -> {
        Loading.showLoading(viewModel.getContext());
        consultMyGoodsMsg(goodsDetailsEntity.get());
    });
    /**
     * The dialog and adapter are created together on the first non-empty goods result and reused
     * after that.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomGoodListAdapter adapter;
    private Context context;
    private final GameEntity gameEntity;
    /**
     * Stays 0 when no game entity is given, and that 0 is then sent in requests and tracking.
     */
    private long gameId;

    private int pageAccessSource;

    private String pageSourceName;

    /**
     * Load-more fires once the last visible position is within one item of the end of the list.
     */
    final int visibleThreshold = 1;
    /**查询配置*/
    private int goodsPage = 1;
    /**
     * Prevents overlapping load-more requests. The scroll listener sets it; a page that still has
     * more after it, a first page, or any failure clears it.
     */
    boolean isLoading = false;
    /**
     * Goods from all loaded pages, in order; page 1 replaces the list and later pages append to
     * it.
     */
    private List<GoodsDetailsEntity> goodsList = new ArrayList<>();

    public MerchantListItemViewModel(@NonNull BaseMerchantViewModel viewModel,
                                     MerchantGameRecycleSeatEntity entity,
                                     GoodsDetailsEntity goodsDetailsEntity,
                                     Context context,
                                     GameEntity gameEntity,
                                     int pageAccessSource,
                                     String pageSourceName) {
        super(viewModel);
        this.entity.set(entity);
        this.goodsDetailsEntity.set(goodsDetailsEntity);
        this.context = context;
        this.gameEntity = gameEntity;
        if (gameEntity != null) {
            gameId = gameEntity.getId();
        }
        this.pageAccessSource = pageAccessSource;
        this.pageSourceName = pageSourceName;

        // 检查是否为实验组
        if (Boolean.TRUE.equals(viewModel.isExperimentGroup.get())) {
            isExperiment.set(true);
            initExperimentData();
        }
    }

    /**
     * 初始化实验组数据
     */
    private void initExperimentData() {
        Random random = new Random();

        // 按座位 id 奇偶设置在线状态
        boolean isOnline = entity.get().getId() % 2 == 0;
        onlineStatusText.set(isOnline ? "在线" : "离线");
        onlineStatusColor.set(isOnline ? 0xFF2FC273 : 0xFFCCCCCC);

        // 黄金标签候选
        String[] allTags = {"回复快", "近期成交率高", "好评多"};
        List<String> tagList = new ArrayList<>(Arrays.asList(allTags));
        // Because the shuffle is seeded with the seat id, a given seat always gets the same tag
        // order.
        Collections.shuffle(tagList, new Random(entity.get().getId())); // 以座位 id 为种子，同一座位顺序固定

        // 随机显示2-3个标签
        int tagCount = 2 + random.nextInt(2); // 2或3个标签

        // Tag i is shown only when both tagCount and the list size exceed i. With three candidates
        // and tagCount 2, the first two tags appear and the third stays hidden.
        if (tagCount > 0 && tagList.size() > 0) {
            goldenTag1.set(tagList.get(0));
            showTag1.set(true);
        }
        if (tagCount > 1 && tagList.size() > 1) {
            goldenTag2.set(tagList.get(1));
            showTag2.set(true);
        }
        if (tagCount > 2 && tagList.size() > 2) {
            goldenTag3.set(tagList.get(2));
            showTag3.set(true);
        }
    }

    /**
     * Starts a fresh goods listing from page 1; the first-page branch in onResult then discards
     * earlier results.
     */
    public void findGroup() {
        goodsPage = 1;
        getGoodList();
    }



    /**
     * goodsNo is sent only when goods are known; seatId and gameId are always sent.
     */
    private void consultMyGoodsMsg(GoodsDetailsEntity goodsDetailsEntity) {
        Loading.showLoading(context);
        HashMap<String, Object> actionNew = new HashMap<>();
        if (goodsDetailsEntity != null) {
            actionNew.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        }
        actionNew.put("seatId", this.entity.get().getId());
        actionNew.put("gameId", gameId);
        CommonRequest<Map<String, Object>> commonRequestNew = new CommonRequest<>();
        commonRequestNew.setAction(actionNew);
        // The request is tied to the context's lifecycle and passes through the shared scheduling
        // and error transformers before subscription.
        RetrofitClient.getInstance().create(SignApiService.class)
                .merchantSellerConsult(commonRequestNew)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String groupId) {
                        Loading.stopLoading();
                        Bundle bundlePointData = new Bundle();
                        bundlePointData.putString("gameId", String.valueOf(gameId));
                        bundlePointData.putBoolean("isBuriedPoint", true);
                        bundlePointData.putBoolean("isFromConsultRecycleEntry", true);
                        // 回收联系商-卖家的槽位id
                        String slotId = String.valueOf(entity.get().getId());
                        Map<String, Object> map = new HashMap<>();
                        map.put("gameId", gameId);
                        map.put("pageAccessSource", pageAccessSource);
                        map.put("slotId", slotId);
                        // An empty or null groupId is tracked as an empty string.
                        map.put("sessionId", StringUtils.isNotEmpty(groupId) ? groupId : "");
                        ClickEventTracker.trackClickEventNew("回收-去咨询", "Button", "MerchantListActivity", map);
                        MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.PROXY_LIST_CONSULT_RECOVERY, slotId + "_" + gameId);
                        // 点击位置
                        String clickLocationStr = "";
                        // Falls back to "账号回收" as the click location when no page source name was
                        // passed in.
                        if (TextUtils.isEmpty(pageSourceName)) {
                            clickLocationStr = "账号回收";
                        } else {
                            clickLocationStr = pageSourceName;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("click_location", clickLocationStr);
                            jsonObject.put("game_id", gameId);
                            jsonObject.put("game_name", gameEntity != null ? gameEntity.getName() : "");
                            jsonObject.put("group_id", groupId);
                            // The slot id string is parsed back to an Integer. If that parse or
                            // the JSON building throws, the catch below skips the cache entry and
                            // the flow continues.
                            jsonObject.put("location_id", Integer.valueOf(slotId));
                            TDEventParamsCache.getParamsCacheMap().put("consult_recycle", jsonObject);
                        } catch (Exception ignored) {
                        }
                        // 咨询服务事件埋点
                        ConsultServiceEventUtils.reportConsultServiceGameEvent(goodsDetailsEntity, gameEntity, clickLocationStr);
                        try {
                            // A routing failure is swallowed, so the flow ends quietly after
                            // tracking.
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, groupId, bundlePointData);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        // Server errors show their own message; any other throwable shows a
                        // generic network message.
                        String message = e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        Toaster.show(message);
                    }
                });
    }

    /**
     * Sends the seat id, game id and seat name to the other consult endpoint and opens the
     * returned group without any tracking bundle.
     */
    private void consultMyGoodsMsgNew() {
        Loading.showLoading(context);
        HashMap<String, Object> actionNew = new HashMap<>();
        actionNew.put("id", this.entity.get().getId());
        actionNew.put("gameId", gameId);
        actionNew.put("nickname", this.entity.get().getSeatName());
        RetrofitClient.getInstance().create(SignApiService.class)
                .sellerConsultNew(actionNew)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String groupId) {
                        Loading.stopLoading();
                        try {
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, groupId);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        String message = e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        Toaster.show(message);
                    }
                });
    }

    /**
     * Advances the page before requesting it; getGoodList's onError rolls the increment back if
     * the request fails.
     */
    void loadMoreItems() {
        goodsPage++;
        getGoodList();
    }

    private void getGoodList() {
        Map<String, Object> action = new HashMap<>();
        // Requests only goods in status ON_STAND, ascending, with no sort field.
        action.put("status", "ON_STAND");
        PageRequest request = new PageRequest();
        request.setPage(goodsPage);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .sellerGoodsList(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<GoodsDetailsEntity> pageResponse) {
                        Loading.stopLoading();
                        // A first page replaces earlier results and re-enables load-more.
                        if (goodsPage == 1){
                            isLoading = false;
                            goodsList.clear();
                        }
                        // After the first page, isLoading is cleared only while more pages remain.
                        // For example, with totalPages 3, pages 2 and 3 both arrive with isLoading
                        // true; after page 2 it is cleared, but after page 3 it stays true, so
                        // scrolling stops requesting more.
                        if (goodsPage < pageResponse.getTotalPages()) {
                            isLoading = false;
                        }
                        goodsList.addAll(pageResponse.getRecords());
                        // If no goods have been collected, a toast is shown and the sheet is not
                        // opened.
                        if (CollectionUtil.isEmpty(goodsList)) {
                            ToastUtils.s(viewModel.getContext(), "暂无上架商品");
                            return;
                        }
                        changeAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        // Undoes loadMoreItems' increment so a retry asks for the same page; page
                        // 1 never drops below 1.
                        if (goodsPage > 1) {
                            goodsPage--;
                        }
                        isLoading = false;
                        String message = e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        Toaster.show(message);
                    }
                });
    }

    private void changeAdapter() {
        // Builds the sheet, list and listeners only once; later calls just show and refresh them.
        if (bottomSheetDialog == null || adapter == null) {
            bottomSheetDialog = new BottomSheetDialog(viewModel.getContext(), R.style.BottomSheetDialog);
            View contentView = LayoutInflater.from(viewModel.getContext()).inflate(R.layout.dialog_bottom_good_list, null);
            contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            });
            adapter = new BottomGoodListAdapter(viewModel.getContext());
            RecyclerView rcGoodList = contentView.findViewById(R.id.rc_good_list);
            rcGoodList.setAdapter(adapter);
            rcGoodList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = ConvertUtils.dp2px(12);
                    outRect.left = ConvertUtils.dp2px(12);
                    outRect.bottom = ConvertUtils.dp2px(12);
                }
            });
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewModel.getContext());
            rcGoodList.setLayoutManager(linearLayoutManager);
            // The list refreshes through the notifyDataSetChanged at the end of each changeAdapter
            // call.
            adapter.setData(goodsList);
            // Picking a goods item closes the sheet and starts a consult about that item.
            adapter.setOnItemClickListener(data -> {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                consultMyGoodsMsg(data);
            });
            rcGoodList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // 滑到底部了
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        loadMoreItems();
                        isLoading = true; // 设置为正在加载
                    }
                }
            });
            bottomSheetDialog.setContentView(contentView);
        }
        // The sheet is shown only if it is not already visible; later pages only refresh the list.
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        adapter.notifyDataSetChanged();
    }
}
