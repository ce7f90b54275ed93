/*
 * Shows a bottom dialog where the user edits goods filters: min/max values on sort entries, chosen
 * options on single and multiple entries, and chosen games in group lists, plus a text search over
 * those options. Setters hold the committed lists; show() deep-copies them into the working *Show
 * lists and joins them into mData, which both the content list and the title list render, so a
 * position means the same section in each. Search taps and reset edit only the working copies;
 * confirm makes them the committed lists and reports them through the callback. Content scrolling
 * and title taps keep the two lists in step.
 */
package com.evsatro.goods.ui.view.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.center.GridSpacingItemDecoration;
import com.evsatro.goods.ui.view.GoodsMenuFilterCallBack;
import com.evsatro.goods.ui.view.ScreeningTitleGoodsAdapter;
import com.evsatro.res.view.LimitedHeightRecyclerView;
import com.evsatro.res.view.saixuan.MaxRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性选择
 */
public class GoodsPropertyFilterView extends Dialog implements View.OnClickListener {
    /**
     * Used to inflate the footer, build layout managers and look up the window service.
     */
    private Context mContext;
    /**
     * Receives the result from confirm (flag true) and from filter() (flag false); nothing is
     * reported while it is null.
     */
    private GoodsMenuFilterCallBack callBack;
    //筛选条件数据
    private List<ListGoodsPropertyConfigBean> sortItems;//排序的类型
    /**
     * sortItems, singleItems, multipleItems and groupGameVOListBean are the committed filter
     * state: setters fill them, confirm replaces them, and show() only reads them to build fresh
     * copies, so edits inside the dialog never touch them directly.
     */
    private List<ListGoodsPropertyConfigOptionsBean> singleItems;//单选类型
    private List<ListGoodsConfigScriptPropertyBean> multipleItems;//多选
    /**
     * Confirm replaces this list only when the dialog held at least one group entry; an empty
     * result keeps the old value.
     */
    private List<ProductFilteringBean.GameGroupListVoBean> groupGameVOListBean;//同款

    /**
     * Wish toggle icon inside the footer; it stays null until initView runs, which is why
     * setCheckWish checks it.
     */
    private ImageView ivChangeWish;
    private ConstraintLayout clWish;
    /**
     * Grid of search hits, hidden whenever the search text is empty or a search finds nothing.
     */
    private LimitedHeightRecyclerView rcSearch; //搜索列表
    private EditText editText;


    /**
     * Renders mData as the main content list; its callbacks write range edits into sortItemsShow
     * and rerun an active search after a selection changes.
     */
    private AllScreeningsAdapter allScreeningsAdapter;
    /**
     * Renders the same mData as section titles; its selected row follows the content scroll and a
     * tap scrolls the content.
     */
    private ScreeningTitleGoodsAdapter screeningTitleAdapter;
    /**
     * Created on the first search result in setSearchListView and reused for every later search.
     */
    private SearchAdapter searchAdapter;

    /**
     * Holds search, toggle and reset subscriptions so they are cancelled together when a dismiss
     * listener is set.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Footer row placed after the content items; it carries the wish toggle and the feedback
     * entry.
     */
    private View footerView;
    private boolean isInit = false;
    /**
     * Wish flag sent with every callback report; toggling it from the footer requires login.
     */
    private boolean isCheckWish = false;

    /**
     * The list both adapters are given; its order is sort, single, multiple, then group entries,
     * with a section left out when its committed list is empty.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Shown only when a non-empty query finds no hits.
     */
    private TextView tvNoData;

    /**
     * Working copies built by show() from the committed lists; every edit in the dialog lands
     * here, and confirm hands these same objects to the callback.
     */
    private List<ListGoodsPropertyConfigBean> sortItemsShow = new ArrayList<>();//排序的类型
    private List<ListGoodsPropertyConfigOptionsBean> singleItemsShow = new ArrayList<>();//单选类型
    private List<ListGoodsConfigScriptPropertyBean> multipleItemsShow = new ArrayList<>();//多选
    private List<ProductFilteringBean.GameGroupListVoBean> groupGameVOListBeanShow = new ArrayList<>();//同款
    /**
     * Content list, capped at 60% of the screen height like the title list.
     */
    private MaxRecyclerView rcSelected;
    private MaxRecyclerView rcTitle;

