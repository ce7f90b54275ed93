/*
 * Builds the seller bargain center: a ViewPager2 with four SellerAllFragment pages, one per
 * status, a custom tab strip bound to it, and a search input. initUi creates the pages in tab
 * order, binds the strip and registers dealDot on the Messenger topic that
 * SellerAllViewModel.bargainDot sends counts to; onDestroy unregisters it. Search text goes out on
 * its own Messenger topic as JSON under searchCount. The badges array is filled as the strip
 * builds its title views and is read by dealDot.
 */
package com.evsatro.order.ui.activity.bargainNew.seller;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentSellerCenterBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seller bargain center: the bargains on the seller's goods in four status tabs, each a
 * SellerAllFragment, a search box sent to all of them, and count badges on the tabs.
 */
public class SellerCenterFragment extends BaseFragment<FragmentSellerCenterBinding, SellerCenterViewModel> {
    /**
     * Pages in tab order; the index passed to each newInstance matches its place here and in
     * titles.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"全部", "砍价中", "砍价成功", "砍价失败/取消"};
    /**
     * One slot per tab; slot 0 stays null because the first tab never gets a badge.
     */
    private final Badge[] badges = new Badge[titles.length];

    public static SellerCenterFragment newInstance() {
        return new SellerCenterFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_seller_center;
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
        // These status strings match the values SellerAllViewModel sends as status; "" means every
        // status.
        fragments.add(SellerAllFragment.newInstance("", 0));
        fragments.add(SellerAllFragment.newInstance("IN_PROGRESS", 1));
        fragments.add(SellerAllFragment.newInstance("SUCCESS", 2));
        fragments.add(SellerAllFragment.newInstance("FAILED", 3));
        binding.sellerBargainPager.setAdapter(new PageAdapter2(getActivity(), fragments));
        // Keeps all four pages alive off screen, so each one keeps its list when the user switches
        // tabs.
        binding.sellerBargainPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
        // The search button sends the text as it is; clearing the input sends it too, through the
        // watcher below.
        binding.bargainOrderSearch.setOnClickListener(v -> search());
        binding.orderSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input lists everything again.
                if (s.length() == 0) {
                    search();
                }
            }
        });
        // Counts sent by SellerAllViewModel.bargainDot arrive in dealDot until onDestroy
        // unregisters it.
        Messenger.getDefault().register(this, "main_bargain_seller_tot_dot", BargainDotEntity.class, this::dealDot);
    }

    /**
     * Sends the current input, possibly empty, as searchCount. put throws only for a null key or a
     * non-finite number, so the catch does not run for this string.
     */
    private void search() {
        JSONObject object = new JSONObject();
        try {
            object.put("searchCount", binding.orderSearchInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Messenger.getDefault().send(object, "main_bargain_order_seller_search");
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(mContext);
                titleView.setContentView(R.layout.indicato_custom_title_new);
                RelativeLayout topRela = titleView.findViewById(R.id.top_rela);
                TextView title = titleView.findViewById(R.id.title);
                title.setText(titles[index]);
                // Tabs 1 to 3 get a badge bound to the title's top layout; tab 0 never shows a
                // count.
                if (index > 0) {
                    badges[index] = new QBadgeView(mContext).bindTarget(topRela)
                            .setGravityOffset(0, 0, true).setBadgeTextSize(10, true).setShowShadow(false);
                }
                // Clicking a title moves the indicator at once and switches the page without
                // animation.
                titleView.setOnClickListener(v -> {
                    binding.myBargainTab.onPageScrolled(index, 0, 0);
                    binding.sellerBargainPager.setCurrentItem(index, false);
                });
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.color333333));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.color666666));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(18));
                indicator.setRoundRadius(ConvertUtils.dp2px(3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                indicator.setYOffset(ConvertUtils.dp2px(4));
                return indicator;
            }
        });
        binding.myBargainTab.setNavigator(commonNavigator);
        // Links the pager to the strip, so swiping pages also moves the indicator and changes the
        // title colours.
        ViewPagerHelper.bindViewPager2(binding.myBargainTab, binding.sellerBargainPager);
    }

    /**
     * In progress, success and failed/cancelled counts on tabs 1 to 3; above 99 shows "99+".
     */
    private void dealDot(BargainDotEntity entity) {
        if (entity == null) {
            return;
        }
        // counts[0] is a placeholder for the badge-less first tab. Failed and pay-cancelled counts
        // add up on tab 3: 4 failed and 2 cancelled show 6.
        int[] counts = {0, entity.getBargainInProgressDotNum(), entity.getBargainSuccessDotNum(),
                entity.getBargainFailedDotNum() + entity.getBargainPayCancel()};
        // A badge stays null until its title view is built, so counts that arrive earlier are
        // dropped, not stored.
        for (int i = 1; i < badges.length; i++) {
            if (badges[i] != null) {
                // Example: 0 or less passes null instead of a number, 7 shows "7", and 150 shows
                // "99+".
                badges[i].setBadgeText(counts[i] > 0 ? (counts[i] > 99 ? "99+" : String.valueOf(counts[i])) : null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "main_bargain_seller_tot_dot");
    }
}
