/*
 * Drop-down filter bar for a goods list with four tabs: server tree, sort, price range and a
 * property filter dialog. Their selections are gathered and pushed into a GoodsMenuContentViewTow
 * that shows the list. Host code sets the activity, view model and saved condition string, then
 * calls setGameId, which builds the tabs. The item setters then restore saved selections into the
 * bean lists, and once the section, single and multiple lists have all arrived a first onFilter
 * runs. Pickers and the dialog report back through the callback methods; onFilter collects the
 * selected items on io threads, zips them, and on the main thread updates the tab labels, saves
 * the condition as JSON under the game id and forwards everything to the content view.
 */
package com.evsatro.goods.ui.activity.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.entity.GameServiceTreeEntity;
import com.evsatro.goods.entity.SelectBean;
import com.evsatro.goods.ui.view.GoodsMenuContentViewTow;
import com.evsatro.goods.ui.view.GoodsMenuFilterCallBack;
import com.evsatro.goods.ui.view.filter.GoodsPropertyFilterView;
import com.evsatro.goods.ui.view.servicetree.GoodsMenuServiceTreePickerView;
import com.evsatro.goods.ui.view.sort.GoodsMenuSortPickerView;
import com.evsatro.res.dropmenu.DropDownMenu;
import com.evsatro.res.dropmenu.TabMenuBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements both the drop-down menu callbacks (tab clicks, open and close) and the filter
 * callbacks, so the server picker, sort picker and filter dialog all report here. Tab indexes 0 to
 * 3 match the order of the views list built in init.
 */
public class GoodsListMenuViewTow extends RelativeLayout implements DropDownMenu.OnDropDownMenuCallBack, GoodsMenuFilterCallBack {

    /**
     * Context used to inflate the layout and build every child view; each constructor sets it.
     */
    private Context mContext;
    /**
     * Used by the content view, by setPriceScreening to post to the UI thread and by keyboard
     * hiding when a tab closes.
     */
    private Activity mActivity;

    /**
     * Must run before setGameId, because init hands this activity to the content view when it
     * creates it, and a later call does not reach that view.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Passed to the content view and the filter dialog; its decimal string is also the SPUtils key
     * under which onFilter saves the condition, so game 1024 is saved under "1024".
     */
    private long gameId;
    /**
     * Saved filter condition parsed from JSON, null until setGoodsScreenCondition gets a non-empty
     * string. The restore methods read keys such as keyword, keywordSelects, siameseNumberKey and
     * the min/max field keys from it.
     */
    private JSONObject goodsScreenCondition;

    /**
     * Only used by onSortPicker, so it must be set before the first sort is picked.
     */
    private GoodsListViewModel viewModel;
    /**
     * The bar inflated in init; it stays null until setGameId runs, so the tab callbacks and
     * closeMenu assume init has already happened.
     */
    private DropDownMenu custom_goods_menu_view;
    private View rootView;

    /**
     * 列表内容
     */
    private GoodsMenuContentViewTow contentView;

    /**
     * 游戏区服树
     */
    private GoodsMenuServiceTreePickerView serviceTreePickerView;
    /**
     * Kept so a tree set before init can be handed to the picker once init creates it.
     */
    private List<GameServiceTreeEntity> serviceTree;

    /**
     * 排序
     */
    private List<ListGoodsPropertyConfigBean> sortItems;
    /**
     * Created in init. setSortItems forwards to it only when it already exists; otherwise init
     * forwards the stored list.
     */
    private GoodsMenuSortPickerView sortPickerView;

    /**
     * 商品属性筛选
     */
    private GoodsPropertyFilterView goodsPropertyFilterView;

    /**
     * Range items with a min and max per mapping field, restored by setSectionParam. onFilter also
     * points sortItems at this same list, and the price tab reads and writes its price entry.
     */
    private List<ListGoodsPropertyConfigBean> sectionItems;
    /*条件筛选*/
    private List<ListGoodsPropertyConfigOptionsBean> singleItems;
    /*筛选条件*/
    private List<ListGoodsConfigScriptPropertyBean> multipleItems;
    /*暹罗编号*/
    private List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList;
    /**
     * Each flag turns true once its list has been passed in and restored; setFilterParam waits
     * until all three are true.
     */
    private boolean sectionHandle = false;
    private boolean singleHandle = false;
    private boolean mltipleHandle = false;
    /**
     * Tab content views in tab order. Index 3 holds only a placeholder, because that tab opens a
     * dialog instead of a drop-down.
     */
    private List<View> views = new ArrayList<>();

    /**
     * The four tab headers, filled in init in the same order as views.
     */
    private List<TabMenuBean> tabMenuBeanList = new ArrayList<>();
    /**
     * Holds every onFilter zip subscription. Once it is disposed, anything added later is disposed
     * at once.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept so the same listener instance can be removed in onDetachedFromWindow.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Each constructor stores the context and registers the detach listener; the menu itself is
     * not built until setGameId.
     */
    public GoodsListMenuViewTow(Context context) {
        super(context);
        mContext = context;
        initViewShow();
    }

