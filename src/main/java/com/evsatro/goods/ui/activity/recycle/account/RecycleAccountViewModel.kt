/*
 * Loads three independent parts of the account recycle screen through RecycleAccountModel and
 * exposes each as read-only LiveData backed by a private MutableLiveData. Every request binds to
 * the lifecycle, switches schedulers and maps exceptions before its ApiDisposableObserver casts
 * the untyped result and reshapes it. On error each stream still receives a value, null or empty,
 * so observers always get an update. The three calls share no state and may run in any order.
 */
package com.evsatro.goods.ui.activity.recycle.account

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.PageResponse
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.RecentlyViewedGamesCache
import com.evsatro.core.utils.RxUtils
import com.evsatro.goods.entity.CommonEntity

class RecycleAccountViewModel(application: Application) : BaseViewModel<RecycleAccountModel>(application, RecycleAccountModel()) {

    /**
     * Null means the request failed or returned no list; otherwise it holds up to nine games plus
     * one trailing composite entry.
     */
    private val _mHotGamesLiveData = MutableLiveData<List<GameEntity>?>()
    val mHotGamesLiveData: LiveData<List<GameEntity>?> = _mHotGamesLiveData

    /**
     * The first list holds masked nickname sentences and the second the formatted prices, matched
     * by index.
     */
    private val _mRecycleNoticeLiveData = MutableLiveData<Pair<List<String>, List<String>>>()
    val mRecycleNoticeLiveData: LiveData<Pair<List<String>, List<String>>> = _mRecycleNoticeLiveData

    private val _mAccountAssetsLiveData = MutableLiveData<List<GoodsDetailsEntity>>()
    val mAccountAssetsLiveData: LiveData<List<GoodsDetailsEntity>> = _mAccountAssetsLiveData

    /**
     * 热门回收游戏
     */
    fun getHotGames() {
        // Only this request is wrapped in LoadingCountProcessorTransformer.
        model.getHotGames(RecentlyViewedGamesCache.getCacheGameIds().toList())
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // A result that is not a list becomes null and is published as null.
                    val hotGames = result as? List<GameEntity>
                    handleHotGamesData(hotGames)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mHotGamesLiveData.value = null
                }
            })
    }

    //网格只有九个，多余显示进入全部游戏
    private fun handleHotGamesData(hotGames: List<GameEntity>?) {
        // Example: with 13 games the grid gets games 1 to 9 and the appended tile shows the covers
        // of games 10 to 13; any non-empty list gets the tile, so at most ten items are published.
        val filteredGames = hotGames?.take(13) //取前13个
        val gameListData = filteredGames?.take(9)?.toMutableList() //取前9个
        val coverUrls = ArrayList<String>()
        filteredGames?.takeLast(4)  //取最后4个
            ?.forEach { gameEntity ->
                coverUrls.add(gameEntity.getMoveIconUrl())
            }
        if (!gameListData.isNullOrEmpty()) {
            val lastGame = GameEntity()
            lastGame.setCompositeIconUrls(coverUrls)
            lastGame.setName("更多游戏")
            gameListData.add(lastGame)
        }

        _mHotGamesLiveData.value = gameListData
    }

    fun getRecycleNotice() {
        model.getRecycleNotice()
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    val recycleList = result as? List<CommonEntity>

                    val nickNameList = ArrayList<String>()
                    val priceList = ArrayList<String>()

                    recycleList?.forEach {
                        val nickname = it.getNickname() ?: ""
                        // Nicknames are masked to their first and last character, so "Alice" reads
                        // A**e; a null nickname becomes empty and stays empty.
                        nickNameList.add("${desensitizeNickname(nickname)}使用立即回收赚了")
                        priceList.add("￥${AmountUtils.getAmount(it.getPrice())}")
                    }

                    _mRecycleNoticeLiveData.value = Pair(nickNameList, priceList)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mRecycleNoticeLiveData.value = Pair(emptyList(), emptyList())
                }
            })
    }

    /**
     * Strings of length 0 or 1 come back unchanged; longer ones keep only the first and last
     * character, for example "ab" becomes a**b.
     */
    private fun desensitizeNickname(nickname: String): String {
        return if (nickname.length <= 1) {
            nickname
        } else {
            "${nickname.first()}**${nickname.last()}"
        }
    }



    fun getMyAccountAssets() {
        model.getMyAccountAssets()
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any) {
                    val pageData = t as? PageResponse<GoodsDetailsEntity>
                    val data = pageData?.getRecords() ?: emptyList()

                    val dataList = ArrayList<GoodsDetailsEntity>()
                    // Only listings whose isCompensation() is true are kept from the single page
                    // of up to 20, so the result can be shorter or empty even when the seller has
                    // more listings.
                    for (item in data) {
                        if (item.isCompensation()) {
                            dataList.add(item)
                        }
                    }
                    _mAccountAssetsLiveData.value = dataList
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mAccountAssetsLiveData.value = emptyList()
                }
            })
    }
}
