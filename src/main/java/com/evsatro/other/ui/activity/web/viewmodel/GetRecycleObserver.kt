/*
 * Opens the merchant game customer-service list with the goods list shown, using the first
 * returned game and the goods item. An empty or non-list result does nothing, with no toast and no
 * change to loading.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity

class GetRecycleObserver(private val goodsDetailsEntity: GoodsDetailsEntity) :
    ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        val list = result as? List<*>
        if (!list.isNullOrEmpty()) {
            val gameEntity = list[0] as GameEntity
            ARouter.getInstance()
                .build("/msg/MerchantGameCsList")
                .withSerializable("gameEntity", gameEntity)
                .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                .withBoolean("showGoodList", true)
                .navigation()
        }
    }
}
