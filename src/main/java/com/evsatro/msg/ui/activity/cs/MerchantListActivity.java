/*
 * Shows a game's recycle merchants as swipeable pages: an account page first, then one page per
 * item category that the view model loads. Extras injected in initParam are copied into the view
 * model in initUi. initData records a page-view event and requests the categories. Each categories
 * emission drives setupTabs, which rebuilds the fragments, titles and tab strip. The titles list
 * is shared with the navigator adapter, so setupTabs fills it before calling initMagicIndicator.
 */
package com.evsatro.msg.ui.activity.cs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityMerchantListBinding;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListActivity extends BaseActivity<ActivityMerchantListBinding, MerchantListViewModel> {
    private static final String TAG = "MerchantListActivity";
    /**
     * tab 索引
     */
    private static final int TAB_INDEX_ACCOUNT = 0;
    /**
     * fragments and titles are index-aligned: title i labels fragment i, and setupTabs clears and
     * refills both together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    
    public GameEntity entity;
    public GoodsDetailsEntity goodsDetailsEntity;
    /**
     * Boxed, so both initUi and setupTabs null-check it and treat null as false.
     */
    public Boolean showGoodList = false;
    public int pageAccessSource;
    public String pageSourceName;

    @Override
    public void initParam() {
        // Must run before initUi and initData, because both read the fields this injection fills.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.entity.set(entity);
        // Pads the title bar's top by the status bar height so its content sits below the status
        // bar.
        binding.llTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        viewModel.goodsDetailsEntity.set(goodsDetailsEntity);
        viewModel.pageAccessSource.set(pageAccessSource);
        viewModel.pageSourceName.set(pageSourceName);
        // A null flag reaches the view model as false.
        if (showGoodList == null) {
            viewModel.setShowGoodList(false);
        } else {
            viewModel.setShowGoodList(showGoodList);
        }
    }

    @Override
    public void initData() {
        // 页面访问来源埋点
        Map<String, Object> pageParams = new HashMap<>();
        // Relies on the gameEntity extra having been supplied, since entity is dereferenced here.
        pageParams.put("gameId", entity.getId());
        pageParams.put("pageAccessSource", pageAccessSource);
        PageViewEventTracker.trackPageViewEventNew("回收合作商页面访问来源", "Button", "MerchantListActivity", pageParams);
        // 加载商品分类数据
        viewModel.loadItemCategories();
    }

    @Override
    public void initViewObservable() {
        // Every emission of the category list rebuilds all tabs from scratch through setupTabs.
        viewModel.uc.itemCategories.observe(this, this::setupTabs);
    }

    /**
     * 设置 TAB 和 Fragment
     */
    private void setupTabs(List<GoodsCategoriesBean> categories) {
        // A null list is treated as empty, which leaves only the account page.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // 清空原有数据
        titles.clear();
        fragments.clear();
        // Unboxes the flag with null read as false; all pages get the same value.
        boolean isShowGoodList = showGoodList != null && showGoodList;
        // 添加"账号"TAB
        titles.add("账号");
        // The account page is always added first, so it sits at index TAB_INDEX_ACCOUNT ahead of
        // every category page.
        fragments.add(AccountMerchantFragment.newInstance(entity, goodsDetailsEntity, isShowGoodList, pageAccessSource, pageSourceName));
        // 添加"道具"TAB，从接口返回的分类数据动态生成
        for (GoodsCategoriesBean category : categories) {
            titles.add(category.getCatalogueName());
            // Each category page gets the same arguments as the account page plus its catalogue
            // id. For example, two categories give three fragments titled "账号", the first category
            // name and the second category name.
            fragments.add(GameItemMerchantFragment.newInstance(entity, goodsDetailsEntity, isShowGoodList, pageAccessSource, pageSourceName, category.getCatalogueId()));
        }
        // 更新ViewPager
        binding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Keeps every page alive instead of recreating off-screen ones; with three pages the limit
        // is 3.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        
        // 如果只有一个Tab，隐藏TabLayout；如果有多个，显示并初始化MagicIndicator
        if (categories.isEmpty()) {
            // With no categories only the account page exists, so the strip is hidden and no
            // navigator is built.
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            initMagicIndicator(binding.tabLayout, binding.viewPager);
        }
        // 确保初始显示第一个Tab
        binding.viewPager.setCurrentItem(TAB_INDEX_ACCOUNT);
    }

    /**
     * 初始化 MagicIndicator 导航栏
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setLeftPadding(ConvertUtils.dp2px(4));
        commonNavigator.setRightPadding(ConvertUtils.dp2px(4));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the shared titles list, so the count is whatever setupTabs last filled in.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                // Each title is inflated from a custom layout; the view with id title in it
                // carries the label text.
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_red_dot);
                commonPagerTitleView.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                TextView title = commonPagerTitleView.findViewById(R.id.title);
                title.setText(titles.get(index));

                // Tapping a title jumps straight to its page without a smooth-scroll animation.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));

                // A selected title turns bold, dark and 16 sp; a deselected one turns normal, grey
                // and 14 sp. The enter and leave callbacks are empty, so the style switches at
                // once rather than blending during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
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
                // A fixed-size red line, 16 dp wide and 3 dp high and offset by 5 dp, marks the
                // selected title. It accelerates at its start edge and decelerates at its end edge
                // while moving between titles.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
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
        // Links the indicator to the pager so page scrolls and page changes move the tab
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
