/*
 * Opens the server-region picker in resell mode for a goods item, passing the first returned game,
 * the goods and the order number. An empty or non-list result instead stops loading and shows a
 * failure toast.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.toast.Toaster

import java.io.Serializable

class GetGameInfoOcrObserver(private val goodsDetailsEntity: GoodsDetailsEntity, private val orderNo: String) :
    ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        val list = result as? List<*>
        if (list.isNullOrEmpty()) {
            Loading.stopLoading()
            Toaster.show("获取游戏信息失败,请稍后再试")
            return
        }
        // Uses the same jumpType 5 as the route opened after deleting goods, but sets resell and
        // orderNo instead of down and rePublish.
        ARouter.getInstance()
            .build("/goods/ServerRegionPicker")
            .withSerializable("gameEntity", list[0] as Serializable)
            .withSerializable("jumpType", 5)
            .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
            .withBoolean("isXiaomi", goodsDetailsEntity.isXiaomiTransfer)
            .withBoolean("resell", true)
            .withString("orderNo", orderNo)
            .navigation()
    }
}
