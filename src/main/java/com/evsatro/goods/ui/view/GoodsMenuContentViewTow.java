/*
 * Shows a paged, filterable goods list for one game inside a pull-to-refresh container, together
 * with a banner, a result count, a row of removable filter chips and a toggle between two row
 * styles. setGameId must run first, because it inflates the layout and wires the views that the
 * setters and callbacks later use. The setters store filter, sort, search and label state, and
 * requestBody turns that state into the action map of each list request. Every full reload sets
 * page to 1 and clears the scroll listener's reported blocks, while load-more only advances page.
 * Exposure reports are built from productListEntities when blocks of six rows scroll past, on item
 * clicks, on refresh and in removeMessage.
 */
package com.evsatro.goods.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.GoodsListBannerEntity;
import com.evsatro.goods.entity.GoodsListEntity;
import com.evsatro.res.bean.GoodsSearchActionsBean;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Acts as its own refresh, load-more and item-click listener, so SmartRefreshLayout and the list
 * adapter call straight back into onRefresh, onLoadMore and onItemClick.
 */
public class GoodsMenuContentViewTow extends LinearLayout implements OnRefreshListener, OnLoadMoreListener, GoodsMenuContentViewAdapter.onItemClickListener{

    /**
     * Host callback, fired after a filter chip is removed so the host can react to the changed
     * selection flags; this view does not reload by itself on that path.
     */
    private changeDataListener changeDataListener;
    private GoodsMenuContentViewAdapter goodsMenuContentViewAdapter;
    private RecyclerView product_menu_content_view_recycler,select_recycler;
    private TextView goods_menu_content_view_count;
    private TextView goods_view_switching;
    private SmartRefreshLayout goods_menu_content_view_refresh;
    /**
     * Set by setGameId when a screen condition is passed; the next setFilter call then performs
     * the first page-1 load and clears the flag, instead of setGameId loading at once.
     */
    private boolean isRefreshList=false;
    private View rootView;
    private long gameId;
    private ProgressRelativeLayout goods_menu_content_view_progress;
    /**
     * Shared by the scroll listener, the main_scroll_top handler and page-1 results; its value
     * decides the main_new_list_data and main_show_scroll_top messages.
     */
    private int totalDy = 0; // 总滚动位移
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Goods numbers already sent by reportDataRange; they accumulate across reloads and are merged
     * with each click's range through CollectionUtil.getDifferenceAndMergeOptimized.
     */
    private List<String> exposureList = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    /**
     * page is the page last requested, and onLoadEnd steps it back when a later page fails; total
     * and totalPages come from the most recent accepted response.
     */
    private int page = 1,total=0,totalPages = 0;
    public ObservableArrayList<GoodsListEntity> productListEntities = new ObservableArrayList<>();
    /**
     * Kept in step with productListEntities so that goods whose number already appears are
     * dropped; feedback rows are never added here.
     */
    public List<String> goodsNos = new ArrayList<>();
    private List<Map<String,Object>> gameServiceValue;
    /**
     * sort and order go to PageRequest; order starts as ASC and is only replaced by a non-empty
     * value.
     */
    private String sort = null,order = "ASC",searchText;
    /**
     * labelKey holds objects with type, key and value fields that requestBody reads; ids is sent
     * unchanged as searchPropertyIds.
     */
    private JSONArray labelKey,ids;
    private List<ProductFilteringBean.GameGroupListVoBean> gameGroupListVoBeans = new ArrayList<>();
    private GoodsSiftSelectAdapter goodsSiftSelectAdapter;
    private List<ListGoodsPropertyConfigBean> sortItems;
    private List<ListGoodsPropertyConfigOptionsBean> singleItems;
    /**
     * Chip list last given to setFilter; the chip adapter receives the same list.
     */
    private List<Object> selectList = new ArrayList<>();
    private List<ListGoodsConfigScriptPropertyBean> multipleItems;
    private boolean request;
    /**
     * Kept so that each full reload can reset the reported block before new rows arrive.
     */
    private visibilityScrollListener scrollListener;
    private Runnable scrollRunnable;
    /**
     * Sent as wishQuery in every request body and set through setFilter.
     */
    private boolean isWish = false;
    private ObservableField<YesterdayDealEntity> yesterdayDealEntities=new ObservableField<>();//昨日成交数据
    /**
     * Only checked for null in setGameId, to choose between an immediate load and a deferred one.
     */
    private JSONObject goodsScreenCondition;

    /**
     * The constructors only store the context; none of them inflates the layout, which waits for
     * setGameId.
     */
    public GoodsMenuContentViewTow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The only constructor that sets mActivity, which init hands to the list adapter.
     */
    public GoodsMenuContentViewTow(Context context, Activity activity){
        super(context);
        mContext = context;
        mActivity = activity;
    }

