/*
 * Hosts the buyer's offer screen as six tabs. A ViewPager2 shows one status-list fragment per
 * page, and a MagicIndicator strip above it takes its titles from a parallel list. initUi builds
 * both lists once, gives the fragment list to PageAdapter2 and then attaches the indicator to the
 * same pager. Title index i and page index i must describe the same status, because a tab click
 * jumps the pager to the tab's own index. The base view model only receives the context and
 * activity, and this fragment requests no data itself.
 */
package com.evsatro.order.ui.fragment.bargainCenter.buyerOffer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBuyerOfferBinding;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;

/**
 * 我的买价
 */
public class BuyerOfferFragment extends BaseFragment<FragmentBuyerOfferBinding, BaseViewModel> {
    /**
     * Pages in tab order; position i must match titles position i.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    /**
     * Tab labels in page order. Their count is also the indicator's tab count.
     */
    private ObservableList<String> titles = new ObservableArrayList<>();

    public static BuyerOfferFragment newInstance() {
        return new BuyerOfferFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buyer_offer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        initView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills both lists in matching order, then sets up the pager before the indicator that reads
     * from it.
     */
    private void initView() {
        titles.add("  全部  ");
        titles.add("  待处理  ");
        titles.add("  已还价  ");
        titles.add("  二次报价  ");
        titles.add("  已同意  ");
        titles.add("  买家同意  ");
        fragments.add(BuyerAllFragment.newInstance());
        fragments.add(BuyerAwaitFragment.newInstance());
        fragments.add(BuyerCounterBidFragment.newInstance());
        fragments.add(BuyerSecondofferFragment.newInstance());
        fragments.add(BuyerAlreadyAgreeFragment.newInstance());
        fragments.add(BuyerConsentFragment.newInstance());
        // The pager gets the fragment list built above, so adding or reordering a page means
        // changing titles in step.
        binding.myBargainPager.setAdapter(new PageAdapter2(getActivity(), fragments));
        // With the limit set to the page count, six here, ViewPager2 keeps every page on each side
        // within range, so no tab's fragment is dropped when switching.
        binding.myBargainPager.setOffscreenPageLimit(fragments.size());  // 设置viewpager的缓存数量
        initMagicIndicator(binding.myBargainTab, binding.myBargainPager);
    }

    /**
     * 初始化集成库 MagicIndicator
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // The navigator builds the tab strip from the adapter below.
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext()); // 实例化
        // 创建CommonNavigatorAdapter适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Follows titles, so the strip shows one tab per title.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextTypefaceTitleView textTypefaceTitleView = new TextTypefaceTitleView(context);
                textTypefaceTitleView.setText(titles.get(index));
                textTypefaceTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color666666));
                textTypefaceTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.color333333));
                textTypefaceTitleView.setSize(14);
                // A tab click moves the indicator at once and switches the page without animation.
                textTypefaceTitleView.setOnClickListener(v -> {
                    // Placing the indicator at scroll offset 0 on the target index keeps the
                    // underline in step with the non-animated page change.
                    magicIndicator.onPageScrolled(index, 0, 0);
                    viewPager.setCurrentItem(index, false);
                });
                return textTypefaceTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // Underline size is given in dp and converted to pixels: 3 tall, 18 wide and 3
                // corner radius, drawn 5 below.
                linePagerIndicator.setLineHeight(ConvertUtils.dp2px(3));
                linePagerIndicator.setLineWidth(ConvertUtils.dp2px(18));
                linePagerIndicator.setRoundRadius(ConvertUtils.dp2px(3));
                // The line's start edge accelerates and its end edge decelerates by a factor of 2
                // as it slides between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorE60F0F));
                linePagerIndicator.setYOffset(ConvertUtils.dp2px(5));
                return linePagerIndicator;
            }
        });

        // The navigator must be attached before the pager is bound, so the indicator has tabs to
        // follow.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bindViewPager2(magicIndicator, viewPager);
    }
}
