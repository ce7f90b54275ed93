/*
 * Shows the buyer's bargain lists as four tabs (all, in progress, succeeded, failed) in a
 * ViewPager2, with a MagicIndicator tab strip bound to the pager. The count of successful bargains
 * awaiting payment arrives through the argument bundle from newInstance and is read in initParam.
 * That count decides whether the third tab shows a dot. initUi gives the view model its context
 * and activity, then builds the pages and the tab strip. titles and fragments are parallel lists
 * whose positions must match.
 */
package com.evsatro.order.ui.fragment.bargainCenter.mybargain;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBargainMyBinding;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Describe:买家砍价列表页面
 **/
public class MybargainFragment extends BaseFragment<FragmentBargainMyBinding, MybargainViewModel> {
    /**
     * fragments and titles are filled in the same order, so index i of one names the page at index
     * i of the other. The pager reads fragments and the navigator reads titles.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList();
    private ObservableList<String> titles = new ObservableArrayList<>();
    //砍价成功待支付订单数量
    private int bargainSucWaitPayCount;

    /**
     * Stores the count under the same key initParam reads, so the value comes back through the
     * arguments bundle when the fragment is re-created.
     */
    public static MybargainFragment newInstance(int bargainSucWaitPayCount) {
        Bundle args = new Bundle();
        args.putInt("bargainSucWaitPayCount", bargainSucWaitPayCount);
        MybargainFragment fragment = new MybargainFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initParam() {
        // Without arguments the count stays 0, so the dot on the success tab stays hidden.
        if (getArguments() != null) {
             bargainSucWaitPayCount = getArguments().getInt("bargainSucWaitPayCount");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bargain_my;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initUi() {
        super.initUi();
        // The bargainSetting command builds its dialog from getContext(), so the context has to be
        // set before the user can trigger it.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        initView();
    }
    private void initView(){
        // This order fixes the tab indexes: 0 all, 1 in progress, 2 succeeded, 3 failed.
        // getTitleView relies on index 2 being the success tab.
        titles.add("全部");
        titles.add("砍价中");
        titles.add("砍价成功");
        titles.add("砍价失败");

        fragments.add(BargainAllFragment.newInstance());
        fragments.add(BargainingFragment.newInstance());
        fragments.add(BargainSuccedFragment.newInstance());
        fragments.add(BargainFailFragment.newInstance());
        binding.myBargainPager.setAdapter(new PageAdapter2(getActivity(), fragments));
        // Setting the limit to the page count (4) lets the pager keep every page rather than
        // recreating pages as tabs change.
        binding.myBargainPager.setOffscreenPageLimit(fragments.size());
        // 初始化Tab
        initMagicIndicator(binding.myBargainTab, binding.myBargainPager);
    }

    /**
     * 初始化Tab
     * @param tab
     * @param pager
     */
    private void initMagicIndicator(MagicIndicator tab, ViewPager2 pager) {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title);
                TextView titleTv =  commonPagerTitleView.findViewById(R.id.title);
                ImageView pointImg =   commonPagerTitleView.findViewById(R.id.point);
                titleTv.setText(titles.get(index));

                //砍价成功多条订单
                if (index==2&&bargainSucWaitPayCount>0) {
                    // The dot shows only on index 2 and only for a positive count. For example, a
                    // count of 3 shows it, while 0 hides it.
                    pointImg.setVisibility(View.VISIBLE);

                } else {
                    // Each title view is created fresh, so every other tab, and the success tab
                    // when the count is 0, must be hidden explicitly.
                    pointImg.setVisibility(View.GONE);
                }
                // A tap jumps straight to the page without the smooth scroll animation, and first
                // tells the strip that the page sits at offset 0.
                commonPagerTitleView.setOnClickListener(v -> {
                    tab.onPageScrolled(index, 0, 0);
                    pager.setCurrentItem(index, false);
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets the darker color and deselected tabs the lighter
                        // one. onLeave and onEnter are empty, so the color switches at once
                        // instead of blending during a swipe.
                        titleTv.setTextColor(getResources().getColor(R.color.color333333));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextColor(getResources().getColor(R.color.color666666));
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 18dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(18));
                indicator.setRoundRadius(ConvertUtils.dp2px(3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                indicator.setYOffset(ConvertUtils.dp2px(15));
                return indicator;
            }
        });
        // Binding the strip to the pager forwards page scroll and selection events to the tabs,
        // which drives onSelected and onDeselected above.
        tab.setNavigator(commonNavigator);
        ViewPagerHelper.bindViewPager2(tab, pager);
    }
    @Override
    public void initData() {
        // Adds nothing beyond the base call.
        super.initData();
    }

}
