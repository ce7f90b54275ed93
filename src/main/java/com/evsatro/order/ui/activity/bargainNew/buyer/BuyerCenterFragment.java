/*
 * Builds the buyer's bargain order screen: a four-page ViewPager2 with a custom tab strip, a
 * search box, and count badges on three of the tabs. initUi passes the context to the view model,
 * requests the remaining-count state, and calls initView, which creates the pages, the tab strip
 * and the search listeners. The tab strip's getTitleView fills badgeHashMap, which dealDot reads
 * later. Badge counts come from the view model's bargainDot and arrive through both LiveData and
 * the Messenger topic registered in initData and unregistered in onDestroy. Searches are broadcast
 * on a Messenger topic as JSON holding the input text and mPosition.
 */
package com.evsatro.order.ui.activity.bargainNew.buyer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBargainBuyerNewBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerCenterFragment extends BaseFragment<FragmentBargainBuyerNewBinding, BuyerCenterViewModel> {
    /**
     * Pages shown by the pager, in the same order as titles, so index i of both lists belongs to
     * tab i.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();
    /**
     * Badge views keyed by tab role and filled in getTitleView for tabs 1 to 3 only; tab 0 never
     * gets a badge, and dealDot skips any key that is not present yet.
     */
    private HashMap<String, Badge> badgeHashMap = new HashMap<>();
    /**
     * Page index last reported by onPageScrolled. Every search message sends it as "index", so the
     * message carries the tab the pager was on.
     */
    private int mPosition;

    /**
     * The arguments bundle is empty, so the fragment reads no parameters.
     */
    public static BuyerCenterFragment newInstance() {
        Bundle args = new Bundle();
        BuyerCenterFragment fragment = new BuyerCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bargain_buyer_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initUi() {
        super.initUi();
        // The context and activity are handed to the view model before any request or dialog runs
        // from it; the settings dialog command builds its dialog from getContext().
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);

        // Fetches the remaining-count state once per UI setup; the result reaches the layout
        // through the view model's remainderCount binding, not through this fragment.
        viewModel.bargainInfoNewPub();

        // Finishes the host activity and ignores any exception from that. It then still broadcasts
        // the value 3 on the home switch topic, so the message goes out even if finishing fails.
        binding.clLook.setOnClickListener(v -> {
            try {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } catch (Exception ignored) {
            }
            Messenger.getDefault().send(3, "main_home_fragment_switch_messenger");
        });

        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh badge counts every time the fragment resumes.
        viewModel.bargainDot();
    }

    @Override
    public void initData() {
        super.initData();
        // Counts also arrive on the bus topic that bargainDot publishes to. Null payloads are
        // dropped here because dealDot dereferences the entity without a check.
        Messenger.getDefault().register(this, "main_bargain_buyer_tot_dot", BargainDotEntity.class, bargainDotEntity -> {
            if (bargainDotEntity != null) {
                dealDot(bargainDotEntity);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, so a badge refresh is requested in either direction.
        viewModel.bargainDot();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // LiveData path for the same counts. dealDot only writes badge text derived from the
        // entity, so handling one entity through both this path and the bus leaves the same badge
        // state.
        viewModel.bargainDotEntityMutableLiveData.observe(this, this::dealDot);
    }

    private void initView() {
        // Title order must match the fragments added below, because both the pager and the tab
        // strip index into these lists by position.
        titles.add("全部");
        titles.add("砍价中");
        titles.add("砍价成功");
        titles.add("砍价失败/取消");

        // Each page gets a status filter string and its own tab index; the first page passes an
        // empty filter.
        fragments.add(BuyerAllNewFragment.newInstance("",0));
        fragments.add(BuyerAllNewFragment.newInstance("IN_PROGRESS",1));
        fragments.add(BuyerAllNewFragment.newInstance("SUCCESS",2));
        fragments.add(BuyerAllNewFragment.newInstance("FAILED",3));

        binding.myBargainPager.setAdapter(new PageAdapter2(getActivity(), fragments));
        // The offscreen limit equals the page count, so with four pages none falls outside the
        // limit and every page stays created.
        binding.myBargainPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.myBargainTab, binding.myBargainPager);
        binding.myBargainPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this is the first visible page; once the scroll settles it equals
                // the current page, which is the value the search messages pick up.
                mPosition = position;
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.orderSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input resets the search on the current page
                if (s.toString().length() <= 0) {
                    // Only an emptied box reaches this branch, so the text sent is empty; any
                    // other typing sends nothing until the search button is clicked.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("searchCount", binding.orderSearchInput.getText().toString());
                        object.put("index", mPosition);
                        Messenger.getDefault().send(object, "main_bargain_order_buyer_search");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        search();

    }

    private void search() {
        // Sends the current input text and page index as JSON on the buyer search topic.
        // JSONException can only come from put, and it is only printed.
        binding.bargainOrderSearch.setOnClickListener(v -> {
            JSONObject object = new JSONObject();
            try {
                object.put("searchCount", binding.orderSearchInput.getText().toString());
                object.put("index", mPosition);
                Messenger.getDefault().send(object, "main_bargain_order_buyer_search");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void initMagicIndicator(MagicIndicator tab, ViewPager2 pager) {
        // With adjust mode off, each title view keeps the width it is given in getTitleView
        // instead of being spread evenly.
        final CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator asks for this count to decide how many title views to build, so it
                // always follows the four titles added in initView.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tab widths are multiples of one eighth of the screen width. On a 1080-pixel
                // screen the unit is 135, giving 162, 243, 270 and 405 pixels for tabs 0 to 3.
                final int widthPixels = ScreenUtils.getPhoneWidthPixels() / 8;
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_new);

                final RelativeLayout topRela = commonPagerTitleView.findViewById(R.id.top_rela);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                final ImageView point = commonPagerTitleView.findViewById(R.id.point);

                ViewGroup.LayoutParams layoutParam = topRela.getLayoutParams();
                if (index == 0) {
                    layoutParam.width = (int) (widthPixels * 1.2);
                    topRela.setLayoutParams(layoutParam);
                }
                if (index == 1) {
                    layoutParam.width = (int) (widthPixels * 1.8);
                    topRela.setLayoutParams(layoutParam);

                    // Tabs 1 to 3 each bind a badge to their title container and store it under
                    // the key that dealDot reads; tab 3 differs only in a horizontal offset of 4.
                    Badge badgeBean = new QBadgeView(mContext)
                            .bindTarget(topRela)
                            .setGravityOffset(0, 0, true)
                            .setBadgeTextSize(10, true)
                            .setShowShadow(false);

                    badgeHashMap.put("bargain_progress", badgeBean);
                }
                if (index == 2) {
                    layoutParam.width = (int) (widthPixels * 2);
                    topRela.setLayoutParams(layoutParam);

                    Badge badgeBean = new QBadgeView(mContext)
                            .bindTarget(topRela)
                            .setGravityOffset(0, 0, true)
                            .setBadgeTextSize(10, true)
                            .setShowShadow(false);

                    badgeHashMap.put("bargain_succeed", badgeBean);
                }
                if (index == 3) {
                    layoutParam.width = (int) (widthPixels * 3);
                    topRela.setLayoutParams(layoutParam);

                    Badge badgeBean = new QBadgeView(mContext)
                            .bindTarget(topRela)
                            .setGravityOffset(4, 0, true)
                            .setBadgeTextSize(10, true)
                            .setShowShadow(false);

                    badgeHashMap.put("bargain_fail", badgeBean);
                }

                title.setText(titles.get(index));
                // A click moves the indicator at once and jumps to the page without animation.
                // Only tab 3 also clears dots, with one call for the FAILED scene and one for
                // CANCEL. Each call starts its own badge refresh when it returns.
                commonPagerTitleView.setOnClickListener(v -> {
                    tab.onPageScrolled(index, 0, 0);
                    pager.setCurrentItem(index, false);
                    switch (index) {
                        case 3:
                            viewModel.bargainDotClean(true, "FAILED");
                            viewModel.bargainDotClean(true, "CANCEL");
                            break;
                    }
                });

                // Selection changes only the title colour: darker when selected, lighter when
                // deselected; the leave and enter progress callbacks do nothing.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.color333333));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.color666666));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent,
                                        boolean leftToRight) {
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
        tab.setNavigator(commonNavigator);
        // The binding makes the tab strip follow pager swipes; the click listeners drive the pager
        // from the tab side.
        ViewPagerHelper.bindViewPager2(tab, pager);
    }

    /**
     * Updates the three badges independently. A positive count is shown as text, capped at "99+"
     * above 99 (150 shows "99+", 7 shows "7"). Zero or below passes null as the text. Each key is
     * checked first, because badges exist only after the navigator has built the title views.
     */
    private void dealDot(BargainDotEntity bargainDotEntity) {
        if (badgeHashMap.containsKey("bargain_progress") && badgeHashMap.get("bargain_progress") != null) {
            if (bargainDotEntity.getBargainInProgressDotNum() > 0) {
                badgeHashMap.get("bargain_progress").setBadgeText(bargainDotEntity.getBargainInProgressDotNum() > 99 ? "99+" : String.valueOf(bargainDotEntity.getBargainInProgressDotNum()));
            } else {
                // Any exception while passing null is swallowed, so one badge failing does not
                // stop the other two from updating.
                try {
                    badgeHashMap.get("bargain_progress").setBadgeText(null);
                } catch (Exception e) {
                }
            }
        }

        if (badgeHashMap.containsKey("bargain_fail") && badgeHashMap.get("bargain_fail") != null) {
            // The fail badge follows the failed count alone, even though clicking its tab clears
            // both the FAILED and CANCEL scenes.
            if (bargainDotEntity.getBargainFailedDotNum() > 0) {
                badgeHashMap.get("bargain_fail").setBadgeText(bargainDotEntity.getBargainFailedDotNum() > 99 ? "99+" : String.valueOf(bargainDotEntity.getBargainFailedDotNum()));
            } else {
                try {
                    badgeHashMap.get("bargain_fail").setBadgeText(null);
                } catch (Exception e) {
                }
            }
        }

        if (badgeHashMap.containsKey("bargain_succeed") && badgeHashMap.get("bargain_succeed") != null) {
            if (bargainDotEntity.getBargainSuccessDotNum() > 0) {
                badgeHashMap.get("bargain_succeed").setBadgeText(bargainDotEntity.getBargainSuccessDotNum() > 99 ? "99+" : String.valueOf(bargainDotEntity.getBargainSuccessDotNum()));
            } else {
                try {
                    badgeHashMap.get("bargain_succeed").setBadgeText(null);
                } catch (Exception e) {
                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus stops delivering counts to this
        // fragment once it is destroyed.
        Messenger.getDefault().unregister(this, "main_bargain_buyer_tot_dot");
    }
}
