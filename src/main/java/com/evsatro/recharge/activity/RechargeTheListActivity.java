/*
 * Shows recharge orders in four tabs: all, pending payment, paid and cancelled. Each tab is a
 * RechargeTheListFragment given a status filter, with an empty string for all. A four-column grid
 * RecyclerView acts as the tab strip. Tapping a tab moves the ViewPager2, and selecting a page
 * scrolls to and highlights its tab, which keeps the two in step. Titles and fragments are matched
 * by index, so both lists must keep the same order and length.
 */
package com.evsatro.recharge.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.recharge.R;
import com.evsatro.recharge.adapter.ItemRechargeTitleAdapter;
import com.evsatro.recharge.databinding.ActivityRechargeTheListBinding;
import com.evsatro.recharge.fragment.RechargeTheListFragment;
import com.evsatro.recharge.viewModel.RechargeTheListViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BR;

public class RechargeTheListActivity extends BaseActivity<ActivityRechargeTheListBinding, RechargeTheListViewModel> {
    /**
     * Kept as a field so the page callback can move the highlight.
     */
    ItemRechargeTitleAdapter titleAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recharge_the_list;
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
        List<String> title = new ArrayList<>();
        title.add("全部");
        title.add("待支付");
        title.add("已支付");
        title.add("已取消");

        List<Fragment> fragments = new ArrayList<>();
        // The empty status stands for the unfiltered "all" tab.
        fragments.add(RechargeTheListFragment.newInstance(""));
        fragments.add(RechargeTheListFragment.newInstance("PAY_PENDING"));
        fragments.add(RechargeTheListFragment.newInstance("PAY_SUCCESS"));
        fragments.add(RechargeTheListFragment.newInstance("ORDER_CLOSE"));

        // Four columns, one per tab, so all the tabs sit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        titleAdapter = new ItemRechargeTitleAdapter();
        titleAdapter.setItems(title);
        binding.rcTab.setLayoutManager(gridLayoutManager);
        binding.rcTab.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(position -> {
            try {
                binding.vpData.setCurrentItem(position, true);
            }
            catch (Exception ex) {

            }
        });
        binding.vpData.setAdapter(new PageAdapter2(this, fragments));
        // Set to the fragment count (4), so every page stays created and keeps its state while
        // switching.
        binding.vpData.setOffscreenPageLimit(fragments.size());
        binding.vpData.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the user swipes pages instead of tapping tabs.
                binding.rcTab.scrollToPosition(position);
                titleAdapter.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }
}
