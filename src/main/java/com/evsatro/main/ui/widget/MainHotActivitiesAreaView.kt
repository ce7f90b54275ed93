/*
 * Builds a horizontally scrolling row of hot-activity cards from banners, sends card clicks to a
 * navigation wrapper, and reports clicks and first sightings to tracking. setData rebuilds every
 * card and switches between the scroll row and a skeleton placeholder. It then hooks a one-time
 * layout listener and a scroll listener, and both call checkHotActivityVisibility. setData and
 * that check share reportedActivityIndexes, and setData clears it, so each card position is
 * reported at most once per data set. A card's child index in llHotActivities equals its index in
 * the filtered list, which both payloads send as a 1-based location_id.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.core.utils.convertToWebp
import com.evsatro.main.R
import com.evsatro.main.databinding.MainViewHotActivitiesAreaBinding
import com.evsatro.main.entity.HomeBannerEntity
import com.evsatro.main.entity.HomeHotActivityBannerEntity
import com.evsatro.main.util.HomeBannerWrapper
import com.evsatro.main.util.LinkTypeUtils
import org.json.JSONObject
import unnamed.getDp

class MainHotActivitiesAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val mViewBinding = MainViewHotActivitiesAreaBinding.bind(
        inflate(context, R.layout.main_view_hot_activities_area, this)
    )
    /**
     * Card positions already reported as shown, keyed by child index. It is cleared whenever new
     * data is set, so the same positions can be reported again for new banners.
     */
    private val reportedActivityIndexes = SparseBooleanArray()

    init {
        initView()
    }

    private fun initView() {
        mViewBinding.tvMoreActivities.setOnClickListener {
            RouterActivityNavigation.navigatePZH5Page("activity?source=index")
        }
    }

    fun setData(homeBannerWrapper: HomeBannerWrapper?, activities: List<HomeHotActivityBannerEntity>?) {
        // Drops the previous cards so that repeated calls replace the row instead of appending to
        // it.
        mViewBinding.llHotActivities.removeAllViews()
        // Keeps only banners whose jumpAddr passes shouldShowMayDayEntry. A null list stays null,
        // and a null, empty or fully filtered list takes the skeleton branch.
        val hotActivityBanners = activities?.filter {
            LinkTypeUtils.shouldShowMayDayEntry(it.jumpAddr)
        }
        if (!hotActivityBanners.isNullOrEmpty()) {
            mViewBinding.horizontalScrollView.visibility = VISIBLE
            mViewBinding.tvMoreActivities.visibility = VISIBLE
            mViewBinding.viewHotActivitiesSkeleton.visibility = GONE

            hotActivityBanners.forEachIndexed { index, banner ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.main_item_hot_activity, null)
                // A lone card fills the screen minus 16dp, which its 8dp start and end margins
                // take up. With several cards, each is 80% of the screen width, so a 1080px screen
                // gives 864px cards and the next card shows at the edge.
                val layoutParams = LinearLayout.LayoutParams(
                    if (hotActivityBanners.size == 1) (ScreenUtils.getPhoneWidthPixels() - 16.getDp()).toInt()
                    else (ScreenUtils.getPhoneWidthPixels() * 0.8).toInt(),
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = 8.getDp().toInt()
                // Only the last card gets an end margin, so the row ends with the same 8dp gap it
                // starts with.
                if (hotActivityBanners.size - 1 == index) {
                    layoutParams.marginEnd = 8.getDp().toInt()
                }
                mViewBinding.llHotActivities.addView(itemView, layoutParams)
                val imageView = itemView.findViewById<ImageView>(R.id.iv_item_activity_cover)
                Glide.with(imageView.context).load(banner.bannerImage?.convertToWebp())
                    .error(R.mipmap.img_home_hot_activity_new)
                    .placeholder(R.mipmap.img_home_hot_activity_new)
                    .transform(RoundedCorners(8.getDp().toInt()))
                    .into(imageView)
                itemView.findViewById<TextView>(R.id.tv_item_activity_title).text = banner.bannerName
                itemView.findViewById<TextView>(R.id.tv_item_activity_time).text =
                    banner.activityBeginDate + "-" + banner.activityEndDate

                itemView.setOnClickListener {
                    // Copies the hot-activity banner into a HomeBannerEntity so the wrapper's
                    // bannerJump can route it. Null fields become 0 or empty strings.
                    // goodsCatalogueId is parsed from text and becomes 6 when it is missing or not
                    // a number.
                    val bannerAdapterEntity = HomeBannerEntity()
                    bannerAdapterEntity.id = banner.id ?: 0
                    bannerAdapterEntity.name = banner.bannerName ?: ""
                    bannerAdapterEntity.jumpAddr = banner.jumpAddr ?: ""
                    bannerAdapterEntity.jumpType = banner.jumpType ?: ""
                    bannerAdapterEntity.jumpTypeName = banner.jumpTypeName ?: ""
                    bannerAdapterEntity.gameId = banner.gameId ?: 0
                    bannerAdapterEntity.articleId = banner.articleId ?: 0
                    bannerAdapterEntity.goodsCatalogueId = banner.goodsCatalogueId?.toIntOrNull() ?: 6
                    bannerAdapterEntity.gameCatalogueId = banner.gameCatalogueId ?: 0

                    // With a null wrapper, nothing navigates, but both tracking events below still
                    // fire.
                    homeBannerWrapper?.bannerJump(bannerAdapterEntity, "首页-热门活动")
                    val extra = ArrayMap<String, String?>()
                    extra["name"] = banner.bannerName
                    ClickEventTracker.trackClickEventNew("首页-活动点击", "Button", "/main/Home", extra)

                    val activityBannerData = JSONObject()
                    activityBannerData.put("click_location", "首页")
                    activityBannerData.put("activity_location", "首页热门活动-banner")
                    // The position is sent 1-based, so the first card reports 1. This matches the
                    // exposure event.
                    activityBannerData.put("location_id", index + 1)
                    activityBannerData.put("banner_title", banner.bannerName)
                    TDHelper.onBannerClickEvent(activityBannerData)
                }
            }

            // 重置曝光记录，确保新数据可以重新曝光
            reportedActivityIndexes.clear()
            
            // 延迟检测曝光，确保布局完成后再检测
            mViewBinding.horizontalScrollView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Unregisters itself on the first call, so the check runs once after the
                        // new cards are laid out and not on every later layout pass.
                        mViewBinding.horizontalScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        checkHotActivityVisibility(hotActivityBanners)
                    }
                }
            )
            
            // 监听滚动事件，滚动时重新检测可见性
            mViewBinding.horizontalScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                checkHotActivityVisibility(hotActivityBanners)
            }
        } else {
            // Hides the row and the "more" link and shows the skeleton instead. Cards were already
            // removed above, so no stale items remain.
            mViewBinding.horizontalScrollView.visibility = GONE
            mViewBinding.tvMoreActivities.visibility = GONE
            mViewBinding.viewHotActivitiesSkeleton.visibility = VISIBLE
        }
    }

    /**
     * 检测热门活动是否可见，并上报曝光
     * 使用 HorizontalScrollView 的滚动范围而不是屏幕范围来检测
     */
    private fun checkHotActivityVisibility(hotActivityBanners: List<HomeHotActivityBannerEntity>) {
        val scrollView = mViewBinding.horizontalScrollView
        // A zero width means the scroll view has not been measured yet. The call returns, and the
        // layout or scroll callback checks again later.
        if (scrollView.width <= 0) return
        
        // 获取 ScrollView 的可见区域
        val scrollX = scrollView.scrollX
        // Right edge of the visible window in content pixels. The window runs from scrollX to this
        // value.
        val scrollViewVisibleRect = scrollX + scrollView.width

        // 遍历所有热门活动item，检查是否可见
        val childCount = mViewBinding.llHotActivities.childCount
        for (index in 0 until childCount) {
            if (reportedActivityIndexes.get(index)) continue
            
            // Guards the list lookup in case the row holds more children than there are banners.
            if (index < hotActivityBanners.size) {
                val childView = mViewBinding.llHotActivities.getChildAt(index) ?: continue
                // 计算 child 在 ScrollView 内容中的位置
                val childLeft = childView.left
                val childRight = childView.right
                
                // 检查 child 是否在 ScrollView 的可见区域内
                if (childRight > scrollX && childLeft < scrollViewVisibleRect) {
                    // Marks the position before building the event, so a failure while reporting
                    // still prevents repeated attempts for that card.
                    reportedActivityIndexes.put(index, true)
                    try {
                        val banner = hotActivityBanners[index]
                        val activityBannerShowData = JSONObject()
                        activityBannerShowData.put("banner_location", "首页热门活动")
                        activityBannerShowData.put("location_id", index + 1)
                        activityBannerShowData.put("banner_title", banner.bannerName ?: "")
                        TDHelper.onBannerShow(activityBannerShowData)
                    } catch (e: Exception) {
                        // 忽略错误
                    }
                }
            }
        }
    }
}
