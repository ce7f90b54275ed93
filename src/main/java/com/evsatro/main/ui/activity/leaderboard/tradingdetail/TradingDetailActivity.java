/*
 * Shows trade details for one game. entity and isFinish arrive as routed extras, are injected in
 * initParam, and are handed to TradetailViewModel in initData. initUi wires two title bars that
 * both close the screen and swaps between them as the collapsing app bar changes state. It also
 * builds a two-page ViewPager with a tab strip whose labels come from titles. The fragments and
 * titles lists are filled in matching order, so index i of titles labels the page at index i of
 * fragments.
 */
package com.evsatro.main.ui.activity.leaderboard.tradingdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.YesterdayGameEntity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivityTradingDetailNewBinding;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraFragment;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.TopLevelFragment;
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
import com.evsatro.res.scroll.AppBarStateChangeListener;

/**
 * 交易详情
 */
public class TradingDetailActivity extends BaseActivity<ActivityTradingDetailNewBinding, TradetailViewModel> {

    /**
     * Filled from the "enity" extra. initView reads its game id without a null check, so it must
     * be set before initUi builds the pages.
     */
    public YesterdayGameEntity entity;
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();
    /**
     * Filled from the "isFinish" extra, falling back to false; passed to the view model to decide
     * what the buy button does.
     */
    public boolean isFinish = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_trading_detail_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        binding.tradBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });
        // tradBar1 is the bar shown while the app bar is collapsed; its back button behaves like
        // tradBar's.
        binding.tradBar1.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });
        //根据折叠状态切换状态栏与标题栏
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and intermediate states look the same: transparent status bar and
                // topRela background, topRela at full alpha, and tradBar shown.
                if (state == State.EXPANDED) {
                    StatusBarUtil.setStatusBarColor(TradingDetailActivity.this, Color.argb(0, 255, 255, 255));
                    binding.topRela.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    binding.topRela.setAlpha(1f);
                    binding.tradBar.setVisibility(View.VISIBLE);
                    binding.tradBar1.setVisibility(View.GONE);

                    //展开状态
                } else if (state == State.COLLAPSED) {
                    // When collapsed, the status bar and topRela background turn opaque white
                    // while topRela itself is hidden through alpha 0, and the second bar takes
                    // over.
                    StatusBarUtil.setStatusBarColor(TradingDetailActivity.this, Color.argb(255, 255, 255, 255));
                    binding.topRela.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.topRela.setAlpha(0f);
                    binding.tradBar.setVisibility(View.GONE);
                    binding.tradBar1.setVisibility(View.VISIBLE);

                    //折叠状态

                } else {
                    StatusBarUtil.setStatusBarColor(TradingDetailActivity.this, Color.argb(0, 255, 255, 255));
                    binding.topRela.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    binding.topRela.setAlpha(1f);
                    binding.tradBar.setVisibility(View.VISIBLE);
                    binding.tradBar1.setVisibility(View.GONE);

                    //中间状态
                }
            }
        });
        initView();
    }

    @Override
    public void initData() {
        viewModel.setContext(mContext);
        // isFinish is set even when entity is null; the entity is passed on only when present.
        viewModel.isFinish.set(isFinish);
        if (entity != null) {
            viewModel.locaData(entity);
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Titles and fragments are added at the same indices: 0 is all trades and 1 is top accounts,
     * with each fragment built for the same game id.
     */
    private void initView() {
        titles.add("全部成交");
        titles.add("顶级账号");
        fragments.add(AllTraFragment.newInstance(entity.getGameId()));
        fragments.add(TopLevelFragment.newInstance(entity.getGameId()));
        binding.viewpager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, 2, so neither fragment is destroyed when the user
        // switches tabs.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        //初始化tab栏
        initMagicIndicator(binding.tradTab, binding.viewpager);
        binding.viewpager.setCurrentItem(0);

    }

    /**
     * Builds the tab strip for the pager. The navigator reads titles for its count and labels, so
     * titles must be filled before this runs. ViewPagerHelper.bind then drives the strip from the
     * pager's scrolling.
     */
    private void initMagicIndicator(MagicIndicator magic_indicator, ViewPager viewpager) {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextTypefaceTitleView colorTransitionPagerTitleView = new TextTypefaceTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.color333333));
                colorTransitionPagerTitleView.setSize(16);

                // Tapping a title jumps straight to that page; false turns off the ViewPager's
                // smooth scroll animation.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(ConvertUtils.dp2px(4));
                indicator.setLineHeight(ConvertUtils.dp2px(4));
                indicator.setLineWidth(ConvertUtils.dp2px(5));
                indicator.setRoundRadius(ConvertUtils.dp2px(10));
                // The start and end edges get separate interpolators, the end one decelerating
                // with factor 6.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(6.0f));
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                return indicator;
            }

        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager);

    }
}
