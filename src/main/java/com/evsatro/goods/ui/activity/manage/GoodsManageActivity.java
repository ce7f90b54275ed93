/*
 * Shows a seller's goods in six status tabs, each a GoodsManageFragment in a ViewPager under a
 * MagicIndicator title strip, with a horizontal category list, a search box and, for proxy
 * parents, an only-me switch. Category clicks, page changes and the switch all go through
 * refreshCurrentFragment, which passes the chosen catalogue id and the only-me flag to the visible
 * page. Search text reaches the fragments as a JSON message on the "main_goods_manage_search"
 * Messenger channel. The view model's LiveData supply badge counts for three tabs, the category
 * list and the compliance banner text. Messenger listeners registered in initData are removed in
 * onDestroy.
 */
package com.evsatro.goods.ui.activity.manage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGoodsManageBinding;
import com.evsatro.goods.ui.adapter.GoodsCategoryAdapter;
import com.evsatro.goods.ui.fragment.manage.GoodsManageFragment;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.TitleLayoutMode;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsManageActivity extends BaseActivity<ActivityGoodsManageBinding, GoodsManageViewModel> {
    /**
     * Set from the Intent by ARouter in initParam; initTabPager uses it as the starting tab, so 0
     * opens the first tab ("全部").
     */
    @Autowired
    public int index = 0;

    /**
     * Created in initUi, so the category observer returns early while it is still null.
     */
    private GoodsCategoryAdapter goodsCategoryAdapter;
    /**
     * Last position reported by onPageScrolled; sent as "index" with every search message.
     */
    private int mPostion;
    private final OfficialAccountFollowWrapper accountFollowWrapper = new OfficialAccountFollowWrapper();
    /**
     * Empty string when the picked category has catalogue id 0, otherwise the id as text, e.g. 12
     * becomes "12".
     */
    public String goodsCatalogueId = "";
    /**
     * Read from SharedPreferences (default true) only for proxy parents; for everyone else it
     * stays false and is passed to every fragment as such.
     */
    private boolean isProxyOnlyMe = false;

    /**
     * 指示器对应的页面
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    /**
     * 指示器名字
     */
    private ObservableList<String> titles = new ObservableArrayList<>();
    /**
     * Maps the keys WAIT_PUBLISH, WAIT_VERIFY and VERIFY_FAIL to the badge on their tab title;
     * filled by getTitleView and set to null in onDestroy.
     */
    private HashMap<String, Badge> badgeHashMap = new HashMap<>();

    public String getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    /**
     * 设置商品二级目录
     *
     * @param goodsCatalogueId 目录id
     */
    public void setGoodsCatalogueId(String goodsCatalogueId) {
        // Only stores the id; the visible page is not reloaded until refreshCurrentFragment is
        // called.
        this.goodsCatalogueId = goodsCatalogueId;
    }

    @Override
    public void initParam() {
        // Runs the generated injector that fills index, so it must happen before initTabPager
        // reads index.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_manage;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        if (PanZhiUtils.isProxyParent()) {
            isProxyOnlyMe = SPUtils.getInstance().getBoolean(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_GOODS_MANAGE, true);
        }

        goodsCategoryAdapter = new GoodsCategoryAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycleGoodsCategory.setLayoutManager(linearLayoutManager);
        binding.recycleGoodsCategory.setAdapter(goodsCategoryAdapter);
        // Turns the clicked category into the catalogue id string and reloads the visible page
        // with it.
        goodsCategoryAdapter.setOnItemClickListener(bean -> {
            if (bean.getCatalogueId() == 0) {
                goodsCatalogueId = "";
            } else {
                goodsCatalogueId = bean.getCatalogueId()+"";
            }
            refreshCurrentFragment(goodsCatalogueId);
        });

        if (PanZhiUtils.isProxyParent()) {
            binding.checkableOnlyMe.setVisibility(View.VISIBLE);
            // Saves the new choice under the same preference key read above and reloads the
            // visible page; the lambda returns Unit because the callback is a Kotlin function.
            binding.checkableOnlyMe.setOnCheckedChangeListener(isOnlyMe -> {
                isProxyOnlyMe = isOnlyMe;
                SPUtils.getInstance().put(ConstantsTagUtils.PROXY_PARENT_ONLY_ME_SWITCH_GOODS_MANAGE, isOnlyMe);
                refreshCurrentFragment(goodsCatalogueId);
                return Unit.INSTANCE;
            });
            binding.checkableOnlyMe.setChecked(isProxyOnlyMe);
        } else {
            binding.checkableOnlyMe.setVisibility(View.GONE);
        }
        binding.iconBackBlack.setOnClickListener(view -> finish());

        // Starts loads whose results arrive through the LiveData observed in initViewObservable.
        viewModel.exposureCount();
        viewModel.goodsCategories();

        // Titles and fragments are paired by position; getTitleView picks badges by title text, so
        // changing the text of "待上架", "待审核" or "审核失败" detaches its badge.
        titles.add("全部");
        titles.add("待上架");
        titles.add("待审核");
        titles.add("上架");
        titles.add("下架");
        titles.add("审核失败");
        // Each page gets its status filter ("" for all), its tab position and the only-me flag as
        // read above; later flag changes reach pages only through refresh.
        fragments.add(GoodsManageFragment.newInstance("", 0, isProxyOnlyMe));
        fragments.add(GoodsManageFragment.newInstance("WAIT_PUBLISH", 1, isProxyOnlyMe));
        fragments.add(GoodsManageFragment.newInstance("WAIT_VERIFY", 2, isProxyOnlyMe));
        fragments.add(GoodsManageFragment.newInstance("ON_STAND", 3, isProxyOnlyMe));
        fragments.add(GoodsManageFragment.newInstance("FORCE_DOWN_STAND", 4, isProxyOnlyMe));
        fragments.add(GoodsManageFragment.newInstance("VERIFY_FAIL", 5, isProxyOnlyMe));
        // Needs the fragments list filled first, since it sizes the adapter and offscreen limit
        // from it.
        initTabPager();
        // 搜索框清空时重新搜索并隐藏删除按钮
        binding.orderSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box immediately sends a search with empty text at the current
                // position; non-empty text only shows the delete icon and waits for the search
                // button.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.iconDelete.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("searchCount", binding.orderSearchInput.getText().toString());
                        jsonObject.put("index", mPostion);
                        Messenger.getDefault().send(jsonObject, "main_goods_manage_search");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.iconDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Clearing the text fires afterTextChanged above, which hides this icon and sends the
        // empty search.
        binding.iconDelete.setOnClickListener(view -> binding.orderSearchInput.setText(""));

        binding.goodsManagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The position here is the leftmost visible page while scrolling, so mPostion
                // tracks swipes; onPageSelected does not set it.
                mPostion = i;
            }

            @Override
            public void onPageSelected(int i) {
                // Every tab change reloads badge counts and refreshes the newly selected page with
                // the current catalogue and only-me flag.
                viewModel.getBadgeNum();
                refreshCurrentFragment(goodsCatalogueId);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        binding.ivClose.setOnClickListener(view -> {
            Map param = new HashMap<>();
            param.put("userId", PanZhiUtils.getUserId());
            ClickEventTracker.trackClickEvent(view, "GoodsManageActivity", param);
            // Records the dismissal time under GOODS_MANAGE_PUSH before hiding the push prompt.
            SPUtils.getInstance().put(ConstantsTagUtils.GOODS_MANAGE_PUSH, System.currentTimeMillis());
            binding.llTurnOnPush.setVisibility(View.GONE);
        });

        search();
        binding.baseOfficialAccountFollow.setOnClickListener(view -> {
            // A null compliance value counts as not needed; when needed the banner opens the
            // account binding route, otherwise it tracks the click and fetches the WeChat follow
            // URL.
            Boolean isNeedCompact = viewModel.complianceGuideLiveData.getValue() != null
                    && viewModel.complianceGuideLiveData.getValue().isNeedCompliance();
            if (Boolean.TRUE.equals(isNeedCompact)) {
                ARouter.getInstance().build("/user/BingZFBAccount").navigation();
            } else {
                accountFollowWrapper.onClickTrackEvent("点击引导关注微信公众号", "GoodsManageActivity", "卖家商品列表");
                accountFollowWrapper.getPzWxUrl();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getOfficialAccountEntryStatus();
        registerGoodsStatusChangeListener();
    }

    /** 引导关注微信公众号开关状态 */
    private void getOfficialAccountEntryStatus() {
        // The switch changes banner visibility only when compliance is not needed; null values or
        // a missing binding are ignored.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, isOpen -> {
            if (isOpen != null && binding != null) {
                Boolean isNeedCompact = viewModel.complianceGuideLiveData.getValue() != null
                        && viewModel.complianceGuideLiveData.getValue().isNeedCompliance();
                if (!Boolean.TRUE.equals(isNeedCompact)) {
                    binding.baseOfficialAccountFollow.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                    if (isOpen) {
                        accountFollowWrapper.onExposureEventTracker("引导关注微信公众号曝光", "GoodsManageActivity", "卖家商品列表");
                    }
                }
            }
        });
        ConfigUtils.getInstance().config(mContext);
    }

    /** 注册商品管理中上下架、删除的监听 */
    private void registerGoodsStatusChangeListener() {
        // Any down, up or delete event re-fetches badge counts; the string payload is not used.
        Messenger.getDefault().register(this, "down_my_goods", String.class, s -> viewModel.getBadgeNum());
        Messenger.getDefault().register(this, "up_my_goods", String.class, s -> viewModel.getBadgeNum());
        Messenger.getDefault().register(this, "delete_my_goods", String.class, s -> viewModel.getBadgeNum());
    }

    /**
     * 刷新当前加载的fragment
     */
    public void refreshCurrentFragment(String goodsCatalogueId) {
        try {
            // Only the visible page is refreshed; other pages keep their old filter until
            // selected, when onPageSelected refreshes them.
            int currentItem = binding.goodsManagePager.getCurrentItem();
            // Returns for an index outside the list, e.g. -1 or 6 with six pages.
            if (currentItem < 0 || currentItem >= fragments.size()) {
                return;
            }
            GoodsManageFragment fragment = (GoodsManageFragment) fragments.get(currentItem);
            if (fragment != null) {
                fragment.refresh(goodsCatalogueId, isProxyOnlyMe);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 订单搜索
     */
    private void search() {
        // Sends the same payload as the cleared-box path: input text under "searchCount" and
        // mPostion under "index".
        binding.orderSearch.setOnClickListener(view -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("searchCount", binding.orderSearchInput.getText().toString());
                jsonObject.put("index", mPostion);
                Messenger.getDefault().send(jsonObject, "main_goods_manage_search");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化指示器
     */
    private void initTabPager() {
        // Removes, synchronously, any GoodsManageFragment the manager already holds that is not
        // one of the newly built instances, before the adapter is attached, so the pager is left
        // with only this list's pages.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof GoodsManageFragment && !fragments.contains(restored)) {
                getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
            }
        }
        binding.goodsManagePager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Limit equals the page count (6), so no page is destroyed once created.
        binding.goodsManagePager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.goodsManageTab, binding.goodsManagePager);
        // Selects the tab given by index.
        binding.goodsManagePager.setCurrentItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badge counts and compliance status are fetched again on every resume.
        viewModel.getBadgeNum();
        viewModel.getComplianceGuide();
    }

    /**
     * 初始化MagicIndicator
     *
     * @param magicIndicator 指示器view
     * @param pager          指示器view所链接的ViewPager
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager pager) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Weights titles by text length with a floor of 1: "审核失败" weighs 4, "全部" 2, an empty title
        // 1.
        commonNavigator.setTitleLayoutMode(TitleLayoutMode.TEXT_PROPORTIONAL);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public float getTitleTextWeight(Context context, int i) {
                return Math.max(1, titles.get(i).length());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.indicato_custom_title_red_dot);
                final RelativeLayout topRela = commonPagerTitleView.findViewById(R.id.top_rela);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                // Each title view gets a badge on its container: red background, white 0.5 stroke,
                // 10 text size, no shadow.
                Badge badge = new QBadgeView(context).bindTarget(topRela)
                        .setGravityOffset(0, 0, true)
                        .setBadgeTextSize(10, true)
                        .setShowShadow(false)
                        .stroke(Color.WHITE, 0.5f, true)
                        .setBadgeBackgroundColor(Color.parseColor("#FF4754"));
                // Only three of the six tabs store their badge; a rebuilt title view replaces the
                // stored badge for its key.
                if ("待上架".equals(titles.get(index))) {
                    badgeHashMap.put("WAIT_PUBLISH", badge);
                } else if ("待审核".equals(titles.get(index))) {
                    badgeHashMap.put("WAIT_VERIFY", badge);
                } else if ("审核失败".equals(titles.get(index))) {
                    badgeHashMap.put("VERIFY_FAIL", badge);
                }
                title.setText(titles.get(index));
                // Tapping a title jumps to its page without animation.
                commonPagerTitleView.setOnClickListener(view -> pager.setCurrentItem(index, false));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // Selected title: bold, dark, size 16.
                        title.setTypeface(null, Typeface.BOLD); //设置字体
                        title.setTextColor(getResources().getColor(R.color.color0A0A0A));
                        title.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        // Deselected title: normal, grey, size 14.
                        title.setTypeface(null, Typeface.NORMAL); //设置字体
                        title.setTextColor(getResources().getColor(R.color.color999999));
                        title.setTextSize(14);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Fixed-size line, 3dp high and 16dp wide, drawn 5dp offset.
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(16));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE01B28));
                indicator.setYOffset(ConvertUtils.dp2px(5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so titles and line
        // follow the pages.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.sellerOrderTodo.observe(
                GoodsManageActivity.this, bean -> {
                    // A null result clears the text of every stored badge; after onDestroy the map
                    // is null, so both checks fail and the update just returns.
                    if (bean == null||badgeHashMap==null) {
                        if (badgeHashMap != null) {
                            try {
                                for (String key : badgeHashMap.keySet()) {
                                    badgeHashMap.get(key).setBadgeText(null);
                                }
                            } catch (Exception e) {
                            }
                        }
                        return;
                    }
                    // Counts above 99 show "99+" (150 gives "99+", 7 gives "7"); zero or less
                    // clears the badge.
                    if (badgeHashMap.containsKey("WAIT_PUBLISH") && badgeHashMap.get("WAIT_PUBLISH")!=null) {
                        if (bean.getPublishTotal() > 0) {
                            badgeHashMap.get("WAIT_PUBLISH").setBadgeText(bean.getPublishTotal() > 99 ? "99+" : String.valueOf(bean.getPublishTotal()));
                        } else {
                            try {
                                badgeHashMap.get("WAIT_PUBLISH").setBadgeText(null);
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (badgeHashMap.containsKey("WAIT_VERIFY") && badgeHashMap.get("WAIT_VERIFY")!=null) {
                        if (bean.getToAuditTotal() > 0) {
                            badgeHashMap.get("WAIT_VERIFY").setBadgeText(bean.getToAuditTotal() > 99 ? "99+" : String.valueOf(bean.getToAuditTotal()));
                        } else {
                            try {
                                badgeHashMap.get("WAIT_VERIFY").setBadgeText(null);
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (badgeHashMap.containsKey("VERIFY_FAIL") && badgeHashMap.get("VERIFY_FAIL")!=null) {
                        if (bean.getFailAuditTotal() > 0) {
                            badgeHashMap.get("VERIFY_FAIL")
                                    .setBadgeText(bean.getFailAuditTotal() > 99 ? "99+" : String.valueOf(bean.getFailAuditTotal()));
                        } else {
                            try {
                                badgeHashMap.get("VERIFY_FAIL").setBadgeText(null);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        );

        viewModel.categoriesListLoadingComplete.observe(
                this,
                new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        if (goodsCategoryAdapter == null) {
                            return;
                        }
                        // An empty category result is ignored, so the adapter keeps its previous
                        // list.
                        if (CollectionUtil.isNotEmpty(viewModel.categoriesList)) {
                            goodsCategoryAdapter.setData(viewModel.categoriesList);
                        }
                    }
                }
        );

        //是否需要认证
        viewModel.complianceGuideLiveData.observe(this, res -> {
            if (res == null || binding == null) {
                return;
            }
            // When compliance is needed the banner always shows account setup text; otherwise it
            // shows WeChat follow text and stays hidden until the switch message shows it.
            if (res.isNeedCompliance()) {
                binding.ivWechat.setImageResource(com.evsatro.res.R.mipmap.icon_security_center_tip);
                binding.tvWechatTitle.setText("设置交易收款账户");
                binding.tv3.setText("不设置将无法收取买家支付款");
                binding.tvWechatFollow.setText("去设置");
                binding.baseOfficialAccountFollow.setVisibility(View.VISIBLE);

            } else {
                binding.ivWechat.setImageResource(com.evsatro.res.R.mipmap.icon_wechat_new);
                binding.tvWechatTitle.setText("关注微信公众号");
                binding.tv3.setText("买家咨询、砍价消息实时推送，不错过！");
                binding.tvWechatFollow.setText("去关注");
                binding.baseOfficialAccountFollow.setVisibility(View.GONE);
                ConfigUtils.getInstance().config(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the four channels registered in initData.
        Messenger.getDefault().unregister(this, "main_official_account_switch");
        Messenger.getDefault().unregister(this, "down_my_goods");
        Messenger.getDefault().unregister(this, "up_my_goods");
        Messenger.getDefault().unregister(this, "delete_my_goods");
        // Nulling the map makes later sellerOrderTodo updates return without touching badges.
        if (badgeHashMap != null) badgeHashMap = null;
        MemoryManagerUtils.getInstance().setOpenExposureEntry(false);
    }
}
