/*
 * Shows a bottom-anchored filter dialog that merges three caller-supplied groups of entries
 * (ranges with min/max values, option groups, script property groups) into one scrolling list,
 * with an index list kept in step and a keyword search over their options. Each setter rebuilds
 * the shared screeningList that feeds both adapters. Typing runs a background search whose hits
 * are the very option objects held in those lists, so toggling a hit changes the selection state
 * the main list shows too. Reset clears every bound and selection on io threads, then refreshes
 * the views on the main thread. Confirm and close report to the GoodsMenuFilterCallBackPop and
 * then cancel the dialog; all Rx subscriptions are tracked in one CompositeDisposable.
 */
package com.evsatro.res.view.saixuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.view.LimitedHeightRecyclerView;
import com.evsatro.res.view.saixuan.adapter.AllAdapter;
import com.evsatro.res.view.saixuan.adapter.ScreeningTitleAdapter;
import com.evsatro.res.view.saixuan.adapter.SearchPopAuctionAdapter;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopOptionAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GoodsPropertyFilterDialogPop extends Dialog implements View.OnClickListener {
    /**
     * Main list showing every entry of screeningList; its height is capped at 60% of the screen in
     * initView.
     */
    private MaxRecyclerView rcScreening;
    /**
     * Index list fed the same screeningList, so a title position equals a main-list position.
     */
    private MaxRecyclerView rcTitle;
    private AllAdapter screeningAdapter;
    private ScreeningTitleAdapter screeningTitleAdapter;
    private Context mContext;
    /**
     * The three source lists belong to the caller; the dialog edits their selection flags and
     * min/max fields in place and hands the same references back through the callback.
     */
    private List<PopConfigScriptPropertyAuctionEntity> multipleItems;
    private List<PopPropertyConfigAuctionEntity> sortItems;
    private List<PopPropertyConfigOptionsEntity> singleItems;
    private GoodsMenuFilterCallBackPop callBack;
    /**
     * Holds the newest search-hit click subscription; each click overwrites it, while the
     * composite keeps track of every one.
     */
    private Disposable disposable;
    /**
     * Last search subscription, kept so the next getSearchList call can remove it from the
     * composite, which also disposes it.
     */
    private Disposable searchDisposable;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Concatenation of sortItems, singleItems and multipleItems in that order, rebuilt by
     * changeData and passed to both adapters.
     */
    private List<Object> screeningList = new ArrayList<>();
    private EditText editText;
    private LimitedHeightRecyclerView rcSearch;
    private SearchPopAuctionAdapter searchAdapter;
    private TextView tvNoData;
    private long gameId;

    public GoodsPropertyFilterDialogPop(Context context) {
        super(context, R.style.DialogStyle);
        // The context is kept for the layout managers and the window service lookup.
        mContext = context;
    }


    /**
     * With no callback set, confirm and close taps only cancel the dialog.
     */
    public void setCallBack(GoodsMenuFilterCallBackPop callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_auction_goods_property_filter_view_pop);
        Window window = this.getWindow();
        // Anchors the dialog to the bottom edge and stretches it to full width; the height is left
        // to the layout.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        // Views can only be looked up after setContentView, so initView must run after it.
        initView();
    }

    private void initView() {
        this.rcScreening = findViewById(R.id.rc_screening);
        this.rcTitle=findViewById(R.id.rc_title);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Caps both lists at 60% of the display height; e.g. a 2400-pixel-high display gives
        // (int)(0.6 * 2400) = 1440.
        int maxHeight = (int) (0.6 * outMetrics.heightPixels);
        rcScreening.setMaxHeight(maxHeight);
        rcTitle.setMaxHeight(maxHeight);
        findViewById(R.id.goods_property_filter_view_reset).setOnClickListener(this);
        findViewById(R.id.goods_property_filter_view_sure).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        rcSearch = findViewById(R.id.rc_search);
        // Search results and the empty hint start hidden; the watcher in initEd shows them only
        // once text is entered.
        rcSearch.setVisibility(View.GONE);
        editText = findViewById(R.id.et_search);
        tvNoData = this.findViewById(R.id.tv_no_data);
        tvNoData.setVisibility(View.GONE);
        // Each adapter setup pushes screeningList only if the setters already filled it; otherwise
        // changeData supplies it later.
        setScreenedAdapter();
        setScreeningTitleAdapter();
        initEd();
    }

    private void setScreeningTitleAdapter() {


        screeningTitleAdapter = new ScreeningTitleAdapter();

        rcTitle.setLayoutManager(new LinearLayoutManager(mContext));

        rcTitle.setAdapter(screeningTitleAdapter);

        // A tapped title scrolls the main list so the matching entry sits at the top; this works
        // because both adapters receive the same screeningList order.
        screeningTitleAdapter.setOnItemClickListener(position -> {

            // Negative positions are ignored.
            if (position >= 0) {
                if (rcScreening != null && rcScreening.getAdapter() != null) {

                    // The cast holds because setScreenedAdapter installs a LinearLayoutManager on
                    // this list.
                    LinearLayoutManager manager = ((LinearLayoutManager) rcScreening.getLayoutManager());
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        if (screeningTitleAdapter != null) {

            // When the setters ran before onCreate, this is where the index first receives the
            // data.
            if (CollectionUtil.isNotEmpty(screeningList)) {

                screeningTitleAdapter.setData(screeningList);
            }
        }

    }

    private void setScreenedAdapter() {

        screeningAdapter = new AllAdapter();
        rcScreening.setLayoutManager(new LinearLayoutManager(mContext));
        rcScreening.setAdapter(screeningAdapter);

        screeningAdapter.setOnAdapterListener(new AllAdapter.AdapterListener() {
            @Override
            public void onSingle(int position) {
                // After a selection changes in the main list, an active search is rerun so the
                // result grid reflects the new state; with an empty field nothing happens.
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    getSearchList(editText.getText().toString());
                }
            }

            @Override
            public void onMultiple(int position) {
                // Same rerun for script property groups.
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    getSearchList(editText.getText().toString());
                }
            }

            @Override
            public void onSection(int position, String price, boolean isLeft) {
                // The typed bound goes straight into sortItems, using the position as a sortItems
                // index; this matches adapter positions because changeData puts sort entries
                // first.
                if (isLeft) {
                    sortItems.get(position).setMinValue(price);
                } else {
                    sortItems.get(position).setMaxValue(price);
                }
            }
        });


        // Immediate highlight: on each scroll event the index marks the first visible main-list
        // entry.
        rcScreening.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (screeningTitleAdapter != null) screeningTitleAdapter.setSelected(firstVisibleItemPosition);
                }
            }
        });

        // Debounced second pass: each scroll event cancels the pending task and schedules a new
        // one 50 ms later, so the highlight is applied once more after scrolling settles, at the
        // final position.
        rcScreening.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private Runnable runnable;
            // Bound to the main looper so the delayed task touches the views on the UI thread.
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                runnable = () -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (screeningTitleAdapter != null) screeningTitleAdapter.setSelected(firstVisibleItemPosition);
                    }
                };
                handler.postDelayed(runnable, 50);  // 设置合适的延迟时间
            }
        });

        if (screeningAdapter != null) {

            if (CollectionUtil.isNotEmpty(screeningList)) {

                screeningAdapter.setData(screeningList);
            }
        }

    }

    private void initEd() {
        ImageView ivDelete = findViewById(R.id.iv_delete);

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field hides the delete icon, the result grid and the no-data hint,
                // which leaves only the plain list.
                if (StringUtils.isEmpty(editable.toString())) {
                    ivDelete.setVisibility(View.GONE);
                    rcSearch.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);

                    // Every non-empty edit starts a new search; the previous one is disposed
                    // inside getSearchList.
                    getSearchList(editable.toString());
                }
            }
        });

        ivDelete.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged, which does the hiding above.
            if (editText != null) editText.setText("");
        });

    }

    /**
     * Scans both option sources for the keyword on io threads and shows the combined hits on the
     * main thread.
     */
    private void getSearchList(String search) {
        // defer reads the lists only when subscribed, so each search sees their current contents.
        Flowable<List<PopOptionAuctionEntity>> single = Flowable.defer(new Callable<Publisher<List<PopOptionAuctionEntity>>>() {
            @Override
            public Publisher<List<PopOptionAuctionEntity>> call() throws Exception {

                List<PopOptionAuctionEntity> singleOptionList = new ArrayList<>();
                // Collects every option in singleItems whose value, as a string, contains the
                // keyword; contains is case-sensitive, so "ab" does not match "AB". Groups with
                // empty options and options with null values are skipped.
                if (CollectionUtil.isNotEmpty(singleItems)) {
                    for (int i = 0; i < singleItems.size(); i++) {
                        if (CollectionUtil.isNotEmpty(singleItems.get(i).getOptions())) {
                            PopPropertyConfigOptionsEntity item = singleItems.get(i);
                            List<PopOptionAuctionEntity> options = item.getOptions();

                            for (int j = 0; j < options.size(); j++) {
                                if (options.get(j).getValue() != null) {
                                    if (options.get(j).getValue().toString().contains(search)) {
                                        singleOptionList.add(options.get(j));
                                    }
                                }

                            }
                        }
                    }

                }


                return Flowable.just(singleOptionList);
            }
        }).subscribeOn(Schedulers.io());

        Flowable<List<PopConfigScriptPropertyAuctionEntity>> gameProperties = Flowable.defer(new Callable<Publisher<List<PopConfigScriptPropertyAuctionEntity>>>() {
            @Override
            public Publisher<List<PopConfigScriptPropertyAuctionEntity>> call() throws Exception {

                List<PopConfigScriptPropertyAuctionEntity> gamePropertieList = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(multipleItems)) {
                    for (int i = 0; i < multipleItems.size(); i++) {
                        if (CollectionUtil.isNotEmpty(multipleItems.get(i).getOption())) {
                            PopConfigScriptPropertyAuctionEntity item = multipleItems.get(i);
                            List<PopConfigScriptPropertyAuctionEntity> options = item.getOption();

                            for (int j = 0; j < options.size(); j++) {
                                // An option matches on its nickname when that is non-empty and
                                // contains the keyword, otherwise on its name; the else-if keeps
                                // an option that matches on both from being added twice.
                                if (!StringUtils.isEmpty(options.get(j).getNickname())
                                        && options.get(j).getNickname().toString().contains(search)) {
                                    gamePropertieList.add(options.get(j));
                                } else if (!StringUtils.isEmpty(options.get(j).getName())
                                        && options.get(j).getName().toString().contains(search)) {
                                    gamePropertieList.add(options.get(j));
                                }
                            }
                        }
                    }

                }

                return Flowable.just(gamePropertieList);
            }
        }).subscribeOn(Schedulers.io());


        // zip waits for both lists and emits one combined list, option hits first and script
        // property hits after; e.g. 2 and 3 hits give 5 objects in that order.
        Disposable subscribe = Flowable.zip(single, gameProperties, (popOptionAuctionEntities, popConfigScriptPropertyAuctionEntities) -> {

            List<Object> objects = new ArrayList<>();
            objects.addAll(popOptionAuctionEntities);
            objects.addAll(popConfigScriptPropertyAuctionEntities);
            return objects;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> objects) throws Exception {


                setSearchListView(objects);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                MLog.e(throwable);
            }
        });
        // CompositeDisposable.remove also disposes the earlier search, so a slower result for
        // older text cannot overwrite newer results.
        if (searchDisposable != null) compositeDisposable.remove(searchDisposable);
        searchDisposable = subscribe;
        compositeDisposable.add(subscribe);
    }

    /**
     * Registering a dismiss listener also disposes every tracked subscription. The container stays
     * usable for subscriptions added after that.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        compositeDisposable.clear();
    }

    /**
     * Builds the result grid on first use, then shows the hits with the current keyword, or
     * switches to the no-data hint when there are none.
     */
    private void setSearchListView(List<Object> list) {
        if (searchAdapter == null) {
            searchAdapter = new SearchPopAuctionAdapter();
            // Three-column grid with 8 dp gaps and no edge spacing; the height cap of 300 is
            // passed to LimitedHeightRecyclerView as it stands.
            rcSearch.setLayoutManager(new GridLayoutManager(mContext, 3));
            GridSpacingItemDecoration bannerItemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8.0F), false);
            rcSearch.addItemDecoration(bannerItemDecoration);
            rcSearch.setMaxHeight(300);
            rcSearch.setAdapter(searchAdapter);
            // A tapped hit is matched back to its entries in the source lists and its selection is
            // changed there; hits are those same objects, so both adapters are refreshed
            // afterwards.
            searchAdapter.setOnItemClickListener(o -> {


                try {
                    //判断类型
                    if (o instanceof PopOptionAuctionEntity && CollectionUtil.isNotEmpty(singleItems)) {

                        PopOptionAuctionEntity item = (PopOptionAuctionEntity) o;
                        // fromIterable and map visit every group on the main thread; toList only
                        // gathers them, so the refresh runs once, after all groups are visited.
                        disposable = Flowable.fromIterable(singleItems).map(new Function<PopPropertyConfigOptionsEntity, PopPropertyConfigOptionsEntity>() {
                                    @Override
                                    public PopPropertyConfigOptionsEntity apply(PopPropertyConfigOptionsEntity popConfigScriptPropertyAuctionEntity) throws Exception {
                                        if (CollectionUtil.isNotEmpty(popConfigScriptPropertyAuctionEntity.getOptions())) {
                                            for (int i = 0; i < popConfigScriptPropertyAuctionEntity.getOptions().size(); i++) {
                                                if (!StringUtils.isEmpty(popConfigScriptPropertyAuctionEntity.getOptions().get(i).getKey())) {
                                                    // Matched by key across every group, so the same key
                                                    // in several groups is changed in each of them.
                                                    if (popConfigScriptPropertyAuctionEntity.getOptions().get(i).getKey().equals(item.getKey())) {
                                                        // In a SINGLE group, tapping the selected option
                                                        // clears the group, and tapping any other option
                                                        // makes it the only one selected; in other groups
                                                        // only that option flips. E.g. with A selected and B
                                                        // not: tapping B leaves only B selected, tapping A
                                                        // leaves none.
                                                        if (popConfigScriptPropertyAuctionEntity.getGoodsFieldType().equals("SINGLE")) { //单选
                                                            if (popConfigScriptPropertyAuctionEntity.getOptions().get(i).isSelect()) { //当前节点已经选中了
                                                                for (PopOptionAuctionEntity it : popConfigScriptPropertyAuctionEntity.getOptions()) { //遍历所有选项
                                                                    it.setSelect(false);       //全部恢复非选中状态
                                                                }
                                                            } else {
                                                                for (PopOptionAuctionEntity it : popConfigScriptPropertyAuctionEntity.getOptions()) { //遍历所有选项
                                                                    it.setSelect(false);        //全部恢复非选中状态
                                                                }
                                                                popConfigScriptPropertyAuctionEntity.getOptions().get(i).setSelect(true); //当前项改为选中
                                                            }

                                                        } else { //多选
                                                            if (popConfigScriptPropertyAuctionEntity.getOptions().get(i).isSelect()) {
                                                                popConfigScriptPropertyAuctionEntity.getOptions().get(i).setSelect(false);
                                                            } else {
                                                                popConfigScriptPropertyAuctionEntity.getOptions().get(i).setSelect(true);
                                                            }

                                                        }
                                                    }
                                                }

                                            }
                                        }


                                        return popConfigScriptPropertyAuctionEntity;
                                    }
                                }).toList().subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(popOptionAuctionEntities -> {


                                    if (screeningAdapter != null) screeningAdapter.notifyDataSetChanged();
                                    if (searchAdapter != null) searchAdapter.notifyDataSetChanged();

                                }, throwable -> {


                                });
                        // Added to the composite so it is cleared with the others; the disposable
                        // field only keeps the newest one.
                        compositeDisposable.add(disposable);
                    } else if (o instanceof PopConfigScriptPropertyAuctionEntity && CollectionUtil.isNotEmpty(multipleItems)) {
                        PopConfigScriptPropertyAuctionEntity item = (PopConfigScriptPropertyAuctionEntity) o;
                        disposable = Flowable.fromIterable(multipleItems).map(new Function<PopConfigScriptPropertyAuctionEntity, PopConfigScriptPropertyAuctionEntity>() {
                                    @Override
                                    public PopConfigScriptPropertyAuctionEntity apply(PopConfigScriptPropertyAuctionEntity popConfigScriptPropertyAuctionEntity) throws Exception {
                                        if (CollectionUtil.isNotEmpty(popConfigScriptPropertyAuctionEntity.getOption())) {
                                            for (int i = 0; i < popConfigScriptPropertyAuctionEntity.getOption().size(); i++) {
                                                // Script properties are matched by id rather than by
                                                // key; the selection rules below follow the option
                                                // branch, keyed on getFieldType.
                                                if (popConfigScriptPropertyAuctionEntity.getOption().get(i).getId() == item.getId()) {
                                                    if (popConfigScriptPropertyAuctionEntity.getFieldType().equals("SINGLE")) { //单选
                                                        if (popConfigScriptPropertyAuctionEntity.getOption().get(i).isSelect()) { //当前节点已经选中了
                                                            for (PopConfigScriptPropertyAuctionEntity it : popConfigScriptPropertyAuctionEntity.getOption()) { //遍历所有选项
                                                                it.setSelect(false);       //全部恢复非选中状态
                                                            }
                                                        } else {
                                                            for (PopConfigScriptPropertyAuctionEntity it : popConfigScriptPropertyAuctionEntity.getOption()) { //遍历所有选项
                                                                it.setSelect(false);        //全部恢复非选中状态
                                                            }
                                                            popConfigScriptPropertyAuctionEntity.getOption().get(i).setSelect(true); //当前项改为选中
                                                        }

                                                    } else { //多选
                                                        if (popConfigScriptPropertyAuctionEntity.getOption().get(i).isSelect()) {
                                                            popConfigScriptPropertyAuctionEntity.getOption().get(i).setSelect(false);
                                                        } else {
                                                            popConfigScriptPropertyAuctionEntity.getOption().get(i).setSelect(true);
                                                        }

                                                    }
                                                }
                                            }
                                        }


                                        return popConfigScriptPropertyAuctionEntity;
                                    }
                                }).toList().subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(popOptionAuctionEntities -> {


                                    if (screeningAdapter != null) screeningAdapter.notifyDataSetChanged();
                                    if (searchAdapter != null) searchAdapter.notifyDataSetChanged();

                                }, throwable -> {


                                });

                        compositeDisposable.add(disposable);
                    }
                } catch (Exception e) {

                }
            });
        }


        // The keyword is passed along with the hits; an empty field is passed as an empty string.
        searchAdapter.setData(list, StringUtils.isEmpty(editText.getText().toString()) ? "" : editText.getText().toString());

        // A non-empty hit list shows the grid and hides the hint; an empty one does the reverse.
        if (CollectionUtil.isNotEmpty(list)) {
            rcSearch.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            rcSearch.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live list, including any min/max values typed into the dialog.
     */
    public List<PopPropertyConfigAuctionEntity> getSortItems() {
        return sortItems;
    }

    /**
     * Replacing any of the three lists rebuilds screeningList at once, so the setters may be
     * called in any order, before or after the dialog is created.
     */
    public void setSortItems(List<PopPropertyConfigAuctionEntity> sortItems) {
        this.sortItems = sortItems;
        changeData();
    }

    public List<PopPropertyConfigOptionsEntity> getSingleItems() {
        return singleItems;
    }

    public void setSingleItems(List<PopPropertyConfigOptionsEntity> singleItems) {
        this.singleItems = singleItems;
        changeData();
    }

    public List<PopConfigScriptPropertyAuctionEntity> getMultipleItems() {
        return multipleItems;
    }

    public void setMultipleItems(List<PopConfigScriptPropertyAuctionEntity> multipleItems) {
        this.multipleItems = multipleItems;
        changeData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reset returns early, so the dialog stays open with everything cleared.
        if (id == R.id.goods_property_filter_view_reset) {        //重置
            reset();
            return;
        } else if (id == R.id.goods_property_filter_view_sure) {       //确定
            if (callBack != null) {
                // Confirm reports the three lists, as edited in place, with isSure true; the
                // dialog is then cancelled.
                callBack.onFilter(sortItems, singleItems, multipleItems, true);
            }
        } else if (id == R.id.iv_cancel) {       //关闭
            if (callBack != null) {
                callBack.close();
            }
        }
        // Reached after confirm, close or any other id routed here, but never after reset.
        cancel();
    }

    /**
     * Reports the current selections with isSure false and leaves the dialog open.
     */
    public void filter() {
        if (callBack != null) {
            callBack.onFilter(sortItems, singleItems, multipleItems, false);
        }
    }


    /**
     * Clears range bounds and every selection on io threads, waits for all three through zip, then
     * refreshes the views on the main thread.
     */
    private void reset() {
        Flowable<String> sortItem = Flowable.defer(new Callable<Publisher<String>>() {
            @Override
            public Publisher<String> call() throws Exception {

                //排序重置
                if (sortItems != null) {
                    for (int i = 0; i < sortItems.size(); i++) {
                        // Empty strings mark both bounds as unset.
                        sortItems.get(i).setMinValue("");
                        sortItems.get(i).setMaxValue("");
                    }
                }

                return Flowable.just("");
            }
        }).subscribeOn(Schedulers.io());
        Flowable<String> singleItem = Flowable.defer(new Callable<Publisher<String>>() {
            @Override
            public Publisher<String> call() throws Exception {    //单选重置

                if (singleItems != null) {
                    for (int i = 0; i < singleItems.size(); i++) {

                        List<PopOptionAuctionEntity> mOption = singleItems.get(i).getOptions();
                        for (int j = 0; j < mOption.size(); j++) {
                            mOption.get(j).setSelect(false);
                        }

                        // Writes back the same list whose options were just deselected.
                        singleItems.get(i).setOptions(mOption);
                    }
                }


                return Flowable.just("");
            }
        }).subscribeOn(Schedulers.io());
        Flowable<String> multipleItem = Flowable.defer(new Callable<Publisher<String>>() {
            @Override
            public Publisher<String> call() throws Exception {

                //多选重置
                if (multipleItems != null) {
                    for (int i = 0; i < multipleItems.size(); i++) {
                        List<PopConfigScriptPropertyAuctionEntity> mOption = multipleItems.get(i).getOption();
                        for (int j = 0; j < mOption.size(); j++) {
                            mOption.get(j).setSelect(false);
                        }
                        multipleItems.get(i).setOption(mOption);
                    }
                }

                return Flowable.just("");
            }
        }).subscribeOn(Schedulers.io());
        // zip emits only once all three resets finish; the combined string is ignored and serves
        // only as a completion signal.
        Disposable subscribe = Flowable.zip(sortItem, singleItem, multipleItem, new Function3<String, String, String, String>() {
            @Override
            public String apply(String s, String s2, String s3) throws Exception {

                return "";
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                try {
                    // Rebuilds screeningList, clears the search text (which hides the result grid
                    // through the watcher) and returns the main list to its first entry.
                    changeData();
                    // changeData has already handed screeningList to this adapter; this passes it
                    // once more.
                    if (screeningAdapter != null) screeningAdapter.setData(screeningList);
                    if (editText != null) editText.setText("");
                    if (rcScreening != null) rcScreening.scrollToPosition(0);
                } catch (Exception e) {

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        compositeDisposable.add(subscribe);


    }

    /**
     * Rebuilds the combined list in the order sort, single, multiple, skipping null or empty
     * sources; e.g. 2 range, 3 option and 1 script entries occupy positions 0-1, 2-4 and 5.
     * Synchronized on the dialog instance.
     */
    public synchronized void changeData() {
        // Cleared and refilled rather than replaced, so the field keeps pointing at the same list
        // instance.
        screeningList.clear();
        if (CollectionUtil.isNotEmpty(sortItems)) {
            screeningList.addAll(sortItems);
        }
        if (CollectionUtil.isNotEmpty(singleItems)) {
            screeningList.addAll(singleItems);
        }
        if (CollectionUtil.isNotEmpty(multipleItems)) {
            screeningList.addAll(multipleItems);
        }
        // Both adapters stay null until onCreate; before that only screeningList is updated, and
        // the adapter setup methods push it later.
        if (screeningAdapter != null)
            screeningAdapter.setData(screeningList);
        if (screeningTitleAdapter != null)
            screeningTitleAdapter.setData(screeningList);
    }

    /**
     * Only stores the id.
     */
    public void setGameId(long gameId) {

        this.gameId = gameId;
    }

}
