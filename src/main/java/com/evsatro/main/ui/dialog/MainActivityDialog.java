/*
 * Shows a full-width popup that cannot be cancelled and pages through a list of HomeBannerEntity
 * items, each drawn as an image with its own close image. onCreate sizes the banner view and its
 * ViewPager, registers the dialog as page listener, builds the adapter and then calls
 * onPageSelected(0) so the first page is handled like the others. Each page change stores a show
 * date for limited popups and sends an exposure event. Each item click sends two tracking events,
 * may hand new-user popups to the listener, and then acts on the item's jump type: a route, an H5
 * page, a login prompt, or a share-URL request. Whether the popup counts as a new-user popup is
 * decided by the first item alone, and that answer is used for every page.
 */
package com.evsatro.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.ShareEntity;
import com.evsatro.base.coupon.LoginCouponClientConfigVO;
import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.R;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.banner.adapter.MainPopViewAdapter;
import com.evsatro.res.banner.hintview.MainDialogHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityDialog extends Dialog implements ViewPager.OnPageChangeListener {
    private static final String TAG = "LotteryDialog";

    /**
     * Assigned in onCreate, so it is null until the dialog is shown.
     */
    public BannerView dialog_lottery_banner;
    private Context context;
    /**
     * Indexed directly by page position for clicks and page changes. onCreate reads item 0, so the
     * list must be non-null and hold at least one item before show().
     */
    private List<HomeBannerEntity> banners;
    /**
     * Optional. It is read only when an item is clicked, so it can be set any time before a click.
     */
    private OnNewUserPopupClickListener newUserPopupClickListener;

    /**
     * 设置新用户弹框点击监听
     */
    public void setOnNewUserPopupClickListener(OnNewUserPopupClickListener listener) {
        this.newUserPopupClickListener = listener;
    }


    /**
     * The context is kept separately because the OUT_LINK jump uses it and the share request binds
     * to its lifecycle.
     */
    public MainActivityDialog(@NonNull Context context, List<HomeBannerEntity> list) {
        super(context, R.style.DialogStyle);
        this.banners = list;
        this.context = context;
    }

    /**
     * 判断是否为新人弹窗
     */
    private boolean isNewPeoplePop() {
        // Only the first item decides. For item types [3, 1], the second page is also tracked as a
        // new-user popup and takes the new-user click path.
        if (banners != null && !banners.isEmpty()) {
            HomeBannerEntity firstBanner = banners.get(0);
            return firstBanner.getBannerType() == 3;
        }
        return false;
    }

    /**
     * 获取弹窗类型名称
     */
    private String getPopupType() {
        if (isNewPeoplePop()) {
            return "新人弹窗";
        } else {
            return "广告弹窗";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main);
        // The back key and outside taps do nothing, so the dialog closes only through the close
        // image or one of the click branches that call dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Stretches the window to the full screen width in pixels.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels; // 设置宽度
        getWindow().setAttributes(lp);
        dialog_lottery_banner = findViewById(R.id.dialog_main_banner);
        setupBannerSize();
        initBanner();
        // Called directly so the first page gets the same date record and exposure event as pages
        // reached by swiping.
        onPageSelected(0);
    }

    private void setupBannerSize() {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        // The banner size is the screen minus 32dp of width and 128dp of height. For example, a
        // 1080x2340 screen at density 3 gives a banner of 1080-96=984 by 2340-384=1956 pixels.
        int width4Banner = width - ConvertUtils.dp2px(16 + 16);
        int height4Banner = height - ConvertUtils.dp2px(128);

        ViewGroup.LayoutParams lp = dialog_lottery_banner.getLayoutParams();
        lp.height = height4Banner;
        lp.width = width4Banner;
        dialog_lottery_banner.setLayoutParams(lp);

        // The inner ViewPager gets the same size as the banner.
        lp = dialog_lottery_banner.getViewPager().getLayoutParams();
        lp.height = height4Banner;
        lp.width = width4Banner;
        dialog_lottery_banner.getViewPager().setLayoutParams(lp);

        dialog_lottery_banner.getViewPager().addOnPageChangeListener(this);
    }

    private void initBanner() {
        dialog_lottery_banner.setPlayDelay(0);
        // A page indicator is shown only when there are at least two items; a single item gets no
        // hint view.
        if (banners.size() > 1) {
            //设置指示器
            dialog_lottery_banner.setHintView(new MainDialogHintView(getContext(), Color.WHITE, Color.parseColor("#D9D9D9")));
        } else {
            dialog_lottery_banner.setHintView(null);
        }


        // 从对象列表中提取图片URL列表
        List<String> imageUrls = new ArrayList<>();
        List<String> closeImageUrls = new ArrayList<>();

        // Both URL lists stay in the same order as banners, so an adapter position maps straight
        // back to banners.get(position).
        for (int i = 0; i < banners.size(); i++) {
            imageUrls.add(banners.get(i).getAdvertisImage()); // 获取图片URL
            closeImageUrls.add(banners.get(i).getCloseBtnImage());  //获取关闭按钮
        }

        //设置Adapter
        dialog_lottery_banner.setAdapter(new MainPopViewAdapter(imageUrls, closeImageUrls, (position, view) -> {
            HomeBannerEntity bean = banners.get(position);
            String type = bean.getJumpType();
            // Every jump type except FKHD records the home click location before any other
            // handling.
            if (!"FKHD".equals(type)) {
                TriggerLoginEventUtils.setHomeClickLocation(isNewPeoplePop() ? "首页_新人弹窗" : "首页_广告弹窗");
            }
            // 埋点
            try {
                JSONObject homePopClickData = new JSONObject();
                homePopClickData.put("location", "首页");
                homePopClickData.put("page_url", "MainActivity");
                homePopClickData.put("page_name", "首页");
                // An empty name or activity id is sent as an empty string, so these keys are
                // always present.
                homePopClickData.put("pop_name", StringUtils.isNotEmpty(bean.getName()) ? bean.getName() : "");
                homePopClickData.put("activity_title", StringUtils.isNotEmpty(bean.getName()) ? bean.getName() : "");
                homePopClickData.put("activity_id", StringUtils.isNotEmpty(bean.getActivityId()) ? bean.getActivityId() : "");
                homePopClickData.put("pop_type", getPopupType());
                homePopClickData.put("pop_id", bean.getId());
                TDHelper.onPopClickEvent(homePopClickData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 弹窗点击打点
            try {
                Map<String, Object> paramsGA = new HashMap<>();
                // index is the page position; location and gameId are always sent as 0.
                paramsGA.put("index", position);
                paramsGA.put("popId", banners.get(position).getId());
                paramsGA.put("location", 0);
                paramsGA.put("gameId", 0);
                ClickEventTracker.trackClickEventNew(isNewPeoplePop() ? "点击新人弹窗" : "点击广告弹窗", "Button", "MainActivityDialog", paramsGA);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 新人弹窗点击处理
            if (isNewPeoplePop()) {
                if (PanZhiUtils.isLogin()) {
                    // 已登录用户：检查是否配置了新人弹框优惠券
                    if (LoginCouponManager.isSceneEnabled("NEW_USER_POPUP")) {
                        LoginCouponClientConfigVO cmsConfig = LoginCouponManager.getConfig("NEW_USER_POPUP");
                        if (newUserPopupClickListener != null) {
                            newUserPopupClickListener.onCmsNewUserLoggedIn(cmsConfig);
                        }
                        dismiss();
                        return;
                    }
                } else {
                    // 未登录用户：检查是否显示新人弹框
                    LoginCouponClientConfigVO cmsConfig = LoginCouponManager.tryShowNewUserPopup();
                    if (cmsConfig != null) {
                        // 传递配置给回调方
                        if (newUserPopupClickListener != null) {
                            newUserPopupClickListener.onCmsNewUserLogin(cmsConfig);
                        }
                        return;
                    }
                }
            }

            // A null jump type is turned into an empty string because a switch on a null String
            // throws NullPointerException. Null and unknown types both end in default.
            switch (type == null ? "" : type) {
                // jumpAddr is passed as the goods number.
                case "GOODS_DETAIL": {
                    // 商品详情
                    ARouter.getInstance()
                            .build("/goods/GoodsDetails")
                            .withLong("gameId", bean.getGameId())
                            .withString("goodsNo", bean.getJumpAddr())
                            .withInt("goodsCatalogueId", bean.getGoodsCatalogueId())
                            .withString("click_location", "首页")
                            .navigation();
                    dismiss();
                }
                break;
                case "GOODS_LIST": {
                    // 商品列表
                    GoodsListEventUtils.setGoodListClickLocation("首页活动弹窗");
                    ARouter.getInstance()
                            .build("/goods/GoodsList")
                            .withLong("gameId", bean.getGameId())
                            .withInt("goodsCatalogueId", bean.getGoodsCatalogueId())
                            .navigation();
                    dismiss();
                }
                break;
                // This branch does not call dismiss(), so the dialog stays open after the jump.
                case "OUT_LINK": {
                    //跳转外链
                    String jumpAddr = StringUtils.isEmpty(bean.getJumpAddr()) ? "" : bean.getJumpAddr();
                    OutLinkUtils.jumpInSide(context, jumpAddr, "", "首页-弹窗");
                }
                break;
                case "APP_H5": {
                    //跳转APPH5
                    String jumpAddr = StringUtils.isEmpty(bean.getJumpAddr()) ? "" : bean.getJumpAddr();
                    String name = StringUtils.isEmpty(bean.getName()) ? "" : bean.getName();
                    OutLinkUtils.jumpInSide(getContext(), jumpAddr, name, "首页-弹窗");
                    dismiss();
                }
                break;
                case "FKHD": {
                    //风控活动
                    String jumpAddr = StringUtils.isEmpty(bean.getJumpAddr()) ? "" : bean.getJumpAddr();
                    String name = StringUtils.isEmpty(bean.getName()) ? "" : bean.getName();
                    // If the user is not logged in, the login route carries the activity link and
                    // name, and break leaves the switch with the dialog still open.
                    if (!PanZhiUtils.isLogin()) {
                        Toaster.showShort("请先登录");
                        ARouter.getInstance().build("/sign/Login").withString("activityLink", jumpAddr).withString("activityLinkName", name).navigation();
                        break;
                    }
                    OutLinkUtils.fkJumpInSide(jumpAddr, name);
                }
                break;
                case "GENERAL_GOODS_DETAIL": {
                    //通用商品详情
                    String generalGoodsDetailPath = UrlConstantConfig.getAppH5GeneralGoodsDetails() + bean.getJumpAddr() + "/" + bean.getGoodsCatalogueId();
                    RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5Url() + generalGoodsDetailPath);
                }
                break;
                case "INVITE_ACTIVITY": {
                    //邀请活动
                    if (!PanZhiUtils.isLogin()) {
                        Toaster.showShort("请先登录");
                        ARouter.getInstance().build("/sign/Login").navigation();
                        break;
                    }
                    // Only the fragment path with activity id and token is built here. getShareUrl
                    // adds the base URL from the server in front of it.
                    String secondUrl = "/#/binodal?activity=" + bean.getActivityId() + "&token=" + PanZhiUtils.getToken();
                    getShareUrl(secondUrl);
                }
                break;
                case "LOTTERY_ACTIVITY": {
                    //幸运抽奖
                    if (!PanZhiUtils.isLogin()) {
                        Toaster.showShort("请先登录");
                        ARouter.getInstance().build("/sign/Login").navigation();
                        break;
                    }
                    String successUrl = "/#/luckyDrawDetails?id=" + bean.getActivityId() + "&token=" + PanZhiUtils.getToken();
                    getShareUrl(successUrl);

                }
                break;
                default:
                    // 未知类型或为空时不跳转
                    break;
            }
        }, () -> {
            dismiss();
        }, R.mipmap.icon_home_pop_close));

        // Forces the pager to rebuild its pages after the adapter has been set.
        PagerAdapter adapter = dialog_lottery_banner.getViewPager().getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads activityId through Uri first and, if that is empty, scans the text after the first "?"
     * split on "&". For example, "x?a=1&activityId=42" gives "42". It returns null when the key is
     * absent or parsing throws.
     */
    private String getLegoActivityId(String url) {
        String id = null;
        try {
            Uri uri = Uri.parse(url);
            id = uri.getQueryParameter("activityId");
            if (TextUtils.isEmpty(id) && url.contains("?")) {
                String paramsStr = url.substring(url.indexOf("?") + 1);
                String[] params = paramsStr.split("&");
                for (String item : params) {
                    if (item.startsWith("activityId=")) {
                        id = item.substring("activityId=".length());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Shows a loading view, fetches share entities bound to the context's lifecycle, and on a
     * result stops the loading view and opens the web route. An empty or null result opens
     * nothing.
     */
    private void getShareUrl(String url) {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class)
                .shareUrl()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ShareEntity>>() {
                    @Override
                    public void onResult(List<ShareEntity> shareEntities) {
                        Loading.stopLoading();
                        if (shareEntities != null && shareEntities.size() != 0) {
                            // The page URL is the first entity's url followed by the given path,
                            // e.g. base + "/#/luckyDrawDetails?id=7&token=...".
                            ARouter.getInstance()
                                    .build("/other/Web")
                                    .withString("url", shareEntities.get(0).getUrl() + url)
                                    .navigation();
                        }
                    }
                });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        //记录时间
        String popupLimit = banners.get(position).getPopupLimit();
        // Only EVERYDAY_ONCE and ONLY_ONCE store a date. The key is "MainPopTime_" + id (id 12
        // gives MainPopTime_12) and the value is today in yyyy-MM-dd.
        if (popupLimit.equals("EVERYDAY_ONCE") || popupLimit.equals("ONLY_ONCE")) {
            SPUtils.getInstance().put("MainPopTime_" + banners.get(position).getId(), DateUtils.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
        }

        // 曝光打点
        try {
            // The exposure parameters mirror the click parameters: page index, pop id, and
            // location and gameId fixed at 0.
            Map<String, Object> params = new HashMap<>();
            params.put("index", position);

            params.put("popId", banners.get(position).getId());
            params.put("location", 0);
            params.put("gameId", 0);
            ExposureEventTracker.ExposureEvent(isNewPeoplePop() ? "新人弹窗曝光" : "广告弹窗曝光", "MainActivityDialog", System.currentTimeMillis(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * onCmsNewUserLoggedIn is called for logged-in users when the scene is enabled;
     * onCmsNewUserLogin is called for users who are not logged in when tryShowNewUserPopup returns
     * a config.
     */
    public interface OnNewUserPopupClickListener {
        void onCmsNewUserLoggedIn(LoginCouponClientConfigVO config);

        void onCmsNewUserLogin(LoginCouponClientConfigVO config);
    }
}
