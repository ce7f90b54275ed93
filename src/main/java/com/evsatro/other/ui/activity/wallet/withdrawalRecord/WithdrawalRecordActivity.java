/*
 * Shows withdrawal records in four tabs: a ViewPager with one fragment per record category, and a
 * MagicIndicator tab strip above it. initUi fills the titles and fragments lists, gives the
 * fragments to a PageAdapter, then builds the tab strip from titles and binds it to the pager, so
 * taps and swipes keep both in step. The two lists must stay in the same order, because tab index
 * i selects pager page i. The title bar's left button closes the activity through AppManager.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWithdrawalRecordBinding;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllFragment;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AlreadySettledFragment;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WaitSettleAccountFragment;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WithdrawalRefusalFragment;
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

public class WithdrawalRecordActivity extends BaseActivity<ActivityWithdrawalRecordBinding, WithdrawaViewModel> {
    /**
     * Pages for the pager, in the same order as titles; PageAdapter receives this list directly.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    /**
     * Tab labels read by the navigator adapter; label i names fragment i.
     */
    private ObservableList<String> titles = new ObservableArrayList<>();
    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        initView();
    }

    @Override
    public void finish() {
        super.finish();
    }
    private void initView() {
        // The labels read All, Pending settlement, Settled and Withdrawal refused. They are added
        // in the same order as the fragments below.
        titles.add("全部");
        titles.add("待结算");
        titles.add("已结算");
        titles.add("提现拒绝");
        fragments.add(com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllFragment.newInstance());
        fragments.add(com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WaitSettleAccountFragment.newInstance());
        fragments.add(AlreadySettledFragment.newInstance());
        fragments.add(WithdrawalRefusalFragment.newInstance());
        // The adapter takes the same fragments list, so the pager has one page per title.
        binding.withdrawPager.setAdapter(new PageAdapter(getSupportFragmentManager(),fragments));
        // The limit equals the page count of 4, so each tab's fragment stays attached while the
        // user switches tabs and keeps its view and loaded list.
        binding.withdrawPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.withdrawTab, binding.withdrawPager);
        binding.withdrawPager.setBackground(null);
        // Opens on the first tab, All.
        binding.withdrawPager.setCurrentItem(0);
        binding.withdrawTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // A left title-bar click finishes this activity by class through AppManager.
                AppManager.getAppManager().finishActivity(WithdrawalRecordActivity.class);
            }
        });
    }
    /**
     * Builds the tab strip. The navigator asks its adapter for a count, one title view per index
     * and a single indicator. The MagicIndicator is then bound to the pager so that scrolling the
     * pager moves the indicator.
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows titles, so it equals the pager's page count only while
                // both lists receive the same additions.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                TextTypefaceTitleView simplePagerTitleView = new TextTypefaceTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.color333333));
                simplePagerTitleView.setSize(16);
                // Tapping a title jumps to its page without the smooth-scroll animation, because
                // the second argument of setCurrentItem is false.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // Sizes are given in dp and converted to pixels, so the line keeps its proportions
                // across screen densities.
                indicator.setYOffset(ConvertUtils.dp2px(4));
                indicator.setLineHeight(ConvertUtils.dp2px(4));
                indicator.setLineWidth(ConvertUtils.dp2px(5));
                indicator.setRoundRadius(ConvertUtils.dp2px(10));
                // The start and end use different interpolators, one accelerating and one
                // decelerating with factor 6.0, so the line's motion between tabs is uneven rather
                // than linear.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(6.0f));
                indicator.setColors(WithdrawalRecordActivity.this.getResources().getColor(R.color.colorE60F0F));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator; without it
        // the strip would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
