/*
 * Loads one page of ship page records and publishes them through shipPageEntityLiveData for the
 * stock activity to render. The request is built here and sent directly through RetrofitClient and
 * GoodsApiService, with no separate model in between.
 */
package com.evsatro.goods.ui.activity.manage

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.goods.entity.ShipPageEntity

/**货品库存管理
 */
class GoodsStockManageModel(application: Application) : BaseViewModel<BaseModel>(application) {
  val shipPageEntityLiveData: MutableLiveData<List<ShipPageEntity>?> = MutableLiveData()

  fun  shipPage () {
    // Always asks for page 1 with 10 items and an empty action map, so no filter or later page can
    // be requested.
    val request = PageRequest<Any>().apply {
      page = 1
      pageSize = 10
      action = ArrayMap<String,String>()
    }
      // Unlike the AccountDr requests, this one adds no loading counter and no lifecycle binding.
      RetrofitClient.getInstance().create(GoodsApiService::class.java).shipPage(request)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(object : ApiDisposableObserver<Any?>() {
          override fun onResult(result: Any?) {
            val shipPage = result as? PageResponse<ShipPageEntity>
            // A result that is not a PageResponse, or that has null records, posts null, which the
            // activity ignores.
            shipPageEntityLiveData.value = shipPage?.records
          }

          // Errors go to the base observer's error handling, and the LiveData keeps
          // its previous value.
          override fun onError(e: Throwable) {
            // 加载失败时交给基类处理
            super.onError(e)
          }
        })

  }
}
