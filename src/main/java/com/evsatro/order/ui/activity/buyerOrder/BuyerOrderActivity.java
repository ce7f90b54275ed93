/*
 * Shows a buyer's orders in five status tabs, each backed by a BuyerOrderFragment, above a
 * horizontal category strip, a search box and, for proxy parents, an "only mine" switch. initUi
 * fills titles and fragments in matching order, then initTabPager builds the tab strip with its
 * badge views and selects the injected index. Category clicks, page selection and the switch all
 * end in refreshCurrentFragment, which passes the current goodsCatalogueId and isProxyOnlyMe to
 * the visible page. Search text goes out over Messenger together with the page position. The view
 * model's to-do counts set the badges on the 待支付 and 交易中 tabs, and these are reloaded on resume
 * and on a Messenger event.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GoodsClassEntity;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityBuyerOrderBinding;
import com.evsatro.order.ui.adapter.GoodsOrderCategoryAdapter;
import com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderFragment;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerOrderActivity extends BaseActivity<ActivityBuyerOrderBinding, BuyerOrderViewModel> {

    /**
     * Filled by ARouter from the "index" extra, and used only as the page first selected in
     * initTabPager. The default 0 is the 全部 tab.
     */
    @Autowired
    public int index = 0;
    /**
     * An empty string means no category filter. A category click sets it, with the synthetic id 0
     * mapping to "".
     */
    public String goodsCatalogueId = "";

    /**
     * Page position last reported by onPageScrolled. It is sent as "index" with every search
     * message.
     */
    private int mPostion;//页面

    private GoodsOrderCategoryAdapter goodsCategoryAdapter;

    /**
     * 只看本人订单筛选条件开关
     */
    private boolean isProxyOnlyMe = false;


    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buyer_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * These two lists run in parallel, so position i in each describes the same page. Tab titles
     * are looked up by tab index and fragments by pager item, so both lists must keep the same
     * order.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();

    @Override
    public void initUi() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);

        //只看本人订单筛选开关
        if (PanZhiUtils.isProxyParent()) {
            isProxyOnlyMe = SPUtils.getInstance().getBoolean(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_BUYER_ORDER, true);
        }

        // The request runs asynchronously. The list reaches the adapter through the
        // categoriesListLoadingComplete observer registered in initViewObservable.
        viewModel.goodsCategories();

        //静态配置
        ConfigUtils.getInstance().config(mContext);

        // Only a true payload reloads the badge counts. This key is unregistered in onDestroy.
        Messenger.getDefault().register(this, "main_buyer_order_red_dots_refresh", Boolean.class, isThis -> {
            if (isThis) {
                viewModel.getBadgeNum();
            }
        });
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
        // The title order must match the fragment order below. Each fragment gets a status code
        // ("" for all, then WAIT_PAY, PAY_SUCCESS, COMPLETE, CANCEL) and its position 0 to 4.
        titles.add("全部");
        titles.add("待支付");
        titles.add("交易中");
        titles.add("已购买");
        titles.add("取消/退款");
        fragments.add(BuyerOrderFragment.newInstance("", 0, isProxyOnlyMe));
        fragments.add(BuyerOrderFragment.newInstance("WAIT_PAY", 1, isProxyOnlyMe));
        fragments.add(BuyerOrderFragment.newInstance("PAY_SUCCESS", 2, isProxyOnlyMe));
        fragments.add(BuyerOrderFragment.newInstance("COMPLETE", 3, isProxyOnlyMe));
        fragments.add(BuyerOrderFragment.newInstance("CANCEL", 4, isProxyOnlyMe));
        // Runs after both lists are filled, because the offscreen limit and the navigator's count
        // read their sizes.
        initTabPager();

        binding.orderSearchInput.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // When the box becomes empty, it hides the clear icon and broadcasts a search with
            // empty text and the current position. Non-empty text only shows the icon, and the
            // search itself waits for the search button.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.iconDelete.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("searchCount", binding.orderSearchInput.getText().toString());
                        jsonObject.put("index", mPostion);
                        Messenger.getDefault().send(jsonObject, "main_buyer_order_search");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.iconDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.iconDelete.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged above, which hides the icon and sends the
            // empty search.
            binding.orderSearchInput.setText("");
        });

        binding.buyerOrderListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this is the leftmost visible page. Once scrolling settles it
                // equals the shown page.
                mPostion = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the newly shown page so it picks up a category or only-me choice made
                // while another page was visible.
                refreshCurrentFragment(goodsCatalogueId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        search();

        goodsCategoryAdapter = new GoodsOrderCategoryAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.recycleGoodsCategory.setLayoutManager(linearLayoutManager);
        binding.recycleGoodsCategory.setAdapter(goodsCategoryAdapter);
        goodsCategoryAdapter.setOnItemClickListener(entity -> {
            // Id 0 is the 全部 entry that the categories observer inserts, and it maps to "" for no
            // filter. Any other id becomes its decimal text, for example 12 gives "12".
            if (entity.getId() == 0){
                goodsCatalogueId = "";
            }else {
                goodsCatalogueId = entity.getId() + "";
            }
            refreshCurrentFragment(goodsCatalogueId);
        });

        //只看本人订单筛选开关
        if (PanZhiUtils.isProxyParent()) {
            binding.checkableOnlyMe.setVisibility(View.VISIBLE);
            // The listener is a Kotlin function type, so it must return Unit.INSTANCE. It stores
            // the choice under the same preference key read above and refreshes only the visible
            // page.
            binding.checkableOnlyMe.setOnCheckedChangeListener(isThis->{
                isProxyOnlyMe = isThis;
                SPUtils.getInstance().put(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_BUYER_ORDER, isThis);
                refreshCurrentFragment(goodsCatalogueId);
                return Unit.INSTANCE;
            });
            // Shows the stored preference on the switch.
            binding.checkableOnlyMe.setChecked(isProxyOnlyMe);
        } else {
            binding.checkableOnlyMe.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes only the page the pager currently shows; other pages get refreshed when they are
     * selected. The bounds check guards the list lookup, the cast relies on every entry being a
     * BuyerOrderFragment, and any exception is swallowed.
     */
    public void refreshCurrentFragment(String goodsCatalogueId) {
        try {
            int currentItem;
            currentItem = binding.buyerOrderListPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < fragments.size()) {
                BuyerOrderFragment currentFragment = (BuyerOrderFragment) fragments.get(currentItem);
                if (currentFragment != null) {
                    currentFragment.refresh(goodsCatalogueId,isProxyOnlyMe);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badge counts are requested again every time the activity comes to the foreground.
        viewModel.getBadgeNum();
    }

    /**
     * Keyed by status code ("WAIT_PAY", "PAY_SUCCESS") and filled while tab title views are built.
     * onDestroy sets it to null, which the to-do observer checks.
     */
    private HashMap<String, Badge> badgeHashMap = new HashMap<>();

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A null entity clears the text of every stored badge. Otherwise each count above 0 is
        // shown capped, for example 7 shows "7" and 150 shows "99+", while 0 sets the text to
        // null.
        viewModel.buyerOrderTodo.observe(this, buyerOrderTodoEntity -> {
            if (buyerOrderTodoEntity == null || badgeHashMap == null) {
                if (badgeHashMap != null) {
                    try {
                        for (String key : badgeHashMap.keySet()) {
                            Badge badge = badgeHashMap.get(key);
                            badge.setBadgeText(null);
                        }
                    } catch (Exception e) {

                    }
                }
            } else {
                // A badge exists only after its tab's title view has been built, hence the
                // presence check before each update.
                if (badgeHashMap.containsKey("PAY_SUCCESS") && badgeHashMap.get("PAY_SUCCESS") != null) {
                    if (buyerOrderTodoEntity.getOrderTodoTotal() > 0) {
                        badgeHashMap.get("PAY_SUCCESS").setBadgeText(buyerOrderTodoEntity.getOrderTodoTotal() > 99 ? "99+" : String.valueOf(buyerOrderTodoEntity.getOrderTodoTotal()));
                    } else {
                        try {
                            badgeHashMap.get("PAY_SUCCESS").setBadgeText(null);
                        } catch (Exception e) {

                        }
                    }
                }
                if (badgeHashMap.containsKey("WAIT_PAY") && badgeHashMap.get("WAIT_PAY") != null) {
                    if (buyerOrderTodoEntity.getToPayTotal() > 0) {
                        badgeHashMap.get("WAIT_PAY").setBadgeText(buyerOrderTodoEntity.getToPayTotal() > 99 ? "99+" : String.valueOf(buyerOrderTodoEntity.getToPayTotal()));
                    } else {
                        try {
                            badgeHashMap.get("WAIT_PAY").setBadgeText(null);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });

        // Fires only after the view model loaded a non-empty list. It inserts a synthetic 全部 entry
        // with id 0 at the front of the shared list before handing the list to the adapter.
        viewModel.categoriesListLoadingComplete.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (goodsCategoryAdapter != null && CollectionUtil.isNotEmpty(viewModel.categoriesList)) {
                    GoodsClassEntity goodsClassEntity = new GoodsClassEntity();
                    goodsClassEntity.setId(0);
                    goodsClassEntity.setName("全部");
                    viewModel.categoriesList.add(0,goodsClassEntity);
                    //分类数据处理
                    goodsCategoryAdapter.setData(viewModel.categoriesList);

                }
            }
        });

    }

    /**
     * 搜索
     */
    private void search() {
        // The search button sends the typed text as "searchCount" and the current position as
        // "index" under "main_buyer_order_search".
        binding.orderSearch.setOnClickListener(v -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("searchCount", binding.orderSearchInput.getText().toString());
                jsonObject.put("index", mPostion);
                Messenger.getDefault().send(jsonObject, "main_buyer_order_search");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void initTabPager() {
        // An offscreen limit equal to the fragment count (5) keeps every page attached instead of
        // letting the pager destroy pages off screen.
        binding.buyerOrderListPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        binding.buyerOrderListPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.buyerOrderListTab, binding.buyerOrderListPager);
        // Selected after the indicator is bound, so the tab strip follows the initial page.
        binding.buyerOrderListPager.setCurrentItem(index);
    }

    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager vp) {
        //title变换颜色的指示器
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title uses a layout whose top_rela container is the badge target. Only the
                // 交易中 and 待支付 tabs store their badge in badgeHashMap, under PAY_SUCCESS and
                // WAIT_PAY.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_red_dot);
                RelativeLayout topRela = commonPagerTitleView.findViewById(R.id.top_rela);
                TextView title = commonPagerTitleView.findViewById(R.id.title);
                for (int i = 0; i < titles.size(); i++) {
                    Badge badge = new QBadgeView(context).bindTarget(topRela).setGravityOffset(0, 0, true).setBadgeTextSize(10, true).setShowShadow(false).setBadgeBackgroundColor(Color.parseColor("#FF4754")).stroke(Color.WHITE, 0.5f, true);
                    if ("交易中".equals(titles.get(index))) {
                        badgeHashMap.put("PAY_SUCCESS", badge);
                    } else if ("待支付".equals(titles.get(index))) {
                        badgeHashMap.put("WAIT_PAY", badge);
                    }
                }
                title.setText(titles.get(index));
                // Tapping a title jumps straight to its page without a scroll animation.
                commonPagerTitleView.setOnClickListener(v -> vp.setCurrentItem(index, false));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is bold at 16 in the dark colour. The deselected
                        // style below switches back to normal weight at 14 in grey.
                        title.setTypeface(null, Typeface.BOLD);
                        title.setTextColor(getResources().getColor(R.color.color0A0A0A));
                        title.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTypeface(null, Typeface.NORMAL);
                        title.setTextColor(getResources().getColor(R.color.color999999));
                        title.setTextSize(14);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed 16dp by 3dp line under the selected title, raised 5dp.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(16));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(getResources().getColor(R.color.colorE01B28));
                indicator.setYOffset(ConvertUtils.dp2px(5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both Messenger keys are dropped for this activity. Nulling badgeHashMap makes the to-do
        // observer skip all badge updates afterwards.
        Messenger.getDefault().unregister(this, "main_official_account_switch");
        Messenger.getDefault().unregister(this, "main_buyer_order_red_dots_refresh");
        if (badgeHashMap != null) {
            badgeHashMap = null;
        }
    }
}