    public GoodsMenuContentViewTow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /** 重绘布局 */
    public void repaintView() {
        // Returns early until init has created the adapter, because the list view is also unset
        // before then.
        if(goodsMenuContentViewAdapter == null){
            return;
        }
        // Detaching and re-attaching the same adapter makes RecyclerView drop its existing row
        // views and bind every visible row again, so rows are redrawn after the style preference
        // flips.
        product_menu_content_view_recycler.setAdapter(null);
        product_menu_content_view_recycler.setAdapter(goodsMenuContentViewAdapter);
    }

    /**
     * Example: with a non-null goodsScreenCondition only the banner is requested here, and the
     * list waits for setFilter; with null, page 1 is requested straight away using whatever filter
     * state is already stored.
     */
    public void setGameId(long gameId , JSONObject goodsScreenCondition){
        this.gameId = gameId;
        this.goodsScreenCondition = goodsScreenCondition;
        init();
        // The placeholder follows the row style stored under PRODUCT_CONTENT_SHOW_TYPE, where 1
        // selects the little-row skeleton, so the loading view resembles the list that replaces
        // it.
        goods_menu_content_view_progress.showLoading(
            SPUtils.getInstance().getInt("PRODUCT_CONTENT_SHOW_TYPE") == 1 ? R.layout.view_loading_goods_list_little :
            R.layout.view_loading_goods_list_big);
        goodsListBanner();
        if(goodsScreenCondition != null){
            isRefreshList = true;
        } else {
            isRefreshList = false;
            loadGoodsList();
        }
    }

    public SmartRefreshLayout getGoods_menu_content_view_refresh() {
        return goods_menu_content_view_refresh;
    }

    public RecyclerView getProduct_menu_content_view_recycler() {
        return product_menu_content_view_recycler;
    }

