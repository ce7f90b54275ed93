/*
 * Fetches a goods record by its number, then opens the goods details route with the game id taken
 * from the reply. jumpGoodsDetailPage builds the request and sends it through the shared Retrofit
 * service, passing it through the loading, lifecycle, scheduler and error transformers. Navigation
 * happens only inside onResult.
 */
package com.evsatro.main.ui.activity.marketingplan

import android.app.Application

import androidx.collection.ArrayMap

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils

class MarketingPlanCouponViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {
    fun jumpGoodsDetailPage(goodsNo: String?, clickLocation: String?) {
        val request = CommonRequest<Any>()
        val map = ArrayMap<String, Any?>()
        // A null goodsNo is sent as an empty string. The navigation below still passes the
        // original value, which may be null.
        map["goodsNo"] = goodsNo ?: ""
        request.action = map
        RetrofitClient.getInstance().create(BaseApiService::class.java).goodsDetails(request)
            .compose(LoadingCountProcessorTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // A reply that is null, or is not a GoodsDetailsEntity, still navigates, with
                    // gameId set to 0.
                    val entity = result as? GoodsDetailsEntity
                    ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", entity?.gameId ?: 0L)
                        .withString("goodsNo", goodsNo)
                        .withString("click_location", clickLocation)
                        .navigation()
                }
            })
    }
}
