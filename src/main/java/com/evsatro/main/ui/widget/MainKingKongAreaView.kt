/*
 * Builds the home page's upper area: a vertical layout inflated from one binding, with fixed
 * shortcut views, a horizontal row of configurable entries and a list of hot games. The host
 * pushes data through setKingKongConfigData and setHotGamesData. Each of these feeds its adapter
 * and hides the matching skeleton view once non-empty data arrives. Every tap is reported to the
 * click trackers and then routed through ARouter, RoutingUni, LinkTypeUtils or
 * RouterActivityNavigation. Login state and per-account trade limits from PanZhiUtils and
 * MemoryManagerUtils decide whether a tap goes ahead, redirects to login or only shows a toast.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.track.GoodsListEventUtils
import com.evsatro.base.track.TDHelper
import com.evsatro.base.track.TriggerLoginEventUtils
import com.evsatro.base.uni.RoutingUni
import com.evsatro.base.utils.CacheUtils
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.base.utils.MonitorHitUtils
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PageViewEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.main.R
import com.evsatro.main.base.MainApiService
import com.evsatro.main.databinding.MainViewKingKongAreaBinding
import com.evsatro.main.entity.HbsUserBean
import com.evsatro.main.entity.HomeKingKongActionEntity
import com.evsatro.main.ui.adapter.HomeHotGameAdapter
import com.evsatro.main.ui.adapter.HomeKingKongActionAdapter
import com.evsatro.main.util.LinkTypeUtils
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.magicindicator.buildins.UIUtil
import com.evsatro.res.view.SimpleSpaceItemDecoration

class MainKingKongAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        private const val TAG = "MainKingKongAreaView"
    }

    /**
     * Both adapters are created on first use without synchronization, and the same instance is
     * reused each time a list is set up again.
     */
    private val mKingKongActionAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        HomeKingKongActionAdapter()
    }

    private val mHotGamesAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        HomeHotGameAdapter()
    }

    /**
     * Assigned once in init before initView runs, because every listener and setup method reads
     * it.
     */
    private val mViewBinding: MainViewKingKongAreaBinding

    init {
        orientation = VERTICAL
        // With this as the root, View.inflate attaches the layout's children to this view and
        // returns it, so bind maps the child views into the binding.
        mViewBinding = MainViewKingKongAreaBinding.bind(View.inflate(context, R.layout.main_view_king_kong_area, this))
        initView()
    }

    private fun initView() {
        mViewBinding.tvAccountPurchase.setOnClickListener {
            mViewBinding.tvAccountPurchase.let {
                ClickEventTracker.trackClickEvent(it,"/main/Home",null)
            }
            MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_BUY_ACCOUNT,"")
            showBuyGamePickerPage()
        }
        mViewBinding.tvRecharge.setOnClickListener {
            // A missing or null value counts as not shown, so the help-center branch runs.
            val shown = MemoryManagerUtils.getInstance().topUpsAreDisplayed?.value == true
            if (shown ) {
                mViewBinding.tvRecharge.contentDescription = "游戏充值"
                // Routing exceptions are caught and dropped, so the page-view event below is still
                // recorded whichever branch runs.
                try {
                    RoutingUni.getInstance().openRechargeCenter(context)
                } catch (e: Exception) {
                }
                PageViewEventTracker.trackPageViewEvent("/main/Home","/Recharge/TopUpCenter")
            }else{
                mViewBinding.tvRecharge.contentDescription = "帮助中心"
                try {
                    RoutingUni.getInstance().openTheHelpCenter(context)
                } catch (e: Exception) {
                }
                PageViewEventTracker.trackPageViewEvent("/main/Home","/Recharge/RechargeRecord")
            }
            // contentDescription is already updated for the branch taken when this click is
            // tracked.
            mViewBinding.tvRecharge.let {
                ClickEventTracker.trackClickEvent(it,"/main/Home",null)
            }
        }
        mViewBinding.tvAccountGh.setOnClickListener {
            mViewBinding.tvAccountGh.let {
                ClickEventTracker.trackClickEvent(it,"/main/Home",null)
            }
            OutLinkUtils.jumpGhToBrowser(context, ConstantsTagUtils.WX_GH_URL)
        }

        mViewBinding.tvIntermediaryGuarantees.setOnClickListener {
            mViewBinding.tvIntermediaryGuarantees.let {
                ClickEventTracker.trackClickEvent(it,"/main/Home",null)
            }
            MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.HOMEPAGE_PROXY_GUARANTEE,"")
            ARouter.getInstance().build("/other/IntermediaryGuarantee").navigation()
        }

        mViewBinding.tvBlackAccount.setOnClickListener {
            mViewBinding.tvBlackAccount.let {
                    ClickEventTracker.trackClickEvent(it,"/main/Home",null)
            }
            ARouter.getInstance().build("/main/SafeCenter").navigation()
        }
        initGamesRvView()
    }

    /**
     * Gap between entries depends on the count. For example, on a 1080 px screen where 56 dp is
     * 168 px and 24 dp is 72 px, five or fewer entries give (1080 − 840 − 72) / 4 = 42, and more
     * than five give (1080 − 1008) / 4 = 18, using integer division.
     */
    private fun initKingKongRvView(dataSize: Int) {
        val screenWidth = UIUtil.getScreenWidth(context)
        val itemWidth = UIUtil.dip2px(context, 56.0)               //  单 item 预设宽高 56
        // 间距随入口数量变化
        val spaceDecoration = if (dataSize <= 5) {
            (screenWidth - itemWidth * 5 - UIUtil.dip2px(context, 24.0)) / 4
        } else {
            (screenWidth - itemWidth * 6 ) / 4
        }
        if (mViewBinding.rvActions.itemDecorationCount > 0) {
            mViewBinding.rvActions.removeItemDecorationAt(0)
            mViewBinding.rvActions.apply {
                try {
                    removeItemDecorationAt(0)
                } catch (e: IndexOutOfBoundsException) {
                    MLog.w(TAG, "No item decoration at index 0 to remove")
                }
            }
        }
        // Each call installs a new horizontal LinearLayoutManager, adds one spacing decoration
        // sized for dataSize and reattaches the same adapter.
        mViewBinding.rvActions.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SimpleSpaceItemDecoration(0, 0, spaceDecoration, 0))
            adapter = mKingKongActionAdapter
        }

        // When the position has no item, the event logs id 0L, and the null item is still passed
        // on, where onKingKongItemClick ignores it.
        mViewBinding.rvActions.attachOnItemClickListener { _, position, v ->
            val item = mKingKongActionAdapter.getItemOrNull(position)
            val map = ArrayMap<String,Any>().apply {
                put("eventName","首页-金刚区入口点击")
                put("navigation_entry_id",item?.id ?: 0L)
                put("sessionId",MemoryManagerUtils.getInstance().publishSessionId)
            }
            ClickEventTracker.trackClickEvent(v,"/main/Home",map)
            onKingKongItemClick(item)
            return@attachOnItemClickListener true
        }
    }

    private fun initGamesRvView() {
        val itemWidth = UIUtil.dip2px(context, 72.0)              //  单 item 预设宽高 72

        // Five items share the width with six equal gaps. A 1080 px screen with 180 px items gives
        // (1080 − 900) / 6 = 30 px.
        val spaceDecoration = (UIUtil.getScreenWidth(context) - itemWidth * 5) / 6
        mViewBinding.rvHotGames.apply {
            addItemDecoration(SimpleSpaceItemDecoration(
                0, 0,
                UIUtil.dip2px(context, 12.0), spaceDecoration
            ))
            adapter = mHotGamesAdapter
        }

        mViewBinding.rvHotGames.attachOnItemClickListener { _, position, _ ->
            val item = mHotGamesAdapter.getItemOrNull(position)
            onItemClick(item)
            return@attachOnItemClickListener true
        }
    }

    /**
     * 跳转选择游戏页面，购买账号
     */
    internal fun showBuyGamePickerPage() {
        // 由首页进入，则 sources 为 首页
        RouterActivityNavigation.navigateGamePickerSelectPage(jumpFrom = "首页")
    }

    /**
     * Runs the entry through ordered gates: null checks, a login gate for two routes, login plus a
     * network call for the valuation title, then trade-limit checks. Only then does it fall
     * through to LinkTypeUtils. Each gate returns early, so later gates never see a case an
     * earlier one handled.
     */
    private fun onKingKongItemClick(itemData: HomeKingKongActionEntity?) {
        MLog.d(TAG, "onKingKongItemClick, itemData: $itemData")
        itemData ?: return
        val url = itemData.url ?: return
        // Logged-out users tapping account recycling or intermediary guarantee are sent to login
        // with a source value.
        if (url in listOf("/goods/RecycleAccount", "/other/IntermediaryGuarantee") && !PanZhiUtils.isLogin()) {
            var source = ""
            if (StringUtils.isNotEmpty(itemData.title)) {
                // Source is "3" for the guarantee title and "4" for the recycling title. Any other
                // title, or an empty one, sends an empty source and no login event.
                when (itemData.title) {
                    "中介担保" -> {
                        TriggerLoginEventUtils.onHomeEvent("首页_" + itemData.title)
                        source = "3"
                    }

                    "账号回收" -> {
                        TriggerLoginEventUtils.onHomeEvent("首页_" + itemData.title)
                        source = "4"
                    }
                }
            }
            Toaster.showShort("请先登录")
            ARouter.getInstance().build("/sign/Login").withString("source", source).navigation()
            return
        }
        // Matched by title, not url. A logged-out user goes to login without a source.
        if (itemData.title == "账号估值") {
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录")
                ARouter.getInstance().build("/sign/Login").navigation()
                TriggerLoginEventUtils.onHomeEvent("首页_" + itemData.title)
                return
            }
            // Navigation for this entry happens only inside onResult after the request succeeds,
            // and the method returns right after subscribing.
            RetrofitClient.getInstance().create(MainApiService::class.java).doctorLoginRegister
                .compose<Any>(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any?>() {
                    override fun onResult(result: Any?) {
                        val hbsUserBean = result as? HbsUserBean
                        // If the result is not an HbsUserBean, the cast yields null and that null
                        // is what gets serialized and committed.
                        SPUtils.getInstance().putCommit("doctor_tip", JSON.toJSONString(hbsUserBean))
                        val linkType: String = itemData.linkType ?: ""
                        val linkTo: String = itemData.params ?: ""
                        // The flag is set before performClickLink runs, so any code reached
                        // through that link sees it.
                        if (url == "/main/SafeCenter") {
                            TriggerLoginEventUtils.mFromHome = true
                        }
                        LinkTypeUtils.performClickLink(context, linkType, url, linkTo) {
                            showBuyGamePickerPage()
                        }
                    }
                })
            return
        }
        // An account limited for selling gets a toast instead of the recycling page.
        if (url == "/goods/RecycleAccount") {
            if (MemoryManagerUtils.getInstance().isLimitSell) {
                Toaster.show("很抱歉，您的账户暂不支持交易")
                return
            }
        } else if (url == "/other/IntermediaryGuarantee") {
            // This route never reaches performClickLink: it either toasts when agency buying is
            // limited or always opens AgentOrderTip.
            if (MemoryManagerUtils.getInstance().isLimitAgencyBuy) {
                Toaster.show("很抱歉，您的账户暂不支持交易")
                return
            } else {
                ARouter.getInstance().build("/goods/AgentOrderTip").navigation()
                return
            }
        }
        val linkType: String = itemData.linkType ?: ""
        val linkTo: String = itemData.params ?: ""
        // Default path for every other entry. showBuyGamePickerPage is handed over as the
        // callback.
        LinkTypeUtils.performClickLink(context, linkType, url, linkTo) {
            showBuyGamePickerPage()
        }
    }

    /**
     * A null item does nothing. The "全部游戏" entry opens the game picker, and any other game is
     * cached, stored and opened either on its bound page or in its goods list.
     */
    private fun onItemClick(itemData: GameEntity?) {
        itemData ?: return
        if (itemData.name == "全部游戏") {
            showBuyGamePickerPage()
            ClickEventTracker.trackClickEvent("全部游戏", "LinearLayout", "/main/Home", System.currentTimeMillis(), null)
            return
        }
        // fastjson turns a bean into a JSONObject. If it yields anything else, the cast gives
        // null, and "bindingGame" is stored as an empty string.
        val gameEntityJson = JSON.toJSON(itemData)
        val gameEntity: JSONObject? = gameEntityJson as? JSONObject
        CacheUtils.cacheLatelyBrowse(gameEntity, "6")
        SPUtils.getInstance().put("bindingGame",gameEntity?.toJSONString() ?: "")
        val gameId: Long = itemData.id
        val pageId: String? = itemData.bindPageId
        // A non-empty bindPageId wins over the goods list. Any open GameCenterActivity is finished
        // first, then a new one is opened with this gameId and pageId.
        if (!pageId.isNullOrEmpty()) {
            AppManager.getAppManager().finishActivity("GameCenterActivity")
            SPUtils.getInstance().put("pageId",pageId)
            ARouter.getInstance().build("/goods/GameCenter")
                .withLong("gameId", gameId)
                .withString("bindPageId", pageId)
                .navigation()
        } else {
            // The click location is set before navigating to the goods list.
            GoodsListEventUtils.goodListClickLocation = "首页游戏icon"
            RouterActivityNavigation.navigateGoodsListPage(gameId)
        }
        ClickEventTracker.trackClickEvent(itemData.name, "LinearLayout", "/main/Home", System.currentTimeMillis(), null)
        TDHelper.chooseGameEvent("首页", itemData.id, itemData.name)
    }

    /**
     * A null collection only reaches addDataList and the skeleton. A non-null one also rebuilds
     * the action row for its size and runs the guide check.
     */
    fun setKingKongConfigData(httpData: Collection<HomeKingKongActionEntity>?) {
        mKingKongActionAdapter.addDataList(httpData)
        if (httpData != null) {
            val size = httpData.size
            initKingKongRvView(size)
            checkShowGeneralGoodsGuide(httpData)
        }
        // Null or empty data keeps the skeleton visible, and any non-empty collection hides it.
        mViewBinding.viewKingkongSkeleton.visibility = if (httpData.isNullOrEmpty().not()) View.GONE else View.VISIBLE
    }

    fun setHotGamesData(httpData: Collection<GameEntity>?) {
        mHotGamesAdapter.addDataList(httpData)
        // Same skeleton rule as the action row: hidden only for non-empty data.
        mViewBinding.viewGamesSkeleton.visibility = if (httpData.isNullOrEmpty().not()) View.GONE else View.VISIBLE
    }

    /**
     * 检查并显示通用商品引导
     * 首次出现"装备道具"入口时显示弹窗
     */
    private fun checkShowGeneralGoodsGuide(list: Collection<HomeKingKongActionEntity>?) {
        try {
            val sp = SPUtils.getInstance()
            // The stored flag makes the guide a one-time event per stored preferences.
            val shown = sp.getBoolean("home.general_goods_guide_shown", false)
            if (shown) {
                PLog.d(TAG, "checkShowGeneralGoodsGuide, already shown")
                return
            }

            // 查找 "装备道具" 的位置
            var index = -1
            if (list != null) {
                // The first entry whose url contains "/generalGoodsPage" or whose title matches
                // wins. Its index is also used as the RecyclerView position.
                for ((i, entity) in list.withIndex()) {
                    // 检查 url 或 title
                    if ((entity.url?.contains("/generalGoodsPage") == true) ||
                        entity.title == "装备道具") {
                        index = i
                        break
                    }
                }
            }

            PLog.d(TAG, "checkShowGeneralGoodsGuide, index: $index")

            // With no matching entry, nothing is stored, so the check repeats on the next data
            // set. Past this point, the flag is written before the popup is attempted, so a
            // missing target view still counts as shown.
            if (index < 0) {
                return
            }

            // 标记已显示
            sp.put("home.general_goods_guide_shown", true)

            // 延迟显示弹窗，等待 View 渲染
            postDelayed({
                // The 100 ms delay gives the row time to lay out. findViewByPosition returns null
                // for a position that is not laid out, for example one scrolled off-screen.
                val layoutManager = mViewBinding.rvActions.layoutManager
                val targetView = layoutManager?.findViewByPosition(index)

                if (targetView != null) {
                    val popup = GeneralGoodsGuidePopup()
                    popup.showAsDropDown(context, targetView)
                } else {
                    PLog.w(TAG, "checkShowGeneralGoodsGuide, view is null")
                }
            }, 100)

        } catch (e: Exception) {
            // Any exception while reading preferences or scheduling the popup is logged and
            // otherwise ignored.
            PLog.e(TAG, "checkShowGeneralGoodsGuide", e)
        }
    }
}
