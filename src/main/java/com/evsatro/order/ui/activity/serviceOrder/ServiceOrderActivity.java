/*
 * Shows a service order list split into five status tabs. initParam injects index through ARouter.
 * initUi then fills parallel lists of titles and ServiceOrderFragment instances, each given a
 * status filter, attaches the fragments to the ViewPager, builds a MagicIndicator tab bar from the
 * titles, and finally selects the tab at index. Title lookups follow page positions, so both lists
 * must keep the same order and length.
 */
package com.evsatro.order.ui.activity.serviceOrder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityServiceOrderBinding;
import com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderFragment;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ServiceOrderActivity extends BaseActivity<ActivityServiceOrderBinding, ServiceOrdersViewModel> {

    /**
     * Starting tab position. ARouter injection in initParam can overwrite it from the intent extra
     * before initUi reads it; for example, 2 opens 服务中.
     */
    public int index = 0;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_service_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The title bar's left button only closes the screen.
        binding.serviceOrderListBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        titles.add("全部");
        titles.add("待支付");
        titles.add("服务中");
        titles.add("已取消");
        titles.add("已退款");
        // An empty filter is paired with 全部, and the other strings match their titles by position,
        // for example WAIT_PAY with 待支付.
        fragments.add(ServiceOrderFragment.newInstance(""));
        fragments.add(ServiceOrderFragment.newInstance("WAIT_PAY"));
        fragments.add(ServiceOrderFragment.newInstance("IN_SERVICE"));
        fragments.add(ServiceOrderFragment.newInstance("CANCEL"));
        fragments.add(ServiceOrderFragment.newInstance("REFUND"));
        initTabPager();
    }

    /**
     * Field initializers run at construction, so these lists exist before initUi adds to them,
     * even though they are declared below it.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();

    private void initTabPager() {
        binding.serviceOrderListPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not recreate them.
        binding.serviceOrderListPager.setOffscreenPageLimit(fragments.size());
        // The indicator is bound before the page is selected, so its highlighted title matches the
        // starting tab.
        initMagicIndicator(binding.serviceOrderListTab, binding.serviceOrderListPager);
        binding.serviceOrderListPager.setCurrentItem(index);
    }

    private void initMagicIndicator(MagicIndicator magicIndicator, final ViewPager pager) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs if titles is null; otherwise it creates one title view per
                // title.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_red_dot);
                // Each tab inflates its own layout, and the listeners below capture this TextView
                // so they can restyle it.
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                title.setText(titles.get(position));
                // Tapping a title jumps to its page without the scroll animation.
                commonPagerTitleView.setOnClickListener(v -> pager.setCurrentItem(position, false));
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

                    // Swipe progress is ignored, so styling changes only when a tab is selected or
                    // deselected.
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
                // Draws a 16dp by 3dp red line under the selected title with a 5dp vertical
                // offset; dp2px converts each size to pixels.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(16));
                // The interpolators set how the line's start and end move as it travels between
                // tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE01B28));
                indicator.setYOffset(ConvertUtils.dp2px(5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scrolls and page changes.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

}
