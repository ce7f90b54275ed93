/*
 * Backs a goods collection screen. It loads the user's collected goods page by page into one
 * accumulated list, regroups that list into display items and publishes them with an Empty,
 * Success or Error content state. Each network call builds the API from RetrofitClient inside
 * viewModelScope, unwraps the result with handleResponse and passes failures to handleError.
 * Uncollecting removes goods locally after the server confirms, without refetching. Other calls
 * fetch similar or recommended goods, check and clear lapsed goods, and keep an edit-mode flag for
 * the UI.
 */
package com.evsatro.other.ui.activity.collection

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.base.http.handleError
import com.evsatro.base.http.handleResponse
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.bus.event.SingleLiveEvent
import com.evsatro.core.http.ResponseThrowable
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.other.base.OtherKtApi
import com.evsatro.other.enity.CollectionItem
import com.evsatro.other.enity.GameDetailEntity
import com.evsatro.other.enity.GoodsListEntity
import com.evsatro.other.enity.UiContentType
import com.evsatro.other.utils.GoodsUtils

import kotlinx.coroutines.launch

class GoodsCollectionViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    private var sort: String? = null
    /**
     * Nothing in this class advances page, so callers set it before collection(). FIRST_PAGE also
     * makes collection() drop the data it has already loaded.
     */
    @JvmField var page = FIRST_PAGE
    private val order = "ASC"  // 默认升序

    // 全量数据列表
    internal val goodDetailList = mutableListOf<GameDetailEntity>() // 全量数据

    // UI状态
    @JvmField val singleLiveEventList = SingleLiveEvent<List<CollectionItem>>()
    @JvmField val similarGoodsList = SingleLiveEvent<List<GoodsListEntity>>()
    @JvmField val recommendGoodsList = SingleLiveEvent<List<GoodsListEntity>>()
    @JvmField val isLapse = MutableLiveData<Boolean>()
    @JvmField val clearGoods = MutableLiveData<Boolean>()
    @JvmField val contentType = SingleLiveEvent<UiContentType>()
    @JvmField val editModeData = MutableLiveData(false)

    // 分页状态
    @JvmField var totalPages = 0  // 总页数

    // 收藏列表 - 全量数据
    fun collection() {
        val request = PageRequest<MutableMap<String, Any>>()
        request.page = page
        request.order = order
        request.sort = sort
        request.action = mutableMapOf()
        viewModelScope.launch {
            try {
                val api = RetrofitClient.getInstance().create(OtherKtApi::class.java)
                // totalPages is overwritten by every successful response, so later checks compare
                // against the latest server count.
                val response = handleResponse(api.collection(request)) as PageResponse<GameDetailEntity>
                val newItems = response.records
                totalPages = response.totalPages

                // 首次加载清空原有数据
                if (page == FIRST_PAGE) {
                    // The list is cleared only after a response arrives. If the first-page request
                    // fails, the old items stay in the list and the Error state is shown.
                    goodDetailList.clear()
                }

                // 添加新数据到全量列表
                newItems?.let {
                    // Null or empty records add nothing, but the screen is still refreshed. An
                    // empty first page can therefore end in the Empty state.
                    if (it.isNotEmpty()) {
                        goodDetailList.addAll(it)
                    }
                }
                refreshCollectionData()
            } catch (e: Exception) {
                handleError(e)
                // A ResponseThrowable supplies its own message. Any other exception gets a fixed
                // network-error text.
                val message =
                    if ((e as? ResponseThrowable) != null) (e as? ResponseThrowable)?.message else "网络异常，请检查网络连接后重试！"
                contentType.value = UiContentType.Error(message!!)
            }
        }
    }

    // 刷新收藏数据
    internal fun refreshCollectionData() {
        // The whole accumulated list is regrouped on every call, so the items cover all pages
        // loaded so far, not just the newest one.
        val items = GoodsUtils.convertToCollectionItemsWithGroup(goodDetailList).toMutableList()
        // The footer is added only once the last page is reached and at least one good is held.
        // For example, page 3 with totalPages 3 adds it, while page 2 with totalPages 3 does not.
        if (page >= totalPages && goodDetailList.isNotEmpty()) {
            items.add(CollectionItem.FooterItem("仅展示最近12个月的内容"))
        }
        // 更新UI状态
        singleLiveEventList.value = items
        // Because the footer needs a non-empty list, the Empty state depends only on what the
        // grouping returns.
        if (items.isEmpty()) {
            contentType.value = UiContentType.Empty
        } else {
            contentType.value = UiContentType.Success
        }
    }

    /**
     * The query is keyed by gameId and goodsNo. On failure nothing is posted to similarGoodsList.
     */
    fun similarGoodsList(gameId: Long, goodsNo: String) {
        val fitRequest = CommonRequest<Map<String, Any>>()
        fitRequest.action = hashMapOf("gameId" to gameId, "goodsNo" to goodsNo)
        viewModelScope.launch {
            try {
                val api = RetrofitClient.getInstance().create(
                    OtherKtApi::class.java
                )
                val fitGoods =
                    handleResponse(api.similarGoodsList(fitRequest)) as List<GoodsListEntity>
                similarGoodsList.value = fitGoods
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun recommendGoods() {
        val fitRequest = CommonRequest<Map<String, Any>>()
        fitRequest.action = hashMapOf()
        // The loading indicator is shown only when a context exists, but stopLoading in finally
        // runs either way.
        context?.let { Loading.showLoading(it) }
        viewModelScope.launch {
            try {
                val api = RetrofitClient.getInstance().create(
                    OtherKtApi::class.java
                )
                val fitGoods = handleResponse(api.recommendGoods(fitRequest)) as List<GoodsListEntity>
                recommendGoodsList.value = fitGoods
            } catch (e: Exception) {
                handleError(e)
            } finally {
                Loading.stopLoading()
            }
        }
    }

    fun uncollect(goodsNoList: List<String>) {
        val fitRequest = CommonRequest<Map<String, Any>>()
        fitRequest.action = hashMapOf("goodsNoList" to goodsNoList)
        viewModelScope.launch {
            try {
                val api = RetrofitClient.getInstance().create(
                    OtherKtApi::class.java
                )
                handleResponse(api.uncollect(fitRequest))
                // Goods are removed only after the server call succeeds. page and totalPages stay
                // unchanged, so the footer rule in refreshCollectionData still uses the old
                // paging.
                goodDetailList.removeAll { goodsNoList.contains(it.goodsNo) }
                refreshCollectionData()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun queryLapseGoods() {
        viewModelScope.launch {
            try {
                val api = RetrofitClient.getInstance().create(
                    OtherKtApi::class.java
                )
                // The server's Boolean answer is posted as-is, and a failed call posts nothing.
                val isLapse = handleResponse(api.queryLapseGoods()) as Boolean
                this@GoodsCollectionViewModel.isLapse.value = isLapse
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun clearLapseGoods() {
        viewModelScope.launch {
            try {
                val api = RetrofitClient.getInstance().create(
                    OtherKtApi::class.java
                )
                // clearGoods receives the server's Boolean result. The collection list is not
                // reloaded here.
                val clear = handleResponse(api.clearLapseGoods()) as Boolean
                clearGoods.value = clear
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    // 设置编辑模式
    fun setEditMode(isEditMode: Boolean) {
        viewModelScope.launch {
            editModeData.value = isEditMode
        }
    }

    // 切换编辑模式
    fun toggleEditMode() {
        viewModelScope.launch {
            // A missing value counts as false, so the first toggle turns edit mode on.
            editModeData.value = !(editModeData.value ?: false)
        }
    }

    companion object {
        const val FIRST_PAGE = 1 // 第一页
    }
}
