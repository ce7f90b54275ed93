/*
 * Hosts the user's coupon wallet: a pager of four coupon fragments, one per business scope, under
 * a tab strip whose labels carry per-category counts, plus three status buttons that filter every
 * page. Router injection in initParam fills the starting tab and its legacy flag, and initUi then
 * builds the titles, fragments and pager and selects the resolved tab. Choosing a status stores
 * couponsStatus, refetches counts through the view model and pushes the status to each attached
 * fragment. The counts LiveData observer rewrites the four titles and rebuilds the navigator,
 * while a messenger switch and a guide manager control an official-account snackbar.
 */
package com.evsatro.other.ui.activity.coupon;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.GuideManager;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityMyCouponBinding;
import com.evsatro.other.enity.CouponGroupCount;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyCouponActivity extends BaseActivity<ActivityMyCouponBinding, MyCouponViewModel> {
    private static final String PAGE_KEY = "MyCouponActivity";
    public int position;
    /**
     * Starting page requested by the caller, filled from the intent extra of the same name; 0 is
     * the all-coupons page.
     */
    public int couponTabIndex = 0;
    /**
     * When true, couponTabIndex counts from the first scope page rather than the all page, so
     * resolveCouponTabIndex shifts it by one.
     */
    public boolean legacyTabIndex = false;

    /**
     * Tab labels, kept in the same order and size as fragments; the navigator adapter reads them
     * by index.
     */
    private ObservableList<String> titleList = new ObservableArrayList<>();
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    /**
     * Selected status 0, 1 or 2, sent as a string both to the counts request and to every attached
     * fragment.
     */
    private int couponsStatus = 0;

    GuideManager guideManager = new GuideManager();
    private final OfficialAccountFollowWrapper accountFollowWrapper = new OfficialAccountFollowWrapper();

    @Override
    public void initParam() {
        // Fills couponTabIndex and legacyTabIndex from the launching intent, which
        // resolveCouponTabIndex later reads in initUi.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_coupon;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.myCouponBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                MyCouponActivity.this.finish();
            }
        });
        // Each status button maps to one status value from 0 to 2 through setTabSelection.
        binding.tvWaitUse.setOnClickListener(v -> setTabSelection(0));
        binding.tvUsed.setOnClickListener(v -> setTabSelection(1));
        binding.tvLapse.setOnClickListener(v -> setTabSelection(2));
        viewModel.setContext(mContext);
        // Zero-count placeholders; the counts observer replaces them by index 0 to 3, so all four
        // must exist before it fires.
        titleList.add("全部 0");
        titleList.add("包赔券 0");
        titleList.add("订单券 0");
        titleList.add("曝光券 0");

        // Scope argument per page: empty string for all coupons, then 1, 2 and 3, matching the
        // title order above.
        fragments.add(MyCouponFragment.newInstance(""));
        fragments.add(MyCouponFragment.newInstance("1"));
        fragments.add(MyCouponFragment.newInstance("2"));
        fragments.add(MyCouponFragment.newInstance("3"));
        // Must follow filling the fragments list, because the adapter, the offscreen limit and the
        // tab count all read it.
        initTabPager();
        // Example: with the legacy flag set, a request for 0 opens page 1; a result outside 0 to 3
        // is ignored and the pager stays on page 0.
        int resolvedCouponTabIndex = resolveCouponTabIndex(couponTabIndex);
        if (resolvedCouponTabIndex >= 0 && resolvedCouponTabIndex < fragments.size()) {
            binding.myCouponPager.setCurrentItem(resolvedCouponTabIndex, false);
        }
        ConfigUtils.getInstance().config(mContext);
        initOfficialAccountSnackBar();
        // Registered against this activity so onDestroy can unregister it; the handler can only
        // show the snackbar, never hide it.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class,  v-> {
            // Show the official account snackbar when the switch is on and the guide is due
            if (v) {
                if (guideManager!=null && guideManager.shouldShowGuide()) {
                    binding.viewOfficialAccountSnackbar.setVisibility(View.VISIBLE);
                }
            }
        });
        PageViewEventTracker.trackPageViewEventNew("我的券包页面曝光","View", PAGE_KEY,null);
    }

    /**
     * Tapping the snackbar asks the wrapper for the follow URL; closing it tells the guide manager
     * and hides the view, and the close lambda returns null because its listener expects a return
     * value.
     */
    private void initOfficialAccountSnackBar() {
        binding.viewOfficialAccountSnackbar.setOnClickListener(view -> accountFollowWrapper.getPzWxUrl());
        binding.viewOfficialAccountSnackbar.setOnCloseListener(()->{
            guideManager.onGuideClosed();
            binding.viewOfficialAccountSnackbar.setVisibility(View.GONE);
            return null;
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first counts request uses the default status 0; removeCoupon runs alongside it and
        // its result is not used here.
        viewModel.couponGroupCount(couponsStatus + "");
        viewModel.removeCoupon();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.couponGroupCount.observe(this, new Observer<CouponGroupCount>() {
            @Override
            public void onChanged(CouponGroupCount couponGroupCount) {
                if(couponGroupCount!=null){
                    // The all count is the sum of the three category totals, not a separate server
                    // value.
                    int allNumber = couponGroupCount.getCompensationTotal() + couponGroupCount.getOrderTotal() + couponGroupCount.getExposureTotal();
                    // Example: totals 3, 120 and 0 give an all count of 123, so the labels end in
                    // " 99+", " 3", " 99+" and " 0".
                    String ALL = "全部"+formatCount(allNumber);
                    String BAO = "包赔券"+formatCount(couponGroupCount.getCompensationTotal());
                    String DING = "订单券"+formatCount(couponGroupCount.getOrderTotal());
                    String BAOLU = "曝光券"+formatCount(couponGroupCount.getExposureTotal());

                    titleList.set(0, ALL);
                    titleList.set(1, BAO);
                    titleList.set(2, DING);
                    titleList.set(3, BAOLU);
                    // Title views copy their text only when built, so the navigator must rebuild
                    // them after the list changes.
                    binding.myCouponTab.getNavigator().notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Shifts by one only with the legacy flag set and when the shifted index still fits; with four
     * pages, 2 becomes 3 but 3 stays 3, and a negative index is returned unchanged.
     */
    private int resolveCouponTabIndex(int requestedIndex) {
        if (legacyTabIndex && requestedIndex >= 0 && requestedIndex + 1 < fragments.size()) {
            return requestedIndex + 1;
        }
        return requestedIndex;
    }

    /**
     * Always prefixes a space: zero or a negative count gives " 0", 99 gives " 99", and 100 or
     * more gives " 99+".
     */
    private String formatCount(int count) {
        if (count <= 0) {
            return " 0";
        } else if (count > 99) {
            return " 99+";
        } else {
            return " " + count;
        }
    }

    /**
     * Bolds and enlarges the chosen status button and dims the other two, then refreshes counts
     * and every attached page for that status; an index outside 0 to 2 changes no styles and
     * re-sends the previous status.
     */
    private void setTabSelection(int index) {
        switch (index) {
            case 0:
                couponsStatus=0;
                setSelectedTextStyle(binding.tvWaitUse);
                setUnselectedTextStyle(binding.tvUsed);
                setUnselectedTextStyle(binding.tvLapse);
                break;
            case 1:
                couponsStatus=1;
                setSelectedTextStyle(binding.tvUsed);
                setUnselectedTextStyle(binding.tvWaitUse);
                setUnselectedTextStyle(binding.tvLapse);
                break;
            case 2:
                couponsStatus=2;
                setSelectedTextStyle(binding.tvLapse);
                setUnselectedTextStyle(binding.tvUsed);
                setUnselectedTextStyle(binding.tvWaitUse);
                break;
        }
        viewModel.couponGroupCount(couponsStatus + "");
        updateFragmentsStatus(couponsStatus + "");
    }

    private void setSelectedTextStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.color0A0A0A));
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    private void setUnselectedTextStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.color999999));
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /**
     * Walks the fragments the manager currently holds, not the local list, so only coupon pages
     * that are added receive the new status.
     */
    private void updateFragmentsStatus(String couponsStatus) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null && fragmentManager.getFragments()!=null && fragmentManager.getFragments().size()!=0){
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof MyCouponFragment && fragment.isAdded()) {
                    ((MyCouponFragment) fragment).updateCouponStatus(couponsStatus);
                }
            }
        }
    }

    private void initTabPager() {
        // The adapter reads the same fragments list, so page order matches titleList.
        PageAdapter sportAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        binding.myCouponPager.setAdapter(sportAdapter);
        // The limit equals the page count, so pages created once are kept instead of being
        // destroyed as the user swipes.
        binding.myCouponPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.myCouponTab, binding.myCouponPager);
    }

    /**
     * Builds a non-stretching, scrollable tab strip whose count and labels come from titleList;
     * getIndicator returns null, so no indicator line is drawn.
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                TextView titleView = new TextView(context);
                // The label is copied here once, which is why count updates need
                // notifyDataSetChanged to show.
                titleView.setText(titleList.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                titleView.setGravity(Gravity.CENTER);
                titleView.setSingleLine(true);
                int leftRightPadding = ConvertUtils.dp2px(12);
                titleView.setPadding(leftRightPadding, 0, leftRightPadding, 0);

                titleView.setBackgroundResource(com.evsatro.res.R.drawable.style_f7f7f7_round4);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color666666));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        ConvertUtils.dp2px(24)
                );
                lp.gravity = Gravity.CENTER_VERTICAL;
                commonPagerTitleView.setContentView(titleView, lp);
                // Outer padding is 12dp before the first tab and 8dp before each other, plus 12dp
                // after the last, giving 8dp gaps and 12dp edges.
                commonPagerTitleView.setPadding(index == 0 ? ConvertUtils.dp2px(12) : ConvertUtils.dp2px(8), 0, index == titleList.size() - 1 ? ConvertUtils.dp2px(12) : 0, 0);
                // Tapping a title jumps straight to its page without the scroll animation.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                // Selection swaps the title between the highlighted and the plain background and
                // color; the scroll callbacks do nothing.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleView.setBackgroundResource(com.evsatro.res.R.drawable.style_fff5f5_ff707a);
                        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorE01B28));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleView.setBackgroundResource(com.evsatro.res.R.drawable.style_f7f7f7_round4);
                        titleView.setTextColor(ContextCompat.getColor(context, R.color.color666666));
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the strip, which is what triggers onSelected and
        // onDeselected above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the switch listener registered in initUi, so the messenger no longer calls into
        // this destroyed activity.
        Messenger.getDefault().unregister(this,"main_official_account_switch");
    }
}
