/*
 * Shows a screen with five recycling-order tabs, each backed by its own fragment in a ViewPager2
 * under a MagicIndicator tab strip. initUi calls initView, which fills the titles and fragments in
 * matching order, sets the pager adapter and then builds the indicator. The indicator's adapter
 * reads titles for its count and labels. ViewPagerHelper keeps the strip and the pager in step.
 * The title bar's left button closes the activity.
 */
package com.evsatro.order.ui.activity.recyclingCenter;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityRecyclingCenterBinding;
import com.evsatro.order.ui.fragment.recycleCenter.RecycAllFragment;
import com.evsatro.order.ui.fragment.recycleCenter.RecycAlreadyFragment;
import com.evsatro.order.ui.fragment.recycleCenter.RecycAwaitFragment;
import com.evsatro.order.ui.fragment.recycleCenter.RecycBidPriceFragment;
import com.evsatro.order.ui.fragment.recycleCenter.RecycNotFragment;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;

import java.lang.reflect.Field;

public class RecyclingCenterActivity extends BaseActivity<ActivityRecyclingCenterBinding, RecyclingCenterViewModel> {

    /**
     * Parallel lists: the title at index i labels the fragment at index i. Adding to one without
     * the other puts labels out of step with their pages.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();


    @Override
    public void initParam() {
        // Lets ARouter fill any injected fields on this activity.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recycling_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Runs before initView so the view model already has its context when the pages and tabs
        // are built.
        viewModel.setContext(mContext);
        initView();

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 初始化view
     */
    private void initView() {

        // Filled before initMagicIndicator runs, because the navigator adapter reads titles for
        // both its count and its labels.
        titles.add("全部");
        titles.add("报价中");
        titles.add("待交易");
        titles.add("已回收");
        titles.add("已取消");

        fragments.add(RecycAllFragment.newInstance());
        fragments.add(RecycBidPriceFragment.newInstance());
        fragments.add(RecycAwaitFragment.newInstance());
        fragments.add(RecycAlreadyFragment.newInstance());
        fragments.add(RecycNotFragment.newInstance());

        binding.recycPager.setAdapter(new PageAdapter2(this, fragments));
        // Keeps up to two pages on each side of the current one alive. From the middle tab, index
        // 2, all five fragments stay created.
        binding.recycPager.setOffscreenPageLimit(2);
        initMagicIndicator(binding.recycTab, binding.recycPager);
    }


    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        // Adjust mode spreads the five titles across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        // With follow-touch off, the indicator line jumps between tabs instead of tracking a drag
        // finger by finger.
        commonNavigator.setFollowTouch(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // After initView this is five, one tab per fragment.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextTypefaceTitleView simplePagerTitleView = new TextTypefaceTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.color333333));
                simplePagerTitleView.setSize(16);
                simplePagerTitleView.setOnClickListener(view -> {
                    // Moves the indicator to the tapped tab at once. The pager then jumps there
                    // without a smooth scroll, so no pages in between are scrolled past.
                    magicIndicator.onPageScrolled(index, 0, 0);
                    viewPager2.setCurrentItem(index, false);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels, so the 3 by 18 dp line looks the
                // same on any screen density.
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(18));
                indicator.setRoundRadius(ConvertUtils.dp2px(3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Uses the same red as the status-0 sub-step text in the order flow.
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                indicator.setYOffset(ConvertUtils.dp2px(5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Called after setNavigator so page changes from swiping also move the selected tab and
        // the indicator.
        ViewPagerHelper.bindViewPager2(magicIndicator, viewPager2);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 放大 ViewPager2 内部 RecyclerView 的滑动阈值
     */
    private void initializeViewPager2() {
        try {
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(binding.recycPager);

            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            mTouchSlopField.set(mRecyclerView, mTouchSlop * 6);
        } catch (Exception e) {
            // no op
        }
    }

}
