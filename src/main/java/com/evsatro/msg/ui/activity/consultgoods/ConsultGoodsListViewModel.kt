/*
 * Fetches the goods lists for the consult screen and publishes each result, or null on error,
 * through one LiveData that the fragment observes. getBrowseRecords loads all browse records at
 * once and keeps only items whose goodsCatalogueId is 6. getCollections instead asks the server
 * for one page with that catalogue id and tracks the page number in mPage. Both requests pass
 * through the same lifecycle, scheduler and exception transformers.
 */
package com.evsatro.msg.ui.activity.consultgoods

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.ConsultGoodsListItemEntity

class ConsultGoodsListViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Last requested collections page: a refresh resets it to 1 and each load-more adds one, so a
     * refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private var mPage: Int = 1
    private val _mGoodsListLiveData: MutableLiveData<List<ConsultGoodsListItemEntity>> = MutableLiveData<List<ConsultGoodsListItemEntity>>()
    val mGoodsListLiveData: LiveData<List<ConsultGoodsListItemEntity>> get() = _mGoodsListLiveData

    /**
     * 浏览记录
     */
    fun getBrowseRecords() {
        RetrofitClient.getInstance().create(MsgApiService::class.java).getBrowseRecords()
            .doOnNext { response ->
                if (response.isSuccess) {
                    if (!response.result.isNullOrEmpty()) {
                        response.result =
                            (response.result as List<ConsultGoodsListItemEntity>)
                                .filter { it.goodsCatalogueId == 6 }
                    }
                }
            }
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // A result that is not a list becomes null, which the fragment treats as an
                    // empty list.
                    _mGoodsListLiveData.value = result as? List<ConsultGoodsListItemEntity>
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mGoodsListLiveData.value = null
                }
            })
    }

    /**
     * 收藏
     */
    fun getCollections(refresh: Boolean) {
        val pageRequest = PageRequest<Any>()
        mPage = if (refresh) 1 else mPage + 1
        pageRequest.page = mPage
        pageRequest.order = "ASC"
        pageRequest.action = ArrayMap<String, Any?>().apply {
            // Filtering happens on the server here, using the same catalogue id that
            // getBrowseRecords checks locally.
            put("goodsCatalogueId", 6)
        }
        RetrofitClient.getInstance().create(MsgApiService::class.java).getCollections(pageRequest)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    val response = result as? PageResponse<ConsultGoodsListItemEntity>
                    // Only the page's records are published; the rest of the page response is not
                    // used.
                    _mGoodsListLiveData.value = response?.records
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Posting null still reaches the fragment's observer, so its refresh or
                    // load-more indicator finishes even when the request fails.
                    _mGoodsListLiveData.value = null
                }
            })
    }
}
