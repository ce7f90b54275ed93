/*
 * Shows a two-column grid of recommended goods for one game category on the home screen, loading
 * pages through the view model and merging them into the adapter. newInstance stores the position
 * and game id, initParam reads them back, initData shows skeleton items, and the first onResume
 * sends the first request, whose result reaches the mRecommendedGoodsLiveData observer. Scrolling
 * drives both paging, where checkLoadMoreData appends a footer and asks for the next page, and
 * exposure reporting, which shares mLastReportedRangeEnd with the click-time report in
 * onItemClickExposure. For position 0 only, question and yesterday-deal cards are kept near slots
 * 6 and 9 and inserted again on every refresh. Long-pressing a goods card vibrates, shows an
 * overlay and a popup whose second option sends a feedback request.
 */
package com.evsatro.main.ui.fragment.home.recommened

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.mvvm.BaseFragment
import com.evsatro.base.common.YesterdayDealEntity
import com.evsatro.base.uni.RoutingUni
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.SimpleGrayManager
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.GsonUtils
import com.evsatro.main.BR
import com.evsatro.main.R
import com.evsatro.main.databinding.FragmentRecommendedGameBinding
import com.evsatro.main.entity.HomeGoodsListEntity
import com.evsatro.main.entity.HomeQuestionsEntity
import com.evsatro.main.entity.HomeRecommendedGoodsEntity
import com.evsatro.main.entity.MainActivityEntity
import com.evsatro.main.ui.adapter.HomeRecommendedGoodsAdapter
import com.evsatro.main.ui.widget.ItemCenterPopupManager
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.attachOnItemLongClickListener
import com.evsatro.res.view.SimpleSpaceItemDecoration
import kotlin.LazyThreadSafetyMode
import unnamed.LongPressManager
import unnamed.dp

/**
 * @Description:    推荐商品Fragment
 */
