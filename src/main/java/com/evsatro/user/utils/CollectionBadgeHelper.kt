/*
 * Picks a favourites-badge image and tracking label from a discount type code, shows or hides the
 * badge from the user's info, and reports tracking and read events. setupCollectionBadge runs in
 * the caller's lifecycle scope. It hides the badge when the type has no image. Otherwise it shows
 * the image, sends an exposure event, waits ten seconds and then calls reportCollectionRead.
 * reportCollectionRead runs on this object's own scope, hides the badge and calls the read
 * endpoint. Click and exposure events take their tagType label from getCollectionBadgeDesc.
 */
package com.evsatro.user.utils

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.common.UserCenterEntiy
import com.evsatro.base.http.handleResponse
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.MLog
import com.evsatro.user.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * Coroutines started with a bare launch here belong to this object-wide main-thread scope, not to
 * any screen's lifecycle.
 */
object CollectionBadgeHelper: CoroutineScope by MainScope() {
    private const val TAG = "CollectionBadgeHelper"
    
    /**
     * 根据折扣类型获取对应的角标图片
     * @param discountType 折扣类型：1-有降价 2-限时秒杀 3-限时优惠
     * @return 角标图片资源ID，如果类型无效则返回null
     */
    fun getCollectionBadgeImage(discountType: Int?): Int? {
        return when (discountType) {
            1 -> R.mipmap.ic_badge_price_discount // 有降价
            2 -> R.mipmap.ic_badge_time_limited_sale // 限时秒杀
            3 -> R.mipmap.ic_badge_limited_time_discount // 限时优惠
            else -> null
        }
    }

    /**
     * Uses the same codes as getCollectionBadgeImage, so the two must change together. A null
     * result makes exposureEvent send nothing and makes clickEvent send an empty tagType.
     */
    fun getCollectionBadgeDesc(discountType: Int?): String? {
        return when (discountType) {
            1 -> "有降价"
            2 -> "限时秒杀"
            3 -> "限时优惠"
            else -> null
        }
    }
    
    /**
     * 根据用户信息对象设置收藏夹角标的显示
     * @param badgeView 收藏夹角标ImageView
     * @param userCenterEntiy 用户信息对象
     */
    @JvmStatic
    fun setupCollectionBadge(lifecycleOwner: LifecycleOwner?, badgeView: ImageView?, userCenterEntiy: UserCenterEntiy?) {
        if (lifecycleOwner == null) {
            MLog.e(TAG, "setupCollectionBadge, lifecycleOwner is null")
            return
        }
        
        // The lifecycleScope is cancelled when the owner is destroyed, so a pending ten-second
        // wait ends early and no read report is made.
        lifecycleOwner.lifecycleScope.launch {
            try {
                val discountType = userCenterEntiy?.discountType
                MLog.d(TAG, "setupCollectionBadge, discountType: $discountType")

                val badgeImage = getCollectionBadgeImage(discountType)
                
                // A type outside 1 to 3, or a null user, gives no image, so the badge is hidden
                // and no exposure or read event follows.
                if (badgeImage == null) {
                    badgeView?.visibility = View.GONE
                    return@launch
                }
                
                badgeView?.visibility = View.VISIBLE
                badgeView?.setImageResource(badgeImage)
                exposureEvent(discountType)
                //延迟10秒上报已读
                delay(10*1000)
                // The badge view is checked again here, so if it was hidden during the delay, no
                // read is reported.
                reportCollectionRead(badgeView)
            } catch (e: Exception) {
                MLog.e(TAG, "setupCollectionBadge error: $e")
            }
        }
    }
    
    /**
     * 上报收藏清单已读
     */
    @JvmStatic
    fun reportCollectionRead(badgeView:ImageView?) {
        launch {
            try {
                // The visibility test also stops duplicate reports: a second call finds the badge
                // already GONE and returns.
                if (badgeView == null || badgeView.visibility != View.VISIBLE){
                    MLog.d(TAG, "reportCollectionRead badgeView.isVisible!=true")
                    return@launch
                }
                // The badge is hidden before the request, so it stays hidden even if the request
                // or handleResponse throws. That failure is only logged.
                badgeView.visibility = View.GONE

                val service = RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                val response = service.collectionGoodsAlertRead()
                handleResponse(response)
                MLog.d(TAG, "reportCollectionRead success")
            } catch (e: Exception) {
                MLog.e(TAG, "reportCollectionRead error: $e")
            }
        }

    }
    
    @JvmStatic
    fun clickEvent(userCenterEntiy: UserCenterEntiy?) {
        val pageParams = HashMap<String, String?>()
        pageParams["location"] = "个人中心"
        // Unlike exposureEvent, a missing label still tracks the click, with tagType set to an
        // empty string.
        pageParams["tagType"] = getCollectionBadgeDesc(userCenterEntiy?.discountType) ?: ""
        ClickEventTracker.trackClickEventNew("收藏夹角标点击", "Button", "MainActivity", pageParams)
    }
    
    @JvmStatic
    fun exposureEvent(discountType: Int?) {
        val pageParams = HashMap<String, String?>()
        // The elvis return leaves the method before any event is tracked when the type has no
        // label, for example a null type.
        pageParams["tagType"] = getCollectionBadgeDesc(discountType) ?: return
        pageParams["location"] = "个人中心"
        ExposureEventTracker.ExposureEvent("收藏夹角标曝光", "MainActivity", System.currentTimeMillis(), pageParams)
    }
}
