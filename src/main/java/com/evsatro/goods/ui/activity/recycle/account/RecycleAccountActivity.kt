/*
 * Runs the account recycle screen. initUi sizes the status bar spacer, sets up the hot-games grid
 * and the horizontal, page-snapping list of the user's own goods, and wires the back and
 * seller-center buttons. initData then fires the view model requests, and subscribeData pushes
 * each LiveData result into the games adapter, the two notice marquees, the asset adapter and its
 * one-bar page indicator. The asset list is requested only when PanZhiUtils reports a login, and a
 * null or empty result hides its whole section. When the asset list comes to rest, the bar moves
 * by mIndicatorBarStep, which setupAccountAssetsIndicator sets whenever the list is refilled.
 */
package com.evsatro.goods.ui.activity.recycle.account

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.common.GameEntity
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.statusbar.StatusBarUtil
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.BR
import com.evsatro.goods.R
import com.evsatro.goods.databinding.GoodsActivityRecycleAccountBinding
import com.evsatro.goods.util.RecycleGoodsItemClickWrapper
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.magicindicator.buildins.UIUtil
import com.evsatro.res.view.SimpleSpaceItemDecoration
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

/**
 * 回收开放样式-账号
 */
class RecycleAccountActivity :
    BaseActivity<GoodsActivityRecycleAccountBinding, RecycleAccountViewModel>() {

    /**
     * Created on the first ordinary game tap in onItemClick and reused for every later tap.
     */
    private var mRecycleGoodsItemClickWrapper: RecycleGoodsItemClickWrapper? = null

    /**
     * Lazy without locking; the first read happens in the init methods that initUi calls.
     */
    private val mGamesAdapter by lazy(LazyThreadSafetyMode.NONE) { RecycleGameAdapter() }
    private val mAccountAssetAdapter by lazy(LazyThreadSafetyMode.NONE) { RecycleAccountAssetAdapter() }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.goods_activity_recycle_account

    override fun initVariableId(): Int = BR.viewModel

    override fun initUi() {
        super.initUi()
        initStatusBarView()
        initGamesRvView()
        initAccountAssetsRvView()

        binding.ivBack.setOnClickListener { finish() }
        // A logged-in user goes to the seller center at index 3; anyone else gets a toast and the
        // login page.
        binding.reRecycleAvailableGames.setOnClickListener {
            ClickEventTracker.trackClickEventNew(
                "回收-回收已上架商品",
                "Button",
                RecycleAccountActivity::class.java.simpleName,
                null
            )
            if (PanZhiUtils.isLogin()) {
                ARouter.getInstance().build("/goods/SellerCenter")
                    .withInt("index", 3).navigation()
            } else {
                Toaster.showShort("请先登录")
                RouterActivityNavigation.navigateLoginPage()
            }
        }
    }

    override fun initData() {
        super.initData()
        initExposureEventTracker()
        viewModel.getHotGames()
        viewModel.getRecycleNotice()
        // Without a login the asset request is skipped, so the section keeps whatever visibility
        // the layout gives it.
        if (PanZhiUtils.isLogin()) {
            viewModel.getMyAccountAssets()
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        viewModel.mHotGamesLiveData.observe(this) { mGamesAdapter.addDataList(it) }
        // pair.first fills the name marquee and pair.second fills the amount marquee.
        viewModel.mRecycleNoticeLiveData.observe(this) { pair ->
            binding.marqueeViewNoticeName.startWithList(pair.first)
            binding.marqueeViewNoticeAmount.startWithList(pair.second)
        }
        viewModel.mAccountAssetsLiveData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                binding.clAccountAssets.visibility = View.GONE
            } else {
                binding.clAccountAssets.visibility = View.VISIBLE
                mAccountAssetAdapter.setDataList(list)
                // Rebuilt from the new count so that bar width and step match the list just set.
                setupAccountAssetsIndicator(list.size)
            }
        }
    }

    private fun initExposureEventTracker() {
        ExposureEventTracker.ExposureClickEvent(
            RecycleAccountActivity::class.java.simpleName, System.currentTimeMillis(),
            ArrayMap<String, Any>().apply { put("userId", PanZhiUtils.getUserId()) })
    }

    private fun initStatusBarView() {
        val layoutParams = binding.viewStatusBar.layoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        binding.viewStatusBar.layoutParams = layoutParams
    }

    private fun initGamesRvView() {
        // Gap between columns is the screen width minus 320dp, split five ways; for example, a
        // 1080px screen at density 3 gives (1080 - 960) / 5 = 24px.
        val columnSpace = (UIUtil.getScreenWidth(this) - UIUtil.dip2px(this, 320.0)) / 5
        binding.rvGames.run {
            addItemDecoration(
                SimpleSpaceItemDecoration(
                    0, 0, UIUtil.dip2px(context, 12.0), columnSpace
                )
            )
            adapter = mGamesAdapter
            // onItemClick does nothing when it is given a null item.
            attachOnItemClickListener { _, position, _ ->
                onItemClick(mGamesAdapter.getItemOrNull(position))
                true
            }
        }
    }

    /**
     * 点击游戏
     */
    private fun onItemClick(itemData: GameEntity?) {
        if (itemData != null) {
            // The item named 更多游戏 is a "more games" entry: it logs the click with the session id
            // and opens the game picker in recycle mode, skipping the user-status check.
            if (itemData.name == "更多游戏") {
                val params = HashMap<String, Any>()
                params["sessionId"] = MemoryManagerUtils.getInstance().publishSessionId
                ClickEventTracker.trackClickEventNew(
                    "账号回收-点击全部游戏",
                    "Button",
                    RecycleAccountActivity::class.java.simpleName, params
                )
                RouterActivityNavigation.navigateGamePickerSelectPage(
                    jumpType = 2, isRecycle = true
                )
                return
            }
            if (mRecycleGoodsItemClickWrapper == null) {
                mRecycleGoodsItemClickWrapper = RecycleGoodsItemClickWrapper(this)
            }
            mRecycleGoodsItemClickWrapper?.checkUserStatus(itemData, "")
        }
    }

    /**
     * 回收在售（我的闲置）横向滑动列表
     */
    private fun initAccountAssetsRvView() {
        binding.rvAccountAssets.run {
            layoutManager = LinearLayoutManager(this@RecycleAccountActivity, RecyclerView.HORIZONTAL, false)
            // Snapping stops each fling on one item, so the first visible position serves as the
            // page index.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = mAccountAssetAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The indicator updates only once scrolling settles, and NO_POSITION (-1) is
                    // filtered out below.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstVisible = (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                        if (firstVisible >= 0) {
                            updateAccountAssetsIndicatorSelection(firstVisible)
                        }
                    }
                }
            })
        }
        // The adapter reads this callback at click time, so setting it after attaching the adapter
        // still works.
        mAccountAssetAdapter.onItemClick = { goods -> onAssetItemClick(goods) }
    }

    /**
     * Pixels the indicator bar shifts per page; it stays 0 until setupAccountAssetsIndicator runs
     * with more than one item.
     */
    private var mIndicatorBarStep = 0

    /**
     * 构建竖条样式的页码指示器：细条指示当前页。
     */
    private fun setupAccountAssetsIndicator(count: Int) {
        binding.llAccountAssetsIndicator.run {
            removeAllViews()
            // With zero or one item there is no indicator, and this return also avoids dividing by
            // count - 1 = 0 below.
            if (count <= 1) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE

            val trackWidth = UIUtil.dip2px(context, 48.0)
            // Each bar is the track width split by count, but never under 2dp; at density 3 the
            // track is 144px, so 4 items give a 36px bar and 100 items give max(6, 1) = 6px.
            val barWidth = max(UIUtil.dip2px(context, 2.0), trackWidth / count)
            // Integer division keeps (count - 1) * step within trackWidth - barWidth, so on the
            // last page the bar stays inside the track; for example, 4 items give (144 - 36) / 3 =
            // 36px.
            mIndicatorBarStep = (trackWidth - barWidth) / (count - 1)

            addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundResource(R.drawable.style_account_asset_indicator_selected)
            })
        }
    }

    private fun updateAccountAssetsIndicatorSelection(position: Int) {
        val container = binding.llAccountAssetsIndicator
        // Nothing to move when no bar was built, for example after a list of one item.
        if (container.childCount == 0) return

        val bar = container.getChildAt(0)
        val params = bar.layoutParams as LinearLayout.LayoutParams
        // The bar slides by its left margin; page 2 with a 36px step gives 72px.
        params.leftMargin = position * mIndicatorBarStep
        bar.layoutParams = params
    }

    /**
     * 点击回收在售列表项
     */
    private fun onAssetItemClick(goods: GoodsDetailsEntity) {
        // Builds a minimal game entry from the goods, turning a null game name into an empty
        // string.
        val gameEntity = GameEntity().apply {
            id = goods.gameId
            name = goods.gameIdName ?: ""
        }
        // Sends both entities to the merchant list with showGoodList on and pageAccessSource 4.
        ARouter.getInstance().build("/msg/MerchantGameCsList")
            .withSerializable("gameEntity", gameEntity)
            .withSerializable("goodsDetailsEntity", goods)
            .withBoolean("showGoodList", true)
            .withInt("pageAccessSource", 4)
            .navigation()
    }
}
