/*
 * Builds a four-tab drop-down filter bar above a goods list: game server, sort order, price range,
 * and a property filter dialog. It turns the user's picks into list queries and a saved filter
 * condition. Callers pass the saved condition, activity, game id, server tree and property lists
 * through setters, and setGameId runs init, which creates the pickers and contentView from
 * whatever has been set by then. Each property setter clears and re-marks its selections from the
 * saved condition, then may replay them through onFilter. onFilter builds four selection lists off
 * the main thread and zips them; on the main thread it updates the tab labels, writes the
 * condition JSON to SPUtils under the game id and hands the selection to contentView.
 */
package com.evsatro.goods.ui.activity.center.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evsatro.goods.ui.activity.center.GameCenterViewModel;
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
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class GameCenterGoodsListMenuView extends RelativeLayout implements DropDownMenu.OnDropDownMenuCallBack, GoodsMenuFilterCallBack {

    private View rootView;
    /**
     * The drop-down menu. Its tab indexes are fixed by the order in init: 0 is game server, 1 is
     * sort, 2 is price and 3 is the filter dialog, and every setMenuTab* call below relies on
     * them.
     */
    private DropDownMenu custom_goods_menu_view;
    /**
     * Each flag is set to true once its setter has cleared and re-marked its list. setFilterParam
     * waits until all three are true before it replays the saved condition.
     */
    private boolean sectionHandle = false;
    private boolean singleHandle = false;
    private boolean mltipleHandle = false;
    /**
     * Popup views in tab order. setDropDownMenu pairs them with tabMenuBeanList by position, so
     * both lists must stay the same length and order.
     */
    private List<View> views = new ArrayList<>();
    private GoodsPropertyFilterView goodsPropertyFilterView; // 商品属性筛选View
    /**
     * These are range beans, not sort options. After onFilter or a price confirm, sortItems and
     * sectionItems point to the same list object.
     */
    private List<ListGoodsPropertyConfigBean> sortItems; // 排序（商品属性）
    private List<ListGoodsPropertyConfigOptionsBean> singleItems; // 单选（商品属性）
    private List<ListGoodsConfigScriptPropertyBean> multipleItems; // 多选（脚本属性）
    /**
     * setSortItems fills this with a new list that holds the same bean objects as sortItems,
     * because ArrayList.clone is shallow. Min and max values set here therefore also show on the
     * beans the sort picker holds.
     */
    private List<ListGoodsPropertyConfigBean> sectionItems; // 区间（商品属性）
    private List<GameServiceTreeEntity> serviceTree; // 区服
    /**
     * Linked-game groups. A game's selection lives in its own selected flag, which setSiamese sets
     * and onFilter's group builder reads.
     */
    private List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList;
    /**
     * Passed to contentView and the filter dialog, and used as the SPUtils key for the saved
     * condition.
     */
    private long gameId;
    private GoodsMenuSortPickerView sortPickerView;
    private GoodsMenuServiceTreePickerView serviceTreePickerView;
    private List<TabMenuBean> tabMenuBeanList = new ArrayList<>();
    private GoodsMenuContentViewTow contentView;
    private View priceView;
    /**
     * Inputs for the price range inside priceView. They are filled from the "price" range bean
     * whenever tab 2 opens and whenever setPriceScreening runs.
     */
    private AppCompatEditText mini, max;
    private Activity mActivity;
    /**
     * Holds the onFilter subscriptions. initViewShow disposes it once the view is detached, and
     * RxJava then disposes any subscription added to it afterwards.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private GameCenterViewModel viewModel;
    /**
     * Saved filter condition. It is read for "keyword", "siameseNumberKey", "keywordSelects",
     * min/max keys per range field, and plain mapping-field keys for single options.
     */
    private JSONObject goodsScreenCondition;
    private Context mContext;

    /**
     * Call this before setGameId. init passes mActivity to contentView, and setPriceScreening and
     * the keyboard hiding on tab close both use it.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public GameCenterGoodsListMenuView(Context context) {
        super(context);
        mContext = context;
        // Only the detach watcher is installed here. The menu and its tabs are built later, when
        // setGameId runs init.
        initViewShow();
    }

    public GameCenterGoodsListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViewShow();
    }

    public GameCenterGoodsListMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViewShow();
    }

    public void setViewModel(GameCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A null or empty string leaves the previous value in place. This must run before setGameId
     * and before the property setters, because they read the condition when they run.
     */
    public void setGoodsScreenCondition(String goodsScreenCondition) {
        if (!StringUtils.isEmpty(goodsScreenCondition))
            this.goodsScreenCondition = JSONObject.parseObject(goodsScreenCondition);
    }

    /**
     * init inflates the layout into this view and appends four tabs and their popup views, so each
     * call adds another full set.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;
        init();
    }

    /**
     * If init has not yet made the picker, the list is only kept here, and init hands it over
     * later.
     */
    public void setServiceTree(List<GameServiceTreeEntity> list) {
        this.serviceTree = list;
        if (serviceTreePickerView != null)
            serviceTreePickerView.setServiceTree(list);
    }

    /**
     * The list must not be null, because it is iterated. The picker gets the original list, and
     * sectionItems gets a new list of the same beans, which setSectionParam then clears and
     * re-marks.
     */
    public void setSortItems(List<ListGoodsPropertyConfigBean> list) {
        this.sortItems = list;
        if (sortPickerView != null)
            sortPickerView.setSortItems(list);
        List<ListGoodsPropertyConfigBean> beans = new ArrayList<>();
        for (ListGoodsPropertyConfigBean bean : list) {
            beans.add(bean);
        }
        this.sectionItems = (List<ListGoodsPropertyConfigBean>) ((ArrayList<ListGoodsPropertyConfigBean>) beans).clone();
        // setSectionParam always returns true, so this only records that range items have arrived.
        sectionHandle = setSectionParam();
        setFilterParam();
    }

    public void setSingleItems(List<ListGoodsPropertyConfigOptionsBean> list) {
        this.singleItems = list;
        singleHandle = setSingleParam();
        setFilterParam();
    }

    public void setMultipleItems(List<ListGoodsConfigScriptPropertyBean> list) {
        this.multipleItems = list;
        mltipleHandle = setMultipleParam();
        setFilterParam();
    }

    /**
     * Marks saved games as selected. It does not call setFilterParam, so it must run before the
     * last property setter for the saved games to be part of the replayed onFilter.
     */
    public void setSiamese(List<ProductFilteringBean.GameGroupListVoBean> list) {
        this.groupGameVOList = list;
        // Any exception, such as a null list or a malformed saved array, is swallowed. Games
        // marked before the failure stay marked.
        try {
            if (goodsScreenCondition != null && goodsScreenCondition.containsKey("siameseNumberKey")) {
                List<ProductFilteringBean.GameGroupListVoBean> saved = JSONArray.parseArray(goodsScreenCondition.getJSONArray("siameseNumberKey").toJSONString(), ProductFilteringBean.GameGroupListVoBean.class);
                for (int i = 0; i < list.size(); i++) {
                    if (CollectionUtil.isNotEmpty(list.get(i).getGroupGameVOList())) {
                        for (int j = 0; j < list.get(i).getGroupGameVOList().size(); j++) {
                            // A game is marked only when a saved game has both its name and its id.
                            if (isSavedGame(saved, list.get(i).getGroupGameVOList().get(j))) {
                                list.get(i).getGroupGameVOList().get(j).setSelected(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Searches every saved group, ignoring group names, so a game matches wherever it was saved.
     * The game's own name and id are the receivers of equals, so a null in either throws, and
     * setSiamese's catch stops the marking there.
     */
    private boolean isSavedGame(List<ProductFilteringBean.GameGroupListVoBean> saved, ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean game) {
        for (ProductFilteringBean.GameGroupListVoBean group : saved) {
            if (group == null || group.getGroupGameVOList() == null) continue;
            for (ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean g : group.getGroupGameVOList()) {
                if (game.getGameName().equals(g.getGameName()) && game.getGameId().equals(g.getGameId())) return true;
            }
        }
        return false;
    }

    /**
     * Clears min and max on every range bean, then refills them from the condition. For mapping
     * field "price" it capitalises the first letter and reads "minPrice" and "maxPrice". Each
     * mapping field must be at least one character, or substring throws.
     */
    private boolean setSectionParam() {
        if (sectionItems.isEmpty()) return true;
        for (int i = 0; i < sectionItems.size(); i++) {
            sectionItems.get(i).setMinValue("");
            sectionItems.get(i).setMaxValue("");
        }
        if (goodsScreenCondition != null) {
            for (int i = 0; i < sectionItems.size(); i++) {
                String mappingField = sectionItems.get(i).getMappingField();
                String substring = mappingField.substring(0, 1).toUpperCase() + mappingField.substring(1);
                if (goodsScreenCondition.containsKey("min" + substring)) {
                    sectionItems.get(i).setMinValue(goodsScreenCondition.getString("min" + substring));
                }
                if (goodsScreenCondition.containsKey("max" + substring)) {
                    sectionItems.get(i).setMaxValue(goodsScreenCondition.getString("max" + substring));
                }
            }
        }
        return true;
    }

    /**
     * Clears every option's select flag, then re-marks it from one of two places. If the condition
     * has a key equal to the item's mapping field, the option whose key matches that value is
     * marked. Otherwise it uses the item's entry in keywordSelects.
     */
    private boolean setSingleParam() {
        if (singleItems.isEmpty()) return true;
        for (int i = 0; i < singleItems.size(); i++) {
            List<Option> options = singleItems.get(i).getOptions();
            for (int i1 = 0; i1 < options.size(); i1++) {
                options.get(i1).setSelect(false);
            }
            singleItems.get(i).setOptions(options);
        }
        if (goodsScreenCondition != null) {
            for (int i = 0; i < singleItems.size(); i++) {
                ListGoodsPropertyConfigOptionsBean bean = singleItems.get(i);
                if (goodsScreenCondition.containsKey(bean.getMappingField())) {
                    // Concatenating with "" turns any value into a string, so a missing or null
                    // value becomes "null" and matches no option.
                    String s = goodsScreenCondition.get(bean.getMappingField()) + "";
                    // A number read back as a double prints as "3.0". Removing a trailing ".0" lets
                    // it match the option key "3".
                    if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
                    for (int i1 = 0; i1 < bean.getOptions().size(); i1++) {
                        bean.getOptions().get(i1).setSelect(false);
                        if (bean.getOptions().get(i1).getKey().equals(s)) {
                            singleItems.get(i).getOptions().get(i1).setSelect(true);
                        }
                    }
                } else {
                    // Reads the keywordSelects shape written by onFilter's option builder: each
                    // entry has a mappingField and an option array of {name, id}, and each listed
                    // id marks the first option with that key.
                    if (goodsScreenCondition.containsKey("keywordSelects")) {
                        JSONArray array = goodsScreenCondition.getJSONArray("keywordSelects");
                        // An empty keywordSelects array skips to the next item, so no item can be
                        // marked from it.
                        if (array.isEmpty()) continue;
                        for (int i1 = 0; i1 < array.size(); i1++) {
                            String mappingField = array.getJSONObject(i1).getString("mappingField");
                            if (StringUtils.isEmpty(mappingField)) continue;
                            if (mappingField.equals(singleItems.get(i).getMappingField())) {
                                JSONArray optionArray = array.getJSONObject(i1).getJSONArray("option");
                                for (int i2 = 0; i2 < optionArray.size(); i2++) {
                                    for (int i3 = 0; i3 < singleItems.get(i).getOptions().size(); i3++) {
                                        if (optionArray.getJSONObject(i2).getString("id").equals(singleItems.get(i).getOptions().get(i3).getKey())) {
                                            singleItems.get(i).getOptions().get(i3).setSelect(true);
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
     * Clears every script option's select flag, then marks options listed in keywordSelects. An
     * entry matches a property when its "id" string equals the property id written as a string;
     * for example, property id 12 matches a saved "12". Each saved option id then marks the first
     * option with an equal id.
     */
    private boolean setMultipleParam() {
        if (multipleItems.isEmpty()) return true;
        for (int i = 0; i < multipleItems.size(); i++) {
            List<ListGoodsConfigScriptPropertyBean> bean = multipleItems.get(i).getOption();
            for (int i1 = 0; i1 < bean.size(); i1++) {
                bean.get(i1).setSelect(false);
            }
            multipleItems.get(i).setOption(bean);
        }
        // Returns early with everything cleared when there is no condition or keywordSelects is
        // empty.
        if (goodsScreenCondition == null || goodsScreenCondition.getJSONArray("keywordSelects").isEmpty())
            return true;
        JSONArray array = goodsScreenCondition.getJSONArray("keywordSelects");
        for (int i = 0; i < multipleItems.size(); i++) {
            ListGoodsConfigScriptPropertyBean bean = multipleItems.get(i);
            for (int i1 = 0; i1 < array.size(); i1++) {
                String id = array.getJSONObject(i1).getString("id");
                if (StringUtils.isEmpty(id)) continue;
                if (id.equals(bean.getId() + "")) {
                    for (int i2 = 0; i2 < array.getJSONObject(i1).getJSONArray("option").size(); i2++) {
                        Long optionId = array.getJSONObject(i1).getJSONArray("option").getJSONObject(i2).getLong("id");
                        for (int i3 = 0; i3 < multipleItems.get(i).getOption().size(); i3++) {
                            if (optionId.equals(multipleItems.get(i).getOption().get(i3).getId())) {
                                multipleItems.get(i).getOption().get(i3).setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Replays the saved condition through onFilter with isRefresh and isCalc false, but only when
     * a condition exists and all three property setters have run. The three can arrive in any
     * order, and each later setter call replays again.
     */
    private void setFilterParam() {
        if (goodsScreenCondition != null) {
            if (mltipleHandle && singleHandle && sectionHandle) {
                onFilter(sectionItems, singleItems, multipleItems, false, false, groupGameVOList);
                return;
            }
        }
    }

    public GoodsMenuContentViewTow getContentView() {
        return contentView;
    }

    // 初始化下拉菜单及各个弹出视图
    private void init() {
        // Passing this as the root attaches the inflated layout to this view.
        rootView = inflate(mContext, R.layout.custom_goods_menu_view, this);
        custom_goods_menu_view = rootView.findViewById(R.id.custom_goods_menu_view);
        custom_goods_menu_view.setOnDropDownMenuCallBack(this);

        // The order of these four adds fixes the tab indexes used in every other method.
        tabMenuBeanList.add(new TabMenuBean("游戏区服", true, R.mipmap.icon_filter_drop_normal, 1.5f));
        tabMenuBeanList.add(new TabMenuBean("综合排序", true, R.mipmap.icon_filter_drop_normal, 1.5f));
        tabMenuBeanList.add(new TabMenuBean("价格筛选", true, R.mipmap.icon_filter_drop_normal, 1.5f));
        tabMenuBeanList.add(new TabMenuBean("筛选", false, R.mipmap.icon_filter_drop_normal, 1.5f));

        // Built with mActivity and the saved condition, so both must be set before setGameId.
        contentView = new GoodsMenuContentViewTow(mContext, mActivity);
        contentView.setGameId(gameId, goodsScreenCondition);
        // When contentView reports a data change, the dialog refreshes its selection display and
        // the current lists are applied again with isRefresh true.
        contentView.setChangDataListener(new GoodsMenuContentViewTow.changeDataListener() {
            @Override
            public void changeData() {
                if (goodsPropertyFilterView != null) {
                    goodsPropertyFilterView.changeSelectData();
                }
                onFilter(sectionItems, singleItems, multipleItems, true, false, groupGameVOList);
            }
        });
        // A saved keyword goes to contentView without a refresh.
        if (goodsScreenCondition != null && goodsScreenCondition.containsKey("keyword")) {
            onSearch(goodsScreenCondition.getString("keyword"), false);
        }

        // 游戏区服选择器
        serviceTreePickerView = new GoodsMenuServiceTreePickerView(mContext);
        serviceTreePickerView.setGoodsScreenCondition(goodsScreenCondition);
        serviceTreePickerView.setCallBack(this);
        // The tree is handed over now only if setServiceTree ran before init; otherwise
        // setServiceTree hands it over later.
        if (serviceTree != null) {
            serviceTreePickerView.setServiceTree(serviceTree);
        }
        views.add(serviceTreePickerView);

        // 排序选择器
        sortPickerView = new GoodsMenuSortPickerView(mContext);
        sortPickerView.setGoodsScreenCondition(goodsScreenCondition);
        sortPickerView.setCallBack(this);
        // Sort items are handed over now only if setSortItems ran before init; otherwise
        // setSortItems hands them over later.
        if (sortItems != null)
            sortPickerView.setSortItems(sortItems);
        views.add(sortPickerView);

        // Inflated without a parent; setDropDownMenu hosts it as tab 2's popup.
        priceView = LayoutInflater.from(mContext).inflate(R.layout.layou_price_screening, null);
        mini = priceView.findViewById(R.id.item_section_min_value);
        max = priceView.findViewById(R.id.item_section_max_value);
        // Clears only the two inputs. The range bean keeps its values until the confirm button is
        // pressed or tab 2 reopens.
        priceView.findViewById(R.id.tv_empty).setOnClickListener(v1 -> {//清空
            if (mini != null && max != null) {
                mini.setText("");
                max.setText("");
            }
        });
        // Copies the typed text, unparsed, into the "price" range bean, makes sortItems the same
        // list as sectionItems, applies the filter with a refresh and closes the menu. Leaving
        // both inputs empty removes the price filter, because onFilter keeps only beans with a
        // non-empty min or max.
        priceView.findViewById(R.id.tv_screening).setOnClickListener(v -> {//筛选
            if (CollectionUtil.isNotEmpty(sectionItems)) {
                for (int i = 0; i < sectionItems.size(); i++) {
                    if (sectionItems.get(i).getMappingField().equals("price")) {
                        sectionItems.get(i).setMaxValue(max.getText().toString());
                        sectionItems.get(i).setMinValue(mini.getText().toString());
                    }
                }
            }
            sortItems = sectionItems;
            onFilter(sortItems, singleItems, multipleItems, true, false, groupGameVOList);
            custom_goods_menu_view.closeAllMenu();

        });
        views.add(priceView);

        // 筛选器
        views.add(custom_goods_menu_view.createHolderView());
        // Tab 3 gets a placeholder popup, because its content is the property filter dialog that
        // onTabClick opens.
        custom_goods_menu_view.setDropDownMenu(tabMenuBeanList, views, contentView);
    }

    /**
     * If a popup is open, it is closed first, and tab 3 is set back to its red icon while a
     * selection is applied. A click on tab 3 then shows the filter dialog.
     */
    @Override
    public void onTabClick(int position, String title) {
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
     * Highlights a tab when its popup opens, and resets tabs 0 to 2 to grey when it closes. Tab
     * 3's colour is left to onFilter, close and closeMenu, and closing also hides the keyboard.
     */
    @Override
    public void onTabMenuStatusChanged(int int_position, boolean open) {
        if (open) {
            if (int_position == 0) {
                custom_goods_menu_view.setMenuTabColor(0, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(0, R.mipmap.icon_filter_down_select);
            }
            if (int_position == 1) {
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(1, R.mipmap.icon_filter_down_select);
            }
            if (int_position == 2) {
                custom_goods_menu_view.setMenuTabColor(2, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(2, R.mipmap.icon_filter_down_select);
                // Reloads the price inputs from the stored "price" bean, so text typed but not
                // confirmed is discarded each time tab 2 opens. Exceptions, such as a bean with a
                // null mapping field, are swallowed.
                try {
                    if (CollectionUtil.isNotEmpty(sortItems)) {
                        if (mini != null && max != null) {
                            for (int i = 0; i < sortItems.size(); i++) {
                                if (sortItems.get(i).getMappingField().equals("price")) {
                                    if (mini != null && max != null) {
                                        mini.setText(sortItems.get(i).getMinValue());
                                        max.setText(sortItems.get(i).getMaxValue());
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            if (int_position == 3) {
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_down_select);
            }
            // Runs after any tab opens. With a selection applied, tab 3 is forced to the red drop
            // icon, which replaces the icon set just above when tab 3 itself opened.
            if (CollectionUtil.isNotEmpty(selectList)) {
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
            }
        } else {
            if (int_position == 0) {
                custom_goods_menu_view.setMenuTabColor(0, getResources().getColor(R.color.color333333));
            }
            if (int_position == 1) {
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
            }
            if (int_position == 2) {
                custom_goods_menu_view.setMenuTabColor(2, getResources().getColor(R.color.color333333));
            }
            // Needs mActivity, which setActivity provides.
            ScreenUtils.hiddenKeyBoard(mActivity);
        }
    }

    public GoodsPropertyFilterView getGoodsPropertyFilterView() {
        return goodsPropertyFilterView;
    }

    /**
     * Creates the dialog once and reuses it. Before each show, the select flags of single and
     * script options are rebuilt from selectList, the result of the last onFilter, so choices made
     * in the dialog but never applied are undone. When selectList is empty, the flags are left as
     * they are.
     */
    private void showGoodsPropertyFilterView() {
        if (goodsPropertyFilterView == null) {
            goodsPropertyFilterView = new GoodsPropertyFilterView(mContext);
            goodsPropertyFilterView.setGameId(gameId);
            goodsPropertyFilterView.setCallBack(this);
        }
        try {
            if (CollectionUtil.isNotEmpty(selectList)) {
                if (CollectionUtil.isNotEmpty(singleItems)) {
                    Map<Option, Boolean> selectKeyMap = new IdentityHashMap<>();
                    for (Object object : selectList) {
                        // selectList mixes Option objects, script option beans and game entries,
                        // so each pass keeps only its own type.
                        if (!(object instanceof Option)) continue;
                        Option option = (Option) object;
                        if (StringUtils.isEmpty(option.getKey())) continue;
                        selectKeyMap.put(option, true);
                    }
                    for (ListGoodsPropertyConfigOptionsBean o : singleItems) {
                        if (CollectionUtil.isNotEmpty(o.getOptions())) {
                            for (Option option : o.getOptions()) {
                                if (StringUtils.isEmpty(option.getKey())) continue;
                                // Options are matched as the same objects held in selectList,
                                // so equal keys in two properties are kept apart.
                                option.setSelect(selectKeyMap.containsKey(option));
                            }
                        }
                    }
                }
                if (CollectionUtil.isNotEmpty(multipleItems)) {
                    for (ListGoodsConfigScriptPropertyBean bean : multipleItems) {
                        if (CollectionUtil.isNotEmpty(bean.getOption())) {
                            for (ListGoodsConfigScriptPropertyBean scriptPropertyBean : bean.getOption()) {
                                scriptPropertyBean.setSelect(false);
                                for (Object object : selectList) {
                                    if (!(object instanceof ListGoodsConfigScriptPropertyBean)) continue;
                                    // A script option is selected when any applied script option
                                    // has the same id, whichever property it came from.
                                    if (scriptPropertyBean.getId() == ((ListGoodsConfigScriptPropertyBean) object).getId()) {
                                        scriptPropertyBean.setSelect(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Lists are handed over only while the dialog has none, so the first non-null lists stay
        // in the dialog. The range beans come from sectionItems, not sortItems.
        if (goodsPropertyFilterView.getSortItems() == null || goodsPropertyFilterView.getSortItems().size() == 0) {
            if (sectionItems != null)
                goodsPropertyFilterView.setSortItems(sectionItems);
        }
        if (goodsPropertyFilterView.getSingleItems() == null || goodsPropertyFilterView.getSingleItems().size() == 0) {
            if (singleItems != null)
                goodsPropertyFilterView.setSingleItems(singleItems);
        }
        if (goodsPropertyFilterView.getMultipleItems() == null || goodsPropertyFilterView.getMultipleItems().size() == 0) {
            if (multipleItems != null)
                goodsPropertyFilterView.setMultipleItems(multipleItems);
        }
        if (goodsPropertyFilterView.getSiameseNumber() == null || goodsPropertyFilterView.getSiameseNumber().size() == 0) {
            if (CollectionUtil.isNotEmpty(groupGameVOList))
                goodsPropertyFilterView.setSiameseNumber(groupGameVOList);
        }
        // The dialog refreshes its display from the flags rebuilt above, and tab 3 shows as open
        // while it is up.
        goodsPropertyFilterView.changeSelectData();
        custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
        custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_down_select);
        // Cancelling the dialog runs close, which resets tab 3 if nothing is applied and refreshes
        // the price tab.
        goodsPropertyFilterView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                close();
            }
        });
        goodsPropertyFilterView.setCheckWish(false);
        goodsPropertyFilterView.show();
    }

    /**
     * Tab 0 shows the "name" of the last map in the list; for example, a two-entry list shows the
     * second entry's name. A null or empty list restores the default title. The list then goes to
     * contentView.
     */
    @Override
    public void onGameServiceTree(List<Map<String, Object>> list, boolean isRefresh) {
        if (list != null && list.size() > 0) {
            custom_goods_menu_view.setMenuTabText(0, (String) list.get(list.size() - 1).get("name"));
        } else {
            custom_goods_menu_view.setMenuTabText(0, "游戏区服");
        }
        custom_goods_menu_view.closeAllMenu();
        if (CollectionUtil.isNotEmpty(selectList)) {
            custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
            custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
        }
        if (contentView != null)
            contentView.setGameServiceBody(list, isRefresh);
    }

    /**
     * Tab 1 shows the chosen title, grey for the default "综合排序" and red for anything else. The key
     * and order go to contentView, and isRefresh is posted to viewModel, which must be set through
     * setViewModel first.
     */
    @Override
    public void onSortPicker(String defTitle, String defKey, String sortingOrder, boolean isRefresh) {
        custom_goods_menu_view.setMenuTabText(1, defTitle);
        custom_goods_menu_view.closeAllMenu();
        if (defTitle.equals("综合排序")) {
            custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
        } else {
            custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.colorE60F0F));
        }
        if (contentView != null) contentView.setSortType2(defKey, sortingOrder);
        if (CollectionUtil.isNotEmpty(selectList)) {
            custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
            custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
        }
        viewModel.uc.filter.setValue(isRefresh);
    }

    /**
     * The flat applied selection from the last onFilter: selected single options, then selected
     * script options, then selected games. Its size is the count in tab 3's label. Each onFilter
     * result replaces it with a new list.
     */
    private List<Object> selectList = new ArrayList<>();

    /**
     * Stores the four lists as current state, with sectionItems and sortItems set to the same
     * list, and starts a condition JSON whose keywordSelects is empty. Four deferred builders then
     * run on Rx schedulers; the option and script builders collect selections and write them into
     * that JSON.
     */
    @Override
    public void onFilter(List<ListGoodsPropertyConfigBean> sortItems, List<ListGoodsPropertyConfigOptionsBean> singleItems, List<ListGoodsConfigScriptPropertyBean> multipleItems, boolean isRefresh, boolean isCalc, List<ProductFilteringBean.GameGroupListVoBean> groupGameVOList) {
        // The option and script builders both write this object. Both run on Schedulers.single,
        // which has one thread, so they never write at the same time. The subscriber reads it only
        // after zip has all four results.
        JSONObject json = new JSONObject();
        json.put("keywordSelects", new JSONArray());
        this.sectionItems = sortItems;
        this.sortItems = sortItems;
        this.singleItems = singleItems;
        this.multipleItems = multipleItems;
        this.groupGameVOList = groupGameVOList;
        // Keeps range beans with a non-empty min or max. For example, min "10" with an empty max
        // is kept, and both empty is dropped.
        Flowable<List<ListGoodsPropertyConfigBean>> sortListFlowable = Flowable.defer((Callable<Flowable<List<ListGoodsPropertyConfigBean>>>) () -> {
            List<ListGoodsPropertyConfigBean> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(sortItems)) {
                for (int i = 0; i < sortItems.size(); i++) {
                    if (!StringUtils.isEmpty(sortItems.get(i).getMinValue()) || !StringUtils.isEmpty(sortItems.get(i).getMaxValue())) {
                        list.add(sortItems.get(i));
                    }
                }
            }

            return Flowable.just(list);
        }).subscribeOn(Schedulers.io());
        // Collects every selected option. A SINGLE-type item with a mapping field and key is
        // written as a top-level field-to-key pair, which setSingleParam reads back. Other items
        // with a non-null value go into keywordSelects. The option is added to the list before the
        // JSON step, so a JSON failure does not drop it.
        Flowable<List<Option>> optionListFlowable = Flowable.defer((Callable<Flowable<List<Option>>>) () -> {
            List<Option> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(singleItems)) {
                for (int i = 0; i < singleItems.size(); i++) {
                    if (CollectionUtil.isNotEmpty(singleItems.get(i).getOptions())) {
                        for (int i1 = 0; i1 < singleItems.get(i).getOptions().size(); i1++) {
                            if (singleItems.get(i).getOptions().get(i1).isSelect()) {
                                list.add(singleItems.get(i).getOptions().get(i1));
                                try {
                                    if (!StringUtils.isEmpty(singleItems.get(i).getMappingField()) && "SINGLE".equals(singleItems.get(i).getGoodsFieldType()) && !StringUtils.isEmpty(singleItems.get(i).getOptions().get(i1).getKey())) {
                                        json.put(singleItems.get(i).getMappingField(), singleItems.get(i).getOptions().get(i1).getKey());
                                    } else if (!StringUtils.isEmpty(singleItems.get(i).getMappingField()) && !StringUtils.isEmpty(singleItems.get(i).getOptions().get(i1).getKey()) && singleItems.get(i).getOptions().get(i1).getValue() != null) {
                                        if (json.containsKey("keywordSelects")) {
                                            JSONArray jsonArray = json.getJSONArray("keywordSelects");
                                            if (jsonArray.contains(singleItems.get(i).getMappingField())) {
                                                for (int j = 0; j < jsonArray.size(); j++) {
                                                    JSONObject object = jsonArray.getJSONObject(j);
                                                    if (object.containsKey(singleItems.get(i).getMappingField())) {
                                                        if (CollectionUtil.isNotEmpty(object.getJSONArray("option"))) {
                                                            JSONObject option = new JSONObject();
                                                            option.put("name", singleItems.get(i).getOptions().get(i1).getValue());
                                                            option.put("id", singleItems.get(i).getOptions().get(i1).getKey());
                                                            object.getJSONArray("option").add(option);
                                                        }
                                                    }
                                                }

                                            } else {
                                                // A new keywordSelects entry holds the mapping field
                                                // and a one-element option array with the option's
                                                // value as name and its key as id. setSingleParam
                                                // matches this shape by mappingField and id.
                                                JSONObject singleItemJson = new JSONObject();
                                                singleItemJson.put("mappingField", singleItems.get(i).getMappingField());
                                                JSONObject param = new JSONObject();
                                                param.put("name", singleItems.get(i).getOptions().get(i1).getValue());
                                                param.put("id", singleItems.get(i).getOptions().get(i1).getKey());
                                                JSONArray options = new JSONArray();
                                                options.add(param);
                                                singleItemJson.put("option", options);
                                                json.getJSONArray("keywordSelects").add(singleItemJson);
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
            return Flowable.just(list);
        }).subscribeOn(Schedulers.single());
        // Collects every selected script option and writes each one as a keywordSelects entry with
        // the property's name, id and fieldType and a one-element option array. setMultipleParam
        // reads that id back to find the property. As in the option builder, the option is listed
        // before the JSON step.
        Flowable<List<ListGoodsConfigScriptPropertyBean>> multipleFlowable = Flowable.defer((Callable<Flowable<List<ListGoodsConfigScriptPropertyBean>>>) () -> {
            List<ListGoodsConfigScriptPropertyBean> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(multipleItems)) {
                for (int i = 0; i < multipleItems.size(); i++) {
                    if (CollectionUtil.isNotEmpty(multipleItems.get(i).getOption())) {
                        for (int i1 = 0; i1 < multipleItems.get(i).getOption().size(); i1++) {
                            if (multipleItems.get(i).getOption().get(i1).isSelect()) {
                                list.add(multipleItems.get(i).getOption().get(i1));
                                try {
                                    if ("SINGLE".equals(multipleItems.get(i).getFieldType())) {
                                        JSONObject singleItemJson = new JSONObject();
                                        singleItemJson.put("name", StringUtils.isEmpty(multipleItems.get(i).getName()) ? "" : multipleItems.get(i).getName());
                                        singleItemJson.put("id", multipleItems.get(i).getId());
                                        singleItemJson.put("fieldType", StringUtils.isEmpty(multipleItems.get(i).getFieldType()) ? "" : multipleItems.get(i).getFieldType());
                                        JSONObject param = new JSONObject();
                                        param.put("name", StringUtils.isEmpty(multipleItems.get(i).getOption().get(i1).getName()) ? "" : multipleItems.get(i).getOption().get(i1).getName());
                                        param.put("id", multipleItems.get(i).getOption().get(i1).getId());
                                        JSONArray options = new JSONArray();
                                        options.add(param);
                                        singleItemJson.put("option", options);
                                        json.getJSONArray("keywordSelects").add(singleItemJson);
                                    } else {
                                        if (json.containsKey("keywordSelects")) {
                                            JSONArray jsonArray = json.getJSONArray("keywordSelects");
                                            if (jsonArray.contains(multipleItems.get(i).getName()) && jsonArray.contains(multipleItems.get(i).getId())) {
                                                for (int j = 0; j < jsonArray.size(); j++) {
                                                    JSONObject object = jsonArray.getJSONObject(j);
                                                    if (object.containsKey("id")) {
                                                        if (object.get("id") != null && object.get("id").equals(multipleItems.get(i).getId())) {
                                                            JSONObject option = new JSONObject();
                                                            option.put("name", StringUtils.isEmpty(multipleItems.get(i).getOption().get(i1).getName()) ? "" : multipleItems.get(i).getOption().get(i1).getName());
                                                            option.put("id", multipleItems.get(i).getOption().get(i1).getId());
                                                            JSONArray options = new JSONArray();
                                                            options.add(option);
                                                            object.put("option", options);
                                                        }
                                                    }

                                                }

                                            } else {
                                                JSONObject singleItemJson = new JSONObject();
                                                singleItemJson.put("name", StringUtils.isEmpty(multipleItems.get(i).getName()) ? "" : multipleItems.get(i).getName());
                                                singleItemJson.put("id", multipleItems.get(i).getId());
                                                singleItemJson.put("fieldType", StringUtils.isEmpty(multipleItems.get(i).getFieldType()) ? "" : multipleItems.get(i).getFieldType());
                                                JSONObject param = new JSONObject();
                                                param.put("name", StringUtils.isEmpty(multipleItems.get(i).getOption().get(i1).getName()) ? "" : multipleItems.get(i).getOption().get(i1).getName());
                                                param.put("id", multipleItems.get(i).getOption().get(i1).getId());
                                                JSONArray options = new JSONArray();
                                                options.add(param);
                                                singleItemJson.put("option", options);
                                                json.getJSONArray("keywordSelects").add(singleItemJson);
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
            return Flowable.just(list);
        }).subscribeOn(Schedulers.single());
        // Copies each group with only its selected games, keeping groups that have none. For
        // example, a group with three games and one selected becomes a copy with one game. Each
        // group's game list must be non-null.
        Flowable<List<ProductFilteringBean.GameGroupListVoBean>> groupFlowable = Flowable.defer((Callable<Flowable<List<ProductFilteringBean.GameGroupListVoBean>>>) () -> {
            List<ProductFilteringBean.GameGroupListVoBean> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(this.groupGameVOList)) {
                for (int i = 0; i < this.groupGameVOList.size(); i++) {
                    ProductFilteringBean.GameGroupListVoBean bean = new ProductFilteringBean.GameGroupListVoBean();
                    bean.setName(this.groupGameVOList.get(i).getName());
                    List<ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean> tempList = new ArrayList<>();
                    for (int j = 0; j < this.groupGameVOList.get(i).getGroupGameVOList().size(); j++) {
                        if (this.groupGameVOList.get(i).getGroupGameVOList().get(j).isSelected()) {
                            tempList.add(this.groupGameVOList.get(i).getGroupGameVOList().get(j));
                        }
                    }
                    bean.setGroupGameVOList(tempList);
                    list.add(bean);
                }
            }
            return Flowable.just(list);
        }).subscribeOn(Schedulers.io());
        // The four lists are built off the main thread and zipped into one SelectBean. The result is
        // handled on the main thread, because it updates the menu tabs and contentView.
        compositeDisposable.add(Flowable.zip(sortListFlowable, optionListFlowable, multipleFlowable, groupFlowable, SelectBean::new).observeOn(AndroidSchedulers.mainThread()).subscribe(selectBean -> {
            // This local list shadows the field until it is assigned below.
            List<Object> selectList = new ArrayList<>();
            selectList.addAll(selectBean.getSingleList());
            selectList.addAll(selectBean.getMultipleList());
            if (CollectionUtil.isNotEmpty(selectBean.getGameGroupListVoBeans())) {
                for (int i = 0; i < selectBean.getGameGroupListVoBeans().size(); i++) {
                    selectList.addAll(selectBean.getGameGroupListVoBeans().get(i).getGroupGameVOList());
                }
                // Written whenever groups exist, even if no game is selected. This is the key
                // setSiamese reads back.
                json.put("siameseNumberKey", selectBean.getGameGroupListVoBeans());
            }
            // Refreshes the price inputs and tab 2's label from sectionItems, which onFilter has
            // already replaced.
            setPriceScreening();
            this.selectList = selectList;
            try {
                // Stores the condition as a JSON string keyed by the game id. An exception here is
                // swallowed and the tab and contentView updates still run.
                SPUtils.getInstance().put(String.valueOf(gameId), json.toJSONString());
            } catch (Exception ignored) {
            }

            // The count covers single options, script options and games, but not ranges; two
            // options and one game show "已选(3)".
            if (CollectionUtil.isNotEmpty(selectList)) {
                custom_goods_menu_view.setMenuTabText(3, "已选(" + selectList.size() + ")");
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.colorE60F0F));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal_red);
            } else {
                custom_goods_menu_view.setMenuTabText(3, "筛选");
                custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.color333333));
                custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal);
            }
            // contentView gets the current lists, the flat selection and the isRefresh and isCalc
            // flags passed to this call.
            if (contentView != null)
                contentView.setFilter(sortItems, singleItems, multipleItems, isRefresh, selectList, isCalc, this.groupGameVOList);

        }, e -> MLog.e(e)));
    }

    /**
     * Does nothing before init has created contentView.
     */
    @Override
    public void onSearch(String keyword, boolean isRefresh) {
        if (contentView != null) {
            contentView.setSearchText(keyword, isRefresh);
        }
    }

    /**
     * If any label has type "sort", every sort picker item is deselected and tab 1 switches to
     * "最多人看" with viewsNum DESC. hasSort is set inside the item loop, so an empty sort picker
     * leaves it false. Otherwise a tab showing "最多人看" or the default is reset to the default with
     * an empty key and ASC, and a custom sort only turns grey.
     */
    @Override
    public void onCommonFilter(JSONArray labelId, JSONArray name, boolean isRefresh) {
        boolean hasSort = false;
        for (int i = 0; i < labelId.size(); i++) {
            if (labelId.getJSONObject(i).getString("type").equals("sort")) {
                for (int j = 0; j < sortPickerView.getSortItems().size(); j++) {
                    sortPickerView.getSortItems().get(j).setSelect(false);
                    sortPickerView.getSortPickerAdapter().setSortItems(sortPickerView.getSortItems());
                    hasSort = true;
                }
            }
        }
        if (hasSort) {
            custom_goods_menu_view.setMenuTabText(1, "最多人看");
            custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
            contentView.setSortType2("viewsNum", "DESC");
        } else {
            // Reads tab 1's current title from the first child of its tab parent, which is cast to
            // TextView.
            TextView textView = (TextView) custom_goods_menu_view.getTabParent(1).getChildAt(0);
            String tabText = textView.getText().toString();
            if (tabText.equals("最多人看") || tabText.equals("综合排序")) {
                custom_goods_menu_view.setMenuTabText(1, "综合排序");
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
                contentView.setSortType2("", "ASC");
            } else {
                custom_goods_menu_view.setMenuTabColor(1, getResources().getColor(R.color.color333333));
            }
        }
        if (contentView != null)
            contentView.setLabelKey(labelId, name, isRefresh);

    }

    /**
     * Runs when the filter dialog is cancelled. Tab 3 is reset only when nothing is applied;
     * otherwise it keeps its count label.
     */
    @Override
    public void close() {
        if (CollectionUtil.isEmpty(selectList)) {
            custom_goods_menu_view.setMenuTabText(3, "筛选");
            custom_goods_menu_view.setMenuTabColor(3, getResources().getColor(R.color.color333333));
            custom_goods_menu_view.setMenuTabTextImage(3, R.mipmap.icon_filter_drop_normal);
        }
        setPriceScreening();
    }

    /**
     * Applies the "price" range bean to the inputs and tab 2's label on the main thread.
     * runOnUiThread runs the block at once when the caller is already on the main thread. A null
     * mActivity throws here, the exception is swallowed, and nothing is updated.
     */
    private void setPriceScreening() {
        try {
            mActivity.runOnUiThread(() -> {
                if (CollectionUtil.isNotEmpty(sectionItems) && mini != null && max != null) {
                    for (int i = 0; i < sectionItems.size(); i++) {
                        if (sectionItems.get(i).getMappingField().equals("price")) {
                            mini.setText(sectionItems.get(i).getMinValue());
                            max.setText(sectionItems.get(i).getMaxValue());
                            // Both values empty restores the default title. Otherwise the label is
                            // "min-max"; for example, min "100" and max "500" give "100-500", and
                            // only min "10" gives "10-".
                            if (!StringUtils.isNotEmpty(sectionItems.get(i).getMinValue()) && !StringUtils.isNotEmpty(sectionItems.get(i).getMaxValue())) {
                                custom_goods_menu_view.setMenuTabText(2, "价格筛选");
                            } else {
                                custom_goods_menu_view.setMenuTabText(2, sectionItems.get(i).getMinValue() + "-" + sectionItems.get(i).getMaxValue());
                            }
                        }
                    }
                } else {
                    // With no range items or no price inputs, the default title is shown.
                    custom_goods_menu_view.setMenuTabText(2, "价格筛选");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes any open popup from outside and keeps tab 3 red while a selection is applied, the
     * same way onTabClick does.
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

    /**
     * The listener checks attachment on every global layout pass and disposes the onFilter
     * subscriptions once the view is found detached. The listener itself stays registered.
     */
    private void initViewShow() {
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean attachedToWindow = isAttachedToWindow();
            if (!attachedToWindow) {
                compositeDisposable.dispose();
            }
        });
    }

    /**
     * Only asks contentView to remove its messages; the subscriptions are left to initViewShow.
     */
    public void destroy() {
        if (contentView != null) contentView.removeMessage();
    }
}