class RecommendedGoodsFragment : BaseFragment<FragmentRecommendedGameBinding,
    RecommendedGoodsViewModel>(), IRecommendedGoodsFragmentProvider {
    // 适配器
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeRecommendedGoodsAdapter() }

    // 问题数据
    private var mQuestionData: HomeRecommendedGoodsEntity? = null

    // 昨日成交数据
    private var mTransactionData: HomeRecommendedGoodsEntity? = null

    // 是否最后一页
    private var mIsLastPage = false

    // 是否正在加载数据
    private var mIsLoadingData = false

    /**
     * Replaced by a new ItemCenterPopupManager on every goods long press; the field keeps the
     * latest one reachable from its own listeners.
     */
    private var popupManager: ItemCenterPopupManager? = null

    /**
     * Category index from the arguments, 0 when missing. Index 0 selects the "home_guess_like"
     * module id and is the only index that shows question and yesterday-deal cards.
     */
    private var mPosition = 0
    /**
     * Game id sent with every getRecommendedGoods request; 0 when the argument is missing.
     */
    private var mGameId = 0L

    companion object {
        /**
         * Bundle keys shared by newInstance and initParam, so renaming one side alone loses the
         * value.
         */
        private const val KEY_POSITION = "position"
        private const val KEY_GAME_ID = "gameId"

        /**
         *
         * @param position:游戏品类下标位置
         */
        @JvmStatic
        fun newInstance(position: Int, gameId: Long): RecommendedGoodsFragment {
            // Values travel in the arguments Bundle rather than constructor parameters, so a
            // fragment the framework recreates still gets them.
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            args.putLong(KEY_GAME_ID, gameId)
            val fragment = RecommendedGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Exclusive end index of the adapter items already sent as exposure. checkAndReportPosition
     * and onItemClickExposure move it forward, and onItemClickExposure sets it back to 0 when
     * pageChanged is true.
     */
    private var mLastReportedRangeEnd = 0 // 记录上次上报的结束位置
    /**
     * Holds the timestamp taken in initData rather than a duration; both exposure events receive
     * it unchanged.
     */
    private var mBrowseDuration = 0L//页面停留时间
    /**
     * Makes onResume call loadData only once, so returning to the fragment later does not reload.
     */
    private var mIsFirstLoad = true
    /**
     * Set by loadData and read by the observer to decide whether a result replaces the whole list
     * (refresh) or is appended as the next page.
     */
    private var mRefresh = true

    /**
     * Sent as module_id in both exposure events; chosen in initData from mPosition.
     */
    private var mModuleId = ""

    //cell请空的原因
    private var feedbackType = ""
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_recommended_game

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Runs before initData, which depends on mPosition already being read here.
     */
    override fun initParam() {
        super.initParam()
        // Missing arguments give 0 for both values.
        mPosition = arguments?.getInt(KEY_POSITION, 0) ?: 0
        mGameId = arguments?.getLong(KEY_GAME_ID, 0) ?: 0
    }

    override fun initUi() {
        super.initUi()
        initGamesRvView()
    }

    /**
     * The first request waits for the first resume instead of initData, so a fragment that is
     * created but never resumed sends none.
     */
    override fun onResume() {
        super.onResume()
        if (mIsFirstLoad) {
            mIsFirstLoad = false
            loadData()
        }
    }

    /**
     * Shared by the long-press handler, the scroll listener, closePopup, onStop and onDestroyView,
     * so any of them can hide the current popup and overlay.
     */
    private val longPressManager = LongPressManager()

    private fun initGamesRvView() =
        binding.rvGames.apply {
            mAdapter.initItemWH(requireContext())
            // With no item animator, notifyItemChanged after a click, label updates and removeAt
            // redraw rows without the default change animations.
            itemAnimator = null
            val spaceSize = 12.dp
            addItemDecoration(SimpleSpaceItemDecoration(0, spaceSize, spaceSize, spaceSize))
            val gridLayoutManager = GridLayoutManager(context, 2)
            // The footer takes both columns and every other item takes one. Example: with goods at
            // positions 0 to 4 and the footer at 5, rows hold 0 and 1, then 2 and 3, then 4 alone,
            // and the footer wraps to a full-width row of its own.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mAdapter.isFooterItem(position)) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
            layoutManager = gridLayoutManager
            adapter = mAdapter
            // 设置RecyclerView的item长按事件
            attachOnItemLongClickListener { _, position, view ->
                val itemData = mAdapter.getItemOrNull(position)
                if (itemData != null) {
                    // Only viewType 2 (goods) reacts to a long press; other rows do nothing but
                    // still consume it through the true below.
                    when (itemData.viewType) {
                        2 -> {
                            // 写一些长按的流程
                            popupManager = ItemCenterPopupManager(requireContext())
                            val vibrator =
                                mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            // VibrationEffect exists only from API 26; older devices use the long
                            // overload. Both give a 20 ms pulse.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(
                                    VibrationEffect.createOneShot(
                                        20L,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                )
                            } else {
                                vibrator.vibrate(20L)
                            }
                            // The reported view can be a child inside the card, so the code climbs
                            // to the direct RecyclerView child before looking up the overlay,
                            // falling back to the view itself.
                            val targetView = findItemRoot(view) ?: view
                            val overlayView = targetView.findViewById<View>(R.id.tv_item_overlay)
                            // If the card has no overlay view, no popup is shown and nothing is
                            // registered.
                            overlayView?.let { overlay ->
                                overlay.visibility = View.VISIBLE
                                // Registering the overlay and popup with longPressManager lets
                                // scroll, stop and view destruction hide them later.
                                longPressManager.showOverlayForPosition(binding.rvGames, position)
                                popupManager?.let { manager ->
                                    longPressManager.onItemLongPressed(position, manager)
                                    manager.showBelowItemCenter(view)
                                    // On dismiss the overlay is hidden again and longPressManager
                                    // forgets the pressed item.
                                    manager.setOnDismissListener {
                                        overlay.visibility = View.GONE
                                        longPressManager.clear()
                                    }
                                    // Only itemId "2" sends feedback, with the type that branch
                                    // sets.
                                    manager.addOnItemClickListener() { itemId ->
                                        // 处理点击事件，可根据 itemId 区分
                                        when (itemId) {
                                            "1" -> {

                                            }

                                            "2" -> {
                                                // Stored in the field and then passed with the goods
                                                // number, adapter position and game id; the
                                                // goodsFeedBack observer later removes the row at
                                                // the index it receives back.
                                                feedbackType = "HATE_THIS_GOODS"
                                                overlay.visibility = View.GONE
                                                viewModel.getGoodsPageLabel(
                                                    itemData.gameEntity?.goodsNo,
                                                    feedbackType,
                                                    position,
                                                    itemData.gameEntity?.gameId
                                                )
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
                // The long press is consumed for every row, including rows that are not goods.
                true
            }
            // 设置RecyclerView的item点击事件
            attachOnItemClickListener(
                intArrayOf(R.id.iv_item_transaction_title_img)
            ) { _, position, view ->
                val itemData: HomeRecommendedGoodsEntity? = mAdapter.getItemOrNull(position)
                // Row types: 1 activity entry, 2 goods, 3 common questions, 4 yesterday deals,
                // -100 the load-more footer.
                when (itemData?.viewType) {
                    1 -> onActivityItemClick(view, itemData.activityEntity)
                    2 -> {
                        onGoodsItemClick(itemData.gameEntity, position)
                        itemData.gameEntity?.goodsNo?.let {
                            // Records the click under today's date and then rebinds the row, so
                            // its binding can reflect the stored click.
                            SimpleGrayManager.saveClick(it, DateUtils.getTodayDate())
                        }
                        mAdapter.notifyItemChanged(position)
                    }
                    // 问题点击事件
                    3 -> onQuestionsItemClick(view, itemData.questionsEntities)
                    // 昨日成交数据点击事件
                    4 -> onGoodsTransactionItemClick(view, itemData.yesterdayDealEntity)
                    // 底部加载更多按钮点击事件
                    -100 -> onFooterItemClick(itemData.footerLoadStatus)
                }
                // Result is false only for a yesterday-deal row clicked anywhere but its title
                // image; every other row, including a null item, gives true. This matches the view
                // check in onGoodsTransactionItemClick.
                itemData?.viewType != 4 || view.id == R.id.iv_item_transaction_title_img
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Every scroll event checks for paging first, then for new exposure.
                    checkLoadMoreData(recyclerView)

                    // Holds the adapter position of the last visible child in child order. The
                    // position > 0 test skips the first item and also NO_POSITION (-1) for
                    // detached children.
                    var maxVisibleIndex = 0
                    binding.rvGames.children.forEach { view ->
                        val position = binding.rvGames.getChildAdapterPosition(view)
                        if (isViewVisible(view) && position > 0) {
                            maxVisibleIndex = position
                        }
                    }
                    // Reports only after scrolling past the previous end; the index plus one is
                    // passed as an exclusive end.
                    if (maxVisibleIndex > mLastReportedRangeEnd) {
                        checkAndReportPosition(maxVisibleIndex + 1)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hides the popup and overlay as soon as the list starts moving, whether by
                    // dragging or by settling; the idle state leaves them alone.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_SETTLING -> longPressManager.hidePopupAndOverlay(
                            recyclerView
                        )

                        RecyclerView.SCROLL_STATE_DRAGGING -> longPressManager.hidePopupAndOverlay(
                            recyclerView
                        )
                    }
                }
            })
        }

    /**
     * 检测是否可加载更多数据
     */
    private fun checkLoadMoreData(recyclerView: RecyclerView) {
        // Stops a second request while one is running and stops all paging after the last page.
        if (mIsLastPage || mIsLoadingData) return
        val gridLayoutManager: GridLayoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val lastVisibleItemPosition: Int =
            gridLayoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount: Int = gridLayoutManager.getItemCount()
        // Fires only when the final adapter item is completely visible, for example position 19 of
        // 20 items.
        if (lastVisibleItemPosition == (itemCount - 1)) {
            // Posted so the adapter is not changed from inside the scroll callback. The footer
            // added first acts as the loading indicator, and the observer removes it when the next
            // page arrives.
            recyclerView.post { //先加上尾部等待效果，请求完成后再移除尾部
                mAdapter.addFooterItem()
                loadData(false)
            }
        }
    }

    /**
     * 底部加载更多按钮点击事件
     */
    private fun onFooterItemClick(footerLoadStatus: Int?) {
        // Status 1 is the footer the observer sets when a result has a null list, so tapping it
        // retries the next page. Other statuses are ignored.
        if (footerLoadStatus == 1) {
            loadData(false)
        }
    }

    /**
     * 商品item点击事件
     * @param itemData  商品数据
     */
    private fun onGoodsItemClick(itemData: HomeGoodsListEntity?, position: Int) {
        if (itemData == null) return
        val map: ArrayMap<String, Any?> = ArrayMap()
        map["goodsNo"] = itemData.goodsNo
        // The rank is the adapter position plus one, so activity, question and deal cards before
        // the goods also count.
        map["click_rank"] = position + 1
        map["gameId"] = itemData.gameId
        if (itemData.isShare) {
            map["tagType"] = "限时秒杀"
        }
        // view is the fragment's root view, not the tapped card.
        ClickEventTracker.trackClickEventWithName(
            "商品卡片点击",
            view,
            "MainActivity",
            map
        )
        // Overwrites the price on the adapter's own item object before that object is serialized
        // into propsData.
        itemData.price = AmountUtils.getAmount(itemData.price)
        ARouter.getInstance().build("/goods/GoodsDetails")
            .withLong("gameId", itemData.gameId)
            .withString("goodsNo", itemData.goodsNo)
            .withString("moduleId", "home_list")
            .withString(
                "propsData",
                GsonUtils.toJson(itemData)
            )
            .withString("click_location", "首页-推荐商品")
            .navigation()
        // Sends exposure for everything visible up to now before leaving, without resetting the
        // reported range.
        onItemClickExposure(false)
    }

    /**
     * 首页活动入口item点击事件
     * @param view  点击的view
     * @param activityEntity   首页活动入口item数据
     */
    private fun onActivityItemClick(view: View, activityEntity: MainActivityEntity?) {
        val appOpenUrl = activityEntity?.appOpenUrl
        // Without an entity or URL, the click is neither tracked nor opened.
        if (activityEntity == null || appOpenUrl.isNullOrEmpty()) return
        view.contentDescription = "首页-活动入口"
        ClickEventTracker.trackClickEvent(
            view,
            "/main/Home",
            null
        )
        // Type 1 opens through jumpInSide, 2 through jumpToBrowser and 3 through jumpNativeInSide;
        // any other type is tracked but opens nothing.
        when (activityEntity.appOpenType) {
            1 -> OutLinkUtils.jumpInSide(
                context,
                appOpenUrl,
                activityEntity.name ?: ""
            )
            2 -> OutLinkUtils.jumpToBrowser(context, appOpenUrl)
            3 -> OutLinkUtils.jumpNativeInSide(appOpenUrl, context, "首页-活动入口")
        }
    }

    /**
     * 昨日成交数据点击事件
     * @param view  点击的view
     * @param itemData  昨日成交数据
     */
    private fun onGoodsTransactionItemClick(view: View, itemData: YesterdayDealEntity?) {
        // Only the title image opens the leaderboard; taps elsewhere on the card return early.
        if (itemData == null || view.id != R.id.iv_item_transaction_title_img) return
        view.contentDescription = "昨日成交排行榜"
        ClickEventTracker.trackClickEvent(
            view,
            "/main/Home",
            null
        )
        ARouter.getInstance().build("/main/LeaderBoard").navigation()
    }

    /**
     * 常见问题点击事件
     * @param view 点击的view
     * @param itemDataList 常见问题列表数据
     */
    private fun onQuestionsItemClick(view: View, itemDataList: List<HomeQuestionsEntity>?) {
        // An empty or null list means the card shows nothing useful, so no tracking or navigation
        // happens.
        if (itemDataList.isNullOrEmpty()) return
        view.contentDescription = "常见问题"
        ClickEventTracker.trackClickEvent(
            view,
            "/main/Home",
            null
        )
        RoutingUni.getInstance().openTheHelpCenter(context)
    }

    override fun initData() {
        super.initData()
        // Position 0 is the "guess you like" tab; every other category reports as "home_list".
        mModuleId = if (mPosition == 0) {
            "home_guess_like"
        } else {
            "home_list"
        }
        // 取当前时间戳
        mBrowseDuration = System.currentTimeMillis()
        // Skeleton rows fill the grid until the first refresh result replaces them through
        // addNewDataList.
        setSkeletonData()
    }

    override fun subscribeData() {
        super.subscribeData()
        viewModel.mRecommendedGoodsLiveData.observe(this) {
            // Cleared on every result, including a failed (null) list, so paging can try again.
            mIsLoadingData = false
            // 是否最后一页数据
            val isLastPage = it.first
            // 数据
            val dataList = it.second
            mIsLastPage = isLastPage
            if (mRefresh) {
                val currentList = mutableListOf<HomeRecommendedGoodsEntity>()
                dataList?.let {
                    currentList.addAll(it)
                }
                // Inserts the saved cards into a fresh list. Example: with 20 goods the question
                // card goes to index 6, making 21 items, and the deal card then goes to index 9,
                // which already counts the question card. With 5 goods both are appended, at 5 and
                // 6.
                if (mPosition == 0) {
                    mQuestionData?.let {
                        if (currentList.size > 6) {
                            currentList.add(6, it)
                        } else {
                            currentList.add(it)
                        }
                    }
                    mTransactionData?.let {
                        if (currentList.size > 9) {
                            currentList.add(9, it)
                        } else {
                            currentList.add(it)
                        }
                    }
                }
                // Replaces everything, including skeleton rows and any footer.
                mAdapter.addNewDataList(currentList)
            } else {
                dataList?.let {
                    // An empty page leaves the loading footer in place; the end-of-list branch
                    // below then turns it into status 2.
                    if (it.isEmpty()) return@let
                    // 移除底部加载项
                    mAdapter.removeFooterItem()
                    mAdapter.addData(it.toMutableList())
                }
            }
            // The list counts as empty with no items or with only a footer.
            val isEmpty = mAdapter.itemCount == 0 || (mAdapter.itemCount == 1 && mAdapter.isFooterItem(0))
            binding.viewEmpty.isVisible = isEmpty
            if (isEmpty) {
                // An empty list stops paging and drops the footer, so only the empty view shows.
                mIsLastPage = true
                // 移除底部加载项
                mAdapter.removeFooterItem()
            } else {
                // A null list is a failed load (footer 1, tap to retry). An empty list or the last
                // page shows footer 2, updating an existing last footer or adding one, as after a
                // refresh, which leaves no footer. A normal page adds no footer.
                if (dataList == null) {
                    // 添加加载失败底部项
                    mAdapter.updateFooterItem(1)
                } else if (dataList.isEmpty() || isLastPage) {
                    if (mAdapter.isFooterItem((mAdapter.itemCount - 1))) {
                        mAdapter.updateFooterItem(2)
                    } else {
                        // 添加暂无更多底部项
                        mAdapter.addFooterItem(2)
                    }

                }
            }
        }

        // Rebinds rows whose label data changed; rows are matched by goods number, only the first
        // match is rebound, and entries without one are skipped.
        viewModel.updateLabelsLiveData.observe(this) {
            it.forEach { data ->
                val goodsNo = data?.gameEntity?.goodsNo ?: ""
                if (goodsNo.isNotEmpty()) {
                    var itemIndex = mAdapter.dataList.indexOfFirst { it.gameEntity?.goodsNo == goodsNo }
                    if (itemIndex != -1) {
                        mAdapter.notifyItemChanged(itemIndex)
                    }
                }
            }
        }

        // The pair holds a success flag and the adapter index to remove.
        viewModel.goodsFeedBack.observe(this) {
            it?.let {
                if (it.first) {
                    mAdapter.removeAt(it.second)
                }
            }
        }
    }

    /**
     * 第一次设置骨架屏数据
     */
    private fun setSkeletonData() {
        mAdapter.addNewDataList(viewModel.getSkeletonData())
    }

    /**
     * 获取数据
     * @param refresh  是否刷新
     */
    override fun loadData(refresh: Boolean) {
        // A refresh drops the old footer; a next-page load keeps the footer checkLoadMoreData
        // added as its loading indicator.
        if (refresh) {
            mAdapter.removeFooterItem()
        }
        mIsLoadingData = true
        // Cleared before each request; the observer sets it again from the result.
        mIsLastPage = false
        mRefresh = refresh
        viewModel.getRecommendedGoods(refresh, mGameId)
    }

    /**
     * Activity config is ignored by this fragment.
     */
    override fun setActivityConfigData(activityEntity: MainActivityEntity?) {
    }

    override fun setQuestionsAndTransactionData(
        questionList: List<HomeQuestionsEntity>?,
        yesterdayDealEntity: YesterdayDealEntity?
    ) {
        // Question and deal cards belong to the first category only.
        if (mPosition != 0) return // 只对位置0生效

        // 处理问题数据
        // 先移除旧数据
        var indexToRemove = mAdapter.dataList.indexOfFirst { it.questionsEntities != null && it.questionsEntities!!.isNotEmpty() }
        if (indexToRemove != -1) {
            mAdapter.removeAt(indexToRemove)
        }
        // 先移除旧数据
        indexToRemove = mAdapter.dataList.indexOfFirst { it.yesterdayDealEntity != null }
        if (indexToRemove != -1) {
            mAdapter.removeAt(indexToRemove)
        }

        // 添加新的问题数据
        if (!questionList.isNullOrEmpty()) {
            // Saved in the field so the next refresh result inserts the card again.
            mQuestionData = HomeRecommendedGoodsEntity(3, questionsEntities = questionList.toMutableList())
            // 确定添加的位置
            val questionPosition = 6
            // 如果位置超出了现有列表长度，则直接添加到末尾
            if (mAdapter.itemCount > questionPosition) {
                // Example: with 12 items the card goes to index 6; with 4 items it is appended at
                // index 4.
                mAdapter.addData(questionPosition, mQuestionData!!)
            } else {
                mAdapter.addData(mQuestionData!!)
            }
        }

        // 添加新的昨日成交数据
        if (yesterdayDealEntity != null) {
            // Saved like the question card; it is inserted after it, so index 9 counts the
            // question card when present.
            mTransactionData = HomeRecommendedGoodsEntity(4, yesterdayDealEntity = yesterdayDealEntity)
            // 确定添加的位置
            val transactionPosition = 9
            // 如果位置超出了现有列表长度，则直接添加到末尾
            if (mAdapter.itemCount > transactionPosition) {
                mAdapter.addData(transactionPosition, mTransactionData!!)
            } else {
                mAdapter.addData(mTransactionData!!)
            }
        }
    }

    /**
     * 去顶部
     */
    override fun scrollToTop() {
        // Jumps without smooth scrolling.
        binding.rvGames.scrollToPosition(0)
    }

    /**
     * 关闭popup
     */
    override fun closePopup() {
        // Lets the host close any long-press popup, for example when switching tabs.
        longPressManager?.hidePopupAndOverlay(binding.rvGames)
    }

    /**
     * Reports only when the gap from the last reported end is a multiple of 6. Example: end 0 and
     * approxPosition 6 reports items 0 to 5 and moves the end to 6; 8 gives a gap of 2 and is
     * skipped; 12 then reports items 6 to 11.
     */
    private fun checkAndReportPosition(approxPosition: Int) {
        // 计算是否应该上报，考虑到每批数据为6条
        if (approxPosition > 0 && (approxPosition - mLastReportedRangeEnd) % 6 == 0 && approxPosition > mLastReportedRangeEnd) {
            val startIndex = mLastReportedRangeEnd
            val endIndex = approxPosition
            mLastReportedRangeEnd = endIndex // 更新上次上报的结束位置
            reportDataRange(startIndex, endIndex)
        }
    }

    /**
     * Builds one exposure event for adapter items start to end, end exclusive. An end beyond the
     * list makes subList throw; the catch below swallows it and no event is sent.
     */
    private fun reportDataRange(start: Int, end: Int) {
        try {
            val allDataList = mAdapter.dataList
            // 确保数据列表非空且至少有6条
            if (allDataList.isNotEmpty() && allDataList.size >= 6) {
                // 获取当前批次数据
                val currentBatch = allDataList.subList(start, end)
                if (currentBatch.isNotEmpty()) {
                    // 过滤并处理当前批次数据
                    val itemIds = currentBatch.mapNotNull { item ->
                        val id = item.gameEntity?.goodsNo
                        // Keeps only rows with a non-empty goods number, which leaves out
                        // activity, question, deal, skeleton and footer rows.
                        if (!id.isNullOrEmpty()) item
                        else null
                    }.map {
                        it.gameEntity?.goodsNo ?: ""
                    }

                    if (itemIds.isEmpty()) return // 如果没有有效ID，直接返回

                    val exposureItems = itemIds.map { goodsNo ->
                        JSONObject().apply {
                            this["goods_no"] = goodsNo
                            this["page"] = viewModel?.pageNum ?: 1
                            // The rank comes from the first row with that goods number in the
                            // whole list, plus one, not from the place in this batch.
                            this["show_rank"] = allDataList.indexOfFirst { it.gameEntity?.goodsNo == goodsNo } + 1
                            this["show_type"] = "goods"
                            // Repeats the same first-match lookup to copy the game id and the
                            // flash-sale tag.
                            this["gameId"] = allDataList[allDataList.indexOfFirst { it.gameEntity?.goodsNo == goodsNo }].gameEntity?.gameId
                            allDataList[allDataList.indexOfFirst { it.gameEntity?.goodsNo == goodsNo }].gameEntity?.let {
                                if (it.isShare) {
                                    this["tagType"] = "限时秒杀"
                                }
                            }
                        }
                    }

                    val map: ArrayMap<String, Any?> = ArrayMap()
                    map["module_id"] = mModuleId
                    map["exposure_goods"] = exposureItems
                    // The payload carries the module id and one JSON object per goods card.
                    ExposureEventTracker.ExposureEvent("商品卡片曝光", "MainActivity", mBrowseDuration, map)

                }
            }
        } catch (e: Exception) {
            // 忽略异常，避免应用崩溃
        }
    }

    // 曝光
    override fun onItemClickExposure(pageChanged: Boolean) {
        try {
            var maxVisibleIndex = 0
            // Unlike the scroll path this keeps position 0, and it takes the last visible child in
            // child order.
            binding.rvGames.children.forEach { view ->
                val position = binding.rvGames.getChildAdapterPosition(view)
                if (isViewVisible(view)) {
                    maxVisibleIndex = position
                }
            }
            if (mAdapter.itemCount != 0) {
                val allDataList = mAdapter.dataList
                // Covers items from the last reported end through the last visible one. Example:
                // end 6 and last visible 9 gives subList(6, 10), items 6 to 9. A range that does
                // not fit the list throws into the empty catch.
                val itemIds = allDataList.subList(mLastReportedRangeEnd, maxVisibleIndex + 1).mapNotNull { item ->
                    val id = item.gameEntity?.goodsNo
                    if (!id.isNullOrEmpty()) item
                    else null  // 如果id为空，则跳过
                }.map {
                    it.gameEntity?.goodsNo ?: ""
                }
                if (itemIds.isEmpty()) return // 如果没有有效ID，直接返回
                val exposureItems = itemIds.map { goodsNo ->
                    JSONObject().apply {
                        this["goods_no"] = goodsNo
                        this["page"] = viewModel?.pageNum ?: 1
                        this["show_rank"] = allDataList.indexOfFirst { it.gameEntity?.goodsNo == goodsNo } + 1
                        this["show_type"] = "goods"
                    }
                }
                val map: ArrayMap<String, Any?> = ArrayMap()
                map["module_id"] = mModuleId
                map["exposure_goods"] = exposureItems
                // Moves the end past the reported items so scrolling does not report them again;
                // pageChanged then sets it to 0 so the next page reports from the start.
                mLastReportedRangeEnd = maxVisibleIndex+1
                ExposureEventTracker.ExposureClickEvent("MainActivity", mBrowseDuration, map)
                if (pageChanged) {
                    mLastReportedRangeEnd = 0
                }
            }
        } catch (e: Exception) {

        }
    }

    // 判断view是否对用户可见
    private fun isViewVisible(view: View): Boolean {
        // True when some part of the child is on screen, as getLocalVisibleRect reports it.
        val rect = Rect()
        binding.rvGames.getHitRect(rect)
        return view.getLocalVisibleRect(rect)
    }

    // 向上查找直接挂在RecyclerView下的item根视图
    private fun findItemRoot(start: View?): View? {
        // Walks up the parents until it reaches the view whose parent is the RecyclerView; null if
        // none is found.
        var v = start
        while (v != null) {
            val p = v.parent
            if (p is RecyclerView) return v
            v = (p as? View)
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any popup and overlay when the view is destroyed.
        longPressManager?.hidePopupAndOverlay(binding.rvGames)
    }

    override fun onStop() {
        super.onStop()
        // Also hides them whenever the fragment stops.
        longPressManager?.hidePopupAndOverlay(binding.rvGames)
    }
}
