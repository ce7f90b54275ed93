/*
 * Hosts the after-sale order list as five tabs in a ViewPager under a MagicIndicator tab strip,
 * along with a search box and, for proxy-parent accounts, an "only me" switch. The first tab is an
 * AfterSaleOrderFragment, and each of the other four is an AfterSaleFragment given its own status
 * string. Search and the switch act only on the page currently shown: the keyword or switch value
 * is routed to that fragment's doSearch or refresh. The switch value is stored through SPUtils, so
 * it is restored on the next launch and handed to every fragment when it is created.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityAfterSaleBinding;
import com.evsatro.order.ui.fragment.aftersale.AfterSaleFragment;
import com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderFragment;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import kotlin.Unit;

public class AfterSaleActivity extends BaseActivity<ActivityAfterSaleBinding, BaseViewModel> implements TextView.OnEditorActionListener {
    /**
     * Whether a proxy-parent user sees only their own records. It stays false for other accounts,
     * and it is read before the fragments are built so each fragment starts with it.
     */
    private boolean isProxyOnlyMe = false;
    /**
     * Pages and tab titles are kept index-aligned, so titles.get(i) labels fragments.get(i).
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }



    @Override
    public void initUi() {
        if (PanZhiUtils.isProxyParent()) {
                // Defaults to true when no value has been saved yet.
                isProxyOnlyMe = SPUtils.getInstance().getBoolean(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_AFTER_SALE, true);
        }
        // 返回按钮
        binding.iconBackBlack.setOnClickListener(v -> finish());

        // These five titles must stay in the same order as the fragments added below, because the
        // tab strip and the pager match them by position.
        titles.add("售后申请");
        titles.add("待处理");
        titles.add("处理中");
        titles.add("已完成");
        titles.add("已关闭");
        fragments.add(AfterSaleOrderFragment.newInstance(isProxyOnlyMe));
        // Each list tab gets its own status string, "1" to "4", in step with tab positions 1 to 4.
        fragments.add(AfterSaleFragment.newInstance("1", isProxyOnlyMe));
        fragments.add(AfterSaleFragment.newInstance("2", isProxyOnlyMe));
        fragments.add(AfterSaleFragment.newInstance("3", isProxyOnlyMe));
        fragments.add(AfterSaleFragment.newInstance("4", isProxyOnlyMe));
        // Called only after both lists are filled, because the adapter, the offscreen limit and
        // the tab count are all read from them.
        initTabPager();

        // 搜索功能
        binding.tvSearch.setOnClickListener(v -> doSearch());
        binding.editAfterSaleInput.setOnEditorActionListener(this);
        binding.editAfterSaleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, by typing or with the delete icon, also clears the filter on
                // the current page only. Non-empty text is not searched until the search button or
                // the keyboard search action is used.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.iconDelete.setVisibility(View.GONE);
                    syncSearchTextToCurrentFragment("");
                } else {
                    binding.iconDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting empty text runs afterTextChanged above, which hides this icon and resets the
        // current page's search.
        binding.iconDelete.setOnClickListener(v -> binding.editAfterSaleInput.setText(""));
        if (PanZhiUtils.isProxyParent()) {
            binding.checkableOnlyMe.setVisibility(View.VISIBLE);
            // A change saves the new value and reloads only the visible page; the other pages are
            // not told here.
            binding.checkableOnlyMe.setOnCheckedChangeListener(checked -> {
                isProxyOnlyMe = checked;
                SPUtils.getInstance().put(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_AFTER_SALE, checked.booleanValue());
                refreshCurrentFragment();
                // The listener is a Kotlin function type, so it has to return Unit.
                return Unit.INSTANCE;
            });
            binding.checkableOnlyMe.setChecked(isProxyOnlyMe);
        } else {
            binding.checkableOnlyMe.setVisibility(View.GONE);
        }
    }

    private void initTabPager() {
        binding.afterSalePager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all five pages alive while switching tabs, so a
        // page is not rebuilt when it comes back into view.
        binding.afterSalePager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.afterSaleTab, binding.afterSalePager);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_red_dot);
                TextView title = commonPagerTitleView.findViewById(R.id.title);
                title.setText(titles.get(i));

                // Tapping a title jumps straight to its page without the scroll animation.
                commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(i, false));

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is bold, dark and 16 in size; onDeselected below
                        // restores normal weight, grey and 14.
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // EXACTLY mode draws a fixed 16dp-wide, 3dp-high line under the selected title
                // rather than matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(16));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE01B28));
                indicator.setYOffset(ConvertUtils.dp2px(5));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-change events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed. Other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    private void doSearch() {
        // Spaces are trimmed, so "  abc " searches for "abc" and an all-blank entry searches with
        // an empty keyword.
        String keyword = binding.editAfterSaleInput.getText().toString().trim();
        ScreenUtils.hiddenKeyBoard(this);
        syncSearchTextToCurrentFragment(keyword);
    }

    private void syncSearchTextToCurrentFragment(String keyword) {
        int currentIndex = binding.afterSalePager.getCurrentItem();
        // Guards against a pager position outside the fragment list before indexing into it.
        if (currentIndex < 0 || currentIndex >= fragments.size()) {
            return;
        }
        Fragment currentFragment = fragments.get(currentIndex);
        // The two fragment types share no common type here, so each one is cast separately.
        if (currentFragment instanceof AfterSaleOrderFragment) {
            ((AfterSaleOrderFragment) currentFragment).doSearch(keyword);
        } else if (currentFragment instanceof AfterSaleFragment) {
            ((AfterSaleFragment) currentFragment).doSearch(keyword);
        }
    }

    private void refreshCurrentFragment() {
        // Any exception during the refresh is swallowed, so the saved switch value still stands
        // even if the page fails to reload.
        try {
            int currentIndex = binding.afterSalePager.getCurrentItem();
            if (currentIndex < 0 || currentIndex >= fragments.size()) {
                return;
            }
            Fragment currentFragment = fragments.get(currentIndex);
            if (currentFragment instanceof AfterSaleOrderFragment) {
                ((AfterSaleOrderFragment) currentFragment).refresh(isProxyOnlyMe);
            } else if (currentFragment instanceof AfterSaleFragment) {
                ((AfterSaleFragment) currentFragment).refresh(isProxyOnlyMe);
            }
        } catch (Exception ignored) {
        }
    }
}
