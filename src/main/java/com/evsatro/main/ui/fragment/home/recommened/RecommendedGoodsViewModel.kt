/*
 * Loads the home page's paged list of recommended goods, rewrites each item's title and subtitle
 * text before it reaches observers, then fetches seen and want counts for the loaded items, and
 * also submits feedback on a single item. getRecommendedGoods moves the shared page counter,
 * requests the page, reshapes each record in doOnNext and publishes the wrapped items. It then
 * calls getGoodsPageLabel with that same list, which sets counts on those entity objects in place
 * and publishes the list again. Each outcome reaches the UI through its own LiveData.
 */
package com.evsatro.main.ui.fragment.home.recommened

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.GoodsPageLabel
import com.evsatro.base.common.GoodsPageLabelRequest
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.main.base.MainApiService
import com.evsatro.main.entity.HomeGoodsListEntity
import com.evsatro.main.entity.HomeRecommendedGoodsEntity

class RecommendedGoodsViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * The first value is true only when the page just loaded equals totalPages. The second value
     * holds the loaded items, or null after a failed request.
     */
    private val _mRecommendedGoodsLiveData =
        MutableLiveData<Pair<Boolean, List<HomeRecommendedGoodsEntity>?>>()
    val mRecommendedGoodsLiveData: LiveData<Pair<Boolean, List<HomeRecommendedGoodsEntity>?>>
        get() = _mRecommendedGoodsLiveData

    /**
     * Emits the same list instance that was already published, after seenNum and wantNum have been
     * written into its entities.
     */
    private val _updateLabelsLiveData = MutableLiveData<List<HomeRecommendedGoodsEntity>>()
    val updateLabelsLiveData: LiveData<List<HomeRecommendedGoodsEntity>>
        get() = _updateLabelsLiveData

    /**
     * Holds a success flag and the position passed to the feedback call, so the observer knows
     * which row the result belongs to.
     */
    val goodsFeedBack = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * One-based. It is advanced before a load-more request and lowered again on error, so a failed
     * page is asked for again next time.
     */
    private var mPageNum: Int = 1

    val pageNum: Int
        get() = mPageNum

    /***
     * 设置骨架数据
     */
    fun getSkeletonData(): List<HomeRecommendedGoodsEntity> {
        // Builds six placeholder entries, each constructed with -101.
        val newList = mutableListOf<HomeRecommendedGoodsEntity>()
        for (index in 0 until 6) {
            newList.add(HomeRecommendedGoodsEntity(-101))
        }
        return newList
    }

    fun getRecommendedGoods(refresh: Boolean, gameId: Long? = null) {
        // A refresh restarts from page 1. Any other call asks for the next page.
        if (refresh) {
            mPageNum = 1
        } else {
            mPageNum += 1
        }
        // Asks for 20 records per page, ordered by onStandTime, with an empty sort value.
        val request = PageRequest<Any>().apply {
            page = mPageNum
            order = "onStandTime"
            sort = ""
            pageSize = 20
        }
        val action = ArrayMap<String, Any?>()
        // The catalogue id is always 6. gameId is only added when it is neither null nor 0, so 0
        // applies no game filter.
        action["goodsCatalogueId"] = 6
        if (gameId != null && gameId != 0L) {
            action["gameId"] = gameId
        }
        request.action = action

        // The channelInfo header carries a JSON object with the channel code from shared
        // preferences, which is empty if that code was never stored.
        val header = ArrayMap<String, String>()
        val channelObject = JSONObject()
        channelObject["channelCode"] =
            SPUtils.getInstance().getString("customChannelCode", "")
        header["channelInfo"] = channelObject.toJSONString()

        RetrofitClient.getInstance(header).create(MainApiService::class.java)
            .goodsList(request)
            // 对拿到的数据进行处理
            .doOnNext { response ->
                (response.result as? PageResponse<*>)?.records?.forEach {
                    // Records that are not HomeGoodsListEntity become null here, so the null-safe
                    // calls below leave them untouched.
                    val homeGoodsListEntity = it as? HomeGoodsListEntity
                    // 裁剪标题
                    val title = homeGoodsListEntity?.title ?: ""
                    // Keeps only the text after the first "号". For "12号 Sword" the result is
                    // "Sword". A title without "号" is kept whole, only trimmed.
                    homeGoodsListEntity?.title = title.substringAfter("号").trim()
                    // 裁剪特色
                    val subtitle = homeGoodsListEntity?.subtitle ?: ""
                    val temSubtitle = StringBuilder()
                    // Drops trailing commas by scanning from the end to the last non-comma
                    // character. "a,b,," becomes "a,b". An empty or all-comma subtitle leaves the
                    // builder empty.
                    for (index in subtitle.lastIndex downTo 0) {
                        if (subtitle[index] == ',') {
                            continue
                        }
                        temSubtitle.append(subtitle.substring(0, index + 1)).toString()
                        break
                    }
                    // Commas become separators, so "a,b" turns into "a | b".
                    val charCode = "$temSubtitle".replace(",", " | ")
                    var subTitleDesc = homeGoodsListEntity?.simpleMessage
                    // A missing simpleMessage falls back to the reshaped subtitle, or to "---"
                    // when that is empty too.
                    if (subTitleDesc.isNullOrEmpty()) {
                        subTitleDesc = if (charCode.isEmpty()) {
                            "---"
                        } else {
                            charCode
                        }
                    } else if (subTitleDesc.contains("-")) {
                        // Drops everything up to the first "-" and turns later dashes into
                        // separators, so "x-y-z" becomes "y | z". The reshaped subtitle is then
                        // appended after another separator.
                        subTitleDesc = subTitleDesc.substring(subTitleDesc.indexOf("-") + 1, subTitleDesc.length).replace("-", " | ")
                        if (charCode.isNotEmpty()) {
                            subTitleDesc = "$subTitleDesc | $charCode"
                        }
                    } else {
                        if (charCode.isNotEmpty()) {
                            subTitleDesc = "$subTitleDesc | $charCode"
                        }
                    }
                    // The result is written onto the entity, so the objects wrapped in onResult
                    // already carry it.
                    homeGoodsListEntity?.subTitleDesc = subTitleDesc
                }
            }
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object :
                ApiDisposableObserver<Any>() {

                override fun onResult(result: Any) {
                    val pageResponse = result as? PageResponse<*>
                    // If pageResponse is null, this compares the page number with null and gives
                    // false.
                    val loadMore = mPageNum == pageResponse?.totalPages
                    val recommendedGoodsData = pageResponse?.records?.map {
                        HomeRecommendedGoodsEntity(gameEntity = it as HomeGoodsListEntity?)
                    } ?: emptyList()
                    _mRecommendedGoodsLiveData.value = Pair(loadMore, recommendedGoodsData)
                    // Runs only after the list is published. Its counts then reach observers
                    // through updateLabelsLiveData.
                    getGoodsPageLabel(recommendedGoodsData)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mPageNum -= 1
                    _mRecommendedGoodsLiveData.value = Pair(false, null)
                }
            })
    }

    fun getGoodsPageLabel(list: List<HomeRecommendedGoodsEntity>) {
        val request = CommonRequest<List<GoodsPageLabelRequest>>()
        // Items without a gameEntity are left out of the request. A missing goodsNo or onStandTime
        // is sent as an empty string.
        val body = list.mapNotNull { item ->
            val gameEntity = item.gameEntity
            gameEntity?.run {
                GoodsPageLabelRequest(goodsNo ?: "", onStandTime ?: "")
            }
        }
        request.action = body
        RetrofitClient.getInstance().create(MainApiService::class.java)
            .goodsPageLabel(request)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(object :
                ApiDisposableObserver<Any>() {

                override fun onResult(result: Any) {
                    (result as? List<GoodsPageLabel>)?.forEach {
                        // Matches labels to items by goodsNo and updates only the first match.
                        // Counts missing from the label are set to 0.
                        list.firstOrNull { item ->
                            item.gameEntity?.goodsNo == it.goodsNo
                        }?.let { homeRecommendedGoodsEntity ->
                            homeRecommendedGoodsEntity.gameEntity?.seenNum = it.seenNum ?: 0L
                            homeRecommendedGoodsEntity.gameEntity?.wantNum = it.wantNum ?: 0L
                        }
                    }
                    // Publishes the list even when no label matched any item.
                    _updateLabelsLiveData.value = list
                }

                // Failures leave the counts as they were and publish nothing.
                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 提交商品反馈
     */
    fun getGoodsPageLabel(goodsNo: String?, type: String, pos: Int, gameId: Long?) {
        // This overload shares the name of the label fetch but sends a feedback report. pos is not
        // sent and is only passed back through goodsFeedBack.
        val hashMap = HashMap<String, Any?>()
        hashMap["goodsNo"] = goodsNo
        hashMap["type"] = type
        hashMap["gameId"] = gameId
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .goodsReport(hashMap)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(object :
                ApiDisposableObserver<Any>() {

                override fun onResult(result: Any) {
                    // A toast is shown first, then the row position is published as a success.
                    Toaster.show("已收到您的反馈")
                    goodsFeedBack.value = Pair(true, pos)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base error handling runs first, then the same position is published with
                    // a failure flag.
                    goodsFeedBack.value = Pair(false, pos)
                }
            })
    }
}
