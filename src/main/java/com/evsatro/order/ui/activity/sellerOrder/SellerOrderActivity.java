/*
 * Shows a seller's orders as four status tabs in a view pager, with a horizontal goods-category
 * filter, a search box with a selectable search type and, for proxy parents, an "only me" switch.
 * Tab, category and switch changes all funnel into refreshCurrentFragment, which passes the
 * current category id and only-me flag to the visible list fragment. Searches are broadcast as
 * JSON through Messenger rather than called on a fragment directly. The view model supplies the
 * category list and a to-do count that drives a badge on the "交易中" tab. The injected index picks
 * the starting tab when the pager is built.
 */
package com.evsatro.order.ui.activity.sellerOrder;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GoodsClassEntity;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivitySellerOrderBinding;
import com.evsatro.order.ui.adapter.GoodsOrderCategoryAdapter;
import com.evsatro.order.ui.fragment.sellerOrder.SellerOrderFragment;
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
import com.evsatro.res.pop.SellerOrderPopQury;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class SellerOrderActivity extends BaseActivity<ActivitySellerOrderBinding, SellerOrderViewModel> {
    //由ARouter注入的参数
    public int index = 0;
    /**
     * Empty means no category filter; otherwise holds the decimal id of the tapped category, for
     * example "12".
     */
    public String goodsCatalogueId = "";
    /**
     * Last position reported by onPageScrolled; sent as "index" in search messages so receivers
     * know which tab searched.
     */
    private int mPostion;
    private SellerOrderPopQury sellerOrderPopQury;
    /**
     * Only read from preferences for proxy parents (default true there); for everyone else it
     * stays false.
     */
    private boolean isProxyOnlyMe = false;//是否是代理仅看自己

    //Tab数据
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();
    private GoodsOrderCategoryAdapter goodsCategoryAdapter;

    /**
     * Starts at 1 and is later replaced by the search type picked in the popup; fragments receive
     * only the value current at creation, later changes travel in search messages.
     */
    private int queryType = 1;

    /**
     * Badges keyed by order status; only a "PAY_SUCCESS" entry is ever created, in getTitleView,
     * and the map is nulled in onDestroy.
     */
    private HashMap<String, Badge> badgeHashMap = new HashMap<>();

    @Override
    public void initParam() {
        // Fills index from the launch intent through the generated injector; initTabPager later
        // uses it as the starting page.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_seller_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(this.mContext);

        /*
         * 是否仅看自己状态
         * */
        if (PanZhiUtils.isProxyParent())
            isProxyOnlyMe = SPUtils.getInstance().getBoolean(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_SELLER_ORDER, true);

        // The loaded list comes back through categoriesListLoadingComplete, observed in
        // initViewObservable.
        viewModel.goodsCategories();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Titles and fragments pair by position, so tab 1 "交易中" shows status PAY_SUCCESS, tab 2
        // COMPLETE, tab 3 CANCEL and tab 0 has no status filter; reordering one list requires
        // reordering the other.
        titles.add("全部");
        titles.add("交易中");
        titles.add("已出售");
        titles.add("已取消");
        //切换Tab对应的列表
        fragments.add(SellerOrderFragment.newInstance("", 0, queryType, isProxyOnlyMe));
        fragments.add(SellerOrderFragment.newInstance("PAY_SUCCESS", 1, queryType, isProxyOnlyMe));
        fragments.add(SellerOrderFragment.newInstance("COMPLETE", 2, queryType, isProxyOnlyMe));
        fragments.add(SellerOrderFragment.newInstance("CANCEL", 3, queryType, isProxyOnlyMe));
        // Must run after both lists are filled, since the adapter, offscreen limit and indicator
        // count all read their sizes.
        initTabPager();
        binding.sellerOrderListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Skips the first onPageScrolled callback; every later one calls getBadgeNum, so only
            // user scrolling, not the first callback, refetches the count.
            boolean isOne = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPostion = position;
                //首次回调之后，滑动ViewPager时查询小红点是否变化
                if (!isOne) {
                    viewModel.getBadgeNum();
                } else {
                    isOne = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Reloads the newly shown tab with the current category and only-me settings,
                // which may have changed while another tab was visible.
                refreshCurrentFragment(goodsCatalogueId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //订单搜索
        search();
        binding.searchFilterNormal.setBackgroundResource(R.mipmap.icon_filter_drop_normal);
        //订单搜索分类查询
        binding.llPop.setOnClickListener(v -> {
            // The popup receives the current search-type label; its callback updates the input
            // hint and label, restores the normal filter icon and stores the chosen type in
            // queryType.
            sellerOrderPopQury = new SellerOrderPopQury(mContext, binding.searchContent.getText().toString(), (str, isSearch) -> {
                binding.orderSearchInput.setHint("请输入" + str);
                binding.searchContent.setText(str);
                binding.searchFilterNormal.setBackgroundResource(R.mipmap.icon_filter_drop_normal);
                queryType = isSearch;
            });
            // Marks the filter icon as active while the popup is open; the callback switches it
            // back.
            binding.searchFilterNormal.setBackgroundResource(R.mipmap.icon_filter_on_normal);
            sellerOrderPopQury.show(binding.llPop);
        });
        //搜索框内容完全清空时，重置搜索框和列表
        binding.orderSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input broadcasts an empty search for the current tab so its list
                // resets; unlike the search button, this message has no "queryType" key.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.iconDelete.setVisibility(View.GONE);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("searchCount", binding.orderSearchInput.getText().toString());
                        object.put("index", mPostion);
                        Messenger.getDefault().send(object, "main_sell_order_search");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.iconDelete.setVisibility(View.VISIBLE);
                }
            }

        });
        //清空内容
        binding.iconDelete.setOnClickListener(v -> {
            // Emptying the text triggers afterTextChanged above, which hides this icon and sends
            // the reset message.
            binding.orderSearchInput.setText("");
        });

        //初始化商品分类列表
        goodsCategoryAdapter = new GoodsOrderCategoryAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycleGoodsCategory.setLayoutManager(linearLayoutManager);
        binding.recycleGoodsCategory.setAdapter(goodsCategoryAdapter);
        //选择点击
        goodsCategoryAdapter.setOnItemClickListener(entity -> {
            // Id 0 is the "全部" entry prepended in the categories observer and maps to no filter;
            // any other id, such as 12, becomes the string "12".
            if (entity.getId() == 0) {
                goodsCatalogueId = "";
            } else {
                goodsCatalogueId = entity.getId() + "";
            }
            refreshCurrentFragment(goodsCatalogueId);
        });
        /*
         * 仅看自己的开关
         * */
        if (PanZhiUtils.isProxyParent()) {
            //设置开关是否显示
            binding.checkableOnlyMe.setVisibility(View.VISIBLE);
            //开关监听
            binding.checkableOnlyMe.setOnCheckedChangeListener(isCheck -> {
                isProxyOnlyMe = isCheck;
                // Persisted under the same key initUi reads, so the choice survives into the next
                // launch.
                SPUtils.getInstance().put(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_SELLER_ORDER, isCheck.booleanValue());
                refreshCurrentFragment(goodsCatalogueId);
                return Unit.INSTANCE;
            });
            //初始化开关状态并刷新数据
            binding.checkableOnlyMe.setChecked(isProxyOnlyMe);
        } else {
            //设置开关是否显示
            binding.checkableOnlyMe.setVisibility(View.GONE);
        }
    }

    /*
     * 抽取公共刷新当前Fragment数据  界面+条件
     * */
    public void refreshCurrentFragment(String goodsCatalogueId) {
        // Any exception, such as the cast failing or the binding not being ready, is caught and
        // ignored, so a refresh request simply does nothing.
        try {
            int currentPosition = binding.sellerOrderListPager.getCurrentItem();
            // With four tabs only positions 0 to 3 pass; anything else is skipped.
            if (currentPosition >= 0 && currentPosition < fragments.size()) {
                SellerOrderFragment fragment = (SellerOrderFragment) fragments.get(currentPosition);
                if (fragment != null)
                    fragment.refresh(goodsCatalogueId, isProxyOnlyMe);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 搜索框
     */
    public void search() {
        // Sends the typed text, the last scrolled position and the selected search type on the
        // same "main_sell_order_search" tag used when the box is cleared.
        binding.orderSearch.setOnClickListener(v -> {
            JSONObject object = new JSONObject();
            try {
                object.put("searchCount", binding.orderSearchInput.getText().toString());
                object.put("index", mPostion);
                object.put("queryType", queryType);
                Messenger.getDefault().send(object, "main_sell_order_search");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    private void initTabPager() {
        binding.sellerOrderListPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // An offscreen limit equal to the page count (4) keeps every fragment attached, so
        // refreshCurrentFragment always reaches a live instance.
        binding.sellerOrderListPager.setOffscreenPageLimit(fragments.size());
        this.initMagicIndicator(binding.sellerOrderListTab, binding.sellerOrderListPager);
        // Opens on the injected tab; ViewPager clamps out-of-range values, so 7 lands on the last
        // tab and -1 on the first.
        binding.sellerOrderListPager.setCurrentItem(this.index);
    }

    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the titles list, so the tab count follows the four titles added in initUi.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_red_dot);
                RelativeLayout top_rela = commonPagerTitleView.findViewById(R.id.top_rela);
                TextView title = commonPagerTitleView.findViewById(R.id.title);
                // Only the "交易中" tab gets a badge, stored under "PAY_SUCCESS", the status of that
                // tab's fragment, so the to-do observer can find it.
                if ("交易中".equals(titles.get(index))) {
                    Badge badge = new QBadgeView(context)
                            .bindTarget(top_rela)
                            .setGravityOffset(10, 0f, true)
                            .setBadgeTextSize(10, true)
                            .setShowShadow(false)
                            .setBadgeBackgroundColor(Color.parseColor("#FF4754"))
                            .stroke(Color.WHITE, 0.5f, true);
                    badgeHashMap.put("PAY_SUCCESS", badge);
                }
                title.setText(titles.get(index));
                // Tapping a title jumps to its page without the slide animation.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is bold, 16 and dark; onDeselected reverts to normal
                        // weight, 14 and grey.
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
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Draws a 3dp by 16dp line in the accent color, offset 5dp.
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(16));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE01B28));
                indicator.setYOffset(ConvertUtils.dp2px(5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so scrolling and selection update the titles and line.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //界面显示就刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the to-do count each time the screen becomes visible, keeping the badge
        // current after returning from other screens.
        viewModel.getBadgeNum();
    }

    //绑定ViewModel
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //待办数量小红点
        viewModel.sellerOrderTodo.observe(this, dataBean -> {
            // Counts above 99 show "99+", so 150 gives "99+" and 7 gives "7"; zero or less clears
            // the text. A null result clears every badge in the map instead.
            if (dataBean != null && badgeHashMap != null) {
                if (badgeHashMap.containsKey("PAY_SUCCESS")) {
                    if (badgeHashMap.get("PAY_SUCCESS") != null) {
                        if (dataBean.getOrderTodoTotal() > 0) {
                            badgeHashMap.get("PAY_SUCCESS").setBadgeText(dataBean.getOrderTodoTotal() > 99 ? "99+" : String.valueOf(dataBean.getOrderTodoTotal()));
                        } else {
                            try {
                                badgeHashMap.get("PAY_SUCCESS").setBadgeText(null);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } else {
                //总数为null说明所有条数都为0 所以都设置成不显示
                if (badgeHashMap != null) {
                    try {
                        for (String badgeStr : badgeHashMap.keySet()) {
                            badgeHashMap.get(badgeStr).setBadgeText(null);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });

        viewModel.categoriesListLoadingComplete.observe(this, (o) -> {
            // Only a non-empty list is shown; a synthetic "全部" entry with id 0 is inserted at the
            // front so the first chip clears the filter.
            if (null != goodsCategoryAdapter && CollectionUtil.isNotEmpty(viewModel.categoriesList)) {
                GoodsClassEntity goodsClassEntity = new GoodsClassEntity();
                goodsClassEntity.setId(0L);
                goodsClassEntity.setName("全部");
                viewModel.categoriesList.add(0, goodsClassEntity);
                goodsCategoryAdapter.setData(viewModel.categoriesList);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (badgeHashMap != null) {
            // Dropping the map makes the null checks in the to-do observer skip any later update.
            badgeHashMap = null;
        }
    }
}