    /**
     * Runs from setGameId; each call inflates the layout into this view again and registers
     * another main_scroll_top handler.
     */
    private void init(){
        rootView = inflate(mContext, R.layout.custom_goods_menu_content_view_tow,this);
        goods_menu_content_view_progress = rootView.findViewById(R.id.goods_menu_content_view_progress);
        goods_menu_content_view_refresh = rootView.findViewById(R.id.goods_menu_content_view_refresh);
        goods_menu_content_view_refresh.setOnRefreshListener(this);
        goods_menu_content_view_refresh.setOnLoadMoreListener(this);
        // Load-more starts off and is only turned on by onLoadEnd once a response reports more
        // pages than the current one.
        goods_menu_content_view_refresh.setEnableLoadMore(false);
        goods_menu_content_view_count = rootView.findViewById(R.id.goods_menu_content_view_count);
        goods_view_switching = rootView.findViewById(R.id.goods_view_switching);
        product_menu_content_view_recycler = rootView.findViewById(R.id.goods_menu_content_view_recycler);
        product_menu_content_view_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) product_menu_content_view_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        goodsMenuContentViewAdapter = new GoodsMenuContentViewAdapter(mContext,mActivity);
        product_menu_content_view_recycler.setAdapter(goodsMenuContentViewAdapter);
        goodsMenuContentViewAdapter.setOnItemClickListener(this);
        // Adds a 12 dp gap below every item view.
        product_menu_content_view_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ConvertUtils.dp2px(12);
            }
        });

        // A banner click opens the feedback screen for this game, or shows a toast and sends a
        // user who is not logged in to the login route.
        goodsMenuContentViewAdapter.setOnClickBannerItemListener(()->{
            if(!PanZhiUtils.isLogin()){
                Toaster.showShort("请先登录");
                ARouter.getInstance().build("/sign/Login").navigation();
            } else {
                // 跳转反馈问题
                ARouter.getInstance().build("/other/ProblemFeedback").withString("scene","GOODS_LIST").withLong("gameId", gameId).navigation();
            }
        });
        /** 设置主页滚动 */
        Messenger.getDefault().register(this, "main_scroll_top", Boolean.class, (value)->{
            // Runs when the main_scroll_top message arrives; resetting totalDy keeps the next
            // onScrolled from working from a stale offset.
            product_menu_content_view_recycler.scrollToPosition(0);
            totalDy = 0;
        });

        select_recycler = rootView.findViewById(R.id.select_recycler);
        select_recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        goodsSiftSelectAdapter = new GoodsSiftSelectAdapter();
        select_recycler.setAdapter(goodsSiftSelectAdapter);
        // Removing a chip clears the matching selection flag in the stored filter lists, so the
        // next requestBody leaves that choice out. The chip's data type picks the list: script
        // options match by id, property options by key and grouped games by game id.
        goodsSiftSelectAdapter.setOnDeleteClickListener(new GoodsSiftSelectAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(Object data,int position) {
                if(data instanceof ListGoodsConfigScriptPropertyBean){
                    if(CollectionUtil.isNotEmpty(multipleItems)){
                        for (int i = 0;i < multipleItems.size(); i++){
                            if(CollectionUtil.isNotEmpty(multipleItems.get(i).getOption())){
                                for (int j =0;j < multipleItems.get(i).getOption().size();j++){
                                    // Every option with the same id is cleared across all groups,
                                    // not only the first match.
                                    if(multipleItems.get(i).getOption().get(j).getId() == ((ListGoodsConfigScriptPropertyBean) data).getId()){
                                        multipleItems.get(i).getOption().get(j).setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else if(data instanceof Option){
                    if(CollectionUtil.isNotEmpty(singleItems)){
                        for (int i = 0;i < singleItems.size(); i++){
                            if(CollectionUtil.isNotEmpty(singleItems.get(i).getOptions())){
                                for (int j =0;j < singleItems.get(i).getOptions().size();j++){
                                    if(singleItems.get(i).getOptions().get(j).getKey() == ((Option) data).getKey()){
                                        singleItems.get(i).getOptions().get(j).setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else if(data instanceof ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean){
                    if(CollectionUtil.isNotEmpty(gameGroupListVoBeans)){
                        for (int i = 0 ; i < gameGroupListVoBeans.size(); i++){
                            if(CollectionUtil.isNotEmpty(gameGroupListVoBeans.get(i).getGroupGameVOList())){
                                for (int j = 0;j < gameGroupListVoBeans.get(i).getGroupGameVOList().size(); j++){
                                    if(gameGroupListVoBeans.get(i).getGroupGameVOList().get(j).getGameId().equals(((ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean) data).getGameId())){
                                        gameGroupListVoBeans.get(i).getGroupGameVOList().get(j).setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                }

                // The flags are only changed in place; any reload is left to the host through
                // changeData.
                if(changeDataListener != null){
                    changeDataListener.changeData();
                }
            }
        });

        scrollListener = new visibilityScrollListener();

        product_menu_content_view_recycler.addOnScrollListener(scrollListener);
        // Label and icon show the style a tap will switch to: with stored type 1 the button offers
        // the big-row style.
        if(SPUtils.getInstance().getInt("PRODUCT_CONTENT_SHOW_TYPE", 0) == 1){
            goods_view_switching.setText("切换大图");
            Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_filter_layout_switch2);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            goods_view_switching.setCompoundDrawables(null, null, drawable1, null);
        } else {
            goods_view_switching.setText("切换小图");
            Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_filter_layout_switch);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            goods_view_switching.setCompoundDrawables(null, null, drawable1, null);
        }

        goods_view_switching.setOnClickListener((view -> {
            // Flips the stored type between 0 and 1 before repainting, so the new value is already
            // stored when repaintView rebinds the rows.
            SPUtils.getInstance().put("PRODUCT_CONTENT_SHOW_TYPE", SPUtils.getInstance().getInt("PRODUCT_CONTENT_SHOW_TYPE", 0) == 1 ? 0 :1);
            /*** 列表样式切换 ***/
            repaintView();
            if(SPUtils.getInstance().getInt("PRODUCT_CONTENT_SHOW_TYPE", 0) == 1){
                goods_view_switching.setText("切换大图");
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_filter_layout_switch2);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                goods_view_switching.setCompoundDrawables(null, null, drawable1, null);
            } else {
                goods_view_switching.setText("切换小图");
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_filter_layout_switch);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                goods_view_switching.setCompoundDrawables(null, null, drawable1, null);
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // Scans the attached child views and keeps the adapter position of the last one that is
        // still on screen.
        int lastPosition = 0;
        for (int i = 0; i < product_menu_content_view_recycler.getChildCount(); i++) {
            View child = product_menu_content_view_recycler.getChildAt(i);
            int itemPosition = product_menu_content_view_recycler.getChildAdapterPosition(child);
            // 判断item是可见的
            boolean isVisible = isViewVisible(child);
            if (isVisible) {
                lastPosition = itemPosition;
            }
        }
        // The clicked position itself is not used, and the exposure range always starts at row 0.
        // Example: if row 7 is the last visible one, rows 0 to 6 are reported, since subList
        // excludes its end index.
        clickExposure(0,lastPosition);

    }

    /**
     * getLocalVisibleRect overwrites the rect with the child's visible part and returns false when
     * none of the child is on screen, so the list's hit rect is only a starting value.
     */
    private boolean isViewVisible(View view) {
        Rect rect = new Rect();
        product_menu_content_view_recycler.getHitRect(rect);
        return view.getLocalVisibleRect(rect);
    }

    /*** 本地曝光计算 ***/
    private void clickExposure(int begin,int end){
        // With no rows there is nothing to report, and subList would be out of range for any end
        // above zero.
        if(CollectionUtil.isEmpty(productListEntities)){
            return;
        }
        // end is exclusive here, so a range of 0 to 0 gives an empty list.
        List<GoodsListEntity> goodsListEntitiesA = productListEntities.subList(begin,end);
        List<String> goodsNosA = new ArrayList<>();
        for (GoodsListEntity entity : goodsListEntitiesA) {
            goodsNosA.add(StringUtils.isEmpty(entity.getGoodsNo()) ? "" : entity.getGoodsNo());
        }
        // The click's goods numbers are combined with everything reported earlier by scrolling
        // before being sent.
        List<String> result = CollectionUtil.getDifferenceAndMergeOptimized(exposureList, goodsNosA);
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("module_id", "sieve_list");
        objectMap.put("exposure_goods", result);
        ExposureEventTracker.ExposureClickEvent("GoodsListActivity", ConstantsTagUtils.BROWSE_DURATION, objectMap);
    }

    /**
     * Inner class, so it updates the outer totalDy and reads productListEntities directly; it
     * reports exposure in fixed blocks of six rows and drives the two scroll-state messages.
     */
    public class visibilityScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Highest block index already reported; the initial -1 lets any block count as new, and
         * clearReportedPositions restores it after a reload.
         */
        private int lastReportedBlock = -1;
        private int lastVisibleItemPosition = -1;
        private boolean isScrollingDown = false;

        /*** 清除上次滚动记录 ***/
        public void clearReportedPositions() {
            lastReportedBlock = -1;  // 重置为初始值
            lastVisibleItemPosition = -1;
        }

        /** 滚动事件处理 */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // This running sum is in pixels. The "main_scroll_top" message and a page-1 list
            // reload reset it.
            totalDy += dy;

            if (totalDy <= 0) {
                // Tells listeners whether the list has moved away from its top; the message is
                // sent on every scroll callback, not only when the state changes.
                Messenger.getDefault().send(false,"main_new_list_data");
            } else {
                Messenger.getDefault().send(true,"main_new_list_data");
            }
            /** 滚动超过3500时，返回主页顶部按钮可显示 */
            if(totalDy > 3500){
                /** 显示返回置顶按钮 */
                Messenger.getDefault().send(true,"main_show_scroll_top");
            } else {
                /** 隐藏返回置顶按钮 */
                Messenger.getDefault().send(false,"main_show_scroll_top");
            }

            // The cast relies on init having installed a LinearLayoutManager; the null check
            // covers a list that has no layout manager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();  // 使用 layoutManager
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();  // 使用 layoutManager

            isScrollingDown = dy > 0;

            /*** 仅当滚动到新的6的倍数块并且是向下滚动时才上报上一个完整的块 ***/
            boolean hasMovedToNewBlock = (firstVisibleItemPosition % 6 == 0);
            // Because a block counts only when the first visible row lands exactly on a multiple
            // of six, a fast scroll that skips such a row leaves that block unreported until a
            // later multiple is hit, which then reports only the block just before it.
            int currentBlock = firstVisibleItemPosition / 6;
            if (isScrollingDown && hasMovedToNewBlock && currentBlock > lastReportedBlock) {
                // Example: first visible row 12 gives block 2, so rows 6 to 11 are reported and
                // lastReportedBlock becomes 2.
                int startPosition = (currentBlock - 1) * 6;
                int endPosition = currentBlock * 6 - 1;

                int size = productListEntities.size();
                // The end is clamped to the last row; for example, first visible row 12 with 9
                // rows loaded gives rows 6 to 8.
                if (endPosition >= size) {
                    endPosition = size - 1;
                }
                if (startPosition <= endPosition) {
                    // Lists shorter than six rows send nothing, yet the block is still marked as
                    // reported.
                    if (CollectionUtil.isNotEmpty(productListEntities) && productListEntities.size() >= 6) {
                        reportDataRange(startPosition, endPosition);
                    }
                    lastReportedBlock = currentBlock;
                }
            }

            // 更新滚动信息
            this.lastVisibleItemPosition = lastVisibleItemPosition;
            scrollRunnable = null;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /*** 数据上报 ***/
    private void reportDataRange(int start, int end) {
        // Any exception, such as an out-of-range subList, is swallowed, so a bad range sends
        // nothing and leaves exposureList unchanged.
        try {
            if(CollectionUtil.isNotEmpty(productListEntities)){
                // end is inclusive here, unlike in clickExposure, hence the +1.
                List<GoodsListEntity> goodsListEntities = productListEntities.subList(start, end + 1);
                if(CollectionUtil.isNotEmpty(goodsListEntities)){
                    List<String> data = new ArrayList<>();
                    for (GoodsListEntity listEntity : goodsListEntities) {
                        data.add(StringUtils.isEmpty(listEntity.getGoodsNo()) ? "" : listEntity.getGoodsNo());
                    }
                    // Recorded so that later click reports can be merged with what scrolling
                    // already sent.
                    exposureList.addAll(data);
                    HashMap<String, Object> objectMap = new HashMap<>();
                    objectMap.put("module_id", "sieve_list");
                    objectMap.put("exposure_goods", data);
                    ExposureEventTracker.ExposureClickEvent("GoodsListActivity", ConstantsTagUtils.BROWSE_DURATION, objectMap);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Drops all Messenger registrations held by this view, cancels any pending scroll runnable and
     * sends one last exposure report for the rows on screen; init's main_scroll_top handler stops
     * firing after this.
     */
    public void removeMessage(){
        Messenger.getDefault().unregister(this);
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
        if (product_menu_content_view_recycler != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) product_menu_content_view_recycler.getLayoutManager();
            // The range runs from the first partly visible row to the last fully visible one; both
            // are -1 when nothing is laid out, and reportDataRange's catch then absorbs the error.
            int begin = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastCompletelyVisibleItemPosition();
            if(CollectionUtil.isNotEmpty(productListEntities)){
                reportDataRange(begin,end);
            }
        }
    }

    /**
     * 刷新列表
     **/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        MemoryManagerUtils.getInstance().getRefreshGlobalId();
        // Resets to page 1 and clears the reported blocks so exposure counting starts over for the
        // new list, then reports the rows visible at the moment of the pull.
        page = 1;
        loadGoodsList();
        if (scrollListener != null) {
            scrollListener.clearReportedPositions();
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) product_menu_content_view_recycler.getLayoutManager();
        int begin = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastCompletelyVisibleItemPosition();
        if(CollectionUtil.isNotEmpty(productListEntities)){
            reportDataRange(begin,end);
        }
    }

    /**
     * 加载下一页
     **/
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onLoadEnd steps it back if the request fails,
        // so the next load-more asks for the same page again.
        page++;
        loadGoodsList();
    }


    /**
     * 顶部banner数据
     **/
    private void goodsListBanner(){
        // Banner request for this game; a null or empty result leaves any banners already in the
        // adapter unchanged.
        CommonRequest request = new CommonRequest();
        HashMap<String, Object> gameQueryRequestMap = new HashMap<>();
        gameQueryRequestMap.put("gameId",gameId);
        // requestBody sends the same catalogue id 6, so the banner and the list query the same
        // catalogue.
        gameQueryRequestMap.put("goodsCatalogueId",6);
        request.setAction(gameQueryRequestMap);
        RetrofitClient.getInstance().create(GoodsApiService.class)
            .goodsListBanner(request)
            .compose(RxUtils.bindToLifecycle(mContext))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(new ApiDisposableObserver<List<GoodsListBannerEntity>>() {
                @Override
                public void onResult(List<GoodsListBannerEntity> bannerEntities) {
                    if(bannerEntities != null && bannerEntities.size() > 0){
                        goodsMenuContentViewAdapter.setBanners(bannerEntities);
                    }
                }
            });
    }
    /*** 商品列表 ***/
    private void loadGoodsList() {
        // Captures the page this request is for, and both callbacks drop their result when page
        // has changed in the meantime. Example: page 3 is loading when a filter change sets page
        // to 1; the late page-3 response sees 3 != 1 and is ignored, so it cannot append to the
        // new list.
        final int requestPage = page;
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder(order);
        request.setSort(sort);
        request.setAction(requestBody());
        RetrofitClient.getInstance().create(GoodsApiService.class)
            .goodsList(request)
            .compose(RxUtils.bindToLifecycle(mContext))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(new ApiDisposableObserver<PageResponse<GoodsListEntity>>() {
                @Override
                public void onResult(PageResponse<GoodsListEntity> pageResponse) {
                    if (requestPage != page) {
                        return;
                    }
                    // Page 1 replaces the list, resets the scroll offset and sends the same two
                    // false messages that a scroll back to the top would.
                    if (page == 1) {
                        productListEntities.clear();
                        goodsNos.clear();
                        totalDy = 0;
                        Messenger.getDefault().send(false,"main_new_list_data");
                        Messenger.getDefault().send(false,"main_show_scroll_top");
                    }
                    total = pageResponse.getTotal();
                    totalPages = pageResponse.getTotalPages();
                    List<GoodsListEntity> list = pageResponse.getRecords();
                    // Rows whose goodsNo is already in goodsNos are skipped, so overlapping pages
                    // do not show a good twice; two rows that both have a null goodsNo also
                    // collapse to one.
                    if (list != null && list.size() > 0) {
                        for (int i =0; i < list.size(); i++){
                            String goods = list.get(i).getGoodsNo();
                            if(!goodsNos.contains(goods)){
                                goodsNos.add(goods);
                                productListEntities.add(list.get(i));
                            }
                        }
                    }
                    if(productListEntities != null){
                        if(page == 1){
                            // When there is at most one page of goods, a feedback row is added at the end.
                            // On page 3 it is placed randomly instead. This row has no goodsNo and
                            // is not added to goodsNos.
                            if(pageResponse.getTotalPages() <= 1 && productListEntities.size() > 0){
                                GoodsListEntity listEntity = new GoodsListEntity();
                                listEntity.setFeedbackOnOpinions(true);
                                productListEntities.add(listEntity);
                            }
                        } else if(page == 3){
                            // Example: a page-3 response that leaves 60 rows puts the feedback row
                            // somewhere in indexes 50 to 59.
                            insertRandomly();
                        }
                    }
                    // The adapter gets the whole accumulated list on every page, along with the
                    // current search text.
                    goodsMenuContentViewAdapter.setGoodsLists(productListEntities);
                    goodsMenuContentViewAdapter.setSearchWords(searchText);
                    // 如果列表为空的话展示空页面状态
                    if (productListEntities.size() > 0) {
                        if (page == 1) {
                            // Only on page 1 is the adapter detached and re-attached, which
                            // rebuilds the rows and drops the old item views; later pages keep the
                            // current rows.
                            product_menu_content_view_recycler.setAdapter(null);
                            product_menu_content_view_recycler.setAdapter(goodsMenuContentViewAdapter);
                        }

                        goods_menu_content_view_progress.showContent();
                    } else {
                        // This state is only reached when the list holds no rows at all, since
                        // later pages never clear earlier rows.
                        goods_menu_content_view_progress.showEmpty(R.mipmap.img_order_empty, "暂无搜索结果");
                    }
                    // Runs for every accepted response, updating the count and the load-more
                    // switch.
                    onLoadEnd(true);
                }
                @Override
                public void onError(Throwable e) {
                    if (requestPage != page) {
                        return;
                    }
                    // Only a page-1 failure replaces the content with the error view; a failed
                    // later page keeps the rows, and onLoadEnd only ends the footer.
                    if (page == 1) {
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        // The message of a ResponseThrowable replaces the default network text.
                        goods_menu_content_view_progress.showError(message, "刷新",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry button reloads with whatever page is current at the
                                // time of the tap.
                                loadGoodsList();
                            }
                        });
                    }
                    onLoadEnd(false);
                }
            });
    }

    /**
     * Called only for page-3 results; it adds a feedback row within the last ten rows, or at the
     * end of a list shorter than ten.
     */
    private void insertRandomly() {
        Random rand = new Random();
        int size = productListEntities.size();

        // 如果列表长度小于10，则在末尾追加
        if (size < 10) {
            GoodsListEntity listEntity = new GoodsListEntity();
            listEntity.setFeedbackOnOpinions(true);
            productListEntities.add(listEntity);
            return;
        }

        // 确定插入位置的范围
        int minIndex = size - 10;

        // 随机选取插入位置
        int randomIndex = minIndex + rand.nextInt(10);

        // 插入商品
        GoodsListEntity listEntity = new GoodsListEntity();
        listEntity.setFeedbackOnOpinions(true);
        // add shifts the row at randomIndex down, and randomIndex is at most size - 1, so the new
        // row is never the very last one; with 25 rows it lands at index 15 to 24.
        productListEntities.add(randomIndex, listEntity);
    }

    /**
     * Builds the action map for each page request from the stored filter state; it reads the
     * fields only when called, so setters that skip a reload still affect the next request.
     */
    private Map<String, Object> requestBody(){
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("wishQuery",isWish);
        if(!isWish){
            isWish = false;
        }
        List<GoodsSearchActionsBean> goodsSearchActions = new ArrayList<>();
        objectMap.put("goodsCatalogueId",6);
        objectMap.put("gameId",gameId);
        // Each game-service entry adds its key as a top-level field with its value; a later entry
        // with the same key overwrites an earlier one.
        if(gameServiceValue != null && gameServiceValue.size() > 0){
            for (int i = 0; i < gameServiceValue.size() ; i++) {
                objectMap.put(gameServiceValue.get(i).get("key").toString(),gameServiceValue.get(i).get("value"));
            }
        }
        if(sortItems != null && sortItems.size() > 0){
            for (int i = 0; i < sortItems.size() ; i++) {
                ListGoodsPropertyConfigBean sortItem = sortItems.get(i);
                String minValue = sortItem.getMinValue();
                String maxValue = sortItem.getMaxValue();
                String mappingField = sortItem.getMappingField();
                // Range bounds get a prefixed field name: a mapping field price with bounds 10 and
                // 50 becomes minPrice 10 and maxPrice 50, and empty bounds are left out.
                String capitalizedString = mappingField.substring(0, 1).toUpperCase() + mappingField.substring(1);
                if(!StringUtils.isEmpty(minValue)){
                    objectMap.put("min" + capitalizedString,minValue);
                }
                if(!StringUtils.isEmpty(maxValue)){
                    objectMap.put("max" + capitalizedString,maxValue);
                }
            }
        }

        List<String> searchWords = new ArrayList<>();
        List<String> keywords = new ArrayList<>();

        /*** 过滤更多 ***/
        if(singleItems != null && singleItems.size() > 0){
            // SINGLE groups write the key of a selected option under the group's mapping field,
            // and a later selected option overwrites an earlier one. Other groups gather the
            // selected values into one search action whose match mode is ONE or ALL, according to
            // isThereIsOne.
            for (int i = 0; i < singleItems.size(); i++) {
                String goodsFieldType = singleItems.get(i).getGoodsFieldType();
                List<Option> options = singleItems.get(i).getOptions();
                List<String> keymap = new ArrayList<>();
                for (int j = 0; j < options.size(); j++) {
                    Option goodsTypeKeyListBean = options.get(j);
                    if (goodsTypeKeyListBean.isSelect()) {
                        if(goodsFieldType.equals("SINGLE")){
                            objectMap.put(singleItems.get(i).getMappingField(),options.get(j).getKey());
                        } else {
                            keymap.add(goodsTypeKeyListBean.getValue().toString());
                        }
                    }
                }
                if(CollectionUtil.isNotEmpty(keymap)){
                    // A search action is only added for groups with at least one selected value.
                    goodsSearchActions.add(new GoodsSearchActionsBean(singleItems.get(i).getMappingField(),keymap,singleItems.get(i).isThereIsOne() ? "ONE" : "ALL"));
                }
            }
        }
        // A non-empty search text becomes the only entry of searchWords.
        if (!StringUtils.isEmpty(searchText)) {
            searchWords.add(searchText);
        }
        /*** 选择脚本 ***/
        if(multipleItems != null && multipleItems.size() > 0){
            // Script options follow a similar split: names of selected options in SINGLE groups go
            // to the flat keywords list, and other groups become search actions keyed by the
            // group's field type rather than by a mapping field.
            for (int i = 0; i < multipleItems.size(); i++) {
                List<ListGoodsConfigScriptPropertyBean> options = multipleItems.get(i).getOption();
                List<String> keymap = new ArrayList<>();
                for (int j = 0; j < options.size(); j++) {
                    ListGoodsConfigScriptPropertyBean goodsTypeKeyListBean = options.get(j);
                    if (goodsTypeKeyListBean.isSelect()) {
                        if(multipleItems.get(i).getFieldType().equals("SINGLE")){
                            keywords.add(options.get(j).getName());
                        } else {
                            keymap.add(goodsTypeKeyListBean.getName());
                        }
                    }
                }
                if(CollectionUtil.isNotEmpty(keymap)){
                    goodsSearchActions.add(new GoodsSearchActionsBean(multipleItems.get(i).getFieldType(),keymap,multipleItems.get(i).isThereIsOne() ? "ONE" : "ALL"));
                }
            }
        }

        // Label entries of type sort are skipped here; every other entry adds its key and value as
        // a top-level field.
        if(labelKey != null && labelKey.size() > 0){
            for (int i =0 ;i< labelKey.size(); i++){
                JSONObject jsonObject = labelKey.getJSONObject(i);
                String type = jsonObject.getString("type");
                if(!type.equals("sort")){
                    objectMap.put(jsonObject.getString("key"), jsonObject.getString("value"));
                }
            }
        }

        // These three lists are always sent, and they are empty when nothing is selected.
        objectMap.put("keywords",keywords);
        objectMap.put("goodsSearchActions",goodsSearchActions);
        objectMap.put("searchWords",searchWords);
        // ids is sent as given, which is null when setLabelKey has not run.
        objectMap.put("searchPropertyIds",ids);
        /*** 获取联合查询的游戏ID数组 ***/
        if(CollectionUtil.isNotEmpty(gameGroupListVoBeans)){
            // Selected games from every group are gathered; unionGoods and unionGameIds are only
            // sent when at least one game is selected.
            List<Object> unionGameIds = new ArrayList<>();
            for (int i =0;i < gameGroupListVoBeans.size(); i++){
                if(CollectionUtil.isNotEmpty(gameGroupListVoBeans.get(i).getGroupGameVOList())){
                    for (int j =0;j<gameGroupListVoBeans.get(i).getGroupGameVOList().size(); j++){
                        if(gameGroupListVoBeans.get(i).getGroupGameVOList().get(j).isSelected()){
                            unionGameIds.add(gameGroupListVoBeans.get(i).getGroupGameVOList().get(j).getGameId());
                        }
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(unionGameIds)){
                objectMap.put("unionGoods",true);
                objectMap.put("unionGameIds",unionGameIds);
            }
        }

        return objectMap;
    }


    /*** 游戏维度请求值
     @param items 需要请求的游戏维度
     @param isRefresh 是否刷新数据
     ***/
    public void setGameServiceBody(List<Map<String,Object>> items,boolean isRefresh){
        // The list is kept by reference and read during each later requestBody.
        this.gameServiceValue = items;
        // With isRefresh false the values are stored for the next load and no request is made now.
        if(isRefresh){
            MemoryManagerUtils.getInstance().getRefreshGlobalId();
            goods_menu_content_view_progress.showLoading();
            page = 1;
            loadGoodsList();
            if (scrollListener != null) {
                scrollListener.clearReportedPositions();
            }
        }
    }

    /*** 筛选赛选排序
     @param sort 排序字段
     @param order 是否正序排列 ASC DESC
     ***/
    public void setSortType(String sort, String order){
        // A null sort is stored and sent as is, while a null or empty order keeps the previous
        // order.
        this.sort = sort;
        if(!StringUtils.isEmpty(order)){
            this.order = order;
        }
        goods_menu_content_view_progress.showLoading();
        MemoryManagerUtils.getInstance().getRefreshGlobalId();
        page = 1;
        loadGoodsList();
        if (scrollListener != null) {
            scrollListener.clearReportedPositions();
        }
    }

    /**
     * Stores sort and order the same way as setSortType but starts no request, so they take effect
     * on the next load.
     */
    public void setSortType2(String sort, String order){
        this.sort = sort;
        if(!StringUtils.isEmpty(order)){
            this.order = order;
        }
    }

    /*** 设置过滤条件 ***/
    public void setSingleItems(List<ListGoodsPropertyConfigOptionsBean> singleItems) {
        // Replaces the property filter groups without reloading; requestBody and chip removal both
        // use these groups.
        this.singleItems = singleItems;
    }

    /*** 筛选赛选排序
     @param sortItems 过滤筛选条件
     @param singleItems 设置过滤筛选条件
     @param multipleItems 脚本筛选条件
     @param request 是否刷新数据
     ***/
    public void setFilter(List<ListGoodsPropertyConfigBean> sortItems,
                          List<ListGoodsPropertyConfigOptionsBean> singleItems,
                          List<ListGoodsConfigScriptPropertyBean> multipleItems,
                          boolean request,
                          List<Object> sieveList,
                          boolean isWish,
                          List<ProductFilteringBean.GameGroupListVoBean> gameGroupListVoBeans){
        // All filter state is stored first, so the load started below already uses it.
        this.sortItems = sortItems;
        this.singleItems = singleItems;
        this.multipleItems = multipleItems;
        this.request = request;
        this.selectList = sieveList;
        this.isWish = isWish;
        // A null or empty group list keeps the previously stored groups, so grouped-game
        // selections survive a call made without them.
        if(CollectionUtil.isNotEmpty(gameGroupListVoBeans)){
            this.gameGroupListVoBeans = gameGroupListVoBeans;
        }
        // The chip row is shown only when the chip list is non-empty, and hidden otherwise.
        if(CollectionUtil.isNotEmpty(sieveList) && goodsSiftSelectAdapter != null){
            goodsSiftSelectAdapter.setEntities(sieveList);
            if(select_recycler != null){
                select_recycler.setVisibility(VISIBLE);
            }
        } else {
            goodsSiftSelectAdapter.setEntities(new ArrayList<>());
            if(select_recycler != null){
                select_recycler.setVisibility(GONE);
            }
        }
        // The deferred first load from setGameId takes priority: it runs even when request is
        // false and returns before the request branch, so the reported-block reset is skipped on
        // this path.
        if(isRefreshList){
            isRefreshList = false; //更改参数状态为未刷新
            goods_menu_content_view_progress.showLoading();
            page = 1;
            loadGoodsList();
            return;
        }

        // Otherwise a reload happens only when request is true.
        if(request){
            MemoryManagerUtils.getInstance().getRefreshGlobalId();
            goods_menu_content_view_progress.showLoading();
            page = 1;
            loadGoodsList();
            if (scrollListener != null) {
                scrollListener.clearReportedPositions();
            }
        }
    }

    /**
     * The text is sent as a search word and also passed to the adapter after each load.
     */
    public void setSearchText(String searchText, boolean isRequest){
        this.searchText = searchText;
        if(isRequest){
            MemoryManagerUtils.getInstance().getRefreshGlobalId();
            goods_menu_content_view_progress.showLoading();
            page = 1;
            loadGoodsList();
            if (scrollListener != null) {
                scrollListener.clearReportedPositions();
            }
        }
    }

    /**
     * With isRequest false both arrays are stored for the next load only.
     */
    public void setLabelKey(JSONArray labelKey,JSONArray ids,boolean isRequest){
        this.labelKey = labelKey;
        this.ids = ids;
        if(isRequest){
            MemoryManagerUtils.getInstance().getRefreshGlobalId();
            goods_menu_content_view_progress.showLoading();
            page = 1;
            loadGoodsList();
            if (scrollListener != null) {
                scrollListener.clearReportedPositions();
            }
        }
    }


    /**
     * Runs after both success and failure of an accepted response.
     */
    private void onLoadEnd(boolean success) {
        // The count shows the total from the last successful response; after a failure the
        // previous total stays.
        goods_menu_content_view_count.setText(total + "");
        if(goods_menu_content_view_refresh != null){
            if (goods_menu_content_view_refresh.isRefreshing()) {
                goods_menu_content_view_refresh.finishRefresh(success);
            }
            if (goods_menu_content_view_refresh.isLoading()) {
                goods_menu_content_view_refresh.finishLoadMore(success);
            }
        }
        // Undoes onLoadMore's increment after a failed later page, so the next load-more requests
        // the same page again.
        if (!success && page > 1) {
            page -= 1;
        }
        // Load-more stays enabled while the server reports more pages than the current one; for
        // example, totalPages 5 with page 5 turns it off, while page 4 keeps it on.
        if(productListEntities != null && totalPages > page){
            if(goods_menu_content_view_refresh != null){
                goods_menu_content_view_refresh.setEnableLoadMore(true);
            }
        } else {
            if(goods_menu_content_view_refresh != null){
                goods_menu_content_view_refresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * The listener is only called from chip removal in init.
     */
    public void setChangDataListener(changeDataListener changDataListener){
        this.changeDataListener = changDataListener;
    }


    /**
     * Implemented by the host to react after a filter chip removes a selection.
     */
    public interface changeDataListener{
        void changeData();
    }
}
