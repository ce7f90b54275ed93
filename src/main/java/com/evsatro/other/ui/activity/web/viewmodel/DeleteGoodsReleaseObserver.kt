/*
 * After the delete request succeeds, opens the server-region picker in republish mode with the
 * game and the goods item, then broadcasts the deleted goods number. All of this runs only in
 * onResult, so a failed delete neither navigates nor broadcasts.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.GoodsDetailsEntity

class DeleteGoodsReleaseObserver(private val gameEntity: GameEntity, private val goodsDetailsEntity: GoodsDetailsEntity) :
    ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        ARouter.getInstance()
            .build("/goods/ServerRegionPicker")
            .withSerializable("gameEntity", gameEntity)
            .withSerializable("jumpType", 5)
            .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
            .withBoolean("isXiaomi", goodsDetailsEntity.isXiaomiTransfer)
            .withBoolean("down", true)
            .withBoolean("rePublish", true)
            .navigation()
        // Sent after navigation is requested, so listeners on "delete_my_goods" receive the goods
        // number of the item just removed.
        Messenger.getDefault().send(goodsDetailsEntity.goodsNo, "delete_my_goods")
    }

}
