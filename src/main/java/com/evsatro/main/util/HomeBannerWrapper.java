/*
 * Binds a list of banner entries to a BannerView, tracks which banners have been shown and
 * clicked, and routes a tapped banner to its destination. setBannerData filters the list, sets up
 * paging and image URLs, and records the first banner as shown. Later page changes report each
 * newly reached banner once per data load through a shared SparseBooleanArray. A click goes
 * through the adapter listener, which tracks the click, calls bannerJump and logs a click event.
 * bannerJump chooses a route from the entry's jump type.
 */
package com.evsatro.main.util;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.banner.adapter.BannerViewAdapter;
import com.evsatro.res.banner.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBannerWrapper {

    private final Context context;
    private final BannerView bannerView;
    private final BannerViewAdapter bannerViewAdapter;
    private String banner_location = "首页";
    private IBannerWrapperListener bannerWrapperListener;
    private OnTrackClickListener onTrackClickListener;
    private List<HomeBannerEntity> bannerEntities;
    /**
     * Holds indexes already reported as shown, so each banner is reported at most once until
     * setBannerData clears the set.
     */
    private final SparseBooleanArray reportedBannerIndexes = new SparseBooleanArray();
    private final ViewPager.OnPageChangeListener bannerShowPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (bannerEntities == null || bannerEntities.isEmpty()) {
                return;
            }
            // The pager position can run past the list size, so it is folded back into the list.
            // For example, with 3 banners, position 7 gives index 1.
            int index = position % bannerEntities.size();
            trackBannerShow(index);
        }
    };

    public String getBanner_location() {
        return banner_location;
    }

    public void setBanner_location(String banner_location) {
        this.banner_location = banner_location;
    }

    public void addBannerWrapperListener(IBannerWrapperListener bannerWrapperListener) {
        this.bannerWrapperListener = bannerWrapperListener;
    }

    public void setOnTrackClickListener(OnTrackClickListener onTrackClickListener) {
        this.onTrackClickListener = onTrackClickListener;
    }

    public HomeBannerWrapper(Context mContext, BannerView mBannerView) {
        this(mContext, mBannerView, 0);
    }

    public HomeBannerWrapper(Context mContext, BannerView mBannerView, int mRadius) {
        this(mContext, mBannerView, mRadius, null);
    }

    /**
     * Rounding is applied only when the radius is positive, and the scale type only when it is
     * non-null; otherwise the adapter keeps its own defaults. bannerItemListener is a field
     * initializer, so it is already set when it is passed here.
     */
    public HomeBannerWrapper(Context mContext, BannerView mBannerView, int mRadius, ImageView.ScaleType mScaleType) {
        this.context = mContext;
        this.bannerView = mBannerView;
        this.bannerViewAdapter = new BannerViewAdapter(mBannerView);
        if (mRadius > 0) {
            this.bannerViewAdapter.rounded(mRadius);
        }
        if (mScaleType != null) {
            this.bannerViewAdapter.scaleType(mScaleType);
        }
        this.bannerViewAdapter.listener(bannerItemListener);
        this.bannerView.setAdapter(bannerViewAdapter);
    }

    public void setBannerData(List<HomeBannerEntity> mBannerList) {
        if (bannerView == null || bannerViewAdapter == null) {
            return;
        }
        // Both the null check and the empty check run on the filtered list, so a list in which
        // every entry is removed hides the view just like empty input does.
        this.bannerEntities = filterMayDayBanners(mBannerList);
        if (bannerEntities == null || bannerEntities.isEmpty()) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setAnimationDurtion(500);
        // With several banners the view autoplays every 3000 ms and shows white dot hints. A
        // single banner gets a play delay of 0 and no hint view.
        if (bannerEntities.size() > 1) {
            bannerView.setPlayDelay(3000);
            bannerView.setHintView(new ColorPointHintView(Utils.getContext(), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")));
        } else {
            bannerView.setScrollable(true);
            bannerView.setPlayDelay(0);
            bannerView.setHintView(null);
        }
        List<String> imageUrlList = new ArrayList<>();
        for (HomeBannerEntity entity : bannerEntities) {
            // Entries without a mobile image are already left out of bannerEntities, so image
            // positions match list indexes.
            imageUrlList.add(StringExtKt.convertToWebp(entity.getMobileImageV2()));
        }
        bannerViewAdapter.resource(imageUrlList);
        PagerAdapter adapter = bannerView.getViewPager().getAdapter();
        // 刷新banner数据
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        // The listener is removed before it is added, so calling setBannerData again does not
        // register it twice.
        bannerView.getViewPager().removeOnPageChangeListener(bannerShowPageListener);
        bannerView.getViewPager().addOnPageChangeListener(bannerShowPageListener);
        // The reported set is reset for the new data, and the first page is reported here directly
        // instead of waiting for a page change.
        reportedBannerIndexes.clear();
        trackBannerShow(0);
    }

    /**
     * Skips null data, out-of-range indexes and indexes already reported. The index is marked
     * before the event is built, so a JSON failure still counts as reported.
     */
    private void trackBannerShow(int realIndex) {
        if (bannerEntities == null || realIndex < 0 || realIndex >= bannerEntities.size() || reportedBannerIndexes.get(realIndex)) {
            return;
        }
        reportedBannerIndexes.put(realIndex, true);
        HomeBannerEntity entity = bannerEntities.get(realIndex);
        try {
            JSONObject object = new JSONObject();
            object.put("banner_location", getBanner_location());
            // location_id is one-based: index 0 is sent as 1.
            object.put("location_id", realIndex + 1);
            object.put("banner_title", entity.getName());
            TDHelper.onBannerShow(object);
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Keeps only entries that have a mobile image and whose jump address passes
     * shouldShowMayDayEntry. A null or empty input is returned as is.
     */
    private List<HomeBannerEntity> filterMayDayBanners(List<HomeBannerEntity> mBannerList) {
        if (mBannerList == null || mBannerList.isEmpty()) {
            return mBannerList;
        }
        List<HomeBannerEntity> list = new ArrayList<>();
        for (HomeBannerEntity entity : mBannerList) {
            if (StringUtils.isNotEmpty(entity.getMobileImageV2())
                    && LinkTypeUtils.shouldShowMayDayEntry(entity.getJumpAddr())) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * The position is used directly as a list index with no modulo, and positions at or past the
     * list size are ignored. A custom OnTrackClickListener takes the place of the default content
     * description and click tracking, but the jump and the click event still run.
     */
    BannerViewAdapter.OnClickBannerItemListener bannerItemListener = (mPosition, mSimpleDraweeView) -> {
        if (bannerEntities != null && bannerEntities.size() > mPosition) {
            HomeBannerEntity entity = bannerEntities.get(mPosition);
            if (onTrackClickListener != null) {
                onTrackClickListener.onTrackClick(entity, mSimpleDraweeView);
            } else {
                mSimpleDraweeView.setContentDescription(location() + "-顶部banner");
                ClickEventTracker.trackClickEvent(mSimpleDraweeView, "/main/Home", null);
            }
            bannerJump(entity, location() + "-banner");
            try {
                JSONObject object = new JSONObject();
                object.put("click_location", location());
                object.put("activity_location", location() + "-banner");
                object.put("banner_location", getBanner_location());
                object.put("location_id", mPosition + 1);
                object.put("banner_title", entity.getName());
                TDHelper.onBannerClickEvent(object);
            } catch (JSONException e) {
                // A failure while building the click event is rethrown as an unchecked exception,
                // unlike the show event, which swallows it.
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Any banner_location other than exactly "首页" is treated as the search page.
     */
    private String location() {
        if (getBanner_location().equals("首页")) {
            return "首页";
        } else {
            return "搜索页";
        }
    }

    /**
     * The checks run in order, so a value that contains "banner" is matched before the floating,
     * popup and hot-activity checks. For example, "搜索页-banner" gives "首页_搜索_banner", and
     * "首页-banner" gives "首页_banner". An unmatched or empty value returns "".
     */
    private String resolveHomeClickLocation(String clickLocation) {
        if (StringUtils.isEmpty(clickLocation)) {
            return "";
        }
        if (clickLocation.contains("banner") || clickLocation.contains("Banner")) {
            return clickLocation.contains("搜索") ? "首页_搜索_banner" : "首页_banner";
        }
        if (clickLocation.contains("悬浮") || clickLocation.contains("float")) {
            return "首页_悬浮图标";
        }
        if (clickLocation.contains("弹窗") || clickLocation.contains("Popup")) {
            return "首页_广告弹窗";
        }
        if (clickLocation.contains("热门活动")) {
            return "首页_热门活动";
        }
        return "";
    }

    public void bannerJump(HomeBannerEntity entity) {
        bannerJump(entity, "");
    }

    public void bannerJump(HomeBannerEntity entity, String clickLocation) {
        if (entity == null) {
            return;
        }
        String jumpType = entity.getJumpType();
        // The home click location is recorded for every jump type except FKHD, and only when the
        // resolved value is non-empty.
        if (!"FKHD".equals(jumpType)) {
            String homeClickLocation = resolveHomeClickLocation(clickLocation);
            if (StringUtils.isNotEmpty(homeClickLocation)) {
                TriggerLoginEventUtils.setHomeClickLocation(homeClickLocation);
            }
        }
        // Switching on a String throws NullPointerException if the jump type is null. Unknown
        // types match no case and do nothing.
        switch (jumpType) {
            case "GOODS_DETAIL":
                //商品详情
                MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BANNER, entity.getGameId() + "");
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", entity.getGameId())
                        .withString("goodsNo", entity.getJumpAddr())
                        .withString("click_location", "首页-Banner")
                        .navigation();
                break;
            case "GOODS_LIST":
                //商品列表
                GoodsListEventUtils.setGoodListClickLocation("首页banner");
                long gameId = entity.getGameId();
                long goodsCatalogueId = entity.getGoodsCatalogueId();
                MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BANNER, gameId + "");
                ARouter.getInstance().build("/goods/GoodsList")
                        .withLong("gameId", gameId)
                        .withInt("goodsCatalogueId", (int) goodsCatalogueId)
                        .navigation();
                break;
            case "GENERAL_GOODS_DETAIL":
                //通用商品详情
                String urlParams = UrlConstantConfig.getAppH5GeneralGoodsDetails() + entity.getJumpAddr() + "/" + entity.getGoodsCatalogueId();
                RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5Url() + urlParams);
                break;
            case "APP_H5":
                //内部H5跳转
                OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr(),
                        StringUtils.isEmpty(entity.getName()) ? "" : entity.getName(), clickLocation);
                break;
            case "OUT_LINK":
                //外部链接跳转
                MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BANNER, "");
                OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr(), "", clickLocation);
                break;
            case "FKHD":
                //活动页面，未登录先跳转登录
                if (!PanZhiUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance().build("/sign/Login")
                            .withString("activityLink", StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr())
                            .withString("activityLinkName", StringUtils.isEmpty(entity.getName()) ? "" : entity.getName())
                            .navigation();
                } else {
                    MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BANNER, "");
                    OutLinkUtils.fkJumpInSide(
                            StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr(),
                            StringUtils.isEmpty(entity.getName()) ? "" : entity.getName()
                    );
                }
                break;
            case "BUSINESS_ARTICLE":
                //文章详情
                MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BANNER, entity.getArticleId() + "");
                ARouter.getInstance().build("/other/WebArticleInfo")
                        .withLong("id", entity.getArticleId())
                        .withString("title", entity.getName())
                        .navigation();
                break;
            case "CONTENT":
                //获取banner详情内容
                if (bannerWrapperListener != null) {
                    bannerWrapperListener.getBannerDetail(entity.getId());
                }
                MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BANNER, entity.getId() + "");
                break;
        }
    }

    public interface OnTrackClickListener {
        void onTrackClick(HomeBannerEntity entity, View mSimpleDraweeView);
    }

    public interface IBannerWrapperListener {
        void getBannerDetail(long mId);
    }

}
