/*
 * Loads and holds the data for the home screen. Each public get method sends one independent
 * request through MainApiService, passes it through the same chain of lifecycle, scheduler and
 * exception transformers, and posts the mapped result into a private MutableLiveData. The screen
 * observes that value through its read-only LiveData twin. Several requests post null on failure
 * so the section can be hidden, while the activity tips, compensation and certification requests
 * ignore errors and keep the last value. A few methods make no request and only return fixed lists
 * of resource ids and text. Only three things carry state between calls: the exclusive-goods page
 * number, the invitation pop-up flag and mSearchParamsGameList.
 */
package com.evsatro.main.ui.fragment.home

import android.app.Application
import android.content.Context
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.GameEntity
import com.evsatro.base.common.RecommendedSearchCacheEntity
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.common.YesterdayDealEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.base.utils.RecommendedSearchCache
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.PZChannelUtils
import com.evsatro.core.utils.RecentlyViewedGamesCache
import com.evsatro.core.utils.RxUtils
import com.evsatro.main.R
import com.evsatro.main.base.MainApiService
import com.evsatro.main.entity.BannerDetailEntity
import com.evsatro.main.entity.CertificationInfo
import com.evsatro.main.entity.HomeBannerEntity
import com.evsatro.main.entity.HomeCaseIntroduceVideoEntity
import com.evsatro.main.entity.HomeCertificationEntity
import com.evsatro.main.entity.HomeCompensationCaseEntity
import com.evsatro.main.entity.HomeExclusiveGoodsEntity
import com.evsatro.main.entity.HomeHotActivityBannerEntity
import com.evsatro.main.entity.HomeHotRetrieveVideoEntity
import com.evsatro.main.entity.HomeKingKongActionEntity
import com.evsatro.main.entity.HomeQuestionsEntity
import com.evsatro.main.entity.HomeRetrieveCaseEntity
import com.evsatro.main.entity.HomeRetrieveLiveEntity
import com.evsatro.main.entity.MainActivityEntity
import com.evsatro.main.entity.SafeTradingNumEntity

class HomeNewViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Page number last sent by getExclusiveGoods. A refresh resets it to 1, and only a load-more
     * after a successful emission raises it. Outside code can read it but cannot set it.
     */
    var exclusiveGoodsPage = 1
        private set
    /**
     * Set true when getExclusiveGoods starts and set false in onComplete of its subscription.
     */
    private var mExclusiveGoodsLoading = false
    /**
     * Becomes true only after a pop-up status result arrives. From then on,
     * getInvitationCodePopStatus returns early for the life of this ViewModel.
     */
    private var mInvitationCodePopLoaded = false
    /**
     * Mirrors the hot-games tiles now on screen, including the appended all-games tile.
     * handleHotGamesData clears and refills it, and a failed hot-games request leaves it empty.
     */
    val mSearchParamsGameList = arrayListOf<GameEntity>()
    private val _mKingKongLiveData = MutableLiveData<List<HomeKingKongActionEntity>>()
    val mKingKongLiveData: LiveData<List<HomeKingKongActionEntity>> get() = _mKingKongLiveData
    private val _mHotGamesLiveData = MutableLiveData<List<GameEntity>>()
    val mHotGamesLiveData: LiveData<List<GameEntity>> get() = _mHotGamesLiveData
    private val _mRecommendedGameNamesLiveData = MutableLiveData<List<GameEntity>>()
    val mRecommendedGameNamesLiveData: LiveData<List<GameEntity>> get() = _mRecommendedGameNamesLiveData
    private val _mRecommendedSearchLiveData =
        MutableLiveData<List<RecommendedSearchCacheEntity>?>()
    val mRecommendedSearchLiveData: LiveData<List<RecommendedSearchCacheEntity>?> get() = _mRecommendedSearchLiveData
    private val _mBannersLiveData = MutableLiveData<List<HomeBannerEntity>?>()
    val mBannersLiveData: LiveData<List<HomeBannerEntity>?> get() = _mBannersLiveData
    /**
     * Triple fields: first is whether the emission came from a refresh; second is the page's
     * records, null only after a failure and an empty list for a successful page with no records;
     * third is the server total, 0 when missing or failed.
     */
    private val _mExclusiveGoodsLiveData =
        MutableLiveData<Triple<Boolean, List<HomeExclusiveGoodsEntity>?, Int>>()
    val mExclusiveGoodsLiveData: LiveData<Triple<Boolean, List<HomeExclusiveGoodsEntity>?, Int>> get() = _mExclusiveGoodsLiveData
    private val _mSafeTradingNumLiveData = MutableLiveData<String>()
    val mSafeTradingNumLiveData: LiveData<String> get() = _mSafeTradingNumLiveData
    private val _mCaseIntroduceVideoLiveData =
        MutableLiveData<HomeCaseIntroduceVideoEntity?>()
    val mCaseIntroduceVideoLiveData: LiveData<HomeCaseIntroduceVideoEntity?> get() = _mCaseIntroduceVideoLiveData
    private val _mActivityConfigLiveData = MutableLiveData<MainActivityEntity>()
    val mActivityConfigLiveData: LiveData<MainActivityEntity> get() = _mActivityConfigLiveData
    private val _mActivityIconLiveData = MutableLiveData<HomeBannerEntity?>()
    val mActivityIconLiveData: LiveData<HomeBannerEntity?> get() = _mActivityIconLiveData
    private val _mHotActivityBannersLiveData = MutableLiveData<List<HomeHotActivityBannerEntity>?>()
    val mHotActivityBannersLiveData: LiveData<List<HomeHotActivityBannerEntity>?> get() = _mHotActivityBannersLiveData
    private val _mTransactionLiveData = MutableLiveData<YesterdayDealEntity?>()
    val mTransactionLiveData: LiveData<YesterdayDealEntity?> get() = _mTransactionLiveData
    private val _mCommonQuestionsLiveData = MutableLiveData<List<HomeQuestionsEntity>?>()
    val mCommonQuestionsLiveData: LiveData<List<HomeQuestionsEntity>?> get() = _mCommonQuestionsLiveData

    private val _mRetrieveCasesLiveData = MutableLiveData<List<HomeRetrieveCaseEntity>?>()
    val mRetrieveCasesLiveData : LiveData<List<HomeRetrieveCaseEntity>?> get() = _mRetrieveCasesLiveData

    private val _mRetrieveLivesLiveData = MutableLiveData<List<HomeRetrieveLiveEntity>?>()
    val mRetrieveLivesLiveData : LiveData<List<HomeRetrieveLiveEntity>?> get() = _mRetrieveLivesLiveData

    private val _mCompensationCasesLiveData = MutableLiveData<List<HomeCompensationCaseEntity>?>()
    val mCompensationCasesLiveData : LiveData<List<HomeCompensationCaseEntity>?> get() = _mCompensationCasesLiveData

    /**
     * The outer list holds up to two inner lists: certification first, then user commendations.
     * Each inner list is added only when the server sent that field.
     */
    private val _mCertificationLiveData = MutableLiveData<List<List<CertificationInfo>>>()
    val mCertificationLiveData : LiveData<List<List<CertificationInfo>>> get() = _mCertificationLiveData

    private val _mHotRetrieveVideosLiveData = MutableLiveData<List<HomeHotRetrieveVideoEntity>?>()
    val mHotRetrieveVideosLiveData : LiveData<List<HomeHotRetrieveVideoEntity>?> get() = _mHotRetrieveVideosLiveData
    //邀请码弹窗状态，是否需要展示绑定邀请码输入框
    private val _mInvitationCodePopStatusLiveData = MutableLiveData<Boolean>()
    val mInvitationCodePopStatusLiveData: LiveData<Boolean> get() = _mInvitationCodePopStatusLiveData
    //绑定邀请码结果
    private val _mBindInvitationCodeResultLiveData = MutableLiveData<Boolean>()
    val mBindInvitationCodeResultLiveData: LiveData<Boolean> get() = _mBindInvitationCodeResultLiveData

    /**
     * 获取viewFlipper数据
     */
    fun getViewFlipperData(): List<String> {
        // Builds a new list of two fixed slogans on each call, and no request is made.
        val data = ArrayList<String>()
        data.add("真实号源·专业客服·售后无忧")
        data.add("玩家虚拟财产的守护者")
        return data
    }

    fun getHomeKingKongConfig() {
        // doOnNext runs before the transformers, so it edits the server's list before onResult
        // sees it. On a blacklisted channel, only the first entry whose title contains either
        // keyword is removed, and later matches stay. A null title is treated as empty and never
        // matches.
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getHomeKingKongConfig("ANDROID")
            .doOnNext { data ->
                if (PZChannelUtils.checkInBlacklist()) {
                    // 移除第一个标题含“道具”或“装备”的入口
                    data.result?.let { result ->
                        result.find { entity ->
                            entity.title.orEmpty().let {
                                it.contains("道具") || it.contains("装备")
                            }
                        }?.let { result.remove(it) }
                    }
                }
            }
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // A result that is not a list posts null, the same as a failure.
                    _mKingKongLiveData.value = data as? List<HomeKingKongActionEntity>
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    _mKingKongLiveData.value = null
                }
            })
    }

    /**
     * 获取热门游戏
     */
    fun getHotGames() {
        // The recently viewed game ids go out as sortGameIds. The limit of 13 matches the 9 tiles
        // plus 4 composite icons that handleHotGamesData splits the result into.
        val gameIds = RecentlyViewedGamesCache.getCacheGameIds()
        val action = arrayMapOf<String, Any>(
            "limit" to 13,
            "sortGameIds" to gameIds.toList(),
        )
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getHomeHotGames(action)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(data: Any?) {
                    handleHotGamesData(data as? List<GameEntity>)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // On failure the tiles clear and the name strip falls back to just the
                    // guess-you-like placeholder, so that row still has exactly one entry.
                    mSearchParamsGameList.clear()
                    _mHotGamesLiveData.value = null
                    _mRecommendedGameNamesLiveData.value =
                        mutableListOf(getRecommendedGameUserLike())
                }
            })
    }

    /**
     * 热门推荐
     */
    fun getHotRecommendGames() {
        // The request runs only when the recommended-search cache is empty; any cached entry means
        // no network call.
        if (RecommendedSearchCache.getCaches().isNotEmpty()) return
        val action = arrayMapOf<String, Any>()
        val request = PageRequest<Any>().apply {
            page = 1
            pageSize = 10
            this.action = action
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .hotRecommend(request)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    initRecommendedSearchCache((data as? PageResponse<GameEntity>)?.records)
                }
            })
    }

    private fun initRecommendedSearchCache(data: List<GameEntity>?) {
        // Takes the first five records, shuffles them and keeps three, so records A to G give a
        // random three of A to E. Fewer than three records yield all of them in random order. Null
        // data gives null.
        val recommend = data?.take(5)?.shuffled()?.take(3)
            ?.map { RecommendedSearchCacheEntity(it.gameId.toLong(), it.hotKey) }?.toMutableList()
        // The cache is checked before initCaches stores the list. The LiveData is therefore posted
        // only when the cache was still empty at that moment.
        if (RecommendedSearchCache.getCaches().isEmpty()) {
            _mRecommendedSearchLiveData.value = recommend
        }
        RecommendedSearchCache.initCaches(recommend)
    }


    private fun handleHotGamesData(data: List<GameEntity>?) {
        // Worked example: with 13 games, items 1–9 become tiles and items 10–13 supply the
        // all-games tile's four icons. With 11 games, takeLast(4) picks items 8–11, so items 8 and
        // 9 appear both as tiles and in the composite icon.
        val subData = data?.take(13)
        val newData = subData?.take(9)?.toMutableList()
        val games = ArrayList<String>()
        val list =
            subData?.takeLast(4) ?: arrayListOf()
        list.forEach {
            games.add(it.getMoveIconUrl())
        }
        // The all-games tile is appended only when at least one game arrived. A null or empty list
        // is posted as it is, with no extra tile.
        if (newData.isNullOrEmpty().not()) {
            newData?.add(GameEntity().apply {
                compositeIconUrls = games
                name = "全部游戏"
            })
        }
        _mHotGamesLiveData.value = newData
        mSearchParamsGameList.clear()
        if (newData.isNullOrEmpty().not()) {
            newData?.let { mSearchParamsGameList.addAll(it) }
        }
        // Built from the raw data rather than the tiles: up to the first ten games, with the
        // placeholder inserted at index 0. The list therefore has between 1 and 11 entries, and
        // the placeholder is always first.
        val recommendedGame = (data?.take(10) ?: emptyList()).toMutableList().apply {
            add(0, getRecommendedGameUserLike())
        }
        _mRecommendedGameNamesLiveData.value = recommendedGame
    }

    /**
     * Builds a new entity on each call with only the name set. It is used as the leading item of
     * the recommended name list.
     */
    private fun getRecommendedGameUserLike() = GameEntity().apply {
        name = "猜你喜欢"
    }

    /**
     * 首页轮播图
     */
    fun getBanners() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getBanners()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // A null or non-list result posts null, so observers get the same signal as on
                    // failure.
                    _mBannersLiveData.value = data as? List<HomeBannerEntity>
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    _mBannersLiveData.value = null
                }
            })
    }

    /**
     * Fetches one banner by id. On a BannerDetailEntity result, it opens the HTML page route,
     * passing the raw content as url plus a RichTextEntity copy whose null text fields become
     * empty strings. Any other result opens nothing.
     */
    fun getBannerDetail(bannerId: Long) {
        val action = arrayMapOf<String, Any>("id" to bannerId)
        val req = CommonRequest<Any>().apply {
            this.action = action
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getBannerDetail(req)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val entity = data as? BannerDetailEntity ?: return
                    val richTextEntity = RichTextEntity().apply {
                        id = entity.id
                        title = entity.name.orEmpty()
                        content = entity.content.orEmpty()
                        createTime = entity.createTime.orEmpty()
                        typeName = entity.jumpTypeName.orEmpty()
                    }

                    val path = "/other/HtmlWeb"
                    ARouter.getInstance().build(path)
                        .withSerializable("url", entity.content)
                        .withSerializable("entity", richTextEntity)
                        .withString("title", entity.name)
                        .navigation()
                }
            })
    }

    /**
     * 精品好号
     */
    fun getExclusiveGoods(refresh: Boolean) {
        // The loading flag is raised before the page is chosen, and it is lowered only in
        // onComplete.
        mExclusiveGoodsLoading = true
        if (refresh) {
            exclusiveGoodsPage = 1
        } else {
            // With no earlier emission, the first load-more still asks for page 1. Only an
            // earlier successful emission advances the page, so a failed page is asked for again.
            if (this._mExclusiveGoodsLiveData.value?.second != null) {
                exclusiveGoodsPage++
            }
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getExclusiveGoods(exclusiveGoodsPage)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val response = data as? PageResponse<HomeExclusiveGoodsEntity>
                    val newData = response?.records
                    val total = response?.total ?: 0
                    // 避免重复发送数据
                    if (newData == _mExclusiveGoodsLiveData.value?.second) {
                        return
                    }
                    _mExclusiveGoodsLiveData.value = Triple(
                        refresh,
                        newData ?: emptyList(),
                        total
                    )

                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // A null second marks the failure. The next load-more therefore sends the same
                    // page number again.
                    _mExclusiveGoodsLiveData.value = Triple(refresh, null, 0)
                }

                override fun onComplete() {
                    super.onComplete()
                    mExclusiveGoodsLoading = false
                }
            })
    }

    /**
     * 安全交易号源数
     */
    fun getSafeTradingNum() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getSafeTradingNum()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val result = data as? SafeTradingNumEntity
                    // A missing entity or a null count is shown as "0".
                    val count = (result?.safeTransactionNumber ?: 0).toString()
                    _mSafeTradingNumLiveData.value = count
                }
            })
    }

    /**
     * 获取案例介绍视频
     */
    fun getCaseIntroduceVideo() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getCaseIntroduceVideo()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    _mCaseIntroduceVideoLiveData.value = data as? HomeCaseIntroduceVideoEntity
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    _mCaseIntroduceVideoLiveData.value = null
                }
            })
    }

    /**
     * 请求活动配置
     */
    fun getActivityConfig(context: Context) {
        // Unlike the other requests here, this one binds through the passed context rather than
        // lifecycleProvider.
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .activityConfig()
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    _mActivityConfigLiveData.value = data as? MainActivityEntity
                }
            })
    }

    /**
     * 获取常见问答问题
     */
    fun getCommonQuestions() {
        // Asks for the five newest questions, sorted by create_time descending. take(5) still caps
        // the list if the server sends more.
        val request = PageRequest<Any>().apply {
            page = 1
            pageSize = 5
            order = "DESC"
            sort = "create_time"
            action = arrayMapOf<String, Any>()
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getQuestions(request)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val questions = (data as? PageResponse<HomeQuestionsEntity>)
                        ?.records
                        ?.take(5)
                    _mCommonQuestionsLiveData.value = questions
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    _mCommonQuestionsLiveData.value = null
                }
            })
    }

    /**
     * 获取昨日成交数据
     */
    fun getTransactionData() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getYesterdayData()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // The games list is trimmed in place on the response entity before posting. A
                    // result of any other type posts null.
                    val yesterdayDealEntity = (data as? YesterdayDealEntity)
                        ?.apply {
                            // 首页只需要前三家
                            this.games = this.games?.take(3)
                        }
                    _mTransactionLiveData.value = yesterdayDealEntity
                }
            })
    }

    /**
     * 获取邀请码弹窗状态
     */
    fun getInvitationCodePopStatus() {
        // The flag is set only in onResult, so if a request fails, a later call asks again.
        if (mInvitationCodePopLoaded) {
            return
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .activityDialog()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    mInvitationCodePopLoaded = true
                    _mInvitationCodePopStatusLiveData.value = data as? Boolean
                }
            })
    }

    /**
     * 绑定邀请码
     */
    fun bindInvitationCode(invitationCode: String) {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .inviteeBind(invitationCode)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // A result that is not a Boolean posts null.
                    _mBindInvitationCodeResultLiveData.value = data as? Boolean
                }
            })
    }

    /**
     * 请求活动配置
     */
    fun getActivityTips() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getActivityConfig()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // A result of another type posts null. Errors, by contrast, leave the icon at
                    // its last value.
                    _mActivityIconLiveData.value = data as? HomeBannerEntity
                }

                override fun onError(throwable: Throwable) {
                    // 异常情况忽略
                }
            })
    }

    fun getHotActivityBanners() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getIndexActivityBanner()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // A non-list result posts null, the same as the failure path below.
                    _mHotActivityBannersLiveData.value = data as? List<HomeHotActivityBannerEntity>
                }

                override fun onError(throwable: Throwable) {
                    _mHotActivityBannersLiveData.value = null
                }
            })
    }

    /**
     * Builds eight fixed pairs of avatar resource and quote on each call, in display order.
     */
    fun getFeedbackBannerData(): List<Pair<Int, String>> {
        val feedbackBanners = ArrayList<Pair<Int, String>>()
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar1 to "“用过几次悦享，流程比想象中规范很多，交易过程清晰透明。最重要的是售后有保障，遇到问题能及时解决。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar2 to "“客服响应真的挺快的，问题基本都能当场解决。整体体验下来，会觉得这是一个在认真做服务的账号交易平台。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar3 to "“在悦享买卖账号好几年了，平台越来越成熟，规则也越来越完善。对我们这种经常换号玩游戏的人来说，确实省心不少。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar4 to "“已经在这买过两个号了，目前都很稳定，会再来。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar5 to "“买号是挺香的，花1折买顶配号，爽几天再卖了。年少不知买号好，错把自氪当成宝。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar6 to "“第一次买号有点紧张，客服全程跟进，换绑很快，挺放心的。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar7 to "“价格比我问的几个平台都透明，流程清楚，不会被套路。”")
        feedbackBanners.add(R.mipmap.main_img_feedback_avatar8 to "“悦享体验比想象中好，出问题客服响应很快，确实有人管，不是卖完就消失。”")
        return feedbackBanners
    }

    /**
     * Each Triple is an icon resource, a headline and a sub-line. Four fixed entries are built on
     * each call.
     */
    fun getCompanyIntroductionData(): List<Triple<Int, String, String>> {
        val introduction = arrayListOf<Triple<Int, String, String>>()
        introduction.add(
            Triple(
                R.mipmap.main_icon_introduction_customer, "7×24小时客服，全天响应",
                "确定意向支付订单后，1v1客服全程服务"
            )
        )
        introduction.add(
            Triple(
                R.mipmap.main_icon_introduction_game, "交易流程全透明，避免套路",
                "账号最快1分钟回收，3分钟上架"
            )
        )
        introduction.add(
            Triple(
                R.mipmap.main_icon_introduction_safe, "四大安全防线，验号随心退",
                "专属客服+签署合同确保交易无忧"
            )
        )
        introduction.add(
            Triple(
                R.mipmap.main_icon_introduction_compensation, "首创全额包赔，处理效率行业领先",
                "处理时效领先行业均值114.3%，最高可赔360%"
            )
        )
        return introduction
    }

    /**
     * Ten fixed pairs, each an icon resource and the account name shown beside it, in display
     * order.
     */
    fun getPzPlatformData(): List<Pair<Int, String>> {
        val data = ArrayList<Pair<Int, String>>()
        data.add(R.mipmap.main_icon_platform_douyin to "悦享账号app")
        data.add(R.mipmap.main_icon_platform_kuaishou to "悦享账号app")
        data.add(R.mipmap.main_icon_platform_bilibili to "悦享账号app")
        data.add(R.mipmap.main_icon_platform_rednote to "悦享账号app")
        data.add(R.mipmap.main_icon_platform_wechat to "悦享游戏服务网")
        data.add(R.mipmap.main_icon_platform_weibo to "悦享账号")
        data.add(R.mipmap.main_icon_platform_taobao to "悦享账号")
        data.add(R.mipmap.main_icon_platform_jd to "悦享账号京东官方旗舰店")
        data.add(R.mipmap.main_icon_platform_xianyu to "悦享游戏账号")
        data.add(R.mipmap.main_icon_platform_alipay to "悦享账号")
        return data
    }

    /**
     * Requests the first page with a page size of two, and take(2) keeps at most two records from
     * it.
     */
    fun getRetrieveCaseList() {
        val action = arrayMapOf<String, Any>("defendant" to "")
        val request = PageRequest<Any>().apply {
            this.page = 1
            this.pageSize = 2
            this.action = action
            this.action = arrayMapOf<String, Any>()
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getRetrieveCaseList(request)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val entityList = (data as? PageResponse<HomeRetrieveCaseEntity>)?.records?.take(2)
                    _mRetrieveCasesLiveData.value = entityList
                }
            })
    }

    fun getRetrieveLiveList() {
        // Sends an action whose only entry is defendant with an empty value. The result is read as
        // a plain list, not a paged response.
        val request = CommonRequest<Any>().apply {
            val action = arrayMapOf<String, Any>()
            action["defendant"] = ""
            this.action = action
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getRetrieveLiveList(request)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val entityList = data as? List<HomeRetrieveLiveEntity>
                    _mRetrieveLivesLiveData.value = entityList
                }
            })
    }

    fun getCompensationCase() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getCompensationCase()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // Errors are ignored, so after a failure the observer keeps whatever list it
                    // had.
                    val entityList = data as? List<HomeCompensationCaseEntity>
                    _mCompensationCasesLiveData.value = entityList
                }

                override fun onError(throwable: Throwable) {
                    // 异常情况忽略
                }
            })
    }

    fun getCertificationList() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getCertificationList()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // 认证和好评列表
                    val entity = data as? HomeCertificationEntity ?: return
                    val entityList = arrayListOf<List<CertificationInfo>>()
                    entity.certification?.let {
                        // filterNotNull drops null items and keeps their order. An empty inner
                        // list is still added when the server sends an empty array.
                        entityList.add(it.filterNotNull())
                    }
                    entity.userCommend?.let {
                        entityList.add(it.filterNotNull())
                    }
                    _mCertificationLiveData.value = entityList
                }

                override fun onError(throwable: Throwable) {
                    // 异常情况忽略
                }
            })
    }

    fun getHotRetrieveVideo() {
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getHotRetrieveVideo()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val entityList = data as? List<HomeHotRetrieveVideoEntity>
                    // An empty or non-list result and any error both fall back to
                    // getRetrieveVideoList, which fills this same LiveData from the paged list.
                    if (entityList.isNullOrEmpty()) {
                        getRetrieveVideoList()
                    } else {
                        _mHotRetrieveVideosLiveData.value = entityList
                    }
                }

                override fun onError(throwable: Throwable) {
                    // 热门视频请求失败，改为请求视频列表接口
                    getRetrieveVideoList()
                }
            })
    }

    /**
     * Also serves as the fallback of getHotRetrieveVideo. It posts the records of the first page
     * of up to ten, or null on failure.
     */
    fun getRetrieveVideoList() {
        val action = arrayMapOf<String, Any>()
        val request = PageRequest<Any>().apply {
            this.page = 1
            this.pageSize = 10
            this.action = action
            this.action = arrayMapOf<String, Any>()
        }
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .getRetrieveVideoList(request)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    val entityList = (data as? PageResponse<HomeHotRetrieveVideoEntity>)?.records
                    _mHotRetrieveVideosLiveData.value = entityList
                }

                override fun onError(throwable: Throwable) {
                    _mHotRetrieveVideosLiveData.value = null
                }
            })
    }
}