    public GoodsListMenuViewTow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViewShow();
    }

    public GoodsListMenuViewTow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViewShow();
    }

    public void setViewModel(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Must run before setGameId and the item setters, since init and the restore methods read the
     * parsed condition.
     */
    public void setGoodsScreenCondition(String goodsScreenCondition) {
        // A null or empty string leaves the current condition unchanged.
        if (!StringUtils.isEmpty(goodsScreenCondition)) {
            this.goodsScreenCondition = JSONObject.parseObject(goodsScreenCondition);
        }
    }

    /**
     * Builds the whole menu through init, so the activity and the saved condition must already be
     * set.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;

        // init reads gameId, so the field is assigned first.
        init();
    }

    public void setServiceTree(List<GameServiceTreeEntity> serviceTree) {
        this.serviceTree = serviceTree;

        // After init this updates the live picker; before init the tree is only stored.
        if (serviceTreePickerView != null) {
            serviceTreePickerView.setServiceTree(serviceTree);
        }
    }

    /**
     * Expects a non-null list. It is stored for the sort picker and also copied into sectionItems,
     * which are restored from the saved condition before the first filter run is tried.
     */
    public void setSortItems(List<ListGoodsPropertyConfigBean> sortItems) {
        this.sortItems = sortItems;

        if (sortPickerView != null) {
            sortPickerView.setSortItems(sortItems);
        }
        // The copy is a new list holding the same bean objects, so resetting min and max in
        // setSectionParam also changes the beans seen through sortItems.
        ArrayList<ListGoodsPropertyConfigBean> temp = new ArrayList<>();
        for (ListGoodsPropertyConfigBean model : sortItems) {
            temp.add(model);
        }
        sectionItems = (List<ListGoodsPropertyConfigBean>) temp.clone();
        // setSectionParam always returns true, so the flag only records that the list has arrived.
        sectionHandle = setSectionParam();

        setFilterParam();
    }

    /**
     * Stores and restores the single-choice items, then tries the first filter run. Once all three
     * lists have arrived, each later call reruns onFilter.
     */
    public void setSingleItems(List<ListGoodsPropertyConfigOptionsBean> singleItems) {
        this.singleItems = singleItems;

        singleHandle = setSingleParam();

        setFilterParam();
    }

    /**
     * Same as setSingleItems, for the multi-choice items restored by setMultipleParam.
     */
    public void setMultipleItems(List<ListGoodsConfigScriptPropertyBean> multipleItems) {
        this.multipleItems = multipleItems;

        mltipleHandle = setMultipleParam();

        setFilterParam();
    }

    /**
     * Marks games in the group list as selected when the saved siameseNumberKey array lists them.
     * Unlike the other setters it does not call setFilterParam, so the selection only takes effect
     * in the next onFilter run.
     */
    public void setSiamese(List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList) {
        this.groupGameVOList = groupGameVOList;
        // Any exception, such as one from a null group list, is swallowed, and games marked before
        // it stay marked.
        try {
            if (goodsScreenCondition != null && goodsScreenCondition.containsKey("siameseNumberKey")) {
                // Round-trips the saved array through a JSON string so its entries become typed
                // group beans.
                List<ProductFilteringBean.GameGroupListVoBean> saved = JSONArray.parseArray(goodsScreenCondition.getJSONArray("siameseNumberKey").toJSONString(), ProductFilteringBean.GameGroupListVoBean.class);
                for (int i = 0; i < groupGameVOList.size(); i++) {
                    if (CollectionUtil.isNotEmpty(groupGameVOList.get(i).getGroupGameVOList())) {
                        for (int j = 0; j < groupGameVOList.get(i).getGroupGameVOList().size(); j++) {
                            // A game counts as selected when one saved game in the
                            // siameseNumberKey array has the same name and the same id.
                            boolean selected = isSavedGame(saved, groupGameVOList.get(i).getGroupGameVOList().get(j));
                            if (selected) {
                                groupGameVOList.get(i).getGroupGameVOList().get(j).setSelected(true);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * Linear search over every saved group and its games, skipping saved groups with a null or
     * empty game list. For n saved games and g games on screen, setSiamese makes up to n*g
     * comparisons.
     */
    private boolean isSavedGame(List<ProductFilteringBean.GameGroupListVoBean> saved, ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean game) {
        for (ProductFilteringBean.GameGroupListVoBean group : saved) {
            if (CollectionUtil.isNotEmpty(group.getGroupGameVOList())) {
                for (ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean savedGame : group.getGroupGameVOList()) {
                    if (Objects.equals(savedGame.getGameName(), game.getGameName()) && Objects.equals(savedGame.getGameId(), game.getGameId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears min and max on every section item, then refills them from the saved condition. It
     * returns true even for an empty list.
     */
    private boolean setSectionParam() {
        if (sectionItems.isEmpty()) {
            return true;
        }

        for (int i = 0; i < sectionItems.size(); i++) {
            sectionItems.get(i).setMinValue("");
            sectionItems.get(i).setMaxValue("");
        }

        if (goodsScreenCondition != null) {
            for (int i = 0; i < sectionItems.size(); i++) {
                String mappingField = sectionItems.get(i).getMappingField();
                // Capitalises the first letter to build the saved key, so mapping field "price"
                // gives "Price" and the keys "minPrice" and "maxPrice" are looked up. This needs a
                // non-empty mapping field.
                String fieldKey = mappingField.substring(0, 1).toUpperCase() + mappingField.substring(1);

                // A missing key leaves the value as the empty string set above.
                if (goodsScreenCondition.containsKey("min" + fieldKey)) {
                    sectionItems.get(i).setMinValue(goodsScreenCondition.getString("min" + fieldKey));
                }

                if (goodsScreenCondition.containsKey("max" + fieldKey)) {
                    sectionItems.get(i).setMaxValue(goodsScreenCondition.getString("max" + fieldKey));
                }
            }
        }

        return true;


    }

    /**
     * Clears every option, then restores selections from the saved condition in one of two ways. A
     * top-level key equal to the item's mapping field gives a simple single choice; if that key is
     * absent, entries in keywordSelects with the same mappingField are used.
     */
    private boolean setSingleParam() {
        if (singleItems.isEmpty()) {
            return true;
        }

        for (int i = 0; i < singleItems.size(); i++) {
            List<Option> options = singleItems.get(i).getOptions();
            for (int j = 0; j < options.size(); j++) {
                options.get(j).setSelect(false);
            }
            singleItems.get(i).setOptions(options);
        }

        if (goodsScreenCondition != null) {
            for (int i = 0; i < singleItems.size(); i++) {
                ListGoodsPropertyConfigOptionsBean singleItem = singleItems.get(i);
                //处理简单单选
                if (goodsScreenCondition.containsKey(singleItem.getMappingField())) {
                    // Concatenating with "" turns any saved value into a string; a null value
                    // becomes "null" and matches no key.
                    String userSelectedKey = goodsScreenCondition.get(singleItem.getMappingField()) + "";
                    // The saved value is stringified, so a number can come back as "5.0". Dropping
                    // a trailing ".0" turns it into "5", which matches option key "5".
                    if (userSelectedKey.endsWith(".0")) userSelectedKey = userSelectedKey.substring(0, userSelectedKey.length() - 2);
                    // Options whose key equals the saved value are selected, and all other options
                    // of this item are cleared.
                    for (int j = 0; j < singleItem.getOptions().size(); j++) {
                        singleItem.getOptions().get(j).setSelect(false);
                        if (singleItem.getOptions().get(j).getKey().equals(userSelectedKey)) {
                            singleItems.get(i).getOptions().get(j).setSelect(true);
                        }
                    }
                }   //处理另一种多选数据源
                else if (goodsScreenCondition.containsKey("keywordSelects")) {
                    // Only reached when the item's mapping field is not a top-level key in the
                    // condition.
                    JSONArray keywordSelectsArray = goodsScreenCondition.getJSONArray("keywordSelects");
                    if (!keywordSelectsArray.isEmpty()) {
                        for (int j = 0; j < keywordSelectsArray.size(); j++) {
                            String mappingField = keywordSelectsArray.getJSONObject(j).getString("mappingField");
                            if (!StringUtils.isEmpty(mappingField) && mappingField.equals(singleItems.get(i).getMappingField())) {
                                JSONArray option = keywordSelectsArray.getJSONObject(j).getJSONArray("option");
                                // For each saved option id, the first option with the same key is
                                // selected and the saved thereIsOne flag is copied onto the item.
                                // The break stops after that first match, so a later option with a
                                // duplicate key stays unselected.
                                for (int k = 0; k < option.size(); k++) {
                                    for (int m = 0; m < singleItems.get(i).getOptions().size(); m++) {
                                        String id = option.getJSONObject(k).getString("id");
                                        if (id.equals(singleItems.get(i).getOptions().get(m).getKey())) {
                                            singleItems.get(i).getOptions().get(m).setSelect(true);
                                            // A thereIsOne value that cannot be read as a boolean
                                            // is ignored, and the option stays selected.
                                            try {
                                                if (option.getJSONObject(k).containsKey("thereIsOne")) {
                                                    singleItems.get(i).setThereIsOne(option.getJSONObject(k).getBoolean("thereIsOne"));
                                                }
                                            } catch (Exception e) {

                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }


                    }


                }

            }
        }

        return true;
    }

    /**
     * Same restore pattern for the multi-choice items, matched by id instead of mapping field. The
     * saved entry id is compared as a string with the item id, so item 12 matches saved "12"; each
     * saved option id is read as a Long and compared with the option ids.
     */
    private boolean setMultipleParam() {
        if (multipleItems.isEmpty()) {
            return true;
        }

        for (int i = 0; i < multipleItems.size(); i++) {
            List<ListGoodsConfigScriptPropertyBean> options = multipleItems.get(i).getOption();
            for (int j = 0; j < options.size(); j++) {
                options.get(j).setSelect(false);
            }
            multipleItems.get(i).setOption(options);
        }

        if (goodsScreenCondition != null && !goodsScreenCondition.getJSONArray("keywordSelects").isEmpty()) {
            JSONArray keywordSelects = goodsScreenCondition.getJSONArray("keywordSelects");
            for (int i = 0; i < multipleItems.size(); i++) {
                ListGoodsConfigScriptPropertyBean multipleItem = multipleItems.get(i);

                for (int j = 0; j < keywordSelects.size(); j++) {
                    String keywordSelectId = keywordSelects.getJSONObject(j).getString("id");
                    if (!StringUtils.isEmpty(keywordSelectId) && keywordSelectId.equals(multipleItem.getId() + "")) {

                        JSONArray selects = keywordSelects.getJSONObject(j).getJSONArray("option");
                        for (int k = 0; k < selects.size(); k++) {
                            Long selectId = keywordSelects.getJSONObject(j).getJSONArray("option").getJSONObject(k).getLong("id");

                            for (int m = 0; m < multipleItems.get(i).getOption().size(); m++) {
                                // The break ends the search after the first option with this id,
                                // as in setSingleParam.
                                if (selectId.equals(multipleItems.get(i).getOption().get(m).getId())) {
                                    multipleItems.get(i).getOption().get(m).setSelect(true);
                                    try {
                                        if (keywordSelects.getJSONObject(j).getJSONArray("option").getJSONObject(k).containsKey("thereIsOne")) {
                                            multipleItems.get(i).setThereIsOne(keywordSelects.getJSONObject(j).getJSONArray("option").getJSONObject(k).getBoolean("thereIsOne"));
                                        }
                                    } catch (Exception e) {

                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Runs a filter pass only when a saved condition exists and all three item lists have been
     * restored. Here isDefaultGive and isCommon are both false, while the price confirm and
     * content-view change paths pass true for isDefaultGive.
     */
    private void setFilterParam() {
        if (goodsScreenCondition != null && mltipleHandle && singleHandle && sectionHandle) {
            onFilter(sectionItems, singleItems, multipleItems, false, false, groupGameVOList);
        }
    }

    /**
     * 列表内容视图
     *
     * @return
     */
    public GoodsMenuContentViewTow getContentView() {
        return contentView;
    }

    /**
     * Inflates the bar into this view and wires the four tabs. It reads gameId, mActivity and
     * goodsScreenCondition, so these must be set first. A tree or sort list set earlier is
     * forwarded here, and one set later is forwarded by its own setter.
     */
    private void init() {

        rootView = inflate(mContext, R.layout.custom_goods_menu_view, this);
        custom_goods_menu_view = rootView.findViewById(R.id.custom_goods_menu_view);
        custom_goods_menu_view.setOnDropDownMenuCallBack(this);
        // 区服、排序、价格、筛选四个Tab
        tabMenuBeanList.add(new TabMenuBean("游戏区服", true, R.mipmap.icon_filter_drop_normal, 1.5f));
        tabMenuBeanList.add(new TabMenuBean("综合排序", true, R.mipmap.icon_filter_drop_normal, 1.5f));
        tabMenuBeanList.add(new TabMenuBean("价格筛选", true, R.mipmap.icon_filter_drop_normal, 1.5f));
        tabMenuBeanList.add(new TabMenuBean("筛选", false, R.mipmap.icon_filter_drop_normal, 1.5f));

        // The content view shows the list and receives every filter, sort, tree and search change;
        // it gets the game id and saved condition when it is created.
        contentView = new GoodsMenuContentViewTow(mContext, mActivity);
        contentView.setGameId(gameId, goodsScreenCondition);
        // When the content view reports a data change, the dialog (if one exists) refreshes its
        // selected ids, and onFilter reruns on the current lists with isDefaultGive true.
        contentView.setChangDataListener(new GoodsMenuContentViewTow.changeDataListener() {
            @Override
            public void changeData() {
                //切换Tab时更新已选属性id
                if (goodsPropertyFilterView != null) {
                    goodsPropertyFilterView.changeSelectData();
                }

                onFilter(sectionItems, singleItems, multipleItems, true, false, groupGameVOList);
            }
        });


        // Restores a saved keyword search; onSearch forwards it with isDefaultGive false.
        if (goodsScreenCondition != null && goodsScreenCondition.containsKey("keyword")) {
            onSearch(goodsScreenCondition.getString("keyword"), false);
        }

        // 游戏区服树
        serviceTreePickerView = new GoodsMenuServiceTreePickerView(mContext);
        // Both pickers get the saved condition and report back through this class's callbacks.
        serviceTreePickerView.setGoodsScreenCondition(goodsScreenCondition);
        serviceTreePickerView.setCallBack(this);

        if (serviceTree != null) {
            serviceTreePickerView.setServiceTree(serviceTree);
        }
        views.add(serviceTreePickerView);//0

        // 排序
        sortPickerView = new GoodsMenuSortPickerView(mContext);
        sortPickerView.setGoodsScreenCondition(goodsScreenCondition);
        sortPickerView.setCallBack(this);
        if (sortItems != null) {
            sortPickerView.setSortItems(sortItems);
        }
        views.add(sortPickerView);//1
        //价格筛选
        priceView = LayoutInflater.from(mContext).inflate(R.layout.layou_price_screening, null);
        // The edit fields are kept in fields so the tab-open handler and setPriceScreening can
        // fill them from the price section item.
        mini = priceView.findViewById(R.id.item_section_min_value);
        max = priceView.findViewById(R.id.item_section_max_value);
        View tvScreening = priceView.findViewById(R.id.tv_screening);
        View tvEmpty = priceView.findViewById(R.id.tv_empty);
        // Clearing only empties the fields; nothing is applied until the confirm button is
        // pressed.
        tvEmpty.setOnClickListener(v -> {
            if (mini != null && max != null) {
                mini.setText("");
                max.setText("");
            }
        });
        // Writes the typed text into the section item whose mapping field is price, for example
        // min "10" and max "50". It then filters with the updated lists and closes the menu. Empty
        // fields give empty bounds, which onFilter treats as no range.
        tvScreening.setOnClickListener(v -> {
            if (CollectionUtil.isNotEmpty(sectionItems)) {
                for (int i = 0; i < sectionItems.size(); i++) {
                    if (sectionItems.get(i).getMappingField().equals("price")) {
                        sectionItems.get(i).setMaxValue(max.getText().toString());
                        sectionItems.get(i).setMinValue(mini.getText().toString());
                    }
                }
            }
            // sortItems and sectionItems become the same list, matching what onFilter does with
            // them.
            sortItems = sectionItems;
            onFilter(sortItems, singleItems, multipleItems, true, false, groupGameVOList);
            custom_goods_menu_view.closeAllMenu();
        });
        views.add(priceView);//2


        // 筛选器holderView，不设置内容view，使用点击进入dialog模式
        views.add(custom_goods_menu_view.createHolderView());//3

        // Hands the tabs, their views and the content view to the bar; views must line up with
        // tabMenuBeanList by index.
        custom_goods_menu_view.setDropDownMenu(tabMenuBeanList, views, contentView);

    }

    /**
     * Flat list from the last onFilter run, holding selected single options, selected multi
     * options and selected games as Object. When it is not empty, every handler that closes a menu
     * keeps tab 3 red.
     */
    private List<Object> selectList = new ArrayList<>();
    /**
     * Content view of the price tab, holding the min and max fields and the clear and confirm
     * buttons.
     */
    private View priceView;
    /*最小值*/
    private AppCompatEditText mini;
    /*最大值*/
    private AppCompatEditText max;

    /*下拉菜单点击事件*/
    @Override
    public void onTabClick(int position, String data) {
        // Any click while a menu is open closes it first and restores the red filter tab when
        // selections exist. A click on tab 3 then opens the filter dialog instead of a drop-down.
        if (custom_goods_menu_view.isMenuOpen()) {
            custom_goods_menu_view.closeAllMenu();
            if (CollectionUtil.isNotEmpty(selectList)) {
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
            }

        }
        if (position == 3) {
            showGoodsPropertyFilterView();
        }
    }

    /**
     * Opening a tab turns it red with the open arrow. Closing resets the text colour of tabs 0 to
     * 2 only, so the filter tab keeps its state, and hides the soft keyboard.
     */
    @Override
    public void onTabMenuStatusChanged(int position, boolean isOpen) {
        if (isOpen) {
            if (position == 0) {
                custom_goods_menu_view.setMenuTabColor(0, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(0, R.mipmap.icon_filter_down_select);

            }
            if (position == 1) {
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(1, R.mipmap.icon_filter_down_select);
            }
            if (position == 2) {
                custom_goods_menu_view.setMenuTabColor(2, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(2, R.mipmap.icon_filter_down_select);
                // Opening the price tab refills the fields from the price entry of sortItems, so
                // text typed but not confirmed is replaced. Exceptions here, such as one from a
                // null mapping field, are swallowed.
                try {
                    if (CollectionUtil.isNotEmpty(sortItems) && mini != null && max != null) {
                        for (int i = 0; i < sortItems.size(); i++) {
                            if (sortItems.get(i).getMappingField().equals("price")) {
                                if (mini != null && max != null) {
                                    mini.setText(sortItems.get(i).getMinValue());
                                    max.setText(sortItems.get(i).getMaxValue());
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            if (position == 3) {
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_down_select);
            }
            // This runs after the per-tab block, so when selections exist it replaces the tab 3
            // icon that was just set when tab 3 itself opened.
            if (CollectionUtil.isNotEmpty(selectList)) {
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
            }
        } else {
            if (position == 0) {
                custom_goods_menu_view.setMenuTabColor(0, getResources().getColor(R.color.color333333));
            }
            if (position == 1) {
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
            }
            if (position == 2) {
                custom_goods_menu_view.setMenuTabColor(2, getResources().getColor(R.color.color333333));
            }

            // Hides the soft keyboard through the activity whenever any tab closes.
            ScreenUtils.hiddenKeyBoard(mActivity);
        }
    }

    /**
     * Null until tab 3 has been opened once.
     */
    public GoodsPropertyFilterView getGoodsPropertyFilterView() {
        return goodsPropertyFilterView;
    }

    /**
     * Creates the filter dialog on first use, syncs the item lists with the last selection, hands
     * any lists the dialog lacks to it, and shows it.
     */
    private void showGoodsPropertyFilterView() {
        if (goodsPropertyFilterView == null) {
            goodsPropertyFilterView = new GoodsPropertyFilterView(mContext);
            goodsPropertyFilterView.setGameId(gameId);
            goodsPropertyFilterView.setCallBack(this);
        }

        try {
            // Copies the selection from the last onFilter back into the item lists. Singles are
            // matched as the same objects, so equal keys in two properties are kept apart, and
            // multiples by id. Nothing is copied when selectList is empty.
            if (CollectionUtil.isNotEmpty(selectList)) {
                if (CollectionUtil.isNotEmpty(singleItems)) {
                    Map<Option, Boolean> selectedOptions = new IdentityHashMap<>();

                    for (Object data : selectList) {
                        if (data instanceof Option) {
                            Option selectedOption = (Option) data;
                            if (!StringUtils.isEmpty(selectedOption.getKey())) {
                                selectedOptions.put(selectedOption, true);
                            }
                        }
                    }

                    for (ListGoodsPropertyConfigOptionsBean singleItem : singleItems) {
                        if (CollectionUtil.isNotEmpty(singleItem.getOptions())) {
                            for (Option option : singleItem.getOptions()) {
                                if (!StringUtils.isEmpty(option.getKey())) {
                                    option.setSelect(selectedOptions.containsKey(option));
                                }
                            }
                        }
                    }
                }

                if (CollectionUtil.isNotEmpty(multipleItems)) {
                    for (ListGoodsConfigScriptPropertyBean multiple : multipleItems) {
                        if (CollectionUtil.isNotEmpty(multiple.getOption())) {
                            for (ListGoodsConfigScriptPropertyBean option : multiple.getOption()) {
                                option.setSelect(false);
                                for (Object data : selectList) {
                                    if (data instanceof ListGoodsConfigScriptPropertyBean) {
                                        if (option.getId() == ((ListGoodsConfigScriptPropertyBean) data).getId()) {
                                            option.setSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // Each list is handed to the dialog only while the dialog's own list is null or empty.
        // After the first non-empty hand-over, later replacement lists are not passed in.
        if (goodsPropertyFilterView.getSortItems() == null || goodsPropertyFilterView.getSortItems().size() == 0) {
            if (sectionItems != null) {
                goodsPropertyFilterView.setSortItems(sectionItems);
            }
        }

        if (goodsPropertyFilterView.getSingleItems() == null || goodsPropertyFilterView.getSingleItems().size() == 0) {
            if (singleItems != null) {
                goodsPropertyFilterView.setSingleItems(singleItems);
            }
        }

        if (goodsPropertyFilterView.getMultipleItems() == null || goodsPropertyFilterView.getMultipleItems().size() == 0) {
            if (multipleItems != null) {
                goodsPropertyFilterView.setMultipleItems(multipleItems);
            }
        }
        // Game groups are passed only when there is at least one.
        if (goodsPropertyFilterView.getSiameseNumber() == null || goodsPropertyFilterView.getSiameseNumber().size() == 0) {
            if (CollectionUtil.isNotEmpty(groupGameVOList)) {
                goodsPropertyFilterView.setSiameseNumber(groupGameVOList);
            }
        }
        // Asks the dialog to refresh its selection once the lists are in place.
        goodsPropertyFilterView.changeSelectData();

        custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
        custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_down_select);
        // Cancelling the dialog runs close, which resets tab 3 when nothing is selected and
        // refreshes the price label.
        goodsPropertyFilterView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                close();
            }
        });

        goodsPropertyFilterView.setCheckWish(false);
        goodsPropertyFilterView.show();

    }

    @Override
    public void onGameServiceTree(List<Map<String, Object>> serviceTree, boolean isDefaultGive) {
        // The tab shows the name of the last node in the chosen path; for a path of region then
        // server it shows the server name. A null or empty path restores the default label.
        if (serviceTree != null && serviceTree.size() > 0) {
            String text = (String) serviceTree.get(serviceTree.size() - 1).get("name");
            custom_goods_menu_view.setMenuTabText(0, text);
        } else {
            custom_goods_menu_view.setMenuTabText(0, "游戏区服");
        }

        // Closes the drop-down before forwarding the choice to the content view.
        custom_goods_menu_view.closeAllMenu();
        if (CollectionUtil.isNotEmpty(selectList)) {
            custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
            custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
        }
        if (contentView != null) {
            contentView.setGameServiceBody(serviceTree, isDefaultGive);
        }
    }

    @Override
    public void onSortPicker(String text, String type, String sortBy, boolean refresh) {
        // text must not be null. Only the default sort label gives a grey tab; every other choice
        // turns it red.
        custom_goods_menu_view.setMenuTabText(1, text);
        custom_goods_menu_view.closeAllMenu();
        if (text.equals("综合排序")) {
            custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
        } else {
            custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.colorE60F0F));
        }
        if (contentView != null) {
            contentView.setSortType2(type, sortBy);
        }
        if (CollectionUtil.isNotEmpty(selectList)) {
            custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
            custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
        }
        // Needs setViewModel to have been called first; refresh is passed to the view model's
        // filter value.
        viewModel.uc.filter.setValue(refresh);
    }

    /**
     * Stores the given lists as current state, then builds four deferred collectors that run on io
     * threads. They collect section items with a bound, selected single options, selected multi
     * options, and copies of the groups holding only their selected games. Flowable.zip combines
     * the four results into a SelectBean on the main thread. After the view is detached, the
     * disposed container drops the subscription and nothing is applied.
     */
    @Override
    public void onFilter(List<ListGoodsPropertyConfigBean> sectionItems, List<ListGoodsPropertyConfigOptionsBean> singleItems, List<ListGoodsConfigScriptPropertyBean> multipleItems, boolean isDefaultGive, boolean isCommon, List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList) {

        /*本地保存筛选条件使用*/
        JSONObject screenCondition = new JSONObject();
        // keywordSelects starts as an empty array that the single and multi collectors append to;
        // the whole object is saved only after all four collectors have finished.
        screenCondition.put("keywordSelects", new JSONArray());

        // sortItems is aliased to the section list so the price tab reads the same bounds.
        this.sectionItems = sectionItems;
        this.sortItems = sectionItems;
        this.singleItems = singleItems;
        this.multipleItems = multipleItems;
        this.groupGameVOList = groupGameVOList;

        // Keeps section items with a min or max set. An item with both empty, such as price "" to
        // "", is left out and so is not sent as a range.
        Flowable<List<ListGoodsPropertyConfigBean>> flowable1 = Flowable.defer(() -> {
            List<ListGoodsPropertyConfigBean> modes = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(sectionItems)) {


                for (int i = 0; i < sectionItems.size(); i++) {
                    if (StringUtils.isEmpty(sectionItems.get(i).getMinValue()) && StringUtils.isEmpty(sectionItems.get(i).getMaxValue())) {
                        continue;
                    }

                    modes.add(sectionItems.get(i));
                }
            }
            return Flowable.just(modes);
        }).subscribeOn(Schedulers.io());
        // The lambdas read the method parameters, which are the same lists just stored in the
        // fields.
        Flowable<List<Option>> flowable2 = Flowable.defer(() -> {

            List<Option> modes = new ArrayList<>();


            if (CollectionUtil.isNotEmpty(singleItems)) {
                for (int m = 0; m < singleItems.size(); m++) {
                    if (CollectionUtil.isNotEmpty(singleItems.get(m).getOptions())) {
                        for (int i = 0; i < singleItems.get(m).getOptions().size(); i++) {
                            if (singleItems.get(m).getOptions().get(i).isSelect()) {
                                modes.add(singleItems.get(m).getOptions().get(i));

                                try {
                                    // flowable2 and flowable3 subscribe on io threads and may run
                                    // at the same time, and both write screenCondition, so each
                                    // write locks on it.
                                    synchronized (screenCondition) {
                                    // For a SINGLE field the selected key is stored at top level
                                    // under the mapping field, which is what setSingleParam reads
                                    // back first. If several options of one SINGLE item are
                                    // selected, the last one written wins. Other fields with a key
                                    // and a value go into keywordSelects.
                                    if (!StringUtils.isEmpty(singleItems.get(m).getMappingField()) && "SINGLE".equals(singleItems.get(m).getGoodsFieldType()) && !StringUtils.isEmpty(singleItems.get(m).getOptions().get(i).getKey())) {
                                        screenCondition.put(singleItems.get(m).getMappingField(), singleItems.get(m).getOptions().get(i).getKey());
                                    } else if (!StringUtils.isEmpty(singleItems.get(m).getMappingField()) && !StringUtils.isEmpty(singleItems.get(m).getOptions().get(i).getKey()) && singleItems.get(m).getOptions().get(i).getValue() != null && screenCondition.containsKey("keywordSelects")) {
                                        JSONArray array = screenCondition.getJSONArray("keywordSelects");
                                        boolean contains = array.contains(singleItems.get(m).getMappingField());
                                        if (contains) {
                                            for (int j = 0; j < array.size(); j++) {
                                                JSONObject objectj = array.getJSONObject(j);
                                                boolean isCK = objectj.containsKey(singleItems.get(m).getMappingField())
                                                        && CollectionUtil.isNotEmpty(objectj.getJSONArray("option"));
                                                if (isCK) {
                                                    JSONObject ko2 = new JSONObject();
                                                    ko2.put("name", singleItems.get(m).getOptions().get(i).getValue());
                                                    ko2.put("id", singleItems.get(m).getOptions().get(i).getKey());
                                                    objectj.getJSONArray("option").add(ko2);
                                                }
                                            }

                                        } else {

                                            // A new keywordSelects entry holds the mappingField
                                            // plus a one-element option array of name, id and the
                                            // item's thereIsOne flag, which is the shape
                                            // setSingleParam reads back.
                                            JSONObject so = new JSONObject();

                                            so.put("mappingField", singleItems.get(m).getMappingField());

                                            JSONObject ko = new JSONObject();
                                            ko.put("name", singleItems.get(m).getOptions().get(i).getValue());
                                            ko.put("id", singleItems.get(m).getOptions().get(i).getKey());
                                            ko.put("thereIsOne", singleItems.get(m).isThereIsOne());

                                            JSONArray ka = new JSONArray();
                                            ka.add(ko);
                                            so.put("option", ka);

                                            screenCondition.getJSONArray("keywordSelects").add(so);
                                        }
                                    }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                    }
                }

            }

            return Flowable.just(modes);
        }).subscribeOn(Schedulers.io());
        // Collects selected multi options. For each one it also writes a keywordSelects entry with
        // the item's name, id and fieldType and an option array, which setMultipleParam later
        // matches by id.
        Flowable<List<ListGoodsConfigScriptPropertyBean>> flowable3 = Flowable.defer(() -> {
            List<ListGoodsConfigScriptPropertyBean> modes = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(multipleItems)) {
                for (int m = 0; m < multipleItems.size(); m++) {
                    if (CollectionUtil.isNotEmpty(multipleItems.get(m).getOption())) {
                        for (int i = 0; i < multipleItems.get(m).getOption().size(); i++) {
                            if (multipleItems.get(m).getOption().get(i).isSelect()) {
                                modes.add(multipleItems.get(m).getOption().get(i));
                                try {
                                    synchronized (screenCondition) {
                                    // A SINGLE fieldType always appends a fresh entry whose option
                                    // has no thereIsOne flag, so two selected options in one such
                                    // item give two entries with the same id.
                                    if ("SINGLE".equals(multipleItems.get(m).getFieldType())) {
                                        JSONObject so = new JSONObject();
                                        so.put("name", StringUtils.isEmpty(multipleItems.get(m).getName()) ? "" : multipleItems.get(m).getName());
                                        so.put("id", multipleItems.get(m).getId());
                                        so.put("fieldType", StringUtils.isEmpty(multipleItems.get(m).getFieldType()) ? "" : multipleItems.get(m).getFieldType());

                                        JSONObject ko = new JSONObject();
                                        ko.put("name", StringUtils.isEmpty(multipleItems.get(m).getOption().get(i).getName()) ? "" : multipleItems.get(m).getOption().get(i).getName());
                                        ko.put("id", multipleItems.get(m).getOption().get(i).getId());

                                        JSONArray ka = new JSONArray();
                                        ka.add(ko);
                                        so.put("option", ka);

                                        screenCondition.getJSONArray("keywordSelects").add(so);
                                    } else if (screenCondition.containsKey("keywordSelects")) {
                                        JSONArray array = screenCondition.getJSONArray("keywordSelects");
                                        boolean contains = array.contains(multipleItems.get(m).getName()) && array.contains(multipleItems.get(m).getId());
                                        if (contains) {
                                            for (int j = 0; j < array.size(); j++) {
                                                JSONObject objectj = array.getJSONObject(j);
                                                boolean isCK = objectj.containsKey("id") && objectj.get("id") != null && objectj.get("id").equals(multipleItems.get(m).getId());
                                                if (isCK) {
                                                    JSONObject ko2 = new JSONObject();
                                                    ko2.put("name", StringUtils.isEmpty(multipleItems.get(m).getOption().get(i).getName()) ? "" : multipleItems.get(m).getOption().get(i).getName());
                                                    ko2.put("id", multipleItems.get(m).getOption().get(i).getId());

                                                    JSONArray ka = new JSONArray();
                                                    ka.add(ko2);
                                                    objectj.put("option", ka);
                                                }
                                            }

                                        } else {
                                            // Entries built here carry thereIsOne, which
                                            // setMultipleParam copies back onto the item.
                                            JSONObject so = new JSONObject();

                                            so.put("name", StringUtils.isEmpty(multipleItems.get(m).getName()) ? "" : multipleItems.get(m).getName());
                                            so.put("id", multipleItems.get(m).getId());
                                            so.put("fieldType", StringUtils.isEmpty(multipleItems.get(m).getFieldType()) ? "" : multipleItems.get(m).getFieldType());

                                            JSONObject ko = new JSONObject();
                                            ko.put("name", StringUtils.isEmpty(multipleItems.get(m).getOption().get(i).getName()) ? "" : multipleItems.get(m).getOption().get(i).getName());
                                            ko.put("id", multipleItems.get(m).getOption().get(i).getId());
                                            ko.put("thereIsOne", multipleItems.get(m).isThereIsOne());

                                            JSONArray ka = new JSONArray();
                                            ka.add(ko);
                                            so.put("option", ka);

                                            screenCondition.getJSONArray("keywordSelects").add(so);
                                        }
                                    }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
            }
            return Flowable.just(modes);
        }).subscribeOn(Schedulers.io());
        /*暹罗编号*/
        Flowable<List> flowable4 = Flowable.defer(() -> {
            // Builds new group beans so the shared groups keep all their games, and a group with
            // no selected game is still included with an empty list. A group whose game list is
            // null throws here, which ends the zip in its error handler.
            List groupCopies = new ArrayList<>();

            if (CollectionUtil.isNotEmpty(this.groupGameVOList)) {
                for (int i = 0; i < this.groupGameVOList.size(); i++) {
                    ProductFilteringBean.GameGroupListVoBean groupCopy = new ProductFilteringBean.GameGroupListVoBean();
                    groupCopy.setName(this.groupGameVOList.get(i).getName());
                    List<ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean> selectedGames = new ArrayList<>();
                    for (int j = 0; j < this.groupGameVOList.get(i).getGroupGameVOList().size(); j++) {
                        if (this.groupGameVOList.get(i).getGroupGameVOList().get(j).isSelected()) {
                            selectedGames.add(this.groupGameVOList.get(i).getGroupGameVOList().get(j));
                        }
                    }
                    groupCopy.setGroupGameVOList(selectedGames);
                    groupCopies.add(groupCopy);
                }

            }
            return Flowable.just(groupCopies);
        }).subscribeOn(Schedulers.io());


        // zip emits once, when every collector has produced its single list. An exception thrown
        // inside a collector reaches the error handler, which only logs it, and no state is
        // updated.
        compositeDisposable.add(
                Flowable.zip(flowable1, flowable2, flowable3, flowable4, (sortList, singleList, multipleList, gameGroups) -> new SelectBean(sortList, singleList, multipleList, gameGroups))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(selectBean -> {

                            // The flat list holds single options first, then multi options, then
                            // selected games group by group.
                            List<Object> temp = new ArrayList<>();
                            temp.addAll(selectBean.getSingleList());
                            temp.addAll(selectBean.getMultipleList());
                            if (CollectionUtil.isNotEmpty(selectBean.getGameGroupListVoBeans())) {
                                for (int i = 0; i < selectBean.getGameGroupListVoBeans().size(); i++) {
                                    temp.addAll(selectBean.getGameGroupListVoBeans().get(i).getGroupGameVOList());
                                }
                                // Stored only when groups exist, under the key that setSiamese
                                // reads back.
                                screenCondition.put("siameseNumberKey", selectBean.getGameGroupListVoBeans());
                            }
                            // Refreshes the price fields and tab label from sectionItems by
                            // posting to the UI thread through mActivity.
                            setPriceScreening();


                            // selectList is replaced only here, so the dialog sync and tab
                            // colouring always use the last completed filter run.
                            selectList = temp;
                            try {
                                // Saved under the game id string, replacing the previous condition
                                // for that game. A storage failure is ignored and the filter is
                                // still applied.
                                SPUtils.getInstance().put(String.valueOf(gameId), screenCondition.toJSONString());
                            } catch (Exception e) {

                            }

                            // Section items are not counted. With two single options, one multi
                            // option and one game selected, temp has 4 entries and the tab reads
                            // 已选(4); with none, the default label and grey colour return.
                            if (CollectionUtil.isNotEmpty(temp)) {
                                custom_goods_menu_view.setMenuTabText(3, "已选(" + temp.size() + ")");
                                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
                            } else {
                                custom_goods_menu_view.setMenuTabText(3, "筛选");
                                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.color333333));
                                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal);
                            }
                            // The content view gets the full lists, the flat selection and the
                            // flags from the caller.
                            if (contentView != null) {
                                contentView.setFilter(sectionItems, singleItems, multipleItems, isDefaultGive, temp, isCommon, this.groupGameVOList);
                            }
                        }, throwable -> {
                            MLog.e(throwable);
                        })
        );


    }

    @Override
    public void onSearch(String key, boolean isDefaultGive) {
        // Passes the keyword straight to the content view when it exists; before init the call has
        // no effect.
        String keyword = key;
        if (contentView != null) {
            contentView.setSearchText(keyword, isDefaultGive);
        }
    }

    /**
     * Handles the dialog's common filters. Any entry of type sort clears the sort picker's choices
     * and switches the list to viewsNum descending with its own label. Without such an entry, a
     * tab still showing that label or the default label falls back to the default order, while any
     * other sort chosen in the picker is kept. The label selection is then forwarded to the
     * content view.
     */
    @Override
    public void onCommonFilter(JSONArray sortSelectsArray, JSONArray labelSelects, boolean isDefaultGive) {

        boolean changeTitle = false;
        for (int i = 0; i < sortSelectsArray.size(); i++) {
            if (sortSelectsArray.getJSONObject(i).getString("type").equals("sort")) {
                // changeTitle is set only inside this loop, so with no sort items a sort entry
                // changes nothing. Each entry needs a type value.
                for (int j = 0; j < sortPickerView.getSortItems().size(); j++) {
                    sortPickerView.getSortItems().get(j).setSelect(false);
                    sortPickerView.getSortPickerAdapter().setSortItems(sortPickerView.getSortItems());
                    changeTitle = true;
                }
            }
        }


        if (changeTitle) {
            custom_goods_menu_view.setMenuTabText(1, "最多人看");
            custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
            contentView.setSortType2("viewsNum", "DESC");

        } else {
            // The cast requires the first child of tab 1 to be a TextView.
            String text = ((TextView) custom_goods_menu_view.getTabParent(1).getChildAt(0)).getText().toString();
            if (text.equals("最多人看") || text.equals("综合排序")) {
                custom_goods_menu_view.setMenuTabText(1, "综合排序");
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
                contentView.setSortType2("", "ASC");
            } else {
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
            }

        }

        if (contentView != null) {
            contentView.setLabelKey(sortSelectsArray, labelSelects, isDefaultGive);
        }

    }

    @Override
    public void close() {
        // Resets tab 3 only when the last filter run selected nothing; otherwise the count label
        // stays.
        if (CollectionUtil.isEmpty(selectList)) {
            custom_goods_menu_view.setMenuTabText(3, "筛选");
            custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.color333333));
            custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal);
        }
        setPriceScreening();
    }

    /**
     * Copies the price bounds into the edit fields and writes them into tab 2, so min "10" and max
     * "" give "10-". With no price bounds or no section items, the tab shows the default price
     * label, and section items other than price are ignored. Posting needs mActivity; if it is
     * null, the exception is swallowed and nothing changes.
     */
    private void setPriceScreening() {

        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (CollectionUtil.isNotEmpty(sectionItems) && mini != null && max != null) {

                        for (int i = 0; i < sectionItems.size(); i++) {
                            if (sectionItems.get(i).getMappingField().equals("price")) {
                                mini.setText(sectionItems.get(i).getMinValue());
                                max.setText(sectionItems.get(i).getMaxValue());
                                if (StringUtils.isNotEmpty(sectionItems.get(i).getMinValue()) || StringUtils.isNotEmpty(sectionItems.get(i).getMaxValue())) {
                                    custom_goods_menu_view.setMenuTabText(2, sectionItems.get(i).getMinValue() + "-" + sectionItems.get(i).getMaxValue());

                                } else {
                                    custom_goods_menu_view.setMenuTabText(2, "价格筛选");
                                }
                            }
                        }
                    } else {
                        custom_goods_menu_view.setMenuTabText(2, "价格筛选");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Lets the host close an open drop-down; as in onTabClick, tab 3 stays red when selections
     * exist.
     */
    public void closeMenu() {
        if (custom_goods_menu_view.isMenuOpen()) {
            custom_goods_menu_view.closeAllMenu();
            if (CollectionUtil.isNotEmpty(selectList)) {
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
            }
        }
    }

    private void initViewShow() {
        // Every constructor runs this. Detaching the view disposes all pending filter work and
        // removes this listener, and later onFilter results are dropped.
        layoutListener = () -> {
            if (!isAttachedToWindow()) {
                compositeDisposable.dispose();
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener and disposing here handles detach directly, alongside the layout
        // check registered in initViewShow.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        compositeDisposable.dispose();
        super.onDetachedFromWindow();
    }

    /**
     * Only clears the content view's messages; subscriptions are disposed when the view is
     * detached.
     */
    public void destroy() {
        if (contentView != null) {
            contentView.removeMessage();
        }
    }
}
