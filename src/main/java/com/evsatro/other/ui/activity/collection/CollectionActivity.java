/*
 * Shows the user's collected goods in a paged, pull-to-refresh list with an edit mode for
 * selecting and uncollecting items, and a "guess you like" list below it inside a
 * NestedScrollView. Data arrives through the view model's LiveData observed in initViewObservable,
 * while refresh, load-more, messenger events and error retries all go through init() or
 * startRcRefresh(), which set the page back to 1 and reload. Scrolling of the outer view is
 * debounced by 50 ms and turned into the highest recommendation rank seen. Exposures are sent in
 * batches of six, and the leftover ranks go out on onPause. refreshUUID() resets these counters
 * together with the global id, so each refresh counts exposures from rank 1 again.
 */
package com.evsatro.other.ui.activity.collection;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityCollectionBinding;
import com.evsatro.other.enity.CollectionItem;
import com.evsatro.other.enity.GoodsListEntity;
import com.evsatro.other.enity.UiContentType;
import com.evsatro.other.ui.adapter.CollectionAdapter;
import com.evsatro.other.ui.adapter.GoodsCollectionAdapter;
import com.evsatro.other.ui.adapter.SimilarGoodsAdapter;
import com.evsatro.other.utils.GoodsCollectionExposureTracker;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CollectionActivity extends BaseActivity<ActivityCollectionBinding, GoodsCollectionViewModel>
        implements View.OnClickListener, CollectionAdapter.SimilarGoodsMoreOnItemClick {
    /**
     * Used as the log tag and passed to the exposure tracker of the collection list.
     */
    private static final String TAG = "CollectionActivity";
    private GoodsCollectionAdapter collectionAdapter;
    private SimilarGoodsAdapter similarGoodsAdapter;


    /**
     * Module id sent with every click and exposure event of the "guess you like" list.
     */
    private String guessYouLikeMID = "guess_you_like";
    /**
     * Starts as the current global id and is replaced by refreshUUID(); every event sent from this
     * page carries it, so events of one refresh share an id.
     */
    private String globalId = MemoryManagerUtils.getInstance().getGlobalId();
    /**
     * Module id for the single similar-recommend entry reached through onClick(GoodsListEntity)
     * and reported in uploadTheRedundant().
     */
    private String similarPecommendMID = "similar_recommend";

    // 是否需要上报相似推荐商品的曝光
    private boolean isNeedUploadSimilarGoods = false;
    /**
     * Reports exposures of the collection list itself, separately from the recommendation counters
     * below.
     */
    private GoodsCollectionExposureTracker exposureTracker;
    /**
     * The pending debounce task, or null when none is queued; it clears itself after running and
     * onDestroy removes it.
     */
    private Runnable scrollRunnable;
    // 记录最后上报的RecyclerView区间结束位置
    private int lastReportedRangeEnd = 0;
    // 主线程Handler，用于延迟计算曝光
    private Handler handler =new Handler(Looper.getMainLooper());

    // 记录recommendGoodsList曝光的最大视图数量
    private int showRecommendedSize = 0;
    // 记录已经埋点的数量
    private int itHasBeenBuried = 0;
    // 记录多余数据已上报到的位置
    private int reportedRedundantEnd = 0;
    @Override
    public void initParam() {
        // Lets ARouter fill route parameters into this activity before the UI is built.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration runs on every resume, and onDestroy unregisters the same key.
        registerMessenger();
    }

    /**
     * 注册消息管道
     */
    public void registerMessenger() {
        Messenger.getDefault().register(this, "main_good_detail_click_collection", Boolean.class, mutableLiveData -> {
            // Only a true flag reloads; startRcRefresh() restarts from page 1 and scrolls to the
            // top, but it keeps globalId and the exposure counters.
            if(mutableLiveData){
                // 可以在这里进行相关的数据刷新
                startRcRefresh();
            }
        });
    }



    @Override
    public void initUi() {
        // 重置曝光计数并刷新GlobalId
        refreshUUID();
        viewModel.setContext(mContext);
        // 正常列表
        LinearLayoutManager linearLayoutManagerRecycler = new LinearLayoutManager(this);
        linearLayoutManagerRecycler.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycle.setLayoutManager(linearLayoutManagerRecycler);
        // 推荐列表
        binding.recyclerRecommend.setLayoutManager(new LinearLayoutManager(this));
        
        // 初始化可能喜欢适配器
        similarGoodsAdapter = new SimilarGoodsAdapter(this.mActivity);
        binding.recyclerRecommend.setAdapter(similarGoodsAdapter);
        // 可能喜欢的点击事件
        similarGoodsAdapter.setOnItemClickListener(new SimilarGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsListEntity goods, int position) {
                // 上报推荐商品点击事件
                CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
                Map<String, Object> eventAction = new HashMap<>();
                eventAction.put("eventId", "recommend_item_click");
                eventAction.put("global_id", globalId);
                eventAction.put("goods_no", goods.getGoodsNo());
                // The adapter position is zero-based and the reported rank is one-based: the first
                // card is sent as rank 1.
                eventAction.put("click_rank", position + 1);
                eventAction.put("module_id", guessYouLikeMID);
                eventAction.put("timestamp", System.currentTimeMillis());
                commonRequest.setAction(eventAction);
                MonitorHitUtils.monitorHit(commonRequest);
                // 跳转到商品详情
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", goods.getGameId())
                        .withString("goodsNo", goods.getGoodsNo())
                        .withString("moduleId", guessYouLikeMID)
                        .withBoolean("collection", true)
                        .withString("click_location", "收藏页面")
                        .navigation();
            }
        });
        binding.btnDelete.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(v -> toggleSelectAll());
        // 加载更多监听
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before collection() is called, and init() sets it back to 1
            // on refresh.
            viewModel.page++;
            viewModel.collection();
        });
        // 下拉监听
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            // 刷新GlobalId
            refreshUUID();
            // Because refreshUUID() runs first, the reload starts a new exposure session; clearing
            // the tracker lets collection items that were already reported be reported again under
            // the new id.
            init();
            if (exposureTracker != null) {
                exposureTracker.clearExposedItems();
            }
        });
        // 设置标题监听
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                CollectionActivity.this.finish();
            }
            @Override
            public void onRightClick(TitleBar titleBar) {
                // Edit mode can only be switched on when the adapter exists and holds items;
                // otherwise only the empty toast is shown.
                if (collectionAdapter != null && collectionAdapter.getItemCount() > 0) {
                    viewModel.toggleEditMode();
                    return;
                }
                Toaster.show(R.string.goods_is_empty);
            }
        });
        // 清空失效商品
        binding.clearText.setOnClickListener(v -> viewModel.clearLapseGoods());
        binding.nsData.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // 取消之前的任务，避免重复执行
                    if (scrollRunnable != null) {
                        // Each scroll event cancels the queued task and queues a new one, so the
                        // calculation runs only once scrolling has paused for 50 ms.
                        handler.removeCallbacks(scrollRunnable);
                    }
                    // 创建新任务
                    scrollRunnable = () -> {
                        // visibleBottom is the bottom edge of the viewport in scroll content
                        // terms. For example, scrollY 300 and a height of 1000 give 1300; with the
                        // recommendation block's top at 1200, relativeBottom is 100.
                        int visibleBottom = scrollY + binding.nsData.getHeight();
                        // 转换为RecyclerView相对坐标（RecyclerView在LinearLayout内，需减去其top偏移）
                        int recyclerViewTop = binding.linearRecommend.getTop();
                        int relativeBottom = visibleBottom - recyclerViewTop;
                        calculateVisiblePosition(binding.recyclerRecommend, relativeBottom);
                        // Cleared after running, so onDestroy and the next scroll event see no
                        // pending task.
                        scrollRunnable = null;
                    };
                    // 延迟50ms，滚动停止后再计算
                    handler.postDelayed(scrollRunnable, 50);
                });



        // The suppliers read collectionAdapter and the page number each time they are called, so
        // the adapter created later in loadReclydata() is still seen.
        exposureTracker = new GoodsCollectionExposureTracker(TAG, () -> collectionAdapter, () -> viewModel.page);
        exposureTracker.attach(binding.recycle);
    }

    /**
     * Pausing also happens when a goods page is opened from here; reportedRedundantEnd keeps the
     * same leftover recommendation ranks from being sent again on the next pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Whatever is left after the last full batch of six and not yet reported is reported when
        // the page is paused.
        uploadTheRedundant();
    }

    // 判断View是否在父RecyclerView可见区域内
    private boolean isViewVisible(View view) {
        Rect parentVisibleRect = new Rect();
        // getHitRect获取RecyclerView在父布局中的矩形
        binding.recycle.getHitRect(parentVisibleRect);
        // getLocalVisibleRect判断View是否有部分可见
        return view.getLocalVisibleRect(parentVisibleRect);
    }

    private void refreshUUID() {
        // All counters reset together, because buriedPoint() and uploadTheRedundant() compare them
        // with each other; resetting only some of them would skip or repeat ranks.
        showRecommendedSize = 0;
        itHasBeenBuried = 0;
        reportedRedundantEnd = 0;
        // 是否需要上报相似商品中-可能喜欢列表的逻辑
        isNeedUploadSimilarGoods = false;
        globalId = MemoryManagerUtils.getInstance().getRefreshGlobalId();
    }



    // 根据可见区域底部计算已曝光的推荐商品数量
    private void calculateVisiblePosition(RecyclerView recyclerView, int visibleBottom) {
        // 获取RecyclerView的布局管理器
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 计算曝光区间的结束位置
        int rangeEnd = recyclerView.getHeight() + visibleBottom;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childView = recyclerView.getChildAt(i);
            if (childView == null) {
                continue;
            }
            // 判断需要曝光的item是否到了曝光的出发点
            int childTop = recyclerView.getTop() + childView.getTop();
            int childBottom = recyclerView.getTop() + childView.getBottom();


            if (childBottom >= visibleBottom && childTop < rangeEnd) {
                int position = layoutManager.getPosition(childView);
                position += 1;
                // item顶部还未进入可见区域
                if (visibleBottom < childTop) {
                    break;
                }
                // 判断是否是最大曝光元素
                if (showRecommendedSize < position) {
                    showRecommendedSize = position;
                }
                // The batch check runs each time a child matches, even when the maximum did not
                // change; it sends nothing unless a new full batch of six has been reached.
                buriedPoint();
                break;
            }
        }
    }

    // 判断是否需要埋点
    private synchronized void buriedPoint() {
        try {
            int numberOfRecommendedBuries = (int) Math.floor(showRecommendedSize / 6);
            // 已经埋点的数量
            int hasBeenBuried = (int) Math.floor(itHasBeenBuried / 6);
            if (numberOfRecommendedBuries > hasBeenBuried) {
                for (int i = 0; i < numberOfRecommendedBuries - hasBeenBuried; i++) {
                    itHasBeenBuried += 6;
                    List<GoodsListEntity> list = viewModel.recommendGoodsList.getValue();
                    List<JSONObject> exposureGoodsList = new ArrayList<>();
                    // Starting at reportedRedundantEnd skips ranks that an earlier pause already
                    // sent. For example, if 8 were flushed, this batch sends only ranks 9 to 12.
                    for (int j = Math.max(itHasBeenBuried - 6, reportedRedundantEnd); j < itHasBeenBuried; j++) {
                        JSONObject json = new JSONObject();
                        json.put("goods_no", list.get(j).getGoodsNo());
                        json.put("show_rank", j + 1);
                        json.put("show_type", "goods");
                        json.put("page", viewModel.page);
                        exposureGoodsList.add(json);
                    }
                    if (exposureGoodsList.isEmpty()) {
                        // An empty batch means a pause already covered all of it; the counter
                        // still advances, so the batch is not tried again.
                        continue;
                    }
                    CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
                    Map<String, Object> eventAction = new HashMap<>();
                    eventAction.put("eventId", "recommend_module_show");
                    eventAction.put("global_id", globalId);
                    eventAction.put("module_id", guessYouLikeMID);
                    eventAction.put("exposure_goods", exposureGoodsList);
                    eventAction.put("timestamp", System.currentTimeMillis());
                    commonRequest.setAction(eventAction);
                    MonitorHitUtils.monitorHit(commonRequest);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing list or an index beyond its size, ends the method;
            // batches already sent stay sent, and itHasBeenBuried has already moved past the batch
            // that failed.
            MLog.d("Exception", "xx");
        }
    }

    // 离开页面时对于多余的数据也要提交埋点
    private void uploadTheRedundant() {
        try {
            // 判断是否需要埋点可能喜欢的剩余内容
            int redundantStart = Math.max(showRecommendedSize - (showRecommendedSize % 6), reportedRedundantEnd);
            if (showRecommendedSize > redundantStart) {
                List<GoodsListEntity> list = viewModel.recommendGoodsList.getValue();
                List<JSONObject> exposureGoodsList = new ArrayList<>();
                for (int position = redundantStart; position < showRecommendedSize; position ++) {
                    JSONObject json = new JSONObject();
                    json.put("goods_no", list.get(position).getGoodsNo());
                    json.put("show_rank", position + 1);
                    json.put("show_type", "goods");
                    json.put("page", viewModel.page);
                    exposureGoodsList.add(json);
                }
                CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
                Map<String, Object> eventAction = new HashMap<>();
                eventAction.put("eventId", "recommend_module_show");
                eventAction.put("global_id", globalId);
                eventAction.put("module_id", guessYouLikeMID);
                eventAction.put("exposure_goods", exposureGoodsList);
                eventAction.put("timestamp", System.currentTimeMillis());
                commonRequest.setAction(eventAction);
                MonitorHitUtils.monitorHit(commonRequest);
                reportedRedundantEnd = showRecommendedSize;
            }

            // The flag is set by the similarGoodsList observer and cleared only by refreshUUID(),
            // so this event is sent again on every pause until the next pull-down refresh.
            if(isNeedUploadSimilarGoods) {
                // 相似推荐只上报第1个商品
                List<GoodsListEntity> similarGoodsList = viewModel.similarGoodsList.getValue();
                if(similarGoodsList != null && !CollectionUtil.isEmpty(similarGoodsList) ) {
                    List<JSONObject> exposureGoodsList = new ArrayList<>();
                    JSONObject json = new JSONObject();
                    json.put("goods_no", similarGoodsList.get(0).getGoodsNo());
                    json.put("show_rank", 1);
                    json.put("show_type", "goods");
                    json.put("page", 1);
                    exposureGoodsList.add(json);
                    CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
                    Map<String, Object> eventAction = new HashMap<>();
                    eventAction.put("eventId", "recommend_module_show");
                    eventAction.put("global_id", globalId);
                    eventAction.put("module_id", similarPecommendMID);
                    eventAction.put("exposure_goods", exposureGoodsList);
                    eventAction.put("timestamp", System.currentTimeMillis());
                    commonRequest.setAction(eventAction);
                    MonitorHitUtils.monitorHit(commonRequest);
                }

            }
        } catch (Exception e) {
            MLog.d("Exceptions", "xx");
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Loads the first page of collected goods and the invalid-goods state.
        init();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.isLapse.observe(this, aBoolean -> {
            // Shows or hides the bar for clearing invalid goods.
            if (aBoolean) binding.clearLapseGoodsRela.setVisibility(View.VISIBLE);
            else binding.clearLapseGoodsRela.setVisibility(View.GONE);
        });

        viewModel.clearGoods.observe(this, aBoolean -> {
            // When the view model reports that goods were cleared, the list reloads from page 1.
            if (aBoolean) startRcRefresh();
        });

        viewModel.singleLiveEventList.observe(this, this::loadReclydata);
        viewModel.contentType.observe(this, contentType -> {
            // Both spinners are stopped first, because the same observer answers refresh and
            // load-more requests alike.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();

            if (contentType instanceof UiContentType.Empty) {
                // The empty state changes neither the load-more setting nor the recommendations,
                // which are only requested on the success path below.
                binding.imgNoData.setVisibility(View.VISIBLE);
                return;
            }

            if (contentType instanceof UiContentType.Error) {
                UiContentType.Error error = (UiContentType.Error) contentType;
                String msg = error.getErrorMsg();
                // The retry button runs the same full reload as the messenger event.
                binding.rela.showError(msg, "刷新", v -> startRcRefresh());
                return;
            }

            if (contentType instanceof UiContentType.Success) {
                binding.imgNoData.setVisibility(View.GONE);
                binding.rela.showContent();
                // 当到最后一页的数据后，需要禁用加载功能
                if (viewModel.page >= viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                    viewModel.recommendGoods();
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
                return;
            }

            // 未知类型
            MLog.e(TAG, "unknown contentType: " + contentType);
        });

        viewModel.similarGoodsList.observe(this, goodsList -> {
            // The flag is only ever set to true here: it needs at least two collected items, a
            // non-empty similar list and a true result from DateUtils.isMoreThan72Hours().
            if(collectionAdapter != null && collectionAdapter.getItemCount() >= 2 && CollectionUtil.isNotEmpty(goodsList)) {
                GoodsListEntity goodsListEntity = goodsList.get(0);
                if (DateUtils.isMoreThan72Hours()) {
                    isNeedUploadSimilarGoods = true;
                }
            }
        });
        // 可能喜欢数据刷新
        viewModel.recommendGoodsList.observe(this, this::loadRecommendData);
        // Both branches end in refreshBottomUi(), so the delete button count and the select-all
        // state always match the new mode.
        viewModel.editModeData.observe(this, isEdit -> {
            if (isEdit) {
                binding.bottomLine.setVisibility(View.VISIBLE);
                binding.titleBar.setRightTitle("取消");
                if (collectionAdapter != null) collectionAdapter.isEditorStatus(true);
            } else {
                binding.bottomLine.setVisibility(View.GONE);
                binding.titleBar.setRightTitle("编辑");
                if (collectionAdapter != null) {
                    collectionAdapter.isEditorStatus(false);
                    // 退出编辑模式时清除所有选择
                    collectionAdapter.selectAll(false);
                }
            }
            refreshBottomUi();
        });
    }

    /**
     * 刷新可能喜欢数据列表
     */
    private void loadRecommendData(List<GoodsListEntity> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            binding.linearRecommend.setVisibility(View.VISIBLE);
            similarGoodsAdapter.addData(list);
        } else {
            binding.linearRecommend.setVisibility(View.GONE);
        }
    }



    /**
     * The adapter is created on the first list that arrives, which is why the other methods check
     * collectionAdapter for null.
     */
    private void loadReclydata(List<CollectionItem> list) {
        if (collectionAdapter == null) {
            collectionAdapter = new GoodsCollectionAdapter();
            binding.recycle.setAdapter(collectionAdapter);
        }
        // The callback runs after the new list is in place. In edit mode an empty list leaves edit
        // mode, and that observer then refreshes the bottom bar; outside edit mode the bar is
        // refreshed directly.
        collectionAdapter.submitList(list, () -> {
            if (Boolean.TRUE.equals(viewModel.editModeData.getValue())) {
                if (collectionAdapter.getItemCount() == 0) {
                    viewModel.setEditMode(false);
                }
            } else {
                refreshBottomUi();
            }
        });
        if (collectionAdapter != null) {
            // The listeners are set again on each new list; setting the same listeners again does
            // no harm.
            collectionAdapter.setOnItemChangeListener(this::refreshBottomUi);
        }
        collectionAdapter.setOnDeleteClickListener((view, position) -> deleteCheckItem());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_delete) {
            deleteCheckItem();
        }
    }

    /**
     * The button's selected state serves as the current select-all state; with no items it is
     * cleared and only a toast is shown.
     */
    private void toggleSelectAll() {
        if (collectionAdapter == null || collectionAdapter.getItemCount() <= 0) {
            Toaster.show(R.string.goods_is_empty);
            binding.tvSelectAll.setSelected(false);
            return;
        }
        boolean markSelected = !binding.tvSelectAll.isSelected();
        binding.tvSelectAll.setSelected(markSelected);
        collectionAdapter.selectAll(markSelected);
        refreshBottomUi();
    }

    /**
     * The delete label carries the selected count as text, and select-all lights up whenever every
     * item is selected, including when they were picked one by one.
     */
    private void refreshBottomUi() {
        if (collectionAdapter == null) return;
        boolean all = collectionAdapter.isAllSelected();
        binding.btnDelete.setText(getString(R.string.undo_collection_param, collectionAdapter.getSelectedCount() + ""));
        binding.tvSelectAll.setSelected(all);
    }

    private void deleteCheckItem() {
        // A dialog needs a live window, so nothing happens once the activity is finishing.
        if (mActivity == null || mActivity.isFinishing()) return;
        if (collectionAdapter == null || collectionAdapter.getItemCount() <= 0) {
            Toaster.show(R.string.goods_is_empty);
            return;
        }
        // The selected goods numbers are captured before the dialog opens, so confirming
        // uncollects exactly what was selected when delete was pressed.
        List<String> list = collectionAdapter.getSelectedGoodsNumList();
        if (list.isEmpty()) {
            Toaster.show("请选择商品");
            return;
        }
        new DoubleButtonDialogBuilder(mActivity)
                .title("温馨提示")
                .message("确定删除已选中的商品?")
                .sureText("确认")
                .setSureOnClickListener((v) -> {
                    // onDestroy sets the adapter to null, so a confirm that arrives after it does
                    // nothing.
                    if (collectionAdapter == null) return;
                    // 取消收藏选中的商品
                    viewModel.uncollect(list);
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .cancelText("取消")
                .build()
                .show();
    }

    @Override
    public void onClick(GoodsListEntity goodsListEntity) {
        // Runs only when the similar list has a value. The click is always reported as rank 1, and
        // the similar goods page receives the whole list; the Serializable cast throws if the
        // list's class does not implement it.
        if (viewModel.similarGoodsList != null && viewModel.similarGoodsList.getValue() != null) {
            List<GoodsListEntity> similarGoodsListData = viewModel.similarGoodsList.getValue();
            // 上报推荐商品点击事件
            CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
            Map<String, Object> eventAction = new HashMap<>();
            eventAction.put("eventId", "recommend_item_click");
            eventAction.put("global_id", globalId);
            eventAction.put("goods_no", goodsListEntity.getGoodsNo());
            eventAction.put("click_rank", 1);
            eventAction.put("module_id", similarPecommendMID);
            eventAction.put("timestamp", System.currentTimeMillis());
            commonRequest.setAction(eventAction);
            MonitorHitUtils.monitorHit(commonRequest);

            ARouter.getInstance()
                    .build("/other/SimilarGoods")
                    .withSerializable("similarGoodsListData", (Serializable) similarGoodsListData)
                    .withString("moduleId", similarPecommendMID)
                    .navigation();
        }
    }

    /**
     * Sets the page back to 1 before collection() so any reload starts from the first page;
     * globalId and the exposure counters are left alone and reset only through refreshUUID().
     */
    private void init() {
        lastReportedRangeEnd = 0;
        viewModel.queryLapseGoods();
        viewModel.page = 1;
        viewModel.collection();
    }

    /**
     * Besides reloading, this scrolls the list to the top and rebinds every visible row.
     */
    private void startRcRefresh() {
        init();
        binding.recycle.scrollToPosition(0);
        if (collectionAdapter != null) {
            collectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Removes the queued scroll task so that it cannot read the binding after the activity is
        // gone.
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }

        if (collectionAdapter != null) {
            collectionAdapter = null;
        }
        // 取消消息管道注册
        Messenger.getDefault().unregister(this, "main_good_detail_click_collection");

        viewModel.isLapse.removeObservers(this);
        viewModel.clearGoods.removeObservers(this);
        viewModel.singleLiveEventList.removeObservers(this);
        viewModel.contentType.removeObservers(this);
        super.onDestroy();
    }
    private void setView() {
    }

    private void setViewParams() {
    }
}
