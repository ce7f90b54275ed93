/*
 * A home-page card that inflates its own layout into itself, wires four clickable regions to click
 * tracking and navigation (two H5 pages, a customer-service entry and a routed safety screen), and
 * exposes two setters for the host to fill in a video cover and a completed-trade count. Click
 * listeners are attached once during construction. The setters only change what is displayed and
 * can be called any time afterwards.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.uni.RoutingUni
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.base.utils.MonitorHitUtils
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.main.R
import com.evsatro.main.databinding.MainViewRecoveryCenterAreaBinding
import com.evsatro.main.entity.HomeCaseIntroduceVideoEntity

/**
 * 首页 - 保全中心入口的区域
 */
class MainRecoveryCenterArea : ConstraintLayout {
    /**
     * Assigned in init from the inflated layout; every listener and setter reaches its child views
     * through it.
     */
    private val mViewBinding: MainViewRecoveryCenterAreaBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    init {
        setBackgroundResource(R.drawable.style_white_round12)
        // View.inflate with this as root attaches the layout's children directly to this view, and
        // bind then looks them up; this must run before initView, which uses the binding.
        mViewBinding = MainViewRecoveryCenterAreaBinding.bind(View.inflate(context, R.layout.main_view_recovery_center_area, this))
        initView()
    }

    private fun initView() {
        // 保全直播间
        mViewBinding.clRecoveryLive.setOnClickListener {
            // Reports the click with the region's content description as its module name, so the
            // label set in the layout decides what is recorded.
            onTrackClickEvent(it)
            // 首页 - 保全中心入口的点击
            MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_RETRIEVE_CENTER, "")
            // The H5 page is the web base URL plus a fixed path ending in "?", opened through the
            // shared H5 navigation helper.
            val url: String = UrlConstantConfig.getAppH5UrlWeb() + "home/single/recoverCenter?"
            RouterActivityNavigation.navigatePZH5Page(url)
        }
        // 安心服务 客服入口
        mViewBinding.llSafeService.setOnClickListener {
            onTrackClickEvent(it)
            RoutingUni.getInstance().openContactCustomerService(context, "首页-安心服务")
        }
        // 真号源
        mViewBinding.llRealNumberSource.setOnClickListener {
            // 首页 - 安全中心入口的点击
            MonitorHitUtils.clickBurialPoint(context,ConstantsTagUtils.HOMEPAGE_SECURITY_CENTER,"")
            // Tracking here runs after the monitor hit, the reverse of the order in the live-room
            // listener.
            onTrackClickEvent(it)
            ARouter.getInstance().build("/main/SafeCenter").navigation()
        }
        // 已完成交易
        mViewBinding.llCompletedNumber.setOnClickListener {
            // Unlike the other regions, this one skips onTrackClickEvent and sends a fixed source
            // value instead of the content description.
            val params = ArrayMap<String, Any>()
            params["introduce_click_source"] = "腰部入口"
            ClickEventTracker.trackClickEvent(it, "/main/Home", params)
            val url: String = UrlConstantConfig.getAppH5UrlWeb() + "home/single/aboutus?"
            RouterActivityNavigation.navigatePZH5Page(url)
        }
    }

    private fun onTrackClickEvent(it: View) {
        val params = ArrayMap<String, Any>()
        // The value is whatever content description the clicked view has, taken as-is.
        params["security_module_name"] = it.contentDescription
        ClickEventTracker.trackClickEvent(it, "/main/Home", params)
    }

    /**
     * 设置 保全直播间 视频封面 数据
     */
    fun setCaseIntroduceVideoData(caseIntroduceVideoEntity: HomeCaseIntroduceVideoEntity?) {
        // A null entity leaves the cover that is already shown unchanged.
        if (caseIntroduceVideoEntity == null) return
        // The image is first center-cropped to fill the view, then given 8dp rounded corners
        // (converted to pixels), so the rounding lands on the visible edges.
        Glide.with(context)
            .load(caseIntroduceVideoEntity.videoCoverUrl)
            .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8f)))
            .into(mViewBinding.ivRecoveryLiveCover)
    }

    /**
     * 设置 已完成交易 数值
     */
    fun setSafeTradingNum(safeTradingNum: String?) {
        // A null count is shown as "0".
        mViewBinding.tvCompletedNumber.text = safeTradingNum ?: "0"
    }

}