    /**
     * Sent with the feedback route; it is read at tap time, so setGameId only has to be called
     * before the user taps feedback.
     */
    private long gameId;


    /**
     * Uses the DialogStyle theme; views are created in onCreate, so setters called before show()
     * only store data.
     */
    public GoodsPropertyFilterView(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }

    public void setCallBack(GoodsMenuFilterCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width with the picker animation, then
     * binds all views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_goods_property_filter_view);
        // The window attributes are read, changed and written back, so only the width is altered
        // and the other attributes keep their values.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置窗口宽度为充满全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        //将属性设置给窗体
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        initView();
    }

    /**
     * Stores the wish flag and, once the footer exists, swaps the icon to match; before onCreate
     * only the flag is stored.
     */
    public void setCheckWish(boolean checkWish) {
        try {
            isCheckWish = checkWish;
            if (ivChangeWish != null) {
                if (!isCheckWish) {
                    ivChangeWish.setImageResource(R.mipmap.icon_radio_wish_off);
                } else {
                    ivChangeWish.setImageResource(R.mipmap.icon_radio_wish_on);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wires the content and title lists, the three buttons, the search box and the footer
     * controls. Adapter callbacks only run after setup, so they can read editText even though it
     * is found after setScreenedAdapter.
     */
    private void initView() {
        rcSelected = findViewById(R.id.rc_screening);
        rcSelected.setLayoutManager(new LinearLayoutManager(mContext));
        rcTitle = findViewById(R.id.rc_title);
        // Inflated with no parent, so no layout params come from XML; they are set here to full
        // width and wrapped height.
        footerView = LayoutInflater.from(mContext)
                .inflate(R.layout.footer_view, null);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // For example, a 2400 px tall screen gives a 1440 px cap for both lists.
        int height = (int) (dm.heightPixels * 0.6);//设置最高高度为屏幕高度的0.6
        rcSelected.setMaxHeight(height);
        rcTitle.setMaxHeight(height);

        // footerView must already be inflated here, because setScreenedAdapter adds it as the
        // content adapter's footer.
        setScreenedAdapter();
        setScreeningTitleAdapter();
        findViewById(R.id.goods_property_filter_view_reset).setOnClickListener(this);
        findViewById(R.id.goods_property_filter_view_sure).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);

        // The search grid and the no-data text start hidden; afterTextChanged and
        // setSearchListView decide their visibility afterwards.
        rcSearch = findViewById(R.id.rc_search);
        rcSearch.setVisibility(View.GONE);
        editText = findViewById(R.id.et_search);
        tvNoData = findViewById(R.id.tv_no_data);
        tvNoData.setVisibility(View.GONE);
        initEd();
        isInit = true;

        // These are looked up in the footer view, not in the dialog's own layout.
        ivChangeWish = footerView.findViewById(R.id.iv_change_wish);
        clWish = footerView.findViewById(R.id.cl_wish);
        // The wish row is shown only when MemoryManagerUtils reports it as enabled.
        if (clWish != null) {
            if (MemoryManagerUtils.getInstance().isShowWish()) {
                clWish.setVisibility(View.VISIBLE);
            } else {
                clWish.setVisibility(View.GONE);
            }
        }
        if (ivChangeWish != null) {
            ivChangeWish.setOnClickListener(v -> {
                // Without login the flag stays as it was; a toast is shown and the login route is
                // opened instead.
                if (PanZhiUtils.isLogin()) {
                    if (isCheckWish) {
                        isCheckWish = false;
                        ivChangeWish.setImageResource(R.mipmap.icon_radio_wish_off);
                    } else {
                        isCheckWish = true;
                        ivChangeWish.setImageResource(R.mipmap.icon_radio_wish_on);
                    }
                } else {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance().build("/sign/Login").navigation();
                }
            });
        }
        if (footerView != null) {
            footerView.findViewById(R.id.tv_problem_feedback)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the feedback route with its fixed scene value and the current
                            // gameId, or sends the user to login first.
                            if (PanZhiUtils.isLogin()) {
                                ARouter.getInstance()
                                        .build("/other/ProblemFeedback")
                                        .withString("scene", "GOODS_SIFT")
                                        .withLong("gameId", gameId)
                                        .navigation();
                            } else {
                                Toaster.showShort("请先登录");
                                ARouter.getInstance().build("/sign/Login").navigation();
                            }
                        }
                    });

        }
    }

    /**
     * Builds the content adapter with the footer and mData, and wires its callbacks back into the
     * working copies and the search.
     */
    private void setScreenedAdapter() {
        allScreeningsAdapter = new AllScreeningsAdapter();
        rcSelected.setLayoutManager(new LinearLayoutManager(mContext));
        rcSelected.setAdapter(allScreeningsAdapter);
        allScreeningsAdapter.addFooter(footerView);
        allScreeningsAdapter.setData(mData);
        allScreeningsAdapter.setOnAdapterListener(new AllScreeningsAdapter.OnAdapterListener() {
            // After a selection changes in the content list, a non-empty query is searched again
            // so the hit grid reflects the new selection.
            @Override
            public void onSingle(int position) {
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    getSearchList(editText.getText().toString());
                }
            }

            // Writes the typed bound into sortItemsShow at position; this matches the content
            // position because sort entries are added to mData first.
            @Override
            public void onSection(int position, String str, boolean isMin) {
                if (isMin) {
                    sortItemsShow.get(position).setMinValue(str);
                } else {
                    sortItemsShow.get(position).setMaxValue(str);
                }
            }

            @Override
            public void onMultiple(int position) {
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    getSearchList(editText.getText().toString());
                }
            }

            // Group game selection changes refresh an active search the same way as the single and
            // multiple callbacks.
            @Override
            public void onSiameseNumber(int position) {
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    getSearchList(editText.getText().toString());
                }
            }
        });
        //添加滚动监听，滚动停止50ms后同步选中左侧标题
        rcSelected.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Every scroll event cancels the pending runnable and posts a new one, so the title
            // only updates once scrolling has been quiet for 50 ms.
            private Handler handler = new Handler(Looper.getMainLooper());
            private Runnable runnable;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = () -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int visibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        // The first visible content position is used directly as the title
                        // position, since both adapters are given mData; a position at or past the
                        // title adapter's data size, such as the footer, is ignored.
                        if (screeningTitleAdapter != null && CollectionUtil.isNotEmpty(mData) && screeningTitleAdapter.getDataSize() > visibleItemPosition) {
                            screeningTitleAdapter.setSelected(visibleItemPosition);
                        }
                    }
                };
                handler.postDelayed(runnable, 50);


            }
        });

    }

    /**
     * Builds the title list; a tap scrolls the content list so the tapped section sits at the top.
     */
    private void setScreeningTitleAdapter() {
        screeningTitleAdapter = new ScreeningTitleGoodsAdapter();
        rcTitle.setLayoutManager(new LinearLayoutManager(mContext));
        rcTitle.setAdapter(screeningTitleAdapter);
        screeningTitleAdapter.setOnItemClickListener(position -> {
            if (position >= 0 && rcSelected != null && rcSelected.getAdapter() != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcSelected.getLayoutManager();
                // Offset 0 puts the target item flush with the top edge, so tapping title 3 brings
                // content item 3 to the top.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        // On the first show() this runs inside super.show() before addAndChangeData fills mData,
        // so the titles then come from addAndChangeData instead.
        if (screeningTitleAdapter != null && CollectionUtil.isNotEmpty(mData)) {
            screeningTitleAdapter.setData(mData);
        }
    }

    //初始化EditText内容的方法。
    private void initEd() {
        // Each text change either hides the clear icon, the search grid and the no-data text when
        // the box is empty, or runs a search.
        ImageView ivDelete = findViewById(R.id.iv_delete);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                    rcSearch.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    // A search runs on every change; getSearchList cancels the previous one, so
                    // only the latest query's hits are shown.
                    getSearchList(s.toString());
                }
            }
        });
        // Clearing the text goes through afterTextChanged, which hides the search views.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText != null) {
                    editText.setText("");
                }
            }
        });
    }


    /**
     * Subscription of the latest search-hit toggle; it is overwritten on every tap.
     */
    private Disposable disposable;
    /**
     * Subscription of the latest search, removed from the composite before a new one starts.
     */
    private Disposable searchDisposable;

    /**
     * Collects every option whose text contains searchStr, case-sensitively, from the working
     * copies of the single, multiple and group sections. Single options match on value, multiple
     * options on nickname or else name, and group games on game name. For example, searching "10"
     * against values "100" and "20" returns only the first.
     */
    private void getSearchList(String searchStr) {
        // defer postpones each scan until subscription, so it reads the working lists as they are
        // then; the single and multiple scans run on the io scheduler.
        Flowable<List<Option>> singleFlowable = Flowable.defer(() -> {
            List<Option> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(singleItemsShow)) {
                for (int i = 0; i < singleItemsShow.size(); i++) {
                    if (CollectionUtil.isNotEmpty(singleItemsShow.get(i).getOptions())) {
                        for (int j = 0; j < singleItemsShow.get(i).getOptions().size(); j++) {
                            if (singleItemsShow.get(i).getOptions().get(j).getValue() != null && singleItemsShow.get(i).getOptions().get(j).getValue().toString().contains(searchStr)) {
                                list.add(singleItemsShow.get(i).getOptions().get(j));
                            }
                        }
                    }
                }
            }
            return Flowable.just(list);
        }).subscribeOn(Schedulers.io());

        Flowable<List<ListGoodsConfigScriptPropertyBean>> multipleFlowable = Flowable.defer(() -> {
            List<ListGoodsConfigScriptPropertyBean> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(multipleItemsShow)) {
                for (int i = 0; i < multipleItemsShow.size(); i++) {
                    if (CollectionUtil.isNotEmpty(multipleItemsShow.get(i).getOption())) {
                        for (int j = 0; j < multipleItemsShow.get(i).getOption().size(); j++) {
                            // An option matching on nickname is not checked again on name, so it
                            // is added once even when both fields contain the query.
                            if (!StringUtils.isEmpty(multipleItemsShow.get(i).getOption().get(j).getNickname()) && multipleItemsShow.get(i).getOption().get(j).getNickname().toString().contains(searchStr)) {
                                list.add(multipleItemsShow.get(i).getOption().get(j));
                            } else if (!StringUtils.isEmpty(multipleItemsShow.get(i).getOption().get(j).getName()) && multipleItemsShow.get(i).getOption().get(j).getName().toString().contains(searchStr)) {
                                list.add(multipleItemsShow.get(i).getOption().get(j));
                            }
                        }
                    }
                }
            }
            return Flowable.just(list);
        }).subscribeOn(Schedulers.io());

        // This scan has no subscribeOn, so it runs on the thread that subscribes to the zip below,
        // which is the caller's thread.
        Flowable<List<ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean>> groupGameVOListFlowable = Flowable.defer(() -> {
            List<ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(groupGameVOListBeanShow)) {
                for (int i = 0; i < groupGameVOListBeanShow.size(); i++) {
                    if (CollectionUtil.isNotEmpty(groupGameVOListBeanShow.get(i).getGroupGameVOList())) {
                        for (int j = 0; j < groupGameVOListBeanShow.get(i).getGroupGameVOList().size(); j++) {
                            if (!StringUtils.isEmpty(groupGameVOListBeanShow.get(i).getGroupGameVOList().get(j).getGameName()) && groupGameVOListBeanShow.get(i).getGroupGameVOList().get(j).getGameName().toString().contains(searchStr)) {
                                list.add(groupGameVOListBeanShow.get(i).getGroupGameVOList().get(j));
                            }
                        }
                    }
                }
            }
            return Flowable.just(list);
        });

        // remove() also disposes the earlier search, so a slower earlier query cannot overwrite
        // the newer hits.
        if (searchDisposable != null) {
            compositeDisposable.remove(searchDisposable);
        }
        // 使用zip将三个搜索结果合并为一个列表
        Disposable subscribe = Flowable.zip(singleFlowable, multipleFlowable, groupGameVOListFlowable, (singleResponse, multipleResponse, groupGameResponse) -> {
                    // Hits are joined in section order: single options, then multiple options,
                    // then group games.
                    List<Object> objectList = new ArrayList<>();
                    objectList.addAll(singleResponse);
                    objectList.addAll(multipleResponse);
                    objectList.addAll(groupGameResponse);
                    return objectList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestInfo -> {
                    setSearchListView(requestInfo);
                }, throwable -> {
                    MLog.e(throwable);
                });
        compositeDisposable.add(subscribe);
        searchDisposable = subscribe;
    }


    /**
     * Setting a dismiss listener disposes every subscription the composite holds, including
     * searches and reset work still pending.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        compositeDisposable.dispose();
    }

    /**
     * Fills the search grid with the hits, building the grid, its spacing and its tap handling
     * only the first time.
     */
    private void setSearchListView(List<Object> list) {
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter();
            // Three columns with 8 dp spacing; the grid height is capped at 300.
            rcSearch.setLayoutManager(new GridLayoutManager(mContext, 3));
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8), false);
            rcSearch.addItemDecoration(gridSpacingItemDecoration);
            rcSearch.setMaxHeight(300);
            rcSearch.setAdapter(searchAdapter);
            // A tap flips the matching entry in the working copies, then refreshes both lists so
            // the content list and the grid show the same state.
            searchAdapter.setOnItemClickListener(o -> {
                try {
                    // Single options are matched by key. Under the SINGLE field type a tap clears
                    // every sibling and then selects the tapped one unless it was already
                    // selected: with A selected, tapping B leaves only B, and tapping B again
                    // leaves none. Other field types just flip the tapped option.
                    if (o instanceof Option && CollectionUtil.isNotEmpty(singleItemsShow)) {
                        Option temp = (Option) o;
                        disposable = Flowable.fromIterable(singleItemsShow)
                                .map(bean -> {
                                    if (CollectionUtil.isNotEmpty(bean.getOptions())) {
                                        for (int j = 0; j < bean.getOptions().size(); j++) {
                                            if (!StringUtils.isEmpty(bean.getOptions().get(j).getKey()) && bean.getOptions().get(j).getKey().equals(temp.getKey())) {
                                                if (bean.getGoodsFieldType().equals("SINGLE")) {
                                                    if (bean.getOptions().get(j).isSelect()) {
                                                        for (Option option : bean.getOptions()) {
                                                            option.setSelect(false);
                                                        }
                                                    } else {
                                                        for (Option option : bean.getOptions()) {
                                                            option.setSelect(false);
                                                        }
                                                        bean.getOptions().get(j).setSelect(true);
                                                    }
                                                } else {
                                                    if (bean.getOptions().get(j).isSelect()) {
                                                        bean.getOptions().get(j).setSelect(false);
                                                    } else {
                                                        bean.getOptions().get(j).setSelect(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    return bean;
                                })
                                .toList()
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())  // 注意这里指定在主线程观察
                                .subscribe(updatedBeans -> {
                                    if (allScreeningsAdapter != null) {
                                        allScreeningsAdapter.notifyDataSetChanged();
                                    }
                                    if (searchAdapter != null) {
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }, throwable -> {
                                });
                        compositeDisposable.add(disposable);
                    } else if (o instanceof ListGoodsConfigScriptPropertyBean && CollectionUtil.isNotEmpty(multipleItemsShow)) {
                        // Multiple options are matched by id and follow the same
                        // single-versus-flip rule, read from the entry's field type rather than
                        // the goods field type.
                        ListGoodsConfigScriptPropertyBean temp = (ListGoodsConfigScriptPropertyBean) o;
                        disposable = Flowable.fromIterable(multipleItemsShow)
                                .map(bean -> {
                                    if (CollectionUtil.isNotEmpty(bean.getOption())) {
                                        for (int j = 0; j < bean.getOption().size(); j++) {
                                            if (bean.getOption().get(j).getId() == temp.getId()) {
                                                if (bean.getFieldType().equals("SINGLE")) {
                                                    if (bean.getOption().get(j).isSelect()) {
                                                        for (ListGoodsConfigScriptPropertyBean listGoodsConfigScriptPropertyBean : bean.getOption()) {
                                                            listGoodsConfigScriptPropertyBean.setSelect(false);
                                                        }
                                                    } else {
                                                        for (ListGoodsConfigScriptPropertyBean listGoodsConfigScriptPropertyBean : bean.getOption()) {
                                                            listGoodsConfigScriptPropertyBean.setSelect(false);
                                                        }
                                                        bean.getOption().get(j).setSelect(true);
                                                    }
                                                } else {
                                                    if (bean.getOption().get(j).isSelect()) {
                                                        bean.getOption().get(j).setSelect(false);
                                                    } else {
                                                        bean.getOption().get(j).setSelect(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    return bean;
                                })
                                .toList()
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())  // 注意这里指定在主线程观察
                                .subscribe(updatedBeans -> {
                                    if (allScreeningsAdapter != null) {
                                        allScreeningsAdapter.notifyDataSetChanged();
                                    }
                                    if (searchAdapter != null) {
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }, throwable -> {
                                });
                        compositeDisposable.add(disposable);
                    } else if (o instanceof ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean && CollectionUtil.isNotEmpty(groupGameVOListBeanShow)) {
                        // Group games are matched by game id and simply flipped, with no
                        // single-choice rule; every group holding that id has its entry flipped.
                        disposable = Flowable.fromIterable(groupGameVOListBeanShow)
                                .map(bean -> {
                                    if (CollectionUtil.isNotEmpty(bean.getGroupGameVOList())) {
                                        for (int j = 0; j < bean.getGroupGameVOList().size(); j++) {
                                            if (bean.getGroupGameVOList().get(j).getGameId() == ((ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean) o).getGameId()) {
                                                if (bean.getGroupGameVOList().get(j).isSelected()) {
                                                    bean.getGroupGameVOList().get(j).setSelected(false);
                                                } else {
                                                    bean.getGroupGameVOList().get(j).setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                    return bean;
                                })
                                .toList()
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())  // 注意这里指定在主线程观察
                                .subscribe(updatedBeans -> {
                                    if (allScreeningsAdapter != null) {
                                        allScreeningsAdapter.notifyDataSetChanged();
                                    }
                                    if (searchAdapter != null) {
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }, throwable -> {
                                });
                    }
                } catch (Exception e) {
                }
            });
        }
        // The current query is passed along with the hits, as an empty string when the box is
        // empty.
        searchAdapter.setData(list, StringUtils.isEmpty(editText.getText().toString()) ? "" : editText.getText().toString());
        // A non-empty hit list shows the grid and hides the no-data text; an empty one does the
        // opposite.
        if (CollectionUtil.isNotEmpty(list)) {
            rcSearch.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            rcSearch.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the committed sort list, which after a confirm holds the dialog's own working
     * objects.
     */
    public List<ListGoodsPropertyConfigBean> getSortItems() {
        return sortItems;
    }

    public void setSortItems(List<ListGoodsPropertyConfigBean> sortItems) {
        this.sortItems = sortItems;
    }

    /**
     * Sets the committed group lists; show() copies them into the working list.
     */
    public void setSiameseNumber(List<ProductFilteringBean.GameGroupListVoBean> groupGameVOListBean) {
        this.groupGameVOListBean = groupGameVOListBean;
    }

    public List<ProductFilteringBean.GameGroupListVoBean> getSiameseNumber() {
        return this.groupGameVOListBean;
    }

    /**
     * super.show() creates the views on first use, so addAndChangeData finds the adapters ready;
     * each show starts again from fresh copies of the committed lists, dropping unconfirmed edits.
     */
    @Override
    public void show() {
        super.show();
        addAndChangeData();
    }

    /**
     * Serialising each committed list with Gson and parsing it back yields new objects, so edits
     * to the copies never reach the committed lists until confirm. Every working copy is emptied
     * first and refilled only when its source is non-empty; an empty source leaves that section
     * out of mData.
     */
    private synchronized void addAndChangeData() {
        // mData is cleared before the copies are built, so a repeated show never duplicates
        // sections.
        mData.clear();
        sortItemsShow.clear();
        if (CollectionUtil.isNotEmpty(sortItems)) {
            sortItemsShow.addAll(new Gson().fromJson(new Gson().toJson(sortItems), new TypeToken<List<ListGoodsPropertyConfigBean>>() {
            }.getType()));
            mData.addAll(sortItemsShow);
        }

        singleItemsShow.clear();
        if (CollectionUtil.isNotEmpty(singleItems)) {
            singleItemsShow.addAll(new Gson().fromJson(new Gson().toJson(singleItems), new TypeToken<List<ListGoodsPropertyConfigOptionsBean>>() {
            }.getType()));
            mData.addAll(singleItemsShow);
        }

        multipleItemsShow.clear();
        if (CollectionUtil.isNotEmpty(multipleItems)) {
            multipleItemsShow.addAll(new Gson().fromJson(new Gson().toJson(multipleItems), new TypeToken<List<ListGoodsConfigScriptPropertyBean>>() {
            }.getType()));
            mData.addAll(multipleItemsShow);
        }

        groupGameVOListBeanShow.clear();
        if (CollectionUtil.isNotEmpty(groupGameVOListBean)) {
            groupGameVOListBeanShow.addAll(new Gson().fromJson(new Gson().toJson(groupGameVOListBean), new TypeToken<List<ProductFilteringBean.GameGroupListVoBean>>() {
            }.getType()));
            mData.addAll(groupGameVOListBeanShow);
        }
        // Both adapters get the rebuilt mData so content and title positions stay aligned.
        if (allScreeningsAdapter != null) {
            allScreeningsAdapter.setData(mData);
        }
        if (screeningTitleAdapter != null) {
            screeningTitleAdapter.setData(mData);
        }
        // An active search is run again because earlier hits point at the copies just discarded.
        if (editText != null && !StringUtils.isEmpty(editText.getText().toString())) {
            getSearchList(editText.getText().toString());
        }
    }

    public List<ListGoodsPropertyConfigOptionsBean> getSingleItems() {
        return singleItems;
    }

    public void setSingleItems(List<ListGoodsPropertyConfigOptionsBean> singleItems) {
        this.singleItems = singleItems;
    }

    public List<ListGoodsConfigScriptPropertyBean> getMultipleItems() {
        return multipleItems;
    }

    public void setMultipleItems(List<ListGoodsConfigScriptPropertyBean> multipleItems) {
        this.multipleItems = multipleItems;
    }

    /**
     * Handles reset, confirm and cancel; every branch ends in cancel(), so any of the three closes
     * the dialog.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Reset clears the working copies only and reports nothing to the callback.
        if (i == R.id.goods_property_filter_view_reset) {
            reset();

        } else if (i == R.id.goods_property_filter_view_sure) {//确定
            if (callBack != null && allScreeningsAdapter != null) {
                if (allScreeningsAdapter.getData() != null) {
                    List<ListGoodsPropertyConfigOptionsBean> sigleNewList = new ArrayList<>();
                    List<ListGoodsConfigScriptPropertyBean> multipleNewList = new ArrayList<>();
                    List<ListGoodsPropertyConfigBean> sortNewList = new ArrayList<>();
                    List<ProductFilteringBean.GameGroupListVoBean> siameseNumberNewList = new ArrayList<>();
                    // Splits the adapter data back into the four sections by type; entries of any
                    // other type are skipped.
                    for (int i1 = 0; i1 < allScreeningsAdapter.getData().size(); i1++) {
                        Object object = allScreeningsAdapter.getData().get(i1);
                        if (object instanceof ListGoodsPropertyConfigOptionsBean) {
                            sigleNewList.add((ListGoodsPropertyConfigOptionsBean) object);
                        } else if (object instanceof ListGoodsConfigScriptPropertyBean) {
                            multipleNewList.add((ListGoodsConfigScriptPropertyBean) object);
                        } else if (object instanceof ListGoodsPropertyConfigBean) {
                            sortNewList.add((ListGoodsPropertyConfigBean) object);
                        } else if (object instanceof ProductFilteringBean.GameGroupListVoBean) {
                            siameseNumberNewList.add((ProductFilteringBean.GameGroupListVoBean) object);
                        }
                    }
                    // The committed lists now hold the working-copy objects themselves; they stop
                    // being shared once the next show() builds fresh copies.
                    sortItems = sortNewList;
                    singleItems = sigleNewList;
                    multipleItems = multipleNewList;
                    // An empty group result keeps the previous committed group list, while the
                    // other three are replaced even when empty.
                    if (CollectionUtil.isNotEmpty(siameseNumberNewList)) {
                        groupGameVOListBean = siameseNumberNewList;
                    }
                    // true marks this report as coming from the confirm button; filter() sends
                    // false.
                    callBack.onFilter(sortItems, singleItems, multipleItems, true, isCheckWish, groupGameVOListBean);
                }
            }
        } else if (i == R.id.iv_cancel) {//取消

        }
        cancel();
    }


    /**
     * Reports the committed lists and the wish flag without opening the dialog, with the flag
     * false.
     */
    public void filter() {
        if (callBack != null) {
            callBack.onFilter(sortItems, singleItems, multipleItems, false, isCheckWish, groupGameVOListBean);
        }
    }

    /**
     * Clears range values and selections in all four working copies on io threads, waits for all
     * four through zip, then on the main thread clears the search text and rebuilds mData from the
     * working copies under the same section rule as addAndChangeData.
     */
    private void reset() {
        Flowable<String> flowable1 = Flowable.defer(() -> {
            if (sortItemsShow != null) {
                for (int i = 0; i < sortItemsShow.size(); i++) {
                    sortItemsShow.get(i).setMinValue("");
                    sortItemsShow.get(i).setMaxValue("");
                }
            }
            return Flowable.just("");
        }).subscribeOn(Schedulers.io());
        Flowable<String> flowable2 = Flowable.defer(() -> {
            if (singleItemsShow != null) {
                for (int i = 0; i < singleItemsShow.size(); i++) {
                    List<Option> options = singleItemsShow.get(i).getOptions();
                    for (int j = 0; options != null && j < options.size(); j++) {
                        options.get(j).setSelect(false);
                    }
                    // setOptions puts back the same list that was just edited in place.
                    singleItemsShow.get(i).setOptions(options);
                }
            }
            return Flowable.just("");
        }).subscribeOn(Schedulers.io());
        Flowable<String> flowable3 = Flowable.defer(() -> {
            if (multipleItemsShow != null) {
                for (int i = 0; i < multipleItemsShow.size(); i++) {
                    List<ListGoodsConfigScriptPropertyBean> optionBeans = multipleItemsShow.get(i).getOption();
                    for (int j = 0; optionBeans != null && j < optionBeans.size(); j++) {
                        optionBeans.get(j).setSelect(false);
                    }
                    multipleItemsShow.get(i).setOption(optionBeans);
                }
            }
            return Flowable.just("");
        }).subscribeOn(Schedulers.io());
        Flowable<String> flowable4 = Flowable.defer(() -> {
            // Same-group games are cleared on the working copy, and that list is what goes back
            // into mData below.
            if (groupGameVOListBeanShow != null) {
                for (int i = 0; i < groupGameVOListBeanShow.size(); i++) {
                    List<ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean> groupGameVOListBeans = groupGameVOListBeanShow.get(i).getGroupGameVOList();
                    for (int j = 0; groupGameVOListBeans != null && j < groupGameVOListBeans.size(); j++) {
                        groupGameVOListBeans.get(j).setSelected(false);
                    }
                    groupGameVOListBeanShow.get(i).setGroupGameVOList(groupGameVOListBeans);
                }
            }
            return Flowable.just("");
        }).subscribeOn(Schedulers.io());
        // zip emits only after all four clearing jobs have emitted, so the rebuild below sees
        // every section cleared.
        compositeDisposable.add(Flowable.zip(flowable1, flowable2, flowable3, flowable4, (str1, str2, str3, str4) -> "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    try {
                        if (editText != null) {
                            // Clearing the text triggers afterTextChanged, which hides the search
                            // grid and the no-data text.
                            editText.setText("");
                        }
                        mData.clear();
                        // A section is added back only when its committed list is non-empty, the
                        // rule show() uses, so section positions match the ones built there.
                        if (CollectionUtil.isNotEmpty(sortItems)) {
                            mData.addAll(sortItemsShow);
                        }
                        if (CollectionUtil.isNotEmpty(singleItems)) {
                            mData.addAll(singleItemsShow);
                        }
                        if (CollectionUtil.isNotEmpty(multipleItems)) {
                            mData.addAll(multipleItemsShow);
                        }
                        if (CollectionUtil.isNotEmpty(groupGameVOListBean)) {
                            mData.addAll(groupGameVOListBeanShow);
                        }
                        if (allScreeningsAdapter != null) {
                            allScreeningsAdapter.setData(mData);
                        }
                        if (screeningTitleAdapter != null) {
                            screeningTitleAdapter.setData(mData);
                        }
                        if (allScreeningsAdapter != null) {
                            allScreeningsAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }, throwable -> {
                }));
    }

    /**
     * Refreshes the content list and, when a query is present, runs the search again so the grid
     * matches the current selections.
     */
    public void changeSelectData() {
        try {
            if (allScreeningsAdapter != null) {
                allScreeningsAdapter.notifyDataSetChanged();
            }
            if (editText != null && !StringUtils.isEmpty(editText.getText().toString())) {
                getSearchList(editText.getText().toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stored only for the feedback route opened from the footer.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
