/*
 * Puts two pages in a ViewPager, a system-notice list and a news-bulletin list, and ties a
 * magic-indicator tab strip to it. initUi builds the fragment list and hands it to PageAdapter,
 * keeping every page alive offscreen. It then builds the navigator, whose titles come from the
 * titles array at the same index as the fragments list. ViewPagerHelper binds the strip and the
 * pager so that swipes move the indicator. The start tab is picked last, from the intent.
 */
package com.evsatro.msg.ui.activity.systemMessage;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivitySystemMessageBinding;
import com.evsatro.msg.ui.activity.newsBulletin.NewNewsBulletionFragment;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: the system notices and the news bulletins, one tab each. Extra "type" ("sys_msg" or
 * "news", as the message list's notice rows pass it) picks the tab shown first.
 */
public class SystemMessageActivity extends BaseActivity<ActivitySystemMessageBinding, BaseViewModel> {

    /**
     * Entry i labels page i of fragments. The two must keep the same length and order, because
     * getCount reads this array while the pager reads the list.
     */
    private final String[] titles = {"系统通知", "新闻公告"};
    /**
     * Filled in initUi, with the notice list first and the bulletins second, to match titles.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_system_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // An empty type is passed, so this page loads notices without a kind filter.
        fragments.add(SystemMessageFragment.newInstance(""));
        fragments.add(new NewNewsBulletionFragment());
        binding.vpFragment.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count (2), so switching tabs never tears down the other page's
        // view or its loaded list.
        binding.vpFragment.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextTypefaceTitleView titleView = new TextTypefaceTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color666666));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
                titleView.setSize(14);
                // Jumps without the smooth-scroll animation. The indicator still follows, because
                // ViewPagerHelper forwards the pager's page changes.
                titleView.setOnClickListener(v -> binding.vpFragment.setCurrentItem(index, false));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 18dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(3f));
                indicator.setLineWidth(ConvertUtils.dp2px(18.0f));
                indicator.setRoundRadius(ConvertUtils.dp2px(3.0f));
                // An accelerating start edge and a decelerating end edge make the line stretch and
                // then shrink as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorE60F0F));
                return indicator;
            }
        });
        binding.fragmentSystemMsgTab.setNavigator(commonNavigator);
        // Bound after setNavigator, so the strip has a navigator to forward the pager's scroll and
        // selection callbacks to.
        ViewPagerHelper.bind(binding.fragmentSystemMsgTab, binding.vpFragment);
        // Only "news" selects index 1. Any other value, including a missing extra (null), gives 0;
        // calling equals on the literal keeps null from throwing. Set after bind so the strip's
        // selection follows.
        binding.vpFragment.setCurrentItem("news".equals(getIntent().getStringExtra("type")) ? 1 : 0);
    }
}
