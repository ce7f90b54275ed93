/*
 * Shows the recovery center screen: a scrolling header whose title bar fades from transparent to
 * white, above a sticky tab strip and a pager of case fragments. initData starts three view-model
 * requests. The tabs are built only when the live-retrieval status arrives through uc.liveShow,
 * and a live tab is placed first when that status is "ENABLED". initView then wires the pager,
 * indicator, scroll listener and pager height. It relies on titles and fragments already holding
 * matching entries in the same order.
 */
package com.evsatro.main.ui.activity.recovery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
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
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivityRecoverCenterBinding;
import com.evsatro.main.ui.activity.recovery.fragment.FindCaseFragment;
import com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentFragment;
import com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalFragment;
import com.evsatro.main.ui.activity.recovery.fragment.PayForCaseFragment;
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

public class RecoverCenterActivity extends BaseActivity<ActivityRecoverCenterBinding, RecoryCenterViewModel> {
    /**
     * fragments and titles are parallel lists: titles at index i labels the page at index i of
     * fragments. Both must be appended together and in the same order.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recover_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Lets ARouter fill any routed fields of this activity before the UI is set up.
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initUi() {
        // Sizes the placeholder view to the status bar height, so the title bar sits just below
        // the system status bar.
        ViewGroup.LayoutParams layoutParams = binding.recoverStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        binding.recoverStatusBar.setLayoutParams(layoutParams);
        binding.recoverBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });


    }

    @Override
    public void initData() {
        // The three requests are independent, but only liveShoWhether's result leads to initView.
        // If its onResult never fires, the pager and tabs are never populated.
        viewModel.getCaseload();
        viewModel.getSafeTradingNum();
        viewModel.liveShoWhether();

    }

    @Override
    public void initViewObservable() {
        // A null status skips setup entirely. Any other value builds the three case tabs, and the
        // live tab is added beforehand only for "ENABLED" so that it comes first.
        viewModel.uc.liveShow.observe(this, o -> {
            String status = (String) o;
            if (status != null) {
                if (status.equals("ENABLED")) {
                    titles.add("直播找回");
                    fragments.add(LiveRetrievalFragment.newInstance());
                    initView();
                } else {
                    initView();
                }
            }

        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initView() {
        titles.add("追回案例");
        titles.add("赔付案例");
        titles.add("诉讼公文");
        fragments.add(FindCaseFragment.newInstance());
        fragments.add(PayForCaseFragment.newInstance());
        fragments.add(LitigationDocumentFragment.newInstance());
        // The sticky offset is the status bar height plus the 44dp title bar, so the tab strip
        // pins just below the bar.
        binding.recoverScroller.setStickyOffset(StatusBarUtil.getStatusBarHeight(Utils.getContext())+ConvertUtils.dp2px(44));
        binding.recoverPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        //加载Tab页
        binding.recoverPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.recoverTab, binding.recoverPager);

        //监听滚动改变Bar的颜色
        binding.recoverBar.setBackground(null);
        binding.recoverPager.setCurrentItem(0);
        int barHeight =StatusBarUtil.getStatusBarHeight(Utils.getContext());
        // maxOffset is the scroll distance over which the bar fades in. For example, at 3x density
        // with a 72px status bar, maxOffset = 786 - 72 = 714. A scrollY of 357 then gives scale
        // 0.5 and alpha 127.
        int maxOffset = ConvertUtils.dp2px(262) - barHeight;
        binding.recoverScroller.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, oldScrollX) -> {
            // At the top the title bar is fully transparent, and this branch leaves the status bar
            // colour unchanged.
            if (scrollY <= 0) {
                binding.recoverBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (scrollY > 0 && scrollY <= maxOffset) {
                float scale = (float) scrollY / maxOffset;
                float alpha = (255 * scale);
                binding.recoverBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                StatusBarUtil.setStatusBarColor(this,Color.argb((int) alpha, 255, 255, 255));
            } else {
                // Past maxOffset, both the title bar and the status bar are solid white.
                binding.recoverBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                StatusBarUtil.setStatusBarColor(this,Color.argb(255, 255, 255, 255));
            }
        });
        //设置高度
        initPagerLayoutHeight();
    }

    /**
     * Builds the tab strip from titles, so it must run after titles is filled. Adjust mode spreads
     * the tabs across the width, and clicking a title jumps to its page without animation.
     * ViewPagerHelper.bind keeps the indicator in step with the pager's scrolling and selection.
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager pager) {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                TextTypefaceTitleView simplePagerTitleView = new TextTypefaceTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.colorE60F0F));
                simplePagerTitleView.setSize(14);
                simplePagerTitleView.setOnClickListener(view -> pager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The line is 4dp high, 10dp wide and offset 4dp vertically, with a 10dp corner
                // radius. An accelerating start edge and a strongly decelerating end edge make it
                // stretch and then settle while paging.
                indicator.setYOffset(ConvertUtils.dp2px(4));
                indicator.setLineHeight(ConvertUtils.dp2px(4));
                indicator.setLineWidth(ConvertUtils.dp2px(10));
                indicator.setRoundRadius(ConvertUtils.dp2px(10));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(6.0f));
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
    }


    /**
     * Makes the pager fill the screen below the pinned bar and tab strip. Its height is the full
     * height, minus the status bar and 44dp title bar, minus 43dp (barHeight), minus any
     * navigation bar. For example, a 2400px screen at 3x density with a 72px status bar and no
     * navigation bar gives 2400 - 204 - 129 = 2067px.
     */
    private void initPagerLayoutHeight() {
        int phoneHeight = ScreenUtils.getFullPhoneHeight();
        int status = StatusBarUtil.getStatusBarHeight(Utils.getContext())+ ConvertUtils.dp2px(44);
        int navigationBarHeightIfRoom = ScreenUtils.getNavigationBarHeightIfRoom(mActivity);
        int barHeight = ConvertUtils.dp2px(43);
        ViewGroup.LayoutParams layoutParams = binding.recoverPager.getLayoutParams();
        layoutParams.height = phoneHeight - status - barHeight - navigationBarHeightIfRoom;
        binding.recoverPager.setLayoutParams(layoutParams);
    }
}
